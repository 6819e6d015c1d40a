/*
 * Shows the PPT upload error screen and forwards its two buttons to the host context when that
 * context implements PPTActionListener. Re-upload goes through a camera permission check; entering
 * the subject does not.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.Manifest;
import android.content.Context;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.PPTActionListener;
import cn.org.dalrifen.solterex.view.BaseFragment;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@EFragment(R.layout.layout_ppt_result_error)
@RuntimePermissions
public class PPTResultErrorFragment extends BaseFragment {

    private PPTActionListener listener;

    /**
     * listener stays null if the host does not implement PPTActionListener, and both click
     * handlers then do nothing.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PPTActionListener) {
            listener = (PPTActionListener) context;
        }
    }

    @Click(R.id.tv_re_upload)
    @NeedsPermission(Manifest.permission.CAMERA)
    public void onReUploadClicked(){
        if(listener != null){
            listener.reupload();
        }
    }

    /**
     * Called by the permission dispatcher when the camera request is denied; re-upload is not
     * performed and a toast is shown instead.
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
