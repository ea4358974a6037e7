/*
 * Captures laid-out calculator result views as bitmaps, places them on PDF pages, saves the
 * document to shared Documents storage and offers it through a share intent. run() switches on
 * kind. Kinds 12 and 15 are handled inline, 13, 14 and 16 to 20 each call one private export
 * method, and any other value goes to the Fina_cash export. Every path runs in the same order: set
 * capture backgrounds from the owner activity's theme flag, draw and scale each view onto a page
 * 1240 wide, build a timestamped name, write through MediaStore on Android 10 and later or to a
 * file before that, share, then reset the views, container and row. The four Object fields are set
 * once by a constructor and cast inside each path, so callers must pass the types that path casts
 * to.
 */
package app.util;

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

import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.R;

import app.listeners.UiHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

/**
 * Runnable shared by several tasks; {@link #kind} selects which one runs.
 * Most kinds render layouts of a calculator screen into a PDF and share it.
 */
public final class PdfExportTask implements Runnable {

    /**
     * Selects the branch in run(). Values 12 through 20 each pick a named export, and every other
     * value, including 0 to 11 and anything above 20, reaches the default Fina_cash export.
     */
    public final int kind;
    /**
     * Activity that supplies the theme flag, resources, content resolver and startActivity. Each
     * path casts it to its own screen class, so an owner of another type throws ClassCastException
     * before any view is touched.
     */
    public final Object owner;
    /**
     * Views to capture. Every path except kind 15 casts this to LinearLayout[] and makes one page
     * per element, in array order; kind 15 casts it to a single LinearLayout.
     */
    public final Object data;
    /**
     * LinearLayout that each path empties with removeAllViews and sets to GONE once the document
     * has been written and closed.
     */
    public final Object container;
    /**
     * TableRow that each path sets back to VISIBLE as its very last step, after the container is
     * hidden.
     */
    public final Object row;

