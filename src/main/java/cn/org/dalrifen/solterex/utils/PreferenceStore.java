/*
 * Stores Serializable objects in named SharedPreferences files as Base64 text of their Java
 * serialization, and holds an in-memory conversation flag. saveObject and readObject form a round
 * trip: both use NO_WRAP Base64 on the same file and key. A failure on either side becomes a
 * removed key or a null result rather than an exception. updateNewCats and shouldShowRedDot are
 * fixed uses of that pair. The flag lives only in the static field, so it starts false in every
 * new process.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.engine.bean.Focus;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps Serializable objects in a SharedPreferences file (Java serialization, Base64 text), e.g. the
 * signed-in user under ("login_info", "user_info") and the new-category list under
 * ("login_info", "new_cats"); and the in-process "a conversation screen is open" flag.
 */
public class PreferenceStore {

    /**
     * Volatile, so a value set on one thread is seen by readers on others without locking.
     */
    private static volatile boolean inConversation;

    /**
     * Each call looks the file up again through DSApplication.appContext, which must be set before
     * any read or write.
     */
    private static SharedPreferences prefs(String fileName) {
        return DSApplication.appContext.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /** Saves obj under key; a null or unserializable obj removes the key. */
    public static void saveObject(Object obj, String fileName, String key) {
        SharedPreferences.Editor editor = prefs(fileName).edit();
        // A null obj also fails instanceof, so saving null removes the key.
        if (!(obj instanceof Serializable)) {
            editor.remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            // The stream is closed before toByteArray so that its buffered bytes are flushed into
            // the array; reading the array first could give a truncated object.
            out.close();
            // NO_WRAP must match the flag used when decoding in readObject.
            editor.putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            e.printStackTrace();
            editor.remove(key).apply();
        }
    }

    /** The object saved under key, or null when there is none or it cannot be read back. */
    public static Object readObject(String fileName, String key) {
        String text = prefs(fileName).getString(key, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Replaces the stored category list (catid and flag of each are sent with the app info). */
    public static void updateNewCats(List<Focus> focuses, String fileName, String key) {
        // Copying into an ArrayList gives a list type that is Serializable whatever list was
        // passed in; each Focus must still be Serializable, or the key is removed.
        saveObject(focuses == null ? null : new ArrayList<>(focuses), fileName, key);
    }

    /**
     * Whether the legacy profile page's home-page row shows its red dot: the Boolean saved under
     * ("login_info", "red_dot"); no dot while none is saved (nothing in the tree saves it now).
     */
    public static boolean shouldShowRedDot() {
        // Boolean.TRUE.equals is false for null and for any non-Boolean value stored under the
        // key.
        return Boolean.TRUE.equals(readObject("login_info", "red_dot"));
    }

    public static void setInConversation(boolean value) {
        inConversation = value;
    }

    public static boolean isInConversation() {
        return inConversation;
    }
}
