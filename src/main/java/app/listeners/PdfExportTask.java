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
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

import app.base.BaseActivity;
import app.ui.TextJoiner;
import app.util.ExportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

// Exports screen content to a PDF document and shares it.
public final class PdfExportTask implements Runnable {
    /**
     * Always a fina_loan at runtime. Every use casts it, so any other BaseActivity fails with
     * ClassCastException on the first line of savePdf.
     */
    public final BaseActivity activity;
    /**
     * Cast to LinearLayout only when the line chart is shown. It is the view captured for that
     * page.
     */
    public final Object layouts;
    /**
     * Capture area for the pie chart, split across as many pages as its height needs.
     */
    public final LinearLayout container;

    /**
     * Builds one PDF. The pdf_upper_part view always becomes the first page. Then the pie area is
     * paginated, or the line chart gets one page, or, for the result table, a waiting dialog is
     * shown and a renderer is queued instead of saving. Every branch except the result-table one
     * writes, shares and closes pdfDocument. That one leaves it open with the first page already
     * added.
     */
    private void savePdf() {
        if(((fina_loan) activity).darkTheme) {
            ((fina_loan) activity).adContainer.setBackgroundResource(R.color.white);
        }else {
            ((fina_loan) activity).adContainer.setBackgroundResource(R.color.faintgrey);
        }
        WindowManager wm = (WindowManager) ((fina_loan) activity).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((fina_loan) activity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        ((fina_loan) activity).pdfDocument = new PdfDocument();
        LinearLayout content = ((fina_loan) activity).findViewById(R.id.pdf_upper_part);
        // The fill is set before capture so it is drawn into the bitmap behind the view's
        // children. Dark theme gets white, light gets faintgrey, and the fill is cleared with
        // setBackgroundResource(0) once the document is written.
        if (((fina_loan) activity).darkTheme) {
            content.setBackgroundResource(R.color.white);
        } else {
            content.setBackgroundResource(R.color.faintgrey);
        }
        // The view must be laid out, because a width or height of 0 makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        float viewWidth = content.getWidth();
        float viewHeight = content.getHeight();
        int widthh = (int) viewWidth;
        int heightt = (int) viewHeight;
        Bitmap capture = Bitmap.createBitmap(widthh, heightt, Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewToBitmap(capture, content);
        float desiredWidth;
        float desiredHeight;
        float scale = 0;
        // Despite the name, this is the capture width in pixels.
        float viewScale = (float) widthh;
        // Height of one page in view pixels, using the 1240 x 1748 page proportions
        int calculatedHeight = Math.round(1.4096774F * viewScale);
        int position = 0;
        // position never advances, so both branches put the whole capture on one page. A short
        // capture keeps the full 1240 width; a tall one is shrunk to 1748 high rather than split.
        int dynamicHeight = heightt - position;
        if (dynamicHeight < calculatedHeight) {
            Bitmap part1 = Bitmap.createBitmap(capture, 0, 0, widthh, heightt - position);
            // Page height keeps the aspect ratio at 1240 wide. Example: 1080 x 900 gives
            // round(1240 / 1080 * 900) = 1033, so the page is 1240 x 1033.
            int newHeight = Math.round(((float) 1240 / viewScale) * (float) (heightt - position));
            Bitmap result = Bitmap.createScaledBitmap(part1, 1240, newHeight, true);
            PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, newHeight, 0);
            PdfDocument.Page page = ((fina_loan) activity).pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            ExportUtils.preparePageCanvas(canvas);

            // White is painted first so transparent pixels and any side margins print white.
            canvas.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
            canvas.drawBitmap(result, 0, 0, null);
            ((fina_loan) activity).pdfDocument.finishPage(page);
        } else {
            desiredWidth = 1240;
            desiredHeight = 1748;
            // Scales so the height becomes exactly 1748. Example: 1080 x 2000 gives scale 2000 /
            // 1748 ≈ 1.144 and width round(1080 / 1.144) = 944. Then x = round((1240 - 944) / 2) =
            // 148, which centers it.
            scale = capture.getHeight() / desiredHeight;
            int scaledHeight = Math.round(capture.getHeight() / scale);
            int scaledWidth = Math.round(capture.getWidth() / scale);
            int x = Math.round((desiredWidth - scaledWidth) / 2);
            Bitmap result = Bitmap.createScaledBitmap(capture, scaledWidth, scaledHeight, true);
            PdfDocument.PageInfo pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            PdfDocument.Page page = ((fina_loan) activity).pdfDocument.startPage(pageInfo);

            Canvas canvas = page.getCanvas();
            ExportUtils.preparePageCanvas(canvas);

            // A capture wider than the page after scaling gives a negative x. It is pinned to the
            // left edge, and the part beyond 1240 falls outside the page.
            if (x < 0) {
                x = 0;
            }
            canvas.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
            canvas.drawBitmap(result, x, 0, null);
            ((fina_loan) activity).pdfDocument.finishPage(page);
        }

        View convo = content;
        // Pie is checked before line, so when both are shown only the pie area is exported.
        if (((fina_loan) activity).pieChart.isShown()) {
            if (((fina_loan) activity).darkTheme) {
                container.setBackgroundResource(R.color.white);
            } else {
                container.setBackgroundResource(R.color.faintgrey);
            }
            float viewWidthg = container.getWidth();
            float viewHeightg = container.getHeight();
            int widthh2 = (int) viewWidthg;
            int heightt2 = (int) viewHeightg;
            // Rounded to whole pixels so each slice starts exactly where the previous one ended;
            // pos2 grows by this same amount.
            float constValue = Math.round(1.4096774F * viewWidthg);
            String sizeSS = String.valueOf(viewHeightg / constValue);
            float desiredWidthTt = 1240;
            float desiredHeightTt = 1748;
            Bitmap capture2 = Bitmap.createBitmap(widthh2, heightt2, Bitmap.Config.ARGB_8888);
            ExportUtils.drawViewToBitmap(capture2, container);
            int pages2 = 0;
            int pos2 = 0;
            // Number of pages: whole part of the height ratio, plus one for any remainder
            String[] numsater = sizeSS.split("\\.");
            // Example: a width of 1080 gives constValue 1522, and a height of 3000 gives a ratio
            // of 1.97..., so "1" plus a non-zero fraction makes 2 pages. An exact multiple prints
            // as "2.0" and stays at 2, so no empty last slice is produced.
            if (Double.parseDouble(numsater[1]) == 0.0 && Double.parseDouble(numsater[0]) == 0.0) {
                pages2 = 1;
            } else {
                int beforeInt = 0;
                if (Double.parseDouble(numsater[0]) != 0.0) {
                    beforeInt = Integer.parseInt(numsater[0]);
                }
                if (Double.parseDouble(numsater[1]) != 0.0) {
                    pages2 = beforeInt + 1;
                } else {
                    pages2 = beforeInt;
                }
            }

            for (int i = 1; i <= pages2; i++) {
                int dynamic2 = heightt2 - pos2;
                float scale2;
                // Only the last slice can be shorter than a full page. It keeps the 1240 width and
                // gets a page just tall enough, as the first page does.
                if (dynamic2 < constValue) {
                    // With the example above, the second slice is rows 1522 to 3000, which is 1478
                    // high, scaled to round(1240 / 1080 * 1478) = 1697.
                    Bitmap part1 = Bitmap.createBitmap(capture2, 0, pos2, widthh2, heightt2 - pos2);
                    scale2 = heightt2 - pos2;
                    float newHeightt = Math.round((desiredWidthTt / viewWidthg) * scale2);
                    Bitmap result2 = Bitmap.createScaledBitmap(part1, 1240, (int) newHeightt, true);
                    PdfDocument.PageInfo pageInfo2 = UiHelper.createPageInfo(1240, (int) newHeightt, i);

                    PdfDocument.Page page2 = ((fina_loan) activity).pdfDocument.startPage(pageInfo2);
                    Canvas canvas2 = page2.getCanvas();
                    ExportUtils.preparePageCanvas(canvas2);

                    canvas2.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
                    canvas2.drawBitmap(result2, 0, 0, null);
                    ((fina_loan) activity).pdfDocument.finishPage(page2);
                } else {
                    // A full slice has the page aspect ratio, so scaling it to 1748 high gives a
                    // width of about 1240. For example, 1080 * 1748 / 1522 rounds to 1240, and x
                    // comes out 0.
                    Bitmap part12 = Bitmap.createBitmap(capture2, 0, pos2, widthh2, Math.round(constValue));
                    scale2 = part12.getHeight() / desiredHeightTt;
                    int scaledHeight2 = Math.round(part12.getHeight() / scale2);
                    int scaledWidth2 = Math.round(part12.getWidth() / scale2);
                    int xx = Math.round((desiredWidthTt - scaledWidth2) / 2);
                    Bitmap result2 = Bitmap.createScaledBitmap(part12, scaledWidth2, scaledHeight2, true);
                    PdfDocument.PageInfo pageInfo2 = UiHelper.createPageInfo(1240, 1748, 0);

                    PdfDocument.Page page2 = ((fina_loan) activity).pdfDocument.startPage(pageInfo2);
                    Canvas canvas2 = page2.getCanvas();
                    ExportUtils.preparePageCanvas(canvas2);

                    if (xx < 0) {
                        xx = 0;
                    }
                    canvas2.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
                    canvas2.drawBitmap(result2, xx, 0, null);
                    ((fina_loan) activity).pdfDocument.finishPage(page2);
                }
                // Advances past the slice just drawn, whether full or partial.
                pos2 += Math.round(constValue);
            }

            Calendar instance = Calendar.getInstance();
            int date = instance.get(Calendar.DATE);
            // Calendar.MONTH is zero-based, hence + 1. Year and month are appended without
            // padding, so names differ in length across months.
            int month = instance.get(Calendar.MONTH) + 1;
            int year = instance.get(Calendar.YEAR);
            // The name only changes once a second, so two exports within the same second get the
            // same name. On the pre-29 path, FileOutputStream then truncates and replaces the
            // earlier file.
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(String.valueOf(year));
            fileName.append(String.valueOf(month));
            ExportUtils.appendDayAndTime(date, fileName, "_", instance, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String nameString = ExportUtils.appendFieldAndBuild(instance, Calendar.SECOND, fileName);

            // From API 29 the file goes through MediaStore, with RELATIVE_PATH placing it under
            // Documents/Smart calculator/PDF saved/. Older versions write directly to that folder
            // under external storage.
            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = ((fina_loan) activity).getContentResolver();
                ContentValues values = new ContentValues();
                ExportUtils.putJoined(nameString, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.putPath(ExportUtils.putAndCreateBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", values,
                        MediaStore.MediaColumns.RELATIVE_PATH);

                Uri collectionUri = MediaStore.Files.getContentUri("external");
                // insert can return null. requireNonNull then throws inside the try, and the catch
                // shows the error toast.
                Uri fileUri = resolver.insert(collectionUri, values);
                try {
                    ((fina_loan) activity).pdfDocument.writeTo(resolver.openOutputStream(Objects.requireNonNull(fileUri)));
                    // This catch also covers starting the share. A device with no app for
                    // ACTION_SEND throws ActivityNotFoundException and shows the error toast, even
                    // though the PDF was already written.
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    // The receiving app needs these grants to open the content URI passed in
                    // EXTRA_STREAM.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    ((fina_loan) activity).startActivity(intent);
                    Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                File taskDirectory = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));

                if (!taskDirectory.exists()) {
                    taskDirectory.mkdirs();
                }

                File file = new File(taskDirectory.toString(), UiHelper.concatStrings(nameString, ".pdf"));
                try {
                    ((fina_loan) activity).pdfDocument.writeTo(new FileOutputStream(file));
                    Uri pdfFile;
                    if (Build.VERSION.SDK_INT < 24) {
                        pdfFile = Uri.fromFile(file);
                    } else {
                        pdfFile = FileProvider.d(((fina_loan) activity), file);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfFile);
                    Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    ((fina_loan) activity).startActivity(shareIntent);
                } catch (IOException e) {
                    Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            ((fina_loan) activity).pdfDocument.close();
            // Runs after close in every saving branch. It undoes the fill and padding applied for
            // capture and removes the ad views.
            convo.setBackgroundResource(0);
            ((fina_loan) activity).appAdvLayout.removeAllViews();
            ((fina_loan) activity).appAdvLayout.setVisibility(View.GONE);
            convo.setPadding(0, 0, 0, 0);
            if (((fina_loan) activity).pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (((fina_loan) activity).lineChart.isShown()) {
                LinearLayout chartLayout = (LinearLayout) layouts;
                chartLayout.setPadding(0, 0, 0, 0);
                chartLayout.setBackgroundResource(0);
            } else if (((fina_loan) activity).resultContainer.isShown()) {
                // The bound is inclusive, so dayCells needs at least currentTab + 1 entries.
                for (int p = 0; p <= ((fina_loan) activity).currentTab; p++) {
                    ((fina_loan) activity).dayCells[p].setPadding(0, 0, 0, 0);
                    ((fina_loan) activity).resultContainer.setBackgroundResource(0);
                }
            }
        } else if (((fina_loan) activity).lineChart.isShown()) {
            LinearLayout chartLayout = (LinearLayout) layouts;
            if (((fina_loan) activity).darkTheme) {
                chartLayout.setBackgroundResource(R.color.white);
            } else {
                chartLayout.setBackgroundResource(R.color.faintgrey);
            }
            float chartWidth = chartLayout.getWidth();
            float chartHeight = chartLayout.getHeight();
            Bitmap chartCapture = Bitmap.createBitmap((int) chartWidth, (int) chartHeight, Bitmap.Config.ARGB_8888);
            // Drawn in one piece, so the chart always gets a single page whatever its height.
            chartLayout.draw(new Canvas(chartCapture));
            // Height is fitted to 1748 in both directions, so a short chart is enlarged as well as
            // a tall one shrunk. x is centered and pinned at 0, as on the first page.
            float chartScale = chartCapture.getHeight() / 1748.0F;
            int chartScaledHeight = Math.round(chartCapture.getHeight() / chartScale);
            int chartScaledWidth = Math.round(chartCapture.getWidth() / chartScale);
            int chartX = Math.round((1240 - chartScaledWidth) / 2.0F);
            Bitmap chartResult = Bitmap.createScaledBitmap(chartCapture, chartScaledWidth, chartScaledHeight, true);
            PdfDocument.PageInfo chartPageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            PdfDocument.Page chartPage = ((fina_loan) activity).pdfDocument.startPage(chartPageInfo);

            Canvas chartCanvas = chartPage.getCanvas();
            ExportUtils.preparePageCanvas(chartCanvas);

            if (chartX < 0) {
                chartX = 0;
            }
            chartCanvas.drawColor(((fina_loan) activity).getResources().getColor(R.color.white));
            chartCanvas.drawBitmap(chartResult, chartX, 0, null);
            ((fina_loan) activity).pdfDocument.finishPage(chartPage);

            // Naming, saving, sharing and cleanup repeat the pie branch step for step.
            Calendar instance = Calendar.getInstance();
            int date = instance.get(Calendar.DATE);
            int month = instance.get(Calendar.MONTH) + 1;
            int year = instance.get(Calendar.YEAR);
            StringBuilder fileName = new StringBuilder("SMC_");
            fileName.append(String.valueOf(year));
            fileName.append(String.valueOf(month));
            ExportUtils.appendDayAndTime(date, fileName, "_", instance, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
            String nameString = ExportUtils.appendFieldAndBuild(instance, Calendar.SECOND, fileName);

            if (Build.VERSION.SDK_INT >= 29) {
                ContentResolver resolver = ((fina_loan) activity).getContentResolver();
                ContentValues values = new ContentValues();
                ExportUtils.putJoined(nameString, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
                ExportUtils.putPath(ExportUtils.putAndCreateBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                        .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", values,
                        MediaStore.MediaColumns.RELATIVE_PATH);

                Uri collectionUri = MediaStore.Files.getContentUri("external");
                Uri fileUri = resolver.insert(collectionUri, values);
                try {
                    ((fina_loan) activity).pdfDocument.writeTo(resolver.openOutputStream(Objects.requireNonNull(fileUri)));
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    ((fina_loan) activity).startActivity(intent);
                    Toast.makeText((fina_loan) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    Toast.makeText((fina_loan) activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            } else {
                File taskDirectory = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                        File.separator, "Documents/Smart calculator/PDF saved/"));

                if (!taskDirectory.exists()) {
                    taskDirectory.mkdirs();
                }

                File file = new File(taskDirectory.toString(), UiHelper.concatStrings(nameString, ".pdf"));
                try {
                    ((fina_loan) activity).pdfDocument.writeTo(new FileOutputStream(file));
                    Uri pdfFile;

                    if (Build.VERSION.SDK_INT < 24) {
                        pdfFile = Uri.fromFile(file);
                    } else {
                        pdfFile = FileProvider.d(((fina_loan) activity), file);
                    }
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    shareIntent.putExtra(Intent.EXTRA_STREAM, pdfFile);
                    ((fina_loan) activity).startActivity(shareIntent);
                    Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
            ((fina_loan) activity).pdfDocument.close();
            convo.setBackgroundResource(0);
            ((fina_loan) activity).appAdvLayout.removeAllViews();
            ((fina_loan) activity).appAdvLayout.setVisibility(View.GONE);
            convo.setPadding(0, 0, 0, 0);
            if (((fina_loan) activity).pieChart.isShown()) {
                container.setPadding(0, 0, 0, 0);
                container.setBackgroundResource(0);
            } else if (((fina_loan) activity).lineChart.isShown()) {
                chartLayout.setPadding(0, 0, 0, 0);
                chartLayout.setBackgroundResource(0);
            } else if (((fina_loan) activity).resultContainer.isShown()) {
                for (int p = 0; p <= ((fina_loan) activity).currentTab; p++) {
                    ((fina_loan) activity).dayCells[p].setPadding(0, 0, 0, 0);
                    ((fina_loan) activity).resultContainer.setBackgroundResource(0);
                }
            }
        } else {
            if (((fina_loan) activity).resultContainer.isShown()) {
                ((fina_loan) activity).chartHeight = 0;
                // The renderer is posted to the main looper rather than called, so it never runs
                // inside this call.
                new Handler(Looper.getMainLooper()).postDelayed(new LoanTableRenderer(((fina_loan) activity), 2), 1);
                ((fina_loan) activity).detailDialog = new Dialog(((fina_loan) activity));
                ((fina_loan) activity).detailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                ((fina_loan) activity).detailDialog.setContentView(R.layout.bottom_pdf_image_sheet);
                ((fina_loan) activity).detailDialog.setCancelable(false);
                TextView wait = ((fina_loan) activity).detailDialog.findViewById(R.id.wait_choose_text);
                LinearLayout pop = ((fina_loan) activity).detailDialog.findViewById(R.id.pdf_image_main_layout);

                // For schedules of 150 months or more, choose_text_4 is shown on the first five
                // such exports, counted in prefs. From the sixth on, the count stays at 5 and
                // choose_text_2 is used.
                if (((fina_loan) activity).totalMonths >= 150) {
                    int freeze = ((fina_loan) activity).prefs.getInt("fina_loan_screen_freeze_count_st", 0);
                    if (freeze <= 4) {
                        freeze++;
                        ColorStyler.setLoanText(((fina_loan) activity), R.string.choose_text_4, wait);
                        pt0.o(((fina_loan) activity).prefs, "fina_loan_screen_freeze_count_st", freeze);
                    } else {
                        ColorStyler.setLoanText(((fina_loan) activity), R.string.choose_text_2, wait);
                    }
                } else {
                    ColorStyler.setLoanText(((fina_loan) activity), R.string.choose_text_2, wait);
                }

                // Only the dark theme changes colors here; the light theme keeps the layout's own.
                if (((fina_loan) activity).darkTheme) {
                    wait.setTextColor(((fina_loan) activity).getResources().getColor(R.color.black));
                    wait.setBackgroundTintList(ColorStateList.valueOf(((fina_loan) activity).getResources().getColor(R.color.theme_white_1)));
                    pop.setBackgroundResource(R.drawable.bottom_share_theme_day);
                }

                LottieAnimationView lotieAnimationView = ((fina_loan) activity).detailDialog.findViewById(R.id.lottie_animation_id);
                // Cycles 0 to 3 and stores the next value, so each export shows the next of the
                // four animations. With nothing stored, the first value is 1, which is
                // animation_lottie_2.
                int number = ((fina_loan) activity).prefs.getInt("fina_loan_random_anim_st", 0);
                int number2 = number + 1;
                if (number2 > 3) {
                    number2 = 0;
                }
                pt0.o(((fina_loan) activity).prefs, "fina_loan_random_anim_st", number2);

                switch (number2) {
                    case 0:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_1);
                        break;
                    case 1:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_2);
                        break;
                    case 2:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_3);
                        break;
                    case 3:
                        lotieAnimationView.setAnimation(R.raw.animation_lottie_4);
                        break;
                }
                ((fina_loan) activity).detailDialog.show();
                ((fina_loan) activity).detailDialog.getWindow().setLayout(-1, -2);
                // The window is configured after show(). The preceding setLayout(-1, -2) means
                // MATCH_PARENT width and WRAP_CONTENT height, and the gravity set below anchors
                // the sheet to the bottom.
                TextJoiner.applyWindowBackground(0, ((fina_loan) activity).detailDialog.getWindow());
                ((fina_loan) activity).detailDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                ((fina_loan) activity).detailDialog.getWindow().setGravity(Gravity.BOTTOM);
            } else {
                // Neither chart nor table is shown, so the document holds only the first page.
                Calendar instance = Calendar.getInstance();
                int date = instance.get(Calendar.DATE);
                int month = instance.get(Calendar.MONTH) + 1;
                int year = instance.get(Calendar.YEAR);
                StringBuilder fileName = new StringBuilder("SMC_");
                fileName.append(String.valueOf(year));
                fileName.append(String.valueOf(month));
                ExportUtils.appendDayAndTime(date, fileName, "_", instance, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
                String nameString = ExportUtils.appendFieldAndBuild(instance, Calendar.SECOND, fileName);

                if (Build.VERSION.SDK_INT >= 29) {
                    ContentResolver resolver = ((fina_loan) activity).getContentResolver();
                    ContentValues values = new ContentValues();
                    ExportUtils.putJoined(nameString, ".pdf", values, MediaStore.MediaColumns.DISPLAY_NAME);
                    ExportUtils.putPath(ExportUtils.putAndCreateBuilder(values, MediaStore.MediaColumns.MIME_TYPE, "application/pdf")
                            .append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", values,
                            MediaStore.MediaColumns.RELATIVE_PATH);

                    Uri collectionUri = MediaStore.Files.getContentUri("external");
                    Uri fileUri = resolver.insert(collectionUri, values);
                    try {
                        ((fina_loan) activity).pdfDocument.writeTo(resolver.openOutputStream(Objects.requireNonNull(fileUri)));
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                        ((fina_loan) activity).startActivity(intent);
                        Toast.makeText((fina_loan) activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        Toast.makeText((fina_loan) activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    File taskDirectory = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                            File.separator, "Documents/Smart calculator/PDF saved/"));

                    if (!taskDirectory.exists()) {
                        taskDirectory.mkdirs();
                    }

                    File file = new File(taskDirectory.toString(), UiHelper.concatStrings(nameString, ".pdf"));
                    try {
                        ((fina_loan) activity).pdfDocument.writeTo(new FileOutputStream(file));
                        Uri pdfFile;

                        if (Build.VERSION.SDK_INT < 24) {
                            pdfFile = Uri.fromFile(file);
                        } else {
                            pdfFile = FileProvider.d(((fina_loan) activity), file);
                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("application/pdf");
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        shareIntent.putExtra(Intent.EXTRA_STREAM, pdfFile);
                        ((fina_loan) activity).startActivity(shareIntent);
                        Toast.makeText(((fina_loan) activity), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (IOException e) {
                        Toast.makeText(((fina_loan) activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                ((fina_loan) activity).pdfDocument.close();
                convo.setBackgroundResource(0);
                ((fina_loan) activity).appAdvLayout.removeAllViews();
                ((fina_loan) activity).appAdvLayout.setVisibility(View.GONE);
                convo.setPadding(0, 0, 0, 0);
                if (((fina_loan) activity).pieChart.isShown()) {
                    container.setPadding(0, 0, 0, 0);
                    container.setBackgroundResource(0);
                } else if (((fina_loan) activity).lineChart.isShown()) {
                    LinearLayout chartLayout = (LinearLayout) layouts;
                    chartLayout.setPadding(0, 0, 0, 0);
                    chartLayout.setBackgroundResource(0);
                } else if (((fina_loan) activity).resultContainer.isShown()) {
                    for (int p = 0; p <= ((fina_loan) activity).currentTab; p++) {
                        ((fina_loan) activity).dayCells[p].setPadding(0, 0, 0, 0);
                        ((fina_loan) activity).resultContainer.setBackgroundResource(0);
                    }
                }
            }
        }
    }
}
