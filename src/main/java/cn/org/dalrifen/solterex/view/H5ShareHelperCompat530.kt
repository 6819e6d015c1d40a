/*
 * Opens the share bottom sheet for a ShareBean and reports results to an OnShareListener. setData
 * may install a custom item builder and extra icon beans before share is called; without a builder
 * a default list is built. A tapped icon is handed to ShareIconClick with a callback that forwards
 * success and custom H5 clicks to shareListener, success carrying the url given at construction.
 * The sheet then dismisses itself.
 */
package cn.org.dalrifen.solterex.view

import androidx.fragment.app.FragmentManager
import cn.org.dalrifen.solterex.component.share.BaseShareCallback
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogFragment
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.component.share.ShareIconClick
import cn.org.dalrifen.solterex.component.share.ShareUIItemBuilder
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.engine.bean.ShareIconBean
import cn.org.dalrifen.solterex.view.activity.BaseActivity

class H5ShareHelperCompat530(val childFragmentManager: FragmentManager,
  val activity: BaseActivity?, val url: String?) {
  var shareListener: OnShareListener? = null

  private var shareItemBuilder: ShareUIItemBuilder? = null

  private var iconBeans: ArrayList<ShareIconBean>? = null

  private fun buildIconList(shareBean: ShareBean?): ArrayList<ShareIconBean> {
    // A builder set through setData wins; otherwise the default list carries a copy item only when
    // getShareType(false) returns 1.
    return when(shareItemBuilder) {
      null -> {
        ShareUIItemBuilder.newBuilder()
          .hasCopyItem(shareBean != null && shareBean.getShareType(false) == 1)
          .build().generateList()
      }
      else -> shareItemBuilder!!.generateList()
    }
  }

  fun setData(shareItemBuilder: ShareUIItemBuilder?, iconBeans: ArrayList<ShareIconBean>?) {
    this.shareItemBuilder = shareItemBuilder
    this.iconBeans = iconBeans
  }

  fun share(shareBean: ShareBean?) {
    // A null bean or a null activity makes share do nothing, so no sheet appears.
    shareBean ?: return

    if (activity != null) {
      val list = buildIconList(shareBean)
      ShareBottomDialogFragment.newInstance(ShareBottomDialogParams(
        list, iconBeans
      )) { it, clickShares ->
        ShareIconClick(activity, shareBean,
          object : BaseShareCallback() {
            override fun onShareSuccess(type: Int): Boolean {
              shareListener?.onShareSuccess(type, url)
              return true
            }

            override fun onClickH5Custom(type: Int) {
              shareListener?.onCustomerClick(type)
            }
          }).clickIcon(clickShares)
        it.dismissAllowingStateLoss()
      }.show(childFragmentManager, "share_dlg")
    }
  }

  interface OnShareListener {
    fun onShareSuccess(shareType: Int, url: String?)

    fun onCustomerClick(type: Int)
  }

}
