package backend;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the AES of its wire format (AES/ECB/PKCS5 over UTF-8,
 * Base64 text), keyed by the settings the app reads (utils/aes/AES, crypto/CryptoUtils).
 */
final class Crypto {
    static final String NEW = "solterex.aes.newKey";
    static final String STATISTIC = "solterex.aes.statisticKey";
    static final String LEGACY = "solterex.aes.key";

    private Crypto() {
    }

    private static Cipher cipher(int mode, String setting) throws GeneralSecurityException {
        String key = System.getProperty(setting, "");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return cipher;
    }

    static String encrypt(String plain, String setting) {
        try {
            return Base64.getEncoder().encodeToString(
                    cipher(Cipher.ENCRYPT_MODE, setting).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("no usable key in " + setting, e);
        }
    }

    /** The plain text, or null when the text is not Base64 or not encrypted with this key. */
    static String decrypt(String base64, String setting) {
        try {
            byte[] in = Base64.getDecoder().decode(base64.trim());
            return new String(cipher(Cipher.DECRYPT_MODE, setting).doFinal(in), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
