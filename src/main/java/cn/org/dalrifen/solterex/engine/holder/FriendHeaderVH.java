/*
 * Section header of the friend list: finds its tag view once and sets the section's tag text on
 * each bind.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Section header of the friend list (item_at_friend_focuse_head): the section's tag.
 */
public class FriendHeaderVH extends RecyclerView.ViewHolder {
    private DSTextView tagView;

    public FriendHeaderVH(View itemView) {
        super(itemView);
        tagView = (DSTextView) itemView.findViewById(R.id.tv_section_tag);
    }

    public void bindData(String tag) {
        // The text is shown exactly as passed in.
        tagView.setText(tag);
    }
}
