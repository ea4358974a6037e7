/*
 * Runs one UI action for a host activity, chosen by an integer id: it captures a calculator's
 * result layout as a JPEG, saves it to shared storage and sends it through ACTION_SEND, or it
 * releases a MediaPlayer, or it smooth-scrolls a ScrollView to its end. The constructor stores the
 * host, an untyped target and the id, and run() switches on the id and casts host and target to
 * the types that case expects, so each id must be paired with the right activity subclass and
 * target type. Every screenshot path keeps one order: build a time-based name, paint a background,
 * draw the layout into a bitmap, scale it, write it through MediaStore on Android 10 and later or
 * through a File on older releases, start the send intent, then remove the background and empty
 * and hide the target layout.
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

import app.base.BaseActivity;
import app.util.ExportUtils;

import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_comman;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_concrete;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_filling;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_land_area_triangle;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_super_elevation;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tank_volume;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_triangle_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_volume;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Has only final fields and no other state, so each run() call works from the three stored values
 * alone, and each screenshot run reads the clock again for its file name.
 */
public final class ShareScreenshotTask implements Runnable {
    /**
     * Read only by run(). Any value without its own case falls to default, which scrolls, so an id
     * outside the handled ones still needs a ScrollView target or the cast throws
     * ClassCastException.
     */
    public final int taskId;
    /**
     * Used as the Context for system services, the content resolver, toasts and startActivity.
     * Each screenshot case downcasts it to one concrete calculator activity, so a host of the
     * wrong class for the id throws ClassCastException before any file is written.
     */
    public final BaseActivity host;
    /**
     * Holds a different kind of object per id: the LinearLayout to empty and hide after a
     * screenshot, the MediaPlayer to release, or the ScrollView to scroll. Because it is typed as
     * Object, the compiler can't check that it matches the id; a mismatch shows up only as a
     * ClassCastException inside run().
     */
    public final Object target;

    /**
     * Stores the arguments unchecked. A null target fails only where run() dereferences it, and
     * for screenshot ids that happens in the cleanup after the image is already saved and shared;
     * a null host matters only for screenshot ids, since release and scroll never touch it.
     */
    public ShareScreenshotTask(BaseActivity host, Object target, int taskId) {
        this.taskId = taskId;
        this.host = host;
        this.target = target;
    }

