/*
 * Goods row whose image, name and price views are public for the adapter to fill. Row taps are
 * routed through OnNoFastClickListener's onNoFastClick callback, which posts an event tagged
 * "go_to_goods_detail" with the position and the tapped view.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.view.OnNoFastClickListener;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class CreditHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView sdv_good_imgUrl;
    public DSTextView tv_good_name;
    public DSTextView tv_good_priceym;


    public CreditHolder(View itemView) {
        super(itemView);
        sdv_good_imgUrl = (SimpleDraweeView) itemView.findViewById(R.id.sdv_good_imgUrl);
        tv_good_name = (DSTextView) itemView.findViewById(R.id.tv_good_name);
        tv_good_priceym = (DSTextView) itemView.findViewById(R.id.tv_good_priceym);

        itemView.setOnClickListener(new OnNoFastClickListener() {
            @Override
            public void onNoFastClick(View v) {
                // The fields are assigned directly rather than through setters; the position is
                // read at click time, not at bind time.
                BaseListClickEvent<String> event = new BaseListClickEvent<>();
                event.position = getAdapterPosition();
                event.view = v;
                event.tag = "go_to_goods_detail";
                EventBus.getDefault().post(event);
            }
        });
    }
}
