/*
 * Encrypts and decrypts strings with a key read from a system property on every call, so a
 * property set or changed at run time takes effect on the next call. key() checks the setting.
 * cipher() builds an initialised Cipher and narrows its exceptions to InvalidKeyException or
 * NoSuchAlgorithmException. The private encrypt and decrypt pair do the UTF-8 and Base64
 * conversions. The public methods only choose the setting name, and decryptWith opens the same
 * path, with any setting name, to the other classes of this package.
 */
package cn.org.dalrifen.solterex.utils.aes;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, PKCS5 padding) over UTF-8 text, with Base64 ciphertext, for the three payload schemes
 * of the backend: the legacy Volley commands (instance methods), the Retrofit bodies ("New") and
 * the statistics bodies ("Statistic"). Each scheme's key (16, 24 or 32 bytes of text) comes from a
 * setting: the system properties solterex.aes.key, solterex.aes.newKey and
 * solterex.aes.statisticKey. Without a key every call throws InvalidKeyException, and the callers
 * then send or keep the plain text.
 */
public class AES {
    public static final String KEY_LEGACY = "solterex.aes.key";
    public static final String KEY_NEW = "solterex.aes.newKey";
    public static final String KEY_STATISTIC = "solterex.aes.statisticKey";
    /**
     * No IV is used, so the same text under the same key always gives the same output. The
     * ciphertext is the UTF-8 length rounded up to the next 16 bytes, adding a full 16 when the
     * length is already a multiple. For example, 5 bytes become 16 bytes, which is 24 Base64
     * characters.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * The class holds no fields that change, so a single shared instance serves every caller.
     */
    private static final AES INSTANCE = new AES();

    public static AES getInstance() {
        return INSTANCE;
    }

    private static SecretKeySpec key(String setting) throws InvalidKeyException {
        // The property is read anew on every call and nothing is cached, so every call also builds
        // a new Cipher.
        String value = System.getProperty(setting);
        if (value == null || value.isEmpty()) {
            throw new InvalidKeyException("no key set in " + setting);
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        // The length is counted in UTF-8 bytes, not characters. Sixteen ASCII letters give a
        // 128-bit key, while sixteen characters that take two bytes each make 32 bytes and select
        // a 256-bit key.
        if (bytes.length != 16 && bytes.length != 24 && bytes.length != 32) {
            throw new InvalidKeyException(setting + " must be 16, 24 or 32 bytes");
        }
        return new SecretKeySpec(bytes, "AES");
    }

    private static Cipher cipher(int mode, String setting)
            throws InvalidKeyException, NoSuchAlgorithmException {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, key(setting));
            return cipher;
        } catch (InvalidKeyException | NoSuchAlgorithmException e) {
            // These are rethrown unchanged so that callers can tell a missing or bad key apart
            // from other failures.
            throw e;
        } catch (GeneralSecurityException e) {
            // Any other failure from getInstance or init is wrapped as NoSuchAlgorithmException,
            // so this method declares only two exception types.
            throw new NoSuchAlgorithmException(e);
        }
    }

    private static String encrypt(String plain, String setting) throws InvalidKeyException,
            NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException {
        byte[] out = cipher(Cipher.ENCRYPT_MODE, setting).doFinal(plain.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the Base64 on a single line, and decrypt reads it with the same flag.
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    static String decryptWith(String base64, String setting) throws InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        return decrypt(base64, setting);
    }

    private static String decrypt(String base64, String setting) throws InvalidKeyException,
            IllegalBlockSizeException, BadPaddingException {
        byte[] in;
        try {
            in = Base64.decode(base64, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            // Bad Base64 turns into a checked GeneralSecurityException subtype, so callers such as
            // DrugAESUtil handle it with the same catch as a wrong key.
            throw new IllegalBlockSizeException("not Base64: " + e.getMessage());
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, setting).doFinal(in), StandardCharsets.UTF_8);
        } catch (NoSuchAlgorithmException e) {
            // decrypt does not declare NoSuchAlgorithmException, so that failure surfaces as
            // InvalidKeyException.
            throw new InvalidKeyException(e);
        }
    }

    /**
     * The instance methods declare plain Exception, so Java callers of the legacy scheme must
     * catch Exception.
     */
    public String encrypt(String plain) throws Exception {
        return encrypt(plain, KEY_LEGACY);
    }

    public String decrypt(String cipherText) throws Exception {
        return decrypt(cipherText, KEY_LEGACY);
    }

    public static String encryptNew(String plain) throws BadPaddingException, InvalidKeyException,
            NoSuchAlgorithmException, IllegalBlockSizeException {
        return encrypt(plain, KEY_NEW);
    }

    public static String decryptNew(String cipherText) throws BadPaddingException,
            IllegalBlockSizeException, InvalidKeyException {
        return decrypt(cipherText, KEY_NEW);
    }

    public static String encryptStatistic(String plain) throws BadPaddingException,
            InvalidKeyException, NoSuchAlgorithmException, IllegalBlockSizeException {
        return encrypt(plain, KEY_STATISTIC);
    }

    public static String decryptStatistic(String cipherText) throws BadPaddingException,
            IllegalBlockSizeException, InvalidKeyException {
        return decrypt(cipherText, KEY_STATISTIC);
    }
}
