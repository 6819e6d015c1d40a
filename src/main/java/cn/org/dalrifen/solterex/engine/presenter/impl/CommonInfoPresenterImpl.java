package cn.org.dalrifen.solterex.engine.presenter.impl;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.presenter.ICommonInfoPresenter;
import cn.org.dalrifen.solterex.engine.view.ICommonInfoView;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.network.body.UserPropertyBody;
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper;
import cn.org.dalrifen.solterex.network.rxjava.SimpleCallBackWrapper;
import cn.org.dalrifen.solterex.utils.qiniu.QiNiuUploadManager;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

/**
 * Uploads a new avatar to the storage service, then saves its address on the server and in the
 * local user table.
 */
public class CommonInfoPresenterImpl implements ICommonInfoPresenter {

    public static final String SUBMIT_AUTHENTICATING = "SUBMIT_AUTHENTICATING";

    /**
     * Public constant not referenced in this class.
     */
    public static final int REQUEST_COMPLETE = 15;

    private ICommonInfoView view;
    private Dao<UserInfo, Long> userDao;

    public CommonInfoPresenterImpl(ICommonInfoView view) {
        this.view = view;
        // The DAO is fetched up front; updateDataBase fetches it again if it is still null.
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
                        // Saving is skipped if the view was destroyed during upload, so the new
                        // address is then neither stored nor shown.
                        if (view != null) {
                            view.closeProgressDlg();
                            saveHeadUrl(headUrl);
                        }
                    }
                })) {
            // Upload did not start, so the dialog is closed immediately.
            view.closeProgressDlg();
            view.showToast("上传失败,请重试..");
        }
    }

    private void saveHeadUrl(final String headUrl) {
        ApiManager.getInstance().getService()
                .saveUserInfo(new UserPropertyBody("headUrl", headUrl))
                .compose(RxSchedulersHelper.ioMainThread())
                .compose(view.bindUntilDestroy())
                .subscribe(new SimpleCallBackWrapper<BaseResult>(view) {
                    @Override
                    public void onErrorWrapper(String errorMessage, int errorCode) {
                        // On failure the view falls back to the address held in memory.
                        view.setImageUrl(DSApplication.userInfo.getHeadUrl());
                        view.showToast("上传失败，请重试");
                    }

                    @Override
                    public void onSuccess(@NonNull BaseResult data) {
                        view.setImageUrl(headUrl);
                        // The memory copy is updated first because updateDataBase writes
                        // DSApplication.userInfo.
                        DSApplication.userInfo.setHeadUrl(headUrl);
                        updateDataBase();
                    }
                });
    }

    /**
     * SQL errors are printed only; memory and server may then be ahead of the local table.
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

}
