/*
 * Binds a search header to an activity and two callbacks. Both callbacks get trimmed text, so
 * input that is only whitespace arrives as an empty string.
 */
package cn.org.dalrifen.solterex.expansion

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import cn.org.dalrifen.solterex.databinding.LayoutSearchHeaderBinding

/**
 * 搜索头部：返回与取消关闭页面，清除键只在有字时显示并清空输入框；
 * 每次输入把去掉首尾空白的词交给 [onInput]，键盘的搜索键把词交给 [onSearch]。
 */
fun LayoutSearchHeaderBinding.bindSearchBox(activity: Activity, onInput: (String) -> Unit, onSearch: (String) -> Unit) {
    ivLeft.setOnClickListener { activity.finish() }
    tvCancel.setOnClickListener { activity.finish() }
    // Clearing the input fires doAfterTextChanged, which hides this key and sends an empty word to
    // onInput.
    ivClear.setOnClickListener { etInput.setText("") }
    ivClear.visibility = View.GONE
    etInput.doAfterTextChanged { s ->
        val word = s?.toString()?.trim().orEmpty()
        ivClear.visibility = if (word.isEmpty()) View.GONE else View.VISIBLE
        onInput(word)
    }
    etInput.setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onSearch(v.text?.toString()?.trim().orEmpty())
            // The event is consumed only for the search action; other editor actions keep their
            // default handling.
            true
        } else {
            false
        }
    }
}
