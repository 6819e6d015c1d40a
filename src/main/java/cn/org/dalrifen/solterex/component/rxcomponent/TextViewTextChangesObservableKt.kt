/*
 * Exposes a TextView's text changes as an observable that starts with its current text.
 */
package cn.org.dalrifen.solterex.component.rxcomponent

import android.widget.TextView

import androidx.annotation.CheckResult

@CheckResult

fun TextView.textChanges(): InitialValueObservable<CharSequence> {
    return TextViewTextChangesObservable(this)
}
