/*
 * Stand-in for the device's PDF renderer under Robolectric, which has none: a shadow of
 * android.graphics.pdf.PdfDocument (registered in robolectric.properties) that hands each finished
 * page on to Apache PDFBox, with the texts drawn on its canvas at the same places. Test class path only.
 */
package com.syroto.syroto.pdf;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.IOException;
import java.io.OutputStream;

@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    @RealObject
    private PdfDocument realDocument;
    private final PDDocument document = new PDDocument();

    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    /** A canvas that Robolectric's legacy graphics know, so that it records what is drawn. */
    @Implementation
    protected static long nativeStartPage(long nativeDocument, int pageWidth, int pageHeight,
                                          int contentLeft, int contentTop, int contentRight, int contentBottom) {
        return ReflectionHelpers.callStaticMethod(Canvas.class, "nInitRaster", ClassParameter.from(long.class, 0L));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) throws IOException {
        PdfDocument.PageInfo info = page.getInfo();
        PDPage pdPage = new PDPage(new PDRectangle(info.getPageWidth(), info.getPageHeight()));
        document.addPage(pdPage);
        ShadowCanvas canvas = Shadow.extract(page.getCanvas());
        PDType1Font font = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
        try (PDPageContentStream content = new PDPageContentStream(document, pdPage)) {
            // Only text reaches the PDF, each string in Helvetica at the paint's size. Lines,
            // shapes, bitmaps, colours and alignment drawn on the canvas are dropped, unlike the
            // real PdfDocument. PDFBox also throws on characters that Helvetica cannot encode,
            // where a device would draw them.
            for (int i = 0; i < canvas.getTextHistoryCount(); i++) {
                ShadowCanvas.TextHistoryEvent text = canvas.getDrawnTextEvent(i);
                content.beginText();
                content.setFont(font, text.paint.getTextSize());
                content.newLineAtOffset(text.x, info.getPageHeight() - text.y);
                content.showText(text.text);
                content.endText();
            }
        }
        reflector(PdfDocumentReflector.class, realDocument).finishPage(page);
    }

    @Implementation
    protected void nativeFinishPage(long nativeDocument) {
    }

    @Implementation
    protected void nativeWriteTo(long nativeDocument, OutputStream out, byte[] chunk) throws IOException {
        document.save(out);
    }

    @Implementation
    protected void nativeClose(long nativeDocument) throws IOException {
        document.close();
    }

    @ForType(PdfDocument.class)
    interface PdfDocumentReflector {
        @Direct
        void finishPage(PdfDocument.Page page);
    }
}
