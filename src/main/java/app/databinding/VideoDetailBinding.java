package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.engine.video.VideoWrappView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

/**
 * Binding for a video detail screen with a FrameLayout root and fifteen required child views,
 * covering layouts, images, a list, buttons, texts and a video view.
 */
public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout frameOne;

  @NonNull
  public final FrameLayout frameTwo;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout linearTwo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView buttonOne;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final RoundTextView buttonTwo;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final VideoWrappView videoView;

  public VideoDetailBinding(@NonNull FrameLayout root, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout constraintContainer, @NonNull LinearLayout linearContainer,
      @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo, @NonNull ImageView imageOne,
      @NonNull ImageView imageTwo, @NonNull LinearLayout linearTwo,
      @NonNull RecyclerView recyclerView, @NonNull RoundTextView buttonOne,
      @NonNull TextView textOne, @NonNull RoundTextView buttonTwo, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull VideoWrappView videoView) {
    this.root = root;
    this.coordinator = coordinator;
    this.constraintContainer = constraintContainer;
    this.linearContainer = linearContainer;
    this.frameOne = frameOne;
    this.frameTwo = frameTwo;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.linearTwo = linearTwo;
    this.recyclerView = recyclerView;
    this.buttonOne = buttonOne;
    this.textOne = textOne;
    this.buttonTwo = buttonTwo;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root frame, which is cast from the bound view and not looked up by id.
    return root;
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is a separate step so a false flag
    // never adds the view.
    View root = inflater.inflate(2131493340, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    // The first child that cannot be found is reported by its id.
    int id;
    // All fifteen children are looked up in field order; the first null ends the search and leaves
    // id on that child, so a layout missing several views reports only the earliest.
    missingId: {
      id = R.id.coordinator;
      // The casts trust the layout: a view with the right id but a different type throws
      // ClassCastException instead of reaching the missing-id message.
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findView(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = (ConstraintLayout) ViewFinder.findView(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = (LinearLayout) ViewFinder.findView(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.frame_one;
      FrameLayout frameOne = (FrameLayout) ViewFinder.findView(rootView, id);
      if (frameOne == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwo = (FrameLayout) ViewFinder.findView(rootView, id);
      if (frameTwo == null) {
        break missingId;
      }

      id = R.id.image_one;
      ImageView imageOne = (ImageView) ViewFinder.findView(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwo = (ImageView) ViewFinder.findView(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = R.id.linear_two;
      LinearLayout linearTwo = (LinearLayout) ViewFinder.findView(rootView, id);
      if (linearTwo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.button_one;
      RoundTextView buttonOne = (RoundTextView) ViewFinder.findView(rootView, id);
      if (buttonOne == null) {
        break missingId;
      }

      id = R.id.text_one;
      TextView textOne = (TextView) ViewFinder.findView(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = R.id.button_two;
      RoundTextView buttonTwo = (RoundTextView) ViewFinder.findView(rootView, id);
      if (buttonTwo == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwo = (TextView) ViewFinder.findView(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = R.id.text_three;
      TextView textThree = (TextView) ViewFinder.findView(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = R.id.videoView;
      // Looked up last, so a missing video view is reported only after all other children were
      // found.
      VideoWrappView videoView = (VideoWrappView) ViewFinder.findView(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast only here, after every child lookup has passed.
      return new VideoDetailBinding((FrameLayout) rootView, coordinator, constraintContainer,
          linearContainer, frameOne, frameTwo, imageOne, imageTwo, linearTwo, recyclerView,
          buttonOne, textOne, buttonTwo, textTwo, textThree, videoView);
    }
    // Converts the id into its resource name for the message; if the id has no entry,
    // getResourceName throws and that exception surfaces instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
