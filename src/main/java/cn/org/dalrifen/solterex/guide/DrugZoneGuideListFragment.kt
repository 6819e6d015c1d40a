/*
 * Builds the channel for drug zone and guide list pages from the IDrugZoneId stored under "params"
 * in the fragment arguments.
 */
package cn.org.dalrifen.solterex.guide

import android.app.Activity
import android.os.Parcelable

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment

import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 用于【新药专区】、【诊疗指南】等，以及其下面的二级列表页面
 */
open class DrugZoneGuideListFragment : BaseFlutterFragment<DrugZoneGuideListChannel>() {

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): DrugZoneGuideListChannel {
        val drugZone = arguments?.getParcelable<Parcelable>("params") as? IDrugZoneId
        // The hosting activity must be a DrugZoneGuideListActivity, since this cast is unchecked
        // and throws otherwise.
        return DrugZoneGuideListChannel(activity as DrugZoneGuideListActivity, dartExecutor, drugZone)
    }
}
