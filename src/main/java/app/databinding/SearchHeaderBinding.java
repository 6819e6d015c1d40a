/*
 * Binds the content_history_search_view layout: a ConstraintLayout root containing a rounded edit
 * text, a custom title view, a RecyclerView, five label text views, a rounded button, a text
 * button and a line. Both inflate overloads end in bind. bind resolves eleven required ids one
 * after another and builds the holder only if all are present; the first id it cannot find is
 * named in the NullPointerException it throws. The fields are final and filled once, so they can
 * be read without further lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundEditText;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundEditText keyword;

  @NonNull
  public final BaseTitleView titleBar;

  @NonNull
  public final RecyclerView recordItems;

  @NonNull
  public final TextView testLabel0;

  @NonNull
  public final TextView testLabel1;

  @NonNull
  public final TextView testLabel2;

  @NonNull
  public final TextView testLabel3;

  @NonNull
  public final TextView testLabel4;

  @NonNull
  public final RoundTextView searchButton;

  @NonNull
  public final TextView clearButton;

  @NonNull
  public final View topLine;

  public SearchHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull RoundEditText keyword,
      @NonNull BaseTitleView titleBar, @NonNull RecyclerView recordItems,
      @NonNull TextView testLabel0, @NonNull TextView testLabel1, @NonNull TextView testLabel2,
      @NonNull TextView testLabel3, @NonNull TextView testLabel4,
      @NonNull RoundTextView searchButton, @NonNull TextView clearButton,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.keyword = keyword;
    this.titleBar = titleBar;
    this.recordItems = recordItems;
    this.testLabel0 = testLabel0;
    this.testLabel1 = testLabel1;
    this.testLabel2 = testLabel2;
    this.testLabel3 = testLabel3;
    this.testLabel4 = testLabel4;
    this.searchButton = searchButton;
    this.clearButton = clearButton;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. The view is added below only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.content_history_search_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if et_key_word is present but
      // title_bar and rv_items are both absent, the break happens at title_bar and the message
      // names it.
      id = R.id.et_key_word;
      RoundEditText keyword = ViewBindings.findChildViewById(rootView, id);
      if (keyword == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // title_bar must be a BaseTitleView, because the generic lookup is cast on assignment and
      // throws ClassCastException for another type.
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.rv_items;
      // The record list field, recordItems, comes from R.id.rv_items, not from an id matching its
      // name.
      RecyclerView recordItems = ViewBindings.findChildViewById(rootView, id);
      if (recordItems == null) {
        break missingId;
      }

      // The five labels use ids test_label_0 through test_label_4 and map in order to testLabel0
      // through testLabel4.
      id = R.id.test_label_0;
      TextView testLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (testLabel0 == null) {
        break missingId;
      }

      id = R.id.test_label_1;
      TextView testLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (testLabel1 == null) {
        break missingId;
      }

      id = R.id.test_label_2;
      TextView testLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (testLabel2 == null) {
        break missingId;
      }

      id = R.id.test_label_3;
      TextView testLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (testLabel3 == null) {
        break missingId;
      }

      id = R.id.test_label_4;
      TextView testLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (testLabel4 == null) {
        break missingId;
      }

      // searchButton uses R.id.btn_search and must be a RoundTextView, or the assignment throws
      // ClassCastException.
      id = R.id.btn_search;
      RoundTextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // clearButton is the view with R.id.tv_clear_record.
      id = R.id.tv_clear_record;
      TextView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // All eleven children were found. The root must be a ConstraintLayout for the cast.
      return new SearchHeaderBinding((ConstraintLayout) rootView, keyword, titleBar, recordItems,
          testLabel0, testLabel1, testLabel2, testLabel3, testLabel4, searchButton, clearButton,
          topLine);
    }
    // id holds the value that failed its lookup, and getResourceName gives its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
