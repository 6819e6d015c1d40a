/*
 * Hashes text into a 32-character lower-case hex MD5 token. A null input is treated as empty text,
 * and generate is the same call under another name.
 */
package cn.org.dalrifen.solterex.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The request token: the lower-case hex MD5 of the given text (for example guid + time).
 */
public class TokenUtil {
    public static String getToken(String text) {
        // Null hashes like "", so the two give the same token.
        if (text == null) text = "";
        try {
            // UTF-8 is fixed, so a token does not depend on the device's default charset.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two lower-case hex digits, high nibble first. For example,
                // byte -85 (0xAB) gives "ab", so the 16 digest bytes give 32 characters.
                sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // every Java platform has MD5
            throw new IllegalStateException(e);
        }
    }

    public static String generate(String text) {
        return getToken(text);
    }
}