    /**
     * Copies the fields into locals, then dispatches on taskId. Every case ends in return, so
     * exactly one action runs per call. All the work happens on the calling thread, and the
     * screenshot and scroll cases touch views and start activities, so run() has to execute on the
     * thread that owns the host's views.
     */
    @Override
    public final void run() {
        int i = this.taskId;
        BaseActivity baseActivity = this.host;
        Object obj = this.target;
        // taskId selects the action: screenshot sharing, player release or scrolling to the bottom
        switch (i) {
            // Screenshot for Engineer_comman. The captured view comes from the host's own
            // hierarchy, while obj, a LinearLayout, is touched only in the cleanup at the end of
            // this case.
            case 0:
                Engineer_comman engineer_comman = (Engineer_comman) baseActivity;
                // Looks the layout up by id in the activity's content, not in the target. If this
                // activity has no view with that id, findViewById returns null and the
                // setBackgroundResource call below throws NullPointerException outside any try, so
                // run() exits without saving or cleaning up.
                LinearLayout linearlayout = (LinearLayout) engineer_comman.findViewById(R.id.share_all_linear_layout);
                // One Calendar instance is read for every part of the name, so all of its fields
                // come from the same instant.
                Calendar calendar = Calendar.getInstance();
                // Index 0 is the day of month (Calendar field 5), index 1 the month and index 2
                // the year. Calendar.MONTH counts from 0, hence the +1, so March is stored as 3
                // rather than 2.
                int[] currenttime = {calendar.get(5), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
                // The name starts with SMC_, then the year digits, then the month with no zero
                // padding, so month 3 adds one digit and month 12 adds two.
                StringBuilder fileNameBuilder = new StringBuilder("SMC_" + String.valueOf(currenttime[2]) + String.valueOf(currenttime[1]));
                // Hands the day, the builder, an underscore separator, the calendar and field
                // numbers 11 and 12 to ExportUtils. The same builder then goes to buildFileName
                // with field number 13, and that call's result is the base name used by both save
                // branches, each of which adds .jpeg itself.
                ExportUtils.appendTimeFields(currenttime[0], fileNameBuilder, "_", calendar, 11, 12);
                String fileName = ExportUtils.buildFileName(calendar, 13, fileNameBuilder);
                // Gives the layout an opaque background before it is drawn, so the JPEG, a format
                // without alpha, shows white when isDayMode is true and faintgrey otherwise behind
                // the content. The cleanup after saving resets the background to none, so the
                // on-screen look changes only for the length of this call.
                linearlayout.setBackgroundResource(engineer_comman.isDayMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) engineer_comman.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                engineer_comman.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // Allocates a bitmap the size of the layout at 4 bytes per pixel; a 1080 × 2400
                // layout needs 10,368,000 bytes, about 10.4 MB. A width or height of 0, as before
                // the first layout pass, makes createBitmap throw IllegalArgumentException, which
                // is outside any try and ends run() before anything is saved.
                Bitmap createBitmap = Bitmap.createBitmap(linearlayout.getWidth(), linearlayout.getHeight(), Bitmap.Config.ARGB_8888);
                // Draws the layout into the bitmap through ExportUtils. This has to follow the
                // background change above, or the colour would not be part of the image.
                ExportUtils.drawViewOnto(createBitmap, linearlayout);
                // Factor that maps the layout width onto 1920 pixels: width 1080 gives 1920 / 1080
                // ≈ 1.778, so the image is enlarged; width 2400 gives 0.8, so it is shrunk. Float
                // division would give Infinity for width 0, but the createBitmap call above
                // already rejects that case.
                float f = 1920.0F / linearlayout.getWidth();
                // The target width passed is round(width × f), which lands back on 1920, as in
                // 1080 × 1.7778 ≈ 1920.0. The original height, f and the true flag go to
                // ScreenHelpers along with it, and only the returned bitmap is written out.
                Bitmap scaledImage = ScreenHelpers.scaleBitmapToWidth(linearlayout.getHeight(), f, createBitmap, Math.round(linearlayout.getWidth() * f), true);
                // From Android 10 (API 29) the image is added through MediaStore with a relative
                // path and needs no file path into shared storage; older releases take the else
                // branch and write a File under the external storage root.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver = engineer_comman.getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    // Sets the display name to the base name plus .jpeg, the name other apps see
                    // in the gallery.
                    ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
                    // Stores mime_type as image/jpeg and builds relative_path from the DCIM
                    // directory name, a separator and the app's image subfolder. MediaStore
                    // creates the folders in that path, so this branch needs no mkdirs.
                    ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
                    // Inserts an empty image row and gets back its content URI; the bytes are
                    // written through that URI next. The insert itself sits outside the try, but
                    // opening a stream on its result happens inside it, so failures from that step
                    // reach the catch.
                    Uri insert = engineer_comman.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    // try-with-resources closes the stream when the block is left, whether
                    // normally or by an exception, so the descriptor is released on both paths.
                    try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                        // Quality 100 is the top of JPEG's 0 to 100 scale and gives the largest,
                        // least compressed file.
                        scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // ACTION_SEND with the MediaStore URI in EXTRA_STREAM; the read and write
                        // grant flags above let the receiving app open this content URI without
                        // holding storage permission itself.
                        intent.putExtra("android.intent.extra.STREAM", insert);
                        // Starts the send intent directly, with no chooser wrapper. If no
                        // installed app handles image/jpeg, startActivity throws
                        // ActivityNotFoundException; the catch then shows the error toast although
                        // the image row was already written.
                        engineer_comman.startActivity(intent);
                        // The success toast appears as soon as the send intent is started, before
                        // the receiving app has done anything with the image.
                        Toast.makeText(engineer_comman, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        outputStream.flush();
                    } catch (Exception e) {
                        // Any exception from opening, compressing or sending ends up here: the
                        // user sees a generic toast and the trace goes to the log. Nothing removes
                        // the MediaStore row inserted above, and the cleanup after this if/else
                        // still runs.
                        Toast.makeText(engineer_comman, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Older-release path: the external storage root, a separator, then the DCIM
                    // subfolder path. Writing here on these releases needs write access to shared
                    // storage, since no MediaStore call mediates it.
                    File file = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    // mkdirs also creates missing parent folders. If the folder still can't be
                    // made, the FileOutputStream below throws FileNotFoundException and the catch
                    // reports it as a toast.
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // Same base name as the MediaStore branch, with .jpeg joined on by
                    // UiHelper.concatStrings.
                    File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
                    // Opening a FileOutputStream creates the file or truncates an existing one, so
                    // a second capture with the same name replaces the first.
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(engineer_comman, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                        Intent intent2 = new Intent("android.intent.action.SEND");
                        intent2.setType("image/jpeg");
                        intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        // Same send intent as the MediaStore branch, now carrying the file or
                        // FileProvider URI; the grant flags are what let the receiver read a
                        // FileProvider URI.
                        intent2.putExtra("android.intent.extra.STREAM", fromFile);
                        engineer_comman.startActivity(intent2);
                        Toast.makeText(engineer_comman, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream.flush();
                    } catch (Exception e2) {
                        // Reached for a failed folder, stream, compression, FileProvider lookup or
                        // send. A file already written before the failure stays on disk.
                        Toast.makeText(engineer_comman, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e2.printStackTrace();
                    }
                }
                // Runs after either branch, whether it succeeded or its exception was caught.
                // Resource 0 removes the background set before the capture; then the target layout
                // loses all its children and is set GONE, so it no longer takes up space in its
                // parent.
                linearlayout.setBackgroundResource(0);
                ((LinearLayout) obj).removeAllViews();
                ((LinearLayout) obj).setVisibility(View.GONE);
                return;
            // Releases the MediaPlayer given as target. A released player can't be played or
            // prepared again, so the caller must not reuse that instance after this task runs.
            case 1:
                ((MediaPlayer) obj).release();
                return;
            case 2:
                // Same capture, save, send and cleanup order as case 0, for Engineer_concrete. The
                // host must be that class or this cast throws before anything is written.
                Engineer_concrete engineer_concrete = (Engineer_concrete) baseActivity;
                // The capture source is share_all_linear_layout from this activity, found the same
                // way as in case 0; a missing id throws NullPointerException at the background
                // call below.
                LinearLayout linearlayout2 = (LinearLayout) engineer_concrete.findViewById(R.id.share_all_linear_layout);
                Calendar calendar2 = Calendar.getInstance();
                // Day of month, month plus one for Calendar's zero-based MONTH, and year, read
                // from one Calendar instance.
                int[] currenttime2 = {calendar2.get(5), calendar2.get(Calendar.MONTH) + 1, calendar2.get(Calendar.YEAR)};
                StringBuilder fileNameBuilder2 = new StringBuilder("SMC_" + String.valueOf(currenttime2[2]) + String.valueOf(currenttime2[1]));
                ExportUtils.appendTimeFields(currenttime2[0], fileNameBuilder2, "_", calendar2, 11, 12);
                String fileName2 = ExportUtils.buildFileName(calendar2, 13, fileNameBuilder2);
                // dayMode true gives a white background for the image and false gives faintgrey;
                // the cleanup below resets it to none.
                linearlayout2.setBackgroundResource(engineer_concrete.dayMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager2 = (WindowManager) engineer_concrete.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics2 = new DisplayMetrics();
                engineer_concrete.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics2);
                // Needs the layout already measured; a 0 width or height makes createBitmap throw
                // outside the try and skips the cleanup.
                Bitmap createBitmap2 = Bitmap.createBitmap(linearlayout2.getWidth(), linearlayout2.getHeight(), Bitmap.Config.ARGB_8888);
                ExportUtils.drawViewOnto(createBitmap2, linearlayout2);
                // Same 1920-pixel width mapping as case 0; width 720 gives f ≈ 2.667, and
                // round(720 × 2.667) = 1920.
                float f2 = 1920.0F / linearlayout2.getWidth();
                Bitmap scaledImage2 = ScreenHelpers.scaleBitmapToWidth(linearlayout2.getHeight(), f2, createBitmap2, Math.round(linearlayout2.getWidth() * f2), true);
                // API 29 and later use MediaStore with relative_path; earlier releases write the
                // file directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver2 = engineer_concrete.getContentResolver();
                    ContentValues contentValues2 = new ContentValues();
                    ExportUtils.putJoined(fileName2, ".jpeg", contentValues2, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues2, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues2, "relative_path");
                    // The inserted row's URI is both where the bytes are written and what goes
                    // into the send intent.
                    Uri insert2 = engineer_concrete.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues2);
                    try (OutputStream outputStream2 = contentResolver2.openOutputStream(insert2)) {
                        scaledImage2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream2);
                        Intent intent3 = new Intent("android.intent.action.SEND");
                        intent3.setType("image/jpeg");
                        intent3.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent3.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent3.putExtra("android.intent.extra.STREAM", insert2);
                        // Starts the send without a chooser; a missing handler throws
                        // ActivityNotFoundException into the catch after the image is stored.
                        engineer_concrete.startActivity(intent3);
                        Toast.makeText(engineer_concrete, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        outputStream2.flush();
                    } catch (Exception e3) {
                        Toast.makeText(engineer_concrete, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e3.printStackTrace();
                    }
                } else {
                    // Pre-API-29 folder under the external storage root, the same path the other
                    // screenshot cases use, apart from shareVolumeScreenshot.
                    File file3 = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    if (!file3.exists()) {
                        file3.mkdirs();
                    }
                    File file4 = new File(file3.toString(), UiHelper.concatStrings(fileName2, ".jpeg"));
                    try (FileOutputStream fileOutputStream2 = new FileOutputStream(file4)) {
                        scaledImage2.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream2);
                        Uri fromFile2 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file4) : FileProvider.getUriForFile(engineer_concrete, "com.nordanex.smartcalculatorallinonecalculator.provider", file4);
                        Intent intent4 = new Intent("android.intent.action.SEND");
                        intent4.setType("image/jpeg");
                        intent4.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent4.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent4.putExtra("android.intent.extra.STREAM", fromFile2);
                        engineer_concrete.startActivity(intent4);
                        Toast.makeText(engineer_concrete, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream2.flush();
                    } catch (Exception e4) {
                        Toast.makeText(engineer_concrete, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e4.printStackTrace();
                    }
                }
                // Cleanup after both branches: background removed, target layout emptied and
                // hidden.
                linearlayout2.setBackgroundResource(0);
                ((LinearLayout) obj).removeAllViews();
                ((LinearLayout) obj).setVisibility(View.GONE);
                return;
            // Same MediaPlayer release as case 1.
            case 3:
                ((MediaPlayer) obj).release();
                return;
            case 4:
                // Screenshot case for Engineer_filling, with the same steps and failure behaviour
                // as case 0.
                Engineer_filling engineer_filling = (Engineer_filling) baseActivity;
                LinearLayout linearlayout3 = (LinearLayout) engineer_filling.findViewById(R.id.share_all_linear_layout);
                Calendar calendar3 = Calendar.getInstance();
                int[] currenttime3 = {calendar3.get(5), calendar3.get(Calendar.MONTH) + 1, calendar3.get(Calendar.YEAR)};
                StringBuilder fileNameBuilder3 = new StringBuilder("SMC_" + String.valueOf(currenttime3[2]) + String.valueOf(currenttime3[1]));
                ExportUtils.appendTimeFields(currenttime3[0], fileNameBuilder3, "_", calendar3, 11, 12);
                String fileName3 = ExportUtils.buildFileName(calendar3, 13, fileNameBuilder3);
                // The dayMode field of Engineer_filling chooses white when true and faintgrey when
                // false for the captured background.
                linearlayout3.setBackgroundResource(engineer_filling.dayMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager3 = (WindowManager) engineer_filling.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics3 = new DisplayMetrics();
                engineer_filling.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics3);
                // Bitmap size follows the layout's current size, so the layout must have been laid
                // out with nonzero width and height.
                Bitmap createBitmap3 = Bitmap.createBitmap(linearlayout3.getWidth(), linearlayout3.getHeight(), Bitmap.Config.ARGB_8888);
                ExportUtils.drawViewOnto(createBitmap3, linearlayout3);
                float f3 = 1920.0F / linearlayout3.getWidth();
                // Scaled copy whose width is round(width × 1920 / width), which comes to 1920,
                // passed to ScreenHelpers with the original height and f.
                Bitmap scaledImage3 = ScreenHelpers.scaleBitmapToWidth(linearlayout3.getHeight(), f3, createBitmap3, Math.round(linearlayout3.getWidth() * f3), true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver3 = engineer_filling.getContentResolver();
                    ContentValues contentValues3 = new ContentValues();
                    ExportUtils.putJoined(fileName3, ".jpeg", contentValues3, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues3, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues3, "relative_path");
                    // MediaStore returns the new image's content URI; everything after it, from
                    // opening the stream to the toast, is covered by the catch.
                    Uri insert3 = engineer_filling.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues3);
                    try (OutputStream outputStream3 = contentResolver3.openOutputStream(insert3)) {
                        scaledImage3.compress(Bitmap.CompressFormat.JPEG, 100, outputStream3);
                        Intent intent5 = new Intent("android.intent.action.SEND");
                        intent5.setType("image/jpeg");
                        intent5.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent5.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent5.putExtra("android.intent.extra.STREAM", insert3);
                        // Throws ActivityNotFoundException into the catch when no app accepts
                        // image/jpeg.
                        engineer_filling.startActivity(intent5);
                        Toast.makeText(engineer_filling, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        outputStream3.flush();
                    } catch (Exception e5) {
                        Toast.makeText(engineer_filling, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e5.printStackTrace();
                    }
                } else {
                    File file5 = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    if (!file5.exists()) {
                        file5.mkdirs();
                    }
                    // File name is the base name plus .jpeg inside the folder created above.
                    File file6 = new File(file5.toString(), UiHelper.concatStrings(fileName3, ".jpeg"));
                    try (FileOutputStream fileOutputStream3 = new FileOutputStream(file6)) {
                        scaledImage3.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream3);
                        // FileProvider lookup for API 24 and later; a path outside the provider's
                        // configuration throws IllegalArgumentException, shown as the error toast.
                        Uri fromFile3 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file6) : FileProvider.getUriForFile(engineer_filling, "com.nordanex.smartcalculatorallinonecalculator.provider", file6);
                        Intent intent6 = new Intent("android.intent.action.SEND");
                        intent6.setType("image/jpeg");
                        intent6.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent6.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent6.putExtra("android.intent.extra.STREAM", fromFile3);
                        engineer_filling.startActivity(intent6);
                        Toast.makeText(engineer_filling, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream3.flush();
                    } catch (Exception e6) {
                        Toast.makeText(engineer_filling, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e6.printStackTrace();
                    }
                }
                // Restores the captured layout's background and clears and hides the target after
                // either branch.
                linearlayout3.setBackgroundResource(0);
                ((LinearLayout) obj).removeAllViews();
                ((LinearLayout) obj).setVisibility(View.GONE);
                return;
            // Same MediaPlayer release as case 1.
            case 5:
                ((MediaPlayer) obj).release();
                return;
            case 6:
                // Screenshot case for Engineer_land_area_triangle, with the same steps as case 0.
                Engineer_land_area_triangle engineer_land_area_triangle = (Engineer_land_area_triangle) baseActivity;
                LinearLayout linearlayout4 = (LinearLayout) engineer_land_area_triangle.findViewById(R.id.share_all_linear_layout);
                Calendar calendar4 = Calendar.getInstance();
                int[] currenttime4 = {calendar4.get(5), calendar4.get(Calendar.MONTH) + 1, calendar4.get(Calendar.YEAR)};
                StringBuilder fileNameBuilder4 = new StringBuilder("SMC_" + String.valueOf(currenttime4[2]) + String.valueOf(currenttime4[1]));
                ExportUtils.appendTimeFields(currenttime4[0], fileNameBuilder4, "_", calendar4, 11, 12);
                String fileName4 = ExportUtils.buildFileName(calendar4, 13, fileNameBuilder4);
                // lightTheme true gives white and false gives faintgrey for the background drawn
                // into the image.
                linearlayout4.setBackgroundResource(engineer_land_area_triangle.lightTheme ? R.color.white : R.color.faintgrey);
                WindowManager windowManager4 = (WindowManager) engineer_land_area_triangle.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics displayMetrics4 = new DisplayMetrics();
                engineer_land_area_triangle.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics4);
                Bitmap createBitmap4 = Bitmap.createBitmap(linearlayout4.getWidth(), linearlayout4.getHeight(), Bitmap.Config.ARGB_8888);
                ExportUtils.drawViewOnto(createBitmap4, linearlayout4);
                float f4 = 1920.0F / linearlayout4.getWidth();
                // Same scaling: a 1440-wide layout gives f ≈ 1.333 and a width of 1920 after
                // rounding.
                Bitmap scaledImage4 = ScreenHelpers.scaleBitmapToWidth(linearlayout4.getHeight(), f4, createBitmap4, Math.round(linearlayout4.getWidth() * f4), true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver contentResolver4 = engineer_land_area_triangle.getContentResolver();
                    ContentValues contentValues4 = new ContentValues();
                    ExportUtils.putJoined(fileName4, ".jpeg", contentValues4, "_display_name");
                    ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues4, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues4, "relative_path");
                    // Inserts the row that both the output stream and the send intent use.
                    Uri insert4 = engineer_land_area_triangle.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues4);
                    try (OutputStream outputStream4 = contentResolver4.openOutputStream(insert4)) {
                        scaledImage4.compress(Bitmap.CompressFormat.JPEG, 100, outputStream4);
                        Intent intent7 = new Intent("android.intent.action.SEND");
                        intent7.setType("image/jpeg");
                        intent7.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent7.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent7.putExtra("android.intent.extra.STREAM", insert4);
                        engineer_land_area_triangle.startActivity(intent7);
                        Toast.makeText(engineer_land_area_triangle, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        outputStream4.flush();
                    } catch (Exception e7) {
                        Toast.makeText(engineer_land_area_triangle, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e7.printStackTrace();
                    }
                } else {
                    // Older-release folder under the external storage root; created below if
                    // missing.
                    File file7 = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
                    if (!file7.exists()) {
                        file7.mkdirs();
                    }
                    File file8 = new File(file7.toString(), UiHelper.concatStrings(fileName4, ".jpeg"));
                    try (FileOutputStream fileOutputStream4 = new FileOutputStream(file8)) {
                        scaledImage4.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream4);
                        Uri fromFile4 = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file8) : FileProvider.getUriForFile(engineer_land_area_triangle, "com.nordanex.smartcalculatorallinonecalculator.provider", file8);
                        Intent intent8 = new Intent("android.intent.action.SEND");
                        intent8.setType("image/jpeg");
                        intent8.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent8.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent8.putExtra("android.intent.extra.STREAM", fromFile4);
                        engineer_land_area_triangle.startActivity(intent8);
                        Toast.makeText(engineer_land_area_triangle, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                        fileOutputStream4.flush();
                    } catch (Exception e8) {
                        Toast.makeText(engineer_land_area_triangle, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e8.printStackTrace();
                    }
                }
                // Cleanup after both branches, as in case 0.
                linearlayout4.setBackgroundResource(0);
                ((LinearLayout) obj).removeAllViews();
                ((LinearLayout) obj).setVisibility(View.GONE);
                return;
            // Cases 7 through 11 each release the MediaPlayer passed as target, like case 1.
            case 7:
                ((MediaPlayer) obj).release();
                return;
            case 8:
                ((MediaPlayer) obj).release();
                return;
            case 9:
                ((MediaPlayer) obj).release();
                return;
            case 10:
                ((MediaPlayer) obj).release();
                return;
            case 11:
                ((MediaPlayer) obj).release();
                return;
            // Screenshot for Engineer_rcc through its own helper, which captures a different
            // layout id from the other screenshot cases.
            case 12:
                shareRccScreenshot();
                return;
            case 13:
                ((MediaPlayer) obj).release();
                return;
            // Screenshot for Engineer_rcc_weight through its helper.
            case 14:
                shareWeightScreenshot();
                return;
            // Same MediaPlayer release as case 1.
            case 15:
                ((MediaPlayer) obj).release();
                return;
            // target must be a ScrollView. The y value is the bottom edge of its content child, or
            // its own bottom edge when it has no child. smoothScrollTo clamps to the scroll range,
            // so any value at or past the end of the content stops at the end.
            case 16:
                ((ScrollView) obj).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) obj));
                return;
            // Screenshot for Engineer_super_elevation through its helper.
            case 17:
                shareSuperElevationScreenshot();
                return;
            // Same MediaPlayer release as case 1.
            case 18:
                ((MediaPlayer) obj).release();
                return;
            // Same scroll-to-end as case 16; target must be a ScrollView.
            case 19:
                ((ScrollView) obj).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) obj));
                return;
            // Screenshot for Engineer_tank_volume through its helper.
            case 20:
                shareTankVolumeScreenshot();
                return;
            // Cases 21 and 22 release the MediaPlayer target, like case 1.
            case 21:
                ((MediaPlayer) obj).release();
                return;
            case 22:
                ((MediaPlayer) obj).release();
                return;
            // Screenshot for Engineer_triangle_calculator through its helper.
            case 23:
                shareTriangleScreenshot();
                return;
            // Same MediaPlayer release as case 1.
            case 24:
                ((MediaPlayer) obj).release();
                return;
            // Screenshot for Engineer_volume through its helper, which saves into a differently
            // spelled folder.
            case 25:
                shareVolumeScreenshot();
                return;
            // Same MediaPlayer release as case 1.
            case 26:
                ((MediaPlayer) obj).release();
                return;
            // Same scroll-to-end as case 16.
            case 27:
                ((ScrollView) obj).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) obj));
                return;
            // Same MediaPlayer release as case 1.
            case 28:
                ((MediaPlayer) obj).release();
                return;
            // Every id without its own case lands here, including negative ones, and is treated as
            // a scroll request; a target that is not a ScrollView throws ClassCastException.
            default:
                ((ScrollView) obj).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) obj));
                return;
        }
    }

    /**
     * Capture-and-share for Engineer_rcc, reading the host and target fields directly instead of
     * the locals in run(). It captures rcc_linear_layout rather than share_all_linear_layout, so
     * it depends on that id being in the host's layout.
     */
    private void shareRccScreenshot() {
        Engineer_rcc engineer_rcc = (Engineer_rcc) this.host;
        LinearLayout linearlayout = (LinearLayout) engineer_rcc.findViewById(R.id.rcc_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // Index 0 day of month, index 1 month plus one for Calendar's zero-based months, index 2
        // year.
        int[] currenttime = {calendar.get(5), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder fileNameBuilder = new StringBuilder("SMC_" + String.valueOf(currenttime[2]) + String.valueOf(currenttime[1]));
        ExportUtils.appendTimeFields(currenttime[0], fileNameBuilder, "_", calendar, 11, 12);
        // Base name built by ExportUtils from the SMC_ prefix, the year, the unpadded month and
        // the calendar fields passed in; .jpeg is added in each save branch.
        String fileName = ExportUtils.buildFileName(calendar, 13, fileNameBuilder);
        // darkTheme2 true gives white and false gives faintgrey for the captured background; the
        // background is removed again at the end.
        linearlayout.setBackgroundResource(engineer_rcc.darkTheme2 ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) engineer_rcc.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_rcc.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Bitmap the size of rcc_linear_layout; a zero size throws before the try blocks and skips
        // the cleanup.
        Bitmap createBitmap = Bitmap.createBitmap(linearlayout.getWidth(), linearlayout.getHeight(), Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnto(createBitmap, linearlayout);
        float f = 1920.0F / linearlayout.getWidth();
        // Scales to a width of 1920 pixels, e.g. width 1080 gives f ≈ 1.778.
        Bitmap scaledImage = ScreenHelpers.scaleBitmapToWidth(linearlayout.getHeight(), f, createBitmap, Math.round(linearlayout.getWidth() * f), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_rcc.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // On API 29 and later the row's content URI is both the write destination and the
            // EXTRA_STREAM value.
            Uri insert = engineer_rcc.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                // No chooser; an unhandled intent becomes the error toast through the catch.
                engineer_rcc.startActivity(intent);
                Toast.makeText(engineer_rcc, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(engineer_rcc, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Older-release folder; mkdirs below covers a missing folder, and a failure there
            // surfaces as FileNotFoundException in the try.
            File file = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(engineer_rcc, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                engineer_rcc.startActivity(intent2);
                Toast.makeText(engineer_rcc, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                Toast.makeText(engineer_rcc, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Cleanup that runs after both branches: background removed, target emptied and set GONE.
        linearlayout.setBackgroundResource(0);
        ((LinearLayout) this.target).removeAllViews();
        ((LinearLayout) this.target).setVisibility(View.GONE);
    }

    /**
     * Capture-and-share for Engineer_rcc_weight, the same sequence as case 0 but reading this.host
     * and this.target.
     */
    private void shareWeightScreenshot() {
        Engineer_rcc_weight engineer_rcc_weight = (Engineer_rcc_weight) this.host;
        LinearLayout linearlayout = (LinearLayout) engineer_rcc_weight.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] currenttime = {calendar.get(5), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder fileNameBuilder = new StringBuilder("SMC_" + String.valueOf(currenttime[2]) + String.valueOf(currenttime[1]));
        ExportUtils.appendTimeFields(currenttime[0], fileNameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.buildFileName(calendar, 13, fileNameBuilder);
        // The host's enabled flag picks the background: white when true, faintgrey when false.
        linearlayout.setBackgroundResource(engineer_rcc_weight.enabled ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) engineer_rcc_weight.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_rcc_weight.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The layout must have a nonzero size, or createBitmap throws outside the try.
        Bitmap createBitmap = Bitmap.createBitmap(linearlayout.getWidth(), linearlayout.getHeight(), Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnto(createBitmap, linearlayout);
        float f = 1920.0F / linearlayout.getWidth();
        // Width mapped to 1920 pixels; width 2400 gives f = 0.8, so the image shrinks.
        Bitmap scaledImage = ScreenHelpers.scaleBitmapToWidth(linearlayout.getHeight(), f, createBitmap, Math.round(linearlayout.getWidth() * f), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_rcc_weight.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // Content URI for the new MediaStore image, used for writing and sharing.
            Uri insert = engineer_rcc_weight.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                // Starts the receiving app directly; ActivityNotFoundException goes to the catch.
                engineer_rcc_weight.startActivity(intent);
                Toast.makeText(engineer_rcc_weight, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(engineer_rcc_weight, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-API-29 destination under the external storage root.
            File file = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(engineer_rcc_weight, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                engineer_rcc_weight.startActivity(intent2);
                Toast.makeText(engineer_rcc_weight, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                Toast.makeText(engineer_rcc_weight, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Cleanup after both branches, whether they succeeded or failed.
        linearlayout.setBackgroundResource(0);
        ((LinearLayout) this.target).removeAllViews();
        ((LinearLayout) this.target).setVisibility(View.GONE);
    }

    /**
     * Capture-and-share for Engineer_super_elevation, same sequence as case 0 through this.host
     * and this.target.
     */
    private void shareSuperElevationScreenshot() {
        Engineer_super_elevation engineer_super_elevation = (Engineer_super_elevation) this.host;
        LinearLayout linearlayout = (LinearLayout) engineer_super_elevation.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] currenttime = {calendar.get(5), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder fileNameBuilder = new StringBuilder("SMC_" + String.valueOf(currenttime[2]) + String.valueOf(currenttime[1]));
        ExportUtils.appendTimeFields(currenttime[0], fileNameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.buildFileName(calendar, 13, fileNameBuilder);
        // nightMode true gives a white background in the image and false gives faintgrey.
        linearlayout.setBackgroundResource(engineer_super_elevation.nightMode ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) engineer_super_elevation.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_super_elevation.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Bitmap sized from the layout's current width and height; both must be above 0.
        Bitmap createBitmap = Bitmap.createBitmap(linearlayout.getWidth(), linearlayout.getHeight(), Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnto(createBitmap, linearlayout);
        float f = 1920.0F / linearlayout.getWidth();
        // Scaled so the width becomes 1920 pixels after rounding.
        Bitmap scaledImage = ScreenHelpers.scaleBitmapToWidth(linearlayout.getHeight(), f, createBitmap, Math.round(linearlayout.getWidth() * f), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_super_elevation.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // The inserted row's URI feeds both openOutputStream and EXTRA_STREAM.
            Uri insert = engineer_super_elevation.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                // ActivityNotFoundException from a missing handler becomes the error toast after
                // the image is stored.
                engineer_super_elevation.startActivity(intent);
                Toast.makeText(engineer_super_elevation, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(engineer_super_elevation, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Folder for releases before API 29, created if missing.
            File file = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(engineer_super_elevation, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                engineer_super_elevation.startActivity(intent2);
                Toast.makeText(engineer_super_elevation, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                Toast.makeText(engineer_super_elevation, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Removes the capture background and empties and hides the target after either branch.
        linearlayout.setBackgroundResource(0);
        ((LinearLayout) this.target).removeAllViews();
        ((LinearLayout) this.target).setVisibility(View.GONE);
    }

    /**
     * Capture-and-share for Engineer_tank_volume, same sequence as case 0 through the fields.
     */
    private void shareTankVolumeScreenshot() {
        Engineer_tank_volume engineer_tank_volume = (Engineer_tank_volume) this.host;
        LinearLayout linearlayout = (LinearLayout) engineer_tank_volume.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] currenttime = {calendar.get(5), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder fileNameBuilder = new StringBuilder("SMC_" + String.valueOf(currenttime[2]) + String.valueOf(currenttime[1]));
        ExportUtils.appendTimeFields(currenttime[0], fileNameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.buildFileName(calendar, 13, fileNameBuilder);
        // dayMode true gives white and false gives faintgrey for the captured background.
        linearlayout.setBackgroundResource(engineer_tank_volume.dayMode ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) engineer_tank_volume.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_tank_volume.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Needs a measured layout; a zero size throws outside the try.
        Bitmap createBitmap = Bitmap.createBitmap(linearlayout.getWidth(), linearlayout.getHeight(), Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnto(createBitmap, linearlayout);
        float f = 1920.0F / linearlayout.getWidth();
        // Width scaled to 1920 pixels, e.g. 1080 × 1.778 ≈ 1920.
        Bitmap scaledImage = ScreenHelpers.scaleBitmapToWidth(linearlayout.getHeight(), f, createBitmap, Math.round(linearlayout.getWidth() * f), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_tank_volume.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // MediaStore content URI for the new image.
            Uri insert = engineer_tank_volume.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                // No chooser is used; an unhandled intent ends in the catch.
                engineer_tank_volume.startActivity(intent);
                Toast.makeText(engineer_tank_volume, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(engineer_tank_volume, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-API-29 folder under the external storage root.
            File file = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(engineer_tank_volume, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                engineer_tank_volume.startActivity(intent2);
                Toast.makeText(engineer_tank_volume, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                Toast.makeText(engineer_tank_volume, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Cleanup after both branches.
        linearlayout.setBackgroundResource(0);
        ((LinearLayout) this.target).removeAllViews();
        ((LinearLayout) this.target).setVisibility(View.GONE);
    }

    /**
     * Capture-and-share for Engineer_triangle_calculator, same sequence as case 0 through the
     * fields.
     */
    private void shareTriangleScreenshot() {
        Engineer_triangle_calculator engineer_triangle_calculator = (Engineer_triangle_calculator) this.host;
        LinearLayout linearlayout = (LinearLayout) engineer_triangle_calculator.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] currenttime = {calendar.get(5), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder fileNameBuilder = new StringBuilder("SMC_" + String.valueOf(currenttime[2]) + String.valueOf(currenttime[1]));
        ExportUtils.appendTimeFields(currenttime[0], fileNameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.buildFileName(calendar, 13, fileNameBuilder);
        // bannerVisible on the host decides the background: white when true, faintgrey when false.
        linearlayout.setBackgroundResource(engineer_triangle_calculator.bannerVisible ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) engineer_triangle_calculator.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_triangle_calculator.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Layout must be measured with a nonzero size before this call.
        Bitmap createBitmap = Bitmap.createBitmap(linearlayout.getWidth(), linearlayout.getHeight(), Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnto(createBitmap, linearlayout);
        float f = 1920.0F / linearlayout.getWidth();
        // Width scaled to 1920 pixels.
        Bitmap scaledImage = ScreenHelpers.scaleBitmapToWidth(linearlayout.getHeight(), f, createBitmap, Math.round(linearlayout.getWidth() * f), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_triangle_calculator.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart calculator/Image saved/", contentValues, "relative_path");
            // Content URI used for writing the JPEG and for the send intent.
            Uri insert = engineer_triangle_calculator.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                // Direct start without a chooser; a missing handler becomes the error toast.
                engineer_triangle_calculator.startActivity(intent);
                Toast.makeText(engineer_triangle_calculator, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(engineer_triangle_calculator, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-API-29 destination, created below if missing.
            File file = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(engineer_triangle_calculator, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                engineer_triangle_calculator.startActivity(intent2);
                Toast.makeText(engineer_triangle_calculator, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                Toast.makeText(engineer_triangle_calculator, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Cleanup after both branches: background reset, target emptied and hidden.
        linearlayout.setBackgroundResource(0);
        ((LinearLayout) this.target).removeAllViews();
        ((LinearLayout) this.target).setVisibility(View.GONE);
    }

    /**
     * Capture-and-share for Engineer_volume, same sequence as case 0, except that both save
     * branches use a folder path with underscores in place of spaces, so its images land in a
     * different DCIM subfolder from the other screens' images.
     */
    private void shareVolumeScreenshot() {
        Engineer_volume engineer_volume = (Engineer_volume) this.host;
        LinearLayout linearlayout = (LinearLayout) engineer_volume.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        int[] currenttime = {calendar.get(5), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder fileNameBuilder = new StringBuilder("SMC_" + String.valueOf(currenttime[2]) + String.valueOf(currenttime[1]));
        ExportUtils.appendTimeFields(currenttime[0], fileNameBuilder, "_", calendar, 11, 12);
        String fileName = ExportUtils.buildFileName(calendar, 13, fileNameBuilder);
        // darkTheme true gives white and false gives faintgrey for the captured background.
        linearlayout.setBackgroundResource(engineer_volume.darkTheme ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) engineer_volume.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        engineer_volume.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Bitmap sized from the layout; a zero dimension throws before any save.
        Bitmap createBitmap = Bitmap.createBitmap(linearlayout.getWidth(), linearlayout.getHeight(), Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnto(createBitmap, linearlayout);
        float f = 1920.0F / linearlayout.getWidth();
        // Width scaled to 1920 pixels after rounding.
        Bitmap scaledImage = ScreenHelpers.scaleBitmapToWidth(linearlayout.getHeight(), f, createBitmap, Math.round(linearlayout.getWidth() * f), true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver contentResolver = engineer_volume.getContentResolver();
            ContentValues contentValues = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", contentValues, "_display_name");
            // relative_path here uses the underscore spelling, unlike the other screenshot paths.
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(contentValues, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM), File.separator, "Smart_calculator/Image_saved/", contentValues, "relative_path");
            // MediaStore content URI used for writing and sharing.
            Uri insert = engineer_volume.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = contentResolver.openOutputStream(insert)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra("android.intent.extra.STREAM", insert);
                // Starts the send without a chooser; ActivityNotFoundException reaches the catch.
                engineer_volume.startActivity(intent);
                Toast.makeText(engineer_volume, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(engineer_volume, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Older-release folder, also spelled with underscores; mkdirs below creates it if it
            // is missing.
            File file = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "DCIM/Smart_calculator/Image_saved/"));
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file.toString(), UiHelper.concatStrings(fileName, ".jpeg"));
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                scaledImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                Uri fromFile = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file2) : FileProvider.getUriForFile(engineer_volume, "com.nordanex.smartcalculatorallinonecalculator.provider", file2);
                Intent intent2 = new Intent("android.intent.action.SEND");
                intent2.setType("image/jpeg");
                intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent2.putExtra("android.intent.extra.STREAM", fromFile);
                engineer_volume.startActivity(intent2);
                Toast.makeText(engineer_volume, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fileOutputStream.flush();
            } catch (Exception e2) {
                Toast.makeText(engineer_volume, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e2.printStackTrace();
            }
        }
        // Cleanup after both branches, the same as the other screenshot paths.
        linearlayout.setBackgroundResource(0);
        ((LinearLayout) this.target).removeAllViews();
        ((LinearLayout) this.target).setVisibility(View.GONE);
    }
}
