/*
 * A themed dialog with two actions on an item, delete and a read toggle, built from an inflated
 * layout in the constructor. Each click closes the dialog first and then reports to the listener
 * set by setOnItemClickListener, if there is one. The read option's label doubles as its state:
 * callers set it with setMessageText or setMessageRes, and onReadClick receives whether that label
 * is the mark-as-read string.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.org.dalrifen.solterex.R;

public class CommunionOperateDialog extends AlertDialog implements View.OnClickListener {

    private DSTextView deleteView;
    private DSTextView readView;
    private Context context;

    /**
     * 监听接口
     */
    public interface OnItemClickListener {

        void onDeleteClick();

        void onReadClick(boolean isToRead);
    }

    /**
     * 监听
     */
    private OnItemClickListener itemClickListener;

    public CommunionOperateDialog(Context context) {
        // Uses the MsgDialogStyle theme by default.
        this(context, R.style.MsgDialogStyle);
    }

    public CommunionOperateDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_communion_operate, null);
        deleteView = (DSTextView) view.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(this);
        readView = (DSTextView) view.findViewById(R.id.tv_read);
        readView.setOnClickListener(this);
        setCanceledOnTouchOutside(true);
        // setView must run before the dialog is shown so that the inflated layout is its content.
        // A touch outside the dialog closes it.
        setView(view);
    }

    @Override
    public void onClick(View v) {

        // 消失
        dismiss();

        // 点击监听
        if (null != itemClickListener) {
            // 点击删除
            if (v.getId() == R.id.tv_delete) {
                itemClickListener.onDeleteClick();
            }
            // 标记已读
            else if (v.getId() == R.id.tv_read) {
                // True only when the current label exactly equals communion_mark_read, so any
                // other text, including a custom string, reports false.
                itemClickListener.onReadClick(readView.getText().toString().equals(getContext().getString(R.string.communion_mark_read)));
            }
        }
    }

    /**
     * 信息栏文字 按钮
     *
     * @param content 文字信息
     */
    public void setMessageText(CharSequence content) {
        readView.setText(content);
    }

    /**
     * 信息栏文字 按钮
     *
     * @param contentId 文字信息id
     */
    public final void setMessageRes(@StringRes int contentId) {
        setMessageText(context.getResources().getText(contentId));
    }

    /**
     * 设置点击监听
     *
     * @param listener 监听接口
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * 设置标记已读选项是否可见
     *
     * @param visibile 设置标记已读选项是否可见
     */
    public void setMarkReadVisibile(boolean visibile){
        if (readView != null) {
            // GONE rather than INVISIBLE, so the hidden option takes no space in the dialog.
            readView.setVisibility(visibile ? View.VISIBLE : View.GONE);
        }
    }
}
