/*
 * Thin helpers for starting activities: the launch functions build an explicit Intent to the given
 * class, attach optional Parcelable data through putParcelableParams, and start it from a Context
 * or from a Fragment's context. The register functions wrap the StartActivityForResult contract,
 * so callers get a launcher of Intents plus a callback.
 */
package cn.org.dalrifen.solterex.view.activity

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.route.IntentExtras.putParcelableParams

fun <T> Context.launchActivity(data: T? = null, clazz: Class<*>) where T : Parcelable =
    startActivity(Intent(this, clazz).putParcelableParams(data))

fun <T> Context.launchActivityOf(
    clazz: Class<*>,
    data: T? = null,
) where T : Parcelable = startActivity(Intent(this, clazz).putParcelableParams(data))

fun <T> Fragment.launchFromFragment(
    clazz: Class<*>,
    data: T? = null,
) where T : Parcelable {
    // Does nothing when the fragment is not attached, because its context is then null.
    context?.launchActivityOf(clazz, data)
}

fun ComponentActivity.registerActivityResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)

fun Fragment.registerFragmentResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult(), callback)
