/*
 * Lets the user choose a chat to forward a custom message to. The message arrives as a serialized
 * SendCustomMsgEvent under DATA. setupViews reads that event, creates the presenter and its
 * adapter, and asks the presenter to fetch contacts. The presenter then calls back through the
 * SendToChatView methods showSendDialog, notifyDataSetChanged and finishActivity. showSendDialog
 * picks a confirmation dialog by the event's ysz_type, and each confirm button hands the event and
 * an optional typed note to the presenter. openSearch passes the event and the presenter's current
 * list on to the search screen.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.SendToChatView;
import cn.org.dalrifen.solterex.engine.presenter.SendToChatPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SendToChatPresenterImpl;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 类描述：发送到聊天界面，含搜索功能
 */
@EActivity(R.layout.act_send_2_chat)
public class SendToChatActivity extends BaseActivity implements SendToChatView {
    /**
     * Intent extra key under which the SendCustomMsgEvent arrives here and is passed on to
     * SearchChatActivity_.
     */
    public static final String DATA = "data";
    /**
     * Intent extra key for the contact list handed to the search screen by openSearch.
     */
    public static final String CONTACT_LIST = "contact_list";
    @ViewById
    DSTextView titleView;
    //自定义消息实体类
    SendCustomMsgEvent customMsgEvent;

    /**
     * Runs only after the annotated view fields are bound, so every view used below is already
     * assigned.
     */
    @AfterViews
    void setupViews() {
        titleView.setText("发送到");
        // The caller must put a SendCustomMsgEvent under DATA; showSendDialog and the dialogs read
        // its ysz_type and data fields directly.
        customMsgEvent =(SendCustomMsgEvent) getIntent().getSerializableExtra(DATA);
        // Pull-to-refresh is switched off; the list is filled by the fetchData call below.
        contactRecycler.setPullRefreshEnable(false);
        setSuccessViewWithParent(successLayout);
        showLoading();
        // Order matters: the presenter and its adapter must exist before the adapter is attached
        // and before fetchData can call back into notifyDataSetChanged or showSendDialog.
        presenter=new SendToChatPresenterImpl(this);
        adapter=presenter.initAdapter();
        contactRecycler.setAdapter(adapter);
        presenter.fetchData();
    }
    @Click
    void openSearch(){
        Intent intent=new Intent();
        intent.setClass(this, SearchChatActivity_.class);
        intent.putExtra(DATA,customMsgEvent);
        // The list is cast to Serializable so it can travel as an extra; if the runtime list type
        // is not Serializable, this cast throws ClassCastException.
        intent.putExtra(CONTACT_LIST, (Serializable) presenter.getDatas());
        toOtherActivity(intent);
    }
    @Click
    void goBack() {
        // Closes the screen without sending anything.
        finish();
    }

