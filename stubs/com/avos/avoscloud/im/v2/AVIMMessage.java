/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2;

/** A message with free-form content. */
public class AVIMMessage {
    public enum AVIMMessageStatus {
        AVIMMessageStatusNone,
        AVIMMessageStatusSending,
        AVIMMessageStatusSent,
        AVIMMessageStatusFailed
    }

    private String content;
    private String from;
    private String conversationId;
    private String messageId;
    private long timestamp;
    private AVIMMessageStatus messageStatus = AVIMMessageStatus.AVIMMessageStatusNone;

    public AVIMMessage() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getConversationId() {
        return conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public AVIMMessageStatus getMessageStatus() {
        return messageStatus;
    }

    /** Filled in by the conversation when the message is sent. */
    void onSending(String from, String conversationId) {
        this.from = from;
        this.conversationId = conversationId;
        this.messageStatus = AVIMMessageStatus.AVIMMessageStatusSending;
    }

    void onSent(String messageId, long timestamp) {
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.messageStatus = AVIMMessageStatus.AVIMMessageStatusSent;
    }

    void onFailed() {
        this.messageStatus = AVIMMessageStatus.AVIMMessageStatusFailed;
    }

    /** A file message uploads its file before it is sent; here the local file is its URL. */
    protected void upload() throws AVIMException {
    }
}
