/*
 * Shows a pay preview bottom sheet when Dart calls "pay" on the "pay" channel, and sends the
 * outcome back through that call's result. The handler parses the JSON string argument into a
 * PayPreviewParam, fills defaults for its nullable fields and opens the sheet on the given
 * activity. Success answers true and failure answers false. A coupon-expired event shows a prompt
 * that either answers false or reopens the same preview.
 */
package cn.org.dalrifen.solterex.flutter.channel

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.flutter.FlutterHelper
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.view.BaseBottomDialogFragment
import cn.org.dalrifen.solterex.view.customview.PayPreviewBottomDialogFragment

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.plugin.common.MethodChannel

class FlutterChannelPay(activity: AppCompatActivity, dartExecutor: DartExecutor) {

    /**
     * Built once when the object is constructed, with a Handler bound to this activity; the same
     * activity hosts both the sheet and the coupon prompt.
     */
    private val channel: MethodChannel =
        FlutterHelper.newFlutterChannel(dartExecutor, "pay", Handler(activity))

    private class Handler(private val activity: AppCompatActivity) : BaseMethodCallHandler() {
        override fun handle(method: String?, args: Any?, result: MethodChannel.Result) {
            when (method) {
                "pay" -> {
                    // An argument that is not a string, is empty, or holds JSON that Gson cannot
                    // parse leaves param null; the parse error is only printed.
                    val param: PayPreviewParam? = (args as? String)?.takeIf { it.isNotEmpty() }
                        ?.let {
                            try {
                                JsonUtil.gson.fromJson(it, PayPreviewParam::class.java)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                    showPayPreview(param, result)
                }
            }
        }

        private fun showPayPreview(param: PayPreviewParam?, result: MethodChannel.Result) {
            // With no param, no sheet is shown and this call returns without answering result.
            if (null == param) {
                return
            }
            // Null fields fall back to fixed values: canUseRedemptionCode to false, liveStatus to
            // 9, from4 to -100 and isLibrary to 0. studioName and masters are passed as they are,
            // possibly null.
            val f: BaseBottomDialogFragment = PayPreviewBottomDialogFragment
                .newInstances(
                    param.payType, param.typeId, param.canUseRedemptionCode ?: false,
                    param.studioName, param.liveStatus ?: 9, param.masters,
                    param.from4 ?: -100, null, param.isLibrary ?: 0
                )
                .setCallback(object : PayPreviewBottomDialogFragment.PayPreviewCallback {
                    override fun onPaySuccess(payType: Int) {
                        result.success(true)
                    }

                    override fun onPayFail(payType: Int) {
                        result.success(false)
                    }

                    // Cancelling the coupon-expired prompt answers false; retrying reopens the
                    // preview with the same param and result, so a later success or fail can still
                    // answer it.
                    override fun couponExpired(type: Int, id: Long) {
                        AlertDialog.Builder(activity, R.style.AlertDialogCustom).setTitle(R.string.prompt)
                            .setMessage(R.string.pay_fail_coupon_expired)
                            .setNegativeButton(R.string.cancel) { dialog, which ->
                                dialog.dismiss()
                                result.success(false)
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                            .setPositiveButton(R.string.pay_again) { dialog, which ->
                                dialog.dismiss()
                                showPayPreview(param, result)
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                            .show()
                    }
                })
            // showAllowingStateLoss commits the fragment transaction even after the activity has
            // saved its state, instead of throwing.
            f.showAllowingStateLoss(activity.supportFragmentManager, "payPreview")
        }
    }
}
