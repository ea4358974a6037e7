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
import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Task that renders full on-screen layouts into A4-sized PDF pages
 * and then exports the generated PDF through the MediaStore/share pipeline.
 */
public final class MassSharePdfTask implements Runnable {
    private static final int PDF_PAGE_WIDTH = 1240;
    private static final int PDF_PAGE_HEIGHT = 1748;
    /**
     * Equals 1748 / 1240, the height-to-width ratio of the page constants, so a layout at least
     * this tall for its width fills a whole page.
     */
    private static final float PDF_ASPECT_RATIO = 1.4096774f;

    /**
     * Declared as Object, but every export casts it to LinearLayout[], so any other type fails
     * with ClassCastException.
     */
    public final Object layouts;
    public final LinearLayout container;
    /**
     * Must match the export method that is called, since each method casts it to UCFlowvolume,
     * UCForce or UCFrequency.
     */
    public final BaseActivity activity;

    /**
     * Renders each layout of a UCFlowvolume screen to one PDF page, saves the file under Documents
     * and opens the share sheet. It draws views and shows toasts, so it must run on the main
     * thread.
     */
    private void exportFlowvolumePdf() {
        UCFlowvolume flowvolumeActivity = (UCFlowvolume) activity;
        // The background is set before drawing so it is part of the captured bitmap. In dark mode
        // white is used, otherwise faintgrey.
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
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();

            int screenWidth = (int) layoutWidth;
            int screenHeight = (int) layoutHeight;

            // Bitmap.createBitmap throws for a zero width or height, so every layout must already
            // be measured and laid out when this runs.
            Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            // Height the layout would need to match the page shape; a 1080-wide layout gives
            // round(1.4096774 * 1080) = 1522.
            int desiredHeight = Math.round(PDF_ASPECT_RATIO * layoutWidth);
            int actualHeight = screenHeight - 0;
            int leftOffset = 0;

            PdfDocument.PageInfo pageInfo;
            if (actualHeight < desiredHeight) {
                // If the actual height is less than the desired height
                Bitmap correctBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, actualHeight);
                // Short layouts are stretched to the full page width, and the page height is cut
                // to fit. A 1080 x 1200 layout gives round(1240 / 1080 * 1200) = 1378, so the page
                // is 1240 x 1378.
                int scaledHeight = Math.round((PDF_PAGE_WIDTH / layoutWidth) * actualHeight);
                bitmap = Bitmap.createScaledBitmap(correctBitmap, PDF_PAGE_WIDTH, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, scaledHeight, 0);
            } else {
                // If the actual height is more than (or equal to) the desired
                // height
                float imageScaleX = bitmap.getHeight() / (float) PDF_PAGE_HEIGHT;
                // Tall layouts are scaled by the height ratio so the height becomes exactly 1748.
                // A 1080 x 2400 layout gives a factor of 2400 / 1748 ≈ 1.373 and a scaled width of
                // 787.
                int desiredActualHeight = Math.round(bitmap.getHeight() / imageScaleX);
                int desiredActualWidth = Math.round(bitmap.getWidth() / imageScaleX);
                // The unused width is split in two to centre the image; 1240 - 787 = 453, so
                // leftOffset = round(226.5) = 227.
                float leftOffsetLost = PDF_PAGE_WIDTH - desiredActualWidth;
                leftOffset = Math.round(leftOffsetLost / 2);

                bitmap = Bitmap.createScaledBitmap(bitmap, desiredActualWidth, desiredActualHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, 0);
            }

            // PdfDocument allows only one open page at a time, so each page is finished before the
            // next startPage.
            PdfDocument.Page page = document.startPage(pageInfo);
            canvas = page.getCanvas();
            ExportUtils.prepareCanvas(canvas);

            // Keeps the image's left edge on the page if rounding leaves a negative offset.
            if (leftOffset < 0) {
                leftOffset = 0;
            }

            // Fills the page with white first so any area the bitmap leaves uncovered or
            // transparent prints as white.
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

        int dayOfTheMonth = cal.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12.
        int month = cal.get(Calendar.MONTH);
        month = month + 1;
        int year = cal.get(Calendar.YEAR);

        int[] dateArArray = {dayOfTheMonth, month, year};

