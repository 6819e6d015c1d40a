/*
 * LinearLayout that infers soft keyboard visibility from changes in its own measured height and
 * tells registered listeners about each change. onMeasure compares the height being offered with
 * the current laid-out height. keyboardShown remembers the last state, so listeners fire only on a
 * transition, not on every measure pass.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class KeyboardDetectorLinearLayout extends LinearLayout {

    /**
     * Listeners are called in the order they were added, during measure on the UI thread; removing
     * one from inside a callback may throw ConcurrentModificationException.
     */
    private ArrayList<IKeyboardChanged> keyboardListeners = new ArrayList<>();
    private boolean keyboardShown;

    public interface IKeyboardChanged {
        void onKeyboardShown();
        void onKeyboardHidden();
    }

    public KeyboardDetectorLinearLayout(Context context) {
        super(context);
    }

    public KeyboardDetectorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardDetectorLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void addKeyboardListener(IKeyboardChanged listener) {
        keyboardListeners.add(listener);
    }

    public void removeKeyboardListener(IKeyboardChanged listener) {
        keyboardListeners.remove(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: laid out at 1800 and offered 1000 counts as shown. On the first pass
        // getHeight() is 0, so any positive height counts as growth; the resulting hidden call
        // does nothing, because keyboardShown starts false.
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        int currentHeight = getHeight();

        // Shrinking means the soft keyboard came up, growing means it went away
        if(currentHeight > height){
            notifyKeyboardShown();
        } else if(currentHeight < height){
            notifyKeyboardHidden();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void notifyKeyboardHidden() {
        if(keyboardShown) {
            keyboardShown = false;
            for (IKeyboardChanged listener : keyboardListeners) {
                listener.onKeyboardHidden();
            }
        }
    }

    private void notifyKeyboardShown() {
        if(!keyboardShown) {
            keyboardShown = true;
            for (IKeyboardChanged listener : keyboardListeners) {
                listener.onKeyboardShown();
            }
        }
    }

    public boolean isKeyboardShown() {
        return keyboardShown;
    }
}
