/*
 * Shows a coin record list where each YibiInfo's type field picks the row layout: 0 a record row,
 * 1 a header, 2 a bottom row. The constructor builds and registers a MultiTypeDelegate with these
 * three layouts, then bindData fills views by the holder's view type. The header shows a balance
 * taken from the first bean's account, and each record row shows its own patAmount and payTime;
 * type 2 rows get no binding here.
 */
package cn.org.dalrifen.solterex.view.adapter;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.YibiInfo;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.TimeHelper;
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT;
import cn.org.dalrifen.solterex.view.adapter.base.MultiTypeDelegate;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class YibiAdapter extends BaseListAdapterKT<YibiInfo> {

    public YibiAdapter(@NotNull List<? extends YibiInfo> beans) {
        super(beans);
        //设置多种类型
        MultiTypeDelegate<YibiInfo> delegate = new MultiTypeDelegate<YibiInfo>() {
            @Override
            public int getItemType(YibiInfo entity, int position) {
                // The bean's type is used directly as the item type, so only the values 0, 1 and 2
                // registered below have a layout.
                return entity.type;
            }
        };
        delegate.registerItemType(0, R.layout.item_yibi);
        delegate.registerItemType(1, R.layout.item_yibi_header);
        delegate.registerItemType(2, R.layout.item_yibi_bottom);

        setMultiTypeDelegate(delegate);
    }

    @Override
    public void bindData(@NotNull BaseListAdapterKT<YibiInfo>.BaseListVH vh, int position, int payload) {
        switch (vh.getItemViewType()) {
            case 1:
                // The balance always comes from getBeans().get(0), not from position, so the
                // header's data must be the list's first element.
                vh.setText(R.id.tv_balance, vh.itemView.getContext().getString(R.string.format_string, StringUtil.getNum(getBeans().get(0).account)));
                break;
            case 0:
                    YibiInfo bean=getBeans().get(position);
                    // Record rows read the bean at the same position, formatting patAmount through
                    // increase_value and payTime through TimeHelper.
                    vh.setText(R.id.tv_money,vh.itemView.getContext().getString(R.string.increase_value, StringUtil.getNum(bean.patAmount)));
                    vh.setText(R.id.tv_time, TimeHelper.formatDefaultDate(bean.payTime));
                    break;
        }
    }
}
