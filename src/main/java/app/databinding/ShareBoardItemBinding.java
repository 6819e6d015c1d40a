/*
 * Binds a LinearLayout item that holds a SocializeImageView and a title TextView. inflate creates
 * the item and passes it to bind. bind requires both children, checks share_image before title,
 * and throws naming the first one that is absent.
 */
package app.databinding;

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

import com.umeng.socialize.shareboard.SocializeImageView;

public final class ShareBoardItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SocializeImageView shareImage;

  @NonNull
  public final TextView title;

  public ShareBoardItemBinding(@NonNull LinearLayout rootView,
      @NonNull SocializeImageView shareImage, @NonNull TextView title) {
    this.rootView = rootView;
    this.shareImage = shareImage;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareBoardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareBoardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params, and attaching happens in the check below.
    // attachToParent set to true with a null parent throws at addView.
    View root = inflater.inflate(2131493528, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareBoardItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If both children are missing, only share_image is reported, because the block leaves at the
    // first failed lookup.
    missingId: {
      id = R.id.share_image;
      SocializeImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line runs only after both lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ShareBoardItemBinding((LinearLayout) rootView, shareImage, title);
    }
    // The NullPointerException message carries the full resource name of the absent child, not its
    // numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
