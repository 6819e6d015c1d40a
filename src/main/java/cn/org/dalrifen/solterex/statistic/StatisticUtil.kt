/*
 * Reports page-view events for activities and fragments, and sends stream-guidance data to two
 * analytics back ends. Fragments are queued on the main thread and checked again after
 * delayMillis. Only those still visible and resumed are reported, and a cancel call drops a queued
 * entry so the delayed check finds nothing. Building and submitting a page view runs on one
 * background handler thread, shared by fragment and activity reports. The pending list is only
 * read and written on the main thread.
 */
package cn.org.dalrifen.solterex.statistic

import android.app.Activity
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

import androidx.annotation.MainThread
import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.analytics.sensor.ISensorPageView
import cn.org.dalrifen.solterex.analytics.sensor.bean.StreamData
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager
import cn.org.dalrifen.solterex.expansion.getStr
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.utils.LogUtils

import kotlin.jvm.JvmStatic

object StatisticUtil {

    /**
     * The thread is created on the first page-view report and then reused for every later one.
     */
    private val handlerLazy = lazy {
        createStatisticHandler()
    }

    private fun getHandler(): Handler {
        return handlerLazy.value
    }

    /**
     * 待恢复的显示的Fragment列表
     */
    private val pendingFragments = mutableListOf<WeakFragment>()

    /**
     * fragment延迟进行上报的界面
     */
    @MainThread
    fun pvFragment(fragment: Fragment?, cancel: Boolean = false) {
        // Fragments without a view are neither queued nor cancelled.
        if (fragment == null || fragment.view == null) {
            return
        }

        val weakFragment = WeakFragment(fragment)

        // contains goes through WeakFragment.equals, so a new wrapper for the same fragment
        // matches the queued one, and a repeat call while pending posts no second check.
        if (pendingFragments.contains(weakFragment)) {
            //仅取消
            if (cancel) {
                //此处删除
                for (f in pendingFragments) {
                    if (f == weakFragment) {
                        // Breaking right after the removal ends the iteration before it can resume
                        // over the changed list, which would throw
                        // ConcurrentModificationException.
                        pendingFragments.remove(f)
                        break
                    }
                }
            }
            return
        }

        //如果是取消，直接返回
        if (cancel) {
            return
        }

        //设置待处理的fragment
        pendingFragments.add(weakFragment)

        // The callback runs on the main looper, so the pending list stays on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
            {
                reportFragmentIfVisible(weakFragment)
            },
            delayMillis
        )


    }

    /**
     *延迟之后仍在显示中的，需要进行PV上报
     */
    private fun reportFragmentIfVisible(fragment: WeakFragment) {
        // The removal fails only when a cancel call took the entry out during the delay, and then
        // the report is dropped.
        if (!pendingFragments.remove(fragment)) {
            return
        }

        // The fragment may have been garbage collected during the delay.
        val fg = fragment.get() ?: return

        if (fg.isVisible && fg.isResumed) {
            // The page view is built on the background thread, while onSensorPageView runs at once
            // on the main thread.
            getHandler().post { reportPv(fg) }
            (fg as? ISensorPageView)?.onSensorPageView()
        }
    }

    @JvmStatic
    fun streaMGuidanceStatistic(stream:String?){
        if (stream==null||stream.isEmpty()){
            return
        }

        // The whole stream JSON is parsed into a map and sent as a single attribute value.
        StatisticManager.getInstance().submit(
                getStr(R.string.event_stream_guidance),
                hashMapOf(
                        getStr(R.string.attr_stream_guidance_data) to JsonUtil.jsonToMap(stream)
                )
        )
    }

    @JvmStatic
    fun streaMGuidanceStatisticSensor(streamDataStr:String?){
        if (streamDataStr==null||streamDataStr.isEmpty()){
            return
        }
        val streamData= if (streamDataStr==null||streamDataStr.isEmpty()){
            null
        }else{
            // Malformed JSON is logged and yields null, so no event is tracked.
            try{
                JsonUtil.gson.fromJson(streamDataStr,StreamData::class.java)
            }catch (e:Exception){
                e.printStackTrace()
                null
            }
        }
        if (streamData==null){
            return
        }
        // Without an id nothing is tracked.
        if (streamData!!.id==null){
            return
        }

        val eventName=getStr(R.string.v1_pullActiveUser)
        // Creator id, title and creator name may be null, and this map accepts null values.
        val property= mutableMapOf<String,Any?>().apply {
            put(getStr(R.string.v1_createUser), streamData.creatorId)
            put(getStr(R.string.v1_wakeUpApp), true)
            put(getStr(R.string.v1_stream_guidance_id), streamData.id)
            put(getStr(R.string.v1_title), streamData.title)
            put(getStr(R.string.v1_createUserName), streamData.creator)
        }
        AnalyticsManager.trackObj(eventName,property)
    }
    /**
     * PV上报
     */
    private fun reportPv(obj: Any) {

        val property = hashMapOf<String, Any>()
        // Implementers can opt out through pvEnable. Other objects are still reported, but with
        // only the page path, so an activity without IStatisticPv sends a map with that single
        // key.
        if (obj is IStatisticPv) {
            if (!obj.pvEnable()) {
                return
            }

            property.addNonNullValue(
                getStr(R.string.attr_evt_props_title),
                obj.pvTitle()
            )
            property.addNonNullValue(getStr(R.string.attr_evt_props_type_id), obj.pvId())
            property.addNonNullValue(getStr(R.string.attr_evt_props_type), obj.pvType())
        }

        // Only the simple class name is used, so same-named classes in different packages report
        // the same path.
        property[getStr(R.string.pagePath)] = obj::class.java.simpleName
        StatisticManager.getInstance().submit(getStr(R.string.event_platform_pv), property)
        debug("pv上报：${obj.javaClass.simpleName}，${obj.hashCode()}")

    }

    fun debug(msg: String) {
        LogUtils.log("abc", msg)
    }

    private fun createStatisticHandler(): Handler {
        //创建处理线程避免阻塞主线程
        val statisticThread = HandlerThread("statistic")
        statisticThread.start()
        return Handler(statisticThread.looper)
    }

    /**
     * 界面PV上报
     */
    @JvmStatic
    @MainThread
    fun pvActivity(activity: Activity?) {
        if (activity == null) {
            return
        }

        // Activities are reported straight away, with no delay and no visibility check, unlike
        // fragments.
        getHandler().post {
            reportActivityPv(activity)
        }
    }

    private fun reportActivityPv(activity: Activity) {
        reportPv(activity)
    }

}
