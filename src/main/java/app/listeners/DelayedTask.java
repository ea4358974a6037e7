/*
 * Builds a loan comparison schedule inside the activity's PDF layout one step at a time, then
 * turns that layout into a paged PDF that is saved and offered for sharing. The run method picks
 * its work from action. Action 0 adds a year row whenever the month counter is a multiple of
 * twelve. Action 1 adds a month row on each call, plus a year summary bar after every twelfth
 * month. Any other value draws one layout section into PDF pages. All progress is kept in the
 * activity's counters countA, countB and countC and in pdfSectionLayouts, so each run continues
 * where the last one stopped. Drawing reposts itself on the main looper until every section up to
 * countB is done, then writes the file, resets the views and dismisses the sheet dialog.
 */
package app.listeners;

import app.util.ExportUtils;
import android.content.ContentResolver;
import android.content.ContentValues;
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
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Runnable that carries only an action code and the activity whose fields it reads and changes. A
 * sequence can therefore be resumed by creating a new instance with the same activity.
 */
public final class DelayedTask implements Runnable {
    /**
     * Selects the branch in run: 0 for yearly rows, 1 for monthly rows, anything else for PDF
     * drawing and export.
     */
    public final int action;
    /**
     * Activity that owns every view, table, counter and the PdfDocument used here. run has to
     * execute on its main thread because it inflates and changes views.
     */
    public final fina_loan_compare activity;

