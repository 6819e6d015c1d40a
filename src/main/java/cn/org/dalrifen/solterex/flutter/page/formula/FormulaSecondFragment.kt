/*
 * Creates the more-formulas Flutter page on its own engine and hands the caller's
 * DoctorFlutterParams to its channel: newFragment stores them in the fragment arguments, and
 * initChannel passes those arguments to FormulaSecondChannel, which reads them back.
 */
package cn.org.dalrifen.solterex.flutter.page.formula

import android.app.Activity

import androidx.fragment.app.Fragment

import cn.org.dalrifen.solterex.flutter.BaseFlutterFragment
import cn.org.dalrifen.solterex.view.params.DoctorFlutterParams

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.TransparencyMode
import io.flutter.embedding.engine.dart.DartExecutor

/**
 * 更多方剂
 */
class FormulaSecondFragment : BaseFlutterFragment<FormulaSecondChannel>() {

    override fun initChannel(activity: Activity, dartExecutor: DartExecutor): FormulaSecondChannel {
        return FormulaSecondChannel(activity,dartExecutor, arguments)
    }

    companion object{
        fun newFragment(params: DoctorFlutterParams?): Fragment =
        FlutterFragment.NewEngineFragmentBuilder(FormulaSecondFragment::class.java)
            .initialRoute("formula_second_list")
            .transparencyMode(TransparencyMode.transparent)
            .build<FormulaSecondFragment>().apply {
                // Stored under "params", the key FormulaSecondChannel reads; skipped if the built
                // fragment has no arguments bundle.
                arguments?.apply { putParcelable("params", params) }
            }
    }
}
