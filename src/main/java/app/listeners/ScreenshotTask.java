/*
 * Captures a calculator screen's LinearLayout as a JPEG, saves it in an Image saved folder under
 * DCIM and opens a share intent for it; two smaller UI actions are picked by the same integer. run
 * switches on variant: one group releases a MediaPlayer held in view, one smooth-scrolls a
 * ScrollView held in view, and one captures a screen, using context as the activity to cast and
 * view as a LinearLayout to empty and hide afterward. Every capture follows one order: build a
 * time-based name, paint a theme background onto the layout, draw and scale a bitmap, write it
 * through MediaStore on API 29 and up or to a File below that, share it, then clear the
 * background. The two loan screens go through private methods that also choose which layout to
 * capture from what is currently shown. Because it changes views, starts activities and shows
 * toasts, a task has to run on the main thread.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCTemperature;
import com.nordanex.smartcalculatorallinonecalculator.UCTime;
import com.nordanex.smartcalculatorallinonecalculator.UCTorque;
import com.nordanex.smartcalculatorallinonecalculator.UCVolume;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan;
import com.nordanex.smartcalculatorallinonecalculator.fina_loan_compare;

import app.util.ExportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * One object carries a single action: variant fixes the branch of run that executes, and context
 * and view must hold the types that branch casts them to. Variants 0 to 17 form six triples of
 * release, scroll and capture, and 18 is one more release.
 */
public final class ScreenshotTask implements Runnable {
    /**
     * For every value from 0 to 18, the remainder by 3 gives the action: 0 releases a player, 1
     * scrolls and 2 captures. For example, 14 leaves 2 and runs saveLoanScreenshot.
     */
    public final int variant;
    /**
     * Holds the activity for the capture variants, cast in each branch to UCTemperature, UCTime,
     * UCTorque, UCVolume, fina_loan or fina_loan_compare; the release and scroll branches never
     * read it.
     */
    public final Object context;
    /**
     * Holds a MediaPlayer for release variants, a ScrollView for scroll variants and a
     * LinearLayout for capture variants; a mismatch throws ClassCastException only when run
     * reaches the cast.
     */
    public Object view;

