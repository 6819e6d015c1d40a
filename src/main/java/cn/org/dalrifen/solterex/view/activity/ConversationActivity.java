/*
 * Hosts ChatFragment for a single or group conversation chosen by intent extras. setupViews reads
 * the conversation id, title and is_group flag, reports the opened conversation to
 * ConversationStateTracker by hash, and hands the ids to the fragment; onNewIntent repeats this
 * with new extras and posts a BaseFragmentEvent. Back navigation is gated by
 * chatFragment.canClose(), and only when it allows closing does the page mark the conversation
 * closed in ChatFriendIndexer and clear the in-conversation flag.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.chat.ChatFriendIndexer;
import cn.org.dalrifen.solterex.engine.chat.ConversationStateTracker;
import cn.org.dalrifen.solterex.net.event.BaseFragmentEvent;
import cn.org.dalrifen.solterex.utils.LogUtils;
import cn.org.dalrifen.solterex.utils.PreferenceStore;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.fragment.ChatFragment;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.FragmentById;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_conversation_base)
public class ConversationActivity extends BaseActivity {

    @FragmentById
    ChatFragment chatFragment;

    @ViewById
    ImageButton backButton;

    @ViewById
    DSTextView titleView;

    /**
     * Replaced in setupViews; getStringExtra returns null when the extra is absent, and hashCode
     * would then throw, so launchers must supply conversation_id.
     */
    private String conversationId = "";

    // group chats additionally carry a group id
    private boolean isGroup;
    /**
     * Stays 0 for single chats and is still logged in setupViews.
     */
    private int groupId;

    @AfterViews
    void setupViews() {
        conversationId = getIntent().getStringExtra("conversation_id");
        ConversationStateTracker.onConversationOpened(conversationId.hashCode());
        titleView.setText(getIntent().getStringExtra("conversation_title"));
        isGroup = getIntent().getBooleanExtra("is_group", false);
        if (isGroup) {
            // Falls back to -1 when a group chat arrives without group_id.
            groupId = getIntent().getIntExtra("group_id", -1);
            chatFragment.setGroupId(groupId);
        }

        LogUtils.logc("cvsId:" + conversationId);
        LogUtils.logc("groupId:" + groupId);


        chatFragment.setConversationId(conversationId);
        chatFragment.setKeyBoardListener();
    }

    @Click
    void onBackClick() {
        onBackPressed();
    }

    /**
     * Both the system back key and the back button route here. Example: if canClose returns false
     * the page stays open and the conversation is not marked closed.
     */
    @Override
    public void onBackPressed() {
        boolean back = true;
        if (chatFragment != null) {
            back = chatFragment.canClose();
        }
        if (back) {
            ChatFriendIndexer.onConversationClosed(conversationId);

            PreferenceStore.setInConversation(false);

            EventBus.getDefault().unregister(this);
            super.onBackPressed();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the open page for a new conversation: the id and title are replaced and the
        // fragment is told through the event. For group chats the group id is re-read as well.
        if(intent != null) {
            // setIntent must come first because the is_group read below goes through getIntent().
            setIntent(intent);

            conversationId = intent.getStringExtra("conversation_id");
            isGroup = getIntent().getBooleanExtra("is_group", false);
            if (isGroup) {
                groupId = intent.getIntExtra("group_id", -1);
                chatFragment.setGroupId(groupId);
            }

            final String conversationTitle = intent.getStringExtra("conversation_title");
            titleView.setText(conversationTitle);
            chatFragment.setConversationId(conversationId);

            // The tag text is what separates this event from other BaseFragmentEvents posted on
            // the default bus.
            BaseFragmentEvent event= new BaseFragmentEvent();
            event.tag = "ConversationActivity's intent has changed";
            EventBus.getDefault().post(event);

            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
