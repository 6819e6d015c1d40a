/*
 * Drives the chat screens and a user's home page under Robolectric. Each test replaces
 * DSApplication.userInfo, and an @After method puts back the user held before. The chat tests log
 * the IM client in for uid 64, open ConversationActivity_ with conversation id, title and group
 * extras, and compare adapter item counts before and after a send. The red packet test keeps two
 * group chats open and posts the packet's answer on EventBus, so only the chat that started the
 * packet screen may grow. The home page test feeds posts in through activity results, then posts a
 * TrendsEvent with the tag the detail page was given.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.HomePageListBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.chat.ChatClientManager;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.TrendsEvent;
import com.avos.avoscloud.im.v2.AVIMException;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.callback.AVIMMessagesQueryCallback;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import de.greenrobot.event.EventBus;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** IM chat: a conversation page shows whom it talks to; a typed message goes into the conversation and the list, an empty one is refused. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * JUnit makes a new instance for each test, so this captures the user present before that
     * test; the tests overwrite the static field.
     */
    private final UserInfo before = DSApplication.userInfo;

    @After
    public void restoreUser() {
        DSApplication.userInfo = before;
    }

    @Test
    public void typedMessageIsSentAndShownAndAnEmptyOneIsRefused() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = 64L;
        user.session = "s-64";
        DSApplication.userInfo = user;
        // signing in opens the user's IM client, as the login screen does
        ChatClientManager.getInstance().login("64", null);
        Screens.idle();

        // The extras name the conversation, the title that must show on screen, and whether it is
        // a group.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity_.class)
                .putExtra("conversation_id", "conv-64")
                .putExtra("conversation_title", "Dr. Wang")
                .putExtra("is_group", false);
        Activity chat = Screens.open(intent);
        assertTrue(Screens.texts(chat).toString(), Screens.texts(chat).contains("Dr. Wang"));
        RecyclerView list = chat.findViewById(R.id.fragment_chat_rv_chat);
        // shown is the item count before sending: a send must add exactly one item and an empty
        // send none.
        int shown = list.getAdapter().getItemCount();
        // A zero height would mean the list had not been laid out, and the item counts would then
        // say nothing about the screen.
        assertTrue("the chat list takes the screen's height", list.getHeight() > 0);

        EditText input = chat.findViewById(R.id.et_chat_content);
        input.setText("Is the dose right?");
        chat.findViewById(R.id.btn_chat_send_text).performClick();
        Screens.idle();
        assertEquals(shown + 1, list.getAdapter().getItemCount());
        // The input is empty after a send, and the empty send below relies on this by pressing the
        // button with nothing typed.
        assertEquals("", input.getText().toString());
        // The stored messages are collected through the conversation's query callback, and
        // Screens.idle runs before the size is read. Exactly one stored message, the text sent, is
        // expected.
        List<AVIMMessage> stored = new ArrayList<>();
        ChatClientManager.getInstance().getClient().getConversation("conv-64")
                .queryMessages(new AVIMMessagesQueryCallback() {
                    @Override
                    public void done(List<AVIMMessage> messages, AVIMException e) {
                        stored.addAll(messages);
                    }
                });
        Screens.idle();
        assertEquals(1, stored.size());
        assertEquals("Is the dose right?", ((AVIMTextMessage) stored.get(0)).getText());

        // nothing typed: refused with a toast, nothing sent
        chat.findViewById(R.id.btn_chat_send_text).performClick();
        Screens.idle();
        assertEquals(chat.getString(R.string.message_is_null), Screens.toastText());
        assertEquals(shown + 1, list.getAdapter().getItemCount());
    }

    /** A red packet sent from one group chat shows in that chat, not in another chat left open behind it. */
    @Test
    public void aRedPacketShowsInTheChatItWasSentFromOnly() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = 64L;
        user.session = "s-64";
        // The user is given 100 points before the packet screen is opened from this chat.
        user.points = 100;
        DSApplication.userInfo = user;
        ChatClientManager.getInstance().login("64", null);
        Screens.idle();
        // conv-b's chat is opened first and left behind conv-a; its count is kept so the packet
        // can be shown not to reach it.
        RecyclerView other = Screens.open(group("conv-b", "Ward B")).findViewById(R.id.fragment_chat_rv_chat);
        int otherShown = other.getAdapter().getItemCount();
        Activity chat = Screens.open(group("conv-a", "Ward A"));
        RecyclerView list = chat.findViewById(R.id.fragment_chat_rv_chat);
        int shown = list.getAdapter().getItemCount();

        // the red packet screen, opened from this chat, fills in a packet that the server takes
        chat.findViewById(R.id.tv_send_luck_money).performClick();
        Screens.idle();
        Activity packet = Screens.open(Screens.nextStarted());
        ((EditText) packet.findViewById(R.id.et_luck_money_total_num)).setText("2");
        ((EditText) packet.findViewById(R.id.et_luck_money_ym_num)).setText("10");
        // The answer is posted as a BaseNetEvent tagged TAG_SEND_LUCK_MONEY with packet_id 7 on
        // the default EventBus. Any open chat could receive it, which is why conv-b's count is
        // checked as well.
        BaseNetEvent answer = new BaseNetEvent();
        answer.tag = SendLuckMoneyActivity.TAG_SEND_LUCK_MONEY;
        answer.obj = new JSONObject().put("packet_id", 7);
        EventBus.getDefault().post(answer);
        Screens.idle();

        assertEquals(shown + 1, list.getAdapter().getItemCount());
        assertEquals(otherShown, other.getAdapter().getItemCount());
    }

    /**
     * Both chats get group_id 5, so the test tells them apart only by conversation id and title.
     */
    private static Intent group(String conversationId, String title) {
        return new Intent(RuntimeEnvironment.getApplication(), ConversationActivity_.class)
                .putExtra("conversation_id", conversationId)
                .putExtra("conversation_title", title)
                .putExtra("is_group", true)
                .putExtra("group_id", 5);
    }

    /** A post deleted on its detail page leaves the home page that opened it; another home page on the back stack keeps its posts. */
    @Test
    public void postDeletedOnItsDetailLeavesOnlyTheHomePageThatOpenedIt() throws Exception {
        UserInfo user = new UserInfo();
        user.uid = 64L;
        user.session = "s-64";
        DSApplication.userInfo = user;
        // The earlier page's post at position 1 is clicked, position 0 being the header as the
        // asserts below count it; the intent it started is dropped and that page stays open.
        RecyclerView earlier = homePageWithPosts(1).findViewById(R.id.prrv_homepage_list);
        earlier.findViewHolderForAdapterPosition(1).itemView.performClick();
        Screens.idle();
        Screens.nextStarted();
        // The later page holds two posts, and its post at position 2 opens the detail whose intent
        // is kept for its tag extra.
        RecyclerView later = homePageWithPosts(2).findViewById(R.id.prrv_homepage_list);
        later.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screens.idle();
        Intent detail = Screens.nextStarted();
        assertEquals(TrendsDetailActivity_.class.getName(), detail.getComponent().getClassName());

        // the detail page deleted the post and tells the page that opened it, by the tag it was given
        EventBus.getDefault().post(new TrendsEvent(detail.getStringExtra("tag"), TrendsEvent.TYPE_DELET));
        // Only the page whose tag matches the event drops a post: the later page goes from three
        // items to two, while the earlier one stays at two.
        Screens.idle();
        assertEquals("header and the one post", 2, earlier.getAdapter().getItemCount());
        assertEquals("header and the post left", 2, later.getAdapter().getItemCount());
    }

    /** The signed-in user's own home page holding the given number of posts, each sent from its send page. */
    private static HomePageActivity homePageWithPosts(int posts) throws Exception {
        // Opens the home page for the signed-in uid. For each post, the send button is clicked and
        // the activity started for a result is answered with RESULT_OK and a HomePageListBean
        // under trendbean.
        HomePageActivity page = Screens.open(new Intent(RuntimeEnvironment.getApplication(), HomePageActivity_.class)
                .putExtra("uid", DSApplication.userInfo.uid));
        for (int i = 1; i <= posts; i++) {
            page.findViewById(R.id.fab_send_trends).performClick();
            HomePageListBean post = new HomePageListBean();
            // commentId counts up from 1, so each post is a distinct item.
            post.commentId = i;
            post.type = 7;
            post.content = "Post " + i;
            shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putExtra("trendbean", post));
        }
        Screens.idle();
        // The page is laid out at 1920 px high so that findViewHolderForAdapterPosition finds
        // holders for the header and the posts.
        Screens.layout(page, 1920);
        return page;
    }
}
