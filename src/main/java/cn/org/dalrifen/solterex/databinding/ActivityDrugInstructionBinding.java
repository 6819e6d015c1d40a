/*
 * Wraps the activity_drug_instruction layout. inflate builds the view tree from that resource and
 * hands the root to bind. bind looks up each required child by id, types it to its field and packs
 * all of them into one holder with final fields. Callers then reach views through those fields
 * instead of calling findViewById. The root must be a DrawerLayout and every listed id must exist
 * under it, or bind throws before any binding object exists.
 */
package cn.org.dalrifen.solterex.databinding;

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

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * non-null, so a binding keeps pointing at the same views for its whole life.
 */
public final class ActivityDrugInstructionBinding implements ViewBinding {
  /**
   * The root that was inflated or passed to bind, returned by getRoot; it is the same object as
   * dlDrugInstruction.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Not filled by a child lookup: bind casts the root into it, because
   * ViewBindings.findChildViewById searches only below the view it is given and skips that view
   * itself.
   */
  @NonNull
  public final DrawerLayout dlDrugInstruction;

  /**
   * A custom web view subclass. Because the lookup in bind is generic, a view of another class
   * under this id fails with a ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final DrugInstructionWebView drugWebView;

  @NonNull
  public final EditText etFind;

  /**
   * A ConstraintLayout Group. Changing its visibility shows or hides every view it references in
   * the layout, so the Group acts as a switch, not as a visible widget.
   */
  @NonNull
  public final Group gpTips;

  @NonNull
  public final Group groupFind;

  @NonNull
  public final Group groupNormalBottom;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivClearFindInput;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCloseFind;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivCorrection;

  @NonNull
  public final ImageView ivDrugInstructionBack;

  @NonNull
  public final ImageView ivDrugInstructionHome;

  @NonNull
  public final ImageView ivFind;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivPre;

  @NonNull
  public final ImageView ivShare;

  /**
   * The binding only stores this list. An adapter and a layout manager must be set elsewhere
   * before it can show any items.
   */
  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes1;

  @NonNull
  public final TextView tvDrugInstructionCollection;

  @NonNull
  public final TextView tvDrugInstructionCorrection;

  @NonNull
  public final TextView tvDrugInstructionFind;

  @NonNull
  public final TextView tvDrugInstructionMenu;

  @NonNull
  public final TextView tvDrugInstructionSetup;

  @NonNull
  public final TextView tvFind;

  @NonNull
  public final TextView tvFindNum;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vBottomLine2;

  @NonNull
  public final View vLine3;

  /**
   * Declared as ImageView, while vBottomLine, vBottomLine2 and vLine3 are plain View. So this is
   * the only v-prefixed field that offers ImageView calls.
   */
  @NonNull
  public final ImageView vTips;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewFind;

  @NonNull
  public final View viewInput;

  @NonNull
  public final View viewTop;

