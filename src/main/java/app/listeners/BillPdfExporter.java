/*
 * Exports the itemwise bill as a PDF in steps run on the main looper. Step 0 creates a fresh
 * PdfDocument on the activity, resets its lastPageIndex, shows a bottom progress dialog and posts
 * step 1. Each later step renders pageLayouts[lastPageIndex] into one or more pages, advances the
 * index and posts itself again until pageIndex has been passed. The final step adds one page for
 * the summary layout, writes the file, starts a send intent, closes the document and dismisses the
 * dialog. The activity fields pdfDocument, lastPageIndex and extraDialog carry the state from one
 * step to the next.
 */
package app.listeners;

import app.util.ExportUtils;
import com.google.android.gms.internal.ads.ScreenHelpers;
import util.TextJoiner;
import android.app.Dialog;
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
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Each instance performs one step: step 0 starts an export, and any other value renders the next
 * page layout or, after the last one, finishes and saves the file; activity holds all state shared
 * between steps.
 */
final public class BillPdfExporter implements Runnable { public final int step; public final Fina_Billing_Itemwise activity;

public BillPdfExporter(Fina_Billing_Itemwise fina_billing_itemwise, int i) {
        this.step = i;
        this.activity = fina_billing_itemwise;
    }

    @Override
    public final void run() {
        int i = this.step;
        final Fina_Billing_Itemwise fina_billing_itemwise = this.activity;
        // The default branch takes every non-zero value, so the 1 posted below only means "not the
        // start".
        switch (i) {
            case 0:// start the export and show the progress dialog
            {
                WindowManager winMan = (WindowManager) fina_billing_itemwise.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMet = new DisplayMetrics();
                fina_billing_itemwise.getWindowManager().getDefaultDisplay().getMetrics(displayMet);
                // A new document for each export; every later step appends pages to this same
                // instance, so it must exist before the first posted step runs.
                fina_billing_itemwise.pdfDocument = new PdfDocument();
                LinearLayout bottomPart = fina_billing_itemwise.findViewById(R.id.pdf_upper_part);
                // Page layouts are exported from index 0 upward; the counter lives on the activity
                // so that successive posted steps share it.
                fina_billing_itemwise.lastPageIndex = 0;
                // Posting instead of calling directly lets this step finish and show the dialog
                // below first when it runs on the main thread; rendering then happens on a later
                // looper message.
                new Handler(Looper.getMainLooper()).postDelayed(new BillPdfExporter(fina_billing_itemwise, 1), 1);
                //show custom dialog
                fina_billing_itemwise.extraDialog = new Dialog(fina_billing_itemwise);
                fina_billing_itemwise.extraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fina_billing_itemwise.extraDialog.setContentView(R.layout.bottom_pdf_image_sheet);
                // Not cancelable, so the user cannot close it mid-export; only the final step
                // dismisses it.
                fina_billing_itemwise.extraDialog.setCancelable(false);
                TextView tv_wait = fina_billing_itemwise.extraDialog.findViewById(R.id.wait_choose_text);
                LinearLayout layout = fina_billing_itemwise.extraDialog.findViewById(R.id.pdf_image_main_layout);
                tv_wait.setText(fina_billing_itemwise.getResources().getString(R.string.choose_text_2));
                // Only day mode changes the text colour and the sheet background; otherwise the
                // layout's own styling stays.
                if (fina_billing_itemwise.dayornight) {
                    tv_wait.setTextColor(fina_billing_itemwise.getResources().getColor(R.color.black));
                    layout.setBackgroundResource(R.drawable.bottom_share_theme_day);
                }
                LottieAnimationView lottieAnimationView = fina_billing_itemwise.extraDialog.findViewById(R.id.lottie_animation_id);
                // Rotates through the four animations across exports: the stored index is advanced
                // by one and wrapped after 3, e.g. stored 3 gives 4, which becomes 0 and selects
                // animation_lottie_1; with nothing stored (default 0) the first export shows
                // animation_lottie_2.
                int changingValue = fina_billing_itemwise.preferences.getInt("Fina_Billing_Itemwise_random_anim_st", 0) + 1;
                if (changingValue > 3) {
                    changingValue = 0;
                }
                // Saved before use, so the next export picks the following animation.
                ScreenHelpers.putIntAndApply(fina_billing_itemwise.preferences, "Fina_Billing_Itemwise_random_anim_st", changingValue);
                switch (changingValue) {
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
                fina_billing_itemwise.extraDialog.show();
                // Sizing after show() makes the dialog a full-width, content-high sheet anchored
                // to the bottom of the screen.
                final Window window = fina_billing_itemwise.extraDialog.getWindow();
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                TextJoiner.setWindowBackground(0, fina_billing_itemwise.extraDialog.getWindow());
                window.getAttributes().windowAnimations = R.style.DialogAnimation;
                window.setGravity(Gravity.BOTTOM);
                break;
            }
            // Render step: handles one page layout per run; pageLayouts must hold at least
            // pageIndex + 1 laid-out views.
            default: {
                LinearLayout bottomPart2 = fina_billing_itemwise.pageLayouts[fina_billing_itemwise.lastPageIndex];

                //Get bitmap from view
                Bitmap oriBat = Bitmap.createBitmap(bottomPart2.getWidth(), bottomPart2.getHeight(), Bitmap.Config.ARGB_8888);
                // The layout must already be measured: a zero width or height makes createBitmap
                // throw.
                ExportUtils.drawViewOnBitmap(oriBat, bottomPart2);

                // Pages are 1240 by 1748 units, A4 proportions; slicing below is done in view
                // pixels and then scaled to these sizes.
                int a4Width = 1240;
                int a4Height = 1748;
                int currentPartHeightInPdf;
                int currentPartWidthInPdf = a4Width; // pdf page width
                int viewContentHeight = oriBat.getHeight();
                float viewContentWidth = oriBat.getWidth();
                // View height that fills one page at full width, width × 1748 / 1240; for a 1000
                // px wide view this is round(1409.68) = 1410.
                int maxOnePdfPageHeightAccoViewSize = Math.round(viewContentWidth * (a4Height / (float) a4Width));
                // The page count is the ceiling of height / page height, read from the decimal
                // text of the ratio: the whole part gives full pages and any non-zero fraction
                // adds one. A 3000 px tall view gives 2.127..., split into "2" and "127...", so 3
                // pages; 2820 px gives "2.0", so 2 pages.
                String str = String.valueOf(viewContentHeight / (float) maxOnePdfPageHeightAccoViewSize);
                String[] pageCountSplit = str.split("\\.");
                int pdfPageCount;
                // A ratio that reads 0.0 is forced to one page rather than none.
                if (Double.parseDouble(pageCountSplit[1]) == 0 && Double.parseDouble(pageCountSplit[0]) == 0) {
                    pdfPageCount = 1;
                } else {
                    pdfPageCount = 0;
                    if (Double.parseDouble(pageCountSplit[0]) != 0) {
                        pdfPageCount = Integer.parseInt(pageCountSplit[0]);
                    }
                    if (Double.parseDouble(pageCountSplit[1]) != 0) {
                        pdfPageCount += 1;
                    }
                }
                // Top of the next slice in view pixels; it advances by one page height per
                // iteration.
                int toSkipContentHeight = 0;
                Bitmap scaledBitmap;
                for (int pageNumOfPdf = 1; pageNumOfPdf <= pdfPageCount; pageNumOfPdf++) {
                    //get bitmap subpart
                    Bitmap oneBitmap;
                    int scalingSub;
                    PdfDocument.PageInfo pageInfo;
                    int smallGap;
                    // The last, shorter slice keeps full width and is scaled to 1240 wide, so the
                    // page is only as tall as its content. In the 3000 px example the third slice
                    // is 3000 − 2820 = 180 px, giving a 1240 by round(1.24 × 180) = 223 page; this
                    // branch passes the loop index as page number.
                    if (viewContentHeight - toSkipContentHeight < maxOnePdfPageHeightAccoViewSize) {
                        oneBitmap = Bitmap.createBitmap(oriBat, 0, toSkipContentHeight, oriBat.getWidth(), viewContentHeight - toSkipContentHeight);

                        currentPartHeightInPdf = Math.round(currentPartWidthInPdf / viewContentWidth * (oneBitmap.getHeight()));
                        scaledBitmap = Bitmap.createScaledBitmap(oneBitmap, currentPartWidthInPdf, currentPartHeightInPdf, true);

                        smallGap = 0;
                        pageInfo = UiHelper.createPageInfo(currentPartWidthInPdf, currentPartHeightInPdf, pageNumOfPdf);

                    } else {
                        // Full slices are exactly one page height, so scaling them to 1748 high
                        // also brings the width to about 1240: 1000 px wide with scale 1410 / 1748
                        // = 0.8066 gives round(1239.7) = 1240 and a gap of 0.
                        oneBitmap = Bitmap.createBitmap(oriBat, 0, toSkipContentHeight, oriBat.getWidth(), maxOnePdfPageHeightAccoViewSize);

                        // scale the slice to the full page height and center it horizontally
                        float scaleToA4 = oneBitmap.getHeight() / (float) a4Height;
                        currentPartHeightInPdf = Math.round(oneBitmap.getHeight() / scaleToA4);
                        scalingSub = Math.round(oneBitmap.getWidth() / scaleToA4);
                        smallGap = Math.round((a4Width - scalingSub) / 2.0F);
                        scaledBitmap = Bitmap.createScaledBitmap(oneBitmap, scalingSub, currentPartHeightInPdf, true);

                        // Full pages use the fixed 1240 by 1748 size and pass 0 as the page
                        // number.
                        pageInfo = UiHelper.createPageInfo(currentPartWidthInPdf, a4Height, 0);
                    }

                    //creating pdf
                    PdfDocument.Page page = fina_billing_itemwise.pdfDocument.startPage(pageInfo);
                    Canvas canvasInPdf = page.getCanvas();
                    ExportUtils.prepareCanvas(canvasInPdf);
                    // Rounding can push the scaled width past 1240, which makes the gap negative;
                    // clamping keeps the image at the left edge.
                    if (smallGap < 0) smallGap = 0;
                    // Painting the page white first makes transparent areas of the view come out
                    // white.
                    canvasInPdf.drawColor(fina_billing_itemwise.getResources().getColor(R.color.white));
                    canvasInPdf.drawBitmap(scaledBitmap, smallGap, 0, null);

                    // Each page must be finished before the next startPage, since PdfDocument
                    // allows only one open page.
                    fina_billing_itemwise.pdfDocument.finishPage(page);

                    //for loop work
                    toSkipContentHeight += maxOnePdfPageHeightAccoViewSize;

                }

                // Indices 0 to pageIndex inclusive are exported, one per posted step.
                fina_billing_itemwise.lastPageIndex++;
                // More layouts remain: post another render step instead of looping, so each layout
                // is drawn on its own main-looper message.
                if (fina_billing_itemwise.lastPageIndex <= fina_billing_itemwise.pageIndex) {
                    new Handler(Looper.getMainLooper()).postDelayed(new BillPdfExporter(fina_billing_itemwise, 1), 1);
                } else {
                    // Final step. The summary layout gets a solid background before capture, white
                    // in day mode and faint grey otherwise; it is cleared again after the page is
                    // written.
                    if (fina_billing_itemwise.dayornight) {
                        fina_billing_itemwise.shareall_fianl_linear_layout.setBackgroundResource(R.color.white);
                    } else {
                        fina_billing_itemwise.shareall_fianl_linear_layout.setBackgroundResource(R.color.faintgrey);
                    }
                    // Top offset into the summary bitmap; at 0 the whole view is used.
                    int TheConstantPadding = 0;

                    //Get bitmap from view
                    Bitmap oriBat2 = Bitmap.createBitmap(fina_billing_itemwise.shareall_fianl_linear_layout.getWidth(), fina_billing_itemwise.shareall_fianl_linear_layout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas2 = new Canvas(oriBat2);
                    // draw() on a new canvas captures the view synchronously, including the
                    // background set just above.
                    fina_billing_itemwise.shareall_fianl_linear_layout.draw(canvas2);

                    int currentPartHeightInPdf2, smallGap2;
                    int currentPartWidthInPdf2 = a4Width; // pdf page width
                    PdfDocument.PageInfo pageInfo2;
                    int viewContentHeight2 = oriBat2.getHeight();
                    float viewContentWidth2 = oriBat2.getWidth();
                    int maxOnePdfPageHeightAccoViewSize2 = Math.round(viewContentWidth2 * (a4Height / (float) a4Width));

                    Bitmap oneBitmap2, scaledBitmap2;
                    int scalingSub;
                    // The summary always fits on one page: a view shorter than a page is scaled to
                    // full width, a taller one is shrunk whole to page height and centred rather
                    // than sliced. E.g. 1000 × 2000 px: scale 2000 / 1748 = 1.144, width
                    // round(874.0) = 874, gap round(366 / 2) = 183.
                    if (viewContentHeight2 - TheConstantPadding < maxOnePdfPageHeightAccoViewSize2) {
                        oneBitmap2 = Bitmap.createBitmap(oriBat2, 0, TheConstantPadding, oriBat2.getWidth(), viewContentHeight2 - TheConstantPadding);
                        currentPartHeightInPdf2 = Math.round(currentPartWidthInPdf2 / viewContentWidth2 * (oneBitmap2.getHeight()));
                        scaledBitmap2 = Bitmap.createScaledBitmap(oneBitmap2, currentPartWidthInPdf2, currentPartHeightInPdf2, true);
                        smallGap2 = 0;

                        pageInfo2 = UiHelper.createPageInfo(currentPartWidthInPdf2, currentPartHeightInPdf2, 0);
                    } else {
                        // scale the whole view to the page height and center it horizontally
                        float scaleToA4 = oriBat2.getHeight() / (float) a4Height;
                        currentPartHeightInPdf2 = Math.round(oriBat2.getHeight() / scaleToA4);
                        scalingSub = Math.round(oriBat2.getWidth() / scaleToA4);
                        smallGap2 = Math.round((a4Width - scalingSub) / 2.0F);
                        scaledBitmap2 = Bitmap.createScaledBitmap(oriBat2, scalingSub, currentPartHeightInPdf2, true);

                        pageInfo2 = UiHelper.createPageInfo(currentPartWidthInPdf2, a4Height, 0);
                    }

                    PdfDocument.Page page2 = fina_billing_itemwise.pdfDocument.startPage(pageInfo2);
                    Canvas canvasInPdf2 = page2.getCanvas();
                    ExportUtils.prepareCanvas(canvasInPdf2);
                    //draw bitmap to pdf
                    if (smallGap2 < 0) smallGap2 = 0;
                    canvasInPdf2.drawColor(fina_billing_itemwise.getResources().getColor(R.color.white));
                    canvasInPdf2.drawBitmap(scaledBitmap2, smallGap2, 0, null);

                    fina_billing_itemwise.pdfDocument.finishPage(page2);
                    // Padding and background are cleared once the pages are captured.
                    fina_billing_itemwise.shareall_fianl_linear_layout.setPadding(0, 0, 0, 0);
                    fina_billing_itemwise.shareall_fianl_linear_layout.setBackgroundResource(0);

                    // lastPageIndex equals pageIndex + 1 here, so this covers every exported
                    // layout.
                    for (int i2 = 0; i2 < fina_billing_itemwise.lastPageIndex; i2++) {
                        fina_billing_itemwise.pageLayouts[i2].setPadding(0, 0, 0, 0);
                        fina_billing_itemwise.pageLayouts[i2].setBackgroundResource(0);
                    }

                    // The name starts with "SMC_", the year and the month; Calendar.MONTH is
                    // zero-based, hence + 1, and neither value is zero-padded. The helpers then
                    // add the day and the hour, minute and second fields of the same Calendar, so
                    // every part comes from one instant.
                    Calendar calNow = Calendar.getInstance();
                    int day = calNow.get(Calendar.DAY_OF_MONTH);
                    int month = calNow.get(Calendar.MONTH) + 1;
                    int year = calNow.get(Calendar.YEAR);
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(year));
                    nameBuilder.append(String.valueOf(month));
                    ExportUtils.appendDateTimeParts(day, nameBuilder, "_", calNow, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
                    String pdfName = ExportUtils.appendFieldToString(calNow, Calendar.SECOND, nameBuilder);

                    // From API 29 the file is written through a MediaStore entry in the Documents
                    // subfolder given below; older versions write a File under external storage.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = fina_billing_itemwise.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // Display name pdfName + ".pdf", MIME type and relative path are stored as
                        // MediaStore columns before insert.
                        ExportUtils.putConcatenated(pdfName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        // insert can return null; requireNonNull then throws, and the broad catch
                        // below reports it with the error toast.
                        Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                        try {
                            // try-with-resources closes the stream before the send intent starts,
                            // so the receiving app reads a complete file.
                            try (OutputStream pdfStream = resolver.openOutputStream(Objects.requireNonNull(fileUri))) {
                                fina_billing_itemwise.pdfDocument.writeTo(pdfStream);
                            }
                            // ACTION_SEND carries the URI with read and write grants so the
                            // receiving app can open the saved PDF.
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, fileUri);
                            fina_billing_itemwise.startActivity(share);
                            Toast.makeText(fina_billing_itemwise, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(fina_billing_itemwise, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        File PdfTestFolder = new File(ExportUtils.appendAndBuild(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())), File.separator, "Documents/Smart calculator/PDF saved/"));
                        // The result of mkdirs is ignored; if the folder cannot be made,
                        // FileOutputStream throws and the IOException branch shows the error
                        // toast.
                        if (!PdfTestFolder.exists()) {
                            //noinspection ResultOfMethodCallIgnored
                            PdfTestFolder.mkdirs();
                        }
                        File mFile1 = new File(PdfTestFolder.toString(), UiHelper.concatStrings(pdfName, ".pdf"));

                        try {
                            try (FileOutputStream fileStream = new FileOutputStream(mFile1)) {
                                fina_billing_itemwise.pdfDocument.writeTo(fileStream);
                            }
                            Uri fileUri = null;
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                                fileUri = Uri.fromFile(mFile1);
                            } else {
                                //for Android N
                                fileUri = FileProvider.getUriForFile(fina_billing_itemwise, "com.nordanex.smartcalculatorallinonecalculator.provider", mFile1);
                            }
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, fileUri);
                            fina_billing_itemwise.startActivity(share);
                            Toast.makeText(fina_billing_itemwise, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(fina_billing_itemwise, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    // Reached on success and on failure: the document is closed, appAdvLayout is
                    // emptied and hidden, and the dialog from step 0 is dismissed; a new export
                    // starts at step 0 with a fresh document.
                    fina_billing_itemwise.pdfDocument.close();
                    fina_billing_itemwise.appAdvLayout.removeAllViews();
                    fina_billing_itemwise.appAdvLayout.setVisibility(View.GONE);
                    fina_billing_itemwise.extraDialog.dismiss();
                }
                break;
            }
        }
    }
}
