/*
 * Binds one search-history row and reports taps on it through the default EventBus. setData stores
 * the bean that onClick later reads, so a click can only be handled after the row has been bound.
 * A tap on the delete icon posts the whole bean, and a tap anywhere else on the row posts just its
 * word. The two cases carry different tag constants.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SearchHistoryBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

public class SearchDefaultNormalVH extends RecyclerView.ViewHolder implements View.OnClickListener {

    public static final String CLICK_TAG_HOISTORY_WORD = "SearchDefaultHeaderVH_click_tag_click_tag_hoistory_word";
    public static final String CLICK_TAG_DELETE_HOSITORY = "SearchDefaultHeaderVH_click_tag_click_tag_delete_hository";

    private ImageView deleteIcon;
    private DSTextView wordView;
    private DSTextView sectionView;
    private SearchHistoryBean historyBean;

    public SearchDefaultNormalVH(View itemView) {
        super(itemView);
        deleteIcon = itemView.findViewById(R.id.img_delete);
        wordView = itemView.findViewById(R.id.tv_word);
        sectionView = itemView.findViewById(R.id.tv_section);
        itemView.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
    }

    /**
     * hasSection shows or hides this row's section label; the caller decides which rows start a
     * section.
     */
    public void setData(SearchHistoryBean searchHistoryEntry, boolean hasSection) {
        historyBean = searchHistoryEntry;
        wordView.setText(historyBean.word);
        sectionView.setVisibility(hasSection ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent clickEvent = new BaseListClickEvent();
        // The row and the delete icon share this listener, so the view id picks the event; any id
        // other than the icon counts as a row tap.
        switch (v.getId()) {
            case R.id.img_delete:
                clickEvent.tag = CLICK_TAG_DELETE_HOSITORY;
                clickEvent.data = historyBean;
                break;
            default:
                clickEvent.tag = CLICK_TAG_HOISTORY_WORD;
                clickEvent.data = historyBean.word;
                break;
        }
        EventBus.getDefault().post(clickEvent);
    }
}
