/*
 * Shows an emoji array in a RecyclerView grid, one EmojiHolder per emoji, with the column count
 * passed to each holder. Some cells show a delete icon in place of the emoji. The drawable for
 * that icon needs the context stored when the first holder is created.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.holder.EmojiHolder;

import com.rockerhieu.emojicon.emoji.Emojicon;

public class EmojiconAdapter extends RecyclerView.Adapter {
    private Emojicon[] emojis;
    private int columnCount;
    /**
     * Set in createItemHolder. RecyclerView always creates a holder before binding it, so the
     * field is ready when bindItemHolder needs it.
     */
    private Context context;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder(((EmojiHolder) holder), position);
    }

    public EmojiconAdapter(Emojicon[] emojis, int columnCount) {
        this.emojis = emojis;
        this.columnCount = columnCount;
    }

    public EmojiHolder createItemHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(context).inflate(R.layout.frag_emoji_item, parent, false);
        return new EmojiHolder(view, columnCount);
    }

    public void bindItemHolder(EmojiHolder holder, int position) {
        Emojicon emoji = emojis[position];
        // 每页第21项为删除键
        if((position + 1) % 21 == 0) {
            holder.ejtv_icon.setBackground(context.getResources().getDrawable(R.drawable.jl_close));
        } else {
            holder.ejtv_icon.setText(emoji.getEmoji());
        }
    }

    @Override
    public int getItemCount() {
        return emojis.length;
    }
}
