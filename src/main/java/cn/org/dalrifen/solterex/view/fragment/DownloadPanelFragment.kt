/*
 * Shows a bottom sheet that lists the catalog entries passed in through a Parcelable argument and
 * lets the user pick entries that have not been downloaded yet. Each row's icon comes from a
 * per-row database lookup of the entry's download state. A confirm tap checks storage, free space,
 * network and Wi-Fi, then find-or-creates a parent DownloadVideo record, stamps its id on the
 * picked entries and hands them to DownloadTaskManager. catalogList, selectedList, panelInfo and
 * the two DAOs are shared across these steps. onCreateView must bind the layout before
 * initPanelData, which registers for EventBus progress events that onDestroy unregisters.
 */
package cn.org.dalrifen.solterex.view.fragment

import org.greenrobot.eventbus.EventBus
import ext.dpToPxInt
import app.database2.DatabaseHelper
import app.databinding.RecordListBinding
import app.decoration2.DividerDecoration
import app.dialog2.DownloadTaskManager
import cn.org.dalrifen.solterex.utils.ToastHelper
import app.adapter2.BaseListAdapter
import app.gallery.ScreenUtils
import app.model.DownloadVideo
import net.dorraro.NetworkMonitor
import prefs.PreferenceUtils
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.org.dalrifen.solterex.DSApplication
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.engine.bean.DownloadPanelInfo
import cn.org.dalrifen.solterex.engine.bean.TDownloadVideoCatalogTable
import cn.org.dalrifen.solterex.utils.StorageUtils
import cn.org.dalrifen.solterex.view.BaseBottomSheetFragment
import com.j256.ormlite.dao.Dao
import cn.org.dalrifen.solterex.net.event.DownloadNumEvent
import event.DownloadProgressEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.sql.SQLException
import java.util.Locale

/**
 * Bottom sheet whose rows are selectable only while their stored download state is -1. Progress
 * events arriving over EventBus refresh the matching rows.
 */
class DownloadPanelFragment : BaseBottomSheetFragment() {

