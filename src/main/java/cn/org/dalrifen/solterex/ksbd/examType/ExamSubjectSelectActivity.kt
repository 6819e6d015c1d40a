/*
 * Hosts subject selection by switching between a category page (ExamSortFragment) and a class page
 * (ExamSubjectFragment) in one container. Tapping a non-leaf subject stores its class id, passes
 * it to the class page if one exists, and switches to that page. Either page can save a subject:
 * the save posts to the content service, updates the session and then closes the activity.
 * Fragments are created once and then hidden and shown, not replaced, and pressing back on the
 * class page reloads it and returns to the categories.
 */
package cn.org.dalrifen.solterex.ksbd.examType

import androidx.fragment.app.FragmentTransaction
import api.ApiClient
import app.presenter.ApiCallback
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityExamSubjectSelectBinding
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.view.StatefulFragment
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity
import com.alibaba.android.arouter.facade.annotation.Route
import app.device.ApiResponse2
import app.route.RouteHelper

@Route(path = "/app/selectExamSubject")
class ExamSubjectSelectActivity :
    BaseBindingActivity<ActivityExamSubjectSelectBinding>(ActivityExamSubjectSelectBinding::inflate) {

    private var selectedSubjectId = 0L
    /**
     * Set at start when the session has no positive ksbdSubjectId (null counts as -1). After a
     * successful save, it sends the user on to the question bank.
     */
    private var noSubjectSelected = false

    private var sortFragment: ExamSortFragment? = null
    private var subjectFragment: ExamSubjectFragment? = null
    /**
     * Decides what back does: on the category page it closes the activity, otherwise it returns to
     * the categories.
     */
    private var atSortPage = true

    override fun initView() {
        UserSessionHelper.getUserInfo().run {
            noSubjectSelected = (ksbdSubjectId ?: -1L) <= 0
        }
        switchPage()
        binding.layoutTitleBar.setOnLeftClickListener { onBackPressed() }
    }

    override fun onBackPressed() {
        if (atSortPage) {
            finish()
            return
        }
        subjectFragment?.reload()
        switchPage(true)
    }

    private fun createPage(sortPage: Boolean, fragment: FragmentTransaction): StatefulFragment {
        // When neither fragment is held yet, any category or class fragments already in the
        // manager, such as ones restored by the system, are removed in the same transaction so the
        // new ones are not stacked over them.
        if (null == sortFragment && null == subjectFragment) {
            supportFragmentManager.fragments
                .filter { it is ExamSortFragment || it is ExamSubjectFragment }
                .forEach { fragment.remove(it) }
        }
        return if (sortPage) {
            if (null == sortFragment) {
                sortFragment = ExamSortFragment.newInstance({
                    selectedSubjectId = it
                    subjectFragment?.setSubjectId(it)
                    switchPage(false)
                }, {
                    saveSubject(it)
                })
                fragment.add(R.id.fragmentContainer, sortFragment!!)
            }
            sortFragment!!
        } else {
            if (null == subjectFragment) {
                // Built with the id selected at that moment; later selections reach it through
                // setSubjectId in the category callback.
                subjectFragment = ExamSubjectFragment.newInstance(selectedSubjectId, {
                    saveSubject(it)
                })
                fragment.add(R.id.fragmentContainer, subjectFragment!!)
            }
            subjectFragment!!
        }
    }

    /**
     * Only hides the page being left; switchPage shows the target.
     */
    private fun showPage(sortPage: Boolean, fragment: FragmentTransaction) {
        if (sortPage) {
            subjectFragment?.let {
                fragment.hide(it)
            }
        } else {
            sortFragment?.let {
                fragment.hide(it)
            }
        }
    }

    private fun saveSubject(body: SaveExamSubjectBody) {
        val observable = ApiClient.getInstance().getContentService().saveKsbClassInfo(body)
        bindToLifecycle(observable).subscribe(object : ApiCallback<ApiResponse2<String>>(8, this@ExamSubjectSelectActivity) {
            override fun onSuccess(result: ApiResponse2<String>) {
                UserSessionHelper.updateKsbdSubject(body.appID, body.appEName, body.name)
                // First-time selection continues to the question bank
                if (noSubjectSelected) {
                    RouteHelper.navigate("/app/questionBank")
                }
                finish()
            }
        })
    }

    /**
     * Hiding, create-or-reuse and showing all happen in one transaction, committed at the end; the
     * default target is the category page.
     */
    private fun switchPage(sortPage: Boolean = true) {
        atSortPage = sortPage
        val fragment = supportFragmentManager.beginTransaction()
        showPage(sortPage, fragment)
        fragment.show(createPage(sortPage, fragment))
        fragment.commit()
    }
}
