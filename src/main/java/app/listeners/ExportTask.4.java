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
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Task that renders the layouts of a calculator screen into a PDF document,
 * saves it to the documents folder and then shares it.
 */
public final class ExportTask implements Runnable {

    /**
     * Each export method casts this to its own activity class, so the instance must match the
     * method that runs.
     */
    public final BaseActivity activity;
    /**
     * This is cast to LinearLayout[] at every use, so any other type throws ClassCastException.
     * Array order becomes page order.
     */
    public final Object layouts;   // LinearLayout[] snapshot list
    /**
     * Emptied and set to GONE at the end of every export.
     */
    public final Object container; // LinearLayout (main container)

    /**
     * Builds one PDF page per layout, in array order, for Engineer_volume. activity must be that
     * class, or the cast throws ClassCastException.
     */
    private void exportVolumeToPdf() {
        WindowManager windowManager;
        DisplayMetrics displayMetrics;
        final int pageWidth = 1240;
        final int pageHeight = 1748;
        Bitmap bmp;
        Bitmap scaledbmp;
        Engineer_volume engineer = (Engineer_volume) activity;
        // Backgrounds are set before drawing so the snapshot includes them: white when darkTheme
        // is set, faintgrey otherwise. They are removed again after the export.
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
            float totalllheightt = ((LinearLayout[]) layouts)[i].getHeight();
            float totalllwidthh = ((LinearLayout[]) layouts)[i].getWidth();
            // Each layout must already be laid out with a non-zero width and height, because
            // Bitmap.createBitmap throws on a zero size. An unmeasured layout stops the export
            // before any file is written.
            bmp = Bitmap.createBitmap((int) totalllwidthh, (int) totalllheightt, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            // height and width are the crop origin and the drawing offset. height stays 0, so the
            // crop in the short-layout branch covers the whole bitmap and every image is drawn
            // from the top edge.
            float height = 0;
            float width = 0;
            layoutt.draw(canvas);
            // 1.4096774 is pageHeight / pageWidth (1748 / 1240), so ProportionateHeightt is the
            // height this layout would have at the page's aspect ratio. A shorter layout gets a
            // page cut to its own scaled height. A taller one is fitted onto a full 1748-pixel
            // page.
            int ProportionateHeightt = Math.round(totalllwidthh * 1.4096774F);
            PdfDocument.PageInfo pageInfo;
            if ((((int) totalllheightt - (int) height)) < ProportionateHeightt) {
                Bitmap croppedBitmap = Bitmap.createBitmap(bmp, (int) width, (int) height,
                        (int) totalllwidthh, (int) totalllheightt - (int) height);
                // The height is scaled by the same factor that stretches the width to 1240. A 620
                // x 400 layout gives 1240 / 620 * 400 = 800, so its page is 1240 x 800.
                int nexproportionateheight = Math.round((float) ((pageWidth / (totalllwidthh)) * ((int) totalllheightt - (int) height)));
                width = 0;
                scaledbmp = Bitmap.createScaledBitmap(croppedBitmap, pageWidth, nexproportionateheight, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, nexproportionateheight, 0);
            } else {
                scaledbmp = bmp;
                // extraheight is the factor that brings the bitmap to exactly pageHeight. The
                // width is divided by the same factor, so the aspect ratio is kept. A 620 x 3496
                // layout gives 2, so it is drawn at 310 x 1748.
                float extraheight = (float) scaledbmp.getHeight() / pageHeight;
                totalllheightt = Math.round(scaledbmp.getHeight() / extraheight);
                totalllwidthh = Math.round(scaledbmp.getWidth() / extraheight);
                // This centers the narrower image on the page. In the example above the offset is
                // (1240 - 310) / 2 = 465.
                width = Math.round((pageWidth - totalllwidthh) / 2);
                scaledbmp = Bitmap.createScaledBitmap(bmp, (int) totalllwidthh, (int) totalllheightt, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }
            // Each page is finished before the next one is started, because PdfDocument allows
            // only one open page at a time.
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas1 = page.getCanvas();
            ExportUtils.drawPageFrame(canvas1);
            // A negative offset would start the image left of the page, so it is pinned to the
            // left edge instead.
            if (width < 0) {
                width = 0;
            }
            canvas1.drawColor(engineer.getResources().getColor(R.color.white));
            canvas1.drawBitmap(scaledbmp, width, height, null);
            pdfDocument.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, which is why 1 is added. The month is appended without
        // zero padding.
        int month = (calendar.get(Calendar.MONTH)) + 1;
        int year = calendar.get(Calendar.YEAR);
        int[] ints = new int[3];
        ints[0] = day;
        ints[1] = month;
        ints[2] = year;
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(ints[2]));
        builder.append(String.valueOf(ints[1]));
        ExportUtils.appendValueAndFields(ints[0], builder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        // No field finer than Calendar.SECOND goes into the name, so two exports in the same
        // second get the same name. On the pre-Q branch the later FileOutputStream replaces the
        // earlier file.
        String date = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, builder);
        File filePath;
        Intent targetShareIntent;
        int SDK_INT = Build.VERSION.SDK_INT;
        // MediaStore's RELATIVE_PATH column exists only from Android Q. Older versions write
        // through a File under external storage instead.
        if (SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = engineer.getContentResolver();
            ContentValues values = new ContentValues();
            ExportUtils.putConcat(date, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", values, MediaStore.MediaColumns.RELATIVE_PATH);

            // insert can return null. requireNonNull turns that into an exception inside the try,
            // so the user gets the error toast instead of a write to a null URI.
            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                    values);
            try {
                Objects.requireNonNull(imageUri);
                pdfDocument.writeTo(resolver.openOutputStream(imageUri));
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                // The read grant lets the receiving app open the content URI without holding
                // storage permission itself.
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
                // mkdirs creates every missing folder along the path, not just the last one.
                filePath.mkdirs();
            }
            File file = new File(filePath.toString(), UiHelper.concatStrings(date, ".pdf"));
            try {
                pdfDocument.writeTo(new FileOutputStream(file));
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(file);
                } else {
                    uri = FileProvider.d(engineer, file);
                }
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                engineer.startActivity(targetShareIntent);
                Toast.makeText((Engineer_volume) engineer, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closing releases the document's native resources, so it must come after writeTo. It runs
        // both after a successful save and after a caught failure.
        pdfDocument.close();
        // This strips padding and background from the snapshot layouts, then empties and hides the
        // container. The screen is left without the export views whichever save branch ran.
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }
    /**
     * Same steps as exportVolumeToPdf, for Engineer_triangle_calculator. Here bannerVisible
     * selects the white background.
     */
    private void exportTriangleToPdf() {
        WindowManager windowManager;
        DisplayMetrics displayMetrics;
        Engineer_triangle_calculator engineer = (Engineer_triangle_calculator) activity;
        final int pageWidth = 1240;
        final int pageHeight = 1748;
        Bitmap bmp;
        Bitmap scaledbmp;
        // The white and faintgrey choice follows bannerVisible in this method, not a theme flag.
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
            float totalllheightt = ((LinearLayout[]) layouts)[i].getHeight();
            float totalllwidthh = ((LinearLayout[]) layouts)[i].getWidth();
            bmp = Bitmap.createBitmap((int) totalllwidthh, (int) totalllheightt, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            float height = 0;
            float width = 0;
            layoutt.draw(canvas);
            int ProportionateHeightt = Math.round(totalllwidthh * 1.4096774F);
            PdfDocument.PageInfo pageInfo;
            if ((((int) totalllheightt - (int) height)) < ProportionateHeightt) {
                Bitmap croppedBitmap = Bitmap.createBitmap(bmp, (int) width, (int) height,
                        (int) totalllwidthh, (int) totalllheightt - (int) height);
                // Same height scaling as in exportVolumeToPdf: the layout height times 1240 /
                // layout width.
                int nexproportionateheight = Math.round((float) ((pageWidth / (totalllwidthh)) * ((int) totalllheightt - (int) height)));
                width = 0;
                scaledbmp = Bitmap.createScaledBitmap(croppedBitmap, pageWidth, nexproportionateheight, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, nexproportionateheight, 0);
            } else {
                scaledbmp = bmp;
                // Same fit to a full 1748-pixel page as in exportVolumeToPdf, with the width
                // shrunk by the same factor.
                float extraheight = (float) scaledbmp.getHeight() / pageHeight;
                totalllheightt = Math.round(scaledbmp.getHeight() / extraheight);
                totalllwidthh = Math.round(scaledbmp.getWidth() / extraheight);
                width = Math.round((pageWidth - totalllwidthh) / 2);
                scaledbmp = Bitmap.createScaledBitmap(bmp, (int) totalllwidthh, (int) totalllheightt, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas1 = page.getCanvas();
            ExportUtils.drawPageFrame(canvas1);
            if (width < 0) {
                width = 0;
            }
            canvas1.drawColor(engineer.getResources().getColor(R.color.white));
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

            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                    values);
            try {
                // A null URI from insert becomes an exception here and ends in the error toast.
                Objects.requireNonNull(imageUri);
                pdfDocument.writeTo(resolver.openOutputStream(imageUri));
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                engineer.startActivity(targetShareIntent);
                Toast.makeText((Engineer_triangle_calculator) engineer, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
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
                pdfDocument.writeTo(new FileOutputStream(file));
                Uri uri1;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri1 = Uri.fromFile(file);
                } else {
                    uri1 = FileProvider.d(engineer, file);
                }
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                engineer.startActivity(targetShareIntent);
                Toast.makeText((Engineer_triangle_calculator) engineer, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Released only after the write attempt, whether it succeeded or was caught.
        pdfDocument.close();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Same steps as exportVolumeToPdf, for FinaGstSimple. Here darkMode selects the white
     * background.
     */
    private void exportGstToPdf() {
        WindowManager windowManager;
        DisplayMetrics displayMetrics;
        FinaGstSimple finaGstSimple = (FinaGstSimple) activity;
        final int pageWidth = 1240;
        final int pageHeight = (1748);
        Bitmap bmp;
        Bitmap scaledbmp;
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
            if ((((int) totalllheightt - (int) height)) < ProportionateHeightt) {
                Bitmap croppedBitmap = Bitmap.createBitmap(bmp, (int) width, (int) height,
                        (int) totalllwidthh, (int) totalllheightt - (int) height);
                // Same height scaling as in exportVolumeToPdf: the layout height times 1240 /
                // layout width.
                int nexproportionateheight = Math.round((float) ((pageWidth / (totalllwidthh)) * ((int) totalllheightt - (int) height)));
                width = 0;
                scaledbmp = Bitmap.createScaledBitmap(croppedBitmap, pageWidth, nexproportionateheight, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, nexproportionateheight, 0);
            } else {
                scaledbmp = bmp;
                // Same fit to a full 1748-pixel page as in exportVolumeToPdf, with the width
                // shrunk by the same factor.
                float extraheight = (float) scaledbmp.getHeight() / pageHeight;
                totalllheightt = Math.round(scaledbmp.getHeight() / extraheight);
                totalllwidthh = Math.round(scaledbmp.getWidth() / extraheight);
                width = Math.round((pageWidth - totalllwidthh) / 2);
                scaledbmp = Bitmap.createScaledBitmap(bmp, (int) totalllwidthh, (int) totalllheightt, true);
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas canvas1 = page.getCanvas();
            ExportUtils.drawPageFrame(canvas1);
            if (width < 0) {
                width = 0;
            }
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

            Uri imageUri = resolver.insert(MediaStore.Files.getContentUri("external"),
                    values);
            try {
                // A null URI from insert becomes an exception here and ends in the error toast.
                Objects.requireNonNull(imageUri);
                pdfDocument.writeTo(resolver.openOutputStream(imageUri));
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                finaGstSimple.startActivity(targetShareIntent);
                Toast.makeText((FinaGstSimple) finaGstSimple, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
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
                pdfDocument.writeTo(new FileOutputStream(file));
                Uri uri1;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    uri1 = Uri.fromFile(file);
                } else {
                    uri1 = FileProvider.d(finaGstSimple, file);
                }
                targetShareIntent = new Intent();
                targetShareIntent.setAction(Intent.ACTION_SEND);
                targetShareIntent.setType("application/pdf");
                targetShareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetShareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetShareIntent.putExtra(Intent.EXTRA_STREAM, uri1);
                finaGstSimple.startActivity(targetShareIntent);
                Toast.makeText((FinaGstSimple) finaGstSimple, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(finaGstSimple, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Released only after the write attempt, whether it succeeded or was caught.
        pdfDocument.close();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {
            ((LinearLayout[]) layouts)[i].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[i].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

}
