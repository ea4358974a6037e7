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

import app.base.BaseActivity;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.pt0;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Runs one export of the activity's result views to a PDF or a JPEG and offers it through a share
 * intent. The fields are typed Object and cast in each method: layouts is a LinearLayout[] for the
 * PDF exports and a TableRow for the JPEG export, and container is a LinearLayout. activity must
 * be the Engineer_* class that the method casts to, or the cast throws ClassCastException.
 */
public final class ExportTask implements Runnable {

    public final BaseActivity activity;
    public final Object container;
    public final Object layouts;

    private void exportSuperElevationPdf() {
        Engineer_super_elevation a = (Engineer_super_elevation) activity;

        // The background is set before drawing each layout to a bitmap so the capture is opaque.
        // It is white when nightMode is set and faintgrey otherwise, and it is reset to none after
        // the export.
        if (a.nightMode) {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.white);
            }
        } else {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        PdfDocument myPdfDocument = new PdfDocument();
        for(int t=0; t<((LinearLayout[])layouts).length; t++){

            // The layouts must already be laid out: a zero width or height makes
            // Bitmap.createBitmap throw IllegalArgumentException, and a zero width also breaks the
            // scale factors below.
            float width  = ((LinearLayout[])layouts)[t].getWidth();
            float height = ((LinearLayout[])layouts)[t].getHeight();
            final Bitmap bitmap1 = Bitmap.createBitmap(((int)width), ((int)height), Bitmap.Config.ARGB_8888);
            final Canvas canvas1 = new Canvas(bitmap1);
            ((LinearLayout[])layouts)[t].draw(canvas1);

            int aWidth = ((int)width);
            int aHeight = ((int)height);
            int cWidth = 1240;
            int cHeight = 1748;
            // Page aspect ratio (1748 / 1240) applied to the layout width
            int bHeight = Math.round(1.4096774F * aWidth);
            Bitmap etBitmap = null;
            PdfDocument.PageInfo mypageInfo = null;
            int leftLimit = 0;

            // Short content fills the page width and the page height shrinks to fit, e.g. a
            // 1080x1200 layout (bHeight 1522) gives round(1240 / 1080 * 1200) = 1378, so the page
            // is 1240x1378. Tall content takes the full 1748 height and is centred across the
            // width.
            if(height - 0 < bHeight) {
                Bitmap bmp = Bitmap.createBitmap(bitmap1, 0, 0, (int) width, (int) (height));
                int nHeight = Math.round((float) cWidth / aWidth * aHeight);
                etBitmap = Bitmap.createScaledBitmap(bmp, cWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, nHeight, 0);
            } else {
                // Scales the bitmap so its height becomes 1748, e.g. 1080x3000: multiFactor = 3000
                // / 1748 ≈ 1.716, nWidth = round(1080 / 1.716) = 629, leftLimit = round((1240 -
                // 629) / 2) = 306.
                float multiFactor = (float) bitmap1.getHeight() / (float) cHeight;
                int nHeight = Math.round(bitmap1.getHeight() / multiFactor);
                int nWidth = Math.round(bitmap1.getWidth() / multiFactor);
                leftLimit = Math.round((cWidth-nWidth)/2f);
                etBitmap = Bitmap.createScaledBitmap(bitmap1, nWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, cHeight, 0);
            }

            PdfDocument.Page myPage = myPdfDocument.startPage(mypageInfo);
            Canvas canvas = myPage.getCanvas();
            ExportUtils.preparePageCanvas(canvas);

            // This branch is only taken when height is at least 1.4096774 times the width, so
            // nWidth stays close to 1240 or below. The clamp keeps the image from starting left of
            // the page edge.
            if(leftLimit < 0) {leftLimit = 0;}
            // Fills the page white first so the side margins left by the centred image are white
            // rather than transparent.
            canvas.drawColor(a.getResources().getColor(R.color.white));
            canvas.drawBitmap(etBitmap, leftLimit, 0, null);

            myPdfDocument.finishPage(myPage);
        }

        final Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1.
        final int[] datePartInts = {calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};
        final StringBuilder sb = new StringBuilder("SMC_").append(String.valueOf(datePartInts[2])).append(String.valueOf(datePartInts[1]));
        ExportUtils.appendDayAndFields(datePartInts[0], sb, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        final String fileName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, sb);
        final int SDK_INT = Build.VERSION.SDK_INT;
        // From Q on, the file goes through MediaStore with RELATIVE_PATH under Documents, a column
        // that only exists from Q. Older versions write straight to a path under external storage.
        if (SDK_INT>= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = a.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            final Uri mUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outStream;
            try {
                // insert can return null; requireNonNull then throws, and the catch reports it
                // with the error toast.
                outStream = resolver.openOutputStream(Objects.requireNonNull(mUri));
                myPdfDocument.writeTo(outStream);

                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, mUri);
                ((Engineer_super_elevation) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_super_elevation) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            /* Hierarchy: internal storage -> Documents -> Smart calculator -> PDF saved */
            final String directoryPath = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            final File dir = new File(directoryPath);
            if (!dir.exists()) {dir.mkdirs();}
            //  Create the pdf
            final File docFile = new File(dir.toString(), UiHelper.concatStrings(fileName, ".pdf"));

            try {
                final FileOutputStream fOut = new FileOutputStream(docFile);
                myPdfDocument.writeTo(fOut);
                final Uri fileUri = SDK_INT >= Build.VERSION_CODES.N ? FileProvider.d((Engineer_super_elevation) activity, docFile) : Uri.fromFile(docFile);
                final Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Engineer_super_elevation) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_super_elevation) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Must follow writeTo; the document cannot be written after it is closed.
        myPdfDocument.close();
        // Runs after the write whether it succeeded or the catch showed the error toast. It clears
        // the padding and the background set for the capture, then empties and hides the
        // container.
        for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
            ((LinearLayout[])layouts)[k].setPadding(0,0,0,0);
            ((LinearLayout[])layouts)[k].setBackgroundResource(0);
        }

        ((LinearLayout)container).removeAllViews();
        final LinearLayout listLayoutBase = (LinearLayout) container;
        listLayoutBase.setVisibility(View.GONE);
    }

    /**
     * Same capture, page scaling and save steps as exportSuperElevationPdf, for the tank volume
     * screen.
     */
    private void exportTankVolumePdf() {
        Engineer_tank_volume a = (Engineer_tank_volume) activity;

        // Here the white background is chosen when dayMode is set, and faintgrey otherwise.
        if (a.dayMode) {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.white);
            }
        } else {
            for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
                ((LinearLayout[])layouts)[k].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) a.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        a.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        PdfDocument myPdfDocument = new PdfDocument();
        for(int t=0; t<((LinearLayout[])layouts).length; t++){

            float width  = ((LinearLayout[])layouts)[t].getWidth();
            float height = ((LinearLayout[])layouts)[t].getHeight();
            final Bitmap bitmap1 = Bitmap.createBitmap(((int)width), ((int)height), Bitmap.Config.ARGB_8888);
            final Canvas canvas1 = new Canvas(bitmap1);
            ((LinearLayout[])layouts)[t].draw(canvas1);

            int aWidth = ((int)width);
            int aHeight = ((int)height);
            int cWidth = 1240;
            int cHeight = 1748;
            // Page aspect ratio (1748 / 1240) applied to the layout width
            int bHeight = Math.round(1.4096774F * aWidth);
            Bitmap etBitmap = null;
            PdfDocument.PageInfo mypageInfo = null;
            int leftLimit = 0;

            if(height - 0 < bHeight) {
                Bitmap bmp = Bitmap.createBitmap(bitmap1, 0, 0, (int) width, (int) (height));
                int nHeight = Math.round((float) cWidth / aWidth * aHeight);
                etBitmap = Bitmap.createScaledBitmap(bmp, cWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, nHeight, 0);
            } else {
                float multiFactor = (float) bitmap1.getHeight() / (float) cHeight;
                int nHeight = Math.round(bitmap1.getHeight() / multiFactor);
                int nWidth = Math.round(bitmap1.getWidth() / multiFactor);
                leftLimit = Math.round((cWidth-nWidth)/2f);
                etBitmap = Bitmap.createScaledBitmap(bitmap1, nWidth, nHeight, true);
                mypageInfo = UiHelper.createPageInfo(cWidth, cHeight, 0);
            }

            PdfDocument.Page myPage = myPdfDocument.startPage(mypageInfo);
            Canvas canvas = myPage.getCanvas();
            ExportUtils.preparePageCanvas(canvas);

            // Keeps the image from starting left of the page edge.
            if(leftLimit < 0) {leftLimit = 0;}
            // White fill under the bitmap so the margins are not transparent.
            canvas.drawColor(a.getResources().getColor(R.color.white));
            canvas.drawBitmap(etBitmap, leftLimit, 0, null);

            myPdfDocument.finishPage(myPage);
        }

        final Calendar calendar = Calendar.getInstance();
        final int[] datePartInts = {calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};
        final StringBuilder sb = new StringBuilder("SMC_").append(String.valueOf(datePartInts[2])).append(String.valueOf(datePartInts[1]));
        ExportUtils.appendDayAndFields(datePartInts[0], sb, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        final String fileName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, sb);
        final int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT>= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = a.getContentResolver();
            final ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            final Uri mUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            OutputStream outStream;
            try {
                // A null insert result is caught below and shown as the error toast.
                outStream = resolver.openOutputStream(Objects.requireNonNull(mUri));
                myPdfDocument.writeTo(outStream);

                Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, mUri);
                ((Engineer_tank_volume) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_tank_volume) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            /* Hierarchy: internal storage -> Documents -> Smart calculator -> PDF saved */
            final String directoryPath = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/");
            final File dir = new File(directoryPath);
            if (!dir.exists()) {dir.mkdirs();}
            //  Create the pdf
            final File docFile = new File(dir.toString(), UiHelper.concatStrings(fileName, ".pdf"));

            try {
                final FileOutputStream fOut = new FileOutputStream(docFile);
                myPdfDocument.writeTo(fOut);
                final Uri fileUri = SDK_INT >= Build.VERSION_CODES.N ? FileProvider.d((Engineer_tank_volume) activity, docFile) : Uri.fromFile(docFile);
                final Intent sharePdf = new Intent(Intent.ACTION_SEND);
                sharePdf.setType("application/pdf");
                sharePdf.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                sharePdf.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                sharePdf.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Engineer_tank_volume) activity).startActivity(sharePdf);
                Toast.makeText(((Engineer_tank_volume) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                Toast.makeText(a, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Must come after writeTo.
        myPdfDocument.close();
        // Undoes the capture styling and hides the container after either outcome of the write.
        for (int k = 0; k < ((LinearLayout[])layouts).length; k++) {
            ((LinearLayout[])layouts)[k].setPadding(0,0,0,0);
            ((LinearLayout[])layouts)[k].setBackgroundResource(0);
        }

        ((LinearLayout)container).removeAllViews();
        final LinearLayout listLayoutBase = (LinearLayout) container;
        listLayoutBase.setVisibility(View.GONE);
    }

    /**
     * Captures share_all_linear_layout as a JPEG in DCIM/Smart calculator/Image saved, then offers
     * it to share.
     */
    private void saveLayoutAsJpeg() {
        LinearLayout shareAllOptionsLayout;
        shareAllOptionsLayout = ((Engineer_tiles) activity).findViewById(R.id.share_all_linear_layout);
        TableRow shareButtonsLayout = ((TableRow)layouts);

        Calendar calendar = Calendar.getInstance();
        final int[] datePartInts = {calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.YEAR)};
        StringBuilder sb = new StringBuilder("SMC_").append(String.valueOf(datePartInts[2])).append(String.valueOf(datePartInts[1]));
        ExportUtils.appendDayAndFields(datePartInts[0], sb, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, sb);

        // Background set before the capture so the JPEG has no transparent areas, which JPEG
        // cannot store. It is reset to none at the end.
        if (((Engineer_tiles) activity).dayMode) {
            shareAllOptionsLayout.setBackgroundResource(R.color.white);
        } else {
            shareAllOptionsLayout.setBackgroundResource(R.color.faintgrey);
        }

        WindowManager wm = (WindowManager) ((Engineer_tiles) activity).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Engineer_tiles) activity).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final float width              = shareAllOptionsLayout.getWidth();
        final float height             = shareAllOptionsLayout.getHeight();
        // The layout must be laid out first; a zero width or height makes createBitmap throw, and
        // a zero width also makes multifactor infinite.
        final Bitmap bitmap            = Bitmap.createBitmap(((int)width), ((int)height), Bitmap.Config.ARGB_8888);

        ExportUtils.drawViewOnBitmap(bitmap, shareAllOptionsLayout);

        // Targets a 1920 pixel output width, e.g. a width of 1080 gives multifactor ≈ 1.778 and
        // cWidth = round(1080 * 1.778) = 1920.
        float multifactor              = 1920/width;
        int aWidth                     = ((int)width);
        int aHeight                    = ((int)height);
        int cWidth                     = Math.round(aWidth*multifactor);
        Bitmap etBitmap                = pt0.k(aHeight, multifactor, bitmap, cWidth, true);
        final int SDK_INT              = Build.VERSION.SDK_INT;

        if (SDK_INT>= Build.VERSION_CODES.Q) {
            final ContentResolver resolver = ((Engineer_tiles) activity).getContentResolver();
            final ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
            // The MIME type and RELATIVE_PATH must match an images collection; the DCIM folder is
            // used for that reason.
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);

            final Uri mUri = ((Engineer_tiles) activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            OutputStream outStream;
            try {
                outStream = resolver.openOutputStream(mUri);
                // Quality 100 is the highest JPEG quality and gives the largest file.
                etBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);

                Intent shareImage = new Intent(Intent.ACTION_SEND);
                shareImage.setType("image/jpeg");
                shareImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareImage.putExtra(Intent.EXTRA_STREAM, mUri);
                ((Engineer_tiles) activity).startActivity(shareImage);
                Toast.makeText(((Engineer_tiles) activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outStream.flush();
                outStream.close();
            } catch (Exception e) {
                Toast.makeText(((Engineer_tiles) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Below Q the file is written directly under external storage in DCIM/Smart
            // calculator/Image saved.
            String directoryPath = ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/");
            final File dir = new File(directoryPath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //  two diff levels -> external storage directory then file holder and image name
            final File imageFile = new File(dir.toString(), UiHelper.concatStrings(fileName, ".jpeg"));

            try {
                final FileOutputStream fOut = new FileOutputStream(imageFile);
                etBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);

                final Uri fileUri = SDK_INT >= Build.VERSION_CODES.N ? FileProvider.d((Engineer_tiles) activity, imageFile) : Uri.fromFile(imageFile);
                Intent shareImage = new Intent(Intent.ACTION_SEND);
                shareImage.setType("image/jpeg");
                shareImage.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareImage.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Engineer_tiles) activity).startActivity(shareImage);
                Toast.makeText(((Engineer_tiles) activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fOut.flush();
                fOut.close();

            } catch (IOException e) {
                Toast.makeText(((Engineer_tiles) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Clears the capture background and hides the container whether the save succeeded or the
        // catch showed the error toast.
        shareAllOptionsLayout.setBackgroundResource(0);
        ((LinearLayout)container).removeAllViews();
        final LinearLayout listLayoutBase = (LinearLayout)container;
        listLayoutBase.setVisibility(View.GONE);
        // Runs only after the capture and save have been attempted.
        shareButtonsLayout.setVisibility(View.VISIBLE);
    }
}
