/*
 * Shows a user's profile header and a paged list of that user's articles, with follow, share and
 * publish actions. initIntentParams reads the UgcUserCenterParams, binds the listeners and calls
 * fetchUserCenter, which zips the profile request with the current list page and feeds the result
 * to bindUserCenter and updateArticleList. Load-more fetches later pages through fetchArticleList,
 * while pull-to-refresh resets page to 1 and reloads both. The articles list backs the adapter and
 * is changed in place before each notify call, and userCenter drives the attention buttons and the
 * empty view. EventBus events for deleted articles, focus changes and refresh requests are
 * received between registration in onCreate and unregistration in onDestroy.
 */
package cn.org.dalrifen.solterex.ugc.mine

import app.adapter2.BaseListAdapter
import app.agreement.LoginChecker
import api.ApiClient
import app.color.setBackgroundColorRes
import app.color.setGone
import app.color.setImageDrawableRes
import app.color.setStatusStyle
import app.color.setTextOrHide
import app.color.setVisible
import app.color.setVisibleOrGone
import app.color.whenNotEmpty
import cn.org.dalrifen.solterex.databinding.ActivityUgcUserCenterBinding
import app.decoration2.LinearDividerDecoration
import app.device.ApiResponse2
import app.presenter.ApiCallback
import app.publish.PublishFragment
import app.route.IntentExtras.getParcelableParam
import app.route.IntentExtras.putParcelableParams
import app.route.RouteHelper
import share.ShareBottomDialog
import share.ShareCallback
import share.ShareChannelManager
import share.ShareHelper
import app.ugc.event.ArticleDeletedEvent
import app.ugc.event.ArticleRefreshEvent
import app.ugc.usercenter.ArticleListAdapter
import app.ugc.usercenter.UserCenterViewModel
import app.update.UpdateTipDialog
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.component.share.ShareBottomDialogParams
import cn.org.dalrifen.solterex.engine.bean.ShareBean
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.ShareStatsReporter
import cn.org.dalrifen.solterex.network.body.UserCenterBody
import cn.org.dalrifen.solterex.network.body.UserCenterListBody
import cn.org.dalrifen.solterex.network.kt.PageResult
import cn.org.dalrifen.solterex.utils.AppTextUtils
import cn.org.dalrifen.solterex.utils.BaseRequestPresenter
import cn.org.dalrifen.solterex.utils.CommonUtils
import cn.org.dalrifen.solterex.utils.EventBusHelper
import cn.org.dalrifen.solterex.utils.FocusRequestHelper
import cn.org.dalrifen.solterex.utils.RefreshStateHelper
import cn.org.dalrifen.solterex.utils.ToastUtils
import cn.org.dalrifen.solterex.utils.UserSessionHelper
import cn.org.dalrifen.solterex.utils.ViewUtil
import cn.org.dalrifen.solterex.utils.loadImage
import cn.org.dalrifen.solterex.view.activity.BaseActivity
import cn.org.dalrifen.solterex.view.activity.UserInfoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import event.FocusEvent
import kotlin.math.abs
import io.reactivex.Observable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import io.reactivex.schedulers.Schedulers

/**
 * ARouter registers this activity under this path, so it can be opened by route as well as through
 * start or createIntent.
 */
@Route(path = "/app/creatUserCenter")
class UgcUserCenterActivity : BaseActivity(), BaseListAdapter.OnItemClickListener{
    /**
     * Nullable binding, so every view access in this class goes through binding?.let.
     */
    private var binding: ActivityUgcUserCenterBinding? = null
    /**
     * Set only by bindUserCenter after a successful profile fetch; while it is null, sharing shows
     * a toast, toggleFocus does nothing and author checks count as not-author.
     */
    private  var userCenter: UserCenterBean? = null
    private var params: UgcUserCenterParams? = null
    /**
     * The same list instance is handed to the adapter, so every mutation below must be followed by
     * a matching notify call.
     */
    val articles= ArrayList<ArticleBean>()
    private val adapter by lazy {
        ArticleListAdapter(articles,this)
    }
    /**
     * 1-based page number used by both list requests; updateArticleList treats page 1 as a reload
     * that clears the list.
     */
    private var page = 1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUgcUserCenterBinding.inflate(layoutInflater)
        // Falls back to an empty layout when binding is null.
        val rootView = binding?.root ?: ConstraintLayout(this)
        setContentView(rootView)

