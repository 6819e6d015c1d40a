/*
 * Runs a WeChat binding flow for the current user. bindWx starts WeChat authorization through
 * UmengHelper. checkWeChatStatus then asks the server about the returned openid. The status it
 * gets back leads to one of four outcomes: a direct bind, a confirmation dialog before rebinding,
 * a dialog that ends the flow, or an error toast. bindWeChat sends the bind request, and on
 * success writes the openid and nickname into DSApplication.userInfo and persists it. Error,
 * cancel and non-binding branches end with doneCallback, and toasts are anchored to anchor when
 * one is given.
 */
package cn.org.dalrifen.solterex.utils

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.CheckPhoneAndWeixinInfo
import cn.org.dalrifen.solterex.engine.bean.UserInfo
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper
import cn.org.dalrifen.solterex.engine.view.IBaseView
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.BindWxBody
import cn.org.dalrifen.solterex.network.body.CheckPhoneAndWeixinBody
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.third.UmengHelper
import cn.org.dalrifen.solterex.view.activity.FeedBackActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.sql.SQLException

class BindWx(
    private val view: IBaseView,
    val anchor: View? = null,
    private val doneCallback: (() -> Unit)? = null,
    val wechatNameCallback: ((wechatName: String) -> Unit)? = null,
) {
    /**
     * UserInfo DAO fetched once per instance; bindWeChat uses it to persist the in-memory
     * DSApplication.userInfo after a successful bind.
     */
    private var userInfoDao = DBhelper.getHelper().getDao(UserInfo::class.java)

    /**
     * Does nothing when no doneCallback was passed; reached from the error, cancel and non-binding
     * branches, but not from a successful bind.
     */
    private fun invokeDoneCallback() {
        doneCallback?.invoke()
    }

    /**
     * 绑定微信
     */
    private fun bindWeChat(
        isRebind: Boolean,
        openid: String,
        wechatName: String,
        unionid: String,
        fr: Int,
    ) {
        // isRebind only changes the flag handed to FlagCallbackWrapper: 1 when reached from the
        // confirmation dialog, 0 for a direct bind; openid, nickname, unionid and fr go into the
        // body unchanged.
        view.autoCompose(
            ApiManager.getInstance().service.bindWechat(
                BindWxBody(openid, wechatName, unionid, fr)
            )
        ).subscribe(
            object :
                FlagCallbackWrapper<BaseResult>(if (isRebind) 1 else 0, view) {
                override fun onError(msg: String, code: Int) {
                    super.onError(msg, code)
                    ToastHelper.toastOrSnackBar(anchor, msg)
                    invokeDoneCallback()
                }

                // On success the nickname callback fires first, then the in-memory record gets the
                // openid in its opened field and the nickname, then the DAO update runs; an
                // SQLException is only printed, so memory and database can then differ.
                override fun onSuccess(t: BaseResult) {
                    wechatNameCallback?.invoke(wechatName)
                    DSApplication.userInfo.let {
                        it.opened = openid
                        it.wechatName = wechatName
                    }
                    try {
                        userInfoDao.update(DSApplication.userInfo)
                    } catch (e: SQLException) {
                        e.printStackTrace()
                    }
                    // fr equal to 3 suppresses the success toast, e.g. fr 1 shows it while fr 3
                    // stays silent.
                    if (fr != 3) {
                        ToastHelper.toastOrSnackBar(anchor, R.string.bind_success)
                    }

                }
            })
    }

    /**
     * 校验微信状态
     */
    private fun checkWeChatStatus(
        openid: String,
        wechatName: String,
        unionid: String,
        fr: Int,
    ) {
        // The check request carries 1, the openid from authorization and null; requests are tied
        // to view through autoCompose.
        view.autoCompose(
            ApiManager.getInstance().service.checkPhoneAndWeixin(
                CheckPhoneAndWeixinBody(1, openid, null)
            )
        ).subscribe(object :
            FlagCallbackWrapper<Result<CheckPhoneAndWeixinInfo>>(1, view) {
            override fun onError(msg: String, code: Int) {
                super.onError(msg, code)
                ToastHelper.toastOrSnackBar(anchor, msg)
                invokeDoneCallback()
            }

            override fun onSuccess(t: Result<CheckPhoneAndWeixinInfo>) {
                val body = t.body
                // A missing body and a status of -1 both end in the empty-data toast and
                // doneCallback.
                if (body != null && body.status != -1) {
                    // Status 0 binds at once with isRebind false; 1 and 2 wait for the user's
                    // confirmation; 3 shows a dialog offering the feedback screen; any other value
                    // is toasted with its number, e.g. 7 appears at the end of the message.
                    when (body.status) {
                        0 -> {
                            bindWeChat(
                                false,
                                openid = openid,
                                wechatName = wechatName,
                                unionid,
                                fr
                            )
                        }
                        1, 2 -> {
                            showUnbindConfirmDialog(
                                openid = openid,
                                wechatName = wechatName,
                                unionid,
                                fr
                            )
                        }
                        3 -> {
                            showPhoneRegisteredDialog()
                            // Invoked right after the dialog is shown, not when it is dismissed,
                            // so the caller is released while the dialog is still open.
                            invokeDoneCallback()
                        }
                        else -> {
                            ToastHelper.toastOrSnackBar(anchor, "不能识别的状态码：${body.status}")
                            invokeDoneCallback()
                        }
                    }
                } else {
                    ToastHelper.toastOrSnackBar(anchor, R.string.error_response_data_is_empty)
                    invokeDoneCallback()
                }

            }

        })
    }


    private fun showUnbindConfirmDialog(
        openid: String,
        wechatName: String,
        unionid: String,
        fr: Int,
    ) {
        // Confirm dismisses and rebinds with isRebind true, keeping the original openid, nickname,
        // unionid and fr; cancel only ends the flow through doneCallback.
        AlertDialog.Builder(view.getMyContext(), R.style.AlertDialogCustom_Destructive)
            .setMessage(R.string.weixin_registed_bind_can_logout_it)
            .setPositiveButton(
                R.string.confirm,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    bindWeChat(
                        isRebind = true,
                        openid = openid,
                        wechatName = wechatName,
                        unionid = unionid,
                        fr = fr
                    )
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
            .setNegativeButton(
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    invokeDoneCallback()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
            .show()
    }

    /**
     * Its buttons never touch doneCallback, because checkWeChatStatus already invoked it when this
     * dialog was shown.
     */
    private fun showPhoneRegisteredDialog() {
        AlertDialog.Builder(view.getMyContext(), R.style.AlertDialogCustom_Destructive)
            .setMessage(R.string.weixin_has_buy_phone_registed_unable_to_bind_contacts_us)
            .setPositiveButton(
                R.string.contact_us,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    FeedBackActivity.start(view.getMyContext())
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
            .setNegativeButton(
                R.string.cancel,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                })
            .show()
    }

    /**
     * @param fr : 绑定来源，为 3 时绑定成功后不提示
     */
    fun bindWx(fr: Int) {
        // fr is carried unchanged through the status check into the bind request; authorization
        // success passes nickname, openid and unionid on, while error and cancel only end the
        // flow.
        UmengHelper.wxAuth(view, object : IWxAuth {
            override fun getView(): View? = anchor

            override fun onSuccess(nickName: String, openid: String, unionid: String) {
                checkWeChatStatus(
                    openid = openid,
                    wechatName = nickName,
                    unionid,
                    fr = fr
                )
            }

            override fun onError() {
                invokeDoneCallback()
            }

            override fun onCancel() {
                invokeDoneCallback()
            }
        })
    }
}
