/*
 * List adapter that shows each subject label's tagName in a single text view and reports the
 * tapped label through the onSelectLabel callback.
 */
package cn.org.dalrifen.solterex.ugc.video.publish

import app.adapter2.BaseListAdapter

import cn.org.dalrifen.solterex.R

class SubjectLabelAdapter(
        list: List<UgcVideoSubjectLabel>,
        onSelectLabel: (UgcVideoSubjectLabel) -> Unit
) : BaseListAdapter<UgcVideoSubjectLabel>(list, R.layout.item_ugc_video_subject_label_layout) {

    init {
        setItemClickListener(object : OnItemClickListener {
            override fun onItemClick(index: Int) {
                // The callback receives the element of the list passed at construction, at the
                // clicked index.
                onSelectLabel.invoke(list[index])
            }
        })
    }

    override fun convert(holder: BaseViewHolder, position: Int, viewType: Int) {
        holder.setText(R.id.subject_tv, data[position].tagName)
    }
}