        // Reads params before fetchUserCenter runs inside it, so the requests carry the uid.
        initIntentParams()
        initRecycler()
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        // If a profile was loaded, its last focusStatus and the uid are passed to
        // focusHelper.sendIfNeed before the activity is torn down.
        userCenter?.let {
            val focusStatus:Int = it.focusStatus
            params?.uid?.let {uid->
                focusHelper.sendIfNeed(uid,focusStatus,false)
            }
        }
        super.onDestroy()
    }

    private fun initRecycler() {
        binding?.let {
            // Pushes the title bar down by the status bar height so it sits below the status bar.
            it.vTitleBar?.let { view->
                val params = view.layoutParams as ConstraintLayout.LayoutParams
                params.setMargins(0,ViewUtil.getStatusBarHeight(),0,0)
                view.layoutParams = params
            }
        }
        binding?.let {
            it.rvList?.let { v->
                v.layoutManager = LinearLayoutManager(this)
                v.adapter = adapter
                v.addItemDecoration(
                    LinearDividerDecoration.Builder(v.context)
                        .setColorRes(R.color.divider)
                        .setDividerSize(1)
                        .setPaddingStart(16)
                        .setPaddingEnd(16)
                        .setFilter { parent, child->
                            val childPos = parent.getChildAdapterPosition(child)
                            // Draws a divider only under items that have a following item, so the
                            // last one has none; with 3 articles, positions 0 and 1 get dividers.
                            // childPos > -1 skips views with no adapter position.
                            if (childPos>-1 && childPos+1 in 0..<articles.size){
                                return@setFilter true
                            }
                            return@setFilter false
                        }
                        .build()
                )
            }
        }
    }

    private fun bindClickListeners(){
        binding?.let {
            it.ivBack.setOnClickListener {
                finish()
            }
            it.ivMore.setOnClickListener {
                shareUserCenter()
            }
            it.ivHeader.setOnClickListener {
                openUserInfoIfAuthor()
            }
            it.tvAddAttention.setOnClickListener {
                // For the author this button opens the profile editor, and for anyone else it
                // toggles follow.
                if (!openUserInfoIfAuthor()){
                    toggleFocus()
                }
            }
            it.tvTitleAddAttention.setOnClickListener {
                toggleFocus()
            }
            it.layoutAttention.setOnClickListener {
                FansAttentionActivity.start(this, params?.uid.toString(), FansAttentionFragment.TYPE_FOLLOW)
            }
            it.layoutFans.setOnClickListener {
                FansAttentionActivity.start(this, params?.uid.toString(), FansAttentionFragment.TYPE_FANS)
            }
            it.tvGoPublish.setOnClickListener {
                // checkLogin returning false stops here, so the publish dialog only opens when
                // checkLogin passes.
                if (!LoginChecker.checkLogin()){
                    return@setOnClickListener
                }
                val fragment = PublishFragment()
                fragment.showDialog(supportFragmentManager,"publish_ugc")
            }
            it.layoutAppBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val height = it.layoutTitleBar.height
                val bottom = it.tvAddAttention.bottom
                val end = bottom - height

                val offset = abs(verticalOffset)
                val start = 10
                val center = offset - start
                when{
                    offset in (start..end) -> {
                        updateHeaderAlpha(true,center.toFloat()/(end-start))
                    }
                    offset >= end -> {
                        updateHeaderAlpha(true,1f)
                    }
                    else ->{
                        updateHeaderAlpha(false,0f)
                    }
                }
            })
            it.smRefresh.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener{
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Moves to the next page number before requesting it.
                    page++
                    fetchArticleList()
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    page = 1
                    // Refresh reloads profile and first page together with mode 8, while the
                    // initial load and the error-view retry use the default mode 6.
                    fetchUserCenter(8)
                }

            })
        }
        setOnErrorViewClickListener(object : OnErrorViewClickListener {
            override fun onViewClick(type: ViewType?) {
                // The retry reuses the current page value.
                fetchUserCenter()
            }
        })
    }

    private fun initIntentParams() {
        setSuccessViewWithParent(binding?.layoutContent)
        // Params may be null, in which case both requests are built with a null uid.
        params = intent.getParcelableParam<UgcUserCenterParams>()

        UpdateTipDialog.checkVersion(this)
        bindClickListeners()
        fetchUserCenter()
    }

    /**
     * Both requests run on the io scheduler, and zip emits once after each has emitted, so the
     * header and the list are bound together in a single onSuccess.
     */
    private fun fetchUserCenter(mode:Int = 6){
        val profileRequest = ApiClient.getInstance().getContentService()
            .getUgcTopicInfo(UserCenterBody(params?.uid))
            .subscribeOn(Schedulers.io())
        val listRequest =  ApiClient.getInstance().getContentService()
            .getUgcTopicContentList(UserCenterListBody(params?.uid,page))
            .subscribeOn(Schedulers.io())
        val observable = Observable.zip(profileRequest, listRequest) { t1, t2 ->

            mergeUserCenterResponse(t1, t2)
        }
        this.autoComposeZip<UserCenterViewModel>(observable)
            .subscribe(object : ApiCallback<UserCenterViewModel>(mode,this@UgcUserCenterActivity){
                override fun onSuccess(t: UserCenterViewModel) {
                    showContent()
                    bindUserCenter(t.userCenter)
                    updateArticleList(t.list, t.isEnd)
                }

            })
    }

    /**
     * code and msg come only from the profile response t1, so the list response's code is not
     * carried into the merged model. A null profile body leaves vm.userCenter unset, and a null
     * list body leaves vm.list empty and isEnd null.
     */
    private fun mergeUserCenterResponse(
        t1: ApiResponse2<*>,
        t2: ApiResponse2<*>
    ): UserCenterViewModel {
        val vm = UserCenterViewModel()
        vm.code = t1.code
        vm.msg = t1.msg

        val center = t1.body as UserCenterBean?
        if (center != null) {
            vm.userCenter =  center
        }

        @Suppress("UNCHECKED_CAST")
        val list = t2.body as PageResult<ArticleBean>?
        vm.isEnd = list?.isEnd
        list?.listData?.let {
            vm.list.addAll(it)
        }

        return vm
    }

    /**
     * percent is between 0 and 1 and is applied to the title follow button, name, avatar and
     * background. The title follow button is shown only when isAuthor is false, and stays hidden
     * while userCenter or isAuthor is null.
     */
    private fun updateHeaderAlpha(showTitle:Boolean, percent:Float){
        binding?.let {
            setVisibleOrGone(it.groupTitle,showTitle)
            setVisibleOrGone(it.tvTitleAddAttention,userCenter?.isAuthor == false)
            it.tvTitleAddAttention.alpha = percent
            it.tvTitleName.alpha = percent
            it.ivTitleHeader.alpha = percent
            it.vTitleBarBg.alpha = percent
        }
    }

    private fun shareUserCenter(){
        // Sharing needs shareInfo with an http link; a missing shareInfo falls through to the
        // elvis block below, and a non-http link shows the same toast and returns.
        userCenter?.shareInfo?.let {

            if (!AppTextUtils.isHttpUrl(it.linkUrl)){
                ToastUtils.showResToastAt(this, R.string.share_link_empty)
                return
            }
            val bean = ShareBean(it.title,it.describe,it.imgUrl,it.linkUrl)

            val shareHelper = ShareHelper(this,bean, object : ShareCallback(){
                override fun onIconClick(channelId: Int) {
                    // With no uid, a share is reported with id 0.
                    val id: Long = params?.uid ?: 0L
                    ShareStatsReporter.report(channelId,
                        26, id,0)
                }
            })
            // This local params shadows the field for the rest of this block.
            val params = ShareBottomDialogParams(
                ShareChannelManager.builder().addDefaultChannels().addMoreChannels().build()
            )
            val dialog = ShareBottomDialog.newInstance(params) { dialog, channel ->
                shareHelper.handleIconClick(channel)
                dialog.dismissAllowingStateLoss()
            }
            dialog.show(supportFragmentManager,"share_dlg")

        }?:{
            ToastUtils.showResToastAt(this, R.string.share_link_empty)
        }()

    }

    override fun onItemClick(position: Int) {
        // position indexes articles directly, so it must match the adapter's positions.
        RouteHelper.openRoute(articles[position].routerUrl)
    }

    /**
     * Property initializer that runs at construction. The callback marks the bean as loading while
     * a request is pending, which toggleFocus checks to block repeat taps, and on success stores
     * the new status and restyles both attention buttons.
     */
    private val focusHelper = FocusRequestHelper<UserCenterBean>(this,object : BaseRequestPresenter.RequestCallback<UserCenterBean>{
        override fun onStart(model: UserCenterBean) {
            setLoading(model,true)
        }

        override fun onError(model: UserCenterBean) {
            setLoading(model,false)
        }

        override fun onSuccess(model: UserCenterBean, status: Int) {
            model.focusStatus = status
            setLoading(model,false)
            refreshAttentionButtons()
        }

        private fun setLoading(model: UserCenterBean, loading:Boolean){
            model.isLoading = loading
        }
    })

    private fun refreshAttentionButtons(){
        binding?.let {
            styleAttentionButton(it.tvAddAttention)
            styleAttentionButton(it.tvTitleAddAttention)
        }
    }

    private fun styleAttentionButton(v:TextView){
        // For the author the button becomes an edit-profile entry with fixed styling; otherwise
        // its style follows focusStatus.
        if (userCenter?.isAuthor == true){
            v.setBackgroundResource(R.drawable.shape_solid_1affffff_15dp)
            v.setTextColor(v.resources.getColor(R.color.white))
            v.text = getString(R.string.edit_user_info)
            return
        }
        v.setStatusStyle(userCenter?.focusStatus)
    }

    /**
     * Ignored until a profile is loaded or while a request is pending. A focusStatus of 0 requests
     * 1, and any other value requests 0, so a status of 2 also requests 0. A missing uid is sent
     * as 0.
     */
    fun toggleFocus(){
        userCenter?.let {
            if (it.isLoading) return
            val userId: Long = params?.uid ?: 0L
            val attention = it.focusStatus == 0
            val followStatus = if (attention) 1 else 0
            focusHelper.requestWithCheck(userId, followStatus, it)
        }
    }

    /**
     * Returns whether the viewer is the author, after opening UserInfoActivity in that case, so
     * callers can skip their other action.
     */
    fun openUserInfoIfAuthor():Boolean{
        val isAuthor = userCenter?.isAuthor == true
        if (isAuthor){
            startActivity(Intent(this,UserInfoActivity::class.java))
        }
        return isAuthor
    }

    fun bindUserCenter(bean: UserCenterBean?){
        // A null bean leaves the previously bound header and userCenter as they were.
        bean?:return
        userCenter =  bean
        binding?.let {binding->

            binding.ivHeader.loadImage(bean.authorHeadUrl, isCircle = true)
            binding.ivTitleHeader.loadImage(bean.authorHeadUrl, isCircle = true)
            binding.tvUserName.text = bean.authorName
            binding.tvTitleName.text = bean.authorName
            // A null count is shown as 0.
            binding.tvAttentionNum.text = CommonUtils.formatTenThousand(bean.focusNum?:0)
            binding.tvFansNum.text = CommonUtils.formatTenThousand(bean.fansNum?:0)
            setVisibleOrGone(binding.tvTitleAddAttention,bean.isAuthor == false)
            refreshAttentionButtons()
            binding.tvHospital.setTextOrHide(bean.authInfo)
        }

        // Gives focusHelper the loaded focus status.
        focusHelper.requestCode = bean.focusStatus
    }

    /**
     * Requests only the current page, so page must already hold the wanted number; the result is
     * appended by updateArticleList.
     */
    fun fetchArticleList() {
        this.autoCompose(ApiClient.getInstance().getContentService()
            .getUgcTopicContentList(UserCenterListBody(params?.uid,page)))
            .subscribe(object : ApiCallback<ApiResponse2<PageResult<ArticleBean>>>(8,this@UgcUserCenterActivity){
                override fun onSuccess(o: ApiResponse2<PageResult<ArticleBean>>) {
                    updateArticleList(o.body?.listData,o.body?.isEnd)
                }

            })
    }

    private fun updateArticleList(list: MutableList<ArticleBean>?, isEnd:Boolean?) {
        // A first page clears the list, and later pages append.
        val isFirstPage = page == 1
        if (isFirstPage){
            articles.clear()
            adapter.notifyDataSetChanged()
        }
        // size is taken before appending so the inserted range is exact: with 20 items and 10 new
        // ones this notifies range (20, 10).
        val size = articles.size
        list.whenNotEmpty {
            articles.addAll(it)
        }
        // Only an empty first page switches to the no-data view; an empty later page inserts
        // nothing and keeps the list shown.
        if (articles.isEmpty() && isFirstPage){
            showNoDataView()
            // Even on an empty first page the refresh layout is told the end state, so load-more
            // stays disabled when isEnd is true.
            RefreshStateHelper.updateRefreshState(
                binding?.smRefresh,
                isFirstPage,
                isEnd
            )
            return
        }
        binding?.let {
            showListView()
            adapter.notifyItemRangeInserted(size,articles.size - size)
        }
        // Passes the page-1 flag and isEnd to the refresh layout for a non-empty result.
        RefreshStateHelper.updateRefreshState(
            binding?.smRefresh,
            isFirstPage,
            isEnd
        )
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onArticleDeleted(e: ArticleDeletedEvent){
        // Only acts when this page belongs to the current user.
        if (UserSessionHelper.isCurrentUser(params?.uid)){
            run loop@{
                // Removes the first article matching both type and id, then leaves at once through
                // return@loop, because going on iterating the ArrayList after removeAt would make
                // its iterator throw ConcurrentModificationException.
                articles.forEachIndexed { i, bean->
                    if (bean.type == e.targetType && bean.typeId == e.targetId){
                        articles.removeAt(i)
                        adapter.notifyItemRemoved(i)
                        if (articles.isEmpty()){
                            showNoDataView()
                        }
                        return@loop
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFocusChanged(e:FocusEvent){
        // Ignores events when params is missing, when they are for another user, or when the
        // status is unchanged, so the buttons are only restyled on a real change.
        val uid = params?:return
        if (e.userId != uid.uid){
            return
        }
        if (e.focusStatus == userCenter?.focusStatus){
            return
        }
        userCenter?.focusStatus = e.focusStatus
        refreshAttentionButtons()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRequested(e: ArticleRefreshEvent){
        // Reloads only the current user's own page, and only while its list is empty.
        if (UserSessionHelper.isCurrentUser(params?.uid)){
            if (articles.isEmpty()){
                fetchUserCenter()
            }
        }
    }

    /**
     * Hides the list and shows the empty state. The author gets their own background, image and
     * hint plus the publish button, while other viewers, including before the profile has loaded,
     * get the other variants without it.
     */
    private fun showNoDataView() {
        binding?.let {
            setGone(it.smRefresh)
            setVisible(it.nvNoData)
            val color = if (userCenter?.isAuthor == true){
                R.color.color333
            }else{
                R.color.color_ffd7d7d7
            }
            it.nvNoData.setBackgroundColorRes(color)
            val drawable = if (userCenter?.isAuthor == true){
                R.drawable.bg_user_empty
            }else{
                R.drawable.bg_others_empty
            }
            it.ivGoPublish.setImageDrawableRes(drawable)

            val res = if (userCenter?.isAuthor == true){
                R.string.a_empty_content
            }else{
                R.string.b_empty_content
            }
            it.tvPublishHint.text = getString(res)
            setVisibleOrGone(it.tvGoPublish,userCenter?.isAuthor == true)
        }
    }

    private fun showListView(){
        binding?.let {
            setVisible(it.smRefresh)
            setGone(it.nvNoData)
        }
    }

    companion object {
        fun createIntent(context: Context, param: UgcUserCenterParams,
                         intent: Intent? = null): Intent {
            // Reuses the given intent or makes a new one, points it at this activity and attaches
            // the params read back in initIntentParams.
            return (intent?: Intent())
                .setClass(context, UgcUserCenterActivity::class.java)
                .putParcelableParams(param)
        }

        @JvmStatic
        fun start(context: Context?, param: UgcUserCenterParams){
            // A null context is a no-op.
            context?.startActivity(createIntent(context, param))
        }
    }

}
