/*
 * Links a WeChat login to the current user. showWechatLogin starts the WeChat login and hands its
 * result to checkAccount, whose server status either binds at once, asks for confirmation before
 * binding, or offers a dialog that leads to the feedback page. A successful bind reports the
 * nickname through onResult, writes the openid and name onto DSApplication.userInfo and saves that
 * object through the cached ORMLite DAO. onDismiss is the caller's hook for the end of a flow,
 * called on the cancel, failure and unknown-status paths, and anchorView is both the view given to
 * the login helper and where toasts appear.
 */
package cn.org.dalrifen.solterex.utils

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.database2.DatabaseHelper
import app.device.ApiResponse
import app.device.ApiResponse2
import app.model.StatusBean
import app.network.body.BindUserInfo
import app.presenter.ApiCallback
import app.network.body.LoginBody
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity
import com.j256.ormlite.dao.Dao
import api.ApiClient
import wechat.WeChatLoginUtils
import java.sql.SQLException
import app.base.BaseView

@Suppress("unused")
class AccountBinder(
        private val view: BaseView,
        private val anchorView: View? = null,
        private val onDismiss: (() -> Unit)? = null,
        private val onResult: ((nickname: String) -> Unit)? = null,
) {
    /**
     * Single point for telling the caller that the flow ended; with a null callback this does
     * nothing.
     */
    private fun invokeDismiss() {
        onDismiss?.invoke()
    }

    /**
     * Fetched once per instance from the shared DatabaseHelper; used only to save
     * DSApplication.userInfo after a successful bind.
     */
    private val userInfoDao: Dao<UserInfo, Any> = DatabaseHelper.getInstance().getCachedDao(UserInfo::class.java)

    fun showWechatLogin(from: Int) {
        WeChatLoginUtils.login(view, object : ActionViewCallback {
            override fun getView(): View? = anchorView
            override fun onCancel() { invokeDismiss() }
            override fun onAction() { invokeDismiss() }

            // The openid reaches checkAccount as its json argument and the unionid as wechatId, so
            // later steps receive them under those names.
            override fun onResult(nickName: String, openid: String, unionid: String) {
                checkAccount(openid, nickName, unionid, from)
            }
        })
    }

    /**
     * Sends the openid to validatorWechatAndMobile, passes the request through view.bindLifecycle
     * before subscribing, and routes on the returned status.
     */
    private fun checkAccount(json: String, nickname: String, wechatId: String, from: Int) =
            view.bindLifecycle(ApiClient.getInstance().getApiService().validatorWechatAndMobile(LoginBody(1, json, null))).subscribe(object : ApiCallback<ApiResponse2<StatusBean>>(1, view) {
                // The base failure handling runs first, then the message is toasted on anchorView
                // and the flow ends.
                override fun onFailure(errorMessage: String, code: Int) {
                    super.onFailure(errorMessage, code)
                    ToastUtils.showTextOnView(anchorView, errorMessage)
                    invokeDismiss()
                }

                override fun onSuccess(response: ApiResponse2<StatusBean>) {
                    // A missing body and a status of -1 are treated alike as a network error, and
                    // the flow ends.
                    if (response.body == null || response.body!!.status == -1) {
                        ToastUtils.showResTextOnView(anchorView, R.string.text_network_error)
                        invokeDismiss()
                    } else {
                        // Status 0 binds without a prompt (isBind false), 1 and 2 ask first, 3
                        // shows the dialog leading to feedback, and any other value is toasted
                        // with its number.
                        when (response.body!!.status) {
                            0 -> {
                                bindWechat2(false, json, nickname, wechatId, from)
                            }
                            1, 2 -> {
                                showBindConfirm(json, nickname, wechatId, from)
                            }
                            3 -> {
                                // invokeDismiss runs right after show() returns, so the caller is
                                // notified while this dialog is still on screen.
                                showUnbindConfirm()
                                invokeDismiss()
                            }
                            else -> {
                                ToastUtils.showTextOnView(anchorView, "不能识别的状态码：" + response.body!!.status)
                                invokeDismiss()
                            }
                        }
                    }
                }
            })

    private fun showBindConfirm(json: String, nickname: String, wechatId: String, from: Int) {
        // When the view has no host context, the method returns without showing a dialog.
        AlertDialog.Builder(view.hostContext() ?: return, R.style.Theme_YXJ_SimpleDialog)
                .setMessage(R.string.wechat_unbind_confirm)
                .setPositiveButton(R.string.page_bind_now) { d, w ->
                    onBindConfirmClick(json, nickname, wechatId, from, d, w)
                }
                .setNegativeButton(R.string.action_cancel) { d, w ->
                    onCancelBindClick(d, w)
                }
                .show()
    }

    /**
     * Confirming runs the same bind as status 0 but with isBind true, which only changes the first
     * argument given to ApiCallback.
     */
    private fun onBindConfirmClick(json: String, nickname: String, wechatId: String, from: Int, d: DialogInterface, w: Int) {
        d.dismiss()
        bindWechat2(true, json, nickname, wechatId, from)
    }

    /**
     * Cancelling closes the dialog and ends the flow for the caller.
     */
    private fun onCancelBindClick(d: DialogInterface, w: Int) {
        d.dismiss()
        invokeDismiss()
    }

    private fun showUnbindConfirm() {
        AlertDialog.Builder(view.hostContext() ?: return, R.style.Theme_YXJ_SimpleDialog)
                .setMessage(R.string.switch_bind_confirm)
                .setPositiveButton(R.string.action_sure) { d, w -> onUnbindConfirmClick(d, w) }
                .setNegativeButton(R.string.action_cancel) {d, w -> onUnbindCancelClick(d, w) }
                .show()
    }

    /**
     * Only opens FeedBackActivity with the host context; no request is sent.
     */
    private fun onUnbindConfirmClick(d: DialogInterface, w: Int) {
        d.dismiss()
        FeedBackActivity.start(view.hostContext())
    }

    private fun onUnbindCancelClick(d: DialogInterface, w: Int) {
        d.dismiss()
    }

    /**
     * Builds BindUserInfo from the openid, name, id and from; isBind picks ApiCallback's first
     * argument, e.g. true gives 1 and false gives 0.
     */
    private fun bindWechat2(isBind: Boolean, openid: String, wechatName: String, wechatOpenId: String, from: Int) {
        view.bindLifecycle(ApiClient.getInstance().getApiService().bindWechat(BindUserInfo(openid, wechatName, wechatOpenId, from)))
                .subscribe(object : ApiCallback<ApiResponse>(if (isBind) 1 else 0, view) {
                    override fun onFailure(errorMessage: String, code: Int) {
                        super.onFailure(errorMessage, code)
                        ToastUtils.showTextOnView(anchorView, errorMessage)
                        invokeDismiss()
                    }

                    override fun onSuccess(response: ApiResponse) {
                        // The caller hears the name before the in-memory user is changed and
                        // saved.
                        onResult?.invoke(wechatName)
                        DSApplication.userInfo.opened = openid
                        DSApplication.userInfo.wechatName = wechatName
                        // A failed database update is only printed, and the in-memory userInfo
                        // keeps the new values.
                        try {
                            userInfoDao.update(DSApplication.userInfo)
                        } catch (throwable: SQLException) {
                            throwable.printStackTrace()
                        }
                        // The success toast is skipped only when from equals 3.
                        if (from != 3) {
                            ToastUtils.showResTextOnView(anchorView, R.string.wechat_bind_toast)
                        }
                    }
                })
    }
}
