/*
 * Builds a PDF from the views of one calculator screen and shares it. run() picks a routine from
 * the action code given at construction, and each routine casts the stored BaseActivity to its own
 * screen class. Most routines colour the layouts' backgrounds from a theme flag, draw each layout
 * into a bitmap and place it on a page 1240 wide: either a page of the bitmap's own scaled height,
 * or a 1240 x 1748 page with the bitmap centred. The file is named from the current time and
 * stored through MediaStore from Android Q on, or in an external Documents folder on older
 * versions. It is then offered through an ACTION_SEND intent, and the views are reset.
 */
package app.listeners;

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
import android.widget.Toast;

import androidx.core.content.FileProvider;
import app.base.BaseActivity;
import app.util.ExportUtils;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;
import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;
import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;
import com.nordanex.smartcalculatorallinonecalculator.UCMass;
import com.nordanex.smartcalculatorallinonecalculator.UCPower;
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;
import util.TextJoiner;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;
import com.nordanex.smartcalculatorallinonecalculator.UCDensity;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;

// PDF export routines that render the given layouts into pages, write the document
// to storage and share it with the user.
public final class MassSharePdfTask implements Runnable {
    /**
     * The screen the export works on. Each routine casts it to its own activity class, so the
     * action code and the activity passed in must belong together; otherwise the cast throws
     * ClassCastException before anything is drawn.
     */
    public final BaseActivity activity;
    /**
     * The array-based routines empty and hide this view at the end. The two loan routines instead
     * draw it as the pie chart area when their pie chart is shown, and reset only its padding and
     * background.
     */
    public final LinearLayout container;
    /**
     * The first constructor stores a LinearLayout array here and the second a single LinearLayout.
     * Only the line-chart paths of the two loan routines cast it to a single layout, and every
     * other routine casts it to an array, so a mismatch throws ClassCastException.
     */
    public final Object layouts;  // LinearLayout[]

