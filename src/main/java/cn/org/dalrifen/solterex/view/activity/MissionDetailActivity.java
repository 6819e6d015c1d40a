/*
 * Shows the details of one mission passed in as a Parcelable. A background task reads the
 * description list from a bundled JSON asset, picks the entry for the mission id and fills the
 * views. The action button's label and target also depend on the id. Pressing it sets needRefresh,
 * so onDestroy posts a reload event to MissionActivity. Ids 6 to 8 instead close MissionActivity
 * and send a message to the main activity's handler. The task holds only weak references and is
 * cancelled in onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.MissionDetailBean;
import cn.org.dalrifen.solterex.engine.bean.MissionItemBean;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_mission_detail)
public class MissionDetailActivity extends BaseActivity {

    /**
     * Despite the key's text, the extra holds the whole MissionItemBean parcel.
     */
    public static final String EXTRA_MISSION_ITEM = "mission_id";
    /**
     * With no id given, the view is looked up by an id named after the field.
     */
    @ViewById
    FrameLayout container;
    @ViewById
    DSTextView titleView;
    @ViewById(R.id.tv_mission_name)
    DSTextView nameView;
    @ViewById(R.id.tv_mission_type)
    DSTextView typeView;
    @ViewById(R.id.tv_mission_value)
    DSTextView valueView;
    @ViewById
    LinearLayout descContainer;
    @ViewById
    DSTextView actionButton;
    private MissionItemBean mission;
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private MyAsyncTask loadTask;
    /**
     * Set by the action button and read in onDestroy to decide whether MissionActivity reloads.
     */
    private boolean needRefresh;

    @AfterViews
    public void afterView() {
        setSuccessViewWithParent(container);
        titleView.setText("任务详情");
        // The extra must be present: its id drives both the asset lookup and the button setup
        // below.
        mission = getIntent().getParcelableExtra(EXTRA_MISSION_ITEM);
        loadMission(mission.id);
        // Id 1 hides the button; ids outside 1 to 9 keep the layout's own label.
        switch (mission.id) {
            case 1:
                actionButton.setVisibility(View.GONE);
                break;
            case 2:
                actionButton.setText("立即完善");
                break;
            case 3:
                actionButton.setText("立即认证");
                break;
            case 4:
                actionButton.setText("去邀请");
                break;
            case 5:
                actionButton.setText("去邀请");
                break;
            case 6:
                actionButton.setText("去看视频");
                break;
            case 7:
                actionButton.setText("去看文章");
                break;
            case 8:
                actionButton.setText("去看视频");
                break;
            case 9:
                actionButton.setText("每日签到");
                break;

        }

    }

    private void loadMission(long id) {
        // The loading view stays until the task's result handler calls showContent.
        showLoadingView();
        loadTask = new MyAsyncTask(this, nameView, typeView, valueView,
                descContainer);
        loadTask.execute(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The reload event is posted when this screen closes, even if the user returned from the
        // opened page first. MissionActivity, still subscribed, scrolls to the top and fetches
        // again.
        if (needRefresh) {
            BaseResultEvent baseResultEvent = new BaseResultEvent(
                    0, MissionActivity.TAG_REFRETCH_PAGE);
            EventBus.getDefault().post(baseResultEvent);
        }
        if (loadTask != null) {
            // cancel(true) keeps onPostExecute from running, so the result is not applied to a
            // destroyed screen.
            loadTask.cancel(true);
            loadTask = null;
        }
    }

    @Click(R.id.bt_back)
    public void onBackClick(View view) {
        finish();
    }

    @Click(R.id.bt_ok)
    public void onTaskClicked(View v) {
        // Set before the switch, so the dialog-only path of id 3 also leaves it true; ids 6 to 8
        // clear it again.
        needRefresh = true;
        Intent intent = new Intent();
        switch (mission.id) {
            case 2:
                intent.setClass(this, CompleteProfileActivity_.class);
                // Id 2 passes both act_type 2 and type 21.
                intent.putExtra("act_type", 2);
                intent.putExtra("type", 21);
                startActivity(intent);

                break;
            case 3:
                // 已认证、认证中或特定用户类型时只弹出认证状态提示
                if (DSApplication.userInfo.authFlag == 1 ||
                        DSApplication.userInfo.authFlag == 3 || DSApplication.userInfo.type == 6) {
                    showAuthDialog();
                    return;
                } else {
                    // Id 3 starts completeIntent, which carries only act_type 2; the shared intent
                    // is not the one started.
                    Intent completeIntent = new Intent(this, CompleteProfileActivity_.class);
                    intent.setClass(this, CompleteProfileActivity_.class);
                    completeIntent.putExtra("act_type", 2);
                    startActivity(completeIntent);
                }
                break;
            case 4:
                intent.setClass(this, InviteAct_.class);
                startActivity(intent);
                break;
            case 5:
                intent.setClass(this, InviteAct_.class);
                startActivity(intent);
                break;
            case 6:

                // Cleared so no reload event is posted for the page this same call asks to close.
                needRefresh = false;
                EventBus.getDefault().post(new BaseResultEvent(0, MissionActivity.TAG_CLOSE_PAGE));
                // Message.obtain binds the message to the main activity handler with what 101, and
                // sendToTarget queues it there. Ids 6 and 8 send 101; id 7 sends 100.
                Message msg = Message.obtain(AppEngine.getInstance().getMainActivityHandler(), 101);
                msg.sendToTarget();
                finish();
                break;
            case 7:
                needRefresh = false;
                EventBus.getDefault().post(new BaseResultEvent(0, MissionActivity.TAG_CLOSE_PAGE));
                Message msg1 = Message.obtain(AppEngine.getInstance().getMainActivityHandler(), 100);
                msg1.sendToTarget();
                finish();
                break;
            case 8:
                needRefresh = false;
                EventBus.getDefault().post(new BaseResultEvent(0, MissionActivity.TAG_CLOSE_PAGE));
                Message msg2 = Message.obtain(AppEngine.getInstance().getMainActivityHandler(), 101);
                msg2.sendToTarget();
                finish();
                break;

            case 9:
                intent.setClass(this, CreditJournalActivity.class);
                // Id 9 opens CreditJournalActivity with the mission's signupUrl and the page
                // title, right-title and close-button extras, using request code 3.
                intent.putExtra(BaseWebActivity.WEB_URL, mission.signupUrl);
                intent.putExtra(BaseWebActivity.WEB_TITLE, "医米商城");
                intent.putExtra(BaseWebActivity.WEB_RIGHT_TITLE, "分享");
                intent.putExtra(BaseWebActivity.WEB_SHOW_CLOSE, true);
                startActivityForResult(intent, 3);
                break;
        }


    }

    private void showAuthDialog() {
        View view = View.inflate(this, R.layout.dialog_text_msg, null);
        final TextView msgView = (TextView) view.findViewById(R.id.tv_msg);
        final MaterialDialog dialog = new MaterialDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // authFlag 1 shows auth_authenticated and 3 shows auth_authenticating; any other value,
        // including a type 6 user with another flag, shows auth_no_choose_identity.
        msgView.setText(DSApplication.userInfo.authFlag == 1 ? R.string.auth_authenticated :
                DSApplication.userInfo.authFlag == 3 ? R.string.auth_authenticating : R.string.auth_no_choose_identity);

        dialog.show();
    }

    /**
     * A static nested class holding only weak references, so a running task does not keep the
     * activity or its views reachable after they are destroyed.
     */
    public static class MyAsyncTask extends AsyncTask<Long, Void, MissionDetailBean> {

        private WeakReference<MissionDetailActivity> activityRef;
        private WeakReference<DSTextView> titleRef;
        private WeakReference<DSTextView> typeRef;
        private WeakReference<DSTextView> valueRef;
        private WeakReference<LinearLayout> descContainerRef;

        public MyAsyncTask(MissionDetailActivity activity, DSTextView title,
                           DSTextView type, DSTextView value, LinearLayout descContainer) {
            this.activityRef = new WeakReference<MissionDetailActivity>(activity);
            this.titleRef = new WeakReference<DSTextView>(title);
            this.typeRef = new WeakReference<DSTextView>(type);
            this.valueRef = new WeakReference<DSTextView>(value);
            this.descContainerRef = new WeakReference<LinearLayout>(descContainer);
        }


        /**
         * 从 assets 中读取任务详情列表，按任务 id 取对应条目
         */
        @Override
        protected MissionDetailBean doInBackground(Long... params) {
            // If the activity has already been collected, nothing is read and the result is null.
            MissionDetailActivity activity = activityRef.get();
            if (activity != null) {

                InputStream inputStream = null;
                BufferedReader bufferedReader = null;
                try {
                    // The whole asset is read line by line into one string; dropping the line
                    // breaks does not change the JSON.
                    inputStream = activity.getAssets().open("mission1.json", AssetManager.ACCESS_BUFFER);
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuffer sb = new StringBuffer();
                    String line = "";
                    while ((line = bufferedReader.readLine()) != null) {
                        sb.append(line);
                    }
                    if (!TextUtils.isEmpty(sb.toString())) {
                        Gson gson = new Gson();
                        List<MissionDetailBean> list = gson.fromJson(sb.toString(), new TypeToken<List<MissionDetailBean>>() {
                        }.getType());
                        // The list is indexed by id minus one, so the file's entries must be in id
                        // order starting at 1: id 3 reads index 2.
                        return list.get((int) (params[0] - 1));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Both the reader and the stream are closed here whether the read succeeded or
                    // not.
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // Reached when the activity is gone, the file is empty or an IOException was caught.
            return null;
        }

        @Override
        protected void onPostExecute(MissionDetailBean result) {
            showResult(result);

        }

        protected void showResult(MissionDetailBean result) {
            // When an activity is still present, a null result from doInBackground shows the
            // content without filling in the fields.
            super.onPostExecute(result);
            MissionDetailActivity activity = activityRef.get();
            if (activity != null) {
                activity.showContent();
                if (result == null) {
                    return;
                }
                // Each view reference is checked on its own, since any of them can have been
                // collected.
                if (titleRef.get() != null) {
                    titleRef.get().setText(result.title);
                }
                if (typeRef.get() != null) {
                    // The type and value are inserted into the mission_type and mission_vaule
                    // format strings.
                    typeRef.get().setText(activity.getString(R.string.mission_type,
                            result.type));
                }
                if (valueRef.get() != null) {
                    valueRef.get().setText(activity.getString(R.string.mission_vaule,
                            result.value));
                }
                // Each description entry appends a text view with 35dp side margins and a 10dp top
                // margin, then an image only when its img name is non-empty.
                for (int i = 0; i < result.desc.size(); i++) {
                    MissionDetailBean.DescBean desc = result.desc.get(i);
                    DSTextView textView = new DSTextView(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DimenUtils.dpToPx(35), DimenUtils.dpToPx(10), DimenUtils.dpToPx(35), 0);
                    textView.setLayoutParams(params);
                    textView.setTextColor(activity.getResources().getColor(R.color.text_color));
                    textView.setText(desc.txt);
                    if (descContainerRef.get() != null) {
                        descContainerRef.get().addView(textView);
                    }
                    if (!TextUtils.isEmpty(desc.img)) {
                        ImageView imageView = new ImageView(activity);
                        LinearLayout.LayoutParams iparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        iparams.setMargins(DimenUtils.dpToPx(35), DimenUtils.dpToPx(10), DimenUtils.dpToPx(35), 0);
                        imageView.setLayoutParams(iparams);
                        // The drawable is resolved by name at runtime from img, inside this app's
                        // package.
                        imageView.setImageResource(activity.getResources().getIdentifier(desc.img, "drawable", activity.getPackageName()));
                        if (descContainerRef.get() != null) {
                            descContainerRef.get().addView(imageView);
                        }
                    }
                }
            }
        }
    }


}
