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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import app.base.BaseActivity;
import app.util.ExportUtils;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;
import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Renders each layout in `layouts` to its own page of one PDF, saves the PDF under Documents/Smart
 * calculator/PDF saved/ and offers it through a share intent. The methods touch views and show
 * toasts, so they must run on the main thread.
 */
public final class ExportTask implements Runnable {

    public final BaseActivity activity;
    public final Object container;
    public final Object layouts;

    /**
     * Expects `activity` to be a Tool_bmi_calculator, `layouts` a LinearLayout[] and `container` a
     * LinearLayout; any other type throws ClassCastException at the first cast. An empty `layouts`
     * array adds no pages.
     */
    private void savePdfBmi() {
        Tool_bmi_calculator activity = (Tool_bmi_calculator) this.activity;
        // The background is set before drawing because draw(c) renders the view's current
        // background into the capture.
        if (activity.dayMode) {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.white);
            }
        } else {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager mWinMger = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo;
        for (int coun = 0; coun < ((LinearLayout[]) layouts).length; coun++) {
            int w = (int) ((LinearLayout[]) layouts)[coun].getWidth();
            int h = (int) ((LinearLayout[]) layouts)[coun].getHeight();

            // Each layout must already be laid out. A width or height of 0 makes createBitmap
            // throw IllegalArgumentException.
            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            ((LinearLayout[]) layouts)[coun].draw(c);

            Bitmap bitmap;
            int ty = 0;
            // The constant equals 1748 / 1240, the height-to-width ratio of the full page used
            // below. Views shorter than that ratio fill the 1240 width and get a page as tall as
            // needed. Taller views are fitted to height 1748 instead. Example: 1080 x 1200 gives
            // round(1.4096774 * 1080) = 1522, so this branch applies.
            if (h < Math.round(1.4096774f * w)) {

                b = Bitmap.createBitmap(b, 0, 0, w, h);
                // Keeps the aspect ratio at width 1240. Example: 1080 x 1200 gives round(1240 /
                // 1080 * 1200) = 1378, so the page is 1240 x 1378.
                int newHeight = Math.round(1240f / w * h);
                bitmap = Bitmap.createScaledBitmap(b, 1240, newHeight, true);
                pageInfo = PdfHelper.pageInfo(1240, newHeight, 0);

            } else {
                // Here newHeight always comes out as 1748, and the width shrinks by the same
                // factor. Example: 1080 x 2400 gives scale 1.373 and newWidth round(1080 * 1748 /
                // 2400) = 787.
                float scale = b.getHeight() / 1748f;
                int newHeight = Math.round(b.getHeight() / scale);
                int newWidth = Math.round(b.getWidth() / scale);

                // Centers the image horizontally on the 1240-wide page. Example: round((1240 -
                // 787) / 2) = 227. `ty` holds this value and is used as the x offset in
                // drawBitmap.
                int x = Math.round((1240 - newWidth) / 2f);
                bitmap = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
                pageInfo = PdfHelper.pageInfo(1240, 1748, 0);
                ty = x;
            }
            // PdfDocument allows only one open page at a time, so finishPage must run before the
            // next startPage.
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            ExportUtils.prepareCanvas(canvas);

            // Rounding can push the centering offset slightly below 0 when the view is barely
            // taller than the page ratio. The clamp keeps the image from starting off the left
            // edge.
            if (ty < 0) {
                ty = 0;
            }
            // Fills the whole page first, so the side margins left by the centered image are
            // white.
            canvas.drawColor(activity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, ty, 0, null);

            document.finishPage(page);
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the + 1. String.valueOf does not pad, so March
        // appends "3". Names resolve to the second, so exports within the same second get the same
        // name.
        int[] save = {calendar.get(Calendar.DAY_OF_MONTH),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.YEAR)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(save[2]));
        nameBuilder.append(String.valueOf(save[1]));
        ExportUtils.appendDayAndFields(save[0], nameBuilder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String savef = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, nameBuilder);
        int sdk = Build.VERSION.SDK_INT;
        // From Android Q the file goes through MediaStore with a relative path, instead of a
        // direct path on external storage.
        if (sdk >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(savef, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // A null insert result becomes a NullPointerException here, which the catch below
                // reports with the failure toast. That catch also covers startActivity, so the
                // failure toast can appear after the PDF was already written.
                Objects.requireNonNull(uri);
                document.writeTo(resolver.openOutputStream(uri));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else {
            // Below Q the PDF is written straight to a path on external storage. If mkdirs fails,
            // the FileOutputStream throws FileNotFoundException, an IOException, and the failure
            // toast is shown. An existing file with the same name is overwritten.
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File filein = new File(file.toString(), PdfHelper.concat(savef, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(filein));
                Uri uri;
                if (sdk < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(filein);
                } else {
                    uri = FileProvider.d(activity, filein);
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Must come after writeTo, because it releases the document's pages. Exceptions other than
        // IOException from the pre-Q branch skip this call.
        document.close();

        // Clears the export padding and background from the layouts, then empties and hides
        // `container`.
        for (int c = 0; c < ((LinearLayout[]) layouts).length; c++) {
            ((LinearLayout[]) layouts)[c].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[c].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Same export as savePdfBmi, but for Tool_counter with `layouts` as a ConstraintLayout[]. Here
     * the capture background is chosen from darkMode.
     */
    private void savePdfCounter() {
        Tool_counter activity = (Tool_counter) this.activity;
        // darkMode true selects white for the capture, and false selects faintgrey.
        if (activity.darkMode) {
            for (int count = 0; count < ((ConstraintLayout[]) layouts).length; count++) {
                ((ConstraintLayout[]) layouts)[count].setBackgroundResource(R.color.white);
            }
        } else {
            for (int count = 0; count < ((ConstraintLayout[]) layouts).length; count++) {
                ((ConstraintLayout[]) layouts)[count].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager mWinMger = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo;
        for (int coun = 0; coun < ((ConstraintLayout[]) layouts).length; coun++) {
            int w = (int) ((ConstraintLayout[]) layouts)[coun].getWidth();
            int h = (int) ((ConstraintLayout[]) layouts)[coun].getHeight();

            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            ((ConstraintLayout[]) layouts)[coun].draw(c);

            Bitmap bitmap;
            int ty = 0;
            // Same page sizing as savePdfBmi: the 1748 / 1240 ratio decides between a full-width
            // page of variable height and a 1240 x 1748 page with the image centered.
            if (h < Math.round(1.4096774f * w)) {

                b = Bitmap.createBitmap(b, 0, 0, w, h);
                int newHeight = Math.round(1240f / w * h);
                bitmap = Bitmap.createScaledBitmap(b, 1240, newHeight, true);
                pageInfo = PdfHelper.pageInfo(1240, newHeight, 0);

            } else {
                float scale = b.getHeight() / 1748f;
                int newHeight = Math.round(b.getHeight() / scale);
                int newWidth = Math.round(b.getWidth() / scale);

                int x = Math.round((1240 - newWidth) / 2f);
                bitmap = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
                pageInfo = PdfHelper.pageInfo(1240, 1748, 0);
                ty = x;
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            ExportUtils.prepareCanvas(canvas);

            if (ty < 0) {
                ty = 0;
            }
            canvas.drawColor(activity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, ty, 0, null);

            document.finishPage(page);
        }

        Calendar calendar = Calendar.getInstance();
        int[] save = {calendar.get(Calendar.DAY_OF_MONTH),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.YEAR)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(save[2]));
        nameBuilder.append(String.valueOf(save[1]));
        ExportUtils.appendDayAndFields(save[0], nameBuilder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String savef = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, nameBuilder);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(savef, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                document.writeTo(resolver.openOutputStream(uri));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File filein = new File(file.toString(), PdfHelper.concat(savef, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(filein));
                Uri uri;
                if (sdk < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(filein);
                } else {
                    uri = FileProvider.d(activity, filein);
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        document.close();

        // Unlike the LinearLayout variants, the layouts get a drawable background back instead of
        // none, picked from darkMode.
        for (int c = 0; c < ((ConstraintLayout[]) layouts).length; c++) {
            if (activity.darkMode) {
                ((ConstraintLayout[]) layouts)[c].setBackgroundResource(R.drawable.menu_pannel_back_day);
            } else {
                ((ConstraintLayout[]) layouts)[c].setBackgroundResource(R.drawable.menu_pannel_back_night);
            }
            ((ConstraintLayout[]) layouts)[c].setPadding(0, 0, 0, 0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Same export as savePdfBmi, but for Tool_fuel. `layouts` must be a LinearLayout[], and
     * dayMode picks white, otherwise faintgrey.
     */
    private void savePdfFuel() {
        Tool_fuel activity = (Tool_fuel) this.activity;
        if (activity.dayMode) {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.white);
            }
        } else {
            for (int count = 0; count < ((LinearLayout[]) layouts).length; count++) {
                ((LinearLayout[]) layouts)[count].setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager mWinMger = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        PdfDocument document = new PdfDocument();
        PdfDocument.PageInfo pageInfo;
        for (int coun = 0; coun < ((LinearLayout[]) layouts).length; coun++) {
            int w = (int) ((LinearLayout[]) layouts)[coun].getWidth();
            int h = (int) ((LinearLayout[]) layouts)[coun].getHeight();

            Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            ((LinearLayout[]) layouts)[coun].draw(c);

            Bitmap bitmap;
            int ty = 0;
            // Same page sizing as savePdfBmi: the 1748 / 1240 ratio decides between a full-width
            // page of variable height and a 1240 x 1748 page with the image centered.
            if (h < Math.round(1.4096774f * w)) {

                b = Bitmap.createBitmap(b, 0, 0, w, h);
                int newHeight = Math.round(1240f / w * h);
                bitmap = Bitmap.createScaledBitmap(b, 1240, newHeight, true);
                pageInfo = PdfHelper.pageInfo(1240, newHeight, 0);

            } else {
                float scale = b.getHeight() / 1748f;
                int newHeight = Math.round(b.getHeight() / scale);
                int newWidth = Math.round(b.getWidth() / scale);

                int x = Math.round((1240 - newWidth) / 2f);
                bitmap = Bitmap.createScaledBitmap(b, newWidth, newHeight, true);
                pageInfo = PdfHelper.pageInfo(1240, 1748, 0);
                ty = x;
            }
            PdfDocument.Page page = document.startPage(pageInfo);
            Canvas canvas = page.getCanvas();

            ExportUtils.prepareCanvas(canvas);

            if (ty < 0) {
                ty = 0;
            }
            canvas.drawColor(activity.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, ty, 0, null);

            document.finishPage(page);
        }

        Calendar calendar = Calendar.getInstance();
        int[] save = {calendar.get(Calendar.DAY_OF_MONTH),
                (calendar.get(Calendar.MONTH) + 1),
                calendar.get(Calendar.YEAR)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(save[2]));
        nameBuilder.append(String.valueOf(save[1]));
        ExportUtils.appendDayAndFields(save[0], nameBuilder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String savef = ExportUtils.appendFieldAndBuild(calendar, Calendar.SECOND, nameBuilder);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(savef, ".pdf", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, "mime_type", "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(uri);
                document.writeTo(resolver.openOutputStream(uri));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception exception) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                exception.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File filein = new File(file.toString(), PdfHelper.concat(savef, ".pdf"));
            try {
                document.writeTo(new FileOutputStream(filein));
                Uri uri;
                if (sdk < Build.VERSION_CODES.N) {
                    uri = Uri.fromFile(filein);
                } else {
                    uri = FileProvider.d(activity, filein);
                }
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("application/pdf");
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                activity.startActivity(share);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        document.close();

        for (int c = 0; c < ((LinearLayout[]) layouts).length; c++) {
            ((LinearLayout[]) layouts)[c].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) layouts)[c].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
    }
}
