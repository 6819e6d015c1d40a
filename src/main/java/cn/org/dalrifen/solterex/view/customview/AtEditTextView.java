/*
 * An emoji-capable EditText that keeps a list of mentioned friends and treats each "@nickname" in
 * the text as a single unit. addFriend and setTextWithFriends insert colored "@nickname" text and
 * record the friend. onSelectionChanged then pushes the caret or selection edges out of any such
 * occurrence, and onKey makes a delete press remove a whole mention together with its list entry.
 * The flags selectionAdjusting and skipTextChange are set just before the view changes its own
 * text or selection, so the callbacks those changes trigger skip their usual handling and clear
 * the flag. Typing "@" is reported through OnInputAtCharListener, and the friend list is saved and
 * restored with the view state.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import cn.org.dalrifen.solterex.engine.bean.FriendFocusItemBean;
import cn.org.dalrifen.solterex.utils.LogUtils;

import com.rockerhieu.emojicon.EmojiconEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 带@的EditText
 */
public class AtEditTextView extends EmojiconEditText implements View.OnKeyListener {

    /**
     * Bundle key under which the mention list is saved next to the superclass state.
     */
    private static final String TAG_LIST_KEY = "tag_list";

    /**
     * When false, onSelectionChanged accepts every selection unchanged.
     */
    private boolean atEnabled = true;
    /**
     * Friends currently mentioned; each entry's nickName is searched for in the text to locate
     * mentions. The same list object is returned by getSelectedFriends and is replaced by
     * setTextWithFriends and by state restore.
     */
    private List<FriendFocusItemBean> selectedFriends = new ArrayList<FriendFocusItemBean>();
    /**
     * When set, the next onSelectionChanged passes the change straight through instead of
     * adjusting it again, then resets the flag.
     */
    private boolean selectionAdjusting = false;
    /**
     * When set, onTextChanged skips its "@" scan for one change; onTextChanged clears it at the
     * end of every call.
     */
    private boolean skipTextChange = false;

    public AtEditTextView(Context context) {
        this(context, null);
    }