  /**
   * Called only from bind. The parameter order must match that call exactly: many neighbouring
   * parameters share a type, so a swap would still compile but would put the wrong views in
   * fields.
   */
  private ActivityDrugInstructionBinding(@NonNull DrawerLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull DrawerLayout dlDrugInstruction,
      @NonNull DrugInstructionWebView drugWebView, @NonNull EditText etFind, @NonNull Group gpTips,
      @NonNull Group groupFind, @NonNull Group groupNormalBottom, @NonNull ImageView ivBackTop,
      @NonNull ImageView ivClearFindInput, @NonNull ImageView ivClose,
      @NonNull ImageView ivCloseFind, @NonNull ImageView ivCollection,
      @NonNull ImageView ivCorrection, @NonNull ImageView ivDrugInstructionBack,
      @NonNull ImageView ivDrugInstructionHome, @NonNull ImageView ivFind,
      @NonNull ImageView ivMenu, @NonNull ImageView ivNext, @NonNull ImageView ivPre,
      @NonNull ImageView ivShare, @NonNull RecyclerView rvMenu, @NonNull TextView tvDes,
      @NonNull TextView tvDes1, @NonNull TextView tvDrugInstructionCollection,
      @NonNull TextView tvDrugInstructionCorrection, @NonNull TextView tvDrugInstructionFind,
      @NonNull TextView tvDrugInstructionMenu, @NonNull TextView tvDrugInstructionSetup,
      @NonNull TextView tvFind, @NonNull TextView tvFindNum, @NonNull TextView tvMenuTitle,
      @NonNull TextView tvTitle, @NonNull View vBottomLine, @NonNull View vBottomLine2,
      @NonNull View vLine3, @NonNull ImageView vTips, @NonNull View viewBottom,
      @NonNull View viewFind, @NonNull View viewInput, @NonNull View viewTop) {
    // Each assignment copies the reference bind found. No view is created or changed here, so the
    // fields alias views that are still in the tree.
    this.rootView = rootView;
    this.clContent = clContent;
    this.dlDrugInstruction = dlDrugInstruction;
    this.drugWebView = drugWebView;
    this.etFind = etFind;
    this.gpTips = gpTips;
    this.groupFind = groupFind;
    this.groupNormalBottom = groupNormalBottom;
    this.ivBackTop = ivBackTop;
    this.ivClearFindInput = ivClearFindInput;
    this.ivClose = ivClose;
    this.ivCloseFind = ivCloseFind;
    this.ivCollection = ivCollection;
    this.ivCorrection = ivCorrection;
    this.ivDrugInstructionBack = ivDrugInstructionBack;
    this.ivDrugInstructionHome = ivDrugInstructionHome;
    this.ivFind = ivFind;
    this.ivMenu = ivMenu;
    this.ivNext = ivNext;
    this.ivPre = ivPre;
    this.ivShare = ivShare;
    this.rvMenu = rvMenu;
    this.tvDes = tvDes;
    this.tvDes1 = tvDes1;
    this.tvDrugInstructionCollection = tvDrugInstructionCollection;
    this.tvDrugInstructionCorrection = tvDrugInstructionCorrection;
    this.tvDrugInstructionFind = tvDrugInstructionFind;
    this.tvDrugInstructionMenu = tvDrugInstructionMenu;
    this.tvDrugInstructionSetup = tvDrugInstructionSetup;
    this.tvFind = tvFind;
    this.tvFindNum = tvFindNum;
    this.tvMenuTitle = tvMenuTitle;
    this.tvTitle = tvTitle;
    this.vBottomLine = vBottomLine;
    this.vBottomLine2 = vBottomLine2;
    this.vLine3 = vLine3;
    this.vTips = vTips;
    this.viewBottom = viewBottom;
    this.viewFind = viewFind;
    this.viewInput = viewInput;
    this.viewTop = viewTop;
  }

