package app.util;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Short helpers the screens and the export tasks share: sums of two numbers, the steps that build
 * a file name such as "SMC_2024512_14307" from a Calendar, the MediaStore ContentValues of a saved
 * file, and the drawing of a view into a bitmap or a PDF page.
 *
 * <p>Several names stand for the same step; each screen kept the name it was written with.
 */
public final class ExportUtils {

    private ExportUtils() {
    }

    // ---------------------------------------------------------------- sums of two numbers

    /** a + b. */
    public static Double add(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double sum(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double addDoubles(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double addValues(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double boxResult(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double combine(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double sumOf(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double sumAsDouble(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double sumBoxed(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double combineDoubles(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double addToTotal(Double a, double b) {
        return a + b;
    }

    /** a + b: the running total of areas. */
    public static Double accumulate(Double a, double b) {
        return a + b;
    }

    /** a + b. */
    public static Double sumBoxedDoubles(Double a, double b) {
        return a + b;
    }

    // ---------------------------------------------------------------- text

    /** new StringBuilder(a).append(b). */
    public static StringBuilder builderOf(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder startBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder joinToBuilder(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** new StringBuilder(a).append(b). */
    public static StringBuilder concat(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    /** a + b + c. */
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }

    /** Appends a and b to sb and returns the whole text, e.g. a folder path or "sin(30)". */
    public static String appendAndBuild(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** Same as {@link #appendAndBuild}. */
    public static String appendText(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    /** Same as {@link #appendAndBuild}. */
    public static String appendAll(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    /** Same as {@link #appendAndBuild}. */
    public static String buildExpressionString(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    /** Same as {@link #appendAndBuild}. */
    public static String joinPath(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    /** Same as {@link #appendAndBuild}. */
    public static String appendToString(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    /** Same as {@link #appendAndBuild}. */
    public static String buildPath(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    /** Same as {@link #appendAndBuild}. */
    public static String buildStoragePath(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    /** Same as {@link #appendAndBuild}. */
    public static String appendAndGet(StringBuilder sb, String a, String b) {
        return appendAndBuild(sb, a, b);
    }

    // ---------------------------------------------------------------- file names from a Calendar

    /**
     * Appends day, separator and the two calendar fields (hour and minute): "SMC_" + year + month
     * becomes "SMC_" + year + month + day + "_" + hour + minute.
     */
    public static void appendDayAndFields(int day, StringBuilder sb, String separator, Calendar calendar,
                                          int firstField, int secondField) {
        sb.append(day);
        sb.append(separator);
        sb.append(calendar.get(firstField));
        sb.append(calendar.get(secondField));
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendDayAndTime(int day, StringBuilder sb, String separator, Calendar calendar,
                                        int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendTimeFields(int day, StringBuilder sb, String separator, Calendar calendar,
                                        int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendWithFields(int day, StringBuilder sb, String separator, Calendar calendar,
                                        int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendDate(int day, StringBuilder sb, String separator, Calendar calendar,
                                  int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendDateTime(int day, StringBuilder sb, String separator, Calendar calendar,
                                      int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendValueAndFields(int day, StringBuilder sb, String separator, Calendar calendar,
                                            int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendDateTimeParts(int day, StringBuilder sb, String separator, Calendar calendar,
                                           int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendDatePart(int day, StringBuilder sb, String separator, Calendar calendar,
                                      int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendDateFields(int day, StringBuilder sb, String separator, Calendar calendar,
                                        int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Same as {@link #appendDayAndFields}. */
    public static void appendDateParts(int day, StringBuilder sb, String separator, Calendar calendar,
                                       int firstField, int secondField) {
        appendDayAndFields(day, sb, separator, calendar, firstField, secondField);
    }

    /** Appends the calendar field (the second) and returns the finished file name. */
    public static String appendFieldAndBuild(Calendar calendar, int field, StringBuilder sb) {
        sb.append(calendar.get(field));
        return sb.toString();
    }

    /** Same as {@link #appendFieldAndBuild}. */
    public static String appendFieldToString(Calendar calendar, int field, StringBuilder sb) {
        return appendFieldAndBuild(calendar, field, sb);
    }

    /** Same as {@link #appendFieldAndBuild}. */
    public static String buildFileName(Calendar calendar, int field, StringBuilder sb) {
        return appendFieldAndBuild(calendar, field, sb);
    }

    /** Same as {@link #appendFieldAndBuild}. */
    public static String appendSecondsAndBuild(Calendar calendar, int field, StringBuilder sb) {
        return appendFieldAndBuild(calendar, field, sb);
    }

    /** Same as {@link #appendFieldAndBuild}. */
    public static String appendFieldAndGet(Calendar calendar, int field, StringBuilder sb) {
        return appendFieldAndBuild(calendar, field, sb);
    }

    // ---------------------------------------------------------------- MediaStore ContentValues

    /** Puts name + suffix (the display name, e.g. "SMC_....pdf") under key. */
    public static void putJoined(String name, String suffix, ContentValues values, String key) {
        values.put(key, name + suffix);
    }

    /** Same as {@link #putJoined}. */
    public static void putDisplayName(String name, String suffix, ContentValues values, String key) {
        putJoined(name, suffix, values, key);
    }

    /** Same as {@link #putJoined}. */
    public static void putConcatenated(String name, String suffix, ContentValues values, String key) {
        putJoined(name, suffix, values, key);
    }

    /** Same as {@link #putJoined}. */
    public static void putConcat(String name, String suffix, ContentValues values, String key) {
        putJoined(name, suffix, values, key);
    }

    /** Same as {@link #putJoined}. */
    public static void putWithSuffix(String name, String suffix, ContentValues values, String key) {
        putJoined(name, suffix, values, key);
    }

    /** Puts value under key (the MIME type) and starts the builder of the relative path. */
    public static StringBuilder putAndCreateBuilder(ContentValues values, String key, String value) {
        values.put(key, value);
        return new StringBuilder();
    }

    /** Same as {@link #putAndCreateBuilder}. */
    public static StringBuilder putAndNewBuilder(ContentValues values, String key, String value) {
        return putAndCreateBuilder(values, key, value);
    }

    /** Same as {@link #putAndCreateBuilder}. */
    public static StringBuilder putAndStartBuilder(ContentValues values, String key, String value) {
        return putAndCreateBuilder(values, key, value);
    }

    /** Same as {@link #putAndCreateBuilder}. */
    public static StringBuilder putMimeType(ContentValues values, String key, String value) {
        return putAndCreateBuilder(values, key, value);
    }

    /** Same as {@link #putAndCreateBuilder}. */
    public static StringBuilder putAndAppend(ContentValues values, String key, String value) {
        return putAndCreateBuilder(values, key, value);
    }

    /**
     * Finishes the path in sb with separator and folder and puts it under key (the relative path),
     * e.g. "Documents/Smart calculator/PDF saved/".
     */
    public static void appendAndPut(StringBuilder sb, String separator, String folder, ContentValues values,
                                    String key) {
        sb.append(separator);
        sb.append(folder);
        values.put(key, sb.toString());
    }

    /** Same as {@link #appendAndPut}. */
    public static void putRelativePath(StringBuilder sb, String separator, String folder, ContentValues values,
                                       String key) {
        appendAndPut(sb, separator, folder, values, key);
    }

    /** Same as {@link #appendAndPut}. */
    public static void putPath(StringBuilder sb, String separator, String folder, ContentValues values,
                               String key) {
        appendAndPut(sb, separator, folder, values, key);
    }

    /** Same as {@link #appendAndPut}. */
    public static void putJoinedPath(StringBuilder sb, String separator, String folder, ContentValues values,
                                     String key) {
        appendAndPut(sb, separator, folder, values, key);
    }

    // ---------------------------------------------------------------- drawing

    /** The bottom of a scroll view's content (its child): where a scroll to the end stops. */
    public static int contentBottom(ViewGroup scrollView) {
        return scrollView.getChildCount() > 0 ? scrollView.getChildAt(0).getBottom() : scrollView.getBottom();
    }

    /** Writes the document to the stream and closes the stream, also when the write fails. */
    public static void writeAndClose(PdfDocument document, OutputStream stream) throws IOException {
        try (OutputStream out = stream) {
            document.writeTo(out);
        }
    }

    /** Paints the whole PDF page white before the capture is drawn on it. */
    public static void prepareCanvas(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        canvas.drawPaint(paint);
    }

    /** Same as {@link #prepareCanvas}. */
    public static void preparePageCanvas(Canvas canvas) {
        prepareCanvas(canvas);
    }

    /** Same as {@link #prepareCanvas}. */
    public static void paintBackground(Canvas canvas) {
        prepareCanvas(canvas);
    }

    /** Same as {@link #prepareCanvas}. */
    public static void fillPageBackground(Canvas canvas) {
        prepareCanvas(canvas);
    }

    /** Draws view into bitmap (which has the view's size). */
    public static void drawViewToBitmap(Bitmap bitmap, View view) {
        view.draw(new Canvas(bitmap));
    }

    /** Same as {@link #drawViewToBitmap}. */
    public static void drawViewOnto(Bitmap bitmap, View view) {
        drawViewToBitmap(bitmap, view);
    }

    /** Same as {@link #drawViewToBitmap}. */
    public static void drawViewOnBitmap(Bitmap bitmap, View view) {
        drawViewToBitmap(bitmap, view);
    }

    /** Same as {@link #drawViewToBitmap}. */
    public static void drawView(Bitmap bitmap, View view) {
        drawViewToBitmap(bitmap, view);
    }

    /** Same as {@link #drawViewToBitmap}. */
    public static void drawToBitmap(Bitmap bitmap, View view) {
        drawViewToBitmap(bitmap, view);
    }

    /** Same as {@link #drawViewToBitmap}. */
    public static void renderView(Bitmap bitmap, View view) {
        drawViewToBitmap(bitmap, view);
    }

    /** Same as {@link #drawViewToBitmap}. */
    public static void drawInto(Bitmap bitmap, View view) {
        drawViewToBitmap(bitmap, view);
    }
}
