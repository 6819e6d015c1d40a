/*
 * Renders a notice chat row: initView adds one centred text view to the content layout
 * ChatItemHolder sets up, and bindData runs the base bind first so message is set, then parses its
 * JSON content and fills that view.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Centred notice row (ysz_type 1, 2 and 4). A luck money claim (4) reads "who got whose luck
 * money", with "你" for the current user; other notices show data.content, or data.message.
 */
public class NoticeMessageHolder extends ChatItemHolder {
    private DSTextView noticeView;

    public NoticeMessageHolder(Context context, ViewGroup parent) {
        super(context, parent, false, true);
    }

    @Override
    protected void initView() {
        super.initView();
        noticeView = new DSTextView(getContext());
        noticeView.setGravity(Gravity.CENTER);
        contentLayout.addView(noticeView);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        try {
            // The content must be a JSON object holding a data object; if data is missing,
            // getJSONObject throws and the catch below runs.
            JSONObject content = new JSONObject(message.getContent());
            JSONObject data = content.getJSONObject("data");
            // optInt yields 0 when ysz_type is absent, so such a notice takes the plain text
            // branch.
            if (content.optInt("ysz_type") == 4) {
                long me = DSApplication.userInfo.uid;
                // Each side is compared with the signed-in uid; e.g. getter 5 and host 9, signed
                // in as 9, gives "<getter nick>领取了你的红包".
                String getter = data.optLong("getter_uid") == me ? "你" : data.optString("getter_nick_name");
                String host = data.optLong("host_uid") == me ? "你" : data.optString("host_nick");
                noticeView.setText(getter + "领取了" + host + "的红包");
            } else {
                // content is used whenever the key exists, even if it is empty; message is used
                // only when content is absent, and with neither the text is empty.
                noticeView.setText(data.has("content") ? data.optString("content") : data.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Clearing the text keeps a recycled row from showing the previous notice when parsing
            // fails.
            noticeView.setText("");
        }
    }
}
