/*
 * Mutable, nullable holder for one RxJava Disposable that can be set and read after the holder is
 * created.
 */
package cn.org.dalrifen.solterex.third;

import io.reactivex.disposables.Disposable;

import org.jetbrains.annotations.Nullable;

final class WrapDisposable {
    @Nullable
    private Disposable disposable;

    public WrapDisposable() {}

    @Nullable
    public final Disposable getDisposable() {
        return disposable;
    }

    public final void setDisposable(@Nullable Disposable disposable) {
        this.disposable = disposable;
    }
}