        // The name starts with the year followed by the month; the helpers below add the day,
        // hour, minute and second.
        StringBuilder myName = new StringBuilder("SMC_");
        myName.append(String.valueOf(dateArArray[2]));
        myName.append(String.valueOf(dateArArray[1]));
        ExportUtils.appendDatePart(dateArArray[0], myName, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileNameFinal = ExportUtils.buildFileName(cal, Calendar.SECOND, myName);

        // From Q on, the file is created through MediaStore with RELATIVE_PATH, a column that only
        // exists from Q. Older versions write directly to external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = flowvolumeActivity.getContentResolver();
            values = new ContentValues();
            ExportUtils.putDisplayName(fileNameFinal, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(ExportUtils.putMimeType(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            try {

                // insert can return null when no row is created. This turns that case into an
                // exception, so the catch below shows the error toast instead of writing anywhere.
                Objects.requireNonNull(uri);
                outputStream = resolver.openOutputStream(uri);
                document.writeTo(outputStream);

                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                // The grant flags let the receiving app open the URI without holding storage
                // permission itself.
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
            File documentsDir = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            // mkdirs creates the whole Documents/Smart calculator/PDF saved chain. Its result is
            // not checked, so a failure shows up as an IOException from the FileOutputStream
            // below.
            if (!documentsDir.exists()) {
                documentsDir.mkdirs();
            }

            File file = new File(documentsDir.toString(), UiHelper.concatStrings(fileNameFinal, ".pdf"));
            // Only IOException is caught here. Any other exception from writing or starting the
            // share leaves this method before the document is closed and the layouts are reset.
            try {
                document.writeTo(new FileOutputStream(file));
                Uri allowUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    allowUri = Uri.fromFile(file);
                } else {
                    allowUri = FileProvider.d((UCFlowvolume) activity, file);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, allowUri);
                ((UCFlowvolume) activity).startActivity(send);

                Toast.makeText((UCFlowvolume) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(flowvolumeActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        // Close the document
        document.close();
        // Undoes the export styling by zeroing the padding and clearing the background resource.
        // This runs after either outcome handled above.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        // The container is emptied and hidden once the export ends, whether or not saving
        // succeeded.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Same steps as exportFlowvolumePdf, for a UCForce screen. Must also run on the main thread.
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
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();

            int screenWidth = (int) layoutWidth;
            int screenHeight = (int) layoutHeight;

            Bitmap bitmap = Bitmap.createBitmap(screenWidth, screenHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            // Layouts shorter than 1.4096774 times their width get a page sized to their own
            // height; taller ones get a full 1240 x 1748 page.
            int desiredHeight = Math.round(PDF_ASPECT_RATIO * layoutWidth);
            int actualHeight = screenHeight - 0;
            int leftOffset = 0;

            PdfDocument.PageInfo pageInfo;
            if (actualHeight < desiredHeight) {
                // If the actual height is less than the desired height
                Bitmap correctBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, actualHeight);
                int scaledHeight = Math.round((PDF_PAGE_WIDTH / layoutWidth) * actualHeight);
                bitmap = Bitmap.createScaledBitmap(correctBitmap, PDF_PAGE_WIDTH, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, scaledHeight, 0);
            } else {
                // If the actual height is more than (or equal to) the desired
                // height
                float imageScaleX = bitmap.getHeight() / (float) PDF_PAGE_HEIGHT;
                int desiredActualHeight = Math.round(bitmap.getHeight() / imageScaleX);
                int desiredActualWidth = Math.round(bitmap.getWidth() / imageScaleX);
                float leftOffsetLost = PDF_PAGE_WIDTH - desiredActualWidth;
                leftOffset = Math.round(leftOffsetLost / 2);

                bitmap = Bitmap.createScaledBitmap(bitmap, desiredActualWidth, desiredActualHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, 0);
            }

            // As in exportFlowvolumePdf, each page must be finished before the next one is
            // started.
            PdfDocument.Page page = document.startPage(pageInfo);
            canvas = page.getCanvas();
            ExportUtils.prepareCanvas(canvas);

            if (leftOffset < 0) {
                leftOffset = 0;
            }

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

        int dayOfTheMonth = cal.get(Calendar.DATE);
        // Zero-based month, so one is added.
        int month = cal.get(Calendar.MONTH);
        month = month + 1;
        int year = cal.get(Calendar.YEAR);

        int[] dateArArray = {dayOfTheMonth, month, year};

        StringBuilder myName = new StringBuilder("SMC_");
        myName.append(String.valueOf(dateArArray[2]));
        myName.append(String.valueOf(dateArArray[1]));
        ExportUtils.appendDatePart(dateArArray[0], myName, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileNameFinal = ExportUtils.buildFileName(cal, Calendar.SECOND, myName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = forceActivity.getContentResolver();
            values = new ContentValues();
            ExportUtils.putDisplayName(fileNameFinal, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(ExportUtils.putMimeType(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            try {

                // A null insert result becomes an exception here, which the catch below turns into
                // the error toast.
                Objects.requireNonNull(uri);
                outputStream = resolver.openOutputStream(uri);
                document.writeTo(outputStream);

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
            File documentsDir = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!documentsDir.exists()) {
                documentsDir.mkdirs();
            }

            File file = new File(documentsDir.toString(), UiHelper.concatStrings(fileNameFinal, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(file));
                Uri allowUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    allowUri = Uri.fromFile(file);
                } else {
                    allowUri = FileProvider.d((UCForce) activity, file);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, allowUri);
                ((UCForce) activity).startActivity(send);

                Toast.makeText((UCForce) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(forceActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        // Close the document
        document.close();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Same steps as exportFlowvolumePdf, for a UCFrequency screen, which uses nightMode as its
     * dark-mode flag.
     */
    private void exportFrequencyPdf() {
        UCFrequency frequencyActivity = (UCFrequency) activity;
        if (frequencyActivity.nightMode) {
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

            // Layouts shorter than 1.4096774 times their width get a page sized to their own
            // height; taller ones get a full 1240 x 1748 page.
            int desiredHeight = Math.round(PDF_ASPECT_RATIO * layoutWidth);
            int actualHeight = screenHeight - 0;
            int leftOffset = 0;

            PdfDocument.PageInfo pageInfo;
            if (actualHeight < desiredHeight) {
                // If the actual height is less than the desired height
                Bitmap correctBitmap = Bitmap.createBitmap(bitmap, 0, 0, screenWidth, actualHeight);
                int scaledHeight = Math.round((PDF_PAGE_WIDTH / layoutWidth) * actualHeight);
                bitmap = Bitmap.createScaledBitmap(correctBitmap, PDF_PAGE_WIDTH, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, scaledHeight, 0);
            } else {
                // If the actual height is more than (or equal to) the desired
                // height
                float imageScaleX = bitmap.getHeight() / (float) PDF_PAGE_HEIGHT;
                int desiredActualHeight = Math.round(bitmap.getHeight() / imageScaleX);
                int desiredActualWidth = Math.round(bitmap.getWidth() / imageScaleX);
                float leftOffsetLost = PDF_PAGE_WIDTH - desiredActualWidth;
                leftOffset = Math.round(leftOffsetLost / 2);

                bitmap = Bitmap.createScaledBitmap(bitmap, desiredActualWidth, desiredActualHeight, true);
                pageInfo = UiHelper.createPageInfo(PDF_PAGE_WIDTH, PDF_PAGE_HEIGHT, 0);
            }

            PdfDocument.Page page = document.startPage(pageInfo);
            canvas = page.getCanvas();
            ExportUtils.prepareCanvas(canvas);

            if (leftOffset < 0) {
                leftOffset = 0;
            }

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

        int dayOfTheMonth = cal.get(Calendar.DATE);
        // Zero-based month, so one is added.
        int month = cal.get(Calendar.MONTH);
        month = month + 1;
        int year = cal.get(Calendar.YEAR);

        int[] dateArArray = {dayOfTheMonth, month, year};

        StringBuilder myName = new StringBuilder("SMC_");
        myName.append(String.valueOf(dateArArray[2]));
        myName.append(String.valueOf(dateArArray[1]));
        ExportUtils.appendDatePart(dateArArray[0], myName, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileNameFinal = ExportUtils.buildFileName(cal, Calendar.SECOND, myName);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            resolver = frequencyActivity.getContentResolver();
            values = new ContentValues();
            ExportUtils.putDisplayName(fileNameFinal, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(ExportUtils.putMimeType(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), values);
            try {

                // A null insert result becomes an exception here, which the catch below turns into
                // the error toast.
                Objects.requireNonNull(uri);
                outputStream = resolver.openOutputStream(uri);
                document.writeTo(outputStream);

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
            File documentsDir = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!documentsDir.exists()) {
                documentsDir.mkdirs();
            }

            File file = new File(documentsDir.toString(), UiHelper.concatStrings(fileNameFinal, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(file));
                Uri allowUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {

                    allowUri = Uri.fromFile(file);
                } else {
                    allowUri = FileProvider.d((UCFrequency) activity, file);
                }
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("application/pdf");
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                send.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                send.putExtra(Intent.EXTRA_STREAM, allowUri);
                ((UCFrequency) activity).startActivity(send);

                Toast.makeText((UCFrequency) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(frequencyActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }

        }
        // Close the document
        document.close();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }

        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
