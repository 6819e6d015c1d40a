/*
 * Shows a list of payment methods passed in through the fragment arguments and marks the one whose
 * type equals the selected value. A tapped method goes to paymentCallback, and then the dialog
 * dismisses. create builds the instance and its Bundle, and onViewCreated reads the Bundle back.
 * The adapter and the click listener both hold the dialog so they can read selectedMethod and
 * paymentCallback. Tapping emptyText dismisses without a choice.
 */
package app.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseListAdapter
import app.databinding.ListBinding
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.pay.PaymentMethodData
import cn.org.dalrifen.solterex.view.BaseBindingFragment2
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class PaymentMethodDialog : BaseBindingFragment2<ListBinding>(), View.OnClickListener {

    /**
     * Type of the method shown as selected; 1 is used when the argument is missing.
     */
    private var selectedMethod: Int = 1
    /**
     * Held only in this field, not in the arguments; it receives the tapped item just before the
     * dialog dismisses.
     */
    var paymentCallback: ((PaymentMethodData) -> Unit)? = null


    override fun getLayoutResId(): Int = R.layout.list


    class PaymentMethodAdapter(
        private val dialog: PaymentMethodDialog,
        private val methods: List<PaymentMethodData>,
        listener: BaseListAdapter.OnItemClickListener
    ) : BaseListAdapter<PaymentMethodData>(
        methods,
        R.layout.payment_method_item,
        listener
    ) {
        override fun convert(
            viewHolder: BaseListAdapter<PaymentMethodData>.BaseViewHolder,
            index: Int,
            resLayoutId: Int
        ) {
            val method = methods[index]
            val textView = viewHolder.getView<View>(R.id.method) as TextView
            textView.text = method.title
            // Only the row whose type matches selectedMethod is marked selected; every other row
            // has its selected state cleared.
            textView.isSelected = method.type == dialog.selectedMethod
        }
    }

    class PaymentSelectListener(
        private val dialog: PaymentMethodDialog,
        private val methods: List<PaymentMethodData>
    ) : BaseListAdapter.OnItemClickListener {
        override fun onItemClick(position: Int) {
            // The callback runs first and then the dialog closes. With a null callback, a tap only
            // dismisses.
            dialog.paymentCallback?.invoke(methods[position])
            dialog.dismissAllowingStateLoss()
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            // Only emptyText is handled; other views go straight to the tracking call.
            mBinding.emptyText -> dismissAllowingStateLoss()
        }
        // Tracking runs for every click, including the one that dismissed the dialog.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var methods: ArrayList<PaymentMethodData>? = null
        arguments?.let {
            // With no arguments, the selection keeps its default and the list stays null.
            selectedMethod = it.getInt(SELECTED_METHOD_KEY, 1)
            methods = it.getParcelableArrayList(PAYMENT_METHODS_KEY)
        }
        // A missing or empty list shows a toast and closes the dialog. Returning here keeps the
        // code below from using a null list.
        if (methods.isNullOrEmpty()) {
            showToastByRes(R.string.no_more_choice)
            dismissAllowingStateLoss()
            return
        }

        mBinding.emptyText.setOnClickListener(this)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(
            mBinding.recyclerView.context
        )
        // The same list backs both the adapter and the listener, so a click position indexes the
        // row that was shown.
        mBinding.recyclerView.adapter = PaymentMethodAdapter(
            this,
            methods!!, PaymentSelectListener(this, methods!!)
        )
    }

    companion object {
        const val PAYMENT_METHODS_KEY = "paymentMethods"
        const val SELECTED_METHOD_KEY = "selectedPaymentMethod"

        @JvmStatic
        fun create(
            selectedPaymentMethod: Int,
            paymentMethods: ArrayList<PaymentMethodData>,
            callback: (PaymentMethodData) -> Unit
        ): PaymentMethodDialog {
            // Stores the selection and the list in the arguments for onViewCreated to read. The
            // callback is set directly on the instance.
            val dialog = PaymentMethodDialog()
            val bundle = Bundle()
            bundle.putInt(SELECTED_METHOD_KEY, selectedPaymentMethod)
            bundle.putParcelableArrayList(PAYMENT_METHODS_KEY, paymentMethods)
            dialog.arguments = bundle
            dialog.paymentCallback = callback
            return dialog
        }
    }

}
