/*
 * Chat row for a luck money card. initView adds a text view to the row's content area, and
 * bindData reads the sender and the card text out of the message's JSON content. A tap on that
 * view posts a click event in place of the base click handling.
 */
package cn.org.dalrifen.solterex.engine.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.net.event.ChatItemLuckMoneyClickedEvent;
import cn.org.dalrifen.solterex.utils.FrescoUtils;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat row for a luck money card (ysz_type 3): the sender from data.nick_name / head_url and the
 * packet's message. A tap posts ChatItemLuckMoneyClickedEvent; the chat screen opens the packet.
 */
public class CardMessageHolder extends ChatItemHolder {
    private DSTextView cardView;

    public CardMessageHolder(Context context, ViewGroup parent, boolean isRight) {
        super(context, parent, isRight, false);
    }

    @Override
    protected void initView() {
        super.initView();
        cardView = new DSTextView(getContext());
        contentLayout.addView(cardView);
        cardView.setOnClickListener(this);
    }

    @Override
    public void bindData(Object o) {
        super.bindData(o);
        try {
            // The content must be a JSON object holding a "data" object. If it doesn't parse or
            // "data" is missing, the catch below leaves name and avatar untouched and shows the
            // fixed "红包" text.
            JSONObject data = new JSONObject(message.getContent()).getJSONObject("data");
            // optString yields an empty string for a missing key, and the checks below turn that
            // into the fixed fallback texts.
            String nickName = data.optString("nick_name");
            nameView.setText(TextUtils.isEmpty(nickName) ? "未填写" : nickName);
            FrescoUtils.showImageWithCompress(avatarView, data.optString("head_url"), 7);
            String text = data.optString("message");
            cardView.setText(TextUtils.isEmpty(text) ? "红包" : text);
        } catch (JSONException e) {
            e.printStackTrace();
            cardView.setText("红包");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == cardView) {
            EventBus.getDefault().post(new ChatItemLuckMoneyClickedEvent(message, getAdapterPosition(), isRight));
            return;
        }
        super.onClick(v);
    }
}
