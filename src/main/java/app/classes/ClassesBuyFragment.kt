package app.classes

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import app.color.setGone
import app.color.setVisible
import app.databinding.ContentBinding
import app.device.ApiResponse2
import app.dialog2.PayResultHandler
import app.model.WxPayOrder
import api.ApiClient
import app.presenter.ApiCallback
import app.route.IntentExtras
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ksbd.classes.ClassesDetailParams
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBean
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuyBody
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.view.BaseBindingFragment2

/**
 * 购买课程
 */
class ClassesBuyFragment : BaseBindingFragment2<ContentBinding>() {

    companion object {
        fun newInstance(params: ClassesDetailParams?) =
                ClassesBuyFragment().apply {
                    this.arguments = Bundle().apply {
                        with(IntentExtras) { putParcelableToBundle(params) }
                    }
                }
    }

    private var params: ClassesDetailParams? = null
    /**
     * Stays null until the buy info arrives, so a tap on pay before that passes null to the pay
     * handler.
     */
    private var payRequest: WxPayOrder? = null

    override fun getLayoutResId(): Int = R.layout.fragment_classes_buy

    private fun setupClickListeners() = binding.run {
        includedLayout.container.setOnClickListener { requestBuyInfo() }
        text3.setOnClickListener { close() }
        roundText.setOnClickListener { startPayment() }
    }

    private fun bindBuyBean(bean: ClassesBuyBean) = binding.run {
        // The WeChat order is built from the server response, so the order is only as current as
        // the last requestBuyInfo result.
        payRequest = WxPayOrder().apply {
            partnerid = bean.partnerid
            prepayid = bean.prepayid
            packageWrapp = bean.packageStr
            noncestr = bean.nonceStr
            timestamp = bean.timeStamp
            sign = bean.sign
        }

        text4.text = bean.title
        text5.text = bean.endTime
        // A missing price or payment amount is shown as zero rather than left blank.
        text9.text = AppTextUtils.formatPriceWithUnit(bean.price ?: 0)
        text1.text = AppTextUtils.formatPriceWithUnit(bean.payMoney ?: 0)
    }

    /**
     * Also bound to the retry container, so a failed load can be repeated by tapping it.
     */
    private fun requestBuyInfo() = binding.includedLayout.run {
        progressBar.setVisible()
        messageText.setText(R.string.public_load)

        compose(
                ApiClient.getInstance().getContentService().buyClasses(ClassesBuyBody(params?.appId, params?.vn))
        ).subscribe(object : ApiCallback<ApiResponse2<ClassesBuyBean>>(0, this@ClassesBuyFragment) {
            override fun onSuccess(t: ApiResponse2<ClassesBuyBean>) {
                // The loading overlay is hidden only on success; on error it stays up to show the
                // message and accept a retry.
                root.setGone()
                container.setGone()

                bindBuyBean(t.body)
            }

            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                // Code 10001 is treated as a network failure; every other code gets the
                // server-error message.
                if (code == 10001) {
                    showToast("请检查网络")
                    messageText.setText(R.string.public_err_net)
                } else {
                    showToast("服务器正在开小差，请稍后再试...")
                    messageText.setText(R.string.public_err_ser)
                }
                progressBar.setGone()
            }
        })
    }

    private fun startPayment() {
        PayResultHandler.getInstance().setCallback(object : PayResultHandler.PayCallback {
            override fun onPayFailure() {
                ToastUtils.showResToastAt(requireContext(), R.string.buy_fail)
            }

            override fun onPayCancel() {
                // 取消
            }

            override fun onPaySuccess() {
                // 成功
                EventBusHelper.post(ApiEvent(params?.vn))
                close()
            }
        })
        // Without WeChat installed the handler shows the hint itself (R.string.tip_uninstalled_wechat).
        val order = payRequest ?: return
        PayResultHandler.getInstance().startWechatPay(
            order.partnerid, order.prepayid, order.packageWrapp,
            order.noncestr, order.timestamp, order.sign
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the "params" key and casts; any other Parcelable type leaves params null and the
        // request goes out with null ids.
        params = arguments?.let {
            it.getParcelable<Parcelable>("params") as? ClassesDetailParams
        }

        setupClickListeners()
        requestBuyInfo()
    }

    override fun onDestroyView() {
        // Releases the shared pay handler with the view so its callback cannot reach this fragment
        // after teardown.
        PayResultHandler.getInstance().release()
        super.onDestroyView()
    }
}
