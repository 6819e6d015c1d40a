/*
 * Derives the installed skin version from the skin file name, builds versioned file names from
 * download URLs, and compares versions to decide whether the local skin is behind.
 */
package app.skin2;

import android.content.Context;

import app.skin.file.SkinFiles;

/**
 * 说明：皮肤版本
 */

public class SkinVersion {

    public static int getLocalSkinVersion(Context context) {
        String fileName = SkinFiles.getSkinName(context);
        if ("skin_default".equals(fileName)) return 0;
        // Takes the text between the last underscore and the last dot, so skin_3.zip gives 3; a
        // name with no dot makes substring throw.
        String versionText = fileName.substring(fileName.lastIndexOf("_") + 1, fileName.lastIndexOf("."));
        int version;
        try {
            version = Integer.valueOf(versionText);
        }catch (NumberFormatException e) {
            // Non-numeric text counts as version 0, the same as the default skin.
            version = 0;
        }
        return version;
    }

    public static String addVersionSuffix(String url, int version) {
        // Keeps only the part after the last slash, then inserts an underscore and the version
        // before the last dot, so a/b/skin.zip with 3 gives skin_3.zip.
        StringBuilder urlBuilder = new StringBuilder(url.substring(url.lastIndexOf("/")+1,url.length()));
        urlBuilder.insert(urlBuilder.lastIndexOf("."), "_" +version);
        return urlBuilder.toString();
    }

    public static boolean isSkinOutdated(Context context, int remoteVersion) {
        // Uses strictly less, so equal versions are not outdated.
        return getLocalSkinVersion(context) < remoteVersion;
    }

}
