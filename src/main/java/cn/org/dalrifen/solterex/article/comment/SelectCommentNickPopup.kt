/*
 * Shows a full-width popup with two posting identities, the user's own profile first and the
 * anonymous one second, both built by createBean from DSApplication.userInfo. Tapping a row passes
 * that bean to selectedCallback and dismisses the popup. Only the row equal to selectedBean shows
 * the check icon. The popup does not take focus and closes on touches outside it.
 */
package cn.org.dalrifen.solterex.article.comment

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseListAdapter
import ext.dpToPxInt
import app.color.setVisibleOrGone
import app.databinding.RecyclerLayoutBinding
import image.ImageLoader
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.article.comment.bean.SelectCommentNickBean
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.CommonUtils

class SelectCommentNickPopup(
    context: Context,
    selectedBean: SelectCommentNickBean,
    selectedCallback: (SelectCommentNickBean) -> Unit,
) : PopupWindow() {

    init {
        val binding = RecyclerLayoutBinding.bind(View.inflate(context, R.layout.popup_tag_select, null))
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Built once at construction, so the rows show userInfo as it was when the popup was
        // created.
        val items = buildBeans()
        val listener = object : BaseListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // position indexes the same list the adapter displays.
                selectedCallback(items[position])
                dismiss()
            }
        }
        recyclerView.adapter = object : BaseListAdapter<SelectCommentNickBean>(items, R.layout.item_popup_tag_select, listener) {

            override fun convert(holder: BaseListAdapter<SelectCommentNickBean>.BaseViewHolder, itemViewType: Int, position: Int) {
                val item = items[position]
                ImageLoader.getInstance().load(item.avatar, holder.getView<ImageView>(R.id.avator), R.drawable.ic_comment_tag_avator, R.dimen.comment_nick_avatar_size)
                holder.setText(R.id.tag_name, item.nick)
                val descView = holder.getView<TextView>(R.id.tag_des)
                descView.text = item.hospital
                descView.setTextColor(item.getHospitalColor())
                // Compared with ==, so the check depends on SelectCommentNickBean's equals.
                holder.getView<View>(R.id.tag_selected_icon).setVisibleOrGone(selectedBean == item)
            }
        }
        contentView = binding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Fixed height rather than wrapping the content.
        height = popupHeight
        // Not focusable, so the window underneath keeps input focus.
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(CommonUtils.getResources().getColor(R.color.no_color)))
        setOnDismissListener { }
    }

    private fun buildBeans(): List<SelectCommentNickBean> {
        val list = ArrayList<SelectCommentNickBean>()
        list.add(createBean(2))
        list.add(createBean(1))
        return list
    }

    companion object {
        /**
         * Computed once, when the companion object is first used.
         */
        val popupHeight: Int = dpToPxInt(88)

        // type 2 uses the user's own profile, any other type the anonymous one
        fun createBean(type: Int): SelectCommentNickBean {
            // userInfo is read at each call; both types share the same description string.
            val userInfo: UserInfo = DSApplication.userInfo
            if (type == 2) {
                return SelectCommentNickBean(userInfo.headUrl, userInfo.nickName, AppTextUtils.getStringById(R.string.comment_nick_desc), type)
            }
            return SelectCommentNickBean(userInfo.anonymousCommentHeadUrl, userInfo.anonymousNickName, AppTextUtils.getStringById(R.string.comment_nick_desc), type)
        }
    }
}
