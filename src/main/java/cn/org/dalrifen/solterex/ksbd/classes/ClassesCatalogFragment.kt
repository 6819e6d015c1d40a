/*
 * Shows a course catalog as one flat RecyclerView list and routes clicks on it. On view creation
 * the CourseListBinder stored by newInstance is read back, and each ClassesCatalogListBean group
 * is followed in catalogs by its trial videos. A CourseListAdapter then gets this fragment as its
 * CatalogListener. The list status kept in catalogState is copied into every trial video, and
 * resetCatalogStates zeroes both again.
 */
package cn.org.dalrifen.solterex.ksbd.classes

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.databinding.ImageTextBinding3
import app.databinding.RecyclerFrameBinding
import app.decoration2.CourseCatalogDecoration
import app.route.Router

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.ksbd.course.CatalogItem
import cn.org.dalrifen.solterex.ksbd.course.CatalogListener
import cn.org.dalrifen.solterex.ksbd.course.CourseListAdapter
import cn.org.dalrifen.solterex.ksbd.course.ExpandableCatalogItem
import cn.org.dalrifen.solterex.ksbd.course.PlayableCatalogItem
import cn.org.dalrifen.solterex.ksbd.question.CourseListBinder
import cn.org.dalrifen.solterex.utils.CommonDialogHelper
import cn.org.dalrifen.solterex.view.BaseBindingFragment

class ClassesCatalogFragment : BaseBindingFragment<RecyclerFrameBinding>(RecyclerFrameBinding::inflate), CatalogListener {

    /**
     * Status of the whole list from CourseListBinder.getStatus; a value of 2 turns clicks on
     * groups with the pop flag into a toast.
     */
    private var catalogState = 0
    /**
     * Flat display list in which each group is directly followed by its trial videos.
     */
    private val catalogs = mutableListOf<CatalogItem>()


    override fun createSuccessView(): View {
        val emptyBinding = ImageTextBinding3.bind(View.inflate(context, R.layout.image_text3, null))
        emptyBinding.text.setText(R.string.tip_empty_data)
        return emptyBinding.root
    }

    override fun onUnableCatalogClick(position: Int, catalog: ExpandableCatalogItem) {
        val bean = catalog as? ClassesCatalogListBean ?: return
        // Checks run in order: status 2 with the pop flag wins over the unopened check, so such a
        // group never reaches the dialog.
        if (catalogState == 2 && bean.shouldShowHint()) {
            showToast(R.string.course_state_limit)
        } else if (bean.unopen()) {
            val tips = getString(R.string.catalog_limit_tips, bean.value.orEmpty())
            val title = getString(R.string.contact_service)
            val positiveTip = getString(R.string.i_know)
            CommonDialogHelper.createTwoButtonDialog(activity, tips, title, positiveTip, callback = null)
        } else {
            Router.navigate(bean.routerUrl)
        }
    }


    private fun loadCatalogs() {
        // A missing argument, another Binder type or an empty item list all fall through to
        // restoreSuccessView.
        val list = arguments?.getBinder(argListKey) as? CourseListBinder
        if (list != null && list.items.isNotEmpty()) {
            // Cleared here so a recreated view rebuilds the list instead of appending duplicates;
            // an empty argument leaves old entries in place.
            catalogs.clear()
            catalogState = list.getStatus()
            list.items.forEachIndexed { index, item ->
                if (item is ClassesCatalogListBean) {
                    val tryVideos = item.experienceVideo
                    // 0: first group with trial videos, 1: group with trial videos, 2: group without
                    val state = when {
                        // The index counts every item, so only a group at position 0 gets 0; for
                        // example, a group at index 3 with two videos gets 1, and one with a null
                        // or empty list gets 2.
                        index == 0 && !tryVideos.isNullOrEmpty() -> 0
                        !tryVideos.isNullOrEmpty() -> 1
                        else -> 2
                    }
                    item.state = state
                    catalogs.add(item)
                    // Videos are inserted right after their group and take on the list status, so
                    // a null list adds nothing.
                    tryVideos?.run {
                        forEach {
                            it.catalogState = catalogState
                        }
                        catalogs.addAll(this)
                    }
                } else {
                    catalogs.add(item)
                }
            }

            binding.recyclerView.adapter = CourseListAdapter(catalogs, this@ClassesCatalogFragment)
        } else {
            restoreSuccessView()
        }
    }

    /**
     * Navigates to the first ClassesCatalogInfoBean in display order; does nothing when catalogs
     * holds none, as before loadCatalogs runs.
     */
    fun openFirstVideo() {
        for (item in catalogs) {
            if (item is ClassesCatalogInfoBean) {
                Router.navigate(item.routerUrl)
                break
            }
        }
    }

    override fun onEpisodeClick(position: Int, episode: PlayableCatalogItem) {
        val bean = episode as? ClassesCatalogInfoBean ?: return
        Router.navigate(bean.routerUrl)
    }

    /**
     * Redraws only while a binding exists, so it can be called after the view is gone.
     */
    fun resetCatalogStates() {
        catalogState = 0
        if (catalogs.isNotEmpty()) {
            catalogs.forEach {
                if (it is PlayableCatalogItem) {
                    it.catalogState = 0
                }
            }
            if (hasBinding) {
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView
        setPlaceholderView(recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.addItemDecoration(CourseCatalogDecoration(catalogs))
        loadCatalogs()
    }

    companion object {
        const val argListKey = "listKey"

        /**
         * The binder goes into the arguments under argListKey, where loadCatalogs reads it back.
         */
        fun newInstance(param: CourseListBinder): ClassesCatalogFragment {
            return ClassesCatalogFragment().apply {
                val bundle = Bundle()
                bundle.putBinder(argListKey, param)
                arguments = bundle
            }
        }
    }

}
