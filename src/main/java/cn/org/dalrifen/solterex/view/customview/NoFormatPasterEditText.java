/*
 * Edit field that takes over the paste menu action: it reads the primary clip, turns every item
 * into plain text and puts the joined result in place of the selection, so only characters, no
 * spans, enter the field.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * EditText that pastes plain text only: styles, links and images of the clipboard are dropped.
 */
public class NoFormatPasterEditText extends AppCompatEditText {

    public NoFormatPasterEditText(Context context) {
        super(context);
    }

    public NoFormatPasterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoFormatPasterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste) {
            pastePlainText();
            // Returning true marks the action handled, so super never runs its own paste.
            return true;
        }
        return super.onTextContextMenuItem(id);
    }

    private void pastePlainText() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip == null) {
            return;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < clip.getItemCount(); i++) {
            // coerceToText yields text even for items holding only a URI or an intent; items are
            // joined with no separator.
            CharSequence part = clip.getItemAt(i).coerceToText(getContext());
            if (part != null) {
                text.append(part.toString());
            }
        }
        Editable editable = getText();
        if (editable == null) {
            return;
        }
        // Min and max allow a selection made backwards, and max with 0 covers a cursor of -1; e.g.
        // selection 7 to 3 is replaced over 3 to 7.
        int start = Math.max(0, Math.min(getSelectionStart(), getSelectionEnd()));
        int end = Math.max(0, Math.max(getSelectionStart(), getSelectionEnd()));
        editable.replace(start, end, text.toString());
    }
}
