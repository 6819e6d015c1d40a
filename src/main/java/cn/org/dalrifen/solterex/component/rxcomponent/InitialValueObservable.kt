/*
 * Base for observables that emit a current value on subscription. subscribeActual attaches the
 * source and then pushes getInitialValue, while skipInitialValue returns an observable that
 * attaches only the source.
 */
package cn.org.dalrifen.solterex.component.rxcomponent

import io.reactivex.Observable
import io.reactivex.Observer

abstract class InitialValueObservable<T> : Observable<T>() {

    protected abstract fun subscribeSource(observer: Observer<in T>)

    protected abstract fun getInitialValue(): T

    fun skipInitialValue(): Observable<T> {
        return Skipped()
    }

    override fun subscribeActual(observer: Observer<in T>) {
        subscribeSource(observer)
        observer.onNext(getInitialValue()!!)
    }

    private inner class Skipped : Observable<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            subscribeSource(observer)
        }
    }

}
