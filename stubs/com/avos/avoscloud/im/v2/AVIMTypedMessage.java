/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2;

import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

/** A message of a registered type (text, image, audio ...); its content is built from its fields. */
public abstract class AVIMTypedMessage extends AVIMMessage {
    private final int defaultType;

    protected AVIMTypedMessage(int defaultType) {
        this.defaultType = defaultType;
    }

    /** The type from the class's @AVIMMessageType, else the type of the built-in kind. */
    public int getMessageType() {
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            AVIMMessageType annotation = c.getAnnotation(AVIMMessageType.class);
            if (annotation != null) {
                return annotation.type();
            }
        }
        return defaultType;
    }

    protected abstract String typedText();

    protected abstract Map<String, Object> typedAttrs();

    @Override
    public String getContent() {
        try {
            JSONObject json = new JSONObject();
            json.put("_lctype", getMessageType());
            if (typedText() != null) {
                json.put("_lctext", typedText());
            }
            if (typedAttrs() != null) {
                json.put("_lcattrs", new JSONObject(typedAttrs()));
            }
            return json.toString();
        } catch (JSONException e) {
            return super.getContent();
        }
    }
}
