/*
 * Captures a calculator screen as a JPEG image or a multi-page PDF, saves it to shared storage and
 * hands it to another app through an ACTION_SEND intent. One Runnable carries an int job code and
 * three untyped references. run() switches on the code and casts those references to the activity,
 * the layout or layouts to capture, and the views to tidy up afterwards. Each job runs in the same
 * order: set an opaque background, render to a bitmap, write the result, send the share intent,
 * then clear the background and hide the sharing layout. Writing goes through MediaStore on API 29
 * and later and to a plain file under external storage before that; kind 27 makes the PDF and
 * every other code makes a JPEG.
 */
package app.background.tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.R;

import app.util.ExportUtils;

import app.listeners.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * The fields are untyped, and run() casts them according to kind, so a mismatched combination
 * fails only when run() executes, with a ClassCastException.
 */
public final class BackgroundTask implements Runnable {

    /**
     * Job selector read by run(): 26, 27 and 28 pick their own cases, and any other value falls
     * through to the default JPEG export.
     */
    public final int kind;
    /**
     * For the JPEG kinds this is the LinearLayout emptied and hidden after export; for kind 27 it
     * is the LinearLayout[] whose entries each become one PDF page.
     */
    public final Object target;
    /**
     * For the JPEG kinds this is the TableRow made visible again after export; for kind 27 it is
     * the LinearLayout emptied and hidden afterwards.
     */
    public final Object argument;
    /**
     * The activity the job works on; it supplies the captured view, the theme flag, the
     * ContentResolver and the context used for startActivity and toasts.
     */
    public final Object extra;

    /**
     * Parameter order differs from the second constructor: extra comes first here, so callers must
     * match the order of the overload they pick.
     */
    public BackgroundTask(Object extra, Object target, Object argument, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.target = target;
        this.argument = argument;
    }

