/*
 * Binds a user's profile header from a HomePageBean. It fills the avatar, the name, an affiliation
 * line, the course, expert, fans and follow counters, the friend and follow state, and an optional
 * studio row. bindData first runs updateStatsViews, which picks the counters and badges to show
 * from type and vFlag. It then fills the text the same way. Each clickable view uses this holder's
 * onClick, which maps the view id to a number and posts a BaseListClickEvent on the default
 * EventBus. The event's tag includes the pageTag stored by bindData, so bindData must run before
 * clicks are meaningful.
 */
package cn.org.dalrifen.solterex.engine.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.HomePageBean;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

public class HomePageBarVH extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Used by updateStatsViews only for accounts that are neither type 9 nor vFlag 1, indexed
     * directly by authFlag. authFlag must be 0 to 3, or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] authIcons = new int[]{R.drawable.rz_no, R.drawable.rz_yes, R.drawable.renzhenbg_f, R.drawable.renzhenbg_z};
    public SimpleDraweeView sdv_homepage_icon;
    public ImageView sdv_homepage_is_v;
    public DSTextView tv_homepage_expert_num;
    public DSTextView tv_homepage_class_num;
    public DSTextView tv_homepage_focus_num;
    public DSTextView tv_homepage_fans_num;
    public DSTextView tv_homepage_name;
    public DSTextView tv_homepage_position;
    public ImageView sdv_homepage_mark;
    public DSTextView tv_homepage_hospital;
    public View view_homepage_num_one;
    public View view_homepage_num_two;
    public ImageView iv_homepage_delete_friend;
    public DSTextView tv_homepage_focus;
    public ImageView iv_homepage_back;
    public DSTextView tv_homepage_personal_detail;
    public RelativeLayout rl_studio_item;
    public DSTextView tv_direct_broadcast_tip;

    /**
     * Replaced on every bindData and embedded in each click tag, so subscribers can tell which
     * page posted the event.
     */
    private String pageTag;

    public HomePageBarVH(View itemView) {
        super(itemView);
        sdv_homepage_icon = (SimpleDraweeView) itemView.findViewById(R.id.sdv_homepage_icon);
        sdv_homepage_is_v = (ImageView) itemView.findViewById(R.id.sdv_homepage_is_v);
        tv_homepage_expert_num = (DSTextView) itemView.findViewById(R.id.tv_homepage_expert_num);
        tv_homepage_class_num = (DSTextView) itemView.findViewById(R.id.tv_homepage_class_num);
        tv_homepage_focus_num = (DSTextView) itemView.findViewById(R.id.tv_homepage_focus_num);
        tv_homepage_fans_num = (DSTextView) itemView.findViewById(R.id.tv_homepage_fans_num);
        tv_homepage_name = (DSTextView) itemView.findViewById(R.id.tv_homepage_name);
        tv_homepage_position = (DSTextView) itemView.findViewById(R.id.tv_homepage_position);
        sdv_homepage_mark = (ImageView) itemView.findViewById(R.id.sdv_homepage_mark);
        tv_homepage_hospital = (DSTextView) itemView.findViewById(R.id.tv_homepage_hospital);
        view_homepage_num_one = itemView.findViewById(R.id.view_homepage_num_one);
        view_homepage_num_two = itemView.findViewById(R.id.view_homepage_num_two);
        iv_homepage_delete_friend = (ImageView) itemView.findViewById(R.id.iv_homepage_delete_friend);
        tv_homepage_focus = (DSTextView) itemView.findViewById(R.id.tv_homepage_focus);
        iv_homepage_back = (ImageView) itemView.findViewById(R.id.iv_homepage_back);
        tv_homepage_personal_detail = (DSTextView) itemView.findViewById(R.id.tv_homepage_personal_detail);
        rl_studio_item = (RelativeLayout) itemView.findViewById(R.id.rl_studio_item);
        tv_direct_broadcast_tip = (DSTextView) itemView.findViewById(R.id.tv_direct_broadcast_tip);
    }

    public void bindData(HomePageBean homePageBean, long userId, String tag) {
        pageTag = tag;
        updateStatsViews(homePageBean);// 更新状态处理方法
        iv_homepage_back.setOnClickListener(this);
        iv_homepage_delete_friend.setOnClickListener(this);
        // The avatar is loaded and made clickable only when headUrl is neither null nor empty.
        if (homePageBean.headUrl != null && !homePageBean.headUrl.equals("")) {
            FrescoUtils.showImageWithCompress(sdv_homepage_icon, homePageBean.headUrl, 1);
            sdv_homepage_icon.setOnClickListener(this);
        }
        isFriendchange(homePageBean);//更新好友状态
        tv_homepage_name.setText(homePageBean.name);
        // Type 9 is checked before vFlag, so a type 9 account with vFlag 1 shows organization and
        // title, not hospital and department. When the first part is empty, only the second is
        // shown; otherwise the two are joined by two spaces.
        if (homePageBean.type == 9 || homePageBean.vFlag == 1) {
            if (homePageBean.type == 9) {
                if (TextUtils.isEmpty(homePageBean.organization)) {
                    tv_homepage_hospital.setText(homePageBean.title);
                } else {
                    tv_homepage_hospital.setText(homePageBean.organization + "  " + homePageBean.title);
                }
            } else {
                if (TextUtils.isEmpty(homePageBean.hospital)) {
                    tv_homepage_hospital.setText(homePageBean.department);
                } else {
                    tv_homepage_hospital.setText(homePageBean.hospital + "  " + homePageBean.department);
                }
            }
        } else {
            // The remaining accounts pick their text by type. Type 3 sets only the hospital line
            // and leaves the position view's visibility unchanged. Any type not listed sets
            // neither view.
            if (homePageBean.type == 1) {
                tv_homepage_position.setVisibility(View.VISIBLE);
                tv_homepage_position.setText(homePageBean.title);
                tv_homepage_hospital.setText(homePageBean.department);
            } else if (homePageBean.type == 4) {
                tv_homepage_position.setVisibility(View.GONE);
                tv_homepage_hospital.setText(homePageBean.title);
            } else if (homePageBean.type == 5) {  //医学生
                tv_homepage_position.setVisibility(View.GONE);
                // For example, a major of "X" gives "医学生  X".
                tv_homepage_hospital.setText("医学生" + "  " + homePageBean.major);
                tv_homepage_position.setVisibility(View.GONE);
            } else if (homePageBean.type == 2) {
                tv_homepage_hospital.setText("医院管理者");
                tv_homepage_position.setVisibility(View.GONE);
            } else if (homePageBean.type == 6) {
                tv_homepage_position.setVisibility(View.GONE);
                tv_homepage_hospital.setText("其他");
                tv_homepage_position.setVisibility(View.GONE);
            } else if (homePageBean.type == 3) {  //药师
                tv_homepage_hospital.setText("药师");
            }
        }
            // The personal detail entry is made clickable for every account kind.
            tv_homepage_personal_detail.setOnClickListener(this);
        // The studio row is shown only when innerStudioID is nonzero; this method never hides it.
        if(homePageBean.innerStudioID != 0){
            rl_studio_item.setVisibility(View.VISIBLE);
            rl_studio_item.setOnClickListener(this);
            tv_direct_broadcast_tip.setText(itemView.getContext().getString(R.string.enter_topic));
        }
    }

    /**
     * Works in three tiers. Type 9 shows both the expert and course counters, both dividers and
     * the organisation badge. vFlag 1 hides the expert counter and the first divider. All other
     * accounts hide both counters, both dividers and the V badge, and take their mark from
     * authIcons.
     */
    private void updateStatsViews(HomePageBean homePageBean) {
        if (homePageBean.type == 9) {
            tv_homepage_position.setVisibility(View.GONE);
            tv_homepage_expert_num.setVisibility(View.VISIBLE);
            view_homepage_num_one.setVisibility(View.VISIBLE);
            tv_homepage_class_num.setVisibility(View.VISIBLE);
            view_homepage_num_two.setVisibility(View.VISIBLE);
            sdv_homepage_is_v.setVisibility(View.VISIBLE);
            sdv_homepage_mark.setImageResource(R.drawable.icon_jigou);
            sdv_homepage_is_v.setImageResource(R.drawable.org_normal);
        } else if (homePageBean.vFlag == 1) {
            tv_homepage_expert_num.setVisibility(View.GONE);
            view_homepage_num_one.setVisibility(View.GONE);
            tv_homepage_class_num.setVisibility(View.VISIBLE);
            view_homepage_num_two.setVisibility(View.VISIBLE);
            sdv_homepage_is_v.setVisibility(View.VISIBLE);
            sdv_homepage_mark.setImageResource(R.drawable.icon_zhuanjia);
            sdv_homepage_is_v.setImageResource(R.drawable.dav_normal);
        } else {
            tv_homepage_expert_num.setVisibility(View.GONE);
            tv_homepage_class_num.setVisibility(View.GONE);
            sdv_homepage_is_v.setVisibility(View.GONE);
            view_homepage_num_one.setVisibility(View.GONE);
            view_homepage_num_two.setVisibility(View.GONE);
            sdv_homepage_mark.setImageResource(authIcons[homePageBean.authFlag]);
        }
        // All four counters get their text even when hidden. DSUtils.intCount2Str formats the
        // number, and the label sits on a second line.
        tv_homepage_class_num.setText(DSUtils.intCount2Str(homePageBean.vdoCount) + "\n课程");
        tv_homepage_expert_num.setText(DSUtils.intCount2Str(homePageBean.proCount) + "\n专家");
        tv_homepage_fans_num.setText(DSUtils.intCount2Str(homePageBean.fansCount) + "\n粉丝");
        tv_homepage_focus_num.setText(DSUtils.intCount2Str(homePageBean.subCount) + "\n关注");

        tv_homepage_class_num.setOnClickListener(this);
        tv_homepage_expert_num.setOnClickListener(this);
        tv_homepage_fans_num.setOnClickListener(this);
        tv_homepage_focus_num.setOnClickListener(this);
    }


    /**
     * The delete-friend icon shows only for friends. isFans matters only when isSubscribe is true:
     * it then chooses the mutual-follow label over the one-way label. When isSubscribe is false,
     * the button offers "+ 关注" whatever isFans holds.
     */
    public void isFriendchange(HomePageBean homePageBean) {
        if (!homePageBean.isFriend) {
            iv_homepage_delete_friend.setVisibility(View.GONE);
        } else {
            iv_homepage_delete_friend.setVisibility(View.VISIBLE);//删除好友
        }
        if (!homePageBean.isSubscribe) {
            tv_homepage_focus.setText("+ 关注");
        } else {
            String focus;
            if (homePageBean.isFans) {
                focus = "互相关注";
            } else {
                focus = "已关注";
            }
            tv_homepage_focus.setText(focus);
        }
        tv_homepage_focus.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        BaseListClickEvent baseListClickEvent = new BaseListClickEvent();
        int tag = -1;
        switch (v.getId()) {
            case R.id.tv_homepage_class_num:
                tag = 0;
                break;
            case R.id.tv_homepage_fans_num:
                tag = 1;
                break;
            case R.id.tv_homepage_expert_num:
                tag = 2;
                break;
            case R.id.tv_homepage_focus_num:
                tag = 3;
                break;
            case R.id.tv_homepage_personal_detail:
                tag = 4;
                break;
            case R.id.iv_homepage_delete_friend:
                tag = 13;
                break;
            case R.id.tv_homepage_focus:
                tag = 14;
                break;
            case R.id.iv_homepage_back:
                tag = 15;
                break;
            case R.id.sdv_homepage_icon:
                tag = 11;
                break;
            case R.id.rl_studio_item:
                tag = 20;
        }
        baseListClickEvent.tag = "click_homepage_to_num_tag" + pageTag +  "_" + tag;
        baseListClickEvent.position = getAdapterPosition();
        EventBus.getDefault().post(baseListClickEvent);
    }
}
