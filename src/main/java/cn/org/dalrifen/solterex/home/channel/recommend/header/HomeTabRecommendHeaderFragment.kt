/*
 * Shows the recommend channel's header: a looping ad banner, a gift entry and a data-update notice
 * row, all driven by LiveData on a HomeTabRecommendHeaderViewModel. initView fetches that
 * ViewModel from the grandparent fragment's store, and onViewCreated observes its streams; the
 * observers read vm, which initView assigns. Ad lists go through bindBanner, which sets up the
 * banner once and afterwards refills the same adapter list in place. The banner's outer loop flag
 * is recomputed from three inputs: hidden state, started state and bannerVisible, which comes from
 * the host's vertical scroll offset.
 */
package cn.org.dalrifen.solterex.home.channel.recommend.header

import android.app.Application
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.base.BaseBindingFragment
import cn.org.dalrifen.solterex.base.Data
import cn.org.dalrifen.solterex.base.ErrorState
import cn.org.dalrifen.solterex.base.Loading
import cn.org.dalrifen.solterex.databinding.HomeFragmentHomeTabRecommendChannelHeaderBinding
import app.databinding.IconLabelBinding
import app.databinding.IconTextRowBinding
import cn.org.dalrifen.solterex.engine.bean.AdvertsBean
import cn.org.dalrifen.solterex.home.channel.header.IChannelHeader
import cn.org.dalrifen.solterex.utils.DateUtil
import cn.org.dalrifen.solterex.utils.DeepLinkHelper
import cn.org.dalrifen.solterex.utils.TestTypeHelper
import cn.org.dalrifen.solterex.view.activity.BaseH5Activity
import cn.org.dalrifen.solterex.view.activity.HomeDataUpdateActivity
import cn.org.dalrifen.solterex.view.customview.HomeBanner
import cn.org.dalrifen.solterex.view.adapter.viewpager.HomeBannerPagerAdapter
import ext.dpToPxInt
import app.dialog2.DialogHelper
import image.ImageLoader
import org.jetbrains.anko.startActivity
import prefs.PreferenceUtils

class HomeTabRecommendHeaderFragment : BaseBindingFragment<HomeFragmentHomeTabRecommendChannelHeaderBinding, HomeTabRecommendHeaderViewModel>(HomeFragmentHomeTabRecommendChannelHeaderBinding::inflate), IChannelHeader {
    override fun createSuccessView(): View {
        // Returns a bare View with no content.
        return View(context)
    }

    override fun createLoadingView(): View {
        return View(context)
    }

