/*
 * Shows the waiting screen for a PPT upload and lets the user poll its status. A refresh click
 * shows a progress dialog and queues a query_ware_upload_status request carrying studioId and
 * subjectId. The answer comes back as an EventBus event on the main thread, where onNetEvent
 * closes the dialog. It then passes the parsed PPTInfoBean to the host's PPTActionListener, shows
 * the login error dialog, or toasts the failure message. The fragment stays subscribed from its
 * first view until onDestroy.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.content.Context;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.PPTActionListener;
import cn.org.dalrifen.solterex.engine.bean.PPTInfoBean;
import cn.org.dalrifen.solterex.engine.studiochat.StudioHttpHelper;
import cn.org.dalrifen.solterex.net.StudioRequest;
import cn.org.dalrifen.solterex.net.event.BaseStudioNetEvent;
import cn.org.dalrifen.solterex.view.BaseFragment;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.json.JSONException;
import org.json.JSONObject;

@EFragment(R.layout.layout_ppt_result_loading)
public class PPTResultLoadingFragment extends BaseFragment {

    /**
     * Both ids default to 0 when the arguments Bundle lacks them, and are sent as they are in
     * every status query.
     */
    @FragmentArg
    long studioId;
    @FragmentArg
    long subjectId;

    private PPTActionListener listener;
    /**
     * Tags this fragment's requests; onNetEvent ignores any event whose responseTag differs.
     */
    public static final String TAG_QUERY_PPT_STATUS = "PPTResultLoadingFragment_tag_query_ppt_status";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PPTActionListener) {
            listener = (PPTActionListener) context;
        }
    }

    /**
     * Registers once views exist, unless still registered from an earlier view; unregistration
     * happens only in onDestroy, not when the view is destroyed.
     */
    @AfterViews
    void registerBus(){
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Click(R.id.tv_refresh)
    void onRefreshClicked(){
        queryPptStatus();
    }

    /**
     * The progress dialog opened here is closed only by an event carrying TAG_QUERY_PPT_STATUS.
     */
    private void queryPptStatus(){
        showProgressDlg();
        StudioRequest request = new StudioRequest(new StudioRequest.BodyBuilder(
                "studio_studio", "query_ware_upload_status") {
            @Override
            public void putBody(JSONObject body) throws JSONException{
                body.put("studioId", studioId);
                body.put("subjectId", subjectId);
            }
        });
        StudioHttpHelper.getInstance().addRequest(toString(), TAG_QUERY_PPT_STATUS, request);
    }

    /**
     * Events for other tags leave the dialog open. Result 0 parses the response text with Gson,
     * result 30 shows the login error dialog, and any other result shows failedMsg. If no listener
     * is attached, the parsed bean is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onNetEvent(BaseStudioNetEvent<Void> eBus){
        if(eBus.responseTag.equals(TAG_QUERY_PPT_STATUS)){
            closeProgressDlg();
            switch (eBus.result){
                case 0:
                    PPTInfoBean pptInfo = new Gson().fromJson(eBus.response.toString(),PPTInfoBean.class);
                    if(listener != null){
                        listener.refreshView(pptInfo);
                    }
                    break;
                case 30:
                    showLoginErrorDlg();
                    break;
                default:
                    showToast(eBus.failedMsg);
                    break;
            }
        }
    }

    @Click(R.id.btn_loading_enter_subject)
    public void onEnterSubjectClicked(){
        if(listener != null){
            listener.enterSubject();
        }
    }

    /**
     * Unsubscribes after the superclass teardown, so no status event reaches this instance once it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
