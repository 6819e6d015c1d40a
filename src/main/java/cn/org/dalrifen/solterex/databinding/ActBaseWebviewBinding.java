/*
 * Wraps the act_base_webview layout, whose root LinearLayout holds a title view and a web view, so
 * callers reach those views through typed fields. Either inflate overload creates the view tree
 * and passes it to bind. bind looks up each required child and either builds the instance or
 * throws if one is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.ProgressBridgeWebView;

public final class ActBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the private root, since bind assigns both from the one view passed
   * in.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BaseTitleTextView titlebarWebview;

  @NonNull
  public final ProgressBridgeWebView wvContent;

  private ActBaseWebviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot,
      @NonNull BaseTitleTextView titlebarWebview, @NonNull ProgressBridgeWebView wvContent) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.titlebarWebview = titlebarWebview;
    this.wvContent = wvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and attaching is
    // done afterwards by addView; with attachToParent true, a null parent makes that addView call
    // throw.
    View root = inflater.inflate(R.layout.act_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-ID message.
      LinearLayout llRoot = (LinearLayout) rootView;

      // id is set before each lookup so that, after a break, it still holds the ID that was not
      // found.
      id = R.id.titlebar_webview;
      BaseTitleTextView titlebarWebview = ViewBindings.findChildViewById(rootView, id);
      if (titlebarWebview == null) {
        break missingId;
      }

      id = R.id.wv_content;
      ProgressBridgeWebView wvContent = ViewBindings.findChildViewById(rootView, id);
      if (wvContent == null) {
        break missingId;
      }

      return new ActBaseWebviewBinding((LinearLayout) rootView, llRoot, titlebarWebview, wvContent);
    }
    // Example: if titlebar_webview is found but wv_content is not, id is R.id.wv_content and the
    // message ends with that entry's full resource name, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
