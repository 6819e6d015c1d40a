/*
 * A FrameLayout that lets the user drag its video child anywhere inside its bounds and, on
 * release, snaps the child to the nearer side edge. A ViewDragHelper does the dragging. The touch
 * methods decide when to feed it events, the inner callback keeps the child inside the layout and
 * picks the snap target, and computeScroll drives the settle animation. When no settle is running,
 * computeScroll saves the child's position so that onLayout can put it back after the next layout.
 * A child with id video_view must exist, since onLayout and the callbacks use it without a null
 * check.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;

public class DragFrameLayout extends FrameLayout {
    public static final String TAG="DragFrameLayout";
    private final ViewDragHelper dragHelper;
    //可拖动的视频播放控件
    private View videoView;
    //垂直方向拖动范围
    private int verticalDragRange;
    //水平方向拖动范围
    private int horizontalDragRange;
    //手指按下x坐标
    private float downX;
    //手指按下y坐标
    private float downY;
    //最后拖动布局X（Left）坐标
    private int lastLeft;
    //最后拖动布局Y（Top）坐标
    private int lastTop;
    //是否已记录过拖动布局坐标
    private boolean hasLastPosition;
    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1f keeps the helper's standard touch slop.
        dragHelper = ViewDragHelper.create(this, 1f, new DragHelperCallback());
    }

    @Override
    protected void onFinishInflate() {
        videoView = findViewById(R.id.video_view);
        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The ranges are recomputed on every layout from the current sizes, and the helper reads
        // them through the callback when checking drag slop.
        verticalDragRange = getHeight() - videoView.getHeight();
        horizontalDragRange = getWidth() - videoView.getWidth();
        // Layout resets children to their laid-out positions, so the video is moved back to the
        // last saved position to keep it where it was left.
        if (hasLastPosition) {
            videoView.offsetLeftAndRight(lastLeft - videoView.getLeft());
            videoView.offsetTopAndBottom(lastTop - videoView.getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean intercept = false;
        int action = MotionEventCompat.getActionMasked(ev);
        // Once a DOWN on the video is intercepted, the rest of that gesture goes straight to
        // onTouchEvent. Any other action that still arrives here resets the helper and takes the
        // default decision.
        if (action != MotionEvent.ACTION_DOWN) {
            dragHelper.cancel();
            intercept = super.onInterceptTouchEvent(ev);
        }
        else {
            float x=ev.getX();
            float y=ev.getY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    downX =x;
                    downY = y;
                    // A press on the video child is claimed here. Elsewhere, only the helper's own
                    // check below can claim it.
                    intercept=dragHelper.isViewUnder(videoView, (int)downX, (int)downY);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = Math.abs(x-downX);
                    float dy = Math.abs(y-downY);
		    /* 横向滑动距离大于纵向滑动距离时取消拖动 */
                    if (dy > dragHelper.getTouchSlop() && dx > dy) {
                        dragHelper.cancel();
                        return intercept;
                    }
            }
            intercept = dragHelper.shouldInterceptTouchEvent(ev) ||
                    intercept;
        }
        return intercept;

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        int action = event.getAction();
        float x=event.getX();
        float y=event.getY();
        boolean dragView=dragHelper.isViewUnder(videoView, (int)x, (int)y);
        switch (action&MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downX =x;
                downY = y;
                break;

            case MotionEvent.ACTION_UP:
                float dx=x-downX;
                float dy=y-downY;
                int slop=dragHelper.getTouchSlop();
                // A release within touch slop of the press counts as a tap and is only logged.
                // Example: slop 8 with dx 3 and dy 4 gives 25 < 64.
                if(dx*dx+dy*dy < slop*slop && dragView){
                    Log.i(TAG, "onTouchEvent: 点击dragview");
                }
                break;
        }
        // Returning false on a DOWN outside the video means this layout does not keep that
        // gesture.
        return dragView && isTouchInsideView(videoView, (int)x, (int)y);
    }

    /**
     * 判断给点的x和y坐标是否在view的范围内
     *
     * @return true: 在范围内，false:不在范围内
     */
    private boolean isTouchInsideView(View view, int x, int y) {
        int[] locationOnScreen = new int[2];
        // 获取子View屏幕坐标
        view.getLocationOnScreen(locationOnScreen);
        int[] locationOnScreen2 = new int[2];
        // 获取DragLayout的屏幕坐标
        getLocationOnScreen(locationOnScreen2);
        // 计算x，y的屏幕坐标
        int screenX = locationOnScreen2[0] + x;
        int screenY = locationOnScreen2[1] + y;
        // 判断屏幕坐标是否在子view范围内
        if (screenX >= locationOnScreen[0]
                && screenX < locationOnScreen[0] + view.getWidth()
                && screenY >= locationOnScreen[1]
                && screenY < locationOnScreen[1] + view.getHeight()) {
            return true;
        }
        return false;
    }

    @Override
    public void computeScroll() {
        if(dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);// 这里必须调用重绘函数
        }else{
            // Reached whenever no settle is in progress, so the saved position is where the child
            // rests. onLayout restores it.
            lastLeft=videoView.getLeft();
            lastTop=videoView.getTop();
            hasLastPosition=true;
        }
    }
    private class DragHelperCallback extends ViewDragHelper.Callback {


        @Override
        public int getViewVerticalDragRange(View child) {
            return verticalDragRange;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return horizontalDragRange;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left,
                                               int dx) {
            Log.d("DragLayout", "clampViewPositionHorizontal " + left + ","
                    + dx);
            final int leftBound = getPaddingLeft();
            final int rightBound = getWidth() - videoView.getWidth();
            // Example: width 1080 with a video 360 wide and no padding gives a range of 0 to 720,
            // so a left of 800 becomes 720. Right padding is not subtracted here.
            final int newLeft = Math.min(Math.max(left, leftBound), rightBound);
            return newLeft;
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            final int topBound = getPaddingTop();
            final int bottomBound = getHeight() - videoView.getHeight();
            final int newTop=Math.min(Math.max(top, topBound), bottomBound);
            return newTop;
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            Log.d("DragLayout", "left:" + videoView.getLeft() + "top:" + videoView.getTop());
            int newLeft;
            // 松手后吸附到离中心更近的一侧
            if((videoView.getLeft()+videoView.getWidth()/2)>(getLeft()+getWidth()/2))
            {
                newLeft = getWidth() - videoView.getWidth() - getPaddingRight();
            }else{
                newLeft = getPaddingLeft();
            }
            // Keeps the current top, and computeScroll then advances the settle frame by frame.
            dragHelper.settleCapturedViewAt(newLeft, videoView.getTop());
            invalidate();
        }
        @Override
        public void onViewPositionChanged(View changedView, int left, int top,
                                          int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the video child can be captured, so no other child is ever dragged.
            return child == videoView;
        }
    }
}
