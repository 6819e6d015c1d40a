/*
 * Stand-in for pdfium-android's PdfiumCore (com.github.mhiew:pdfium-android 1.9.2), the JNI bridge to the native
 * PDFium library, which cannot be loaded here (its fd reflection also fails on the JVM). javac writes it over the
 * served class that the build unpacks into target/classes; it holds only the members that android-pdf-viewer's
 * PDFView calls. It reads a plain PDF's page count (the page tree's /Count) and page sizes (each page's /MediaBox)
 * from the file itself and renders each page as a plain white page: no text, outline or link is decoded (so PDFView
 * maps no link rects). PdfDocument with its Meta, Bookmark and Link, and util.Size, are the served jar's own.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.ParcelFileDescriptor;
import com.shockwave.pdfium.util.Size;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PdfiumCore {
    private static final Pattern OBJECT = Pattern.compile("\\bobj\\b(.*?)\\bendobj\\b", Pattern.DOTALL);
    private static final Pattern BOX = Pattern.compile("/MediaBox\\s*\\[\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*]");
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");

    private final int dpi;
    /** Each open document's page sizes in pixels at the screen's density, as the native side answers them. */
    private final Map<PdfDocument, List<Size>> pages = Collections.synchronizedMap(new IdentityHashMap<>());

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        // the stream is not closed: the document keeps the descriptor until closeDocument, as the native one does
        PdfDocument document = newDocument(new FileInputStream(fd.getFileDescriptor()).readAllBytes(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    /**
     * The password is ignored, unlike PDFium, which uses it to open an encrypted file.
     */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        int count = 0;
        Size inherited = null;
        List<Size> sizes = new ArrayList<>();
        // Only objects written as plain text are seen. Pages kept in compressed object streams are
        // missed, so such a file throws here, though PDFium opens it.
        Matcher object = OBJECT.matcher(new String(data, StandardCharsets.ISO_8859_1));
        while (object.find()) {
            String body = object.group(1);
            Matcher box = BOX.matcher(body);
            Size size = box.find() ? new Size(pixels(box, 3, 1), pixels(box, 4, 2)) : inherited;
            Matcher pageCount = COUNT.matcher(body);
            if (body.matches("(?s).*/Type\\s*/Pages\\b.*") && pageCount.find()) {
                count = Math.max(count, Integer.parseInt(pageCount.group(1)));
                inherited = size;
            } else if (body.matches("(?s).*/Type\\s*/Page\\b.*") && size != null) {
                sizes.add(size);
            }
        }
        if (count == 0 || sizes.isEmpty()) {
            throw new IOException("file not in PDF format or corrupted");
        }
        PdfDocument document = new PdfDocument();
        pages.put(document, sizes.subList(0, Math.min(count, sizes.size())));
        return document;
    }

    private int pixels(Matcher box, int to, int from) {
        return Math.round((Float.parseFloat(box.group(to)) - Float.parseFloat(box.group(from))) * dpi / 72f);
    }

    public int getPageCount(PdfDocument document) {
        return pages.get(document).size();
    }

    public long openPage(PdfDocument document, int pageIndex) {
        // The page index is recorded and returned where PDFium gives a native page handle.
        document.mNativePagesPtr.put(pageIndex, (long) pageIndex);
        return pageIndex;
    }

    public Size getPageSize(PdfDocument document, int index) {
        return pages.get(document).get(index);
    }

    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
            int drawSizeX, int drawSizeY, boolean renderAnnot) {
        // This only fills the bitmap white and ignores the position, size and annotation
        // arguments, whereas PDFium draws the page content into that region.
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument document) {
        pages.remove(document);
        document.mNativePagesPtr.clear();
        try {
            if (document.parcelFileDescriptor != null) {
                document.parcelFileDescriptor.close();
            }
        } catch (IOException ignored) {
            // the native side ignores a failed close too
        }
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        // The metadata, contents and links come back empty, where PDFium reads them from the file.
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int pageIndex) {
        return new ArrayList<>();
    }
}