    /**
     * Handles action 6 for UCDisatnce. Each layout in the array becomes one page, and the steps
     * always run in this order: colour the backgrounds, draw and place the pages, build the name,
     * store and share, then close the document and reset the views.
     */
    private void savePdfFromDistance() {
        final UCDisatnce context = (UCDisatnce) activity;

        // The background is set before drawing so that it is captured in each bitmap. adsEnabled
        // true gives white and false gives faintgrey, and both are removed again once the file has
        // been handled.
        if (context.adsEnabled) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // One PdfDocument gathers one page per layout, in array order. It is written once after
        // the loop and closed near the end of the method, so no page can be added after the store
        // step.
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            // These are the laid-out sizes in pixels. A layout that has not been laid out yet
            // reports 0, and Bitmap.createBitmap throws IllegalArgumentException for a zero width
            // or height, which ends the export before any file is made.
            int width = (int) ((LinearLayout[]) layouts)[i].getWidth();
            int height = (int) ((LinearLayout[]) layouts)[i].getHeight();
            // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 5000 layout needs about 21.6 MB for
            // this bitmap alone, plus the scaled copy made below.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            int pageWidth = 1240;
            int pageHeight = 1748;

            final float IDEAL_ASPECT_RATIO = (float) 1748 / (float) 1240;
            float widthFloat = width * 1.f;
            // maxHeight is the height a 1240 x 1748 page would have at this layout's width; for a
            // width of 1080 it is round(1.4097 × 1080) = 1522. Shorter layouts take the first
            // branch, and layouts of equal or greater height take the second.
            int maxHeight = Math.round(IDEAL_ASPECT_RATIO * widthFloat);

            PdfDocument.PageInfo pageInfo;
            int top = 0;
            int bottom = height;
            //means bitmap height is less than a4 ratio height
            if (bottom - top < maxHeight) {
                // top is 0 and bottom is the full height, so this crop keeps the whole drawn
                // bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, top, width, bottom - top);

                //scale height to the page width
                int id = height;
                // The height is scaled by the same factor that brings the width to 1240. For a
                // 1080 x 900 layout, 1240 / 1080 × 900 = 1033.3, rounded to 1033, so the page is
                // 1240 x 1033 and the bitmap fills it edge to edge.
                int ht = Math.round((Math.round(pageWidth * 1f / widthFloat * (id * 1.f))));

                //scale bitmap to new support width and height for canvas to draw on it
                bitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, ht, true);

                //create page info
                pageInfo = UiHelper.createPageInfo(pageWidth, ht, 0);
                // From here width is reused as the left offset. 0 puts the full-width bitmap at
                // the page's left edge.
                width = 0;

                //means bitmap is taller than the a4 ratio allows
            } else {
                int ht = bitmap.getHeight();
                // con is the factor that brings the height to exactly 1748, and it is applied to
                // both sides to keep the proportions. For 1080 x 2000, con = 2000 / 1748 ≈ 1.144,
                // the height becomes 1748 and the width round(1080 / 1.144) = 944.
                float con = (ht * 1f) / pageHeight * 1f;
                ht = Math.round((ht * 1f) / con * 1f);
                width = bitmap.getWidth();
                width = Math.round((width * 1f) / con * 1f);

                // Centres the narrower bitmap. With a scaled width of 944 the offset is
                // round((1240 − 944) / 2) = 148, which leaves two 148-pixel side margins for the
                // white fill below to cover.
                int blackMarginLeft = Math.round((pageWidth - width) / 2.0f);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, ht, true);
                // A tall layout always gets the fixed 1240 x 1748 page, whatever its original
                // height, so a very long layout is shrunk onto one page rather than split.
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
                // From here width holds the left offset worked out above, not a width.
                width = blackMarginLeft;
            }

            // PdfDocument keeps one open page at a time, so each page is finished at the end of
            // this iteration, before the next startPage call.
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas2 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas2);

            // Rounding can make the offset negative on very narrow layouts. Take a 5 x 7 layout:
            // maxHeight is round(7.05) = 7, so it takes the tall branch. Its width scales to
            // round(5 × 1748 / 7) = 1249 and the offset to round(−4.5) = −4, which is clamped here
            // to 0.
            if (width < 0) width = 0;

            //draw bitmap now
            canvas2.drawColor(context.getResources().getColor(R.color.white));
            // The page is painted white before the bitmap, so the side margins and any transparent
            // pixels come out white. The bitmap is always drawn at the top, y = 0.
            canvas2.drawBitmap(bitmap, width, 0, null);
            document.finishPage(page);

        }

        Calendar date = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1. The array holds day, month and year in that
        // order.
        int[] ints = {
                date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.MONTH) + 1,
                date.get(Calendar.YEAR),
        };
        // The name starts with SMC_, then the year and the month. The two ExportUtils calls
        // receive the day, a "_" separator and the HOUR_OF_DAY, MINUTE and SECOND fields of the
        // same Calendar, so every part comes from one reading of the clock.
        StringBuilder stringBuilder = new StringBuilder("SMC_");
        stringBuilder.append(String.valueOf(ints[2]));
        stringBuilder.append(String.valueOf(ints[1]));
        ExportUtils.appendWithFields(ints[0], stringBuilder, "_", date, Calendar.HOUR_OF_DAY, Calendar.MINUTE);


        String dateString = ExportUtils.appendFieldToString(date, Calendar.SECOND, stringBuilder);
        Uri savedPdfUri = null;
        // Before Android Q the file is written through a java.io path under external storage. From
        // Q on it is inserted through MediaStore, whose RELATIVE_PATH column exists only from Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File parent = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            // mkdirs creates every missing folder on the path. If the folders cannot be made,
            // opening the FileOutputStream below throws FileNotFoundException, an IOException that
            // reaches the catch.
            if (!parent.exists()) {
                parent.mkdirs();
            }
            // The file goes into that folder under the generated name with .pdf appended.
            File pdf = new File(parent.toString(), UiHelper.concatStrings(dateString, ".pdf"));

            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(pdf));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    savedPdfUri = FileProvider.getUriForFile(context, "com.nordanex.smartcalculatorallinonecalculator.provider", pdf);
                } else {
                    savedPdfUri = Uri.fromFile(pdf);
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // These grants let the receiving app open the content Uri even though it holds no
                // permission of its own for this app's files.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, savedPdfUri);
                // startActivity is called directly, not through a chooser. If no app accepts
                // application/pdf it throws ActivityNotFoundException, a RuntimeException that
                // this IOException catch does not handle.
                context.startActivity(share);

                // The success toast comes after the share call, so it appears only when both the
                // write and startActivity have returned.
                Toast.makeText(context, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Failures here are reported only by a toast and a stack trace, and the method
                // goes on to the close and reset steps below.
                Toast.makeText(context, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // DISPLAY_NAME, MIME_TYPE and RELATIVE_PATH are filled through ExportUtils helpers.
            // The relative path is Documents, a separator, then the same app folder that the older
            // branch builds under external storage.
            ExportUtils.putConcat(dateString, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // insert returns null when the row cannot be created. requireNonNull below then throws
            // NullPointerException, which the catch turns into the error toast.
            Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

            try {
                Objects.requireNonNull(pdfUri);
                // The stream writes into the new MediaStore entry. This catch takes any Exception,
                // so a null Uri, a failed write or a missing share target all end in the error
                // toast, even when the file was already written.
                OutputStream out = resolver.openOutputStream(pdfUri);
                ExportUtils.writeAndClose(document, out);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                context.startActivity(share);

                Toast.makeText(context, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // close runs after either branch, on success or on failure, and frees the document's
        // native resources. Nothing can be written from the document after this.
        document.close();
        // Each layout leaves with zero padding and no background, whatever it had before. This
        // also removes the colour set at the start of the method.
        for (int j = 0; j < ((LinearLayout[]) layouts).length; j++) {
            ((LinearLayout[]) layouts)[j].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[j].setBackgroundResource(0);
        }
        // The container is emptied and hidden even when storing or sharing failed.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 7 for UCEnergy, with the same page rule and storage steps as
     * savePdfFromDistance. The theme flag read here is dayMode.
     */
    private void savePdfFromEnergy() {
        final UCEnergy context = (UCEnergy) activity;

        // dayMode true colours the layouts white and false colours them faintgrey, before they are
        // drawn into bitmaps.
        if (context.dayMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Pages are added in the order of the layouts array, and each layout gets exactly one
        // page.
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            // The bitmap has the layout's exact pixel size and is drawn from the layout's current
            // state, including the background just set. A zero size makes createBitmap throw.
            int width = (int) ((LinearLayout[]) layouts)[i].getWidth();
            int height = (int) ((LinearLayout[]) layouts)[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            int pageWidth = 1240;
            int pageHeight = 1748;

            final float IDEAL_ASPECT_RATIO = (float) 1748 / (float) 1240;
            float widthFloat = width * 1.f;
            // For a layout 720 pixels wide, maxHeight is round(1.4097 × 720) = 1015. A 720 x 500
            // layout takes the first branch and a 720 x 1500 layout takes the second.
            int maxHeight = Math.round(IDEAL_ASPECT_RATIO * widthFloat);

            PdfDocument.PageInfo pageInfo;
            int top = 0;
            int bottom = height;

            if (bottom - top < maxHeight) {
                bitmap = Bitmap.createBitmap(bitmap, 0, top, width, bottom - top);
                // For 720 x 500 this gives round(1240 / 720 × 500) = round(861.1) = 861, so the
                // page is 1240 x 861. The bitmap is enlarged here because the layout is narrower
                // than the page.
                int ht = Math.round((Math.round(pageWidth * 1f / widthFloat * ((float) height))));
                bitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, ht , true);
                pageInfo = UiHelper.createPageInfo(pageWidth, ht, 0);
                width = 0;
            } else {

                // ratio can be below 1, which enlarges the bitmap. For 720 x 1500, ratio = 1500 /
                // 1748 ≈ 0.858, the height becomes 1748 and the width round(720 / 0.858) = 839.
                float ratio = (float) bitmap.getHeight() / pageHeight;
                int ht = Math.round((float) bitmap.getHeight() / ratio);
                int w = Math.round((float) bitmap.getWidth() / ratio);

                // For the 839-wide bitmap, (1240 − 839) / 2 = 200.5, which Math.round takes up to
                // 201 pixels of left margin.
                int blackMarginLeft = Math.round((pageWidth - w) / 2.0f);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, ht , true);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);

                // From here width carries the left offset, just as the short branch sets it to 0.
                width = blackMarginLeft;

            }

            // The page is started only once the branch above has fixed its size, and it must be
            // finished before the next layout's page starts.
            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas2 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            // Guards against a negative offset from rounding, such as the −4 that a 5 x 7 layout
            // produces in the tall branch.
            if (width < 0) width = 0;
            // The white fill goes down first, then the bitmap at the top of the page, so the
            // margins print white.
            canvas2.drawColor(context.getResources().getColor(R.color.white));
            canvas2.drawBitmap(bitmap, width, 0, null);
            document.finishPage(page);

        }

        Calendar date = Calendar.getInstance();
        // Day, month and year come from one Calendar instance, so the name never mixes two clock
        // readings. MONTH is zero-based, hence the + 1.
        int[] ints = {
                date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.MONTH) + 1,
                date.get(Calendar.YEAR),
        };
        StringBuilder stringBuilder = new StringBuilder("SMC_");
        stringBuilder.append(String.valueOf(ints[2]));
        stringBuilder.append(String.valueOf(ints[1]));
        ExportUtils.appendWithFields(ints[0], stringBuilder, "_", date, Calendar.HOUR_OF_DAY, Calendar.MINUTE);


        String dateString = ExportUtils.appendFieldToString(date, Calendar.SECOND, stringBuilder);
        Uri savedPdfUri = null;
        // Android versions below Q write a plain file, and Q and later go through MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File parent = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!parent.exists()) {
                // All missing parent folders are created. If that fails, the FileOutputStream
                // below throws and the error toast is shown.
                parent.mkdirs();
            }
            File pdf = new File(parent.toString(), UiHelper.concatStrings(dateString, ".pdf"));

            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(pdf));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    savedPdfUri = FileProvider.getUriForFile(context, "com.nordanex.smartcalculatorallinonecalculator.provider", pdf);
                } else {
                    savedPdfUri = Uri.fromFile(pdf);
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, savedPdfUri);
                context.startActivity(share);

                Toast.makeText(context, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught in this branch. Any other exception leaves run()
                // before the document is closed and the layouts are reset.
                Toast.makeText(context, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcat(dateString, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // A null Uri from insert is caught below through requireNonNull inside the try.
            Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

            try {
                Objects.requireNonNull(pdfUri);
                OutputStream out = resolver.openOutputStream(pdfUri);
                // The open stream to the new MediaStore entry is passed to writeAndClose together
                // with the document.
                ExportUtils.writeAndClose(document, out);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                context.startActivity(share);

                Toast.makeText(context, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(context, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // The document is closed after the write attempt in either branch.
        document.close();
        // Padding and background are reset on every layout, which clears the colour set at the
        // start of the method.
        for (int j = 0; j < ((LinearLayout[]) layouts).length; j++) {
            ((LinearLayout[]) layouts)[j].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[j].setBackgroundResource(0);
        }
        // The container is emptied and hidden last.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * The page size used by the flow volume, force and frequency routines, 1240 wide by 1748 high.
     * It is the same size the other routines write inline.
     */
    private static final int PDF_PAGE_WIDTH = 1240;
    private static final int PDF_PAGE_HEIGHT = 1748;
    /**
     * 1748 / 1240 at float precision. Multiplying a layout width by it gives the height a full
     * page would have at that width.
     */
    private static final float PDF_ASPECT_RATIO = 1.4096774f;

    /**
     * Handles action 8 for UCFlowvolume and reads the page size from the class constants. darkMode
     * true gives white layouts and false gives faintgrey.
     */
    private void exportFlowvolumePdf() {
        UCFlowvolume flowvolumeActivity = (UCFlowvolume) activity;
        if (flowvolumeActivity.darkMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) flowvolumeActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        flowvolumeActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A4 = 1240/1748
        PdfDocument document = new PdfDocument();
        // One page per layout, in array order, all in the same document.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();

            // The sizes are truncated from float back to int for the bitmap. getWidth already
            // returns whole pixels, so nothing is lost.
            int screenWidth = (int) layoutWidth;
            int screenHeight = (int) layoutHeight;

            Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            // For a layout 1440 pixels wide the threshold is round(1.4097 × 1440) = 2030; heights
            // below it take the first branch.
            int desiredHeight = Math.round(PDF_ASPECT_RATIO * layoutWidth);
            int actualHeight = screenHeight;
            int leftOffset = 0;

            PdfDocument.PageInfo pageInfo;
            if (actualHeight < desiredHeight) {
                // If the actual height is less than the desired height
                Bitmap correctBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, actualHeight);
                // The width goes to 1240 and the height follows it. A 1440 x 1200 layout becomes
                // round(1240 / 1440 × 1200) = 1033 high, on a 1240 x 1033 page.
                int scaledHeight = Math.round((PDF_PAGE_WIDTH / layoutWidth) * actualHeight);
                bitmap = Bitmap.createScaledBitmap(correctBitmap, PDF_PAGE_WIDTH, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, scaledHeight, 0);
            } else {
                // If the actual height is more than (or equal to) the desired
                // height
                float imageScaleX = bitmap.getHeight() / (float) PDF_PAGE_HEIGHT;
                // imageScaleX divides both axes. For 1440 x 4000, the scale is 4000 / 1748 ≈
                // 2.288, the height becomes 1748 and the width round(1440 / 2.288) = 629.
                int desiredActualHeight = Math.round(bitmap.getHeight() / imageScaleX);
                int desiredActualWidth = Math.round(bitmap.getWidth() / imageScaleX);
                float leftOffsetLost = PDF_PAGE_WIDTH - desiredActualWidth;
                // For that 629-wide bitmap, (1240 − 629) / 2 = 305.5, rounded to 306 pixels on the
                // left.
                leftOffset = Math.round(leftOffsetLost / 2);

                bitmap = Bitmap.createScaledBitmap(bitmap, desiredActualWidth, desiredActualHeight, true);
                // A tall layout always ends up on a full 1240 x 1748 page.
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, 0);
            }

            // Pages are opened and finished one at a time, as PdfDocument requires.
            PdfDocument.Page page = document.startPage(pageInfo);
            canvas = page.getCanvas();
            ExportUtils.prepareCanvas(canvas);

            // Rounding can push the offset below 0 for tiny layouts. It is clamped so that drawing
            // starts at the left edge.
            if (leftOffset < 0) {
                leftOffset = 0;
            }

            // The white fill goes first, so the 306-pixel side margins in the example above print
            // white.
            canvas.drawColor(flowvolumeActivity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, leftOffset, 0, null);
            document.finishPage(page);
        }// Main for loop
        // finishes
        // here

        ContentResolver resolver;
        Uri uri;
        ContentValues values;
        OutputStream outputStream;
        Calendar cal = Calendar.getInstance();

        // Calendar.DATE is the same field as DAY_OF_MONTH. MONTH is zero-based, which is why the
        // next lines add 1.
        int dayOfTheMonth = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH);
        month = month + 1;
        int year = cal.get(Calendar.YEAR);

        int[] dateArArray = {dayOfTheMonth, month, year};

        // The name starts with SMC_ and then the year and month. appendDatePart and buildFileName
        // add the day and time parts from the same Calendar.
        StringBuilder myName = new StringBuilder("SMC_");
        myName.append(String.valueOf(dateArArray[2]));
        myName.append(String.valueOf(dateArArray[1]));
        ExportUtils.appendDatePart(dateArArray[0], myName, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileNameFinal = ExportUtils.buildFileName(cal, Calendar.SECOND, myName);

        // From Q on the file goes into MediaStore under Documents; below Q it goes into the
        // Documents folder of external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = flowvolumeActivity.getContentResolver();
            values = new ContentValues();
            ExportUtils.putDisplayName(fileNameFinal, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(ExportUtils.putMimeType(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);
            // If insert returns null, requireNonNull throws inside the try below and the catch
            // handles it.
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            try {

                Objects.requireNonNull(uri);
                outputStream = resolver.openOutputStream(uri);
                // Any Exception in this block, from the null check to the share call, ends in the
                // error toast. The document is still closed after the branch.
                ExportUtils.writeAndClose(document, outputStream);

                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, uri);
                ((UCFlowvolume) activity).startActivity(send);

                Toast.makeText((UCFlowvolume) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(flowvolumeActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Older versions build the folder path by hand and create the folder when it is
            // missing.
            File documentsDir = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!documentsDir.exists()) {
                documentsDir.mkdirs();
            }

            File file = new File(documentsDir.toString(), UiHelper.concatStrings(fileNameFinal, ".pdf"));
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(file));
                Uri allowUri;
                // Below N a file Uri is allowed in the intent. From N on a FileProvider content
                // Uri is used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    allowUri = Uri.fromFile(file);
                } else {
                    allowUri = FileProvider.getUriForFile((UCFlowvolume) activity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, allowUri);
                ((UCFlowvolume) activity).startActivity(send);

                Toast.makeText((UCFlowvolume) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is handled here. A RuntimeException from getUriForFile or
                // startActivity would leave the method before the close and reset below.
                Toast.makeText(flowvolumeActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        // Close the document
        document.close();
        // Resets the padding and background of every layout.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 9 for UCForce, with the same steps and constants as exportFlowvolumePdf.
     * darkMode true gives white layouts.
     */
    private void exportForcePdf() {
        UCForce forceActivity = (UCForce) activity;
        if (forceActivity.darkMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) forceActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        forceActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A4 = 1240/1748
        PdfDocument document = new PdfDocument();
        // One page per layout, in array order.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();

            int screenWidth = (int) layoutWidth;
            int screenHeight = (int) layoutHeight;

            Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            // A layout 1000 wide gets a threshold of round(1409.68) = 1410. So 1000 x 1409 is
            // short, and 1000 x 1410 takes the full-page branch.
            int desiredHeight = Math.round(PDF_ASPECT_RATIO * layoutWidth);
            int actualHeight = screenHeight;
            int leftOffset = 0;

            PdfDocument.PageInfo pageInfo;
            if (actualHeight < desiredHeight) {
                // If the actual height is less than the desired height
                Bitmap correctBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, actualHeight);
                // For 1000 x 1409 this is round(1.24 × 1409) = round(1747.16) = 1747, one pixel
                // short of a full page.
                int scaledHeight = Math.round((PDF_PAGE_WIDTH / layoutWidth) * actualHeight);
                bitmap = Bitmap.createScaledBitmap(correctBitmap, PDF_PAGE_WIDTH, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, scaledHeight, 0);
            } else {
                // If the actual height is more than (or equal to) the desired
                // height
                float imageScaleX = bitmap.getHeight() / (float) PDF_PAGE_HEIGHT;
                // For 1000 x 1410 the scale is 1410 / 1748 ≈ 0.807, so the height becomes 1748 and
                // the width round(1000 × 1748 / 1410) = round(1239.7) = 1240.
                int desiredActualHeight = Math.round(bitmap.getHeight() / imageScaleX);
                int desiredActualWidth = Math.round(bitmap.getWidth() / imageScaleX);
                float leftOffsetLost = PDF_PAGE_WIDTH - desiredActualWidth;
                // With a scaled width of 1240 the offset is round(0 / 2) = 0. Narrower results
                // leave an equal margin on each side.
                leftOffset = Math.round(leftOffsetLost / 2);

                bitmap = Bitmap.createScaledBitmap(bitmap, desiredActualWidth, desiredActualHeight, true);
                // The tall branch always uses the full 1240 x 1748 page.
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, 0);
            }

            // Each page is started only after the previous one was finished.
            PdfDocument.Page page = document.startPage(pageInfo);
            canvas = page.getCanvas();
            ExportUtils.prepareCanvas(canvas);

            // Clamps a rounding-negative offset so drawing begins at the left edge.
            if (leftOffset < 0) {
                leftOffset = 0;
            }

            // The white fill comes before the bitmap, so the margins are white.
            canvas.drawColor(forceActivity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, leftOffset, 0, null);
            document.finishPage(page);
        }// Main for loop
        // finishes
        // here

        ContentResolver resolver;
        Uri uri;
        ContentValues values;
        OutputStream outputStream;
        Calendar cal = Calendar.getInstance();

        // DATE gives the day of the month; MONTH is zero-based, hence the + 1 below.
        int dayOfTheMonth = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH);
        month = month + 1;
        int year = cal.get(Calendar.YEAR);

        int[] dateArArray = {dayOfTheMonth, month, year};

        // The name is SMC_ with year and month, followed by the day and time parts added from the
        // same Calendar.
        StringBuilder myName = new StringBuilder("SMC_");
        myName.append(String.valueOf(dateArArray[2]));
        myName.append(String.valueOf(dateArArray[1]));
        ExportUtils.appendDatePart(dateArArray[0], myName, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileNameFinal = ExportUtils.buildFileName(cal, Calendar.SECOND, myName);

        // The MediaStore branch for Android Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = forceActivity.getContentResolver();
            values = new ContentValues();
            ExportUtils.putDisplayName(fileNameFinal, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(ExportUtils.putMimeType(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);
            // A null Uri is caught through requireNonNull inside the try.
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            try {

                Objects.requireNonNull(uri);
                outputStream = resolver.openOutputStream(uri);
                // The open stream is handed to writeAndClose together with the document.
                ExportUtils.writeAndClose(document, outputStream);

                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, uri);
                ((UCForce) activity).startActivity(send);

                Toast.makeText((UCForce) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(forceActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q, the folder is built from the external storage root and created if it is
            // missing.
            File documentsDir = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!documentsDir.exists()) {
                documentsDir.mkdirs();
            }

            File file = new File(documentsDir.toString(), UiHelper.concatStrings(fileNameFinal, ".pdf"));
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(file));
                Uri allowUri;
                // A file Uri below N, a FileProvider Uri from N on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    allowUri = Uri.fromFile(file);
                } else {
                    allowUri = FileProvider.getUriForFile((UCForce) activity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, allowUri);
                ((UCForce) activity).startActivity(send);

                Toast.makeText((UCForce) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException reaches this catch; other exceptions skip the close and reset
                // below.
                Toast.makeText(forceActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        // Close the document
        document.close();
        // Clears the padding and background of every layout.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 10 for UCFrequency. checkNightDay true gives white layouts, and the rest
     * follows exportFlowvolumePdf.
     */
    private void exportFrequencyPdf() {
        UCFrequency frequencyActivity = (UCFrequency) activity;
        if (frequencyActivity.checkNightDay) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) frequencyActivity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        frequencyActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A4 = 1240/1748
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();

            int screenWidth = (int) layoutWidth;
            int screenHeight = (int) layoutHeight;

            Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            // For a layout 360 wide the threshold is round(1.4097 × 360) = 507.
            int desiredHeight = Math.round(PDF_ASPECT_RATIO * layoutWidth);
            int actualHeight = screenHeight;
            int leftOffset = 0;

            PdfDocument.PageInfo pageInfo;
            if (actualHeight < desiredHeight) {
                // If the actual height is less than the desired height
                Bitmap correctBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, actualHeight);
                // A 360 x 200 layout becomes round(1240 / 360 × 200) = round(688.9) = 689 high, on
                // a 1240 x 689 page. Narrow layouts are enlarged.
                int scaledHeight = Math.round((PDF_PAGE_WIDTH / layoutWidth) * actualHeight);
                bitmap = Bitmap.createScaledBitmap(correctBitmap, PDF_PAGE_WIDTH, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, scaledHeight, 0);
            } else {
                // If the actual height is more than (or equal to) the desired
                // height
                float imageScaleX = bitmap.getHeight() / (float) PDF_PAGE_HEIGHT;
                // For 360 x 900 the scale is 900 / 1748 ≈ 0.515, the height becomes 1748 and the
                // width round(360 × 1748 / 900) = round(699.2) = 699.
                int desiredActualHeight = Math.round(bitmap.getHeight() / imageScaleX);
                int desiredActualWidth = Math.round(bitmap.getWidth() / imageScaleX);
                float leftOffsetLost = PDF_PAGE_WIDTH - desiredActualWidth;
                // (1240 − 699) / 2 = 270.5, which rounds to 271 pixels of left margin.
                leftOffset = Math.round(leftOffsetLost / 2);

                bitmap = Bitmap.createScaledBitmap(bitmap, desiredActualWidth, desiredActualHeight, true);
                // The page keeps the full 1240 x 1748 size, whatever the layout's height.
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, 0);
            }

            // One page is open at a time, and it is finished below.
            PdfDocument.Page page = document.startPage(pageInfo);
            canvas = page.getCanvas();
            ExportUtils.prepareCanvas(canvas);

            // A negative offset from rounding is clamped to the left edge.
            if (leftOffset < 0) {
                leftOffset = 0;
            }

            // White fill under the bitmap.
            canvas.drawColor(frequencyActivity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, leftOffset, 0, null);
            document.finishPage(page);
        }// Main for loop
        // finishes
        // here

        ContentResolver resolver;
        Uri uri;
        ContentValues values;
        OutputStream outputStream;
        Calendar cal = Calendar.getInstance();

        // DATE is the day of the month; MONTH is zero-based.
        int dayOfTheMonth = cal.get(Calendar.DATE);
        int month = cal.get(Calendar.MONTH);
        month = month + 1;
        int year = cal.get(Calendar.YEAR);

        int[] dateArArray = {dayOfTheMonth, month, year};

        // The name is SMC_ with year and month, then the day and time fields from the same
        // Calendar.
        StringBuilder myName = new StringBuilder("SMC_");
        myName.append(String.valueOf(dateArArray[2]));
        myName.append(String.valueOf(dateArArray[1]));
        ExportUtils.appendDatePart(dateArArray[0], myName, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileNameFinal = ExportUtils.buildFileName(cal, Calendar.SECOND, myName);

        // Android Q and later store the file through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = frequencyActivity.getContentResolver();
            values = new ContentValues();
            ExportUtils.putDisplayName(fileNameFinal, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(ExportUtils.putMimeType(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);
            // A null insert result is reported through the catch below.
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            try {

                Objects.requireNonNull(uri);
                outputStream = resolver.openOutputStream(uri);
                // The document is written into the MediaStore entry's stream.
                ExportUtils.writeAndClose(document, outputStream);

                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, uri);
                ((UCFrequency) activity).startActivity(send);

                Toast.makeText((UCFrequency) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(frequencyActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The legacy path under external storage, created when missing.
            File documentsDir = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!documentsDir.exists()) {
                documentsDir.mkdirs();
            }

            File file = new File(documentsDir.toString(), UiHelper.concatStrings(fileNameFinal, ".pdf"));
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(file));
                Uri allowUri;
                // The Uri type depends on whether the version is below N.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    allowUri = Uri.fromFile(file);
                } else {
                    allowUri = FileProvider.getUriForFile((UCFrequency) activity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, allowUri);
                ((UCFrequency) activity).startActivity(send);

                Toast.makeText((UCFrequency) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught here.
                Toast.makeText(frequencyActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        // Close the document
        document.close();
        // Resets every layout's padding and background.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 11 for UCFueleconomy. This loop draws the bitmap inside each branch and crops
     * from total_height, which stays 0, so each layout still becomes exactly one page.
     */
    private void saveFuelEconomyPdf() {
        UCFueleconomy ucFueleconomy = (UCFueleconomy) activity;
        // dayMode true gives white layouts and false gives faintgrey, set before drawing.
        if (ucFueleconomy.dayMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) ucFueleconomy.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ucFueleconomy.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // The target page size is used in the tall branch; the short branch writes 1240 inline.
        int target_pdf_width = 1240;
        int target_pdf_height = 1748;

        // create a new document
        PdfDocument document = new PdfDocument();

        // total_height is never changed in this method, so copy below always equals the layout
        // height and every crop starts at row 0.
        int total_height = 0;

        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();
            int iwidth= (int) layoutWidth;
            int iheight= (int) layoutHeight;

            // ratiowidth holds the height of a full page at this width, not a width; for a width
            // of 1080 it is round(1.4097 × 1080) = 1522.
            int ratiowidth = Math.round(1.4096774F * iwidth);// a4 height/width ratio
            int copy = iheight - total_height;
            if (copy < ratiowidth) {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                // Crops rows from total_height to total_height + copy. With total_height at 0 this
                // is the whole bitmap.
                Bitmap b = Bitmap.createBitmap(bitmap, 0, total_height, iwidth, copy);
                // For a layout 1080 wide and 1000 high: round(1240 / 1080 × 1000) = round(1148.1)
                // = 1148, giving a 1240 x 1148 page.
                int scaledHeight = Math.round(1240f / iwidth * copy);
                Bitmap scbitmap = Bitmap.createScaledBitmap(b, 1240, scaledHeight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                int x = 0;
                pcanvas.drawColor(ucFueleconomy.getResources().getColor(R.color.white));
                // x is 0 because a full-width bitmap needs no margin.
                pcanvas.drawBitmap(scbitmap, x, 0, null);
                document.finishPage(page);
            }
            else {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                // For 1080 x 2500, convas_scale = 2500 / 1748 ≈ 1.430, so cheight is 1748 and
                // cwidth round(1080 / 1.430) = 755.
                float convas_scale = ((float) bitmap.getHeight() / target_pdf_height);
                int cheight = Math.round(bitmap.getHeight() / convas_scale);
                int cwidth = Math.round(bitmap.getWidth() / convas_scale);
                // (1240 − 755) / 2 = 242.5, which rounds to 243 pixels of left margin.
                int x1 = Math.round((target_pdf_width - cwidth) / 2f);
                Bitmap scbitmap = Bitmap.createScaledBitmap(bitmap, cwidth, cheight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                // Rounding on tiny layouts can make x1 negative; it is clamped to 0.
                if (x1 < 0) {
                    x1 = 0;
                }
                // The white fill goes first, so the margins print white.
                pcanvas.drawColor(ucFueleconomy.getResources().getColor(R.color.white));
                pcanvas.drawBitmap(scbitmap, x1, 0, null);
                document.finishPage(page);
            }
        }

        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // MONTH counts from 0, so 1 is added to get the calendar month.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mYear = c.get(Calendar.YEAR);
        // The name starts with SMC_, year and month, and the two ExportUtils calls add the day and
        // time fields from c.
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(mYear));
        nameBuilder.append(String.valueOf(mMonth));
        ExportUtils.appendDayAndFields(mDay, nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String planName = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, nameBuilder);
        // Android Q and later store through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ucFueleconomy.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(planName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // insert may return null; requireNonNull inside the try turns that into the error
            // toast.
            Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // Because requireNonNull sits inside the try, a failed insert is reported by a
                // toast instead of escaping run().
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(fileUri));
                ExportUtils.writeAndClose(document, fos);
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucFueleconomy.startActivity(targetShareIntent);
                Toast.makeText(ucFueleconomy, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(ucFueleconomy, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Older versions build the folder path from the external storage root.
            String path = ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.toString(), UiHelper.concatStrings(planName, ".pdf"));
            try {
                // The FileOutputStream is opened here and passed to writeAndClose with the
                // document.
                OutputStream fos = new FileOutputStream(file);
                ExportUtils.writeAndClose(document, fos);
                Uri fileUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(file);
                } else {
                    fileUri = FileProvider.getUriForFile(ucFueleconomy, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucFueleconomy.startActivity(targetShareIntent);
                Toast.makeText(ucFueleconomy, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught in this branch.
                Toast.makeText(ucFueleconomy, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Every layout loses the padding and background it had.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden after either outcome of the store step.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 12 for UCMass, with the same loop as saveFuelEconomyPdf. dayNightMode true
     * gives white layouts.
     */
    private void saveMassPdf() {
        UCMass ucMass = (UCMass) activity;
        if (ucMass.dayNightMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) ucMass.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ucMass.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int target_pdf_width = 1240;
        int target_pdf_height = 1748;

        // create a new document
        PdfDocument document = new PdfDocument();

        // Stays 0 here too, so each crop covers the whole layout.
        int total_height = 0;

        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();
            int iwidth= (int) layoutWidth;
            int iheight= (int) layoutHeight;

            // For a layout 540 wide: round(1.4097 × 540) = round(761.2) = 761.
            int ratiowidth = Math.round(1.4096774F * iwidth);// a4 height/width ratio
            int copy = iheight - total_height;
            if (copy < ratiowidth) {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                Bitmap b = Bitmap.createBitmap(bitmap, 0, total_height, iwidth, copy);
                // A 540 x 400 layout becomes round(1240 / 540 × 400) = round(918.5) = 919 high.
                int scaledHeight = Math.round(1240f / iwidth * copy);
                Bitmap scbitmap = Bitmap.createScaledBitmap(b, 1240, scaledHeight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                int x = 0;
                pcanvas.drawColor(ucMass.getResources().getColor(R.color.white));
                pcanvas.drawBitmap(scbitmap, x, 0, null);
                document.finishPage(page);
            }
            else {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                // For 540 x 1200, the scale is 1200 / 1748 ≈ 0.687, so cheight is 1748 and cwidth
                // round(540 × 1748 / 1200) = round(786.6) = 787.
                float convas_scale = ((float) bitmap.getHeight() / target_pdf_height);
                int cheight = Math.round(bitmap.getHeight() / convas_scale);
                int cwidth = Math.round(bitmap.getWidth() / convas_scale);
                // (1240 − 787) / 2 = 226.5, which rounds to 227.
                int x1 = Math.round((target_pdf_width - cwidth) / 2f);
                Bitmap scbitmap = Bitmap.createScaledBitmap(bitmap, cwidth, cheight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                // Clamps a negative rounding result to 0.
                if (x1 < 0) {
                    x1 = 0;
                }
                pcanvas.drawColor(ucMass.getResources().getColor(R.color.white));
                pcanvas.drawBitmap(scbitmap, x1, 0, null);
                document.finishPage(page);
            }
        }

        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Zero-based MONTH plus 1.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mYear = c.get(Calendar.YEAR);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(mYear));
        nameBuilder.append(String.valueOf(mMonth));
        ExportUtils.appendDayAndFields(mDay, nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String planName = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, nameBuilder);
        // The MediaStore path for Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ucMass.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(planName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // A null Uri fails requireNonNull here and is caught below.
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(fileUri));
                ExportUtils.writeAndClose(document, fos);
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucMass.startActivity(targetShareIntent);
                Toast.makeText(ucMass, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(ucMass, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The pre-Q folder under external storage.
            String path = ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.toString(), UiHelper.concatStrings(planName, ".pdf"));
            try {
                OutputStream fos = new FileOutputStream(file);
                ExportUtils.writeAndClose(document, fos);
                Uri fileUri;
                // Below N a file Uri, otherwise a FileProvider Uri.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(file);
                } else {
                    fileUri = FileProvider.getUriForFile(ucMass, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucMass.startActivity(targetShareIntent);
                Toast.makeText(ucMass, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException lands in this catch.
                Toast.makeText(ucMass, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Resets padding and background on every layout.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 13 for UCPower with the same loop as saveFuelEconomyPdf. darkMode true gives
     * white layouts.
     */
    private void savePowerPdf() {
        UCPower ucPower = (UCPower) activity;
        if (ucPower.darkMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) ucPower.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        ucPower.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int target_pdf_width = 1240;
        int target_pdf_height = 1748;

        // create a new document
        PdfDocument document = new PdfDocument();

        // Never changed, so copy equals the layout height.
        int total_height = 0;

        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();
            int iwidth= (int) layoutWidth;
            int iheight= (int) layoutHeight;

            // For a layout 800 wide the threshold is round(1.4097 × 800) = round(1127.7) = 1128.
            int ratiowidth = Math.round(1.4096774F * iwidth);// a4 height/width ratio
            int copy = iheight - total_height;
            if (copy < ratiowidth) {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                Bitmap b = Bitmap.createBitmap(bitmap, 0, total_height, iwidth, copy);
                // An 800 x 1127 layout is just short: round(1.55 × 1127) = round(1746.85) = 1747,
                // almost a full page high.
                int scaledHeight = Math.round(1240f / iwidth * copy);
                Bitmap scbitmap = Bitmap.createScaledBitmap(b, 1240, scaledHeight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                int x = 0;
                pcanvas.drawColor(ucPower.getResources().getColor(R.color.white));
                pcanvas.drawBitmap(scbitmap, x, 0, null);
                document.finishPage(page);
            }
            else {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                // An 800 x 1128 layout reaches the tall branch: the scale is 1128 / 1748, the
                // width becomes round(800 × 1748 / 1128) = round(1239.7) = 1240 and the offset 0.
                float convas_scale = ((float) bitmap.getHeight() / target_pdf_height);
                int cheight = Math.round(bitmap.getHeight() / convas_scale);
                int cwidth = Math.round(bitmap.getWidth() / convas_scale);
                // For 800 x 3200 the width becomes round(800 × 1748 / 3200) = 437, and (1240 −
                // 437) / 2 = 401.5, which rounds to 402.
                int x1 = Math.round((target_pdf_width - cwidth) / 2f);
                Bitmap scbitmap = Bitmap.createScaledBitmap(bitmap, cwidth, cheight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                // Clamps a rounding-negative offset.
                if (x1 < 0) {
                    x1 = 0;
                }
                pcanvas.drawColor(ucPower.getResources().getColor(R.color.white));
                pcanvas.drawBitmap(scbitmap, x1, 0, null);
                document.finishPage(page);
            }
        }

        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, hence the + 1.
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mYear = c.get(Calendar.YEAR);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(mYear));
        nameBuilder.append(String.valueOf(mMonth));
        ExportUtils.appendDayAndFields(mDay, nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String planName = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, nameBuilder);
        // Q and later go through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ucPower.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(planName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // requireNonNull inside the try sends a failed insert to the error toast.
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(fileUri));
                ExportUtils.writeAndClose(document, fos);
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucPower.startActivity(targetShareIntent);
                Toast.makeText(ucPower, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(ucPower, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The legacy folder path, created if missing.
            String path = ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.toString(), UiHelper.concatStrings(planName, ".pdf"));
            try {
                OutputStream fos = new FileOutputStream(file);
                ExportUtils.writeAndClose(document, fos);
                Uri fileUri;
                // Selects the Uri form by Android version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(file);
                } else {
                    fileUri = FileProvider.getUriForFile(ucPower, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                }
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucPower.startActivity(targetShareIntent);
                Toast.makeText(ucPower, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is handled here.
                Toast.makeText(ucPower, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Layouts get zero padding and no background.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 14 for UCPressure. It builds the name and the ContentValues inline instead of
     * through ExportUtils, and isLightTheme true gives white layouts.
     */
    private void exportPressurePdf() {
        UCPressure uCPressure = (UCPressure) activity;
        if (uCPressure.isLightTheme) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        // scaled bitmap width & height
        int scrWidth;
        // scrWidth and scrHeight receive the scaled bitmap size chosen in each branch, and
        // PAGE_WIDTH1 x PAGE_HEIGHT1 is the full page.
        int scrHeight;
        int PAGE_WIDTH1 = 1240;
        int PAGE_HEIGHT1 = 1748;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) uCPressure.getSystemService(Context.WINDOW_SERVICE);
        uCPressure.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // create a new document
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            // bitmap for each layout in layout array
            float width = ((LinearLayout[]) layouts)[i].getWidth();
            float height = ((LinearLayout[]) layouts)[i].getHeight();
            Bitmap orignialbImage = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(orignialbImage);

            ((LinearLayout[]) layouts)[i].draw(canvas);

            // formattedHeight is the full-page height at this width, e.g. round(1.4097 × 1200) =
            // 1692 for a layout 1200 wide.
            int formattedHeight = Math.round(width * 1.4096774f);
            Bitmap croppedBitmap, bmp;
            PdfDocument.PageInfo pageinfo;
            int addHorizontalSpace = 0;
            float temp;
            if (orignialbImage.getHeight() < formattedHeight) {
                // The crop spans the whole image, so the page shows the entire layout.
                croppedBitmap = Bitmap.createBitmap(orignialbImage, 0, 0, orignialbImage.getWidth(), orignialbImage.getHeight());
                temp = ((float) PAGE_WIDTH1) / ((float) orignialbImage.getWidth());
                // For 1200 x 700, temp = 1240 / 1200 ≈ 1.033 and scrHeight = round(1.033 × 700) =
                // 723, giving a 1240 x 723 page.
                scrHeight = Math.round(temp * orignialbImage.getHeight());
                // Math.round of an int goes through float and returns 1240 unchanged.
                scrWidth = Math.round(PAGE_WIDTH1);
                bmp = Bitmap.createScaledBitmap(croppedBitmap, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, scrHeight, 0);
            } else {
                // For 1200 x 2400, temp = 2400 / 1748 ≈ 1.373, so scrHeight is 1748 and scrWidth
                // round(1200 / 1.373) = 874.
                temp = (float) (orignialbImage.getHeight()) / (float) PAGE_HEIGHT1;
                scrHeight = Math.round((float) (orignialbImage.getHeight()) / temp);
                scrWidth = Math.round(orignialbImage.getWidth() / temp);
                // (1240 − 874) / 2 = 183 pixels on each side.
                addHorizontalSpace = Math.round((PAGE_WIDTH1 - scrWidth) / 2.0f);
                bmp = Bitmap.createScaledBitmap(orignialbImage, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, PAGE_HEIGHT1, 0);
            }
            // each bitmap is contained in one page in pdf
            PdfDocument.Page page = document.startPage(pageinfo);

            ExportUtils.preparePageCanvas(page.getCanvas());

            // A negative offset from rounding is clamped to 0.
            if (addHorizontalSpace < 0) {
                addHorizontalSpace = 0;
            }
            page.getCanvas().drawColor(uCPressure.getResources().getColor(R.color.white));
            // The bitmap goes on top of the white fill, at the top of the page.
            page.getCanvas().drawBitmap(bmp, addHorizontalSpace, 0, null);
            document.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        // Holds day, month (zero-based MONTH plus 1) and year.
        int[] a = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        // The name is SMC_ with the year and month run together, then the day, hour (HOUR_OF_DAY,
        // 0 to 23), minute and second, each after an underscore. Nothing is zero-padded, so a
        // month of 3 adds one digit and a month of 11 adds two.
        String filename = new StringBuilder("SMC_").append(a[2]).append(a[1]).append("_").append(a[0]).append("_").append(calendar.get(Calendar.HOUR_OF_DAY)).append("_").append(calendar.get(Calendar.MINUTE)).append("_").append(calendar.get(Calendar.SECOND)).toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCPressure.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // DISPLAY_NAME carries the .pdf extension, and MIME_TYPE marks the entry as a PDF.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, UiHelper.concatStrings(filename, ".pdf"));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // RELATIVE_PATH puts the entry in the same Documents subfolder that the older branch
            // creates by path.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            // A null result from insert fails requireNonNull inside the try below.
            Uri insertUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // write the document content
            try {
                // The stream is opened inside the call to writeAndClose, so a null Uri or an open
                // failure lands in the catch.
                ExportUtils.writeAndClose(document, resolver.openOutputStream(Objects.requireNonNull(insertUri)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, insertUri);
                // The share intent is started on activity, the same object as uCPressure.
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCPressure, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The pre-Q folder is built from the external storage root, a separator and the app
            // folder.
            File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Documents/Smart calculator/PDF saved/").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File myFile = new File(file.toString(), UiHelper.concatStrings(filename, ".pdf"));
            Uri uri;
            // write the document content
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(myFile));
                // A plain file Uri below N, a FileProvider content Uri from N on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(myFile);
                } else {
                    uri = FileProvider.getUriForFile(uCPressure, "com.nordanex.smartcalculatorallinonecalculator.provider", myFile);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught in this branch.
                Toast.makeText(uCPressure, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Every layout ends with zero padding and no background.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 15 for UCSpeed, with the same steps as exportPressurePdf. nightMode true
     * gives white layouts.
     */
    private void exportSpeedPdf() {
        UCSpeed uCSpeed = (UCSpeed) activity;
        if (uCSpeed.nightMode) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        // scaled bitmap width & height
        int scrWidth;
        int scrHeight;
        int PAGE_WIDTH1 = 1240;
        int PAGE_HEIGHT1 = 1748;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) uCSpeed.getSystemService(Context.WINDOW_SERVICE);
        uCSpeed.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // create a new document
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            // bitmap for each layout in layout array
            float width = ((LinearLayout[]) layouts)[i].getWidth();
            float height = ((LinearLayout[]) layouts)[i].getHeight();
            Bitmap orignialbImage = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(orignialbImage);

            ((LinearLayout[]) layouts)[i].draw(canvas);

            // For a layout 900 wide the threshold is round(1.4097 × 900) = 1269.
            int formattedHeight = Math.round(width * 1.4096774f);
            Bitmap croppedBitmap, bmp;
            PdfDocument.PageInfo pageinfo;
            int addHorizontalSpace = 0;
            float temp;
            if (orignialbImage.getHeight() < formattedHeight) {
                croppedBitmap = Bitmap.createBitmap(orignialbImage, 0, 0, orignialbImage.getWidth(), orignialbImage.getHeight());
                // For 900 x 600, temp = 1240 / 900 ≈ 1.378, so scrHeight = round(826.7) = 827.
                temp = ((float) PAGE_WIDTH1) / ((float) orignialbImage.getWidth());
                scrHeight = Math.round(temp * orignialbImage.getHeight());
                scrWidth = Math.round(PAGE_WIDTH1);
                bmp = Bitmap.createScaledBitmap(croppedBitmap, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, scrHeight, 0);
            } else {
                // For 900 x 2700, temp = 2700 / 1748 ≈ 1.545, so scrHeight is 1748 and scrWidth
                // round(900 × 1748 / 2700) = round(582.7) = 583.
                temp = (float) (orignialbImage.getHeight()) / (float) PAGE_HEIGHT1;
                scrHeight = Math.round((float) (orignialbImage.getHeight()) / temp);
                scrWidth = Math.round(orignialbImage.getWidth() / temp);
                // (1240 − 583) / 2 = 328.5, which rounds to 329.
                addHorizontalSpace = Math.round((PAGE_WIDTH1 - scrWidth) / 2.0f);
                bmp = Bitmap.createScaledBitmap(orignialbImage, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, PAGE_HEIGHT1, 0);
            }
            // each bitmap is contained in the page of pdf document
            PdfDocument.Page page = document.startPage(pageinfo);

            ExportUtils.preparePageCanvas(page.getCanvas());

            // Clamps a negative offset.
            if (addHorizontalSpace < 0) {
                addHorizontalSpace = 0;
            }
            page.getCanvas().drawColor(uCSpeed.getResources().getColor(R.color.white));
            page.getCanvas().drawBitmap(bmp, addHorizontalSpace, 0, null);
            document.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int[] a = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        // The same inline pattern: SMC_, year and month together, then day, hour, minute and
        // second, each after an underscore.
        String filename = new StringBuilder("SMC_").append(a[2]).append(a[1]).append("_").append(a[0]).append("_").append(calendar.get(Calendar.HOUR_OF_DAY)).append("_").append(calendar.get(Calendar.MINUTE)).append("_").append(calendar.get(Calendar.SECOND)).toString();
        // From Q on the PDF goes through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCSpeed.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, UiHelper.concatStrings(filename, ".pdf"));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // The entry lands in the app folder under Documents.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            Uri insertUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // write the document content
            try {
                // A null Uri or a failed open ends in the error toast.
                ExportUtils.writeAndClose(document, resolver.openOutputStream(Objects.requireNonNull(insertUri)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, insertUri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCSpeed, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The pre-Q folder is created if missing.
            File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Documents/Smart calculator/PDF saved/").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File myFile = new File(file.toString(), UiHelper.concatStrings(filename, ".pdf"));
            Uri uri;
            // write the document content
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(myFile));
                // The Uri form is chosen by Android version.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(myFile);
                } else {
                    uri = FileProvider.getUriForFile(uCSpeed, "com.nordanex.smartcalculatorallinonecalculator.provider", myFile);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is handled here.
                Toast.makeText(uCSpeed, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Resets padding and background on every layout.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 16 for UCTemperature, with the same steps as exportPressurePdf. theme_on_off
     * true gives white layouts.
     */
    private void exportTemperaturePdf() {
        UCTemperature uCTemperature = (UCTemperature) activity;
        if (uCTemperature.theme_on_off) {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
                ((LinearLayout[]) layouts)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        // scaled bitmap width & height
        int scrWidth;
        int scrHeight;
        int PAGE_WIDTH1 = 1240;
        int PAGE_HEIGHT1 = 1748;
        DisplayMetrics displaymetrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) uCTemperature.getSystemService(Context.WINDOW_SERVICE);
        uCTemperature.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // create a new document
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            // bitmap for each layout in layout array
            float width = ((LinearLayout[]) layouts)[i].getWidth();
            float height = ((LinearLayout[]) layouts)[i].getHeight();
            Bitmap orignialbImage = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(orignialbImage);

            ((LinearLayout[]) layouts)[i].draw(canvas);

            // For a layout 600 wide the threshold is round(1.4097 × 600) = round(845.8) = 846.
            int formattedHeight = Math.round(width * 1.4096774f);
            Bitmap croppedBitmap, bmp;
            PdfDocument.PageInfo pageinfo;
            int addHorizontalSpace = 0;
            float temp;
            if (orignialbImage.getHeight() < formattedHeight) {
                croppedBitmap = Bitmap.createBitmap(orignialbImage, 0, 0, orignialbImage.getWidth(), orignialbImage.getHeight());
                // A 600 x 845 layout is short: temp = 1240 / 600 ≈ 2.067, so scrHeight =
                // round(1746.3) = 1746.
                temp = ((float) PAGE_WIDTH1) / ((float) orignialbImage.getWidth());
                scrHeight = Math.round(temp * orignialbImage.getHeight());
                scrWidth = Math.round(PAGE_WIDTH1);
                bmp = Bitmap.createScaledBitmap(croppedBitmap, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, scrHeight, 0);
            } else {
                // A 600 x 846 layout is tall: temp = 846 / 1748, so scrWidth is round(600 × 1748 /
                // 846) = round(1239.7) = 1240 and the offset 0.
                temp = (float) (orignialbImage.getHeight()) / (float) PAGE_HEIGHT1;
                scrHeight = Math.round((float) (orignialbImage.getHeight()) / temp);
                scrWidth = Math.round(orignialbImage.getWidth() / temp);
                addHorizontalSpace = Math.round((PAGE_WIDTH1 - scrWidth) / 2.0f);
                bmp = Bitmap.createScaledBitmap(orignialbImage, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, PAGE_HEIGHT1, 0);
            }
            // each bitmap is contained in the page of pdf document
            PdfDocument.Page page = document.startPage(pageinfo);

            ExportUtils.preparePageCanvas(page.getCanvas());

            // Clamps a negative rounding result.
            if (addHorizontalSpace < 0) {
                addHorizontalSpace = 0;
            }
            page.getCanvas().drawColor(uCTemperature.getResources().getColor(R.color.white));
            page.getCanvas().drawBitmap(bmp, addHorizontalSpace, 0, null);
            document.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int[] a = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        // Inline name with the same field order as in exportPressurePdf.
        String filename = new StringBuilder("SMC_").append(a[2]).append(a[1]).append("_").append(a[0]).append("_").append(calendar.get(Calendar.HOUR_OF_DAY)).append("_").append(calendar.get(Calendar.MINUTE)).append("_").append(calendar.get(Calendar.SECOND)).toString();
        // The MediaStore branch for Android Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCTemperature.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, UiHelper.concatStrings(filename, ".pdf"));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            Uri insertUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // write the document content
            try {
                // A failed insert or open ends in the catch below.
                ExportUtils.writeAndClose(document, resolver.openOutputStream(Objects.requireNonNull(insertUri)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, insertUri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCTemperature, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The legacy Documents path under external storage.
            File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Documents/Smart calculator/PDF saved/").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File myFile = new File(file.toString(), UiHelper.concatStrings(filename, ".pdf"));
            Uri uri;
            // write the document content
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(myFile));
                // file Uri below N, FileProvider Uri from N on.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(myFile);
                } else {
                    uri = FileProvider.getUriForFile(uCTemperature, "com.nordanex.smartcalculatorallinonecalculator.provider", myFile);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught here.
                Toast.makeText(uCTemperature, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Padding and background are removed from every layout.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * The default route for codes outside 0 to 20, on fina_loan_compare. It first adds two pages,
     * for the views with ids pdf_upper_part and pdf_upper_bottom_part, to loanCompare.pdfDocument.
     * A shown pie chart then adds the container over one or more pages, a shown line chart adds
     * the single layout, and both paths save and share, as does the path where none of the views
     * is shown. A shown loan detail layout instead posts DelayedTask and opens a waiting dialog
     * without saving.
     */
    private void exportDefaultPdf() {
        fina_loan_compare loanCompare = (fina_loan_compare) activity;
        // isLightTheme true gives the two top views a white background, otherwise faintgrey.
        if (loanCompare.isLightTheme) {
            loanCompare.pdfUpperPart.setBackgroundResource(R.color.white);
            loanCompare.pdfUpperBottomPart.setBackgroundResource(R.color.white);
        } else {
            loanCompare.pdfUpperPart.setBackgroundResource(R.color.faintgrey);
            loanCompare.pdfUpperBottomPart.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) loanCompare.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        loanCompare.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        final int A4_width_int = 1240;
        final int A4_height_int = 1748;

        // The document lives in a field of the activity rather than a local, so it stays reachable
        // after this method returns. On the loan-detail path it is left open here.
        loanCompare.pdfDocument = new PdfDocument();

        // The view is looked up again by id and coloured by the same isLightTheme rule before it
        // is drawn.
        LinearLayout firstValue_View_Temp = (LinearLayout) loanCompare.findViewById(R.id.pdf_upper_part);

        if (loanCompare.isLightTheme)
            firstValue_View_Temp.setBackgroundResource(R.color.white);
        else
            firstValue_View_Temp.setBackgroundResource(R.color.faintgrey);

        // A view with zero width or height makes the createBitmap call below throw
        // IllegalArgumentException.
        int firstValue_View_Width = firstValue_View_Temp.getWidth();
        int firstValue_View_Height = firstValue_View_Temp.getHeight();
        Bitmap firstValue_Bitmap = Bitmap.createBitmap(firstValue_View_Width,
                firstValue_View_Height, Bitmap.Config.ARGB_8888);
        // renderView receives the empty bitmap and the view. The bitmap is then cropped and scaled
        // like a layout in the array-based routines.
        ExportUtils.renderView(firstValue_Bitmap, firstValue_View_Temp);

        // height of one A4 page at the width of the view
        int maxSize = Math.round(1.4096774F * firstValue_View_Width);
        // The whole view goes on one page: short views get a page of their own height, tall ones
        // are shrunk to 1748 high.
        int remainingHeight = firstValue_View_Height;
        Bitmap firstValue_Scaled_Bitmap;
        PdfDocument.PageInfo pageInfo;
        int firstValueOffsetWidth;

        if (remainingHeight < maxSize) {
            Bitmap di1_New_Bitmap = Bitmap.createBitmap(firstValue_Bitmap,
                    0, 0,
                    firstValue_View_Width, remainingHeight);
            // For a 1080 x 600 view: round(1240 / 1080 × 600) = round(688.9) = 689, giving a 1240
            // x 689 page.
            int scaledHeight = Math.round(1240.0F / firstValue_View_Width * remainingHeight);
            firstValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    di1_New_Bitmap,
                    A4_width_int, scaledHeight,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, scaledHeight, 0);
            firstValueOffsetWidth = 0;
        } else {
            // For 1080 x 1800 the ratio is 1800 / 1748 ≈ 1.030, so the height becomes 1748 and the
            // width round(1080 × 1748 / 1800) = round(1048.8) = 1049.
            float one_Sect_Scale_Ratio_Bitmap = firstValue_Bitmap.getHeight() / 1748.0F;

            int one_Sect_View_Height = Math.round(firstValue_Bitmap.getHeight() / one_Sect_Scale_Ratio_Bitmap);

            int width_Modification = Math.round(firstValue_Bitmap.getWidth() / one_Sect_Scale_Ratio_Bitmap);

            // (1240 − 1049) / 2 = 95.5, which rounds to 96 pixels of left margin.
            firstValueOffsetWidth = Math.round((A4_width_int - width_Modification) / 2.0F);

            firstValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    firstValue_Bitmap,
                    width_Modification, one_Sect_View_Height,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
        }

        // The first page is added before the second view is measured, so the pages appear in this
        // order in the file.
        PdfDocument.Page firstValue_Page = loanCompare.pdfDocument.startPage(pageInfo);

        Canvas firstValue_canvas = firstValue_Page.getCanvas();
        ExportUtils.prepareCanvas(firstValue_canvas);

        // Clamps a negative offset from rounding.
        if (firstValueOffsetWidth < 0)
            firstValueOffsetWidth = 0;
        firstValue_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
        firstValue_canvas.drawBitmap(firstValue_Scaled_Bitmap, firstValueOffsetWidth, 0, null);

        // Finished before the second page is started, since only one page may be open.
        loanCompare.pdfDocument.finishPage(firstValue_Page);

        // The second view gets the same treatment as the first, on its own page.
        LinearLayout second_View = (LinearLayout) loanCompare.findViewById(R.id.pdf_upper_bottom_part);

        // The same isLightTheme colour rule as for the first view.
        second_View.setBackgroundResource(loanCompare.isLightTheme ? R.color.white : R.color.faintgrey);

        int secondValue_View_Width = second_View.getWidth();
        int secondValue_View_Height = second_View.getHeight();
        Bitmap secondValue_Bitmap = Bitmap.createBitmap(secondValue_View_Width,
                secondValue_View_Height, Bitmap.Config.ARGB_8888);
        ExportUtils.renderView(secondValue_Bitmap, second_View);

        // maxSize and remainingHeight are reused for the second view's own width and height.
        maxSize = Math.round(1.4096774F * secondValue_View_Width);
        remainingHeight = secondValue_View_Height;
        Bitmap secondValue_Scaled_Bitmap;
        int secondValueOffsetWidth;

        if (remainingHeight < maxSize) {
            Bitmap di1_New_Bitmap = Bitmap.createBitmap(secondValue_Bitmap,
                    0, 0, secondValue_View_Width, remainingHeight);
            // For a 720 x 300 view: round(1240 / 720 × 300) = round(516.7) = 517.
            int scaledHeight = Math.round(1240.0F / secondValue_View_Width * remainingHeight);
            secondValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    di1_New_Bitmap,
                    A4_width_int, scaledHeight,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, scaledHeight, 0);

            secondValueOffsetWidth = 0;
        } else {
            // The tall case again fixes the height at 1748 and centres the narrower bitmap.
            float one_Sect_Scale_Ratio_Bitmap = secondValue_Bitmap.getHeight() / 1748.0F;

            int one_Sect_View_Height = Math.round(secondValue_Bitmap.getHeight() / one_Sect_Scale_Ratio_Bitmap);

            int width_Modification = Math.round(secondValue_Bitmap.getWidth() / one_Sect_Scale_Ratio_Bitmap);

            secondValueOffsetWidth = Math.round((A4_width_int - width_Modification) / 2.0F);

            secondValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    secondValue_Bitmap,
                    width_Modification, one_Sect_View_Height,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
        }

        // The second page follows the first in the document.
        PdfDocument.Page secondValue_Page = loanCompare.pdfDocument.startPage(pageInfo);
        Canvas secondValue_canvas = secondValue_Page.getCanvas();

        ExportUtils.prepareCanvas(secondValue_canvas);

        if (secondValueOffsetWidth < 0)
            secondValueOffsetWidth = 0;
        secondValue_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
        secondValue_canvas.drawBitmap(secondValue_Scaled_Bitmap, secondValueOffsetWidth, 0, null);

        // The second page is closed before any chart page starts.
        loanCompare.pdfDocument.finishPage(secondValue_Page);

        // Only one of the four paths below runs. They are checked in this order: pie chart, line
        // chart, loan detail layout, then none of them.
        if (loanCompare.pieChart.isShown()) {
            // The container holds the pie chart area here and gets the same theme colour before it
            // is drawn.
            container.setBackgroundResource(loanCompare.isLightTheme ? R.color.white : R.color.faintgrey);

            int container_view_Width = container.getWidth();
            int container_view_Height = container.getHeight();

            Bitmap container_view_first_Bitmap = Bitmap.createBitmap(container_view_Width,
                    container_view_Height, Bitmap.Config.ARGB_8888);

            ExportUtils.renderView(container_view_first_Bitmap, container);

            // container_sizeOfSect is the number of view rows that fill one full page, e.g.
            // round(1.4097 × 1080) = 1522 for a container 1080 wide.
            int container_sizeOfSect = Math.round(1.4096774F * container_view_Width);

            // to calculate the number of pages for the pdf
            String container_mod = String.valueOf((float) container_view_Height / container_sizeOfSect);
            // The ratio's text is split at the dot into whole and fraction digits. A 1080 x 3000
            // container gives 3000 / 1522 = 1.97…, so the whole part 1 plus 1 for the non-zero
            // fraction makes 2 pages. 3044 gives "2.0" and stays at 2, and 800 gives 0.52… and
            // makes 1.
            String[] container_parts = container_mod.split("\\.");
            int container_pageNumber;
            if (Double.parseDouble(container_parts[1]) == 0.0
                    && Double.parseDouble(container_parts[0]) == 0.0) {
                container_pageNumber = 1;
            } else {
                // A whole part of 0 starts the count at 0, and a non-zero fraction then adds the
                // last partial page.
                if (Double.parseDouble(container_parts[0]) != 0.0)
                    container_pageNumber = Integer.parseInt(container_parts[0]);
                else
                    container_pageNumber = 0;
                if (Double.parseDouble(container_parts[1]) != 0.0)
                    container_pageNumber++;
            }

            // to calculate the number of pages end

            int container_View_scaledHeight = 0;
            // One page per slice, from the top of the container downwards.
            for (int i = 1; i <= container_pageNumber; i++) {
                // Counts the rows not yet placed. container_View_scaledHeight is the top row of
                // this slice in the full bitmap.
                int container_remainingHeight = container_view_Height - container_View_scaledHeight;
                Bitmap container_Scaled_Bitmap;
                PdfDocument.PageInfo container_pageInfo;
                int container_firstValueOffsetWidth;
                // The last, shorter slice is cut to what remains and scaled to width 1240. In the
                // 1080 x 3000 example it is 1478 rows and becomes round(1240 / 1080 × 1478) = 1697
                // high.
                if (container_remainingHeight < container_sizeOfSect) {
                    Bitmap container_di1_New_Bitmap = Bitmap.createBitmap(
                            container_view_first_Bitmap,
                            0,
                            container_View_scaledHeight,
                            container_view_Width,
                            container_remainingHeight);
                    int container_scaledHeight = Math.round(1240.0F / container_view_Width * container_remainingHeight);
                    container_Scaled_Bitmap = Bitmap.createScaledBitmap(container_di1_New_Bitmap,
                            A4_width_int, container_scaledHeight, true);
                    // This last-slice page passes the loop index i as createPageInfo's third
                    // argument, while the full-slice pages below pass 0.
                    container_pageInfo = UiHelper.createPageInfo(A4_width_int, container_scaledHeight, i);
                    container_firstValueOffsetWidth = 0;
                } else {
                    // A full slice is container_sizeOfSect rows starting at the current top. Since
                    // the remaining height is at least that, the crop stays inside the bitmap.
                    Bitmap container_one_Sect_Bitmap_container = Bitmap.createBitmap(container_view_first_Bitmap,
                            0,
                            container_View_scaledHeight,
                            container_view_Width, container_sizeOfSect);

                    // For a 1522-row slice the ratio is 1522 / 1748 ≈ 0.871, so the height becomes
                    // 1748 and the width round(1080 × 1748 / 1522) = 1240, with offset 0.
                    float container_one_Sect_Scale_Ratio_Bitmap = container_one_Sect_Bitmap_container.getHeight() / 1748.0F;
                    int container_one_Sect_Scaled_Height = Math.round(container_one_Sect_Bitmap_container.getHeight() / container_one_Sect_Scale_Ratio_Bitmap);
                    int container_width_Modification = Math.round(container_one_Sect_Bitmap_container.getWidth() / container_one_Sect_Scale_Ratio_Bitmap);
                    container_firstValueOffsetWidth = Math.round((A4_width_int - container_width_Modification) / 2.0F);
                    container_Scaled_Bitmap = Bitmap.createScaledBitmap(container_one_Sect_Bitmap_container,
                            container_width_Modification, container_one_Sect_Scaled_Height,
                            true);
                    container_pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
                }

                PdfDocument.Page container_Page = loanCompare.pdfDocument.startPage(container_pageInfo);
                Canvas container_firstValue_canvas = container_Page.getCanvas();

                ExportUtils.prepareCanvas(container_firstValue_canvas);

                if (container_firstValueOffsetWidth < 0)
                    container_firstValueOffsetWidth = 0;
                container_firstValue_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
                container_firstValue_canvas.drawBitmap(container_Scaled_Bitmap, container_firstValueOffsetWidth, 0, null);

                loanCompare.pdfDocument.finishPage(container_Page);

                // Moves the top down by one slice. The last iteration takes the short-slice branch
                // unless the height is an exact multiple of the slice height, in which case every
                // slice is full.
                container_View_scaledHeight += container_sizeOfSect;
            }

            Calendar cal = Calendar.getInstance();
            // Day, month and year. MONTH is zero-based, hence the + 1.
            int[] dateValues = new int[]{
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.YEAR),
            };

            // SMC_ then year and month, with day and time fields added from the same Calendar.
            StringBuilder pdfNameBuilder = new StringBuilder("SMC_");
            pdfNameBuilder.append(String.valueOf(dateValues[2]));
            pdfNameBuilder.append(String.valueOf(dateValues[1]));
            ExportUtils.appendDateFields(dateValues[0], pdfNameBuilder, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String pdfName = ExportUtils.appendFieldToString(cal, Calendar.SECOND, pdfNameBuilder);
            // From Q on the shared document goes through MediaStore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = loanCompare.getContentResolver();
                ContentValues contentValue = new ContentValues();
                ExportUtils.putJoined(pdfName, ".pdf", contentValue, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValue, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                        File.separator, "Smart calculator/PDF saved/", contentValue, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValue);
                try {
                    // A null Uri from insert fails requireNonNull inside the call and lands in the
                    // catch.
                    ExportUtils.writeAndClose(loanCompare.pdfDocument, resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
                    Intent applicationListWithSharedFile;
                    applicationListWithSharedFile = new Intent(Intent.ACTION_SEND);
                    applicationListWithSharedFile.setType("application/pdf");
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    applicationListWithSharedFile.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    loanCompare.startActivity(applicationListWithSharedFile);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The pre-Q folder is created under external storage when missing.
                File file = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));
                if (!file.exists())
                    file.mkdirs();
                File pdf_Directory = new File(file.toString(), UiHelper.concatStrings(pdfName, ".pdf"));
                Uri localUri;
                try {
                    ExportUtils.writeAndClose(loanCompare.pdfDocument, new FileOutputStream(pdf_Directory));
                    // A file Uri below N, a FileProvider Uri from N on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        localUri = Uri.fromFile(pdf_Directory);
                    else {
                        localUri = FileProvider.getUriForFile(loanCompare, "com.nordanex.smartcalculatorallinonecalculator.provider", pdf_Directory);
                    }
                    Intent localIntent;
                    localIntent = new Intent(Intent.ACTION_SEND);
                    localIntent.setType("application/pdf");
                    localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    localIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    localIntent.putExtra(Intent.EXTRA_STREAM, localUri);
                    loanCompare.startActivity(localIntent);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    // Only IOException is caught in this branch.
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            // The shared document is closed once written, in both storage branches.
            loanCompare.pdfDocument.close();

            // Both page views lose their background, and appAdvLayout is emptied and hidden.
            firstValue_View_Temp.setBackgroundResource(0);
            second_View.setBackgroundResource(0);
            loanCompare.appAdvLayout.removeAllViews();
            loanCompare.appAdvLayout.setVisibility(View.GONE);

            firstValue_View_Temp.setPadding(0, 0, 0, 0);
            second_View.setPadding(0, 0, 0, 0);

            // Resets the views that belong to whichever of the pie chart, line chart or loan
            // detail layout is shown, checked in that order.
            if (loanCompare.pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (loanCompare.lineChart.isShown()) {
                ((LinearLayout) layouts).setPadding(0, 0, 0, 0);
                ((LinearLayout) layouts).setBackgroundResource(0);
            } else if (loanCompare.loanDetailAddLayout.isShown()) {
                // Runs from 0 to countB inclusive, so pdfSectionLayouts must hold at least countB
                // + 1 entries.
                for (int i = 0; i <= loanCompare.countB; ++i) {
                    loanCompare.pdfSectionLayouts[i].setPadding(0, 0, 0, 0);
                    loanCompare.loanDetailAddLayout.setBackgroundResource(0);
                }
            }
        } else if (loanCompare.lineChart.isShown()) {
            // layouts is cast to a single LinearLayout here, which only holds when this task was
            // built with the second constructor.
            LinearLayout layoutsView = (LinearLayout) layouts;
            layoutsView.setBackgroundResource(loanCompare.isLightTheme ? R.color.white : R.color.faintgrey);
            Bitmap layouts_Bitmap = Bitmap.createBitmap(layoutsView.getWidth(), layoutsView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            layoutsView.draw(new Canvas(layouts_Bitmap));
            // The line chart has no short-page branch and its height is always scaled to 1748. A
            // 1080 x 2000 chart becomes 944 wide, with a left offset of round(296 / 2) = 148.
            float layouts_Scale_Ratio = layouts_Bitmap.getHeight() / 1748.0F;
            int layouts_Scaled_Height = Math.round(layouts_Bitmap.getHeight() / layouts_Scale_Ratio);
            int layouts_width_Modification = Math.round(layouts_Bitmap.getWidth() / layouts_Scale_Ratio);
            int layoutsOffsetWidth = Math.round((A4_width_int - layouts_width_Modification) / 2.0F);
            Bitmap layouts_Scaled_Bitmap = Bitmap.createScaledBitmap(layouts_Bitmap,
                    layouts_width_Modification, layouts_Scaled_Height, true);
            PdfDocument.PageInfo layouts_pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
            PdfDocument.Page layouts_Page = loanCompare.pdfDocument.startPage(layouts_pageInfo);
            Canvas layouts_canvas = layouts_Page.getCanvas();
            ExportUtils.prepareCanvas(layouts_canvas);
            // A negative offset is clamped so the chart starts at the left edge.
            if (layoutsOffsetWidth < 0)
                layoutsOffsetWidth = 0;
            layouts_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
            layouts_canvas.drawBitmap(layouts_Scaled_Bitmap, layoutsOffsetWidth, 0, null);
            // The chart page is third, after the two view pages.
            loanCompare.pdfDocument.finishPage(layouts_Page);

            Calendar calendar = Calendar.getInstance();
            // Day, month (zero-based MONTH plus 1) and year, from one Calendar.
            int[] dateParts = new int[]{
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR),
            };

            // The name again starts with SMC_, year and month.
            StringBuilder base = new StringBuilder("SMC_");
            base.append(String.valueOf(dateParts[2]));
            base.append(String.valueOf(dateParts[1]));
            ExportUtils.appendDateFields(dateParts[0], base, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String pdfName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, base);
            // The MediaStore branch for Q and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = loanCompare.getContentResolver();
                ContentValues contentValue = new ContentValues();
                ExportUtils.putJoined(pdfName, ".pdf", contentValue, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValue, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                        File.separator, "Smart calculator/PDF saved/", contentValue, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValue);
                try {
                    // A failed insert is reported through the catch.
                    ExportUtils.writeAndClose(loanCompare.pdfDocument, resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
                    Intent applicationListWithSharedFile;
                    applicationListWithSharedFile = new Intent(Intent.ACTION_SEND);
                    applicationListWithSharedFile.setType("application/pdf");
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    applicationListWithSharedFile.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    loanCompare.startActivity(applicationListWithSharedFile);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The legacy folder path, created when missing.
                File file = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));
                if (!file.exists())
                    file.mkdirs();
                File pdfFile = new File(file.toString(), UiHelper.concatStrings(pdfName, ".pdf"));
                Uri localUri;
                try {
                    ExportUtils.writeAndClose(loanCompare.pdfDocument, new FileOutputStream(pdfFile));
                    // The Uri form is chosen by version.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        localUri = Uri.fromFile(pdfFile);
                    else
                        localUri = FileProvider.getUriForFile(loanCompare, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                    Intent localIntent;
                    localIntent = new Intent(Intent.ACTION_SEND);
                    localIntent.setType("application/pdf");
                    localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    localIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    localIntent.putExtra(Intent.EXTRA_STREAM, localUri);
                    loanCompare.startActivity(localIntent);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            // The document is closed after the write attempt.
            loanCompare.pdfDocument.close();

            firstValue_View_Temp.setBackgroundResource(0);
            second_View.setBackgroundResource(0);
            loanCompare.appAdvLayout.removeAllViews();
            loanCompare.appAdvLayout.setVisibility(View.GONE);

            firstValue_View_Temp.setPadding(0, 0, 0, 0);
            second_View.setPadding(0, 0, 0, 0);

            // The same ordered checks choose which extra views are reset.
            if (loanCompare.pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (loanCompare.lineChart.isShown()) {
                ((LinearLayout) layouts).setPadding(0, 0, 0, 0);
                ((LinearLayout) layouts).setBackgroundResource(0);
            } else if (loanCompare.loanDetailAddLayout.isShown()) {
                for (int i = 0; i <= loanCompare.countB; ++i) {
                    loanCompare.pdfSectionLayouts[i].setPadding(0, 0, 0, 0);
                    loanCompare.loanDetailAddLayout.setBackgroundResource(0);
                }
            }
        } else if (loanCompare.loanDetailAddLayout.isShown()) {
            // countC is reset to 0 before DelayedTask is queued.
            loanCompare.countC = 0;
            // The task is queued on the main looper with a 1 ms delay. When this method runs on
            // the main thread, the task runs only after it returns, by which time the dialog below
            // is shown. The two pages already added stay in loanCompare.pdfDocument.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(loanCompare, 2), 1L);
            // The waiting dialog is stored on the activity, so code outside this method can reach
            // it. setCancelable(false) below blocks dismissal by back press or outside touch.
            loanCompare.pdfSheetDialog = new Dialog(loanCompare);
            loanCompare.pdfSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loanCompare.pdfSheetDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            loanCompare.pdfSheetDialog.setCancelable(false);
            TextView waitChooseText = (TextView) loanCompare.pdfSheetDialog.findViewById(R.id.wait_choose_text);
            LinearLayout pdfImageMainLayout = (LinearLayout) loanCompare.pdfSheetDialog.findViewById(R.id.pdf_image_main_layout);
            // With isLightTheme true the text turns black on theme_white_1 and the sheet uses
            // bottom_share_theme_day. Otherwise the layout's own colours stay.
            if (loanCompare.isLightTheme) {
                waitChooseText.setTextColor(loanCompare.getResources().getColor(R.color.black));
                waitChooseText.setBackgroundTintList(ColorStateList.valueOf(loanCompare.getResources()
                        .getColor(R.color.theme_white_1)));
                pdfImageMainLayout.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }
            // large loan tables warn a few times that the screen may freeze
            int entryCount = loanCompare.activeSchedule == 1 ? loanCompare.firstPeriods : loanCompare.altMonthCount;
            // activeSchedule 1 picks the first loan's entry count, and any other value picks the
            // second's. Fewer than 150 entries always get the plain text.
            if (entryCount < 150) {
                waitChooseText.setText(loanCompare.getResources().getString(R.string.choose_text_2));
            } else {
                // The count is kept in pref. Stored counts 0 to 4 each show choose_text_4 and
                // store the next value, so the warning appears on the first five large exports and
                // choose_text_2 after that.
                int freezeCount = loanCompare.pref.getInt("fina_loan_screen_freeze_count_st", 0);
                if (freezeCount > 4) {
                    waitChooseText.setText(loanCompare.getResources().getString(R.string.choose_text_2));
                } else {
                    freezeCount++;
                    waitChooseText.setText(loanCompare.getResources().getString(R.string.choose_text_4));
                    ScreenHelpers.putIntAndApply(loanCompare.pref, "fina_loan_screen_freeze_count_st", freezeCount);
                }
            }
            LottieAnimationView lottieAnimationView = (LottieAnimationView) loanCompare.pdfSheetDialog.findViewById(R.id.lottie_animation_id);
            // cycle through the four waiting animations
            int animIndex = loanCompare.pref.getInt("fina_loan_compare_compare_compare_random_anim_st", 0) + 1;
            // The stored index is read, raised by 1 and wrapped back to 0 past 3. With nothing
            // stored the first value is 1, so the first dialog plays animation_lottie_2, then 3,
            // 4, 1 and so on.
            if (animIndex > 3) {
                animIndex = 0;
            }
            // The index is stored before the switch, so the next export continues the cycle
            // whatever happens afterwards.
            ScreenHelpers.putIntAndApply(loanCompare.pref, "fina_loan_compare_compare_compare_random_anim_st", animIndex);
            switch (animIndex) {
                case 0:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            // show() comes before the window changes. The window is then made MATCH_PARENT wide by
            // WRAP_CONTENT high, given a background through TextJoiner, an animation style and
            // bottom gravity.
            loanCompare.pdfSheetDialog.show();
            loanCompare.pdfSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.setWindowBackground(0, loanCompare.pdfSheetDialog.getWindow());
            loanCompare.pdfSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            loanCompare.pdfSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            // None of the three views is shown, so only the two view pages from above are saved.
            Calendar cal = Calendar.getInstance();
            int[] dateValues = new int[]{
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.YEAR),
            };

            StringBuilder pdfNameBuilder = new StringBuilder("SMC_");
            pdfNameBuilder.append(String.valueOf(dateValues[2]));
            pdfNameBuilder.append(String.valueOf(dateValues[1]));
            ExportUtils.appendDateFields(dateValues[0], pdfNameBuilder, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String pdfName = ExportUtils.appendFieldToString(cal, Calendar.SECOND, pdfNameBuilder);
            // From Q on, MediaStore stores the two-page document.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = loanCompare.getContentResolver();
                ContentValues contentValue = new ContentValues();
                ExportUtils.putJoined(pdfName, ".pdf", contentValue, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValue, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                        File.separator, "Smart calculator/PDF saved/", contentValue, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValue);
                try {
                    // A null insert result fails requireNonNull and reaches the catch.
                    ExportUtils.writeAndClose(loanCompare.pdfDocument, resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
                    Intent applicationListWithSharedFile;
                    applicationListWithSharedFile = new Intent(Intent.ACTION_SEND);
                    applicationListWithSharedFile.setType("application/pdf");
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    applicationListWithSharedFile.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    loanCompare.startActivity(applicationListWithSharedFile);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // Before Q, the Documents folder under external storage is used.
                File file = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));
                if (!file.exists())
                    file.mkdirs();
                File pdfFile = new File(file.toString(), UiHelper.concatStrings(pdfName, ".pdf"));
                Uri localUri;
                try {
                    ExportUtils.writeAndClose(loanCompare.pdfDocument, new FileOutputStream(pdfFile));
                    // A plain file Uri below N.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                        localUri = Uri.fromFile(pdfFile);
                    else {
                        localUri = FileProvider.getUriForFile(loanCompare, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                    }
                    Intent localIntent;
                    localIntent = new Intent(Intent.ACTION_SEND);

                    localIntent.setType("application/pdf");
                    localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    localIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    localIntent.putExtra(Intent.EXTRA_STREAM, localUri);

                    loanCompare.startActivity(localIntent);

                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {

                    // Only IOException is caught here.
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            // Closed after the write attempt.
            loanCompare.pdfDocument.close();

            // The two page views lose the background set for the capture.
            firstValue_View_Temp.setBackgroundResource(0);
            second_View.setBackgroundResource(0);

            loanCompare.appAdvLayout.removeAllViews();
            loanCompare.appAdvLayout.setVisibility(View.GONE);

            firstValue_View_Temp.setPadding(0, 0, 0, 0);
            second_View.setPadding(0, 0, 0, 0);

            // The same ordered checks decide which chart or table views are reset.
            if (loanCompare.pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (loanCompare.lineChart.isShown()) {
                ((LinearLayout) layouts).setPadding(0, 0, 0, 0);
                ((LinearLayout) layouts).setBackgroundResource(0);
            } else if (loanCompare.loanDetailAddLayout.isShown()) {
                for (int i = 0; i <= loanCompare.countB; ++i) {
                    loanCompare.pdfSectionLayouts[i].setPadding(0, 0, 0, 0);
                    loanCompare.loanDetailAddLayout.setBackgroundResource(0);
                }
            }
        }
    }

    /**
     * The routine selector read by run(), fixed at construction.
     */
    public final int action;

    /**
     * This constructor takes layouts before container. The second constructor takes container
     * first, and only this one stores an array in layouts.
     */
    public MassSharePdfTask(BaseActivity activity, LinearLayout[] layouts, LinearLayout container, int action) {
        this.action = action;
        this.activity = activity;
        this.layouts = layouts;
        this.container = container;
    }

    /**
     * Builds Toasts and Dialogs and changes views, so it must run on a thread with a Looper, in
     * practice the main thread, which created the views.
     */
    @Override
    public final void run() {
        // Codes 0 to 3 share one routine. Codes 4 to 20 each have their own, and any other code
        // takes the default export. The codes follow the screens' names in alphabetical order, as the
        // share listeners pass them.
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
                exportToPdf();
                break;
            case 4:
                savePdfForDataTransfer();
                break;
            case 5:
                savePdfForDensity();
                break;
            case 6:
                savePdfFromDistance();
                break;
            case 7:
                savePdfFromEnergy();
                break;
            case 8:
                exportFlowvolumePdf();
                break;
            case 9:
                exportForcePdf();
                break;
            case 10:
                exportFrequencyPdf();
                break;
            case 11:
                saveFuelEconomyPdf();
                break;
            case 12:
                saveMassPdf();
                break;
            case 13:
                savePowerPdf();
                break;
            case 14:
                exportPressurePdf();
                break;
            case 15:
                exportSpeedPdf();
                break;
            case 16:
                exportTemperaturePdf();
                break;
            case 17:
                savePdfForTime();
                break;
            case 18:
                savePdfForTorque();
                break;
            case 19:
                savePdfForVolume();
                break;
            case 20:
                savePdf();
                break;
            // Codes outside 0 to 20, negative ones included, end here. exportDefaultPdf casts the
            // activity to fina_loan_compare, so only that screen may pass such a code.
            default:
                exportDefaultPdf();
                break;
        }
    }

    // Renders each layout onto its own PDF page, saves the document and offers it for sharing
    private void exportToPdf() {
        // The field is cast once to an array and shadowed by this local for all four branches.
        LinearLayout[] layouts = (LinearLayout[]) this.layouts;
        // page size of the exported PDF
        final int a4PageWidth = 1240;
        final int a4PageHeight = 1748;

        // action picks both the activity class and the theme flag: 0 reads UCCooking_1.dayMode, 1
        // UCCooking_2.day_night_st, 2 UCCooking_3.isLightTheme and 3 UCDatastorage.darkMode. true
        // means white in each, and the four branches are otherwise the same.
        if (action == 0) {
            UCCooking_1 activity1 = (UCCooking_1) activity;
            if (activity1.dayMode) {
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // One document for every layout in the array.
            PdfDocument document = new PdfDocument();

            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                // subtractScrollBar is 0, so bitmapHeight is the layout's full height.
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                // The bitmap has the layout's size, and a zero width or height makes createBitmap
                // throw.
                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    // The crop spans the whole bitmap, so the page shows the entire layout.
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    // For 1080 x 1200: round(1240 / 1080 × 1200) = round(1377.8) = 1378, giving a
                    // 1240 x 1378 page.
                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    // For 1080 x 1600 the ratio is 1600 / 1748 ≈ 0.915, so the height becomes 1748
                    // and the width round(1080 × 1748 / 1600) = round(1179.9) = 1180.
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    // (1240 − 1180) / 2 = 30 pixels of left margin in that example.
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                // The page is opened only after its size is fixed, and it is finished below before
                // the next one.
                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                // topOffSet and yBitmapOffset are both 0, so the bitmap always starts at the top
                // of the page.
                int topOffSet = 0;
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                // The white fill goes under the bitmap, so the margins print white.
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            // Date holds the day of the month, MONTH + 1 is the calendar month, then the year.
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            // SDK level 29 is Android Q and 24 is N, the same thresholds the other routines name
            // by constant.
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                // A null Uri is caught through requireNonNull inside the try.
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    // The stream to the new entry is opened inside the call and written by
                    // writeAndClose.
                    ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The pre-Q folder path is built and created when it is missing.
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concatStrings(name, ".pdf"));

                try {
                    ExportUtils.writeAndClose(document, new FileOutputStream(filePath));

                    Uri uri;
                    // A plain file Uri below N.
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    // Only IOException is handled here.
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            // The document is closed after the write attempt.
            document.close();

            // The layouts lose their padding and the export background.
            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            // The container is emptied and hidden.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (action == 1) {
            // Action 1: UCCooking_2, where day_night_st true gives white.
            UCCooking_2 activity1 = (UCCooking_2) this.activity;

            if (activity1.day_night_st) {
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            PdfDocument document = new PdfDocument();

            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    // For 720 x 900 (threshold 1015 at width 720): 1240 / 720 × 900 = 1550, giving
                    // a 1240 x 1550 page.
                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    // For 720 x 2000, ratio = 2000 / 1748 ≈ 1.144, so the height becomes 1748 and
                    // the width round(720 × 1748 / 2000) = round(629.3) = 629.
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    // (1240 − 629) / 2 = 305.5, which rounds to 306.
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                int topOffSet = 0;
                // Clamps a negative offset.
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            // MONTH is zero-based.
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            int sdk = Build.VERSION.SDK_INT;
            // Android Q and later go through MediaStore.
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    // A failed insert or open reaches the catch.
                    ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The legacy folder path under external storage.
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concatStrings(name, ".pdf"));

                try {
                    ExportUtils.writeAndClose(document, new FileOutputStream(filePath));

                    Uri uri;
                    // A file Uri below N.
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    // Only IOException is caught.
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            // Closed after the write attempt.
            document.close();

            // Every layout loses its padding and background.
            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            // The container is emptied and hidden.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (action == 2) {
            // Action 2: UCCooking_3, where isLightTheme true gives white.
            UCCooking_3 activity1 = (UCCooking_3) this.activity;

            if (activity1.isLightTheme) {
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            PdfDocument document = new PdfDocument();

            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    // For 1440 x 1000 (threshold 2030): round(1240 / 1440 × 1000) = round(861.1) =
                    // 861.
                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    // For 1440 x 2400 the height becomes 1748 and the width round(1440 × 1748 /
                    // 2400) = round(1048.8) = 1049.
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    // (1240 − 1049) / 2 = 95.5, which rounds to 96.
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                int topOffSet = 0;
                // Clamps a negative offset.
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            // MONTH + 1 for the calendar month.
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            int sdk = Build.VERSION.SDK_INT;
            // The MediaStore path from Q on.
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    // A null Uri is reported by the error toast.
                    ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The legacy folder, created if missing.
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concatStrings(name, ".pdf"));

                try {
                    ExportUtils.writeAndClose(document, new FileOutputStream(filePath));

                    Uri uri;
                    // A file Uri below N.
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    // Only IOException is caught.
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            // The document is closed.
            document.close();

            // Layouts are reset.
            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            // The container is emptied and hidden.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (action == 3) {
            // Action 3: UCDatastorage, where darkMode true gives white.
            UCDatastorage activity1 = (UCDatastorage) this.activity;

            if (activity1.darkMode) {
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            PdfDocument document = new PdfDocument();

            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    // For 360 x 100 (threshold 507): round(1240 / 360 × 100) = round(344.4) = 344.
                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    // For 360 x 600 the height becomes 1748 and the width round(360 × 1748 / 600)
                    // = round(1048.8) = 1049.
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    // The left margin is round(95.5) = 96 in that example.
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                int topOffSet = 0;
                // Clamps a negative offset.
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            // MONTH is zero-based, hence + 1.
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            int sdk = Build.VERSION.SDK_INT;
            // Android Q and later store through MediaStore.
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    // A failed insert or open is caught below.
                    ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The legacy path under external storage.
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concatStrings(name, ".pdf"));

                try {
                    ExportUtils.writeAndClose(document, new FileOutputStream(filePath));

                    Uri uri;
                    // A file Uri below N.
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    // Only IOException lands here.
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            // The document is closed.
            document.close();

            // The layouts are reset.
            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            // The container is emptied and hidden.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    // Common background color setter for layouts
    private void setBackgroundColor(LinearLayout[] layouts, int colorResource) {
        // Applies one colour resource to every layout in order. An empty array changes nothing.
        for (int i = 0; i < layouts.length; i++) {
            layouts[i].setBackgroundResource(colorResource);
        }
    }

    /**
     * Action 20 on fina_loan. The view with id pdf_upper_part always becomes the first page. A
     * shown pie chart then adds the container split over pages, a shown line chart adds the single
     * layout on a full page, and a shown result container queues LoanTableRenderer behind a
     * waiting dialog without saving. With none of these shown, only the first page is saved.
     */
    private void savePdf() {
        // darkTheme true gives adContainer a white background, otherwise faintgrey.
        if(((fina_loan) activity).darkTheme) {
            ((fina_loan) activity).adContainer.setBackgroundResource(R.color.white);
        }else {
            ((fina_loan) activity).adContainer.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager wm = (WindowManager) ((fina_loan) activity).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((fina_loan) activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ((fina_loan) activity).pdfDocument = new PdfDocument();
        // The first page's view is looked up by id and coloured by the same darkTheme rule.
        LinearLayout content = ((fina_loan) activity).findViewById(R.id.pdf_upper_part);
        if (((fina_loan) activity).darkTheme) {
            content.setBackgroundResource(R.color.white);
        } else {
            content.setBackgroundResource(R.color.faintgrey);
        }
        float viewWidth = content.getWidth();
        float viewHeight = content.getHeight();
        int widthh = (int) viewWidth;
        int heightt = (int) viewHeight;
        Bitmap capture = Bitmap.createBitmap(widthh, heightt, Bitmap.Config.ARGB_8888);
        // drawViewToBitmap receives the empty bitmap and the view to draw into it.
        ExportUtils.drawViewToBitmap(capture, content);
        float desiredWidth;
        float desiredHeight;
        // scale starts at 0 and is set only in the tall branch.
        float scale = 0;
        float viewScale = (float) widthh;
        // Height of one page in view pixels, using the 1240 x 1748 page proportions
        int calculatedHeight = Math.round(1.4096774F * viewScale);
        // position stays 0, so dynamicHeight is the whole view height and the crop starts at the
        // top.
        int position = 0;
        int dynamicHeight = heightt - position;
        if (dynamicHeight < calculatedHeight) {
            Bitmap part1 = Bitmap.createBitmap(capture, 0, 0, widthh, heightt - position);
            // For a 1080 x 700 view: round(1240 / 1080 × 700) = round(803.7) = 804, giving a 1240
            // x 804 page.
            int newHeight = Math.round(((float) 1240 / viewScale) * (float) (heightt - position));
            Bitmap result = Bitmap.createScaledBitmap(part1, 1240, newHeight, true);
            PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, newHeight, 0);
            PdfDocument.Page page = ((fina_loan) activity).pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            ExportUtils.preparePageCanvas(canvas);

            canvas.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
            canvas.drawBitmap(result, 0, 0, null);
            ((fina_loan) activity).pdfDocument.finishPage(page);
        } else {
            desiredWidth = 1240;
            desiredHeight = 1748;
            // For 1080 x 2200 the scale is 2200 / 1748 ≈ 1.259, so the height becomes 1748 and the
            // width round(1080 × 1748 / 2200) = round(858.1) = 858.
            scale = capture.getHeight() / desiredHeight;
            int scaledHeight = Math.round(capture.getHeight() / scale);
            int scaledWidth = Math.round(capture.getWidth() / scale);
            // (1240 − 858) / 2 = 191 pixels of left margin.
            int x = Math.round((desiredWidth - scaledWidth) / 2);
            Bitmap result = Bitmap.createScaledBitmap(capture, scaledWidth, scaledHeight, true);
            PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            PdfDocument.Page page = ((fina_loan) activity).pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            ExportUtils.preparePageCanvas(canvas);

            // Clamps a negative offset from rounding.
            if (x < 0) {
                x = 0;
            }
            canvas.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
            canvas.drawBitmap(result, x, 0, null);
            ((fina_loan) activity).pdfDocument.finishPage(page);
        }

        // convo refers to the same view as content and is reset at the end of each saving path.
        View convo = content;
        if (((fina_loan) activity).pieChart.isShown()) {
            if (((fina_loan) activity).darkTheme) {
                container.setBackgroundResource(R.color.white);
            } else {
                container.setBackgroundResource(R.color.faintgrey);
            }
            float viewWidthg = container.getWidth();
            float viewHeightg = container.getHeight();
            int widthh2 = (int) viewWidthg;
            int heightt2 = (int) viewHeightg;
            // constValue is the slice height in view pixels, as a float holding a whole number,
            // e.g. 1522 for a container 1080 wide. The page count below is read from the text of
            // height / constValue.
            float constValue = Math.round(1.4096774F * viewWidthg);
            String sizeSS = String.valueOf(viewHeightg / constValue);
            float desiredWidthTt = 1240;
            float desiredHeightTt = 1748;
            Bitmap capture2 = Bitmap.createBitmap(widthh2, heightt2, Bitmap.Config.ARGB_8888);
            ExportUtils.drawViewToBitmap(capture2, container);
            int pages2 = 0;
            int pos2 = 0;
            // Number of pages: whole part of the height ratio, plus one for any remainder
            String[] numsater = sizeSS.split("\\.");
            // A 1080 x 4000 container gives 4000 / 1522 = 2.63…, so the whole part 2 plus one for
            // the fraction makes 3 pages of 1522, 1522 and 956 rows.
            if (Double.parseDouble(numsater[1]) == 0.0 && Double.parseDouble(numsater[0]) == 0.0) {
                pages2 = 1;
            } else {
                int beforeInt = 0;
                if (Double.parseDouble(numsater[0]) != 0.0) {
                    beforeInt = Integer.parseInt(numsater[0]);
                }
                if (Double.parseDouble(numsater[1]) != 0.0) {
                    pages2 = beforeInt + 1;
                } else {
                    pages2 = beforeInt;
                }
            }

            for (int i = 1; i <= pages2; i++) {
                int dynamic2 = heightt2 - pos2;
                float scale2;
                // The last, partial slice is scaled to width 1240. The 956-row slice above becomes
                // round(1240 / 1080 × 956) = 1098 high.
                if (dynamic2 < constValue) {
                    Bitmap part1 = Bitmap.createBitmap(capture2, 0, pos2, widthh2, heightt2 - pos2);
                    scale2 = heightt2 - pos2;
                    float newHeightt = Math.round((desiredWidthTt / viewWidthg) * scale2);
                    Bitmap result2 = Bitmap.createScaledBitmap(part1, 1240, (int) newHeightt, true);
                    // The loop index i is passed as createPageInfo's third argument for the last
                    // slice; full slices below pass 0.
                    PdfDocument.PageInfo pageInfo2 = UiHelper.createPageInfo(1240, (int) newHeightt, i);

                    PdfDocument.Page page2 = ((fina_loan) activity).pdfDocument.startPage(pageInfo2);
                    Canvas canvas2 = page2.getCanvas();
                    ExportUtils.preparePageCanvas(canvas2);

                    canvas2.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
                    canvas2.drawBitmap(result2, 0, 0, null);
                    ((fina_loan) activity).pdfDocument.finishPage(page2);
                } else {
                    // Full slices are round(constValue) rows starting at pos2, and the remaining
                    // height of at least that keeps the crop inside the bitmap.
                    Bitmap part12 = Bitmap.createBitmap(capture2, 0, pos2, widthh2, Math.round(constValue));
                    // For a 1522-row slice the height scales to 1748 and the width to round(1080 ×
                    // 1748 / 1522) = 1240, so the offset is 0.
                    scale2 = part12.getHeight() / desiredHeightTt;
                    int scaledHeight2 = Math.round(part12.getHeight() / scale2);
                    int scaledWidth2 = Math.round(part12.getWidth() / scale2);
                    int xx = Math.round((desiredWidthTt - scaledWidth2) / 2);
                    Bitmap result2 = Bitmap.createScaledBitmap(part12, scaledWidth2, scaledHeight2, true);
                    PdfDocument.PageInfo pageInfo2 = UiHelper.createPageInfo(1240, 1748, 0);

                    PdfDocument.Page page2 = ((fina_loan) activity).pdfDocument.startPage(pageInfo2);
                    Canvas canvas2 = page2.getCanvas();
                    ExportUtils.preparePageCanvas(canvas2);

                    if (xx < 0) {
                        xx = 0;
                    }
                    canvas2.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
                    canvas2.drawBitmap(result2, xx, 0, null);
                    ((fina_loan) activity).pdfDocument.finishPage(page2);
                }
                // Advances the top by one slice height, in step with the page count.
                pos2 += Math.round(constValue);
            }

            Calendar instance = Calendar.getInstance();
            int date = instance.get(Calendar.DATE);
            // MONTH is zero-based, hence the + 1.
            int month = instance.get(Calendar.MONTH) + 1;
            int year = instance.get(Calendar.YEAR);
            // SMC_ with year and month, then the day and time parts from the same Calendar.
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(String.valueOf(year));
            fileName.append(String.valueOf(month));
            ExportUtils.appendDayAndTime(date, fileName, "_", instance, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String nameString = ExportUtils.appendFieldAndBuild(instance, Calendar.SECOND, fileName);

            // From Q on the document goes through MediaStore.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = ((fina_loan) activity).getContentResolver();
                ContentValues values = new ContentValues();
                ExportUtils.putJoined(nameString, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.putPath(ExportUtils.putAndCreateBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", values,
                        MediaStore.MediaColumns.RELATIVE_PATH);

                Uri collectionUri = MediaStore.Files.getContentUri("external");
                Uri fileUri = resolver.insert(collectionUri, values);
                try {
                    // A null fileUri fails requireNonNull inside the call and reaches the catch.
                    ExportUtils.writeAndClose(((fina_loan) activity).pdfDocument, resolver.openOutputStream(Objects.requireNonNull(fileUri)));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    ((fina_loan) activity).startActivity(intent);
                    Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The legacy folder under external storage, created when missing.
                File taskDirectory = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));

                if (!taskDirectory.exists()) {
                    taskDirectory.mkdirs();
                }

                File file = new File(taskDirectory.toString(), UiHelper.concatStrings(nameString, ".pdf"));
                try {
                    ExportUtils.writeAndClose(((fina_loan) activity).pdfDocument, new FileOutputStream(file));
                    Uri pdfFile;
                    // A file Uri below N, FileProvider from N on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        pdfFile = Uri.fromFile(file);
                    } else {
                        pdfFile = FileProvider.getUriForFile(((fina_loan) activity), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfFile);
                    // In this branch the success toast comes before startActivity, so it shows
                    // even if the share call then throws.
                    Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    ((fina_loan) activity).startActivity(shareIntent);
                } catch (IOException e) {
                    // Only IOException is caught here.
                    Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            ((fina_loan) activity).pdfDocument.close();
            // The first page's view loses its background, and appAdvLayout is emptied and hidden.
            convo.setBackgroundResource(0);
            ((fina_loan) activity).appAdvLayout.removeAllViews();
            ((fina_loan) activity).appAdvLayout.setVisibility(View.GONE);
            convo.setPadding(0, 0, 0, 0);
            // Resets the views of whichever chart or table is shown, checked in this order.
            if (((fina_loan) activity).pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (((fina_loan) activity).lineChart.isShown()) {
                LinearLayout chartLayout = (LinearLayout) layouts;
                chartLayout.setPadding(0, 0, 0, 0);
                chartLayout.setBackgroundResource(0);
            } else if (((fina_loan) activity).resultContainer.isShown()) {
                // Runs from 0 to currentTab inclusive over dayCells, which must hold at least
                // currentTab + 1 entries.
                for (int p = 0; p <= ((fina_loan) activity).currentTab; p++) {
                    ((fina_loan) activity).dayCells[p].setPadding(0, 0, 0, 0);
                    ((fina_loan) activity).resultContainer.setBackgroundResource(0);
                }
            }
        } else if (((fina_loan) activity).lineChart.isShown()) {
            // The single-layout cast only holds when the task was built with the second
            // constructor.
            LinearLayout chartLayout = (LinearLayout) layouts;
            if (((fina_loan) activity).darkTheme) {
                chartLayout.setBackgroundResource(R.color.white);
            } else {
                chartLayout.setBackgroundResource(R.color.faintgrey);
            }
            float chartWidth = chartLayout.getWidth();
            float chartHeight = chartLayout.getHeight();
            Bitmap chartCapture = Bitmap.createBitmap((int) chartWidth, (int) chartHeight, Bitmap.Config.ARGB_8888);
            chartLayout.draw(new Canvas(chartCapture));
            // The chart always gets a full 1240 x 1748 page. A 1080 x 2000 chart becomes 944 wide
            // with a 148-pixel left margin.
            float chartScale = chartCapture.getHeight() / 1748.0F;
            int chartScaledHeight = Math.round(chartCapture.getHeight() / chartScale);
            int chartScaledWidth = Math.round(chartCapture.getWidth() / chartScale);
            int chartX = Math.round((1240 - chartScaledWidth) / 2.0F);
            Bitmap chartResult = Bitmap.createScaledBitmap(chartCapture, chartScaledWidth, chartScaledHeight, true);
            PdfDocument.PageInfo chartPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            PdfDocument.Page chartPage = ((fina_loan) activity).pdfDocument.startPage(chartPageInfo);

            Canvas chartCanvas = chartPage.getCanvas();
            ExportUtils.preparePageCanvas(chartCanvas);

            // Clamps a negative offset so the chart starts at the left edge.
            if (chartX < 0) {
                chartX = 0;
            }
            chartCanvas.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
            chartCanvas.drawBitmap(chartResult, chartX, 0, null);
            ((fina_loan) activity).pdfDocument.finishPage(chartPage);

            Calendar instance = Calendar.getInstance();
            int date = instance.get(Calendar.DATE);
            // MONTH is zero-based.
            int month = instance.get(Calendar.MONTH) + 1;
            int year = instance.get(Calendar.YEAR);
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(String.valueOf(year));
            fileName.append(String.valueOf(month));
            ExportUtils.appendDayAndTime(date, fileName, "_", instance, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String nameString = ExportUtils.appendFieldAndBuild(instance, Calendar.SECOND, fileName);

            // The MediaStore path for Q and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = ((fina_loan) activity).getContentResolver();
                ContentValues values = new ContentValues();
                ExportUtils.putJoined(nameString, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.putPath(ExportUtils.putAndCreateBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", values,
                        MediaStore.MediaColumns.RELATIVE_PATH);

                Uri collectionUri = MediaStore.Files.getContentUri("external");
                Uri fileUri = resolver.insert(collectionUri, values);
                try {
                    // A failed insert is caught below.
                    ExportUtils.writeAndClose(((fina_loan) activity).pdfDocument, resolver.openOutputStream(Objects.requireNonNull(fileUri)));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    ((fina_loan) activity).startActivity(intent);
                    Toast.makeText((fina_loan) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText((fina_loan) activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // The pre-Q folder path.
                File taskDirectory = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));

                if (!taskDirectory.exists()) {
                    taskDirectory.mkdirs();
                }

                File file = new File(taskDirectory.toString(), UiHelper.concatStrings(nameString, ".pdf"));
                try {
                    ExportUtils.writeAndClose(((fina_loan) activity).pdfDocument, new FileOutputStream(file));
                    Uri pdfFile;

                    // A file Uri below N.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        pdfFile = Uri.fromFile(file);
                    } else {
                        pdfFile = FileProvider.getUriForFile(((fina_loan) activity), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfFile);
                    ((fina_loan) activity).startActivity(shareIntent);
                    Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    // Only IOException is handled.
                    Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            ((fina_loan) activity).pdfDocument.close();
            // The first view's background and the ad layout are reset, as in the pie path.
            convo.setBackgroundResource(0);
            ((fina_loan) activity).appAdvLayout.removeAllViews();
            ((fina_loan) activity).appAdvLayout.setVisibility(View.GONE);
            convo.setPadding(0, 0, 0, 0);
            // The same ordered checks decide which chart or table views are reset.
            if (((fina_loan) activity).pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (((fina_loan) activity).lineChart.isShown()) {
                chartLayout.setPadding(0, 0, 0, 0);
                chartLayout.setBackgroundResource(0);
            } else if (((fina_loan) activity).resultContainer.isShown()) {
                for (int p = 0; p <= ((fina_loan) activity).currentTab; p++) {
                    ((fina_loan) activity).dayCells[p].setPadding(0, 0, 0, 0);
                    ((fina_loan) activity).resultContainer.setBackgroundResource(0);
                }
            }
        } else {
            // Only a shown resultContainer leads to the waiting dialog. Otherwise the document,
            // holding just the first page, is saved below.
            if (((fina_loan) activity).resultContainer.isShown()) {
                ((fina_loan) activity).chartHeight = 0;
                // chartHeight is reset to 0 just before. LoanTableRenderer with code 2 is queued
                // on the main looper 1 ms later, so when run() is on the main thread it starts
                // only after this method returns and the dialog is shown.
                new Handler(Looper.getMainLooper()).postDelayed(new LoanTableRenderer(((fina_loan) activity), 2), 1);
                ((fina_loan) activity).detailDialog = new Dialog(((fina_loan) activity));
                ((fina_loan) activity).detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((fina_loan) activity).detailDialog.setContentView(R.layout.bottom_pdf_image_sheet);
                ((fina_loan) activity).detailDialog.setCancelable(false);
                TextView wait = ((fina_loan) activity).detailDialog.findViewById(R.id.wait_choose_text);
                LinearLayout pop = ((fina_loan) activity).detailDialog.findViewById(R.id.pdf_image_main_layout);

                // A totalMonths of 150 or more may show the warning text. Stored freeze counts 0
                // to 4 show choose_text_4 and store the next value, so it appears on the first
                // five such exports; after that, and for smaller tables, choose_text_2 is shown.
                if (((fina_loan) activity).totalMonths >= 150) {
                    int freeze = ((fina_loan) activity).prefs.getInt("fina_loan_screen_freeze_count_st", 0);
                    if (freeze <= 4) {
                        freeze++;
                        ColorStyler.setLabel(((fina_loan) activity), R.string.choose_text_4, wait);
                        ScreenHelpers.putIntAndApply(((fina_loan) activity).prefs, "fina_loan_screen_freeze_count_st", freeze);
                    } else {
                        ColorStyler.setLabel(((fina_loan) activity), R.string.choose_text_2, wait);
                    }
                } else {
                    ColorStyler.setLabel(((fina_loan) activity), R.string.choose_text_2, wait);
                }

                // With darkTheme true the text turns black on theme_white_1 and the sheet uses
                // bottom_share_theme_day.
                if (((fina_loan) activity).darkTheme) {
                    wait.setTextColor(((fina_loan) activity).getResources().getColor(R.color.black));
                    wait.setBackgroundTintList(ColorStateList.valueOf(((fina_loan) activity).getResources().getColor(R.color.theme_white_1)));
                    pop.setBackgroundResource(R.drawable.bottom_share_theme_day);
                }

                LottieAnimationView lotieAnimationView = ((fina_loan) activity).detailDialog.findViewById(R.id.lottie_animation_id);
                // This counter uses its own preference key, separate from the loan-compare
                // screen's, so each screen keeps its own place in the cycle.
                int number = ((fina_loan) activity).prefs.getInt("fina_loan_random_anim_st", 0);
                int number2 = number + 1;
                // Wraps after 3. With nothing stored the first animation picked is
                // animation_lottie_2.
                if (number2 > 3) {
                    number2 = 0;
                }
                ScreenHelpers.putIntAndApply(((fina_loan) activity).prefs, "fina_loan_random_anim_st", number2);

                switch (number2) {
                    case 0:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_1);
                        break;
                    case 1:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_2);
                        break;
                    case 2:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_3);
                        break;
                    case 3:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_4);
                        break;
                }
                ((fina_loan) activity).detailDialog.show();
                ((fina_loan) activity).detailDialog.getWindow().setLayout(-1, -2);
                // setLayout(-1, -2) just before means MATCH_PARENT by WRAP_CONTENT. The window
                // then gets its background through TextJoiner, an animation style and bottom
                // gravity.
                TextJoiner.setWindowBackground(0, ((fina_loan) activity).detailDialog.getWindow());
                ((fina_loan) activity).detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ((fina_loan) activity).detailDialog.getWindow().setGravity(Gravity.BOTTOM);
            } else {
                // The only-first-page save, for when no chart and no result container is shown.
                Calendar instance = Calendar.getInstance();
                int date = instance.get(Calendar.DATE);
                // MONTH is zero-based, hence the + 1.
                int month = instance.get(Calendar.MONTH) + 1;
                int year = instance.get(Calendar.YEAR);
                StringBuilder fileName = new StringBuilder("SMC_");
                fileName.append(String.valueOf(year));
                fileName.append(String.valueOf(month));
                ExportUtils.appendDayAndTime(date, fileName, "_", instance, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
                String nameString = ExportUtils.appendFieldAndBuild(instance, Calendar.SECOND, fileName);

                // From Q on, MediaStore stores the one-page document.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = ((fina_loan) activity).getContentResolver();
                    ContentValues values = new ContentValues();
                    ExportUtils.putJoined(nameString, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
                    ExportUtils.putPath(ExportUtils.putAndCreateBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", values,
                            MediaStore.MediaColumns.RELATIVE_PATH);

                    Uri collectionUri = MediaStore.Files.getContentUri("external");
                    Uri fileUri = resolver.insert(collectionUri, values);
                    try {
                        // A null fileUri is caught through requireNonNull.
                        ExportUtils.writeAndClose(((fina_loan) activity).pdfDocument, resolver.openOutputStream(Objects.requireNonNull(fileUri)));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        ((fina_loan) activity).startActivity(intent);
                        Toast.makeText((fina_loan) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText((fina_loan) activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // The legacy folder is created if missing.
                    File taskDirectory = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "Documents/Smart calculator/PDF saved/"));

                    if (!taskDirectory.exists()) {
                        taskDirectory.mkdirs();
                    }

                    File file = new File(taskDirectory.toString(), UiHelper.concatStrings(nameString, ".pdf"));
                    try {
                        ExportUtils.writeAndClose(((fina_loan) activity).pdfDocument, new FileOutputStream(file));
                        Uri pdfFile;

                        // A file Uri below N.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            pdfFile = Uri.fromFile(file);
                        } else {
                            pdfFile = FileProvider.getUriForFile(((fina_loan) activity), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfFile);
                        ((fina_loan) activity).startActivity(shareIntent);
                        Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        // Only IOException is caught.
                        Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                ((fina_loan) activity).pdfDocument.close();
                // Resets the first page's view and hides the ad layout.
                convo.setBackgroundResource(0);
                ((fina_loan) activity).appAdvLayout.removeAllViews();
                ((fina_loan) activity).appAdvLayout.setVisibility(View.GONE);
                convo.setPadding(0, 0, 0, 0);
                // The same ordered checks as in the other saving paths.
                if (((fina_loan) activity).pieChart.isShown()) {
                    container.setPadding(0, 0, 0, 0);
                    container.setBackgroundResource(0);
                } else if (((fina_loan) activity).lineChart.isShown()) {
                    LinearLayout chartLayout = (LinearLayout) layouts;
                    chartLayout.setPadding(0, 0, 0, 0);
                    chartLayout.setBackgroundResource(0);
                } else if (((fina_loan) activity).resultContainer.isShown()) {
                    for (int p = 0; p <= ((fina_loan) activity).currentTab; p++) {
                        ((fina_loan) activity).dayCells[p].setPadding(0, 0, 0, 0);
                        ((fina_loan) activity).resultContainer.setBackgroundResource(0);
                    }
                }
            }
        }
    }

    /**
     * This constructor stores its first layout as container and its second as layouts. That is the
     * shape the loan routines' line-chart casts expect; the array-based routines cannot use it.
     */
    public MassSharePdfTask(BaseActivity baseActivity, LinearLayout linearLayout, LinearLayout linearLayout2, int action) {
        this.action = action;
        this.activity = baseActivity;
        this.container = linearLayout;
        this.layouts = linearLayout2;
    }

    // Renders every layout onto an A4-sized PDF page (1240 x 1748), saves the document and shares it.
    private void savePdfForDataTransfer() {
        BaseActivity baseActivity = this.activity;
        UCDatatransferrate uCDatatransferrate = (UCDatatransferrate) baseActivity;
        boolean nightMode = uCDatatransferrate.nightMode;
        Object pages = this.layouts;
        // nightMode true gives white and false faintgrey. Each while loop re-casts the Object
        // field on every pass and stops once i reaches the array length.
        if (nightMode) {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.white);
                i++;
            }
        } else {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.faintgrey);
                i++;
            }
        }
        WindowManager windowManager = (WindowManager) uCDatatransferrate.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        uCDatatransferrate.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        // i counts layouts. linearLayoutArr is assigned on every pass before the length check, so
        // it is set for the reset loop at the end even when the array is empty.
        int i = 0;
        LinearLayout[] linearLayoutArr;
        while (true) {
            linearLayoutArr = (LinearLayout[]) pages;
            if (i >= linearLayoutArr.length) {
                break;
            }
            float widthF = linearLayoutArr[i].getWidth();
            float heightF = linearLayoutArr[i].getHeight();
            int width = (int) widthF;
            int height = (int) heightF;
            // A zero-sized layout makes this createBitmap call throw before any page exists.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            linearLayoutArr[i].draw(canvas);
            float sourceWidth = width;
            // Height an A4 page would have at this width (1748 / 1240)
            int sheetHeight = Math.round(1.4096774F * sourceWidth);
            // For a layout 1080 wide the full-page height is round(1.4097 × 1080) = 1522; shorter
            // layouts take the first branch.
            int visibleHeight = height;
            Bitmap bitmap;
            PdfDocument.PageInfo pageInfo;
            int bitmapLeft;
            if (visibleHeight < sheetHeight) {
                Bitmap root = Bitmap.createBitmap(createBitmap, 0, 0, width, visibleHeight);
                // For 1080 x 1300: round(1240 / 1080 × 1300) = round(1492.6) = 1493, giving a 1240
                // x 1493 page.
                int scaledHeight = Math.round(1240.0F / sourceWidth * visibleHeight);
                bitmap = Bitmap.createScaledBitmap(root, 1240, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                bitmapLeft = 0;
            } else {
                // For a layout exactly 1080 x 1522, the scale is 1522 / 1748, the width becomes
                // round(1080 × 1748 / 1522) = 1240 and the offset 0.
                float scale = createBitmap.getHeight() / 1748.0F;
                int scaledHeight = Math.round(createBitmap.getHeight() / scale);
                int scaledWidth = Math.round(createBitmap.getWidth() / scale);
                bitmapLeft = Math.round((1240 - scaledWidth) / 2.0F);
                bitmap = Bitmap.createScaledBitmap(createBitmap, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.fillPageBackground(pageCanvas);
            // Clamps a negative offset from rounding.
            if (bitmapLeft < 0) {
                bitmapLeft = 0;
            }
            // The white fill comes after fillPageBackground and before the bitmap, so the margins
            // print white.
            pageCanvas.drawColor(uCDatatransferrate.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(bitmap, bitmapLeft, 0.0F, null);
            pdfDocument.finishPage(page);
            i++;
        }
        Calendar instance = Calendar.getInstance();
        // 5, 2 and 1 are the Calendar field constants DAY_OF_MONTH, MONTH and YEAR. MONTH is
        // zero-based, hence the + 1.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        // 11 and 12 are Calendar.HOUR_OF_DAY and MINUTE, and 13 on the next line is SECOND.
        ExportUtils.appendTimeFields(date[0], builder, "_", instance, 11, 12);
        String stamp = ExportUtils.appendFieldAndBuild(instance, 13, builder);
        int version = Build.VERSION.SDK_INT;
        // SDK level 29 is Android Q, the first version with MediaStore's RELATIVE_PATH.
        if (version >= 29) {
            ContentResolver contentResolver = uCDatatransferrate.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The literal column names are the values of MediaStore.MediaColumns.DISPLAY_NAME,
            // MIME_TYPE and RELATIVE_PATH.
            ExportUtils.putDisplayName(stamp, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // A null result fails requireNonNull inside the try and reaches the catch.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                // The action string and the extra key are the values of Intent.ACTION_SEND and
                // Intent.EXTRA_STREAM.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((UCDatatransferrate) baseActivity).startActivity(intent);
                Toast.makeText((UCDatatransferrate) baseActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCDatatransferrate, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The pre-Q folder under external storage, created when missing.
            File folder = new File(ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder.toString(), UiHelper.concatStrings(stamp, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file));
                // SDK level 24 is Android N. Below it a file Uri is allowed, and from it a
                // FileProvider Uri is needed.
                Uri uri = version < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile((UCDatatransferrate) baseActivity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((UCDatatransferrate) baseActivity).startActivity(intent);
                Toast.makeText((UCDatatransferrate) baseActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught in this branch.
                Toast.makeText(uCDatatransferrate, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The document is closed after either branch.
        pdfDocument.close();
        // Uses the array captured by the page loop, clearing the padding and background of every
        // layout.
        for (int index = 0; index < linearLayoutArr.length; index++) {
            linearLayoutArr[index].setPadding(0, 0, 0, 0);
            linearLayoutArr[index].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        linearLayout.setVisibility(View.GONE);
    }

    // Renders every layout onto an A4-sized PDF page (1240 x 1748), saves the document and shares it.
    private void savePdfForDensity() {
        BaseActivity baseActivity = this.activity;
        UCDensity uCDensity = (UCDensity) baseActivity;
        // colorInverted true gives white layouts and false faintgrey.
        boolean colorInverted = uCDensity.colorInverted;
        Object pages = this.layouts;
        // Same background rule as in savePdfForDataTransfer: set before drawing, cleared at the
        // end.
        if (colorInverted) {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.white);
                i++;
            }
        } else {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.faintgrey);
                i++;
            }
        }
        WindowManager windowManager = (WindowManager) uCDensity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        uCDensity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        // i counts layouts, and linearLayoutArr is set on each pass for the reset loop at the end.
        int i = 0;
        LinearLayout[] linearLayoutArr;
        while (true) {
            linearLayoutArr = (LinearLayout[]) pages;
            if (i >= linearLayoutArr.length) {
                break;
            }
            float widthF = linearLayoutArr[i].getWidth();
            float heightF = linearLayoutArr[i].getHeight();
            int width = (int) widthF;
            int height = (int) heightF;
            // A zero-sized layout makes createBitmap throw here.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            linearLayoutArr[i].draw(canvas);
            float sourceWidth = width;
            // Height an A4 page would have at this width (1748 / 1240)
            int sheetHeight = Math.round(1.4096774F * sourceWidth);
            int visibleHeight = height;
            Bitmap bitmap;
            PdfDocument.PageInfo pageInfo;
            int bitmapLeft;
            // Page sizing follows savePdfForDataTransfer: short layouts get a 1240-wide page of
            // proportional height, taller ones a full 1240 x 1748 page.
            if (visibleHeight < sheetHeight) {
                Bitmap root = Bitmap.createBitmap(createBitmap, 0, 0, width, visibleHeight);
                // For 800 x 1000 (threshold 1128 at width 800): round(1240 / 800 × 1000) = 1550,
                // giving a 1240 x 1550 page.
                int scaledHeight = Math.round(1240.0F / sourceWidth * visibleHeight);
                bitmap = Bitmap.createScaledBitmap(root, 1240, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                bitmapLeft = 0;
            } else {
                // For 800 x 1600 the scale is 1600 / 1748, so the height becomes 1748 and the
                // width round(800 × 1748 / 1600) = 874.
                float scale = createBitmap.getHeight() / 1748.0F;
                int scaledHeight = Math.round(createBitmap.getHeight() / scale);
                int scaledWidth = Math.round(createBitmap.getWidth() / scale);
                // (1240 − 874) / 2 = 183 pixels on each side.
                bitmapLeft = Math.round((1240 - scaledWidth) / 2.0F);
                bitmap = Bitmap.createScaledBitmap(createBitmap, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.fillPageBackground(pageCanvas);
            // Clamps a negative offset.
            if (bitmapLeft < 0) {
                bitmapLeft = 0;
            }
            pageCanvas.drawColor(uCDensity.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(bitmap, bitmapLeft, 0.0F, null);
            pdfDocument.finishPage(page);
            i++;
        }
        Calendar instance = Calendar.getInstance();
        // 5, 2 and 1 are Calendar.DAY_OF_MONTH, MONTH and YEAR, with MONTH raised by 1 from its
        // zero base.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        // 11, 12 and then 13 below are HOUR_OF_DAY, MINUTE and SECOND.
        ExportUtils.appendTimeFields(date[0], builder, "_", instance, 11, 12);
        String stamp = ExportUtils.appendFieldAndBuild(instance, 13, builder);
        int version = Build.VERSION.SDK_INT;
        // SDK level 29 is Android Q.
        if (version >= 29) {
            ContentResolver contentResolver = uCDensity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The literal keys are the MediaStore column names for display name, MIME type and
            // relative path.
            ExportUtils.putDisplayName(stamp, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // A null Uri fails requireNonNull inside the try.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((UCDensity) baseActivity).startActivity(intent);
                Toast.makeText((UCDensity) baseActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCDensity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File folder = new File(ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder.toString(), UiHelper.concatStrings(stamp, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file));
                // A file Uri below SDK level 24 (Android N), a FileProvider Uri from it on.
                Uri uri = version < 24 ? Uri.fromFile(file) : FileProvider.getUriForFile((UCDensity) baseActivity, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((UCDensity) baseActivity).startActivity(intent);
                Toast.makeText((UCDensity) baseActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught here.
                Toast.makeText(uCDensity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The document is closed after the store step.
        pdfDocument.close();
        // The layouts lose their padding and background.
        for (int index = 0; index < linearLayoutArr.length; index++) {
            linearLayoutArr[index].setPadding(0, 0, 0, 0);
            linearLayoutArr[index].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        linearLayout.setVisibility(View.GONE);
    }

    /**
     * Handles action 17 for UCTime. darkMode true gives white layouts. The loop reads the layout's
     * height again instead of the bitmap's, which gives the same value because the bitmap was made
     * from it.
     */
    private void savePdfForTime() {
        UCTime act = (UCTime) activity;
        Object layoutsRef = layouts;
        if (act.darkMode) {
            for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i)
                ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(R.color.white);
        } else {
            for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i)
                ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // One page per layout, in array order.
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            float w = ((LinearLayout[]) layoutsRef)[i].getWidth();
            float h = ((LinearLayout[]) layoutsRef)[i].getHeight();
            // A zero width or height makes createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layoutsRef)[i].draw(canvas);
            Bitmap x;
            PdfDocument.PageInfo pageInfo;
            int x_offset;
            // Compares with the full-page height at width w; for a layout 640 wide that is
            // round(1.4097 × 640) = 902.
            if (((LinearLayout[]) layoutsRef)[i].getHeight() < Math.round(1.4096774f * w)) {
                x = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), ((LinearLayout[]) layoutsRef)[i].getHeight());
                // For 640 x 500: round(1240 / 640 × 500) = round(968.75) = 969, giving a 1240 x
                // 969 page.
                int scaledHeight = Math.round(1240.0f / w * (float) ((LinearLayout[]) layoutsRef)[i].getHeight());
                int scaledWidth = 1240;
                x = Bitmap.createScaledBitmap(x, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(scaledWidth, scaledHeight, 0);
                x_offset = 0;
            } else {
                // For 640 x 1000 the scale is 1000 / 1748, so the height becomes 1748 and the
                // width round(640 × 1748 / 1000) = round(1118.7) = 1119.
                float scale = (float) bitmap.getHeight() / (float) 1748;
                int scaledHeightMaxFit = Math.round((float) bitmap.getHeight() / scale);
                int scaledWidthMaxFit = Math.round(bitmap.getWidth() / scale);
                x = Bitmap.createScaledBitmap(bitmap, scaledWidthMaxFit, scaledHeightMaxFit, true);
                // (1240 − 1119) / 2 = 60.5, which rounds to 61.
                x_offset = Math.round(((float) 1240 - (float) scaledWidthMaxFit) / 2.0f);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas cc = page.getCanvas();
            ExportUtils.prepareCanvas(cc);
            cc.drawColor(act.getResources().getColor(R.color.white));
            // The offset is clamped inline; in the short branch it is always 0.
            cc.drawBitmap(x, x_offset < 0 ? 0 : x_offset, 0, null);
            document.finishPage(page);
        }
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, hence the + 1.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        // The name is SMC_, year and month, then the day and time parts added by appendDateParts
        // and buildFileName.
        StringBuilder sb = new StringBuilder();
        sb.append("SMC_");
        sb.append(String.valueOf(year));
        sb.append(String.valueOf(month));
        ExportUtils.appendDateParts(day, sb, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String file = ExportUtils.buildFileName(cal, Calendar.SECOND, sb);
        // From Q on the file goes through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = act.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(file, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(
                    ExportUtils.putMimeType(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // A null Uri fails requireNonNull inside the try.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File dir = new File(
                    ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File outputFile = new File(dir.toString(), UiHelper.concatStrings(file, ".pdf"));
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(outputFile));
                // A file Uri below N, a FileProvider content Uri from N on.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? Uri.fromFile(outputFile)
                        : FileProvider.getUriForFile(act, "com.nordanex.smartcalculatorallinonecalculator.provider", outputFile);
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is handled here.
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The document is closed after the write attempt.
        document.close();
        // Padding and background are cleared on every layout.
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            ((LinearLayout[]) layoutsRef)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 18 for UCTorque, with the same steps as savePdfForTime. nightMode true gives
     * white layouts.
     */
    private void savePdfForTorque() {
        UCTorque act = (UCTorque) activity;
        Object layoutsRef = layouts;
        if (act.nightMode) {
            for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i)
                ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(R.color.white);
        } else {
            for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i)
                ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // One page per layout.
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            float w = ((LinearLayout[]) layoutsRef)[i].getWidth();
            float h = ((LinearLayout[]) layoutsRef)[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layoutsRef)[i].draw(canvas);
            Bitmap x;
            PdfDocument.PageInfo pageInfo;
            int x_offset;
            // For a layout 1200 wide the full-page height is round(1.4097 × 1200) = 1692.
            if (((LinearLayout[]) layoutsRef)[i].getHeight() < Math.round(1.4096774f * w)) {
                x = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), ((LinearLayout[]) layoutsRef)[i].getHeight());
                // For 1200 x 1600: round(1240 / 1200 × 1600) = round(1653.3) = 1653.
                int scaledHeight = Math.round(1240.0f / w * (float) ((LinearLayout[]) layoutsRef)[i].getHeight());
                int scaledWidth = 1240;
                x = Bitmap.createScaledBitmap(x, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(scaledWidth, scaledHeight, 0);
                x_offset = 0;
            } else {
                // For 1200 x 1800 the scale is 1800 / 1748, so the height becomes 1748 and the
                // width round(1200 × 1748 / 1800) = round(1165.3) = 1165.
                float scale = (float) bitmap.getHeight() / (float) 1748;
                int scaledHeightMaxFit = Math.round((float) bitmap.getHeight() / scale);
                int scaledWidthMaxFit = Math.round(bitmap.getWidth() / scale);
                x = Bitmap.createScaledBitmap(bitmap, scaledWidthMaxFit, scaledHeightMaxFit, true);
                // (1240 − 1165) / 2 = 37.5, which rounds to 38.
                x_offset = Math.round(((float) 1240 - (float) scaledWidthMaxFit) / 2.0f);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas cc = page.getCanvas();
            ExportUtils.prepareCanvas(cc);
            cc.drawColor(act.getResources().getColor(R.color.white));
            // A negative offset is clamped inline.
            cc.drawBitmap(x, x_offset < 0 ? 0 : x_offset, 0, null);
            document.finishPage(page);
        }
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Zero-based MONTH plus 1.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append("SMC_");
        sb.append(String.valueOf(year));
        sb.append(String.valueOf(month));
        ExportUtils.appendDateParts(day, sb, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String file = ExportUtils.buildFileName(cal, Calendar.SECOND, sb);
        // The MediaStore path for Q and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = act.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(file, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(
                    ExportUtils.putMimeType(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // A null Uri is reported through the catch.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File dir = new File(
                    ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File outputFile = new File(dir.toString(), UiHelper.concatStrings(file, ".pdf"));
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(outputFile));
                // The Uri form is chosen by whether the version is below N.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? Uri.fromFile(outputFile)
                        : FileProvider.getUriForFile(act, "com.nordanex.smartcalculatorallinonecalculator.provider", outputFile);
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught.
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The document is closed.
        document.close();
        // The layouts are reset.
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            ((LinearLayout[]) layoutsRef)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Handles action 19 for UCVolume, with the same steps as savePdfForTime. dayMode true gives
     * white layouts.
     */
    private void savePdfForVolume() {
        UCVolume act = (UCVolume) activity;
        Object layoutsRef = layouts;
        if (act.dayMode) {
            for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i)
                ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(R.color.white);
        } else {
            for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i)
                ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) act.getSystemService(Context.WINDOW_SERVICE);
        android.util.DisplayMetrics displayMetrics = new android.util.DisplayMetrics();
        act.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // One page per layout.
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            float w = ((LinearLayout[]) layoutsRef)[i].getWidth();
            float h = ((LinearLayout[]) layoutsRef)[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layoutsRef)[i].draw(canvas);
            Bitmap x;
            PdfDocument.PageInfo pageInfo;
            int x_offset;
            // For a layout 480 wide the full-page height is round(1.4097 × 480) = round(676.6) =
            // 677.
            if (((LinearLayout[]) layoutsRef)[i].getHeight() < Math.round(1.4096774f * w)) {
                x = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), ((LinearLayout[]) layoutsRef)[i].getHeight());
                // For 480 x 300: 1240 / 480 × 300 = 775, giving a 1240 x 775 page.
                int scaledHeight = Math.round(1240.0f / w * (float) ((LinearLayout[]) layoutsRef)[i].getHeight());
                int scaledWidth = 1240;
                x = Bitmap.createScaledBitmap(x, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(scaledWidth, scaledHeight, 0);
                x_offset = 0;
            } else {
                // For 480 x 1200 the scale is 1200 / 1748, so the height becomes 1748 and the
                // width round(480 × 1748 / 1200) = round(699.2) = 699.
                float scale = (float) bitmap.getHeight() / (float) 1748;
                int scaledHeightMaxFit = Math.round((float) bitmap.getHeight() / scale);
                int scaledWidthMaxFit = Math.round(bitmap.getWidth() / scale);
                x = Bitmap.createScaledBitmap(bitmap, scaledWidthMaxFit, scaledHeightMaxFit, true);
                // (1240 − 699) / 2 = 270.5, which rounds to 271.
                x_offset = Math.round(((float) 1240 - (float) scaledWidthMaxFit) / 2.0f);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas cc = page.getCanvas();
            ExportUtils.prepareCanvas(cc);
            cc.drawColor(act.getResources().getColor(R.color.white));
            // A negative offset is clamped inline.
            cc.drawBitmap(x, x_offset < 0 ? 0 : x_offset, 0, null);
            document.finishPage(page);
        }
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, hence the + 1.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append("SMC_");
        sb.append(String.valueOf(year));
        sb.append(String.valueOf(month));
        ExportUtils.appendDateParts(day, sb, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String file = ExportUtils.buildFileName(cal, Calendar.SECOND, sb);
        // From Q on the file goes through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = act.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(file, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(
                    ExportUtils.putMimeType(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // A null Uri fails requireNonNull inside the try.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                ExportUtils.writeAndClose(document, resolver.openOutputStream(uri));
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File dir = new File(
                    ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File outputFile = new File(dir.toString(), UiHelper.concatStrings(file, ".pdf"));
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(outputFile));
                // A file Uri below N, a FileProvider Uri from N on.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? Uri.fromFile(outputFile)
                        : FileProvider.getUriForFile(act, "com.nordanex.smartcalculatorallinonecalculator.provider", outputFile);
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught in this branch.
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The document is closed after the store step.
        document.close();
        // Every layout loses its padding and background.
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            ((LinearLayout[]) layoutsRef)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
