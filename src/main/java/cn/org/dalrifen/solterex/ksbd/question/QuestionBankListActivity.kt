/*
 * Shows one level of a question bank as a list, with an optional stats row at the top. The screen
 * takes its query parameters from a JSON route extra or a parcelable extra. If a parent screen
 * handed over a bank item through a binder bundle, its children are shown without a network call;
 * otherwise they are loaded from the API. Rows and the divider filter share the same items list.
 * Tapping a bank item can show an auth dialog, a purchase dialog, open a route, or open this
 * screen again for that item's children. An EventBus subscription, kept between onCreate and
 * onDestroy, unlocks ended items when a matching class event arrives.
 */
package cn.org.dalrifen.solterex.ksbd.question

import app.adapter2.BaseListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.databinding.ActivityQuestionBankListBinding
import app.databinding.ImageTextBinding3
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.decoration2.ItemFilter
import app.decoration2.LinearDividerDecoration
import cn.org.dalrifen.solterex.course.detail.evaluate.ExperienceDialog
import event.ClassesEvent
import ext.dpToPxInt
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.ApiResponse2
import app.route.IntentExtras
import app.route.RouteHelper
import app.route.Router

@Route(path = "/app/ksbdQuestionList")
class QuestionBankListActivity :
    BaseBindingActivity<ActivityQuestionBankListBinding>(ActivityQuestionBankListBinding::inflate),
    BaseListAdapter.OnItemClickListener {

    /**
     * Route opened after a purchase choice. It is set by applyQuestionData and cleared by
     * onVnChanged.
     */
    private var routerUrl: String? = null
    private var params: KsbdQuestionListParam? = null
    /**
     * Purchase options for the dialog. When this is null or empty, startPurchase shows a toast
     * instead.
     */
    private var vnList: List<KsbdContainQuestionClassItemData>? = null
    private val items = ArrayList<QuestionMarker>()
    val adapter: QuestionAdapter by lazy { QuestionAdapter(items, this) }

    /**
     * Checks run in order (auth, then buy, then end), so an item needing both auth and purchase
     * gets the auth dialog. Non-bank rows such as the stats row ignore taps.
     */
    override fun onItemClick(position: Int) {
        val item = items[position]
        if (item is QuestionBankBean) {
            if (item.isNeedAuth()) {
                ExperienceDialog(this).showDialog()
            } else if (item.isNeedBuy()) {
                startPurchase()
            } else if (item.isEnd == true) {
                Router.openRoute(item.routerUrl)
            } else {
                // Passes this screen's params, options and route along, so the child screen can
                // show the item's children directly.
                Launcher.launch(this, item, params, vnList, routerUrl)
                QuestionMessenger.instance.showMessage(item.name)
            }
        }
    }

    override fun initView() {
        val routeExtra = RouteHelper.getRouteExtra(intent)
        // The JSON route extra takes precedence. A blank extra or a parse failure falls back to
        // the parcelable under "params".
        var param: Parcelable? = if (routeExtra != null && routeExtra.length != 0) {
            try {
                JsonUtils.getGson().fromJson(routeExtra, KsbdQuestionListParam::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }

        if (param == null) {
            param = intent.getParcelableExtra<Parcelable>("params") as? KsbdQuestionListParam
        }

        this.params = param as KsbdQuestionListParam?
        val bundle = intent.getBundleExtra("questionBankData")
        // Any binder other than QuestionBankBinder yields null data, which leads to a network load
        // below.
        val binder = bundle?.getBinder("questionBankData")
        val binder2 = binder as? QuestionBankBinder
        val questionBankBean = binder2?.data
        val titleView = binding.layoutTitleBar
        // The bank item's name wins over the name in params.
        titleView.setTitle(questionBankBean?.name ?: params?.name)
        titleView.setOnLeftClickListener { finish() }

        val recyclerView = binding.rvList
        setSuccessViewWithParent(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            LinearDividerDecoration.Builder(recyclerView.context)
                .setColorRes(2131100693)
                .setDividerSize(dpToPxInt(16))
                .setFilter(object : ItemFilter {
                    override fun shouldDecorate(parent: RecyclerView, view: View): Boolean {
                        val position = parent.getChildAdapterPosition(view)
                        // A position of -1 means the view has no adapter position, so it gets no
                        // divider. Only bank rows are decorated, never the stats row.
                        return if (position == -1) false else items[position] is QuestionBankBean
                    }
                })
                .build()
        )

        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) = loadQuestionBank()
        })
        // Preloaded data skips the request, so loading is hidden by hand here.
        if (questionBankBean == null) {
            loadQuestionBank()
        } else {
            hideLoading()
            applyQuestionData(questionBankBean.childs, binder2?.list, binder2?.label)
        }
    }

    fun loadQuestionBank() {
        // Missing params fall back to 0 or an empty string for the required body fields.
        bindToLifecycle(
            ApiClient.getInstance().getContentService().getKsbdQuestionList(
                KsbdQuestionListBody(
                    params?.appID ?: 0L,
                    params?.appEName ?: "",
                    params?.functionName,
                    params?.testType ?: 0,
                    params?.vn
                )
            )
        ).subscribe(object : ApiCallback<ApiResponse2<QuestionBankData>>(6, this@QuestionBankListActivity) {
            override fun onFailure(msg: String, code: Int) {
                super.onFailure(msg, code)
                showErrorContent(message = msg)
            }

            override fun onSuccess(t: ApiResponse2<QuestionBankData>) {
                val body = t.body ?: return
                // Stored before applyQuestionData, so the params that applyLimit reads and that
                // child screens receive carry this status.
                params?.vipStatus = body.vipStatus

                if (body.isShowCount) {
                    // Added before the bank items so it renders as the first row.
                    items.add(QuestionStatsItem(body.total, body.answerCount, body.correctCount))
                }

                applyQuestionData(body.list, body.vnList, body.routerUrl)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here is paired with unregistration in onDestroy, so events reach only a
        // live screen.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVnChanged(event: ClassesEvent) {
        val list = vnList ?: return
        // Only an event whose vn is among the current purchase options has any effect.
        if (list.none { event.vn == it.vn }) {
            return
        }

        // Clearing these makes a later purchase tap show the toast instead of the dialog.
        vnList = null
        routerUrl = null
        if (unlockEndedBeans(items)) {
            binding.rvList.adapter?.notifyDataSetChanged()
        }
    }

    // Clears the limit on all bank items; gives up as soon as one is not ended or already unlimited.
    private fun unlockEndedBeans(list: ArrayList<out QuestionMarker>?): Boolean {
        if (list == null) {
            return false
        }
        // For example, two ended bank items with limit 1 both become 0 and the method returns
        // true. If the first is ended and the second is not, the first is still set to 0 but the
        // method returns false, so no refresh follows.
        var unlocked = false
        for (item in list) {
            if (item !is QuestionBankBean) {
                continue
            }

            if (item.isEnd != true) {
                return false
            }

            if (item.limit == 0) {
                return false
            }

            item.limit = 0
            unlocked = true
        }

        return unlocked
    }

    override fun createDefaultEmptyView(): View {
        val view = View.inflate(this, 2131493367, null)
        val bind = ImageTextBinding3.bind(view)
        bind.text.setText(2131756895)
        return view
    }

    /**
     * Runs only when params say a purchase is needed. It then sets limit 1 on each bean and,
     * recursively, on all its descendants; otherwise limits are left as they are.
     */
    private fun applyLimit(list: List<QuestionBankBean>?) {
        if (list != null) {
            for (bean in list) {
                val param = params
                if (param != null && param.isNeedBuy) {
                    bean.limit = 1
                    applyLimit(bean.childs)
                }
            }
        }
    }

    private fun applyQuestionData(
        list: List<QuestionBankBean>?,
        vnList: List<KsbdContainQuestionClassItemData>?,
        routerUrl: String?
    ) {
        // Limits are set before the beans join items, so the first render already shows them.
        applyLimit(list)
        this.vnList = vnList
        this.routerUrl = routerUrl
        if (list != null) {
            // Appends to any stats row already added by onSuccess.
            items.addAll(list)
        }

        adapter.notifyDataSetChanged()
        if (items.isEmpty()) {
            showEmptyView()
        } else {
            showContent()
        }
    }

    fun startPurchase() {
        val list = vnList
        if (!list.isNullOrEmpty()) {
            // The callback reads routerUrl when it fires, not when the dialog is built.
            val dialog = QuestionClassDialog(this, list) { Router.startRoute(routerUrl) }
            dialog.show()
        } else {
            showToast(2131756105)
        }
    }

    companion object Launcher {
        /**
         * This matches the literal key that initView and launch use, both for the extra and for
         * the binder inside it.
         */
        const val QUESTION_BANK_DATA_KEY = "questionBankData"

        fun launch(
            context: Context,
            data: QuestionBankBean? = null,
            params: KsbdQuestionListParam? = null,
            vnList: List<KsbdContainQuestionClassItemData>?,
            routerUrl: String?
        ) {
            val intent = Intent(context, QuestionBankListActivity::class.java)
            if (params != null) {
                RouteHelper.putParcelableParams(intent, params)
            }

            if (data != null) {
                val bundle = Bundle()
                // Wraps the item, options and route in a binder, which initView unwraps as
                // QuestionBankBinder.
                bundle.putBinder("questionBankData", QuestionBankBinder(data, vnList, routerUrl))
                intent.putExtra("questionBankData", bundle)
            }

            context.startActivity(intent)
        }
    }
}
