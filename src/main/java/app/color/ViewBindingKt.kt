/*
 * Creates view binding objects and attaches their root views to activities, dialogs, view groups
 * and tab items. Each helper takes either a generated inflate or bind function reference, or, in
 * the Reflect variants, finds the binding class's static inflate method by reflection from the
 * reified type. The activity and dialog variants return lazy delegates, so inflation and
 * setContentView happen only on the first read of the property.
 */
package app.color

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.tabs.TabLayout

/**
 * When attachToParent is false the parent is passed as null, so the root is neither added to this
 * group nor given layout params from it; with true it is inflated into this group and added to it.
 */
inline fun <VB : ViewBinding> ViewGroup.inflateBinding(
    crossinline inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB,
    attachToParent: Boolean = true
): VB = inflate(
    LayoutInflater.from(context),
    this.takeIf { attachToParent },
    attachToParent
)

/**
 * Looks up the generated static inflate(LayoutInflater, ViewGroup, boolean) on VB and invokes it
 * with a null receiver; a binding class without that exact signature throws NoSuchMethodException.
 */
inline fun <reified VB : ViewBinding> ViewGroup.inflateBindingReflect(
    attachToParent: Boolean = true
): VB = VB::class.java.getMethod(
    "inflate",
    LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
).invoke(null, LayoutInflater.from(context), takeIf { attachToParent }, attachToParent) as VB

/**
 * Activity 中扩展属性，使用 lazy 委托，第一次被 get 时创建 [ViewBinding] 对象
 */
fun <VB : ViewBinding> Activity.activityViewBinding(
    inflate: (LayoutInflater) -> VB
): Lazy<VB> = lazy {
    inflateIntoActivity(inflate, this)
}

/**
 * Fragment 扩展属性
 */
fun <VB : ViewBinding> Fragment.fragmentViewBinding(
    bind: (View) -> VB
): FragmentViewBindingProperty<VB> =
    FragmentViewBindingProperty(bind)

/**
 * Dialog 中扩展属性，使用 lazy 委托，第一次被 get 时创建 [ViewBinding] 对象
 */
fun <VB : ViewBinding> Dialog.dialogViewBinding(
    inflate: (LayoutInflater) -> VB,
): Lazy<VB> = lazy { inflateIntoDialog(inflate, this) }

fun <VB : ViewBinding> inflateIntoActivity(
    inflate: (LayoutInflater) -> VB,
    activity: Activity
): VB = inflate(activity.layoutInflater).apply {
    // setContentView runs inside apply, so the binding is returned only after its root has become
    // the activity content, replacing any content view set earlier.
    activity.setContentView(root)
}

fun <VB : ViewBinding> inflateIntoDialog(
    inflate: (inflater: LayoutInflater) -> VB,
    dialog: Dialog
): VB = inflate(dialog.layoutInflater).apply {
    dialog.setContentView(root)
}

inline fun <reified VB : ViewBinding> Activity.activityViewBindingReflect(): Lazy<VB> = lazy {
    inflateWithInflater<VB>(layoutInflater).also {
        setContentView(it.root)
    }
}

inline fun <reified VB : ViewBinding> inflateWithInflater(
    layoutInflater: LayoutInflater
): VB = VB::class.java.getMethod(
    "inflate", LayoutInflater::class.java
).invoke(null, layoutInflater) as VB

inline fun <reified VB : ViewBinding> inflateWithParent(
    layoutInflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
): VB = VB::class.java.getMethod(
    "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java
).invoke(null, layoutInflater, parent, attachToParent) as VB

/**
 * 自定义 [TabLayout.Tab] 视图的绑定工具
 * onBindView 回调中对 ViewBinding 进行绑定
 */
inline fun <VB : ViewBinding> TabLayout.Tab.bindTabCustomView(
    crossinline inflate: (LayoutInflater) -> VB,
    onBindView: (VB) -> Unit
) {
    // The TabLayout that owns this tab supplies the inflater context; the !! throws
    // NullPointerException when the tab has no parent layout.
    val tabView = parent!!
    val binding: VB = inflate(LayoutInflater.from(tabView.context))
    // onBindView runs before the root is set as the custom view, so the views are filled in before
    // the tab shows them.
    onBindView(binding)
    customView = binding.root
}
