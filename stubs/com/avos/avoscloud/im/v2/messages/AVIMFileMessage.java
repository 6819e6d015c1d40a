/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2.messages;

import android.net.Uri;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Map;

/** A message carrying a local file, which is "uploaded" when the message is sent. */
public abstract class AVIMFileMessage extends AVIMTypedMessage {
    private final File localFile;
    private String fileUrl;
    private String text;
    private Map<String, Object> attrs;

    protected AVIMFileMessage(int defaultType, String localPath) throws IOException {
        super(defaultType);
        localFile = new File(localPath);
        if (!localFile.isFile()) {
            throw new FileNotFoundException(localPath);
        }
    }

    protected File getLocalFile() {
        return localFile;
    }

    /** The URL of the uploaded file (null until the message is sent). */
    public String getFileUrl() {
        return fileUrl;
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
    protected void upload() {
        fileUrl = Uri.fromFile(localFile).toString();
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
