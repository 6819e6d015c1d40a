/*
 * Draws a step-by-step guide overlay over an activity. A full-window view is added to the decor
 * view; it dims the screen, cuts a hole shaped like the step's shape around the current target,
 * and draws an arrow and a hint image beside it. Builder collects one entry per step in parallel
 * lists, and the view reads entry currentIndex from each, so every list consulted for a step needs
 * an element at that index. show attaches the view and enables drawing, each touch-down calls
 * next, and after the last step dismiss detaches the view and recycles its bitmaps. A non-empty
 * hint text acts as a key that keeps a step from being shown twice.
 */
package cc.norrozo.showcaselib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;

public class ShowCaseView extends View implements View.OnTouchListener {


    /**
     * @hide
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    public @interface Orientation {
    }


    /**
     * The first letter picks the side of the target in getArrowLeft (left or right). The second
     * picks above or below in getArrowTop, getHintTop and addArrowDrawable.
     */
    public final static int ORIENTATION_LT = 1;


    public final static int ORIENTATION_LB = 2;


    public final static int ORIENTATION_RT = 3;


    public final static int ORIENTATION_RB = 4;


    /**
     * @hide
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.PARAMETER, ElementType.FIELD, ElementType.METHOD})
    public @interface Shape {
    }

    public final static int SHAPE_CIRCLE = 1;




    /**
     * Decoded from the current step's arrow and hint drawables, in the constructor and again in
     * next; onDraw skips a null bitmap.
     */
    public Bitmap arrowBitmap;

    public Bitmap hintBitmap;

    /**
     * Under PorterDuff CLEAR, whatever this paint draws zeroes the pixels it covers, so the shape
     * becomes a transparent hole in the dimmed layer; its colour does not show.
     */
    public Paint clearPaint;
    

    public Paint bitmapPaint;




    public Builder builder;

    /**
     * The step on screen; it picks the same position from every Builder list and only grows, via
     * next.
     */
    public int currentIndex = 0;

    /**
     * Off-screen layer the overlay is composed on. The CLEAR shape erases only pixels of this
     * layer before the layer is copied onto the view's canvas.
     */
    public Canvas overlayCanvas;


    public Bitmap overlayBitmap;

    public boolean drawEnabled = false;

    /**
     * Set once by LayoutListener when the current target view has a positive size, so that layout
     * triggers only one redraw.
     */
    public boolean layoutReady = false;

    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * The size the overlay bitmap was last made for; a change makes onDraw allocate a new bitmap.
     */
    public int lastWidth;
    public int lastHeight;

