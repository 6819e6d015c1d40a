/*
 * Lists incoming friend requests, each row showing the applicant's avatar, nickname, message and
 * time plus a confirm button. The RecyclerView callbacks hand off to the public createHolder and
 * bindHolder methods. The button's text, background, color and clickability follow bean.isComfirm.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.NewFriendBean;
import cn.org.dalrifen.solterex.engine.holder.NewFriendHolder;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;

import java.util.List;

public class NewFriendAdapter extends RecyclerView.Adapter{

    private List<NewFriendBean> friends;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((NewFriendHolder)holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public NewFriendAdapter(List<NewFriendBean> friends) {
        this.friends = friends;
    }

    public NewFriendHolder createHolder(ViewGroup parent, int viewType) {
        // Inflates the row without attaching it, as RecyclerView attaches it itself; viewType is
        // not used because every row shares one layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_new_friend_item, parent, false);
        return new NewFriendHolder(view);
    }

    public void bindHolder(NewFriendHolder holder, int position) {
        NewFriendBean bean = friends.get(position);
        FrescoUtils.showImageWithCompress(holder.sdv_icon, bean.apply_head_url, 6);
        holder.tv_name.setText(bean.apply_nick);
        holder.tv_tips.setText(bean.proclaim);
        holder.tv_time.setText(bean.time);

        // Confirmed requests show 已同意 with no background, hint-colored text and no clicks; pending
        // ones show 同意 with the selector background and color and accept clicks. Both branches set
        // all four properties, so a reused row never keeps the other state.
        if(bean.isComfirm) {
            holder.tv_confirm.setText("已同意");
            holder.tv_confirm.setBackground(null);
            holder.tv_confirm.setTextColor(DimenUtils.getColor(R.color.text_hint_color));
            holder.tv_confirm.setClickable(false);
        }else{
            holder.tv_confirm.setText("同意");
            holder.tv_confirm.setBackgroundResource(R.drawable.selector_apply_friend_btn_bg);
            holder.tv_confirm.setTextColor(DimenUtils.getColor(R.color.selector_apply_friend_request_color));
            holder.tv_confirm.setClickable(true);
        }

    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

}
