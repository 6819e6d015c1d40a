/*
 * Binds a saved course row and reports taps through EventBus; the protected constructor and
 * subText let a subclass point the second line at another view and fill it with other text, while
 * binding and the tap event stay shared.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SaveVideoListItemBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

/**
 * A course row of the saved class room page (item_save_class_page_normal): cover, title and lecturer.
 * A tap posts the category given to bindData as tag, with the adapter position (the page shifts
 * it past its banner row).
 */
public class SaveClassRoomNormalVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    private SimpleDraweeView coverView;
    private DSTextView titleView;
    private DSTextView subView;
    /**
     * Set on every bind, so a tap posts the category of the list the row currently shows.
     */
    private String category;

    public SaveClassRoomNormalVH(View itemView) {
        // The course row's second line is the lecturer view tv_pro_name.
        this(itemView, R.id.tv_pro_name);
    }

    /** subViewId: the layout's view for the row's second line. */
    protected SaveClassRoomNormalVH(View itemView, int subViewId) {
        super(itemView);
        coverView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_cover);
        titleView = (DSTextView) itemView.findViewById(R.id.tv_title);
        subView = (DSTextView) itemView.findViewById(subViewId);
        // The whole row is the tap target; the listener is set once here, not on every bind.
        itemView.setOnClickListener(this);
    }

    /** The row's second line: the lecturer. */
    protected String subText(SaveVideoListItemBean bean) {
        return bean.proName;
    }

    public void bindData(SaveVideoListItemBean bean, String category) {
        this.category = category;
        coverView.setImageURI(bean.coverpicUrl);
        titleView.setText(bean.title);
        // Goes through the overridable subText so a subclass changes only this text, not the
        // binding.
        subView.setText(subText(bean));
    }

    @Override
    public void onClick(View v) {
        BaseListClickEvent event = new BaseListClickEvent();
        event.tag = category;
        // getAdapterPosition returns NO_POSITION (-1) while the adapter is updating; the value is
        // posted as is.
        event.position = getAdapterPosition();
        event.view = v;
        EventBus.getDefault().post(event);
    }
}
