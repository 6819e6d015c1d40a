/*
 * The avatar flow runs in order: changeHeaderIcon picks an image, startHeaderIconZoom crops it
 * into a fixed cache file, and uploadHeaderIcon(Context) uploads that file. Its listener then
 * passes the returned address to saveHeadUrl. Both saveHeadUrl and saveEnounce change the server
 * first. Only after success do they copy the value into the global DSApplication.userInfo and
 * write that object to the local table through updateDataBase. The picking, cropping and dialog
 * methods cast the view to Activity, so they need an Activity-backed view.
 */
package cn.org.dalrifen.solterex.engine.presenter.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.presenter.InfoPresenter;
import cn.org.dalrifen.solterex.engine.listener.UserInfoView;
import cn.org.dalrifen.solterex.engine.view.ICommonInfoView;
import cn.org.dalrifen.solterex.view.activity.ProfileGoodsAddressEditActivity_;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.network.body.UserPropertyBody;
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackWrapper;
import cn.org.dalrifen.solterex.utils.qiniu.QiNiuUploadManager;

import com.j256.ormlite.dao.Dao;

import java.io.File;
import java.sql.SQLException;

/**
 * Uploads a new avatar to the storage service, then saves its address on the server and in the
 * local user table. For a UserInfoView it also picks and crops the avatar and edits profile items.
 */
public class CommonInfoPresenterImpl implements InfoPresenter {

    public static final String SUBMIT_AUTHENTICATING = "SUBMIT_AUTHENTICATING";

    public static final int REQUEST_COMPLETE = 15;

    /**
     * Cleared by onDestroy. The upload listener checks it before use, and the server calls are
     * tied to the view's lifecycle through bindUntilDestroy.
     */
    private ICommonInfoView view;
    /**
     * Loaded in the constructor; updateDataBase fetches it again if it is null.
     */
    private Dao<UserInfo, Long> userDao;

    public CommonInfoPresenterImpl(ICommonInfoView view) {
        this.view = view;
        userDao = DBhelper.getHelper().get(UserInfo.class);
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    /*
     * 先将头像上传到七牛，成功后再把地址保存到用户信息中
     */
    @Override
    public void uploadHeaderIcon(String path) {
        // The dialog opens first, and each upload outcome below closes it unless the view is
        // already gone.
        view.showProgressDlg();
        if (!QiNiuUploadManager.Companion.getInstance().uploadImage(path,
                new QiNiuUploadManager.OnUploadListener() {
                    @Override
                    public void onFailed(String errorMsg) {
                        if (view != null) {
                            view.closeProgressDlg();
                            view.showToast(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(String headUrl) {
                        // When the view is gone, the uploaded address is not saved anywhere.
                        if (view != null) {
                            view.closeProgressDlg();
                            saveHeadUrl(headUrl);
                        }
                    }
                })) {
            // A false return from uploadImage counts as failure at once; true leaves the outcome
            // to the listener.
            view.closeProgressDlg();
            view.showToast("上传失败,请重试..");
        }
    }

    private void saveHeadUrl(final String headUrl) {
        // Schedulers come from ioMainThread, and bindUntilDestroy ties the call to the view's
        // lifetime.
        ApiManager.getInstance().getService()
                .saveUserInfo(new UserPropertyBody("headUrl", headUrl))
                .compose(RxSchedulersHelper.ioMainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new SimpleCallBackWrapper<BaseResult>(view) {
                    @Override
                    public void onErrorWrapper(String errorMessage, int errorCode) {
                        // userInfo still holds the old address on failure, so the image is set
                        // back to it.
                        view.setImageUrl(DSApplication.userInfo.getHeadUrl());
                        view.showToast("上传失败，请重试");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult data) {
                        view.setImageUrl(headUrl);
                        // The global object is changed before updateDataBase, which writes that
                        // whole object to the table.
                        DSApplication.userInfo.setHeadUrl(headUrl);
                        updateDataBase();
                    }
                });
    }

    /**
     * Dao.update changes an existing row by id and does not insert one. A SQLException is only
     * printed, and the in-memory value stays changed.
     */
    public void updateDataBase() {
        if (userDao == null) {
            userDao = DBhelper.getHelper().get(UserInfo.class);
        }
        try {
            userDao.update(DSApplication.userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Picks a picture from the gallery; the screen gets it under REQUEST_PICK_HEADER_ICON. */
    @Override
    public void changeHeaderIcon() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        ((Activity) view).startActivityForResult(intent, REQUEST_PICK_HEADER_ICON);
    }

    /** Crops the picked picture to a square into the cache; the screen hears REQUEST_ZOOM_HEADER_ICON. */
    @Override
    public void startHeaderIconZoom(Uri uri) {
        Activity activity = (Activity) view;
        // The crop target is the fixed cache file from getCropFile, exposed through FileProvider
        // so the crop app can write it under the granted permissions.
        Uri output = FileProvider.getUriForFile(activity, AppEngine.FILE_PROVIDER_AUTHORITIES, getCropFile(activity));
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Square 300 by 300 output; with return-data false, the result is expected in the output
        // file rather than in the returned Intent.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_ZOOM_HEADER_ICON);
    }

    /**
     * Uploads the same cache file, so it must follow a finished crop; otherwise the file is
     * missing or left over from an earlier crop.
     */
    @Override
    public void uploadHeaderIcon(Context context) {
        uploadHeaderIcon(getCropFile(context).getAbsolutePath());
    }

    /**
     * One fixed name in the cache directory, so each crop overwrites the last.
     */
    private static File getCropFile(Context context) {
        return new File(context.getCacheDir(), "header_icon_crop.jpg");
    }

    /**
     * The signature (enounce) is edited in a dialog and saved like the avatar; the goods address
     * opens the shipping address page. The other rows have no editing here.
     */
    @Override
    public void openActByItem(int viewId) {
        // The cast throws ClassCastException if the view is not an Activity.
        final Activity activity = (Activity) view;
        if (viewId == R.id.item_goods_address) {
            activity.startActivity(new Intent(activity, ProfileGoodsAddressEditActivity_.class));
        } else if (viewId == R.id.item_encounce) {
            final EditText edit = new EditText(activity);
            edit.setText(DSApplication.userInfo.getEnounce());
            // The field starts with the current enounce value. OK saves the trimmed text, which
            // may be empty, and cancel does nothing.
            new AlertDialog.Builder(activity)
                    .setView(edit)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> saveEnounce(edit.getText().toString().trim()))
                    .show();
        }
    }

    /**
     * Same order as saveHeadUrl: server first, then memory and table; a failure only shows a
     * toast.
     */
    private void saveEnounce(final String enounce) {
        ApiManager.getInstance().getService()
                .saveUserInfo(new UserPropertyBody("enounce", enounce))
                .compose(RxSchedulersHelper.ioMainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new SimpleCallBackWrapper<BaseResult>(view) {
                    @Override
                    public void onErrorWrapper(String errorMessage, int errorCode) {
                        view.showToast("修改失败，请重试");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult data) {
                        DSApplication.userInfo.setEnounce(enounce);
                        updateDataBase();
                        // Only a UserInfoView is asked to redraw the profile.
                        if (view instanceof UserInfoView) {
                            ((UserInfoView) view).showUserInfo();
                        }
                    }
                });
    }
}
