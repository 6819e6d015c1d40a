/*
 * Lists question-bank functions for the current user's subject and handles taps on them. The list
 * loads from questionFunList when the view is created, with refresh and load-more turned off. It
 * reloads on a ClassesBuySuccessEvent from EventBus, which is registered in onViewCreated and
 * unregistered in onDestroyView. Depending on checkClick, a tap requests the classes of the item's
 * module and offers a buy dialog, shows a not-yet-open notice, or follows the item's route.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.expansion.dp
import cn.org.dalrifen.solterex.expansion.getResDrawable
import cn.org.dalrifen.solterex.expansion.setItemOffsets
import cn.org.dalrifen.solterex.ksbd.classes.buy.ClassesBuySuccessEvent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.ListData
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.route.RouterJump
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.fragment.BaseListDataFragment2

import io.reactivex.Observable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 刷题fragment
 */
class QuestionFunListFragment : BaseListDataFragment2<QuestionFunBean, ListData<QuestionFunBean>>(), BaseListAdapterKT.BaseListItemClickListener {
    override fun onItemClickListener(position: Int) {
        dataList[position].let {
            // checkClick picks the action: 1 requests classes, 2 shows the not-open dialog, and
            // any other value jumps to routerUrl.
            when (it.checkClick()) {
                1 -> {
                    //请求授课列表
                    fetchClasses(it.module)
                }
                2 -> {
                    //弹窗提示
                    showUnopenDialog(it.testName)
                }
                else -> {
                    RouterJump.routerJump(it.routerUrl)
                }
            }
        }
    }

    /**
     * 获得观察者
     */
    override fun getObservable(page: Int): Observable<Result<ListData<QuestionFunBean>>> {
        val userInfo = UserUtils.getUserInfo()
        val ksbdSubjectId = userInfo.ksbdSubjectId
        // The page argument is unused, so every request fetches the same list; a missing subject
        // id or English name is sent as 0 and an empty string.
        return ApiManager.getInstance().ktServiceV2.questionFunList(QuestionBankBody(ksbdSubjectId ?: 0L, userInfo.ksbdSubjectEnName ?: ""))
    }

    /**
     * 初始化adapter
     */
    override fun initAdapter(): QuestionFunListAdapter {
        return QuestionFunListAdapter(dataList, this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventUitl.register(this)
        //关闭刷新、加载功能
        srlbinding.srlRefresh.setEnableRefresh(false)
        srlbinding.srlRefresh.setEnableLoadMore(false)
        //设置列表高度，并设置圆角背景
        srlbinding.rvList.apply {
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the same params back makes the view lay out again with the new
            // wrap-content height.
            layoutParams = layoutParams
            background = getResDrawable(R.drawable.shape_solid_fafafa_radius_0_0_4_4)
        }
        // Loads the list once the views are set up.
        refresh()
    }

    override fun addItemDecoration(recyclerView: RecyclerView) {
        recyclerView.setItemOffsets { _, outRect ->
            outRect.bottom = 20.dp
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun classesBuySuccess(event: ClassesBuySuccessEvent) {
        refresh()
    }

    override fun onDestroyView() {
        EventUitl.unregister(this)
        super.onDestroyView()
    }

    /**
     * 请求授课信息，有才会弹框
     */
    private fun fetchClasses(module: String?) {
        val userInfo = UserUtils.getUserInfo()
        val ksbdSubjectId = userInfo.ksbdSubjectId
        // A null subject id is sent as 0, and the module is passed as given, even if null.
        autoCompose(ApiManager.getInstance().ktServiceV2.getClassesList(ClassesListBody(ksbdSubjectId
                ?: 0L, module)))
                .subscribe(object : FlagCallbackWrapper<Result<ClassesListData>>(8, this@QuestionFunListFragment) {
                    override fun onSuccess(t: Result<ClassesListData>) {
                        showBuyDialog(t)
                    }
                })
    }

    /**
     * 显示购买弹窗
     */
    private fun showBuyDialog(classesListResult: Result<ClassesListData>) {
        // Returns without a dialog when the fragment has no context, for example after it is
        // detached.
        val _context = context ?: return
        classesListResult.body.let {
            val _list = it.list
            if (_list.isNullOrEmpty()) {
                showToast(R.string.lack_of_necessary_parameters)
            } else {
                QuestionBuyDialog(_context, _list) {
                    // Here it is the response body, because the buy callback takes no parameter,
                    // so buying routes to the body's routerUrl.
                    RouterJump.parseMissionRoute(it.routerUrl)
                }.showDialog()
            }
        }
    }

    /**
     * 显示未开课的弹窗
     */
    private fun showUnopenDialog(testName: String?) {
        // A null testName becomes an empty string in the formatted message.
        CommonDialogHelper.createCustomDialog(activity,
                getString(R.string.format_ksbd_function_unopen, testName ?: ""),
                getString(R.string.stay_tuned),
                getString(R.string.i_konw))
    }
}
