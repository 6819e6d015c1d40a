/*
 * Keeps a fallback ViewParent in a view tag, which getParentOrTag returns whenever the real parent
 * is null.
 */
package view.tag

import android.view.View
import android.view.ViewParent
import cn.org.dalrifen.solterex.R

/**
 * 返回父View，没有时返回tag中保存的ViewParent
 */
fun View.getParentOrTag(): ViewParent? = parent ?: getTag(R.id.tag_key) as? ViewParent

fun View.setParentTag(parent: ViewParent?) {
    setTag(R.id.tag_key, parent)
}
