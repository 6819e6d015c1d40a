/*
 * Renders the profile screen from the shared DSApplication.userInfo object and sends taps on its
 * header, counters and rows to other screens. Most taps that need a logged-in user call
 * UserServerManager.auth with a string tag. The reply comes back as a BaseNetEvent on the main
 * thread through EventBus, and onEventMainThread checks the bound phone and the result code before
 * opening the screen for that tag. Refreshing works the same way: refreshData requests the user
 * info under the tag get_user_info, and the reply calls refreshProfile, which redraws the header,
 * counters, download count and row texts. Other EventBus events patch single counters, badges or
 * the points text, and some write the changed userInfo back through the ORMLite UserInfo DAO.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.DSUrl;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.bean.ClassifyBean;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.cache.SharedPreferencesCache;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.manager.DialogManager;
import cn.org.dalrifen.solterex.engine.manager.ToastManager;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.commandhelper.Statistics.StatisticsCommandHelper;
import cn.org.dalrifen.solterex.net.event.BaseNetEvent;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.PreferenceStore;
import cn.org.dalrifen.solterex.utils.aes.AES;
import cn.org.dalrifen.solterex.view.OnNoFastClickListener;
import cn.org.dalrifen.solterex.view.activity.BaseWebActivity;
import cn.org.dalrifen.solterex.view.activity.CommunionActivity_;
import cn.org.dalrifen.solterex.view.activity.CreditJournalActivity;
import cn.org.dalrifen.solterex.view.activity.ExpertClassListActivity;
import cn.org.dalrifen.solterex.view.activity.ExpertsInfoActivity_;
import cn.org.dalrifen.solterex.view.activity.ExpertsListActivity;
import cn.org.dalrifen.solterex.view.activity.FansListActivity;
import cn.org.dalrifen.solterex.view.activity.FavoriteActivity_;
import cn.org.dalrifen.solterex.view.activity.FollowListActivity;
import cn.org.dalrifen.solterex.view.activity.HelpActivity_;
import cn.org.dalrifen.solterex.view.activity.HomePageActivity_;
import cn.org.dalrifen.solterex.view.activity.InstitutionClassListActivity;
import cn.org.dalrifen.solterex.view.activity.InstitutionInfoActivity_;
import cn.org.dalrifen.solterex.view.activity.InviteAct_;
import cn.org.dalrifen.solterex.view.activity.LoginActivity_;
import cn.org.dalrifen.solterex.view.activity.MissionActivity_;
import cn.org.dalrifen.solterex.view.activity.MyDownloadActivity;
import cn.org.dalrifen.solterex.view.activity.MyMedalListActivity_;
import cn.org.dalrifen.solterex.view.activity.MyProfitActivity_;
import cn.org.dalrifen.solterex.view.activity.MySurveyActivity;
import cn.org.dalrifen.solterex.view.activity.PlayHistoryAct;
import cn.org.dalrifen.solterex.view.activity.RankActivity;
import cn.org.dalrifen.solterex.view.activity.SettingCenterActivity;
import cn.org.dalrifen.solterex.view.activity.StudioHomeActivity;
import cn.org.dalrifen.solterex.view.activity.UserInfoActivity;
import cn.org.dalrifen.solterex.view.activity.web.ApplyStudioActivity;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RowWithIconView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.net.URLEncoder;
import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_profile)
public class ProfileFragment extends FragNormal {
    /**
     * Tag of a BaseResultEvent that makes notifyViewEvent redraw the points text on the good row
     * from userInfo.points.
     */
    public static final String NOTIFY_POINT_VIEW = "profilefragment_notify_point_view";
    /**
     * Tag of a BaseResultEvent whose obj holds a Boolean; onResultEvent uses it to show or hide
     * the badge on the message row.
     */
    public static final String EVENT_UPDATE_MESSAGE_DOT = "event_update_message_dot";
    /**
     * Intent extra key under which the current user's uid goes to the home page and the expert,
     * class, follow and fans list screens.
     */
    public static final String EXTRA_UID="uid";
    /**
     * Key of the double balance the mall screen returns when it answers REQUEST_CODE_MALL.
     */
    public static final String EXTRA_YB_BALANCE = "yb_balance";
    /**
     * Key of the int points the mall screen returns with the balance; the value is shown on the
     * good row and stored in userInfo.points.
     */
    public static final String EXTRA_YB_POINT = "yb_point";
    /**
     * Key of the unread count the mission screen returns when it answers REQUEST_CODE_MISSION.
     */
    public static final String EXTRA_UNREAD_NUM="mission_unread";
    /**
     * Request codes passed to startActivityForResult so onActivityResult can tell which screen
     * answered.
     */
    public static final int REQUEST_CODE_MISSION=2;
    public static final int REQUEST_CODE_MALL=3;

    /**
     * Looked up lazily from ServiceLocator by refreshData and by the click listener. It stays null
     * until one of them runs, so both check for null before and after the lookup.
     */
    private UserServerManager userServerManager;
    /**
     * Views injected by name after inflation. They are null until the generated code has bound the
     * layout, so nothing here may touch them before onViewsReady runs.
     */
    @ViewById
    LinearLayout loggedInLayout;
    @ViewById
    DSTextView loginHintText;
    @ViewById
    SimpleDraweeView headImage;
    @ViewById
    ImageView authBadge;
    @ViewById
    DSTextView nickNameText;
    @ViewById
    SimpleDraweeView medalImage;
    @ViewById
    DSTextView subtitleText;
    @ViewById
    DSTextView rankText;
    @ViewById
    DSTextView expertCountText;
    @ViewById
    DSTextView classCountText;
    @ViewById
    DSTextView focusCountText;
    @ViewById
    DSTextView fansCountText;
    @ViewById
    DSTextView myRankText;
    @ViewById
    DSTextView historyText;
    @ViewById
    DSTextView downloadCountText;
    @ViewById
    DSTextView missionText;
    @ViewById
    FrameLayout headArea;
    @ViewById
    DSTextView favoriteText;
    @ViewById
    RowWithIconView goodRow;
    @ViewById
    RowWithIconView studioRow;
    @ViewById
    RowWithIconView feedbackRow;
    @ViewById
    RowWithIconView settingRow;
    @ViewById
    RowWithIconView surveyRow;
    @ViewById
    ImageView hintImage;
    @ViewById
    RowWithIconView homePageRow;
    @ViewById
    RowWithIconView messageRow;
    @ViewById
    RowWithIconView profitRow;
    @ViewById
    DSTextView footerText;
    /**
     * Bound by an explicit id because the field name differs from the id in the layout.
     */
    @ViewById(R.id.tv_direct_broadcast_tip)
    DSTextView directBroadcastTipText;

    /**
     * ORMLite DAOs from DBhelper: userInfoDao saves changes made to the shared
     * DSApplication.userInfo, and classifyDao is queried for the user's download rows.
     */
    private Dao<UserInfo, Long> userInfoDao;
    private Dao<ClassifyBean, Long> classifyDao; 
    /**
     * Written by countDownloading on a background thread and then read by showDownloadCount on the
     * UI thread.
     */
    private int downloadingCount; 

    /**
     * Runs once the injected views exist. Registering with EventBus here means no handler can run
     * before the views it updates are bound. The DAOs are fetched before the click listeners are
     * set, so any later event or click finds them assigned.
     */
    @AfterViews
    void onViewsReady() {
        EventBus.getDefault().register(this);
        classifyDao = DBhelper.getHelper().getDao(ClassifyBean.class);
        userInfoDao = DBhelper.getHelper().getDao(UserInfo.class);

        bindClickListeners();
    }

    /**
     * Only starts a user-info request tagged get_user_info. The screen is redrawn later, when the
     * matching BaseNetEvent reaches onEventMainThread with result 0. If ServiceLocator has no
     * UserServerManager, the call does nothing.
     */
    public void refreshData() {
        if (userServerManager == null) {
            userServerManager = ServiceLocator.getManager(UserServerManager.class);
        }
        if (userServerManager != null) {
            userServerManager.getUserInfo("get_user_info");
        }
    }

    /**
     * Redraws the login block first. The counters, download count, points and studio row are
     * filled only for a logged-in user, so a logged-out user keeps whatever those views showed
     * last.
     */
    private void refreshProfile() {
        refreshLoginState();
        if (DSApplication.userInfo.isLogin) {
            refreshCounts();
            loadDownloadCount();
            refreshPointsAndStudio();
        }
    }

    /**
     * Switches between the profile block and the login hint. INVISIBLE rather than GONE keeps the
     * space that the hidden view takes in the layout.
     */
    private void refreshLoginState() {
        if (!DSApplication.userInfo.isLogin) {
        	loggedInLayout.setVisibility(View.INVISIBLE);
        	loginHintText.setVisibility(View.VISIBLE);
        } else {
        	loggedInLayout.setVisibility(View.VISIBLE);
        	loginHintText.setVisibility(View.INVISIBLE);

            // An empty head URL leaves the current image in place instead of clearing it.
            if (!TextUtils.isEmpty(DSApplication.userInfo.getHeadUrl())) {
            	headImage.setImageURI(Uri.parse(DSApplication.userInfo.getHeadUrl()));
            }

            refreshAuthBadge();

            // The medal appears only when a small medal URL exists. Otherwise GONE removes it and
            // the space it takes.
            if (!TextUtils.isEmpty(DSApplication.userInfo.getMedalSmallPicUrl())) {
            	medalImage.setImageURI(Uri.parse(DSApplication.userInfo.getMedalSmallPicUrl()));
            	medalImage.setVisibility(View.VISIBLE);
            } else {
            	medalImage.setVisibility(View.GONE);
            }

            refreshNameTexts();
        }
    }

    /**
     * Picks one badge in order of priority: type 9 (institution) first, then vFlag 1, then
     * authFlag 1, and the default badge otherwise. An institution with vFlag 1 still gets the
     * institution badge. onResultEvent also calls this alone when auth_flag_change arrives.
     */
    private void refreshAuthBadge() {
        if (DSApplication.userInfo.type == 9) { // institution
        	authBadge.setImageResource(R.drawable.icon_rz_org_big);
        } else if (DSApplication.userInfo.vFlag == 1) { // 专家
        	authBadge.setImageResource(R.drawable.icon_rz_expert_big);
        } else if (1 == DSApplication.userInfo.authFlag) {
        	authBadge.setImageResource(R.drawable.icon_rz_big);
        } else {
        	authBadge.setImageResource(R.drawable.icon_rz_default_big);
        }
    }

    /**
     * Fills the nickname and subtitle lines according to the user's kind. Institutions show the
     * nickname and the organization with the title. vFlag 1 users show the nickname with the title
     * and the hospital with the department. Other users branch on type, and when a field that type
     * needs is empty, the subtitle shows the complete_profile prompt instead.
     */
    private void refreshNameTexts() {
        // Rank text changes only when a new non-empty value exists, so an empty rank leaves the
        // previous text.
        if (!TextUtils.isEmpty(DSApplication.userInfo.rank)) {
        	rankText.setText(DSApplication.userInfo.rank);
        }
        String name = DSApplication.userInfo.getName();
        String nickName = DSApplication.userInfo.getNickName();
        String hospital = DSApplication.userInfo.getHospital();
        String department = DSApplication.userInfo.getDepartment();
        String title = DSApplication.userInfo.getTitle();
        String major = DSApplication.userInfo.getMajor();
        String education = DSApplication.userInfo.getEducation();
        String birth = DSApplication.userInfo.getBirth();
        if (DSApplication.userInfo.type == 9) {

        	nickNameText.setText(nickName);
            // Without an organization the subtitle is the title alone; otherwise the organization
            // and the title are joined through profile_text_format.
            if (TextUtils.isEmpty(DSApplication.userInfo.organization)) {
            	subtitleText.setText(title);
            } else {
            	subtitleText.setText(getString(R.string.profile_text_format,
                        DSApplication.userInfo.organization, title));
            }
            // Institutions hide the rank. The other branch makes it visible again, so a change of
            // user kind brings it back.
            rankText.setVisibility(View.GONE);
        } else {
            rankText.setVisibility(View.VISIBLE);

            // vFlag is checked before type, so its layout wins for every type other than 9.
            if (DSApplication.userInfo.vFlag == 1) {
            	nickNameText.setText(getString(R.string.profile_text_format,
                        nickName, title));
            	subtitleText.setText(getString(R.string.profile_text_format,
                        hospital, department));
            } else {
                // Each type case sets the nickname and checks its own required fields. For
                // example, type 1 with every field filled except birth shows complete_profile,
                // while type 5 with education, birth, major and name filled shows the major as the
                // subtitle.
                switch (DSApplication.userInfo.type) {
                    case 1:
                    	nickNameText.setText(getString(R.string.profile_text_format,
                                nickName, title));
                        // Type 1 needs all six fields before the hospital and department replace
                        // the prompt.
                        if (TextUtils.isEmpty(hospital) || TextUtils.isEmpty(education)
                                || TextUtils.isEmpty(birth) || TextUtils.isEmpty(department)
                                || TextUtils.isEmpty(title) || TextUtils.isEmpty(name)) {
                        	subtitleText.setText(R.string.complete_profile);
                        } else {
                        	subtitleText.setText(getString(R.string.profile_text_format,
                                    hospital, department));
                        }
                        break;
                    case 2:
                    case 3:
                    case 6:
                    	nickNameText.setText(nickName);
                        // Types 2, 3 and 6 share one rule: plain nickname, and the hospital as the
                        // subtitle once education, birth, hospital and name are all set.
                        if (TextUtils.isEmpty(education) || TextUtils.isEmpty(birth)
                                || TextUtils.isEmpty(hospital) || TextUtils.isEmpty(name)) {
                        	subtitleText.setText(R.string.complete_profile);
                        } else {
                        	subtitleText.setText(hospital);
                        }
                        break;
                    case 4:
                    	nickNameText.setText(getString(R.string.profile_text_format,
                                nickName, title));
                        // Type 4 adds the title to both the nickname and the required fields, and
                        // shows the hospital alone as the subtitle.
                        if (TextUtils.isEmpty(education) || TextUtils.isEmpty(birth)
                                || TextUtils.isEmpty(hospital) || TextUtils.isEmpty(title)
                                || TextUtils.isEmpty(name)) {
                        	subtitleText.setText(R.string.complete_profile);
                        } else {
                        	subtitleText.setText(hospital);
                        }
                        break;
                    case 5:
                    	nickNameText.setText(nickName);
                        if (TextUtils.isEmpty(education) || TextUtils.isEmpty(birth)
                                || TextUtils.isEmpty(major) || TextUtils.isEmpty(name)) {
                        	subtitleText.setText(R.string.complete_profile);
                        } else {
                        	subtitleText.setText(major);
                        }
                        break;
                    // Any type not listed shows the plain nickname and always gets the
                    // complete_profile prompt, whatever its fields hold.
                    default:
                    	nickNameText.setText(nickName);
                    	subtitleText.setText(R.string.complete_profile);
                        break;
                }
            }
        }
    }

    /**
     * Focus and fans counts are always set, formatted by DSUtils.intCount2Str. vFlag 1 users hide
     * the expert count and get the class count text. Institutions get both the class and the
     * expert text. Everyone else has both hidden. onResultEvent calls this again after
     * change_number updates userInfo.
     */
    private void refreshCounts() {
    	focusCountText.setText(getString(R.string.focus_count,
                DSUtils.intCount2Str(DSApplication.userInfo.subCount)));
    	fansCountText.setText(getString(R.string.fans_count,
                DSUtils.intCount2Str(DSApplication.userInfo.fansCount)));
        if (DSApplication.userInfo.vFlag == 1) { // 专家
        	expertCountText.setVisibility(View.GONE);
        	classCountText.setText(getString(R.string.class_count,
                    DSUtils.intCount2Str(DSApplication.userInfo.vdoCount)));
        } else if (DSApplication.userInfo.type == 9) {
        	expertCountText.setVisibility(View.VISIBLE);
        	expertCountText.setVisibility(View.VISIBLE);
        	classCountText.setText(getString(R.string.class_count,
                    DSUtils.intCount2Str(DSApplication.userInfo.vdoCount)));
        	expertCountText.setText(getString(R.string.expert_count,
                    DSUtils.intCount2Str(DSApplication.userInfo.proCount)));
        } else {
        	expertCountText.setVisibility(View.GONE);
        	classCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the background count; the number appears later through showDownloadCount.
     */
    private void loadDownloadCount() {
        countDownloading();
    }

    /**
     * Runs on a background thread so the database query stays off the UI thread. It counts
     * ClassifyBean rows for the current uid whose downLoadState is below 3, then passes the result
     * to the UI thread. On SQLException downloadingCount keeps its earlier value, and that value
     * is shown again.
     */
    @Background
    void countDownloading() {
        try {
            downloadingCount = classifyDao.queryBuilder().where()
                    .lt("downLoadState", String.valueOf(3))
                    .and().eq("uid", DSApplication.userInfo.getUid()).query().size();
        } catch (SQLException e) {
            e.printStackTrace();
        }

        showDownloadCount();
    }

    /**
     * Posted to the UI thread. A count of 2 shows the badge with the text 2; zero or less hides
     * the badge.
     */
    @UiThread
    void showDownloadCount() {
        if (downloadingCount > 0) {
            downloadCountText.setVisibility(View.VISIBLE);
            downloadCountText.setText(String.valueOf(downloadingCount));
        } else {
            downloadCountText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the points text from userInfo.points through the yimi_value format. The survey hint
     * stays visible until is_first_survey is stored as false, which the go_to_survey action does
     * on the first visit. A studioId of 0 titles the studio row want_broadcast; any other value
     * titles it my_studio. This matches the studio click branch, which opens the application form
     * for 0.
     */
    private void refreshPointsAndStudio() {
    	goodRow.setBreifText(getString(R.string.yimi_value, DSApplication.userInfo.getPoints()));
        surveyRow.setBreifVisibility(SharedPreferencesCache.getBooleanConfigKey("config",
                "is_first_survey", true) ? View.VISIBLE : View.INVISIBLE);
        studioRow.setTitleText(DSApplication.userInfo.studioId == 0L
                ? R.string.want_broadcast : R.string.my_studio);
        refreshRedDot();
    }

    /**
     * Shows or hides the home page badge according to PreferenceStore.shouldShowRedDot each time
     * it runs; onRedStateChange also calls it.
     */
    private void refreshRedDot() {
        if (null != homePageRow) {
            if (PreferenceStore.shouldShowRedDot()) {
            	homePageRow.showBadge();
            } else {
            	homePageRow.hideBadge();
            }
        }
    }

    /**
     * One shared listener handles every bound view and dispatches on the view id inside
     * onNoFastClick. This must run after injection, because every field is dereferenced here.
     */
    private void bindClickListeners() {
    	MyClickListener listener = new MyClickListener();

    	headArea.setOnClickListener(listener);
    	medalImage.setOnClickListener(listener);
    	rankText.setOnClickListener(listener);
    	expertCountText.setOnClickListener(listener);
    	classCountText.setOnClickListener(listener);
    	focusCountText.setOnClickListener(listener);
    	fansCountText.setOnClickListener(listener);
    	myRankText.setOnClickListener(listener);
    	historyText.setOnClickListener(listener);
    	missionText.setOnClickListener(listener);
    	favoriteText.setOnClickListener(listener);
    	goodRow.setOnClickListener(listener);
    	studioRow.setOnClickListener(listener);
    	feedbackRow.setOnClickListener(listener);
    	settingRow.setOnClickListener(listener);
    	surveyRow.setOnClickListener(listener);
    	hintImage.setOnClickListener(listener);
    	homePageRow.setOnClickListener(listener);
    	profitRow.setOnClickListener(listener);
    	messageRow.setOnClickListener(listener);
    }

    /**
     * FragNormal hook. It redraws from the userInfo already held in memory without a network
     * request, unlike refreshData.
     */
    @Override
    protected void loadData() {
        refreshProfile();
    }
    
    /**
     * Acts only on RESULT_OK with non-null data. For the mall, the returned balance and points go
     * into the shared userInfo, and the whole row is saved, so later redraws show them. For
     * example, a returned point of 120 shows 120 on the good row and sets userInfo.points to 120.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
    		Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    	if (resultCode == Activity.RESULT_OK && null != data) {
	    	if (requestCode==REQUEST_CODE_MISSION){
	    		data.getIntExtra(EXTRA_UNREAD_NUM, 0);
	    	}
	    	else if(requestCode==REQUEST_CODE_MALL){
	    		double balance=data.getDoubleExtra(EXTRA_YB_BALANCE, 0);
	    		int point=data.getIntExtra(EXTRA_YB_POINT, 0);
	    		goodRow.setBreifText(getString(R.string.yimi_value,point));
	    		DSApplication.userInfo.ymMoneyAdr=balance;
	    		DSApplication.userInfo.points=point;
	    		try {
	    			// The DAO is fetched on demand here when it is still null, instead of relying
	    			// on onViewsReady.
	    			if(userInfoDao==null){
	    				userInfoDao = DBhelper.getHelper().getDao(UserInfo.class);
	    			}
	                userInfoDao.update(DSApplication.userInfo);
	            } catch (SQLException e) {
	                e.printStackTrace();
	            }
	    	}
    	}
    }

    /**
     * Receives plain String events from EventBus. Only the literal redstate acts; any other string
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onRedStateChange(String tag) {
        if (tag.equals("redstate")) {
            refreshRedDot();
        }
    }

    /**
     * Handles three BaseResultEvent tags. change_number carries the new count in obj, and
     * requestCode picks the field: 0 sets fans, 1 sets subscriptions, and 2 or 3 sets proCount.
     * Any other code changes no field but still redraws the counters and saves the row.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onResultEvent(BaseResultEvent event) {
        if (event.tag.equals("auth_flag_change")) {
            refreshAuthBadge();
        } else if (event.tag.equals(EVENT_UPDATE_MESSAGE_DOT)) {
            // For this tag obj must hold a Boolean; the cast unboxes it.
            boolean show = (boolean) event.obj;
            if (show) {
            	messageRow.showBadge();
            } else {
            	messageRow.hideBadge();
            }
        } else if(event.tag.equals("change_number")){
    		// For change_number obj must hold an Integer; the cast unboxes it.
    		int result=(int)event.obj;
    		switch (event.requestCode) {
    		case 0:
    			DSApplication.userInfo.fansCount=result;
    			break;
    		case 1:
    			DSApplication.userInfo.subCount=result;
    			break;
    		case 2:
    			DSApplication.userInfo.proCount=result;
    			break;
    		case 3:
    			DSApplication.userInfo.proCount=result;
    			break;
			default:
				break;
			}
    		// Counters are redrawn before the save, so the screen updates even when the save
    		// throws and is only logged.
    		refreshCounts();
    		try {
                // Writes the whole shared userInfo row through the DAO assigned in onViewsReady.
                userInfoDao.update(DSApplication.userInfo);
            } catch (SQLException e) {
                e.printStackTrace();
            }
    	} 
    }

    /**
     * A second subscriber for BaseResultEvent. EventBus delivers each such event to both this
     * method and onResultEvent, and this one reacts only to NOTIFY_POINT_VIEW.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void notifyViewEvent(BaseResultEvent event) {
        if (event.tag.equals(NOTIFY_POINT_VIEW)) {
        	goodRow.setBreifText(getString(R.string.yimi_value, DSApplication.userInfo.points));
        }
    }

    /**
     * Second half of most taps and of refreshData. The tag chosen before the request comes back
     * here with the reply. Tags outside the list are ignored. A non-zero result means failure: 1
     * and 3 show the login error dialog, 10 shows the server's own message, and anything else
     * shows a generic toast. Result 0 runs the action for the tag.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(BaseNetEvent event) {
        if (event.tag.equals("get_user_info")
                || event.tag.equals("go_to_profile")
                || event.tag.equals("go_to_medal_list")
                || event.tag.equals("go_to_store")
                || event.tag.equals("go_to_good")
                || event.tag.equals("go_to_survey")
                || event.tag.equals("go_to_history")
                || event.tag.equals("go_to_rank")
                || event.tag.equals("go_to_home")
                || event.tag.equals("go_to_invite")
                || event.tag.equals("go_to_mission")
                || event.tag.equals("go_to_communion")
                || event.tag.equals("go_to_my_profit")) {
        	
        	// every action except refreshing the user info needs a bound phone number
        	if(!event.tag.equals("get_user_info")&&TextUtils.isEmpty(DSApplication.userInfo.phone)){
        		// Returning here skips both the result check and the action, so a go_to tag
        		// without a phone shows only the bind dialog, whatever the request returned.
        		DialogManager.showBindPhoneDialog(getContext());
        		return;
        	}
            // Shared by the cases that only need setClass; go_to_home builds its own intent, and
            // the activities generated by AndroidAnnotations start through their own builders.
            Intent intent = new Intent();
            if (event.result != 0) {
                switch (event.result) {
                    case 1:
                    case 3:
                        showLoginErrorDlg();
                        break;
                    case 10:
                        ToastManager.getInstance().showToast(event.getFailedMsg());
                        break;
                    default:
                        ToastManager.getInstance().showToast("服务器正在开小差，请稍后再试...");
                        break;
                }
            } else {
                switch (event.tag) {
                	case "get_user_info":
                        refreshProfile();
                        break;
                    case "go_to_profile":
                        goToUserInfo(intent);
                        break;
                    case "go_to_medal_list":
                        intent.setClass(getActivity(), MyMedalListActivity_.class);
                        startActivity(intent);
                        break;
                    case "go_to_store":
                        intent.setClass(getActivity(), FavoriteActivity_.class);
                        startActivity(intent);
                        break;
                    case "go_to_good":
                        // The mall is opened for a result, so the balance and points it returns
                        // reach onActivityResult under REQUEST_CODE_MALL.
                        intent.setClass(mActivity, CreditJournalActivity.class); 	
                        intent.putExtra(BaseWebActivity.WEB_URL, DSApplication.userInfo.mallUrl); 
                        intent.putExtra(BaseWebActivity.WEB_TITLE, "医米商城");
                        intent.putExtra(BaseWebActivity.WEB_RIGHT_TITLE, "分享");
                        intent.putExtra(BaseWebActivity.WEB_SHOW_CLOSE, true);
                        startActivityForResult(intent,REQUEST_CODE_MALL);
                        break;
                    case "go_to_survey":
                        intent.setClass(getActivity(), MySurveyActivity.class);
                        startActivity(intent);
                        // The first survey visit stores the flag as false and hides the hint.
                        // Later visits skip this because the hint is already invisible.
                        if (surveyRow.getBreifVisibility() == View.VISIBLE) {
                            SharedPreferencesCache.putBooleanConfigKey("config",
                                    "is_first_survey", false);
                            surveyRow.setBreifVisibility(View.INVISIBLE);
                        }
                        break;
                    case "go_to_history":
                        intent.setClass(getActivity(), PlayHistoryAct.class);
                        startActivity(intent);
                        break;
                    case "go_to_rank":
                        // When rankFlag is false, a dialog opens instead of the ranking page.
                        if (DSApplication.userInfo.rankFlag) {
                            intent.setClass(getActivity(), RankActivity.class); 
                            intent.putExtra(BaseWebActivity.WEB_URL, DSApplication.userInfo.rankUrl); 
                            intent.putExtra(BaseWebActivity.WEB_TITLE, "我的排名");
                            startActivity(intent);
                        } else {
                            DialogManager.showRankDlg(mActivity);
                        }
                        break;
                    case "go_to_home": {
                        Intent homePageIntent = new Intent(mActivity, HomePageActivity_.class);
                        homePageIntent.putExtra(EXTRA_UID, DSApplication.userInfo.uid);
                        startActivity(homePageIntent);
                        break;
                    }
                    case "go_to_mission":
                    	intent.setClass(mActivity, MissionActivity_.class);
                    	// Started for a result under REQUEST_CODE_MISSION, so the mission screen's
                    	// answer comes back to onActivityResult.
                    	startActivityForResult(intent,REQUEST_CODE_MISSION);
                    	break;
                    case "go_to_invite":
                    	intent.setClass(getActivity(), InviteAct_.class);
                        startActivity(intent);
                    	break;
                    case "go_to_communion":
                        CommunionActivity_.intent(getContext()).start();
                        // Records a click statistic with this fragment's toString and the value
                        // 15.
                        StatisticsCommandHelper.staticsClickEvent(toString(), 15);
                        break;
                    case "go_to_my_profit":
                    	MyProfitActivity_.intent(getContext()).start();
                    	break;
                }
            }
        }
    }

    /**
     * Uses the same priority as the badge: type 9 opens the institution screen, then vFlag 1 opens
     * the expert screen, and everyone else gets the plain user info screen.
     */
    private void goToUserInfo(Intent intent) {
        if (DSApplication.userInfo.type == 9) {
            intent.setClass(getActivity(), InstitutionInfoActivity_.class);
        } else if (DSApplication.userInfo.vFlag == 1) {
            intent.setClass(getActivity(), ExpertsInfoActivity_.class);
        } else {
            intent.setClass(getActivity(), UserInfoActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Unregisters from EventBus before super, so no handler runs on a destroyed fragment. It also
     * cancels the StudioHttpHelper requests tagged with this fragment's toString.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        StudioHttpHelper.getInstance().cancelRequest(toString());
        super.onDestroy();
    }
    
    /**
     * Most logged-in actions here do not open a screen directly. They call auth with a tag, and
     * the screen opens in onEventMainThread once the reply arrives. Logged-out users get the login
     * error dialog, except on the head area, which opens login. Counter taps check only the bound
     * phone and open their list at once, and feedback and settings open with no check.
     */
    private class MyClickListener extends OnNoFastClickListener {
        @Override
        public void onNoFastClick(View v) {
            // If no UserServerManager can be found, the tap does nothing at all, even for the rows
            // that never use the manager.
            if (userServerManager == null) {
                userServerManager = ServiceLocator.getManager(UserServerManager.class);
            }
            if (userServerManager != null) {
                Intent intent = new Intent();
                switch (v.getId()) {
                    case R.id.fl_head_area:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(getActivity(), "go_to_profile");
                        } else {
                            intent.setClass(getActivity(), LoginActivity_.class);
                            // NEW_TASK together with CLEAR_TASK clears the current task before
                            // login starts, so Back does not return to this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            getActivity().startActivity(intent);
                        }
                        break;
                    case R.id.sdv_medal:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(getActivity(), "go_to_medal_list");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.tv_my_rank:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(getActivity(), "go_to_rank");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.tv_expert_count: 
                    	// Without a bound phone, the counter taps show the bind dialog and break
                    	// out before building any intent.
                    	if(TextUtils.isEmpty(DSApplication.userInfo.phone)){
                    		DialogManager.showBindPhoneDialog(getContext());
                    		break;
                    	}
                        Intent expertsIntent = new Intent(mActivity, ExpertsListActivity.class);
                        expertsIntent.putExtra(EXTRA_UID, DSApplication.userInfo.uid);
                        startActivity(expertsIntent);
                        break;
                    case R.id.tv_class_count: 
                    	if(TextUtils.isEmpty(DSApplication.userInfo.phone)){
                    		DialogManager.showBindPhoneDialog(getContext());
                    		break;
                    	}
                        // Only vFlag 1 users and institutions have a class list; for anyone else
                        // the intent stays null and the tap does nothing.
                        Intent classListIntent = null;
                        if (DSApplication.userInfo.vFlag == 1) {
                            classListIntent = new Intent(mActivity, ExpertClassListActivity.class);
                        }else if (DSApplication.userInfo.type == 9) {
                            classListIntent = new Intent(mActivity, InstitutionClassListActivity.class);
                        }
                        if (classListIntent != null) {
                        	classListIntent.putExtra(EXTRA_UID, DSApplication.userInfo.uid);
                            startActivity(classListIntent);
                        }
                        break;
                    case R.id.tv_focus_count: 
                    	if(TextUtils.isEmpty(DSApplication.userInfo.phone)){
                    		DialogManager.showBindPhoneDialog(getContext());
                    		break;
                    	}
                        Intent followIntent = new Intent(mActivity, FollowListActivity.class);
                        followIntent.putExtra(EXTRA_UID, DSApplication.userInfo.uid);
                        startActivity(followIntent);
                        break;
                    case R.id.tv_fans_count: 
                    	if(TextUtils.isEmpty(DSApplication.userInfo.phone)){
                    		DialogManager.showBindPhoneDialog(getContext());
                    		break;
                    	}
                        Intent fansIntent = new Intent(mActivity, FansListActivity.class);
                        fansIntent.putExtra(EXTRA_UID, DSApplication.userInfo.uid);
                        startActivity(fansIntent);
                        break;
                    case R.id.tv_history:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_history");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.tv_mission:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_mission");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.tv_download:
                        // scan_video true, which is also the default when it is unset, blocks the
                        // download screen with a toast until the flag is stored as false.
                        if (SharedPreferencesCache.getBooleanConfigKey("config",
                                "scan_video", true)) {
                            ToastManager.getInstance().showToast("正在还原数据，请稍后重试");
                        } else {
                            Intent downloadIntent = new Intent(mActivity, MyDownloadActivity.class);
                            startActivity(downloadIntent);
                        }
                        break;
                    case R.id.tv_favar:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_store");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.prv_good:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_good");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.prv_survey:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_survey");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.prv_invite:
                    	if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_invite");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.prv_my_studio_home:
                        if (DSApplication.userInfo.getLogin()) {
                            // A non-zero studioId opens the existing studio; zero opens the web
                            // application form for a new one.
                            if (DSApplication.userInfo.studioId != 0L) {
                                StudioHomeActivity.start(getContext(), DSApplication.userInfo.studioId);
                            } else {
                                try {
                                    Intent studio_intent = new Intent(getContext(),
                                            ApplyStudioActivity.class);
                                    studio_intent.putExtra("base_web_title", "我要直播");
                                    // The uid is AES-encrypted, URL-encoded as UTF-8 and appended
                                    // to DSUrl.APPLY_URL, followed by the current time in
                                    // milliseconds.
                                    String uid = DSApplication.userInfo.getUid() + "";
                                    String enUid = AES.getInstance().encrypt(uid);
                                    String uid_url = URLEncoder.encode(enUid, "utf-8");
                                    String url = DSUrl.APPLY_URL + uid_url + " &itme="
                                            + System.currentTimeMillis();
                                    studio_intent.putExtra("base_web_url", url);
                                    startActivity(studio_intent);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.prv_feedback:
                        intent.setClass(getActivity(), HelpActivity_.class);
                        startActivity(intent);
                        break;
                    case R.id.prv_setting:
                        intent.setClass(getActivity(), SettingCenterActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.prv_homepage: 
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_home");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.prv_profit:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_my_profit");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                    case R.id.prv_my_message:
                        if (DSApplication.userInfo.getLogin()) {
                            userServerManager.auth(mActivity, "go_to_communion");
                        } else {
                            showLoginErrorDlg();
                        }
                        break;
                }
            }
        }
    }

}
