/*
 * Decrypts the drug database's version string through AES.decryptWith under its own system
 * property, turning every failure into null.
 */
package cn.org.dalrifen.solterex.utils.aes;

import java.security.GeneralSecurityException;

/**
 * Reads the encrypted version value stored in the drug database's config table, with the AES
 * scheme of {@link AES} and the key of the setting solterex.aes.drugKey.
 */
public class DrugAESUtil {
    public static final String KEY_DRUG = "solterex.aes.drugKey";

    /** The plain version, or null when it can not be decrypted (no key, wrong key, bad data). */
    public static String decryptDrugVersion(String encrypted) {
        if (encrypted == null || encrypted.isEmpty()) {
            return null;
        }
        try {
            // Every failure of decryptWith, including bad Base64, arrives as a
            // GeneralSecurityException subtype, so this single catch covers it.
            return AES.decryptWith(encrypted, KEY_DRUG);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
