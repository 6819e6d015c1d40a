/*
 * Shows the pages of a processed PPT in a list and offers two actions forwarded to the host's
 * PPTActionListener. Re-upload is gated by camera permission; entering the subject is not. The
 * pptInfo and isFromCreate arguments decide the list contents and the label of the enter button.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.Manifest;
import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.PPTActionListener;
import cn.org.dalrifen.solterex.engine.bean.PPTInfoBean;
import cn.org.dalrifen.solterex.view.BaseFragment;
import cn.org.dalrifen.solterex.view.adapter.PPTResultAdapter;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearOffestDecoration;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@EFragment(R.layout.layout_ppt_result_success)
@RuntimePermissions
public class PPTResultSuccessFragment extends BaseFragment {

    @ViewById
    RecyclerView recyclerView;
    @ViewById
    DSButton enterButton;

    /**
     * pptInfo must be supplied in the arguments: setupViews reads pptInfo.imgs and throws on null.
     * isFromCreate defaults to false when absent.
     */
    @FragmentArg
    PPTInfoBean pptInfo;
    @FragmentArg
    boolean isFromCreate;

    private PPTActionListener listener;

    /**
     * listener stays null when the host does not implement PPTActionListener, and both click
     * handlers then do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PPTActionListener) {
            listener = (PPTActionListener) context;
        }
    }

    /**
     * Runs after both views are bound. Example: isFromCreate true labels the button enter_subject,
     * while false or unset labels it continue_edit_subject.
     */
    @AfterViews
    void setupViews(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MyLinearOffestDecoration(15,15,getContext()));
        recyclerView.setAdapter(new PPTResultAdapter(pptInfo.imgs));
        enterButton.setText(isFromCreate ?
                R.string.enter_subject : R.string.continue_edit_subject);
    }

    @Click(R.id.tv_re_upload)
    @NeedsPermission(Manifest.permission.CAMERA)
    public void onReUploadClicked(){
        if(listener != null){
            listener.reupload();
        }
    }

    /**
     * Reached only through the dispatcher on a denied camera request; re-upload is skipped and a
     * toast is shown.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    protected void onCameraPermissionDenied(){
        showToast("相机权限被拒绝,请前往设置中心打开权限");
    }


    @Click(R.id.tv_enter_subject)
    public void onEnterSubjectClicked(){
        if(listener != null){
            listener.enterSubject();
        }
    }


}
