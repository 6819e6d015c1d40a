/*
 * Screen that shows a presentation address with a hint and a button for scanning a page's QR code.
 * The extras choose the mode. In scan mode updateContent shows the scanned address. Otherwise it
 * shows the subject's presentation address, with a plain hint or, when skippable, a clickable skip
 * link that opens the subject introduction. openCamera starts the scanner once the camera
 * permission is held, and an EventBus event tagged ppt_clear_task closes the screen while it is
 * registered, from initViews until onDestroy.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.Manifest;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.qrcode.sweep.ScanCodeParam;
import cn.org.dalrifen.solterex.qrcode.sweep.SweepCodeActivity;
import cn.org.dalrifen.solterex.net.event.BaseResultEvent;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@EActivity(R.layout.act_upload_ppt)
@RuntimePermissions
public class UploadPPTActivity extends BaseActivity implements TitleBarView.OnLeftViewClickListener {


	@ViewById
	TitleBarView titleBar;
	@ViewById
	DSTextView hintView;
	@ViewById
	DSButton scanButton;
	@ViewById
	DSTextView urlView;

	@Extra
	SubjectInfoBean subjectInfo;
	@Extra
	boolean skippable;
	@Extra
	boolean scanMode;
	@Extra
	String scanUrl;

	@AfterViews
	void initViews() {
		setSwipeBackEnabled(false);
		// The title bar's left button is shown and wired when the screen is not skippable or is in
		// scan mode.
		if (!skippable || scanMode) {
			titleBar.setLeftVisibility(View.VISIBLE);
			titleBar.setOnleftClickListener(this);
		}
		updateContent();
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent becomes the current one before updateContent reads the fields. Unlike
		// initViews, only skippable decides the left button here.
		setIntent(intent);
		if (!skippable) {
			titleBar.setLeftVisibility(View.VISIBLE);
			titleBar.setOnleftClickListener(this);
		}
		updateContent();
	}

	private void updateContent(){
		if(scanMode){
			titleBar.setTitle("打开网址");
			hintView.setText(R.string.scan_ppt_hint);
			scanButton.setText("扫描页面上的二维码");
			urlView.setText(scanUrl);
		}else {
			// Outside scan mode subjectInfo must be non-null, and an empty or null pptUrl falls
			// back to a fixed address.
			urlView.setText(TextUtils.isEmpty(subjectInfo.pptUrl) ? "http://up.example" : subjectInfo.pptUrl);
			if (!skippable) {
				hintView.setText(R.string.upload_ppt_tip_hint);
			} else {
				setSkipLink();
			}
		}
	}

	private void setSkipLink() {
		SpannableStringBuilder ssb = new SpannableStringBuilder(getString(R.string.upload_ppt_tip_with_skip));
		String temp = ssb.toString();
		// The span starts at the first occurrence of the skip string and covers two characters, so
		// a skip word at index 10 makes positions 10 to 12 clickable.
		int start = temp.indexOf(getString(R.string.skip));
		int end = start + 2;
		ssb.setSpan(new ClickableSpan() {
			@Override
			public void onClick(View widget) {
				openSubjectIntroduce();
			}

			@Override
			public void updateDrawState(TextPaint ds) {
				ds.setColor(getResources().getColor(R.color.navigate_color));
				ds.setUnderlineText(true);
			}
		}, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		hintView.setText(ssb);
		// Without LinkMovementMethod the span would be drawn styled but would not receive taps.
		hintView.setMovementMethod(LinkMovementMethod.getInstance());
	}

	void openSubjectIntroduce() {
		SubjectIntroduceActivity_.intent(this).setStudioId(subjectInfo.studioId).setSubjectId(subjectInfo.subjectId)
				.setSubjectImg(subjectInfo.subjectImg).start();
		// finish closes this screen, so pressing back from the introduction does not return here.
		finish();
	}

	/**
	 * Guarded by the camera permission. The dispatcher calls it right away when the permission is
	 * already held, or after it is granted.
	 */
	@Click(2131821177)
	@NeedsPermission(Manifest.permission.CAMERA)
	void openCamera() {
		if(scanMode){
			startActivity(SweepCodeActivity.Companion.createIntent(this, ScanCodeParam.FROM_HOME));
		}else {
			startActivity(SweepCodeActivity.Companion.createIntent(this, ScanCodeParam.FROM_HOME));
		}
	}

	@OnPermissionDenied({Manifest.permission.CAMERA})
	protected void onCameraPermissionDenied() {
		showToast("相机权限被拒绝,请前往设置中心打开权限");
	}

	@Override
	public void onLeftClick() {
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MainThread)
	public void onCloseEvent(BaseResultEvent event) {
		if (event.tag.equals("ppt_clear_task")) {
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen only when it is not skippable. Otherwise the key press is
		// ignored.
		if (!skippable) {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the subscription made in initViews, so close events stop reaching a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}
}
