/*
 * Shows the list of formula categories in a collapsing app-bar screen and opens a second-level
 * screen when a category is tapped. onCreate wires the title bar, insets, search box and list,
 * then starts loadFormulaCategories, which fills the shared formulas list in place and tells the
 * adapter to redraw. Tapping the error view shows the loading view and loads again. A row tap
 * reads formulas at that position, so rows must match the list the last load filled. The app-bar
 * listener scales the drug icon as the header collapses.
 */
package cn.org.dalrifen.solterex.view.activity

import app.adapter2.BaseListAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityMedicalFormulaBinding
import cn.org.dalrifen.solterex.formula.record.RecordListActivity
import cn.org.dalrifen.solterex.medical.MdeicalHomeParams
import cn.org.dalrifen.solterex.search.bean.SearchParams
import cn.org.dalrifen.solterex.utils.ActivityNavigator
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.WebNavigator
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import app.config.UrlConfig
import app.decoration2.DividerDecoration
import app.device.ApiResponse2
import app.device.BaseBean
import app.device.EmptyRequest
import app.agreement.LoginChecker
import app.model.CategoryInfo
import api.ApiClient
import app.presenter.ApiCallback
import org.json.JSONObject
import app.route.IntentExtras
import app.route.RouteHelper
import java.util.Calendar
import kotlin.jvm.JvmStatic
import kotlin.math.abs

