/*
 * Shows a fixed list of identity types. When one is tapped, it saves that type as the user's
 * "type" property on the server and in the locally cached user record. The host context takes part
 * only if it implements IdentityCallback: it decides whether Skip is shown, can stop a tapped type
 * from being submitted, and is told once the save succeeds. setupList builds the adapter over
 * identityItems while that list is still empty, and populateItems then fills the same list and
 * notifies the adapter.
 */
package cn.org.dalrifen.solterex.view.fragment

import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.databinding.FragmentSelectIdentityBinding

import api.ApiClient

import app.database2.DatabaseHelper

import app.device.ApiResponse

import app.network.body.UserProperty

import app.adapter2.BaseListAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager

import app.presenter.FragmentApiObserver

import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.view.BaseBindingFragment

import app.decoration2.LinearSpacingDecoration

class SelectIdentityFragment : BaseBindingFragment<FragmentSelectIdentityBinding>(FragmentSelectIdentityBinding::inflate) {
    /**
     * Set only when the attaching context implements IdentityCallback; otherwise it stays null and
     * every tap is submitted.
     */
    private var callback: IdentityCallback? = null
    private var identityItems: MutableList<IdentityItem> = mutableListOf()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is IdentityCallback) {
            callback = context
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        populateItems()
    }

    private fun setupList() {
        // Skip (the layout's tv1) is shown when there is no callback or the callback allows skipping.
        requireBinding().tv1.visibility = if (callback == null || callback!!.isSkippable()) View.VISIBLE else View.GONE
        val recyclerView = requireBinding().rvIdentity
        recyclerView.layoutManager = LinearLayoutManager(context)
        requireBinding().rvIdentity.adapter = object : BaseListAdapter<IdentityItem>(
            identityItems,
            R.layout.item_type,
            { position: Int -> onTypeClick(identityItems[position].type) }
        ) {
            override fun convert(
                holder: BaseListAdapter<IdentityItem>.BaseViewHolder,
                itemViewType: Int,
                position: Int
            ) {
                val item = identityItems[position]
                holder.getView<ImageView>(R.id.iv_item_selector_type_icon).setImageResource(item.iconRes)
                holder.setText(R.id.tv_item_selector_type_desc, item.description)
            }
        }
        recyclerView.addItemDecoration(LinearSpacingDecoration(5, context))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun populateItems() {
        // Display order differs from the type values: the third row, for example, submits
        // IDENTITY_TYPE_7, which is 7.
        identityItems.add(IdentityItem(IDENTITY_TYPE_1, R.mipmap.icon_student  ,getString(R.string.identity_type_1)))
        identityItems.add(IdentityItem(IDENTITY_TYPE_5, R.mipmap.icon_primary,getString(R.string.identity_type_5)))
        identityItems.add(IdentityItem(IDENTITY_TYPE_7, R.mipmap.icon_clinic   ,getString(R.string.identity_type_7)))
        identityItems.add(IdentityItem(IDENTITY_TYPE_3, R.mipmap.icon_lower   ,getString(R.string.identity_type_3)))
        identityItems.add(IdentityItem(IDENTITY_TYPE_2, R.mipmap.icon_intern,getString(R.string.identity_type_2)))
        identityItems.add(IdentityItem(IDENTITY_TYPE_4, R.mipmap.icon_within     ,getString(R.string.identity_type_4)))
        identityItems.add(IdentityItem(IDENTITY_TYPE_6, R.mipmap.icon_middle,getString(R.string.identity_type_6)))
        // Needed because the items are added after the adapter was attached over the same list.
        requireBinding().rvIdentity.adapter?.notifyDataSetChanged()
    }

    fun onTypeClick(type: Int) {
        // A tap is submitted only when there is no callback or isTypeSelectable returns false;
        // when it returns true, nothing happens here.
        if (callback == null || !callback!!.isTypeSelectable(type)) {
            submitIdentityType(type)
        }
    }

    fun submitIdentityType(
        type: Int,
        flag: Boolean = false
    ) {
        // The type is sent as a string, for example "7" for IDENTITY_TYPE_7.
        ApiClient.getInstance().getApiService().saveUserInfo(
            UserProperty("type", type.toString())
        ).map {
            // store the new type in the local user record before reporting success
            val userDao = DatabaseHelper.getInstance().getCachedDao<UserInfo, Any>(UserInfo::class.java)
            // With flag true, authFlag is reset to 0 before the type is stored; onTypeClick always
            // passes the default false.
            if (flag)
                DSApplication.userInfo.authFlag = 0
            DSApplication.userInfo.type = type
            userDao.update(DSApplication.userInfo)
            // The response passes through unchanged, so the observer still receives the server's
            // ApiResponse.
            it
        }.compose(RxSchedulersHelper.ioMainThread())
            .compose(bindToLifecycle()).subscribe(object : FragmentApiObserver<ApiResponse>(this@SelectIdentityFragment) {
                override fun onSuccess(response: ApiResponse) {
                    // Runs only after both the server call and the local update have finished
                    // without error.
                    callback?.onTypeChanged(type)
                }
            })
    }

    interface IdentityCallback {
        /**
         * Returning true for a type stops onTypeClick from submitting it.
         */
        fun isTypeSelectable(clickIndex: Int): Boolean
        fun onTypeChanged(clickIndex: Int)
        fun isSkippable(): Boolean
    }

    inner class IdentityItem(val type: Int, @DrawableRes val iconRes: Int, val description: String)

    companion object {
        /**
         * Each value is what gets saved as the user's type, independent of where its row appears
         * in the list.
         */
        const val IDENTITY_TYPE_1 = 1
        const val IDENTITY_TYPE_5 = 5
        const val IDENTITY_TYPE_7 = 7
        const val IDENTITY_TYPE_3 = 3
        const val IDENTITY_TYPE_2 = 2
        const val IDENTITY_TYPE_4 = 4
        const val IDENTITY_TYPE_6 = 6
        const val IDENTITY_TYPE_9 = 9
    }
}
