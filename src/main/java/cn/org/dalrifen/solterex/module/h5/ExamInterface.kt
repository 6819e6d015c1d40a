/*
 * Lets web page script close the hosting screen; the exam holder is weakly held, so once it is
 * collected closeAct does nothing.
 */
package cn.org.dalrifen.solterex.module.h5

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import java.lang.ref.WeakReference

class ExamInterface(exam: IExam) {

    val activityRef = WeakReference(exam)

    @Keep
    @JavascriptInterface
    fun closeAct(){
        val act= activityRef.get()
        val fragment = act?.activity
        fragment?.runOnUiThread {
            fragment.finish()
        }
    }

}