    public ShowCaseView(Context context, @NonNull Builder builder) {
        super(context);

        this.builder = builder;


        // Decoding index 0 here means arrowDrawables, which only addOrientation fills, and
        // hintDrawables each need an element before build; otherwise get throws
        // IndexOutOfBoundsException.
        arrowBitmap = BitmapFactory.decodeResource(getResources(), Builder.getArrowDrawables(builder).get(currentIndex));
        hintBitmap = BitmapFactory.decodeResource(getResources(), Builder.getHintDrawables(builder).get(currentIndex));

        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        clearPaint.setColor(Color.WHITE);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));


        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setColor(ContextCompat.getColor(getContext(), ResourceIds.Color2.strokeColor));

        // Lets the overlay be drawn again once the target view has a size.
        layoutListener = new LayoutListener();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);





        setOnTouchListener(this);
    }

    public static Builder getBuilder(ShowCaseView view) {
        return view.builder;
    }

    public static boolean isLayoutReady(ShowCaseView view) {
        return view.layoutReady;
    }

    public static boolean setLayoutReady(ShowCaseView view, boolean layoutReady) {
        view.layoutReady = layoutReady;
        return layoutReady;
    }

    public static void resetShownRecord(Context context, String tag) {
        ShownRecordUtil.reset(context, tag);
    }

    /**
     * For LT and LB, the arrow ends left of the shape and is clamped at 0. For RT and RB, it
     * starts right of the shape and is clamped so its right edge stays inside the view. The
     * drawable is loaded only for its intrinsic size.
     */
    private float getArrowLeft() {
        Drawable arrowDrawable = getResources().getDrawable(Builder.getArrowDrawables(builder).get(currentIndex));

        int orientation = Builder.getOrientations(builder).get(currentIndex);
        ITargetView target = Builder.getTargets(builder).get(currentIndex);

        if (orientation == ORIENTATION_LB || orientation == ORIENTATION_LT) {
            // Example: target x 200, horizontal distance 60, arrow width 40 and offset 10 give 200
            // - 60 - 20 - 10 = 110.
            float left = target.getPoint().x - Builder.getShapes(builder).get(currentIndex).getHorizontalDistance() - arrowDrawable.getIntrinsicWidth() / 2f - target.getArrowHorizontalOffset();
            if (left < 0) {
                left = 0;
            }
            return left;
        } else {
            float left = target.getPoint().x + Builder.getShapes(builder).get(currentIndex).getHorizontalDistance() - arrowDrawable.getIntrinsicWidth() / 2f + target.getArrowHorizontalOffset();

            // Example: x 1000, distance 60, width 40 and offset 0 give 1040. In a 1060-wide view,
            // 1040 + 40 overflows, so left becomes 1060 - 40 = 1020.
            if (left + arrowDrawable.getIntrinsicWidth() > getWidth()) {
                left = getWidth() - arrowDrawable.getIntrinsicWidth();
            }
            return left;
        }
    }

    private float getArrowTop() {
        Drawable arrowDrawable = getResources().getDrawable(Builder.getArrowDrawables(builder).get(currentIndex));

        ITargetView target = Builder.getTargets(builder).get(currentIndex);
        // Bottom orientations put the arrow's top edge below the shape; top orientations put its
        // bottom edge above it. Example for LT: y 500, distance 60, arrow height 80 and offset 10
        // give 500 - 60 - 80 - 10 = 350.
        if (Builder.getOrientations(builder).get(currentIndex) == ORIENTATION_LB || Builder.getOrientations(builder).get(currentIndex) == ORIENTATION_RB) {
            return target.getPoint().y + Builder.getShapes(builder).get(currentIndex).getVerticalDistance() + target.getArrowVerticalOffset();
        } else {
            return target.getPoint().y - Builder.getShapes(builder).get(currentIndex).getVerticalDistance() - arrowDrawable.getIntrinsicHeight() - target.getArrowVerticalOffset();
        }
    }

    private float getHintLeft() {
        // Taken straight from hintLefts in pixels; unlike the hint's top, it does not follow the
        // target.
        return Builder.getHintLefts(builder).get(currentIndex);
    }

    private float getHintTop() {
        Drawable arrowDrawable = getResources().getDrawable(Builder.getArrowDrawables(builder).get(currentIndex));
        Drawable hintDrawable = getResources().getDrawable(Builder.getHintDrawables(builder).get(currentIndex));
        // The hint stacks on the far side of the arrow from the target. For bottom orientations it
        // sits below the arrow's bottom plus hintTops; for top orientations it sits above the
        // arrow's top by hintTops plus its own height.
        if (Builder.getOrientations(builder).get(currentIndex) == ORIENTATION_LB || Builder.getOrientations(builder).get(currentIndex) == ORIENTATION_RB) {
            return getArrowTop() + arrowDrawable.getIntrinsicHeight() + Builder.getHintTops(builder).get(currentIndex);
        } else {
            return getArrowTop() - Builder.getHintTops(builder).get(currentIndex) - hintDrawable.getIntrinsicHeight();
        }
    }

    /**
     * enable show guide view
     */
    public void enableDrawing() {
        drawEnabled = true;
    }

    /**
     * dismiss guide vew
     */
    public void dismiss() {
        // The listener is told first, while the view is still attached.
        if (Builder.getListener(builder) != null) {
            Builder.getListener(builder).finish();
        }

        if (layoutListener != null) {
            getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }

        // Each recycled bitmap is set to null, which the null checks on arrowBitmap and hintBitmap
        // in onDraw look for.
        if (overlayBitmap != null) {
            overlayBitmap.recycle();
            overlayBitmap = null;
        }

        if (arrowBitmap != null) {
            arrowBitmap.recycle();
            arrowBitmap = null;
        }

        if (hintBitmap != null) {
            hintBitmap.recycle();
            hintBitmap = null;
        }

        // With the targets null, LayoutListener's null check fails, so later layout passes do
        // nothing.
        Builder.setTargets(builder, null);
        overlayCanvas = null;
    }

    /**
     * show guide view
     */
    public void show() {


        // The step's hint text is the key of a shown-once record. A step already marked returns
        // without attaching the view; otherwise it is marked before being displayed. An empty list
        // or empty text skips the check.
        if (Builder.getHintTexts(builder).size() > 0 && !TextUtils.isEmpty(Builder.getHintTexts(builder).get(currentIndex))) {
            ShownRecordUtil shownRecordUtil = new ShownRecordUtil(getContext(), Builder.getHintTexts(builder).get(currentIndex));
            if (shownRecordUtil.hasShown()) {
                return;
            } else {
                shownRecordUtil.markShown();
            }
        }

        // Detaching from any current parent first keeps a repeated show from failing, since
        // ViewGroup.addView rejects a child that already has a parent.
        if (getParent() != null && getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ((ViewGroup) Builder.getActivity(builder).getWindow().getDecorView()).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        enableDrawing();
    }

    public final void next() {
        // Example with 3 targets: touches at index 0 and 1 advance to 1 and 2, and a touch at
        // index 2 dismisses.
        if (currentIndex < Builder.getTargets(builder).size() - 1) {
            currentIndex++;
            arrowBitmap = BitmapFactory.decodeResource(getResources(), Builder.getArrowDrawables(builder).get(currentIndex));
            hintBitmap = BitmapFactory.decodeResource(getResources(), Builder.getHintDrawables(builder).get(currentIndex));
            invalidate();
        } else {
            dismiss();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawEnabled) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // An unmeasured view has zero size, and Bitmap.createBitmap rejects zero dimensions,
            // so drawing waits.
            if (width > 0 && height > 0) {
                // The layer is reallocated only on the first draw or after a size change, and the
                // old one is recycled.
                if (overlayBitmap == null || overlayCanvas == null || lastHeight != height || lastWidth != width) {
                    if (overlayBitmap != null) {
                        overlayBitmap.recycle();
                    }
                    overlayBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    overlayCanvas = new Canvas(overlayBitmap);
                }
                lastWidth = width;
                lastHeight = height;

                // The reused layer is cleared to transparent before the background fill, so holes
                // and arrows from the previous frame do not remain.
                overlayCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

                overlayCanvas.drawColor(Builder.getBackgroundColor(builder));

                if (Builder.getShapes(builder) != null) {
                    // A shape such as CircleShape reads the target's bounds while drawing, so it
                    // gets the target first.
                    Builder.getShapes(builder).get(currentIndex).setTarget(Builder.getTargets(builder).get(currentIndex));
                    Builder.getShapes(builder).get(currentIndex).draw(overlayCanvas, clearPaint, Builder.getTargets(builder).get(currentIndex).getPoint());
                }


                // Arrow and hint are drawn after the hole, so they stay visible over the cleared
                // area.
                if (arrowBitmap != null) {
                    overlayCanvas.drawBitmap(arrowBitmap, getArrowLeft(), getArrowTop(), bitmapPaint);
                }
                if (hintBitmap != null) {
                    overlayCanvas.drawBitmap(hintBitmap, getHintLeft(), getHintTop(), bitmapPaint);
                }

                canvas.drawBitmap(overlayBitmap, 0, 0, null);
            }
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only ACTION_DOWN advances, so one tap moves one step. Returning true consumes every
        // event, so the view's own onTouchEvent is not called.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            next();
        }
        return true;
    }


    /**
     * Watches global layout until the current target view has a positive width and height, then
     * sets layoutReady and redraws once; later layouts are ignored.
     */
    public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        @Override
        public void onGlobalLayout() {
            if (Builder.getTargets(getBuilder(ShowCaseView.this)) != null && Builder.getTargets(getBuilder(ShowCaseView.this)).get(currentIndex).getTargetView() != null && Builder.getTargets(getBuilder(ShowCaseView.this)).get(currentIndex).getTargetView().getHeight() > 0 &&
                    Builder.getTargets(getBuilder(ShowCaseView.this)).get(currentIndex).getTargetView().getWidth() > 0 && !isLayoutReady(ShowCaseView.this)) {
                setLayoutReady(ShowCaseView.this, true);

                invalidate();
            }
        }
    }


    /**
     * Each add or set method except setBackgroundColor and setListener appends to a list, so the
     * nth call of each method fills step n.
     */
    public static class Builder {


        public Activity activity;


        public ShowCaseView showCaseView;


        public List<ITargetView> targets = new ArrayList<>();


        public List<IShape> shapes = new ArrayList<>();


        /**
         * Always the same length as arrowDrawables, because addOrientation appends to both.
         */
        public List<Integer> orientations = new ArrayList<>();
 

        public List<Integer> arrowDrawables = new ArrayList<>();

        public List<Float> hintLefts = new ArrayList<>();

        public List<Float> hintTops = new ArrayList<>();

        public List<Integer> hintDrawables = new ArrayList<>();

        public List<String> hintTexts = new ArrayList<>();

     

        /**
         * Holds a resolved ARGB value, not a resource id; onDraw fills the whole layer with it
         * each frame.
         */
        @ColorInt
        public int backgroundColor;

        public IClickListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
            setBackgroundColor(ResourceIds.Color2.backgroundColor);
        }

        public static List<Integer> getArrowDrawables(Builder builder) {
            return builder.arrowDrawables;
        }

        public static List<Integer> getHintDrawables(Builder builder) {
            return builder.hintDrawables;
        }

        public static List<Float> getHintTops(Builder builder) {
            return builder.hintTops;
        }

        public static IClickListener getListener(Builder builder) {
            return builder.listener;
        }

        public static List<String> getHintTexts(Builder builder) {
            return builder.hintTexts;
        }

        public static Activity getActivity(Builder builder) {
            return builder.activity;
        }

        public static List<ITargetView> getTargets(Builder builder) {
            return builder.targets;
        }

        public static List setTargets(Builder builder, List targets) {
            builder.targets = targets;
            return targets;
        }

        public static int getBackgroundColor(Builder builder) {
            return builder.backgroundColor;
        }

        public static List<IShape> getShapes(Builder builder) {
            return builder.shapes;
        }

        public static List<Integer> getOrientations(Builder builder) {
            return builder.orientations;
        }

        public static List<Float> getHintLefts(Builder builder) {
            return builder.hintLefts;
        }


        /**
         * add target view
         *
         * @param view the anchor view in window
         */
        public Builder setTargetView(@NonNull View view) {
            // Appends a target without setting its arrow offsets.
            targets.add(new ViewTargetView(view));
            return this;
        }

        public Builder addTargetViewWithOffset(@NonNull View view, int offsetX, int offsetY) {
            ViewTargetView target = new ViewTargetView(view);
            target.setArrowHorizontalOffset(offsetX);
            target.setArrowVerticalOffset(offsetY);
            targets.add(target);
            return this;
        }

        public Builder addTargetView(@NonNull View view) {
            return addTargetViewWithOffset(view, 0, 0);
        }

        public Builder addShape(IShape shape) {
            shapes.add(shape);
            return this;
        }

        /**
         * add orientation
         *
         * @param orientation
         */
        public Builder addOrientation(@Orientation int orientation) {
            orientations.add(orientation);
            addArrowDrawable(orientation);
            return this;
        }

        public final void addArrowDrawable(@Orientation int orientation) {
            // LB and RB take arrowBottom; LT, RT and any other value take arrowTop.
            if (orientation == ORIENTATION_LB || orientation == ORIENTATION_RB) {
                arrowDrawables.add(ResourceIds.Drawable2.arrowBottom);
            } else {
                arrowDrawables.add(ResourceIds.Drawable2.arrowTop);
            }
        }


        /**
         * set background color
         *
         * @param colorId
         */
        public Builder setBackgroundColor(@ColorRes int colorId) {
            // Resolves the colour against the activity, which the constructor sets before its
            // first call here.
            backgroundColor = ContextCompat.getColor(activity, colorId);
            return this;
        }

        /**
         * set hint drawable resource
         *
         * @param drawable
         */
        public Builder setHintDrawableRes(@DrawableRes int drawable) {
            hintDrawables.add(drawable);
            return this;
        }


        /**
         * set hint top margin
         *
         * @param top hint view top
         */
        public Builder setHintTopDp(int top) {
            // Converts dp to pixels with the display density; for example, 16 at density 2.0
            // stores 32.
            hintTops.add(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, top, activity.getResources().getDisplayMetrics()));
            return this;
        }

        /**
         * set hint left margin
         *
         * @param left hint view left
         */
        public Builder setHintLeftDp(int left) {
            hintLefts.add(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left, activity.getResources().getDisplayMetrics()));
            return this;
        }

        /**
         * set hint left margin
         *
         * @param left hint view left
         */
        public Builder setHintLeftPx(float left) {
            hintLefts.add(left);
            return this;
        }

        /**
         * The text is not drawn; show uses it only as the shown-once key for its step.
         */
        public Builder addHintText(String tag) {
            hintTexts.add(tag);
            return this;
        }

        public Builder setListener(IClickListener listener) {
            this.listener = listener;
            return this;
        }



        public ShowCaseView build() {
            this.showCaseView = new ShowCaseView(activity, this);
            return this.showCaseView;
        }


        /**
         * show ShowCaseView
         *
         * @return ShowCaseView instance
         */
        public ShowCaseView show() {
            if (targets == null) {
                throw new RuntimeException("need invoke setTargetView method,and set view as anchor view");
            }
            // Without a hint drawable, the constructor could not decode step 0, so this fails
            // early with a message.
            if (hintDrawables.size() == 0) {
                throw new RuntimeException("need invoke setHintDrawableRes method,and set hint text drawable");
            }
            // The view is returned even when show returned early because its hint text was already
            // marked shown.
            build().show();

            return showCaseView;
        }
    }

}
