/*
 * Shows the signed-in user's profile, read from the shared DSApplication.userInfo. Once the views
 * are bound, initViews creates a CommonInfoPresenterImpl around this activity, loads the head
 * photo and fills every profile row. Taps on the head photo and on some rows go to the presenter,
 * which reports back through the UserInfoView callbacks. Results of activities started from here
 * arrive in onActivityResult: a returned URI goes on to zooming, an edited value is stored in
 * userInfo and saved through an ORMLite DAO, and request 20 triggers the upload. saveUserInfo and
 * onActivityResult fetch the DAO on first use and then share it.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.listener.UserInfoView;
import cn.org.dalrifen.solterex.engine.data.dao.DBhelper;
import cn.org.dalrifen.solterex.engine.presenter.InfoPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.CommonInfoPresenterImpl;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.ProfileTxtItemView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.act_experts_info_base)
public class ExpertsInfoActivity extends BaseActivity implements UserInfoView {

    @ViewById
    ProfileTxtItemView itemName;
    @ViewById
    ProfileTxtItemView itemSex;
    @ViewById
    ProfileTxtItemView itemEducation;
    @ViewById
    ProfileTxtItemView itemBirth;
    @ViewById
    ProfileTxtItemView itemHospital;
    @ViewById
    ProfileTxtItemView itemDepartment;
    @ViewById
    ProfileTxtItemView itemTitle;
    @ViewById
    ProfileTxtItemView itemPhone;
    @ViewById
    ProfileTxtItemView itemEmail;

    /**
     * Request code that onActivityResult matches to upload the head icon; the other two handled
     * codes, 3 and 13, appear there as literals.
     */
    private static final int REQUEST_UPLOAD_HEADER_ICON = 20;
    /**
     * Stays null until saveUserInfo or the request-13 branch first needs it, then is reused.
     */
    private Dao<UserInfo, Integer> userDao;
    private InfoPresenter presenter;
    /**
     * Parsed again from userInfo's head URL each time loadHeadIcon runs.
     */
    private Uri headIconUri;

    @ViewById
    ImageButton btnBack;
    @ViewById
    DSTextView tvTitle;
    @ViewById
    SimpleDraweeView ivHeadPhoto;
    @ViewById
    ProfileTxtItemView itemEncounce;
    @ViewById
    ProfileTxtItemView itemGoodAt;
    @ViewById
    ProfileTxtItemView itemGoodBrief;
    @ViewById
    ProfileTxtItemView itemIdentity;

    /**
     * The presenter is created before the rows are filled, so the click handler and
     * onActivityResult have it to call once the screen is live.
     */
    @AfterViews
    public void initViews() {
        tvTitle.setText("\u4e2a\u4eba\u8d44\u6599");
        presenter = new CommonInfoPresenterImpl(this);
        loadHeadIcon();
        showUserInfo();
    }

    private void loadHeadIcon() {
        // Uri.parse throws NullPointerException on a null string, so userInfo must hold a head URL
        // before this screen opens.
        headIconUri = Uri.parse(DSApplication.userInfo.getHeadUrl());
        FrescoUtils.showImageWithCompress(ivHeadPhoto, headIconUri, 6);
    }

    /**
     * Reads each field straight from the shared userInfo object, so it shows whatever that object
     * holds when called; the presenter can call it again through UserInfoView.
     */
    @Override
    public void showUserInfo() {
        itemIdentity.setText(DSUtils.getIdentityByType(DSApplication.userInfo.getType()));
        itemEncounce.setText(DSApplication.userInfo.getEnounce());
        itemName.setText(DSApplication.userInfo.getName());
        itemEmail.setText(DSApplication.userInfo.getEmail());
        itemPhone.setText(DSApplication.userInfo.getPhone());
        // Sex 0 gets the first label; every other value, including unexpected ones, gets the
        // second.
        if (DSApplication.userInfo.getSex() == 0) {
            itemSex.setText("\u7537");
        } else {
            itemSex.setText("\u5973");
        }
        itemEducation.setText(DSApplication.userInfo.getEducation());
        itemBirth.setText(DSApplication.userInfo.getBirth());
        itemHospital.setText(DSApplication.userInfo.getHospital());
        itemDepartment.setText(DSApplication.userInfo.getDepartment());
        itemTitle.setText(DSApplication.userInfo.getTitle());
    }

    /**
     * item_goods_address has no field here; its view is looked up by id only so a click listener
     * can be attached to it.
     */
    @Click({R.id.bt_back, R.id.item_goods_address, R.id.item_encounce, R.id.item_good_brief,
            R.id.item_good_at, R.id.rl_head_photo})
    public void onViewsClicked(View view) {
        // A tap that DimenUtils reports as a fast repeat is dropped entirely, so no action runs
        // twice.
        if (!DimenUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_head_photo:
                    presenter.changeHeaderIcon();
                    break;
                // These four rows share one branch; the presenter chooses what to open from the
                // view id it receives.
                case R.id.item_encounce:
                case R.id.item_good_at:
                case R.id.item_good_brief:
                case R.id.item_goods_address:
                    presenter.openActByItem(view.getId());
                    break;
                case R.id.bt_back:
                    onBackPressed();
                    break;
            }
        }
    }

    /**
     * Writes the whole shared userInfo row back; an SQLException is only printed, so the caller is
     * not told that the save failed.
     */
    @Override
    public void saveUserInfo() {
        if (userDao == null) {
            userDao = DBhelper.getHelper().getDao(UserInfo.class);
        }
        try {
            userDao.update(DSApplication.userInfo);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showHeadIcon(Uri uri) {
        ivHeadPhoto.setImageURI(uri);
    }

    @Override
    public void onStatusChanged(int status) {
    }

    Uri pendingUri = null;

    /**
     * Only RESULT_OK results are handled; cancelled results and request codes not listed fall
     * through without effect.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 3:
                    if (presenter != null) {
                        presenter.startHeaderIconZoom(data.getData());
                    }
                    // The returned URI is kept in pendingUri as well as being handed to the
                    // presenter.
                    pendingUri = data.getData();
                    break;
                case 13:
                    // Request 13 expects the edited text in the "newValue" extra and updates the
                    // row, then userInfo, then the database, so the screen shows the new value
                    // even if the save fails.
                    String newValue = data.getStringExtra("newValue");
                    itemEncounce.setText(newValue);
                    DSApplication.userInfo.setEnounce(newValue);
                    if (userDao == null) {
                        userDao = DBhelper.getHelper().getDao(UserInfo.class);
                    }
                    try {
                        userDao.update(DSApplication.userInfo);
                    } catch (SQLException e) {

                    }
                    break;
                case REQUEST_UPLOAD_HEADER_ICON:
                    if (presenter != null) {
                        // The presenter receives this activity as the context for the upload.
                        presenter.uploadHeaderIcon(this);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the activity's own teardown; it was created in
        // initViews.
        presenter.onDestroy();
    }
}
