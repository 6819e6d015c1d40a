package cn.org.dalrifen.solterex.view.adapter

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.home.bean.feed.RecordListBean
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

/**
 * Endless vertical loop over the record list by wrapping positions modulo the list size.
 */
class RecordListLoopAdapter(private val list: ArrayList<RecordListBean>)
    : BaseListAdapterKT<RecordListBean>(list, R.layout.home_item_veritical_slide_child, null) {

    override fun bindData(holder: BaseListVH, actualPosition: Int, position: Int) {
        // Wraps the position, so position 7 with 3 records shows record 1; an empty list has no
        // rows to bind.
        val item = list[position % list.size]
        holder.setText(R.id.tvTitle, item.title)
    }

    /**
     * Returning the maximum Int lets scrolling appear never to end.
     */
    override fun getItemCount(): Int {
        // 为了实现无限循环，需要返回一个较大的值
        val infiniteCount = Int.MAX_VALUE
        return if (list.isEmpty()) 0 else infiniteCount
    }

}