    public AtEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public AtEditTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // The superclass state is nested in a Bundle so onRestoreInstanceState can unwrap it and
        // pass it back.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        // putParcelableArrayList needs an ArrayList of Parcelables, hence the cast;
        // FriendFocusItemBean is therefore Parcelable.
        bundle.putParcelableArrayList(TAG_LIST_KEY, (ArrayList<FriendFocusItemBean>) selectedFriends);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle built by onSaveInstanceState carries the list; any other state goes to the
        // superclass unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            selectedFriends = bundle.getParcelableArrayList(TAG_LIST_KEY);
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    private void initView() {
        // MyInputFilter only watches for "@" and passes input through, and the length filter caps
        // the text at 1000 characters.
        InputFilter[] filters = {new MyInputFilter(), new InputFilter.LengthFilter(1000)};
        setFilters(filters);
        // Registers onKey so that delete presses can remove whole mentions.
        this.setOnKeyListener(this);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Runs only when text grew and the change was not made by the view itself.
        if (!TextUtils.isEmpty(text.toString()) && lengthAfter > lengthBefore && !skipTextChange) {
            // Takes the text up to the end of the inserted part and compares what follows the last
            // "@" with each mentioned nickname. For example, typing "m" at the end of "hi @Ti"
            // gives start 6 and lengthAfter 1, so the substring is "hi @Tim" and the keyword is
            // "Tim".
            String substring = text.toString().substring(0, start + lengthAfter);
            LogUtils.logc("substring:" + substring);
            int lastIndex = substring.lastIndexOf("@");
            if (lastIndex != -1) {
                String isKeyword = substring.substring(lastIndex + 1, substring.length());
                LogUtils.logc("isKeyword:" + isKeyword);
                // On the first nickname match, a copy with the same nickname and uid is appended.
                // The break right after the add stops the for-each loop from going on over the
                // list it just changed.
                for (FriendFocusItemBean item : selectedFriends) {
                    if (item.nickName.equals(isKeyword)) {
                        selectedFriends.add(new FriendFocusItemBean(item.nickName, item.uid));
                        break;
                    }
                }
            }
        }
        // Cleared on every call, so one skip covers only one text change.
        this.skipTextChange = false;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // While disabled, or when this change came from the view's own setSelection, the flag is
        // cleared and the selection is accepted as is.
        if (!atEnabled || selectionAdjusting) {
            selectionAdjusting = false;
            super.onSelectionChanged(selStart, selEnd);
            return;
        }
        // Caret case: if the caret lands strictly inside any "@nickname" occurrence, it moves to
        // that occurrence's end. In "hi @Tim x" with the caret at 5, the match gives k=3 and t=7,
        // and since 3<5<7 the caret moves to 7.
        if (selStart == selEnd) { // 没有选中区域
            String textStr = getText().toString();
            selectionAdjusting = false;
            Iterator<FriendFocusItemBean> iterator = selectedFriends.iterator();
            while (iterator.hasNext()) {
                FriendFocusItemBean item = iterator.next();
                String textKey = "@" + item.nickName; // textkey 是关键字
                int k = 0;
                int t = 0;
                // Finds every occurrence of the key by resuming the search after each match until
                // indexOf returns -1.
                do {
                    k = textStr.indexOf(textKey, t);
                    if (k != -1) {
                        t = k + textKey.length();
                        if (k < selStart && selStart < t) { // 在关键字里面

                            // The flag is set first so the nested onSelectionChanged from
                            // setSelection passes through. Returning skips the super call for the
                            // rejected position.
                            selectionAdjusting = true;
                            setSelection(k + textKey.length());
                            return;
                        }
                    }
                } while (k != -1);
            }
        } else if (selEnd > selStart) { // 选中区域(开始=>结束)
            String textStr = getText().toString();
            selectionAdjusting = false;
            Iterator<FriendFocusItemBean> iterator = selectedFriends.iterator();
            int newselStart = selStart;
            int newselEnd = selEnd;
            while (iterator.hasNext()) {
                FriendFocusItemBean item = iterator.next();
                String textKey = "@" + item.nickName; // textkey 是关键字
                int k = 0;
                int t = 0;
                do {
                    k = textStr.indexOf(textKey, t);
                    if (k != -1) {

                        t = k + textKey.length();
                        if (t > selStart && k < selStart) { // 开始的地方
                            selectionAdjusting = true;
                            newselStart = k;
                        }
                        if ((k < selEnd && t > selEnd)) { // 结束的地方
                            selectionAdjusting = true;
                            newselEnd = t;
                        }
                    }
                } while (k != -1);
            }
            // Any adjustment re-selects the widened range; the nested callback passes through
            // because the flag is still set.
            if (selectionAdjusting) {
                selectionAdjusting = true;
                setSelection(newselStart, newselEnd);
                return;
            }
        } else { // 选中区域(结束=>开始)
            String textStr = getText().toString();
            selectionAdjusting = false;
            Iterator<FriendFocusItemBean> iterator = selectedFriends.iterator();
            int newselStart = selStart;
            int newselEnd = selEnd;
            while (iterator.hasNext()) {
                FriendFocusItemBean item = iterator.next();
                String textKey = "@" + item.nickName; // textkey 是关键字
                int k = 0;
                int t = 0;
                do {
                    k = textStr.indexOf(textKey, t);
                    if (k != -1) {
                        t = k + textKey.length();
                        if ((t > selEnd && k < selEnd)) { // 结束的地方

                            selectionAdjusting = true;
                            newselEnd = k;
                        }
                        if (t > selStart && k < selStart) { // 开始的地方
                            selectionAdjusting = true;
                            newselStart = t;
                        }
                    }
                } while (k != -1);
            }
            if (selectionAdjusting) {
                selectionAdjusting = true;
                setSelection(newselStart, newselEnd);
                return;
            }
        }
        // No mention was touched, so the selection is accepted as given.
        selectionAdjusting = false;
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.i("MainActivity", "onKey");
        // Only the down event of the delete key is handled. Returning true consumes it so the
        // default delete does not also run; returning false leaves the key to default handling.
        if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Set up front so selection changes caused by the deletes below pass through
            // onSelectionChanged unadjusted.
            selectionAdjusting = true;
            int selStart = getSelectionStart();
            int selEnd = getSelectionEnd();
            String textStr = getText().toString();
            // Forward selection: each nickname occurrence overlapping the selection widens the
            // range to cover it fully and marks its friend for removal, then the whole range is
            // deleted. The search key here is the bare nickname, without the "@".
            if (selStart < selEnd) { // 选中区域(开始=>结束)
                List<FriendFocusItemBean> removeitems = new ArrayList<FriendFocusItemBean>();
                int newselStart = selStart;
                int newselEnd = selEnd;
                for (int i = 0; i < selectedFriends.size(); i++) {
                    String textKey = selectedFriends.get(i).nickName; // textkey 是关键字
                    int k = 0;
                    int t = 0;
                    do {
                        k = textStr.indexOf(textKey, t);
                        if (k != -1) {

                            t = k + textKey.length();
                            // Three overlap cases: the occurrence straddles the selection start,
                            // lies fully inside the selection, or straddles its end.
                            if ((k < selStart && t > selStart) || k >= selStart && t <= selEnd
                                    || k < selEnd && t > selEnd) { // 交集
                                if (k < newselStart) // 左侧
                                {
                                    newselStart = k;
                                }
                                if (t > newselEnd) // 右侧
                                {
                                    newselEnd = t;
                                }
                                removeitems.add(selectedFriends.get(i));
                            }
                        }
                    } while (k != -1);
                }
                // Removing after the loop keeps the index-based loop over selectedFriends stable
                // while it runs.
                if (removeitems.size() > 0) {
                    selectedFriends.removeAll(removeitems);
                }
                deleteRange(newselStart, newselEnd);
                return true;
            } else if (selEnd < selStart) { // 选中区域(结束=>开始)
                List<FriendFocusItemBean> removeItems = new ArrayList<FriendFocusItemBean>();
                int newselStart = selStart;
                int newselEnd = selEnd;
                for (int i = 0; i < selectedFriends.size(); i++) {
                    String textKey = selectedFriends.get(i).nickName; // textkey 是关键字
                    int k = 0;
                    int t = 0;
                    do {
                        k = textStr.indexOf(textKey, t);
                        if (k != -1) {
                            t = k + textKey.length();
                            if ((k < selEnd && t > selEnd) // 左侧
                                    || (k >= selEnd && t <= selStart) || // 完全包含
                                    (k < selStart && t > selStart)) { // 右侧
                                if (k < newselEnd) // 左侧
                                {
                                    newselEnd = k;
                                }
                                if (t > newselStart) // 右侧
                                {
                                    newselStart = t;
                                }
                                removeItems.add(selectedFriends.get(i));
                            }
                        }
                    } while (k != -1);

                }
                if (removeItems.size() > 0) {
                    selectedFriends.removeAll(removeItems);
                }
                deleteRange(newselEnd, newselStart);
                return true;
            } else {
                // No selection: only a mention ending exactly at the caret is deleted, "@"
                // included, along with its friend entry. With the caret at 7 in "hi @Tim x", range
                // 3..7 is removed, leaving "hi  x".
                String substring = textStr.substring(0, selStart);
                int k = 0;
                int t = 0;
                if (selectedFriends.size() > 0) {
                    for (int i = 0; i < selectedFriends.size(); i++) {
                        String textKey = "@" + selectedFriends.get(i).nickName; // textkey 是关键字
                        // Scans this friend's key in the text before the caret, moving t past each
                        // match until none is left.
                        while (k != -1) {
                            k = substring.indexOf(textKey, t);
                            if (k != -1) {
                                // 关键字正好在光标前结束
                                if (k + textKey.length() == selStart) {

                                    selectionAdjusting = true;
                                    deleteRange(k, selStart);
                                    selectedFriends.remove(i);
                                    return true;
                                }
                                t = k + textKey.length();
                            }
                        }
                        // Resets k to a value other than -1 and t to 0, so the next friend's scan
                        // starts again from offset 0.
                        k = t = 0;
                    }
                }
            }
        }
        // Unhandled keys and plain deletes with no mention before the caret fall through to
        // default handling.
        return false;
    }

    public void addFriend(FriendFocusItemBean item, boolean isFromAtButton) {
        selectedFriends.add(item);
        if (!isFromAtButton) {
            deleteBeforeCursor();
        }
        // The trailing space is inserted but is not part of the "@nickname" key searched
        // elsewhere, so the caret can sit after a mention without being inside it.
        String textKey = "@" + item.nickName + " ";
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#0066cc"));
        SpannableString sps = new SpannableString(textKey);
        sps.setSpan(span, 0, textKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Both flags are set so the insert is neither scanned for "@" nor adjusted as a selection
        // change.
        skipTextChange = true;
        selectionAdjusting = true;
        getText().insert(getSelectionStart(), sps);
    }

    public void setTextWithFriends(String text, List<FriendFocusItemBean> selectedFriends) {
        this.selectedFriends = selectedFriends;
        SpannableString spannableString = new SpannableString(text);
        Iterator<FriendFocusItemBean> iterator = selectedFriends.iterator();
        while (iterator.hasNext()) {
            FriendFocusItemBean item = iterator.next();
            String textKey = "@" + item.nickName; // textkey 是关键字
            int k = 0;
            int t = 0;
            do {
                k = text.indexOf(textKey, t);
                if (k != -1) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#0066cc")), k, k
                            + textKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    t = k + textKey.length();
                }
            } while (k != -1);
        }
        // onTextChanged clears skipTextChange during setText, so both flags are set again before
        // setSelection runs.
        selectionAdjusting = true;
        skipTextChange = true;
        this.setText(spannableString);
        skipTextChange = true;
        selectionAdjusting = true;
        this.setSelection(this.getText().toString().length());
    }

    /**
     * Returns the live list, so changes made by the caller affect the view's mention handling.
     */
    public List<FriendFocusItemBean> getSelectedFriends() {
        return this.selectedFriends;
    }

    private void deleteBeforeCursor() {
        // Removes the one character before the caret through deleteRange, so the change is not
        // scanned.
        deleteRange(getSelectionStart() - 1, getSelectionStart());
    }

    private void deleteRange(int start, int end) {
        // Every internal delete goes through here so onTextChanged ignores it.
        skipTextChange = true;
        getText().delete(start, end);
    }

    /**
     * Notified by MyInputFilter when "@" is entered; may be null.
     */
    private OnInputAtCharListener atCharListener;

    public void setInputAtCharListener(OnInputAtCharListener atCharListener) {
        this.atCharListener = atCharListener;
    }

    public interface OnInputAtCharListener {

        public void onAtCharInput();
    }

    private class MyInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start,
                                   int end, Spanned dest, int dstart, int dend) {

            // Fires only when the input is exactly one ASCII "@" or full-width "＠". Input
            // containing other characters besides the "@" does not fire it.
            if (source.toString().equalsIgnoreCase("@")
                    || source.toString().equalsIgnoreCase("＠")) {// 用户手动输入@时
                if (atCharListener != null) {
                    atCharListener.onAtCharInput();
                }
            }
            // Returning source unchanged accepts the input as typed.
            return source;
        }

    }
}
