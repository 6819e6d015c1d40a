/*
 * Flutter channel for the new drug detail page. It sends typeId and from4 from the bundle as
 * common arguments. It also caches the collect state Flutter reports through sync_new_drug_collect
 * and posts that state on the event bus on request.
 */
package cn.org.dalrifen.solterex.drug.newDrug

import android.app.Activity
import android.os.Bundle
import cn.org.dalrifen.solterex.drug.DrugCollectData
import cn.org.dalrifen.solterex.flutter.channel.BaseFlutterChannel
import cn.org.dalrifen.solterex.flutter.channel.FlutterChannelCallNative
import cn.org.dalrifen.solterex.utils.EventUitl
import cn.org.dalrifen.solterex.utils.JsonUtil
import io.flutter.embedding.engine.dart.DartExecutor

class NewDrugDetailChannel(
    activity: Activity,
    dartExecutor: DartExecutor,
    arguments: Bundle?
) : BaseFlutterChannel(activity, dartExecutor) {

    private val typeId = arguments?.getLong("typeId") ?: 0L
    /**
     * A null bundle yields typeId 0 and from4 -100. getLong returns 0 for an absent key, so -100
     * applies only when the whole bundle is null.
     */
    private val from = arguments?.getLong("from4") ?: -100L
    private val callNativeChannel = FlutterChannelCallNative(activity, dartExecutor)

    override fun addCommonArgs(commonArgMap: HashMap<String, Any?>) {
        commonArgMap["typeId"] = typeId
        commonArgMap["from4"] = from
    }

    override fun syncDataCallback(methodName: String, any: Any?) {
        when (methodName) {
            "sync_request_param" -> {

            }
            "sync_new_drug_collect" -> {
                 (any as? String)?.run { 
                    // An empty string clears the cached state, and JSON that fails to parse also
                    // leaves it null. A non-String payload is ignored and keeps the previous
                    // value.
                    drugCollectData = if (isEmpty()) null
                    else try {
                        JsonUtil.gson.fromJson(this, DrugCollectData::class.java)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }
            }
        }
    }

    private var drugCollectData:DrugCollectData?=null
    fun sendCollectState(){
        drugCollectData?.run {
            EventUitl.post(this)
        }
    }

}
