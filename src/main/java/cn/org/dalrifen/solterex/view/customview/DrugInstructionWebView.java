/*
 * Extends the dsbridge DWebView with three hooks. clickMenu runs a script that scrolls to an
 * element by id, and onScrollChanged relays scroll offsets to the ScrollListener. Both
 * startActionMode overloads swap in the callback built by wrap, which asks the page for the
 * selected text and the id of its nearest enclosing element and hands them to the
 * SelectTextListener. The current ActionMode is kept so that dismissActionMode can close it and
 * onDestroyActionMode can forget it.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.FeedbackType;
import wendu.dsbridge.DWebView;

/**
 * WebView of the drug instruction page: jumps to a section of the page (clickMenu), reports its
 * scrolling, and replaces the text selection menu with "复制" and "纠错", which hand the selected
 * text to the SelectTextListener as a FeedbackType (type COPY or CORRECTION).
 */
public class DrugInstructionWebView extends DWebView {

    public interface ScrollListener {
        void onScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY);
    }

    public interface SelectTextListener {
        void onSelectText(FeedbackType bean);
    }

    /**
     * Menu item ids, which also become the FeedbackType type of the reported selection.
     */
    private static final int MENU_COPY = 1;
    private static final int MENU_CORRECTION = 2;

    private ScrollListener scrollListener;
    private SelectTextListener selectTextListener;
    private ActionMode actionMode;

    public DrugInstructionWebView(Context context) {
        super(context);
    }

    public DrugInstructionWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollLister(ScrollListener listener) {
        this.scrollListener = listener;
    }

    public void setSelectTextListener(SelectTextListener listener) {
        this.selectTextListener = listener;
    }

    /**
     * Scrolls the page to the section whose element id is fieldId; an empty id does nothing.
     */
    public void clickMenu(String fieldId) {
        if (TextUtils.isEmpty(fieldId)) {
            return;
        }
        // quote turns the id into a JavaScript string literal with its quotes escaped, so the id
        // cannot end the string early; if no element has that id, nothing happens.
        String quoted = JSONObject.quote(fieldId);
        evaluateJavascript("(function(){var e=document.getElementById(" + quoted + ");"
                + "if(e){e.scrollIntoView();}})()", null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback, int type) {
        actionMode = super.startActionMode(wrap(callback), type);
        return actionMode;
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        actionMode = super.startActionMode(wrap(callback));
        return actionMode;
    }

    /**
     * Closes the text selection menu if one is open, e.g. when the screen is paused.
     */
    public void dismissActionMode() {
        if (actionMode != null) {
            actionMode.finish();
            actionMode = null;
        }
    }

    private ActionMode.Callback wrap(final ActionMode.Callback callback) {
        // The check happens when the menu opens, so a listener set later only changes menus opened
        // after that.
        if (selectTextListener == null) {
            return callback;
        }
        return new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // The system's items are cleared and the original callback's onCreateActionMode is
                // never called, so only the two entries show.
                menu.clear();
                menu.add(Menu.NONE, MENU_COPY, 0, "复制");
                menu.add(Menu.NONE, MENU_CORRECTION, 1, "纠错");
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the system the menu was not changed.
                return false;
            }

            @Override
            public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
                final int type = item.getItemId();
                if (type != MENU_COPY && type != MENU_CORRECTION) {
                    // Items other than the two entries still go to the original callback.
                    return callback.onActionItemClicked(mode, item);
                }
                // The selected text and the title of the section it lies in come from the page.
                evaluateJavascript("(function(){var s=window.getSelection();var t=s.toString();var m='';"
                        + "var n=s.anchorNode;while(n&&!m){if(n.id){m=n.id;}n=n.parentNode;}"
                        + "return JSON.stringify([t,m]);})()", value -> {
                    // evaluateJavascript hands back the script's value JSON-encoded, so the array
                    // text arrives as a quoted string: ["abc","sec1"] comes back as
                    // "[\"abc\",\"sec1\"]".
                    FeedbackType bean = new FeedbackType();
                    bean.setType(type);
                    try {
                        // Wrapping the value in brackets and reading element 0 unquotes that
                        // string, and the second parse yields content abc and menu sec1. A value
                        // that does not parse this way gives empty content and no menu.
                        JSONArray result = new JSONArray(new JSONArray("[" + value + "]").getString(0));
                        bean.setContent(result.optString(0));
                        bean.setMenu(result.optString(1));
                    } catch (JSONException e) {
                        bean.setContent("");
                    }
                    // The listener is read again because the result arrives later and the field
                    // may have changed in the meantime.
                    if (selectTextListener != null) {
                        selectTextListener.onSelectText(bean);
                    }
                    // The menu closes after the result is handled, whether or not parsing worked.
                    mode.finish();
                });
                // true is returned at once; the click is reported only when the script's result
                // comes back.
                return true;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Only the remembered mode is cleared, so a newer mode started in the meantime
                // stays tracked; the original callback still hears every end.
                if (actionMode == mode) {
                    actionMode = null;
                }
                callback.onDestroyActionMode(mode);
            }
        };
    }
}
