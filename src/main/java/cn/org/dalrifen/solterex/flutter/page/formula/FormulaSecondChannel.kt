/*
 * Merges the map parsed from the extra JSON of the launch DoctorFlutterParams into the base
 * channel's common arguments.
 */
package cn.org.dalrifen.solterex.flutter.page.formula

import android.app.Activity
import android.os.Bundle

import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.utils.JsonUtil
import cn.org.dalrifen.solterex.view.params.DoctorFlutterParams

import io.flutter.embedding.engine.dart.DartExecutor

import java.util.HashMap

/**
 * 更多方子
 */
class FormulaSecondChannel(
    activity: Activity,
    dartExecutor: DartExecutor,
    arguments: Bundle?
) :
    BaseFlutterChannel(activity, dartExecutor) {

    /**
     * Null when no arguments were passed or nothing is stored under "params".
     */
    private val params: DoctorFlutterParams? =
        arguments?.getParcelable("params")


    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        // Same-named keys already in the map are overwritten.
        commonArgMap.putAll(JsonUtil.jsonToMap(params?.extra))
    }

}