    /**
     * Capture path for fina_loan_compare, reached from variant 17. It shares every step with the
     * other captures except the choice of layout and the use of dayornight_st for the background.
     */
    private void saveLoanCompareScreenshot() {
        fina_loan_compare activity = (fina_loan_compare) this.context;
        // isShown is true only when the view and all its ancestors are visible and attached. So if
        // detailRow or loanDetailAddLayout is on screen, the larger liner_pdf_layout is captured;
        // when both are hidden, only image_upper_part is captured.
        LinearLayout layout = activity.findViewById(activity.detailRow.isShown() || activity.loanDetailAddLayout.isShown() ? R.id.liner_pdf_layout : R.id.image_upper_part);
        Calendar instance = Calendar.getInstance();
        // Calendar field 5 is DAY_OF_MONTH, 2 is MONTH and 1 is YEAR, so the array runs day,
        // month, year. MONTH counts from 0, and the +1 turns January's 0 into 1.
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder sb = new StringBuilder("SMC_");
        // The name begins SMC_ followed by the year, then the month without padding, so a month of
        // 3 adds "3", not "03". The ExportUtils helpers append the day and further calendar
        // fields, and fileName still has no extension.
        sb.append(String.valueOf(date[2]));
        sb.append(String.valueOf(date[1]));
        ExportUtils.appendWithFields(date[0], sb, "_", instance, 11, 12);
        String fileName = ExportUtils.appendFieldAndBuild(instance, 13, sb);
        // The background is painted before the bitmap is drawn so the capture gets an opaque
        // backdrop: white when dayornight_st is true, faintgrey otherwise.
        layout.setBackgroundResource(activity.dayornight_st ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The size comes from the last layout pass, so the layout must already be measured.
        // Bitmap.createBitmap rejects a zero width or height, and that call sits outside every try
        // block.
        float width = layout.getWidth();
        float height = layout.getHeight();
        int widthPx = (int) width;
        int heightPx = (int) height;
        // ARGB_8888 takes 4 bytes per pixel, so a 1080 × 2000 layout needs 8,640,000 bytes before
        // scaling.
        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        ExportUtils.drawView(bitmap, layout);
        // Scale the capture to a width of 1920 px
        float widthF = widthPx;
        // Example: a width of 1080 gives a scale of 1.7777778, and Math.round(1080 × 1.7777778) =
        // 1920. For ordinary widths, round always comes out at 1920.
        float scale = 1920.0f / widthF;
        int round = Math.round(widthF * scale);
        // The helper receives heightPx, scale, the drawn bitmap and the target width round. Its
        // result, not the full-size bitmap, is what both save branches compress.
        Bitmap scaled = ScreenHelpers.scaleBitmapToWidth(heightPx, scale, bitmap, round, true);
        int sdk = Build.VERSION.SDK_INT;
        // sdk is read once and used twice: here to choose MediaStore (29 and up) over a plain
        // File, and in the File branch to choose FileProvider (24 and up) over Uri.fromFile.
        if (sdk >= 29) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The values put here are the display name fileName + ".jpeg", the mime type
            // image/jpeg, and a relative path made of DCIM, the separator and the Image saved
            // folder path. That places the entry in that folder of the shared DCIM directory.
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // insert creates the MediaStore row and returns its content Uri. The same Uri is
            // opened for writing below and then handed to the share intent.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                // Quality 100 is the top of the JPEG scale. JPEG keeps no alpha channel, so areas
                // the layout leaves transparent take their colour from the background painted
                // earlier.
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                // These flags let the app that receives the SEND intent read (and write) the
                // content Uri passed as EXTRA_STREAM.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((fina_loan_compare) this.context).startActivity(intent);
                // The intent is started directly, with no chooser. If no app accepts image/jpeg,
                // ActivityNotFoundException lands in the catch, and the error toast shows even
                // though the image was already written.
                Toast.makeText((fina_loan_compare) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                // try-with-resources closes the stream when this block ends, which is after the
                // share has been started.
                stream.flush();
            } catch (Exception e) {
                // Any failure in opening, compressing or sharing ends here with a toast and a
                // stack trace. Nothing is rethrown, so the cleanup after the branches always runs.
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Below API 29 the target is the same DCIM folder, addressed as a path under
            // Environment.getExternalStorageDirectory().
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            // mkdirs also creates missing parents. Its result is not checked; if the folder cannot
            // be created, FileOutputStream fails below and that failure falls into the catch.
            if (!file.exists()) {
                file.mkdirs();
            }
            // The file name is fileName plus .jpeg, which matches the display name used on API 29
            // and up.
            File imageFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri uri = sdk >= 24 ? FileProvider.getUriForFile((fina_loan_compare) this.context, "com.nordanex.smartcalculatorallinonecalculator.provider", imageFile) : Uri.fromFile(imageFile);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((fina_loan_compare) this.context).startActivity(intent);
                Toast.makeText((fina_loan_compare) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e) {
                // Every Exception is caught in this branch too, so the cleanup below still runs.
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Resource 0 removes the background set for the capture. After that, the LinearLayout held
        // in view is emptied and hidden.
        layout.setBackgroundResource(0);
        ((LinearLayout) this.view).removeAllViews();
        ((LinearLayout) this.view).setVisibility(View.GONE);
    }

    /**
     * Capture path for fina_loan, reached from variant 14. It runs the same steps as
     * saveLoanCompareScreenshot, with its own choice of layout and theme flag.
     */
    private void saveLoanScreenshot() {
        fina_loan activity = (fina_loan) this.context;
        // If detailRow or resultContainer is shown, liner_pdf_layout is captured; otherwise only
        // pdf_upper_part. A null result here would throw at setBackgroundResource before anything
        // is saved.
        LinearLayout layout = activity.findViewById(activity.detailRow.isShown() || activity.resultContainer.isShown() ? R.id.liner_pdf_layout : R.id.pdf_upper_part);
        Calendar instance = Calendar.getInstance();
        int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
        StringBuilder sb = new StringBuilder("SMC_");
        sb.append(String.valueOf(date[2]));
        sb.append(String.valueOf(date[1]));
        ExportUtils.appendWithFields(date[0], sb, "_", instance, 11, 12);
        String fileName = ExportUtils.appendFieldAndBuild(instance, 13, sb);
        // theme true selects white, false selects faintgrey.
        layout.setBackgroundResource(activity.theme ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float width = layout.getWidth();
        float height = layout.getHeight();
        int widthPx = (int) width;
        int heightPx = (int) height;
        // createBitmap starts out with every pixel transparent, so everything in the capture comes
        // from drawing the layout, including the background set just above.
        Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
        ExportUtils.drawView(bitmap, layout);
        // Scale the capture to a width of 1920 px
        float widthF = widthPx;
        float scale = 1920.0f / widthF;
        int round = Math.round(widthF * scale);
        Bitmap scaled = ScreenHelpers.scaleBitmapToWidth(heightPx, scale, bitmap, round, true);
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 29) {
            ContentResolver contentResolver = activity.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // Both getContentResolver calls return this activity's resolver, so insert and
            // openOutputStream act on the same provider.
            Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((fina_loan) this.context).startActivity(intent);
                Toast.makeText((fina_loan) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                stream.flush();
            } catch (Exception e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File imageFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                scaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                // The same API 24 split as in saveLoanCompareScreenshot, with the fina_loan
                // activity as the FileProvider context.
                Uri uri = sdk >= 24 ? FileProvider.getUriForFile((fina_loan) this.context, "com.nordanex.smartcalculatorallinonecalculator.provider", imageFile) : Uri.fromFile(imageFile);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", uri);
                ((fina_loan) this.context).startActivity(intent);
                Toast.makeText((fina_loan) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e) {
                // Every Exception is caught in this branch too, so the cleanup below still runs.
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // layout was found by id on the activity, while this.view is the LinearLayout given to the
        // constructor. The first loses its backdrop; the second is emptied and set to GONE, so it
        // takes no space in its parent.
        layout.setBackgroundResource(0);
        ((LinearLayout) this.view).removeAllViews();
        ((LinearLayout) this.view).setVisibility(View.GONE);
    }

    /**
     * Dispatches with one case per variant. Each case ends in return, so none falls through into
     * the next, and a value outside 0 to 18 matches no case and leaves everything untouched.
     */
    @Override
    public final void run() {
        int variant = this.variant;
        // obj is read only by the UCTemperature, UCTime, UCTorque and UCVolume captures; the loan
        // cases read this.context inside their own methods.
        Object obj = this.context;
        switch (variant) {
            // Release frees the player's resources. Afterward the same MediaPlayer cannot be
            // prepared or started again, so whoever holds it has to build a new one to play more.
            case 0:
                ((MediaPlayer) this.view).release();
                return;
            // Variants 1, 4, 7, 10, 13 and 16 scroll down. The target is the bottom edge of the
            // scroll view's content child, the end of the content, and the scroll view limits the
            // target to its scroll range.
            case 1: {
                // smoothScrollTo only starts an animated scroll, so the scroll is not finished
                // when run returns.
                ScrollView scrollView = (ScrollView) this.view;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            }
            // Capture of the UCTemperature screen, always of its share_all_linear_layout. The
            // date, background, bitmap, save and share steps run in the same order as in the loan
            // methods.
            case 2: {
                UCTemperature temperature = (UCTemperature) obj;
                LinearLayout layout = temperature.findViewById(R.id.share_all_linear_layout);
                Calendar instance = Calendar.getInstance();
                // Same field order as the loan captures: index 0 is the day, index 1 the month
                // adjusted from Calendar's 0-based MONTH, and index 2 the year.
                int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
                StringBuilder sb = new StringBuilder("SMC_");
                sb.append(String.valueOf(date[2]));
                sb.append(String.valueOf(date[1]));
                ExportUtils.appendWithFields(date[0], sb, "_", instance, 11, 12);
                String fileName = ExportUtils.appendFieldAndBuild(instance, 13, sb);
                // theme_on_off true selects white, false selects faintgrey.
                layout.setBackgroundResource(temperature.theme_on_off ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) temperature.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                temperature.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float width = layout.getWidth();
                float height = layout.getHeight();
                int widthPx = (int) width;
                // Truncating to int loses nothing, because the floats came from whole-pixel sizes.
                int heightPx = (int) height;
                Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
                ExportUtils.drawView(bitmap, layout);
                // Scale the capture to a width of 1920 px
                float widthF = widthPx;
                float scale = 1920.0f / widthF;
                // Example: a width of 720 gives a scale of 2.6666667, and round = 1920.
                int round = Math.round(widthF * scale);
                Bitmap scaled = ScreenHelpers.scaleBitmapToWidth(heightPx, scale, bitmap, round, true);
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    ContentResolver contentResolver = temperature.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
                    Uri uri = temperature.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                        // Only the scaled copy is saved; the full-size bitmap serves as the
                        // drawing surface.
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCTemperature) this.context).startActivity(intent);
                        Toast.makeText((UCTemperature) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        stream.flush();
                    } catch (Exception e) {
                        Toast.makeText(temperature, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File imageFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        // This branch casts obj rather than this.context, but both refer to the
                        // same UCTemperature instance.
                        Uri uri = sdk >= 24 ? FileProvider.getUriForFile((UCTemperature) obj, "com.nordanex.smartcalculatorallinonecalculator.provider", imageFile) : Uri.fromFile(imageFile);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCTemperature) this.context).startActivity(intent);
                        Toast.makeText((UCTemperature) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream.flush();
                    } catch (Exception e) {
                        Toast.makeText(temperature, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Cleanup runs in the same order as in the loan methods: first the captured
                // layout's background is cleared, then the constructor's LinearLayout is emptied
                // and hidden.
                layout.setBackgroundResource(0);
                ((LinearLayout) this.view).removeAllViews();
                ((LinearLayout) this.view).setVisibility(View.GONE);
                return;
            }
            // Same release as variant 0.
            case 3:
                ((MediaPlayer) this.view).release();
                return;
            // Same scroll as variant 1.
            case 4: {
                ScrollView scrollView = (ScrollView) this.view;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            }
            // Capture of the UCTime screen through its share_all_linear_layout.
            case 5: {
                UCTime time = (UCTime) obj;
                LinearLayout layout = time.findViewById(R.id.share_all_linear_layout);
                Calendar instance = Calendar.getInstance();
                int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
                StringBuilder sb = new StringBuilder("SMC_");
                sb.append(String.valueOf(date[2]));
                sb.append(String.valueOf(date[1]));
                ExportUtils.appendWithFields(date[0], sb, "_", instance, 11, 12);
                String fileName = ExportUtils.appendFieldAndBuild(instance, 13, sb);
                // darkMode true selects white, false selects faintgrey. The flag is only read
                // here.
                layout.setBackgroundResource(time.darkMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) time.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                time.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float width = layout.getWidth();
                float height = layout.getHeight();
                int widthPx = (int) width;
                int heightPx = (int) height;
                Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
                ExportUtils.drawView(bitmap, layout);
                // Scale the capture to a width of 1920 px
                float widthF = widthPx;
                // Example: a width of 1440 gives a scale of 1.3333334, and round = 1920.
                float scale = 1920.0f / widthF;
                int round = Math.round(widthF * scale);
                Bitmap scaled = ScreenHelpers.scaleBitmapToWidth(heightPx, scale, bitmap, round, true);
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    ContentResolver contentResolver = time.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
                    Uri uri = time.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCTime) this.context).startActivity(intent);
                        Toast.makeText((UCTime) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        stream.flush();
                    } catch (Exception e) {
                        Toast.makeText(time, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File imageFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        // The FileProvider context is obj, the same UCTime instance as
                        // this.context.
                        Uri uri = sdk >= 24 ? FileProvider.getUriForFile((UCTime) obj, "com.nordanex.smartcalculatorallinonecalculator.provider", imageFile) : Uri.fromFile(imageFile);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCTime) this.context).startActivity(intent);
                        Toast.makeText((UCTime) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream.flush();
                    } catch (Exception e) {
                        Toast.makeText(time, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                layout.setBackgroundResource(0);
                ((LinearLayout) this.view).removeAllViews();
                ((LinearLayout) this.view).setVisibility(View.GONE);
                return;
            }
            // Same release as variant 0.
            case 6:
                ((MediaPlayer) this.view).release();
                return;
            // Same scroll as variant 1.
            case 7: {
                ScrollView scrollView = (ScrollView) this.view;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            }
            // Capture of the UCTorque screen through its share_all_linear_layout.
            case 8: {
                UCTorque torque = (UCTorque) obj;
                LinearLayout layout = torque.findViewById(R.id.share_all_linear_layout);
                Calendar instance = Calendar.getInstance();
                int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
                StringBuilder sb = new StringBuilder("SMC_");
                sb.append(String.valueOf(date[2]));
                sb.append(String.valueOf(date[1]));
                ExportUtils.appendWithFields(date[0], sb, "_", instance, 11, 12);
                String fileName = ExportUtils.appendFieldAndBuild(instance, 13, sb);
                // nightMode true selects white, false selects faintgrey.
                layout.setBackgroundResource(torque.nightMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) torque.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                torque.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float width = layout.getWidth();
                float height = layout.getHeight();
                int widthPx = (int) width;
                int heightPx = (int) height;
                Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
                ExportUtils.drawView(bitmap, layout);
                // Scale the capture to a width of 1920 px
                float widthF = widthPx;
                float scale = 1920.0f / widthF;
                int round = Math.round(widthF * scale);
                Bitmap scaled = ScreenHelpers.scaleBitmapToWidth(heightPx, scale, bitmap, round, true);
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    ContentResolver contentResolver = torque.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
                    Uri uri = torque.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCTorque) this.context).startActivity(intent);
                        Toast.makeText((UCTorque) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        stream.flush();
                    } catch (Exception e) {
                        Toast.makeText(torque, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File imageFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        // The FileProvider context is obj, the same UCTorque instance as
                        // this.context.
                        Uri uri = sdk >= 24 ? FileProvider.getUriForFile((UCTorque) obj, "com.nordanex.smartcalculatorallinonecalculator.provider", imageFile) : Uri.fromFile(imageFile);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCTorque) this.context).startActivity(intent);
                        Toast.makeText((UCTorque) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream.flush();
                    } catch (Exception e) {
                        Toast.makeText(torque, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                layout.setBackgroundResource(0);
                ((LinearLayout) this.view).removeAllViews();
                ((LinearLayout) this.view).setVisibility(View.GONE);
                return;
            }
            // Same release as variant 0.
            case 9:
                ((MediaPlayer) this.view).release();
                return;
            // Same scroll as variant 1.
            case 10: {
                ScrollView scrollView = (ScrollView) this.view;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            }
            // Capture of the UCVolume screen through its share_all_linear_layout.
            case 11: {
                UCVolume volume = (UCVolume) obj;
                LinearLayout layout = volume.findViewById(R.id.share_all_linear_layout);
                Calendar instance = Calendar.getInstance();
                int[] date = {instance.get(5), instance.get(2) + 1, instance.get(1)};
                StringBuilder sb = new StringBuilder("SMC_");
                sb.append(String.valueOf(date[2]));
                sb.append(String.valueOf(date[1]));
                ExportUtils.appendWithFields(date[0], sb, "_", instance, 11, 12);
                String fileName = ExportUtils.appendFieldAndBuild(instance, 13, sb);
                // dayMode true selects white, false selects faintgrey.
                layout.setBackgroundResource(volume.dayMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) volume.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                volume.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                float width = layout.getWidth();
                float height = layout.getHeight();
                int widthPx = (int) width;
                int heightPx = (int) height;
                Bitmap bitmap = Bitmap.createBitmap(widthPx, heightPx, Bitmap.Config.ARGB_8888);
                ExportUtils.drawView(bitmap, layout);
                // Scale the capture to a width of 1920 px
                float widthF = widthPx;
                float scale = 1920.0f / widthF;
                int round = Math.round(widthF * scale);
                Bitmap scaled = ScreenHelpers.scaleBitmapToWidth(heightPx, scale, bitmap, round, true);
                int sdk = Build.VERSION.SDK_INT;
                if (sdk >= 29) {
                    ContentResolver contentResolver = volume.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndStartBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
                    Uri uri = volume.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    try (OutputStream stream = contentResolver.openOutputStream(uri)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCVolume) this.context).startActivity(intent);
                        Toast.makeText((UCVolume) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        stream.flush();
                    } catch (Exception e) {
                        Toast.makeText(volume, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    File file = new File(ExportUtils.appendAndBuild(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    File imageFile = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
                    try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                        scaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        // The FileProvider context is obj, the same UCVolume instance as
                        // this.context.
                        Uri uri = sdk >= 24 ? FileProvider.getUriForFile((UCVolume) obj, "com.nordanex.smartcalculatorallinonecalculator.provider", imageFile) : Uri.fromFile(imageFile);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        ((UCVolume) this.context).startActivity(intent);
                        Toast.makeText((UCVolume) this.context, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream.flush();
                    } catch (Exception e) {
                        Toast.makeText(volume, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                layout.setBackgroundResource(0);
                ((LinearLayout) this.view).removeAllViews();
                ((LinearLayout) this.view).setVisibility(View.GONE);
                return;
            }
            // Same release as variant 0.
            case 12:
                ((MediaPlayer) this.view).release();
                return;
            // Same scroll as variant 1.
            case 13: {
                ScrollView scrollView = (ScrollView) this.view;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            }
            // The loan capture lives entirely in saveLoanScreenshot, so this case only delegates
            // to it; context must be a fina_loan.
            case 14:
                saveLoanScreenshot();
                return;
            // Same release as variant 0.
            case 15:
                ((MediaPlayer) this.view).release();
                return;
            // Same scroll as variant 1.
            case 16: {
                ScrollView scrollView = (ScrollView) this.view;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                return;
            }
            // Delegates to saveLoanCompareScreenshot; context must be a fina_loan_compare and view
            // a LinearLayout.
            case 17:
                saveLoanCompareScreenshot();
                return;
            // The last release entry, and the only variant above 17 that does anything.
            case 18:
                ((MediaPlayer) this.view).release();
                return;
            // Any other variant was a library's event-loop drain merged into this class; it is left
            // out of the build.
        }
    }

    /**
     * Nothing is checked here. context and view are checked only by the casts in run for the
     * chosen variant, so a wrong type shows up when the task runs, not when it is built.
     */
    public ScreenshotTask(Object context, int variant, Object view) {
        this.variant = variant;
        this.context = context;
        this.view = view;
    }
}
