/*
 * Shows a contact list where each Friend is either a letter-tag row or a normal row, as chosen by
 * its isTag flag. Among normal rows, positions 0 and 1 are fixed entries with a group and a
 * new-friend placeholder icon, and position 1 also shows an unread badge. The unread count is read
 * from ChatFriendIndexer at construction and again in refreshUnreadCount, which redraws only row
 * 1. All other normal rows load the friend's avatar over a default placeholder.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.Friend;
import cn.org.dalrifen.solterex.engine.chat.ChatFriendIndexer;
import cn.org.dalrifen.solterex.engine.holder.ContactHolder;
import cn.org.dalrifen.solterex.engine.holder.ContactTagHolder;
import cn.org.dalrifen.solterex.utils.FrescoUtils;

import com.facebook.drawee.generic.GenericDraweeHierarchy;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_TAG = 1;
    private List<Friend> friends;
    private GenericDraweeHierarchy hierarchy;
    private Drawable groupPlaceholder;
    private Drawable newFriendPlaceholder;
    private Drawable malePlaceholder;
    /**
     * Cached unread count for the badge on row 1. It changes only when refreshUnreadCount runs.
     */
    private int unreadCount = 0;


    public ContactAdapter(Context context,List<Friend> friends) {
        this.friends = friends;
        unreadCount = ChatFriendIndexer.getUnreadCount();
        // The three placeholder drawables are loaded once here and reused on every bind.
        groupPlaceholder = context.getResources().getDrawable(R.drawable.jl_kc_qun);
        newFriendPlaceholder = context.getResources().getDrawable(R.drawable.jl_new_py);
        malePlaceholder = context.getResources().getDrawable(R.drawable.pic_men);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = null;
        switch (viewType){
            case TYPE_NORMAL:
                itemView = inflater.inflate(R.layout.frag_chat_right_list_item,parent,false);
                holder = new ContactHolder(itemView);
                break;
            case TYPE_TAG:
                itemView = inflater.inflate(R.layout.frag_chat_right_list_item_with_tag,parent,false);
                holder = new ContactTagHolder(itemView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Friend friend = friends.get(position);

        switch (getItemViewType(position)){
            case TYPE_NORMAL:
                ContactHolder contactHolder = (ContactHolder) holder;
                contactHolder.tv_friend_name.setText(friend.nick_name);
                // Positions 0 and 1 count as fixed entries only when they are normal rows; a tag
                // row at those positions goes to the TYPE_TAG branch instead.
                if (position == 0){
                    hierarchy = contactHolder.sdv_icon.getHierarchy();
                    hierarchy.setPlaceholderImage(groupPlaceholder);
                    contactHolder.sdv_icon.setImageURI(Uri.parse(""));
                    // Each branch sets the red point's visibility explicitly, because a reused
                    // holder may still show a badge from another row.
                    contactHolder.tv_red_point.setVisibility(View.GONE);
                }else if (position == 1) {
                    hierarchy = contactHolder.sdv_icon.getHierarchy();
                    hierarchy.setPlaceholderImage(newFriendPlaceholder);
                    contactHolder.sdv_icon.setImageURI(Uri.parse(""));
                    if (unreadCount == 0) {
                        contactHolder.tv_red_point.setVisibility(View.GONE);
                    }else {
                        contactHolder.tv_red_point.setVisibility(View.VISIBLE);
                        // Counts above 99 show as "99". For example, 150 gives "99" and 7 gives
                        // "7".
                        contactHolder.tv_red_point.setText(unreadCount > 99 ? "99" : ""+ unreadCount);
                    }
                } else {
                    hierarchy = contactHolder.sdv_icon.getHierarchy();
                    hierarchy.setPlaceholderImage(malePlaceholder);
                    // Only these rows load the friend's head_url. The fixed rows keep their
                    // placeholder instead.
                    FrescoUtils.showImageWithCompress(contactHolder.sdv_icon, friend.head_url, 6);
                    contactHolder.tv_red_point.setVisibility(View.GONE);
                }
                break;
            case TYPE_TAG:
                ContactTagHolder contactTagHolder = (ContactTagHolder) holder;
                contactTagHolder.tv_friend_name.setText(friend.nick_name);
                FrescoUtils.showImageWithCompress(contactTagHolder.sdv_icon, friend.head_url, 6);
                // A tag of '[' shows as "#"; any other character shows as itself.
                contactTagHolder.tv_tag.setText(friend.tag == '['? "#" : "" + friend.tag);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return friends.size();
    }

    @Override
    public int getItemViewType(int position) {
        Friend friend = friends.get(position);
        return friend.isTag ? TYPE_TAG : TYPE_NORMAL;
    }

    public void refreshUnreadCount(){
        // Rereads the count and rebinds row 1 alone, which assumes the new-friend entry stays at
        // position 1.
        unreadCount = ChatFriendIndexer.getUnreadCount();
        notifyItemChanged(1);
    }
}
