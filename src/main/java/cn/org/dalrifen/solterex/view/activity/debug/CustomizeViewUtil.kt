/*
 * Builds plain views in code for debug screens: a vertical LinearLayout, a bare ScrollView and a
 * 13sp button whose click runs a caller lambda and is then reported to Sensors Data autotrack.
 */
package cn.org.dalrifen.solterex.view.activity.debug

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object CustomizeViewUtil {

    fun generateLinearLayout(context: Context): LinearLayout {
        val linearLayout = LinearLayout(context)
        linearLayout.orientation = LinearLayout.VERTICAL
        return linearLayout
    }

    fun generateScrollView(context: Context) : ScrollView {
        return ScrollView(context)
    }

    fun generatorButton(context: Context, text: String, click: () -> Unit) : Button {
        return Button(context).apply {
            setText(text)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
            setOnClickListener {
                invokeAndTrackClick(click, it)
            }
        }
    }

    @SensorsDataInstrumented
    private fun invokeAndTrackClick(click: () -> Unit, view: View) {
        // The caller's action runs first, so if it throws, trackViewOnClick is never reached for
        // that click.
        click.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
