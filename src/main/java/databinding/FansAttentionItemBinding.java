/*
 * Gives typed access to the views of one list row. inflate inflates the row layout and hands its
 * root to bind, which looks up the four child views by id. bind returns the binding only when all
 * four exist and otherwise throws a NullPointerException naming the first one missing. The root is
 * kept as a LinearLayout and returned by getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.fans_attention_item, a row of the fans/attention list of ugc.mine.FansAttentionFragment:
 * avatar, nickname, hospital and the follow button.
 */
public final class FansAttentionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView tvHospital;

  @NonNull
  public final TextView focusButton;

  private FansAttentionItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView headImage,
      @NonNull TextView nickname, @NonNull TextView tvHospital, @NonNull TextView focusButton) {
    this.rootView = rootView;
    this.headImage = headImage;
    this.nickname = nickname;
    this.tvHospital = tvHospital;
    this.focusButton = focusButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FansAttentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FansAttentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends its layout params here. attachToParent set to true adds the row by hand
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fans_attention_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in the order headImage, nickname, tvHospital, focus_button.
   */
  @NonNull
  public static FansAttentionItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a check breaks out, id is the one that failed.
    int id;
    missingId: {
      id = R.id.headImage;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tvHospital;
      TextView tvHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvHospital == null) {
        break missingId;
      }

      id = R.id.focus_button;
      TextView focusButton = ViewBindings.findChildViewById(rootView, id);
      if (focusButton == null) {
        break missingId;
      }

      // Reached only when no break happened. A root that is not a LinearLayout throws
      // ClassCastException.
      return new FansAttentionItemBinding((LinearLayout) rootView, headImage, nickname, tvHospital,
          focusButton);
    }
    // For example, a row without focus_button yields a message ending in id/focus_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
