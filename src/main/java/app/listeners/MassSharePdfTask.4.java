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
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Builds one PDF from the LinearLayout[] held in layouts, one page per layout. It saves the file
 * under Documents/Smart calculator/PDF saved and sends it through an ACTION_SEND intent. Each
 * export method then strips the export styling and hides container.
 */
public final class MassSharePdfTask implements Runnable {

    public final BaseActivity activity;
    public final LinearLayout container;
    /**
     * Held as Object and cast to LinearLayout[] at every use.
     */
    public final Object layouts;

    private void exportPressurePdf() {
        // activity must be a UCPressure and layouts a LinearLayout[]; otherwise these casts throw
        // ClassCastException.
        UCPressure uCPressure = (UCPressure) activity;
        // The background is set before View.draw below so that it is captured in the bitmap; the
        // loop after document.close() removes it again.
        if (uCPressure.whiteBackground) {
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
        WindowManager wm = (WindowManager) uCPressure.getSystemService(Context.WINDOW_SERVICE);
        uCPressure.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        // create a new document
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            // bitmap for each layout in layout array
            float width = ((LinearLayout[]) layouts)[i].getWidth();
            float height = ((LinearLayout[]) layouts)[i].getHeight();
            // Bitmap.createBitmap throws if width or height is 0, so every layout must already be
            // laid out with a non-zero size when this runs.
            Bitmap orignialbImage = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(orignialbImage);

            ((LinearLayout[]) layouts)[i].draw(canvas);

            // 1.4096774 is PAGE_HEIGHT1 / PAGE_WIDTH1 (1748 / 1240), so formattedHeight is the
            // height this layout would have at the page's aspect ratio; for a width of 1080 it is
            // 1522.
            int formattedHeight = Math.round(width * 1.4096774f);
            Bitmap croppedBitmap, bmp;
            PdfDocument.PageInfo pageinfo;
            int addHorizontalSpace = 0;
            float temp;
            // Shorter than one page ratio: scale to the full 1240 page width and shrink the page
            // height to match. For example, 1080x900 scales by 1240/1080 to 1240x1033 on a
            // 1240x1033 page.
            if ((orignialbImage.getHeight() - 0) < formattedHeight) {
                croppedBitmap = Bitmap.createBitmap(orignialbImage, 0, 0, orignialbImage.getWidth(), (orignialbImage.getHeight() - 0));
                temp = ((float) PAGE_WIDTH1) / ((float) orignialbImage.getWidth());
                scrHeight = Math.round(temp * (orignialbImage.getHeight() - 0));
                scrWidth = Math.round(PAGE_WIDTH1);
                bmp = Bitmap.createScaledBitmap(croppedBitmap, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, scrHeight, 0);
            } else {
                // At least one page ratio tall: scale to the 1748 page height and centre
                // horizontally. For example, 1080x2000 scales by 1748/2000 to 944x1748, leaving
                // 148 px on each side.
                temp = (float) (orignialbImage.getHeight()) / (float) PAGE_HEIGHT1;
                scrHeight = Math.round((float) (orignialbImage.getHeight()) / temp);
                scrWidth = Math.round(orignialbImage.getWidth() / temp);
                addHorizontalSpace = Math.round((PAGE_WIDTH1 - scrWidth) / 2.0f);
                bmp = Bitmap.createScaledBitmap(orignialbImage, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, PAGE_HEIGHT1, 0);
            }
            // each bitmap is contained in one page in pdf
            PdfDocument.Page page = document.startPage(pageinfo);

            ExportUtils.preparePageCanvas(page.getCanvas());

            // In the tall branch scrWidth is at most about 1240, so only rounding can push the
            // margin below zero; the clamp keeps the bitmap's left edge on the page.
            if (addHorizontalSpace < 0) {
                addHorizontalSpace = 0;
            }
            // The page is filled white before the bitmap is drawn; swapping these two calls would
            // paint over the image.
            page.getCanvas().drawColor(uCPressure.getResources().getColor(R.color.white));
            page.getCanvas().drawBitmap(bmp, addHorizontalSpace, 0, null);
            document.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int[] a = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        // No field is zero-padded: month 3, day 5 at 14:07:09 gives "SMC_<year>3_5_14_7_9". Two
        // exports in the same second get the same name.
        String filename = new StringBuilder("SMC_").append(a[2]).append(a[1]).append("_").append(a[0]).append("_").append(calendar.get(Calendar.HOUR_OF_DAY)).append("_").append(calendar.get(Calendar.MINUTE)).append("_").append(calendar.get(Calendar.SECOND)).toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCPressure.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, UiHelper.concat(filename, ".pdf"));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // This places the file in the same Documents/Smart calculator/PDF saved folder that
            // the pre-Q branch builds by hand.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            Uri insertUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // write the document content
            try {
                // If insert returned null, requireNonNull throws here and the catch below reports
                // it the same way as a failed write.
                document.writeTo(resolver.openOutputStream(Objects.requireNonNull(insertUri)));
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                // These flags pass the receiving app access to the URI in EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, insertUri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(uCPressure, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // The result of mkdirs is not checked. If the folder cannot be made, the
            // FileOutputStream below throws and the catch shows the error toast.
            File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Documents/Smart calculator/PDF saved/").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File myFile = new File(file.toString(), UiHelper.concat(filename, ".pdf"));
            Uri uri;
            // write the document content
            try {
                // FileOutputStream replaces any existing file with this name.
                document.writeTo(new FileOutputStream(myFile));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(myFile);
                } else {
                    uri = FileProvider.d(uCPressure, myFile);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(uCPressure, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Undoes the export styling: padding and background are cleared, then container is emptied
        // and hidden.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Same steps as exportPressurePdf, with activity cast to UCSpeed.
     */
    private void exportSpeedPdf() {
        UCSpeed uCSpeed = (UCSpeed) activity;
        // The background must be set before View.draw captures it; it is cleared after export.
        if (uCSpeed.whiteBackground) {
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
            // Throws if the layout has zero width or height.
            Bitmap orignialbImage = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(orignialbImage);

            ((LinearLayout[]) layouts)[i].draw(canvas);

            // Same page-ratio split as in exportPressurePdf: 1.4096774 is 1748 / 1240.
            int formattedHeight = Math.round(width * 1.4096774f);
            Bitmap croppedBitmap, bmp;
            PdfDocument.PageInfo pageinfo;
            int addHorizontalSpace = 0;
            float temp;
            if ((orignialbImage.getHeight() - 0) < formattedHeight) {
                croppedBitmap = Bitmap.createBitmap(orignialbImage, 0, 0, orignialbImage.getWidth(), (orignialbImage.getHeight() - 0));
                temp = ((float) PAGE_WIDTH1) / ((float) orignialbImage.getWidth());
                scrHeight = Math.round(temp * (orignialbImage.getHeight() - 0));
                scrWidth = Math.round(PAGE_WIDTH1);
                bmp = Bitmap.createScaledBitmap(croppedBitmap, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, scrHeight, 0);
            } else {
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

            // Only rounding can make the margin negative; the clamp keeps the bitmap on the page.
            if (addHorizontalSpace < 0) {
                addHorizontalSpace = 0;
            }
            // White fill must come before drawBitmap or it covers the image.
            page.getCanvas().drawColor(uCSpeed.getResources().getColor(R.color.white));
            page.getCanvas().drawBitmap(bmp, addHorizontalSpace, 0, null);
            document.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int[] a = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        // Not zero-padded; exports within the same second share a name.
        String filename = new StringBuilder("SMC_").append(a[2]).append(a[1]).append("_").append(a[0]).append("_").append(calendar.get(Calendar.HOUR_OF_DAY)).append("_").append(calendar.get(Calendar.MINUTE)).append("_").append(calendar.get(Calendar.SECOND)).toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCSpeed.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, UiHelper.concat(filename, ".pdf"));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            Uri insertUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // write the document content
            try {
                // A null insertUri throws here and is handled by the catch below.
                document.writeTo(resolver.openOutputStream(Objects.requireNonNull(insertUri)));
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
            File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Documents/Smart calculator/PDF saved/").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File myFile = new File(file.toString(), UiHelper.concat(filename, ".pdf"));
            Uri uri;
            // write the document content
            try {
                document.writeTo(new FileOutputStream(myFile));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(myFile);
                } else {
                    uri = FileProvider.d(uCSpeed, myFile);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(uCSpeed, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Same steps as exportPressurePdf, with activity cast to UCTemperature.
     */
    private void exportTemperaturePdf() {
        UCTemperature uCTemperature = (UCTemperature) activity;
        // The background must be set before View.draw captures it; it is cleared after export.
        if (uCTemperature.whiteBackground) {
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
            // Throws if the layout has zero width or height.
            Bitmap orignialbImage = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(orignialbImage);

            ((LinearLayout[]) layouts)[i].draw(canvas);

            // Same page-ratio split as in exportPressurePdf: 1.4096774 is 1748 / 1240.
            int formattedHeight = Math.round(width * 1.4096774f);
            Bitmap croppedBitmap, bmp;
            PdfDocument.PageInfo pageinfo;
            int addHorizontalSpace = 0;
            float temp;
            if ((orignialbImage.getHeight() - 0) < formattedHeight) {
                croppedBitmap = Bitmap.createBitmap(orignialbImage, 0, 0, orignialbImage.getWidth(), (orignialbImage.getHeight() - 0));
                temp = ((float) PAGE_WIDTH1) / ((float) orignialbImage.getWidth());
                scrHeight = Math.round(temp * (orignialbImage.getHeight() - 0));
                scrWidth = Math.round(PAGE_WIDTH1);
                bmp = Bitmap.createScaledBitmap(croppedBitmap, scrWidth, scrHeight, true);
                pageinfo = UiHelper.createPageInfo(PAGE_WIDTH1, scrHeight, 0);
            } else {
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

            // Only rounding can make the margin negative; the clamp keeps the bitmap on the page.
            if (addHorizontalSpace < 0) {
                addHorizontalSpace = 0;
            }
            // White fill must come before drawBitmap or it covers the image.
            page.getCanvas().drawColor(uCTemperature.getResources().getColor(R.color.white));
            page.getCanvas().drawBitmap(bmp, addHorizontalSpace, 0, null);
            document.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int[] a = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        // Not zero-padded; exports within the same second share a name.
        String filename = new StringBuilder("SMC_").append(a[2]).append(a[1]).append("_").append(a[0]).append("_").append(calendar.get(Calendar.HOUR_OF_DAY)).append("_").append(calendar.get(Calendar.MINUTE)).append("_").append(calendar.get(Calendar.SECOND)).toString();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = uCTemperature.getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, UiHelper.concat(filename, ".pdf"));
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            Uri insertUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            // write the document content
            try {
                // A null insertUri throws here and is handled by the catch below.
                document.writeTo(resolver.openOutputStream(Objects.requireNonNull(insertUri)));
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
            File file = new File(new StringBuilder().append(Environment.getExternalStorageDirectory()).append(File.separator).append("Documents/Smart calculator/PDF saved/").toString());
            if (!file.exists()) {
                file.mkdirs();
            }
            File myFile = new File(file.toString(), UiHelper.concat(filename, ".pdf"));
            Uri uri;
            // write the document content
            try {
                document.writeTo(new FileOutputStream(myFile));
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(myFile);
                } else {
                    uri = FileProvider.d(uCTemperature, myFile);
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(intent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(uCTemperature, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

}
