/*
 * Shows the studios the user follows as a list: the BaseListNetActivity overrides supply the
 * "studio_studio" module, the "get_subscribe_studio" action, the response tag, and the "studios"
 * array key parsed as SubjectInfoBean elements. Each row shows the cover and studio title, plus
 * either the current subject with a relative date label or a placeholder. Row clicks arrive as
 * BaseListClickEvent on the main thread and are filtered by clickTag. startStudioHomeAct wraps
 * each click in a join point built from the static clickPointcut. The login and bound-phone check
 * in checkLoginBeforeClick then decides whether openStudioHome runs.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.aop.CheckPhoneOnAct;
import cn.org.dalrifen.solterex.engine.aop.MethodExecutionTime;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.engine.holder.ItemViewHolder;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.net.event.BaseListClickEvent;
import cn.org.dalrifen.solterex.utils.ToastUtil;
import cn.org.dalrifen.solterex.view.activity.web.CollegeAcitivity;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MyFocusListActvity extends BaseListNetActivity<SubjectInfoBean> {

    /**
     * Returned from getResponseTag; a separate string from clickTag.
     */
    private static final String concernListTag = "StudioMyFocusListActvity_get_concern_list";

    /**
     * Returned as the adapter tag and compared in onClickEvent, so click events carrying any other
     * tag are ignored here.
     */
    private static final String clickTag = "StudioMyFocusListActvity_click_tag";

    @Override
    protected String getTitleText() {
        return "关注的直播间";
    }

    @Override
    public String getAdapterTag() {
        return clickTag;
    }

    @Override
    protected void bindItem(ItemViewHolder holder, SubjectInfoBean bean, int position) {
        holder.setImageUrl(R.id.sdv_cover, bean.studioImg);
        holder.setText(R.id.tv_studio_title, (CharSequence) bean.stuidoTitle);

        // TextUtils.isEmpty is true for both null and "", so a missing subject shows the
        // placeholder and hides the date view entirely.
        if (TextUtils.isEmpty(bean.subjectTitle)) {
            holder.setText(R.id.tv_subject_title, (CharSequence) "暂无话题");
            holder.setVisibility(R.id.tv_date, View.GONE);
        } else {
            holder.setText(R.id.tv_subject_title, (CharSequence) bean.subjectTitle);
            holder.setVisibility(R.id.tv_date, View.VISIBLE);
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
            // The leading space separates the time from the "今天" (today) or "明天" (tomorrow)
            // prefix, giving e.g. "今天 09:30".
            SimpleDateFormat todayFormat = new SimpleDateFormat(" HH:mm", Locale.CHINA);
            Calendar today = GregorianCalendar.getInstance();
            today.setTimeInMillis(System.currentTimeMillis());
            // Cloning keeps today untouched. add on DAY_OF_YEAR carries into the year, so Dec 31
            // becomes Jan 1 of the next year, and isSameDay still matches.
            Calendar tomorrow = (Calendar) today.clone();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            Calendar subjectDate = GregorianCalendar.getInstance();
            // startTime is in seconds and is a long, so the multiply by 1000 cannot overflow int.
            subjectDate.setTimeInMillis(bean.startTime * 1000);
            // Example: now is 10-05 20:00. A start of 10-06 09:30 gives "明天 09:30", and 10-05
            // 21:00 gives "今天 21:00". Any other day, including past ones such as 10-04, falls
            // through to the full "MM-dd HH:mm" form, e.g. "10-04 09:30".
            if (isSameDay(subjectDate, today)) {
                holder.setText(R.id.tv_date, (CharSequence) ("今天" + todayFormat.format(subjectDate.getTime())));
            } else if (isSameDay(subjectDate, tomorrow)) {
                holder.setText(R.id.tv_date, (CharSequence) ("明天" + todayFormat.format(subjectDate.getTime())));
            } else {
                holder.setText(R.id.tv_date, (CharSequence) format.format(subjectDate.getTime()));
            }
        }
    }

    /**
     * Both fields are read in each calendar's own time zone. Comparing the year as well keeps
     * 2023-12-31 from matching 2024-12-31, which share a day-of-year number.
     */
    private static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    @Override
    protected String getAction() {
        return "get_subscribe_studio";
    }

    @Override
    protected String getModule() {
        return "studio_studio";
    }

    @Override
    protected String getResponseTag() {
        return concernListTag;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_studio_list_with_foucs;
    }

    @Override
    protected String getArrayKey() {
        return "studios";
    }

    @Override
    protected Class<SubjectInfoBean[]> getArrayClass() {
        return SubjectInfoBean[].class;
    }

    /**
     * Delivered on the main thread, so the UI work in the click path needs no thread switch.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onClickEvent(BaseListClickEvent event) {
        if (event.tag.equals(clickTag)) {
            startStudioHomeAct(event);
        }
    }

    /**
     * The join point uses this as both caller and target, with event as its only argument.
     * checkLoginBeforeClick recovers the Context from that target.
     */
    @CheckPhoneOnAct
    private void startStudioHomeAct(BaseListClickEvent event) {
        // Runs the login and bound-phone check around opening the studio
        JoinPoint point = Factory.makeJP(clickPointcut, this, this, event);
        checkLoginBeforeClick(this, event, point, MethodExecutionTime.aspectOf(), (ProceedingJoinPoint) point);
    }

    /**
     * event.position must be a valid index into items. An empty routeUrl opens the native studio
     * home by studioId; otherwise the URL is passed to CollegeAcitivity under "base_web_url".
     */
    private static final void openStudioHome(MyFocusListActvity activity, BaseListClickEvent event, JoinPoint joinPoint) {
        SubjectInfoBean studioInfoBean = activity.items.get(event.position);
        if (TextUtils.isEmpty(studioInfoBean.routeUrl)) {
            StudioHomeActivity.start(activity, studioInfoBean.studioId);
        } else {
            Intent intent = new Intent(activity, CollegeAcitivity.class);
            intent.putExtra("base_web_url", studioInfoBean.routeUrl);
            activity.startActivity(intent);
        }
    }

    /**
     * Three outcomes. If not logged in, a "请先登录" (please log in first) toast is shown. If logged
     * in with an empty phone, the bind-phone dialog is shown. Only when logged in with a phone
     * does openStudioHome run.
     */
    private static final void checkLoginBeforeClick(MyFocusListActvity activity, BaseListClickEvent event, JoinPoint point, MethodExecutionTime methodExecutionTime, ProceedingJoinPoint joinPoint) {
        // The cast holds because startStudioHomeAct passes the activity itself as the join point
        // target.
        Context context = (Context) joinPoint.getTarget();
        if (DSApplication.userInfo.getLogin()) {
            if (!TextUtils.isEmpty(DSApplication.userInfo.phone)) {
                openStudioHome(activity, event, joinPoint);
            } else {
                DialogManager.showBindPhoneDialog(context);
            }
        } else {
            ToastUtil.show(context, "请先登录");
        }
    }

    @Override
    protected View createDefaultEmptyView() {
        // Shown when the list is empty, with the text "no followed studios yet".
        return super.createEmptyView(R.drawable.no_content_pic, "还没有关注的直播间");
    }

    /**
     * Set once by the static initializer before any instance exists; startStudioHomeAct reads it
     * on every click.
     */
    private static JoinPoint.StaticPart clickPointcut;

    static {
        initAspectJ();
    }

    private static void initAspectJ() {
        Factory factory = new Factory("MyFocusListActvity.java", MyFocusListActvity.class);
        // Describes startStudioHomeAct as a method-execution join point; the modifier string "2"
        // matches java.lang.reflect.Modifier.PRIVATE, which fits its private declaration.
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("2", "startStudioHomeAct", "cn.org.dalrifen.solterex.view.activity.MyFocusListActvity", "cn.org.dalrifen.solterex.net.event.BaseListClickEvent", "event", "", "void"), 110);
    }
}