    companion object {
        const val PANEL_INFO_KEY = "download_panel_info"

        /**
         * Builds the fragment with panelInfo stored under PANEL_INFO_KEY, which initPanelData
         * reads back from arguments.
         */
        @JvmStatic
        fun newInstance(panelInfo: DownloadPanelInfo): DownloadPanelFragment {
            val fragment = DownloadPanelFragment()
            val args = Bundle()
            //案例为对象实现Parcelable接口
            args.putParcelable(PANEL_INFO_KEY, panelInfo)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: RecordListBinding


    /**
     * Holds one row per catalog entry with its downLoadState, matched by catalogId, typeId, type
     * and uid. It is assigned only when panelInfo is present, so it stays null without arguments.
     */
    var catalogDao: Dao<TDownloadVideoCatalogTable, Long>? = null
    /**
     * Holds the parent DownloadVideo records that saveDownloadRecord finds by uid, typeId and
     * type.
     */
    private var recordDao: Dao<DownloadVideo, Long>? = null

    private var panelInfo: DownloadPanelInfo? = null
    /**
     * Time of the last accepted confirm tap, used for the 1000 ms debounce in
     * checkAndStartDownload.
     */
    private var lastClickTime: Long = 0
    private var downloadManager: DownloadTaskManager? = null

    /**
     * Backs the adapter; positions here are the adapter positions used by toggleItemSelection and
     * onDownloadStateEvent.
     */
    private val catalogList = mutableListOf<TDownloadVideoCatalogTable>()
    /**
     * Entries picked by the user, in tap order; its size drives the badge and the count posted in
     * DownloadNumEvent.
     */
    private val selectedList = mutableListOf<TDownloadVideoCatalogTable>()



    private fun initPanelData() {
        // Registration happens before the panelInfo check, so the fragment receives events even
        // with no arguments; onDestroy pairs with this.
        EventBus.getDefault().register(this)

        // 获取参数
        panelInfo = arguments?.getParcelable(PANEL_INFO_KEY)

        panelInfo?.let { info ->
            catalogList.clear()
            selectedList.clear()
            // A null list from panelInfo is treated as an empty catalog.
            catalogList.addAll(info.list ?: mutableListOf())

            // Colors are resolved once here and captured by the adapter's convert closure instead
            // of being looked up on every bind.
            val colorCurrentValue: Int = ContextCompat.getColor(context!!, R.color.colorPrimary)
            val colorYellowValue: Int = ContextCompat.getColor(context!!, R.color.exo_destructive_color)
            val colorRedValue: Int = ContextCompat.getColor(context!!, R.color.exo_choice_color)
            val colorGrayValue: Int = ContextCompat.getColor(context!!, R.color.text_gray_color)
            downloadManager = DownloadTaskManager.getInstance()
            // 初始化DAO
            catalogDao = DatabaseHelper.getInstance().getCachedDao(TDownloadVideoCatalogTable::class.java)
            recordDao = DatabaseHelper.getInstance().getCachedDao(DownloadVideo::class.java)

            // 初始化RecyclerView
            val layoutManager = LinearLayoutManager(context!!)
            binding.recyclerView.layoutManager = layoutManager
            // 设置分隔线
            binding.recyclerView.addItemDecoration(DividerDecoration(context!!, true))



            // Clears any flag the passed objects carry so row highlights start empty and match the
            // just-cleared selectedList.
            for(data in catalogList){
                data.isSelected = false
            }

            val adapter = object : BaseListAdapter<TDownloadVideoCatalogTable>(
                catalogList,
                R.layout.item_download_panel_title,
                object : BaseListAdapter.OnItemClickListener {
                    override fun onItemClick(position: Int) {
                        toggleItemSelection(position)
                    }
                }) {
                override fun convert(holder: BaseViewHolder, viewType: Int, position: Int) {

                    val item = catalogList[position]

                    // 根据不同条件设置不同颜色
                    if (position == panelInfo!!.currentPos) {
                        holder.setTextColor2(R.id.numberText, colorCurrentValue)
                        holder.setTextColor2(R.id.titleText, colorCurrentValue)
                        holder.setTextColor2(R.id.dateText, colorYellowValue)
                    } else {
                        if (item.isPay) {
                            holder.setTextColor2(R.id.numberText, colorYellowValue)
                            holder.setTextColor2(R.id.titleText, colorRedValue)
                            holder.setTextColor2(R.id.dateText, colorYellowValue)
                        } else {
                            holder.setTextColor2(R.id.numberText, colorGrayValue)
                            holder.setTextColor2(R.id.titleText, colorGrayValue)
                            holder.setTextColor2(R.id.dateText, colorGrayValue)
                        }
                    }

                    holder.setText(R.id.titleText, item.title)
                    holder.setText(R.id.numberText, item.oderNum)
                    // Type 1 shows fileSize and type 2 shows duration divided by 60 through the
                    // record_time string; any other type leaves dateText as bound before.
                    if (panelInfo!!.type == 1) {
                        holder.setText(R.id.dateText, item.fileSize)
                    } else if (panelInfo!!.type == 2) {
                        holder.setText(
                            R.id.dateText,
                            getResources().getString(R.string.record_time, item.duration / 60)
                        )
                    }
                    // Runs one database query on every bind, so the icon always reflects the
                    // stored state rather than in-memory fields.
                    val state = queryDownloadState(item, panelInfo!!.type)
                    // -1 hides the icon, 0 to 2 show the in-progress icon and 3 the finished icon;
                    // any other value leaves the view as it was.
                    when (state) {
                        -1 -> {
                            holder.setVisibility(R.id.img, View.GONE)
                            holder.setImageResource(R.id.img, 0)
                        }

                        0, 1, 2 -> {
                            holder.setVisibility(R.id.img, View.VISIBLE)
                            holder.setImageResource(R.id.img, R.drawable.ic_auditing)
                        }

                        3 -> {
                            holder.setVisibility(R.id.img, View.VISIBLE)
                            holder.setImageResource(R.id.img, R.drawable.ic_uploaded)
                        }
                    }

                    // 根据选中状态设置背景
                    holder.setSelected2(item.isSelected)
                }
            }
            binding.recyclerView.setAdapter(adapter)

            // 底部按钮点击事件
            binding.container.setOnClickListener { v ->

                checkAndStartDownload()
            }

            // The confirm button stays disabled until toggleItemSelection finds at least one
            // picked entry.
            binding.container.setEnabled(false)

            binding.nameText.setOnClickListener { dismiss() }

            // 设置RecyclerView高度自适应
            val screenHeight: Int = ScreenUtils.getScreenHeight(context) / 2
            binding.contentText.post {
                val layoutParams = binding.recyclerView.layoutParams


                layoutParams.height = (screenHeight - dpToPxInt(83) - binding.contentText.height)
                binding.recyclerView.layoutParams = layoutParams
            }
        }
    }

    /**
     * Checks run in order: trial entry, missing downUrl, not paid, then stored state; only state
     * -1 flips the selection, every other case shows a toast.
     */
    private fun toggleItemSelection(position: Int) {
        val item = catalogList[position]


        if (item.isWatch) {
            showToast("试看视频暂不支持下载...")
        } else if (TextUtils.isEmpty(item.downUrl)) {
            showToast("该视频暂不支持下载...")
        } else if (!item.isPay) {
            showToast("请先购买课程...")
        } else {
            val state: Int = queryDownloadState(item, panelInfo!!.type)
            when (state) {
                0, 1, 2 -> ToastHelper.show("视频正在下载中...")
                3 -> ToastHelper.show("视频已下载...")
                -1 -> {
                    // 未下载过，允许选择
                    item.isSelected = !item.isSelected
                    binding.recyclerView.adapter?.notifyItemChanged(position)
                    if(item.isSelected){
                        selectedList.add(item)
                    }else{
                        selectedList.remove(item)
                    }
                }
            }
        }
        // Runs after every tap, even a rejected one, so the button and badge always match
        // selectedList; e.g. two picks show 2 and enable the button.
        if(selectedList.size >0){
            binding.container.setEnabled(true)
            binding.dateText.setVisibility(View.VISIBLE)
            binding.dateText.text = selectedList.size.toString()
        }else{
            binding.dateText.setVisibility(View.GONE)
            binding.container.setEnabled(false)
        }
    }
    /**
     * 判断当前用户是否存在未下载完成的视频
     * @return true 存在 false 不存在
     */
    fun hasUnfinishedDownload(): Boolean {
        // The query returns this user's rows whose downLoadState column compares below 3; only
        // rows with state 0, 1 or 2 count, and a SQL error reports false.
        try {
            val list =
                catalogDao!!.queryBuilder().where().eq("uid", DSApplication.userInfo.uid).and()
                    .lt("downLoadState", "3").query()
            if (list.size > 0) {
                for (queue in list) {
                    if (queue.downLoadState == 1 || queue.downLoadState == 0 || queue.downLoadState == 2) {
                        return true
                    }
                }
                return false
            }

            return false
        } catch (e: SQLException) {
            e.printStackTrace()
            return false
        }
    }

    /**
     * 接收下载状态事件
     *
     * @param progressEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDownloadStateEvent(progressEvent: DownloadProgressEvent) {
        // The lookup relies on TDownloadVideoCatalogTable equality, so an event only matches a row
        // if its table compares equal to an entry in catalogList.
        val position: Int = catalogList.indexOf(progressEvent.table)
        if (position != -1) {
            val item = catalogList[position]
            when (progressEvent.state) {
                // State 1 marks the entry finished (3) in memory; the rebound row still takes its
                // icon from the database query in convert.
                1 -> {
                    item.downLoadState = 3
                    binding.recyclerView.adapter?.notifyItemChanged(position)
                }

                // State 7 resets progress and state to 0 and clears the highlight; selectedList is
                // not touched here.
                7 -> {
                    item.finished = 0
                    item.downLoadState = 0
                    item.isSelected = false
                    binding.recyclerView.adapter?.notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * 查询视频是否下载过
     *
     * @param table
     * @param type
     * @return -1 未下载过 0、1、2 下载中 3 下载完成
     */
    private fun queryDownloadState(table: TDownloadVideoCatalogTable, type: Int): Int {
        try {
            // Matches catalog id, type id, panel type and current user, taking the first row; no
            // row or a SQL error both yield -1, which makes the entry selectable.
            val record = catalogDao!!.queryBuilder().where().eq("catalogId", table.catalogId).and()
                .eq("typeId", table.typeId).and().eq("type", type).and()
                .eq("uid", DSApplication.userInfo.uid)
                .queryForFirst()
            if (record != null) {
                return record.downLoadState
            }
        } catch (e: SQLException) {
            e.printStackTrace()
            return -1
        }

        return -1
    }

    /**
     * Finds the parent record for this user, typeId and type, or creates one from baseInfo. An
     * existing record only gets totalNum and des refreshed, so its title and cover stay as first
     * saved. Returns the record's id, or -1 when panelInfo is null or a SQL error occurs.
     */
    fun saveDownloadRecord(): Long {
        if (panelInfo != null) {
            try {
                val record = recordDao!!.queryBuilder().where().eq("uid", DSApplication.userInfo.uid).and()
                    .eq("typeId",
                        panelInfo!!.baseInfo.typeId).and().eq("type", panelInfo!!.type)
                    .queryForFirst()

                if (record == null) {
                    val newRecord = DownloadVideo()
                    newRecord.type = panelInfo!!.type
                    newRecord.typeId = panelInfo!!.baseInfo.typeId
                    newRecord.title = panelInfo!!.baseInfo.title
                    newRecord.coverpicUrl = panelInfo!!.baseInfo.coverpicUrl
                    newRecord.uid = DSApplication.userInfo.uid
                    newRecord.totalNum = panelInfo!!.baseInfo.totalNum
                    newRecord.des = panelInfo!!.baseInfo.des
                    recordDao?.create(newRecord)

                    // The id is read from newRecord after create and becomes the downloadId
                    // stamped on every picked entry.
                    return newRecord.id
                } else {
                    record.totalNum = panelInfo!!.baseInfo.totalNum
                    record.des = panelInfo!!.baseInfo.des
                    recordDao?.update(record)

                    return record.id
                }
            } catch (e: SQLException) {
                e.printStackTrace()
                return -1
            }
        } else {
            return -1
        }
    }

    fun showWifiWarningDialog() {
        AlertDialog.Builder(context!!, R.style.AlertDialogTheme)
            .setTitle(R.string.warm_title)
            .setMessage(R.string.warm_msg)
            .setPositiveButton(R.string.continuing) { dialogInterface: DialogInterface, i: Int ->
                dialogInterface.dismiss()
                // The flag is written before startDownload runs, so accepting once records the
                // choice even if the download then fails.
                val sp = context!!.getSharedPreferences("config", Context.MODE_PRIVATE)
                val editor = sp.edit()
                editor.putBoolean(getString(R.string.dont_show_again), true)
                editor.apply()
                startDownload()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Order matters: the parent record must exist before its id is stamped on the picked entries
     * and they are queued. A -1 id queues nothing and shows a toast. The sheet is dismissed in
     * both cases.
     */
    fun startDownload() {
        dismissDialog()
        val downloadId = saveDownloadRecord()
        if (downloadId != -1L) {
            for (data in selectedList) {
                data.downloadId = downloadId
            }

            downloadManager?.addTasks(selectedList)
            // Posts how many entries were queued; with three picked entries listeners receive 3.
            EventBus.getDefault().post(DownloadNumEvent(selectedList.size))
            hideLoading()
            showToast(selectedList.size.toString() + "个视频已添加至下载队列，请等待下载完成...")
        }else{
            showToast("下载失败")
        }
        dismiss()
    }

    /**
     * Taps within 1000 ms of the last accepted one are ignored; with the last tap at 10000 ms, a
     * tap at 10800 is dropped and one at 11001 runs. Gates then run in order: storage mounted,
     * total size against free space, network available, Wi-Fi prompt.
     */
    fun checkAndStartDownload() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime > 1000) {
            lastClickTime = now
            if (StorageUtils.isExternalStorageMounted()) {
                var total = 0L
                for (data in selectedList) {
                    try {
                        // Parses a human size string into bytes, e.g. "1.5 MB" becomes "1.5M",
                        // then 1.5 * 1024 * 1024 = 1572864; "300 MB" becomes "300M", then 300 *
                        // 1024 * 1024 = 314572800. Any entry that fails to parse adds nothing, so
                        // the total can be lower than the real size.
                        total += data.fileSize.replace(" ", "")
                            .uppercase(Locale.getDefault())
                            .replace("B", "")
                            .let { str ->
                                when {
                                    // G is tested first, so "1.5GB" becomes "1.5G" and is scaled
                                    // by 1024³; a unitless value such as "2048" goes to toLong as
                                    // bytes, while "2048.5" throws and is skipped.
                                    str.contains("G") -> (str.replace("G", "").toDouble() * 1024 * 1024 * 1024).toLong()
                                    str.contains("M") -> (str.replace("M", "").toDouble() * 1024 * 1024).toLong()
                                    str.endsWith("K") -> (str.replace("K", "").toDouble() * 1024).toLong()
                                    else -> str.toLong()
                                }
                            }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The estimate is compared with StorageUtils.getAvailableStorageSize; when it is
                // larger the method stops with a toast and nothing is queued.
                if (total > StorageUtils.getAvailableStorageSize()) {
                    showToast(getString(R.string.insufficient_memory))
                    return
                }
                if (!NetworkMonitor.isNetworkAvailable()) {
                    showToast("请检查网络")
                    return
                }
                // Off Wi-Fi the warning dialog is shown until the user accepts it once; accepting
                // stores the dont_show_again flag so later taps start the download directly.
                // Wi-Fi connections start without a prompt.
                if (!NetworkMonitor.isWifi) {
                    // Defaults to false, so the warning shows until the flag has been saved.
                    val sp = PreferenceUtils.getBoolean(getString(R.string.dont_show_again), false)
                    if (sp != true) {
                        showWifiWarningDialog()
                    } else {
                        startDownload()
                    }
                } else {
                    startDownload()
                }
            } else {
                showToast(getString(R.string.no_storage_card))
            }
        }
    }

    /**
     * The layout is inflated unattached and bound before initPanelData, which needs binding for
     * the RecyclerView, buttons and header. The view from super is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = RecordListBinding.bind(
            layoutInflater.inflate(
                R.layout.record_list,
                container,
                false
            )
        )
        initPanelData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initPanelData so the bus stops delivering progress events
        // to a destroyed fragment.
        EventBus.getDefault().unregister(this)
    }
}
