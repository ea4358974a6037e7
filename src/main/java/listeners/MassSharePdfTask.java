package listeners;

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
import android.widget.Toast;

import androidx.core.content.FileProvider;
import app.base.BaseActivity;
import app.util.ExportUtils;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;
import com.nordanex.smartcalculatorallinonecalculator.UCDensity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Exports laid-out LinearLayouts into a multi-page PDF, one page per layout, stores it under
 * Documents/Smart calculator/PDF saved/ and shares it with ACTION_SEND.
 */
public final class MassSharePdfTask implements Runnable {
    public final int action;
    public final BaseActivity activity;
    public final LinearLayout container;
    public final Object layouts;

    public MassSharePdfTask(BaseActivity baseActivity, LinearLayout linearLayout, LinearLayout linearLayout2, int action) {
        this.action = action;
        this.activity = baseActivity;
        this.container = linearLayout;
        this.layouts = linearLayout2;
    }

    // Renders every layout onto an A4-sized PDF page (1240 x 1748), saves the document and shares it.
    private void shareDataTransferRatePdf() {
        BaseActivity baseActivity = this.activity;
        // The activity must be a UCDatatransferrate, or this cast throws ClassCastException.
        UCDatatransferrate uCDatatransferrate = (UCDatatransferrate) baseActivity;
        boolean nightMode = uCDatatransferrate.nightMode;
        Object pages = this.layouts;
        // Backgrounds are set before drawing so they are captured in each bitmap; the cleanup loop
        // at the end clears them again.
        if (nightMode) {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.white);
                i++;
            }
        } else {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.faintgrey);
                i++;
            }
        }
        WindowManager windowManager = (WindowManager) uCDatatransferrate.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        uCDatatransferrate.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        int i = 0;
        LinearLayout[] linearLayoutArr;
        while (true) {
            linearLayoutArr = (LinearLayout[]) pages;
            if (i >= linearLayoutArr.length) {
                break;
            }
            float widthF = linearLayoutArr[i].getWidth();
            float heightF = linearLayoutArr[i].getHeight();
            int width = (int) widthF;
            int height = (int) heightF;
            // Each layout must already be laid out, because Bitmap.createBitmap throws when the
            // width or height is 0.
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            linearLayoutArr[i].draw(canvas);
            float sourceWidth = width;
            // Height an A4 page would have at this width (1748 / 1240)
            int sheetHeight = Math.round(1.4096774F * sourceWidth);
            int visibleHeight = height - 0;
            Bitmap bitmap;
            PdfDocument.PageInfo pageInfo;
            int bitmapLeft;
            // A layout shorter than an A4 sheet at its own width becomes a shorter page 1240 wide.
            // For example, 1080 x 900 gives sheetHeight 1522, so the page is 1240 x round(1240 /
            // 1080 * 900) = 1240 x 1033.
            if (visibleHeight < sheetHeight) {
                Bitmap root = Bitmap.createBitmap(createBitmap, 0, 0, width, visibleHeight);
                int scaledHeight = Math.round(1240.0F / sourceWidth * visibleHeight);
                bitmap = Bitmap.createScaledBitmap(root, 1240, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                bitmapLeft = 0;
            } else {
                // A layout at least A4-tall is scaled to 1748 high and centred. For example, 1080
                // x 3000 scales to 629 x 1748, with bitmapLeft = round((1240 - 629) / 2) = 306.
                float scale = createBitmap.getHeight() / 1748.0F;
                int scaledHeight = Math.round(createBitmap.getHeight() / scale);
                int scaledWidth = Math.round(createBitmap.getWidth() / scale);
                bitmapLeft = Math.round((1240 - scaledWidth) / 2.0F);
                bitmap = Bitmap.createScaledBitmap(createBitmap, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.fillPageBackground(pageCanvas);
            // The height test keeps scaledWidth at or below about 1240, so rounding can push
            // bitmapLeft slightly negative; clamping keeps the bitmap's left edge on the page.
            if (bitmapLeft < 0) {
                bitmapLeft = 0;
            }
            pageCanvas.drawColor(uCDatatransferrate.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(bitmap, bitmapLeft, 0.0F, null);
            pdfDocument.finishPage(page);
            i++;
        }
        Calendar instance = Calendar.getInstance();
        // Calendar fields 5, 2 and 1 are day of month, month and year; the month is zero-based,
        // hence the + 1.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        // Fields 11 and 12 are hour of day and minute.
        ExportUtils.appendTimeFields(date[0], builder, "_", instance, 11, 12);
        // Field 13 is the second, so two exports in the same second get the same name.
        String stamp = ExportUtils.appendFieldAndBuild(instance, 13, builder);
        int version = Build.VERSION.SDK_INT;
        // From API 29 the file goes through MediaStore with a relative_path under Documents,
        // instead of a direct file path.
        if (version >= 29) {
            ContentResolver contentResolver = uCDatatransferrate.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(stamp, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // insert returns null when the row can't be created; the resulting
                // NullPointerException lands in the catch below and shows the error toast.
                Objects.requireNonNull(insert);
                pdfDocument.writeTo(contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                // Flags 1 and 2 grant the receiving app read and write access to the shared URI.
                intent.addFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((UCDatatransferrate) baseActivity).startActivity(intent);
                Toast.makeText((UCDatatransferrate) baseActivity, "Pdf document saved in internal storage", 0).show();
            } catch (Exception e) {
                Toast.makeText(uCDatatransferrate, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File folder = new File(ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder.toString(), UiHelper.concatStrings(stamp, ".pdf"));
            try {
                pdfDocument.writeTo(new FileOutputStream(file));
                Uri uri = version < 24 ? Uri.fromFile(file) : FileProvider.d((UCDatatransferrate) baseActivity, file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((UCDatatransferrate) baseActivity).startActivity(intent);
                Toast.makeText((UCDatatransferrate) baseActivity, "Pdf document saved in internal storage", 0).show();
            } catch (IOException e) {
                Toast.makeText(uCDatatransferrate, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        }
        // Runs after a successful share or a caught failure, restoring padding and backgrounds and
        // hiding the container.
        pdfDocument.close();
        for (int index = 0; index < linearLayoutArr.length; index++) {
            linearLayoutArr[index].setPadding(0, 0, 0, 0);
            linearLayoutArr[index].setBackgroundResource(0);
        }
        LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        // 8 is View.GONE.
        linearLayout.setVisibility(8);
    }

    // Renders every layout onto an A4-sized PDF page (1240 x 1748), saves the document and shares it.
    private void shareDensityPdf() {
        BaseActivity baseActivity = this.activity;
        // The activity must be a UCDensity, or this cast throws ClassCastException.
        UCDensity uCDensity = (UCDensity) baseActivity;
        boolean colorInverted = uCDensity.colorInverted;
        Object pages = this.layouts;
        // Same background rule as in shareDataTransferRatePdf: set before drawing, cleared at the
        // end.
        if (colorInverted) {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.white);
                i++;
            }
        } else {
            int i = 0;
            while (true) {
                LinearLayout[] linearLayoutArr = (LinearLayout[]) pages;
                if (i >= linearLayoutArr.length) {
                    break;
                }
                linearLayoutArr[i].setBackgroundResource(R.color.faintgrey);
                i++;
            }
        }
        WindowManager windowManager = (WindowManager) uCDensity.getSystemService("window");
        DisplayMetrics displayMetrics = new DisplayMetrics();
        uCDensity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        PdfDocument pdfDocument = new PdfDocument();
        int i = 0;
        LinearLayout[] linearLayoutArr;
        while (true) {
            linearLayoutArr = (LinearLayout[]) pages;
            if (i >= linearLayoutArr.length) {
                break;
            }
            float widthF = linearLayoutArr[i].getWidth();
            float heightF = linearLayoutArr[i].getHeight();
            int width = (int) widthF;
            int height = (int) heightF;
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            linearLayoutArr[i].draw(canvas);
            float sourceWidth = width;
            // Height an A4 page would have at this width (1748 / 1240)
            int sheetHeight = Math.round(1.4096774F * sourceWidth);
            int visibleHeight = height - 0;
            Bitmap bitmap;
            PdfDocument.PageInfo pageInfo;
            int bitmapLeft;
            // Page sizing follows shareDataTransferRatePdf: short layouts get a 1240-wide page of
            // proportional height, taller ones a full 1240 x 1748 page.
            if (visibleHeight < sheetHeight) {
                Bitmap root = Bitmap.createBitmap(createBitmap, 0, 0, width, visibleHeight);
                int scaledHeight = Math.round(1240.0F / sourceWidth * visibleHeight);
                bitmap = Bitmap.createScaledBitmap(root, 1240, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                bitmapLeft = 0;
            } else {
                float scale = createBitmap.getHeight() / 1748.0F;
                int scaledHeight = Math.round(createBitmap.getHeight() / scale);
                int scaledWidth = Math.round(createBitmap.getWidth() / scale);
                bitmapLeft = Math.round((1240 - scaledWidth) / 2.0F);
                bitmap = Bitmap.createScaledBitmap(createBitmap, scaledWidth, scaledHeight, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = page.getCanvas();
            ExportUtils.fillPageBackground(pageCanvas);
            // Keeps the bitmap on the page when rounding makes the scaled width slightly exceed
            // 1240.
            if (bitmapLeft < 0) {
                bitmapLeft = 0;
            }
            pageCanvas.drawColor(uCDensity.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(bitmap, bitmapLeft, 0.0F, null);
            pdfDocument.finishPage(page);
            i++;
        }
        Calendar instance = Calendar.getInstance();
        // Day, zero-based month plus 1, and year; fields 11, 12 and 13 below add hour, minute and
        // second.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder builder = new StringBuilder("SMC_");
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        ExportUtils.appendTimeFields(date[0], builder, "_", instance, 11, 12);
        String stamp = ExportUtils.appendFieldAndBuild(instance, 13, builder);
        int version = Build.VERSION.SDK_INT;
        if (version >= 29) {
            ContentResolver contentResolver = uCDensity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(stamp, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                    File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // A null insert result ends up in the catch, which shows the error toast.
                Objects.requireNonNull(insert);
                pdfDocument.writeTo(contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((UCDensity) baseActivity).startActivity(intent);
                Toast.makeText((UCDensity) baseActivity, "Pdf document saved in internal storage", 0).show();
            } catch (Exception e) {
                Toast.makeText(uCDensity, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        } else {
            File folder = new File(ExportUtils.buildStoragePath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder.toString(), UiHelper.concatStrings(stamp, ".pdf"));
            try {
                pdfDocument.writeTo(new FileOutputStream(file));
                Uri uri = version < 24 ? Uri.fromFile(file) : FileProvider.d((UCDensity) baseActivity, file);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(1);
                intent.addFlags(2);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((UCDensity) baseActivity).startActivity(intent);
                Toast.makeText((UCDensity) baseActivity, "Pdf document saved in internal storage", 0).show();
            } catch (IOException e) {
                Toast.makeText(uCDensity, "Something is wrong. Contact us by email", 0).show();
                e.printStackTrace();
            }
        }
        // Cleanup runs after success or a caught failure, then the container is hidden with
        // View.GONE.
        pdfDocument.close();
        for (int index = 0; index < linearLayoutArr.length; index++) {
            linearLayoutArr[index].setPadding(0, 0, 0, 0);
            linearLayoutArr[index].setBackgroundResource(0);
        }
        LinearLayout linearLayout = this.container;
        linearLayout.removeAllViews();
        linearLayout.setVisibility(8);
    }
}
