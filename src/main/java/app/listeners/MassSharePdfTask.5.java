package app.listeners;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

import app.base.BaseActivity;
import app.ui.TextJoiner;
import app.util.ExportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Renders the loan comparison screen into a PDF made of page-sized bitmaps, saves it under
 * Documents, and opens a share chooser for it.
 */
public final class MassSharePdfTask implements Runnable {
    public final BaseActivity activity;
    public final LinearLayout container;
    public final Object layouts;

    /**
     * Pages are always added in this order: the upper part, then the upper-bottom part, then
     * either the pie-chart container pages or the single line-chart page. Which tail is used
     * depends on which view isShown() at the moment this runs.
     */
    private void exportToPdf() {
        // This cast only works when the activity is a fina_loan_compare. Any other BaseActivity
        // throws ClassCastException here.
        fina_loan_compare loanCompare = (fina_loan_compare) activity;
        // The views get a theme-coloured background before capture so the bitmaps come out opaque.
        // The background is cleared again with resource 0 after sharing.
        if (loanCompare.isLightTheme) {
            loanCompare.pdfUpperPart.setBackgroundResource(R.color.white);
            loanCompare.pdfUpperBottomPart.setBackgroundResource(R.color.white);
        } else {
            loanCompare.pdfUpperPart.setBackgroundResource(R.color.faintgrey);
            loanCompare.pdfUpperBottomPart.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager windowManager = (WindowManager) loanCompare.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        loanCompare.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        final int A4_width_int = 1240;
        final int A4_height_int = 1748;

        // A new document is created on every run and kept on the activity. The pie, line and
        // fallback branches write and close it. The loanDetailAddLayout branch does not close it
        // here and leaves it holding the two upper pages.
        loanCompare.pdfDocument = new PdfDocument();

        LinearLayout firstValue_View_Temp = (LinearLayout) loanCompare.findViewById(R.id.pdf_upper_part);

        if (loanCompare.isLightTheme)
            firstValue_View_Temp.setBackgroundResource(R.color.white);
        else
            firstValue_View_Temp.setBackgroundResource(R.color.faintgrey);

        int firstValue_View_Width = firstValue_View_Temp.getWidth();
        int firstValue_View_Height = firstValue_View_Temp.getHeight();
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0. The view
        // must therefore be laid out and measured before this runs.
        Bitmap firstValue_Bitmap = Bitmap.createBitmap(firstValue_View_Width,
                firstValue_View_Height, Bitmap.Config.ARGB_8888);
        ExportUtils.renderView(firstValue_Bitmap, firstValue_View_Temp);

        // height of one A4 page at the width of the view
        int maxSize = Math.round(1.4096774F * firstValue_View_Width);
        int remainingHeight = firstValue_View_Height;
        Bitmap firstValue_Scaled_Bitmap;
        PdfDocument.PageInfo pageInfo;
        int firstValueOffsetWidth;

        // The slice height is 1748 / 1240 = 1.4096774 times the view width, which is one A4-shaped
        // page at the view's width. For a width of 1080 that is round(1522.45) = 1522, and a
        // shorter view fits on one page of its own height.
        if (remainingHeight < maxSize) {
            Bitmap di1_New_Bitmap = Bitmap.createBitmap(firstValue_Bitmap,
                    0, 0,
                    firstValue_View_Width, remainingHeight);
            // The view is scaled to the full 1240 width and its height follows the aspect ratio.
            // For 1080 x 900 the height is round(1240 / 1080 * 900) = 1033, and the page is made
            // that tall, so no blank space is left under the content.
            int scaledHeight = Math.round(1240.0F / firstValue_View_Width * remainingHeight);
            firstValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    di1_New_Bitmap,
                    A4_width_int, scaledHeight,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, scaledHeight, 0);
            firstValueOffsetWidth = 0;
        } else {
            // A view at least one page tall is scaled so its height becomes exactly 1748, with the
            // width following. For 1080 x 2000 the ratio is 1.1442, so the width is 944 and the
            // bitmap is centred with an offset of (1240 - 944) / 2 = 148.
            float one_Sect_Scale_Ratio_Bitmap = firstValue_Bitmap.getHeight() / 1748.0F;

            int one_Sect_View_Height = Math.round(firstValue_Bitmap.getHeight() / one_Sect_Scale_Ratio_Bitmap);

            int width_Modification = Math.round(firstValue_Bitmap.getWidth() / one_Sect_Scale_Ratio_Bitmap);

            firstValueOffsetWidth = Math.round((A4_width_int - width_Modification) / 2.0F);

            firstValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    firstValue_Bitmap,
                    width_Modification, one_Sect_View_Height,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
        }

        PdfDocument.Page firstValue_Page = loanCompare.pdfDocument.startPage(pageInfo);

        Canvas firstValue_canvas = firstValue_Page.getCanvas();
        ExportUtils.prepareCanvas(firstValue_canvas);

        // When the scaled width exceeds 1240 the centring offset goes negative. Clamping it to 0
        // makes the bitmap start at the left edge of the page.
        if (firstValueOffsetWidth < 0)
            firstValueOffsetWidth = 0;
        // The page is filled white before the bitmap is drawn, so any margin beside a narrower
        // bitmap prints white and not transparent.
        firstValue_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
        firstValue_canvas.drawBitmap(firstValue_Scaled_Bitmap, firstValueOffsetWidth, 0, null);

        loanCompare.pdfDocument.finishPage(firstValue_Page);

        // The second view follows the same sizing rules as the first and always gets its own page
        // or pages.
        LinearLayout second_View = (LinearLayout) loanCompare.findViewById(R.id.pdf_upper_bottom_part);

        second_View.setBackgroundResource(loanCompare.isLightTheme ? R.color.white : R.color.faintgrey);

        int secondValue_View_Width = second_View.getWidth();
        int secondValue_View_Height = second_View.getHeight();
        Bitmap secondValue_Bitmap = Bitmap.createBitmap(secondValue_View_Width,
                secondValue_View_Height, Bitmap.Config.ARGB_8888);
        ExportUtils.renderView(secondValue_Bitmap, second_View);

        maxSize = Math.round(1.4096774F * secondValue_View_Width);
        remainingHeight = secondValue_View_Height;
        Bitmap secondValue_Scaled_Bitmap;
        int secondValueOffsetWidth;

        if (remainingHeight < maxSize) {
            Bitmap di1_New_Bitmap = Bitmap.createBitmap(secondValue_Bitmap,
                    0, 0, secondValue_View_Width, remainingHeight);
            int scaledHeight = Math.round(1240.0F / secondValue_View_Width * remainingHeight);
            secondValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    di1_New_Bitmap,
                    A4_width_int, scaledHeight,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, scaledHeight, 0);

            secondValueOffsetWidth = 0;
        } else {
            float one_Sect_Scale_Ratio_Bitmap = secondValue_Bitmap.getHeight() / 1748.0F;

            int one_Sect_View_Height = Math.round(secondValue_Bitmap.getHeight() / one_Sect_Scale_Ratio_Bitmap);

            int width_Modification = Math.round(secondValue_Bitmap.getWidth() / one_Sect_Scale_Ratio_Bitmap);

            secondValueOffsetWidth = Math.round((A4_width_int - width_Modification) / 2.0F);

            secondValue_Scaled_Bitmap = Bitmap.createScaledBitmap(
                    secondValue_Bitmap,
                    width_Modification, one_Sect_View_Height,
                    true);
            pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
        }

