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
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Runnable that exports views to a PDF, with the action code choosing the export. It shows toasts
 * and changes views, so it has to run on the main thread, where Toast.makeText and layout requests
 * are allowed.
 */
public final class PdfExportTask implements Runnable {
    public final int action;
    public final BaseActivity activity;
    public final Object layouts;
    public final LinearLayout container;

    /**
     * The layouts are stored as an Object and cast back to LinearLayout[] in exportToPdf. Actions
     * 0 to 3 also cast the activity to one specific screen class, so a mismatched pair throws
     * ClassCastException.
     */
    public PdfExportTask(BaseActivity activity, LinearLayout[] layouts, LinearLayout container, int action) {
        this.action = action;
        this.activity = activity;
        this.layouts = layouts;
        this.container = container;
    }

    @Override
    public final void run() {
        // Codes 0 to 3 share one routine. Codes 4 to 20 each have their own, and any other code
        // takes the default export.
        switch (action) {
            case 0:
            case 1:
            case 2:
            case 3:
                exportToPdf();
                break;
            case 4:
                savePdf();
                break;
            case 5:
                savePdfForDataTransfer();
                break;
            case 6:
                savePdfForTime();
                break;
            case 7:
                savePdfFromDistance();
                break;
            case 8:
                savePdfForDensity();
                break;
            case 9:
                savePdfForTorque();
                break;
            case 10:
                savePdfForVolume();
                break;
            case 11:
                savePdfFromEnergy();
                break;
            case 12:
                exportTemperaturePdf();
                break;
            case 13:
                exportPressurePdf();
                break;
            case 14:
                exportFrequencyPdf();
                break;
            case 15:
                exportFlowvolumePdf();
                break;
            case 16:
                exportSpeedPdf();
                break;
            case 17:
                exportForcePdf();
                break;
            case 18:
                saveMassPdf();
                break;
            case 19:
                savePowerPdf();
                break;
            case 20:
                saveFuelEconomyPdf();
                break;
            default:
                exportDefaultPdf();
                break;
        }
    }