  /**
   * Returns the DrawerLayout root, the single view that holds everything this binding references.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to resolve against,
   * and the result is left detached for the caller to place.
   */
  @NonNull
  public static ActivityDrugInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params here, because the inflater is told not to attach. The
   * root is added by hand afterwards when asked. If attachToParent is true, parent must be
   * non-null, or addView throws.
   */
  @NonNull
  public static ActivityDrugInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drug_instruction, parent, false);
    // addView runs before bind. If bind then throws, the inflated root is already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugInstructionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Labeled block: a successful run returns from inside it. Control only reaches the code after
    // it through break, that is, when a lookup returned null.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // This cast comes after the clContent check. A root that lacks clContent therefore fails
      // with the missing-view exception first, while a root that is not a DrawerLayout fails here
      // with a ClassCastException.
      DrawerLayout dlDrugInstruction = (DrawerLayout) rootView;

      id = R.id.drugWebView;
      DrugInstructionWebView drugWebView = ViewBindings.findChildViewById(rootView, id);
      if (drugWebView == null) {
        break missingId;
      }

      // Example: if clContent and drugWebView resolve but etFind is null, id still equals
      // R.id.etFind when break runs, and that id is what the exception names.
      id = R.id.etFind;
      EditText etFind = ViewBindings.findChildViewById(rootView, id);
      if (etFind == null) {
        break missingId;
      }

      id = R.id.gp_tips;
      Group gpTips = ViewBindings.findChildViewById(rootView, id);
      if (gpTips == null) {
        break missingId;
      }

      id = R.id.groupFind;
      Group groupFind = ViewBindings.findChildViewById(rootView, id);
      if (groupFind == null) {
        break missingId;
      }

      id = R.id.groupNormalBottom;
      Group groupNormalBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupNormalBottom == null) {
        break missingId;
      }

      id = R.id.ivBackTop;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.ivClearFindInput;
      ImageView ivClearFindInput = ViewBindings.findChildViewById(rootView, id);
      if (ivClearFindInput == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCloseFind;
      ImageView ivCloseFind = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFind == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivCorrection;
      ImageView ivCorrection = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrection == null) {
        break missingId;
      }

      id = R.id.ivDrugInstructionBack;
      ImageView ivDrugInstructionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugInstructionBack == null) {
        break missingId;
      }

      id = R.id.ivDrugInstructionHome;
      ImageView ivDrugInstructionHome = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugInstructionHome == null) {
        break missingId;
      }

      id = R.id.ivFind;
      ImageView ivFind = ViewBindings.findChildViewById(rootView, id);
      if (ivFind == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.ivPre;
      ImageView ivPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPre == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.rvMenu;
      RecyclerView rvMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDes1;
      TextView tvDes1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDes1 == null) {
        break missingId;
      }

      id = R.id.tvDrugInstructionCollection;
      TextView tvDrugInstructionCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugInstructionCollection == null) {
        break missingId;
      }

      id = R.id.tvDrugInstructionCorrection;
      TextView tvDrugInstructionCorrection = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugInstructionCorrection == null) {
        break missingId;
      }

      id = R.id.tvDrugInstructionFind;
      TextView tvDrugInstructionFind = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugInstructionFind == null) {
        break missingId;
      }

      id = R.id.tvDrugInstructionMenu;
      TextView tvDrugInstructionMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugInstructionMenu == null) {
        break missingId;
      }

      id = R.id.tvDrugInstructionSetup;
      TextView tvDrugInstructionSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugInstructionSetup == null) {
        break missingId;
      }

      id = R.id.tvFind;
      TextView tvFind = ViewBindings.findChildViewById(rootView, id);
      if (tvFind == null) {
        break missingId;
      }

      id = R.id.tvFindNum;
      TextView tvFindNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFindNum == null) {
        break missingId;
      }

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_bottom_line;
      View vBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine == null) {
        break missingId;
      }

      id = R.id.v_bottom_line2;
      View vBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vBottomLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      id = R.id.v_tips;
      ImageView vTips = ViewBindings.findChildViewById(rootView, id);
      if (vTips == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewFind;
      View viewFind = ViewBindings.findChildViewById(rootView, id);
      if (viewFind == null) {
        break missingId;
      }

      id = R.id.viewInput;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      id = R.id.viewTop;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded. rootView is cast again here; it is the same
      // object already held in dlDrugInstruction.
      return new ActivityDrugInstructionBinding((DrawerLayout) rootView, clContent,
          dlDrugInstruction, drugWebView, etFind, gpTips, groupFind, groupNormalBottom, ivBackTop,
          ivClearFindInput, ivClose, ivCloseFind, ivCollection, ivCorrection, ivDrugInstructionBack,
          ivDrugInstructionHome, ivFind, ivMenu, ivNext, ivPre, ivShare, rvMenu, tvDes, tvDes1,
          tvDrugInstructionCollection, tvDrugInstructionCorrection, tvDrugInstructionFind,
          tvDrugInstructionMenu, tvDrugInstructionSetup, tvFind, tvFindNum, tvMenuTitle, tvTitle,
          vBottomLine, vBottomLine2, vLine3, vTips, viewBottom, viewFind, viewInput, viewTop);
    }
    // id holds the value assigned just before the failed lookup. getResourceName turns it into the
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing required view leads to this same NullPointerException. Which view was missing
    // can only be read from the message, not from the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
