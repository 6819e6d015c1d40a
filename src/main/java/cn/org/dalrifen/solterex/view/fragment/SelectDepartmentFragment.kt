/*
 * Loads a two-level department list from the server for the user type given in the arguments,
 * shows the parents in one list and the chosen parent's children in another, and saves the child
 * the user taps. loadDepartments refills the shared parentDepartments and childDepartments lists
 * that both adapters read, and moves the selection back to the first parent; tapping a parent
 * swaps the child list through refreshLists. Tapping a child posts it to the server, then copies
 * it into DSApplication.userInfo, stores it with UserUtils.save2Db and tells the host if the host
 * implements OnSelectDepartmentCallback. Build the fragment with newInstance, because onAttach and
 * onCreateView read their values from the arguments.
 */
package cn.org.dalrifen.solterex.view.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.FragmentSelectDepartmentBinding
import cn.org.dalrifen.solterex.engine.bean.DepartmentChild
import cn.org.dalrifen.solterex.engine.bean.DepartmentListData
import cn.org.dalrifen.solterex.engine.bean.DepartmentParent
import cn.org.dalrifen.solterex.network.ApiManager
import cn.org.dalrifen.solterex.network.base.BaseResult
import cn.org.dalrifen.solterex.network.base.Result
import cn.org.dalrifen.solterex.network.body.DepartmentGroupBody
import cn.org.dalrifen.solterex.network.body.SaveDepartmentBody
import cn.org.dalrifen.solterex.network.kt.ListData2
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackToastWrapper
import cn.org.dalrifen.solterex.utils.UserUtils
import cn.org.dalrifen.solterex.view.BaseFragment
import cn.org.dalrifen.solterex.view.activity.RegisterSelectActivity
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration

class SelectDepartmentFragment : BaseFragment() {
    /**
     * User type sent in DepartmentGroupBody; read from the arguments in onCreateView and replaced
     * by DSApplication.userInfo.type after an identity is picked.
     */
    private var type = 0

    private var callback: OnSelectDepartmentCallback? = null
    /**
     * One of FROM_DEFAULT, FROM_AUTH or FROM_HOME; it decides the header layout in setupLists and
     * whether getPageTitle returns a title.
     */
    private var from = 0

    private lateinit var binding: FragmentSelectDepartmentBinding

    /**
     * The adapters are built with these list objects and bindData indexes them directly, so they
     * are changed in place with clear and addAll and then notified, never reassigned.
     */
    private val parentDepartments: MutableList<DepartmentParent> = ArrayList()
    private val childDepartments: MutableList<DepartmentChild> = ArrayList()
    /**
     * -1 means nothing has been chosen yet, and the parent adapter then highlights row 0;
     * loadDepartments sets it to 0 after each successful load.
     */
    private var selectedParentPosition = -1

    private lateinit var rvParentDepartments: RecyclerView
    
    private lateinit var rvChildDepartments: RecyclerView

    private fun getDepartments(departmentListData: DepartmentListData): List<DepartmentParent>? {
        return when (type) {
            1 -> departmentListData.doctor
            2 -> departmentListData.hospitalManager
            3 -> departmentListData.druggist
            4 -> departmentListData.nurse
            7 -> departmentListData.medicalSkills
            else -> null
        }
    }

    /**
     * The position must be a valid index into parentDepartments. Only the child list is notified
     * here, so the click handler redraws the parent list itself to move the highlight.
     */
    private fun refreshLists(position: Int) {
        childDepartments.clear()
        childDepartments.addAll(parentDepartments[position].children)
        binding.mRvChildDepartmentList.adapter?.notifyDataSetChanged()
    }

