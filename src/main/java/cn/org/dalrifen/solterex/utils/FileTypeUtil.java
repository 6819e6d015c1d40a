/*
 * Reads at most the first 12 bytes of a file and compares them with fixed signatures in a set
 * order, returning the first match.
 */
package cn.org.dalrifen.solterex.utils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Image type of a file from its first bytes (magic number).
 */
public class FileTypeUtil {
    /** "jpg", "png", "gif", "webp" or "bmp"; null when unknown or the file can not be read. */
    public static String getTypeFromFileHeadInfo(String filePath) {
        byte[] head = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(filePath)) {
            // One read call; a short or empty file gives fewer bytes or -1, and each check demands
            // enough bytes first.
            n = in.read(head);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        // Java bytes are signed, so values above 0x7F are masked with 0xFF before comparing; ASCII
        // letters compare directly.
        if (n >= 3 && (head[0] & 0xFF) == 0xFF && (head[1] & 0xFF) == 0xD8 && (head[2] & 0xFF) == 0xFF) return "jpg";
        if (n >= 8 && (head[0] & 0xFF) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return "png";
        if (n >= 6 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F' && head[3] == '8') return "gif";
        if (n >= 12 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F'
                && head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P') return "webp";
        if (n >= 2 && head[0] == 'B' && head[1] == 'M') return "bmp";
        return null;
    }
}
