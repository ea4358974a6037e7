package listeners;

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
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import app.base.BaseActivity;
import app.util.ExportUtils;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

// Renders the layouts of a screen into a PDF and shares it,
// with one save routine for each calculator type.
public final class MassSharePdfTask implements Runnable {

    public final BaseActivity activity;
    public final LinearLayout container;
    /**
     * Cast to LinearLayout[] at every use, so any other type fails with ClassCastException on
     * first access.
     */
    public final Object layouts;  // LinearLayout[]

    /**
     * Draws each layout in layouts as one page of a single PDF and saves it with a time-based
     * name. It then offers the file through ACTION_SEND, restores the layouts and hides the
     * container. activity must be a UCTime, or the cast throws ClassCastException.
     */
    private void savePdfForTime() {
        UCTime act = (UCTime) activity;
        Object layoutsRef = layouts;
        // Backgrounds are set before drawing so each bitmap carries an opaque fill: white when
        // dayMode is set, faintgrey otherwise. They are cleared again after saving.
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
        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            // The layouts must already be laid out, because a zero width or height makes
            // Bitmap.createBitmap throw IllegalArgumentException.
            float w = ((LinearLayout[]) layoutsRef)[i].getWidth();
            float h = ((LinearLayout[]) layoutsRef)[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layoutsRef)[i].draw(canvas);
            Bitmap x;
            PdfDocument.PageInfo pageInfo;
            int x_offset;
            // Pages are 1240 by 1748, and 1.4096774 is 1748 / 1240. A view shorter than that ratio
            // times its width gets a page of its own proportions at width 1240. A taller one is
            // shrunk to fit the 1748 height. For a 1080-wide view the cutoff is round(1522.45) =
            // 1522.
            if (((LinearLayout[]) layoutsRef)[i].getHeight() - 0 < Math.round(1.4096774f * w)) {
                x = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), ((LinearLayout[]) layoutsRef)[i].getHeight() - 0);
                // Keeps the aspect ratio at width 1240. A 1080 by 900 view gives round(1240 / 1080
                // * 900) = 1033, so the page is 1240 by 1033.
                int scaledHeight = Math.round(1240.0f / w * (float) (((LinearLayout[]) layoutsRef)[i].getHeight() - 0));
                int scaledWidth = 1240;
                x = Bitmap.createScaledBitmap(x, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(scaledWidth, scaledHeight, 0);
                x_offset = 0;
            } else {
                // Scales by height so the image is exactly 1748 tall. A 1080 by 2000 view gives
                // scale 2000 / 1748 ≈ 1.144 and width round(1080 / 1.144) = 944.
                float scale = (float) bitmap.getHeight() / (float) 1748;
                int scaledHeightMaxFit = Math.round((float) bitmap.getHeight() / scale);
                int scaledWidthMaxFit = Math.round(bitmap.getWidth() / scale);
                x = Bitmap.createScaledBitmap(bitmap, scaledWidthMaxFit, scaledHeightMaxFit, true);
                // Centres the narrower image on the 1240-wide page. With width 944 the offset is
                // round(296 / 2) = 148.
                x_offset = Math.round(((float) 1240 - (float) scaledWidthMaxFit) / 2.0f);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            // Each page is started and finished before the next, since PdfDocument allows only one
            // open page at a time.
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas cc = page.getCanvas();
            ExportUtils.drawWatermark(cc);
            cc.drawColor(act.getResources().getColor(R.color.white));
            // The offset is clamped so the image never starts left of the page edge.
            cc.drawBitmap(x, x_offset < 0 ? 0 : x_offset, 0, null);
            document.finishPage(page);
        }
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, hence the + 1. Year and month are appended unpadded, so
        // month 3 adds "3", not "03".
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append("SMC_");
        sb.append(String.valueOf(year));
        sb.append(String.valueOf(month));
        ExportUtils.appendDateParts(day, sb, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String file = ExportUtils.buildFileName(cal, Calendar.SECOND, sb);
        // From Android Q on, the PDF is stored through MediaStore under Documents with a relative
        // path. Older versions write a file under the external storage directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = act.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(file, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(
                    ExportUtils.putMimeType(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // insert can return null. requireNonNull below turns that into an exception, which the
            // catch reports with the error toast.
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                // writeTo must run before document.close below, which releases the pages.
                document.writeTo(resolver.openOutputStream(uri));
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                // These flags give the receiving app temporary access to the shared uri.
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                // The toast appears as soon as the share activity is started, not when the
                // receiving app is done.
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Every exception on this path ends here, including a null uri from insert and a
                // failed startActivity. document.close and the layout reset below still run.
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File dir = new File(
                    ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dir.exists()) {
                // The result of mkdirs is not checked. If the folder cannot be made, the failure
                // shows up as an IOException when the FileOutputStream is opened.
                dir.mkdirs();
            }
            File outputFile = new File(dir.toString(), UiHelper.concatStrings(file, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(outputFile));
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? Uri.fromFile(outputFile)
                        : FileProvider.d(act, outputFile);
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // Only IOException is caught on this path. Any other exception leaves the method
                // before document.close and the layout reset below.
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Runs after either storage branch, once writing has finished or a caught failure has been
        // reported.
        document.close();
        // Undoes the export styling. Padding is forced to zero whatever it was before, and the
        // background resource is cleared.
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            ((LinearLayout[]) layoutsRef)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(0);
        }
        // The container is emptied and hidden, so this task leaves nothing shown in it.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Same steps as savePdfForTime for a UCTorque activity. Here the white background is chosen
     * when nightMode is set.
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
            if (((LinearLayout[]) layoutsRef)[i].getHeight() - 0 < Math.round(1.4096774f * w)) {
                x = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), ((LinearLayout[]) layoutsRef)[i].getHeight() - 0);
                int scaledHeight = Math.round(1240.0f / w * (float) (((LinearLayout[]) layoutsRef)[i].getHeight() - 0));
                int scaledWidth = 1240;
                x = Bitmap.createScaledBitmap(x, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(scaledWidth, scaledHeight, 0);
                x_offset = 0;
            } else {
                float scale = (float) bitmap.getHeight() / (float) 1748;
                int scaledHeightMaxFit = Math.round((float) bitmap.getHeight() / scale);
                int scaledWidthMaxFit = Math.round(bitmap.getWidth() / scale);
                x = Bitmap.createScaledBitmap(bitmap, scaledWidthMaxFit, scaledHeightMaxFit, true);
                x_offset = Math.round(((float) 1240 - (float) scaledWidthMaxFit) / 2.0f);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas cc = page.getCanvas();
            ExportUtils.drawWatermark(cc);
            cc.drawColor(act.getResources().getColor(R.color.white));
            cc.drawBitmap(x, x_offset < 0 ? 0 : x_offset, 0, null);
            document.finishPage(page);
        }
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append("SMC_");
        sb.append(String.valueOf(year));
        sb.append(String.valueOf(month));
        ExportUtils.appendDateParts(day, sb, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String file = ExportUtils.buildFileName(cal, Calendar.SECOND, sb);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = act.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(file, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(
                    ExportUtils.putMimeType(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                document.writeTo(resolver.openOutputStream(uri));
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
                document.writeTo(new FileOutputStream(outputFile));
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? Uri.fromFile(outputFile)
                        : FileProvider.d(act, outputFile);
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        document.close();
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            ((LinearLayout[]) layoutsRef)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Same steps as savePdfForTime for a UCVolume activity, with white chosen when dayMode is set.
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
            if (((LinearLayout[]) layoutsRef)[i].getHeight() - 0 < Math.round(1.4096774f * w)) {
                x = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), ((LinearLayout[]) layoutsRef)[i].getHeight() - 0);
                int scaledHeight = Math.round(1240.0f / w * (float) (((LinearLayout[]) layoutsRef)[i].getHeight() - 0));
                int scaledWidth = 1240;
                x = Bitmap.createScaledBitmap(x, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(scaledWidth, scaledHeight, 0);
                x_offset = 0;
            } else {
                float scale = (float) bitmap.getHeight() / (float) 1748;
                int scaledHeightMaxFit = Math.round((float) bitmap.getHeight() / scale);
                int scaledWidthMaxFit = Math.round(bitmap.getWidth() / scale);
                x = Bitmap.createScaledBitmap(bitmap, scaledWidthMaxFit, scaledHeightMaxFit, true);
                x_offset = Math.round(((float) 1240 - (float) scaledWidthMaxFit) / 2.0f);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas cc = page.getCanvas();
            ExportUtils.drawWatermark(cc);
            cc.drawColor(act.getResources().getColor(R.color.white));
            cc.drawBitmap(x, x_offset < 0 ? 0 : x_offset, 0, null);
            document.finishPage(page);
        }
        Calendar cal = Calendar.getInstance();
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        StringBuilder sb = new StringBuilder();
        sb.append("SMC_");
        sb.append(String.valueOf(year));
        sb.append(String.valueOf(month));
        ExportUtils.appendDateParts(day, sb, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String file = ExportUtils.buildFileName(cal, Calendar.SECOND, sb);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = act.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(file, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.putRelativePath(
                    ExportUtils.putMimeType(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                document.writeTo(resolver.openOutputStream(uri));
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
                document.writeTo(new FileOutputStream(outputFile));
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? Uri.fromFile(outputFile)
                        : FileProvider.d(act, outputFile);
                Intent sharePdfIntent = new Intent(Intent.ACTION_SEND);
                sharePdfIntent.setType("application/pdf");
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdfIntent.putExtra(Intent.EXTRA_STREAM, uri);
                act.startActivity(sharePdfIntent);
                Toast.makeText(act, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(act, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        document.close();
        for (int i = 0; i < ((LinearLayout[]) layoutsRef).length; ++i) {
            ((LinearLayout[]) layoutsRef)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layoutsRef)[i].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