@Route(path = "/app/formulaHomePage")
class MedicalFormulaActivity : BaseBindingActivity<ActivityMedicalFormulaBinding>(
    ActivityMedicalFormulaBinding::inflate
), AppBarLayout.OnOffsetChangedListener {

    /**
     * Cleared and refilled by loadFormulaCategories and read by onFormulaClicked; it is never
     * reassigned.
     */
    private val formulas = mutableListOf<CategoryInfo>()
    /**
     * Time of the last accepted category tap, used to drop taps that come within
     * CLICK_INTERVAL_MS.
     */
    private var lastClickTime: Long = 0
    /**
     * Link for the right title button; it is set from the home params in onCreate and may be
     * replaced by UrlConfig.extraUrlPrefix on the first share tap.
     */
    private var collectionUrl: String? = ""
    override fun applyStatusBarStyle() {
        ActivityNavigator.setStatusBar(this)
    }

    companion object {
        const val CLICK_INTERVAL_MS = 1000

        /**
         * Puts an MdeicalHomeParams built from id into the intent as the parcelable params that
         * getHomeParams reads when no route JSON is present.
         */
        @JvmStatic
        fun launch(context: Context, id: String?) {
            val intent = Intent(context, MedicalFormulaActivity::class.java)
            val params: Parcelable = MdeicalHomeParams(id)
            with(IntentExtras) { intent.putParcelableParams(params) }
            context.startActivity(intent)
        }
    }

    /**
     * The first branch also covers a total scroll range of 0 (offset 0 equals range 0), so the
     * division is never by zero. For example, with a range of 200 and an offset of -100 the scale
     * is 0.75 + (100 / 200) * 0.25 = 0.875.
     */
    override fun onOffsetChanged(appbar: AppBarLayout, verticalOffset: Int) {
        // Scale the icon between 0.75 (fully collapsed) and 1.0 (fully expanded)
        val interpolated = if (appbar.getTotalScrollRange() == abs(verticalOffset)) 0.75f else
            if (abs(verticalOffset) == 0) 1f else
                0.75f + (((appbar.getTotalScrollRange() - abs(verticalOffset)).toFloat()) / appbar.getTotalScrollRange()) * 0.25f
       binding.ivDrugText.animate()
            .scaleX(interpolated)
            .scaleY(interpolated)
            .setDuration(100)
            .start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSuccessViewWithParent(binding.clContent)
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) {
                showLoadingView()
                loadFormulaCategories()
            }
        })
        collectionUrl = getHomeParams()?.collectionUrl
        val statusBarHeight = ViewUtil.getStatusBarHeight()
        val topTitle = binding.btvFormula
        topTitle.setOnLeftClickListener {
            onBackClick(this)
        }
        topTitle.setOnRightClickListener {
            onShareClick(this)
        }
        val titleLayoutParams = topTitle.getLayoutParams() as? ViewGroup.MarginLayoutParams
        titleLayoutParams?.topMargin = statusBarHeight
        val bringOut = binding.ivDrugText

        val layoutParams = bringOut.layoutParams as? ViewGroup.MarginLayoutParams
        if (layoutParams != null) {
            // The icon sits below the status bar, lowered by the gap between the toolbar height
            // and the icon size, plus a third of large_margin in whole pixels. For example, 16 px
            // of margin adds 5 px.
            layoutParams.topMargin = (statusBarHeight + (CommonUtils.getDimensionPixelById(R.dimen.toolbar_height) - CommonUtils.getDimensionPixelById(R.dimen.default_icon)) + CommonUtils.getDimensionPixelById(
                R.dimen.large_margin
            ) / 3)
            bringOut.requestLayout()
        }
        binding.ivFeedback.setOnClickListener{startActivity(Intent(this,   RecordListActivity::class.java))}
        setScrollFlags()
        initRecyclerView()
        addContentViews()
        showLoadingView()
        loadFormulaCategories()
    }
    /**
     * Route JSON takes priority; if it is missing, empty or fails to parse (the error is printed,
     * not thrown), the parcelable extra "params" is used. The result is null if neither holds an
     * MdeicalHomeParams.
     */
    private fun getHomeParams(): MdeicalHomeParams? {
        val json = RouteHelper.getRouteExtra(intent)
        var params: MdeicalHomeParams? = if (!json.isNullOrEmpty()) {
            try {
                JsonUtils.getGson().fromJson(json, MdeicalHomeParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else null
        if (params == null)  params =intent.getParcelableExtra<Parcelable>("params") as? MdeicalHomeParams
        return params
    }
    fun initRecyclerView() {
        val view = binding.rvFormula
        view.layoutManager = LinearLayoutManager(this)
        // The adapter reports the tapped position, which onFormulaClicked uses as an index into
        // formulas.
        view.adapter = FormulaAdapter(formulas) { position ->
            onFormulaClicked(
                position
            )
        }
        val dividerDecoration =
            DividerDecoration(this, R.drawable.divider_horizontal_list, true).apply {
                setLeftInset(ViewUtil.dipToPxLegacy(16f))
                setRightInset(ViewUtil.dipToPxLegacy(16f))
            }
        view.addItemDecoration(dividerDecoration)
    }

    private fun addContentViews() {
        binding.etFormulaSearch.setOnClickListener{
            GlobalSearchActivityNew.start(this,SearchParams(6,9),binding.etFormulaSearch)
        }
    }

    private fun setScrollFlags() {
        binding.ablFormula.addOnOffsetChangedListener(this)
    }

    private fun onBackClick(ctx: Context) {
        finish()
    }

    /**
     * Does nothing unless the user is logged in. An empty link falls back to extraUrlPrefix and
     * keeps it for later taps; if that is empty too, nothing opens.
     */
    private fun onShareClick(ctx: Context) {
        if(!LoginChecker.checkLogin()){
            return
        }
        if (collectionUrl.isNullOrEmpty()){
            if (!UrlConfig.extraUrlPrefix.isNullOrEmpty()) {
                collectionUrl = UrlConfig.extraUrlPrefix;
            }else return
        }
        WebNavigator.openNormalWebUrl(ctx, getString(R.string.my_collection), collectionUrl)
    }

    /**
     * The content view is shown before the null checks, so an empty body or list leaves the
     * previous rows on screen.
     */
    private fun loadFormulaCategories() {
        val request = EmptyRequest()
        val call = ApiClient.getInstance().getApiService().getDrugFormulaCategoryList(request)
        bindLifecycle(call).subscribe(object : ApiCallback< ApiResponse2<BaseBean<CategoryInfo>>>(14, this@MedicalFormulaActivity) {
            override fun onSuccess( t: ApiResponse2<BaseBean<CategoryInfo>>) {
                showSuccessView()
                val body = t.body ?: return
                val list = body.list ?: return
                // The rows are cleared and added again, not merged, so a reload never duplicates
                // categories.
                formulas.clear()
                formulas.addAll(list)
                binding.rvFormula.adapter?.notifyDataSetChanged()
            }
        })
    }

    private fun onFormulaClicked(pos: Int) {
        val item = formulas[pos]
        val now = Calendar.getInstance().timeInMillis
        // A tap is accepted if more than 1000 ms have passed, or if the clock went backwards. With
        // a last tap at 5000, a tap at 5800 is dropped and a tap at 6100 opens the screen.
        if (now - lastClickTime > CLICK_INTERVAL_MS || now - lastClickTime < 0) {
            lastClickTime = now
            val params = JSONObject()
            params.put("name", item.name)
            params.put("categoryId", item.categoryId)
            params.put("num", item.num)
            // The next screen gets the category as a JSON string with name, categoryId and num.
            FormulaSecondActivity.start(this, params.toString())
            overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out)
        }
    }

    class FormulaAdapter(
        list: List<CategoryInfo>,
        listener: (Int) -> Unit
    ) : BaseListAdapter<CategoryInfo>(
        list, R.layout.item_remedy_folder, listener
    ) {

        override fun convert(
            holder: BaseListAdapter<CategoryInfo>.BaseViewHolder,
            itemViewType: Int, position: Int
        ) {
            // Each row shows the category name and its num count.
            val entity = getData()[position]
            holder.setText(R.id.tv_left, entity.name)
            holder.setText(R.id.tv_count, entity.num.toString())
        }
    }
}
