/*
 * Subclass that supplies the plumbing the parent's annotations call for. It inflates
 * frag_subject_introduce, copies the subject bean from the arguments, looks up each annotated view
 * by id into the parent's fields, wires the click handlers and then runs setUpViews. The order is
 * onCreate, which registers this fragment on its own notifier and injects the argument, then
 * onCreateView, then onViewCreated, whose notification triggers onViewChanged. onDestroyView
 * clears the view references after the parent's teardown, and the nested builder creates instances
 * with their argument set.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.wecando.expanabletextview.ExpandableTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RowView;

import com.facebook.drawee.view.SimpleDraweeView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectIntroduceFragment_
    extends SubjectIntroduceFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for the subject bean; withSubjectInfo writes the same literal, so
     * injectFragmentArguments_ finds it.
     */
    public final static String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
    /**
     * Root of the inflated layout. It is null before onCreateView and after onDestroyView, and
     * every lookup returns null then.
     */
    private View rootView;
    /**
     * Per-instance notifier that holds this fragment as its listener; onViewCreated fires it.
     */
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // registerOnViewChangedListener adds to whichever notifier is currently installed. This
        // instance's notifier is therefore swapped in around init_, and the previous one is
        // restored afterwards, so registrations do not leak between instances.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; a view of the wrong type fails with
        // ClassCastException at the assignment in onViewChanged.
        return ((rootView == null)? null :(T)rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // If the parent supplies no view, the layout is inflated here without attaching to
        // container, because the fragment manager adds the returned root itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_subject_introduce, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The parent's teardown runs first, while the fields are still set. The references are
        // then dropped so the fragment does not keep the old view tree alive.
        super.onDestroyView();
        rootView = null;
        containerLayout = null;
        subjectTitleView = null;
        markNumView = null;
        ratingBar = null;
        classIntroView = null;
        classCollapseIcon = null;
        masterInfoLayout = null;
        masterAvatar = null;
        masterNameView = null;
        masterTitleView = null;
        masterIntroText = null;
        dividerView = null;
        masterCollapseIcon = null;
        personIntroLayout = null;
        personIntroView = null;
        personIntroCollapseIcon = null;
        masterHospitalView = null;
        feeLayout = null;
        feeView = null;
        feeTagIcon = null;
        studioAvatar = null;
        studioNameView = null;
        concernButton = null;
        subjectNumView = null;
        fansNumView = null;
        anchorListStub = null;
        editSubjectRow = null;
    }

    /**
     * Runs during onCreate, before any view exists, so it only registers for view notification and
     * loads the arguments.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment, which binds the views and then calls
        // setUpViews.
        viewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Create instances through this builder so the subject bean reaches the arguments; plain
     * construction leaves subjectInfo null.
     */
    public static SubjectIntroduceFragment_.FragmentBuilder_ builder() {
        return new SubjectIntroduceFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each id is looked up under rootView; a view missing from the layout leaves its field
        // null.
        containerLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_container));
        subjectTitleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subject_title));
        markNumView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_mark_num));
        ratingBar = ((MaterialRatingBar) hasViews.internalFindViewById(R.id.mark_ratingbar));
        classIntroView = ((ExpandableTextView) hasViews.internalFindViewById(R.id.tv_class_introduce));
        classCollapseIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_collapse_mark));
        masterInfoLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.constraint_master_info));
        masterAvatar = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_avatar));
        masterNameView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subject_master_name));
        masterTitleView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subejct_master_title));
        masterIntroText = ((TextView) hasViews.internalFindViewById(R.id.tv_master_intro));
        dividerView = ((View) hasViews.internalFindViewById(R.id.v_divider));
        masterCollapseIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_collapse_master_info));
        personIntroLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.constraint_master_intro));
        personIntroView = ((ExpandableTextView) hasViews.internalFindViewById(R.id.tv_person_intro));
        personIntroCollapseIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_collapse_person_intro));
        masterHospitalView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subject_master_hospital));
        feeLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.constraint_fee));
        feeView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_fee));
        feeTagIcon = ((ImageView) hasViews.internalFindViewById(R.id.img_tag));
        studioAvatar = ((SimpleDraweeView) hasViews.internalFindViewById(R.id.sdv_user_avatar));
        studioNameView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_studio_name));
        concernButton = ((DSTextView) hasViews.internalFindViewById(R.id.tv_concern_studio));
        subjectNumView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_subject_number));
        fansNumView = ((DSTextView) hasViews.internalFindViewById(R.id.tv_fans_number));
        anchorListStub = ((ViewStub) hasViews.internalFindViewById(R.id.stub_anchor_list));
        editSubjectRow = ((RowView) hasViews.internalFindViewById(R.id.row_edit_subject));
        // These two views only carry click handlers, so they are kept as locals.
        View view_studio_info_bar = hasViews.internalFindViewById(R.id.rl_studio_info_bar);
        View view_expand_master_intro = hasViews.internalFindViewById(R.id.tv_expand_master_intro);
        // Each listener is attached only if its view was found, and it calls the matching handler
        // on the parent.
        if (editSubjectRow!= null) {
            editSubjectRow.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceFragment_.this.onEditSubjectClicked();
                }

            }
            );
        }
        if (view_studio_info_bar!= null) {
            view_studio_info_bar.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceFragment_.this.onEnterHomeClicked();
                }

            }
            );
        }
        if (view_expand_master_intro!= null) {
            view_expand_master_intro.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceFragment_.this.toggleMasterInfo();
                }

            }
            );
        }
        if (masterCollapseIcon!= null) {
            masterCollapseIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceFragment_.this.collapseMasterInfo();
                }

            }
            );
        }
        if (concernButton!= null) {
            concernButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    SubjectIntroduceFragment_.this.concernStudio();
                }

            }
            );
        }
        // Called last so that setUpViews sees every field bound.
        setUpViews();
    }

    private void injectFragmentArguments_() {
        Bundle args = getArguments();
        if (args!= null) {
            // Without this key, subjectInfo keeps its previous value, which is null on a fresh
            // instance.
            if (args.containsKey(M_SUBJECT_INFO_BEAN_ARG)) {
                subjectInfo = ((SubjectInfoBean) args.getParcelable(M_SUBJECT_INFO_BEAN_ARG));
            }
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SubjectIntroduceFragment_.FragmentBuilder_, SubjectIntroduceFragment>
    {


        @Override
        public SubjectIntroduceFragment build() {
            // Builds the subclass rather than the parent, so the argument injection and view
            // binding above take effect.
            SubjectIntroduceFragment_ fragment_ = new SubjectIntroduceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ withSubjectInfo(SubjectInfoBean subjectInfo) {
            args.putParcelable("mSubjectInfoBean", subjectInfo);
            return this;
        }

    }

}
