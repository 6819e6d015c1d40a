/*
 * Shows the question bank's function modules as a single non-paging list and routes each tap by
 * the item's click type. The list is fetched using the user's stored subject ID and English name.
 * It is fetched again whenever an UpdateEvent arrives on the main thread, so the fragment is
 * registered with the event bus from view creation until view destruction. A course tap fetches
 * the module's classes and opens a dialog or shows a toast; a test tap shows a tip dialog; any
 * other tap navigates to the item's router URL.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import api.ApiClient
import io.reactivex.Observable
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import event.UpdateEvent
import app.color.addItemOffsetDecoration
import ext.dpToPxInt
import ext.getDrawable4
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.device.ApiResponse2
import app.device.BaseBean
import app.route.Router

class QuestionFunFragment : BaseListFragment2<QuestionFunBean, BaseBean<QuestionFunBean>>(), BaseListAdapter.OnItemClickListener {
    override fun configureRecyclerView(recyclerView: RecyclerView) {
        // Adds 20 dp of space below each item.
        recyclerView.addItemOffsetDecoration { _, outRect ->
            outRect.bottom = 20.dpToPxInt()
        }
    }

    override fun onItemClick(position: Int) {
        val bean = items[position] as QuestionFunBean
        when (bean.checkClick()) {
            1 -> {      //1 课程
                loadClasses(bean.module)
            }
            2 -> {      //2 测试
                showTestDialog(bean.testName)
            }
            else -> {
                Router.navigate(bean.routerUrl)
            }
        }
    }

    override fun createCall(page: Int): Observable<ApiResponse2<BaseBean<QuestionFunBean>>> {
        val info = UserSessionHelper.getUserInfo()
        // A missing subject ID or English name falls back to 0 or an empty string; the page
        // argument is ignored, so every call requests the same full list.
        return ApiClient.getInstance().getContentService().getKsbdAllTestModules(QuestionBankBody(info.ksbdSubjectId ?: 0L, info.ksbdSubjectEnName ?: ""))
    }

    override fun onDestroyView() {
        // Unregisters before the parent teardown, pairing with the register in onViewCreated.
        EventBusHelper.unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBusHelper.register(this)
        srlbinding.refreshLayout.apply {
            // Refresh and load-more are both off, so reloads come only from view creation and
            // UpdateEvent.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        binding.root.apply {
            // Reassigning layoutParams after changing the height makes the view apply the change,
            // so the list wraps its content.
            layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            layoutParams = layoutParams
            background = getDrawable4(R.drawable.ksbd_page_bg)
        }
        loadFirstPage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateEvent(event: UpdateEvent) {
        loadFirstPage()
    }

    override fun createAdapter(): QuestionFunAdapter {
        return QuestionFunAdapter(items, this)
    }

    private fun loadClasses(module: String?) {
        val info = UserSessionHelper.getUserInfo()
        bindSchedulers(ApiClient.getInstance().getContentService().getClassesListByModule(ClassesListBody(info.ksbdSubjectId ?: 0L, module)))
            .subscribe(object : ApiCallback<ApiResponse2<ClassesListData>>(8, this@QuestionFunFragment) {
                override fun onSuccess(response: ApiResponse2<ClassesListData>) {
                    showClassesList(response)
                }
            })
    }

    private fun showClassesList(response: ApiResponse2<ClassesListData>) {
        // Returns quietly when the fragment is detached or the response has no body.
        val context = context ?: return
        val data = response.body ?: return
        val list = data.list
        // A null or empty class list shows a toast instead of the dialog; the dialog's action
        // opens the response's router URL.
        if (!list.isNullOrEmpty()) {
            QuestionClassDialog(context, list) {
                Router.openUrl(data.routerUrl)
            }.show()
        } else {
            showToast(R.string.ksbd_course101)
        }
    }

    private fun showTestDialog(testName: String?) {
        // No callback is passed; a null test name becomes an empty string in the message.
        CommonDialogHelper.createTwoButtonDialog(activity, getString(R.string.ksbd_question_buy_tip, testName ?: ""), getString(R.string.ksbd_buy_state200), getString(R.string.ksbd_buy_state202), callback = null)
    }
}
