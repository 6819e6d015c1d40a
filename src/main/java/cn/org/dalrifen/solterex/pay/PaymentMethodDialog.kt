/*
 * Shows a bottom sheet that lists payment methods and marks the one whose type matches the
 * selected method. When a method is tapped, the dialog passes it to callback and then closes.
 * newInstance stores the selection and list in the arguments and sets callback directly.
 * onViewCreated reads them back and builds the list, or shows a toast and closes when the list is
 * missing or empty.
 */
package cn.org.dalrifen.solterex.pay

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.PayFragmentPaymentMethodBinding
import cn.org.dalrifen.solterex.view.BaseBottomSheetDialogFragment
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import android.widget.TextView

/**
 *
 * Description：订单支付方式选择对话框
 */

class PaymentMethodDialog : BaseBottomSheetDialogFragment<PayFragmentPaymentMethodBinding>(), View.OnClickListener {

    /**
     * Defaults to 1 when the arguments carry no selection; compared with each item's type to mark
     * it selected.
     */
    private var selectedMethod: Int = 1
    /**
     * Only set by newInstance or by the caller; it is held in the fragment, not in the arguments.
     */
    var callback: ((PaymentMethodData) -> Unit)? = null;

    override fun onClick(v: View?) {
        when (v) {
            // dismissAllowingStateLoss lets the dialog close even after the host state has been
            // saved.
            binding.tvCancel -> dismissAllowingStateLoss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.pay_fragment_payment_method
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var mPaymentMethods: List<PaymentMethodData>? = null
        arguments?.let {
            selectedMethod = it.getInt(SELECTED_PAYMENT_METHOD_KEY, 1)
            mPaymentMethods = it.getParcelableArrayList(PAYMENT_METHODS)
        }
        // Both a null arguments bundle and an empty list end here, so the adapter is never built
        // without items.
        if (mPaymentMethods.isNullOrEmpty()) {
            showToast(R.string.lack_of_necessary_parameters)
            dismissAllowingStateLoss()
            return
        }
        // The list was assigned inside a lambda, so Kotlin cannot smart-cast it; the check above
        // guarantees it is non-null here.
        val paymentMethods = mPaymentMethods!!
        binding.run {
            tvCancel.setOnClickListener(this@PaymentMethodDialog)
            rvPayments.run {
                layoutManager = LinearLayoutManager(context)
                adapter = object : BaseListAdapterKT<PaymentMethodData>(paymentMethods,R.layout.pay_item_payment_method,object :
                    BaseListAdapterKT.BaseListItemClickListener{
                    override fun onItemClickListener(position: Int) {
                        // The callback runs before the dismissal, and nothing is reported when
                        // callback is null.
                        callback?.invoke(paymentMethods[position])
                        dismissAllowingStateLoss()
                    }

                }) {
                    override fun bindData(
                        holder: BaseListVH,
                        position: Int,
                        viewType: Int
                    ) {
                        val paymentMethodData = paymentMethods[position]
                        (holder.retrieveView(R.id.tvPaymentMethod) as TextView).run {
                            text = paymentMethodData.title
                            // Example: with selectedMethod 2, only items of type 2 appear
                            // selected; tapping an item closes the dialog without changing
                            // selectedMethod.
                            isSelected = paymentMethodData.type == selectedMethod
                        }
                    }

                }
            }
        }
    }

    companion object {
        private const val SELECTED_PAYMENT_METHOD_KEY="selectedPaymentMethod"
        const val PAYMENT_METHODS="paymentMethods"

        @JvmStatic
        fun newInstance(selectedPayMethod: Int, paymentMethods:ArrayList<PaymentMethodData>,callback: (PaymentMethodData) -> Unit): PaymentMethodDialog {
            val paymentMethodDialog = PaymentMethodDialog()
            val bundle = Bundle()
            bundle.putInt(SELECTED_PAYMENT_METHOD_KEY, selectedPayMethod)
            bundle.putParcelableArrayList(PAYMENT_METHODS, paymentMethods)
            paymentMethodDialog.arguments=bundle
            paymentMethodDialog.callback = callback
            return paymentMethodDialog
        }
    }
}
