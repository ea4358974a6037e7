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
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;
import com.nordanex.smartcalculatorallinonecalculator.UCMass;
import com.nordanex.smartcalculatorallinonecalculator.UCPower;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

// Renders the layouts of a calculator screen into a PDF document, saves it and offers it
// for sharing.
public final class MassSharePdfTask implements Runnable {
    /**
     * Each save method casts this to its own screen type (UCFueleconomy, UCMass or UCPower), so
     * the activity must match the method that runs, or a ClassCastException is thrown.
     */
    public final BaseActivity activity;
    /**
     * Must hold a LinearLayout[]; every loop casts it again. Each entry becomes one PDF page, in
     * array order.
     */
    public final Object layouts;
    /**
     * Emptied and hidden at the end of every export, after a successful save or a caught error.
     */
    public final LinearLayout container;

    /**
     * Fuel economy export. It draws views and shows toasts, so it has to run on the main thread.
     */
    private void saveFuelEconomyPdf() {
        UCFueleconomy ucFueleconomy = (UCFueleconomy) activity;
        // The background is set before drawing so each bitmap captures a solid colour behind the
        // content. The cleanup at the end clears it again.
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

        // Fixed page size for tall layouts. Its height/width ratio 1748/1240 is the 1.4096774
        // factor below.
        int target_pdf_width = 1240;
        int target_pdf_height = 1748;

        // create a new document
        PdfDocument document = new PdfDocument();

        int total_height = 0;

        // One page per layout. Each layout must already be measured with a non-zero width and
        // height, because createBitmap rejects zero sizes.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();
            int iwidth= (int) layoutWidth;
            int iheight= (int) layoutHeight;

            // 1.4096774 is 1748/1240, so this is the height a layout of this width would have at
            // page proportions. Example: width 1080 gives round(1522.45) = 1522.
            int ratiowidth = Math.round(1.4096774F * iwidth);// a4 height/width ratio
            // total_height stays 0, so copy is the full layout height and the crop below takes the
            // whole bitmap.
            int copy = iheight - total_height;
            // A layout shorter than page proportions gets a page of its own height at width 1240,
            // so no blank space is left below it.
            if (copy < ratiowidth) {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                Bitmap b = Bitmap.createBitmap(bitmap, 0, total_height, iwidth, copy);
                // Keeps the aspect ratio at width 1240. Example: a 1080 x 900 layout gives
                // round(1240 / 1080 * 900) = 1033.
                int scaledHeight = Math.round(1240f / iwidth * copy);
                Bitmap scbitmap = Bitmap.createScaledBitmap(b, 1240, scaledHeight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                int x = 0;
                pcanvas.drawColor(ucFueleconomy.getResources().getColor(R.color.white));
                pcanvas.drawBitmap(scbitmap, x, 0, null);
                document.finishPage(page);
            }
            else {
                // A tall layout is fitted to the fixed 1240 x 1748 page by its height and centred
                // horizontally.
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                // Dividing by this factor always makes the height 1748, and the width shrinks in
                // proportion. Example: 1080 x 3000 gives a scale of 1.716, cwidth 629 and x1 =
                // round(305.5) = 306.
                float convas_scale = ((float) bitmap.getHeight() / target_pdf_height);
                int cheight = Math.round(bitmap.getHeight() / convas_scale);
                int cwidth = Math.round(bitmap.getWidth() / convas_scale);
                int x1 = Math.round((target_pdf_width - cwidth) / 2f);
                Bitmap scbitmap = Bitmap.createScaledBitmap(bitmap, cwidth, cheight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
                // This branch requires a height of at least 1.41 times the width, so cwidth stays
                // about 1240 or less. The clamp stops rounding from placing the image left of the
                // page edge.
                if (x1 < 0) {
                    x1 = 0;
                }
                // The page is filled white first, so the strips beside a narrow image are not left
                // transparent.
                pcanvas.drawColor(ucFueleconomy.getResources().getColor(R.color.white));
                pcanvas.drawBitmap(scbitmap, x1, 0, null);
                document.finishPage(page);
            }
        }

        // The file name is the prefix plus the current date and time down to the second.
        Calendar c = Calendar.getInstance();
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0. Year and month are appended without zero padding, so March
        // gives "3".
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mYear = c.get(Calendar.YEAR);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(mYear));
        nameBuilder.append(String.valueOf(mMonth));
        ExportUtils.appendDayAndFields(mDay, nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String planName = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, nameBuilder);
        // From Android 10 the file goes through MediaStore into Documents/Smart calculator/PDF
        // saved/, with no direct path to shared storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ucFueleconomy.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(planName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            // insert can return null. requireNonNull then throws, and the catch below turns that
            // into a toast instead of a crash.
            Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(fileUri));
                document.writeTo(fos);
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                // Receiving apps can open the content URI only through these grants.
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
            // Before Android 10 the same folder is written by path on external storage.
            String path = ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            File dir = new File(path);
            // The result of mkdirs is not checked. If the folder is still missing,
            // FileOutputStream throws FileNotFoundException, an IOException, which is handled
            // below.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.toString(), UiHelper.concatStrings(planName, ".pdf"));
            try {
                // Only IOException is caught in this branch.
                OutputStream fos = new FileOutputStream(file);
                document.writeTo(fos);
                Uri fileUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(file);
                } else {
                    fileUri = FileProvider.d(ucFueleconomy, file);
                }
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucFueleconomy.startActivity(targetShareIntent);
                Toast.makeText(ucFueleconomy, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(ucFueleconomy, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Runs after the document is closed, on success and on any caught error. Padding and
        // background are cleared to none, not restored to earlier values.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        // The container is left empty and GONE, so it takes no space in the screen afterwards.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Mass export: the same steps as saveFuelEconomyPdf. Its dayNightMode flag selects white when
     * true and faint grey when false.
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

        int total_height = 0;

        // One page per layout. Layouts must be measured with a non-zero size, as above.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();
            int iwidth= (int) layoutWidth;
            int iheight= (int) layoutHeight;

            // 1.4096774 is 1748/1240. Shorter layouts get a page of their own height, taller ones
            // the fixed page.
            int ratiowidth = Math.round(1.4096774F * iwidth);// a4 height/width ratio
            int copy = iheight - total_height;
            if (copy < ratiowidth) {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                Bitmap b = Bitmap.createBitmap(bitmap, 0, total_height, iwidth, copy);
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
                // Fits the height to 1748 and centres the width, as in the fuel economy export.
                float convas_scale = ((float) bitmap.getHeight() / target_pdf_height);
                int cheight = Math.round(bitmap.getHeight() / convas_scale);
                int cwidth = Math.round(bitmap.getWidth() / convas_scale);
                int x1 = Math.round((target_pdf_width - cwidth) / 2f);
                Bitmap scbitmap = Bitmap.createScaledBitmap(bitmap, cwidth, cheight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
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
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mYear = c.get(Calendar.YEAR);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(mYear));
        nameBuilder.append(String.valueOf(mMonth));
        ExportUtils.appendDayAndFields(mDay, nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String planName = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, nameBuilder);
        // The MediaStore save from Android 10 on. A null insert result is caught as an exception,
        // as above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ucMass.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(planName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(fileUri));
                document.writeTo(fos);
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
            // The path-based save before Android 10. Only IOException is caught here.
            String path = ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.toString(), UiHelper.concatStrings(planName, ".pdf"));
            try {
                OutputStream fos = new FileOutputStream(file);
                document.writeTo(fos);
                Uri fileUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(file);
                } else {
                    fileUri = FileProvider.d(ucMass, file);
                }
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucMass.startActivity(targetShareIntent);
                Toast.makeText(ucMass, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(ucMass, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // The same cleanup as above, run after the document is closed on every caught outcome.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Power export: the same steps again. Here darkMode true selects the white background and
     * false the faint grey one.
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

        int total_height = 0;

        // One page per layout. Layouts must be measured with a non-zero size.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            float layoutWidth = ((LinearLayout[]) layouts)[i].getWidth();
            float layoutHeight = ((LinearLayout[]) layouts)[i].getHeight();
            int iwidth= (int) layoutWidth;
            int iheight= (int) layoutHeight;

            // 1.4096774 is 1748/1240. It decides between a fitted-height page and the fixed 1240 x
            // 1748 page.
            int ratiowidth = Math.round(1.4096774F * iwidth);// a4 height/width ratio
            int copy = iheight - total_height;
            if (copy < ratiowidth) {
                Bitmap bitmap = Bitmap.createBitmap(iwidth, iheight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                ((LinearLayout[]) layouts)[i].draw(canvas);
                Bitmap b = Bitmap.createBitmap(bitmap, 0, total_height, iwidth, copy);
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
                // Fits the height to 1748. The x1 clamp below keeps the image on the page.
                float convas_scale = ((float) bitmap.getHeight() / target_pdf_height);
                int cheight = Math.round(bitmap.getHeight() / convas_scale);
                int cwidth = Math.round(bitmap.getWidth() / convas_scale);
                int x1 = Math.round((target_pdf_width - cwidth) / 2f);
                Bitmap scbitmap = Bitmap.createScaledBitmap(bitmap, cwidth, cheight, true);
                PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                PdfDocument.Page page = document.startPage(pageInfo);
                Canvas pcanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pcanvas);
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
        int mMonth = c.get(Calendar.MONTH) + 1;
        int mYear = c.get(Calendar.YEAR);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(mYear));
        nameBuilder.append(String.valueOf(mMonth));
        ExportUtils.appendDayAndFields(mDay, nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String planName = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, nameBuilder);
        // The MediaStore save from Android 10 on. Any exception, including a null URI, ends in the
        // error toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ucPower.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcatenated(planName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(fileUri));
                document.writeTo(fos);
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
            String path = ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.toString(), UiHelper.concatStrings(planName, ".pdf"));
            try {
                OutputStream fos = new FileOutputStream(file);
                document.writeTo(fos);
                Uri fileUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    fileUri = Uri.fromFile(file);
                } else {
                    fileUri = FileProvider.d(ucPower, file);
                }
                Intent targetShareIntent = new Intent(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ucPower.startActivity(targetShareIntent);
                Toast.makeText(ucPower, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(ucPower, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        document.close();
        // Clears padding and background, then empties and hides the container.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
