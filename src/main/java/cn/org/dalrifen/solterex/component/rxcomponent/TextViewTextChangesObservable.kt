/*
 * Turns a TextView's text edits into an RxJava stream. Each subscriber gets its own TextWatcher,
 * which forwards the text from onTextChanged, and the current text is sent once on subscribe
 * through InitialValueObservable.
 */
package cn.org.dalrifen.solterex.component.rxcomponent

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

internal class TextViewTextChangesObservable(private val view: TextView) : InitialValueObservable<CharSequence>() {

    override fun subscribeSource(observer: Observer<in CharSequence>) {
        val listener = TextViewTextChangesObservable.Listener(view, observer)
        // onSubscribe runs before the watcher is attached, so the observer holds the disposable
        // before any text event arrives.
        observer.onSubscribe(listener)
        view.addTextChangedListener(listener)
    }

    override fun getInitialValue(): CharSequence {
        return view.text
    }

    private class Listener internal constructor(private val view: TextView, private val observer: Observer<in CharSequence>) : MainThreadDisposable(),
        TextWatcher {

        /**
         * MainThreadDisposable runs this on the main thread when the subscription is disposed, and
         * removing the watcher stops further callbacks.
         */
        override fun onDispose() {
            view.removeTextChangedListener(this)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Changes that arrive after disposal are dropped.
            if (!isDisposed) {
                observer!!.onNext(s)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun afterTextChanged(s: Editable) {}
    }

}
