/*
 * Shows a guide list fragment under two drop-down filters, one for department and one for sort
 * order, and keeps the user's choice in a GuideFilter row through an ORMLite DAO. onCreate loads
 * or builds that row and shows its labels. Then it attaches the fragment with the stored order and
 * department. Tapping a filter bar opens its popup and first dismisses the other one, so the two
 * do not show together. Both popups share one dismiss handler that resets the labels and the hint
 * overlay. A selection is saved and pushed into the fragment only when it differs from the current
 * value.
 */
package cn.org.dalrifen.solterex.view.activity

import android.os.Bundle
import android.widget.PopupWindow
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.GuideActivityDepartmentFilterBinding
import cn.org.dalrifen.solterex.engine.bean.DepartmentData
import cn.org.dalrifen.solterex.view.fragment.GuideFragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.j256.ormlite.dao.Dao
import app.database2.DatabaseHelper
import app.guide.DepartmentCache
import app.guide.ViewFader
import app.model.GuideFilter
import popup.DepartmentPopup
import popup.OptionPopup

@Route(path = "/app/departmentFilter")
class DepartmentFilterActivity:
    BaseBindingActivity<GuideActivityDepartmentFilterBinding>(GuideActivityDepartmentFilterBinding::inflate),
    OptionPopup.OptionListener,
    PopupWindow.OnDismissListener,
    DepartmentPopup.DepartmentSelectListener {

    /**
     * Assigned first in onCreate because loadFilter queries it straight away.
     */
    lateinit var filterDao: Dao<GuideFilter, Long>
    lateinit var filter: GuideFilter
    lateinit var guideFragment: GuideFragment
    /**
     * This field and departmentPopup are non-null only between opening and dismissal; the click
     * handlers test for null to decide whether to open or close.
     */
    private var typePopup: OptionPopup? = null
    private var departmentPopup: DepartmentPopup? = null
    /**
     * Filled once by loadDepartments, with an id-0 "all departments" entry at index 0.
     */
    private val departments = arrayListOf<DepartmentData>()
    /**
     * Created after the click listeners are set; setHintShown does nothing while it is still null.
     */
    private var hintHelper: ViewFader? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        filterDao = DatabaseHelper.getInstance().getCachedDao(GuideFilter::class.java)
        loadFilter()
        updateDepartmentText()
        updateTypeText()

        // Must follow loadFilter, since the fragment starts from the loaded order and a department
        // id that loadFilter has just reset to 0.
        guideFragment = GuideFragment.newInstance(filter.order, filter.departmentId, from4 = 1410110)
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(binding.frameLayout.id, guideFragment)
        transaction.commit()

        binding.bttvTitle.setOnLeftClickListener {
            finish()
        }

        // Tapping the title or the dimmed hint closes whichever popup is open.
        binding.bttvTitle.setOnClickListener {
            typePopup?.dismiss()
            departmentPopup?.dismiss()
        }

        binding.viewHint.setOnClickListener {
            typePopup?.dismiss()
            departmentPopup?.dismiss()
        }

        binding.viewDepartment.setOnClickListener {
            // No popup reference means closed, so this opens it; otherwise the same tap closes it.
            if (departmentPopup == null) {
                typePopup?.dismiss()
                loadDepartments()
                // Passes the current department id so the popup can mark the active entry.
                departmentPopup = DepartmentPopup(this, departments, filter.departmentId, this).apply {
                    setOnDismissListener(this@DepartmentFilterActivity)
                    showAsDropDown(binding.view1)
                }
                binding.tvDepartment.isSelected = true
                setHintShown(true)
            } else {
                setHintShown(false)
                departmentPopup?.dismiss()
            }
        }

        binding.viewOrder.setOnClickListener {
            if (typePopup == null) {
                departmentPopup?.dismiss()
                typePopup = OptionPopup(this, filter.order, this).apply {
                    setOnDismissListener(this@DepartmentFilterActivity)
                    showAsDropDown(binding.view1)
                }
                binding.tvOrder.isSelected = true
                setHintShown(true)
            } else {
                setHintShown(false)
                typePopup?.dismiss()
            }
        }

        hintHelper = ViewFader(this, binding.viewHint)
        // Asks the cache to refresh; loadDepartments copies the cache only on the first open, so
        // later refreshes do not reach the list.
        DepartmentCache.getInstance.refreshDepartments()
    }

    /**
     * Closes any open popup before the window goes away.
     */
    override fun onDetachedFromWindow() {
        typePopup?.dismiss()
        departmentPopup?.dismiss()
        super.onDetachedFromWindow()
    }

    /**
     * Shared by both popups, so it clears both references and both selected labels whichever one
     * closed.
     */
    override fun onDismiss() {
        typePopup = null
        departmentPopup = null
        binding.tvDepartment.isSelected = false
        binding.tvOrder.isSelected = false
        setHintShown(false)
    }

    fun loadDepartments() {
        // Repeated calls keep the first list.
        if (departments.isEmpty()) {
            departments.add(DepartmentData(0, resources.getString(R.string.guide_department)))
            departments.addAll(DepartmentCache.getInstance.departmentList)
        }
    }

    /**
     * Takes the first row matching the current uid; with no row, it builds one with order 1 and
     * department 0.
     */
    fun loadFilter() {
        val filters = filterDao.queryBuilder().where().eq("uid", DSApplication.userInfo.uid).query()
        filter = if (filters.isNotEmpty()) filters[0] else GuideFilter().apply {
            this.departmentId = 0
            this.departmentName = resources.getString(R.string.guide_department)
            this.authorId = 0
            this.uid = DSApplication.userInfo.uid
            this.order = 1
        }
        // The department selection always starts from "all departments"
        filter.departmentId = 0
        filter.departmentName = resources.getString(R.string.guide_department)
    }

    fun updateDepartmentText() {
        binding.tvDepartment.text = filter.departmentName
    }

    fun setHintShown(show: Boolean) {
        hintHelper?.let {
            if (show) it.fadeIn() else it.fadeOut()
        }
    }

    override fun onOptionSelected(option: Int) {
        typePopup?.dismiss()
        // Re-picking the current option only closes the popup.
        if (filter.order != option) {
            filter.order = option
            updateTypeText()
            filterDao.createOrUpdate(filter)
            guideFragment.setOrder(option)
        }
    }

    override fun onDepartmentSelected(data: DepartmentData) {
        departmentPopup?.dismiss()
        if (filter.departmentId != data.departmentId) {
            filter.departmentId = data.departmentId
            // A null name is stored as an empty string.
            filter.departmentName = data.name ?: ""
            updateDepartmentText()
            filterDao.createOrUpdate(filter)
            guideFragment.setDepartmentId(data.departmentId)
        }
    }

    fun updateTypeText() {
        // Order 1 shows the "hot" label; any other value shows the "new" label.
        binding.tvOrder.text = getString(if (filter.order == 1) R.string.hot else R.string.new_hint)
    }
}
