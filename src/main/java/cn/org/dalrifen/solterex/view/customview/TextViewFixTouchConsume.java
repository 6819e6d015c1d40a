/*
 * A text view and its own movement method work together through the linkHit flag. onTouchEvent
 * clears the flag and lets the base TextView pass the event to the movement method, and
 * LocalLinkMovementMethod sets the flag when the touch lands on a ClickableSpan. When that
 * movement method is installed, the view's return value comes only from linkHit, so a touch that
 * misses every link reaches the parent. MovementMethodFactory hands out either the shared instance
 * or a fresh one.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with clickable spans that does not swallow taps outside its links: a tap on a link runs
 * the link, any other tap goes on to the parent (e.g. the list row's click).
 */
public class TextViewFixTouchConsume extends AppCompatTextView {

    //最近一次触摸是否落在链接上
    boolean linkHit;

    public TextViewFixTouchConsume(Context context) {
        super(context);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewFixTouchConsume(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The flag is reset for every event, so a value left by an earlier touch never carries
        // into this one.
        linkHit = false;
        boolean res = super.onTouchEvent(event);
        // With LocalLinkMovementMethod the view reports a touch as handled only when a link took it.
        if (getMovementMethod() instanceof LocalLinkMovementMethod) {
            return linkHit;
        }
        return res;
    }

    @Override
    public boolean hasFocusable() {
        // Returns false even when links would make the text focusable, so containers that check
        // hasFocusable see nothing to focus here.
        return false;
    }

    /**
     * Link movement that hands taps outside links back to the TextView's parent.
     */
    public static class LocalLinkMovementMethod extends LinkMovementMethod {
        private static LocalLinkMovementMethod sInstance;

        public static LocalLinkMovementMethod getInstance() {
            // Created on first use; every view that calls getInstance shares this one object.
            if (sInstance == null) {
                sInstance = new LocalLinkMovementMethod();
            }
            return sInstance;
        }

        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            int action = event.getAction();
            // Only down and up are handled here; other actions such as moves go to
            // LinkMovementMethod.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                ClickableSpan[] link = findLink(widget, buffer, event);
                // On down the link is only marked as hit, so the gesture stays with this view; the
                // click itself runs on up.
                if (link.length != 0) {
                    if (action == MotionEvent.ACTION_UP) {
                        // When spans overlap, only the first one returned runs.
                        link[0].onClick(widget);
                    }
                    if (widget instanceof TextViewFixTouchConsume) {
                        ((TextViewFixTouchConsume) widget).linkHit = true;
                    }
                    return true;
                }
                // A down or up outside any link returns false, so the view reports the touch as
                // unhandled.
                return false;
            }
            return super.onTouchEvent(widget, buffer, event);
        }

        static ClickableSpan[] findLink(TextView widget, Spanned buffer, MotionEvent event) {
            // Converts the touch point to layout coordinates by subtracting the total padding,
            // compound drawables included, and adding the scroll offset; e.g. x 120 with 16 px of
            // left padding and no scroll gives 104.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout == null) {
                // Before layout there is no text layout, so no link can be hit.
                return new ClickableSpan[0];
            }
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);
            // A tap right of the line's end is no tap on its last link.
            if (x > layout.getLineRight(line)) {
                return new ClickableSpan[0];
            }
            // A zero-length range at off returns the clickable spans whose range touches that
            // character offset.
            return buffer.getSpans(off, off, ClickableSpan.class);
        }
    }

    /**
     * Where callers get the movement method for a TextView whose spans should react to taps.
     */
    public static class MovementMethodFactory {
        private MovementMethodFactory() {
        }

        /** The shared instance. */
        public static MovementMethod getInstance() {
            return LocalLinkMovementMethod.getInstance();
        }

        /** A new instance, for a row that keeps its own. */
        public static MovementMethod create() {
            return new LocalLinkMovementMethod();
        }
    }
}
