/*
 * Takes the lower-case extension from the parsed path of a URL, so the query and fragment are
 * never looked at.
 */
package cn.org.dalrifen.solterex.utils;

import android.net.Uri;

/**
 * Parts of URLs.
 */
public class UrlUtils {
    /** The file extension of the URL's path, lower case and without the dot; "" when there is none. */
    public static String getExtension(String url) {
        if (url == null) return "";
        String path = Uri.parse(url).getPath();
        if (path == null) return "";
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        // For example, "/a.b/c" has its dot before the last slash, and "/x/file." ends in the dot;
        // both give "".
        if (dot <= slash || dot == path.length() - 1) return "";
        return path.substring(dot + 1).toLowerCase(java.util.Locale.ROOT);
    }
}
