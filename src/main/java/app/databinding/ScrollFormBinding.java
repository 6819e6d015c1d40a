/*
 * Binds the views of the fragment_drug_brief layout, whose root is a NestedScrollView, to typed
 * fields. The layout is inflated unattached, optionally added to a parent, and then its own root
 * is passed to bind. bind checks nineteen required children in a fixed order. It returns a binding
 * only if every one is found, and otherwise throws and names the first id that is missing. The
 * fields include buttons, radio controls, an age input, text labels and three ConstraintLayout
 * Groups. Each Group is a single handle for showing or hiding the set of views it references.
 * Callers get the typed NestedScrollView back from getRoot.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * bind casts the view it receives to NestedScrollView, so that view must be the layout's
     * scroll-view root itself and not a parent holding it.
     */
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final Button btnGuideLeft;

    @NonNull
    public final Button btnGuideRight;

    @NonNull
    public final Button btnGuideSkip;

    @NonNull
    public final RadioButton cardFemale;

    @NonNull
    public final EditText editAge;

    /**
     * A ConstraintLayout Group is not a container. Setting its visibility applies that visibility
     * to every view listed in its referenced ids, so one call here can show or hide several form
     * rows at once.
     */
    @NonNull
    public final Group gAAge;

    @NonNull
    public final Group gDiabetesAge;

    @NonNull
    public final Group gType2;

    @NonNull
    public final TextView labelQuestion1;

    @NonNull
    public final TextView labelQuestion2;
    @NonNull
    public final RadioGroup rgGender;
    @NonNull
    public final RadioButton rgType;
    /**
     * Typed as a Button, so bind casts to Button when it looks up this id.
     */
    @NonNull
    public final Button selectedFruitsContainer;
    @NonNull
    public final TextView tvGuide1;
    @NonNull
    public final TextView tvGuide2;
    @NonNull
    public final TextView tvGuide3;
    @NonNull
    public final TextView tvGuide4;
    @NonNull
    public final TextView tvGuide5;
    @NonNull
    public final TextView tvGuide6;

    /**
     * Arguments map to fields purely by position. Several neighbouring parameters share a type
     * (three Buttons, three Groups, runs of TextViews), so a reordered call still compiles but
     * wires views to the wrong fields. bind is the only caller that supplies them in a checked
     * order.
     */
    public ScrollFormBinding(@NonNull NestedScrollView nestedScrollView, @NonNull Button button, @NonNull Button button2, @NonNull Button button3, @NonNull RadioButton radioButton, @NonNull EditText editText, @NonNull Group group, @NonNull Group group2, @NonNull Group group3, @NonNull TextView textView, @NonNull TextView textView2, @NonNull RadioGroup radioGroup, @NonNull RadioButton radioButton2, @NonNull Button button4, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8) {
        this.rootView = nestedScrollView;
        this.btnGuideLeft = button;
        this.btnGuideRight = button2;
        this.btnGuideSkip = button3;
        this.cardFemale = radioButton;
        this.editAge = editText;
        this.gAAge = group;
        this.gDiabetesAge = group2;
        this.gType2 = group3;
        this.labelQuestion1 = textView;
        this.labelQuestion2 = textView2;
        this.rgGender = radioGroup;
        this.rgType = radioButton2;
        this.selectedFruitsContainer = button4;
        this.tvGuide1 = textView3;
        this.tvGuide2 = textView4;
        this.tvGuide3 = textView5;
        this.tvGuide4 = textView6;
        this.tvGuide5 = textView7;
        this.tvGuide6 = textView8;
    }

    @NonNull
    public static ScrollFormBinding bind(@NonNull View view) {
        // id tracks the lookup in progress. For example, if edit_age is absent, the first four
        // lookups succeed, the fifth returns null, and the nesting falls through with id set to
        // R.id.edit_age. The exception then names edit_age, and nothing after it is checked.
        int id = R.id.btn_guide_left;
        // findChildViewById searches the children of view, so a view that only exists outside this
        // subtree is reported as missing here.
        Button button = (Button) ViewBindings.findChildViewById(view, R.id.btn_guide_left);
        if (button != null) {
            id = R.id.btn_guide_right;
            Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.btn_guide_right);
            if (button2 != null) {
                id = R.id.btn_guide_skip;
                Button button3 = (Button) ViewBindings.findChildViewById(view, R.id.btn_guide_skip);
                if (button3 != null) {
                    id = R.id.card_female;
                    RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.card_female);
                    if (radioButton != null) {
                        id = R.id.edit_age;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.edit_age);
                        if (editText != null) {
                            id = R.id.g_a_age;
                            // Groups are looked up like ordinary views. Each one still has to
                            // exist as a child with this id, or the whole bind fails.
                            Group group = (Group) ViewBindings.findChildViewById(view, R.id.g_a_age);
                            if (group != null) {
                                id = R.id.g_diabetes_age;
                                Group group2 = (Group) ViewBindings.findChildViewById(view, R.id.g_diabetes_age);
                                if (group2 != null) {
                                    id = R.id.g_type2;
                                    Group group3 = (Group) ViewBindings.findChildViewById(view, R.id.g_type2);
                                    if (group3 != null) {
                                        id = R.id.label_question_1;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.label_question_1);
                                        if (textView != null) {
                                            id = R.id.label_question_2;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.label_question_2);
                                            if (textView2 != null) {
                                                id = R.id.rg_gender;
                                                RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_gender);
                                                if (radioGroup != null) {
                                                    id = R.id.rg_type;
                                                    RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, R.id.rg_type);
                                                    if (radioButton2 != null) {
                                                        id = R.id.selected_fruits_container;
                                                        Button button4 = (Button) ViewBindings.findChildViewById(view, R.id.selected_fruits_container);
                                                        if (button4 != null) {
                                                            id = R.id.tv_guide_1;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_guide_1);
                                                            if (textView3 != null) {
                                                                id = R.id.tv_guide_2;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_guide_2);
                                                                if (textView4 != null) {
                                                                    id = R.id.tv_guide_3;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_guide_3);
                                                                    if (textView5 != null) {
                                                                        id = R.id.tv_guide_4;
                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_guide_4);
                                                                        if (textView6 != null) {
                                                                            id = R.id.tv_guide_5;
                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_guide_5);
                                                                            if (textView7 != null) {
                                                                                id = R.id.tv_guide_6;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_guide_6);
                                                                                if (textView8 != null) {
                                                                                    // After all nineteen lookups succeed, the root
                                                                                    // itself is cast. A root of any other type throws
                                                                                    // ClassCastException at this point rather than the
                                                                                    // missing-view exception.
                                                                                    return new ScrollFormBinding((NestedScrollView) view, button, button2, button3, radioButton, editText, group, group2, group3, textView, textView2, radioGroup, radioButton2, button4, textView3, textView4, textView5, textView6, textView7, textView8);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. getResourceName converts the int id into its
        // package:id/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent and without attaching it, so the root's layout parameters are
        // not resolved against any container.
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        // Returns the narrower NestedScrollView type, so callers need no cast to use scroll-view
        // methods on the root.
        return this.rootView;
    }

    @NonNull
    public static ScrollFormBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Passing viewGroup with attachToRoot false lets the root take layout parameters from that
        // parent without being added to it yet. viewGroup may be null here when z is false.
        View inflate = layoutInflater.inflate(R.layout.fragment_drug_brief, viewGroup, false);
        if (z) {
            // When z is true, viewGroup must be non-null. The view is attached only after
            // inflation, so the root of the inflated tree, not the parent, is what gets bound.
            viewGroup.addView(inflate);
        }
        // Binds the inflated root rather than the parent, which is what lets the cast in bind to
        // NestedScrollView succeed.
        return bind(inflate);
    }
}
