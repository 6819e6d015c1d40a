/*
 * inflate creates the view tree and passes its root to bind. bind finds each child by id in a
 * fixed order and throws a NullPointerException naming the first missing id's resource. The root
 * is stored twice, as rootView and as panel, and inputBar holds a nested binding rather than a
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.databinding.PanleEmojiBinding;

/**
 * Binding for a LinearLayout root that holds a nested PanleEmojiBinding and a
 * KPSwitchPanelLinearLayout.
 */
public final class KeyboardPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout panel;

  /**
   * Nested binding for the included layout, built from the view found under the include's id.
   */
  @NonNull
  public final PanleEmojiBinding inputBar;

  @NonNull
  public final KPSwitchPanelLinearLayout keyboardPanel;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final DSTextView labelText;

  public KeyboardPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull LinearLayout panel, @NonNull PanleEmojiBinding inputBar,
      @NonNull KPSwitchPanelLinearLayout keyboardPanel, @NonNull RelativeLayout contentLayout,
      @NonNull DSTextView labelText) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.panel = panel;
    this.inputBar = inputBar;
    this.keyboardPanel = keyboardPanel;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
  }

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new view rather than parent. Adding the view
    // afterwards needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493377, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardPanelBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131296877;
      ImageView imageFirst = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = 2131296878;
      ImageView imageSecond = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // The root itself serves as panel, so no lookup can fail here and id is left unchanged.
      LinearLayout panel = (LinearLayout) rootView;

      id = 2131297320;
      // Looked up as a plain View because only its presence is checked here; the nested bind
      // resolves its children.
      View inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }
      // Any view missing inside the included layout throws from PanleEmojiBinding.bind and is not
      // reported under this layout's ids.
      PanleEmojiBinding binding_inputBar = PanleEmojiBinding.bind(inputBar);

      id = 2131297321;
      KPSwitchPanelLinearLayout keyboardPanel = (KPSwitchPanelLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (keyboardPanel == null) {
        break missingId;
      }

      id = 2131297426;
      RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131298331;
      DSTextView labelText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new KeyboardPanelBinding((LinearLayout) rootView, imageFirst, imageSecond, panel,
          binding_inputBar, keyboardPanel, contentLayout, labelText);
    }
    // id is the last one assigned before the break, so a missing labelText reports the sixth id. A
    // failure inside the included layout never reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
