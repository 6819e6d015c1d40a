/*
 * Unpacks a zip entry by entry with ZipInputStream into a target folder; extractZipInPlace uses
 * the zip's own folder. Each entry's canonical path must lie under the canonical target, so a name
 * that climbs out with .. stops the whole unpack with an IOException. Entries written before that
 * point stay on disk.
 */
package cn.org.dalrifen.solterex.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks zip files. An entry whose path would leave the target folder is refused.
 */
public class ZipFileUtils {

    /** Unpacks the zip into the folder it lies in. */
    public static void extractZipInPlace(String zipPath) throws IOException {
        File zip = new File(zipPath);
        extractZipTo(zipPath, zip.getAbsoluteFile().getParent());
    }

    /** Unpacks the zip into destDir, creating folders as needed and replacing existing files. */
    public static void extractZipTo(String zipPath, String destDir) throws IOException {
        File dest = new File(destDir).getCanonicalFile();
        if (!dest.exists() && !dest.mkdirs()) {
            throw new IOException("can not create " + dest);
        }
        byte[] buffer = new byte[8192];
        try (ZipInputStream zis = new ZipInputStream(new BufferedInputStream(new FileInputStream(zipPath)))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dest, entry.getName()).getCanonicalFile();
                // The separator is appended so that a sibling folder such as /data/out2 does not
                // pass as being inside /data/out. An entry that resolves to the target folder
                // itself fails too.
                if (!out.getPath().startsWith(dest.getPath() + File.separator)) {
                    throw new IOException("zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    // isDirectory is checked first because mkdirs returns false for a folder that
                    // already exists.
                    if (!out.isDirectory() && !out.mkdirs()) {
                        throw new IOException("can not create " + out);
                    }
                    continue;
                }
                File parent = out.getParentFile();
                // A zip may list files without listing their folders, so the parent folder is
                // created here as well.
                if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                    throw new IOException("can not create " + parent);
                }
                // FileOutputStream truncates an existing file, so unpacking again replaces the
                // earlier contents.
                try (OutputStream os = new BufferedOutputStream(new FileOutputStream(out))) {
                    int n;
                    // zis.read returns -1 at the end of the current entry, so this loop copies
                    // exactly one entry.
                    while ((n = zis.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
                zis.closeEntry();
            }
        }
    }
}
