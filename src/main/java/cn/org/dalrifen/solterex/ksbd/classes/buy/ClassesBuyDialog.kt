/*
 * Shows a bottom sheet for buying a course and pays for it through WeChat. When the view is
 * created, it reads the course params from the arguments, wires the click handlers and requests
 * the order details. A loading overlay (includedLayout) covers the sheet until that request
 * succeeds. The reply fills prePayInfo and the price texts, and the pay button then hands
 * prePayInfo to PayManager. A successful payment posts a purchase event and closes the sheet.
 */
package cn.org.dalrifen.solterex.ksbd.classes.buy

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import cn.org.dalrifen.solterex.R
import app.databinding.ContentBinding
import cn.org.dalrifen.solterex.engine.bean.PrePayInfoBean
import cn.org.dalrifen.solterex.engine.manager.PayManager
import cn.org.dalrifen.solterex.expansion.setGone
import cn.org.dalrifen.solterex.expansion.setVisibility
import cn.org.dalrifen.solterex.ksbd.classes.ClassesDetailParams
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouteParam
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.StringUtil
import cn.org.dalrifen.solterex.utils.ToastHelper
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment

class ClassesBuyDialog : BaseBottomSheetDialogFragment<ContentBinding>() {

    companion object {
        /**
         * Stores params in the arguments bundle through RouteParam.putObj. onViewCreated reads
         * them back under the key "params", so both sides must use the same key.
         */
        fun newInstance(params: ClassesDetailParams?): ClassesBuyDialog {
            val dialog = ClassesBuyDialog()
            val bundle = Bundle()
            with(RouteParam) { bundle.putObj(params) }
            dialog.arguments = bundle
            return dialog
        }
    }

    private var params: ClassesDetailParams? = null
    /**
     * Stays null until a buy-info request succeeds. startWechatPay passes whatever value is here
     * at the time of the tap.
     */
    private var prePayInfo: PrePayInfoBean? = null

    /**
     * Copies the server's prepay fields into a PrePayInfoBean for a later WeChat payment, then
     * fills the title, end time and both amounts. A missing price or payMoney is shown as
     * showMoney(0).
     */
    private fun bindBuyInfo(bean: ClassesBuyBean) {
        prePayInfo = PrePayInfoBean().apply {
            partnerid = bean.partnerid
            prepayid = bean.prepayid
            packageWrapp = bean.packageStr
            noncestr = bean.nonceStr
            timestamp = bean.timeStamp
            sign = bean.sign
        }

        binding.apply {
            text4.text = bean.title
            text5.text = bean.endTime
            text9.text = StringUtil.showMoney(bean.price ?: 0)
            text1.text = StringUtil.showMoney(bean.payMoney ?: 0)
        }
    }

    private fun bindListeners() {
        binding.includedLayout.apply {
            // Tapping the overlay after an error sends the request again.
            rootView.setOnClickListener { loadBuyInfo() }
        }
        binding.apply {
            text3.setOnClickListener { dismiss() }
            roundText.setOnClickListener { startWechatPay() }
        }
    }

    private fun loadBuyInfo() {
        binding.includedLayout.apply {
            // Shows the progress indicator and the loading text before the request starts, and
            // again on every retry.
            progress.setVisibility()
            text1.setText(R.string.load_loading)

            autoCompose(ApiManager.getInstance().ktServiceV2.buyClasses(ClassesBuyBody(params?.appId, params?.vn)))
                    .subscribe(object : FlagCallbackWrapper<Result<ClassesBuyBean>>(0, this@ClassesBuyDialog) {
                        override fun onSuccess(t: Result<ClassesBuyBean>) {
                            // Hides the overlay so the order details beneath it become visible.
                            root.setGone()
                            rootView.setGone()
                            bindBuyInfo(t.body)
                        }

                        override fun onError(msg: String, code: Int) {
                            super.onError(msg, code)
                            // Code 10001 is treated as a network failure and any other code as a
                            // server error. In both cases the overlay stays visible with a
                            // message, so a tap retries the request.
                            if (code == 10001) {
                                showToast("请检查网络")
                                text1.setText(R.string.net_error_view_tips)
                            } else {
                                showToast("服务器正在开小差，请稍后再试...")
                                text1.setText(R.string.server_error_view_tips)
                            }
                            progress.setGone()
                        }
                    })
        }
    }

    private fun startWechatPay() {
        PayManager.getInstance().wechatPay(prePayInfo, object : PayManager.OnPayListener{
            override fun onPaySuccess() {
                // Posts a ClassesBuySuccessEvent carrying the course's vn, then closes the sheet.
                EventUitl.post(ClassesBuySuccessEvent(params?.vn))
                dismiss()
            }

            override fun onPayCancel() {
                ToastHelper.show(requireContext(), R.string.pay_cancel)
            }

            override fun onPaying() {
            }

            override fun onPayFailed() {
                ToastHelper.show(requireContext(), R.string.pay_failure)
            }
        })
    }

    override fun onDestroyView() {
        // Unregisters from PayManager before the base class tears down the view.
        PayManager.getInstance().unregister()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int = R.layout.dialog_ksbd_classes_buy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Params must be read before loadBuyInfo, which builds ClassesBuyBody from params.appId
        // and params.vn. If params is null, both fields are sent as null.
        params = arguments?.getParcelable<Parcelable>("params") as? ClassesDetailParams
        bindListeners()
        loadBuyInfo()
    }
}
