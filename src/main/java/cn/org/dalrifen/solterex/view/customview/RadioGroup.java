/*
 * Keeps at most one RadioButton checked among all the buttons found anywhere in its subtree.
 * attach walks each added child, and after inflation the whole tree, and registers one shared
 * listener on every RadioButton. When a button becomes checked, setCheckedId unchecks the
 * previously recorded id and notifies the listener. checkedId is the only record of the selection,
 * and changes made by this class set protectFromCheckedChange so the shared listener ignores the
 * check events they cause.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * RadioGroup whose RadioButtons may sit anywhere inside it (nested in rows or other layouts), not
 * only as direct children: checking one unchecks the others and tells the OnCheckedChangeListener.
 */
public class RadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(RadioGroup group, int checkedId);
    }

    /**
     * Id of the checked button, or View.NO_ID when nothing is checked.
     */
    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener onCheckedChangeListener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uncheck events are ignored, so a button being cleared never changes the recorded
            // selection; events under the protect flag come from this class itself.
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(buttonView.getId());
        }
    };

    public RadioGroup(Context context) {
        super(context);
    }

    public RadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // onViewAdded fires only for direct children, so nested buttons are reached by walking the
        // added subtree here.
        attach(child);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Walks the whole inflated tree; attaching a button again only sets the same listener and
        // keeps the id it already has.
        attach(this);
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                // Selection is tracked and looked up by id, so every button needs one;
                // generateViewId gives an id that does not clash with resource ids.
                button.setId(View.generateViewId());
            }
            button.setOnCheckedChangeListener(childListener);
            if (button.isChecked()) {
                // A button that arrives already checked becomes the selection and unchecks any
                // earlier one; with two buttons checked in XML, the later one in tree order wins.
                setCheckedId(button.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // The old button is unchecked only when it is a different one; recording the current id
        // again only notifies the listener again.
        if (checkedId != View.NO_ID && checkedId != id) {
            setCheckedStateForView(checkedId, false);
        }
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so nested buttons are found too.
        View view = findViewById(viewId);
        if (view instanceof RadioButton) {
            // The flag makes the shared child listener skip the events this setChecked triggers,
            // so checking here does not re-enter setCheckedId.
            protectFromCheckedChange = true;
            ((RadioButton) view).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    /**
     * Checks the RadioButton with id (View.NO_ID clears the selection).
     */
    public void check(int id) {
        // Checking the current id does nothing and fires no callback, while NO_ID always runs so
        // the listener hears the clear.
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        if (id == View.NO_ID) {
            if (checkedId != View.NO_ID) {
                setCheckedStateForView(checkedId, false);
            }
            checkedId = View.NO_ID;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.onCheckedChanged(this, View.NO_ID);
            }
            return;
        }
        // The button is checked under protection first, then setCheckedId unchecks the old one and
        // notifies; an id with no RadioButton in the tree is still recorded and reported.
        setCheckedStateForView(id, true);
        setCheckedId(id);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }
}
