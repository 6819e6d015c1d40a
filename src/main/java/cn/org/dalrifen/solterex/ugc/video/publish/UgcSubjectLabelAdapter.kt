/*
 * Shows each UgcVideoSubjectLabel's tagName in a ugc_recycler_item_subject_label row and passes
 * the tapped label to onSelectLabel.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT

class UgcSubjectLabelAdapter(list: List<UgcVideoSubjectLabel>,
                             onSelectLabel: (UgcVideoSubjectLabel) -> Unit)
        : BaseListAdapterKT<UgcVideoSubjectLabel>(list, R.layout.ugc_recycler_item_subject_label){


    init {
        setListener(object: BaseListItemClickListener{
            override fun onItemClickListener(position: Int) {
                // The click handler reads the constructor's list, while bindData reads beans.
                onSelectLabel(list[position])
            }

        })
    }

    override fun bindData(holder: BaseListVH, position: Int, viewType: Int) {

        holder.setText(R.id.tvLabel, beans[position].tagName)
    }
}
