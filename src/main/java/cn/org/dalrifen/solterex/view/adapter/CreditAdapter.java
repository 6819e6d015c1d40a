/*
 * Shows goods in a RecyclerView with one row layout. Each row shows the good's cover image fetched
 * at a fixed compressed size, its name, and its price with a unit suffix. The create and bind
 * overrides pass straight to public helper methods that hold the work.
 */
package cn.org.dalrifen.solterex.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.GoodBean;
import cn.org.dalrifen.solterex.engine.holder.CreditHolder;
import cn.org.dalrifen.solterex.utils.FrescoUtils;

import java.util.List;

public class CreditAdapter extends RecyclerView.Adapter{
    private List<GoodBean> goods;


    public CreditAdapter(List<GoodBean> goods) {
        this.goods = goods;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((CreditHolder) holder, position);
    }

    public CreditHolder createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.act_credit_listview_good_item, parent, false);
        return new CreditHolder(view);
    }

    public void bindItemHolder(CreditHolder viewHolder, int position) {
        GoodBean goodBean = goods.get(position);
        // The cover is requested at 332 by 202, whatever size the row is drawn at.
        FrescoUtils.showImageWithCompress(viewHolder.sdv_good_imgUrl, goodBean.getCoverPic(), 332, 202);
        viewHolder.tv_good_name.setText(goodBean.getName());
        // The price is shown as returned, followed by a fixed unit suffix.
        viewHolder.tv_good_priceym.setText(goodBean.getPriceym() + "医米");
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
