/*
 * Lets the user search groups and friends and share a message into the chosen chat. The shared
 * SendCustomMsgEvent arrives as a serializable intent extra. The search results live in the
 * presenter's list, which the presenter's adapter shows. The presenter calls back through the
 * ChatSearchView methods to refresh the list, open the send dialog or close screens. Typing feeds
 * onSearchTextChanged, which clears the list on empty input and asks the presenter for data only
 * when the trimmed keyword differs from the previous one. Touches outside the focused text field
 * and Enter key presses hide the soft keyboard.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.content.Context;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.listener.ChatSearchView;
import cn.org.dalrifen.solterex.engine.presenter.SearchChatPresenter;
import cn.org.dalrifen.solterex.engine.presenter.impl.SearchChatPresenterImpl;
import cn.org.dalrifen.solterex.net.event.BaseCloseEvent;
import cn.org.dalrifen.solterex.net.event.SendCustomMsgEvent;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.MaterialDialog;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * @描述 搜索群、好友并发送分享内容
 */


@EActivity(R.layout.act_search_chat_base)
public class SearchChatActivity extends BaseActivity implements View.OnKeyListener,ChatSearchView{
    @ViewById
    PullToRefreshRecyclerView chatList;
    @ViewById
    EditText searchInput;

    SearchChatPresenter presenter;
    RecyclerView.Adapter adapter;
    SendCustomMsgEvent sharedMessage;
    /**
     * Holds the trimmed keyword of the previous text change, so edits that leave the trimmed text
     * unchanged, such as adding a trailing space, trigger no new fetch.
     */
    private String lastKeyword = "";        // 上一次的搜索关键字
    /**
     * Intent extra key for the SendCustomMsgEvent to share; initViews reads it back as a
     * Serializable.
     */
    public final static String DATA = "data";
    /**
     * Tag of the BaseCloseEvent posted by finishFrontActivity; subscribers compare this tag to
     * decide whether to close.
     */
    public final static String CLOSE_TAG = "close_the_SendToChatActivity";

    @AfterViews
    void initViews() {
        searchInput.setHint("搜索群、好友");
        // showSendDialog later reads sharedMessage.data without a null check, so the extra must be
        // present by the time the dialog opens.
        sharedMessage = (SendCustomMsgEvent) getIntent().getSerializableExtra(DATA);
        chatList.setPullRefreshEnable(false);
        setSuccessViewWithParent(chatList);
        // The presenter is created before its adapter is requested, and both exist before any text
        // change can reach presenter.getDatas() or adapter.
        presenter = new SearchChatPresenterImpl(this);
        adapter = presenter.initAdapter();
        chatList.setAdapter(adapter);

    }

    /**
     * Builds a confirmation dialog that previews the shared item's title, abstract and optional
     * cover image, with a field for a note to send along.
     */
    @Override
    public void showSendDialog() {
        final MaterialDialog dialog = new MaterialDialog(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_send_collect, null);
        final DSTextView tvTitle = (DSTextView) view
                .findViewById(R.id.tv_title);
        final DSTextView tvContent = (DSTextView) view
                .findViewById(R.id.tv_content);
        final EditText etLeave = (EditText) view.findViewById(R.id.et_leave);
        final SimpleDraweeView sdvIcon = (SimpleDraweeView) view.findViewById(R.id.sdv_icon);

        tvTitle.setText(sharedMessage.data.title);
        tvContent.setText(sharedMessage.data.abst);
        // The cover is loaded only when a URL string is present; otherwise the drawee keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(sharedMessage.data.cover_pic)) {
            sdvIcon.setImageURI(Uri.parse(sharedMessage.data.cover_pic));
        }
        dialog.setContentView(view);
        dialog.setPositiveButton("确定",  new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note is trimmed, so a note of only spaces counts as absent.
                String leaveText = etLeave.getText().toString().trim();
                boolean isHasLeave;
                if (!TextUtils.isEmpty(leaveText)) {
                    isHasLeave = true;
                } else {
                    isHasLeave = false;
                }
                // The shared content is sent first, with a flag telling the presenter whether a
                // note follows; the note then goes as a separate text message.
                presenter.sendContentMessage(sharedMessage,isHasLeave);
                if(isHasLeave){
                    presenter.sendTextMessage(leaveText);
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
        // Touching outside or pressing Cancel only dismisses the dialog and sends nothing.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    @AfterTextChange(R.id.et_input)
    void onSearchTextChanged() {
        // Example: typing "ab" fetches for "ab". Typing "ab " trims to "ab", which equals
        // lastKeyword, so nothing is fetched. Deleting all text clears the presenter's list and
        // redraws it.
        String keyword = searchInput.getText().toString().trim();
        if (keyword.length() == 0) {
            presenter.getDatas().clear();
            adapter.notifyDataSetChanged();
        } else if (!keyword.equals(lastKeyword)) {
            presenter.fetchData(keyword);
        }
        // Updated on every change, including the empty case, so typing the same keyword again
        // after clearing fetches again.
        lastKeyword = keyword;
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * Does not finish this screen; it asks whichever screen listens for CLOSE_TAG to close.
     */
    @Override
    public void finishFrontActivity() {
        BaseCloseEvent event = new BaseCloseEvent();
        event.tag = CLOSE_TAG;
        EventBus.getDefault().post(event);
    }

    @Click
    void onBackClick() {
        finish();
    }

    @Click
    void onCancelClick() {
        finish();
    }

    /**
     * On ACTION_DOWN, hides the keyboard when the touch lands outside the focused EditText, then
     * dispatches normally. Other actions go to the window first and fall back to onTouchEvent when
     * the window does not consume them.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {//根据输入法隐藏
        boolean ret = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (isShouldHideInput(view, event)) {
                hideKeyboard(view);
            }
            ret = super.dispatchTouchEvent(event);
        } else {
            if (getWindow().superDispatchTouchEvent(event)) {
                ret = true;
            } else {
                ret = onTouchEvent(event);
            }
        }
        return ret;
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds; edges count as outside because the comparisons are strict. Example: for a field at
     * left 40, top 200, 600 wide and 80 high, a touch at (700, 230) is past right 640, so true; a
     * touch at (100, 230) gives false.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideKeyboard(View token) {
        InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide request uses the window token of the view passed in.
        if (im.isActive()) {
            im.hideSoftInputFromWindow(token.getApplicationWindowToken(), 0);
        }
    }

    /**
     * Consumes the Enter key-down to hide the keyboard; key-up events and other keys pass through
     * with false.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            hideKeyboard(v);
            return true;
        }
        return false;
    }
}
