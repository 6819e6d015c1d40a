/*
 * Shows a subject's users as rows with an avatar, a name and a role label, reading straight from
 * the list given at construction. createHolder inflates one row layout, and bindViewHolder fills
 * its three views from the bean at that position.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectUserInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SubjectManagerUserAdapter extends RecyclerView.Adapter {

    private List<SubjectUserInfoBean> users;

    public SubjectManagerUserAdapter(List<SubjectUserInfoBean> users) {
        this.users = users;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TopicManagerUserVH) holder, position);
    }

    public TopicManagerUserVH createHolder(ViewGroup parent, int viewType) {
        return new TopicManagerUserVH(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_subject_manager_user, parent, false));
    }

    public void bindViewHolder(TopicManagerUserVH holder, int position) {
        // head goes straight to Uri.parse, so each bean needs a non-null head here.
        holder.avatarView.setImageURI(Uri.parse(users.get(position).head));
        holder.nameView.setText(users.get(position).name);
        // type 1 maps to R.string.subject_creator and 2 to R.string.subject_guestror. Any other
        // value, including 0, maps to R.string.subject_unkonw_identity. Each text is read from the
        // item view's resources.
        if (users.get(position).type == 1) {
            holder.identityView.setText(holder.itemView.getResources().getString(R.string.subject_creator));
        } else if (users.get(position).type == 2) {
            holder.identityView.setText(holder.itemView.getResources().getString(R.string.subject_guestror));
        } else {
            holder.identityView.setText(holder.itemView.getResources().getString(R.string.subject_unkonw_identity));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return users == null ? 0 : users.size();
    }

    /**
     * Looks up the three child views once, so binding does no view lookups.
     */
    class TopicManagerUserVH extends RecyclerView.ViewHolder {

        SimpleDraweeView avatarView;
        DSTextView nameView;
        DSTextView identityView;

        TopicManagerUserVH(View view) {
            super(view);
            avatarView = (SimpleDraweeView) view.findViewById(R.id.sdv_avatar);
            nameView = (DSTextView) view.findViewById(R.id.tv_name);
            identityView = (DSTextView) view.findViewById(R.id.tv_identification);
        }
    }

}
