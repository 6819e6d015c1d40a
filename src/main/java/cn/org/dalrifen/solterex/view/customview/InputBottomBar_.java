/*
 * Subclass that inflates input_bottom_bar into the bar, assigns each view field by id and wires
 * the click and text-change callbacks to InputBottomBar's handlers. Each constructor registers
 * this object with its own OnViewChangedNotifier. onFinishInflate inflates once and fires that
 * notifier, which calls onViewChanged to bind fields, attach listeners and finally run
 * setupListeners. When creating the bar in code, use newInstance: it calls onFinishInflate, which
 * a bare constructor never triggers. When the bar is declared in a layout, the framework calls
 * onFinishInflate after inflating it.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.R;

import com.rockerhieu.emojicon.EmojiconEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InputBottomBar_
    extends InputBottomBar
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the children twice if onFinishInflate is called more than once.
     */
    private boolean hasInflated = false;
    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    public InputBottomBar_(final Context context) {
        super(context);
        init_();
    }

    public InputBottomBar_(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static InputBottomBar newInstance(final Context context) {
        final InputBottomBar_ bar = new InputBottomBar_(context);
        // Called explicitly because no layout inflation will call it for a view built in code.
        bar.onFinishInflate();
        return bar;
    }

    public static InputBottomBar newInstance(final Context context, final AttributeSet attrs) {
        final InputBottomBar_ bar = new InputBottomBar_(context, attrs);
        bar.onFinishInflate();
        return bar;
    }

    @Override
    public void onFinishInflate() {
        if (!this.hasInflated) {
            this.hasInflated = true;
            // Adds the layout's children to this view; the notifier then calls onViewChanged,
            // which looks them up.
            inflate(getContext(), R.layout.input_bottom_bar, this);
            this.viewNotifier.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // registerOnViewChangedListener is static and registers with whatever notifier is current.
        // Swapping this view's notifier in and then restoring the previous one makes the
        // registration land only on this instance.
        final OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(final int id) {
        // Unchecked cast: the caller's target type decides the cast, so a view of the wrong type
        // fails with ClassCastException at the assignment.
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(final HasViews hasViews) {
        // Field names differ from ids (inputBottomLayout comes from ll_input_bottom). A missing id
        // leaves its field null; the checks below then skip that listener, but InputBottomBar's
        // methods dereference the fields without checks.
        this.inputBottomLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_input_bottom);
        this.sendTextButton = (DSButton) hasViews.internalFindViewById(R.id.btn_chat_send_text);
        this.choosePhotoButton = (ImageButton) hasViews.internalFindViewById(R.id.imgBtn_chat_choose_photo);
        this.switchToKeyboardButton = (ImageButton) hasViews.internalFindViewById(R.id.imgBtn_switch_to_keyboard);
        this.switchToVoiceButton = (ImageButton) hasViews.internalFindViewById(R.id.imgBtn_switch_to_voice);
        this.moreActionLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_more_action);
        this.addPictureText = (DSTextView) hasViews.internalFindViewById(R.id.tv_add_picture);
        this.addCameraText = (DSTextView) hasViews.internalFindViewById(R.id.tv_add_camera);
        this.sendCollectText = (DSTextView) hasViews.internalFindViewById(R.id.tv_send_collect);
        this.chatContentEditText = (EmojiconEditText) hasViews.internalFindViewById(R.id.et_chat_content);
        this.recorderButton = (AudioRecorderButton) hasViews.internalFindViewById(R.id.btn_recorder);
        this.emojiCheckBox = (CheckBox) hasViews.internalFindViewById(R.id.cb_emoji);
        this.emojiViewPager = (ViewPager) hasViews.internalFindViewById(R.id.vp_emoji);
        this.emojiIndicator = (CirclePageIndicator) hasViews.internalFindViewById(R.id.cpi_indicator);
        this.emojiLayout = (LinearLayout) hasViews.internalFindViewById(R.id.ll_emoji);
        this.luckMoneyText = (DSTextView) hasViews.internalFindViewById(R.id.tv_send_luck_money);
        if (switchToVoiceButton != null) {
            // Every click listener forwards to onBottomBarClick, which picks its action by view
            // id.
            switchToVoiceButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (switchToKeyboardButton != null) {
            switchToKeyboardButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (choosePhotoButton != null) {
            choosePhotoButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (addPictureText != null) {
            addPictureText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (addCameraText != null) {
            addCameraText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (chatContentEditText != null) {
            chatContentEditText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (sendTextButton != null) {
            sendTextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (emojiCheckBox != null) {
            emojiCheckBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (sendCollectText != null) {
            sendCollectText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        if (luckMoneyText != null) {
            luckMoneyText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    InputBottomBar_.this.onBottomBarClick(view);
                }

            });
        }
        // Same view as chatContentEditText. TextWatcher supplies (start, before, count), while
        // onChatTextChanged takes (before, start, count), so the call reorders the arguments to
        // match.
        final TextView chatContentView = (TextView) hasViews.internalFindViewById(R.id.et_chat_content);
        if (chatContentView != null) {
            chatContentView.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(final Editable s) {
                }

                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                    InputBottomBar_.this.onChatTextChanged(s, chatContentView, before, start, count);
                }

            });
        }
        // Runs last, after every field is assigned, because it dereferences chatContentEditText,
        // recorderButton and the emoji views.
        setupListeners();
    }

}
