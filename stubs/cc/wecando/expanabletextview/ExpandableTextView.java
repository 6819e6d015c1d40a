/*
 * Stand-in for ExpandableTextView (cc.wecando.expanabletextview), which no registry serves: a
 * TextView shown shrunk to a few lines; a click expands or shrinks it and tells the listener.
 */
package cc.wecando.expanabletextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ExpandableTextView extends TextView {
    /** Told when the text is expanded or shrunk by a click. */
    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }

    private static final int SHRUNK_LINES = 3;

    private OnExpandListener expandListener;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(SHRUNK_LINES);
        setOnClickListener(v -> toggle());
    }

    public void setExpandListener(OnExpandListener listener) {
        this.expandListener = listener;
    }

    private void toggle() {
        expanded = !expanded;
        setMaxLines(expanded ? Integer.MAX_VALUE : SHRUNK_LINES);
        if (expandListener != null) {
            if (expanded) {
                expandListener.onExpand(this);
            } else {
                expandListener.onShrink(this);
            }
        }
    }
}
