/*
 * Wraps an inflated act_subject_member_list layout with a LinearLayout root and exposes its two
 * children, a RecyclerView and a BaseTitleView, as final fields. Both inflate overloads end in
 * bind, which finds the children by id and constructs the binding only when both exist. Otherwise
 * it throws a NullPointerException naming the missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActSubjectMemberListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView memberList;

  @NonNull
  public final BaseTitleView titlebarSubjectList;

  private ActSubjectMemberListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView memberList, @NonNull BaseTitleView titlebarSubjectList) {
    this.rootView = rootView;
    this.memberList = memberList;
    this.titlebarSubjectList = titlebarSubjectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSubjectMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSubjectMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the layout root rather than parent.
    // parent must be non-null when attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.act_subject_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSubjectMemberListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    // memberList is looked up before titlebarSubjectList, so if both are absent the message names
    // member_list.
    missingId: {
      id = R.id.member_list;
      RecyclerView memberList = ViewBindings.findChildViewById(rootView, id);
      if (memberList == null) {
        break missingId;
      }

      id = R.id.titlebar_subject_list;
      BaseTitleView titlebarSubjectList = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSubjectList == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after both lookups pass, so a different root type
      // throws ClassCastException here.
      return new ActSubjectMemberListBinding((LinearLayout) rootView, memberList,
          titlebarSubjectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
