/*
 * Shows the job titles that apply to the current user's type and saves the one tapped. onCreate
 * sets up the list, whose rows carry a check mark only on the title already stored in
 * DSApplication.userInfo. loadTitles then fetches every group from the content service and keeps
 * the group picked by titlesForUserType. A tap sends the title to saveUserInfo, and
 * SaveTitleCallback returns it under "newValue" with RESULT_OK.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter2.BaseListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import api.ApiClient
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.JobTitleBean
import cn.org.dalrifen.solterex.network.kt.ListRequest
import cn.org.dalrifen.solterex.databinding.ActSelectTitleBinding
import model.ApiRequest
import app.device.ApiResponse
import app.device.ApiResponse2
import app.network.body.UserProperty
import app.presenter.ErrorToastApiObserver

class SelectTitleActivity : BaseBindingActivity<ActSelectTitleBinding>(
    ActSelectTitleBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val recyclerView = binding.lvSelectList
        setSuccessViewWithParent(recyclerView)

        binding.titleBarTitle.setOnLeftClickListener { finishActivity() }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = object :
            BaseListAdapter<String>(titles, R.layout.item_select_title, {
                it -> saveTitle(it)
            }) {
            // With no stored title every check mark is hidden; otherwise only the row whose text
            // equals it shows one.
            override fun convert(holder: BaseListAdapter<String>.BaseViewHolder, itemViewType: Int, position: Int) {
                holder.setText(R.id.titleLike, titles[position])
                val currentTitle = DSApplication.userInfo.title
                if (currentTitle.isNullOrBlank()) {
                    holder.setVisibility(R.id.imgSelectItem, View.GONE)
                } else {

                    if (titles[position] == DSApplication.userInfo.title)
                        holder.setVisibility(R.id.imgSelectItem, View.VISIBLE)
                    else
                        holder.setVisibility(R.id.imgSelectItem, View.GONE)
                }
            }
        }

        loadTitles()
    }

    private fun saveTitle(selectedPos: Int) {
        val selectedTitle = titles[selectedPos]
        val updateTitle = bindRequest(ApiClient.getInstance().getApiService()
            .saveUserInfo(UserProperty("title", selectedTitle)))
        updateTitle.subscribe(SaveTitleCallback(this, selectedTitle))
    }

    private fun loadTitles() {
        showLoading()
        ApiRequest().body = Any()
        bindRequest(ApiClient.getInstance().getContentService().getJobTitles(ListRequest())).subscribe(object :
            ErrorToastApiObserver<ApiResponse2<JobTitleBean>>(this@SelectTitleActivity) {
            override fun onSuccess(apiResponse: ApiResponse2<JobTitleBean>) {
                val body = apiResponse.body

                // A null body, or a user type with no matching group, yields null and shows the
                // empty view instead of the list.
                val onResult = if (body != null) {
                    mapTitles(body)
                } else null

                if (onResult != null) {
                    showContent()
                    // An empty group still takes this branch, so content is shown with no rows.
                    titles.clear()
                    titles.addAll(onResult)
                    // notifyDataSetChanged returns Unit, so the elvis branch runs only when no
                    // adapter is set.
                    binding.lvSelectList.adapter?.notifyDataSetChanged() ?: showEmptyView()
                } else {
                    showEmptyView()
                }
            }
        })
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * Declared after onCreate but initialised during construction, so it exists before the adapter
     * captures it.
     */
    private var titles: MutableList<String> = mutableListOf()

    private fun mapTitles(jobTitleBean: JobTitleBean) =
        titlesForUserType(jobTitleBean)

    /**
     * Maps the user type code to a title group: 1 doctor, 4 nurse, 3 druggist, 7 medicalSkills, 5
     * student. Any other type returns null. For example, a type-4 user sees jobTitleBean.nurse.
     */
    private fun titlesForUserType(jobTitleBean: JobTitleBean): List<String>? {
        val type = DSApplication.userInfo.type
        return when(type) {
            1 -> jobTitleBean.doctor
            4 -> jobTitleBean.nurse
            3 -> jobTitleBean.druggist
            7 -> jobTitleBean.medicalSkills
            5 -> jobTitleBean.student
            else -> null
        }
    }

    /**
     * Only the success path is handled here: the chosen title goes back to the caller and the
     * screen closes.
     */
    class SaveTitleCallback(private val activity: SelectTitleActivity,
        private val selectedTitle: String) : ErrorToastApiObserver<ApiResponse>(activity) {
        override fun onSuccess(successResponse: ApiResponse) {
            activity.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("newValue", selectedTitle)
            })
            activity.finish()
        }
    }
}
