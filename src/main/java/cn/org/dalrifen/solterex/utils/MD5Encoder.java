/*
 * Produces lowercase 32-character hexadecimal MD5 digests, either of a string's UTF-8 bytes or of
 * a file's contents read in 8 KB chunks.
 */
package cn.org.dalrifen.solterex.utils;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 加密工具类
 *
 */
public class MD5Encoder {

    /**
     * 加密
     *
     */
    public static String encode(String password) throws NoSuchAlgorithmException, UnsupportedEncodingException {
        //非空判断
        if (StringUtil.isEmpty(password)) return "";
        //校验通过，开始加密
        final MessageDigest instance = MessageDigest.getInstance("MD5");
        final byte[] digest = instance.digest(password.getBytes("UTF-8"));
        StringBuilder stringBuilder = new StringBuilder(digest.length * 2); //指定16进制的长度

        for (byte item : digest) {
            //利用位运算进行转换
            int number = item & 0xFF;
            if (number < 16) {
                stringBuilder.append("0");
            }
            stringBuilder.append(Integer.toHexString(number));
        }

        return stringBuilder.toString();
    }

    /**
     * Returns null instead of throwing when the file cannot be opened or read.
     */
    @Nullable
    public static String encode(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int length;
            while ((length = fis.read(buffer)) != -1) {
                md.update(buffer, 0, length);
            }
            byte[] digest = md.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte b : digest) {
                // Adding 0x100 forces three hex digits before the first is dropped: byte 0x0A
                // gives "10a", then "0a", matching the padding in the string overload.
                stringBuilder.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            LogUtils.e(e);
            return null;
        }
    }
}
