/*
 * Loads three independent things in separate coroutines: the rule info, the exchange list and the
 * two balances. Each writes its own views when its answer arrives, so they may finish in any
 * order. Rule links clicked before the info arrives do nothing, because info is still null and
 * showRule ignores empty text. Exchanging uses the RxJava path instead of a coroutine. On success
 * the row is redrawn, both balances are reloaded, and a balance change event is posted carrying
 * this page's hashCode.
 */
package cn.org.dalrifen.solterex.mine

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityExchangeKimmyBinding
import cn.org.dalrifen.solterex.databinding.KimmyItemExchangeBinding
import cn.org.dalrifen.solterex.mine.task.QueryBalanceBody
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.ApiException
import cn.org.dalrifen.solterex.network.rxjava.CallBackWrapper
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import app.route.Router
import com.alibaba.android.arouter.facade.annotation.Route
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import java.math.BigDecimal

/**
 * 积米兑换：显示易米、积米余额和可兑换条目（ysz-user/signon/goldRiceExchangeList），点未兑换的条目
 * 用其 unlockId 兑换（ysz-user/signon/exchangeGoldRice）；规则和说明来自 exchangeGoldRiceInfo。
 */
@Route(path = "/app/exchangeKimmy")
class ExchangeKimmyActivity : BaseBindingActivity<ActivityExchangeKimmyBinding>(ActivityExchangeKimmyBinding::inflate) {

    /**
     * The adapter's backing list: replaced whole when the list arrives, and read by position when
     * an item is exchanged.
     */
    private val items = mutableListOf<JmExchangeItemData>()
    private val adapter = ExchangeAdapter()
    /**
     * Null until jmExchangeInfo succeeds; the click handlers read it only when clicked.
     */
    private var info: JmExchangeInfoData? = null

    override fun initView() {
        super.initView()
        binding.bttvTitle.setTitle(R.string.title_exchange_kimmy)
        binding.bttvTitle.setOnLeftClickListener { finish() }
        binding.rvExchange.layoutManager = LinearLayoutManager(this)
        binding.rvExchange.adapter = adapter
        binding.rtvRules.setOnClickListener { showRule(info?.activityRuleText) }
        binding.tvAboutJm.setOnClickListener { showRule(info?.exchangeRuleText) }
        binding.vClickYm.setOnClickListener { Router.open(info?.pointsStatementUrl) }
        binding.vClickJm.setOnClickListener { Router.open(info?.goldPointsStatementUrl) }
    }

    override fun initData() {
        super.initData()
        lifecycleScope.launch {
            // A failed request has already shown its toast inside request, so the coroutine just
            // stops and info stays as it was.
            val data = request { ApiManager.getInstance().ktServiceV2.jmExchangeInfo() } ?: return@launch
            info = data
            binding.tvDes.text = data.tips
            // showWindow true opens the activity rules once per load; null or false does not.
            if (data.showWindow == true) {
                showRule(data.activityRuleText)
            }
        }
        lifecycleScope.launch {
            val data = request { ApiManager.getInstance().ktServiceV2.jmExchangeList() } ?: return@launch
            // Clearing first makes a repeated load replace the items instead of appending to them.
            items.clear()
            items.addAll(data.items)
            adapter.notifyDataSetChanged()
        }
        loadBalance()
    }

    private fun loadBalance() {
        lifecycleScope.launch {
            // Both balances use the same queryBalance call with different bodies, and each fails
            // on its own; a failed one leaves its old text in place.
            val yimi = request { ApiManager.getInstance().ktServiceV2.queryBalance(QueryBalanceBody.ofPoints()) }
            if (yimi != null) binding.tvYimiNum.text = plain(yimi.points)
        }
        lifecycleScope.launch {
            val kimmy = request { ApiManager.getInstance().ktServiceV2.queryBalance(QueryBalanceBody.ofGoldPoints()) }
            if (kimmy != null) binding.tvJmNum.text = plain(kimmy.points)
        }
    }

    /**
     * Answers the body of a successful answer; a failed or empty answer or a thrown exception
     * shows its message and answers null.
     */
    private suspend fun <T> request(api: suspend () -> Result<T>?): T? {
        try {
            val result = api()
            if (result != null && result.isSuccess) return result.body
            showToast(result?.msg)
        } catch (e: Exception) {
            // Rethrown so that leaving the page stops the coroutine instead of toasting a
            // cancellation as an error.
            if (e is CancellationException) throw e
            showToast(ApiException.getErrorInfo(e).second)
        }
        return null
    }

    private fun showRule(text: String?) {
        // Null or empty text, for example before the info has loaded, shows no dialog.
        if (text.isNullOrEmpty()) return
        // The rule texts come as HTML, as on the sign-in rule sheet.
        AlertDialog.Builder(this)
            .setMessage(Html.fromHtml(text))
            .setPositiveButton(R.string.i_know, null)
            .show()
    }

    private fun exchange(position: Int) {
        // Read by the position the click handler checked, and kept so onSuccess updates the same
        // object and row.
        val item = items[position]
        autoCompose(ApiManager.getInstance().ktServiceV2.exchangeKimmy(ExchangeKimmyBody(item.unlockId)))
            .subscribe(object : CallBackWrapper<BaseResult>() {
                override fun onBegin(d: Disposable) {
                    showProgressDlg()
                }

                override fun onPreSuccessOrError() {
                    closeProgressDlg()
                }

                override fun onError(msg: String, code: Int) {
                    showToast(msg)
                }

                override fun onSuccess(result: BaseResult) {
                    item.setExchanged()
                    adapter.notifyItemChanged(position)
                    // Both balances are fetched again rather than computed locally from the item's
                    // values.
                    loadBalance()
                    // Other pages showing the balance reload; this page has already done so.
                    EventBus.getDefault().post(UserBalanceChangeEvent(hashCode().toString()))
                }
            })
    }

    /**
     * Writes a double without trailing zeros or an exponent: 12.50 gives "12.5", 100.0 gives
     * "100", and 1.0E7 gives "10000000".
     */
    private fun plain(value: Double): String = BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()

    private inner class ExchangeAdapter : RecyclerView.Adapter<ExchangeAdapter.Holder>() {

        inner class Holder(val itemBinding: KimmyItemExchangeBinding) : RecyclerView.ViewHolder(itemBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(KimmyItemExchangeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            val itemBinding = holder.itemBinding
            itemBinding.tvNum.text = plain(item.goldPoints)
            itemBinding.tvDes.text = getString(R.string.text_jm_takes_points, item.takesPoints)
            val (text, background) = item.getStateUIInfo()
            itemBinding.tvExchange.setText(text)
            itemBinding.tvExchange.setBackgroundResource(background)
            // Only an unlocked item not yet exchanged can be exchanged.
            itemBinding.tvExchange.isEnabled = item.isUnexchange
            itemBinding.tvExchange.setOnClickListener {
                // The position is read when the row is clicked, because the position it was bound
                // at may be out of date. The isUnexchange check runs again, so a row whose item
                // changed after binding does not start an exchange.
                val pos = holder.bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION && items[pos].isUnexchange) exchange(pos)
            }
        }
    }
}
