/*
 * Binds the answer-info list item layout, exposing a progress view, an avatar image and three text
 * views found below a LinearLayout root. inflate builds the tree from
 * ksbd_question_list_item_answer_info and defers to bind. bind checks the five children in field
 * order and constructs the binding only when all of them exist. A missing child makes bind throw a
 * NullPointerException whose message carries that child's resource name, resolved from the id held
 * at the point of the break.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.RoundProgressView;

import com.google.android.material.imageview.ShapeableImageView;

public final class KsbdQuestionListItemAnswerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are assigned once in the private constructor and never replaced, so a holder
   * can keep one binding and reuse it across updates.
   */
  @NonNull
  public final RoundProgressView rpvAccuracy;

  @NonNull
  public final ShapeableImageView sivAvatar;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvCorrect;

  @NonNull
  public final TextView tvTotal;

  private KsbdQuestionListItemAnswerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RoundProgressView rpvAccuracy, @NonNull ShapeableImageView sivAvatar,
      @NonNull TextView tvAccuracy, @NonNull TextView tvCorrect, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.rpvAccuracy = rpvAccuracy;
    this.sivAvatar = sivAvatar;
    this.tvAccuracy = tvAccuracy;
    this.tvCorrect = tvCorrect;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KsbdQuestionListItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KsbdQuestionListItemAnswerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation. With attachToParent true, parent must
    // be non-null for addView.
    View root = inflater.inflate(R.layout.ksbd_question_list_item_answer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KsbdQuestionListItemAnswerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If rpvAccuracy is present but sivAvatar is absent, id holds R.id.sivAvatar when the block
    // breaks, and that is the name getResourceName reports.
    missingId: {
      id = R.id.rpvAccuracy;
      RoundProgressView rpvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (rpvAccuracy == null) {
        break missingId;
      }

      id = R.id.sivAvatar;
      ShapeableImageView sivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sivAvatar == null) {
        break missingId;
      }

      id = R.id.tvAccuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tvCorrect;
      TextView tvCorrect = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrect == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new KsbdQuestionListItemAnswerInfoBinding((LinearLayout) rootView, rpvAccuracy,
          sivAvatar, tvAccuracy, tvCorrect, tvTotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
