/*
 * Replaces PdfDocument's native calls so a document can be built and written in a Robolectric
 * test. Starting a page creates a bitmap and returns a native canvas over it, so whatever is drawn
 * on the page lands in that bitmap. Writing then emits a minimal PDF in which each page is one
 * JPEG image filling the page. The page bitmaps live in a static list that is cleared only when a
 * document is created, so documents built at the same time would share pages.
 */
package com.bellabex.billio.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the host's PDF renderer, which Robolectric lacks (PdfDocument's natives): each page is
 * drawn into a bitmap (needs @GraphicsMode(NATIVE)) and written as a one-image page of a plain PDF.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
  /**
   * Static because nativeStartPage is static; holds the pages in the order they were started.
   */
  private static final List<Bitmap> pages = new ArrayList<>();

  @Implementation
  protected long nativeCreateDocument() {
    pages.clear();
    // The returned handle is never read by the other methods here.
    return 1;
  }

  @Implementation
  protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom) throws Exception {
    Bitmap page = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    pages.add(page);
    // Reaches Canvas's private nInitRaster through reflection, to build a native canvas over the
    // bitmap's native instance.
    Method initRaster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
    initRaster.setAccessible(true);
    return (long) initRaster.invoke(null, page.getNativeInstance()); // owned by the PdfCanvas from here on
  }

  @Implementation
  protected void nativeFinishPage(long document) {}

  @Implementation
  protected void nativeClose(long document) {}

  @Implementation
  protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
    ByteArrayOutputStream pdf = new ByteArrayOutputStream();
    List<Integer> offsets = new ArrayList<>();
    StringBuilder kids = new StringBuilder();
    // Each page takes three object numbers, starting at 3, for the page, its image and its
    // content: page 0 uses 3, 4 and 5, and page 1 uses 6, 7 and 8.
    for (int i = 0; i < pages.size(); i++) kids.append(3 + 3 * i).append(" 0 R ");
    write(pdf, "%PDF-1.4\n");
    // offsets records each object's byte position in object-number order for the xref table, so
    // each add must come right before its object is written.
    offsets.add(pdf.size());
    write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
    offsets.add(pdf.size());
    write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + pages.size() + " >> endobj\n");
    for (int i = 0; i < pages.size(); i++) {
      Bitmap page = pages.get(i);
      int w = page.getWidth(), h = page.getHeight(), n = 3 + 3 * i;
      ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
      // Quality 90 JPEG, declared as DCTDecode so a reader decodes the stream as JPEG.
      page.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
      // The content stream scales the unit image to w by h at the origin and draws it.
      String content = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
      offsets.add(pdf.size());
      write(pdf, n + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
          + (n + 1) + " 0 R >> >> /Contents " + (n + 2) + " 0 R >> endobj\n");
      offsets.add(pdf.size());
      write(pdf, (n + 1) + " 0 obj << /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
          + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /DCTDecode /Length " + jpeg.size() + " >> stream\n");
      jpeg.writeTo(pdf);
      write(pdf, "\nendstream endobj\n");
      offsets.add(pdf.size());
      // content.length() equals its byte length because the text is ASCII.
      write(pdf, (n + 2) + " 0 obj << /Length " + content.length() + " >> stream\n" + content + "\nendstream endobj\n");
    }
    int xref = pdf.size();
    // Entry 0 is the head of the free list, so the count is the number of objects plus one.
    write(pdf, "xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
    // The zero-padded 10-digit offset keeps each entry at 20 bytes, the same as the entry-0 line.
    for (int offset : offsets) write(pdf, String.format("%010d 00000 n \n", offset));
    write(pdf, "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
    pdf.writeTo(out);
  }

  private static void write(ByteArrayOutputStream out, String text) {
    // ISO-8859-1 writes each char as one byte, so pdf.size() gives the true byte offsets.
    out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
  }
}
