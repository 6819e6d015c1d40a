/*
 * Auto-advancing banner built on a ViewPager with a circle indicator, inflated from a layout
 * chosen by styled attributes. setData installs an adapter and items and starts a timer chain on
 * the handler: each Task moves to the next page, wrapping at the end, and schedules another five
 * seconds later. Touching the pager pauses the chain and releasing it restarts it. Single taps go
 * through a GestureDetector to the item click listener, and page changes update currentPosition
 * and notify the change listener. The chain is cleared on setData, stopLooper and detach, and
 * restarted on attach.
 */
package cn.org.dalrifen.solterex.view.customview.looperview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import androidx.annotation.LayoutRes;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * @Description: 轮播控件
 */
public class LooperView<T extends LooperItemData> extends RelativeLayout {

    private CircleIndicator indicator;
    /**
     * Last page reported by onPageSelected, or 0 after setData; Task and tap handling read it.
     */
    private int currentPosition;
    private static final int LOOP_INTERVAL_MS = 5000;
    private GestureDetector gestureDetector;

    /**
     * Created in init on the constructing thread's looper. It holds only Task runnables, so
     * removeCallbacksAndMessages(null) stops autoplay.
     */
    private Handler handler;
    private ViewPager viewPager;
    private LooperAdapter<T> adapter;

    private OnLooperItemClickListener itemClickListener;
    private OnLooperItemChangeListener<T> itemChangeListener;

    // custom attr
    @LayoutRes
    private int looperLayoutRes;
    @LayoutRes
    private int itemLayoutRes;
    /**
     * Width-to-height ratio from the styled attributes; -1 means unset and leaves measuring to the
     * parent's spec.
     */
    private float ratio;

    /**
     * 构造方法
     * @param context
     */
    public LooperView(Context context) {
        this(context, null);
    }

    public LooperView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LooperView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index in the styleable's order; missing ones fall back to the
        // default layouts and a ratio of -1.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LooperView);
        looperLayoutRes = typedArray.getResourceId(0, R.layout.view_article_recommend_looper);
        itemLayoutRes = typedArray.getResourceId(1, R.layout.view_recommend_looper_item);
        ratio = typedArray.getFloat(2, -1);
        typedArray.recycle();
        init();
    }

    private void init() {
        handler = new Handler();
        // The looper layout must provide a ViewPager with id vp_looper and a CircleIndicator with
        // id indicator, as both are looked up right after.
        LayoutInflater.from(getContext()).inflate(looperLayoutRes, this, true);
        viewPager = (ViewPager) findViewById(R.id.vp_looper);
        indicator = (CircleIndicator) findViewById(R.id.indicator);
        gestureDetector = new GestureDetector(getContext(), new TapGestureListener());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                if (null != itemChangeListener)
                {
                    itemChangeListener.onLooperItemChanged(position, LooperView.this);
                }
            }
        });
        viewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press pauses autoplay, and a release or cancel schedules the next advance, but
                // only when there is more than one page to move between.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Touching before setData has run does nothing here, as there is no adapter yet.
                    if (adapter != null && adapter.getCount() > 1) {
                        stopLooper();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (adapter != null && adapter.getCount() > 1) {
                        handler.postDelayed(new Task(), LOOP_INTERVAL_MS);
                    }
                }
                gestureDetector.onTouchEvent(event);
                // Returning false lets the ViewPager still handle the swipe itself.
                return false;
            }
        });
        indicator.setViewPager(viewPager);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Example: an exact width of 1080 px with ratio 2.0 gives an exact height of 540 px.
        // Without an exact width or a set ratio, the parent's spec is passed through.
        if (widthMode == MeasureSpec.EXACTLY && ratio != -1) {
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (widthSize / ratio);
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setOnLooperItemClickListener(OnLooperItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnLooperItemChangeListener(OnLooperItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    public void setData(List<T> data) {
        setData(new LooperAdapter<T>(), data);
    }

    public void setData(LooperAdapter<T> adapter, List<T> data) {
        // Clearing first ends any chain started for earlier data, so two chains never advance the
        // pager at once.
        handler.removeCallbacksAndMessages(null);
        currentPosition = 0;
        this.adapter = adapter;
        this.adapter.setLayoutResId(itemLayoutRes);
        this.viewPager.setAdapter(this.adapter);
        // The indicator is reattached and registered as a data observer before setItems, so the
        // notifyDataSetChanged inside setItems redraws its dots.
        this.indicator.setViewPager(viewPager);
        this.adapter.registerDataSetObserver(indicator.getDataSetObserver());
        // data must be non-null, since it is copied with addAll and its size is read below.
        this.adapter.setItems(data);
        if (null != itemChangeListener)
        {
            // The change listener hears position 0 even when data is empty.
            itemChangeListener.onLooperItemChanged(currentPosition, this);
        }
        // A single item still starts the chain; Task then computes (0+1)%1 = 0 and stays on that
        // page each time.
        if (data.size() > 0) {
            handler.postDelayed(new Task(), LOOP_INTERVAL_MS);
        }
    }

    public void stopLooper() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing before posting keeps at most one chain running after the view is reattached.
        handler.removeCallbacksAndMessages(null);
        if (adapter != null && adapter.getCount() > 0) {
            handler.postDelayed(new Task(), LOOP_INTERVAL_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLooper();
        super.onDetachedFromWindow();
    }

    public interface OnLooperItemClickListener {

        void onLooperItemClick(int position);
    }

    public interface OnLooperItemChangeListener<T extends LooperItemData> {

        void onLooperItemChanged(int position, LooperView<T> looper);
    }

    private class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (null != itemClickListener && adapter != null && adapter.getCount() > 0) {
                // An empty or missing adapter reports no click, as there is no item to select.
                itemClickListener.onLooperItemClick(currentPosition % adapter.getCount());
            }
            return true;
        }
    }

    private class Task implements Runnable{
        @Override
        public void run() {
            // Example: with 3 pages at position 2, this moves to (2+1)%3 = 0, the first page.
            viewPager.setCurrentItem((currentPosition + 1) % adapter.getCount());
            // Each run schedules the next one, so only stopLooper, setData or detaching from the
            // window stops the chain.
            handler.postDelayed(new Task(), LOOP_INTERVAL_MS);
        }
    }

}
