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
import android.widget.TableRow;
import android.widget.Toast;
import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.util.ExportUtils;
import com.google.android.gms.internal.ads.pt0;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

// Export routines that save screen content as PDF or JPEG files
// and share them through an intent, for several calculator screens.
public final class ExportTask implements Runnable {
    
    public final int index;
    /**
     * The PDF export casts this to LinearLayout[], and the image exports cast it to TableRow. The
     * runtime type must match the method that runs, or the cast throws ClassCastException.
     */
    public final Object layouts;
    public final BaseActivity activity;
    /**
     * Every export casts this to LinearLayout. When an export finishes, it is emptied and set to
     * GONE.
     */
    public final Object container;
    
    public ExportTask(BaseActivity activity, Object container, Object layouts, int index) {
        this.index = index;
        this.activity = activity;
        this.container = container;
        this.layouts = layouts;
    }
    
    /**
     * Renders each layout in layouts as one PDF page, 1240 px wide. The file is saved with a
     * time-stamped name under Documents/Smart calculator/PDF saved/ and handed to an ACTION_SEND
     * intent. activity must be an Engineer_land_area_triangle.
     */
    private void savePdf() {
        BaseActivity abstractActivity = this.activity;
        Engineer_land_area_triangle engineer_land_area_triangle = (Engineer_land_area_triangle) abstractActivity;
        Object views = this.layouts;
        
        Uri fromFile;
        // The capture background follows the theme: white when lightTheme is set, faintgrey
        // otherwise. It is applied before drawing so the captured bitmap has an opaque background
        // behind the content.
        if (engineer_land_area_triangle.lightTheme) {
            int i = 0;
            while (true) {
                LinearLayout[] layoutArray = (LinearLayout[]) views;
                if (i < layoutArray.length) {
                    layoutArray[i].setBackgroundResource(R.color.white);
                    i++;
                } else {
                    break;
                }
            }
        } else {
            int i2 = 0;
            while (true) {
                LinearLayout[] layoutArray = (LinearLayout[]) views;
                if (i2 < layoutArray.length) {
                    layoutArray[i2].setBackgroundResource(R.color.faintgrey);
                    i2++;
                } else {
                    break;
                }
            }
        }
        WindowManager windowManager = (WindowManager) engineer_land_area_triangle.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_land_area_triangle.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int i3 = 0;
        PdfDocument pdfDocument = new PdfDocument();
        // Each pass adds one page per layout. The else branch runs once, after the last layout,
        // and does the saving, the cleanup and the return. An empty array therefore produces a
        // document with no pages.
        while (true) {
            LinearLayout[] pageLayouts = (LinearLayout[]) views;
            if (i3 < pageLayouts.length) {
                float width = pageLayouts[i3].getWidth();
                float height = pageLayouts[i3].getHeight();
                // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height,
                // so every layout must already be laid out when this runs.
                Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                pageLayouts[i3].draw(new Canvas(createBitmap));
                PdfDocument.PageInfo pageInfo = null;
                Bitmap bitmap = null;
                float f3 = 0.0f;
                // Layouts flatter than the 1240x1748 page ratio get a page of their own height at 1240 px width;
                // taller ones are scaled to the page height and centred horizontally.
                if (((int) height) - ((int) 0) < Math.round(width * 1.4096774f)) {
                    bitmap = Bitmap.createBitmap(createBitmap, 0, 0, (int) width, (int) height);
                    // For flatter layouts the width is fixed at 1240 and the height follows the
                    // same factor. A 1080x1200 layout takes this branch because 1200 < round(1080
                    // * 1.4096774) = 1522, and it becomes a 1240x1378 page.
                    int scaledHeight = Math.round((1240.0f / width) * height);
                    Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, 1240, scaledHeight, true);
                    pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                    f3 = 0.0f;
                    bitmap = bitmap2;
                } else {
                    // For layouts at or above the page ratio, scale maps the bitmap height to
                    // exactly 1748. A 1080x3000 layout gives a scale of about 1.716, so it becomes
                    // 629x1748, drawn at a horizontal offset of round((1240 - 629) / 2) = 306.
                    float scale = createBitmap.getHeight() / 1748.0f;
                    int scaledHeight = Math.round(createBitmap.getHeight() / scale);
                    int scaledWidth = Math.round(createBitmap.getWidth() / scale);
                    f3 = Math.round((1240 - scaledWidth) / 2.0f);
                    bitmap = Bitmap.createScaledBitmap(createBitmap, scaledWidth, scaledHeight, true);
                    pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                }
                // PdfDocument allows only one open page at a time, so each page is finished before
                // the next startPage.
                PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
                Canvas canvas2 = startPage.getCanvas();
                ExportUtils.prepareCanvas(canvas2);
                // In the taller branch, rounding can make scaledWidth slightly exceed 1240 when
                // the height sits at the ratio boundary. The offset is clamped so the left edge of
                // the bitmap stays on the page.
                if (f3 < 0.0f) {
                    f3 = 0.0f;
                }
                // The page is filled white first so that areas the bitmap leaves uncovered, such
                // as the side margins in the taller branch, come out white rather than
                // transparent.
                canvas2.drawColor(engineer_land_area_triangle.getResources().getColor(R.color.white));
                canvas2.drawBitmap(bitmap, f3, 0.0f, null);
                pdfDocument.finishPage(startPage);
                i3++;
            } else {
                Calendar calendar = Calendar.getInstance();
                int[] dateParts = new int[3];
                // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH (zero-based, hence the +1) and 1 is
                // YEAR. Fields 11, 12 and 13, passed below, are HOUR_OF_DAY, MINUTE and SECOND.
                // Year and month go in through String.valueOf without zero padding, so month 3
                // contributes "3".
                dateParts[0] = calendar.get(5);
                dateParts[1] = calendar.get(2) + 1;
                dateParts[2] = calendar.get(1);
                StringBuilder nameBuilder = new StringBuilder("SMC_");
                nameBuilder.append(String.valueOf(dateParts[2]));
                nameBuilder.append(String.valueOf(dateParts[1]));
                ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
                String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
                int i4 = Build.VERSION.SDK_INT;
                // MediaStore's relative_path column exists only from API 29. Older versions write
                // directly to a path under the external storage directory instead.
                if (i4 >= 29) {
                    ContentResolver contentResolver = engineer_land_area_triangle.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    ExportUtils.putWithSuffix(fileName, ".pdf", contentValues, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                            File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
                    Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                    try {
                        // ContentResolver.insert may return null. The NullPointerException thrown
                        // here is caught below, which shows the error toast and skips writing and
                        // sharing.
                        Objects.requireNonNull(insert);
                        // writeTo is reached only after the loop has finished every page.
                        pdfDocument.writeTo(contentResolver.openOutputStream(insert));
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("application/pdf");
                        // Flags 1 and 2 are FLAG_GRANT_READ_URI_PERMISSION and
                        // FLAG_GRANT_WRITE_URI_PERMISSION. They let the receiving app open the
                        // shared URI.
                        intent.addFlags(1);
                        intent.addFlags(2);
                        intent.putExtra("android.intent.extra.STREAM", insert);
                        ((Engineer_land_area_triangle) abstractActivity).startActivity(intent);
                        Toast.makeText((Engineer_land_area_triangle) abstractActivity, "Pdf document saved in internal storage", 0).show();
                    } catch (Exception e) {
                        Toast.makeText(engineer_land_area_triangle, "Something is wrong. Contact us by email", 0).show();
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "Documents/Smart calculator/PDF saved/"));
                    // mkdirs creates every missing folder in the Documents/Smart calculator/PDF
                    // saved/ chain in one call.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file2);
                        pdfDocument.writeTo(fileOutputStream);
                        if (i4 < 24) {
                            fromFile = Uri.fromFile(file2);
                        } else {
                            fromFile = FileProvider.d((Engineer_land_area_triangle) abstractActivity, file2);
                        }
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("application/pdf");
                        intent2.addFlags(1);
                        intent2.addFlags(2);
                        intent2.putExtra("android.intent.extra.STREAM", fromFile);
                        ((Engineer_land_area_triangle) abstractActivity).startActivity(intent2);
                        Toast.makeText((Engineer_land_area_triangle) abstractActivity, "Pdf document saved in internal storage", 0).show();
                    } catch (IOException e2) {
                        Toast.makeText(engineer_land_area_triangle, "Something is wrong. Contact us by email", 0).show();
                        e2.printStackTrace();
                    }
                }
                // The document is closed after either branch, whether or not the write succeeded.
                // This call must stay after writeTo.
                pdfDocument.close();
                // Resets the padding and background on the on-screen layouts now that the capture
                // is done.
                for (int i = 0; i < pageLayouts.length; i++) {
                    pageLayouts[i].setPadding(0, 0, 0, 0);
                    pageLayouts[i].setBackgroundResource(0);
                }
                ((LinearLayout) this.container).removeAllViews();
                ((LinearLayout) this.container).setVisibility(8);
                return;
            }
        }
    }
    
    /**
     * Captures share_all_linear_layout of an Engineer_paint screen as a JPEG at quality 100, saves
     * it under DCIM/Smart calculator/Image saved/ and sends it with ACTION_SEND. Afterwards the
     * container is cleared and hidden, and the TableRow in layouts is shown again.
     */
    private void saveShareImagePaint() {
        BaseActivity abstractActivity = this.activity;
        Engineer_paint engineer_paint = (Engineer_paint) abstractActivity;
        LinearLayout linearLayout = (LinearLayout) engineer_paint.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(5);
        dateParts[1] = calendar.get(2) + 1;
        dateParts[2] = calendar.get(1);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateParts[2]));
        nameBuilder.append(String.valueOf(dateParts[1]));
        ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
        // White for day mode, faintgrey otherwise. Set before drawing so the captured bitmap is
        // not transparent behind the content.
        if (engineer_paint.dayMode) {
            linearLayout.setBackgroundResource(R.color.white);
        } else {
            linearLayout.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) engineer_paint.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_paint.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = linearLayout.getWidth();
        float height = linearLayout.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnBitmap(createBitmap, linearLayout);
        // The target-width argument is width * (1920 / width), which equals 1920 for any nonzero
        // width. The height is passed unscaled, together with the factor.
        Bitmap scaledBitmap = pt0.k((int) height, 1920.0f / width, createBitmap, Math.round(width * (1920.0f / width)), true);
        // As in the PDF export, only API 29 and later go through MediaStore with a relative path.
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = engineer_paint.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            Uri insert = engineer_paint.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                // Quality 100 is the maximum JPEG quality that Bitmap.compress accepts.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_paint) abstractActivity).startActivity(intent);
                Toast.makeText((Engineer_paint) abstractActivity, "Image saved in internal storage", 0).show();
                // flush and close run only after the share intent has been started and the toast
                // shown.
                openOutputStream.flush();
                openOutputStream.close();
            } catch (Exception e) {
                Toast.makeText(engineer_paint, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                // Uri.fromFile is used only below API 24, for the same FileUriExposedException
                // reason as in the PDF export.
                Uri fromFile = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file2) : FileProvider.d((Engineer_paint) abstractActivity, file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(1);
                intent2.addFlags(2);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                ((Engineer_paint) abstractActivity).startActivity(intent2);
                Toast.makeText((Engineer_paint) abstractActivity, "Image saved in internal storage", 0).show();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e2) {
                Toast.makeText(engineer_paint, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        // Runs whether saving succeeded or failed, so the on-screen layout always loses the
        // capture background.
        linearLayout.setBackgroundResource(0);
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(8);
        ((TableRow) this.layouts).setVisibility(0);
    }
    
    /**
     * Same flow as saveShareImagePaint, for an Engineer_pavement screen, with its dayMode flag
     * choosing the background.
     */
    private void saveShareImagePavement() {
        BaseActivity abstractActivity = this.activity;
        Engineer_pavement engineer_pavement = (Engineer_pavement) abstractActivity;
        LinearLayout linearLayout = (LinearLayout) engineer_pavement.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(5);
        dateParts[1] = calendar.get(2) + 1;
        dateParts[2] = calendar.get(1);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateParts[2]));
        nameBuilder.append(String.valueOf(dateParts[1]));
        ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
        // White for day mode, faintgrey otherwise, applied before the capture.
        if (engineer_pavement.dayMode) {
            linearLayout.setBackgroundResource(R.color.white);
        } else {
            linearLayout.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) engineer_pavement.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_pavement.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = linearLayout.getWidth();
        float height = linearLayout.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnBitmap(createBitmap, linearLayout);
        // The target width evaluates to 1920 for any nonzero width, as in the paint export.
        Bitmap scaledBitmap = pt0.k((int) height, 1920.0f / width, createBitmap, Math.round(width * (1920.0f / width)), true);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = engineer_pavement.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            Uri insert = engineer_pavement.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_pavement) abstractActivity).startActivity(intent);
                Toast.makeText((Engineer_pavement) abstractActivity, "Image saved in internal storage", 0).show();
                openOutputStream.flush();
                openOutputStream.close();
            } catch (Exception e) {
                Toast.makeText(engineer_pavement, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file2) : FileProvider.d((Engineer_pavement) abstractActivity, file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(1);
                intent2.addFlags(2);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                ((Engineer_pavement) abstractActivity).startActivity(intent2);
                Toast.makeText((Engineer_pavement) abstractActivity, "Image saved in internal storage", 0).show();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e2) {
                Toast.makeText(engineer_pavement, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        // Runs after both the success and failure paths.
        linearLayout.setBackgroundResource(0);
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(8);
        ((TableRow) this.layouts).setVisibility(0);
    }
    
    /**
     * Same flow as saveShareImagePaint, for an Engineer_plaster screen. Here the theme flag is
     * isDayTheme.
     */
    private void saveShareImagePlaster() {
        BaseActivity abstractActivity = this.activity;
        Engineer_plaster engineer_plaster = (Engineer_plaster) abstractActivity;
        LinearLayout linearLayout = (LinearLayout) engineer_plaster.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] dateParts = new int[3];
        dateParts[0] = calendar.get(5);
        dateParts[1] = calendar.get(2) + 1;
        dateParts[2] = calendar.get(1);
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateParts[2]));
        nameBuilder.append(String.valueOf(dateParts[1]));
        ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.appendFieldAndGet(calendar, 13, nameBuilder);
        // White for the day theme, faintgrey otherwise, applied before the capture.
        if (engineer_plaster.isDayTheme) {
            linearLayout.setBackgroundResource(R.color.white);
        } else {
            linearLayout.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) engineer_plaster.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_plaster.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = linearLayout.getWidth();
        float height = linearLayout.getHeight();
        Bitmap createBitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnBitmap(createBitmap, linearLayout);
        // The target width evaluates to 1920 for any nonzero width, as in the paint export.
        Bitmap scaledBitmap = pt0.k((int) height, 1920.0f / width, createBitmap, Math.round(width * (1920.0f / width)), true);
        if (Build.VERSION.SDK_INT >= 29) {
            ContentResolver contentResolver = engineer_plaster.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putWithSuffix(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            Uri insert = engineer_plaster.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_plaster) abstractActivity).startActivity(intent);
                Toast.makeText((Engineer_plaster) abstractActivity, "Image saved in internal storage", 0).show();
                openOutputStream.flush();
                openOutputStream.close();
            } catch (Exception e) {
                Toast.makeText(engineer_plaster, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndGet(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < 24 ? Uri.fromFile(file2) : FileProvider.d((Engineer_plaster) abstractActivity, file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(1);
                intent2.addFlags(2);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                ((Engineer_plaster) abstractActivity).startActivity(intent2);
                Toast.makeText((Engineer_plaster) abstractActivity, "Image saved in internal storage", 0).show();
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (IOException e2) {
                Toast.makeText(engineer_plaster, "Something is wrong. Contact us by email", 0).show();
                e2.printStackTrace();
            }
        }
        // Runs after both the success and failure paths.
        linearLayout.setBackgroundResource(0);
        ((LinearLayout) this.container).removeAllViews();
        ((LinearLayout) this.container).setVisibility(8);
        ((TableRow) this.layouts).setVisibility(0);
    }
}
