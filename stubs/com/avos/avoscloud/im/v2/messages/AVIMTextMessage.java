/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import java.util.Map;

public class AVIMTextMessage extends AVIMTypedMessage {
    private String text;
    private Map<String, Object> attrs;

    public AVIMTextMessage() {
        super(-1);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    protected String typedText() {
        return text;
    }

    @Override
    protected Map<String, Object> typedAttrs() {
        return attrs;
    }
}
