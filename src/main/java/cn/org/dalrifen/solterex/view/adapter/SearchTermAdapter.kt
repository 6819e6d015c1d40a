/*
 * Shows word-association suggestions, one layout per row, rendering each bean's highlighted
 * keyword through showKeyTv in color99.
 */
package cn.org.dalrifen.solterex.view.adapter

import android.content.Context
import android.widget.TextView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.WordAssociationBean
import cn.org.dalrifen.solterex.expansion.showKeyTv
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class SearchTermAdapter(
    private val context: Context?,
    beans: List<WordAssociationBean>,
    listener: BaseListItemClickListener?
) : BaseListAdapterKT<WordAssociationBean>(beans, R.layout.item_search_term, listener) {
    override fun bindData(holder: BaseListVH, position: Int, type: Int) {
        val data: WordAssociationBean = beans.get(position)
        val hKeyword = data.hKeyword
        val associateTv = holder.retrieveView(R.id.tvAssociate) as TextView
        // With a null context the row returns before any text is set, keeping whatever the
        // recycled view showed.
        if (context == null) return

        // An empty hKeyword is treated like null, falling back to the plain keyword.
        if(!hKeyword.isNullOrEmpty()){
            associateTv.showKeyTv(hKeyword, context.resources.getColor(R.color.color99))
        }else{
            associateTv.text = beans[position].keyword
        }

    }
}