    private fun loadDepartments() {
        showLoadingView()
        autoCompose(ApiManager.getInstance().getKtServiceV2().getDepartmentList(DepartmentGroupBody(type)))
                .subscribe(object : FlagCallbackWrapper<Result<ListData2<DepartmentParent>>>(0, this@SelectDepartmentFragment) {

                    override fun onError(err: String, code: Int) {
                        super.onError(err, code)
                        showErrorView(err)
                        resetPageTime()
                    }

                    override fun onSuccess(t: Result<ListData2<DepartmentParent>>) {
                        showSuccessView()
                        val listData = t.body?.listData
                        // A null body or list leaves the previous contents and selection untouched
                        // and skips trackPageTime.
                        if (listData != null) {
                            parentDepartments.clear()
                            parentDepartments.addAll(listData)
                            rvParentDepartments.adapter?.notifyDataSetChanged()

                            // Example: if three parents come back, the first is highlighted and
                            // its children fill the right list. If the list is empty, the
                            // selection is still 0 but both lists end up empty.
                            selectedParentPosition = 0
                            childDepartments.clear()
                            if (listData.isNotEmpty()) {
                                childDepartments.addAll(listData[0].children)
                            }
                            rvChildDepartments.adapter?.notifyDataSetChanged()
                            trackPageTime()
                        }
                        // Reached after an empty result, or after a null list when nothing was
                        // loaded before.
                        if (parentDepartments.isEmpty() && childDepartments.isEmpty()) {
                            showContent()
                        }
                    }
                })
    }

    private fun setupLists() {
        // From home, a link opens RegisterSelectActivity so the user can change identity first.
        // From auth, the label, margins, padding and background are removed.
        if (from == FROM_HOME) {
            binding.tvSelectId.visibility = View.VISIBLE
            binding.tvSelectId.setOnClickListener {
                val selectIntent = Intent(context, RegisterSelectActivity::class.java)
                selectIntent.putExtra("registerSelectFrom", 2)
                // The request code is the one checked in onActivityResult.
                startActivityForResult(selectIntent, REQUEST_SELECT_IDENTITY)
            }
        } else if (from == FROM_AUTH) {
            binding.tv1.visibility = View.GONE
            (binding.mConstraintContainer.layoutParams as ConstraintLayout.LayoutParams).setMargins(0, 0, 0, 0)
            binding.mConstraintContainer.setBackgroundColor(ContextCompat.getColor(binding.mConstraintContainer.context, R.color.transparent))
            binding.mConstraintContainer.setPadding(0, 0, 0, 0)
        }
        
        rvParentDepartments.layoutManager = LinearLayoutManager(context)
        // On a parent click, the position is stored and the children are swapped, then the parents
        // are redrawn so the highlight follows the tap.
        rvParentDepartments.adapter = object : BaseListAdapterKT<DepartmentParent>(parentDepartments, R.layout.item_department_parent, {
            selectedParentPosition = it
            refreshLists(it)
            rvParentDepartments.adapter?.notifyDataSetChanged()
        }) {
            override fun bindData(holder: BaseListVH, realPosition: Int, viewType: Int) {
                // && binds tighter than ||, so this reads as (no selection and first row) or (this
                // row is selected).
                if (selectedParentPosition == -1 && realPosition == 0 || realPosition == selectedParentPosition) {
                    holder.setViewSelected(R.id.mTvName, true)
                } else {
                    holder.setViewSelected(R.id.mTvName, false)
                }

                holder.setText(R.id.mTvName, parentDepartments[realPosition].name)
            }
        }

        rvChildDepartments.layoutManager = LinearLayoutManager(context)
        rvChildDepartments.addItemDecoration(MyLinearDividerDecoration.Builder(context)
                .setPaddingLeftOrTop(15).builder())
        // On a child click, the department is treated as an interest department when the user's
        // type appears in its interestIdentities.
        rvChildDepartments.adapter = object : BaseListAdapterKT<DepartmentChild>(childDepartments, R.layout.item_department_child, {
            val dptChild = childDepartments[it]
            val identityPosition = dptChild.interestIdentities?.indexOf(DSApplication.userInfo.type)
            // The elvis operator binds tighter than >, so a null list gives -1 and false. Example:
            // interestIdentities [1, 4] with type 4 gives index 1, which is true.
            val isInterestDepartment: Boolean = identityPosition ?: -1 > -1
            saveDepartment(dptChild.name, dptChild.dptid, isInterestDepartment)
        }) {
            override fun bindData(holder: BaseListVH, realPosition: Int, viewType: Int) {
                holder.setText(R.id.mTvName, childDepartments[realPosition].name)
                // The highlight matches by department name, not by dptid.
                holder.setViewSelected(R.id.mTvName, childDepartments[realPosition].name == DSApplication.userInfo.department)
            }
        }
    }

