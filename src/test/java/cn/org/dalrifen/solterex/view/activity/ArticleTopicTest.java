/*
 * Runs the topic and column screens under Robolectric against Backend. For each path, a test
 * counts the recorded exchanges before acting, passes that count to awaitExchange, then reads the
 * request body, answer or session from what comes back. The follow test chains three screens over
 * shared server state: a follow made on the column search page must later appear in the list the
 * follow channel's header loads. Recorded MethodChannel calls, read after EventBus posts, show
 * what the topic page forwards to Flutter.
 */
package cn.org.dalrifen.solterex.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.Backend;
import cn.org.dalrifen.solterex.Screens;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.column.search.ColumnSearchFragment;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicDetailParams;
import cn.org.dalrifen.solterex.home.channel.attention.HomeTabAttentionChannelFragment;
import cn.org.dalrifen.solterex.home.channel.attention.header.HomeTabAttentionHeaderFragment;
import event.FocusEvent3;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Article topics / columns: a topic opens natively (or as H5 when it has a web link) and follows follow-state
 * changes; a column followed from the column search page (back, 搜索专栏 and 取消 in its header) shows as followed, its
 * search key finds it, and it is in the user's followed columns; the columns found, all on their last page, say there
 * are no more.
 */
@RunWith(RobolectricTestRunner.class)
public class ArticleTopicTest {
    /**
     * Server paths this test counts and awaits: the recommended columns, the follow action, the
     * user's followed columns, and the column search.
     */
    private static final String RECOMMEND = "/ysz-content/topics/queryRecommendFocusList";
    private static final String FOCUS = "/ysz-content/topics/articleTopicFocus";
    private static final String FOLLOWED = "/ysz-content/queryMySubscribeTopicList";
    private static final String SEARCH = "/ysz-content/topics/searchTopicList";

    @Test
    public void topicOpensWithItsIdAndShowsFollowChangesOfThatTopicOnly() throws Exception {
        // A plain Activity that serves only as the context for buildIntent.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With a web link the intent targets BaseH5Activity; with null it opens the native page,
        // whose Flutter arguments carry topic id 77 as typeId.
        Intent web = ArticleTopicDetailActivity.buildIntent(caller, new ArticleTopicDetailParams(77L, -100, 1),
                "https://web.portal.example/topic/77");
        assertEquals(BaseH5Activity.class.getName(), web.getComponent().getClassName());

        Intent nativeTopic = ArticleTopicDetailActivity.buildIntent(caller, new ArticleTopicDetailParams(77L, -100, 1), null);
        Activity topic = Screens.open(nativeTopic);
        assertEquals(77, Screens.flutterArgs(topic).getLong("typeId"));

        // Clears the recorded channel calls, so only the two posts below count.
        MethodChannel.clearInvocations();
        // The event for topic 78 must not reach the page; only the one for 77 is forwarded, as a
        // single articleColumn.focus call with attention true.
        EventBus.getDefault().post(new FocusEvent3(0, 78L, 1));
        EventBus.getDefault().post(new FocusEvent3(0, 77L, 1));
        Screens.idle();
        List<Map<?, ?>> sent = new ArrayList<>();
        for (MethodChannel.Invocation call : MethodChannel.invocations()) {
            if ("articleColumn.focus".equals(call.method)) {
                sent.add((Map<?, ?>) call.arguments);
            }
        }
        assertEquals(1, sent.size());
        assertEquals(77L, sent.get(0).get("topicId"));
        assertEquals(Boolean.TRUE, sent.get(0).get("attention"));
    }

