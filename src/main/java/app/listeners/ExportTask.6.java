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
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import app.base.BaseActivity;
import app.util.ExportUtils;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Renders each LinearLayout in layouts onto its own PDF page, saves the PDF, fires an ACTION_SEND
 * for it, then resets the views. The export method in use casts activity to its own screen type,
 * layouts to LinearLayout[] and container to LinearLayout, so a mismatch throws
 * ClassCastException. It touches views and shows Toasts, so it has to run on the main thread.
 */
public final class ExportTask implements Runnable {
    public final BaseActivity activity;
    public final Object container;
    public final Object layouts;

    private void exportFinaTaxPdf() {
        PdfDocument.PageInfo finishPageInfo;

        Fina_tax activity = (Fina_tax) this.activity;
        // Each layout gets an opaque light background before capture: plain white in dark mode,
        // faintgrey otherwise.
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
        // Every layout must already be measured, because a width or height of 0 makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        for (int i3 = 0; i3 < ((LinearLayout[]) this.layouts).length; i3++) {
            float f = ((LinearLayout[]) this.layouts)[i3].getWidth();
            float f2 = ((LinearLayout[]) this.layouts)[i3].getHeight();

            int i = (int) f;
            int i4 = (int) f2;
            int i5 = 0;

            Bitmap createBitmap = Bitmap.createBitmap(i, i4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) this.layouts)[i3].draw(canvas);

