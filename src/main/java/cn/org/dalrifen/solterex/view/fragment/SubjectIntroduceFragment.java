/*
 * Shows the introduction page for one subject inside a pager. The subject bean arrives as a
 * fragment argument, and studio details are requested when the page first becomes visible or when
 * refresh is tapped. The reply comes back as an EventBus event, which parses it, binds every
 * section and switches from the loading layout to the success layout. Other bus events keep the
 * anchor list selection, the edited subject fields and the follow state in step, while click
 * handlers pass navigation to the host activity. Requests are keyed by this instance's toString(),
 * so onDestroyView can cancel them and unregister from the bus together.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.wecando.expanabletextview.ExpandableTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.ActivityListener;
import cn.org.dalrifen.solterex.engine.bean.AnchorInfoBean;
import cn.org.dalrifen.solterex.engine.bean.StudioInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.AnchorChangeEvent;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.net.event.PlayProgressChangeEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.view.adapter.BaseListAdapter;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RowView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.frag_subject_introduce)
public class SubjectIntroduceFragment extends FragForPager implements ExpandableTextView.OnExpandListener {
    /**
     * Tag that onNetEvent matches to recognise the studio info reply.
     */
    public static final String TAG_GET_STUDIO_INFO = "SubjectIntroduceFragment_get_studio_info";
    /**
     * Tag shared by the anchor adapter's click events and the follow request; onItemClicked and
     * onNetEvent each select their events by it.
     */
    public static final String TAG_PLAY_ANCHOR = "SubjectIntroduceFragment_tag_play_anchor";
    public static final String TAG_CONCERN_STUDIO = "SubjectIntroduceFragment_tag_play_anchor";

    @ViewById
    DSTextView subjectTitleView, masterNameView, masterTitleView, masterHospitalView, feeView;
    @ViewById
    DSTextView studioNameView, concernButton;
    @ViewById
    DSTextView subjectNumView, fansNumView, markNumView;
    @ViewById
    ExpandableTextView classIntroView, personIntroView;
    @ViewById
    MaterialRatingBar ratingBar;
    @ViewById
    SimpleDraweeView masterAvatar, studioAvatar;
    @ViewById
    ImageView classCollapseIcon, personIntroCollapseIcon, feeTagIcon, masterCollapseIcon;
    @ViewById
    ViewStub anchorListStub;
    @ViewById
    ConstraintLayout masterInfoLayout, personIntroLayout, feeLayout;
    @ViewById
    RowView editSubjectRow;
    @ViewById
    LinearLayout containerLayout;
    @ViewById
    TextView masterIntroText;
    @ViewById
    View dividerView;

    /**
     * Injected from the fragment arguments before the views are set up; every bind and request
     * dereferences it, so the fragment must be built with it.
     */
    @FragmentArg
    SubjectInfoBean subjectInfo;

    /**
     * Set only if the host context implements ActivityListener; the click handlers check it for
     * null before forwarding.
     */
    private ActivityListener activityListener;
    /**
     * Index of the highlighted anchor row; it starts at 0, so the first row is highlighted until
     * an event moves it.
     */
    private int selectedAnchorPos;
    /**
     * Null until the studio info request succeeds; bindSubjectData reads it, so onUpdateSubject
     * rebinds only once it is set.
     */
    private StudioInfoBean studioInfo;
    /**
     * Stays null when the subject has no anchors; onAnchorChangeEvent skips its work in that case.
     */
    private BaseListAdapter anchorAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityListener)
            this.activityListener = (ActivityListener) context;
    }

    /**
     * Runs once the views are bound. It registers for bus events, balanced by the unregister in
     * onDestroyView, and hands containerLayout to the base class as the content. It also wires
     * refresh to show loading and re-request, and leaves the loading state up until the studio
     * reply arrives.
     */
    @AfterViews
    void setUpViews() {
        EventBus.getDefault().register(this);
        setContentView(containerLayout);
        setOnRefreshListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingLayout();
                loadStudioInfo();
            }
        });
        showLoadingLayout();
    }

    @Override
    public void onFirstUserVisible() {
        // The first request is sent from here, not from setUpViews, which only shows the loading
        // state.
        loadStudioInfo();
    }

    /**
     * Asks for the studio of this subject with the fans and subject flags set; the answer returns
     * as a BaseStudioNetEvent tagged TAG_GET_STUDIO_INFO.
     */
    private void loadStudioInfo() {
        StudioRequest studioRequest = new StudioRequest(new StudioRequest.BodyBuilder("studio_studio", "get_studio_info") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", subjectInfo.studioId);
                body.put("fansFlag", true);
                body.put("subjectFlag", true);
            }
        });
        // Keyed by toString() so that cancelRequest in onDestroyView can drop it if the view goes
        // away first.
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_GET_STUDIO_INFO, studioRequest);
    }

    /**
     * Fills every section from subjectInfo and studioInfo, so both must be non-null. It can run
     * again after a refresh or an edit, which is why most sections set their visibility in both
     * branches.
     */
    private void bindSubjectData() {
        subjectTitleView.setVisibility(View.VISIBLE);
        subjectTitleView.setText(subjectInfo.subjectTitle);
        classIntroView.setText(subjectInfo.subjectIntro);
        classIntroView.setExpandListener(this);
        // An average of 0 hides the rating bar and its number; otherwise both show the same value.
        if (subjectInfo.avg_workpoint == 0) {
            ratingBar.setVisibility(View.GONE);
            markNumView.setVisibility(View.GONE);
        } else {
            markNumView.setText(String.valueOf(subjectInfo.avg_workpoint));
            ratingBar.setRating(subjectInfo.avg_workpoint);
        }

        // A master with a non-empty name gets the full card with avatar, title, hospital and
        // intro; otherwise only the plain masterIntro text is shown, in the expandable view.
        if (subjectInfo.subjectMaster != null && !TextUtils.isEmpty(subjectInfo.subjectMaster.name)) {
            personIntroLayout.setVisibility(View.GONE);
            masterInfoLayout.setVisibility(View.VISIBLE);
            masterAvatar.setImageURI(subjectInfo.subjectMaster.headUrl);
            masterNameView.setText(subjectInfo.subjectMaster.name);
            masterTitleView.setText(subjectInfo.subjectMaster.title);
            masterHospitalView.setText(subjectInfo.subjectMaster.hospital);
            masterIntroText.setText(subjectInfo.subjectMaster.introduce);
        } else {
            personIntroLayout.setVisibility(View.VISIBLE);
            masterInfoLayout.setVisibility(View.GONE);
            personIntroView.setText(subjectInfo.masterIntro);
            personIntroView.setExpandListener(this);
        }
        // fee is divided by 100 for display, so 1990 is passed as 19.9 to the fares_cost format; a
        // fee of 0 hides the whole fee row.
        if (subjectInfo.fee != 0) {
            feeLayout.setVisibility(View.VISIBLE);
            feeView.setText(getString(R.string.fares_cost, subjectInfo.fee / 100f));
            // The tag icon is hidden for subject roles 1 and 2, the same roles that see the edit
            // row below.
            feeTagIcon.setVisibility(subjectInfo.subjectRole == 1 || subjectInfo.subjectRole == 2 ? View.GONE : View.VISIBLE);
        } else {
            feeLayout.setVisibility(View.GONE);
        }
        studioAvatar.setImageURI(studioInfo.studioImg);
        studioNameView.setText(studioInfo.studioTitle);
        subjectNumView.setText(String.valueOf(studioInfo.subjectNum));
        fansNumView.setText(DSUtils.intCount2Str(studioInfo.fansNum));

        // Studio role 1 hides the follow button; any other role gets its label and selected state
        // from isFans.
        if (studioInfo.studioRole != 1) {
            concernButton.setText(studioInfo.isFans ? "已关注" : "关注");
            concernButton.setSelected(studioInfo.isFans);
        } else {
            concernButton.setVisibility(View.GONE);
        }

        editSubjectRow.setVisibility(subjectInfo.subjectRole == 2 || subjectInfo.subjectRole == 1 ?
                View.VISIBLE : View.GONE);

        // A ViewStub can only be inflated once; it has no parent afterwards
        if (anchorListStub.getParent() != null && subjectInfo.anchors != null && subjectInfo.anchors.size() > 0) {
            // Inflating replaces the stub, so later binds skip this block and keep the first
            // adapter, which holds the anchors list from that first bind.
            View view = anchorListStub.inflate();
            final RecyclerView anchorListView = (RecyclerView) view.findViewById(R.id.rcv_video_detail_cc);
            anchorListView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The tag passed here is the one onItemClicked matches on BaseListClickEvent.
            anchorAdapter = new BaseListAdapter<AnchorInfoBean>(subjectInfo.anchors,
                    R.layout.item_video_detail_cc, TAG_PLAY_ANCHOR) {
                @Override
                public void bindItem(ItemViewHolder holder, AnchorInfoBean bean, int position) {
                    // Only the first row shows the header label, so the list reads as one block
                    // under a heading.
                    if (position == 0) {
                        holder.setText(R.id.tv_video_head, (CharSequence) "目录");
                        holder.setVisibility(R.id.tv_video_head, View.VISIBLE);
                    } else {
                        holder.setVisibility(R.id.tv_video_head, View.GONE);
                    }
                    // Section labels are 1-based: position 0 shows 第1节 and position 2 shows 第3节.
                    holder.setText(R.id.tv_tag_label, (CharSequence) ("第" + (position + 1) + "节"));
                    holder.setText(R.id.tv_video_detail_cc, (CharSequence) bean.title);
                    // The selected row shows the icon and a red title. Other rows hide the icon
                    // with INVISIBLE, which keeps its space, and use black.
                    if (SubjectIntroduceFragment.this.selectedAnchorPos == position) {
                        holder.setVisibility(R.id.iv_video_detail_icon, View.VISIBLE);
                        holder.setTextColor(R.id.tv_video_detail_cc, Color.RED);
                    } else {
                        holder.setVisibility(R.id.iv_video_detail_icon, View.INVISIBLE);
                        holder.setTextColor(R.id.tv_video_detail_cc, Color.BLACK);
                    }
                }
            };
            anchorListView.setAdapter(anchorAdapter);
        }
    }

    @Click(R.id.row_edit_subject)
    void onEditSubjectClicked() {
        if (this.activityListener != null)
            activityListener.onEditSubjectlicked();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAnchorChangeEvent(AnchorChangeEvent event) {
        // Without an adapter there is no list to redraw, so the incoming position is not stored
        // either.
        if (anchorAdapter != null) {
            selectedAnchorPos = event.pos;
            anchorAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onItemClicked(BaseListClickEvent event) {
        if (event.tag.equals(TAG_PLAY_ANCHOR)) {
            // Clicking the row that is already selected does nothing. Otherwise the posted event
            // carries the clicked anchor's time and the previous selection, and only after that
            // does selectedAnchorPos move to the clicked row.
            if (selectedAnchorPos != event.position) {
                anchorAdapter.notifyDataSetChanged();
                EventBus.getDefault().post(new PlayProgressChangeEvent(subjectInfo.anchors.get
                        (event.position).time, selectedAnchorPos));
                selectedAnchorPos = event.position;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onUpdateSubject(BaseResultEvent event) {
        // Copies only the edited fields into the existing bean rather than replacing it, so
        // studioId, anchors, roles and the rating are kept.
        if (event.tag.equals("StudioHomeActivity_modify_subject")) {
            SubjectInfoBean subjectInfo = (SubjectInfoBean) event.obj;
            this.subjectInfo.subjectTitle = subjectInfo.subjectTitle;
            this.subjectInfo.startTime = subjectInfo.startTime;
            this.subjectInfo.subjectImg = subjectInfo.subjectImg;
            this.subjectInfo.subjectMaster = subjectInfo.subjectMaster;
            this.subjectInfo.subjectIntro = subjectInfo.subjectIntro;
            this.subjectInfo.fee = subjectInfo.fee;
            this.subjectInfo.channelList = subjectInfo.channelList;
            // bindSubjectData dereferences studioInfo, so an edit that arrives before the studio
            // reply is only stored, and the later bind shows it.
            if (studioInfo != null)
                bindSubjectData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent event) {
        // Both branches call equals on responseTag, so it must be non-null.
        if (event.responseTag.equals(TAG_GET_STUDIO_INFO)) {
            switch (event.result) {
                case 0:
                    // Result 0 reparses the response JSON into StudioInfoBean through its string
                    // form; result 10 and every other failure show error layouts 10 and 20
                    // respectively.
                    studioInfo = new Gson().fromJson(event.response.toString(), StudioInfoBean.class);
                    bindSubjectData();
                    showSuccessLayout();
                    break;
                case 10:
                    showErrorLayout(10);
                    break;
                default:
                    showErrorLayout(20);
                    break;
            }
        } else if (event.responseTag.equals(TAG_PLAY_ANCHOR)) {
            closeProgressDlg();
            switch (event.result) {
                case 0:
                    // Success flips the local follow state instead of reading it from the reply,
                    // and mirrors it into subjectInfo.isFan.
                    studioInfo.isFans = !studioInfo.isFans;
                    subjectInfo.isFan = studioInfo.isFans;
                    if (studioInfo.isFans) {
                        concernButton.setSelected(true);
                        concernButton.setSelected(true);
                        concernButton.setText("已关注");
                        showToast("关注成功");
                    } else {
                        concernButton.setSelected(false);
                        concernButton.setSelected(false);
                        concernButton.setText("关注");
                        showToast("取消关注");
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                // Result 502 only records the studio as followed; the button text and selection
                // are left unchanged.
                case 502:
                    studioInfo.isFans = true;
                    subjectInfo.isFan = true;
                    break;
                default:
                    showToast(event.failedMsg);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters from the bus and cancels this instance's pending requests, matching the
        // register in setUpViews, so bus events stop reaching handlers that touch the views.
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(toString());
    }

    @Click(R.id.rl_studio_info_bar)
    void onEnterHomeClicked() {
        if (this.activityListener != null)
            activityListener.onEnterHomePageClicked();
    }

    @Click(R.id.tv_expand_master_intro)
    void toggleMasterInfo() {
        // dividerView's visibility serves as the toggle state: visible means the master intro is
        // expanded. The collapse path is shared with the collapse icon's click.
        if (dividerView.getVisibility() == View.VISIBLE) {
            collapseMasterInfo();
        } else {
            dividerView.setVisibility(View.VISIBLE);
            masterIntroText.setVisibility(View.VISIBLE);
            masterCollapseIcon.setVisibility(View.VISIBLE);
        }
    }

    @Click(R.id.img_collapse_master_info)
    void collapseMasterInfo() {
        dividerView.setVisibility(View.GONE);
        masterIntroText.setVisibility(View.GONE);
        masterCollapseIcon.setVisibility(View.GONE);
    }

    @Click(R.id.tv_concern_studio)
    public void concernStudio() {
        showProgressDlg();

        // Asks for the opposite of the current follow state; the reply is handled in onNetEvent.
        StudioRequest request = new StudioRequest.ApiRequestBuilder().setBody(new StudioRequest
                .BodyBuilder("studio_studio", "subscribe_studio") {
            @Override
            public void putBody(JSONObject body) throws JSONException {
                body.put("studioId", subjectInfo.studioId);
                body.put("isSubscribe", !studioInfo.isFans);
            }
        }).build();

        // Shares TAG_PLAY_ANCHOR with the anchor clicks, but onItemClicked subscribes to a
        // different event type, so the two do not mix.
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_PLAY_ANCHOR, request);
    }

    @Override
    public void onExpand(ExpandableTextView view) {
        // Shows the collapse icon of whichever of the two expandable texts opened; other ids are
        // ignored.
        switch (view.getId()) {
            case R.id.tv_class_introduce:
                classCollapseIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_person_intro:
                personIntroCollapseIcon.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onShrink(ExpandableTextView view) {
        // Mirrors onExpand: hides the matching icon when its text shrinks.
        switch (view.getId()) {
            case R.id.tv_class_introduce:
                classCollapseIcon.setVisibility(View.GONE);
                break;
            case R.id.tv_person_intro:
                personIntroCollapseIcon.setVisibility(View.GONE);
                break;
        }
    }

}
