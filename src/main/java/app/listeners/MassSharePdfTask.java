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

// PDF export routines that render the given layouts into pages, write the document
// to storage and share it with the user.
public final class MassSharePdfTask implements Runnable {
    public final BaseActivity activity;
    public final LinearLayout container;
    /**
     * layouts is cast to LinearLayout[] on every use. Any other type fails with
     * ClassCastException.
     */
    public final Object layouts;

    private void savePdfFromDistance() {
        final UCDisatnce context = (UCDisatnce) activity;

        // The background is set before drawing so it is captured in each page bitmap. It is
        // cleared again after export.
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

        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            int width = (int) ((LinearLayout[]) layouts)[i].getWidth();
            int height = (int) ((LinearLayout[]) layouts)[i].getHeight();
            // createBitmap throws when the width or height is 0, so every layout must already be
            // laid out when this runs.
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            int pageWidth = 1240;
            int pageHeight = 1748;

            final float IDEAL_ASPECT_RATIO = (float) 1748 / (float) 1240;
            float widthFloat = width * 1.f;
            // The page is 1240 by 1748, a ratio of about 1.41. maxHeight is the height this
            // layout's width would have at that ratio. For example, width 1080 gives round(1.4097
            // * 1080) = 1522.
            int maxHeight = Math.round(IDEAL_ASPECT_RATIO * widthFloat);

            PdfDocument.PageInfo pageInfo;
            int top = 0;
            int bottom = height;
            //means bitmap height is less than a4 ratio height
            if (bottom - top < maxHeight) {
                // top is 0 and bottom is height, so this takes the whole bitmap.
                bitmap = Bitmap.createBitmap(bitmap, 0, top, width, bottom - top);

                //scale height to the page width
                int id = height;
                // The height keeps the layout's proportions at 1240 wide. For example, 1080 by 900
                // gives round(1240 / 1080 * 900) = 1033.
                int ht = Math.round((Math.round(pageWidth * 1f / widthFloat * (id * 1.f))));

                //scale bitmap to new support width and height for canvas to draw on it
                bitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, ht, true);

                //create page info
                pageInfo = PdfHelper.createPageInfo(pageWidth, ht, 0);
                // From here on, width holds the x offset for drawBitmap rather than a width. A
                // full-width bitmap starts at 0.
                width = 0;

                //means bitmap is taller than the a4 ratio allows
            } else {
                // A taller layout is scaled so its height is exactly 1748. For example, 1080 by
                // 2000 gives con = 2000 / 1748 ≈ 1.144 and a width of round(1080 / 1.144) = 944.
                int ht = bitmap.getHeight();
                float con = (ht * 1f) / pageHeight * 1f;
                ht = Math.round((ht * 1f) / con * 1f);
                width = bitmap.getWidth();
                width = Math.round((width * 1f) / con * 1f);

                // This centres the narrower bitmap. For example, round((1240 - 944) / 2) = 148 px
                // on each side.
                int blackMarginLeft = Math.round((pageWidth - width) / 2.0f);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, ht, true);
                pageInfo = PdfHelper.createPageInfo(pageWidth, pageHeight, 0);
                // width is reused as the left offset for drawBitmap.
                width = blackMarginLeft;
            }

            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas2 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas2);

            // This keeps the x offset from going below 0 so the bitmap never starts left of the
            // page.
            if (width < 0) width = 0;

            //draw bitmap now
            canvas2.drawColor(context.getResources().getColor(R.color.white));
            canvas2.drawBitmap(bitmap, width, 0, null);
            document.finishPage(page);

        }

        // Calendar.MONTH is zero-based, hence the +1.
        Calendar date = Calendar.getInstance();
        int[] ints = {
                date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.MONTH) + 1,
                date.get(Calendar.YEAR),
        };
        StringBuilder stringBuilder = new StringBuilder("SMC_");
        // Year and month are appended without padding, so month 3 adds a single digit.
        stringBuilder.append(String.valueOf(ints[2]));
        stringBuilder.append(String.valueOf(ints[1]));
        ExportUtils.appendWithFields(ints[0], stringBuilder, "_", date, Calendar.HOUR_OF_DAY, Calendar.MINUTE);


        String dateString = ExportUtils.appendFieldToString(date, Calendar.SECOND, stringBuilder);
        Uri savedPdfUri = null;
        // Below Q the file goes straight into a folder under external storage. From Q on it is
        // inserted through MediaStore.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File parent = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!parent.exists()) {
                parent.mkdirs();
            }
            File pdf = new File(parent.toString(), PdfHelper.concatStrings(dateString, ".pdf"));

            // Only IOException is caught here. Other exceptions from the share steps propagate out
            // of this method.
            try {
                document.writeTo(new FileOutputStream(pdf));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    savedPdfUri = FileProvider.d(context, pdf);
                } else {
                    savedPdfUri = Uri.fromFile(pdf);
                }

                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                // The receiving app can only open the content Uri through these grants.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, savedPdfUri);
                context.startActivity(share);

                Toast.makeText(context, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(context, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // DISPLAY_NAME and RELATIVE_PATH place the file under Documents in the same folder the
            // pre-Q branch uses.
            ExportUtils.putConcat(dateString, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

            try {
                // insert can return null. This turns that into an exception so the catch below
                // shows the error toast instead of writing.
                Objects.requireNonNull(pdfUri);
                OutputStream out = resolver.openOutputStream(pdfUri);
                document.writeTo(out);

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

        // The document is closed whichever way the save went, and only after writeTo has finished.
        document.close();
        // Padding and background are reset, and the container is emptied and hidden, even when
        // saving failed.
        for (int j = 0; j < ((LinearLayout[]) layouts).length; j++) {
            ((LinearLayout[]) layouts)[j].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[j].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }

    /**
     * This follows the same steps as savePdfFromDistance but takes its background choice from
     * dayMode on UCEnergy.
     */
    private void savePdfFromEnergy() {
        final UCEnergy context = (UCEnergy) activity;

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

        PdfDocument document = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layouts).length; i++) {

            int width = (int) ((LinearLayout[]) layouts)[i].getWidth();
            int height = (int) ((LinearLayout[]) layouts)[i].getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            ((LinearLayout[]) layouts)[i].draw(canvas);

            int pageWidth = 1240;
            int pageHeight = 1748;

            final float IDEAL_ASPECT_RATIO = (float) 1748 / (float) 1240;
            float widthFloat = width * 1.f;
            int maxHeight = Math.round(IDEAL_ASPECT_RATIO * widthFloat);

            PdfDocument.PageInfo pageInfo;
            int top = 0;
            int bottom = height;

            if (bottom - top < maxHeight) {
                bitmap = Bitmap.createBitmap(bitmap, 0, top, width, bottom - top);
                // This keeps proportions at 1240 wide. For example, 1080 by 900 gives a page
                // height of 1033.
                int ht = Math.round((Math.round(pageWidth * 1f / widthFloat * ((float) height))));
                bitmap = Bitmap.createScaledBitmap(bitmap, pageWidth, ht , true);
                pageInfo = PdfHelper.createPageInfo(pageWidth, ht, 0);
                // width is now the x offset for drawBitmap, and a full-width bitmap starts at 0.
                width = 0;
            } else {

                // ratio scales the height to exactly 1748. For example, 1080 by 2000 gives a ratio
                // of about 1.144, w = 944 and a left offset of 148.
                float ratio = (float) bitmap.getHeight() / pageHeight;
                int ht = Math.round((float) bitmap.getHeight() / ratio);
                int w = Math.round((float) bitmap.getWidth() / ratio);

                int blackMarginLeft = Math.round((pageWidth - w) / 2.0f);
                bitmap = Bitmap.createScaledBitmap(bitmap, w, ht , true);
                pageInfo = PdfHelper.createPageInfo(pageWidth, pageHeight, 0);

                // width is reused as the left offset that centres the scaled bitmap.
                width = blackMarginLeft;

            }

            PdfDocument.Page page = document.startPage(pageInfo);

            Canvas canvas2 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas2);
            if (width < 0) width = 0;
            // The white fill comes before the bitmap so the unused page area stays white.
            canvas2.drawColor(context.getResources().getColor(R.color.white));
            canvas2.drawBitmap(bitmap, width, 0, null);
            document.finishPage(page);

        }

        Calendar date = Calendar.getInstance();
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
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            File parent = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!parent.exists()) {
                parent.mkdirs();
            }
            File pdf = new File(parent.toString(), PdfHelper.concatStrings(dateString, ".pdf"));

            try {
                document.writeTo(new FileOutputStream(pdf));

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    savedPdfUri = FileProvider.d(context, pdf);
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
                Toast.makeText(context, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            ContentResolver resolver = context.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putConcat(dateString, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
            Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

            try {
                // A null from insert becomes an exception, and the catch reports it with the error
                // toast.
                Objects.requireNonNull(pdfUri);
                OutputStream out = resolver.openOutputStream(pdfUri);
                document.writeTo(out);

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

        // Closing happens whether or not writing succeeded.
        document.close();
        for (int j = 0; j < ((LinearLayout[]) layouts).length; j++) {
            ((LinearLayout[]) layouts)[j].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[j].setBackgroundResource(0);
        }
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
