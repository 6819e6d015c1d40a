/*
 * Stand-in for androidx.databinding.DataBindingComponent, which the data binding compiler generates
 * for each app (it is in no library). The generated interface holds one getter per class with
 * instance @BindingAdapter methods; the app declares none, so it has no members. The binding
 * classes take it as the component passed to inflate/bind.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
