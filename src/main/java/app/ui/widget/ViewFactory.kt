/*
 * Builds simple views in code: a vertical LinearLayout, a plain ScrollView and 13sp buttons. Each
 * button click runs the given lambda and then reports the click to the analytics auto-tracker.
 */
package app.ui.widget

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

object ViewFactory {
    /**
     * 保证能够被埋点监听到
     */
    @SensorsDataInstrumented
    fun invokeAndTrackClick(function: () -> Unit, view: View) {
        // The lambda runs first, so if it throws, the click is never tracked.
        function.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)//这里才是实际的埋点
    }

    fun createLinearLayout(context: Context) = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
    }

    fun createScrollView(context: Context) = ScrollView(context)

    fun createButton(context: Context, text: String, click: () -> Unit) = Button(context).apply {
        this.text = text
        // Sets the size in sp units, so the text scales with the user's font-size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        setOnClickListener {
            invokeAndTrackClick(click, it)
        }
    }
}
