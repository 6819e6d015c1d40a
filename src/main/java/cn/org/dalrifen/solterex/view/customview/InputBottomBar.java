/*
 * Chat input bar that switches between typing, voice recording, an emoji pager and a panel of
 * extra actions, and reports each user action as an EventBus event carrying a numeric code and the
 * view's tag string. Clicks on all its controls go through onBottomBarClick, text edits through
 * onChatTextChanged, and emoji picks come back from the emoji fragments as BaseListClickEvent.
 * Mentioned friends are kept in atFriends, and their "@name" spans behave as single units: tapping
 * inside one moves the cursor past it, and a delete key removes the whole span. The constructor
 * registers with EventBus, so release must be called later to unregister. setupListeners can only
 * run once the view fields are bound.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.AtFriendBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.InputBottomBarAudioEvent;
import cn.org.dalrifen.solterex.net.event.InputBottomBarEvent;
import cn.org.dalrifen.solterex.net.event.InputBottomBarTextEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.KeyboardUtils;
import cn.org.dalrifen.solterex.view.fragment.EmojiFragment;

import com.rockerhieu.emojicon.EmojiconEditText;
import com.rockerhieu.emojicon.emoji.Emojicon;
import com.rockerhieu.emojicon.emoji.People;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.TextChange;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.input_bottom_bar)
public class InputBottomBar extends LinearLayout {

    @ViewById
    LinearLayout inputBottomLayout;

    @ViewById(R.id.btn_chat_send_text)
    DSButton sendTextButton;

    @ViewById(R.id.imgBtn_chat_choose_photo)
    ImageButton choosePhotoButton;

    @ViewById(R.id.imgBtn_switch_to_keyboard)
    ImageButton switchToKeyboardButton;

    @ViewById(R.id.imgBtn_switch_to_voice)
    ImageButton switchToVoiceButton;

    @ViewById
    LinearLayout moreActionLayout;

    @ViewById
    DSTextView addPictureText;

    @ViewById
    DSTextView addCameraText;

    @ViewById
    DSTextView sendCollectText;

    @ViewById
    EmojiconEditText chatContentEditText;

    @ViewById(R.id.btn_recorder)
    AudioRecorderButton recorderButton;

    @ViewById
    CheckBox emojiCheckBox;

    @ViewById
    ViewPager emojiViewPager;

    @ViewById
    CirclePageIndicator emojiIndicator;

    @ViewById
    LinearLayout emojiLayout;

    /**
     * Created in setupListeners with one fragment for each emoji page.
     */
    EmojiPagerAdapter emojiPagerAdapter;

    @ViewById
    DSTextView luckMoneyText;

    /**
     * Holds the text inserted by the latest edit; it is only used to detect a lone "@".
     */
    private String lastInputText;

    /**
     * Delay in milliseconds before a button is enabled again after a tap.
     */
    private final int clickDelay = 1000;

    /**
     * Public flags that follow the visibility of the more-action and emoji panels;
     * hideMoreActionLayout and hideEmojiView keep them in step.
     */
    public boolean isLlMoreActionShow = false;

    public boolean isEmiojViewShow = false;

    /**
     * When false, the next text change skips the "@" check; onChatTextChanged sets it back to true
     * after every change.
     */
    private boolean skipAtCheck = true;

    private Context context;

    /**
     * Friends mentioned in the current draft, in insertion order. The span searches walk the text
     * in this order, and the list is copied into the send event and then cleared.
     */
    private List<AtFriendBean> atFriends;

    /**
     * Scratch list filled during a single delete key press and emptied before the handler returns.
     */
    private List<AtFriendBean> removedAtFriends;

    public InputBottomBar(Context context) {
        this(context, null);
    }

    public InputBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        atFriends = new ArrayList<>();
        removedAtFriends = new ArrayList<>();

        // Registers for the BaseListClickEvent handler below; release() must be called to
        // unregister, or the bus keeps a reference to this view.
        EventBus.getDefault().register(this);
    }

    @Click({R.id.imgBtn_switch_to_voice, R.id.imgBtn_switch_to_keyboard, R.id.imgBtn_chat_choose_photo,
            R.id.tv_add_picture, R.id.tv_add_camera, R.id.tv_send_luck_money, R.id.et_chat_content,
            R.id.cb_emoji, R.id.btn_chat_send_text, R.id.tv_send_collect})
    void onBottomBarClick(View view) {
        // Every case casts getTag() to String, so the tag must be a String or null, otherwise a
        // ClassCastException is thrown.
        switch (view.getId()) {
            case R.id.imgBtn_switch_to_voice:
                // Only posts code 11; the receiver decides whether to call changeToVoiceView.
                EventBus.getDefault().post(new InputBottomBarEvent(11, (String) getTag()));
                break;
            case R.id.imgBtn_switch_to_keyboard:
                // Restores text mode: the edit field comes back focused with the keyboard up, and
                // both panels are closed.
                switchToVoiceButton.setVisibility(VISIBLE);
                recorderButton.setVisibility(GONE);
                switchToKeyboardButton.setVisibility(GONE);
                chatContentEditText.setVisibility(VISIBLE);
                chatContentEditText.requestFocus();
                KeyboardUtils.showKeyboard(chatContentEditText);
                emojiCheckBox.setVisibility(VISIBLE);
                hideMoreActionLayout();
                hideEmojiView();
                // Shows the send button for a non-empty draft and the photo button otherwise, the
                // same rule onChatTextChanged applies.
                if (StringUtil.isEmpty(chatContentEditText.getText().toString())) {
                    choosePhotoButton.setVisibility(VISIBLE);
                    sendTextButton.setVisibility(GONE);
                } else {
                    choosePhotoButton.setVisibility(GONE);
                    sendTextButton.setVisibility(VISIBLE);
                }
                break;
            case R.id.imgBtn_chat_choose_photo:
                // Toggles the panel. When opening, it posts code 6 and hides the keyboard and the
                // emoji view, so only one panel shows at a time.
                if (moreActionLayout.getVisibility() == GONE) {
                    EventBus.getDefault().post(new InputBottomBarEvent(6, (String) getTag()));
                    isLlMoreActionShow = true;
                    moreActionLayout.setVisibility(VISIBLE);
                    KeyboardUtils.hideKeyboard(chatContentEditText);
                    hideEmojiView();
                } else {
                    moreActionLayout.setVisibility(GONE);
                    isLlMoreActionShow = false;
                }


                break;
            case R.id.tv_add_picture:
                EventBus.getDefault().post(new InputBottomBarEvent(0, (String) getTag()));
                break;
            case R.id.tv_add_camera:
                EventBus.getDefault().post(new InputBottomBarEvent(1, (String) getTag()));
                break;
            case R.id.tv_send_luck_money:
                // Disabled for clickDelay (1000 ms) so repeated taps post only one event; the
                // Handler is created on the UI thread and re-enables the view there.
                luckMoneyText.setEnabled(false);
                EventBus.getDefault().post(new InputBottomBarEvent(9, (String) getTag()));

                Handler handler0 = new Handler();
                Runnable r0 = new Runnable() {
                    @Override
                    public void run() {
                        luckMoneyText.setEnabled(true);
                    }
                };
                handler0.postDelayed(r0, clickDelay);
                break;
            case R.id.tv_send_collect:
                EventBus.getDefault().post(new InputBottomBarEvent(8, (String) getTag()));
                break;
            case R.id.et_chat_content:
                // A tap in the text closes both panels and snaps the cursor out of any mention.
                // Example: text "hi @Bob x" with atFriends [Bob]: indexOf("Bob", 0) is 4, and a
                // tap at 5 falls in 4..7, so the cursor moves to 7. A miss moves the search start
                // past "@Bob", so the next friend is looked up after this one.
                hideMoreActionLayout();
                hideEmojiView();
                LogUtils.logc("" + chatContentEditText.getSelectionStart());
                int selectionPoint = chatContentEditText.getSelectionStart();
                int index = 0;
                for (int i = 0; i < atFriends.size(); i++) {
                    index = chatContentEditText.getText().toString().indexOf(atFriends.get(i).nickName, index);
                    if (index != -1) {
                        if (selectionPoint >= index && selectionPoint <= index + atFriends.get(i).nickName.length()) {
                            chatContentEditText.setSelection(index + atFriends.get(i).nickName.length());
                            break;
                        } else {
                            index = index + ("@" + atFriends.get(i).nickName).length();
                        }
                    }
                }
                break;
            case R.id.cb_emoji:
                // CompoundButton toggles its checked state before onClick runs, so isChecked()
                // already holds the new state here.
                if (emojiCheckBox.isChecked()) {
                    EventBus.getDefault().post(new InputBottomBarEvent(6, (String) getTag()));
                    chatContentEditText.requestFocus();
                    KeyboardUtils.hideKeyboard(chatContentEditText);
                    emojiLayout.setVisibility(VISIBLE);
                    hideMoreActionLayout();
                    isEmiojViewShow = true;
                } else {
                    KeyboardUtils.showKeyboard(chatContentEditText);
                    emojiLayout.setVisibility(GONE);
                    hideMoreActionLayout();
                    isEmiojViewShow = false;
                }

                break;
            case R.id.btn_chat_send_text:
                String message = chatContentEditText.getText().toString();
                // An empty or over-2500-character draft only shows a toast; the text stays in
                // place for editing.
                if (TextUtils.isEmpty(message)) {
                    Toast.makeText(getContext(), R.string.message_is_null, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (message.length() > 2500) {
                    Toast.makeText(getContext(), R.string.message_is_too_long, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The text is cleared before the event is posted. atFriends is copied into a new
                // list, so clearing it afterwards does not empty the list the receiver gets.
                chatContentEditText.setText("");
                Handler handler = new Handler();
                Runnable r=new Runnable() {
                    public void run() {
                        sendTextButton.setEnabled(true);
                    }
                };
                handler.postDelayed(r, clickDelay);

                EventBus.getDefault().post(new InputBottomBarTextEvent(3, message, new ArrayList<AtFriendBean>(atFriends), (String) getTag()));
                atFriends.clear();
                break;
        }
    }

    /**
     * Public counterpart of the keyboard case: hides the edit field, the keyboard, both panels and
     * the emoji toggle, and leaves the photo button showing.
     */
    public void changeToVoiceView() {
        switchToVoiceButton.setVisibility(GONE);
        recorderButton.setVisibility(VISIBLE);
        switchToKeyboardButton.setVisibility(VISIBLE);
        chatContentEditText.setVisibility(GONE);
        KeyboardUtils.hideKeyboard(chatContentEditText);
        hideMoreActionLayout();
        hideEmojiView();
        emojiCheckBox.setVisibility(GONE);
        choosePhotoButton.setVisibility(VISIBLE);
        sendTextButton.setVisibility(GONE);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseListClickEvent<Integer> baseListClickEvent) {
        if (baseListClickEvent.tag.equals("click_emoji_icon")) {
            // Every 21st cell (positions 20, 41, ...) deletes; any other cell adds event data to
            // its position to index People.DATA. For example, data 40 with position 3 inserts
            // People.DATA[43].
            if ((baseListClickEvent.position + 1) % 21 == 0) {
                del();
            } else {
                int position = baseListClickEvent.data + baseListClickEvent.position;
                insertEmojicon(People.DATA[position]);
            }
        }
    }

    /**
     * 删除图标执行事件
     * 注：必须要保证editText.getText()是Editable,这样才能像EditText中那样删除一个Emoji
     */
    public void del() {
        // Builds an ACTION_DOWN DEL key press. Dispatching it reaches the OnKeyListener set in
        // setupListeners, so deleting from the emoji pager also removes whole mentions.
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        chatContentEditText.dispatchKeyEvent(event);
    }

    /**
     * 向输入框里添加表情
     */
    private void insertEmojicon(Emojicon emojicon) {
        if (chatContentEditText == null || emojicon == null) {
            return;
        }

        // Replaces the current selection, or inserts at the cursor when start equals end; with no
        // selection at all (start < 0), the emoji is appended to the end.
        int start = chatContentEditText.getSelectionStart();
        int end = chatContentEditText.getSelectionEnd();
        if (start < 0) {
            chatContentEditText.append(emojicon.getEmoji());
        } else {
            chatContentEditText.getText().replace(Math.min(start, end), Math.max(start, end),
                    emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    @AfterViews
    void setupListeners() {
        // The edit field gets focus first; from then on, gaining focus closes both panels.
        chatContentEditText.requestFocus();
        chatContentEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideMoreActionLayout();
                    hideEmojiView();
                }
            }
        });
        chatContentEditText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // A delete removes a whole mention when the cursor or selection touches it.
                // Example: in "hi @Bob x" with the cursor at 7, Bob is found at 4; since 7 > 3 and
                // 7 <= 7, the range 3..7 ("@Bob") is removed and the cursor goes to 3. With a
                // range selection, the removed span stretches from the smallest start to the end
                // of the selection or of the matched name.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DEL) {
                        int selectionPoint = chatContentEditText.getSelectionStart();
                        int selectionEndPoint = chatContentEditText.getSelectionEnd();

                        LogUtils.logc("selectionStart:" + selectionPoint + ";selectionEnd:" + selectionEndPoint);
                        boolean isRangeSelection = (selectionPoint != selectionEndPoint);
                        int index = 0;
                        int startIndex = Integer.MAX_VALUE;
                        int endIndex = Integer.MIN_VALUE;
                        for (int i = 0; i < atFriends.size(); i++) {
                            index = chatContentEditText.getText().toString().indexOf(atFriends.get(i).nickName, index);
                            if (index != -1) {
                                if (isRangeSelection) {
                                    if (selectionPoint < index + atFriends.get(i).nickName.length() && selectionEndPoint > index - 1) {
                                        removedAtFriends.add(atFriends.get(i));
                                        LogUtils.logc("selectionStart:" + selectionPoint + ";startIndex:" + (index - 1));
                                        startIndex = Math.min(selectionPoint, Math.min(startIndex, index - 1));
                                        LogUtils.logc("startIndex:" + startIndex);
                                        endIndex = Math.max(selectionEndPoint, index + atFriends.get(i).nickName.length());
                                    }else {
                                        index = index + ("@" + atFriends.get(i).nickName).length();
                                    }
                                } else {
                                    if (selectionPoint > index - 1 && selectionEndPoint <= index + atFriends.get(i).nickName.length()) {
                                        removedAtFriends.add(atFriends.get(i));
                                        startIndex = index - 1;
                                        endIndex = index + atFriends.get(i).nickName.length();
                                        break;
                                    } else {
                                        index = index + ("@" + atFriends.get(i).nickName).length();
                                    }
                                }
                            }
                        }
                        if (removedAtFriends.size() > 0) {
                            LogUtils.logc("startIndex:" + startIndex + ";endIndex:" + endIndex);
                            chatContentEditText.getText().replace(startIndex, endIndex, "");
                            atFriends.removeAll(removedAtFriends);
                            // If only spaces remain after the removal, the whole text is cleared
                            // and the cursor reset to 0.
                            if (StringUtil.isEmpty(chatContentEditText.getText().toString().replace(" ", ""))) {
                                chatContentEditText.getText().clear();
                                chatContentEditText.setSelection(0);
                            }else {
                                chatContentEditText.setSelection(startIndex);
                            }
                            removedAtFriends.clear();
                            // Returning true consumes the key, so the normal single-character
                            // delete does not also run; false lets it proceed.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        // Recorder results become events: code 4 with the file path and length, code 5 on failure.
        recorderButton.setOnAudioRecorderListener(new AudioRecorderButton.AudioRecorderListener() {
            @Override
            public void onRecordFinished(String audioPath, double recordLength) {

                EventBus.getDefault().post(new InputBottomBarAudioEvent(4, audioPath, recordLength, (String) getTag()));
            }

            @Override
            public void onRecordFailed() {
                EventBus.getDefault().post(new InputBottomBarEvent(5, (String) getTag()));
            }
        });

        // The context must be a FragmentActivity, or the cast throws. Nine pages are built at
        // offsets 0 to 160 in steps of 20, and the indicator is given the same count.
        emojiPagerAdapter = new EmojiPagerAdapter(((FragmentActivity) context).getSupportFragmentManager(),
                Arrays.asList(
                        EmojiFragment.newInstance(0), EmojiFragment.newInstance(20),
                        EmojiFragment.newInstance(40), EmojiFragment.newInstance(60),
                        EmojiFragment.newInstance(80), EmojiFragment.newInstance(100),
                        EmojiFragment.newInstance(120), EmojiFragment.newInstance(140),
                        EmojiFragment.newInstance(160)));
        emojiViewPager.setAdapter(emojiPagerAdapter);
        emojiIndicator.setViewPager(emojiViewPager, 9);
    }

    @TextChange({R.id.et_chat_content})
    void onChatTextChanged(CharSequence s, TextView textView, int before,
                           int start, int count) {
        // isEmpty is true when s has characters, which shows the send button and hides the photo
        // button.
        boolean isEmpty = (s.length() > 0);
        sendTextButton.setVisibility(isEmpty ? VISIBLE : GONE);
        choosePhotoButton.setVisibility(isEmpty ? GONE : VISIBLE);
        hideMoreActionLayout();
        // count > 0 means text was inserted. Only an insertion of exactly "@" posts code 7, so
        // pasting "a@" does not trigger it.
        if (count > 0 && skipAtCheck) {
            lastInputText = s.toString().substring(start, start + count);
            LogUtils.logc(lastInputText);
            if (lastInputText.equals("@")) {
                EventBus.getDefault().post(new InputBottomBarEvent(7, (String) getTag()));
            }
        }
        skipAtCheck = true;
    }

    public void setAtFriendStr(AtFriendBean atFriendBean, boolean hasAt) {
        atFriends.add(atFriendBean);
        // Set before the insert, because the insert fires onChatTextChanged synchronously, which
        // reads this flag and then resets it.
        skipAtCheck = !hasAt;
        chatContentEditText.getText().insert(chatContentEditText.getSelectionStart(), (hasAt ? "@" : "") + atFriendBean.nickName + " ");
        chatContentEditText.requestFocus();
        chatContentEditText.setSelection(chatContentEditText.getText().toString().length());
        KeyboardUtils.showKeyboard(chatContentEditText);
    }

    public void setEditContent(String text) {
        // Inserts at the cursor without touching atFriends, so the inserted text is not treated as
        // a mention.
        chatContentEditText.getText().insert(chatContentEditText.getSelectionStart(), text);
    }

    /**
     * 隐藏加图布局
     */
    public void hideMoreActionLayout() {
        // Acts only when the panel is visible, which keeps isLlMoreActionShow in step with the
        // view.
        if (moreActionLayout.getVisibility() == VISIBLE) {
            isLlMoreActionShow = false;
            moreActionLayout.setVisibility(GONE);
        }
    }

    public void hideEmojiView() {
        if (emojiLayout.getVisibility() == VISIBLE) {
            isEmiojViewShow = false;
            // Unchecking the box means the next tap on it reads as opening the emoji view.
            emojiCheckBox.setChecked(false);
            emojiLayout.setVisibility(GONE);
        }
    }

    public void hideSoftKkeyboard() {
        KeyboardUtils.hideKeyboard(chatContentEditText);
    }

    public void cancelRecording() {
        // Null-checked because this may be called before the views are bound.
        if (recorderButton != null) recorderButton.cancelRecording();
    }

    public void release() {
        EventBus.getDefault().unregister(this);
    }

    public void setLuckMoneyItemVisibility(int visibility) {
        luckMoneyText.setVisibility(visibility);
    }

    /**
     * Serves fragments from a prebuilt list; getCount is that list's size.
     */
    private class EmojiPagerAdapter extends FragmentPagerAdapter {
        private List<EmojiFragment> fragments;

        public EmojiPagerAdapter(FragmentManager fragmentManager, List<EmojiFragment> fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
