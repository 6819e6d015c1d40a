/*
 * Wraps javax.crypto AES with UTF-8 text and Base64, so string payloads are encrypted and
 * decrypted under one of two keys. Each key is read from the System property named by KEY_PRIMARY
 * or KEY_SECONDARY. Every public call builds a fresh Cipher through key and cipher, so nothing is
 * cached and a key set later is used on the next call. The Alt, Primary, Secondary and
 * encode/decode methods are plain aliases over the two private routines.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import cn.org.dalrifen.solterex.utils.aes.AES;

/**
 * AES encryption of request and response payloads (Base64 text). The keys are the settings that
 * {@link AES} reads: solterex.aes.newKey for the primary channel, solterex.aes.statisticKey for the
 * second one. Without a key every call throws {@link InvalidKeyException}, and the callers fall
 * back to plain JSON.
 */
public final class CryptoUtils {
    public static final String KEY_PRIMARY = AES.KEY_NEW;
    public static final String KEY_SECONDARY = AES.KEY_STATISTIC;
    /**
     * No IV is created or sent, so decryption needs only the key. PKCS5 padding rounds the output
     * up to whole 16-byte blocks: 5 plaintext bytes give 16, and 16 give 32, before Base64.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private CryptoUtils() {
    }

    /**
     * The property is read on every call. Its UTF-8 byte count, not its character count, must be
     * 16, 24 or 32 (AES-128/192/256), so 8 two-byte characters pass as 16 bytes.
     */
    private static SecretKeySpec key(String setting) throws InvalidKeyException {
        String value = System.getProperty(setting);
        if (value == null || value.isEmpty()) {
            throw new InvalidKeyException("no key set in " + setting);
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        if (bytes.length != 16 && bytes.length != 24 && bytes.length != 32) {
            throw new InvalidKeyException("key in " + setting + " must be 16, 24 or 32 bytes");
        }
        return new SecretKeySpec(bytes, "AES");
    }

    private static Cipher cipher(int mode, String setting) throws InvalidKeyException, NoSuchAlgorithmException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key(setting));
            return cipher;
        } catch (NoSuchPaddingException e) {
            throw new NoSuchAlgorithmException(e);
        }
    }

    private static String encrypt(String plain, String setting)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        // doFinal throws on a null plain string's bytes. An empty string still yields one full
        // 16-byte padding block.
        byte[] out = cipher(Cipher.ENCRYPT_MODE, setting).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on one line, with no trailing newline.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    private static String decrypt(String base64, String setting)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, setting).doFinal(Base64.decode(base64, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidKeyException(e);
        }
    }

    public static String encrypt(String plain)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        return encrypt(plain, KEY_PRIMARY);
    }

    public static String encryptAlt(String plain)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        return encrypt(plain, KEY_SECONDARY);
    }

    public static String decrypt(String base64)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return decrypt(base64, KEY_PRIMARY);
    }

    public static String decryptAlt(String base64)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        return decrypt(base64, KEY_SECONDARY);
    }

    public static String decryptPrimary(String base64)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Same as decrypt(String): primary key.
        return decrypt(base64);
    }

    public static String decryptSecondary(String base64)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // Same as decryptAlt: secondary key.
        return decryptAlt(base64);
    }

    /** Encrypts local file content with the primary key. */
    public static String encode(String plain)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        return encrypt(plain);
    }

    public static String decode(String base64)
            throws InvalidKeyException, BadPaddingException, IllegalBlockSizeException {
        // The counterpart of encode, using the primary key.
        return decrypt(base64);
    }
}
