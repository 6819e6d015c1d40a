/*
 * MD5 helpers returning lowercase hex digests, one over a file's bytes and one over a string's
 * UTF-8 bytes.
 */
package cn.org.dalrifen.solterex.utils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    @Nullable
    public static String getFileMd5(File file) {
        // The file is read in 8192-byte chunks so it is never loaded whole; try-with-resources
        // closes the stream on every path.
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buffer = new byte[8192];
            int length;
            MessageDigest md5 = MessageDigest.getInstance("MD5");

            while ((length = fis.read(buffer)) != -1) {
                md5.update(buffer, 0, length);
            }
            byte[] digest = md5.digest();
            StringBuilder result = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits and dropping the first leaves a zero-padded
                // pair: byte 0x0a gives 266, "10a", then "0a".
                result.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return result.toString();
        } catch (Exception e) {
            LogUtils.d(e);
        }
        return null;
    }

    public static String getStringMd5(String str) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Empty input returns an empty string, not the digest of zero bytes.
        if (AppTextUtils.isEmpty(str)) {
            return "";
        }
        MessageDigest msgDigest = MessageDigest.getInstance("MD5");
        byte[] digest = msgDigest.digest(str.getBytes("UTF-8"));
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            int v = b & 0xFF;
            if (v < 16) {
                sb.append("0");
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

}