    /**
     * Ignores key and handle and builds the ViewModel from the application context; the fragment
     * passed in only serves as the saved-state registry owner.
     */
    class HeaderViewModelFactory(fragment: Fragment?) : AbstractSavedStateViewModelFactory(fragment as SavedStateRegistryOwner, null) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return HomeTabRecommendHeaderViewModel(DSApplication.appContext as Application) as T
        }
    }

    /**
     * Last scroll offset received from the host; it is stored even when no binding exists yet.
     */
    private var verticalOffset: Int = 0

    /**
     * Bound lazily from the vsGift ViewStub and stays null until the first flag == 1 value
     * arrives.
     */
    private var giftBinding: IconLabelBinding? = null

    /**
     * Bound lazily from the vsUpdate ViewStub and stays null until a non-empty message arrives.
     */
    private var updateBinding: IconTextRowBinding? = null

    /**
     * 子控件是否显示
     */
    private var bannerVisible = true

    fun setVerticalOffset(verticalOffset: Int) {
        this.verticalOffset = verticalOffset
        if (!hasBinding) {
            return
        }
        // The banner counts as visible while its height plus 10dp exceeds the upward scroll
        // distance. For example, with a height of 300px and 10dp = 30px, an offset of -320 gives
        // 330 > 320 (visible), while -340 gives 330 > 340, which is false.
        bannerVisible = (binding.hbLoop.height + dpToPxInt(10)) > -verticalOffset
        updateOuterLoopFlag()
    }

    override fun initView() {
        //ViewModel存放在上两级Fragment中，与其共享
        val factory = HeaderViewModelFactory(parentFragment)
        // The store owner is the grandparent, so fragments sharing it get the same instance, and
        // the factory runs only when none exists yet.
        vm = ViewModelProvider(parentFragment?.parentFragment as ViewModelStoreOwner, factory).get(HomeTabRecommendHeaderViewModel::class.java)
    }

    val isNestedScrollEnabled = false

    override fun onStart() {
        super.onStart()
        // Re-evaluated here and in onStop because the loop depends on started.
        updateOuterLoopFlag()
    }

    override fun onStop() {
        super.onStop()
        updateOuterLoopFlag()
    }

    fun updateOuterLoopFlag(hidden: Boolean = isHidden) {
        if (!hasBinding) {
            return
        }
        // The loop runs only when the fragment is not hidden, is started and the banner is
        // scrolled into view.
        binding.hbLoop.setOuterLoopFlag(!hidden && started && bannerVisible)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPlaceholderView(binding.clHeaderRoot)
        vm.advertsState.observe(viewLifecycleOwner, Observer {
            // Loading shows the loading view only when showLoading is false; a non-cacheable error
            // restores the success view, while a cacheable one shows its message.
            when (it) {
                is Loading<*> -> {
                    if (!it.showLoading) {
                        showLoadingView()
                    }
                }
                is Data<*> -> {
                    @Suppress("UNCHECKED_CAST")
                    val data: List<AdvertsBean> = it.data as List<AdvertsBean>
                    showPlaceholderView()
                    bindBanner(data)
                }
                is ErrorState<*> -> {
                    if (!it.cacheable) {
                        restoreSuccessView()
                    } else {
                        showErrorMessage(it.message)
                    }
                }
            }
        })

        vm.otherData.observe(viewLifecycleOwner, Observer {
            // Any flag other than 1, including null data, hides the gift entry without inflating
            // it.
            if (it?.flag == 1) {
                //初始化礼包框
                val stub = binding.vsGift
                // A ViewStub loses its parent once inflated, so this inflates and wires the click
                // listener only on the first show.
                if (stub.parent != null) {
                    val binding = IconLabelBinding.bind(stub.inflate())
                    binding.root.setOnClickListener {
                        val state = vm.getDisplayState()
                        // First says whether the gift can still be opened; if so, second is passed
                        // to the H5 page, otherwise an info dialog is shown.
                        if (state.first) {
                            BaseH5Activity.launchH5(context, getString(R.string.salute), state.second)
                        } else {
                            DialogHelper.showInfoDialog(activity, null, getString(R.string.received_too_many), getString(R.string.i_know))
                        }
                    }
                    giftBinding = binding
                }
                giftBinding?.run {
                    root.visibility = View.VISIBLE
                    ImageLoader.getInstance().load(it.backgroundImage, icon)
                }
            } else {
                giftBinding?.root?.visibility = View.GONE
            }
        })

        vm.countdownData.observe(viewLifecycleOwner, Observer {
            giftBinding?.apply {
                // The value is in milliseconds. For example, 3,723,000 ms is 3723 s, which gives 1
                // h, 2 min and 3 s; above 99 hours the countdownS3 format is used.
                val hours = (it / 1000) / 3600
                val minutes = (it / 1000) % 3600 / 60
                val seconds = (it / 1000) % 3600 % 60
                val res = if (hours > 99) R.string.countdownS3 else R.string.countdown
                label.text = context?.getString(res, hours.toInt(), minutes.toInt(), seconds.toInt())
            }
        })

        vm.messageData.observe(viewLifecycleOwner, Observer {
            // A null or empty message hides the row, and the stub stays uninflated.
            if (it.isNullOrEmpty()) {
                updateBinding?.root?.visibility = View.GONE
            } else {
                val stub = binding.vsUpdate
                if (stub.parent != null) {
                    val binding = IconTextRowBinding.bind(stub.inflate())
                    //点击跳转页面
                    binding.root.setOnClickListener {
                        context?.startActivity<HomeDataUpdateActivity>()
                    }
                    //点击关闭按钮
                    binding.iconImage.setOnClickListener {
                        binding.root.visibility = View.GONE
                        //隐藏，明天显示
                        PreferenceUtils.putLong("nextCanShowTime", DateUtil.getTodayStartSeconds() + 86400)
                    }
                    updateBinding = binding
                }
                updateBinding?.run {
                    root.visibility = View.VISIBLE
                    titleText.text = getString(R.string.data_update_msg, it)
                }
            }
        })
    }

    private fun bindBanner(adverts: List<AdvertsBean>) {
        // The loop is stopped before the data changes; it is restarted through the outer loop
        // flag.
        binding.hbLoop.stopLoop()
        // An empty list hides the banner and leaves the adapter untouched.
        binding.hbLoop.visibility = (if (adverts.isEmpty()) View.GONE else {
            val banner = binding.hbLoop
            val adapter = banner.adapter
            // The banner is initialised and its callback set only on the first bind; later binds
            // reuse the adapter.
            if (adapter == null) {
                banner.initBanner()
                //设置适配器
                banner.setCallback(object : HomeBanner.HomeBannerCallback {
                    override fun onPageSelected(position: Int) {
                        vm.onAdExposed(position)
                    }

                    override fun onItemClick(position: Int) {
                        // The click callback reads the adapter's current items, which later binds
                        // refill in place. This bound keeps a stale position from indexing past
                        // that list.
                        val current = (banner.adapter as? HomeBannerPagerAdapter)?.list ?: return
                        if (position >= current.size) {
                            return
                        }
                        val advertsBean = current[position]
                        DeepLinkHelper.handleAdvertClick(advertsBean, 1)
                    }
                })
                // toMutableList gives the adapter its own list, so later clear and addAll calls
                // never change the caller's list.
                banner.adapter = HomeBannerPagerAdapter(banner.context, adverts.toMutableList())
            } else {
                if (adapter is HomeBannerPagerAdapter) {
                    // Refilling the same list keeps the adapter instance that the click callback
                    // reads.
                    val dataList = adapter.list as MutableList<AdvertsBean>
                    dataList.clear()
                    dataList.addAll(adverts)
                } else {
                    val message = "首页banner的适配器" + adapter.javaClass + "不是" + HomeBannerPagerAdapter::class.java
                    TestTypeHelper.rethrowIfDebug(RuntimeException(message))
                }
            }
            // The banner is given the number of ads.
            banner.setRealSize(adverts.size)

            if (adverts.size == 1) {
                // With exactly one ad, position 0 is reported as exposed on every bind.
                vm.onAdExposed(0)
            }
            View.VISIBLE
        })
    }

    override fun onRefresh() {
        // Skips the refresh when the ViewModel is not available.
        if (hasViewModel) {
            vm.refresh()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Passes the new value explicitly instead of relying on the default, isHidden.
        updateOuterLoopFlag(hidden)
    }

    override fun onVerticalOffset(verticalOffset: Int) {
        // Forwards the host's offset, which updates bannerVisible and the loop flag.
        setVerticalOffset(verticalOffset)
    }

    /**
     * The host hides or shows the header page: the banner loop follows, as in onHiddenChanged.
     */
    override fun onHidden(isHidden: Boolean) {
        updateOuterLoopFlag(isHidden)
    }
}
