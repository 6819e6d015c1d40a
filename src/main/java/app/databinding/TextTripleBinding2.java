/*
 * Abstract data binding base that holds the three text views and the separator, which the subclass
 * finds. The static inflate and bind both go through ViewDataBinding with the default component,
 * which picks the concrete class from the layout, and then cast the result to this type. Callers
 * only ever work with this base type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding base class for ugc_dialog_publish: three text views and a separator. It is
 * abstract because TitledItemBinding, which the data binding mapper returns for the layout, fills
 * the views.
 */
public abstract class TextTripleBinding2 extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final View separatorView;

  /**
   * _localFieldCount is passed straight up and sets how many observable fields the subclass
   * tracks.
   */
  public TextTripleBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView titleText, TextView secondText, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.titleText = titleText;
    this.secondText = secondText;
    this.separatorView = separatorView;
  }

  @NonNull
  public static TextTripleBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled inside inflateInternal itself, unlike the view-binding classes here
    // that call addView.
    return (TextTripleBinding2) ViewDataBinding.inflateInternal(inflater,
        cn.org.dalrifen.solterex.R.layout.ugc_dialog_publish, parent, attachToParent,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextTripleBinding2 inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  public static TextTripleBinding2 bind(@NonNull View view) {
    // Only a view inflated from ugc_dialog_publish is accepted.
    return (TextTripleBinding2) bind(DataBindingUtil.getDefaultComponent(), view,
        cn.org.dalrifen.solterex.R.layout.ugc_dialog_publish);
  }
}