    /**
     * Each case ends in return, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 to 11 were library internals merged into this class (AppCompat menu,
            // WorkManager, ads SDK loads, measurement); they are left out of the build. Only the
            // app's own PDF exports (12 to 21) run here.
            // Renders each layout in data to its own PDF page, saves the document, sends it with
            // ACTION_SEND and then restores the screen. owner must be an Engineer_anti_termite,
            // data a LinearLayout[], container a LinearLayout and row a TableRow.
            case 12: {
                Object ownerObject = this.owner;
                // The cast is done once and the local is used for theme, resources and storage.
                // The share and toast calls cast owner again, which resolves to the same object.
                Engineer_anti_termite engineer_anti_termite = (Engineer_anti_termite) ownerObject;
                // True selects white capture backgrounds and false selects faint grey. The colour
                // is applied before drawing so that draw() paints it into every bitmap.
                boolean isDayMode = engineer_anti_termite.nightOrDay;
                Object object = this.data;
                // Backgrounds go on before the capture loop and are cleared only after the
                // document is closed, so the saved pages show them while the screen gets its
                // normal look back afterwards.
                if (isDayMode) {
                    int i3 = 0;
                    while (true) {
                        LinearLayout[] layouts = (LinearLayout[]) object;
                        if (i3 >= layouts.length) {
                            break;
                        } else {
                            layouts[i3].setBackgroundResource(R.color.white);
                            i3++;
                        }
                    }
                } else {
                    int i4 = 0;
                    while (true) {
                        LinearLayout[] layouts2 = (LinearLayout[]) object;
                        if (i4 >= layouts2.length) {
                            break;
                        } else {
                            layouts2[i4].setBackgroundResource(R.color.faintgrey);
                            i4++;
                        }
                    }
                }
                WindowManager windowManager = (WindowManager) engineer_anti_termite.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                engineer_anti_termite.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The document holds every finished page in memory until it is written out, so
                // memory use grows with the number and size of the layouts.
                PdfDocument pdfDocument = new PdfDocument();
                // Pages are added in array order, so the first layout in data becomes page one.
                for (int i5 = 0; i5 < ((LinearLayout[]) object).length; i5++) {
                    // These are laid-out sizes. A view that has not been measured reports 0, and
                    // Bitmap.createBitmap rejects a zero width or height with
                    // IllegalArgumentException.
                    int width = (int) ((LinearLayout[]) object)[i5].getWidth();
                    int height = (int) ((LinearLayout[]) object)[i5].getHeight();
                    // ARGB_8888 takes 4 bytes per pixel. A 1080 x 2400 view therefore needs about
                    // 10.4 MB for this capture alone, before the scaled copy is made.
                    Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    ((LinearLayout[]) object)[i5].draw(new Canvas(createBitmap));
                    Bitmap createScaledBitmap = null;
                    // 1748 / 1240: height-to-width ratio of a full page
                    int round = Math.round(width * 1.4096774f);
                    PdfDocument.PageInfo pageInfo = null;
                    int offset;
                    int i7 = height;
                    // Short content gets a page cut to its own height. For a view 1080 wide, the
                    // threshold is round(1080 x 1.4096774) = 1522, so a height of 1200 takes this
                    // branch while a height of 2400 takes the full-page branch below.
                    if (i7 < round) {
                        // The region starts at (0,0) and spans the full width and height, so this
                        // copy holds the same pixels as the capture.
                        Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i7);
                        // The float division keeps the ratio exact. Integer 1240 / 1080 would give
                        // 1. Here 1240.0 / 1080 x 1200 = 1377.8, which rounds to 1378.
                        int round2 = Math.round((1240.0f / width) * i7);
                        // Passing true turns on filtering, so upscaling a narrow view to 1240
                        // pixels smooths the result instead of repeating blocky pixels.
                        createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round2, true);
                        // The page is 1240 wide and exactly as tall as the scaled content (1378 in
                        // the example), so a short result leaves no blank lower half.
                        pageInfo = UiHelper.createPageInfo(1240, round2, 0);
                        // The scaled bitmap is exactly 1240 wide, so it starts at the left edge.
                        offset = 0;
                    } else {
                        // Tall content is fitted to the full 1748 height. With a 1080 x 2400 view,
                        // scale = 2400 / 1748 ≈ 1.373, the width becomes round(1080 / 1.373) =
                        // 787, and the offset is round((1240 - 787) / 2) = 227.
                        float scale = createBitmap.getHeight() / 1748.0f;
                        // Dividing the height by its own scale gives back 1748, so the bitmap
                        // fills the page from top to bottom.
                        int round3 = Math.round(createBitmap.getHeight() / scale);
                        int round4 = Math.round(createBitmap.getWidth() / scale);
                        // Half of the unused width goes on the left, which centres the narrower
                        // bitmap on the page.
                        offset = Math.round((1240 - round4) / 2.0f);
                        createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round4, round3, true);
                        pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
                    }
                    // PdfDocument allows one open page at a time, and startPage throws
                    // IllegalStateException if the previous page was not finished. Each iteration
                    // therefore starts and finishes exactly one page.
                    PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
                    Canvas canvas = startPage.getCanvas();
                    ExportUtils.prepareCanvas(canvas);
                    // Rounding can make the scaled width slightly larger than 1240, which gives a
                    // negative offset. Clamping keeps the image's left edge on the page.
                    if (offset < 0) {
                        offset = 0;
                    }
                    // The page is filled white before the bitmap is drawn, so the side margins
                    // left in the tall case come out white rather than unpainted.
                    canvas.drawColor(engineer_anti_termite.getResources().getColor(R.color.white));
                    // The bitmap is top-aligned at y = 0. Only the x offset varies.
                    canvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
                    // Finishing commits the page, so its canvas must not be drawn on after this
                    // call.
                    pdfDocument.finishPage(startPage);
                }
                // One Calendar snapshot feeds every field, so the day, month, year and time parts
                // of the name all come from the same instant.
                Calendar instance = Calendar.getInstance();
                // Field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR. MONTH counts from zero, so
                // the +1 turns March from 2 into 3. The array order is day, month, year.
                int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
                // The year and month are appended without zero padding, so March adds "3", not
                // "03", right after the year.
                StringBuilder append = new StringBuilder("SMC_").append(String.valueOf(date[2])).append(String.valueOf(date[1]));
                // The day is passed together with the Calendar field numbers for hour of day (11)
                // and minute (12), with "_" as the separator.
                ExportUtils.appendDate(date[0], append, "_", instance, 11, 12);
                // Field 13 is SECOND, so names change once per second. The result has no
                // extension; each storage branch adds ".pdf" itself.
                String fileName = ExportUtils.buildFileName(instance, 13, append);
                // From API 29, scoped storage applies, so the file is created through MediaStore
                // rather than by writing to a raw path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver = engineer_anti_termite.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
                    // The MIME type is set to application/pdf and the relative path to the
                    // Documents directory plus a subfolder. MediaStore places the new row there.
                    ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
                    // insert returns a content Uri for the new row, or null if the provider
                    // refuses it.
                    Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
                    try {
                        // A null Uri throws NullPointerException here. The catch below turns it
                        // into the error toast, so nothing is written or shared.
                        Objects.requireNonNull(insert);
                        // The resolver's stream for the new row is handed to writeAndClose
                        // together with the document, so the PDF bytes go into that MediaStore
                        // entry.
                        ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("application/pdf");
                        // These grants let whichever app receives the intent open the content Uri
                        // for this share only, without holding any storage permission of its own.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // EXTRA_STREAM carries the Uri that receiving apps read the PDF from.
                        intent.putExtra("android.intent.extra.STREAM", insert);
                        ((Engineer_anti_termite) this.owner).startActivity(intent);
                        Toast.makeText((Engineer_anti_termite) this.owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (Exception e7) {
                        Toast.makeText(engineer_anti_termite, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e7.printStackTrace();
                    }
                } else {
                    // Before API 29 the path is built from the external storage root, the
                    // separator and a subfolder under Documents.
                    File file2 = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                    // mkdirs also creates missing parent folders. If it fails, the
                    // FileOutputStream below throws FileNotFoundException, an IOException that the
                    // catch handles.
                    if (!file2.exists()) {
                        file2.mkdirs();
                    }
                    // The file name is the timestamped base plus ".pdf", so two exports in the
                    // same second resolve to the same file.
                    File file3 = new File(file2.toString(), UiHelper.concatStrings(fileName, ".pdf"));
                    try {
                        // A plain FileOutputStream replaces any existing file of the same name
                        // rather than appending to it.
                        ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(file3));
                        Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file3) : FileProvider.getUriForFile((Engineer_anti_termite) this.owner, "com.nordanex.smartcalculatorallinonecalculator.provider", file3);
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("application/pdf");
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent2.putExtra("android.intent.extra.STREAM", fromFile);
                        ((Engineer_anti_termite) this.owner).startActivity(intent2);
                        Toast.makeText((Engineer_anti_termite) this.owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    } catch (IOException e8) {
                        Toast.makeText(engineer_anti_termite, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e8.printStackTrace();
                    }
                }
                // Runs after either storage branch finishes normally and releases the document's
                // native resources. The document cannot be reused after this.
                pdfDocument.close();
                // Restores the screen: capture backgrounds and padding are cleared, the export
                // container is emptied and hidden, and the row is shown again.
                for (int i9 = 0; i9 < ((LinearLayout[]) object).length; i9++) {
                    ((LinearLayout[]) object)[i9].setPadding(0, 0, 0, 0);
                    ((LinearLayout[]) object)[i9].setBackgroundResource(0);
                }
                ((LinearLayout) this.container).removeAllViews();
                ((LinearLayout) this.container).setVisibility(View.GONE);
                ((TableRow) this.row).setVisibility(View.VISIBLE);
                // Returning here skips every later case.
                return;
            }

            case 13:
                // Kind 13 expects an Engineer_asphalt owner and a LinearLayout[] in data.
                exportAsphalt();
                return;

            case 14:
                // Kind 14 expects an Engineer_brick_work owner and a LinearLayout[] in data.
                exportBrickWork();
                return;

            // Same pipeline as the array kinds, but data is a single LinearLayout, so this
            // document always has exactly one page.
            case 15: {
                Engineer_bubble_level engineer = (Engineer_bubble_level) owner;
                // True selects white and false selects faint grey for the capture background.
                if (engineer.dayornight_st) {
                    ((LinearLayout) data).setBackgroundResource(R.color.white);
                } else {
                    ((LinearLayout) data).setBackgroundResource(R.color.faintgrey);
                }
                WindowManager windowManager1 = (WindowManager) engineer.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics1 = new DisplayMetrics();
                engineer.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics1);
                PdfDocument pdfDocument1 = new PdfDocument();
                Canvas canvas1;
                // Measured size of the one view. If the view has not been laid out, both values
                // are 0 and createBitmap throws.
                int width = (int)((LinearLayout) data).getWidth();
                int height = (int)((LinearLayout) data).getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
                // The helper paints the view into the bitmap, taking the place of the draw(new
                // Canvas(...)) call the array paths use.
                ExportUtils.drawViewToBitmap(bitmap, (LinearLayout) data);
                // Same page-ratio threshold as the other paths. For width 720 it is round(1014.97)
                // = 1015.
                int maxHeight = Math.round(1.4096774F * (float)width);
                int visibleHeight = height;
                int offset = 0;
                PdfDocument.PageInfo pageinfo = null;
                Bitmap bitmap1 = null;
                // For a 720 x 900 view, 900 < 1015, so the page becomes 1240 x round(1240 / 720 x
                // 900) = 1240 x 1550.
                if (visibleHeight < maxHeight)
                {
                    Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, width, visibleHeight);
                    int scaledHeight = Math.round((1240f / (float)width) * (float)visibleHeight);
                    bitmap1 = Bitmap.createScaledBitmap(bitmap2, 1240, scaledHeight, true);
                    pageinfo = UiHelper.createPageInfo(1240, scaledHeight, 0);
                } else
                {
                    // For an 800 x 2000 view, scale ≈ 1.144, the width becomes round(800 x 1748 /
                    // 2000) = 699, and the offset is round(541 / 2.0) = 271, which centres the
                    // view. A scale below 1 means a small view is enlarged.
                    float scale = (float)bitmap.getHeight() / 1748F;
                    int scaledHeight = Math.round((float)bitmap.getHeight() / scale);
                    int scaledWidth = Math.round((float)bitmap.getWidth() / scale);
                    // Math.round rounds the .5 case up, so 270.5 becomes 271.
                    offset = Math.round((float)(1240 - scaledWidth) / 2.0F);
                    bitmap1 = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
                    pageinfo = UiHelper.createPageInfo(1240, 1748, 0);
                }
                // Only one page is started and finished, matching the single captured view.
                android.graphics.pdf.PdfDocument.Page page = pdfDocument1.startPage(pageinfo);
                canvas1 = page.getCanvas();
                ExportUtils.prepareCanvas(canvas1);
                // Keeps the drawing origin on the page when rounding pushes the scaled width past
                // 1240.
                if (offset < 0)
                {
                    offset = 0;
                }
                // Painting the whole page white first keeps the centring margins white.
                canvas1.drawColor(engineer.getResources().getColor(R.color.white));
                canvas1.drawBitmap(bitmap1, offset, 0.0F, null);
                pdfDocument1.finishPage(page);

                // One snapshot supplies every name field: day, zero-based month plus one, and
                // year, followed by hour, minute and second through the helpers.
                Calendar calendar1 = Calendar.getInstance();
                int date[] = (new int[] {
                        calendar1.get(5), calendar1.get(2) + 1, calendar1.get(1)
                });
                StringBuilder stringbuilder = new StringBuilder("SMC_");
                stringbuilder.append(String.valueOf(date[2])).append(String.valueOf(date[1]));
                ExportUtils.appendDate(date[0], stringbuilder, "_", calendar1, 11, 12);
                // The base name has no extension yet; ".pdf" is added by whichever storage branch
                // runs.
                String fileName = ExportUtils.buildFileName(calendar1, 13, stringbuilder);
                // API 29 and later go through MediaStore. Older versions write a file directly.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                {
                    ContentResolver contentresolver = engineer.getContentResolver();
                    android.content.ContentValues contentvalues = new android.content.ContentValues();
                    ExportUtils.putDisplayName(fileName, ".pdf", contentvalues, "_display_name");
                    ExportUtils.putRelativePath(ExportUtils.putMimeType(contentvalues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentvalues, "relative_path");
                    // The row is created with the display name, MIME type and Documents-relative
                    // path gathered above.
                    Uri uri = contentresolver.insert(MediaStore.Files.getContentUri("external"), contentvalues);
                    try
                    {
                        // A refused insert surfaces here as NullPointerException and ends in the
                        // error toast.
                        Objects.requireNonNull(uri);
                        // The document is written into the MediaStore row through the resolver's
                        // output stream.
                        ExportUtils.writeAndClose(pdfDocument1, contentresolver.openOutputStream(uri));
                        Intent intent1 = new Intent("android.intent.action.SEND");
                        intent1.setType("application/pdf");
                        intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // The receiving app reads the PDF from this content Uri under the read
                        // grant set above.
                        intent1.putExtra("android.intent.extra.STREAM", uri);
                        ((Engineer_bubble_level) owner).startActivity(intent1);
                        Toast.makeText((Engineer_bubble_level) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    }
                    catch (Exception exception)
                    {
                        Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        exception.printStackTrace();
                    }
                } else
                {
                    // Legacy location: external storage root, separator, then the Documents
                    // subfolder.
                    File file = new File(ExportUtils.joinPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "Documents/Smart calculator/PDF saved/"));
                    if (!file.exists())
                    {
                        file.mkdirs();
                    }
                    // Same-second exports share this name, and FileOutputStream overwrites the
                    // earlier file.
                    File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
                    try
                    {
                        ExportUtils.writeAndClose(pdfDocument1, new FileOutputStream(file2));
                        Uri uri1 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile((Engineer_bubble_level) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("application/pdf");
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent2.putExtra("android.intent.extra.STREAM", uri1);
                        ((Engineer_bubble_level) owner).startActivity(intent2);
                        Toast.makeText((Engineer_bubble_level) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
                    }
                    catch (IOException ioexception)
                    {
                        Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        ioexception.printStackTrace();
                    }
                }
                // The document is closed first. The unnumbered lines that follow then clear the
                // single view's background and padding, empty and hide the container, and show the
                // row again.
                pdfDocument1.close();
                ((LinearLayout) data).setBackgroundResource(0);
                ((LinearLayout) data).setPadding(0, 0, 0, 0);
                ((LinearLayout) container).removeAllViews();
                ((LinearLayout) container).setVisibility(View.GONE);
                ((TableRow) row).setVisibility(View.VISIBLE);
                return; }
            case 16:
                // Kind 16 expects an Engineer_paint owner and a LinearLayout[] in data.
                exportPaint();
                return;

            case 17:
                // Kind 17 expects an Engineer_pavement owner and a LinearLayout[] in data.
                exportPavement();
                return;

            case 18:
                // Kind 18 expects an Engineer_plaster owner and a LinearLayout[] in data.
                exportPlaster();
                return;

            case 19:
                // Kind 19 expects an Engineer_pop_plaster owner and a LinearLayout[] in data.
                exportPopPlaster();
                return;

            case 20:
                // Kind 20 expects an Engineer_tiles owner and a LinearLayout[] in data.
                exportTiles();
                return;

            default:
                // Every unmatched kind casts owner to Fina_cash. Any other owner type throws
                // ClassCastException before a view is touched.
                exportFinaCash();
                return;
        }
    }

    /**
     * Arguments arrive in the order data, container, row, owner, kind. The final int is not stored
     * and has no effect on run().
     */
    public PdfExportTask(Object data, Object container, Object row, Object owner, int kind, int unused) {
        this.kind = kind;
        this.data = data;
        this.container = container;
        this.row = row;
        this.owner = owner;
    }

