package app.display

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.inputmethodservice.InputMethodService

object UiContextFinder {
    /**
     * 找到与 [context] 对应的 UI 上下文。如果给定的 [context] 不是 UI 上下文，
     * 将向下遍历包装上下文以搜索 UI 上下文。
     *
     * UI 上下文是类型为 [Activity] 或 [InputMethodService] 的上下文。
     *
     * @param context 要向下遍历以找到 UI 上下文的上下文。
     *
     * @return 层次结构中找到的 [Activity] 或 [InputMethodService]，
     * 若某个包装上下文的 baseContext 为空则返回该包装上下文。
     *
     * @throws IllegalArgumentException 如果无法从给定的 [context] 派生出 UI 上下文。
     */
     fun findUiContext(context: Context): Context {
        // 如果指定的上下文不是 UiContext，获取 baseContext 并重复此操作。
        var current: Context? = context
        // A plain Context that is not a ContextWrapper ends the loop and throws, as does a chain
        // that runs out of wrappers.
        while (current is ContextWrapper) {
            // Activity and InputMethodService are both ContextWrappers, so they must be matched
            // before unwrapping or they would be skipped.
            if (current is Activity || current is InputMethodService) {
                return current
            }
            val base = current.baseContext
            // A wrapper with no base is returned as it is, even though it is not an Activity or
            // InputMethodService.
            if (base == null) {
                return current
            }
            current = base
        }
        throw IllegalArgumentException("Context $context is not a UiContext")
    }
}
