/*
 * Shows course questions as one short, non-paging list inside a larger screen. The base list
 * fragment calls createCall to fetch data and createAdapter to bind the shared items list. Tapping
 * a row opens that entry's router URL. An ApiEvent on the event bus reloads the first page, but
 * only while the view exists, because registration runs from onViewCreated to onDestroyView.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.adapter2.BaseListAdapter
import api.ApiClient
import io.reactivex.Observable
import event.ApiEvent
import ext.getDrawable4
import app.device.ApiResponse2
import app.device.BaseBean
import app.route.Router
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.fragment.BaseListFragment2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CourseQuestionFragment: BaseListFragment2<CourseQuestionBean, BaseBean<CourseQuestionBean>>(), BaseListAdapter.OnItemClickListener {

    companion object {
        fun newInstance(): CourseQuestionFragment {
            return CourseQuestionFragment()
        }
    }

    /**
     * The page argument is not used, so every call requests the same data for the user's current
     * ksbd subject id.
     */
    override fun createCall(page: Int): Observable<ApiResponse2<BaseBean<CourseQuestionBean>>> =
        ApiClient.getInstance().getContentService().courseQuestion(2210210, CourseQuestionBody(
            appID = UserSessionHelper.getUserInfo().ksbdSubjectId))


    override fun createAdapter(): CourseQuestionAdapter {
       return CourseQuestionAdapter(items, this)
    }

    /**
     * position indexes the same items list the adapter renders, so both must stay in step.
     */
    override fun onItemClick(position: Int) {
        val courseQuestionBean = items[position]

        Router.instance.navigate(courseQuestionBean.routerUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This pairs with the unregister in onDestroyView, so events stop reaching a fragment
        // whose view is gone.
        EventBusHelper.register(this)
        srlbinding.refreshLayout.apply {
            // Pull-to-refresh and load-more are both off, so reloads come only from the first load
            // and onRefreshEvent.
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        binding.root.apply {
            // WRAP_CONTENT lets the list take only the height its rows need, and assigning
            // layoutParams back makes the view apply the changed height.
            layoutParams?.also {
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            layoutParams = layoutParams
            background = getDrawable4(R.drawable.bg_gradient_randing_page_bg_shape)
        }

        loadFirstPage()
    }

    override fun onDestroyView() {
        EventBusHelper.unregister(this)
      super.onDestroyView()

    }

    /**
     * This runs on the main thread because loadFirstPage updates list UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: ApiEvent){
        loadFirstPage()
    }
}
