/*
 * Builds a loan schedule table one step per main-looper message, re-posting a new instance of
 * itself with a 1 ms delay, and then exports the table as a PDF. Variant 0 adds one summary row
 * per 12 months; variant 1 adds every monthly row plus a year bar after each twelfth month; any
 * other variant renders one table section into PDF pages per run. All state lives on the fina_loan
 * owner: animPhase and animCounter count months and years, currentTab indexes the section being
 * filled in dayCells, and chartHeight indexes the section being exported. The export treats
 * currentTab as its last section and writes into owner.pdfDocument, which must be open.
 */
package app.listeners;

import app.util.ExportUtils;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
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
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

public final class LoanTableRenderer implements Runnable {
    /**
     * 0 selects yearly rows, 1 selects monthly rows with year bars, and anything else selects the
     * PDF export; the value is copied unchanged into each re-posted instance.
     */
    public final int variant;
    /**
     * Holds every counter and view this task reads and advances, so each posted instance continues
     * where the previous one stopped.
     */
    public final fina_loan owner;

    @Override
    public final void run() {

        // Used only by the export branch, to reset padding on the rendered sections.
        int cellIndex = 0;
        switch (variant) {
            case 0:
                // Rows appear only when animPhase is a multiple of 12 (0, 12, 24, …). animCounter
                // is incremented first, so each row shows the next year's yearlySummary entry, and
                // yearlySummary must hold an entry at every counter value reached.
                if (owner.animPhase % 12 == 0) {
                    owner.animCounter++;

                    // The row is inflated without a parent and then added to the current section,
                    // dayCells[currentTab].
                    owner.secondView = owner.getLayoutInflater().inflate(R.layout.add_loan_detail_bar, null, false);
                    owner.dayCells[owner.currentTab].addView(owner.secondView);

                    TextView monthNumberText = owner.secondView.findViewById(R.id.detail_bar_text_0);
                    TextView loanBalanceText = owner.secondView.findViewById(R.id.detail_bar_text_1);
                    TextView interestPaidText = owner.secondView.findViewById(R.id.detail_bar_text_2);
                    TextView monthlyPaymentText = owner.secondView.findViewById(R.id.detail_bar_text_3);
                    TableRow loanDetailRor = owner.secondView.findViewById(R.id.loan_detail_tbr);

                    // In dark theme the row uses chartcolor[0] for its text and chartcolor[1] for
                    // its background; otherwise the layout's own colours stay.
                    if (owner.darkTheme) {
                        monthNumberText.setTextColor(owner.chartcolor[0]);
                        loanBalanceText.setTextColor(owner.chartcolor[0]);
                        interestPaidText.setTextColor(owner.chartcolor[0]);
                        monthlyPaymentText.setTextColor(owner.chartcolor[0]);
                        loanDetailRor.setBackgroundColor(owner.chartcolor[1]);
                    }

                    monthNumberText.setText(String.valueOf(owner.animCounter));
                    UiHelper.setLoanResultText(owner.yearlySummary[owner.animCounter][0], owner, loanBalanceText);
                    UiHelper.setLoanResultText(owner.yearlySummary[owner.animCounter][1], owner, interestPaidText);
                    UiHelper.setLoanResultText(owner.yearlySummary[owner.animCounter][2], owner, monthlyPaymentText);

                    // After every 12 yearly rows (counter 12, 24, …) a fresh section container is
                    // appended to resultContainer and stored at the next dayCells index, so
                    // dayCells must be longer than the highest currentTab reached.
                    if (owner.animCounter % 12 == 0) {
                        owner.currentTab++;

                        owner.pdfLowerView = owner.getLayoutInflater().inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
                        owner.resultContainer.addView(owner.pdfLowerView);
                        owner.dayCells[owner.currentTab] = owner.pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
                    }
                }

                // The row for the current phase is drawn before this check, so the last row drawn
                // is for animPhase == totalMonths. Once that value is reached, detailDialog is
                // dismissed instead of posting another step.
                if (owner.animPhase < owner.totalMonths) {
                    owner.animPhase++;
                    Handler handler = new Handler(Looper.getMainLooper());
                    // The 1 ms delay gives each row its own message, so the UI thread returns
                    // between rows instead of building the whole table in one call.
                    handler.postDelayed(new LoanTableRenderer(owner, 0), 1);
                } else {
                    owner.detailDialog.dismiss();
                }
                break;


            case 1:

                // Every call adds one month row from schedule[animPhase], so schedule needs an
                // entry for each phase up to and including totalMonths.
                owner.secondView = owner.getLayoutInflater().inflate(R.layout.add_loan_detail_bar, null, false);
                owner.dayCells[owner.currentTab].addView(owner.secondView);


                TextView monthNumberText1 = owner.secondView.findViewById(R.id.detail_bar_text_0);
                TextView loanBalanceText1 = owner.secondView.findViewById(R.id.detail_bar_text_1);
                TextView interestPaidText1 = owner.secondView.findViewById(R.id.detail_bar_text_2);
                TextView monthlyPaymentText1 = owner.secondView.findViewById(R.id.detail_bar_text_3);
                TableRow loanDetailRor1 = owner.secondView.findViewById(R.id.loan_detail_tbr);

                if (owner.darkTheme) {
                    monthNumberText1.setTextColor(owner.chartcolor[0]);
                    loanBalanceText1.setTextColor(owner.chartcolor[0]);
                    interestPaidText1.setTextColor(owner.chartcolor[0]);
                    monthlyPaymentText1.setTextColor(owner.chartcolor[0]);
                    loanDetailRor1.setBackgroundColor(owner.chartcolor[1]);
                }


                monthNumberText1.setText(String.valueOf(owner.animPhase));

                // The calls run in a different order than in the yearly branch, but the mapping is
                // the same: text_1 gets column 0, text_2 column 1 and text_3 column 2.
                UiHelper.setLoanResultText(owner.schedule[owner.animPhase][1], owner, interestPaidText1);
                UiHelper.setLoanResultText(owner.schedule[owner.animPhase][0], owner, loanBalanceText1);
                UiHelper.setLoanResultText(owner.schedule[owner.animPhase][2], owner, monthlyPaymentText1);


                // At months 12, 24, … a year bar follows that month's row in the same section, and
                // then a new section starts. For example, at animPhase 24 with animCounter
                // previously 1, month 24 is followed by a "Year 2" bar and currentTab advances by
                // one.
                if (owner.animPhase % 12 == 0) {
                    owner.animCounter++;
                    owner.contentView = owner.getLayoutInflater().inflate(R.layout.add_loan_top_bar, null, false);
                    owner.dayCells[owner.currentTab].addView(owner.contentView);

                    TextView yearNumberText = owner.contentView.findViewById(R.id.top_bar_text_0);
                    TextView loanBalanceYearBar = owner.contentView.findViewById(R.id.top_bar_text_1);
                    TextView interestPaidYearBar = owner.contentView.findViewById(R.id.top_bar_text_2);
                    TextView monthlyPaymentYearBar = owner.contentView.findViewById(R.id.top_bar_text_3);
                    TableRow topBarRor = owner.contentView.findViewById(R.id.top_bar_tbr);

                    topBarRor.setBackgroundTintList(owner.tintLists[2]);

                    // Black text is applied exactly when darkTheme equals themeFlags[1]: dark
                    // theme with the flag true, or light theme with the flag false.
                    if (owner.darkTheme ? owner.themeFlags[1] : !owner.themeFlags[1]) {
                        yearNumberText.setTextColor(owner.getResources().getColor(R.color.black));
                        loanBalanceYearBar.setTextColor(owner.getResources().getColor(R.color.black));
                        interestPaidYearBar.setTextColor(owner.getResources().getColor(R.color.black));
                        monthlyPaymentYearBar.setTextColor(owner.getResources().getColor(R.color.black));
                    }

                    yearNumberText.setText("Year " + String.valueOf(owner.animCounter));

                    UiHelper.setLoanResultText(owner.yearlySummary[owner.animCounter][0], owner, loanBalanceYearBar);
                    UiHelper.setLoanResultText(owner.yearlySummary[owner.animCounter][1], owner, interestPaidYearBar);
                    UiHelper.setLoanResultText(owner.yearlySummary[owner.animCounter][2], owner, monthlyPaymentYearBar);

                    owner.currentTab++;

                    owner.pdfLowerView = owner.getLayoutInflater().inflate(R.layout.add_loan_pdf_lower_linear_layout, null, false);
                    owner.resultContainer.addView(owner.pdfLowerView);
                    owner.dayCells[owner.currentTab] = owner.pdfLowerView.findViewById(R.id.pdf_lower_pdf_linear);
                }

                if (owner.animPhase < owner.totalMonths) {
                    owner.animPhase++;
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new LoanTableRenderer(owner, 1), 1);
                } else {
                    owner.detailDialog.dismiss();
                }


                break;



            default:
                // chartHeight is the index of the section exported in this run; each run exports
                // exactly one section.
                LinearLayout pdfLayout = owner.dayCells[owner.chartHeight];
                pdfLayout.setBackgroundResource(owner.darkTheme ? R.color.white : R.color.faintgrey);

                // Bitmap.createBitmap throws for a zero width or height, so the section must
                // already be laid out. The bitmap covers the section's full height, not just one
                // page.
                float pdfWidth = pdfLayout.getWidth();
                float pdfHeight = pdfLayout.getHeight();
                int pdfWidth2 = (int) pdfWidth;
                int pdfHeight2 = (int) pdfHeight;

                // height of one A4 page (1748 / 1240) in layout pixels
                int pdfFullHeight = Math.round(1.4096774F * pdfWidth2);

                // Example: a section 1080 px wide gives a page slice height of round(1.4096774 ×
                // 1080) = 1522.
                Bitmap bitmap = Bitmap.createBitmap((int) pdfWidth, (int) pdfHeight, Bitmap.Config.ARGB_8888);
                ExportUtils.drawViewOnBitmap(bitmap, pdfLayout);


                // page count from the integer and fractional parts of height / page height
                String[] parts = String.valueOf(pdfHeight / pdfFullHeight).split("\\.");


                // Example: a height of 3000 over 1522 gives "1.971…", so the integer part yields 1
                // page and the non-zero fraction adds a second. 1522 over 1522 gives "1.0",
                // exactly 1 page. 800 over 1522 gives "0.52…", so the count goes from 0 to 1.
                boolean bothZero = (Double.parseDouble(parts[1]) == 0.0d) & (Double.parseDouble(parts[0]) == 0.0d);
                int pageNumber = bothZero ? 1 : Double.parseDouble(parts[0]) != 0.0d ? Integer.parseInt(parts[0]) : 0;
                if (Double.parseDouble(parts[1]) != 0.0d) {
                    pageNumber++;
                }
                int y = 0;

                int width = 0;
                int currentPage = 1;


                while (currentPage <= pageNumber) {
                    Bitmap pageBitmap;
                    PdfDocument.PageInfo pageInfo;
                    int pageHeight;

                    // The remaining strip is shorter than a full page, so it is scaled to 1240
                    // wide with proportional height; e.g. 500 px left at width 1080 gives
                    // round(1240 / 1080 × 500) = 574.
                    if (pdfHeight2 - y < pdfFullHeight) {
                        Bitmap sliceBitmap = Bitmap.createBitmap(bitmap, 0, y, pdfWidth2, pdfHeight2 - y);
                        pageHeight = Math.round(1240.0F / pdfWidth2 * (pdfHeight2 - y));
                        pageBitmap = Bitmap.createScaledBitmap(sliceBitmap, 1240, pageHeight, true);
                        pageInfo = UiHelper.createPageInfo(1240, pageHeight, currentPage);

                    } else {
                        Bitmap sliceBitmap = Bitmap.createBitmap(bitmap, 0, y, pdfWidth2, pdfFullHeight);
                        // Full slices are scaled to 1748 high. With width 1080 and a slice of
                        // 1522, scale ≈ 0.8707 and the width becomes round(1240.37) = 1240.
                        float scale = sliceBitmap.getHeight() / 1748.0f;
                        int scaledHeight = Math.round(sliceBitmap.getHeight() / scale);
                        int scaledWidth = Math.round(sliceBitmap.getWidth() / scale);

                        // Half the leftover width centres the scaled slice on the 1240-wide page.
                        // A negative value, which occurs when the slice came out wider than 1240,
                        // is clamped to 0 below.
                        width = Math.round((1240 - scaledWidth) / 2.0f);
                        pageBitmap = Bitmap.createScaledBitmap(sliceBitmap, scaledWidth, scaledHeight, true);
                        pageInfo = UiHelper.createPageInfo(1240, 1748, 0);

                    }
                    PdfDocument.Page page = owner.pdfDocument.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    ExportUtils.prepareCanvas(canvas);
                    int drawOffset;
                    if (width < 0) {

                        drawOffset = 0;
                    } else {
                        drawOffset = width;
                    }
                    // Each page is filled white first, so any area the bitmap does not cover is
                    // not left transparent.
                    canvas.drawColor(owner.getResources().getColor(R.color.white));
                    canvas.drawBitmap(pageBitmap, drawOffset, 0.0f, null);
                    owner.pdfDocument.finishPage(page);
                    // Advances by one full page height. width is reset below so that a following
                    // partial page is drawn at x = 0.
                    y += pdfFullHeight;


                    currentPage++;
                    width = 0;

                }

                // Each run exports one section and re-posts itself until every section up to
                // currentTab is done; only the final run falls through to saving.
                owner.chartHeight++;
                if (owner.chartHeight <= owner.currentTab) {
                    Handler pdfHandler = new Handler(Looper.getMainLooper());
                    pdfHandler.postDelayed(new LoanTableRenderer(owner, 2), 1);

                    return;
                }
                owner.adContainer.setPadding(0, 0, 0, 0);

                // Clears padding on every exported section, indices 0 to chartHeight − 1.
                while (cellIndex < owner.chartHeight) {
                    owner.dayCells[cellIndex].setPadding(0, 0, 0, 0);
                    owner.resultContainer.setBackgroundResource(0);
                    cellIndex++;
                }

                // Calendar fields 5, 11, 12 and 13 are day of month, hour of day, minute and
                // second. None are zero-padded, so hour 10, minute 5 and second 9 become "1059".
                Calendar calendar = Calendar.getInstance();
                int day = calendar.get(5);
                int month = calendar.get(Calendar.MONTH) + 1;
                int year = calendar.get(Calendar.YEAR);
                String fileName = "SMC_" + String.valueOf(year) + String.valueOf(month) +
                        day +
                        "_" +
                        calendar.get(11) +
                        calendar.get(12) +
                        calendar.get(13);


                String pdf_address;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // scoped storage: save through MediaStore
                    ContentResolver contentResolver = owner.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    ExportUtils.putConcatenated(fileName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                    ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator,
                            "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);


                    // If insert returns null, requireNonNull throws inside the try, and the user
                    // sees the error toast instead of a crash.
                    Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                    try {
                        PdfDocument pdfDocument = owner.pdfDocument;
                        Objects.requireNonNull(uri);

                        // try-with-resources closes the stream, completing the write, before the
                        // share sheet opens.
                        try (OutputStream outputStream = contentResolver.openOutputStream(uri)) {
                            pdfDocument.writeTo(outputStream);
                        }

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        // The grant flags let the receiving app open the content URI carried in
                        // EXTRA_STREAM.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, uri);
                        owner.startActivity(intent);
                        pdf_address = "Pdf document saved in internal storage";
                        Toast.makeText(owner, pdf_address, Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        pdf_address = "Something is wrong. Contact us by email";

                        Toast.makeText(owner, pdf_address, Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Before Android 10 the file is written directly under the external storage
                    // root, and the folder chain is created if it is missing.
                    File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                    if (!file.exists()) {
                        file.mkdirs();
                    }

                    File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
                    try {
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                            owner.pdfDocument.writeTo(fileOutputStream);
                        }
                        Uri fileUri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(owner, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                        Intent intent2 = new Intent(Intent.ACTION_SEND);
                        intent2.setType("application/pdf");
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent2.putExtra(Intent.EXTRA_STREAM, fileUri);
                        owner.startActivity(intent2);
                        pdf_address = "Pdf document saved in internal storage";
                        Toast.makeText(owner, pdf_address, Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        pdf_address = "Something is wrong. Contact us by email";
                        Toast.makeText(owner, pdf_address, Toast.LENGTH_SHORT).show();


                        e.printStackTrace();
                    }
                }


                // The document is closed whether or not saving succeeded, so another export needs
                // a new PdfDocument in owner.pdfDocument.
                owner.pdfDocument.close();
                owner.adContainer.setBackgroundResource(0);
                owner.appAdvLayout.removeAllViews();
                owner.appAdvLayout.setVisibility(View.GONE);
                owner.detailDialog.dismiss();
        }
    }

    /**
     * Arguments are (activity, variant), the reverse of the field order.
     */
    public LoanTableRenderer(fina_loan activity, int i) {
        this.variant = i;
        this.owner = activity;
    }
}
