/*
 * Binds the header row of a search screen: a flow of tappable hot-word chips, a loading layout and
 * a retry tip. Clicks reach subscribers through the default EventBus as BaseListClickEvent
 * objects. setData puts the header into either the chip state or the error state, and it hides the
 * loading layout on every call. Tapping the error tip switches back to the loading state and posts
 * a retry event, so the next setData call ends the loading state again. Subscribers tell the two
 * events apart by the tag constants.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.FlowLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

public class SearchDefaultHeaderVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Tag of the event posted when a chip is tapped; the event's data is the full word.
     */
    public static final String CLICK_TAG_HOT_WORD = "SearchDefaultHeaderVH_CLICK_tag_hot_word";
    public static final String CLICK_TAG_RETRY = "SearchDefaultHeaderVH_CLICK_tag_retry";

    private FlowLayout flowLayout;

    private RelativeLayout loadingLayout;

    private DSTextView errorTips;

    public SearchDefaultHeaderVH(View itemView) {
        super(itemView);
        flowLayout = itemView.findViewById(R.id.flow_layout);
        errorTips = itemView.findViewById(R.id.tv_search_error_tips);
        loadingLayout = itemView.findViewById(R.id.rl_search_loading);
        // Only the error tip uses this holder's onClick; each chip gets its own listener in
        // setData.
        errorTips.setOnClickListener(this);
    }

    /**
     * An empty list is treated as a network failure and shows the retry tip. The FlowLayout is
     * cleared before chips are added, so binding again replaces the words. A null list
     * throws.
     */
    public void setData(List<String> data) {
        loadingLayout.setVisibility(View.GONE);
        if (data.size() > 0) {
            errorTips.setVisibility(View.GONE);
            flowLayout.setVisibility(View.VISIBLE);
            flowLayout.removeAllViews();
            for (final String word : data) {
                // Inflating with flowLayout as parent but attachToRoot false gives the chip
                // FlowLayout's layout params, while addView below does the attaching.
                DSTextView dsTextView = (DSTextView) LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_search_default_header_word, flowLayout, false);
                // Words longer than 10 characters are cut to 8 plus an ellipsis. A 12-character
                // word shows as its first 8 characters and "...", 11 in all, while a 10-character
                // word is shown whole.
                dsTextView.setText(word.length() > 10 ? word.substring(0, 8) + "..." : word);
                dsTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BaseListClickEvent clickEvent = new BaseListClickEvent();
                        clickEvent.tag = CLICK_TAG_HOT_WORD;
                        // The listener captures the untruncated word, so the event carries the
                        // full text even when the chip shows a shortened one.
                        clickEvent.data = word;
                        EventBus.getDefault().post(clickEvent);
                    }
                });
                flowLayout.addView(dsTextView);
            }

        } else {
            errorTips.setVisibility(View.VISIBLE);
            errorTips.setText(R.string.net_error_view_tips);
            flowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Hiding both the tip and the chips before showing the loading layout leaves only the
        // spinner visible until setData settles the header again.
        errorTips.setVisibility(View.GONE);
        flowLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        clickEvent.tag = CLICK_TAG_RETRY;
        EventBus.getDefault().post(clickEvent);
    }
}
