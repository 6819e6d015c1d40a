/*
 * Shows a course purchase dialog: it reads ClassesDetailParams from its arguments, wires the taps,
 * then asks the content service for buy info for the class's appId and vn. A successful reply
 * hides the loading overlay, fills the title, end time and the two price labels, and keeps a
 * PrePayInfoBean in payRequest. A pay tap hands that bean to PayManager's WeChat pay; success
 * posts ClassesBuySuccessEvent and closes the dialog. A tap on the overlay after a failure repeats
 * the request, and PayManager is unregistered when the view goes away.
 */
package app.classes

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.color.setGone
import app.color.setVisible
import app.databinding.ContentBinding
import app.device.ApiResponse2
import api.ApiClient
import app.presenter.ApiCallback
import app.route.IntentExtras
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.PrePayInfoBean
import cn.org.dalrifen.solterex.engine.manager.PayManager
import cn.org.dalrifen.solterex.ksbd.classes.ClassesDetailParams
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBean
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBody
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuySuccessEvent
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.BaseBindingFragment2

/**
 * 购买课程
 */
class ClassesBuyFragment : BaseBindingFragment2<ContentBinding>() {

    companion object {
        /**
         * onViewCreated reads the parcelable back under the "params" key; if nothing usable is
         * found there, params stays null and the buy request sends null appId and vn.
         */
        fun newInstance(params: ClassesDetailParams?) =
                ClassesBuyFragment().apply {
                    this.arguments = Bundle().apply {
                        with(IntentExtras) { putParcelableToBundle(params) }
                    }
                }
    }

    /**
     * Set in onViewCreated and read by both the buy request and the success event.
     */
    private var params: ClassesDetailParams? = null
    /**
     * Stays null until the buy info arrives, so a tap on pay before that sends nothing.
     */
    private var payRequest: PrePayInfoBean? = null

    override fun getLayoutResId(): Int = R.layout.dialog_ksbd_classes_buy

    /**
     * The overlay's root retries the buy request, text3 closes the dialog and roundText starts
     * payment.
     */
    private fun setupClickListeners() = mBinding.run {
        includedLayout.rootView.setOnClickListener { requestBuyInfo() }
        text3.setOnClickListener { dismiss() }
        roundText.setOnClickListener { startPayment() }
    }

    /**
     * Copies the prepay fields into payRequest before any label is set, which is what enables the
     * pay button. A null price or payMoney is shown as 0, so a null payMoney gives
     * formatPriceWithUnit(0).
     */
    private fun bindBuyBean(bean: ClassesBuyBean) = mBinding.run {
        payRequest = PrePayInfoBean().apply {
            partnerid = bean.partnerid
            prepayid = bean.prepayid
            packageWrapp = bean.packageStr
            noncestr = bean.nonceStr
            timestamp = bean.timeStamp
            sign = bean.sign
        }

        text4.text = bean.title
        text5.text = bean.endTime
        text9.text = AppTextUtils.formatPriceWithUnit(bean.price ?: 0)
        text1.text = AppTextUtils.formatPriceWithUnit(bean.payMoney ?: 0)
    }

    /**
     * Runs in the scope of includedLayout, so progress and text1 here are the overlay's views, not
     * the dialog's text1 that bindBuyBean writes the pay amount into.
     */
    private fun requestBuyInfo() = mBinding.includedLayout.run {
        progress.setVisible()
        text1.setText(R.string.public_load)

        // The reply comes back through ApiCallback, which gets this fragment as its second
        // argument.
        bindMainThread(
                ApiClient.getInstance().getContentService().buyClasses(ClassesBuyBody(params?.appId, params?.vn))
        ).subscribe(object : ApiCallback<ApiResponse2<ClassesBuyBean>>(0, this@ClassesBuyFragment) {
            override fun onSuccess(t: ApiResponse2<ClassesBuyBean>) {
                // The overlay is hidden before the body is checked, so a null body leaves the
                // dialog shown with payRequest still null.
                root.setGone()
                rootView.setGone()

                bindBuyBean(t.body ?: return)
            }

            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                // Failure code 10001 gets the network-error toast and label. Every other code gets
                // the server-error text.
                if (code == 10001) {
                    showToast("请检查网络")
                    text1.setText(R.string.public_err_net)
                } else {
                    showToast("服务器正在开小差，请稍后再试...")
                    text1.setText(R.string.public_err_ser)
                }
                // Only the spinner is hidden; the overlay stays, so tapping it calls
                // requestBuyInfo again.
                progress.setGone()
            }
        })
    }

    /**
     * Returns without doing anything while payRequest is null, that is, before a successful buy
     * reply.
     */
    private fun startPayment() {
        // Without WeChat reachable PayManager shows the hint itself (R.string.arouse_wechat_failure).
        PayManager.getInstance().wechatPay(payRequest ?: return, object : PayManager.OnPayListener {
            override fun onPayFailed() {
                ToastUtils.showResToastAt(requireContext(), R.string.buy_fail)
            }

            override fun onPayCancel() {
                // 取消
            }

            override fun onPaySuccess() {
                // 成功
                EventBusHelper.post(ClassesBuySuccessEvent(params?.vn))
                dismiss()
            }

            override fun onPaying() {
                // Only Alipay reports a pending payment; classes are paid through WeChat.
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the arguments in a null-safe way: missing arguments or a parcelable of another
        // type both leave params null.
        params = arguments?.let {
            it.getParcelable<Parcelable>("params") as? ClassesDetailParams
        }

        setupClickListeners()
        // Called after the listeners are set, so the overlay can already retry if this first
        // request fails.
        requestBuyInfo()
    }

    override fun onDestroyView() {
        // Drops PayManager's registration before the view is destroyed, because the listener
        // passed in startPayment refers to this fragment.
        PayManager.getInstance().unregister()
        super.onDestroyView()
    }
}
