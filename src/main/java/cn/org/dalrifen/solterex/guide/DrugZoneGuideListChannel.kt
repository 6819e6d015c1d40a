/*
 * Feeds drug zone and guide list Flutter pages their starting arguments, taking key names from the
 * hosting DrugZoneGuideListActivity and values from an optional IDrugZoneId.
 */
package cn.org.dalrifen.solterex.guide

import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel

import io.flutter.embedding.engine.dart.DartExecutor

import java.util.HashMap

/**
 * 用于【新药专区】、【诊疗指南】等，以及其下面的二级列表页面
 */
open class DrugZoneGuideListChannel(
    private val activity: DrugZoneGuideListActivity,
    dartExecutor: DartExecutor,
    private val drugZone: IDrugZoneId?
) : BaseFlutterChannel(activity, dartExecutor) {

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        // The id key is always written, falling back to 0L without a drugZone; a null second key
        // skips the name.
        commonArgMap[activity.getIdKey()] = drugZone?.getDrugZoneId() ?: 0L
        activity.getSecondIdKey()?.let {
            commonArgMap[it] = drugZone?.getDrugName()
        }
        // Runs last, so the activity's callback can overwrite either entry above.
        activity.getOtherParamCallback()?.invoke(commonArgMap)
    }
}