    @Test
    public void columnFollowedFromColumnSearchIsInTheFollowedColumns() throws Exception {
        // Puts the user record, keyed by uid, before signing in with the same uid, session and
        // phone.
        Backend.put("users", "uid", "{\"uid\":99501,\"session\":\"s-99501-topic\",\"nickName\":\"周医生\","
                + "\"phone\":\"13700009999\",\"type\":1,\"points\":0}");
        Screens.signInAgreeing(99501, "s-99501-topic", "13700009999");
        // A column keyed by topicId 99061 that no user follows yet; rows and search results are
        // matched on its name.
        Backend.put("columns", "topicId", "{\"topicId\":99061,\"name\":\"心衰管理新知\",\"brief\":\"心力衰竭的规范化管理。\"}");

        // the column search page recommends the stored columns, none followed by this user
        int asked = Backend.exchanges(RECOMMEND).size();
        FragmentActivity search = Screens.open(Screens.route("/app/columnSearch"));
        // Waits for the recommend request the page makes when it opens.
        Backend.awaitExchange(RECOMMEND, asked);
        // its header shows back, what to type and 取消
        assertTrue(((ImageView) search.findViewById(R.id.iv_left)).getDrawable() != null);
        EditText input = search.findViewById(R.id.et_input);
        assertEquals(search.getString(R.string.search_column), input.getHint().toString());
        TextView cancel = search.findViewById(R.id.tv_cancel);
        assertEquals(search.getString(R.string.cancel), cancel.getText().toString());
        // The list sits somewhere under flContent, the container whose fragment a search later
        // replaces.
        RecyclerView list = Screens.find(search.findViewById(R.id.flContent), RecyclerView.class);
        Backend.waitFor("the recommended columns", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // rowOf returns -1 when no row has the name; the failure message then lists the texts of
        // every row.
        int row = rowOf(list, "心衰管理新知");
        assertTrue(Screens.rowTexts(list).toString(), row >= 0);
        View follow = rowView(list, row).findViewById(R.id.tvAttention);
        // A column that is not followed yet shows the add-subscribe text.
        assertEquals(search.getString(R.string.column_add_subscribe), ((android.widget.TextView) follow).getText().toString());

        // following it: the server keeps it and the row shows it followed
        int follows = Backend.exchanges(FOCUS).size();
        follow.performClick();
        JSONObject sent = Backend.awaitExchange(FOCUS, follows);
        // The follow request carries the column's topicId as typeId, and the server answers 200.
        assertEquals(99061L, sent.getJSONObject("body").getLong("typeId"));
        assertEquals(200, sent.getJSONObject("answer").getInt("code"));
        // rowView lays the list out again on each check, so the text is read from the row as it is
        // now bound.
        Backend.waitFor("the row to show it followed", () -> search.getString(R.string.column_subscribed)
                .equals(((android.widget.TextView) rowView(list, row).findViewById(R.id.tvAttention)).getText().toString()));

        // the search key finds the column by a word of its name; 取消 closes the page
        int searched = Backend.exchanges(SEARCH).size();
        input.setText("心衰");
        // Fires the keyboard's search action; the typed word must arrive as "name" in the search
        // body.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("心衰", Backend.awaitExchange(SEARCH, searched).getJSONObject("body").getString("name"));
        // The search swaps flContent to a ColumnSearchFragment, and the wait holds until that
        // fragment shows the column.
        Backend.waitFor("the found column", () -> search.getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof ColumnSearchFragment && Screens.texts(search).contains("心衰管理新知"));
        // a word of no column shows the empty page's picture
        input.setText("无此专栏");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // view1 is looked up on each check, because it may not exist until the empty page is
        // inflated.
        Backend.waitFor("the empty view", () -> search.findViewById(R.id.view1) != null && search.findViewById(R.id.view1).isShown());
        // Layout gives the picture a size; the assertion needs a drawable with nonzero width and
        // height.
        Screens.layout(search, 1920);
        ImageView empty = search.findViewById(R.id.view1);
        assertTrue(empty.getDrawable() != null && empty.getWidth() > 0 && empty.getHeight() > 0);
        cancel.performClick();
        assertTrue(search.isFinishing());

        // the follow channel's header lists the user's followed columns: the one just followed is there
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity home = controller.setup().get();
        asked = Backend.exchanges(FOLLOWED).size();
        // commitNow adds the fragment at once, so its followed-columns request is made before the
        // wait.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HomeTabAttentionChannelFragment()).commitNow();
        JSONObject followed = Backend.awaitExchange(FOLLOWED, asked);
        // The request carries the session of the user signed in above.
        assertEquals("s-99501-topic", followed.getString("session"));
        RecyclerView columns = null;
        // The header fragment is a child of the channel fragment, so the search goes one level
        // down, into the child managers.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                if (child instanceof HomeTabAttentionHeaderFragment) {
                    columns = Screens.find(child.requireView(), RecyclerView.class);
                }
            }
        }
        // A final copy for the lambda below, which cannot use the reassigned columns.
        RecyclerView shown = columns;
        Backend.waitFor("the followed columns", () -> shown.getAdapter() != null && shown.getAdapter().getItemCount() > 0);
        List<String> texts = Screens.rowTexts(shown);
        assertTrue(texts.toString(), texts.contains("心衰管理新知"));
    }

    /** The columns found fit on the first page, which the server marks as the last: the result list says there are no more. */
    @Test
    public void columnSearchResultsOnTheirLastPageSayThereAreNoMore() throws Exception {
        FragmentActivity search = Screens.open(Screens.route("/app/columnSearch"));
        EditText input = search.findViewById(R.id.et_input);
        input.setText("糖尿病");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.waitFor("the found column", () -> search.getSupportFragmentManager().findFragmentById(R.id.flContent)
                instanceof ColumnSearchFragment && Screens.texts(search).contains("面向基层医生的糖尿病规范化管理课堂。"));
        // The texts are read once, after the wait, so the footer is checked on the same screen the
        // column appeared on.
        List<String> shown = Screens.texts(search);
        assertTrue(shown.toString(), shown.contains(search.getString(R.string.srl_footer_nothing)));
    }

    /**
     * Returns the first adapter position whose row texts contain name, or -1 if none does.
     */
    private static int rowOf(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (Screens.rowTexts(list, i).contains(name)) {
                return i;
            }
        }
        return -1;
    }

    /** The row as the list shows it (the list laid out in full). */
    private static View rowView(RecyclerView list, int position) {
        // The width is exactly 1080; the raw 0 height spec is MeasureSpec.UNSPECIFIED, so the list
        // measures its full height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        // At least 4000 high, so rows lower down get view holders too;
        // findViewHolderForAdapterPosition returns null for a row that is not laid out.
        list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 4000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