    /**
     * Sends the name and id together; userInfo and the local store change only in onSuccess.
     */
    private fun saveDepartment(departmentName: String, deptId: Long, isInterestDepartment: Boolean) {
        ApiManager.getInstance().getService().saveUserDepartmentInfo(SaveDepartmentBody(departmentName, deptId))
                .compose(RxSchedulersHelper.ioMainThread())
                .compose(bindUntilDestroy())
                .subscribe(object : SimpleCallBackToastWrapper<BaseResult>(this@SelectDepartmentFragment) {
                    override fun onSuccess(t: BaseResult) {
                        // The rebind runs on the next layout pass, after userInfo.department below
                        // has been set, so the tapped row shows as selected.
                        if (this@SelectDepartmentFragment::binding.isInitialized) {
                            rvChildDepartments.adapter?.notifyDataSetChanged()
                        }
                        DSApplication.userInfo.department = departmentName
                        DSApplication.userInfo.deptId = deptId
                        // Persists the updated userInfo before the host is told, so the host sees
                        // the new department already saved.
                        UserUtils.save2Db()
                        if (callback != null) {
                            callback!!.onSelectDepartmentSuccess(departmentName, isInterestDepartment)
                        }
                    }
                })
    }

    override fun getPageTitle(): String? {
        // Only the default entry point reports a title; the auth and home entry points return
        // null.
        return if (from == 0) {
            SelectDepartmentFragment::class.java.simpleName
        } else {
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed identity picks are ignored, and type stays as it was.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == REQUEST_SELECT_IDENTITY) {
            type = DSApplication.userInfo.type
            // Types 1, 4 and 7 reload departments for the new identity; any other type closes the
            // host activity with RESULT_OK.
            if (type == 1 || type == 4 || type == 7) {
                loadDepartments()
            } else {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun onAttach(context: Context) {
        // from is read before super.onAttach, so it is set before any base-class work in onAttach
        // runs.
        from = arguments?.getInt(KEY_FROM) ?: 0
        super.onAttach(context)
        // The callback is taken only from the host context, and it stays null if the host does not
        // implement the interface.
        if (context is OnSelectDepartmentCallback) {
            callback = context
        }
        startPageTime()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument gives type 0.
        type = arguments?.getInt(KEY_TYPE) ?: 0

        binding = FragmentSelectDepartmentBinding.inflate(layoutInflater, container, false)
        // Pull-to-refresh repeats the same request with the current type.
        setContentView(binding.clContent)
        setOnRefreshListener {
            loadDepartments()
        }
        // Both lateinit fields must be assigned before setupLists and loadDepartments, which use
        // them.
        rvParentDepartments = binding.mRvParentDepartmentList
        rvChildDepartments = binding.mRvChildDepartmentList
        setupLists()
        // The first load runs after the adapters exist, so onSuccess can notify them.
        loadDepartments()
        return binding.root
    }

    /**
     * The host activity implements this to hear about a saved department and whether the user's
     * type lists it as an interest department.
     */
    interface OnSelectDepartmentCallback {
        fun onSelectDepartmentSuccess(departmentName: String, isInterestDepartment: Boolean)
    }

    companion object {
        private const val KEY_TYPE = "type"
        private const val KEY_FROM = "from"
        private const val FROM_DEFAULT = 0
        /**
         * Request code used by the identity link in setupLists and checked in onActivityResult.
         */
        private const val REQUEST_SELECT_IDENTITY = 1
        const val FROM_AUTH = 1
        const val FROM_HOME = 2

        /**
         * from defaults to FROM_DEFAULT, which is the only value for which getPageTitle returns a
         * title.
         */
        @JvmStatic
        fun newInstance(type: Int, from: Int = FROM_DEFAULT): SelectDepartmentFragment {
            val fragment = SelectDepartmentFragment()
            val args = Bundle()
            args.putInt(KEY_TYPE, type)
            args.putInt(KEY_FROM, from)
            fragment.arguments = args
            return fragment
        }
    }
}