        PdfDocument.Page secondValue_Page = loanCompare.pdfDocument.startPage(pageInfo);
        Canvas secondValue_canvas = secondValue_Page.getCanvas();

        ExportUtils.prepareCanvas(secondValue_canvas);

        if (secondValueOffsetWidth < 0)
            secondValueOffsetWidth = 0;
        secondValue_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
        secondValue_canvas.drawBitmap(secondValue_Scaled_Bitmap, secondValueOffsetWidth, 0, null);

        loanCompare.pdfDocument.finishPage(secondValue_Page);

        // The branches are checked in this order: pie chart, line chart, detail layout, then the
        // fallback. isShown() is true only if the view and every ancestor are visible, so a hidden
        // parent skips that branch.
        if (loanCompare.pieChart.isShown()) {
            container.setBackgroundResource(loanCompare.isLightTheme ? R.color.white : R.color.faintgrey);

            int container_view_Width = container.getWidth();
            int container_view_Height = container.getHeight();

            Bitmap container_view_first_Bitmap = Bitmap.createBitmap(container_view_Width,
                    container_view_Height, Bitmap.Config.ARGB_8888);

            ExportUtils.renderView(container_view_first_Bitmap, container);

            int container_sizeOfSect = Math.round(1.4096774F * container_view_Width);

            // to calculate the number of pages for the pdf
            String container_mod = String.valueOf((float) container_view_Height / container_sizeOfSect);
            // The page count is the ceiling of height over slice, read from the float's text form.
            // 3000 px over a 1522 px slice gives "1.97...", which is 1 whole page plus 1 for the
            // fraction, so 2 pages. "2.0" gives exactly 2 pages.
            String[] container_parts = container_mod.split("\\.");
            int container_pageNumber;
            // A view height of 0 gives "0.0", and this case still makes one page.
            if (Double.parseDouble(container_parts[1]) == 0.0
                    && Double.parseDouble(container_parts[0]) == 0.0) {
                container_pageNumber = 1;
            } else {
                if (Double.parseDouble(container_parts[0]) != 0.0)
                    container_pageNumber = Integer.parseInt(container_parts[0]);
                else
                    container_pageNumber = 0;
                if (Double.parseDouble(container_parts[1]) != 0.0)
                    container_pageNumber++;
            }

            // to calculate the number of pages end

            int container_View_scaledHeight = 0;
            for (int i = 1; i <= container_pageNumber; i++) {
                int container_remainingHeight = container_view_Height - container_View_scaledHeight;
                Bitmap container_Scaled_Bitmap;
                PdfDocument.PageInfo container_pageInfo;
                int container_firstValueOffsetWidth;
                // Each pass takes the slice that starts container_View_scaledHeight view pixels
                // down. A slice shorter than one page gets a page sized to its own scaled height,
                // as for the upper views. A full slice is sizeOfSect tall, so the ratio sizeOfSect
                // / 1748 scales it to a height of 1748 and a width of about 1240, with an offset
                // near 0.
                if (container_remainingHeight < container_sizeOfSect) {
                    Bitmap container_di1_New_Bitmap = Bitmap.createBitmap(
                            container_view_first_Bitmap,
                            0,
                            container_View_scaledHeight,
                            container_view_Width,
                            container_remainingHeight);
                    int container_scaledHeight = Math.round(1240.0F / container_view_Width * container_remainingHeight);
                    container_Scaled_Bitmap = Bitmap.createScaledBitmap(container_di1_New_Bitmap,
                            A4_width_int, container_scaledHeight, true);
                    container_pageInfo = UiHelper.createPageInfo(A4_width_int, container_scaledHeight, i);
                    container_firstValueOffsetWidth = 0;
                } else {
                    Bitmap container_one_Sect_Bitmap_container = Bitmap.createBitmap(container_view_first_Bitmap,
                            0,
                            container_View_scaledHeight,
                            container_view_Width, container_sizeOfSect);

                    float container_one_Sect_Scale_Ratio_Bitmap = container_one_Sect_Bitmap_container.getHeight() / 1748.0F;
                    int container_one_Sect_Scaled_Height = Math.round(container_one_Sect_Bitmap_container.getHeight() / container_one_Sect_Scale_Ratio_Bitmap);
                    int container_width_Modification = Math.round(container_one_Sect_Bitmap_container.getWidth() / container_one_Sect_Scale_Ratio_Bitmap);
                    container_firstValueOffsetWidth = Math.round((A4_width_int - container_width_Modification) / 2.0F);
                    container_Scaled_Bitmap = Bitmap.createScaledBitmap(container_one_Sect_Bitmap_container,
                            container_width_Modification, container_one_Sect_Scaled_Height,
                            true);
                    container_pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
                }

                PdfDocument.Page container_Page = loanCompare.pdfDocument.startPage(container_pageInfo);
                Canvas container_firstValue_canvas = container_Page.getCanvas();

                ExportUtils.prepareCanvas(container_firstValue_canvas);

                if (container_firstValueOffsetWidth < 0)
                    container_firstValueOffsetWidth = 0;
                container_firstValue_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
                container_firstValue_canvas.drawBitmap(container_Scaled_Bitmap, container_firstValueOffsetWidth, 0, null);

                loanCompare.pdfDocument.finishPage(container_Page);

                // Despite its name, this is an offset in view pixels, not scaled pixels. It moves
                // down one full slice per page, so the last pass gets whatever height is left.
                container_View_scaledHeight += container_sizeOfSect;
            }

            Calendar cal = Calendar.getInstance();
            int[] dateValues = new int[]{
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.YEAR),
            };

