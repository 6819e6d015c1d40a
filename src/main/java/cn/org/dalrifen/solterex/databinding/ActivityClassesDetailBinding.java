/*
 * Binds the twelve named children of the activity_classes_detail layout, among them a title bar, a
 * MagicIndicator, a ViewPager and several text views, to typed final fields. inflate creates the
 * view tree and passes its root to bind. bind looks up each child by id in declaration order and
 * builds the binding only if all of them are present. Otherwise it throws a NullPointerException
 * naming the first absent id. The root view is exposed through getRoot and must be a LinearLayout.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityClassesDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final MagicIndicator miIndicator;

  /**
   * Typed as the project's RoundTextView, so the element with this id must be that class or a
   * subclass, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final RoundTextView tvBuyNow;

  @NonNull
  public final TextView tvClassHour;

  @NonNull
  public final TextView tvExpireTime;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuestionNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTrySee;

  /**
   * Typed as plain View, so an element of any widget type with this id satisfies the lookup.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager vpContain;

  /**
   * Private so that instances come only from bind, after it has checked each argument for null.
   */
  private ActivityClassesDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull LinearLayout llSuccess,
      @NonNull MagicIndicator miIndicator, @NonNull RoundTextView tvBuyNow,
      @NonNull TextView tvClassHour, @NonNull TextView tvExpireTime, @NonNull TextView tvPrice,
      @NonNull TextView tvQuestionNum, @NonNull TextView tvTitle, @NonNull TextView tvTrySee,
      @NonNull View vLine, @NonNull ViewPager vpContain) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.llSuccess = llSuccess;
    this.miIndicator = miIndicator;
    this.tvBuyNow = tvBuyNow;
    this.tvClassHour = tvClassHour;
    this.tvExpireTime = tvExpireTime;
    this.tvPrice = tvPrice;
    this.tvQuestionNum = tvQuestionNum;
    this.tvTitle = tvTitle;
    this.tvTrySee = tvTrySee;
    this.vLine = vLine;
    this.vpContain = vpContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-generated layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; the view is attached by the addView below,
    // so inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_classes_detail, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassesDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out, so if, say,
    // both tvPrice and vpContain are absent, only tvPrice is reported.
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.llSuccess;
      LinearLayout llSuccess = ViewBindings.findChildViewById(rootView, id);
      if (llSuccess == null) {
        break missingId;
      }

      id = R.id.miIndicator;
      // MagicIndicator comes from an outside library; the element with this id must be that class,
      // or the assignment throws a ClassCastException.
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.tvBuyNow;
      RoundTextView tvBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNow == null) {
        break missingId;
      }

      id = R.id.tvClassHour;
      TextView tvClassHour = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHour == null) {
        break missingId;
      }

      id = R.id.tvExpireTime;
      TextView tvExpireTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireTime == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuestionNum;
      TextView tvQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTrySee;
      TextView tvTrySee = ViewBindings.findChildViewById(rootView, id);
      if (tvTrySee == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vpContain;
      ViewPager vpContain = ViewBindings.findChildViewById(rootView, id);
      if (vpContain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twelve lookups succeed, so a root of
      // another type fails here even though every child was found.
      return new ActivityClassesDetailBinding((LinearLayout) rootView, btvTitle, llSuccess,
          miIndicator, tvBuyNow, tvClassHour, tvExpireTime, tvPrice, tvQuestionNum, tvTitle,
          tvTrySee, vLine, vpContain);
    }
    // id holds the id of the lookup that failed, turned into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
