/*
 * Records each page the app draws as a white ARGB bitmap, then writes the pages out as a PDF 1.4
 * file in which every page shows its bitmap as one RGB image. startPage makes the bitmap and hands
 * the app a Page whose canvas draws on it, and finishPage moves that bitmap and the page's info
 * into two lists. writeTo turns those lists into the catalog, the page tree, three objects per
 * page, the cross-reference table and the trailer. Pages must be started and finished one at a
 * time, since only one bitmap is in progress.
 */
package testsupport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part of PdfDocument, which Robolectric lacks (the device renders pages natively): each
 * page is drawn on a bitmap of the page's size, and writeTo writes a real PDF with one image per
 * page. The bytes last written are kept for the tests to read.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    /**
     * Static, so every document shares it; each writeTo replaces it.
     */
    public static byte[] lastWritten;

    /**
     * Kept in step with infos: index i of both lists is the same page.
     */
    private final List<Bitmap> pages = new ArrayList<>();
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    /**
     * The bitmap of the page being drawn; null after finishPage.
     */
    private Bitmap current;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws ReflectiveOperationException {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(current);
        // A new bitmap is transparent and rgb() drops alpha, so without this white fill any
        // undrawn pixel would come out black.
        canvas.drawColor(Color.WHITE);
        // Page's constructor is not public, so reflection builds a Page around this canvas; what
        // the app draws then lands in current.
        Constructor<PdfDocument.Page> page =
                PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        page.setAccessible(true);
        return page.newInstance(canvas, info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
        infos.add(page.getInfo());
        current = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(infos);
    }

    @Implementation
    protected void close() {
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int n = pages.size();
        write(pdf, "%PDF-1.4\n");
        // Objects: 1 catalog, 2 page tree, then per page: page, content, image.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Page i's objects are 3+3i, 4+3i and 5+3i. With two pages, the page objects are 3 and
            // 6, the contents 4 and 7, and the images 5 and 8.
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        // Each offset is taken just before its object starts, and objects are written in number
        // order, so offsets.get(k) belongs to object k+1, as the xref table needs.
        offsets.add(pdf.size());
        write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + n + " >> endobj\n");
        for (int i = 0; i < n; i++) {
            Bitmap bitmap = pages.get(i);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            int page = 3 + 3 * i;
            offsets.add(pdf.size());
            write(pdf, page + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h
                    + "] /Resources << /XObject << /Im" + i + " " + (page + 2) + " 0 R >> >> /Contents "
                    + (page + 1) + " 0 R >> endobj\n");
            // Scales the unit-square image to w by h from the origin, so it fills the MediaBox; q
            // and Q keep that change local.
            byte[] content = ("q " + w + " 0 0 " + h + " 0 0 cm /Im" + i + " Do Q").getBytes(StandardCharsets.US_ASCII);
            offsets.add(pdf.size());
            write(pdf, (page + 1) + " 0 obj << /Length " + content.length + " >> stream\n");
            pdf.write(content);
            write(pdf, "\nendstream endobj\n");
            byte[] image = rgb(bitmap);
            offsets.add(pdf.size());
            write(pdf, (page + 2) + " 0 obj << /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length "
                    + image.length + " >> stream\n");
            pdf.write(image);
            write(pdf, "\nendstream endobj\n");
        }
        int xref = pdf.size();
        // The count includes object 0, the free-list head: two pages give 8 objects and a count of
        // 9. Each entry line is 20 bytes long.
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        // Stored before out is written, so tests see the bytes even if writing to out fails.
        lastWritten = pdf.toByteArray();
        out.write(lastWritten);
    }

    /**
     * Packs the pixels row by row as three bytes (red, green, blue), dropping alpha, and deflates
     * them in zlib format, which FlateDecode reads: a 100 by 50 page gives 15000 bytes before
     * compression.
     */
    private static byte[] rgb(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the stream finishes the deflate data, and toByteArray runs only after that.
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(bytes)) {
            int[] row = new int[bitmap.getWidth()];
            for (int y = 0; y < bitmap.getHeight(); y++) {
                bitmap.getPixels(row, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                for (int pixel : row) {
                    deflate.write(Color.red(pixel));
                    deflate.write(Color.green(pixel));
                    deflate.write(Color.blue(pixel));
                }
            }
        }
        return bytes.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
    }
}
