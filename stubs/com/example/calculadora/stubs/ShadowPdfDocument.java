/*
 * Shadows PdfDocument under Robolectric: startPage hands out a canvas over a white bitmap,
 * finishPage keeps that bitmap, and writeTo emits a PDF whose pages each show one bitmap as an RGB
 * image, so drawing is rasterized rather than kept as vectors.
 */
package com.example.calculadora.stubs;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import dalvik.system.CloseGuard;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for Android's PDF renderer, which Robolectric lacks (PdfDocument's native side is
 * missing there). A Robolectric shadow of android.graphics.pdf.PdfDocument, named in
 * robolectric.properties: each page's canvas draws into a bitmap of the page's size, and writeTo
 * writes a plain PDF with one page per finished page, holding that bitmap as an image.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {

    @RealObject
    private PdfDocument realDocument;
    private final List<Bitmap> finishedPages = new ArrayList<>();
    private Bitmap currentPage;

    /**
     * Unlike Android, which throws IllegalStateException while a previous page is still open, a
     * second call here just replaces the open bitmap.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo pageInfo) {
        currentPage = Bitmap.createBitmap(pageInfo.getPageWidth(), pageInfo.getPageHeight(), Bitmap.Config.ARGB_8888);
        currentPage.eraseColor(Color.WHITE);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(currentPage)),
                ClassParameter.from(PdfDocument.PageInfo.class, pageInfo));
    }

    /**
     * The page argument is ignored and nothing is checked; Android throws if it is not the current
     * page.
     */
    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        finishedPages.add(currentPage);
        currentPage = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        int pageCount = finishedPages.size();
        write(pdf, "%PDF-1.4\n");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pageCount; i++) {
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        addObject(pdf, offsets, "<< /Type /Catalog /Pages 2 0 R >>");
        addObject(pdf, offsets, "<< /Type /Pages /Kids [" + kids + "] /Count " + pageCount + " >>");
        for (int i = 0; i < pageCount; i++) {
            Bitmap bitmap = finishedPages.get(i);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int page = 3 + 3 * i;
            addObject(pdf, offsets, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + width + " " + height
                    + "] /Resources << /XObject << /Im " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            byte[] content = ("q " + width + " 0 0 " + height + " 0 0 cm /Im Do Q").getBytes(StandardCharsets.US_ASCII);
            addStream(pdf, offsets, "<< /Length " + content.length + " >>", content);
            byte[] image = rgb(bitmap);
            addStream(pdf, offsets, "<< /Type /XObject /Subtype /Image /Width " + width + " /Height " + height
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + image.length + " >>", image);
        }
        int xref = pdf.size();
        write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            write(pdf, String.format("%010d 00000 n \n", offset));
        }
        write(pdf, "trailer\n<< /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        pdf.writeTo(out);
    }

    @Implementation
    protected void close() {
        ReflectionHelpers.<CloseGuard>getField(realDocument, "mCloseGuard").close();
    }

    private static byte[] rgb(Bitmap bitmap) throws IOException {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
            for (int pixel : pixels) {
                out.write(Color.red(pixel));
                out.write(Color.green(pixel));
                out.write(Color.blue(pixel));
            }
        }
        return deflated.toByteArray();
    }

    private static void addObject(ByteArrayOutputStream pdf, List<Integer> offsets, String body) throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + body + "\nendobj\n");
    }

    private static void addStream(ByteArrayOutputStream pdf, List<Integer> offsets, String dictionary, byte[] data)
            throws IOException {
        offsets.add(pdf.size());
        write(pdf, offsets.size() + " 0 obj\n" + dictionary + "\nstream\n");
        pdf.write(data);
        write(pdf, "\nendstream\nendobj\n");
    }

    private static void write(ByteArrayOutputStream pdf, String text) throws IOException {
        pdf.write(text.getBytes(StandardCharsets.US_ASCII));
    }
}