    /**
     * Parameters map by position, not by name: the first becomes owner, the second data, the third
     * container and the fourth row. Its order differs from the other constructor, so callers must
     * match the signature they call.
     */
    public PdfExportTask(Object actualPdfLayout, Object actualPdfTableScrollView1, Object actualPdfScrollView, Object alertDialog, int kind) {
        this.kind = kind;
        this.owner = actualPdfLayout;
        this.data = actualPdfTableScrollView1;
        this.container = actualPdfScrollView;
        this.row = alertDialog;
    }

    /**
     * Asphalt export: one page per layout in data. Between the theme step and the final reset it
     * follows the same capture, scale, name, save and share order as kind 12.
     */
    private void exportAsphalt() {
        Engineer_asphalt engineer = (Engineer_asphalt) owner;
        // True gives white capture backgrounds and false gives faint grey.
        if (engineer.isDayTheme) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) engineer.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        engineer.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument document = new PdfDocument();
        // Each iteration captures one layout, builds one page and closes it before the next one
        // starts.
        for (int index = 0; index < ((LinearLayout[]) data).length; index++) {
            int width = (int) ((LinearLayout[]) data)[index].getWidth();
            int height = (int) ((LinearLayout[]) data)[index].getHeight();
            Bitmap createBitmap = Bitmap
                    .createBitmap(width, height, Bitmap.Config.ARGB_8888);
            ((LinearLayout[]) data)[index].draw(new Canvas(createBitmap));
            Bitmap bitmap = null;
            PdfDocument.PageInfo info;
            int offset;
            // 1748 / 1240: height-to-width ratio of a full page
            if (height < Math.round(1.4096774F * width)) {
                // For a 1440 x 1800 view the threshold is round(2029.9) = 2030, so this branch
                // runs and the page becomes 1240 x round(1240 / 1440 x 1800) = 1240 x 1550.
                Bitmap bitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, height);
                int scaledHeight = Math.round(1240.0F / width * height);
                bitmap = Bitmap.createScaledBitmap(bitmap2, 1240, scaledHeight, true);
                info = UiHelper.createPageInfo(1240, scaledHeight, 0);
                offset = 0;
            } else {
                // For a 900 x 1500 view (threshold 1269), the width becomes round(900 x 1748 /
                // 1500) = 1049 and the offset round(191 / 2.0) = 96.
                float scale = createBitmap.getHeight() / 1748.0F;
                int scaledHeight = Math.round(createBitmap.getHeight() / scale);
                int visibleWidth = Math.round(createBitmap.getWidth() / scale);
                offset = Math.round((1240 - visibleWidth) / 2.0F);
                bitmap = Bitmap.createScaledBitmap(createBitmap, visibleWidth, scaledHeight, true);
                info = UiHelper.createPageInfo(1240, 1748, 0);
            }
            // Each startPage is matched by the finishPage at the end of this iteration, which
            // PdfDocument requires before the next page can start.
            PdfDocument.Page page = document.startPage(info);
            Canvas canvas = page.getCanvas();
            ExportUtils.prepareCanvas(canvas);
            if (offset < 0) {
                offset = 0;
            }
            // The white fill comes before the bitmap so the horizontal margins are not left
            // unpainted.
            canvas.drawColor(engineer.getResources().getColor(R.color.white));
            canvas.drawBitmap(bitmap, offset, 0.0F, null);
            document.finishPage(page);
        }
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, so one is added. The day sits at index 0 and the year at index 2.
        int[] date = {calendar.get(5), calendar.get(2) + 1, calendar.get(1)};

        StringBuilder sb = new StringBuilder("SMC_").append(String.valueOf(date[2])).append(String.valueOf(date[1]));
        ExportUtils.appendDate(date[0], sb, "_", calendar, 11, 12);
        // The base name gets its seconds field here. The extension is added later.
        String fileName = ExportUtils.buildFileName(calendar, 13, sb);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer.getContentResolver();
            ContentValues values = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", values, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(values, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", values, "relative_path");
            // A null result means MediaStore created no row, and the requireNonNull below sends
            // control to the error toast.
            Uri uri = contentResolver.insert(MediaStore.Files.getContentUri("external"), values);
            try {
                Objects.requireNonNull(uri);
                // Writing through the resolver stream fills the row inserted above.
                ExportUtils.writeAndClose(document, contentResolver.openOutputStream(uri));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((Engineer_asphalt) owner).startActivity(intent);
                Toast.makeText((Engineer_asphalt) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            StringBuilder sb3 = new StringBuilder().append(Environment.getExternalStorageDirectory());
            File file2 = new File(ExportUtils.joinPath(sb3, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file2.exists()) {
                file2.mkdirs();
            }
            File pdfFile = new File(file2.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                ExportUtils.writeAndClose(document, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile((Engineer_asphalt) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Engineer_asphalt) owner).startActivity(shareIntent);
                Toast.makeText((Engineer_asphalt) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(engineer, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // The document is closed only after the chosen branch has finished writing, and before the
        // views are reset.
        document.close();
        // Padding and background are cleared on every captured layout, so the screen no longer
        // shows the capture colour.
        for (int index = 0; index < ((LinearLayout[]) data).length; index++) {
            ((LinearLayout[]) data)[index].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[index].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }

    /**
     * Brick-work export with the same page pipeline. The page rule has a sharp boundary: for a
     * view 1000 wide the threshold is round(1409.68) = 1410.
     */
    private void exportBrickWork() {
        Engineer_brick_work engineerBrickWork = (Engineer_brick_work) owner;
        // True selects white and false faint grey for every captured layout.
        if (engineerBrickWork.lightTheme) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) engineerBrickWork.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        engineerBrickWork.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument pdfDocument = new PdfDocument();
        // One page per array element. An element whose laid-out size is 0 throws from
        // createBitmap, and the export stops there.
        for (int i2 = 0; i2 < ((LinearLayout[]) data).length; i2++) {
            int width = (int) ((LinearLayout[]) data)[i2].getWidth();
            int height = (int) ((LinearLayout[]) data)[i2].getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) data)[i2].draw(canvas);
            Bitmap createScaledBitmap = null;
            PdfDocument.PageInfo pageInfo = null;
            int offset;
            int i3 = height;
            // At width 1000, height 1409 passes this test and gives a page of 1240 x
            // round(1747.16) = 1240 x 1747, while height 1410 fails it and takes the full-page
            // branch.
            if (i3 < Math.round(width * 1.4096774f)) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i3);
                int round = Math.round((1240.0f / width) * i3);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                offset = 0;
            } else {
                // At 1000 x 1410, the width becomes round(1000 x 1748 / 1410) = round(1239.7) =
                // 1240, so the offset is 0 and the image fills the page.
                float scale = createBitmap.getHeight() / 1748.0f;
                int round2 = Math.round(createBitmap.getHeight() / scale);
                int round3 = Math.round(createBitmap.getWidth() / scale);
                offset = Math.round((1240 - round3) / 2.0f);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = startPage.getCanvas();
            // Applied to the fresh page canvas before the white fill and the bitmap are drawn.
            ExportUtils.prepareCanvas(pageCanvas);
            if (offset < 0) {
                offset = 0;
            }
            // The white fill sits behind the bitmap, so any uncovered strip stays white.
            pageCanvas.drawColor(engineerBrickWork.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
            pdfDocument.finishPage(startPage);
        }
        Calendar instance = Calendar.getInstance();
        // Indices 0, 1 and 2 hold day, month (already one-based) and year.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(date[2]));
        nameBuilder.append(String.valueOf(date[1]));
        ExportUtils.appendDate(date[0], nameBuilder, "_", instance, 11, 12);
        // Seconds are appended last. Names therefore repeat only when two exports fall in the same
        // second.
        String fileName = ExportUtils.buildFileName(instance, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineerBrickWork.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // The content Uri for the new MediaStore row, or null if the insert is refused.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // A null Uri becomes a NullPointerException here, which the catch below reports
                // with the error toast.
                Objects.requireNonNull(insert);
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_brick_work) owner).startActivity(intent);
                Toast.makeText((Engineer_brick_work) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(engineerBrickWork, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
            File file = new File(ExportUtils.joinPath(sb, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file goes into the Documents subfolder created above if it was missing.
            File pdfFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile((Engineer_brick_work) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Engineer_brick_work) owner).startActivity(shareIntent);
                Toast.makeText((Engineer_brick_work) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(engineerBrickWork, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Releases the document before the view reset that follows.
        pdfDocument.close();
        // Each captured layout loses the padding and background it had for the capture.
        for (int i3 = 0; i3 < ((LinearLayout[]) data).length; i3++) {
            ((LinearLayout[]) data)[i3].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[i3].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }

    /**
     * Paint export with the same sequence: theme backgrounds, one scaled page per layout,
     * timestamped name, storage by API level, share, then reset.
     */
    private void exportPaint() {
        Engineer_paint enginePaint = (Engineer_paint) owner;
        // dayMode true selects white and false selects faint grey.
        if (enginePaint.dayMode) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) enginePaint.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        enginePaint.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument pdfDocument = new PdfDocument();
        // Layouts are drawn at their on-screen pixel size and then rescaled. The PDF's sharpness
        // therefore follows the device's view size, not a fixed resolution.
        for (int i2 = 0; i2 < ((LinearLayout[]) data).length; i2++) {
            int width = (int) ((LinearLayout[]) data)[i2].getWidth();
            int height = (int) ((LinearLayout[]) data)[i2].getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) data)[i2].draw(canvas);
            Bitmap createScaledBitmap = null;
            PdfDocument.PageInfo pageInfo = null;
            int offset;
            int i3 = height;
            // Heights under about 1.41 times the width get a page as tall as the scaled content.
            // Taller views get a full 1240 x 1748 page.
            if (i3 < Math.round(width * 1.4096774f)) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i3);
                // Float division: 1240.0 / 1240 x 800 keeps a 1240 x 800 view at 800 high,
                // unscaled.
                int round = Math.round((1240.0f / width) * i3);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                offset = 0;
            } else {
                float scale = createBitmap.getHeight() / 1748.0f;
                int round2 = Math.round(createBitmap.getHeight() / scale);
                // The width is scaled by the same factor as the height, so the aspect ratio is
                // kept and the width ends up at or near 1240 or below.
                int round3 = Math.round(createBitmap.getWidth() / scale);
                // The leftover width is split evenly to centre the image.
                offset = Math.round((1240 - round3) / 2.0f);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = startPage.getCanvas();
            // Called on each new page canvas before it is painted.
            ExportUtils.prepareCanvas(pageCanvas);
            if (offset < 0) {
                offset = 0;
            }
            pageCanvas.drawColor(enginePaint.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
            pdfDocument.finishPage(startPage);
        }
        Calendar instance = Calendar.getInstance();
        // DAY_OF_MONTH, MONTH + 1 and YEAR, read from a single Calendar snapshot.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(date[2]));
        nameBuilder.append(String.valueOf(date[1]));
        ExportUtils.appendDate(date[0], nameBuilder, "_", instance, 11, 12);
        String fileName = ExportUtils.buildFileName(instance, 13, nameBuilder);

        // API 29+ writes through MediaStore into Documents. Earlier versions write to a file path
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = enginePaint.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                // The resolver stream goes to writeAndClose, which writes the PDF into the new
                // row.
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_paint) owner).startActivity(intent);
                Toast.makeText((Engineer_paint) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any exception in the MediaStore branch ends with this toast and a printed stack
                // trace. The view reset below still runs.
                Toast.makeText(enginePaint, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
            File file = new File(ExportUtils.joinPath(sb, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                // Creates the Documents subfolder and its parents when they do not exist.
                file.mkdirs();
            }
            File pdfFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                // Overwrites a same-named file from an export in the same second.
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile((Engineer_paint) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Engineer_paint) owner).startActivity(shareIntent);
                Toast.makeText((Engineer_paint) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(enginePaint, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Close happens only once, after either branch.
        pdfDocument.close();
        for (int i3 = 0; i3 < ((LinearLayout[]) data).length; i3++) {
            ((LinearLayout[]) data)[i3].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[i3].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }

    /**
     * Pavement export. Its owner, field flag and screen class differ from the others; the steps
     * and page sizes match kind 12.
     */
    private void exportPavement() {
        Engineer_pavement enginePavement = (Engineer_pavement) owner;
        // dayMode picks white when true and faint grey when false.
        if (enginePavement.dayMode) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) enginePavement.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        enginePavement.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument pdfDocument = new PdfDocument();
        // Page count equals the array length.
        for (int i2 = 0; i2 < ((LinearLayout[]) data).length; i2++) {
            int width = (int) ((LinearLayout[]) data)[i2].getWidth();
            int height = (int) ((LinearLayout[]) data)[i2].getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) data)[i2].draw(canvas);
            Bitmap createScaledBitmap = null;
            PdfDocument.PageInfo pageInfo = null;
            int offset;
            int i3 = height;
            // For a 1080 x 1500 view: 1500 < 1522, so the page is 1240 x round(1722.2) = 1240 x
            // 1722, just short of full height.
            if (i3 < Math.round(width * 1.4096774f)) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i3);
                int round = Math.round((1240.0f / width) * i3);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                offset = 0;
            } else {
                // Any height at or above the threshold is brought to 1748. A 1080 x 1522 view
                // gives a width of round(1240.3) = 1240 and an offset of 0.
                float scale = createBitmap.getHeight() / 1748.0f;
                int round2 = Math.round(createBitmap.getHeight() / scale);
                int round3 = Math.round(createBitmap.getWidth() / scale);
                // A scaled width of 1241 would make this round(-0.5) = 0. The clamp below guards
                // larger negative results.
                offset = Math.round((1240 - round3) / 2.0f);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = startPage.getCanvas();
            ExportUtils.prepareCanvas(pageCanvas);
            if (offset < 0) {
                offset = 0;
            }
            // The white page background comes before the bitmap.
            pageCanvas.drawColor(enginePavement.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
            pdfDocument.finishPage(startPage);
        }
        Calendar instance = Calendar.getInstance();
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(date[2]));
        nameBuilder.append(String.valueOf(date[1]));
        ExportUtils.appendDate(date[0], nameBuilder, "_", instance, 11, 12);
        // The base name has second resolution and no extension.
        String fileName = ExportUtils.buildFileName(instance, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = enginePavement.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // A null Uri here leads to the error toast through the requireNonNull check.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                // The read and write grants apply to the receiver of this intent only.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_pavement) owner).startActivity(intent);
                Toast.makeText((Engineer_pavement) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(enginePavement, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
            File file = new File(ExportUtils.joinPath(sb, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                // mkdirs' return value is not read. A failure surfaces when the file is opened.
                file.mkdirs();
            }
            File pdfFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile((Engineer_pavement) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Engineer_pavement) owner).startActivity(shareIntent);
                Toast.makeText((Engineer_pavement) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(enginePavement, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // The document is closed before the views are restored.
        pdfDocument.close();
        for (int i3 = 0; i3 < ((LinearLayout[]) data).length; i3++) {
            ((LinearLayout[]) data)[i3].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[i3].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }

    /**
     * Plaster export with the standard sequence: theme backgrounds, one scaled page per layout,
     * timestamped save, share, and view reset.
     */
    private void exportPlaster() {
        Engineer_plaster enginePlaster = (Engineer_plaster) owner;
        // dayornight_screen true gives white backgrounds and false gives faint grey.
        if (enginePlaster.dayornight_screen) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) enginePlaster.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        enginePlaster.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument pdfDocument = new PdfDocument();
        // Each layout is captured at its laid-out pixel size and becomes one page.
        for (int i2 = 0; i2 < ((LinearLayout[]) data).length; i2++) {
            int width = (int) ((LinearLayout[]) data)[i2].getWidth();
            int height = (int) ((LinearLayout[]) data)[i2].getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) data)[i2].draw(canvas);
            Bitmap createScaledBitmap = null;
            PdfDocument.PageInfo pageInfo = null;
            int offset;
            int i3 = height;
            // The multiplication order differs from the sibling methods, but the float product and
            // threshold are identical: for width 1080 this is 1522.
            if (i3 < Math.round(1.4096774f * width)) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i3);
                // For 1080 x 600 this gives round(688.9) = 689, so the page is 1240 x 689.
                int round = Math.round((1240.0f / width) * i3);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                offset = 0;
            } else {
                // A scale below 1 enlarges small views. For 540 x 900, which is over the threshold
                // of 761, the scale ≈ 0.515 and the width becomes round(540 x 1748 / 900) = 1049.
                float scale = createBitmap.getHeight() / 1748.0f;
                int round2 = Math.round(createBitmap.getHeight() / scale);
                int round3 = Math.round(createBitmap.getWidth() / scale);
                // For that 540 x 900 case the offset is round(191 / 2.0) = 96.
                offset = Math.round((1240 - round3) / 2.0f);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = startPage.getCanvas();
            // Each page canvas goes through the same preparation before drawing.
            ExportUtils.prepareCanvas(pageCanvas);
            if (offset < 0) {
                offset = 0;
            }
            pageCanvas.drawColor(enginePlaster.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
            pdfDocument.finishPage(startPage);
        }
        Calendar instance = Calendar.getInstance();
        // Calendar field 2 is zero-based, hence the +1.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(date[2]));
        nameBuilder.append(String.valueOf(date[1]));
        ExportUtils.appendDate(date[0], nameBuilder, "_", instance, 11, 12);
        // Hour, minute and second are pulled from the same Calendar snapshot.
        String fileName = ExportUtils.buildFileName(instance, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = enginePlaster.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Creates the MediaStore row from the values above. The result is null if the insert
            // fails.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                // The PDF is written into that row through its output stream.
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_plaster) owner).startActivity(intent);
                Toast.makeText((Engineer_plaster) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // A single toast covers null Uris, write errors and share failures in this branch.
                Toast.makeText(enginePlaster, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
            // Builds the Documents subfolder path under the external storage root.
            File file = new File(ExportUtils.joinPath(sb, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File pdfFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile((Engineer_plaster) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Engineer_plaster) owner).startActivity(shareIntent);
                Toast.makeText((Engineer_plaster) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(enginePlaster, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Releases the document. The reset loop follows.
        pdfDocument.close();
        for (int i3 = 0; i3 < ((LinearLayout[]) data).length; i3++) {
            ((LinearLayout[]) data)[i3].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[i3].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }

    /**
     * Pop-plaster export, following the same pipeline as the other array exports.
     */
    private void exportPopPlaster() {
        Engineer_pop_plaster enginePopPlaster = (Engineer_pop_plaster) owner;
        // When isDarkTheme is true the layouts get white, and when it is false they get faint
        // grey. This is the same white-on-true mapping the sibling methods use with their own
        // flags.
        if (enginePopPlaster.isDarkTheme) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) enginePopPlaster.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        enginePopPlaster.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument pdfDocument = new PdfDocument();
        // Pages follow array order, one per layout.
        for (int i2 = 0; i2 < ((LinearLayout[]) data).length; i2++) {
            int width = (int) ((LinearLayout[]) data)[i2].getWidth();
            int height = (int) ((LinearLayout[]) data)[i2].getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) data)[i2].draw(canvas);
            Bitmap createScaledBitmap = null;
            PdfDocument.PageInfo pageInfo = null;
            int offset;
            int i3 = height;
            // Threshold example: width 720 gives round(1014.97) = 1015. Heights below that get a
            // page cut to the content height.
            if (i3 < Math.round(width * 1.4096774f)) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i3);
                // For a 720 x 1000 view, round(1240 / 720 x 1000) = round(1722.2) = 1722.
                int round = Math.round((1240.0f / width) * i3);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                offset = 0;
            } else {
                float scale = createBitmap.getHeight() / 1748.0f;
                int round2 = Math.round(createBitmap.getHeight() / scale);
                // For a 720 x 2000 view the width becomes round(720 x 1748 / 2000) = round(629.3)
                // = 629, giving an offset of round(611 / 2.0) = 306.
                int round3 = Math.round(createBitmap.getWidth() / scale);
                offset = Math.round((1240 - round3) / 2.0f);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = startPage.getCanvas();
            // The page canvas is prepared before anything is painted on it.
            ExportUtils.prepareCanvas(pageCanvas);
            if (offset < 0) {
                offset = 0;
            }
            // White underneath so the 306-pixel side margins in that example come out white.
            pageCanvas.drawColor(enginePopPlaster.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
            pdfDocument.finishPage(startPage);
        }
        Calendar instance = Calendar.getInstance();
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(date[2]));
        nameBuilder.append(String.valueOf(date[1]));
        // The day joins the builder with hour and minute, using "_" as separator.
        ExportUtils.appendDate(date[0], nameBuilder, "_", instance, 11, 12);
        String fileName = ExportUtils.buildFileName(instance, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = enginePopPlaster.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Null here means MediaStore rejected the row.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                // Writes and closes through the row's output stream.
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_pop_plaster) owner).startActivity(intent);
                Toast.makeText((Engineer_pop_plaster) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(enginePopPlaster, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Legacy branch: the path is built from the external storage root.
            StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
            File file = new File(ExportUtils.joinPath(sb, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File pdfFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N
                        ? Uri.fromFile(pdfFile)
                        : FileProvider.getUriForFile((Engineer_pop_plaster) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Engineer_pop_plaster) owner).startActivity(shareIntent);
                Toast.makeText((Engineer_pop_plaster) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(enginePopPlaster, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closing comes after whichever branch ran.
        pdfDocument.close();
        for (int i3 = 0; i3 < ((LinearLayout[]) data).length; i3++) {
            ((LinearLayout[]) data)[i3].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[i3].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }

    /**
     * Tiles export with the same capture, paging, naming, saving, sharing and reset steps as kind
     * 12.
     */
    private void exportTiles() {
        Engineer_tiles engineerTiles = (Engineer_tiles) owner;
        // dayMode true gives white and false gives faint grey.
        if (engineerTiles.dayMode) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) engineerTiles.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        engineerTiles.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument pdfDocument = new PdfDocument();
        // Each layout's current drawing, including the background set above, becomes one page.
        for (int i2 = 0; i2 < ((LinearLayout[]) data).length; i2++) {
            int width = (int) ((LinearLayout[]) data)[i2].getWidth();
            int height = (int) ((LinearLayout[]) data)[i2].getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) data)[i2].draw(canvas);
            Bitmap createScaledBitmap = null;
            PdfDocument.PageInfo pageInfo = null;
            int offset;
            int i3 = height;
            // Square views always take this branch: 1000 x 1000 is below 1410 and becomes a 1240 x
            // 1240 page.
            if (i3 < Math.round(width * 1.4096774f)) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i3);
                // For that square case, 1240.0 / 1000 x 1000 = 1240.
                int round = Math.round((1240.0f / width) * i3);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                offset = 0;
            } else {
                float scale = createBitmap.getHeight() / 1748.0f;
                int round2 = Math.round(createBitmap.getHeight() / scale);
                // Scaled width for tall views. For 1000 x 3000 it is round(582.7) = 583, so the
                // offset is round(328.5) = 329.
                int round3 = Math.round(createBitmap.getWidth() / scale);
                offset = Math.round((1240 - round3) / 2.0f);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = startPage.getCanvas();
            // Prepares the page canvas before painting.
            ExportUtils.prepareCanvas(pageCanvas);
            if (offset < 0) {
                offset = 0;
            }
            // The white fill covers the page area outside the centred bitmap.
            pageCanvas.drawColor(engineerTiles.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
            pdfDocument.finishPage(startPage);
        }
        Calendar instance = Calendar.getInstance();
        // Same day, month and year triple as the other exports.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(date[2]));
        nameBuilder.append(String.valueOf(date[1]));
        ExportUtils.appendDate(date[0], nameBuilder, "_", instance, 11, 12);
        // Adds seconds to finish the base name.
        String fileName = ExportUtils.buildFileName(instance, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineerTiles.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Inserts the MediaStore row. A null result is handled below.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                // The PDF bytes go into the new row.
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Engineer_tiles) owner).startActivity(intent);
                Toast.makeText((Engineer_tiles) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(engineerTiles, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
            // Documents subfolder under external storage for pre-29 devices.
            File file = new File(ExportUtils.joinPath(sb, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File pdfFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile((Engineer_tiles) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Engineer_tiles) owner).startActivity(shareIntent);
                Toast.makeText((Engineer_tiles) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(engineerTiles, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Closes the document once, after saving.
        pdfDocument.close();
        for (int i3 = 0; i3 < ((LinearLayout[]) data).length; i3++) {
            ((LinearLayout[]) data)[i3].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[i3].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }

    /**
     * Export used for the Fina_cash screen. It is also the default for every kind run() does not
     * match, with the same page pipeline.
     */
    private void exportFinaCash() {
        Fina_cash finaCash = (Fina_cash) owner;
        // dayNight true gives white and false gives faint grey.
        if (finaCash.dayNight) {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.white);
            }
        } else {
            for (int i = 0; i < ((LinearLayout[]) data).length; i++) {
                ((LinearLayout[]) data)[i].setBackgroundResource(R.color.faintgrey);
            }
        }
        WindowManager windowManager = (WindowManager) finaCash.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        finaCash.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        PdfDocument pdfDocument = new PdfDocument();
        // One page per layout in data, in array order.
        for (int i2 = 0; i2 < ((LinearLayout[]) data).length; i2++) {
            int width = (int) ((LinearLayout[]) data)[i2].getWidth();
            int height = (int) ((LinearLayout[]) data)[i2].getHeight();
            Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            ((LinearLayout[]) data)[i2].draw(canvas);
            Bitmap createScaledBitmap = null;
            PdfDocument.PageInfo pageInfo = null;
            int offset;
            int i3 = height;
            // Example: 1080 x 2000 exceeds 1522, so the full-page branch runs.
            if (i3 < Math.round(width * 1.4096774f)) {
                Bitmap createBitmap2 = Bitmap.createBitmap(createBitmap, 0, 0, width, i3);
                int round = Math.round((1240.0f / width) * i3);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap2, 1240, round, true);
                pageInfo = UiHelper.createPageInfo(1240, round, 0);
                offset = 0;
            } else {
                // For 1080 x 2000 the width becomes round(943.9) = 944 and the offset round(148.0)
                // = 148.
                float scale = createBitmap.getHeight() / 1748.0f;
                int round2 = Math.round(createBitmap.getHeight() / scale);
                int round3 = Math.round(createBitmap.getWidth() / scale);
                offset = Math.round((1240 - round3) / 2.0f);
                createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, round3, round2, true);
                pageInfo = UiHelper.createPageInfo(1240, 1748, 0);
            }
            PdfDocument.Page startPage = pdfDocument.startPage(pageInfo);
            Canvas pageCanvas = startPage.getCanvas();
            // Canvas preparation runs on each page before it is painted.
            ExportUtils.prepareCanvas(pageCanvas);
            if (offset < 0) {
                offset = 0;
            }
            // White background behind the centred bitmap.
            pageCanvas.drawColor(finaCash.getResources().getColor(R.color.white));
            pageCanvas.drawBitmap(createScaledBitmap, offset, 0.0f, null);
            pdfDocument.finishPage(startPage);
        }
        Calendar instance = Calendar.getInstance();
        // Day, one-based month and year from a single snapshot.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(date[2]));
        nameBuilder.append(String.valueOf(date[1]));
        ExportUtils.appendDate(date[0], nameBuilder, "_", instance, 11, 12);
        // The seconds field completes the base name.
        String fileName = ExportUtils.buildFileName(instance, 13, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = finaCash.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putDisplayName(fileName, ".pdf", contentValues, "_display_name");
            ExportUtils.putRelativePath(ExportUtils.putMimeType(contentValues, "mime_type", "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, "relative_path");
            // Null means no MediaStore row was created.
            Uri insert = contentResolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                Objects.requireNonNull(insert);
                // Writes the PDF into the inserted row.
                ExportUtils.writeAndClose(pdfDocument, contentResolver.openOutputStream(insert));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                ((Fina_cash) owner).startActivity(intent);
                Toast.makeText((Fina_cash) owner, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(finaCash, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-29 path rooted at external storage.
            StringBuilder sb = new StringBuilder().append(Environment.getExternalStorageDirectory());
            File file = new File(ExportUtils.joinPath(sb, File.separator, "Documents/Smart calculator/PDF saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File pdfFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".pdf"));
            try {
                ExportUtils.writeAndClose(pdfDocument, new FileOutputStream(pdfFile));
                Uri uriFromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(pdfFile) : FileProvider.getUriForFile((Fina_cash) owner, "com.nordanex.smartcalculatorallinonecalculator.provider", pdfFile);
                Intent shareIntent = new Intent("android.intent.action.SEND");
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra("android.intent.extra.STREAM", uriFromFile);
                ((Fina_cash) owner).startActivity(shareIntent);
                // Only the wording of this success toast differs from the MediaStore branch's
                // toast.
                Toast.makeText((Fina_cash) owner, "PDF saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e2) {
                Toast.makeText(finaCash, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Releases the document before the views are reset.
        pdfDocument.close();
        // Restores every captured layout to no padding and no background.
        for (int i3 = 0; i3 < ((LinearLayout[]) data).length; i3++) {
            ((LinearLayout[]) data)[i3].setPadding(0, 0, 0, 0);
            ((LinearLayout[]) data)[i3].setBackgroundResource(0);
        }
        ((LinearLayout) container).removeAllViews();
        ((LinearLayout) container).setVisibility(View.GONE);
        ((TableRow) row).setVisibility(View.VISIBLE);
    }
}
