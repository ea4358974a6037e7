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
import android.widget.Toast;
import androidx.core.content.FileProvider;
import app.base.BaseActivity;
import app.util.ExportUtils;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

// PDF export routines for the acceleration, angle and area screens.
// Each routine recolours the captured layouts, renders them onto A4-sized pages, and saves
// the document to shared storage or to the documents folder before hiding the container.
public final class ExportTask implements Runnable {
    public final int index;
    /**
     * Must be the screen matching the routine that runs (UCArea, UCAngle or UCAcceleration), or
     * the cast at the top of that routine fails.
     */
    public final BaseActivity activity;
    /**
     * Must be a LinearLayout; it is emptied and hidden once the export finishes.
     */
    public final Object container;
    /**
     * Must hold a LinearLayout[]. Each element becomes one PDF page, in array order, and an empty
     * array gives a document with no pages.
     */
    public final Object layouts;

    /**
     * Renders each layout of the area screen onto its own page, saves the PDF by the route that
     * suits the API level, and starts a send intent for the saved file.
     */
    private void savePdfArea() {
        BaseActivity activity = this.activity;
        UCArea uCArea = (UCArea) activity;
        int i = 0;
        // The capture background depends on the theme: white in dark mode, faint grey otherwise.
        // After saving, these backgrounds are removed rather than put back to their earlier value.
        if (uCArea.darkMode) {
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
        WindowManager systemService = (WindowManager) uCArea.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        uCArea.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument document = new PdfDocument();
        int i2 = 0;
        while (i2 < ((LinearLayout[]) this.layouts).length) {
            float width = ((LinearLayout[]) this.layouts)[i2].getWidth();
            float height = ((LinearLayout[]) this.layouts)[i2].getHeight();
            // createBitmap rejects a zero width or height, so every layout must already be
            // measured and laid out when this runs.
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            ((LinearLayout[]) this.layouts)[i2].draw(new Canvas(bitmap));
            int i3 = ((int) height) - 0;
            Bitmap scaled;
            PdfDocument.PageInfo pageInfo;
            int left;
            // Pages keep the A4 ratio of 1240 x 1748
            if (i3 < Math.round(1.4096774f * width)) {
                // The cutoff is round(width × 1748 / 1240). With width 1080 it is 1522, so a 1080
                // × 1000 layout takes this branch. Since i3 equals the full height here, the crop
                // covers the whole bitmap.
                Bitmap crop = Bitmap.createBitmap(bitmap, 0, 0, (int) width, i3);
                // Page height follows the layout rather than A4. A 1080 × 1000 layout scales by
                // 1240 / 1080 to a 1240 × 1148 page, so a short layout gets a short page without
                // blank space below.
                int round = Math.round((1240.0f / width) * ((float) i3));
                scaled = Bitmap.createScaledBitmap(crop, 1240, round, true);
                pageInfo = PdfHelper.createPageInfo(1240, round, 0);
                left = 0;
            } else {
                // Taller layouts are fitted to the 1748 height, so round2 always comes back as
                // 1748 and only the width shrinks. With 1080 × 2000, height2 is about 1.144,
                // round3 is 944 and left is round(296 / 2) = 148, which centres the image.
                float height2 = ((float) bitmap.getHeight()) / 1748.0f;
                int round2 = Math.round(((float) bitmap.getHeight()) / height2);
                int round3 = Math.round(((float) bitmap.getWidth()) / height2);
                left = Math.round(((float) (1240 - round3)) / 2.0f);
                scaled = Bitmap.createScaledBitmap(bitmap, round3, round2, true);
                pageInfo = PdfHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.prepareCanvas(pageCanvas);
            // Near the cutoff, rounding can push round3 a pixel past 1240 and make left negative.
            // Clamping keeps the image's left edge on the page.
            if (left < 0) {
                left = 0;
            }
            // Fills the page white before the bitmap so the side margins of a centred tall page
            // are not transparent. Drawing this after the bitmap would paint over it.
            pageCanvas.drawColor(uCArea.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(scaled, left, 0.0f, null);
            document.finishPage(page);
            i2++;
        }
        Calendar c = Calendar.getInstance();
        // Calendar field 5 is the day of month, 2 the zero-based month (hence + 1) and 1 the year.
        // Year and month are appended without padding, so month 3 adds "3", not "03".
        int[] dateComponents = {c.get(5), c.get(2) + 1, c.get(1)};
        StringBuilder a = new StringBuilder("SMC_");
        a.append(String.valueOf(dateComponents[2]));
        a.append(String.valueOf(dateComponents[1]));
        // Fields 11, 12 and 13 are hour of day, minute and second.
        ExportUtils.appendDayAndTime(dateComponents[0], a, "_", c, 11, 12);
        String fileName2 = ExportUtils.appendFieldAndBuild(c, 13, a);
        // From API 29 the file is inserted through MediaStore, with relative_path placing it under
        // Documents/Smart calculator/PDF saved/. Older versions write directly into that folder on
        // external storage.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = uCArea.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName2, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // insert can return null. requireNonNull turns that into an exception caught
                // below, so the user sees the error toast instead of a crash.
                Objects.requireNonNull(imageUri);
                document.writeTo(resolver.openOutputStream(imageUri));
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("application/pdf");
                // Flags 1 and 2 grant the receiving app read and write access to the shared URI.
                emailIntent.addFlags(1);
                emailIntent.addFlags(2);
                emailIntent.putExtra("android.intent.extra.STREAM", imageUri);
                ((UCArea) this.activity).startActivity(emailIntent);
                // Shown only after the send intent has started; any exception before this point
                // skips it and shows the error toast instead.
                Toast.makeText((UCArea) this.activity, "Pdf document saved in internal storage", 0).show();
            } catch (Exception e) {
                Toast.makeText(uCArea, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File dirPath2 = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            // mkdirs creates the whole nested path. If it fails, opening the output stream below
            // throws and the error toast is shown.
            if (!dirPath2.exists()) {
                dirPath2.mkdirs();
            }
            File file = new File(dirPath2.toString(), PdfHelper.concat(fileName2, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(file));
                Uri uri2 = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.d((UCArea) this.activity, file);
                Intent emailIntent2 = new Intent("android.intent.action.SEND");
                emailIntent2.setType("application/pdf");
                emailIntent2.addFlags(1);
                emailIntent2.addFlags(2);
                emailIntent2.putExtra("android.intent.extra.STREAM", uri2);
                ((UCArea) this.activity).startActivity(emailIntent2);
                Toast.makeText((UCArea) this.activity, "Pdf document saved in internal storage", 0).show();
            } catch (IOException e2) {
                Toast.makeText(uCArea, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        // Reached after either the success toast or the error toast, so the document is closed
        // whichever way the write went.
        document.close();
        int i4 = 0;
        // Undoes the export styling: padding goes to zero and the background is removed. The
        // container is then emptied and hidden; 8 is View.GONE.
        while (i4 < ((LinearLayout[]) this.layouts).length) {
            ((LinearLayout[]) this.layouts)[i4].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i4].setBackgroundResource(0);
            i4++;
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(8);
    }

    /**
     * Same steps as savePdfArea, taking darkMode, resources and the context from UCAngle.
     */
    private void savePdfAngle() {
        BaseActivity activity = this.activity;
        UCAngle uCAngle = (UCAngle) activity;
        int i = 0;
        if (uCAngle.darkMode) {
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
        WindowManager systemService = (WindowManager) uCAngle.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        uCAngle.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument document = new PdfDocument();
        int i2 = 0;
        while (i2 < ((LinearLayout[]) this.layouts).length) {
            float width = ((LinearLayout[]) this.layouts)[i2].getWidth();
            float height = ((LinearLayout[]) this.layouts)[i2].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            ((LinearLayout[]) this.layouts)[i2].draw(new Canvas(bitmap));
            int i3 = ((int) height) - 0;
            Bitmap scaled;
            PdfDocument.PageInfo pageInfo;
            int left;
            // Pages keep the A4 ratio of 1240 x 1748
            if (i3 < Math.round(1.4096774f * width)) {
                Bitmap crop = Bitmap.createBitmap(bitmap, 0, 0, (int) width, i3);
                int round = Math.round((1240.0f / width) * ((float) i3));
                scaled = Bitmap.createScaledBitmap(crop, 1240, round, true);
                pageInfo = PdfHelper.createPageInfo(1240, round, 0);
                left = 0;
            } else {
                float height2 = ((float) bitmap.getHeight()) / 1748.0f;
                int round2 = Math.round(((float) bitmap.getHeight()) / height2);
                int round3 = Math.round(((float) bitmap.getWidth()) / height2);
                left = Math.round(((float) (1240 - round3)) / 2.0f);
                scaled = Bitmap.createScaledBitmap(bitmap, round3, round2, true);
                pageInfo = PdfHelper.createPageInfo(1240, 1748, 0);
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
        ExportUtils.appendDayAndTime(dateComponents[0], a, "_", c, 11, 12);
        String fileName2 = ExportUtils.appendFieldAndBuild(c, 13, a);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = uCAngle.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName2, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(imageUri);
                document.writeTo(resolver.openOutputStream(imageUri));
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("application/pdf");
                emailIntent.addFlags(1);
                emailIntent.addFlags(2);
                emailIntent.putExtra("android.intent.extra.STREAM", imageUri);
                ((UCAngle) this.activity).startActivity(emailIntent);
                Toast.makeText((UCAngle) this.activity, "Pdf document saved in internal storage", 0).show();
            } catch (Exception e) {
                Toast.makeText(uCAngle, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File dirPath2 = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dirPath2.exists()) {
                dirPath2.mkdirs();
            }
            File file = new File(dirPath2.toString(), PdfHelper.concat(fileName2, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(file));
                Uri uri2 = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.d((UCAngle) this.activity, file);
                Intent emailIntent2 = new Intent("android.intent.action.SEND");
                emailIntent2.setType("application/pdf");
                emailIntent2.addFlags(1);
                emailIntent2.addFlags(2);
                emailIntent2.putExtra("android.intent.extra.STREAM", uri2);
                ((UCAngle) this.activity).startActivity(emailIntent2);
                Toast.makeText((UCAngle) this.activity, "Pdf document saved in internal storage", 0).show();
            } catch (IOException e2) {
                Toast.makeText(uCAngle, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        document.close();
        int i4 = 0;
        while (i4 < ((LinearLayout[]) this.layouts).length) {
            ((LinearLayout[]) this.layouts)[i4].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i4].setBackgroundResource(0);
            i4++;
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(8);
    }

    /**
     * Same steps as savePdfArea, taking darkMode, resources and the context from UCAcceleration.
     */
    private void savePdfAcceleration() {
        BaseActivity activity = this.activity;
        UCAcceleration uCAcceleration = (UCAcceleration) activity;
        int i = 0;
        if (uCAcceleration.darkMode) {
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
        WindowManager systemService = (WindowManager) uCAcceleration.getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        uCAcceleration.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument document = new PdfDocument();
        int i2 = 0;
        while (i2 < ((LinearLayout[]) this.layouts).length) {
            float width = ((LinearLayout[]) this.layouts)[i2].getWidth();
            float height = ((LinearLayout[]) this.layouts)[i2].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            ((LinearLayout[]) this.layouts)[i2].draw(new Canvas(bitmap));
            int i3 = ((int) height) - 0;
            Bitmap scaled;
            PdfDocument.PageInfo pageInfo;
            int left;
            // Pages keep the A4 ratio of 1240 x 1748
            if (i3 < Math.round(1.4096774f * width)) {
                Bitmap crop = Bitmap.createBitmap(bitmap, 0, 0, (int) width, i3);
                int round = Math.round((1240.0f / width) * ((float) i3));
                scaled = Bitmap.createScaledBitmap(crop, 1240, round, true);
                pageInfo = PdfHelper.createPageInfo(1240, round, 0);
                left = 0;
            } else {
                float height2 = ((float) bitmap.getHeight()) / 1748.0f;
                int round2 = Math.round(((float) bitmap.getHeight()) / height2);
                int round3 = Math.round(((float) bitmap.getWidth()) / height2);
                left = Math.round(((float) (1240 - round3)) / 2.0f);
                scaled = Bitmap.createScaledBitmap(bitmap, round3, round2, true);
                pageInfo = PdfHelper.createPageInfo(1240, 1748, 0);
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
        ExportUtils.appendDayAndTime(dateComponents[0], a, "_", c, 11, 12);
        String fileName2 = ExportUtils.appendFieldAndBuild(c, 13, a);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver resolver = uCAcceleration.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName2, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(imageUri);
                document.writeTo(resolver.openOutputStream(imageUri));
                Intent emailIntent = new Intent("android.intent.action.SEND");
                emailIntent.setType("application/pdf");
                emailIntent.addFlags(1);
                emailIntent.addFlags(2);
                emailIntent.putExtra("android.intent.extra.STREAM", imageUri);
                ((UCAcceleration) this.activity).startActivity(emailIntent);
                Toast.makeText((UCAcceleration) this.activity, "Pdf document saved in internal storage", 0).show();
            } catch (Exception e) {
                Toast.makeText(uCAcceleration, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File dirPath2 = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dirPath2.exists()) {
                dirPath2.mkdirs();
            }
            File file = new File(dirPath2.toString(), PdfHelper.concat(fileName2, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(file));
                Uri uri2 = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file) : FileProvider.d((UCAcceleration) this.activity, file);
                Intent emailIntent2 = new Intent("android.intent.action.SEND");
                emailIntent2.setType("application/pdf");
                emailIntent2.addFlags(1);
                emailIntent2.addFlags(2);
                emailIntent2.putExtra("android.intent.extra.STREAM", uri2);
                ((UCAcceleration) this.activity).startActivity(emailIntent2);
                Toast.makeText((UCAcceleration) this.activity, "Pdf document saved in internal storage", 0).show();
            } catch (IOException e2) {
                Toast.makeText(uCAcceleration, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        document.close();
        int i4 = 0;
        while (i4 < ((LinearLayout[]) this.layouts).length) {
            ((LinearLayout[]) this.layouts)[i4].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) this.layouts)[i4].setBackgroundResource(0);
            i4++;
        }
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(8);
    }
}