            float f3 = f;
            // Height of a 1240x1748 page scaled to this width
            int round = Math.round(1.4096774f * f3);
            int round2 = i4 - 0;
            // The view is shorter than the page proportion, so the page stays 1240 wide and its
            // height shrinks to the content. For a 1080x900 view the threshold is 1522, and the
            // page becomes 1240 x round(1240/1080*900) = 1240x1033.
            if (round2 < round) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, i, round2);
                float f4 = 1240.0f;
                round2 = Math.round((f4 / f3) * round2);

                finishPageInfo = UiHelper.createPageInfo(1240, round2, 0);

                i5 = 0;
                createBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round2, true);
            } else {

                // The view is taller than the page proportion, so it is scaled to a height of 1748
                // (round3 comes out as 1748) and centred across 1240. For a 1080x2000 view the
                // factor is about 1.144, round4 is 944, the spare width is 296 and the left offset
                // is 148.
                float height = createBitmap.getHeight() / (float) (1748 / 1);
                int round3 = Math.round(createBitmap.getHeight() / height);
                int round4 = Math.round(createBitmap.getWidth() / height);

                int i7 = 1240 - round4;

                i5 = Math.round(i7 / 2.0f);

                createBitmap = Bitmap.createScaledBitmap(createBitmap, round4, round3, true);

                finishPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = document.startPage(finishPageInfo);
            Canvas canvas2 = startPage.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            // Rounding can push round4 just past 1240 and make the offset negative; clamping keeps
            // the left edge on the page. In the short-view branch the offset stays 0.
            if (i5 < 0) {
                i5 = 0;
            }
            // The page is filled white first so transparent pixels and the side margins come out
            // white.
            canvas2.drawColor(activity.getResources().getColor(R.color.white));
            canvas2.drawBitmap(createBitmap, (float) i5, 0.0f, null);
            document.finishPage(startPage);
        }
        Calendar calendar = Calendar.getInstance();
        // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. MONTH is zero-based, hence
        // the +1. Nothing is zero-padded, so March appends "3".
        int[] iArr = {calendar.get(5), calendar.get(2) + 1, calendar.get(1)};
        StringBuilder sb = new StringBuilder("SMC_").append(iArr[2]).append(iArr[1]);
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, and 13 below is SECOND. Two exports within
        // the same second build the same name.
        ExportUtils.appendWithFields(iArr[0], sb, "_", calendar, 11, 12);
        String finishFileNamePlain = ExportUtils.appendFieldToString(calendar, 13, sb);
        // From API 29 the file goes through MediaStore, where the relative_path column places it
        // under Documents.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(finishFileNamePlain, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // insert can return null. requireNonNull turns that into an exception caught below, so
            // the user sees the error toast instead of a crash.
            Uri finishUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(finishUri);
                document.writeTo(contentResolver.openOutputStream(finishUri));
                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                // Flags 1 and 2 are FLAG_GRANT_READ_URI_PERMISSION and
                // FLAG_GRANT_WRITE_URI_PERMISSION, which let the receiving app open the URI.
                sharePdf.addFlags(1);
                sharePdf.addFlags(2);
                sharePdf.putExtra(Intent.EXTRA_STREAM, finishUri);
                Fina_tax finalA = (Fina_tax) this.activity;
                finalA.startActivity(sharePdf);
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(((Fina_tax) this.activity), "Pdf document saved in internal storage", 0).show();
            } catch (Exception uri) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", 0).show();
                uri.printStackTrace();
            }
        } else {
            // Below API 29 the path is built straight under external storage, and mkdirs creates
            // the whole folder chain on the first export.
            String sBuilder = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");

            File file = new File(sBuilder);
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(finishFileNamePlain, ".pdf"));
            try {
                // FileOutputStream truncates an existing file, so an export in the same second
                // replaces the earlier PDF.
                document.writeTo(new FileOutputStream(file2));
                Uri parse = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file2) : FileProvider.d(((Fina_tax) this.activity), file2);
                Intent intent3 = new Intent(Intent.ACTION_SEND);
                intent3.setType("application/pdf");
                intent3.addFlags(1);
                intent3.addFlags(2);
                intent3.putExtra(Intent.EXTRA_STREAM, parse);
                ((Fina_tax) this.activity).startActivity(intent3);
                Toast.makeText(((Fina_tax) this.activity), "Pdf document saved in internal storage", 0).show();
            } catch (IOException e2) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        // This must come after writeTo, which throws IllegalStateException on a closed document.
        document.close();
        // Undoes the capture styling, setting padding to 0 and removing the background, then
        // empties and hides the container.
        for (int i16 = 0; i16 < ((LinearLayout[]) this.layouts).length; i16++) {
            ((LinearLayout[]) this.layouts)[i16].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i16].setBackgroundResource(0);
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Same steps and page sizes as exportFinaTaxPdf, with activity cast to Fina_tip_bill. A change
     * to sizes, folders or names has to be made in all three methods.
     */
    private void exportTipBillPdf() {
        Fina_tip_bill activity = (Fina_tip_bill) this.activity;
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
            int i = (int) f;
            int i4 = (int) f2;

            int i5 = 0;
            Bitmap createBitmap = Bitmap.createBitmap(i, i4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) this.layouts)[i3].draw(canvas);

            float f3 = f;
            // Height of a 1240x1748 page scaled to this width
            int round = Math.round(1.4096774f * f3);
            int round2 = i4 - 0;

            PdfDocument.PageInfo finishPageInfo;
            // Same rule as in exportFinaTaxPdf: views shorter than 1240x1748 proportion get a
            // 1240-wide page of reduced height, taller ones a full 1240x1748 page with a centred
            // image.
            if (round2 < round) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, i, round2);
                float f4 = 1240.0f;
                round2 = Math.round((f4 / f3) * round2);

                finishPageInfo = UiHelper.createPageInfo(1240, round2, 0);

                createBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round2, true);
            } else {

                float height = createBitmap.getHeight() / (float) (1748 / 1);
                int round3 = Math.round(createBitmap.getHeight() / height);
                int round4 = Math.round(createBitmap.getWidth() / height);

                int i7 = 1240 - round4;

                i5 = Math.round(i7 / 2.0f);
                createBitmap = Bitmap.createScaledBitmap(createBitmap, round4, round3, true);
                finishPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = document.startPage(finishPageInfo);
            Canvas canvas2 = startPage.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            // Clamps a negative offset caused by rounding round4 above 1240.
            if (i5 < 0) {
                i5 = 0;
            }
            canvas2.drawColor(activity.getResources().getColor(R.color.white));
            canvas2.drawBitmap(createBitmap, (float) i5, 0.0f, null);
            document.finishPage(startPage);
        }
        Calendar calendar = Calendar.getInstance();
        int[] iArr = {calendar.get(5), calendar.get(2) + 1, calendar.get(1)};

        StringBuilder sb = new StringBuilder("SMC_").append(iArr[2]).append(iArr[1]);
        ExportUtils.appendWithFields(iArr[0], sb, "_", calendar, 11, 12);
        String finishFileNamePlain = ExportUtils.appendFieldToString(calendar, 13, sb);

        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(finishFileNamePlain, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // A null result is turned into an exception by requireNonNull and ends in the error
            // toast.
            Uri finishUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(finishUri);
                document.writeTo(contentResolver.openOutputStream(finishUri));
                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(1);
                sharePdf.addFlags(2);
                sharePdf.putExtra(Intent.EXTRA_STREAM, finishUri);
                Fina_tip_bill finalA = (Fina_tip_bill) this.activity;
                finalA.startActivity(sharePdf);
                Toast.makeText(((Fina_tip_bill) this.activity), "Pdf document saved in internal storage", 0).show();
            } catch (Exception uri) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", 0).show();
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
                document.writeTo(new FileOutputStream(file2));
                Uri parse = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file2) : FileProvider.d(((Fina_tip_bill) this.activity), file2);
                Intent intent3 = new Intent(Intent.ACTION_SEND);
                intent3.setType("application/pdf");
                intent3.addFlags(1);
                intent3.addFlags(2);
                intent3.putExtra(Intent.EXTRA_STREAM, parse);
                ((Fina_tip_bill) this.activity).startActivity(intent3);
                Toast.makeText(((Fina_tip_bill) this.activity), "Pdf document saved in internal storage", 0).show();
            } catch (IOException e2) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        document.close();
        for (int i16 = 0; i16 < ((LinearLayout[]) this.layouts).length; i16++) {
            ((LinearLayout[]) this.layouts)[i16].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i16].setBackgroundResource(0);
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }

    /**
     * Same steps and page sizes as exportFinaTaxPdf, with activity cast to Tool_age_calculator.
     */
    private void exportAgeCalculatorPdf() {
        Tool_age_calculator activity = (Tool_age_calculator) this.activity;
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
            int i = (int) f;
            int i4 = (int) f2;

            int i5 = 0;
            Bitmap createBitmap = Bitmap.createBitmap(i, i4, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) this.layouts)[i3].draw(canvas);


            float f3 = f;
            // Height of a 1240x1748 page scaled to this width
            int round = Math.round(1.4096774f * f3);
            int round2 = i4 - 0;

            PdfDocument.PageInfo finishPageInfo;
            // Views shorter than 1240x1748 proportion get a 1240-wide page of reduced height;
            // taller ones are scaled to height 1748 and centred.
            if (round2 < round) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, i, round2);
                float f4 = 1240.0f;
                round2 = Math.round((f4 / f3) * round2);
                finishPageInfo = UiHelper.createPageInfo(1240, round2, 0);

                createBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round2, true);
            } else {

                float height = createBitmap.getHeight() / (float) (1748 / 1);
                int round3 = Math.round(createBitmap.getHeight() / height);
                int round4 = Math.round(createBitmap.getWidth() / height);

                int i7 = 1240 - round4;

                i5 = Math.round(i7 / 2.0f);

                createBitmap = Bitmap.createScaledBitmap(createBitmap, round4, round3, true);

                finishPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = document.startPage(finishPageInfo);
            Canvas canvas2 = startPage.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            // Clamps a negative offset caused by rounding round4 above 1240.
            if (i5 < 0) {
                i5 = 0;
            }
            canvas2.drawColor(activity.getResources().getColor(R.color.white));
            canvas2.drawBitmap(createBitmap, (float) i5, 0.0f, null);
            document.finishPage(startPage);
        }

        Calendar calendar = Calendar.getInstance();
        int[] iArr = {calendar.get(5), calendar.get(2) + 1, calendar.get(1)};

        StringBuilder sb = new StringBuilder("SMC_").append(iArr[2]).append(iArr[1]);
        ExportUtils.appendWithFields(iArr[0], sb, "_", calendar, 11, 12);
        String finishFileNamePlain = ExportUtils.appendFieldToString(calendar, 13, sb);


        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(finishFileNamePlain, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // A null result is turned into an exception by requireNonNull and ends in the error
            // toast.
            Uri finishUri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(finishUri);
                document.writeTo(contentResolver.openOutputStream(finishUri));
                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(1);
                sharePdf.addFlags(2);
                sharePdf.putExtra(Intent.EXTRA_STREAM, finishUri);
                Tool_age_calculator finalA = (Tool_age_calculator) this.activity;
                finalA.startActivity(sharePdf);
                Toast.makeText(((Tool_age_calculator) this.activity), "Pdf document saved in internal storage", 0).show();
            } catch (Exception uri) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", 0).show();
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
                document.writeTo(new FileOutputStream(file2));
                Uri parse = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file2) : FileProvider.d(((Tool_age_calculator) this.activity), file2);
                Intent intent3 = new Intent(Intent.ACTION_SEND);
                intent3.setType("application/pdf");
                intent3.addFlags(1);
                intent3.addFlags(2);
                intent3.putExtra(Intent.EXTRA_STREAM, parse);
                ((Tool_age_calculator) this.activity).startActivity(intent3);
                Toast.makeText(((Tool_age_calculator) this.activity), "Pdf document saved in internal storage", 0).show();
            } catch (IOException e2) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        document.close();
        for (int i16 = 0; i16 < ((LinearLayout[]) this.layouts).length; i16++) {
            ((LinearLayout[]) this.layouts)[i16].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i16].setBackgroundResource(0);
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(View.GONE);
    }
}