    // Renders each layout onto its own PDF page, saves the document and offers it for sharing
    private void exportToPdf() {
        // Every entry must be non-null and already laid out. A width or height of 0 makes
        // Bitmap.createBitmap throw IllegalArgumentException before any page or file exists. An
        // empty array gives a document with no pages.
        LinearLayout[] layouts = (LinearLayout[]) this.layouts;
        // page size of the exported PDF
        final int a4PageWidth = 1240;
        final int a4PageHeight = 1748;

        // The four branches below differ only in the activity class and its theme flag. A change
        // to the page, file or cleanup steps has to be repeated in each.
        if (action == 0) {
            UCCooking_1 activity1 = (UCCooking_1) activity;
            if (activity1.lightMode) {
                // A background is set before drawing so the captured bitmap is not transparent. It
                // is removed again after the export.
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            PdfDocument document = new PdfDocument();

            // Each layout becomes exactly one page, in array order.
            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                // ARGB_8888 takes 4 bytes per pixel, so a 1080 x 3000 layout needs about 13 MB
                // here, plus the scaled copy made below.
                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    // The width is stretched to the full 1240 and the height follows in
                    // proportion. A 620 x 500 layout gives 1240 x 1000, and the page is made that
                    // tall, so these pages are shorter than the tall ones.
                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    // Here the height is fitted to 1748 and the width shrinks by the same factor.
                    // A 1000 x 2000 layout gives a ratio of about 1.144, a width of 874, and an
                    // offset of round(366 / 2) = 183 on each side.
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                // A page must be finished before the next startPage call, because PdfDocument
                // allows only one open page at a time.
                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                int topOffSet = 0;
                // This branch only sees layouts at least as tall as the page ratio, so the scaled
                // width is at most about 1240. The clamp stops rounding from pushing the image
                // left of the page edge.
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                // The page is filled white first, so the side margins of tall layouts stay white
                // whatever background the layout had.
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            // Calendar.MONTH counts from 0, hence the +1. Year and month are appended as plain
            // ints, so month 3 adds one digit and month 11 adds two.
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            // The name resolves only to the second, so two exports within the same second produce
            // the same name.
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            int sdk = Build.VERSION.SDK_INT;
            // RELATIVE_PATH in MediaStore exists from API 29. Newer devices therefore write
            // through the content resolver instead of a File path.
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                // insert can return null. requireNonNull turns that into a NullPointerException,
                // which the catch below reports with the error toast.
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    document.writeTo(resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    // The read grant lets the receiving app open the content URI it is handed.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    // The toast follows startActivity, so it appears once the intent is sent,
                    // whatever the user then does in the receiving app.
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any failure while writing or sharing lands here, including
                    // ActivityNotFoundException when no app handles ACTION_SEND. The export then
                    // still goes on to the cleanup below.
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // Below API 29 the file goes straight under external storage, in Documents/Smart
                // calculator/PDF saved.
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    // The result of mkdirs is not checked. If the folder is still missing, the
                    // FileOutputStream below throws FileNotFoundException, an IOException caught
                    // below.
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concat(name, ".pdf"));

                try {
                    // FileOutputStream replaces any file of the same name. On this path, a second
                    // export in the same second overwrites the first.
                    document.writeTo(new FileOutputStream(filePath));

                    Uri uri;
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.d(activity1, filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    // Only IOException is caught here, unlike the catch-all on the API 29 path.
                    // Other exceptions leave run without reaching the cleanup below.
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            // This is reached after success or a caught failure. After close the document can no
            // longer be written.
            document.close();

            // Undo the export styling: padding goes to 0, and setBackgroundResource(0) removes the
            // background set before drawing.
            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            // The container is emptied and hidden once the pages exist, whether or not the save
            // succeeded.
            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (action == 1) {
            // Same steps as the action 0 branch. Only the activity class and the dayMode flag
            // differ.
            UCCooking_2 activity1 = (UCCooking_2) this.activity;

            if (activity1.dayMode) {
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            PdfDocument document = new PdfDocument();

            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                int topOffSet = 0;
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    document.writeTo(resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concat(name, ".pdf"));

                try {
                    document.writeTo(new FileOutputStream(filePath));

                    Uri uri;
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.d(activity1, filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            document.close();

            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (action == 2) {
            // Same steps as the action 0 branch. Only the activity class and the isLightTheme flag
            // differ.
            UCCooking_3 activity1 = (UCCooking_3) this.activity;

            if (activity1.isLightTheme) {
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            PdfDocument document = new PdfDocument();

            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                int topOffSet = 0;
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    document.writeTo(resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concat(name, ".pdf"));

                try {
                    document.writeTo(new FileOutputStream(filePath));

                    Uri uri;
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.d(activity1, filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            document.close();

            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            container.removeAllViews();
            container.setVisibility(View.GONE);
        } else if (action == 3) {
            // Same steps as the action 0 branch. Here the darkMode flag picks between the two
            // colors.
            UCDatastorage activity1 = (UCDatastorage) this.activity;

            if (activity1.darkMode) {
                setBackgroundColor(layouts, R.color.white);
            } else {
                setBackgroundColor(layouts, R.color.faintgrey);
            }

            WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity1.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            PdfDocument document = new PdfDocument();

            for (int i = 0; i < layouts.length; i++) {
                //region create bitmap
                int bitmapWidth = layouts[i].getWidth();
                int scrollBorderHeight = layouts[i].getHeight();
                int subtractScrollBar = 0;
                int bitmapHeight = scrollBorderHeight - subtractScrollBar;
                boolean fixBitmapScale;
                // layouts shorter than the page ratio get a page of their own height
                if (bitmapHeight < Math.round(1.4096774F * bitmapWidth)){
                    fixBitmapScale = true;
                } else{
                    fixBitmapScale = false;
                }

                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);

                layouts[i].draw(canvas);
                //endregion

                Bitmap scaledBitmap;
                int xBitmapOffset;
                PdfDocument.PageInfo pageInfo;

                if (fixBitmapScale){
                    Bitmap dumpBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight);

                    int height = Math.round((float) a4PageWidth / bitmapWidth * bitmapHeight);

                    scaledBitmap = Bitmap.createScaledBitmap(dumpBitmap, a4PageWidth, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, height, 0);

                    xBitmapOffset = 0;

                } else{
                    float ratio = (float) bitmap.getHeight() / (float)a4PageHeight;
                    int height = Math.round(bitmap.getHeight()/ratio);
                    int width = Math.round(bitmap.getWidth()/ratio);
                    xBitmapOffset = Math.round((a4PageWidth - width) / 2f);

                    scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);

                    pageInfo = UiHelper.createPageInfo(a4PageWidth, a4PageHeight, 0);
                }

                PdfDocument.Page page = document.startPage(pageInfo);

                Canvas pageCanvas = page.getCanvas();
                ExportUtils.prepareCanvas(pageCanvas);

                int topOffSet = 0;
                if (xBitmapOffset < 0){
                    xBitmapOffset = 0;
                }
                int yBitmapOffset = topOffSet + 0;
                pageCanvas.drawColor(activity1.getResources().getColor(R.color.white));
                pageCanvas.drawBitmap(scaledBitmap, xBitmapOffset, yBitmapOffset, null);

                document.finishPage(page);
            }

            Calendar c = Calendar.getInstance();
            int[] dateOfExport = new int[]{c.get(Calendar.DATE), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR)};
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(dateOfExport[2]);
            fileName.append(dateOfExport[1]);
            ExportUtils.appendDayAndFields(dateOfExport[0], fileName, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String name = ExportUtils.appendFieldAndBuild(c, Calendar.SECOND, fileName);

            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= 29) {
                ContentResolver resolver = activity1.getContentResolver();
                ContentValues cv = new ContentValues();
                ExportUtils.putJoined(name, ".pdf", cv, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(cv, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                        "Smart calculator/PDF saved/", cv, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri uri = resolver.insert(MediaStore.Files.getContentUri("external"), cv);
                try {
                    Objects.requireNonNull(uri);
                    document.writeTo(resolver.openOutputStream(uri));
                    Intent intent = new Intent(Intent.ACTION_SEND);

                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                File file = new File(ExportUtils.appendAndBuild(new StringBuilder()
                        .append(Environment.getExternalStorageDirectory()), File.separator,
                        "Documents/Smart calculator/PDF saved/"));

                if (!file.exists()){
                    file.mkdirs();
                }

                String targetPDF = file.toString();
                File filePath = new File(targetPDF, UiHelper.concat(name, ".pdf"));

                try {
                    document.writeTo(new FileOutputStream(filePath));

                    Uri uri;
                    if (sdk < 24) {
                        uri = Uri.fromFile(filePath);
                    } else {
                        uri = FileProvider.d(activity1, filePath);
                    }
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    activity1.startActivity(intent);
                    Toast.makeText(activity1, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (IOException e) {
                    Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

            document.close();

            for (int i = 0; i < layouts.length; i++){
                layouts[i].setPadding(0,0,0,0);
                layouts[i].setBackgroundResource(0);
            }

            container.removeAllViews();
            container.setVisibility(View.GONE);
        }
    }

    // Common background color setter for layouts
    private void setBackgroundColor(LinearLayout[] layouts, int colorResource) {
        for (int i = 0; i < layouts.length; i++) {
            // The color is applied as a background resource, which the export later clears with
            // setBackgroundResource(0).
            layouts[i].setBackgroundResource(colorResource);
        }
    }
}
