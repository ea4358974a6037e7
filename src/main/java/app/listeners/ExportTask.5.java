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
import android.widget.TableRow;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.pt0;
import app.base.BaseActivity;
import app.util.ExportUtils;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Exports laid-out screen content as a PDF or a JPEG and opens a share sheet for it. The fields
 * are typed Object, so each method casts them. For the PDF exports, layouts must be a
 * LinearLayout[] and activity the matching screen class. For the image export, layouts must be a
 * TableRow. A mismatch throws ClassCastException.
 */
public final class ExportTask implements Runnable {

    public final BaseActivity activity;
    public final Object container, layouts;

    /**
     * Renders each layout in models as one PDF page and saves the document under Documents/Smart
     * calculator/PDF saved/. It then opens a share sheet and clears the layouts and the container.
     * Every model must already be laid out with non-zero size, because Bitmap.createBitmap throws
     * for a zero width or height. An empty models array gives a document with no pages.
     */
    private void savePdfBillingDiscount() {
        Fina_Billing_Discount mContext = (Fina_Billing_Discount) activity;
        LinearLayout[] models = (LinearLayout[]) layouts;
        LinearLayout container = (LinearLayout) this.container;

        // A background is set before capture because a new ARGB_8888 bitmap starts fully
        // transparent.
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
            // The page is 1240 x 1748 px, and 1748 / 1240 = 1.4096774, the ratio used in the test
            // below.
            int pageWidth = 1240;
            int pageHeight = 1748;

            final int modelWidth = (int) models[i].getWidth();
            final int modelHeight = (int) models[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap(modelWidth, modelHeight, Bitmap.Config.ARGB_8888);
            Bitmap scaledBitmap;
            int rightSpacing = 0;

            Canvas canvas = new Canvas(bitmap);
            models[i].draw(canvas);

            // Content shorter than an A4-proportioned page is fit to the page width; taller content is fit to the page height and centered
            if ((modelHeight - 0) < Math.round(modelWidth * 1.4096774f)) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, modelWidth, (modelHeight - 0));
                // Width-fit example: a 600 x 700 model is below 600 * 1.4096774 ≈ 846. So div =
                // 1240 / 600 ≈ 2.067, and the page becomes 1240 x round(2.067 * 700) = 1240 x
                // 1447.
                div = pageWidth / (float) modelWidth;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, Math.round(div * (modelHeight - 0)), true);
                pageInfo = PdfHelper.createPageInfo(pageWidth, scaledBitmap.getHeight(), 0);
            } else {
                // Height-fit example: a 600 x 1000 model gives div = 1000 / 1748 ≈ 0.572. The
                // bitmap scales to 1049 x 1748, and rightSpacing = round(191 / 2.0) = 96, which
                // centres it horizontally.
                div = modelHeight / (float) pageHeight;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(modelWidth / div), Math.round(modelHeight / div), true);
                rightSpacing = Math.round((pageWidth - scaledBitmap.getWidth()) / 2.0f);
                pageInfo = PdfHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pdfCanvas = page.getCanvas();

            ExportUtils.prepareCanvas(pdfCanvas);
            // Keeps the bitmap from starting left of the page edge if rounding makes it slightly
            // wider than 1240.
            if (rightSpacing < 0) rightSpacing = 0;
            // The page is filled white first, so the side margins left by the height-fit branch
            // are not transparent.
            pdfCanvas.drawColor(mContext.getResources().getColor(R.color.white));
            pdfCanvas.drawBitmap(scaledBitmap, rightSpacing, 0, null);
            pdfDocument.finishPage(page);

        }

        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. Month and year are appended without zero
        // padding.
        final int[] calendarData = {
                calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};

        final StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(calendarData[2]));
        nameBuilder.append(String.valueOf(calendarData[1]));
        // 11, 12 and 13 equal Calendar.HOUR_OF_DAY, Calendar.MINUTE and Calendar.SECOND. Two
        // exports within the same second produce the same file name.
        ExportUtils.appendDayAndTime(calendarData[0], nameBuilder, "_", calendar, 11, 12);
        final String fileName = ExportUtils.appendFieldToString(calendar, 13, nameBuilder);

        // From Android Q on, the file is created through MediaStore with a RELATIVE_PATH instead
        // of a direct file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = mContext.getContentResolver();
            ContentValues contentValues = new ContentValues();

            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outputStream;

            try {
                // insert returns null when the row cannot be created. requireNonNull turns that
                // into a NullPointerException, which the catch below reports with a toast.
                outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
                pdfDocument.writeTo(outputStream);

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("application/pdf");
                // These flags let the receiving app open the content Uri without holding storage
                // permission itself.
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                ((Fina_Billing_Discount) activity).startActivity(i);

                Toast.makeText(((Fina_Billing_Discount) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q, the file is written directly under the external storage root.
            final File dir = new File(ExportUtils.appendToString(new StringBuilder()
                    .append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            final File file = new File(dir.toString(), PdfHelper.concat(fileName, ".pdf"));
            Uri path;

            try {
                pdfDocument.writeTo(new FileOutputStream(file));

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    path = Uri.fromFile(file);
                } else {
                    path = FileProvider.d(mContext, file);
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

        // The document must not be written after close. Both save branches finish with it before
        // this point.
        pdfDocument.close();

        // This runs after a caught save failure too, so the layouts always lose their backgrounds
        // and padding.
        for (int i = 0; i < models.length; i++) {
            models[i].setPadding(0, 0, 0, 0);
            models[i].setBackgroundResource(0);
        }

        // The exported views are detached from the container and the container is hidden.
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * Captures share_all_linear_layout as a JPEG under DCIM/Smart calculator/Image saved/ and
     * opens a share sheet. The layout must be laid out with non-zero size. Afterwards the
     * container is cleared and hidden, and the row is shown.
     */
    private void saveImageShare() {
        Fina_cash mContext = (Fina_cash) activity;
        LinearLayout linearLayout = mContext.findViewById(R.id.share_all_linear_layout),
                container = (LinearLayout) this.container;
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
        String fileName = ExportUtils.appendFieldToString(calendar, 13, nameBuilder);
        // The background is applied before capture so the JPEG has a solid background. JPEG has no
        // alpha channel.
        linearLayout.setBackgroundResource(mContext.darkMode ? R.color.white : R.color.faintgrey);

        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int viewWidth = linearLayout.getWidth();
        int viewHeight = linearLayout.getHeight();
        final Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);

        ExportUtils.drawViewOnBitmap(bitmap, linearLayout);
        // div is the factor that brings the width to 1920 px. For example, a 960 px wide view
        // gives div = 2.0 and round(2.0 * 960) = 1920.
        float div = 1920.0f / viewWidth;
        Bitmap scaledBitmap = pt0.k(viewHeight, div, bitmap, Math.round(div * viewWidth), true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = mContext.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);

            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    .append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            final Uri uri = ((Fina_cash) activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outputStream;

            try {
                outputStream = resolver.openOutputStream(uri);
                // Quality 100 is the highest JPEG setting, giving the largest file.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpeg");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, uri);
                ((Fina_cash)activity).startActivity(i);

                Toast.makeText(((Fina_cash)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            final File dir = new File(ExportUtils.appendToString(new StringBuilder()
                    .append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File file = new File(dir.toString(), PdfHelper.concat(fileName, ".jpeg"));
            OutputStream outputStream = null;
            Uri path;

            try {
                outputStream = new FileOutputStream(file);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    path = Uri.fromFile(file);
                } else {
                    path = FileProvider.d(mContext, file);
                }

                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("image/jpeg");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.putExtra(Intent.EXTRA_STREAM, path);
                ((Fina_cash) activity).startActivity(i);

                Toast.makeText(((Fina_cash) activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                Toast.makeText(mContext, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Removes the capture background so the on-screen layout keeps its normal look.
        linearLayout.setBackgroundResource(0);

        container.removeAllViews();
        container.setVisibility(View.GONE);
        // The row is shown at the end whether saving succeeded or a caught exception occurred.
        tableRow.setVisibility(View.VISIBLE);
    }

    /**
     * Same page layout, naming and save path as savePdfBillingDiscount, but the theme is read from
     * darkMode on Fina_num_to_text. The same preconditions apply: each model laid out with
     * non-zero size, and an empty array gives a document with no pages.
     */
    private void savePdfNumToText() {
        Fina_num_to_text mContext = (Fina_num_to_text) activity;
        LinearLayout[] models = (LinearLayout[]) layouts;
        LinearLayout container = (LinearLayout) this.container;

        // The background is set before drawing because a new bitmap is transparent.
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

            final int modelWidth = (int) models[i].getWidth();
            final int modelHeight = (int) models[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap(modelWidth, modelHeight, Bitmap.Config.ARGB_8888);
            Bitmap scaledBitmap;
            int rightSpacing = 0;

            Canvas canvas = new Canvas(bitmap);
            models[i].draw(canvas);

            // Content shorter than an A4-proportioned page is fit to the page width; taller content is fit to the page height and centered
            if ((modelHeight - 0) < Math.round(modelWidth * 1.4096774f)) {
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, modelWidth, (modelHeight - 0));
                div = pageWidth / (float) modelWidth;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, Math.round(div * (modelHeight - 0)), true);
                pageInfo = PdfHelper.createPageInfo(pageWidth, scaledBitmap.getHeight(), 0);
            } else {
                div = modelHeight / (float) pageHeight;
                scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(modelWidth / div), Math.round(modelHeight / div), true);
                rightSpacing = Math.round((pageWidth - scaledBitmap.getWidth()) / 2.0f);
                pageInfo = PdfHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pdfCanvas = page.getCanvas();

            ExportUtils.prepareCanvas(pdfCanvas);
            // Keeps rounding from placing the bitmap left of the page edge.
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
        final String fileName = ExportUtils.appendFieldToString(calendar, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = mContext.getContentResolver();
            ContentValues contentValues = new ContentValues();

            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                    .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outputStream;

            try {
                outputStream = resolver.openOutputStream(Objects.requireNonNull(uri));
                pdfDocument.writeTo(outputStream);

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

            final File file = new File(dir.toString(), PdfHelper.concat(fileName, ".pdf"));
            Uri path;

            try {
                pdfDocument.writeTo(new FileOutputStream(file));

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    path = Uri.fromFile(file);
                } else {
                    path = FileProvider.d(mContext, file);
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

        // Closed only after both save branches are done with the document.
        pdfDocument.close();

        // This cleanup also runs after a caught save failure.
        for (int i = 0; i < models.length; i++) {
            models[i].setPadding(0, 0, 0, 0);
            models[i].setBackgroundResource(0);
        }

        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