    /**
     * 联系人列表
     */
    @ViewById
    PullToRefreshRecyclerView contactRecycler;
    /**
     * 加载成功界面
     */
    @ViewById
    LinearLayout successLayout;
    /**
     * Created in setupViews; onDestroy and every dialog button use it, so they assume setupViews
     * has already run.
     */
    SendToChatPresenter presenter;
    /**
     * Adapter supplied by the presenter, which owns the data behind it; notifyDataSetChanged
     * redraws it.
     */
    RecyclerView.Adapter adapter;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release what it holds once this screen is destroyed.
        presenter.onDestroy();
    }

    @Override
    public void showSendDialog() {
        // Dialog by ysz_type: 5 gets the MaterialDialog collect dialog, 7 the studio dialog, and 8
        // or 9 the subject dialog; any other value shows no dialog and sends nothing.
        switch (customMsgEvent.ysz_type){
            case 5:
                showCollectDialog();
                break;
            case 7:
                showStudioDialog();
                break;
            case 8:
            case 9:
                showSubjectDialog();
                break;
        }
    }
    /**
     * Builds a MaterialDialog from dialog_send_collect that shows the event's title, abstract and
     * cover picture, plus a field for an optional note.
     */
    private void showCollectDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        View content = getLayoutInflater().inflate(R.layout.dialog_send_collect, null);
        DSTextView title = (DSTextView) content.findViewById(R.id.tv_title);
        DSTextView abst = (DSTextView) content.findViewById(R.id.tv_content);
        final EditText leaveMsg = (EditText) content.findViewById(R.id.et_leave);
        SimpleDraweeView sdv_icon = (SimpleDraweeView) content.findViewById(R.id.sdv_icon);
        // Reads data.title and data.abst from the event, so the event must carry a non-null data
        // object.
        title.setText(customMsgEvent.data.title);
        abst.setText(customMsgEvent.data.abst);
        // Unlike the studio and subject dialogs, no default icon URL is skipped; only an empty
        // cover_pic leaves the layout's own icon in view.
        if (!TextUtils.isEmpty(customMsgEvent.data.cover_pic)) {
            sdv_icon.setImageURI(Uri.parse(customMsgEvent.data.cover_pic));
        }
        dialog.setContentView(content);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A note that is blank after trimming counts as no note; for example, "  " trims
                // to "" and only the content message is sent.
                String mes = leaveMsg.getText().toString().trim();
                boolean isMsgNotEmpty=false;
                if (!TextUtils.isEmpty(mes)) {
                    isMsgNotEmpty=true;

                }
                // The content message goes first and is told whether a note follows; the note then
                // goes as a separate text message, keeping that order in the chat.
                presenter.sendContentMessage(customMsgEvent, isMsgNotEmpty);
                if (isMsgNotEmpty) {
                    presenter.sendTextMessage(mes);
                }
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tapping outside closes the dialog the same way the cancel button does, so nothing is
        // sent.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Same send flow as the collect dialog, but built with AlertDialog.Builder, the destructive
     * custom style and the dialog_send_studio layout.
     */
    private void showStudioDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom_Destructive);
        View content = getLayoutInflater().inflate(R.layout.dialog_send_studio, null);
        DSTextView title = (DSTextView) content.findViewById(R.id.tv_title);
        DSTextView abst = (DSTextView) content.findViewById(R.id.tv_content);
        final EditText leaveMsg = (EditText) content.findViewById(R.id.et_leave);
        SimpleDraweeView sdv_icon = (SimpleDraweeView) content.findViewById(R.id.sdv_icon);
        title.setText(customMsgEvent.data.title);
        abst.setText(customMsgEvent.data.abst);
        // The cover picture replaces the layout's icon only when it is non-empty and differs from
        // this fixed studio icon URL.
        if(!TextUtils.isEmpty(customMsgEvent.data.cover_pic)&&!"http://cdn.example/studioIcon.png".equals(customMsgEvent.data.cover_pic)){
            sdv_icon.setImageURI(Uri.parse(customMsgEvent.data.cover_pic));
        }
        // Sets the content view, then the positive button, then the negative button, and show()
        // builds and shows the dialog.
        builder.setView(content).setPositiveButton("发送", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String mes = leaveMsg.getText().toString().trim();
                boolean isMsgNotEmpty=false;
                if (!TextUtils.isEmpty(mes)) {
                    isMsgNotEmpty=true;
                }
                presenter.sendContentMessage(customMsgEvent, isMsgNotEmpty);
                if (isMsgNotEmpty) {
                    presenter.sendTextMessage(mes);
                }
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Subject variant of the studio dialog: the same steps, using the dialog_send_subject layout
     * and its own fixed icon URL to skip.
     */
    private void showSubjectDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogCustom_Destructive);
        View content = getLayoutInflater().inflate(R.layout.dialog_send_subject, null);
        DSTextView title = (DSTextView) content.findViewById(R.id.tv_title);
        DSTextView abst = (DSTextView) content.findViewById(R.id.tv_content);
        final EditText leaveMsg = (EditText) content.findViewById(R.id.et_leave);
        SimpleDraweeView sdv_icon = (SimpleDraweeView) content.findViewById(R.id.sdv_icon);
        title.setText(customMsgEvent.data.title);
        abst.setText(customMsgEvent.data.abst);
        if(!TextUtils.isEmpty(customMsgEvent.data.cover_pic)&&
                !"http://cdn.example/subjectIcon.png".equals(customMsgEvent.data.cover_pic)){
            sdv_icon.setImageURI(Uri.parse(customMsgEvent.data.cover_pic));
        }
        builder.setView(content).setPositiveButton("发送", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String mes = leaveMsg.getText().toString().trim();
                boolean isMsgNotEmpty=false;
                if (!TextUtils.isEmpty(mes)) {
                    isMsgNotEmpty=true;
                }
                // Content first, then the optional note, exactly as in the other two dialogs.
                presenter.sendContentMessage(customMsgEvent, isMsgNotEmpty);
                if (isMsgNotEmpty) {
                    presenter.sendTextMessage(mes);
                }
                dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void notifyDataSetChanged() {
        // Called by the presenter after its contact data changes; the whole list is redrawn rather
        // than single rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        // Lets the presenter close this screen.
        finish();
    }
}
