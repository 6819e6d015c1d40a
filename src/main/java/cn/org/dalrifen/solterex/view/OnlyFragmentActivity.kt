/*
 * Activity that hosts a single fragment in R.id.fragment_container, created by the subclass
 * through createFragment. On creation it reuses a fragment the fragment manager already holds
 * there, or adds a new one; subclasses can skip this by returning false from useFragment.
 */
package cn.org.dalrifen.solterex.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import cn.org.dalrifen.solterex.R
import cn.org.dalrifen.solterex.databinding.ActivityFlutterFragmentContainBinding
import cn.org.dalrifen.solterex.view.activity.BaseBindingActivity

/**
 * 只加载一个 Fragment 的 Activity
 *
 */
abstract class OnlyFragmentActivity<T : Fragment> :
    BaseBindingActivity<ActivityFlutterFragmentContainBinding>(ActivityFlutterFragmentContainBinding::inflate) {
    var fragment: T? = null
    open fun useFragment(): Boolean = true

    abstract fun createFragment(): T

    fun initFragment() {
        // After recreation the fragment manager restores the old fragment, so reusing it avoids
        // adding a second copy.
        fragment = supportFragmentManager.findFragmentById(R.id.fragment_container) as T?
        if (fragment == null) {
            fragment = createFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment!!)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When useFragment returns false, fragment is left null.
        if (!useFragment()) return
        initFragment()
    }
}
