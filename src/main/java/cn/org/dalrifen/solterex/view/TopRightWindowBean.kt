/*
 * Holds a label and a drawable resource id for one menu entry; buildDefaultList returns a new list
 * of the three default entries.
 */
package cn.org.dalrifen.solterex.view

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import cn.org.dalrifen.solterex.R
import ext.getString4

/**
 * Kept by the shrinker so the class and its fields keep their names.
 */
@Keep
class TopRightWindowBean(
    // 名称
    var name: String,
    // 图标
    @DrawableRes var imageIcon: Int
) {
    companion object {
        /**
         * 生成默认数据
         *
         * @return 新的默认数据
         */
        fun buildDefaultList(): ArrayList<TopRightWindowBean> {
            // A new list is built on each call, so callers can change it without affecting later
            // calls.
            val list = ArrayList<TopRightWindowBean>()
            // Entries are added in a fixed order, and that order is the order of the returned
            // list.
            list.add(
                TopRightWindowBean(
                    getString4(R.string.main_create_question),
                    R.drawable.top_right_question
                )
            )
            list.add(
                TopRightWindowBean(
                    getString4(R.string.diagnose_create_diagnose),
                    R.drawable.top_right_diagnose
                )
            )
            list.add(
                TopRightWindowBean(
                    getString4(R.string.diagnose_empty),
                    R.drawable.top_right_empty_diagnose
                )
            )
            return list
        }
    }
}
