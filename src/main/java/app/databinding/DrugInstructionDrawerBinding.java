/*
 * Gives typed access to the views of the drug_instruction_drawer layout, whose root is a
 * DrawerLayout. The inflate overloads create the tree and pass its root to bind. bind looks up
 * each required child by a literal id in a fixed order and casts it to the field's type. It stops
 * at the first view not found and throws with that id's resource name. Only when all lookups
 * succeed does bind call the constructor, which stores each reference in a public final field; the
 * binding holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DrugInstructionWebView;

public final class DrugInstructionDrawerBinding implements ViewBinding {
  /**
   * bind passes the same DrawerLayout object here and for drawerLayout, so on that path the two
   * fields refer to one view.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAlphabet;

  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A custom view type from the app's own package; bind's cast requires the view under its id to
   * be this class or a subclass, otherwise it throws ClassCastException rather than the
   * missing-view exception.
   */
  @NonNull
  public final DrugInstructionWebView wvInstruction;

  @NonNull
  public final EditText searchEdit;

  /**
   * ConstraintLayout Group helpers, which apply visibility and elevation to the views they
   * reference; bind finds them like any other child, by id.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  /**
   * bind looks these up in declaration order, so if one of them cannot be found it is reported
   * before any later text or view lookup runs.
   */
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final ImageView fourthImage;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView sixthImage;

  @NonNull
  public final ImageView seventhImage;

  @NonNull
  public final ImageView eighthImage;

  @NonNull
  public final ImageView ninthImage;

  @NonNull
  public final ImageView tenthImage;

  @NonNull
  public final ImageView eleventhImage;

  @NonNull
  public final ImageView twelfthImage;

  @NonNull
  public final ImageView thirteenthImage;

  /**
   * Only the reference is held; bind sets no adapter or layout manager, so the caller must
   * configure the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView ninthText;

  @NonNull
  public final TextView tenthText;

  @NonNull
  public final TextView eleventhText;

  /**
   * Declared as plain View, so bind stores whatever type sits under the id without a cast and
   * cannot fail with ClassCastException for these.
   */
  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  /**
   * Declared among the View fields, and bind looks it up at the same place, after thirdView and
   * before fourthView, so the order of missing-view reports follows this listing.
   */
  @NonNull
  public final ImageView fourteenthImage;

  @NonNull
  public final View fourthView;

  @NonNull
  public final View fifthView;

  @NonNull
  public final View sixthView;

  @NonNull
  public final View seventhView;

  /**
   * Takes the views in the order bind collects them, with drawerLayout as both the first and the
   * third argument; nothing is checked here, so callers other than bind must supply non-null views
   * themselves.
   */
  public DrugInstructionDrawerBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout layoutAlphabet, @NonNull DrawerLayout drawerLayout,
      @NonNull DrugInstructionWebView wvInstruction, @NonNull EditText searchEdit,
      @NonNull Group firstGroup, @NonNull Group secondGroup, @NonNull Group thirdGroup,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull ImageView fourthImage,
      @NonNull ImageView fifthImage, @NonNull ImageView sixthImage,
      @NonNull ImageView seventhImage, @NonNull ImageView eighthImage,
      @NonNull ImageView ninthImage, @NonNull ImageView tenthImage,
      @NonNull ImageView eleventhImage, @NonNull ImageView twelfthImage,
      @NonNull ImageView thirteenthImage, @NonNull RecyclerView recyclerView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
      @NonNull TextView seventhText, @NonNull TextView eighthText, @NonNull TextView ninthText,
      @NonNull TextView tenthText, @NonNull TextView eleventhText, @NonNull View firstView,
      @NonNull View secondView, @NonNull View thirdView, @NonNull ImageView fourteenthImage,
      @NonNull View fourthView, @NonNull View fifthView, @NonNull View sixthView,
      @NonNull View seventhView) {
    this.rootView = rootView;
    this.layoutAlphabet = layoutAlphabet;
    this.drawerLayout = drawerLayout;
    this.wvInstruction = wvInstruction;
    this.searchEdit = searchEdit;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.fourthImage = fourthImage;
    this.fifthImage = fifthImage;
    this.sixthImage = sixthImage;
    this.seventhImage = seventhImage;
    this.eighthImage = eighthImage;
    this.ninthImage = ninthImage;
    this.tenthImage = tenthImage;
    this.eleventhImage = eleventhImage;
    this.twelfthImage = twelfthImage;
    this.thirteenthImage = thirteenthImage;
    this.recyclerView = recyclerView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.ninthText = ninthText;
    this.tenthText = tenthText;
    this.eleventhText = eleventhText;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.fourteenthImage = fourteenthImage;
    this.fourthView = fourthView;
    this.fifthView = fifthView;
    this.sixthView = sixthView;
    this.seventhView = seventhView;
  }

  /**
   * With the one-argument inflate, the drawer root returned here has no parent until the caller
   * adds it somewhere.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugInstructionDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root's layout params from the XML are not
    // resolved, which matters if the caller later adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugInstructionDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the inflater only derives layout
    // params from parent; the addView below does the attaching, and attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.drug_instruction_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a failed lookup throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static DrugInstructionDrawerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block lets each failed lookup jump to the shared error path below with a single
    // break, while the success path returns from inside the block.
    missingId: {
      // Ids are literal values, not R constants; each must match the id the layout gives the view,
      // or findChildViewById returns null and bind throws.
      id = 2131296478;
      // findChildViewById searches the root's descendants through its children, so these views may
      // sit at any depth under the drawer but are never the root itself.
      ConstraintLayout layoutAlphabet = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAlphabet == null) {
        break missingId;
      }

      // The root is cast only after layoutAlphabet is found, so a root of the wrong type that also
      // lacks layoutAlphabet throws the missing-view exception, not a ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // From here each step repeats one pattern: set id, look up, cast, break on null.
      id = 2131296602;
      DrugInstructionWebView wvInstruction = (DrugInstructionWebView) ViewBindings.findChildViewById(rootView, id);
      if (wvInstruction == null) {
        break missingId;
      }

      id = 2131296630;
      EditText searchEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131296770;
      Group firstGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131296781;
      Group secondGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131296792;
      Group thirdGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      // Lookup order follows field order, not the numeric order of the ids; when several views
      // cannot be found, only the first in this order is reported.
      id = 2131296938;
      ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296951;
      ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297082;
      ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      id = 2131296954;
      ImageView fourthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourthImage == null) {
        break missingId;
      }

      id = 2131296957;
      ImageView fifthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = 2131296964;
      ImageView sixthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sixthImage == null) {
        break missingId;
      }

      id = 2131296975;
      ImageView seventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (seventhImage == null) {
        break missingId;
      }

      id = 2131296976;
      ImageView eighthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eighthImage == null) {
        break missingId;
      }

      id = 2131296984;
      ImageView ninthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ninthImage == null) {
        break missingId;
      }

      id = 2131297012;
      ImageView tenthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (tenthImage == null) {
        break missingId;
      }

      id = 2131297018;
      ImageView eleventhImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (eleventhImage == null) {
        break missingId;
      }

      id = 2131297027;
      ImageView twelfthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (twelfthImage == null) {
        break missingId;
      }

      id = 2131297037;
      ImageView thirteenthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirteenthImage == null) {
        break missingId;
      }

      id = 2131297493;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // firstText is looked up before the other texts even though its id value is the largest
      // among them, so if firstText and secondText are both absent, the message names firstText's
      // resource.
      id = 2131298176;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = 2131297876;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = 2131297885;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = 2131297886;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = 2131297887;
      TextView fifthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = 2131297888;
      TextView sixthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = 2131297889;
      TextView seventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = 2131297907;
      TextView eighthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = 2131297909;
      TextView ninthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ninthText == null) {
        break missingId;
      }

      id = 2131297966;
      TextView tenthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tenthText == null) {
        break missingId;
      }

      id = 2131298083;
      TextView eleventhText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (eleventhText == null) {
        break missingId;
      }

      // The View lookups from here on have no cast, so only a null result can stop bind at these
      // steps.
      id = 2131298402;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = 2131298403;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = 2131298411;
      View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      id = 2131298415;
      ImageView fourteenthImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (fourteenthImage == null) {
        break missingId;
      }

      id = 2131298440;
      View fourthView = ViewBindings.findChildViewById(rootView, id);
      if (fourthView == null) {
        break missingId;
      }

      id = 2131298447;
      View fifthView = ViewBindings.findChildViewById(rootView, id);
      if (fifthView == null) {
        break missingId;
      }

      id = 2131298453;
      View sixthView = ViewBindings.findChildViewById(rootView, id);
      if (sixthView == null) {
        break missingId;
      }

      id = 2131298469;
      View seventhView = ViewBindings.findChildViewById(rootView, id);
      if (seventhView == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so the constructor never receives null
      // from this path.
      return new DrugInstructionDrawerBinding(drawerLayout, layoutAlphabet, drawerLayout,
          wvInstruction, searchEdit, firstGroup, secondGroup, thirdGroup, firstImage,
          secondImage, thirdImage, fourthImage, fifthImage, sixthImage, seventhImage,
          eighthImage, ninthImage, tenthImage, eleventhImage, twelfthImage, thirteenthImage,
          recyclerView, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
          seventhText, eighthText, ninthText, tenthText, eleventhText, firstView, secondView,
          thirdView, fourteenthImage, fourthView, fifthView, sixthView, seventhView);
    }
    // id still holds the value of the failed lookup; getResourceName turns it into a
    // package:type/name string, and throws Resources.NotFoundException instead if no resource has
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
