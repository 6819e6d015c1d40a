/*
 * Abstract data-binding class for the fragment_refresh layout. It exposes the refresh footer and
 * header, the SmartRefreshLayout, a RecyclerView, a loading image, a not-signed-in FrameLayout
 * with sign-in and permit buttons, and several text views. The constructor only stores views
 * supplied by a subclass, after passing the component, root and local field count to
 * ViewDataBinding. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_refresh. The overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentRefreshBinding extends ViewDataBinding {

  @NonNull
  public final ClassicsFooter mFooter;

  @NonNull
  public final CommonRefreshHeader mHeader;

  @NonNull
  public final FrameLayout mLayoutNotSign;

  @NonNull
  public final ImageView mLoadingView;

  @NonNull
  public final RoundTextView mPermitBtn;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mRefreshLayout;

  @NonNull
  public final TextView mSignInBtn;

  @NonNull
  public final TextView mTextContent;

  @NonNull
  public final TextView mTextNoThing;

  @NonNull
  public final TextView mTextRecordTitle;

  @NonNull
  public final View view;

  /**
   * _bindingComponent, _root and _localFieldCount go unchanged to ViewDataBinding; the remaining
   * parameters map one to one onto the final view fields, with the last parameter, view, stored in
   * the field named view.
   */
  public FragmentRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, CommonRefreshHeader header, FrameLayout layoutNotSign,
      ImageView loadingView, RoundTextView permitBtn, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView signInBtn, TextView textContent,
      TextView textNoThing, TextView textRecordTitle, View view) {
    // Java requires the superclass constructor to run before any field is assigned, and the view
    // fields must be set here because they are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.mFooter = footer;
    this.mHeader = header;
    this.mLayoutNotSign = layoutNotSign;
    this.mLoadingView = loadingView;
    this.mPermitBtn = permitBtn;
    this.mRecyclerView = recyclerView;
    this.mRefreshLayout = refreshLayout;
    this.mSignInBtn = signInBtn;
    this.mTextContent = textContent;
    this.mTextNoThing = textNoThing;
    this.mTextRecordTitle = textRecordTitle;
    this.view = view;
  }

  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent, so the returned binding's root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_refresh and attaches it to root only when attachToRoot is
    // true. The cast assumes the binding produced for this layout is a FragmentRefreshBinding
    // subclass.
    return (FragmentRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refresh, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null parent and attachToRoot set to false.
    return (FragmentRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refresh, null, false, component);
  }

  public static FragmentRefreshBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefreshBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the component, the view and the fragment_refresh layout ID to ViewDataBinding.bind,
    // and casts the result back to this type.
    return (FragmentRefreshBinding)ViewDataBinding.bind(component, view, R.layout.fragment_refresh);
  }
}
