/*
 * Builds its form in code: a single-line EditText and a confirm button in a vertical LinearLayout
 * with padding. submit trims the name and rejects empty input with a toast. It then either returns
 * the name at once in the create-master flow, or sends it through UserServerManager.setUserInfo
 * together with the area names from the intent extras. After sending the save, submit itself
 * neither sets a result nor finishes the activity.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.engine.AppEngine;
import cn.org.dalrifen.solterex.engine.ServiceLocator;
import cn.org.dalrifen.solterex.engine.manager.UserServerManager;
import cn.org.dalrifen.solterex.utils.DimenUtils;
import cn.org.dalrifen.solterex.utils.ToastUtil;

/**
 * Manual entry of a hospital that the picked district's list lacks (opened from
 * ProfileUserMsgEditListActivity). The typed name is saved as the user's "type" property together
 * with the province, city and district names it was picked under (extras pvcName, ctyName,
 * dstName); the save answers RESULT_OK with "newValue" and closes this screen. When opened to
 * create a master (fromCreateMaster) the name is only given back, not saved.
 */
public class ChangeOtherDepartmentAct extends BaseActivity {

    private EditText nameInput;

    @Override
    protected void initView() {
        // 15 dp is converted for this activity's density and used on all four sides.
        int padding = DimenUtils.dip2px(this, 15);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        nameInput = new EditText(this);
        nameInput.setSingleLine(true);
        nameInput.setHint(AppEngine.HINT_INPUT);
        root.addView(nameInput, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Button confirmButton = new Button(this);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(v -> submit());
        root.addView(confirmButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(root);
    }

    private void submit() {
        // Trimming makes a name of only spaces count as empty: "  " becomes "" and gets the hint
        // toast.
        String name = nameInput.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(this, AppEngine.HINT_INPUT);
            return;
        }
        Intent intent = getIntent();
        // This is checked before any save, so the create-master flow never calls the server. A
        // missing extra counts as false.
        if (intent.getBooleanExtra("fromCreateMaster", false)) {
            setResult(RESULT_OK, new Intent().putExtra("newValue", name));
            finish();
            return;
        }
        // If the extra is absent, null is passed on as the property name.
        String type = intent.getStringExtra("type");
        // The order is province, city, district; any missing extra becomes a null entry.
        String[] area = new String[]{
                intent.getStringExtra("pvcName"),
                intent.getStringExtra("ctyName"),
                intent.getStringExtra("dstName")};
        // No hospital id exists for a name typed by hand, so 0 is sent as hspid.
        ServiceLocator.getManager(UserServerManager.class)
                .setUserInfo(type, name, null, this, 0, area);
    }
}