    // the trailing int is not used; it only tells this overload apart from the one above
    public BackgroundTask(Object target, Object argument, Object extra, int kind, int unused) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    /**
     * Must execute on the main thread, because every case changes view backgrounds and visibility,
     * draws views and shows toasts.
     */
    @Override
    public final void run() {
        // kind selects which deferred job this runnable performs
        switch (this.kind) {
            // JPEG export for the anti-termite screen; extra must be Engineer_anti_termite, target
            // a LinearLayout and argument a TableRow.
            case 26: {
                Engineer_anti_termite engineer_anti_termite = (Engineer_anti_termite) this.extra;
                LinearLayout container = (LinearLayout) engineer_anti_termite.findViewById(R.id.share_all_linear_layout);
                Calendar cal = Calendar.getInstance();
                // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH counts from
                // zero, hence the +1, and the array holds day, month, year in that order.
                int[] date = {cal.get(5), cal.get(2) + 1, cal.get(1)};
                StringBuilder fileName = new StringBuilder("SMC_");
                // Year then month are appended with String.valueOf and get no zero padding, so
                // month 3 adds "3" rather than "03".
                fileName.append(String.valueOf(date[2]));
                fileName.append(String.valueOf(date[1]));
                // The day, a "_" separator and the HOUR_OF_DAY (11) and MINUTE (12) field ids go
                // to the helper; SECOND (13) is handled by the next call, which also returns the
                // finished name without extension.
                ExportUtils.appendDateTime(date[0], fileName, "_", cal, 11, 12);
                String filename = ExportUtils.appendSecondsAndBuild(cal, 13, fileName);
                // The background is set before drawing so the captured image is opaque; nightOrDay
                // true gives white, false gives faintgrey, and both are reset to no background
                // after export.
                container.setBackgroundResource(engineer_anti_termite.nightOrDay ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) engineer_anti_termite.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                engineer_anti_termite.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Width and height come from the last layout pass, so the container must already
                // be laid out; a zero size makes Bitmap.createBitmap throw before any try block,
                // so no toast or cleanup happens.
                float width = container.getWidth();
                float height = container.getHeight();
                int bitmapWidth = (int) width;
                int bitmapHeight = (int) height;
                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                // The container is rendered into the full-size ARGB_8888 bitmap first; scaling
                // happens afterwards on that copy.
                ExportUtils.drawInto(bitmap, container);
                float widthF = bitmapWidth;
                // The scale maps the captured width onto 1920 pixels, so the target width
                // round(width * scale) comes out as 1920 for any non-zero width; for example 1080
                // gives a scale of about 1.7778 and a width of 1920.
                float scale = 1920.0f / widthF;
                Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmapHeight, scale, bitmap, Math.round(widthF * scale), true);
                int sdk = Build.VERSION.SDK_INT;
                // On API 29 and later the file is created through MediaStore with a relative path,
                // so no raw external-storage path is used; older versions take the direct-file
                // branch below.
                if (sdk >= 29) {
                    ContentResolver resolver = engineer_anti_termite.getContentResolver();
                    ContentValues values = new ContentValues();
                    // The MediaStore columns _display_name, mime_type and relative_path are filled
                    // in; the relative path becomes DIRECTORY_DCIM plus "/Smart calculator/Image
                    // saved/".
                    ExportUtils.putJoined(filename, ".jpeg", values, "_display_name");
                    ExportUtils.putJoinedPath(ExportUtils.putAndAppend(values, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator,
                            "Smart calculator/Image saved/", values, "relative_path");
                    // insert() creates the MediaStore row that the stream below writes into; any
                    // exception from opening that stream, compressing or starting the activity is
                    // caught below and shows the error toast.
                    Uri uri = engineer_anti_termite.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    try (OutputStream out = resolver.openOutputStream(uri)) {
                        // JPEG at quality 100, the highest setting Bitmap.compress accepts.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        // ACTION_SEND is started directly with no chooser wrapper; the grant flags
                        // let the receiving app open the content URI placed in EXTRA_STREAM.
                        Intent shareIntent = new Intent("android.intent.action.SEND");
                        shareIntent.setType("image/jpeg");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.putExtra("android.intent.extra.STREAM", uri);
                        engineer_anti_termite.startActivity(shareIntent);
                        Toast.makeText(engineer_anti_termite, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        out.flush();
                    } catch (Exception ex) {
                        Toast.makeText(engineer_anti_termite, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                } else {
                    // Older versions write straight to "<external storage>/DCIM/Smart
                    // calculator/Image saved/" through java.io.File.
                    File dir = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "DCIM/Smart calculator/Image saved/"));
                    // The result of mkdirs() is ignored; if the folder still does not exist,
                    // FileOutputStream throws FileNotFoundException, which the catch turns into
                    // the error toast.
                    if (!dir.exists()) dir.mkdirs();
                    File file = new File(dir.toString(), UiHelper.concatStrings(filename, ".jpeg"));
                    try (FileOutputStream out2 = new FileOutputStream(file)) {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out2);
                        Uri uri;
                        if (sdk < 24) {
                            uri = Uri.fromFile(file);
                        } else {
                            uri = FileProvider.getUriForFile(engineer_anti_termite, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                        }
                        Intent shareIntent2 = new Intent("android.intent.action.SEND");
                        shareIntent2.setType("image/jpeg");
                        shareIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent2.putExtra("android.intent.extra.STREAM", uri);
                        engineer_anti_termite.startActivity(shareIntent2);
                        Toast.makeText(engineer_anti_termite, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        out2.flush();
                    } catch (Exception ex) {
                        Toast.makeText(engineer_anti_termite, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                }
                // Cleanup runs after both success and a caught failure, because the catches
                // swallow the exception: the background goes back to none, target is emptied and
                // hidden, and argument is shown again.
                container.setBackgroundResource(0);
                LinearLayout layout1 = (LinearLayout) this.target;
                layout1.removeAllViews();
                layout1.setVisibility(View.GONE);
                ((TableRow) this.argument).setVisibility(View.VISIBLE);
                break;
            }
            case 27: {
                // PDF export for the area screen; extra must be Engineer_area, target a
                // LinearLayout[] of page sources and argument a LinearLayout.
                Engineer_area engineer_area = (Engineer_area) this.extra;
                LinearLayout[] layouts = (LinearLayout[]) this.target;
                // Every page layout gets the same opaque background before capture: white when
                // applyThemeColors is true, faintgrey otherwise.
                if (engineer_area.applyThemeColors) {
                    for (int i = 0; i < layouts.length; i++) {
                        layouts[i].setBackgroundResource(R.color.white);
                    }
                } else {
                    for (int i = 0; i < layouts.length; i++) {
                        layouts[i].setBackgroundResource(R.color.faintgrey);
                    }
                }
                WindowManager windowManager = (WindowManager) engineer_area.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                engineer_area.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // One PdfDocument collects all pages; it is written once after the loop and closed
                // only after writing.
                PdfDocument pdf = new PdfDocument();
                // Pages are added in array order, one per layout, each sized from that layout's
                // current width and height.
                for (int i = 0; i < layouts.length; i++) {
                    float width = layouts[i].getWidth();
                    float height = layouts[i].getHeight();
                    int w = (int) width;
                    int h = (int) height;
                    Bitmap snap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                    Canvas snapCanvas = new Canvas(snap);
                    layouts[i].draw(snapCanvas);
                    float widthF = w;
                    // pages are 1240 x 1748; content taller than that ratio is scaled to the page height
                    int maxHeight = Math.round(1.4096774f * widthF);
                    int visibleHeight = h;
                    Bitmap pageBitmap;
                    PdfDocument.PageInfo pageInfo;
                    int orientation;
                    // Shorter content is scaled to the full page width, so the page height varies
                    // with the content; width 1080 and height 1200 give round(1240 / 1080 * 1200)
                    // = 1378, a 1240 x 1378 page drawn at x = 0.
                    if (visibleHeight < maxHeight) {
                        // With visibleHeight equal to h this copy covers the whole snapshot.
                        Bitmap flat = Bitmap.createBitmap(snap, 0, 0, w, visibleHeight);
                        int targetH = Math.round(1240.0f / widthF * visibleHeight);
                        pageBitmap = Bitmap.createScaledBitmap(flat, 1240, targetH, true);
                        pageInfo = UiHelper.createPageInfo(1240, targetH, 0);
                        orientation = 0;
                    } else {
                        // Taller content is scaled so its height is exactly 1748 and then centred
                        // horizontally; width 1080 and height 2400 give fitScale 1.373, fitW 787
                        // and a left offset of round(226.5) = 227.
                        float fitScale = snap.getHeight() / 1748.0f;
                        int fitH = Math.round(snap.getHeight() / fitScale);
                        int fitW = Math.round(snap.getWidth() / fitScale);
                        // Despite its name, orientation holds the horizontal offset passed to
                        // drawBitmap, not a rotation.
                        orientation = Math.round((1240 - fitW) / 2.0f);
                        pageBitmap = Bitmap.createScaledBitmap(snap, fitW, fitH, true);
                        pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                    }
                    PdfDocument.Page page = pdf.startPage(pageInfo);
                    Canvas pageCanvas = page.getCanvas();
                    ExportUtils.prepareCanvas(pageCanvas);
                    // When rounding makes fitW slightly exceed 1240, the offset could turn
                    // negative, so it is clamped to keep the image starting at the left edge.
                    if (orientation < 0) orientation = 0;
                    // White is painted first, so the side margins left by the centred tall branch,
                    // or any area the bitmap does not cover, are white instead of transparent.
                    pageCanvas.drawColor(engineer_area.getResources().getColor(R.color.white));
                    pageCanvas.drawBitmap(pageBitmap, orientation, 0.0f, null);
                    pdf.finishPage(page);
                }
                Calendar calPdf = Calendar.getInstance();
                // Same SMC_ naming as the JPEG jobs, built from this moment's calendar: day, month
                // + 1, year, then hour, minute and second through the helpers.
                int[] datePdf = {calPdf.get(5), calPdf.get(2) + 1, calPdf.get(1)};
                StringBuilder fileNamePdf = new StringBuilder("SMC_");
                fileNamePdf.append(String.valueOf(datePdf[2]));
                fileNamePdf.append(String.valueOf(datePdf[1]));
                ExportUtils.appendDateTime(datePdf[0], fileNamePdf, "_", calPdf, 11, 12);
                String documentName = ExportUtils.appendSecondsAndBuild(calPdf, 13, fileNamePdf);
                int sdk = Build.VERSION.SDK_INT;
                // On API 29 and later the PDF goes through MediaStore.Files into
                // DIRECTORY_DOCUMENTS plus "/Smart calculator/PDF saved/".
                if (sdk >= 29) {
                    ContentResolver resolver2 = engineer_area.getContentResolver();
                    ContentValues values = new ContentValues();
                    ExportUtils.putJoined(documentName, ".pdf", values, "_display_name");
                    ExportUtils.putJoinedPath(ExportUtils.putAndAppend(values, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                            File.separator, "Smart calculator/PDF saved/", values, "relative_path");
                    Uri uri2 = resolver2.insert(MediaStore.Files.getContentUri("external"), values);
                    try {
                        // A null URI from insert() becomes a NullPointerException here and is
                        // caught below, before any stream is opened.
                        Objects.requireNonNull(uri2);
                        // The inner try-with-resources closes the stream before the share intent
                        // is started, so the document is fully written when it is handed over.
                        try (OutputStream os = resolver2.openOutputStream(uri2)) {
                            pdf.writeTo(os);
                        }
                        Intent shareIntent3 = new Intent("android.intent.action.SEND");
                        shareIntent3.setType("application/pdf");
                        shareIntent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent3.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent3.putExtra("android.intent.extra.STREAM", uri2);
                        engineer_area.startActivity(shareIntent3);
                        Toast.makeText(engineer_area, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText(engineer_area, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Older versions write to "<external storage>/Documents/Smart calculator/PDF
                    // saved/" directly.
                    File pdfDir = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "Documents/Smart calculator/PDF saved/"));
                    if (!pdfDir.exists()) pdfDir.mkdirs();
                    File pdfFile = new File(pdfDir.toString(), UiHelper.concatStrings(documentName, ".pdf"));
                    try {
                        // The FileOutputStream is closed before the URI is built and shared.
                        try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                            pdf.writeTo(fos);
                        }
                        Uri uri3;
                        if (sdk < 24) {
                            uri3 = Uri.fromFile(pdfFile);
                        } else {
                            uri3 = FileProvider.getUriForFile(engineer_area, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                        }
                        Intent shareIntent4 = new Intent("android.intent.action.SEND");
                        shareIntent4.setType("application/pdf");
                        shareIntent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent4.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent4.putExtra("android.intent.extra.STREAM", uri3);
                        engineer_area.startActivity(shareIntent4);
                        Toast.makeText(engineer_area, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (IOException e2) {
                        Toast.makeText(engineer_area, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e2.printStackTrace();
                    }
                }
                // The document is closed only after both branches have finished writing, since
                // writeTo needs it still open.
                pdf.close();
                // Padding and background are reset on every page layout, whether or not saving
                // succeeded.
                for (int i = 0; i < layouts.length; i++) {
                    layouts[i].setPadding(0, 0, 0, 0);
                    layouts[i].setBackgroundResource(0);
                }
                // Unlike the JPEG jobs, kind 27 only empties and hides argument; no TableRow is
                // made visible.
                LinearLayout sharer = (LinearLayout) this.argument;
                sharer.removeAllViews();
                sharer.setVisibility(View.GONE);
                break;
            }
            // JPEG export for the asphalt screen; it matches kind 26 except that extra is
            // Engineer_asphalt and the theme flag is isDayTheme.
            case 28: {
                Engineer_asphalt engineer_asphalt = (Engineer_asphalt) this.extra;
                LinearLayout container1 = (LinearLayout) engineer_asphalt.findViewById(R.id.share_all_linear_layout);
                Calendar cal1 = Calendar.getInstance();
                int[] date1 = {cal1.get(5), cal1.get(2) + 1, cal1.get(1)};
                StringBuilder fileName1 = new StringBuilder("SMC_");
                fileName1.append(String.valueOf(date1[2]));
                fileName1.append(String.valueOf(date1[1]));
                ExportUtils.appendDateTime(date1[0], fileName1, "_", cal1, 11, 12);
                String filename1 = ExportUtils.appendSecondsAndBuild(cal1, 13, fileName1);
                // isDayTheme true gives a white background and false gives faintgrey, set before
                // capture so the JPEG is opaque.
                container1.setBackgroundResource(engineer_asphalt.isDayTheme ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) engineer_asphalt.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                engineer_asphalt.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float width1 = container1.getWidth();
                float height1 = container1.getHeight();
                int bitmapWidth1 = (int) width1;
                int bitmapHeight1 = (int) height1;
                Bitmap bitmap1 = Bitmap.createBitmap(bitmapWidth1, bitmapHeight1, Bitmap.Config.ARGB_8888);
                // The container must already be laid out with a non-zero size, or createBitmap
                // above throws before any try block.
                ExportUtils.drawInto(bitmap1, container1);
                float widthF1 = bitmapWidth1;
                float scale1 = 1920.0f / widthF1;
                // The target width again comes out as 1920 for any non-zero captured width; only
                // the scale factor varies.
                Bitmap scaledBitmap1 = ScreenHelpers.scaleBitmapToWidth(bitmapHeight1, scale1, bitmap1, Math.round(widthF1 * scale1), true);
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    ContentResolver resolver3 = engineer_asphalt.getContentResolver();
                    ContentValues values1 = new ContentValues();
                    ExportUtils.putJoined(filename1, ".jpeg", values1, "_display_name");
                    ExportUtils.putJoinedPath(ExportUtils.putAndAppend(values1, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator,
                            "Smart calculator/Image saved/", values1, "relative_path");
                    // The MediaStore row is inserted with the DCIM relative path; failures while
                    // opening or writing are caught below and show the error toast.
                    Uri uri4 = engineer_asphalt.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values1);
                    try (OutputStream out3 = resolver3.openOutputStream(uri4)) {
                        scaledBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out3);
                        Intent shareIntent5 = new Intent("android.intent.action.SEND");
                        shareIntent5.setType("image/jpeg");
                        shareIntent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent5.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent5.putExtra("android.intent.extra.STREAM", uri4);
                        engineer_asphalt.startActivity(shareIntent5);
                        Toast.makeText(engineer_asphalt, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        out3.flush();
                    } catch (Exception ex) {
                        Toast.makeText(engineer_asphalt, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                } else {
                    File dir1 = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "DCIM/Smart calculator/Image saved/"));
                    // As in the other JPEG jobs, a failed mkdirs() surfaces as
                    // FileNotFoundException from the stream and ends in the error toast.
                    if (!dir1.exists()) dir1.mkdirs();
                    File file1 = new File(dir1.toString(), UiHelper.concatStrings(filename1, ".jpeg"));
                    try (FileOutputStream out4 = new FileOutputStream(file1)) {
                        scaledBitmap1.compress(Bitmap.CompressFormat.JPEG, 100, out4);
                        Uri uri5;
                        if (sdk < 24) {
                            uri5 = Uri.fromFile(file1);
                        } else {
                            uri5 = FileProvider.getUriForFile(engineer_asphalt, "com.nordanex.smartcalculatorallinonecalculator.provider", file1);
                        }
                        Intent shareIntent6 = new Intent("android.intent.action.SEND");
                        shareIntent6.setType("image/jpeg");
                        shareIntent6.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent6.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent6.putExtra("android.intent.extra.STREAM", uri5);
                        engineer_asphalt.startActivity(shareIntent6);
                        Toast.makeText(engineer_asphalt, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        out4.flush();
                    } catch (Exception ex) {
                        Toast.makeText(engineer_asphalt, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                }
                // Cleanup runs after a caught failure too: background cleared, target emptied and
                // hidden, and the argument TableRow shown again.
                container1.setBackgroundResource(0);
                LinearLayout layout = (LinearLayout) this.target;
                layout.removeAllViews();
                layout.setVisibility(View.GONE);
                ((TableRow) this.argument).setVisibility(View.VISIBLE);
                break;
            }
            // Any kind other than 26, 27 or 28 lands here and is treated as the brick-work JPEG
            // export, so extra must then be Engineer_brick_work, target a LinearLayout and
            // argument a TableRow.
            default: {
                Engineer_brick_work engineer_brick_work = (Engineer_brick_work) this.extra;
                LinearLayout container2 = (LinearLayout) engineer_brick_work.findViewById(R.id.share_all_linear_layout);
                Calendar cal2 = Calendar.getInstance();
                // Day, zero-based month + 1 and year, as in the other jobs; hour, minute and
                // second are appended by the two helper calls.
                int[] date2 = {cal2.get(5), cal2.get(2) + 1, cal2.get(1)};
                StringBuilder fileName2 = new StringBuilder("SMC_");
                fileName2.append(String.valueOf(date2[2]));
                fileName2.append(String.valueOf(date2[1]));
                ExportUtils.appendDateTime(date2[0], fileName2, "_", cal2, 11, 12);
                String filename2 = ExportUtils.appendSecondsAndBuild(cal2, 13, fileName2);
                // lightTheme true gives white and false gives faintgrey; the background is removed
                // again after export.
                container2.setBackgroundResource(engineer_brick_work.lightTheme ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) engineer_brick_work.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                engineer_brick_work.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                float width2 = container2.getWidth();
                float height2 = container2.getHeight();
                int bitmapWidth2 = (int) width2;
                int bitmapHeight2 = (int) height2;
                Bitmap bitmap2 = Bitmap.createBitmap(bitmapWidth2, bitmapHeight2, Bitmap.Config.ARGB_8888);
                // Rendering uses the container's current measured size, so a container that has
                // not been laid out yet throws at createBitmap before this call.
                ExportUtils.drawInto(bitmap2, container2);
                float widthF2 = bitmapWidth2;
                float scale2 = 1920.0f / widthF2;
                // Scaling targets a 1920-pixel width, the same as the other JPEG jobs.
                Bitmap scaledBitmap2 = ScreenHelpers.scaleBitmapToWidth(bitmapHeight2, scale2, bitmap2, Math.round(widthF2 * scale2), true);
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    ContentResolver resolver4 = engineer_brick_work.getContentResolver();
                    ContentValues values2 = new ContentValues();
                    ExportUtils.putJoined(filename2, ".jpeg", values2, "_display_name");
                    ExportUtils.putJoinedPath(ExportUtils.putAndAppend(values2, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator,
                            "Smart calculator/Image saved/", values2, "relative_path");
                    // Insert then stream write, all inside the try-with-resources so an open or
                    // write failure shows the error toast instead of crashing.
                    Uri uri6 = engineer_brick_work.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values2);
                    try (OutputStream out5 = resolver4.openOutputStream(uri6)) {
                        scaledBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, out5);
                        Intent shareIntent7 = new Intent("android.intent.action.SEND");
                        shareIntent7.setType("image/jpeg");
                        shareIntent7.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent7.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent7.putExtra("android.intent.extra.STREAM", uri6);
                        engineer_brick_work.startActivity(shareIntent7);
                        Toast.makeText(engineer_brick_work, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        out5.flush();
                    } catch (Exception ex) {
                        Toast.makeText(engineer_brick_work, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                } else {
                    File dir2 = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "DCIM/Smart calculator/Image saved/"));
                    // The direct-file path is used only below API 29; its folder is created here
                    // when missing.
                    if (!dir2.exists()) dir2.mkdirs();
                    File file2 = new File(dir2.toString(), UiHelper.concatStrings(filename2, ".jpeg"));
                    try (FileOutputStream out6 = new FileOutputStream(file2)) {
                        scaledBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, out6);
                        Uri uri7;
                        if (sdk < 24) {
                            uri7 = Uri.fromFile(file2);
                        } else {
                            uri7 = FileProvider.getUriForFile(engineer_brick_work, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                        }
                        Intent shareIntent8 = new Intent("android.intent.action.SEND");
                        shareIntent8.setType("image/jpeg");
                        shareIntent8.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent8.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent8.putExtra("android.intent.extra.STREAM", uri7);
                        engineer_brick_work.startActivity(shareIntent8);
                        Toast.makeText(engineer_brick_work, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        out6.flush();
                    } catch (Exception ex) {
                        Toast.makeText(engineer_brick_work, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        ex.printStackTrace();
                    }
                }
                // Cleanup mirrors kinds 26 and 28: clear the background, empty and hide target,
                // and make the argument TableRow visible.
                container2.setBackgroundResource(0);
                LinearLayout layout2 = (LinearLayout) this.target;
                layout2.removeAllViews();
                layout2.setVisibility(View.GONE);
                ((TableRow) this.argument).setVisibility(View.VISIBLE);
                break;
            }
        }
    }
}
