/*
 * Wraps FlutterFragment's new-engine builder for BaseFlutterFragment subclasses; openFragment is
 * the same call with the default texture render mode.
 */
package app.flutter

import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode

/**
 * Makes the Flutter page fragments: each starts its own engine on the given initial route (made by
 * ParamsFactory or Router.build).
 */
object FlutterBridge {

    @JvmStatic
    @JvmOverloads
    fun <T : BaseFlutterFragment> createEngineFragment(
        fragmentClass: Class<out T>,
        route: String,
        renderMode: RenderMode = RenderMode.texture
    ): T {
        // The builder creates fragmentClass reflectively, so a subclass needs a public no-argument
        // constructor.
        return FlutterFragment.NewEngineFragmentBuilder(fragmentClass)
            .initialRoute(route)
            .renderMode(renderMode)
            .build()
    }

    @JvmStatic
    fun <T : BaseFlutterFragment> openFragment(fragmentClass: Class<out T>, route: String): T {
        return createEngineFragment(fragmentClass, route)
    }
}
