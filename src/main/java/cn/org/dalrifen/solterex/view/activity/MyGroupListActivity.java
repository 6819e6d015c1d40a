/*
 * Lists the user's chat groups, fetched with the "user_op_stat" module and "get_my_group_list"
 * action and parsed from the "groups" array into GroupBean items; useOtherServer returns true for
 * this list. Rows reuse a chat-list item layout with the time, red point and mail icon hidden,
 * showing the group name, picture and member count. A click whose tag matches opens a group
 * conversation built from the tapped item.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.GroupBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

public class MyGroupListActivity extends BaseListNetActivity<GroupBean> {

    private static final String groupListTag = "AllStudioListActivity_get_my_group_list";
    /**
     * Compared in onClickEvent so clicks posted by other lists are skipped.
     */
    private static final String clickTag = "MyGroupListActivity_click_tag";

    @Override
    protected String getTitleText() {
        return "我的群";
    }

    @Override
    public String getAdapterTag() {
        return MyGroupListActivity.clickTag;
    }

    @Override
    protected String getAction() {
        return "get_my_group_list";
    }

    @Override
    protected String getModule() {
        return "user_op_stat";
    }

    @Override
    protected String getResponseTag() {
        return groupListTag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_chat_left_list_item;
    }

    @Override
    protected String getArrayKey() {
        return "groups";
    }

    @Override
    protected Class<GroupBean[]> getArrayClass() {
        return GroupBean[].class;
    }

    @Override
    protected View createDefaultEmptyView() {
        return createEmptyView(R.drawable.no_qun_pic, "暂无群列表");
    }

    @Override
    protected boolean useOtherServer() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickEvent(BaseListClickEvent event) {
        // All extras come from the item at event.position, which must be in range. "is_group" set
        // to true marks the conversation as a group chat rather than a one-to-one chat.
        if (event.tag.equals(clickTag)) {
            Intent intent = new Intent(this, ConversationActivity_.class);
            intent.putExtra("conversation_id", items.get(event.position).conversation_id);
            intent.putExtra("conversation_title", items.get(event.position).group_name);
            intent.putExtra("conversation_head_url", items.get(event.position).group_pic);
            intent.putExtra("is_group", true);
            intent.putExtra("group_id", items.get(event.position).group_id);
            startActivity(intent);
        }
    }

    @Override
    protected void bindItem(ItemViewHolder holder, GroupBean bean, int position) {
        holder.setText(R.id.tv_chat_name, (CharSequence) bean.group_name);
        // The time and red point use GONE and take no space. The mail icon uses INVISIBLE, which
        // hides it but keeps its space in the row layout.
        holder.setVisibility(R.id.tv_time, View.GONE);
        holder.setVisibility(R.id.tv_red_point, View.GONE);
        holder.setVisibility(R.id.sdv_icon_mail, View.INVISIBLE);

        SimpleDraweeView headView = (SimpleDraweeView) holder.getView(R.id.sdv_icon);
        FrescoUtils.showImageWithCompress(headView, bean.group_pic, 6);

        // Shows the member count with the "人" (people) suffix, e.g. member_num 12 becomes "12人".
        holder.setText(R.id.tv_msg, (CharSequence) (bean.member_num + "人"));
    }
}
