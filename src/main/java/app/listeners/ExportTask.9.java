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
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Runnable that captures on-screen layouts into a JPEG or a PDF, saves the file to shared storage
 * and starts an ACTION_SEND share for it. The index field picks which screen's export runs. It
 * reads and changes views and shows toasts, so it must run on the main thread.
 */
public final class ExportTask implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 map to the cases; any other value, negative
     * included, runs savePdfArea().
     */
    public final int index;
    /**
     * Each case casts this to its own activity class. An index that does not match the activity's
     * type throws ClassCastException at the first cast.
     */
    public final BaseActivity activity;
    /**
     * The meaning depends on index. In 0 it is the layout emptied and hidden afterwards, in 1 the
     * layout that is captured, in 2 and 3 the container emptied and hidden, and in 26 the lap text
     * String.
     */
    public final Object target;
    /**
     * In 0 this is a TableRow made visible again afterwards. In 1 it is a layout emptied and
     * hidden. In 2 and 3 it is the LinearLayout[] whose entries each become one page.
     */
    public final Object extra;

    /**
     * Each export case follows the same order. It sets an opaque background, draws the views into
     * a bitmap, writes the file and starts the share. It then removes the temporary background and
     * hides the capture container, so a new capture step must sit before the reset.
     */
    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                {
                    OutputStream fos;
                    // Captures share_all_linear_layout from the bubble level screen as one JPEG.
                    Engineer_bubble_level bubbleLevel = (Engineer_bubble_level)this.activity;
                    LinearLayout scrollSmcAllView = (LinearLayout)bubbleLevel.findViewById(R.id.share_all_linear_layout);
                    Calendar calendar = Calendar.getInstance();
                    // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR. MONTH is
                    // zero-based, so 1 is added to get the calendar month.
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    // The name is "SMC_", then the year, then the month as String.valueOf gives
                    // it, with no padding (month 3 appends "3"). The field numbers 11, 12 and 13
                    // passed below are HOUR_OF_DAY, MINUTE and SECOND. Two exports in the same
                    // second produce the same name; on the pre-Q path, FileOutputStream then
                    // overwrites the earlier file.
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    // The background is set before drawing so the capture gets an opaque fill that
                    // matches day or night mode. JPEG has no alpha, so transparent pixels would
                    // not keep the intended background.
                    if (bubbleLevel.dayMode) {
                        scrollSmcAllView.setBackgroundResource(R.color.white);
                    } else {
                        scrollSmcAllView.setBackgroundResource(R.color.faintgrey);
                    }

                    WindowManager wm = (WindowManager)bubbleLevel.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    bubbleLevel.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    int viewWidth = (int)scrollSmcAllView.getWidth();
                    int viewHeight = (int)scrollSmcAllView.getHeight();
                    // createBitmap throws IllegalArgumentException when the width or height is 0.
                    // The layout must already be measured and laid out when this runs.
                    Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    ExportUtils.drawViewToBitmap(bitmap, scrollSmcAllView);
                    // scale the image to a width of 1920 px
                    float scale = (float)1920 / (float)bitmap.getWidth();
                    // The width argument is round(viewWidth × scale). For example, a 1080 px view
                    // gives scale = 1920 / 1080 ≈ 1.7778 and a width of round(1080 × 1.7778) =
                    // 1920. The result replaces the bitmap used for the rest of this case.
                    bitmap = pt0.k(viewHeight, scale, bitmap, Math.round((float)viewWidth * scale), true);

                    String filename = strDate;
                    // The RELATIVE_PATH column exists from API 29 (Q). Older versions skip
                    // MediaStore and write directly under the external storage directory.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = bubbleLevel.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // The display name gets the ".jpeg" extension. The entry goes under
                        // DCIM/Smart calculator/Image saved/ in the images collection.
                        ExportUtils.putConcat(filename, ".jpeg", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        relativePath.append(Environment.DIRECTORY_DCIM);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/Image saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        Uri imageUri = bubbleLevel.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        try {
                            fos = resolver.openOutputStream(imageUri);
                            // Quality 100 is the highest JPEG setting. The bytes are compressed
                            // into the stream before the share intent is built.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/jpeg");
                            // The read grant lets the receiving app open this Uri without holding
                            // a storage permission of its own.
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                            ((Engineer_bubble_level)this.activity).startActivity(share);
                            Toast.makeText(((Engineer_bubble_level)this.activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                            fos.flush();
                            fos.close();
                        } catch (Exception e) {
                            Toast.makeText(bubbleLevel, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        File dir = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                        // mkdirs also creates every missing parent of the folder.
                        if (!dir.exists()) {
                            dir.mkdirs();
                        }
                        File ImageFileName = new File(dir.toString(), PdfHelper.concat(filename, ".jpeg"));
                        try {
                            fos = new FileOutputStream(ImageFileName);
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                            Uri imageUri;
                            if (Build.VERSION.SDK_INT < 24) {
                                imageUri = Uri.fromFile(ImageFileName);
                            } else {
                                imageUri = FileProvider.d(bubbleLevel, ImageFileName);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/jpeg");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, imageUri);
                            this.activity.startActivity(share);
                            Toast.makeText((Engineer_bubble_level)this.activity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                            fos.flush();
                            fos.close();
                        } catch (IOException e) {
                            Toast.makeText(bubbleLevel, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // Resource id 0 removes the temporary background, so the screen returns to its
                    // normal look.
                    scrollSmcAllView.setBackgroundResource(0);
                    // The layout in target, not the captured one, is emptied and hidden. The
                    // TableRow in extra is shown again.
                    scrollSmcAllView = (LinearLayout)this.target;
                    scrollSmcAllView.removeAllViews();
                    scrollSmcAllView.setVisibility(View.GONE);
                    ((TableRow)this.extra).setVisibility(View.VISIBLE);
                    return;
                }
            case 1:
                {
                    // Captures the single layout in target as a one-page PDF.
                    Engineer_comman engineerComman = (Engineer_comman)this.activity;
                    LinearLayout scrollSmcAllView = (LinearLayout)this.target;
                    if (engineerComman.dayMode) {
                        scrollSmcAllView.setBackgroundResource(R.color.white);
                    } else {
                        scrollSmcAllView.setBackgroundResource(R.color.faintgrey);
                    }

                    WindowManager wm = (WindowManager)engineerComman.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    engineerComman.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    PdfDocument doc = new PdfDocument();
                    int viewWidth = (int)scrollSmcAllView.getWidth();
                    int viewHeight = (int)scrollSmcAllView.getHeight();
                    Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                    ExportUtils.drawViewToBitmap(bitmap, scrollSmcAllView);
                    float widthF = (float)viewWidth;
                    // height of a 1240 x 1748 page scaled to the view width
                    int pageHeight = Math.round(1.4096774F * widthF);
                    int bottom = viewHeight - 0;
                    Bitmap scaledBitmap;
                    PdfDocument.PageInfo pageInfo;
                    int bottomLeftXInBmInt;
                    // With a view width of 1080 the threshold is round(1.4096774 × 1080) = 1522. A
                    // shorter view gets a page exactly as tall as its scaled capture: 1080 × 900
                    // gives round(1240 / 1080 × 900) = 1033, so the page is 1240 × 1033 with no
                    // side margin.
                    if (bottom < pageHeight) {
                        Bitmap origin = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, bottom);
                        int scaleHeight = Math.round(1240.0F / widthF * (float)bottom);
                        scaledBitmap = Bitmap.createScaledBitmap(origin, 1240, scaleHeight, true);
                        pageInfo = PdfHelper.createPageInfo(1240, scaleHeight, 0);
                        bottomLeftXInBmInt = 0;
                    } else {
                        // Pages taller than the threshold are fitted to the 1748 px page height.
                        // For example, 1080 × 2400 gives scale2 = 2400 / 1748 ≈ 1.373 and a scaled
                        // size of 787 × 1748. The x offset is round((1240 − 787) / 2) = 227, which
                        // centres the capture on a fixed 1240 × 1748 page.
                        float scale2 = (float)bitmap.getHeight() / 1748.0F;
                        int scaleHeight = Math.round((float)bitmap.getHeight() / scale2);
                        int scaleWidth = Math.round((float)bitmap.getWidth() / scale2);
                        bottomLeftXInBmInt = Math.round((float)(1240 - scaleWidth) / 2.0F);
                        scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
                        pageInfo = PdfHelper.createPageInfo(1240, 1748, 0);
                    }

                    PdfDocument.Page page = doc.startPage(pageInfo);
                    Canvas canvas = page.getCanvas();
                    ExportUtils.prepareCanvas(canvas);
                    // The clamp keeps the image from starting left of the page edge when the
                    // scaled width exceeds 1240. The short branch always uses 0.
                    int scaleHeightInt = bottomLeftXInBmInt < 0 ? 0 : bottomLeftXInBmInt;
                    // The white fill covers the side margins left by the tall branch. It stays
                    // white whatever dayMode is, so only the captured area shows faintgrey in
                    // night mode.
                    canvas.drawColor(engineerComman.getResources().getColor(R.color.white));
                    canvas.drawBitmap(scaledBitmap, (float)scaleHeightInt, 0.0F, null);
                    // A page must be finished before the next one starts or the document is
                    // written. Otherwise PdfDocument throws IllegalStateException.
                    doc.finishPage(page);

                    Calendar calendar = Calendar.getInstance();
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    String filename = strDate;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = engineerComman.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        ExportUtils.putConcat(filename, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        relativePath.append(Environment.DIRECTORY_DOCUMENTS);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        // The Files collection is used because a PDF is not an image. The entry
                        // goes under Documents/Smart calculator/PDF saved/.
                        Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

                        try {
                            // insert can return null. This turns a null Uri into a
                            // NullPointerException, so the catch shows the error toast and nothing
                            // is written or shared.
                            Objects.requireNonNull(pdfUri);
                            OutputStream fos = resolver.openOutputStream(pdfUri);
                            doc.writeTo(fos);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerComman.startActivity(share);
                            Toast.makeText(engineerComman, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(engineerComman, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        File path1 = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                        if (!path1.exists()) {
                            path1.mkdirs();
                        }

                        File pdffile = new File(path1.toString(), PdfHelper.concat(filename, ".pdf"));

                        try {
                            // Writing requires every page to be finished first. On this path the
                            // target file is created or overwritten.
                            doc.writeTo(new FileOutputStream(pdffile));
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT < 24) {
                                pdfUri = Uri.fromFile(pdffile);
                            } else {
                                pdfUri = FileProvider.d(engineerComman, pdffile);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            this.activity.startActivity(share);
                            Toast.makeText((Engineer_comman)this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(engineerComman, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    // The document is closed only after either save path has finished. It cannot
                    // be written again after close.
                    doc.close();
                    // Padding and background on the captured layout are cleared. The layout in
                    // extra is then emptied and hidden.
                    scrollSmcAllView.setPadding(0, 0, 0, 0);
                    scrollSmcAllView.setBackgroundResource(0);
                    scrollSmcAllView = (LinearLayout)this.extra;
                    scrollSmcAllView.removeAllViews();
                    scrollSmcAllView.setVisibility(View.GONE);
                    return;
                }
            case 2:
                {
                    // Builds one PDF from every layout in extra, one page each, for the concrete
                    // screen.
                    Engineer_concrete engineerConcrete = (Engineer_concrete)this.activity;
                    LinearLayout[] scrollSmcAllView = (LinearLayout[])this.extra;
                    if (engineerConcrete.dayMode) {
                        // Every layout gets its background before any of them is drawn.
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.white);
                        }
                    } else {
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.faintgrey);
                        }
                    }

                    WindowManager wm = (WindowManager)engineerConcrete.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    engineerConcrete.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    // An empty array leaves this document with no pages.
                    PdfDocument doc = new PdfDocument();

                    // one PDF page per layout
                    for (int layoutIndex = 0; layoutIndex < scrollSmcAllView.length; ++layoutIndex) {
                        // Pages follow array order. Each page's size is chosen on its own, so one
                        // document can mix short pages with full 1240 × 1748 pages.
                        int viewWidth = (int)scrollSmcAllView[layoutIndex].getWidth();
                        int viewHeight = (int)scrollSmcAllView[layoutIndex].getHeight();
                        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                        Canvas coverBitmap = new Canvas(bitmap);
                        scrollSmcAllView[layoutIndex].draw(coverBitmap);
                        float widthF = (float)viewWidth;
                        // height of a 1240 x 1748 page scaled to the view width
                        int pageHeight = Math.round(1.4096774F * widthF);
                        int bottom = viewHeight - 0;
                        Bitmap scaledBitmap;
                        PdfDocument.PageInfo pageInfo;
                        int bottomLeftXInBmInt;
                        if (bottom < pageHeight) {
                            Bitmap origin = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, bottom);
                            int scaleHeight = Math.round(1240.0F / widthF * (float)bottom);
                            scaledBitmap = Bitmap.createScaledBitmap(origin, 1240, scaleHeight, true);
                            pageInfo = PdfHelper.createPageInfo(1240, scaleHeight, 0);
                            bottomLeftXInBmInt = 0;
                        } else {
                            float scale2 = (float)bitmap.getHeight() / 1748.0F;
                            int scaleHeight = Math.round((float)bitmap.getHeight() / scale2);
                            int scaleWidth = Math.round((float)bitmap.getWidth() / scale2);
                            bottomLeftXInBmInt = Math.round((float)(1240 - scaleWidth) / 2.0F);
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
                            pageInfo = PdfHelper.createPageInfo(1240, 1748, 0);
                        }

                        PdfDocument.Page page = doc.startPage(pageInfo);
                        Canvas paintCanvas = page.getCanvas();
                        ExportUtils.prepareCanvas(paintCanvas);
                        // Same clamp as in case 1: the capture never starts left of the page edge.
                        if (bottomLeftXInBmInt < 0) {
                            bottomLeftXInBmInt = 0;
                        }

                        paintCanvas.drawColor(engineerConcrete.getResources().getColor(R.color.white));
                        paintCanvas.drawBitmap(scaledBitmap, (float)bottomLeftXInBmInt, 0.0F, null);
                        doc.finishPage(page);
                    }

                    Calendar calendar = Calendar.getInstance();
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    String filename = strDate;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = engineerConcrete.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        ExportUtils.putConcat(filename, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        relativePath.append(Environment.DIRECTORY_DOCUMENTS);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

                        try {
                            // Same null check as in case 1: a failed insert goes to the error
                            // toast.
                            Objects.requireNonNull(pdfUri);
                            OutputStream fos = resolver.openOutputStream(pdfUri);
                            doc.writeTo(fos);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerConcrete.startActivity(share);
                            Toast.makeText(engineerConcrete, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(engineerConcrete, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        File path1 = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                        if (!path1.exists()) {
                            path1.mkdirs();
                        }

                        File pdffile = new File(path1.toString(), PdfHelper.concat(filename, ".pdf"));

                        try {
                            doc.writeTo(new FileOutputStream(pdffile));
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT < 24) {
                                pdfUri = Uri.fromFile(pdffile);
                            } else {
                                pdfUri = FileProvider.d(engineerConcrete, pdffile);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerConcrete.startActivity(share);
                            Toast.makeText((Engineer_concrete)this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(engineerConcrete, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    doc.close();
                    // Each page layout has its padding and background cleared. The container in
                    // target is then emptied and hidden.
                    for (int i = 0; i < scrollSmcAllView.length; ++i) {
                        scrollSmcAllView[i].setPadding(0, 0, 0, 0);
                        scrollSmcAllView[i].setBackgroundResource(0);
                    }

                    LinearLayout container = (LinearLayout)this.target;
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                    return;
                }
            case 3:
                {
                    // Same flow as case 2 for the filling screen: every layout in extra becomes
                    // one page, in array order.
                    Engineer_filling engineerFilling = (Engineer_filling)this.activity;
                    LinearLayout[] scrollSmcAllView = (LinearLayout[])this.extra;
                    if (engineerFilling.dayMode) {
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.white);
                        }
                    } else {
                        for (int i = 0; i < scrollSmcAllView.length; ++i) {
                            scrollSmcAllView[i].setBackgroundResource(R.color.faintgrey);
                        }
                    }

                    WindowManager wm = (WindowManager)engineerFilling.getSystemService(Context.WINDOW_SERVICE);
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    engineerFilling.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    PdfDocument doc = new PdfDocument();

                    // one PDF page per layout
                    for (int layoutIndex = 0; layoutIndex < scrollSmcAllView.length; ++layoutIndex) {
                        int viewWidth = (int)scrollSmcAllView[layoutIndex].getWidth();
                        int viewHeight = (int)scrollSmcAllView[layoutIndex].getHeight();
                        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
                        Canvas coverBitmap = new Canvas(bitmap);
                        scrollSmcAllView[layoutIndex].draw(coverBitmap);
                        float widthF = (float)viewWidth;
                        // height of a 1240 x 1748 page scaled to the view width
                        int pageHeight = Math.round(1.4096774F * widthF);
                        int bottom = viewHeight - 0;
                        Bitmap scaledBitmap;
                        PdfDocument.PageInfo pageInfo;
                        int bottomLeftXInBmInt;
                        if (bottom < pageHeight) {
                            Bitmap origin = Bitmap.createBitmap(bitmap, 0, 0, viewWidth, bottom);
                            int scaleHeight = Math.round(1240.0F / widthF * (float)bottom);
                            scaledBitmap = Bitmap.createScaledBitmap(origin, 1240, scaleHeight, true);
                            pageInfo = PdfHelper.createPageInfo(1240, scaleHeight, 0);
                            bottomLeftXInBmInt = 0;
                        } else {
                            float scale2 = (float)bitmap.getHeight() / 1748.0F;
                            int scaleHeight = Math.round((float)bitmap.getHeight() / scale2);
                            int scaleWidth = Math.round((float)bitmap.getWidth() / scale2);
                            bottomLeftXInBmInt = Math.round((float)(1240 - scaleWidth) / 2.0F);
                            scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaleWidth, scaleHeight, true);
                            pageInfo = PdfHelper.createPageInfo(1240, 1748, 0);
                        }

                        PdfDocument.Page page = doc.startPage(pageInfo);
                        Canvas paintCanvas = page.getCanvas();
                        ExportUtils.prepareCanvas(paintCanvas);
                        // The clamp keeps the x offset at 0 or above.
                        if (bottomLeftXInBmInt < 0) {
                            bottomLeftXInBmInt = 0;
                        }

                        paintCanvas.drawColor(engineerFilling.getResources().getColor(R.color.white));
                        paintCanvas.drawBitmap(scaledBitmap, (float)bottomLeftXInBmInt, 0.0F, null);
                        doc.finishPage(page);
                    }

                    Calendar calendar = Calendar.getInstance();
                    int dayOfMonth = calendar.get(5);
                    int month = calendar.get(2) + 1;
                    int year = calendar.get(1);
                    int[] dateTime = new int[]{dayOfMonth, month, year};
                    StringBuilder nameBuilder = new StringBuilder("SMC_");
                    nameBuilder.append(String.valueOf(dateTime[2]));
                    nameBuilder.append(String.valueOf(dateTime[1]));
                    ExportUtils.appendDayAndTime(dateTime[0], nameBuilder, "_", calendar, 11, 12);
                    String strDate = ExportUtils.appendFieldAndBuild(calendar, 13, nameBuilder);
                    String filename = strDate;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        ContentResolver resolver = engineerFilling.getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        ExportUtils.putConcat(filename, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
                        StringBuilder relativePath = ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                        relativePath.append(Environment.DIRECTORY_DOCUMENTS);
                        ExportUtils.appendAndPut(relativePath, File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
                        Uri pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);

                        try {
                            // A null Uri from insert becomes an exception here and ends in the
                            // error toast.
                            Objects.requireNonNull(pdfUri);
                            OutputStream fos = resolver.openOutputStream(pdfUri);
                            doc.writeTo(fos);
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerFilling.startActivity(share);
                            Toast.makeText(engineerFilling, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                            Toast.makeText(engineerFilling, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    } else {
                        File path1 = new File(ExportUtils.appendAndBuild((new StringBuilder()).append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                        if (!path1.exists()) {
                            path1.mkdirs();
                        }

                        File pdffile = new File(path1.toString(), PdfHelper.concat(filename, ".pdf"));

                        try {
                            doc.writeTo(new FileOutputStream(pdffile));
                            Uri pdfUri;
                            if (Build.VERSION.SDK_INT < 24) {
                                pdfUri = Uri.fromFile(pdffile);
                            } else {
                                pdfUri = FileProvider.d(engineerFilling, pdffile);
                            }

                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("application/pdf");
                            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            share.putExtra(Intent.EXTRA_STREAM, pdfUri);
                            engineerFilling.startActivity(share);
                            Toast.makeText((Engineer_filling)this.activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                        } catch (IOException e) {
                            Toast.makeText(engineerFilling, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    doc.close();
                    for (int i = 0; i < scrollSmcAllView.length; ++i) {
                        scrollSmcAllView[i].setPadding(0, 0, 0, 0);
                        scrollSmcAllView[i].setBackgroundResource(0);
                    }

                    LinearLayout container = (LinearLayout)this.target;
                    container.removeAllViews();
                    container.setVisibility(View.GONE);
                    return;
                }
            // Indices 4 to 28, except 26, each hand the whole export to one method of this class
            // and return.
            case 4:
                savePdf();
                return;
            case 5:
                saveShareImagePaint();
                return;
            case 6:
                saveShareImagePavement();
                return;
            case 7:
                saveShareImagePlaster();
                return;
            case 8:
                saveScreenshot();
                return;
            case 9:
                exportRccPdf();
                return;
            case 10:
                exportRccWeightPdf();
                return;
            case 11:
                exportSuperElevationPdf();
                return;
            case 12:
                exportTankVolumePdf();
                return;
            case 13:
                saveLayoutAsJpeg();
                return;
            case 14:
                exportTriangleToPdf();
                return;
            case 15:
                exportVolumeToPdf();
                return;
            case 16:
                exportGstToPdf();
                return;
            case 17:
                savePdfBillingDiscount();
                return;
            case 18:
                saveImageShare();
                return;
            case 19:
                savePdfNumToText();
                return;
            case 20:
                exportFinaTaxPdf();
                return;
            case 21:
                exportTipBillPdf();
                return;
            case 22:
                exportAgeCalculatorPdf();
                return;
            case 23:
                savePdfBmi();
                return;
            case 24:
                savePdfCounter();
                return;
            case 25:
                savePdfFuel();
                return;
            case 26:
                ((Tool_stopwatch)this.activity).lapTimeText = (String)this.target;
                return;
            case 27:
                savePdfAcceleration();
                return;
            case 28:
                savePdfAngle();
                return;
            // Any index outside 0 to 28 ends here.
            default:
                savePdfArea();
                return;
        }
    }
}