    /**
     * Each call does one unit of work and takes its position from the activity counters, not from
     * local state.
     */
    @Override
    public final void run() {
        int count = this.action;
        fina_loan_compare mActivity = this.activity;
        // Both row-building branches choose their data by activeSchedule. Value 1 uses the first
        // loan's tables with firstPeriods as the last month; any other value uses the alternative
        // tables with altMonthCount.
        switch (count) {
            case 0: {
                // yearly rows only
                int schedule = mActivity.activeSchedule;
                LinearLayout[] pdfLowerLayouts = mActivity.pdfSectionLayouts;
                int[] seriesColors = mActivity.seriesColors;
                int monthCount;
                // countA steps through every month, but rows are only produced when it is
                // divisible by twelve, with countC counting the years written. For example, countA
                // 36 raises countC by one and writes that year's row.
                if (schedule == 1) {
                    if (mActivity.countA % 12 == 0) {
                        mActivity.countC++;
                        // The bar is appended to the section currently being filled,
                        // pdfSectionLayouts[countB]. innerView is replaced on every row, so it
                        // only refers to the latest bar.
                        View detailBar = mActivity.innerView = mActivity.getLayoutInflater().inflate(R.layout.add_loan_detail_bar, null, false);
                        pdfLowerLayouts[mActivity.countB].addView(detailBar);
                        TextView firstText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_0);
                        TextView secondText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_1);
                        TextView thirdText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_2);
                        TextView fourthText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_3);
                        View detailRow = (TableRow) mActivity.innerView.findViewById(R.id.loan_detail_tbr);
                        // In the light theme all four cells take seriesColors[0] and the row
                        // background takes seriesColors[1]; otherwise the layout's own colours
                        // stay.
                        if (mActivity.isLightTheme) {
                            firstText.setTextColor(seriesColors[0]);
                            secondText.setTextColor(seriesColors[0]);
                            thirdText.setTextColor(seriesColors[0]);
                            fourthText.setTextColor(seriesColors[0]);
                            detailRow.setBackgroundColor(seriesColors[1]);
                        }
                        // The first cell shows the year number. The other three show columns 0, 1
                        // and 2 of that year's row in the yearly table, formatted by
                        // UiHelper.setCompareResultText.
                        firstText.setText(String.valueOf(mActivity.countC));
                        int yearIndex = mActivity.countC;
                        Double[][] yearlySummaryA = mActivity.resultTable;
                        UiHelper.setCompareResultText(yearlySummaryA[yearIndex][0], mActivity, secondText);
                        UiHelper.setCompareResultText(yearlySummaryA[mActivity.countC][1], mActivity, thirdText);
                        UiHelper.setCompareResultText(yearlySummaryA[mActivity.countC][2], mActivity, fourthText);
                        // After every twelfth year row a new section is opened: countB moves on, a
                        // new lower layout is added to loanDetailAddLayout, and its inner
                        // LinearLayout is stored at the new index so later rows land there. With
                        // countC at 12, year 12 still goes into the old section and year 13 into
                        // the next one.
                        if (mActivity.countC % 12 == 0) {
                            mActivity.countB++;
                            View lowerView = mActivity.pdfLowerView = mActivity.getLayoutInflater()
                                    .inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
                            mActivity.loanDetailAddLayout.addView(lowerView);
                            pdfLowerLayouts[mActivity.countB] = (LinearLayout) mActivity.pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
                        }
                    }
                    // While countA is below the limit it is advanced by one, resetEq is called,
                    // and run returns without dismissing. Only when countA reaches firstPeriods
                    // does control fall through to the dismiss below.
                    monthCount = mActivity.countA;
                    if (monthCount < mActivity.firstPeriods) {
                        mActivity.countA = monthCount + 1;
                        mActivity.resetEq();
                        return;
                    }
                } else {
                    // Same steps as above, but the year values come from altYearlySummary.
                    if (mActivity.countA % 12 == 0) {
                        mActivity.countC++;
                        View detailBar = mActivity.innerView = mActivity.getLayoutInflater().inflate(R.layout.add_loan_detail_bar, null, false);
                        pdfLowerLayouts[mActivity.countB].addView(detailBar);
                        TextView firstText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_0);
                        TextView secondText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_1);
                        TextView thirdText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_2);
                        TextView fourthText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_3);
                        View detailRow = (TableRow) mActivity.innerView.findViewById(R.id.loan_detail_tbr);
                        if (mActivity.isLightTheme) {
                            firstText.setTextColor(seriesColors[0]);
                            secondText.setTextColor(seriesColors[0]);
                            thirdText.setTextColor(seriesColors[0]);
                            fourthText.setTextColor(seriesColors[0]);
                            detailRow.setBackgroundColor(seriesColors[1]);
                        }
                        firstText.setText(String.valueOf(mActivity.countC));
                        int yearIndex = mActivity.countC;
                        Double[][] altYearlySummary = mActivity.altYearlySummary;
                        UiHelper.setCompareResultText(altYearlySummary[yearIndex][0], mActivity, secondText);
                        UiHelper.setCompareResultText(altYearlySummary[mActivity.countC][1], mActivity, thirdText);
                        UiHelper.setCompareResultText(altYearlySummary[mActivity.countC][2], mActivity, fourthText);
                        if (mActivity.countC % 12 == 0) {
                            mActivity.countB++;
                            View lowerView = mActivity.pdfLowerView = mActivity.getLayoutInflater()
                                    .inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
                            mActivity.loanDetailAddLayout.addView(lowerView);
                            pdfLowerLayouts[mActivity.countB] = (LinearLayout) mActivity.pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
                        }
                    }
                    // The stop condition here is altMonthCount instead of firstPeriods.
                    monthCount = mActivity.countA;
                    if (monthCount < mActivity.altMonthCount) {
                        mActivity.countA = monthCount + 1;
                        mActivity.resetEq();
                        return;
                    }
                }
                // Reached only once the month counter has hit its limit, which ends the
                // row-building pass.
                mActivity.pdfSheetDialog.dismiss();
                return;
            }
            case 1: {
                // monthly rows with a yearly summary bar after every 12 months
                int schedule = mActivity.activeSchedule;
                ColorStateList[] tintStates = mActivity.tintStates;
                boolean[] enabledFlags = mActivity.enabledFlags;
                LinearLayout[] pdfLowerLayouts = mActivity.pdfSectionLayouts;
                int[] seriesColors = mActivity.seriesColors;
                int monthCount;
                // Unlike action 0, a bar is added for every month, showing the month number and
                // columns 0 to 2 of monthlyTableA at row countA.
                if (schedule == 1) {
                    View detailBar = mActivity.innerView = mActivity.getLayoutInflater().inflate(R.layout.add_loan_detail_bar, null, false);
                    pdfLowerLayouts[mActivity.countB].addView(detailBar);
                    TextView firstText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_0);
                    TextView secondText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_1);
                    TextView thirdText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_2);
                    TextView fourthText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_3);
                    View detailRow = (TableRow) mActivity.innerView.findViewById(R.id.loan_detail_tbr);
                    if (mActivity.isLightTheme) {
                        firstText.setTextColor(seriesColors[0]);
                        secondText.setTextColor(seriesColors[0]);
                        thirdText.setTextColor(seriesColors[0]);
                        fourthText.setTextColor(seriesColors[0]);
                        detailRow.setBackgroundColor(seriesColors[1]);
                    }
                    firstText.setText(String.valueOf(mActivity.countA));
                    int monthIndex = mActivity.countA;
                    Double[][] monthlyTableA = mActivity.monthlyTableA;
                    UiHelper.setCompareResultText(monthlyTableA[monthIndex][1], mActivity, thirdText);
                    UiHelper.setCompareResultText(monthlyTableA[mActivity.countA][0], mActivity, secondText);
                    UiHelper.setCompareResultText(monthlyTableA[mActivity.countA][2], mActivity, fourthText);
                    // After each twelfth month a Year bar is appended below the month rows, and
                    // then a new section starts. Each section therefore holds up to twelve month
                    // bars followed by its year bar. For example, countA 24 writes month 24,
                    // raises countC and writes the year bar for that new count.
                    if (mActivity.countA % 12 == 0) {
                        mActivity.countC++;
                        View topBar = mActivity.topBarView = mActivity.getLayoutInflater().inflate(R.layout.add_loan_top_bar, null, false);
                        pdfLowerLayouts[mActivity.countB].addView(topBar);
                        TextView yearText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_0);
                        TextView yearSecondText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_1);
                        TextView yearThirdText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_2);
                        TextView yearFourthText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_3);
                        ((TableRow) mActivity.topBarView.findViewById(R.id.top_bar_tbr)).setBackgroundTintList(tintStates[2]);
                        // The year bar text is set to black when isLightTheme and enabledFlags[1]
                        // agree, both true or both false; otherwise the layout colour stays.
                        if (mActivity.isLightTheme ? enabledFlags[1] : !enabledFlags[1]) {
                            yearText.setTextColor(mActivity.getResources().getColor(R.color.black));
                            yearSecondText.setTextColor(mActivity.getResources().getColor(R.color.black));
                            yearThirdText.setTextColor(mActivity.getResources().getColor(R.color.black));
                            yearFourthText.setTextColor(mActivity.getResources().getColor(R.color.black));
                        }
                        yearText.setText("Year " + String.valueOf(mActivity.countC));
                        int yearIndex = mActivity.countC;
                        Double[][] yearlySummaryA = mActivity.resultTable;
                        UiHelper.setCompareResultText(yearlySummaryA[yearIndex][0], mActivity, yearSecondText);
                        UiHelper.setCompareResultText(yearlySummaryA[mActivity.countC][1], mActivity, yearThirdText);
                        UiHelper.setCompareResultText(yearlySummaryA[mActivity.countC][2], mActivity, yearFourthText);
                        // The section switch comes right after the year bar, so that bar closes
                        // the old section before countB advances.
                        mActivity.countB++;
                        View lowerView = mActivity.pdfLowerView = mActivity.getLayoutInflater()
                                .inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
                        mActivity.loanDetailAddLayout.addView(lowerView);
                        pdfLowerLayouts[mActivity.countB] = (LinearLayout) mActivity.pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
                    }
                    // As in action 0, countA is advanced and setMainResult is called while below
                    // firstPeriods. run returns early, and the dialog is only dismissed at the
                    // limit.
                    monthCount = mActivity.countA;
                    if (monthCount < mActivity.firstPeriods) {
                        mActivity.countA = monthCount + 1;
                        mActivity.setMainResult();
                        return;
                    }
                } else {
                    // Mirror of the branch above, using altSchedule for months, altYearlySummary
                    // for years and altMonthCount as the limit.
                    View detailBar = mActivity.innerView = mActivity.getLayoutInflater().inflate(R.layout.add_loan_detail_bar, null, false);
                    pdfLowerLayouts[mActivity.countB].addView(detailBar);
                    TextView firstText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_0);
                    TextView secondText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_1);
                    TextView thirdText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_2);
                    TextView fourthText = (TextView) mActivity.innerView.findViewById(R.id.detail_bar_text_3);
                    View detailRow = (TableRow) mActivity.innerView.findViewById(R.id.loan_detail_tbr);
                    if (mActivity.isLightTheme) {
                        firstText.setTextColor(seriesColors[0]);
                        secondText.setTextColor(seriesColors[0]);
                        thirdText.setTextColor(seriesColors[0]);
                        fourthText.setTextColor(seriesColors[0]);
                        detailRow.setBackgroundColor(seriesColors[1]);
                    }
                    firstText.setText(String.valueOf(mActivity.countA));
                    int monthIndex = mActivity.countA;
                    Double[][] monthlyTableB = mActivity.altSchedule;
                    UiHelper.setCompareResultText(monthlyTableB[monthIndex][1], mActivity, thirdText);
                    UiHelper.setCompareResultText(monthlyTableB[mActivity.countA][0], mActivity, secondText);
                    UiHelper.setCompareResultText(monthlyTableB[mActivity.countA][2], mActivity, fourthText);
                    if (mActivity.countA % 12 == 0) {
                        mActivity.countC++;
                        View topBar = mActivity.topBarView = mActivity.getLayoutInflater().inflate(R.layout.add_loan_top_bar, null, false);
                        pdfLowerLayouts[mActivity.countB].addView(topBar);
                        TextView yearText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_0);
                        TextView yearSecondText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_1);
                        TextView yearThirdText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_2);
                        TextView yearFourthText = (TextView) mActivity.topBarView.findViewById(R.id.top_bar_text_3);
                        ((TableRow) mActivity.topBarView.findViewById(R.id.top_bar_tbr)).setBackgroundTintList(tintStates[2]);
                        if (mActivity.isLightTheme ? enabledFlags[1] : !enabledFlags[1]) {
                            yearText.setTextColor(mActivity.getResources().getColor(R.color.black));
                            yearSecondText.setTextColor(mActivity.getResources().getColor(R.color.black));
                            yearThirdText.setTextColor(mActivity.getResources().getColor(R.color.black));
                            yearFourthText.setTextColor(mActivity.getResources().getColor(R.color.black));
                        }
                        yearText.setText("Year " + String.valueOf(mActivity.countC));
                        int yearIndex = mActivity.countC;
                        Double[][] altYearlySummary = mActivity.altYearlySummary;
                        UiHelper.setCompareResultText(altYearlySummary[yearIndex][0], mActivity, yearSecondText);
                        UiHelper.setCompareResultText(altYearlySummary[mActivity.countC][1], mActivity, yearThirdText);
                        UiHelper.setCompareResultText(altYearlySummary[mActivity.countC][2], mActivity, yearFourthText);
                        mActivity.countB++;
                        View lowerView = mActivity.pdfLowerView = mActivity.getLayoutInflater()
                                .inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
                        mActivity.loanDetailAddLayout.addView(lowerView);
                        pdfLowerLayouts[mActivity.countB] = (LinearLayout) mActivity.pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
                    }
                    monthCount = mActivity.countA;
                    if (monthCount < mActivity.altMonthCount) {
                        mActivity.countA = monthCount + 1;
                        mActivity.setMainResult();
                        return;
                    }
                }
                mActivity.pdfSheetDialog.dismiss();
                return;
            }
            default: {
                // Here countC is used as the index of the next section to draw, and countB as the
                // last valid index.
                LinearLayout pdfLayout = mActivity.pdfSectionLayouts[mActivity.countC];
                // The background is set before the section is drawn into the bitmap, so it appears
                // in the image: white in the light theme, faintgrey otherwise.
                pdfLayout.setBackgroundResource(mActivity.isLightTheme ? R.color.white : R.color.faintgrey);
                float layoutWidth = pdfLayout.getWidth();
                float layoutHeight = pdfLayout.getHeight();
                // Sizes are truncated to whole pixels. Bitmap.createBitmap throws on a zero width
                // or height, so the section must already be laid out.
                int bitmapWidth = (int) layoutWidth;
                int bitmapHeight = (int) layoutHeight;
                Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
                ExportUtils.drawViewOnBitmap(bitmap, pdfLayout);
                float widthF = bitmapWidth;
                // height of one page slice, keeping the 1240x1748 page proportion
                int sliceHeight = Math.round(1.4096774F * widthF);
                // The page count is the ceiling of height over slice height, read from the whole
                // and fraction parts of the float's decimal string. For example, 3000/1410 gives
                // 2.12…, so two whole pages plus one for the rest make 3, while an exact 2.0 gives
                // 2.
                String[] parts = String.valueOf((float) bitmapHeight / sliceHeight).split("\\.");
                int pageCount;
                // A quotient of exactly 0.0 is still given one page.
                if (Double.parseDouble(parts[1]) == 0.0 && Double.parseDouble(parts[0]) == 0.0) {
                    pageCount = 1;
                } else {
                    int wholePages;
                    if (Double.parseDouble(parts[0]) != 0.0) {
                        wholePages = Integer.parseInt(parts[0]);
                    } else {
                        wholePages = 0;
                    }
                    pageCount = Double.parseDouble(parts[1]) != 0.0 ? wholePages + 1 : wholePages;
                }
                // sliceTop is the top of the next slice in the unscaled bitmap and grows by
                // sliceHeight after each page.
                int sliceTop = 0;
                for (int page = 1; page <= pageCount; page++) {
                    int remainHeight = bitmapHeight - sliceTop;
                    Bitmap scaledBitmap;
                    PdfDocument.PageInfo pageInfo;
                    int imagePadX;
                    // The last, shorter slice is scaled to the full 1240 width with its height
                    // kept in proportion, and the page is made only that tall. For example, width
                    // 1000 with 180 pixels left gives round(1.24 × 180) = 223.
                    if (remainHeight < sliceHeight) {
                        Bitmap slice = Bitmap.createBitmap(bitmap, 0, sliceTop, bitmapWidth, remainHeight);
                        int targetHeight = Math.round(1240.0F / widthF * remainHeight);
                        scaledBitmap = Bitmap.createScaledBitmap(slice, 1240, targetHeight, true);
                        pageInfo = UiHelper.createPageInfo(1240, targetHeight, page);
                        imagePadX = 0;
                    } else {
                        Bitmap slice = Bitmap.createBitmap(bitmap, 0, sliceTop, bitmapWidth, sliceHeight);
                        // A full slice is scaled so its height becomes 1748: dividing both sides
                        // by sliceHeight/1748 gives about 1240 by 1748. With width 1000 and slice
                        // 1410, the scale is about 0.8066, giving 1240 by 1748 and zero padding.
                        float scale = slice.getHeight() / 1748.0F;
                        int targetHeight = Math.round(slice.getHeight() / scale);
                        int targetWidth = Math.round(slice.getWidth() / scale);
                        // imagePadX centres a slice narrower than 1240. Rounding can make the
                        // width exceed 1240 and the padding negative, which is clamped to zero
                        // below.
                        imagePadX = Math.round((1240 - targetWidth) / 2.0F);
                        scaledBitmap = Bitmap.createScaledBitmap(slice, targetWidth, targetHeight, true);
                        pageInfo = UiHelper.createPageInfo(1240, 1748, page);
                    }
                    // Pages are added to the activity's shared pdfDocument, which stays open
                    // across reposted runs until the export below closes it.
                    PdfDocument.Page pdfPage = mActivity.pdfDocument.startPage(pageInfo);
                    Canvas canvas = pdfPage.getCanvas();
                    ExportUtils.prepareCanvas(canvas);
                    if (imagePadX < 0) {
                        imagePadX = 0;
                    }
                    // Each page is filled white before the slice is drawn, so any area beside a
                    // centred image stays white.
                    canvas.drawColor(mActivity.getResources().getColor(R.color.white));
                    canvas.drawBitmap(scaledBitmap, imagePadX, 0.0F, null);
                    mActivity.pdfDocument.finishPage(pdfPage);
                    sliceTop += sliceHeight;
                }
                // countC moves past the section just drawn. While it still names a valid section,
                // the task is posted again with action 2, so each section is drawn on its own
                // main-loop turn rather than all in one call.
                if (++mActivity.countC <= mActivity.countB) {
                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(mActivity, 2), 1L);
                } else {
                    // Every section is drawn: padding is removed from the header and section
                    // layouts, and the background of loanDetailAddLayout is cleared.
                    mActivity.pdfUpperPart.setPadding(0, 0, 0, 0);
                    mActivity.pdfUpperBottomPart.setPadding(0, 0, 0, 0);
                    for (int i = 0; i < mActivity.countC; i++) {
                        mActivity.pdfSectionLayouts[i].setPadding(0, 0, 0, 0);
                        mActivity.loanDetailAddLayout.setBackgroundResource(0);
                    }
                    Calendar now = Calendar.getInstance();
                    // Calendar fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR; MONTH is
                    // zero-based, hence the +1. Fields 11, 12 and 13 are HOUR_OF_DAY, MINUTE and
                    // SECOND.
                    int[] dateParts = {now.get(5), now.get(2) + 1, now.get(1)};
                    // The name is SMC_ followed by year and month, then day, hour, minute and
                    // second added through the ExportUtils helpers.
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateParts[2]));
                    nameBuilder.append(String.valueOf(dateParts[1]));
                    ExportUtils.appendDayAndTime(dateParts[0], nameBuilder, "_", now, 11, 12);
                    String fileName = ExportUtils.appendFieldAndBuild(now, 13, nameBuilder);
                    int sdk = Build.VERSION.SDK_INT;
                    // From API 29 the file goes through MediaStore into Documents/Smart
                    // calculator/PDF saved/, with the display name, MIME type and relative path
                    // set as ContentValues. Older versions write straight to external storage.
                    if (sdk >= 29) {
                        ContentResolver contentResolver = mActivity.getContentResolver();
                        ContentValues pdfValues = new ContentValues();
                        ExportUtils.putJoined(fileName, ".pdf", pdfValues, "_display_name");
                        ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(pdfValues, "mime_type", "application/pdf")
                                .append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                                "Smart calculator/PDF saved/", pdfValues, "relative_path");
                        // ContentResolver.insert may return null. requireNonNull then throws, and
                        // the catch below shows the error toast instead of writing.
                        Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), pdfValues);
                        try {
                            PdfDocument pdfDocument = mActivity.pdfDocument;
                            Objects.requireNonNull(uri);
                            // try-with-resources closes the stream before the share intent starts,
                            // so the whole document is written first.
                            try (OutputStream pdfOutputStream = contentResolver.openOutputStream(uri)) {
                                pdfDocument.writeTo(pdfOutputStream);
                            }
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("application/pdf");
                            // The read and write grant flags let the receiving app open the shared
                            // URI.
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            shareIntent.putExtra("android.intent.extra.STREAM", uri);
                            mActivity.startActivity(shareIntent);
                            Toast.makeText(mActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(mActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        // Legacy path: the folder under the external storage root is created if it
                        // is missing, and .pdf is appended to the name.
                        File folder = new File(ExportUtils.appendAndBuild(new StringBuilder()
                                .append(Environment.getExternalStorageDirectory()), File.separator,
                                "Documents/Smart calculator/PDF saved/"));
                        if (!folder.exists()) {
                            folder.mkdirs();
                        }
                        File pdfFile = new File(folder.toString(), UiHelper.concatStrings(fileName, ".pdf"));
                        try {
                            try (FileOutputStream pdfOutputStream = new FileOutputStream(pdfFile)) {
                                mActivity.pdfDocument.writeTo(pdfOutputStream);
                            }
                            // Below API 24 a plain file URI is shared. From 24 the FileProvider
                            // authority is used, because file URIs passed to other apps in an
                            // intent are rejected on those versions.
                            Uri uri = sdk < 24 ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile(mActivity, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                            Intent shareIntent = new Intent("android.intent.action.SEND");
                            shareIntent.setType("application/pdf");
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            shareIntent.putExtra("android.intent.extra.STREAM", uri);
                            mActivity.startActivity(shareIntent);
                            Toast.makeText(mActivity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(mActivity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    // The document is closed whether writing succeeded or not, so a later export
                    // needs a new PdfDocument.
                    mActivity.pdfDocument.close();
                    mActivity.pdfUpperPart.setBackgroundResource(0);
                    mActivity.pdfUpperBottomPart.setBackgroundResource(0);
                    mActivity.appAdvLayout.removeAllViews();
                    // Hides the header area again.
                    mActivity.appAdvLayout.setVisibility(View.GONE);
                    mActivity.pdfSheetDialog.dismiss();
                }
                return;
            }
        }
    }


    /**
     * Only stores the two values; nothing happens until the instance is posted or run.
     */
    public DelayedTask(
            fina_loan_compare activity,
            int action) {
        this.action = action;
        this.activity = activity;
    }
}
