/*
 * Wraps the edit-subject-info screen in one holder with a typed field per required view. Both
 * inflate overloads build the tree from R.layout.act_edit_subject_info and pass it to bind. bind
 * looks up each child by ID and only builds the holder when every lookup succeeds. A missing child
 * ends in a NullPointerException that names it, so an instance bind returns has no null field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActEditSubjectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final BaseTitleTextView titleBar;

  @NonNull
  public final DSTextView tvTxtNum;

  private ActEditSubjectInfoBinding(@NonNull LinearLayout root, @NonNull EditText etContent,
      @NonNull LinearLayout rootView, @NonNull ScrollView svContent,
      @NonNull BaseTitleTextView titleBar, @NonNull DSTextView tvTxtNum) {
    this.root = root;
    this.etContent = etContent;
    this.rootView = rootView;
    this.svContent = svContent;
    this.titleBar = titleBar;
    this.tvTxtNum = tvTxtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActEditSubjectInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container layout params are applied to the top view and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditSubjectInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are built, and false is always passed so that
    // inflate returns the layout's own top view; attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_edit_subject_info, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditSubjectInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each step stores its ID in id before the search, so a break leaves id naming the first
      // view not found; with only tv_txt_num missing, four lookups pass and id ends as
      // R.id.tv_txt_num.
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.rootView;
      LinearLayout rootViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleTextView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_txt_num;
      DSTextView tvTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtNum == null) {
        break missingId;
      }

      return new ActEditSubjectInfoBinding((LinearLayout) rootView, etContent, rootViewLayout,
          svContent, titleBar, tvTxtNum);
    }
    // Turns the integer ID back into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
