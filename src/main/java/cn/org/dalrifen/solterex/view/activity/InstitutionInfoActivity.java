/*
 * Shows an institution's profile from the shared DSApplication.userInfo object and lets the user
 * change the head photo. Once the views are bound, setupViews creates a CommonInfoPresenterImpl
 * with this activity as its UserInfoView, then loads the photo and fills the text items. A change
 * of head photo runs through the presenter: a click on the photo layout starts it, and OK results
 * arriving in onActivityResult drive the zoom step and then the upload. The presenter is released
 * in onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.listener.UserInfoView;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.presenter.InfoPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.CommonInfoPresenterImpl;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_institution_info_base)
public class InstitutionInfoActivity extends BaseActivity implements
        UserInfoView {

    /**
     * Request code matched in onActivityResult; an OK result with it makes the presenter upload
     * the header icon.
     */
    private static final int REQUEST_HEADER_UPLOAD = 20;

    /* =================== 绑定的视图 =================== */
    @ViewById
    ImageButton backButton;
    @ViewById
    ProfileTxtItemView nickNameItem;
    @ViewById
    ProfileTxtItemView emailItem;
    @ViewById
    ProfileTxtItemView phoneItem;
    @ViewById
    RelativeLayout headPhotoLayout;
    @ViewById
    SimpleDraweeView headPhotoView;
    @ViewById
    ProfileTxtItemView goodBriefItem;
    @ViewById
    DSTextView titleView;
    @ViewById
    ProfileTxtItemView organizationItem;

    /* =================== app =================== */
    private InfoPresenter presenter;

    /* =================== db =================== */
    private Dao<UserInfo, Integer> userDao;

    /* =================== data =================== */
    private Uri headUri;

    /**
     * 初始化控件
     * */
    @AfterViews
    public void setupViews() {
        // Created before anything else because itemClick calls the presenter without a null check.
        presenter = new CommonInfoPresenterImpl(this);
        titleView.setText("机构资料");
        loadHeadPhoto();
        showUserInfo();
    }

    private void loadHeadPhoto() {
        // Parses the stored head URL into headUri and hands it to FrescoUtils for display in
        // headPhotoView.
        headUri = Uri.parse(DSApplication.userInfo.getHeadUrl());
        FrescoUtils.showImageWithCompress(headPhotoView,
                headUri, 6);
    }

    @Click({
            R.id.bt_back,
            R.id.item_good_type, R.id.item_good_brief,R.id.rl_head_photo,
    })
    public void itemClick(View v){
        // Dispatches by view id: back leaves the screen, the head photo layout starts the icon
        // change through the presenter, and the brief item lets the presenter open a screen chosen
        // by that same id.
        switch (v.getId()){
            case R.id.bt_back:
                onBackPressed();
                break;
            case R.id.item_good_type:
                break;
            case R.id.rl_head_photo:
                presenter.changeHeaderIcon();
                break;
            case R.id.item_good_brief:
                presenter.openActByItem(v.getId());
                break;

        }
    }

    @Override
    public void showUserInfo() {
        // Reads each value fresh from DSApplication.userInfo, so calling it again after the shared
        // object changes refreshes the items.
        nickNameItem.setText(DSApplication.userInfo.getNickName());
        emailItem.setText(DSApplication.userInfo.getEmail());
        phoneItem.setText(DSApplication.userInfo.getPhone());
        organizationItem.setText(DSApplication.userInfo.organization);
    }

    @Override
    public void saveUserInfo() {
        if (userDao == null) {
            userDao = DBhelper.getHelper().getDao(UserInfo.class);
        }
        try {
            // Writes the shared userInfo back to its database row, looking up the DAO only on the
            // first save; a SQLException is only printed, so the caller gets no sign that the save
            // failed.
            userDao.update(DSApplication.userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showHeadIcon(Uri imgUri) {
        headPhotoView.setImageURI(imgUri);
    }

    @Override
    public void onStatusChanged(int percent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled; any other result code leaves the head photo as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 3:
                    if (presenter != null) {
                        // The URI carried by the result intent goes to the presenter's zoom step;
                        // the null checks cover results that arrive before setupViews has created
                        // the presenter.
                        presenter.startHeaderIconZoom(data.getData());
                    }
                    break;
                case REQUEST_HEADER_UPLOAD:
                    if (presenter != null) {
                        presenter.uploadHeaderIcon(this);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }
}
