/*
 * Hosts the new drug detail Flutter page on its own engine with a transparent background. It
 * creates a NewDrugDetailChannel from the fragment arguments and posts the cached collect state
 * when destroyed.
 */
package cn.org.dalrifen.solterex.drug.newDrug

import android.app.Activity
import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

class NewDrugDetailFragment : BaseFlutterFragment<NewDrugDetailChannel>() {



    override fun initChannel(
        activity: Activity,
        dartExecutor: DartExecutor
    ): NewDrugDetailChannel {
        return NewDrugDetailChannel(activity, dartExecutor, arguments)
    }

    override fun onDestroy() {
        // Posts whatever collect state Flutter last reported. Nothing is posted if none arrived or
        // the channel is null.
        channel?.sendCollectState()
        super.onDestroy()
    }

    companion object {
        fun newFragment(params: NewDrugDetailParams?): FlutterFragment {
            return FlutterFragment.NewEngineFragmentBuilder(NewDrugDetailFragment::class.java)
                .initialRoute("new_drug_detail")
                .transparencyMode(TransparencyMode.transparent)
                .build<NewDrugDetailFragment>().also{
                    // The arguments bundle is filled after build with the keys
                    // NewDrugDetailChannel reads. Null params store 0 and -100.
                    it.arguments?.run{
                        putLong("typeId",params?.typeId?:0L)
                        putLong("from4",params?.from4?:-100L)
                    }
                }
        }
    }

}
