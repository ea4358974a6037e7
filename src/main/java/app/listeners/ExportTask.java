/*
 * Turns result layouts on calculator screens into a PDF or JPEG, saves it and starts a share
 * intent. run() switches on index and either handles a case inline or calls one private routine.
 * PDF routines draw layouts to bitmaps, fit each bitmap to a 1240-pixel-wide page and write a
 * PdfDocument. Image routines capture one layout found by id and scale it toward 1920 pixels wide.
 * From API 29 output goes through MediaStore; below that it goes to a folder on external storage.
 * A white or faint grey background is set from a screen flag before capture and reset afterwards,
 * when container is emptied and hidden.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;
import android.content.Context;
import android.view.View;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;
import android.view.Display;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;
import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;
import android.view.ViewGroup;

// Export routines that save screen content as PDF or JPEG files
// and share them through an intent, for several calculator screens.
public final class ExportTask implements Runnable {
    /**
     * Chooses what run() does. Values 0 to 3 are handled inline in run(). Values 4 to 28 each call
     * one routine, except 26, which only copies a string. Any other value, negative ones included,
     * falls to savePdfArea. The value also decides which screen class activity is cast to and
     * which types container and layouts must have at runtime.
     */
    public final int index;


    /**
     * Holds a TableRow for saveScreenshot and a LinearLayout[] for the two PDF exports.
     * Each method casts it to the type it expects, so a mismatched value throws
     * ClassCastException.
     */
    public final Object layouts;
    /**
     * The screen being exported. Every export casts it to the one concrete screen class its index
     * belongs to, so an index paired with another screen throws ClassCastException at the first
     * cast, before any view is touched. It also supplies the background flag, the ContentResolver,
     * the colour resources and the Context used for startActivity and Toast.
     */
    public final BaseActivity activity;
    /**
     * In most cases, the LinearLayout that is emptied with removeAllViews and set to GONE once the
     * export has finished or failed. For index 1 it is instead the layout that gets captured. For
     * index 26 it must be the String copied into the stopwatch screen's lapTimeText.
     */
    public final Object container;
    
    /**
     * Stores the four arguments as given. Nothing here checks that index, activity, container and
     * layouts fit together, so a mismatch shows up only as a ClassCastException when run() casts
     * them. That happens before any file is created.
     */
    public ExportTask(BaseActivity activity, Object container, Object layouts, int index) {
        this.index = index;
        this.activity = activity;
        this.container = container;
        this.layouts = layouts;
    }
    
    /**
     * Index 4, land-area triangle screen. Every LinearLayout in layouts becomes one PDF page, in
     * array order, and all pages go into one document that is saved and shared. Afterwards each
     * layout loses its padding and temporary background, and container is emptied and hidden. The
     * array is walked with while(true) loops that exit through break or, for the page loop,
     * through the return after saving.
     */
    private void savePdf() {
        BaseActivity abstractActivity = this.activity;
        Engineer_land_area_triangle engineer_land_area_triangle = (Engineer_land_area_triangle) abstractActivity;
        Object views = this.layouts;
        
        Uri fromFile;
        // lightTheme true paints the layouts white and false paints them faint grey. draw()
        // captures that colour in each page bitmap, and setBackgroundResource(0) clears it after
        // the file has been written.
        if (engineer_land_area_triangle.lightTheme) {
            int i = 0;
            while (true) {
                // The Object field is cast to LinearLayout[] on every pass. A layouts value of any
                // other runtime type fails here, before a PdfDocument exists.
                LinearLayout[] layoutArray = (LinearLayout[]) views;
                if (i < layoutArray.length) {
                    layoutArray[i].setBackgroundResource(R.color.white);
                    i++;
                } else {
                    break;
                }
            }
        } else {
            int i2 = 0;
            while (true) {
                LinearLayout[] layoutArray = (LinearLayout[]) views;
                if (i2 < layoutArray.length) {
                    layoutArray[i2].setBackgroundResource(R.color.faintgrey);
                    i2++;
                } else {
                    break;
                }
            }
        }
        WindowManager windowManager = (WindowManager) engineer_land_area_triangle.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_land_area_triangle.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i3 = 0;
        // One document holds all pages. It is closed only after the save attempt, on the success
        // path and after a caught failure alike.
        PdfDocument pdfDocument = new PdfDocument();
        while (true) {
            LinearLayout[] pageLayouts = (LinearLayout[]) views;
            if (i3 < pageLayouts.length) {
                // getWidth and getHeight give the laid-out size in pixels. A layout not yet
                // measured reports 0, and Bitmap.createBitmap throws IllegalArgumentException for
                // a zero dimension. That call sits outside every try here, so nothing after it
                // runs and the backgrounds stay changed.
                float width = pageLayouts[i3].getWidth();
                float height = pageLayouts[i3].getHeight();
                Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                // Draws the layout as it currently looks, temporary background included, onto a
                // canvas backed by the new ARGB_8888 bitmap. The on-screen view itself is not
                // changed.
                pageLayouts[i3].draw(new Canvas(createBitmap));
                PdfDocument.PageInfo pageInfo = null;
                Bitmap bitmap = null;
                float f3 = 0.0f;
                // Layouts flatter than the 1240x1748 page ratio get a page of their own height at 1240 px width;
                // taller ones are scaled to the page height and centred horizontally.
                if (((int) height) - ((int) 0) < Math.round(width * 1.4096774f)) {
                    // The copy spans the whole bitmap: offsets 0 and 0, full width and full
                    // height. Worked example: a 1080x1200 layout has threshold
                    // round(1080*1.4096774) = 1522. 1200 is smaller, so scaledHeight =
                    // round(1240/1080*1200) = 1378 and the page is 1240x1378 with the image at x
                    // 0.
                    bitmap = Bitmap.createBitmap(createBitmap, 0, 0, (int) width, (int) height);
                    int scaledHeight = Math.round((1240.0f / width) * height);
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 1240, scaledHeight, true);
                    pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                    f3 = 0.0f;
                    bitmap = bitmap2;
                } else {
                    // scale is the factor that takes the bitmap height to 1748. Worked example:
                    // 1080x3000 gives scale 1.7162, scaled height 1748 and scaled width
                    // round(1080/1.7162) = 629. Then f3 = round((1240-629)/2) = round(305.5) =
                    // 306, which centres the image on a 1240x1748 page.
                    float scale = createBitmap.getHeight() / 1748.0f;
                    int scaledHeight = Math.round(createBitmap.getHeight() / scale);
                    int scaledWidth = Math.round(createBitmap.getWidth() / scale);
                    f3 = Math.round((1240 - scaledWidth) / 2.0f);
                    bitmap = Bitmap.createScaledBitmap(createBitmap, scaledWidth, scaledHeight, true);
                    pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                }
                // PdfDocument allows one open page at a time. Each pass starts a page, draws it
                // and finishes it before the next pass starts another, so startPage, the drawing
                // and finishPage must stay in that order.
                PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
                Canvas canvas2 = startPage.getCanvas();
                // ExportUtils.prepareCanvas gets the page canvas before anything is painted.
                // Whatever it sets therefore applies to the white fill and the bitmap drawn next.
                ExportUtils.prepareCanvas(canvas2);
                // Only the tall branch sets a nonzero offset. For a very narrow layout close to
                // the page ratio, rounding can push the scaled width past 1240 and the offset
                // below zero. The clamp keeps the bitmap's left edge on the page.
                if (f3 < 0.0f) {
                    f3 = 0.0f;
                }
                // The page is filled white first, so any part the bitmap leaves uncovered, such as
                // the side margins of a tall page, is white in the PDF.
                canvas2.drawColor(engineer_land_area_triangle.getResources().getColor(R.color.white));
                canvas2.drawBitmap(bitmap, f3, 0.0f, null);
                pdfDocument.finishPage(startPage);
                i3++;
            } else {
                // The file name is built from the current time. Calendar field 5 is DAY_OF_MONTH,
                // 2 is MONTH and 1 is YEAR. MONTH counts from 0, hence the +1, so the first month
                // appears as 1.
                Calendar calendar = Calendar.getInstance();
                int[] dateParts = new int[3];
                dateParts[0] = calendar.get(5);
                dateParts[1] = calendar.get(2) + 1;
                dateParts[2] = calendar.get(1);
                // The name starts with SMC_, the year and the month. ExportUtils.appendDayAndTime
                // then receives the day, the "_" separator and fields 11 and 12 (HOUR_OF_DAY and
                // MINUTE). appendFieldAndGet receives field 13 (SECOND) and returns the finished
                // name.
                StringBuilder nameBuilder = new StringBuilder("SMC_");
                nameBuilder.append(String.valueOf(dateParts[2]));
                nameBuilder.append(String.valueOf(dateParts[1]));
                ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
                String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
                // API 29 and above store the file through MediaStore with a relative path and need
                // no direct file access. Lower levels write a File under the external storage
                // root. The value is read once and reused for the API 24 check further down.
                int i4 = Build.VERSION.SDK_INT;
                if (i4 >= 29) {
                    ContentResolver contentResolver = engineer_land_area_triangle.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // The new MediaStore row gets a display name (the name plus .pdf), the MIME
                    // type application/pdf and a relative path made of the Documents directory,
                    // File.separator and the app folder. ExportUtils helpers put each value under
                    // the literal column keys, which match the MediaStore.MediaColumns constants.
                    ExportUtils.putWithSuffix(fileName, ".pdf", contentValues, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                            File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
                    // insert returns the new row's content Uri, or null when the provider does not
                    // create one. requireNonNull inside the try turns a null into a
                    // NullPointerException, so that case ends in the error toast instead of
                    // reaching openOutputStream.
                    Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                    try {
                        Objects.requireNonNull(insert);
                        // try-with-resources closes the stream before the share intent starts, so
                        // the PDF is fully written when another app is offered the Uri.
                        try (OutputStream insertStream = contentResolver.openOutputStream(insert)) {
                            pdfDocument.writeTo(insertStream);
                        }
                        // ACTION_SEND with EXTRA_STREAM passes the Uri to whichever app the user
                        // picks. The read and write grant flags give that app temporary access to
                        // this one content Uri.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", insert);
                        ((Engineer_land_area_triangle) abstractActivity).startActivity(intent);
                        Toast.makeText((Engineer_land_area_triangle) abstractActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        // Any exception from insert, opening the stream, writing or starting the
                        // intent ends here. The user sees a generic toast, the stack trace is
                        // printed, and execution continues to the close and the view cleanup
                        // below.
                        Toast.makeText(engineer_land_area_triangle, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Below API 29 the folder is the Documents path plus the app folder under
                    // getExternalStorageDirectory. mkdirs creates any missing parents. If it
                    // fails, the FileOutputStream below throws FileNotFoundException, an
                    // IOException that the catch reports.
                    File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "Documents/Smart calculator/PDF saved/"));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Two saves within the same second produce the same name, and FileOutputStream
                    // then replaces the earlier file.
                    File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
                    try {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                            pdfDocument.writeTo(fileOutputStream);
                        }
                        if (i4 < 24) {
                            fromFile = Uri.fromFile(file2);
                        } else {
                            // The authority string must match a provider declared for the app.
                            // getUriForFile throws IllegalArgumentException for a file outside
                            // that provider's configured paths. Only IOException is caught in this
                            // branch, so that exception, or an ActivityNotFoundException from
                            // startActivity, propagates out of the method.
                            fromFile = FileProvider.getUriForFile((Engineer_land_area_triangle) abstractActivity, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                        }
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("application/pdf");
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent2.putExtra("android.intent.extra.STREAM", fromFile);
                        ((Engineer_land_area_triangle) abstractActivity).startActivity(intent2);
                        Toast.makeText((Engineer_land_area_triangle) abstractActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (IOException e2) {
                        Toast.makeText(engineer_land_area_triangle, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e2.printStackTrace();
                    }
                }
                // close frees the document's resources, and no page may be started after it. It
                // runs after either storage branch, whether the write succeeded or the toast
                // reported a failure.
                pdfDocument.close();
                // Undoes the capture styling: padding goes to 0, and background resource 0 removes
                // the temporary white or grey. container is then emptied and hidden so the export
                // layout no longer shows.
                for (int i = 0; i < pageLayouts.length; i++) {
                    pageLayouts[i].setPadding(0, 0, 0, 0);
                    pageLayouts[i].setBackgroundResource(0);
                }
                ((LinearLayout) this.container).removeAllViews();
                ((LinearLayout) this.container).setVisibility(View.GONE);
                // This return is the only exit from the page loop. It is reached once the counter
                // has passed the last layout and the document has been saved, closed and cleaned
                // up.
                return;
            }
        }
    }
    
    /**
     * Index 5, paint screen. Captures the view with id share_all_linear_layout as one JPEG, stores
     * it and offers it through a share intent. findViewById searches the activity's current
     * content; if the view is not there, the result is null and setBackgroundResource throws
     * NullPointerException. layouts must be the TableRow shown again at the end, and container the
     * LinearLayout emptied and hidden.
     */
    private void saveShareImagePaint() {
        BaseActivity abstractActivity = this.activity;
        Engineer_paint engineer_paint = (Engineer_paint) abstractActivity;
        LinearLayout linearLayout = (LinearLayout) engineer_paint.findViewById(R.id.share_all_linear_layout);
        // The name is built before capture with the same steps as the PDF exports. It has SMC_,
        // the year and the month, then the day, "_", hour and minute through appendDayAndTime, and
        // the second through appendFieldAndGet. Only the extension added later differs.
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(5);
        dateParts[1] = calendar.get(2) + 1;
        dateParts[2] = calendar.get(1);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateParts[2]));
        nameBuilder.append(String.valueOf(dateParts[1]));
        ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
        // dayMode true paints the captured view white and false paints it faint grey. The colour
        // ends up in the JPEG and is cleared at the end of the method.
        if (engineer_paint.dayMode) {
            linearLayout.setBackgroundResource(R.color.white);
        } else {
            linearLayout.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) engineer_paint.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_paint.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = linearLayout.getWidth();
        float height = linearLayout.getHeight();
        // The bitmap matches the view's pixel size. A view that has not been laid out has size 0,
        // and createBitmap then throws IllegalArgumentException before any storage is touched.
        Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewOnBitmap receives the bitmap and the view. The PDF exports instead
        // call draw on a Canvas they create themselves.
        ExportUtils.drawViewOnBitmap(createBitmap, linearLayout);
        // The target width is round(width * 1920/width), which comes to 1920 for ordinary widths.
        // Example: a 1080x2000 capture passes ratio 1.7778, height 2000 and width 1920 to
        // ScreenHelpers.scaleBitmapToWidth, together with the unscaled bitmap and the filter flag
        // true.
        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth((int) height, 1920.0f / width, createBitmap, Math.round(width * (1920.0f / width)), true);
        // VERSION_CODES.Q is API 29. From that level the image goes through MediaStore under DCIM;
        // older levels write a file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_paint.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // The row is created in the external images collection. insert uses its own
            // getContentResolver() call on the activity, while the stream below is opened on the
            // resolver fetched two statements earlier.
            Uri insert = engineer_paint.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The Uri from insert is not passed through requireNonNull here. A null value reaches
            // openOutputStream inside the try-with-resources, so whatever that throws is caught
            // below and shown as the error toast.
            try (OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
                // Quality 100 is the highest JPEG quality. The whole image is compressed into the
                // open stream before the share intent is built.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_paint) abstractActivity).startActivity(intent);
                Toast.makeText((Engineer_paint) abstractActivity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                // flush runs only after the share intent has been started and the toast shown.
                // The try closes the stream on every path.
                openOutputStream.flush();
            } catch (Exception e) {
                // Reports any failure from insert, opening, compressing or starting the share. The
                // cleanup after the if/else still runs, so the screen is restored either way.
                Toast.makeText(engineer_paint, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Below API 29 the image goes to DCIM plus the app folder under the external storage
            // root, which mkdirs creates when absent.
            File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            // Within the same second the name repeats, and FileOutputStream overwrites the earlier
            // image of that name.
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile((Engineer_paint) abstractActivity, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                ((Engineer_paint) abstractActivity).startActivity(intent2);
                Toast.makeText((Engineer_paint) abstractActivity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                // This branch catches Exception, not only IOException, so a FileProvider or
                // startActivity failure is also reported by toast.
                Toast.makeText(engineer_paint, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Runs after both branches and after a caught failure. It clears the temporary background,
        // empties and hides container, and makes the TableRow held in layouts visible again.
        linearLayout.setBackgroundResource(0);
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
        ((TableRow) this.layouts).setVisibility(View.VISIBLE);
    }
    
    /**
     * Index 6, pavement screen. Same capture, scaling, storage and cleanup as saveShareImagePaint,
     * with the pavement screen's dayMode choosing the background. The share_all_linear_layout view
     * must exist on that screen, layouts must be a TableRow and container a LinearLayout, or a
     * lookup or cast throws.
     */
    private void saveShareImagePavement() {
        BaseActivity abstractActivity = this.activity;
        Engineer_pavement engineer_pavement = (Engineer_pavement) abstractActivity;
        // The captured view comes from the activity by id, not from container or layouts. Those
        // two fields are used only in the cleanup at the end.
        LinearLayout linearLayout = (LinearLayout) engineer_pavement.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(5);
        dateParts[1] = calendar.get(2) + 1;
        dateParts[2] = calendar.get(1);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateParts[2]));
        nameBuilder.append(String.valueOf(dateParts[1]));
        ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
        // The last helper appends the seconds field (13) and returns the string. It is reused as
        // the display name on API 29+ and as the file name below that.
        String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
        // White when dayMode is true, faint grey otherwise. The background is cleared again after
        // saving.
        if (engineer_pavement.dayMode) {
            linearLayout.setBackgroundResource(R.color.white);
        } else {
            linearLayout.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) engineer_pavement.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_pavement.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = linearLayout.getWidth();
        float height = linearLayout.getHeight();
        // Pixel-exact copy of the view. A zero width or height makes createBitmap throw, outside
        // any try.
        Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnBitmap(createBitmap, linearLayout);
        // Scales toward 1920 pixels wide with ratio 1920/width and target width
        // round(width*ratio). Example: a 720x1500 capture gives ratio 2.6667 and target width
        // 1920.
        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth((int) height, 1920.0f / width, createBitmap, Math.round(width * (1920.0f / width)), true);
        // MediaStore path from API 29: display name plus .jpeg, MIME type image/jpeg, and a
        // relative path of DCIM followed by the app folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_pavement.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // Inserted into the external images collection. A null result is only noticed when
            // openOutputStream fails inside the try below.
            Uri insert = engineer_pavement.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
                // Full-quality JPEG written into the MediaStore stream before the intent is built.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                // ACTION_SEND of type image/jpeg. The two grant flags let the chosen app read and
                // write this content Uri.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_pavement) abstractActivity).startActivity(intent);
                Toast.makeText((Engineer_pavement) abstractActivity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                openOutputStream.flush();
            } catch (Exception e) {
                // A failure in the MediaStore branch gives the generic toast and a stack trace,
                // and then the cleanup below runs.
                Toast.makeText(engineer_pavement, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The folder under external storage is created if absent. A mkdirs failure shows up as
            // FileNotFoundException when the stream opens, which the catch reports.
            File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            // Same-second saves share a name, so the later image replaces the earlier one.
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile((Engineer_pavement) abstractActivity, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                ((Engineer_pavement) abstractActivity).startActivity(intent2);
                Toast.makeText((Engineer_pavement) abstractActivity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                // Catches Exception, so provider and intent failures end in the toast as well.
                Toast.makeText(engineer_pavement, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Cleanup clears the background, empties and hides container, and shows the TableRow in
        // layouts again. It also runs when the save failed.
        linearLayout.setBackgroundResource(0);
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
        ((TableRow) this.layouts).setVisibility(View.VISIBLE);
    }
    
    /**
     * Index 7, plaster screen. Same flow as saveShareImagePaint, but the background flag is
     * dayornight_screen. The flag only picks between white and faint grey for the capture.
     */
    private void saveShareImagePlaster() {
        BaseActivity abstractActivity = this.activity;
        Engineer_plaster engineer_plaster = (Engineer_plaster) abstractActivity;
        // The view must exist with this id in the plaster screen's layout. Otherwise the null
        // result fails at setBackgroundResource below.
        LinearLayout linearLayout = (LinearLayout) engineer_plaster.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(5);
        dateParts[1] = calendar.get(2) + 1;
        dateParts[2] = calendar.get(1);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateParts[2]));
        nameBuilder.append(String.valueOf(dateParts[1]));
        ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
        // The name is complete after the seconds are appended. The same string serves both storage
        // branches with .jpeg added.
        String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
        // dayornight_screen true gives white, false gives faint grey.
        if (engineer_plaster.dayornight_screen) {
            linearLayout.setBackgroundResource(R.color.white);
        } else {
            linearLayout.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) engineer_plaster.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_plaster.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = linearLayout.getWidth();
        float height = linearLayout.getHeight();
        // Bitmap sized to the view in pixels. A zero size throws before either try block.
        Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnBitmap(createBitmap, linearLayout);
        // Example: width 1440 gives ratio 1920/1440 = 1.3333 and target width round(1440*1.3333) =
        // 1920. The height and ratio are passed to the helper along with it.
        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth((int) height, 1920.0f / width, createBitmap, Math.round(width * (1920.0f / width)), true);
        // API 29 and above use MediaStore; older levels use a File path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_plaster.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // The images collection receives the row. A null Uri is only caught when the stream
            // fails to open in the try below.
            Uri insert = engineer_plaster.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
                // The JPEG is encoded at quality 100 straight into the MediaStore stream.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_plaster) abstractActivity).startActivity(intent);
                Toast.makeText((Engineer_plaster) abstractActivity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                openOutputStream.flush();
            } catch (Exception e) {
                // Generic toast and stack trace. The cleanup at the end still runs.
                Toast.makeText(engineer_plaster, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The pre-29 folder under the external storage root, created when missing.
            File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            // A second save in the same second overwrites this file.
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile((Engineer_plaster) abstractActivity, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                ((Engineer_plaster) abstractActivity).startActivity(intent2);
                Toast.makeText((Engineer_plaster) abstractActivity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                // Catches Exception, so a bad provider path or a missing share target also ends in
                // the toast.
                Toast.makeText(engineer_plaster, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Restores the view's background, empties and hides container, and shows the TableRow in
        // layouts again, whether or not saving succeeded.
        linearLayout.setBackgroundResource(0);
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
        ((TableRow) this.layouts).setVisibility(View.VISIBLE);
    }

    /**
     * Index 8, pop plaster screen. Captures share_all_linear_layout as a JPEG like the other image
     * exports, but builds the name and the ContentValues inline instead of through ExportUtils,
     * and draws with ExportUtils.drawToBitmap. layouts must be a TableRow and container a
     * LinearLayout for the cleanup casts at the end.
     */
    private void saveScreenshot() {
        Engineer_pop_plaster activity = (Engineer_pop_plaster)this.activity;
        // Get the linear layout by it's Id
        LinearLayout screenshotLayout = activity.findViewById(R.id.share_all_linear_layout);

        // Get current date and time to give your file a unique name based on the time it was created.
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so the +1 makes the first month 1.
        int[] array = {cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)};
        // The fields are appended as plain ints with no zero padding. For example, at 9 h 5 min 7
        // s the part after the underscore is "957", and at 10 h 15 min 30 s it is "101530", so the
        // name length varies with the time.
        String fileName = "SMC_" + array[2] + array[1] + array[0]
                + "_" + cal.get(Calendar.HOUR_OF_DAY)
                + cal.get(Calendar.MINUTE)
                + cal.get(Calendar.SECOND);

        if (activity.isDarkTheme) {
            // Changing the backgroundResource of the all getting measurements layout to white
            screenshotLayout.setBackgroundResource(R.color.white);
        } else {
            // Changing the backgroundResource of the all getting measurements layout to faintgrey
            screenshotLayout.setBackgroundResource(R.color.faintgrey);
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        float width = screenshotLayout.getWidth();
        float height = screenshotLayout.getHeight();
        // Define bitmap with the same size as the view
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        // drawToBitmap is a different ExportUtils helper from the drawViewOnBitmap used by
        // saveShareImagePaint. It receives the bitmap sized to the view.
        ExportUtils.drawToBitmap(bitmap, screenshotLayout);
        // Resize the image to a width of 1920px
        int requiredWidth = 1920;
        // int divided by float is float division here. For width 1080, scaleRatio is 1.7778 and
        // round(scaleRatio*width) is 1920.
        float scaleRatio = requiredWidth / width;
        // The variable now refers to the helper's result. The full-size capture is no longer
        // referenced after this point.
        bitmap = ScreenHelpers.scaleBitmapToWidth((int) height, scaleRatio, bitmap, Math.round(scaleRatio * width), true);
        // a variable to save the image url to share it
        Uri imageUri = null;
        // When SDK is 29 or above we will use Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ContentResolver helps you to do the insert image
            ContentResolver resolver = activity.getContentResolver();
            // ContentValues is a key-value type object to set values to columns of a table
            ContentValues contentValues = new ContentValues();
            // DISPLAY_NAME, MIME_TYPE and RELATIVE_PATH have the values _display_name, mime_type
            // and relative_path, the literal keys other routines pass to ExportUtils.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Store the image inside the DCIM directory of the internal storage on the phone
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // Uri will be the url of the inserted image
            imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // As in the other image exports, a null Uri from insert goes to openOutputStream
            // inside the try, so its failure ends in the error toast.
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                // The JPEG is fully written at quality 100 before the intent is built.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                // Any exception ends here, including an ActivityNotFoundException from
                // startActivity when no app accepts ACTION_SEND. The cleanup below still runs.
                e.printStackTrace();
            }
        } else {
            // The pre-29 path is plain string concatenation of the storage root, File.separator
            // and the DCIM subfolders.
            File filePath = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                filePath.mkdirs();
            }
            // Within the same second the name repeats, and the earlier JPEG of that name is
            // overwritten.
            File file = new File(filePath.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (OutputStream outputStream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // Use a content URI from API 24 on to avoid "FileUriExposedException"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(activity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                // flush the output stream; the try closes it
                outputStream.flush();
            } catch (Exception e) {
                // Catches Exception, so FileProvider and intent failures are reported too.
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Setting the backgroundResource of the all getting measurements layout to default
        screenshotLayout.setBackgroundResource(0);

        // Now, I call removeAllViews() method on it and then hiding this
        // PDF layout container so that it does not appear anywhere else in our activity.
        ((LinearLayout) container).removeAllViews();
        // Hiding the layout container
        ((LinearLayout) container).setVisibility(View.GONE);
        // Showing the table row again
        ((TableRow) layouts).setVisibility(View.VISIBLE);
    }

    /**
     * Index 9, RCC screen. Each LinearLayout in layouts becomes one PDF page, and then the
     * document is saved, shared and closed and the views restored. Unlike savePdf it keeps a
     * topPadding offset for the crop, which is 0 throughout, and it builds its file name inline
     * without ExportUtils.
     */
    private void exportRccPdf() {
        Engineer_rcc activity = (Engineer_rcc)this.activity;

        // darkTheme2 true selects white, false faint grey, for the layouts in the array.
        if (activity.darkTheme2) {
            // Changing the backgroundResource of the all getting measurements layout to white
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layouts) {
                linearLayoutArr1.setBackgroundResource(R.color.white);
            }
        } else {
            // Changing the backgroundResource of the all getting measurements layout to faintgrey
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layouts) {
                linearLayoutArr1.setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stays 0 for the whole method, so remainingHeight equals the full bitmap height and the
        // crop starts at the top of every capture.
        int topPadding = 0;
        // We will make a PdfDocument and get it's layout width and height in the loop
        PdfDocument pdfDocument = new PdfDocument();
        // layouts is cast again at each access. A value that is not a LinearLayout[] fails on the
        // first test, before any page is started.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            // Getting the width of linear layout
            float width = ((LinearLayout[]) layouts)[i].getWidth();
            // Getting the height of linear layout
            float height = ((LinearLayout[]) layouts)[i].getHeight();
            // Now we will get a view to bitmap and define bitmap it with the same size as the view in pixels.
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            // Get a canvas to run the following code and put everything drawn into the Bitmap.
            Canvas canvas = new Canvas(bitmap);
            // To draw the layout as it appears
            ((LinearLayout[]) layouts)[i].draw(canvas);

            // Calculate max allowed height for a single image
            int maxHeight = Math.round(1.4096774F * width);
            // Resize image
            int remainingHeight = bitmap.getHeight() - topPadding;
            Bitmap bmp = null;
            PdfDocument.PageInfo pageInfo = null;
            int xOffset = 0;
            // Worked example: a 720x900 capture has maxHeight round(720*1.4096774) = 1015. 900 <
            // 1015, so this branch gives smallHeight = round(1240/720*900) = 1550 and a 1240x1550
            // page.
            if (remainingHeight < maxHeight) {
                // Scale the image to increase or decrease the image to a width of 1240px
                // Partially copy remaining part of image (a narrow bitmap whose height equals to remaining part of image)
                // But we will not change original image size it will remain the same
                Bitmap currentBitmap = Bitmap.createBitmap(bitmap, 0, topPadding, (int) width, remainingHeight);
                // smallWidth is an int and width a float, so smallWidth / width is float division.
                // Because topPadding is 0, the crop above is a full-size copy of the capture.
                int smallWidth = 1240;
                float scaleRatio = smallWidth / width;
                int smallHeight = Math.round(scaleRatio * remainingHeight);
                // scale the image to match 1240px
                bmp = Bitmap.createScaledBitmap(currentBitmap, smallWidth, smallHeight, true);
                // Calculate new page size (A4 with remaining image height in portrait orientation)
                int pageWidth = 1240;
                // The page is exactly as tall as the scaled image, so short layouts produce short
                // pages rather than padded A4 pages.
                int pageHeight = smallHeight;
                // Create info for new page. Information about the new page such as page number. ( we can also set the width and height of the page even when Pdf document starts)
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            } else {
                // Scale the image to decrease the image to a height of 1748px
                // we will not change original image size it will remain the same
                // Calculate real image scale
                float scale = bitmap.getHeight() / 1748.0F;
                // Tall branch example: 720x2000 has scale 2000/1748 = 1.1442, biggerHeight 1748
                // and biggerWidth round(720/1.1442) = 629. The offset is then round(611/2) = 306.
                int biggerHeight = Math.round(bitmap.getHeight() / scale);
                int biggerWidth = Math.round(bitmap.getWidth() / scale);
                // Calculate x-offset to make image horizontally centered
                xOffset = Math.round((1240 - biggerWidth) / 2.0F);
                // Resize image to fit the page height
                bmp = Bitmap.createScaledBitmap(bitmap, biggerWidth, biggerHeight, true);
                int pageWidth = 1240;
                int pageHeight = 1748;
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            // Keep the image inside the page
            if (xOffset < 0) {
                // The offset can dip below zero only through rounding for very narrow layouts near
                // the page ratio; zero keeps the image's left edge on the page.
                xOffset = 0;
            }

            // Start the new page
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            // Prepare the page canvas
            Canvas canvas1 = page.getCanvas();
            // ExportUtils.prepareCanvas runs on the page canvas before the white fill and the
            // bitmap, as in the other PDF exports.
            ExportUtils.prepareCanvas(canvas1);

            // The white fill comes first, so the margins beside a narrower tall image are white.
            page.getCanvas().drawColor(activity.getResources().getColor(R.color.white));
            // draw image
            page.getCanvas().drawBitmap(bmp, xOffset, 0, null);
            // Finish the page
            pdfDocument.finishPage(page);
        }
        // Get current date and time to give your file a unique name based on the time it was created.
        Calendar cal = Calendar.getInstance();
        // Day, month (MONTH + 1, since it counts from 0) and year, read from one Calendar
        // snapshot.
        int[] array = {cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)};
        // The name is SMC_, year, month, day, an underscore, then hour, minute and second, all
        // without padding. For example, 14 h 3 min 9 s gives "1439" after the underscore.
        String fileName = "SMC_" + array[2] + array[1] + array[0]
                + "_" + cal.get(Calendar.HOUR_OF_DAY)
                + cal.get(Calendar.MINUTE)
                + cal.get(Calendar.SECOND);
        // a variable to save the pdfUri to share it
        Uri pdfUri = null;
        // When SDK is 29 or above we will use Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ContentResolver helps you to do the insert pdf
            ContentResolver resolver = activity.getContentResolver();
            // ContentValues is a key-value type object to set values to columns of a table
            ContentValues contentValues = new ContentValues();
            // The display name is the inline name plus .pdf. MediaStore files the row under
            // Documents plus the app folder given as RELATIVE_PATH.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // Store the pdf inside the directory of the internal storage on the phone
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            // Uri will be the url of the inserted pdf
            pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // A null Uri from insert throws here, inside the try, and ends in the error toast
                // instead of in openOutputStream.
                Objects.requireNonNull(pdfUri);
                // The stream is closed by try-with-resources before the intent starts.
                try (OutputStream pdfStream = resolver.openOutputStream(pdfUri)) {
                    pdfDocument.writeTo(pdfStream);
                }
                // Share intent for application/pdf with read and write grants on the content Uri.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Generic toast for any failure. The document close and the view cleanup below
                // still run.
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // 1-make a file object in our specific folder
            File outputFile = null;
            // The pre-29 folder under the external storage root, created with mkdirs when absent.
            File fileLocation = new File(Environment.getExternalStorageDirectory() + File.separator + "Documents/Smart calculator/PDF saved/");
            if (!fileLocation.exists()) {
                // Make it, if it doesn't exit
                fileLocation.mkdirs();
            }
            // 2-Make our directory path till PdfName
            outputFile = new File(fileLocation.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            // Only IOException is caught here. An IllegalArgumentException from getUriForFile or
            // an ActivityNotFoundException from startActivity propagates, skipping the close and
            // the cleanup.
            try {
                // The inner try-with-resources closes the file before the Uri is built and shared.
                try (FileOutputStream fileStream = new FileOutputStream(outputFile)) {
                    pdfDocument.writeTo(fileStream);
                }
                // Use a content URI from API 24 on to avoid "FileUriExposedException"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pdfUri = FileProvider.getUriForFile(activity, "com.nordanex.smartcalculatorallinonecalculator.provider", outputFile);
                } else {
                    pdfUri = Uri.fromFile(outputFile);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // An IOException from opening or writing the file gives the generic toast and a
                // stack trace.
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after either branch, once nothing else will be written.
        pdfDocument.close();

        // Padding 0 and background 0 on every captured layout, then container is emptied and
        // hidden.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            // Setting the backgroundResource of the all getting measurements layout to default
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        // Now, I call removeAllViews() method on it and then hiding this
        // PDF layout container so that it does not appear anywhere else in our activity.
        ((LinearLayout) container).removeAllViews();
        // Hiding the layout container
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Index 10, RCC weight screen. Builds pages exactly as exportRccPdf does, with enabled
     * choosing the background. The difference is in writing: both storage branches pass the
     * document and an open stream to ExportUtils.writeAndClose instead of using
     * try-with-resources.
     */
    private void exportRccWeightPdf() {
        Engineer_rcc_weight activity = (Engineer_rcc_weight)this.activity;

        // enabled true paints white, false faint grey.
        if (activity.enabled) {
            // Changing the backgroundResource of the all getting measurements layout to white
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layouts) {
                linearLayoutArr1.setBackgroundResource(R.color.white);
            }
        } else {
            // Changing the backgroundResource of the all getting measurements layout to faintgrey
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layouts) {
                linearLayoutArr1.setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Always 0 here, so every crop keeps the whole capture.
        int topPadding = 0;
        // We will make a PdfDocument and get it's layout width and height in the loop
        PdfDocument pdfDocument = new PdfDocument();
        // One page per array element, in order. An empty array leaves the document without pages.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            // Getting the width of linear layout
            float width = ((LinearLayout[]) layouts)[i].getWidth();
            // Getting the height of linear layout
            float height = ((LinearLayout[]) layouts)[i].getHeight();
            // Now we will get a view to bitmap and define bitmap it with the same size as the view in pixels.
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            // Get a canvas to run the following code and put everything drawn into the Bitmap.
            Canvas canvas = new Canvas(bitmap);
            // To draw the layout as it appears
            ((LinearLayout[]) layouts)[i].draw(canvas);

            // Calculate max allowed height for a single image
            int maxHeight = Math.round(1.4096774F * width);
            // Resize image
            int remainingHeight = bitmap.getHeight() - topPadding;
            Bitmap bmp = null;
            PdfDocument.PageInfo pageInfo = null;
            int xOffset = 0;
            // Example: a 600x700 capture has maxHeight round(600*1.4096774) = 846. It takes this
            // branch with smallHeight = round(1240/600*700) = 1447.
            if (remainingHeight < maxHeight) {
                // Scale the image to increase or decrease the image to a width of 1240px
                // Partially copy remaining part of image (a narrow bitmap whose height equals to remaining part of image)
                // But we will not change original image size it will remain the same
                Bitmap currentBitmap = Bitmap.createBitmap(bitmap, 0, topPadding, (int) width, remainingHeight);
                // The page width is fixed at 1240, and the height follows from the float ratio
                // smallWidth / width.
                int smallWidth = 1240;
                float scaleRatio = smallWidth / width;
                int smallHeight = Math.round(scaleRatio * remainingHeight);
                // scale the image to match 1240px
                bmp = Bitmap.createScaledBitmap(currentBitmap, smallWidth, smallHeight, true);
                // Calculate new page size (A4 with remaining image height in portrait orientation)
                int pageWidth = 1240;
                int pageHeight = smallHeight;
                // Create info for new page. Information about the new page such as page number. ( we can also set the width and height of the page even when Pdf document starts)
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            } else {
                // Scale the image to decrease the image to a height of 1748px
                // we will not change original image size it will remain the same
                // Calculate real image scale
                float scale = bitmap.getHeight() / 1748.0F;
                // Tall example: a 600x1748 capture has scale 1.0, so its size is unchanged and
                // xOffset is round(640/2) = 320.
                int biggerHeight = Math.round(bitmap.getHeight() / scale);
                int biggerWidth = Math.round(bitmap.getWidth() / scale);
                // Calculate x-offset to make image horizontally centered
                xOffset = Math.round((1240 - biggerWidth) / 2.0F);
                // Resize image to fit the page height
                bmp = Bitmap.createScaledBitmap(bitmap, biggerWidth, biggerHeight, true);
                int pageWidth = 1240;
                int pageHeight = 1748;
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            // Keep the image inside the page
            if (xOffset < 0) {
                xOffset = 0;
            }

            // Start the new page
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            // Prepare the page canvas
            Canvas canvas1 = page.getCanvas();
            // The page canvas is prepared through ExportUtils before the fill and the draw.
            ExportUtils.prepareCanvas(canvas1);

            page.getCanvas().drawColor(activity.getResources().getColor(R.color.white));
            // draw image
            page.getCanvas().drawBitmap(bmp, xOffset, 0, null);
            // Finish the page
            pdfDocument.finishPage(page);
        }
        // Get current date and time to give your file a unique name based on the time it was created.
        Calendar cal = Calendar.getInstance();
        // Day, month + 1 and year from the same Calendar snapshot.
        int[] array = {cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)};
        String fileName = "SMC_" + array[2] + array[1] + array[0]
                + "_" + cal.get(Calendar.HOUR_OF_DAY)
                + cal.get(Calendar.MINUTE)
                + cal.get(Calendar.SECOND);
        // a variable to save the pdfUri to share it
        Uri pdfUri = null;
        // When SDK is 29 or above we will use Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ContentResolver helps you to do the insert pdf
            ContentResolver resolver = activity.getContentResolver();
            // ContentValues is a key-value type object to set values to columns of a table
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // Store the pdf inside the directory of the internal storage on the phone
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            // Uri will be the url of the inserted pdf
            pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // The try covers the null check, the write and the intent, so any of them ends in the
            // toast.
            try {
                // A null insert result throws here and is reported by the catch below.
                Objects.requireNonNull(pdfUri);
                // The stream from openOutputStream goes straight into ExportUtils.writeAndClose,
                // which is left to close it. If openOutputStream throws, the helper never runs and
                // the catch below reports it.
                ExportUtils.writeAndClose(pdfDocument, resolver.openOutputStream(pdfUri));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // 1-make a file object in our specific folder
            File outputFile = null;
            File fileLocation = new File(Environment.getExternalStorageDirectory() + File.separator + "Documents/Smart calculator/PDF saved/");
            if (!fileLocation.exists()) {
                // Make it, if it doesn't exit
                fileLocation.mkdirs();
            }
            // 2-Make our directory path till PdfName
            outputFile = new File(fileLocation.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                // The FileOutputStream is created as an argument. If the constructor fails, its
                // FileNotFoundException, an IOException, is caught below and no Uri is built.
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(outputFile));
                // Use a content URI from API 24 on to avoid "FileUriExposedException"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pdfUri = FileProvider.getUriForFile(activity, "com.nordanex.smartcalculatorallinonecalculator.provider", outputFile);
                } else {
                    pdfUri = Uri.fromFile(outputFile);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after the write attempt, whichever branch ran.
        pdfDocument.close();

        // Clears padding and the temporary background, then empties and hides container.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            // Setting the backgroundResource of the all getting measurements layout to default
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        // Now, I call removeAllViews() method on it and then hiding this
        // PDF layout container so that it does not appear anywhere else in our activity.
        ((LinearLayout) container).removeAllViews();
        // Hiding the layout container
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Index 11, super elevation screen. One PDF page per LinearLayout in layouts, sized from int
     * copies of each dimension, with ExportUtils.preparePageCanvas preparing each page. The name
     * comes from appendDayAndFields and appendFieldToString, and the MediaStore stream is closed
     * by an explicit try/finally. nightMode selects the capture background.
     */
    private void exportSuperElevationPdf() {
        Engineer_super_elevation a = (Engineer_super_elevation) activity;

        // nightMode true gives white, false faint grey.
        if (a.nightMode) {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.white);
            }
        } else {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // One document for all pages. It is closed after the save attempt below.
        PdfDocument myPdfDocument = new PdfDocument();
        for(int t=0; t<((LinearLayout[])layouts).length; t++){

            float width  = ((LinearLayout[])layouts)[t].getWidth();
            float height = ((LinearLayout[])layouts)[t].getHeight();
            final Bitmap bitmap1 = Bitmap.createBitmap(((int)width), ((int)height), Bitmap.Config.ARGB_8888);
            final Canvas canvas1 = new Canvas(bitmap1);
            ((LinearLayout[])layouts)[t].draw(canvas1);

            // aWidth and aHeight are int copies of the sizes, which getWidth and getHeight already
            // give as whole numbers. cWidth and cHeight are the fixed page size.
            int aWidth = ((int)width);
            int aHeight = ((int)height);
            int cWidth = 1240;
            int cHeight = 1748;
            // Page aspect ratio (1748 / 1240) applied to the layout width
            int bHeight = Math.round(1.4096774F * aWidth);
            Bitmap etBitmap = null;
            PdfDocument.PageInfo mypageInfo = null;
            int leftLimit = 0;

            // The float height is compared with the int bHeight. Example: 1000x1200 has bHeight
            // round(1000*1.4096774) = 1410, so this branch scales to nHeight round(1240/1000*1200)
            // = 1488 and the page is 1240x1488.
            if(height < bHeight) {
                Bitmap bmp = Bitmap.createBitmap(bitmap1, 0, 0, (int) width, (int) (height));
                // (float) cWidth makes the division floating point. With int division, 1240/1000
                // would be 1 and the page would keep the capture's height.
                int nHeight = Math.round((float) cWidth / aWidth * aHeight);
                etBitmap = Bitmap.createScaledBitmap(bmp, cWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, nHeight, 0);
            } else {
                // Tall example: 1000x2622 gives multiFactor 1.5, nHeight 1748 and nWidth
                // round(1000/1.5) = 667.
                float multiFactor = (float) bitmap1.getHeight() / (float) cHeight;
                int nHeight = Math.round(bitmap1.getHeight() / multiFactor);
                int nWidth = Math.round(bitmap1.getWidth() / multiFactor);
                // The offset centres the image: for nWidth 667 it is round(573/2) = 287. The clamp
                // below keeps a rounding-negative value at 0.
                leftLimit = Math.round((cWidth-nWidth)/2f);
                etBitmap = Bitmap.createScaledBitmap(bitmap1, nWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, cHeight, 0);
            }

            PdfDocument.Page myPage = myPdfDocument.startPage(mypageInfo);
            Canvas canvas = myPage.getCanvas();
            // preparePageCanvas is a different ExportUtils helper from the prepareCanvas used by
            // savePdf and most other PDF exports. It gets the page canvas before drawing.
            ExportUtils.preparePageCanvas(canvas);

            // Keeps the bitmap's left edge on the page when rounding made the offset negative.
            if(leftLimit < 0) {leftLimit = 0;}
            canvas.drawColor(a.getResources().getColor(R.color.white));
            canvas.drawBitmap(etBitmap, leftLimit, 0, null);

            myPdfDocument.finishPage(myPage);
        }

        final Calendar calendar = Calendar.getInstance();
        final int[] datePartInts = {calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};
        // The name starts as SMC_ followed by the year and month, appended as strings.
        final StringBuilder sb = new StringBuilder("SMC_").append(String.valueOf(datePartInts[2])).append(String.valueOf(datePartInts[1]));
        // The day, "_", HOUR_OF_DAY and MINUTE go to appendDayAndFields, and SECOND to
        // appendFieldToString, which returns the finished name.
        ExportUtils.appendDayAndFields(datePartInts[0], sb, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        final String fileName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, sb);
        // Read once and reused for both the API 29 and the API 24 decision.
        final int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT>= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = a.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            // putJoined stores the name plus .pdf under DISPLAY_NAME. putAndStartBuilder stores
            // the MIME type and returns a StringBuilder, which is extended with the Documents
            // directory before appendAndPut receives it with the RELATIVE_PATH key.
            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            // Content Uri of the new Documents row, or null if the provider did not create one.
            final Uri mUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outStream;
            try {
                // requireNonNull runs before openOutputStream, so a null row throws
                // NullPointerException, which the catch handles. The try/finally closes the stream
                // even when writeTo throws, and that exception then reaches the outer catch.
                outStream = resolver.openOutputStream(Objects.requireNonNull(mUri));
                try {
                    myPdfDocument.writeTo(outStream);
                } finally {
                    outStream.close();
                }

                // Share intent of type application/pdf with read and write grants on the Uri.
                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, mUri);
                ((Engineer_super_elevation) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_super_elevation) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure gives the generic toast. The close and the cleanup still follow.
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            /* Hierarchy: internal storage -> Documents -> Smart calculator -> PDF saved */
            final String directoryPath = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            // Directory path built by ExportUtils.appendToString from the storage root,
            // File.separator and the Documents subfolders; mkdirs creates it when absent.
            final File dir = new File(directoryPath);
            if (!dir.exists()) {dir.mkdirs();}
            //  Create the pdf
            final File docFile = new File(dir.toString(), UiHelper.concatStrings(fileName, ".pdf"));

            try {
                // The stream is opened outside any try-with-resources and passed to writeAndClose.
                // If the constructor throws, the IOException catch reports it.
                final FileOutputStream fOut = new FileOutputStream(docFile);
                ExportUtils.writeAndClose(myPdfDocument, fOut);
                final Uri fileUri = SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile((Engineer_super_elevation) activity, "com.nordanex.smartcalculatorallinonecalculator.provider", docFile) : Uri.fromFile(docFile);
                final Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Engineer_super_elevation) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_super_elevation) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after either branch.
        myPdfDocument.close();
        for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
            ((LinearLayout[])layouts)[k].setPadding(0,0,0,0);
            ((LinearLayout[])layouts)[k].setBackgroundResource(0);
        }

        ((LinearLayout)container).removeAllViews();
        // container is cast again into a local only to hide it.
        final LinearLayout listLayoutBase = (LinearLayout) container;
        listLayoutBase.setVisibility(View.GONE);
    }

    /**
     * Index 12, tank volume screen. Same steps as exportSuperElevationPdf with dayMode as the
     * background flag, except that the MediaStore branch also writes through
     * ExportUtils.writeAndClose instead of a try/finally.
     */
    private void exportTankVolumePdf() {
        Engineer_tank_volume a = (Engineer_tank_volume) activity;

        // dayMode true gives white, false faint grey.
        if (a.dayMode) {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.white);
            }
        } else {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        PdfDocument myPdfDocument = new PdfDocument();
        for(int t=0; t<((LinearLayout[])layouts).length; t++){

            float width  = ((LinearLayout[])layouts)[t].getWidth();
            float height = ((LinearLayout[])layouts)[t].getHeight();
            final Bitmap bitmap1 = Bitmap.createBitmap(((int)width), ((int)height), Bitmap.Config.ARGB_8888);
            final Canvas canvas1 = new Canvas(bitmap1);
            ((LinearLayout[])layouts)[t].draw(canvas1);

            // Int copies of the capture size, used in the threshold and the scale ratio.
            int aWidth = ((int)width);
            int aHeight = ((int)height);
            int cWidth = 1240;
            int cHeight = 1748;
            // Page aspect ratio (1748 / 1240) applied to the layout width
            int bHeight = Math.round(1.4096774F * aWidth);
            Bitmap etBitmap = null;
            PdfDocument.PageInfo mypageInfo = null;
            int leftLimit = 0;

            // Example 900x1000: bHeight is round(900*1.4096774) = 1269. 1000 < 1269, so nHeight =
            // round(1240/900*1000) = 1378 and the page is 1240x1378.
            if(height < bHeight) {
                Bitmap bmp = Bitmap.createBitmap(bitmap1, 0, 0, (int) width, (int) (height));
                // The float cast on cWidth keeps the ratio fractional; int division would truncate
                // 1240/900 to 1.
                int nHeight = Math.round((float) cWidth / aWidth * aHeight);
                etBitmap = Bitmap.createScaledBitmap(bmp, cWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, nHeight, 0);
            } else {
                // Tall example: 900x3496 gives multiFactor 2.0, nHeight 1748, nWidth 450 and
                // leftLimit round(790/2) = 395.
                float multiFactor = (float) bitmap1.getHeight() / (float) cHeight;
                int nHeight = Math.round(bitmap1.getHeight() / multiFactor);
                int nWidth = Math.round(bitmap1.getWidth() / multiFactor);
                leftLimit = Math.round((cWidth-nWidth)/2f);
                etBitmap = Bitmap.createScaledBitmap(bitmap1, nWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, cHeight, 0);
            }

            PdfDocument.Page myPage = myPdfDocument.startPage(mypageInfo);
            Canvas canvas = myPage.getCanvas();
            // preparePageCanvas receives the page canvas before the white fill and the image.
            ExportUtils.preparePageCanvas(canvas);

            if(leftLimit < 0) {leftLimit = 0;}
            canvas.drawColor(a.getResources().getColor(R.color.white));
            canvas.drawBitmap(etBitmap, leftLimit, 0, null);

            myPdfDocument.finishPage(myPage);
        }

        final Calendar calendar = Calendar.getInstance();
        final int[] datePartInts = {calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};
        // Name prefix SMC_, year and month. The ExportUtils helpers on the next statements add the
        // day, "_", hour, minute and second.
        final StringBuilder sb = new StringBuilder("SMC_").append(String.valueOf(datePartInts[2])).append(String.valueOf(datePartInts[1]));
        ExportUtils.appendDayAndFields(datePartInts[0], sb, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        final String fileName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, sb);
        final int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT>= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = a.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            // null if MediaStore creates no row. requireNonNull below turns that into an exception
            // inside the try.
            final Uri mUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outStream;
            try {
                // The null check is inline in the openOutputStream call, so a null row throws
                // before any stream exists.
                outStream = resolver.openOutputStream(Objects.requireNonNull(mUri));
                // The stream is passed to ExportUtils.writeAndClose, which is responsible for
                // closing it.
                ExportUtils.writeAndClose(myPdfDocument, outStream);

                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, mUri);
                ((Engineer_tank_volume) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_tank_volume) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            /* Hierarchy: internal storage -> Documents -> Smart calculator -> PDF saved */
            final String directoryPath = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            final File dir = new File(directoryPath);
            if (!dir.exists()) {dir.mkdirs();}
            //  Create the pdf
            final File docFile = new File(dir.toString(), UiHelper.concatStrings(fileName, ".pdf"));

            try {
                // The FileOutputStream is opened here and handed to writeAndClose. A constructor
                // failure is an IOException and is caught.
                final FileOutputStream fOut = new FileOutputStream(docFile);
                ExportUtils.writeAndClose(myPdfDocument, fOut);
                final Uri fileUri = SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile((Engineer_tank_volume) activity, "com.nordanex.smartcalculatorallinonecalculator.provider", docFile) : Uri.fromFile(docFile);
                final Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Engineer_tank_volume) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_tank_volume) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Document closed after the save attempt.
        myPdfDocument.close();
        for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
            ((LinearLayout[])layouts)[k].setPadding(0,0,0,0);
            ((LinearLayout[])layouts)[k].setBackgroundResource(0);
        }

        ((LinearLayout)container).removeAllViews();
        // Local alias for container, used only to hide it.
        final LinearLayout listLayoutBase = (LinearLayout) container;
        listLayoutBase.setVisibility(View.GONE);
    }

    /**
     * Index 13, tiles screen. Captures the view with id share_all_linear_layout as a JPEG, stores
     * it under DCIM and shares it. Afterwards it restores the view, empties and hides container
     * and shows the TableRow held in layouts. activity is cast to Engineer_tiles at each use
     * rather than once.
     */
    private void saveLayoutAsJpeg() {
        LinearLayout shareAllOptionsLayout;
        shareAllOptionsLayout = ((Engineer_tiles) activity).findViewById(R.id.share_all_linear_layout);
        // layouts is cast to TableRow before anything else, so a wrong type fails before the
        // capture starts.
        TableRow shareButtonsLayout = ((TableRow)layouts);

        Calendar calendar = Calendar.getInstance();
        final int[] datePartInts = {calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};
        // Name: SMC_, year and month, then appendDayAndFields with the day, "_", HOUR_OF_DAY and
        // MINUTE, and appendFieldToString with SECOND.
        StringBuilder sb = new StringBuilder("SMC_").append(String.valueOf(datePartInts[2])).append(String.valueOf(datePartInts[1]));
        ExportUtils.appendDayAndFields(datePartInts[0], sb, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, sb);

        // dayMode true gives white, false faint grey.
        if (((Engineer_tiles) activity).dayMode) {
            shareAllOptionsLayout.setBackgroundResource(R.color.white);
        } else {
            shareAllOptionsLayout.setBackgroundResource(R.color.faintgrey);
        }

        WindowManager wm = (WindowManager) ((Engineer_tiles) activity).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Engineer_tiles) activity).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final float width              = shareAllOptionsLayout.getWidth();
        final float height             = shareAllOptionsLayout.getHeight();
        // Sized like the view. A zero size throws IllegalArgumentException here, outside any try.
        final Bitmap bitmap            = Bitmap.createBitmap(((int)width), ((int)height), Bitmap.Config.ARGB_8888);

        // ExportUtils.drawViewOnBitmap renders the view into the bitmap.
        ExportUtils.drawViewOnBitmap(bitmap, shareAllOptionsLayout);

        // 1920 is an int and width a float, so the division is floating point. Example: width 1080
        // gives 1.7778 and cWidth round(1080*1.7778) = 1920.
        float multifactor              = 1920/width;
        int aWidth                     = ((int)width);
        int aHeight                    = ((int)height);
        int cWidth                     = Math.round(aWidth*multifactor);
        // aHeight, the ratio, the capture, cWidth and the filter flag true go to
        // ScreenHelpers.scaleBitmapToWidth. Its result is the image written below.
        Bitmap etBitmap                = ScreenHelpers.scaleBitmapToWidth(aHeight, multifactor, bitmap, cWidth, true);
        // Read once and reused for the API 29 and API 24 checks.
        final int SDK_INT              = Build.VERSION.SDK_INT;

        if (SDK_INT>= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = ((Engineer_tiles) activity).getContentResolver();
            final ContentValues contentValues = new ContentValues();
            // putJoined stores the name plus .jpeg under DISPLAY_NAME. The next call adds the MIME
            // type and a relative path under DCIM.
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            // The row goes into the external images collection. A null result is only caught when
            // openOutputStream fails inside the try.
            final Uri mUri = ((Engineer_tiles) activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outStream = resolver.openOutputStream(mUri)) {
                // Quality 100 JPEG written before the share intent is built.
                etBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

                Intent shareImage = new Intent(Intent.ACTION_SEND);
                shareImage.setType("image/jpeg");
                shareImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareImage.putExtra(Intent.EXTRA_STREAM, mUri);
                ((Engineer_tiles) activity).startActivity(shareImage);
                Toast.makeText(((Engineer_tiles) activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outStream.flush();
            } catch (Exception e) {
                // Generic toast for any failure. The cleanup after the if/else still runs.
                Toast.makeText(((Engineer_tiles) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            String directoryPath = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/");
            // The DCIM folder for pre-29 devices, created when absent.
            final File dir = new File(directoryPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //  two diff levels -> external storage directory then file holder and image name
            final File imageFile = new File(dir.toString(), UiHelper.concatStrings(fileName, ".jpeg"));

            // Same-second saves share a name, and FileOutputStream overwrites the earlier file.
            try (FileOutputStream fOut = new FileOutputStream(imageFile)) {
                etBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                final Uri fileUri = SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile((Engineer_tiles) activity, "com.nordanex.smartcalculatorallinonecalculator.provider", imageFile) : Uri.fromFile(imageFile);
                Intent shareImage = new Intent(Intent.ACTION_SEND);
                shareImage.setType("image/jpeg");
                shareImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareImage.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Engineer_tiles) activity).startActivity(shareImage);
                Toast.makeText(((Engineer_tiles) activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fOut.flush();

            } catch (Exception e) {
                // Catches Exception, so provider or intent failures are also reported.
                Toast.makeText(((Engineer_tiles) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Clears the temporary background on the captured view before the views are restored.
        shareAllOptionsLayout.setBackgroundResource(0);
        ((LinearLayout)container).removeAllViews();
        final LinearLayout listLayoutBase = (LinearLayout)container;
        listLayoutBase.setVisibility(View.GONE);
        // The TableRow hidden for the capture becomes visible again.
        shareButtonsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Index 15, volume screen. One PDF page per LinearLayout in layouts, with darkTheme choosing
     * the background. The locals height and width are draw offsets rather than sizes, while
     * totalllheightt and totalllwidthh hold the capture size and are overwritten with the scaled
     * size in the tall branch.
     */
    private void exportVolumeToPdf() {
        WindowManager windowManager;
        DisplayMetrics displayMetrics;
        // Page size in PDF units: 1240 wide, and 1748 high for tall pages.
        final int pageWidth = 1240;
        final int pageHeight = 1748;
        Bitmap bmp;
        Bitmap scaledbmp;
        Engineer_volume engineer = (Engineer_volume) activity;
        // darkTheme true gives white, false faint grey.
        if (engineer.darkTheme) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
                layoutt.setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
                layoutt.setBackgroundResource(R.color.faintgrey);
            }
        }
            windowManager = (WindowManager)
                    engineer.getSystemService(Context.WINDOW_SERVICE);
            displayMetrics = new DisplayMetrics();
            engineer.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
            // Sizes are read fresh for each layout. A zero size makes createBitmap throw before
            // the page is started.
            float totalllheightt = ((LinearLayout[]) layouts)[i].getHeight();
            float totalllwidthh = ((LinearLayout[]) layouts)[i].getWidth();
            bmp = Bitmap.createBitmap((int) totalllwidthh, (int) totalllheightt, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            // height and width start at 0 and serve as the y and x draw offsets. height stays 0
            // throughout, and width becomes the centring offset in the tall branch.
            float height = 0;
            float width = 0;
            layoutt.draw(canvas);
            // Threshold from the page ratio: for a 540-pixel-wide capture it is
            // round(540*1.4096774) = 761.
            int ProportionateHeightt = Math.round(totalllwidthh * 1.4096774F);
            PdfDocument.PageInfo pageInfo;
            // (int) height is 0, so this compares the capture height with the threshold. A 540x600
            // capture takes this branch.
            if ((((int) totalllheightt - (int) height)) < ProportionateHeightt) {
                Bitmap croppedBitmap = Bitmap.createBitmap(bmp, (int) width, (int) height,
                        (int) totalllwidthh, (int) totalllheightt - (int) height);
                // Example 540x600: round(1240/540*600) = 1378, so the page is 1240x1378.
                int nexproportionateheight = Math.round((float) ((pageWidth / (totalllwidthh)) * ((int) totalllheightt - (int) height)));
                width = 0;
                scaledbmp = Bitmap.createScaledBitmap(croppedBitmap, pageWidth, nexproportionateheight, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, nexproportionateheight, 0);
            } else {
                scaledbmp = bmp;
                // Tall branch: extraheight is the factor that brings the height to 1748. A
                // 540x1748 capture has factor 1.0 and keeps its size.
                float extraheight = (float) scaledbmp.getHeight() / pageHeight;
                totalllheightt = Math.round(scaledbmp.getHeight() / extraheight);
                totalllwidthh = Math.round(scaledbmp.getWidth() / extraheight);
                // pageWidth is an int and totalllwidthh a float, so the subtraction and division
                // are float. For a 540-wide scaled image the offset is round(700/2) = 350.
                width = Math.round((pageWidth - totalllwidthh) / 2);
                // Scaled from bmp, the unscaled capture. The assignment to scaledbmp two
                // statements earlier only fed getHeight and getWidth.
                scaledbmp = Bitmap.createScaledBitmap(bmp, (int) totalllwidthh, (int) totalllheightt, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas1 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas1);
            // Keeps the left edge on the page if rounding made the offset negative.
            if (width < 0) {
                width = 0;
            }
            canvas1.drawColor(engineer.getResources().getColor(R.color.white));
            // Drawn at x = width, the centring offset, and y = height, which is 0.
            canvas1.drawBitmap(scaledbmp, width, height, null);
            pdfDocument.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int year = calendar.get(Calendar.YEAR);
        int[] ints = new int[3];
        ints[0] = day;
        ints[1] = month;
        ints[2] = year;
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(ints[2]));
        builder.append(String.valueOf(ints[1]));
        // Name: SMC_, year and month, then the day, "_", HOUR_OF_DAY and MINUTE through
        // appendValueAndFields, and SECOND through appendFieldAndBuild. The result is kept in
        // date.
        ExportUtils.appendValueAndFields(ints[0], builder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String date = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, builder);
        File filePath;
        Intent targetShareIntent;
        // Captured once for the API 29 test. The inner pre-29 branch reads Build.VERSION.SDK_INT
        // again, which gives the same value.
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = engineer.getContentResolver();
            ContentValues values = new ContentValues();
            // putConcat stores date plus .pdf under DISPLAY_NAME. putAndNewBuilder stores the MIME
            // type and returns a builder that is extended with Documents and passed to
            // appendAndPut with RELATIVE_PATH.
            ExportUtils.putConcat(date, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);

            // Holds the PDF row's content Uri, or null. requireNonNull inside the try turns null
            // into an exception that the toast reports.
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                    values);
            try {
                Objects.requireNonNull(imageUri);
                // The opened stream goes straight to writeAndClose, which is left to close it.
                ExportUtils.writeAndClose(pdfDocument, resolver.openOutputStream(imageUri));
                // The intent is built in steps: an empty Intent, then ACTION_SEND, the type, the
                // grant flags and EXTRA_STREAM.
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                engineer.startActivity(targetShareIntent);
                Toast.makeText(engineer, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure in the MediaStore branch gives the generic toast.
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-29 folder path from ExportUtils.appendAndBuild, created when absent.
            filePath = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(filePath.toString(), UiHelper.concatStrings(date, ".pdf"));
            try {
                // The FileOutputStream is created as an argument. Its FileNotFoundException is an
                // IOException and is caught below.
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file));
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.getUriForFile(engineer, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                engineer.startActivity(targetShareIntent);
                Toast.makeText(engineer, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after either branch.
        pdfDocument.close();
        // Clears padding and the temporary background, then empties and hides container.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }
    /**
     * Index 14, triangle calculator screen. Same page sizing, naming, storage and cleanup as
     * exportVolumeToPdf; only the screen class and the flag differ. bannerVisible decides the
     * capture background.
     */
    private void exportTriangleToPdf() {
        WindowManager windowManager;
        DisplayMetrics displayMetrics;
        Engineer_triangle_calculator engineer = (Engineer_triangle_calculator) activity;
        final int pageWidth = 1240;
        final int pageHeight = 1748;
        Bitmap bmp;
        Bitmap scaledbmp;
        // bannerVisible true gives white, false faint grey.
        if (engineer.bannerVisible) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
                layoutt.setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
                layoutt.setBackgroundResource(R.color.faintgrey);
            }
        }
            windowManager = (WindowManager)
                    engineer.getSystemService(Context.WINDOW_SERVICE);
            displayMetrics = new DisplayMetrics();
            engineer.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
            // Size read per layout. The bitmap below has exactly this size.
            float totalllheightt = ((LinearLayout[]) layouts)[i].getHeight();
            float totalllwidthh = ((LinearLayout[]) layouts)[i].getWidth();
            bmp = Bitmap.createBitmap((int) totalllwidthh, (int) totalllheightt, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            float height = 0;
            float width = 0;
            layoutt.draw(canvas);
            int ProportionateHeightt = Math.round(totalllwidthh * 1.4096774F);
            PdfDocument.PageInfo pageInfo;
            // Example: a 1240x1500 capture has threshold round(1240*1.4096774) = 1748. It takes
            // this branch and keeps its size, giving a 1240x1500 page.
            if ((((int) totalllheightt - (int) height)) < ProportionateHeightt) {
                Bitmap croppedBitmap = Bitmap.createBitmap(bmp, (int) width, (int) height,
                        (int) totalllwidthh, (int) totalllheightt - (int) height);
                // For a capture already 1240 wide the factor is 1.0, so the page height equals the
                // capture height.
                int nexproportionateheight = Math.round((float) ((pageWidth / (totalllwidthh)) * ((int) totalllheightt - (int) height)));
                width = 0;
                scaledbmp = Bitmap.createScaledBitmap(croppedBitmap, pageWidth, nexproportionateheight, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, nexproportionateheight, 0);
            } else {
                scaledbmp = bmp;
                // Tall example: 1240x3496 has factor 2.0, giving a 620x1748 image centred at
                // round(620/2) = 310.
                float extraheight = (float) scaledbmp.getHeight() / pageHeight;
                totalllheightt = Math.round(scaledbmp.getHeight() / extraheight);
                totalllwidthh = Math.round(scaledbmp.getWidth() / extraheight);
                // Float division. The clamp below covers a negative value from rounding.
                width = Math.round((pageWidth - totalllwidthh) / 2);
                scaledbmp = Bitmap.createScaledBitmap(bmp, (int) totalllwidthh, (int) totalllheightt, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas1 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas1);
            if (width < 0) {
                width = 0;
            }
            canvas1.drawColor(engineer.getResources().getColor(R.color.white));
            // Drawn at the centring offset and y 0.
            canvas1.drawBitmap(scaledbmp, width, height, null);
            pdfDocument.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int year = calendar.get(Calendar.YEAR);
        int[] ints = new int[3];
        ints[0] = day;
        ints[1] = month;
        ints[2] = year;
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(ints[2]));
        builder.append(String.valueOf(ints[1]));
        // The day, "_", hour and minute go to appendValueAndFields, and the seconds to
        // appendFieldAndBuild.
        ExportUtils.appendValueAndFields(ints[0], builder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String date = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, builder);
        File filePath;
        Intent targetShareIntent;
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = engineer.getContentResolver();
            ContentValues values = new ContentValues();
            ExportUtils.putConcat(date, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);

            // null when no row is created. That case is handled by requireNonNull in the try.
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                    values);
            try {
                // A null Uri throws here and ends in the error toast.
                Objects.requireNonNull(imageUri);
                // Stream handed to ExportUtils.writeAndClose for writing and closing.
                ExportUtils.writeAndClose(pdfDocument, resolver.openOutputStream(imageUri));
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                engineer.startActivity(targetShareIntent);
                Toast.makeText(engineer, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            filePath = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(filePath.toString(), UiHelper.concatStrings(date, ".pdf"));
            try {
                // File stream opened as an argument. A constructor failure is an IOException and
                // is caught.
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file));
                Uri uri1;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri1 = Uri.fromFile(file);
                } else {
                    uri1 = FileProvider.getUriForFile(engineer, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                engineer.startActivity(targetShareIntent);
                Toast.makeText(engineer, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Document closed after the save attempt.
        pdfDocument.close();
        // Undoes padding and background, then empties and hides container.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Index 16, GST screen. Same steps as exportVolumeToPdf, with darkMode choosing the
     * background.
     */
    private void exportGstToPdf() {
        WindowManager windowManager;
        DisplayMetrics displayMetrics;
        FinaGstSimple finaGstSimple = (FinaGstSimple) activity;
        final int pageWidth = 1240;
        // The same page height as elsewhere, written in parentheses.
        final int pageHeight = (1748);
        Bitmap bmp;
        Bitmap scaledbmp;
        // darkMode true gives white, false faint grey.
        if (finaGstSimple.darkMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
                layoutt.setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
                layoutt.setBackgroundResource(R.color.faintgrey);

            }
        }
            windowManager = (WindowManager)
                    finaGstSimple.getSystemService(Context.WINDOW_SERVICE);
            displayMetrics = new DisplayMetrics();
            finaGstSimple.getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            LinearLayout layoutt = ((LinearLayout[]) layouts)[i];
            float totalllheightt = ((LinearLayout[]) layouts)[i].getHeight();
            float totalllwidthh = ((LinearLayout[]) layouts)[i].getWidth();
            bmp = Bitmap.createBitmap((int) totalllwidthh, (int) totalllheightt, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            float height = 0;
            float width = 0;
            layoutt.draw(canvas);
            int ProportionateHeightt = Math.round(totalllwidthh * 1.4096774F);
            PdfDocument.PageInfo pageInfo;
            // Example 360x500: the threshold is round(360*1.4096774) = 507. 500 < 507, so the page
            // is 1240 by round(1240/360*500) = 1722, just under the tall-page height.
            if ((((int) totalllheightt - (int) height)) < ProportionateHeightt) {
                Bitmap croppedBitmap = Bitmap.createBitmap(bmp, (int) width, (int) height,
                        (int) totalllwidthh, (int) totalllheightt - (int) height);
                // The float division by totalllwidthh keeps the ratio fractional; 1240/360 is
                // 3.4444.
                int nexproportionateheight = Math.round((float) ((pageWidth / (totalllwidthh)) * ((int) totalllheightt - (int) height)));
                width = 0;
                scaledbmp = Bitmap.createScaledBitmap(croppedBitmap, pageWidth, nexproportionateheight, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, nexproportionateheight, 0);
            } else {
                scaledbmp = bmp;
                // Tall example 360x520: factor 520/1748 = 0.2975, so the capture is enlarged to
                // 1210x1748, and the offset below is round(30/2) = 15.
                float extraheight = (float) scaledbmp.getHeight() / pageHeight;
                totalllheightt = Math.round(scaledbmp.getHeight() / extraheight);
                totalllwidthh = Math.round(scaledbmp.getWidth() / extraheight);
                // Float division of the margin. A negative result from rounding is clamped to 0
                // below.
                width = Math.round((pageWidth - totalllwidthh) / 2);
                scaledbmp = Bitmap.createScaledBitmap(bmp, (int) totalllwidthh, (int) totalllheightt, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas1 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas1);
            if (width < 0) {
                width = 0;
            }
            // The white fill comes before the image, so margins are white.
            canvas1.drawColor(finaGstSimple.getResources().getColor(R.color.white));
            canvas1.drawBitmap(scaledbmp, width, height, null);
            pdfDocument.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int year = calendar.get(Calendar.YEAR);
        int[] ints = new int[3];
        ints[0] = day;
        ints[1] = month;
        ints[2] = year;
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(ints[2]));
        builder.append(String.valueOf(ints[1]));
        // The day, "_", hour and minute go to appendValueAndFields, and the seconds to
        // appendFieldAndBuild.
        ExportUtils.appendValueAndFields(ints[0], builder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String date = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, builder);
        File filePath;
        Intent targetShareIntent;
        final int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = finaGstSimple.getContentResolver();
            ContentValues values = new ContentValues();
            ExportUtils.putConcat(date, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);

            // Content Uri of the new row, or null.
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                    values);
            try {
                Objects.requireNonNull(imageUri);
                // requireNonNull has already turned a null Uri into an exception. The stream is
                // written and closed by the helper.
                ExportUtils.writeAndClose(pdfDocument, resolver.openOutputStream(imageUri));
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                finaGstSimple.startActivity(targetShareIntent);
                Toast.makeText(finaGstSimple, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(finaGstSimple, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            filePath = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(filePath.toString(), UiHelper.concatStrings(date, ".pdf"));
            try {
                // The FileOutputStream constructor may throw FileNotFoundException, which the
                // IOException catch handles.
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file));
                Uri uri1;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri1 = Uri.fromFile(file);
                } else {
                    uri1 = FileProvider.getUriForFile(finaGstSimple, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                finaGstSimple.startActivity(targetShareIntent);
                Toast.makeText(finaGstSimple, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(finaGstSimple, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after either branch.
        pdfDocument.close();
        // Restores padding and background, then empties and hides container.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Index 17, billing discount screen. One PDF page per layout in layouts, with darkTheme
     * picking the background. The fields are cast once into locals at the top, so a wrong type for
     * activity, layouts or container fails before any view is changed.
     */
    private void savePdfBillingDiscount() {
        Fina_Billing_Discount mContext = (Fina_Billing_Discount) activity;
        // Local view of the layouts array, used for capture and cleanup.
        LinearLayout[] models = (LinearLayout[]) layouts;
        // This local container shadows the field for the rest of the method, and the cleanup at
        // the end uses it.
        LinearLayout container = (LinearLayout) this.container;

        // darkTheme true gives white, false faint grey.
        if (mContext.darkTheme) {
            for (int i = 0; i < models.length; i++) {
                models[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < models.length; i++) {
                models[i].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PdfDocument.PageInfo pageInfo;
        final PdfDocument pdfDocument = new PdfDocument();

        for (int i = 0; i < models.length; i++) {
            float div;
            int pageWidth = 1240;
            int pageHeight = 1748;

            // The sizes are ints, so the expressions below cast to float. For example, pageWidth /
            // (float) modelWidth with width 1080 is 1.1481 rather than a truncated 1.
            final int modelWidth = (int) models[i].getWidth();
            final int modelHeight = (int) models[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap(modelWidth, modelHeight, Bitmap.Config.ARGB_8888);
            Bitmap scaledBitmap;
            int rightSpacing = 0;

            Canvas canvas = new Canvas(bitmap);
            models[i].draw(canvas);

            // Content shorter than an A4-proportioned page is fit to the page width; taller content is fit to the page height and centered
            if (modelHeight < Math.round(modelWidth * 1.4096774f)) {
                // Full copy of the capture. Example 1080x1200: div 1.1481, scaled height
                // round(1.1481*1200) = 1378.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, modelWidth, modelHeight);
                div = pageWidth / (float) modelWidth;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, Math.round(div * modelHeight), true);
                // The page height is read from the scaled bitmap, which is the
                // round(div*modelHeight) passed to createScaledBitmap.
                pageInfo = UiHelper.createPageInfo(pageWidth, scaledBitmap.getHeight(), 0);
            } else {
                // Tall branch: div = modelHeight/1748. Example 1080x2400 gives div 1.373, a scaled
                // size of 787x1748 and rightSpacing round(453/2) = 227.
                div = modelHeight / (float) pageHeight;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(modelWidth / div), Math.round(modelHeight / div), true);
                // rightSpacing is used as the x coordinate of the image's left edge in drawBitmap
                // below, which centres the image.
                rightSpacing = Math.round((pageWidth - scaledBitmap.getWidth()) / 2.0f);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pdfCanvas = page.getCanvas();

            ExportUtils.prepareCanvas(pdfCanvas);
            // Keeps the image on the page if rounding made the offset negative.
            if (rightSpacing < 0) rightSpacing = 0;
            pdfCanvas.drawColor(mContext.getResources().getColor(R.color.white));
            pdfCanvas.drawBitmap(scaledBitmap, rightSpacing, 0, null);
            pdfDocument.finishPage(page);

        }

        final Calendar calendar = Calendar.getInstance();
        final int[] calendarData = {
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};

        final StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(calendarData[2]));
        nameBuilder.append(String.valueOf(calendarData[1]));
        // The hour, minute and second are passed as the literal Calendar field numbers 11, 12 and
        // 13 (HOUR_OF_DAY, MINUTE, SECOND).
        ExportUtils.appendDayAndTime(calendarData[0], nameBuilder, "_", calendar, 11, 12);
        // appendFieldToString appends the seconds and returns the finished name.
        final String fileName = ExportUtils.appendFieldToString(calendar, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = mContext.getContentResolver();
            ContentValues contentValues = new ContentValues();

            // putJoined stores the name plus .pdf under DISPLAY_NAME. putAndCreateBuilder stores
            // the MIME type and returns the builder for the relative path.
            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            // Content Uri of the new Documents row, or null.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outputStream;

            try {
                // requireNonNull runs before opening, so a null Uri throws inside the try. The
                // inner finally closes the stream even if writeTo fails.
                outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
                try {
                    pdfDocument.writeTo(outputStream);
                } finally {
                    outputStream.close();
                }

                // ACTION_SEND for application/pdf with read and write grants on the Uri.
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("application/pdf");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                ((Fina_Billing_Discount) activity).startActivity(i);

                Toast.makeText(((Fina_Billing_Discount) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Generic toast. The close and the cleanup below still run.
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-29 folder path under the storage root, created when missing.
            final File dir = new File(ExportUtils.appendToString(new StringBuilder()
                    .append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            final File file = new File(dir.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            Uri path;

            try {
                // The stream is created as an argument and handed to writeAndClose.
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file));

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    path = Uri.fromFile(file);
                } else {
                    path = FileProvider.getUriForFile(mContext, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("application/pdf");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, path);
                ((Fina_Billing_Discount) activity).startActivity(i);

                Toast.makeText(((Fina_Billing_Discount) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Closed after either branch.
        pdfDocument.close();

        // Clears padding and the temporary background on each layout.
        for (int i = 0; i < models.length; i++) {
            models[i].setPadding(0, 0, 0, 0);
            models[i].setBackgroundResource(0);
        }

        // The local container, which is the field cast once at the top, is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Index 18, cash screen. Captures the share_all_linear_layout view as a JPEG, saves it under
     * DCIM and shares it. Afterwards it restores the view, empties and hides container and shows
     * the TableRow in layouts. All casts happen in the first statements, before the capture.
     */
    private void saveImageShare() {
        Fina_cash mContext = (Fina_cash) activity;
        // One declaration creates two locals: the captured view, found by id, and a container that
        // shadows the field.
        LinearLayout linearLayout = mContext.findViewById(R.id.share_all_linear_layout),
                container = (LinearLayout) this.container;
        // A layouts value that is not a TableRow fails here, before anything changes.
        TableRow tableRow = (TableRow) layouts;

        final Calendar calendar = Calendar.getInstance();
        final int[] calendarData = {
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};

        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(calendarData[2]));
        nameBuilder.append(String.valueOf(calendarData[1]));
        ExportUtils.appendDayAndTime(calendarData[0], nameBuilder, "_", calendar, 11, 12);
        // appendFieldToString appends SECOND (13) and returns the name used with .jpeg below.
        String fileName = ExportUtils.appendFieldToString(calendar, 13, nameBuilder);
        // dayNight true gives white, false faint grey.
        linearLayout.setBackgroundResource(mContext.dayNight ? R.color.white : R.color.faintgrey);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int viewWidth = linearLayout.getWidth();
        int viewHeight = linearLayout.getHeight();
        // Sized to the view in pixels. A zero size throws here.
        final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

        // The view is rendered into the bitmap by ExportUtils.drawViewOnBitmap.
        ExportUtils.drawViewOnBitmap(bitmap, linearLayout);
        // viewWidth is an int, so 1920.0f keeps the ratio fractional. With 1080 it is 1.7778, and
        // the target width is round(1.7778*1080) = 1920.
        float div = 1920.0f / viewWidth;
        // The helper receives the height, the ratio, the capture, the target width and the filter
        // flag true.
        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(viewHeight, div, bitmap, Math.round(div * viewWidth), true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = mContext.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);

            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    .append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            // Inserted into the external images collection. A null result fails only when the
            // stream is opened inside the try.
            final Uri uri = ((Fina_cash) activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // try-with-resources closes the stream on every path, including when compress or
            // startActivity throws.
            try (OutputStream outputStream = resolver.openOutputStream(uri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpeg");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                ((Fina_cash)activity).startActivity(i);

                Toast.makeText(((Fina_cash)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outputStream.flush();
            } catch (Exception e) {
                // Generic toast and stack trace. The cleanup still follows.
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-29 DCIM folder under the storage root, created when absent.
            final File dir = new File(ExportUtils.appendToString(new StringBuilder()
                    .append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // Saves within the same second share this name, and the later one overwrites the
            // earlier.
            File file = new File(dir.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            Uri path;

            try (OutputStream outputStream = new FileOutputStream(file)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    path = Uri.fromFile(file);
                } else {
                    path = FileProvider.getUriForFile(mContext, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpeg");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, path);
                ((Fina_cash) activity).startActivity(i);

                Toast.makeText(((Fina_cash) activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Clears the temporary background before the views are restored.
        linearLayout.setBackgroundResource(0);

        container.removeAllViews();
        container.setVisibility(View.GONE);
        // The TableRow hidden for the capture is shown again.
        tableRow.setVisibility(View.VISIBLE);
    }

    /**
     * Index 19, number-to-text screen. Builds pages the same way as savePdfBillingDiscount, with
     * darkMode choosing the background. In the MediaStore branch the opened stream is passed to
     * ExportUtils.writeAndClose instead of a try/finally.
     */
    private void savePdfNumToText() {
        Fina_num_to_text mContext = (Fina_num_to_text) activity;
        LinearLayout[] models = (LinearLayout[]) layouts;
        // The local container shadows the field and is the one hidden at the end.
        LinearLayout container = (LinearLayout) this.container;

        // darkMode true gives white, false faint grey.
        if (mContext.darkMode) {
            for (int i = 0; i < models.length; i++) {
                models[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < models.length; i++) {
                models[i].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PdfDocument.PageInfo pageInfo;
        final PdfDocument pdfDocument = new PdfDocument();

        for (int i = 0; i < models.length; i++) {
            float div;
            int pageWidth = 1240;
            int pageHeight = 1748;

            // The int sizes drive the threshold. A zero size makes createBitmap throw.
            final int modelWidth = (int) models[i].getWidth();
            final int modelHeight = (int) models[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap(modelWidth, modelHeight, Bitmap.Config.ARGB_8888);
            Bitmap scaledBitmap;
            int rightSpacing = 0;

            Canvas canvas = new Canvas(bitmap);
            models[i].draw(canvas);

            // Content shorter than an A4-proportioned page is fit to the page width; taller content is fit to the page height and centered
            if (modelHeight < Math.round(modelWidth * 1.4096774f)) {
                // Example 720x800: threshold 1015, div 1.7222, scaled height round(1.7222*800) =
                // 1378.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, modelWidth, modelHeight);
                div = pageWidth / (float) modelWidth;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, Math.round(div * modelHeight), true);
                pageInfo = UiHelper.createPageInfo(pageWidth, scaledBitmap.getHeight(), 0);
            } else {
                // Tall example 720x1748: div 1.0, size unchanged, and rightSpacing round(520/2) =
                // 260.
                div = modelHeight / (float) pageHeight;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(modelWidth / div), Math.round(modelHeight / div), true);
                rightSpacing = Math.round((pageWidth - scaledBitmap.getWidth()) / 2.0f);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pdfCanvas = page.getCanvas();

            // The page canvas is prepared by ExportUtils before the fill and the draw.
            ExportUtils.prepareCanvas(pdfCanvas);
            if (rightSpacing < 0) rightSpacing = 0;
            pdfCanvas.drawColor(mContext.getResources().getColor(R.color.white));
            pdfCanvas.drawBitmap(scaledBitmap, rightSpacing, 0, null);
            pdfDocument.finishPage(page);

        }

        final Calendar calendar = Calendar.getInstance();
        final int[] calendarData = {
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};

        final StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(calendarData[2]));
        nameBuilder.append(String.valueOf(calendarData[1]));
        ExportUtils.appendDayAndTime(calendarData[0], nameBuilder, "_", calendar, 11, 12);
        // The finished name: SMC_, year, month, then what the two helpers append.
        final String fileName = ExportUtils.appendFieldToString(calendar, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = mContext.getContentResolver();
            ContentValues contentValues = new ContentValues();

            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            // Content Uri, or null if no row was created.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outputStream;

            try {
                // The null check is inline, so a null Uri throws before any stream is opened.
                outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
                // Writing and closing are left to ExportUtils.writeAndClose.
                ExportUtils.writeAndClose(pdfDocument, outputStream);

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("application/pdf");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                ((Fina_num_to_text) activity).startActivity(i);

                Toast.makeText(((Fina_num_to_text) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            final File dir = new File(ExportUtils.appendToString(new StringBuilder()
                    .append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            final File file = new File(dir.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            Uri path;

            try {
                // The FileOutputStream is created as an argument. A FileNotFoundException is
                // caught as IOException.
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file));

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    path = Uri.fromFile(file);
                } else {
                    path = FileProvider.getUriForFile(mContext, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("application/pdf");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, path);
                ((Fina_num_to_text) activity).startActivity(i);

                Toast.makeText(((Fina_num_to_text) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Closed after either branch.
        pdfDocument.close();

        // Clears padding and the temporary background, then empties and hides the local container.
        for (int i = 0; i < models.length; i++) {
            models[i].setPadding(0, 0, 0, 0);
            models[i].setBackgroundResource(0);
        }

        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Index 20, tax screen. One PDF page per layout in layouts, with darkMode choosing the
     * background. The local activity shadows the field, and the later casts of this.activity reach
     * the same object.
     */
    private void exportFinaTaxPdf() {
        PdfDocument.PageInfo finishPageInfo;

        // Local cast of the field. A screen of another class fails here.
        Fina_tax activity = (Fina_tax) this.activity;
        // darkMode true gives white, false faint grey.
        if (activity.darkMode) {
            for (int i = 0; i < ((LinearLayout[]) this.layouts).length; i++) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i2 = 0; i2 < ((LinearLayout[]) this.layouts).length; i2++) {
                ((LinearLayout[]) this.layouts)[i2].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        PdfDocument document = new PdfDocument();
        // this.layouts is cast again at every access. A value that is not a LinearLayout[] fails
        // on the first test.
        for (int i3 = 0; i3 < ((LinearLayout[]) this.layouts).length; i3++) {
            float f = ((LinearLayout[]) this.layouts)[i3].getWidth();
            float f2 = ((LinearLayout[]) this.layouts)[i3].getHeight();

            // i and i4 are the int sizes of the capture.
            int i = (int) f;
            int i4 = (int) f2;
            // i5 is the x offset, and it stays 0 unless the tall branch centres the image.
            int i5 = 0;

            Bitmap createBitmap = Bitmap.createBitmap(i, i4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) this.layouts)[i3].draw(canvas);

            float f3 = f;
            // Height of a 1240x1748 page scaled to this width
            int round = Math.round(1.4096774f * f3);
            int round2 = i4;
            // round2 starts as the capture height and becomes the scaled height. Example 800x1000:
            // round is 1128, so round2 = round(1240/800*1000) = 1550 and the page is 1240x1550.
            if (round2 < round) {
                // Full-size copy: offsets 0,0, width i, height round2. It is scaled on the
                // following statements.
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, i, round2);
                // f4/f3 is float division; with f3 800 it is 1.55.
                float f4 = 1240.0f;
                round2 = Math.round((f4 / f3) * round2);

                finishPageInfo = UiHelper.createPageInfo(1240, round2, 0);

                i5 = 0;
                createBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round2, true);
            } else {

                // (float)(1748 / 1) is 1748.0. The height variable here is the scale factor, not a
                // size.
                float height = createBitmap.getHeight() / (float) (1748 / 1);
                // Example 800x2000: factor 1.1442, round3 1748 and round4 round(800/1.1442) = 699.
                int round3 = Math.round(createBitmap.getHeight() / height);
                int round4 = Math.round(createBitmap.getWidth() / height);

                // The margin left on the page width. Halved and rounded, 541 gives i5 = 271.
                int i7 = 1240 - round4;

                i5 = Math.round(i7 / 2.0f);

                createBitmap = Bitmap.createScaledBitmap(createBitmap, round4, round3, true);

                finishPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = document.startPage(finishPageInfo);
            Canvas canvas2 = startPage.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            // Keeps a rounding-negative offset on the page.
            if (i5 < 0) {
                i5 = 0;
            }
            canvas2.drawColor(activity.getResources().getColor(R.color.white));
            canvas2.drawBitmap(createBitmap, (float) i5, 0.0f, null);
            document.finishPage(startPage);
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar fields by number: 5 is DAY_OF_MONTH, 2 is MONTH (zero-based, hence +1) and 1 is
        // YEAR.
        int[] iArr = {calendar.get(5), calendar.get(2) + 1, calendar.get(1)};
        // append(int) writes the same digits that String.valueOf gives in the other routines.
        StringBuilder sb = new StringBuilder("SMC_").append(iArr[2]).append(iArr[1]);
        // appendWithFields receives the day, "_", and fields 11 and 12. appendFieldToString then
        // adds field 13 and returns the name.
        ExportUtils.appendWithFields(iArr[0], sb, "_", calendar, 11, 12);
        String finishFileNamePlain = ExportUtils.appendFieldToString(calendar, 13, sb);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // putConcatenated stores the name plus .pdf under "_display_name", the value of
            // MediaStore.MediaColumns.DISPLAY_NAME.
            ExportUtils.putConcatenated(finishFileNamePlain, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri, or null when no row is created.
            Uri finishUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // A null Uri throws here and is reported by the catch.
                Objects.requireNonNull(finishUri);
                // Writing and closing are done by ExportUtils.writeAndClose.
                ExportUtils.writeAndClose(document, contentResolver.openOutputStream(finishUri));
                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, finishUri);
                // finalA is the same object as the local activity, cast again from the field.
                Fina_tax finalA = (Fina_tax) this.activity;
                finalA.startActivity(sharePdf);
                Toast.makeText(((Fina_tax) this.activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception uri) {
                // The exception variable is named uri, but it holds whatever was thrown in the
                // try.
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                uri.printStackTrace();
            }
        } else {
            String sBuilder = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");

            // Pre-29 folder from the path string, created with mkdirs when absent.
            File file = new File(sBuilder);
            if (!file.exists()) {
                file.mkdirs();
            }
            // Same-second saves reuse this name and overwrite the earlier file.
            File file2 = new File(file.toString(), UiHelper.concatStrings(finishFileNamePlain, ".pdf"));
            try {
                // A FileOutputStream constructor failure is an IOException and is caught below.
                ExportUtils.writeAndClose(document, new FileOutputStream(file2));
                Uri parse = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(((Fina_tax) this.activity), "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent3 = new Intent(Intent.ACTION_SEND);
                intent3.setType("application/pdf");
                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent3.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent3.putExtra(Intent.EXTRA_STREAM, parse);
                ((Fina_tax) this.activity).startActivity(intent3);
                Toast.makeText(((Fina_tax) this.activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();
        // Clears padding and background, then empties and hides container.
        for (int i16 = 0; i16 < ((LinearLayout[]) this.layouts).length; i16++) {
            ((LinearLayout[]) this.layouts)[i16].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i16].setBackgroundResource(0);
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Index 21, tip and bill screen. Identical steps to exportFinaTaxPdf, with darkMode choosing
     * the background.
     */
    private void exportTipBillPdf() {
        // The local activity shadows the field. A screen of another class fails this cast.
        Fina_tip_bill activity = (Fina_tip_bill) this.activity;
        // darkMode true gives white, false faint grey.
        if (activity.darkMode) {
            for (int i = 0; i < ((LinearLayout[]) this.layouts).length; i++) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i2 = 0; i2 < ((LinearLayout[]) this.layouts).length; i2++) {
                ((LinearLayout[]) this.layouts)[i2].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        PdfDocument document = new PdfDocument();
        for (int i3 = 0; i3 < ((LinearLayout[]) this.layouts).length; i3++) {
            float f = ((LinearLayout[]) this.layouts)[i3].getWidth();
            float f2 = ((LinearLayout[]) this.layouts)[i3].getHeight();
            // Int sizes of the capture, used for the bitmap, the crop and the threshold.
            int i = (int) f;
            int i4 = (int) f2;

            // The draw offset stays 0 unless the tall branch centres the image.
            int i5 = 0;
            Bitmap createBitmap = Bitmap.createBitmap(i, i4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) this.layouts)[i3].draw(canvas);

            float f3 = f;
            // Height of a 1240x1748 page scaled to this width
            int round = Math.round(1.4096774f * f3);
            int round2 = i4;

            // Declared inside the loop and assigned in both branches before startPage uses it.
            PdfDocument.PageInfo finishPageInfo;
            // Example 500x650: round is 705 and 650 < 705, so round2 = round(1240/500*650) = 1612.
            if (round2 < round) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, i, round2);
                float f4 = 1240.0f;
                round2 = Math.round((f4 / f3) * round2);

                finishPageInfo = UiHelper.createPageInfo(1240, round2, 0);

                createBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round2, true);
            } else {

                // Tall example 500x1748: the factor is 1.0, the size is unchanged and i5 =
                // round(740/2) = 370.
                float height = createBitmap.getHeight() / (float) (1748 / 1);
                int round3 = Math.round(createBitmap.getHeight() / height);
                int round4 = Math.round(createBitmap.getWidth() / height);

                // Margin left on the 1240 width. Its half becomes the x offset.
                int i7 = 1240 - round4;

                i5 = Math.round(i7 / 2.0f);
                createBitmap = Bitmap.createScaledBitmap(createBitmap, round4, round3, true);
                finishPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = document.startPage(finishPageInfo);
            Canvas canvas2 = startPage.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            if (i5 < 0) {
                i5 = 0;
            }
            canvas2.drawColor(activity.getResources().getColor(R.color.white));
            canvas2.drawBitmap(createBitmap, (float) i5, 0.0f, null);
            document.finishPage(startPage);
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 5, 2 and 1: day of month, zero-based month plus one, and year.
        int[] iArr = {calendar.get(5), calendar.get(2) + 1, calendar.get(1)};

        StringBuilder sb = new StringBuilder("SMC_").append(iArr[2]).append(iArr[1]);
        // The day, "_", hour and minute go to appendWithFields, and the second to
        // appendFieldToString.
        ExportUtils.appendWithFields(iArr[0], sb, "_", calendar, 11, 12);
        String finishFileNamePlain = ExportUtils.appendFieldToString(calendar, 13, sb);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(finishFileNamePlain, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri of the new row, or null.
            Uri finishUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(finishUri);
                // Stream opened and handed to writeAndClose. Opening fails inside the try if the
                // Uri is unusable.
                ExportUtils.writeAndClose(document, contentResolver.openOutputStream(finishUri));
                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, finishUri);
                Fina_tip_bill finalA = (Fina_tip_bill) this.activity;
                finalA.startActivity(sharePdf);
                Toast.makeText(((Fina_tip_bill) this.activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception uri) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                uri.printStackTrace();
            }
        } else {

            String sBuilder = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");

            File file = new File(sBuilder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(finishFileNamePlain, ".pdf"));
            try {
                // A FileOutputStream failure is an IOException, caught below.
                ExportUtils.writeAndClose(document, new FileOutputStream(file2));
                Uri parse = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(((Fina_tip_bill) this.activity), "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent3 = new Intent(Intent.ACTION_SEND);
                intent3.setType("application/pdf");
                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent3.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent3.putExtra(Intent.EXTRA_STREAM, parse);
                ((Fina_tip_bill) this.activity).startActivity(intent3);
                Toast.makeText(((Fina_tip_bill) this.activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();
        // Restores padding and background, then empties and hides container.
        for (int i16 = 0; i16 < ((LinearLayout[]) this.layouts).length; i16++) {
            ((LinearLayout[]) this.layouts)[i16].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i16].setBackgroundResource(0);
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Index 22, age calculator screen. Same steps as exportFinaTaxPdf, with dayMode choosing the
     * background.
     */
    private void exportAgeCalculatorPdf() {
        Tool_age_calculator activity = (Tool_age_calculator) this.activity;
        // dayMode true gives white, false faint grey.
        if (activity.dayMode) {
            for (int i = 0; i < ((LinearLayout[]) this.layouts).length; i++) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i2 = 0; i2 < ((LinearLayout[]) this.layouts).length; i2++) {
                ((LinearLayout[]) this.layouts)[i2].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();

        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);

        PdfDocument document = new PdfDocument();
        for (int i3 = 0; i3 < ((LinearLayout[]) this.layouts).length; i3++) {
            float f = ((LinearLayout[]) this.layouts)[i3].getWidth();
            float f2 = ((LinearLayout[]) this.layouts)[i3].getHeight();
            int i = (int) f;
            int i4 = (int) f2;

            // The x offset stays 0 for short captures.
            int i5 = 0;
            Bitmap createBitmap = Bitmap.createBitmap(i, i4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) this.layouts)[i3].draw(canvas);


            float f3 = f;
            // Height of a 1240x1748 page scaled to this width
            int round = Math.round(1.4096774f * f3);
            int round2 = i4;

            PdfDocument.PageInfo finishPageInfo;
            // Example 1080x1500: round is 1522 and 1500 < 1522, so round2 = round(1240/1080*1500)
            // = 1722.
            if (round2 < round) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, i, round2);
                float f4 = 1240.0f;
                round2 = Math.round((f4 / f3) * round2);
                finishPageInfo = UiHelper.createPageInfo(1240, round2, 0);

                createBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round2, true);
            } else {

                // Tall example 1080x1530: the factor is 1530/1748 = 0.8753, so the capture is
                // enlarged to 1234x1748.
                float height = createBitmap.getHeight() / (float) (1748 / 1);
                int round3 = Math.round(createBitmap.getHeight() / height);
                int round4 = Math.round(createBitmap.getWidth() / height);

                int i7 = 1240 - round4;

                // For a scaled width of 1234 the offset is round(6/2) = 3.
                i5 = Math.round(i7 / 2.0f);

                createBitmap = Bitmap.createScaledBitmap(createBitmap, round4, round3, true);

                finishPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = document.startPage(finishPageInfo);
            Canvas canvas2 = startPage.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            if (i5 < 0) {
                i5 = 0;
            }
            canvas2.drawColor(activity.getResources().getColor(R.color.white));
            canvas2.drawBitmap(createBitmap, (float) i5, 0.0f, null);
            document.finishPage(startPage);
        }

        Calendar calendar = Calendar.getInstance();
        // Literal Calendar fields 5, 2 and 1: day of month, month (plus one because it starts at
        // 0) and year.
        int[] iArr = {calendar.get(5), calendar.get(2) + 1, calendar.get(1)};

        StringBuilder sb = new StringBuilder("SMC_").append(iArr[2]).append(iArr[1]);
        // Day, "_", hour and minute through appendWithFields, then the second through
        // appendFieldToString.
        ExportUtils.appendWithFields(iArr[0], sb, "_", calendar, 11, 12);
        String finishFileNamePlain = ExportUtils.appendFieldToString(calendar, 13, sb);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(finishFileNamePlain, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri, or null.
            Uri finishUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(finishUri);
                // Writing and closing go through ExportUtils.writeAndClose, after requireNonNull
                // has rejected a null Uri.
                ExportUtils.writeAndClose(document, contentResolver.openOutputStream(finishUri));
                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, finishUri);
                Tool_age_calculator finalA = (Tool_age_calculator) this.activity;
                finalA.startActivity(sharePdf);
                Toast.makeText(((Tool_age_calculator) this.activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception uri) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                uri.printStackTrace();
            }
        } else {
            String sBuilder = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");

            File file = new File(sBuilder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(finishFileNamePlain, ".pdf"));
            try {
                // A FileOutputStream constructor failure is caught as IOException.
                ExportUtils.writeAndClose(document, new FileOutputStream(file2));
                Uri parse = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(((Tool_age_calculator) this.activity), "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent3 = new Intent(Intent.ACTION_SEND);
                intent3.setType("application/pdf");
                intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent3.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent3.putExtra(Intent.EXTRA_STREAM, parse);
                ((Tool_age_calculator) this.activity).startActivity(intent3);
                Toast.makeText(((Tool_age_calculator) this.activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();
        // Clears padding and background, then empties and hides container.
        for (int i16 = 0; i16 < ((LinearLayout[]) this.layouts).length; i16++) {
            ((LinearLayout[]) this.layouts)[i16].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i16].setBackgroundResource(0);
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Index 23, BMI screen. One PDF page per layout, with isDayMode choosing the background. Both
     * share intents add only FLAG_GRANT_READ_URI_PERMISSION, so the chosen app gets read access to
     * the Uri but not write access.
     */
    private void savePdfBmi() {
        Tool_bmi_calculator activity = (Tool_bmi_calculator) this.activity;
        // isDayMode true gives white, false faint grey.
        if (activity.isDayMode) {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.white);
            }
        } else {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager mWinMger = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // One document for every page. pageInfo is reassigned on each pass.
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo;
        for (int coun = 0; coun < ((LinearLayout[]) layouts).length; coun++) {
            // getWidth and getHeight already return ints, so these casts change nothing.
            int w = (int) ((LinearLayout[]) layouts)[coun].getWidth();
            int h = (int) ((LinearLayout[]) layouts)[coun].getHeight();

            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            ((LinearLayout[]) layouts)[coun].draw(c);

            Bitmap bitmap;
            // ty is the x offset, left at 0 unless the tall branch centres the image.
            int ty = 0;
            // Example 1080x1200: the threshold is 1522, so newHeight = round(1240f/1080*1200) =
            // 1378.
            if (h < Math.round(1.4096774f * w)) {

                b = Bitmap.createBitmap(b, 0, 0, w, h);
                // 1240f makes the division float. In ints, 1240/1080 would be 1 and the page would
                // keep the capture height.
                int newHeight = Math.round(1240f / w * h);
                bitmap = Bitmap.createScaledBitmap(b, 1240, newHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, newHeight, 0);

            } else {
                // Tall example 1080x3000: scale 1.7162, new size 629x1748, and x = round(611/2) =
                // 306.
                float scale = b.getHeight() / 1748f;
                int newHeight = Math.round(b.getHeight() / scale);
                int newWidth = Math.round(b.getWidth() / scale);

                int x = Math.round((1240 - newWidth) / 2f);
                bitmap = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                // ty takes the centring offset from the tall branch.
                ty = x;
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            // The page canvas is prepared by ExportUtils before the white fill and the image.
            ExportUtils.prepareCanvas(canvas);

            if (ty < 0) {
                ty = 0;
            }
            canvas.drawColor(activity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, ty, 0, null);

            document.finishPage(page);
        }

        Calendar calendar = Calendar.getInstance();
        // Day of month, month + 1 (MONTH counts from 0) and year.
        int[] save = {calendar.get(Calendar.DAY_OF_MONTH),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.YEAR)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(save[2]));
        nameBuilder.append(String.valueOf(save[1]));
        // Day, "_", HOUR_OF_DAY and MINUTE through appendDayAndFields, then SECOND through
        // appendFieldAndBuild.
        ExportUtils.appendDayAndFields(save[0], nameBuilder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String savef = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, nameBuilder);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The literal keys here equal the MediaColumns constants DISPLAY_NAME, MIME_TYPE and
            // RELATIVE_PATH.
            ExportUtils.putJoined(savef, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri of the new row, or null.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                // The stream is closed by try-with-resources before the share intent is built.
                try (OutputStream uriStream = resolver.openOutputStream(uri)) {
                    document.writeTo(uriStream);
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // Only the read grant is added to this intent.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File filein = new File(file.toString(), UiHelper.concatStrings(savef, ".pdf"));
            try {
                // A FileOutputStream failure is an IOException and is caught.
                ExportUtils.writeAndClose(document, new FileOutputStream(filein));
                Uri uri;
                if (sdk < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(filein);
                } else {
                    uri = FileProvider.getUriForFile(activity, "com.nordanex.smartcalculatorallinonecalculator.provider", filein);
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // As in the MediaStore branch, only the read grant is given.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();

        // Clears padding and the temporary background, then empties and hides container.
        for (int c = 0; c < ((LinearLayout[]) layouts).length; c++) {
            ((LinearLayout[]) layouts)[c].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[c].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Index 24, counter screen. Works on ConstraintLayout[] instead of LinearLayout[], but
     * otherwise builds, saves and shares pages like savePdfBmi, with demBool choosing the
     * background. The cleanup puts back a day or night panel drawable instead of clearing the
     * background, and container must still be a LinearLayout.
     */
    private void savePdfCounter() {
        Tool_counter activity = (Tool_counter) this.activity;
        // demBool true gives white, false faint grey, for capture.
        if (activity.demBool) {
            // layouts must be a ConstraintLayout[] at runtime. An array created as ViewGroup[]
            // fails this cast even if its elements are ConstraintLayouts.
            for (int count = 0; count < ((ConstraintLayout[]) layouts).length; count++) {
                ((ConstraintLayout[]) layouts)[count].setBackgroundResource(R.color.white);
            }
        } else {
            for (int count = 0; count < ((ConstraintLayout[]) layouts).length; count++) {
                ((ConstraintLayout[]) layouts)[count].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager mWinMger = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // One document for all pages, closed after the save attempt.
        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo;
        for (int coun = 0; coun < ((ConstraintLayout[]) layouts).length; coun++) {
            // Width and height in pixels. A zero value makes createBitmap throw.
            int w = (int) ((ConstraintLayout[]) layouts)[coun].getWidth();
            int h = (int) ((ConstraintLayout[]) layouts)[coun].getHeight();

            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            ((ConstraintLayout[]) layouts)[coun].draw(c);

            Bitmap bitmap;
            int ty = 0;
            // Example 600x700: the threshold is round(600*1.4096774) = 846, so the page is
            // 1240x1447.
            if (h < Math.round(1.4096774f * w)) {

                b = Bitmap.createBitmap(b, 0, 0, w, h);
                int newHeight = Math.round(1240f / w * h);
                bitmap = Bitmap.createScaledBitmap(b, 1240, newHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, newHeight, 0);

            } else {
                // Tall example 600x2622: scale 1.5, new size 400x1748, offset round(840/2) = 420.
                float scale = b.getHeight() / 1748f;
                int newHeight = Math.round(b.getHeight() / scale);
                int newWidth = Math.round(b.getWidth() / scale);

                int x = Math.round((1240 - newWidth) / 2f);
                bitmap = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                ty = x;
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            ExportUtils.prepareCanvas(canvas);

            // Keeps a rounding-negative offset on the page.
            if (ty < 0) {
                ty = 0;
            }
            canvas.drawColor(activity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, ty, 0, null);

            document.finishPage(page);
        }

        Calendar calendar = Calendar.getInstance();
        int[] save = {calendar.get(Calendar.DAY_OF_MONTH),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.YEAR)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(save[2]));
        nameBuilder.append(String.valueOf(save[1]));
        // Day, "_", HOUR_OF_DAY and MINUTE through appendDayAndFields, then SECOND through
        // appendFieldAndBuild.
        ExportUtils.appendDayAndFields(save[0], nameBuilder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String savef = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, nameBuilder);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(savef, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri of the new row, or null.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                // Writing and closing go to ExportUtils.writeAndClose once requireNonNull has
                // accepted the Uri.
                ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // Read grant only. The receiving app cannot write to the Uri.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File filein = new File(file.toString(), UiHelper.concatStrings(savef, ".pdf"));
            try {
                // A FileOutputStream failure is an IOException and is caught below.
                ExportUtils.writeAndClose(document, new FileOutputStream(filein));
                Uri uri;
                // Uses the sdk value read above for the API 24 choice.
                if (sdk < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(filein);
                } else {
                    uri = FileProvider.getUriForFile(activity, "com.nordanex.smartcalculatorallinonecalculator.provider", filein);
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();

        // This cleanup differs from the other PDF exports. Instead of clearing the background, it
        // sets each layout's day or night panel drawable again and resets padding to 0.
        for (int c = 0; c < ((ConstraintLayout[]) layouts).length; c++) {
            // demBool is read again here. The same value that chose white or grey now chooses the
            // day or night panel drawable.
            if (activity.demBool) {
                ((ConstraintLayout[]) layouts)[c].setBackgroundResource(R.drawable.menu_pannel_back_day);
            } else {
                ((ConstraintLayout[]) layouts)[c].setBackgroundResource(R.drawable.menu_pannel_back_night);
            }
            ((ConstraintLayout[]) layouts)[c].setPadding(0, 0, 0, 0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Index 25, fuel screen. Same as savePdfBmi with dayMode as the flag, including the read-only
     * grant on the share intent.
     */
    private void savePdfFuel() {
        Tool_fuel activity = (Tool_fuel) this.activity;
        // dayMode true gives white, false faint grey.
        if (activity.dayMode) {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.white);
            }
        } else {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager mWinMger = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo;
        for (int coun = 0; coun < ((LinearLayout[]) layouts).length; coun++) {
            // The pixel size of each layout. The bitmap matches it exactly.
            int w = (int) ((LinearLayout[]) layouts)[coun].getWidth();
            int h = (int) ((LinearLayout[]) layouts)[coun].getHeight();

            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            ((LinearLayout[]) layouts)[coun].draw(c);

            Bitmap bitmap;
            int ty = 0;
            // Example 720x1000: the threshold is 1015, so newHeight = round(1240f/720*1000) =
            // 1722.
            if (h < Math.round(1.4096774f * w)) {

                b = Bitmap.createBitmap(b, 0, 0, w, h);
                int newHeight = Math.round(1240f / w * h);
                bitmap = Bitmap.createScaledBitmap(b, 1240, newHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, newHeight, 0);

            } else {
                // Tall example 720x2000: scale 1.1442, new size 629x1748, offset 306.
                float scale = b.getHeight() / 1748f;
                int newHeight = Math.round(b.getHeight() / scale);
                int newWidth = Math.round(b.getWidth() / scale);

                int x = Math.round((1240 - newWidth) / 2f);
                bitmap = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                // ty receives the centring offset, clamped to 0 below if negative.
                ty = x;
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            ExportUtils.prepareCanvas(canvas);

            if (ty < 0) {
                ty = 0;
            }
            canvas.drawColor(activity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, ty, 0, null);

            document.finishPage(page);
        }

        Calendar calendar = Calendar.getInstance();
        int[] save = {calendar.get(Calendar.DAY_OF_MONTH),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.YEAR)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(save[2]));
        nameBuilder.append(String.valueOf(save[1]));
        // Day, "_", HOUR_OF_DAY and MINUTE through appendDayAndFields, then SECOND through
        // appendFieldAndBuild.
        ExportUtils.appendDayAndFields(save[0], nameBuilder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String savef = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, nameBuilder);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(savef, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri of the new row, or null.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                // Writing and closing are done by writeAndClose after the null check.
                ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // Read grant only.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File filein = new File(file.toString(), UiHelper.concatStrings(savef, ".pdf"));
            try {
                // A FileOutputStream failure is caught as IOException.
                ExportUtils.writeAndClose(document, new FileOutputStream(filein));
                Uri uri;
                if (sdk < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(filein);
                } else {
                    uri = FileProvider.getUriForFile(activity, "com.nordanex.smartcalculatorallinonecalculator.provider", filein);
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();

        // Clears padding and the temporary background, then empties and hides container.
        for (int c = 0; c < ((LinearLayout[]) layouts).length; c++) {
            ((LinearLayout[]) layouts)[c].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[c].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Reached for every index that run() does not list, including negative values and anything
     * above 28. Exports the area converter screen as one PDF page per LinearLayout in layouts,
     * with dayMode choosing the background, through while loops with explicit counters.
     */
    private void savePdfArea() {
        BaseActivity activity = this.activity;
        // Cast of the field to UCArea. Another screen class fails here, before any view is
        // touched.
        UCArea uCArea = (UCArea) activity;
        // i serves both background loops. Only one of them runs, so it starts at 0 either way.
        int i = 0;
        if (uCArea.dayMode) {
            while (i < ((LinearLayout[]) this.layouts).length) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.white);
                i++;
            }
        } else {
            while (i < ((LinearLayout[]) this.layouts).length) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.faintgrey);
                i++;
            }
        }
        WindowManager systemService = (WindowManager) uCArea.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        uCArea.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument document = new PdfDocument();
        // Page counter for the capture loop below.
        int i2 = 0;
        // One page per layout in array order. An empty array leaves the document without pages.
        while (i2 < ((LinearLayout[]) this.layouts).length) {
            float width = ((LinearLayout[]) this.layouts)[i2].getWidth();
            float height = ((LinearLayout[]) this.layouts)[i2].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            ((LinearLayout[]) this.layouts)[i2].draw(new Canvas(bitmap));
            // i3 is the int height used in the threshold and the crop.
            int i3 = (int) height;
            Bitmap scaled;
            PdfDocument.PageInfo pageInfo;
            int left;
            // Pages keep the A4 ratio of 1240 x 1748
            if (i3 < Math.round(1.4096774f * width)) {
                // Full copy of the capture. Example 1080x1200: round = round(1240/1080*1200) =
                // 1378, page 1240x1378.
                Bitmap crop = Bitmap.createBitmap(bitmap, 0, 0, (int) width, i3);
                int round = Math.round((1240.0f / width) * ((float) i3));
                scaled = Bitmap.createScaledBitmap(crop, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                left = 0;
            } else {
                // Tall branch: height2 is the scale factor, not a size. Example 1080x3000 gives
                // 1.7162 and a scaled size of 629x1748.
                float height2 = ((float) bitmap.getHeight()) / 1748.0f;
                int round2 = Math.round(((float) bitmap.getHeight()) / height2);
                int round3 = Math.round(((float) bitmap.getWidth()) / height2);
                // The centring offset: 629 wide gives round(611/2) = 306.
                left = Math.round(((float) (1240 - round3)) / 2.0f);
                scaled = Bitmap.createScaledBitmap(bitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.prepareCanvas(pageCanvas);
            // Keeps the left edge on the page when rounding made the offset negative.
            if (left < 0) {
                left = 0;
            }
            pageCanvas.drawColor(uCArea.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(scaled, left, 0.0f, null);
            document.finishPage(page);
            i2++;
        }
        Calendar c = Calendar.getInstance();
        int[] dateComponents = {c.get(5), c.get(2) + 1, c.get(1)};
        StringBuilder a = new StringBuilder("SMC_");
        a.append(String.valueOf(dateComponents[2]));
        a.append(String.valueOf(dateComponents[1]));
        // Day, "_", and fields 11 and 12 (HOUR_OF_DAY, MINUTE) go to appendDayAndTime.
        // appendFieldAndBuild adds 13 (SECOND).
        ExportUtils.appendDayAndTime(dateComponents[0], a, "_", c, 11, 12);
        String fileName2 = ExportUtils.appendFieldAndBuild(c, 13, a);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCArea.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // putWithSuffix stores the name plus .pdf under "_display_name". The next call stores
            // the MIME type and a relative path under Documents.
            ExportUtils.putWithSuffix(fileName2, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri of the new PDF row, or null.
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(imageUri);
                // requireNonNull has already rejected a null Uri. try-with-resources closes the
                // stream before sharing.
                try (OutputStream imageStream = resolver.openOutputStream(imageUri)) {
                    document.writeTo(imageStream);
                }
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("application/pdf");
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent.putExtra("android.intent.extra.STREAM", imageUri);
                ((UCArea) this.activity).startActivity(emailIntent);
                Toast.makeText((UCArea) this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCArea, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File dirPath2 = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dirPath2.exists()) {
                dirPath2.mkdirs();
            }
            File file = new File(dirPath2.toString(), UiHelper.concatStrings(fileName2, ".pdf"));
            try {
                // A FileOutputStream failure is an IOException and is caught below.
                ExportUtils.writeAndClose(document, new FileOutputStream(file));
                Uri uri2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile((UCArea) this.activity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent emailIntent2 = new Intent("android.intent.action.SEND");
                emailIntent2.setType("application/pdf");
                emailIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent2.putExtra("android.intent.extra.STREAM", uri2);
                ((UCArea) this.activity).startActivity(emailIntent2);
                Toast.makeText((UCArea) this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(uCArea, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closed after either branch, before the views are restored.
        document.close();
        int i4 = 0;
        // Undoes the export styling: padding goes to zero and the background is removed. The
        // container is then emptied and hidden.
        while (i4 < ((LinearLayout[]) this.layouts).length) {
            ((LinearLayout[]) this.layouts)[i4].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i4].setBackgroundResource(0);
            i4++;
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Index 28, angle converter screen. Same steps as savePdfArea, with canvas_dark_mode choosing
     * the background. The MediaStore branch writes through ExportUtils.writeAndClose instead of
     * try-with-resources.
     */
    private void savePdfAngle() {
        BaseActivity activity = this.activity;
        UCAngle uCAngle = (UCAngle) activity;
        int i = 0;
        // canvas_dark_mode true gives white, false faint grey.
        if (uCAngle.canvas_dark_mode) {
            while (i < ((LinearLayout[]) this.layouts).length) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.white);
                i++;
            }
        } else {
            while (i < ((LinearLayout[]) this.layouts).length) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.faintgrey);
                i++;
            }
        }
        WindowManager systemService = (WindowManager) uCAngle.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        uCAngle.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument document = new PdfDocument();
        int i2 = 0;
        // One page per layout, counted by i2.
        while (i2 < ((LinearLayout[]) this.layouts).length) {
            float width = ((LinearLayout[]) this.layouts)[i2].getWidth();
            float height = ((LinearLayout[]) this.layouts)[i2].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            ((LinearLayout[]) this.layouts)[i2].draw(new Canvas(bitmap));
            int i3 = (int) height;
            Bitmap scaled;
            PdfDocument.PageInfo pageInfo;
            int left;
            // Pages keep the A4 ratio of 1240 x 1748
            if (i3 < Math.round(1.4096774f * width)) {
                // Full copy of the capture, then scaled to 1240 wide. Example 540x600 gives a
                // 1240x1378 page.
                Bitmap crop = Bitmap.createBitmap(bitmap, 0, 0, (int) width, i3);
                int round = Math.round((1240.0f / width) * ((float) i3));
                scaled = Bitmap.createScaledBitmap(crop, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                left = 0;
            } else {
                // Tall branch factor. Example 540x1748: factor 1.0, size unchanged, offset
                // round(700/2) = 350.
                float height2 = ((float) bitmap.getHeight()) / 1748.0f;
                int round2 = Math.round(((float) bitmap.getHeight()) / height2);
                int round3 = Math.round(((float) bitmap.getWidth()) / height2);
                left = Math.round(((float) (1240 - round3)) / 2.0f);
                scaled = Bitmap.createScaledBitmap(bitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.prepareCanvas(pageCanvas);
            if (left < 0) {
                left = 0;
            }
            pageCanvas.drawColor(uCAngle.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(scaled, left, 0.0f, null);
            document.finishPage(page);
            i2++;
        }
        Calendar c = Calendar.getInstance();
        int[] dateComponents = {c.get(5), c.get(2) + 1, c.get(1)};
        StringBuilder a = new StringBuilder("SMC_");
        a.append(String.valueOf(dateComponents[2]));
        a.append(String.valueOf(dateComponents[1]));
        // Day, "_", hour and minute through appendDayAndTime, and the second through
        // appendFieldAndBuild.
        ExportUtils.appendDayAndTime(dateComponents[0], a, "_", c, 11, 12);
        String fileName2 = ExportUtils.appendFieldAndBuild(c, 13, a);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCAngle.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName2, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri, or null.
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(imageUri);
                // Stream opened and handed to writeAndClose after the null check.
                ExportUtils.writeAndClose(document, resolver.openOutputStream(imageUri));
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("application/pdf");
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent.putExtra("android.intent.extra.STREAM", imageUri);
                ((UCAngle) this.activity).startActivity(emailIntent);
                Toast.makeText((UCAngle) this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCAngle, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File dirPath2 = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dirPath2.exists()) {
                dirPath2.mkdirs();
            }
            File file = new File(dirPath2.toString(), UiHelper.concatStrings(fileName2, ".pdf"));
            try {
                // A FileOutputStream failure is caught as IOException.
                ExportUtils.writeAndClose(document, new FileOutputStream(file));
                Uri uri2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile((UCAngle) this.activity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent emailIntent2 = new Intent("android.intent.action.SEND");
                emailIntent2.setType("application/pdf");
                emailIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent2.putExtra("android.intent.extra.STREAM", uri2);
                ((UCAngle) this.activity).startActivity(emailIntent2);
                Toast.makeText((UCAngle) this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(uCAngle, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();
        // Restoring padding and background uses a fresh counter.
        int i4 = 0;
        while (i4 < ((LinearLayout[]) this.layouts).length) {
            ((LinearLayout[]) this.layouts)[i4].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i4].setBackgroundResource(0);
            i4++;
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Index 27, acceleration converter screen. Same steps as savePdfAngle, with nightMode choosing
     * the background.
     */
    private void savePdfAcceleration() {
        BaseActivity activity = this.activity;
        UCAcceleration uCAcceleration = (UCAcceleration) activity;
        int i = 0;
        // nightMode true gives white, false faint grey.
        if (uCAcceleration.nightMode) {
            while (i < ((LinearLayout[]) this.layouts).length) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.white);
                i++;
            }
        } else {
            while (i < ((LinearLayout[]) this.layouts).length) {
                ((LinearLayout[]) this.layouts)[i].setBackgroundResource(R.color.faintgrey);
                i++;
            }
        }
        WindowManager systemService = (WindowManager) uCAcceleration.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        uCAcceleration.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument document = new PdfDocument();
        int i2 = 0;
        // One page per layout, counted by i2.
        while (i2 < ((LinearLayout[]) this.layouts).length) {
            float width = ((LinearLayout[]) this.layouts)[i2].getWidth();
            float height = ((LinearLayout[]) this.layouts)[i2].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            ((LinearLayout[]) this.layouts)[i2].draw(new Canvas(bitmap));
            int i3 = (int) height;
            Bitmap scaled;
            PdfDocument.PageInfo pageInfo;
            int left;
            // Pages keep the A4 ratio of 1240 x 1748
            if (i3 < Math.round(1.4096774f * width)) {
                // Full copy, then scaled to 1240 wide. Example 900x1000 gives a 1240x1378 page.
                Bitmap crop = Bitmap.createBitmap(bitmap, 0, 0, (int) width, i3);
                int round = Math.round((1240.0f / width) * ((float) i3));
                scaled = Bitmap.createScaledBitmap(crop, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                left = 0;
            } else {
                // Tall branch factor. Example 900x3496: factor 2.0, size 450x1748.
                float height2 = ((float) bitmap.getHeight()) / 1748.0f;
                int round2 = Math.round(((float) bitmap.getHeight()) / height2);
                int round3 = Math.round(((float) bitmap.getWidth()) / height2);
                // For a width of 450 the offset is round(790/2) = 395.
                left = Math.round(((float) (1240 - round3)) / 2.0f);
                scaled = Bitmap.createScaledBitmap(bitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.prepareCanvas(pageCanvas);
            if (left < 0) {
                left = 0;
            }
            pageCanvas.drawColor(uCAcceleration.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(scaled, left, 0.0f, null);
            document.finishPage(page);
            i2++;
        }
        Calendar c = Calendar.getInstance();
        int[] dateComponents = {c.get(5), c.get(2) + 1, c.get(1)};
        StringBuilder a = new StringBuilder("SMC_");
        a.append(String.valueOf(dateComponents[2]));
        a.append(String.valueOf(dateComponents[1]));
        // Day, "_", hour and minute through appendDayAndTime, and the second through
        // appendFieldAndBuild.
        ExportUtils.appendDayAndTime(dateComponents[0], a, "_", c, 11, 12);
        String fileName2 = ExportUtils.appendFieldAndBuild(c, 13, a);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCAcceleration.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName2, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Content Uri, or null.
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(imageUri);
                // Written and closed by the helper after requireNonNull.
                ExportUtils.writeAndClose(document, resolver.openOutputStream(imageUri));
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("application/pdf");
                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent.putExtra("android.intent.extra.STREAM", imageUri);
                ((UCAcceleration) this.activity).startActivity(emailIntent);
                Toast.makeText((UCAcceleration) this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCAcceleration, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File dirPath2 = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dirPath2.exists()) {
                dirPath2.mkdirs();
            }
            File file = new File(dirPath2.toString(), UiHelper.concatStrings(fileName2, ".pdf"));
            try {
                // A FileOutputStream failure is an IOException and is caught.
                ExportUtils.writeAndClose(document, new FileOutputStream(file));
                Uri uri2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile((UCAcceleration) this.activity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent emailIntent2 = new Intent("android.intent.action.SEND");
                emailIntent2.setType("application/pdf");
                emailIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                emailIntent2.putExtra("android.intent.extra.STREAM", uri2);
                ((UCAcceleration) this.activity).startActivity(emailIntent2);
                Toast.makeText((UCAcceleration) this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(uCAcceleration, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closed after either branch.
        document.close();
        // Counter for the restore loop.
        int i4 = 0;
        while (i4 < ((LinearLayout[]) this.layouts).length) {
            ((LinearLayout[]) this.layouts)[i4].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i4].setBackgroundResource(0);
            i4++;
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Executes the routine chosen by index. It draws views, changes their backgrounds and
     * visibility, and shows toasts, which Android allows only on the main thread, so this Runnable
     * has to run there. Every case ends with return.
     */
    @Override
    public final void run() {
        // The switch has no fall-through between cases. Unlisted values go to default.
        switch (this.index) {
            // Index 0, bubble level screen. An inline image export with the same steps as
            // saveShareImagePaint, using dayornight_st as the background flag and
            // ExportUtils.drawViewToBitmap for drawing.
            case 0:
                {
                    // Cast to the bubble level screen. Another screen class fails here.
                    Engineer_bubble_level bubbleLevel = (Engineer_bubble_level)this.activity;
                    // Found by id. If the view is absent, the null result fails at
                    // setBackgroundResource.
                    LinearLayout scrollSmcAllView = (LinearLayout)bubbleLevel.findViewById(R.id.share_all_linear_layout);
                    Calendar calendar = Calendar.getInstance();
                    // Literal Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH
                    // is zero-based, hence the +1.
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    // Day, "_", and fields 11 and 12 through appendDayAndTime, then 13 through
                    // appendFieldAndBuild, giving the finished name.
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    // dayornight_st true gives white, false faint grey.
                    if (bubbleLevel.dayornight_st) {
                        scrollSmcAllView.setBackgroundResource(R.color.white);
                    } else {
                        scrollSmcAllView.setBackgroundResource(R.color.faintgrey);
                    }

                    WindowManager wm = (WindowManager)bubbleLevel.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    bubbleLevel.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int viewWidth = (int)scrollSmcAllView.getWidth();
                    int viewHeight = (int)scrollSmcAllView.getHeight();
                    // Sized to the view. A zero size throws before any storage is touched.
                    Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    // drawViewToBitmap is yet another drawing helper in ExportUtils, distinct from
                    // drawViewOnBitmap and drawToBitmap.
                    ExportUtils.drawViewToBitmap(bitmap, scrollSmcAllView);
                    // scale the image to a width of 1920 px
                    float scale = (float)1920 / (float)bitmap.getWidth();
                    // Example: width 1080 gives scale 1.7778 and a target width of
                    // round(1080*1.7778) = 1920. The result replaces bitmap.
                    bitmap = ScreenHelpers.scaleBitmapToWidth(viewHeight, scale, bitmap, Math.round((float)viewWidth * scale), true);

                    String filename = strDate;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = bubbleLevel.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // putConcat stores the name plus .jpeg under DISPLAY_NAME.
                        ExportUtils.putConcat(filename, ".jpeg", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        // putAndCreateBuilder stores the MIME type and returns a StringBuilder.
                        // The next two calls add DCIM and the app folder and pass the result to
                        // appendAndPut with the RELATIVE_PATH key.
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        relativePath.append(Environment.DIRECTORY_DCIM);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/Image saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        // Inserted into the images collection. A null Uri only fails when the
                        // stream opens inside the try.
                        Uri imageUri = bubbleLevel.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // The stream is closed on every path. flush runs after the share intent
                        // and the toast.
                        try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/jpeg");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                            ((Engineer_bubble_level)this.activity).startActivity(share);
                            Toast.makeText(((Engineer_bubble_level)this.activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                            fos.flush();
                        } catch (Exception e) {
                            // Generic toast. The cleanup after the if/else still runs.
                            Toast.makeText(bubbleLevel, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        // Pre-29 DCIM folder path from appendAndBuild, created when absent.
                        File dir = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        // Saves within the same second share this name, and the later one
                        // overwrites the file.
                        File ImageFileName = new File(dir.toString(), UiHelper.concatStrings(filename, ".jpeg"));
                        try (OutputStream fos = new FileOutputStream(ImageFileName)) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            Uri imageUri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                imageUri = Uri.fromFile(ImageFileName);
                            } else {
                                imageUri = FileProvider.getUriForFile(bubbleLevel, "com.nordanex.smartcalculatorallinonecalculator.provider", ImageFileName);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/jpeg");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                            // startActivity is called on the field without a cast, since the base
                            // type already provides it.
                            this.activity.startActivity(share);
                            Toast.makeText((Engineer_bubble_level)this.activity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                            fos.flush();
                        } catch (Exception e) {
                            Toast.makeText(bubbleLevel, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // The temporary background is cleared on the captured view before the local is
                    // reassigned to container.
                    scrollSmcAllView.setBackgroundResource(0);
                    // The layout in container, not the captured one, is emptied and hidden. The
                    // TableRow in layouts is shown again.
                    scrollSmcAllView = (LinearLayout)this.container;
                    scrollSmcAllView.removeAllViews();
                    scrollSmcAllView.setVisibility(View.GONE);
                    ((TableRow)this.layouts).setVisibility(View.VISIBLE);
                    return;
                }
            // Index 1, common engineering screen: a one-page PDF export.
            case 1:
                {
                    // Captures the single layout in container as a one-page PDF.
                    Engineer_comman engineerComman = (Engineer_comman)this.activity;
                    // Here container is captured and styled, while layouts is the LinearLayout
                    // emptied and hidden at the end, the reverse of the field roles in the other
                    // exports. A container that is not a LinearLayout fails this cast.
                    LinearLayout scrollSmcAllView = (LinearLayout)this.container;
                    // isDayMode true gives white, false faint grey.
                    if (engineerComman.isDayMode) {
                        scrollSmcAllView.setBackgroundResource(R.color.white);
                    } else {
                        scrollSmcAllView.setBackgroundResource(R.color.faintgrey);
                    }

                    WindowManager wm = (WindowManager)engineerComman.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    engineerComman.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    PdfDocument doc = new PdfDocument();
                    int viewWidth = (int)scrollSmcAllView.getWidth();
                    int viewHeight = (int)scrollSmcAllView.getHeight();
                    // Sized to the view. A zero width or height throws before the page is started.
                    Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    // The view is rendered into the bitmap by ExportUtils.drawViewToBitmap.
                    ExportUtils.drawViewToBitmap(bitmap, scrollSmcAllView);
                    float widthF = (float)viewWidth;
                    // height of a 1240 x 1748 page scaled to the view width
                    int pageHeight = Math.round(1.4096774F * widthF);
                    int bottom = viewHeight;
                    Bitmap scaledBitmap;
                    PdfDocument.PageInfo pageInfo;
                    int bottomLeftXInBmInt;
                    // Example 1080x1300: pageHeight is 1522 and 1300 < 1522, so the page is 1240
                    // by round(1240/1080*1300) = 1493.
                    if (bottom < pageHeight) {
                        Bitmap origin = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, bottom);
                        // 1240.0F keeps the division in float, which preserves the width ratio.
                        int scaleHeight = Math.round(1240.0F / widthF * (float)bottom);
                        scaledBitmap = Bitmap.createScaledBitmap(origin, 1240, scaleHeight, true);
                        pageInfo = UiHelper.createPageInfo(1240, scaleHeight, 0);
                        bottomLeftXInBmInt = 0;
                    } else {
                        // Tall example 1000x3496: scale2 is 2.0, so the image becomes 500x1748.
                        float scale2 = (float)bitmap.getHeight() / 1748.0F;
                        int scaleHeight = Math.round((float)bitmap.getHeight() / scale2);
                        int scaleWidth = Math.round((float)bitmap.getWidth() / scale2);
                        // For a scaled width of 500 the offset is round(740/2) = 370.
                        bottomLeftXInBmInt = Math.round((float)(1240 - scaleWidth) / 2.0F);
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
                        pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                    }

                    PdfDocument.Page page = doc.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    ExportUtils.prepareCanvas(canvas);
                    // scaleHeightInt holds the clamped x offset, not a height, and it is used as
                    // the left coordinate below.
                    int scaleHeightInt = bottomLeftXInBmInt < 0 ? 0 : bottomLeftXInBmInt;
                    canvas.drawColor(engineerComman.getResources().getColor(R.color.white));
                    // Drawn after the white fill, so any margins are white.
                    canvas.drawBitmap(scaledBitmap, (float)scaleHeightInt, 0.0F, null);
                    doc.finishPage(page);

                    Calendar calendar = Calendar.getInstance();
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    // The finished name. filename below is the same string.
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    String filename = strDate;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = engineerComman.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        ExportUtils.putConcat(filename, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        relativePath.append(Environment.DIRECTORY_DOCUMENTS);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        // Content Uri of the new row, or null.
                        Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

                        try {
                            // A null Uri throws here inside the try and ends in the error toast.
                            Objects.requireNonNull(pdfUri);
                            // try-with-resources closes the stream before the intent is built.
                            try (OutputStream fos = resolver.openOutputStream(pdfUri)) {
                                doc.writeTo(fos);
                            }
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerComman.startActivity(share);
                            Toast.makeText(engineerComman, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(engineerComman, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        // Pre-29 Documents folder, created when absent.
                        File path1 = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                        if (!path1.exists()) {
                            path1.mkdirs();
                        }

                        File pdffile = new File(path1.toString(), UiHelper.concatStrings(filename, ".pdf"));

                        try {
                            // A FileOutputStream failure is an IOException and is caught.
                            ExportUtils.writeAndClose(doc, new FileOutputStream(pdffile));
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                pdfUri = Uri.fromFile(pdffile);
                            } else {
                                pdfUri = FileProvider.getUriForFile(engineerComman, "com.nordanex.smartcalculatorallinonecalculator.provider", pdffile);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            this.activity.startActivity(share);
                            Toast.makeText((Engineer_comman)this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(engineerComman, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // The single-page document is closed after either branch.
                    doc.close();
                    // Padding and background on the captured layout are cleared. The layout in
                    // layouts is then emptied and hidden.
                    scrollSmcAllView.setPadding(0, 0, 0, 0);
                    scrollSmcAllView.setBackgroundResource(0);
                    // layouts is cast to a single LinearLayout here, so for this index it must
                    // hold one layout, not an array.
                    scrollSmcAllView = (LinearLayout)this.layouts;
                    scrollSmcAllView.removeAllViews();
                    scrollSmcAllView.setVisibility(View.GONE);
                    return;
                }
            // Index 2, concrete screen.
            case 2:
                {
                    // Builds one PDF from every layout in layouts, one page each, for the concrete
                    // screen.
                    Engineer_concrete engineerConcrete = (Engineer_concrete)this.activity;
                    // The array is cast once into a local, so a layouts value of another type
                    // fails before any background changes.
                    LinearLayout[] scrollSmcAllView = (LinearLayout[])this.layouts;
                    // dayMode true gives white, false faint grey.
                    if (engineerConcrete.dayMode) {
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.white);
                        }
                    } else {
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.faintgrey);
                        }
                    }

                    WindowManager wm = (WindowManager)engineerConcrete.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    engineerConcrete.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    // One document for every page, closed after the save attempt.
                    PdfDocument doc = new PdfDocument();

                    // one PDF page per layout
                    for (int layoutIndex = 0; layoutIndex < scrollSmcAllView.length; ++layoutIndex) {
                        // Int pixel size of each layout. A zero value makes createBitmap throw.
                        int viewWidth = (int)scrollSmcAllView[layoutIndex].getWidth();
                        int viewHeight = (int)scrollSmcAllView[layoutIndex].getHeight();
                        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                        Canvas coverBitmap = new Canvas(bitmap);
                        scrollSmcAllView[layoutIndex].draw(coverBitmap);
                        float widthF = (float)viewWidth;
                        // height of a 1240 x 1748 page scaled to the view width
                        int pageHeight = Math.round(1.4096774F * widthF);
                        int bottom = viewHeight;
                        Bitmap scaledBitmap;
                        PdfDocument.PageInfo pageInfo;
                        int bottomLeftXInBmInt;
                        // Short example 600x700: pageHeight is round(600*1.4096774) = 846, so the
                        // page is 1240 by round(1240/600*700) = 1447.
                        if (bottom < pageHeight) {
                            Bitmap origin = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, bottom);
                            int scaleHeight = Math.round(1240.0F / widthF * (float)bottom);
                            scaledBitmap = Bitmap.createScaledBitmap(origin, 1240, scaleHeight, true);
                            pageInfo = UiHelper.createPageInfo(1240, scaleHeight, 0);
                            bottomLeftXInBmInt = 0;
                        } else {
                            // Tall example 600x1000: scale2 is 1000/1748 = 0.5721, so the capture
                            // is enlarged to 1049x1748 and centred at round(191/2) = 96.
                            float scale2 = (float)bitmap.getHeight() / 1748.0F;
                            int scaleHeight = Math.round((float)bitmap.getHeight() / scale2);
                            int scaleWidth = Math.round((float)bitmap.getWidth() / scale2);
                            bottomLeftXInBmInt = Math.round((float)(1240 - scaleWidth) / 2.0F);
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
                            pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                        }

                        PdfDocument.Page page = doc.startPage(pageInfo);
                        Canvas paintCanvas = page.getCanvas();
                        // ExportUtils prepares the page canvas before the fill and the draw.
                        ExportUtils.prepareCanvas(paintCanvas);
                        // Keeps a rounding-negative offset at 0.
                        if (bottomLeftXInBmInt < 0) {
                            bottomLeftXInBmInt = 0;
                        }

                        paintCanvas.drawColor(engineerConcrete.getResources().getColor(R.color.white));
                        paintCanvas.drawBitmap(scaledBitmap, (float)bottomLeftXInBmInt, 0.0F, null);
                        doc.finishPage(page);
                    }

                    Calendar calendar = Calendar.getInstance();
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    // Day, "_", hour and minute through appendDayAndTime, then the second through
                    // appendFieldAndBuild.
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    String filename = strDate;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = engineerConcrete.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        ExportUtils.putConcat(filename, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        relativePath.append(Environment.DIRECTORY_DOCUMENTS);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        // Content Uri of the new row, or null.
                        Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

                        try {
                            Objects.requireNonNull(pdfUri);
                            // The stream is opened into a local. If openOutputStream throws,
                            // writeAndClose is never called and the catch reports it.
                            OutputStream fos = resolver.openOutputStream(pdfUri);
                            // Writing and closing are left to ExportUtils.writeAndClose.
                            ExportUtils.writeAndClose(doc, fos);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerConcrete.startActivity(share);
                            Toast.makeText(engineerConcrete, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(engineerConcrete, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        File path1 = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                        if (!path1.exists()) {
                            path1.mkdirs();
                        }

                        File pdffile = new File(path1.toString(), UiHelper.concatStrings(filename, ".pdf"));

                        try {
                            // A FileOutputStream failure is caught as IOException.
                            ExportUtils.writeAndClose(doc, new FileOutputStream(pdffile));
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                pdfUri = Uri.fromFile(pdffile);
                            } else {
                                pdfUri = FileProvider.getUriForFile(engineerConcrete, "com.nordanex.smartcalculatorallinonecalculator.provider", pdffile);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerConcrete.startActivity(share);
                            Toast.makeText((Engineer_concrete)this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(engineerConcrete, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // Closed after either branch.
                    doc.close();
                    // Each page layout has its padding and background cleared. The container in
                    // container is then emptied and hidden.
                    for (int i = 0; i < scrollSmcAllView.length; ++i) {
                        scrollSmcAllView[i].setPadding(0, 0, 0, 0);
                        scrollSmcAllView[i].setBackgroundResource(0);
                    }

                    // Here container is the field cast to LinearLayout, unlike case 1, which hides
                    // layouts.
                    LinearLayout container = (LinearLayout)this.container;
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                    return;
                }
            // Index 3, filling screen.
            case 3:
                {
                    // Same flow as case 2 for the filling screen: every layout in layouts becomes
                    // one page, in array order.
                    Engineer_filling engineerFilling = (Engineer_filling)this.activity;
                    // The array is cast once. A layouts value that is not a LinearLayout[] fails
                    // before any view changes.
                    LinearLayout[] scrollSmcAllView = (LinearLayout[])this.layouts;
                    // dayMode true gives white, false faint grey.
                    if (engineerFilling.dayMode) {
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.white);
                        }
                    } else {
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.faintgrey);
                        }
                    }

                    WindowManager wm = (WindowManager)engineerFilling.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    engineerFilling.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    PdfDocument doc = new PdfDocument();

                    // one PDF page per layout
                    for (int layoutIndex = 0; layoutIndex < scrollSmcAllView.length; ++layoutIndex) {
                        // Pixel size of each layout. The bitmap and the threshold use it.
                        int viewWidth = (int)scrollSmcAllView[layoutIndex].getWidth();
                        int viewHeight = (int)scrollSmcAllView[layoutIndex].getHeight();
                        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                        Canvas coverBitmap = new Canvas(bitmap);
                        scrollSmcAllView[layoutIndex].draw(coverBitmap);
                        float widthF = (float)viewWidth;
                        // height of a 1240 x 1748 page scaled to the view width
                        int pageHeight = Math.round(1.4096774F * widthF);
                        int bottom = viewHeight;
                        Bitmap scaledBitmap;
                        PdfDocument.PageInfo pageInfo;
                        int bottomLeftXInBmInt;
                        // Example 720x900: pageHeight is 1015, so the page is 1240 by
                        // round(1240/720*900) = 1550.
                        if (bottom < pageHeight) {
                            Bitmap origin = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, bottom);
                            int scaleHeight = Math.round(1240.0F / widthF * (float)bottom);
                            scaledBitmap = Bitmap.createScaledBitmap(origin, 1240, scaleHeight, true);
                            pageInfo = UiHelper.createPageInfo(1240, scaleHeight, 0);
                            bottomLeftXInBmInt = 0;
                        } else {
                            // Tall branch factor. Example 720x2000 gives 1.1442 and a scaled size
                            // of 629x1748.
                            float scale2 = (float)bitmap.getHeight() / 1748.0F;
                            int scaleHeight = Math.round((float)bitmap.getHeight() / scale2);
                            int scaleWidth = Math.round((float)bitmap.getWidth() / scale2);
                            // Centring offset. For 629 wide it is round(611/2) = 306.
                            bottomLeftXInBmInt = Math.round((float)(1240 - scaleWidth) / 2.0F);
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
                            pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                        }

                        PdfDocument.Page page = doc.startPage(pageInfo);
                        Canvas paintCanvas = page.getCanvas();
                        ExportUtils.prepareCanvas(paintCanvas);
                        if (bottomLeftXInBmInt < 0) {
                            bottomLeftXInBmInt = 0;
                        }

                        paintCanvas.drawColor(engineerFilling.getResources().getColor(R.color.white));
                        paintCanvas.drawBitmap(scaledBitmap, (float)bottomLeftXInBmInt, 0.0F, null);
                        doc.finishPage(page);
                    }

                    Calendar calendar = Calendar.getInstance();
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    // The finished name, from SMC_, the year, the month and the helper-appended
                    // day and time.
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    String filename = strDate;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = engineerFilling.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        ExportUtils.putConcat(filename, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        relativePath.append(Environment.DIRECTORY_DOCUMENTS);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        // Content Uri, or null.
                        Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

                        try {
                            Objects.requireNonNull(pdfUri);
                            // The stream is opened into a local. An exception from opening skips
                            // writeAndClose and ends in the toast.
                            OutputStream fos = resolver.openOutputStream(pdfUri);
                            ExportUtils.writeAndClose(doc, fos);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerFilling.startActivity(share);
                            Toast.makeText(engineerFilling, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(engineerFilling, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        File path1 = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                        if (!path1.exists()) {
                            path1.mkdirs();
                        }

                        File pdffile = new File(path1.toString(), UiHelper.concatStrings(filename, ".pdf"));

                        try {
                            // A FileOutputStream failure is an IOException and is caught.
                            ExportUtils.writeAndClose(doc, new FileOutputStream(pdffile));
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                pdfUri = Uri.fromFile(pdffile);
                            } else {
                                pdfUri = FileProvider.getUriForFile(engineerFilling, "com.nordanex.smartcalculatorallinonecalculator.provider", pdffile);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerFilling.startActivity(share);
                            Toast.makeText((Engineer_filling)this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(engineerFilling, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // Closed after either branch.
                    doc.close();
                    for (int i = 0; i < scrollSmcAllView.length; ++i) {
                        scrollSmcAllView[i].setPadding(0, 0, 0, 0);
                        scrollSmcAllView[i].setBackgroundResource(0);
                    }

                    // container is the field cast to LinearLayout. It is emptied and hidden after
                    // the pages are restored.
                    LinearLayout container = (LinearLayout)this.container;
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                    return;
                }
            // Apart from 26, indices 4 to 28 delegate to one private routine each. Each routine
            // casts activity, layouts and container to the types its screen uses.
            case 4:
                savePdf();
                return;
            case 5:
                saveShareImagePaint();
                return;
            case 6:
                saveShareImagePavement();
                return;
            case 7:
                saveShareImagePlaster();
                return;
            case 8:
                saveScreenshot();
                return;
            case 9:
                exportRccPdf();
                return;
            case 10:
                exportRccWeightPdf();
                return;
            case 11:
                exportSuperElevationPdf();
                return;
            case 12:
                exportTankVolumePdf();
                return;
            case 13:
                saveLayoutAsJpeg();
                return;
            case 14:
                exportTriangleToPdf();
                return;
            case 15:
                exportVolumeToPdf();
                return;
            case 16:
                exportGstToPdf();
                return;
            case 17:
                savePdfBillingDiscount();
                return;
            case 18:
                saveImageShare();
                return;
            case 19:
                savePdfNumToText();
                return;
            case 20:
                exportFinaTaxPdf();
                return;
            case 21:
                exportTipBillPdf();
                return;
            case 22:
                exportAgeCalculatorPdf();
                return;
            case 23:
                savePdfBmi();
                return;
            case 24:
                savePdfCounter();
                return;
            case 25:
                savePdfFuel();
                return;
            // Not an export. The stopwatch screen's lapTimeText is set to container, which must
            // hold a String for this index. The casts to Tool_stopwatch and to String both throw
            // ClassCastException otherwise.
            case 26:
                ((Tool_stopwatch)this.activity).lapTimeText = (String)this.container;
                return;
            case 27:
                savePdfAcceleration();
                return;
            case 28:
                savePdfAngle();
                return;
            // Every index not listed, including negative values and anything above 28, exports
            // through savePdfArea, which casts activity to UCArea.
            default:
                savePdfArea();
                return;
        }
    }

    /**
     * Stores groups as layouts and the LinearLayout as container. Java array casts check the
     * array's runtime class, so a groups array created as new ViewGroup[] fails the LinearLayout[]
     * or ConstraintLayout[] cast in run() even when every element has the right type. Callers must
     * pass an array created with the element type the chosen routine expects.
     */
    public ExportTask(BaseActivity activity, ViewGroup[] groups, LinearLayout container, int kind) {
        this.index = kind;
        this.activity = activity;
        this.layouts = groups;
        this.container = container;
    }
}