            StringBuilder pdfNameBuilder = new StringBuilder("SMC_");
            pdfNameBuilder.append(String.valueOf(dateValues[2]));
            pdfNameBuilder.append(String.valueOf(dateValues[1]));
            ExportUtils.appendDateFields(dateValues[0], pdfNameBuilder, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            // The name starts with "SMC_" followed by year and month, and the helpers add the day
            // and the time down to the second. Two exports within the same second get the same
            // name.
            String pdfName = ExportUtils.appendFieldToString(cal, Calendar.SECOND, pdfNameBuilder);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = loanCompare.getContentResolver();
                ContentValues contentValue = new ContentValues();
                // On Android 10 and above the file is written through MediaStore under the
                // Documents relative path. Under scoped storage, files the app inserts itself need
                // no storage permission.
                ExportUtils.putJoined(pdfName, ".pdf", contentValue, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValue, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                        File.separator, "Smart calculator/PDF saved/", contentValue, MediaStore.MediaColumns.RELATIVE_PATH);
                // insert() can return null. requireNonNull then throws NullPointerException, which
                // the catch (Exception) below turns into the error toast.
                Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValue);
                try {
                    loanCompare.pdfDocument.writeTo(resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
                    Intent applicationListWithSharedFile;
                    applicationListWithSharedFile = new Intent(Intent.ACTION_SEND);
                    applicationListWithSharedFile.setType("application/pdf");
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    applicationListWithSharedFile.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    loanCompare.startActivity(applicationListWithSharedFile);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                // Before Android 10 the file is written straight to the external storage path. The
                // result of mkdirs() is not checked, so a directory that cannot be created shows
                // up as the FileNotFoundException (an IOException) from FileOutputStream, which
                // the catch below handles.
                File file = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));
                if (!file.exists())
                    file.mkdirs();
                File pdf_Directory = new File(file.toString(), UiHelper.concatStrings(pdfName, ".pdf"));
                Uri localUri;
                try {
                    loanCompare.pdfDocument.writeTo(new FileOutputStream(pdf_Directory));
                    if (Build.VERSION.SDK_INT < 24)
                        localUri = Uri.fromFile(pdf_Directory);
                    else {
                        localUri = FileProvider.d(loanCompare, pdf_Directory);
                    }
                    Intent localIntent;
                    localIntent = new Intent(Intent.ACTION_SEND);
                    localIntent.setType("application/pdf");
                    localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    localIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    localIntent.putExtra(Intent.EXTRA_STREAM, localUri);
                    loanCompare.startActivity(localIntent);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            // After close() no page can be added to or written from this document. A later export
            // needs the new one created at the top.
            loanCompare.pdfDocument.close();

            // These lines undo the capture setup: backgrounds and padding go back to none, and the
            // ad layout is emptied and hidden.
            firstValue_View_Temp.setBackgroundResource(0);
            second_View.setBackgroundResource(0);
            loanCompare.appAdvLayout.removeAllViews();
            loanCompare.appAdvLayout.setVisibility(View.GONE);

            firstValue_View_Temp.setPadding(0, 0, 0, 0);
            second_View.setPadding(0, 0, 0, 0);

            if (loanCompare.pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (loanCompare.lineChart.isShown()) {
                ((LinearLayout) layouts).setPadding(0, 0, 0, 0);
                ((LinearLayout) layouts).setBackgroundResource(0);
            } else if (loanCompare.loanDetailAddLayout.isShown()) {
                // The bound is inclusive, so padViews needs at least padLastIndex + 1 entries.
                for (int i = 0; i <= loanCompare.padLastIndex; ++i) {
                    loanCompare.padViews[i].setPadding(0, 0, 0, 0);
                    loanCompare.loanDetailAddLayout.setBackgroundResource(0);
                }
            }
        } else if (loanCompare.lineChart.isShown()) {
            // The line-chart view always becomes a single page scaled to a height of 1748. For
            // 1080 x 800 the ratio is 0.4577, which makes the width 2360. The offset is then
            // negative and clamps to 0.
            LinearLayout layoutsView = (LinearLayout) layouts;
            layoutsView.setBackgroundResource(loanCompare.isLightTheme ? R.color.white : R.color.faintgrey);
            Bitmap layouts_Bitmap = Bitmap.createBitmap(layoutsView.getWidth(), layoutsView.getHeight(),
                    Bitmap.Config.ARGB_8888);
            layoutsView.draw(new Canvas(layouts_Bitmap));
            float layouts_Scale_Ratio = layouts_Bitmap.getHeight() / 1748.0F;
            int layouts_Scaled_Height = Math.round(layouts_Bitmap.getHeight() / layouts_Scale_Ratio);
            int layouts_width_Modification = Math.round(layouts_Bitmap.getWidth() / layouts_Scale_Ratio);
            int layoutsOffsetWidth = Math.round((A4_width_int - layouts_width_Modification) / 2.0F);
            Bitmap layouts_Scaled_Bitmap = Bitmap.createScaledBitmap(layouts_Bitmap,
                    layouts_width_Modification, layouts_Scaled_Height, true);
            PdfDocument.PageInfo layouts_pageInfo = UiHelper.createPageInfo(A4_width_int, A4_height_int, 0);
            PdfDocument.Page layouts_Page = loanCompare.pdfDocument.startPage(layouts_pageInfo);
            Canvas layouts_canvas = layouts_Page.getCanvas();
            ExportUtils.prepareCanvas(layouts_canvas);
            if (layoutsOffsetWidth < 0)
                layoutsOffsetWidth = 0;
            layouts_canvas.drawColor(loanCompare.getResources().getColor(R.color.white));
            layouts_canvas.drawBitmap(layouts_Scaled_Bitmap, layoutsOffsetWidth, 0, null);
            loanCompare.pdfDocument.finishPage(layouts_Page);

            Calendar calendar = Calendar.getInstance();
            int[] dateParts = new int[]{
                    calendar.get(Calendar.DAY_OF_MONTH),
                    calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.YEAR),
            };

            StringBuilder base = new StringBuilder("SMC_");
            base.append(String.valueOf(dateParts[2]));
            base.append(String.valueOf(dateParts[1]));
            ExportUtils.appendDateFields(dateParts[0], base, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String pdfName = ExportUtils.appendFieldToString(calendar, Calendar.SECOND, base);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = loanCompare.getContentResolver();
                ContentValues contentValue = new ContentValues();
                ExportUtils.putJoined(pdfName, ".pdf", contentValue, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValue, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                        File.separator, "Smart calculator/PDF saved/", contentValue, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValue);
                try {
                    loanCompare.pdfDocument.writeTo(resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
                    Intent applicationListWithSharedFile;
                    applicationListWithSharedFile = new Intent(Intent.ACTION_SEND);
                    applicationListWithSharedFile.setType("application/pdf");
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    applicationListWithSharedFile.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    loanCompare.startActivity(applicationListWithSharedFile);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                File file = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));
                if (!file.exists())
                    file.mkdirs();
                File pdfFile = new File(file.toString(), UiHelper.concatStrings(pdfName, ".pdf"));
                Uri localUri;
                try {
                    loanCompare.pdfDocument.writeTo(new FileOutputStream(pdfFile));
                    if (Build.VERSION.SDK_INT < 24)
                        localUri = Uri.fromFile(pdfFile);
                    else
                        localUri = FileProvider.d(loanCompare, pdfFile);
                    Intent localIntent;
                    localIntent = new Intent(Intent.ACTION_SEND);
                    localIntent.setType("application/pdf");
                    localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    localIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    localIntent.putExtra(Intent.EXTRA_STREAM, localUri);
                    loanCompare.startActivity(localIntent);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            loanCompare.pdfDocument.close();

            firstValue_View_Temp.setBackgroundResource(0);
            second_View.setBackgroundResource(0);
            loanCompare.appAdvLayout.removeAllViews();
            loanCompare.appAdvLayout.setVisibility(View.GONE);

            firstValue_View_Temp.setPadding(0, 0, 0, 0);
            second_View.setPadding(0, 0, 0, 0);

            if (loanCompare.pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (loanCompare.lineChart.isShown()) {
                ((LinearLayout) layouts).setPadding(0, 0, 0, 0);
                ((LinearLayout) layouts).setBackgroundResource(0);
            } else if (loanCompare.loanDetailAddLayout.isShown()) {
                for (int i = 0; i <= loanCompare.padLastIndex; ++i) {
                    loanCompare.padViews[i].setPadding(0, 0, 0, 0);
                    loanCompare.loanDetailAddLayout.setBackgroundResource(0);
                }
            }
        } else if (loanCompare.loanDetailAddLayout.isShown()) {
            // The counter is reset before the task is posted. Posting to the main looper, even
            // with a 1 ms delay, runs the task on a later loop pass and never inline, so it runs
            // after this method has returned.
            loanCompare.pdfShareCounter = 0;
            new Handler(Looper.getMainLooper()).postDelayed(new ActivityTask(loanCompare, 2), 1L);
            loanCompare.pdfImageDialog = new Dialog(loanCompare);
            loanCompare.pdfImageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loanCompare.pdfImageDialog.setContentView(R.layout.bottom_pdf_image_sheet);
            // The dialog cannot be cancelled, so the user cannot dismiss it by tapping outside or
            // pressing back.
            loanCompare.pdfImageDialog.setCancelable(false);
            TextView waitChooseText = (TextView) loanCompare.pdfImageDialog.findViewById(R.id.wait_choose_text);
            LinearLayout pdfImageMainLayout = (LinearLayout) loanCompare.pdfImageDialog.findViewById(R.id.pdf_image_main_layout);
            if (loanCompare.isLightTheme) {
                waitChooseText.setTextColor(loanCompare.getResources().getColor(R.color.black));
                waitChooseText.setBackgroundTintList(ColorStateList.valueOf(loanCompare.getResources()
                        .getColor(R.color.theme_white_1)));
                pdfImageMainLayout.setBackgroundResource(R.drawable.bottom_share_theme_day);
            }
            // large loan tables warn a few times that the screen may freeze
            int entryCount = loanCompare.loanSelector == 1 ? loanCompare.firstLoanEntries : loanCompare.secondLoanEntries;
            // loanSelector 1 picks the first loan's entry count, and any other value picks the
            // second's. Fewer than 150 entries always get the plain text.
            if (entryCount < 150) {
                waitChooseText.setText(loanCompare.getResources().getString(R.string.choose_text_2));
            } else {
                // For larger tables the freeze warning shows while the stored count is 0 to 4, and
                // each showing saves the count plus one. It is therefore shown five times, and
                // from a stored 5 onward the plain text returns.
                int freezeCount = loanCompare.preferences.getInt("fina_loan_screen_freeze_count_st", 0);
                if (freezeCount > 4) {
                    waitChooseText.setText(loanCompare.getResources().getString(R.string.choose_text_2));
                } else {
                    freezeCount++;
                    waitChooseText.setText(loanCompare.getResources().getString(R.string.choose_text_4));
                    pt0.o(loanCompare.preferences, "fina_loan_screen_freeze_count_st", freezeCount);
                }
            }
            LottieAnimationView lottieAnimationView = (LottieAnimationView) loanCompare.pdfImageDialog.findViewById(R.id.lottie_animation_id);
            // cycle through the four waiting animations
            int animIndex = loanCompare.preferences.getInt("fina_loan_compare_compare_compare_random_anim_st", 0) + 1;
            if (animIndex > 3) {
                animIndex = 0;
            }
            pt0.o(loanCompare.preferences, "fina_loan_compare_compare_compare_random_anim_st", animIndex);
            switch (animIndex) {
                case 0:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_1);
                    break;
                case 1:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_2);
                    break;
                case 2:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_3);
                    break;
                case 3:
                    lottieAnimationView.setAnimation(R.raw.animation_lottie_4);
                    break;
            }
            loanCompare.pdfImageDialog.show();
            loanCompare.pdfImageDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            TextJoiner.applyToWindow(0, loanCompare.pdfImageDialog.getWindow());
            loanCompare.pdfImageDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            loanCompare.pdfImageDialog.getWindow().setGravity(Gravity.BOTTOM);
        } else {
            // Fallback when no chart or detail layout is shown: the PDF holds only the two upper
            // pages.
            Calendar cal = Calendar.getInstance();
            int[] dateValues = new int[]{
                    cal.get(Calendar.DAY_OF_MONTH),
                    cal.get(Calendar.MONTH) + 1,
                    cal.get(Calendar.YEAR),
            };

            StringBuilder pdfNameBuilder = new StringBuilder("SMC_");
            pdfNameBuilder.append(String.valueOf(dateValues[2]));
            pdfNameBuilder.append(String.valueOf(dateValues[1]));
            ExportUtils.appendDateFields(dateValues[0], pdfNameBuilder, "_", cal, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String pdfName = ExportUtils.appendFieldToString(cal, Calendar.SECOND, pdfNameBuilder);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = loanCompare.getContentResolver();
                ContentValues contentValue = new ContentValues();
                ExportUtils.putJoined(pdfName, ".pdf", contentValue, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValue, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS),
                        File.separator, "Smart calculator/PDF saved/", contentValue, MediaStore.MediaColumns.RELATIVE_PATH);
                Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValue);
                try {
                    loanCompare.pdfDocument.writeTo(resolver.openOutputStream(Objects.requireNonNull(pdfUri)));
                    Intent applicationListWithSharedFile;
                    applicationListWithSharedFile = new Intent(Intent.ACTION_SEND);
                    applicationListWithSharedFile.setType("application/pdf");
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    applicationListWithSharedFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    applicationListWithSharedFile.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    loanCompare.startActivity(applicationListWithSharedFile);
                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                File file = new File(ExportUtils.appendToString(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));
                if (!file.exists())
                    file.mkdirs();
                File pdfFile = new File(file.toString(), UiHelper.concatStrings(pdfName, ".pdf"));
                Uri localUri;
                try {
                    loanCompare.pdfDocument.writeTo(new FileOutputStream(pdfFile));
                    if (Build.VERSION.SDK_INT < 24)
                        localUri = Uri.fromFile(pdfFile);
                    else {
                        localUri = FileProvider.d(loanCompare, pdfFile);
                    }
                    Intent localIntent;
                    localIntent = new Intent(Intent.ACTION_SEND);

                    localIntent.setType("application/pdf");
                    localIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    localIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    localIntent.putExtra(Intent.EXTRA_STREAM, localUri);

                    loanCompare.startActivity(localIntent);

                    Toast.makeText(loanCompare, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {

                    Toast.makeText(loanCompare, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            loanCompare.pdfDocument.close();

            firstValue_View_Temp.setBackgroundResource(0);
            second_View.setBackgroundResource(0);

            loanCompare.appAdvLayout.removeAllViews();
            loanCompare.appAdvLayout.setVisibility(View.GONE);

            firstValue_View_Temp.setPadding(0, 0, 0, 0);
            second_View.setPadding(0, 0, 0, 0);

            if (loanCompare.pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (loanCompare.lineChart.isShown()) {
                ((LinearLayout) layouts).setPadding(0, 0, 0, 0);
                ((LinearLayout) layouts).setBackgroundResource(0);
            } else if (loanCompare.loanDetailAddLayout.isShown()) {
                for (int i = 0; i <= loanCompare.padLastIndex; ++i) {
                    loanCompare.padViews[i].setPadding(0, 0, 0, 0);
                    loanCompare.loanDetailAddLayout.setBackgroundResource(0);
                }
            }
        }
    }
}
