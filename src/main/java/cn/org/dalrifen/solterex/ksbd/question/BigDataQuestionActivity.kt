/*
 * Displays a two-column grid of module images and opens each item's route when tapped. initView
 * first resolves params, preferring a JSON route extra and falling back to a parcelable "params"
 * extra, then runs the base setup, turns off refresh and load-more, and loads once. The title and
 * the request both read params, taking the name for the title and the type for the request body.
 */
package cn.org.dalrifen.solterex.ksbd.question

import android.os.Parcelable
import android.widget.ImageView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.adapter2.BaseListAdapter
import app.color.addItemOffsetDecoration
import ext.dpToPxInt
import ext.getString4
import app.device.ApiResponse2
import app.device.BaseBean
import app.route.RouteHelper
import route.getRouteExtra

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.base.BaseListActivity
import cn.org.dalrifen.solterex.utils.JsonUtils
import cn.org.dalrifen.solterex.utils.load

import com.alibaba.android.arouter.facade.annotation.Route

import api.ApiClient
import io.reactivex.Observable

@Route(path = "/app/bigDataQuestion")
class BigDataQuestionActivity : BaseListActivity<BigDataQuestionBean, BaseBean<BigDataQuestionBean>>(), BaseListAdapter.OnItemClickListener {


    /**
     * Stays null when neither extra holds usable data; the title then uses the default string and
     * the request sends a null type.
     */
    var params: BigDataParams? = null
    /**
     * Until initView sets params, the title falls back to the default string.
     */
    override fun getTitleText(): String = params?.name?: getString4(R.string.big_data_question)

    override fun createAdapter(): BaseListAdapter<BigDataQuestionBean> {
        return object : BaseListAdapter<BigDataQuestionBean>(
            dataList,
            R.layout.item_big_data_question,
            this
        ) {
            override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {
                val bean = dataList[position]
                val ivIcon = holder.getView<ImageView>(R.id.ivCover)
                ivIcon.load(bean.picUrl)
            }
        }
    }

    override fun onItemClick(position: Int) {
        val bean = dataList[position]
        RouteHelper.openRoute(bean.routerUrl)
    }

    override fun initView() {
        val str = getRouteExtra(intent)
        // A JSON string that fails to parse is logged and yields null, which lets the parcelable
        // extra take over below.
        params = if (!str.isNullOrEmpty()) {
            str.let {
                try {
                    JsonUtils.gson.fromJson(it, BigDataParams::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }

        } else null
        if (params == null) {
            intent.getParcelableExtra<Parcelable>("params")?.let {
                // Any other parcelable type under this key is ignored, leaving params null.
                if (it is BigDataParams) {
                    params = it
                }
            }
        }
        // params is resolved first so that getTitleText and createRequest, which both read it, see
        // the parsed name and type.
        super.initView()
        srlbinding.refreshLayout.also {
            it.setEnableRefresh(false)
            it.setEnableLoadMore(false)
        }
        reloadFirstPage()
    }

    override fun createLayoutManager(): GridLayoutManager {
        return GridLayoutManager(this, 2)

    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        // Positions 0 and 1 form the first row and get a 24dp top gap. Even positions are the left
        // column with 16dp left and 6dp right, odd ones the right column with the reverse; for
        // example position 3 gets 6dp left and 16dp right.
        recyclerView.addItemOffsetDecoration { position, outRect ->
            if (position == 0 || position == 1) {
                outRect.top = 24.dpToPxInt()
            }
            outRect.bottom = 16.dpToPxInt()
            if (position % 2 == 0) {
                outRect.left = 16.dpToPxInt()
                outRect.right = 6.dpToPxInt()
            } else {
                outRect.left = 6.dpToPxInt()
                outRect.right = 16.dpToPxInt()
            }
        }
    }

    override fun createRequest(pageNum: Int): Observable<ApiResponse2<BaseBean<BigDataQuestionBean>>> {
        // pageNum is ignored; a single request returns all items for params.type.
        return ApiClient.getInstance().getContentService().getKsbdModuleQuestions(BigDataBody(params?.type))
    }

}
