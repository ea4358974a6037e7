/*
 * Runs one piece of UI follow-up work picked by an integer task code: releasing a MediaPlayer,
 * smooth-scrolling a ScrollView to the end of its content, or capturing an activity's
 * share_all_linear_layout as a JPEG, saving it and offering it through a send intent. The
 * constructor fixes the activity, a target object and the code, and run() switches on the code and
 * casts target, and for share codes the activity too, to the type that code expects. Each share
 * path reads the layout's current size, paints it into a bitmap and scales it to 1920 pixels wide.
 * It then writes the image through MediaStore on Android Q and later, or to a file under the
 * external DCIM folder before Q, starts ACTION_SEND, and finally clears the layout's background
 * and empties and hides the target LinearLayout. All of this touches views and shows toasts, so
 * run() must be executed on the main thread.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;
import com.nordanex.smartcalculatorallinonecalculator.UCAngle;
import com.nordanex.smartcalculatorallinonecalculator.UCArea;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_1;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_2;
import com.nordanex.smartcalculatorallinonecalculator.UCCooking_3;
import com.nordanex.smartcalculatorallinonecalculator.UCDatastorage;
import com.nordanex.smartcalculatorallinonecalculator.UCDatatransferrate;
import com.nordanex.smartcalculatorallinonecalculator.UCDensity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import app.util.ExportUtils;

/**
 * A single Runnable type handles all task codes, so the meaning of target depends entirely on
 * task; a code paired with the wrong target or activity type fails with a ClassCastException at
 * the cast in run() or in the share method.
 */
public final class ScreenshotSaver implements Runnable {
    /**
     * Selects the branch in run(). Release codes are 0, 1 and every multiple of 3 from 3 to 27;
     * scroll codes are 4, 7, 10 and so on up to 28; share codes are 2, 5, 8 and so on up to 26.
     * Any other value, such as 29 or a negative number, falls to the default branch.
     */
    public final int task;
    /**
     * Context for every share path: findViewById, content resolver, startActivity and the toasts
     * all go through it after it is cast to the concrete activity class the code expects.
     */
    public final BaseActivity activity;
    /**
     * Typed as Object because it is a MediaPlayer for release codes, a ScrollView for scroll codes
     * and a LinearLayout for share codes, and each branch casts it at the point of use.
     */
    public final Object target;

    /**
     * Stores the three values only; nothing runs until run() is called, so the views read later
     * are whatever state they are in at that moment, not at construction.
     */
    public ScreenshotSaver(BaseActivity activity, Object target, int task) {
        this.task = task;
        this.activity = activity;
        this.target = target;
    }

    /**
     * Dispatches once on task; each branch is self-contained and nothing is kept between calls, so
     * the same instance can run again and will repeat the same work, including making a new image
     * file on a share code.
     */
    @Override
    public final void run() {
        switch (task) {
            // Release frees the player's native resources; after this the MediaPlayer object
            // cannot be started or prepared again, so the caller must not use it afterwards.
            case 0: case 1: case 3: case 6: case 9: case 12: case 15: case 18: case 21: case 24: case 27: ((MediaPlayer) target).release(); break;
            // Share path for the stopwatch screen: the activity must be a Tool_stopwatch, since
            // its darkMode field picks the capture background.
            case 2: {
                Tool_stopwatch v = (Tool_stopwatch) activity;
                // The captured area is whatever view has id share_all_linear_layout in the
                // activity's current content, so that layout must contain it for the background
                // and size calls below to work.
                LinearLayout savedShareLayout = v.findViewById(R.id.share_all_linear_layout);
                Calendar calendar = Calendar.getInstance();
                // Calendar.MONTH counts from 0, so the +1 turns it into the usual 1 to 12; without
                // it, January would be written as 0.
                int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
                StringBuilder builder = new StringBuilder("SMC_");
                // The name is built as year, month, day, an underscore, then hour, minute, second,
                // with no zero padding, so month 3 adds "3" rather than "03".
                builder.append(String.valueOf(date[2]));
                builder.append(String.valueOf(date[1]));
                builder.append(date[0]);
                builder.append("_");
                // HOUR_OF_DAY is the 24-hour field, so an hour of 9, minute 7 and second 3 append
                // "973", while 21, 7, 3 append "2173".
                builder.append(calendar.get(Calendar.HOUR_OF_DAY));
                builder.append(calendar.get(Calendar.MINUTE));
                builder.append(calendar.get(Calendar.SECOND));
                String filename = builder.toString();
                // The background is set before draw so the bitmap gets an opaque fill: white when
                // darkMode is true, faintgrey otherwise. It is removed again after saving.
                savedShareLayout.setBackgroundResource(v.darkMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) v.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                v.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // These are the laid-out pixel sizes; before the first layout pass both are 0, and
                // Bitmap.createBitmap requires both to be above zero, so this must run after the
                // layout has been measured.
                int width = savedShareLayout.getWidth();
                int height = savedShareLayout.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // draw paints the layout and all its children into the bitmap at their current
                // state, including the background set just above.
                savedShareLayout.draw(new Canvas(bitmap));
                // Scale the capture to a width of 1920 pixels
                float scale = 1920.0F / width;
                // Each side is multiplied by the same factor, so the aspect ratio is kept. For
                // example, width 1080 and height 2400 give scale 1.7777778, new width
                // round(1920.0) = 1920 and new height round(4266.667) = 4267.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

                // RELATIVE_PATH in MediaStore only exists from API 29 (Q), so newer systems save
                // through the content resolver and older ones write a file path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = v.getContentResolver();
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    // Places the entry in a "Smart calculator/Image saved" folder under DCIM in
                    // shared storage, the same folder the pre-Q branch builds by hand.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
                    // insert creates the MediaStore row and returns the content Uri that is both
                    // written to below and handed to the receiving app.
                    Uri imageUri = v.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    // Try-with-resources closes the stream when the block ends, whether it
                    // finishes normally or throws into the catch.
                    try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                        // Quality 100 keeps as much detail as JPEG allows. The full image is
                        // written before the share intent is built, so the receiver gets a
                        // complete file.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        // The grant flags give the app that handles the intent access to this Uri
                        // even though it has no storage permission of its own.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                        // The intent is started directly, not through a chooser, so the system
                        // shows its own picker or default handler for image/jpeg sends.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        // The stream is flushed after the share has been started and the toast
                        // shown. The try closes it on every path.
                        fos.flush();
                    } catch (Exception e) {
                        // Any Exception in the block lands here, including a failed stream open, a
                        // failed write or no activity to handle the send, and the user only sees
                        // this toast while the trace goes to the log.
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Before Q the public external storage root is used with a hand-built DCIM
                    // subfolder, which requires the app to hold storage write access on those
                    // versions.
                    File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
                    // mkdirs creates every missing parent folder in one call; its boolean result
                    // is not checked, so a failure shows up only when the stream below cannot
                    // open.
                    if (!path.exists())
                        path.mkdirs();

                    // The file goes inside the folder just ensured, using the same timestamp name
                    // as the Q branch.
                    File file = new File(path.toString(), filename + ".jpeg");

                    try (FileOutputStream outPut = new FileOutputStream(file)) {
                        // The bitmap is written fully before a Uri is made for it, so the share
                        // target never sees a partly written file.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(v, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,uri);
                        // As in the Q branch, every Exception is caught, so an
                        // ActivityNotFoundException also ends in the error toast and the cleanup
                        // below.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        outPut.flush();
                    } catch (Exception e) {
                        // The file may already exist in part when this runs.
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Resource 0 removes the temporary background. This runs after either storage
                // branch, whether its try succeeded or fell into the catch, so the on-screen
                // layout looks the same as before the capture.
                savedShareLayout.setBackgroundResource(0);
                // For share codes target is the LinearLayout that holds screenshot preview
                // content; it is cleared and then hidden so it takes no space in the screen.
                LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
                // removeAllViews detaches every child, so a later capture starts from an empty
                // container.
                linearLayout_ImageViewScreenshot.removeAllViews();
                linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
            } break;
            // The offset is the bottom of the ScrollView's content child. smoothScrollTo limits the
            // offset to the content's scroll range, so it stops at the end of the content.
            case 4: case 7: case 10: case 13: case 16: case 19: case 22: case 25: case 28: ((ScrollView) target).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) target)); break;
            // Same capture-save-share sequence for the acceleration converter; the activity must
            // be a UCAcceleration, and its nightMode field chooses the background.
            case 5: {
                UCAcceleration v = (UCAcceleration) activity;
                // Looked up by the same id as every other share path, so each screen's layout must
                // use share_all_linear_layout for its shareable area.
                LinearLayout savedShareLayout = v.findViewById(R.id.share_all_linear_layout);
                Calendar calendar = Calendar.getInstance();
                // Index 0 is the day, 1 is the month (moved from 0-based to 1-based) and 2 is the
                // year; they are appended in reverse order, year first.
                int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
                StringBuilder builder = new StringBuilder("SMC_");
                builder.append(String.valueOf(date[2]));
                builder.append(String.valueOf(date[1]));
                builder.append(date[0]);
                builder.append("_");
                // The time part follows the underscore, so two saves in the same second produce
                // the same display name.
                builder.append(calendar.get(Calendar.HOUR_OF_DAY));
                builder.append(calendar.get(Calendar.MINUTE));
                builder.append(calendar.get(Calendar.SECOND));
                String filename = builder.toString();
                // nightMode true gives a white fill and false gives faintgrey; the fill exists
                // only for the capture and is cleared near the end of this case.
                savedShareLayout.setBackgroundResource(v.nightMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) v.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                v.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Reads the size the layout has now; a layout that has not been laid out yet
                // reports 0 here, which createBitmap does not accept.
                int width = savedShareLayout.getWidth();
                int height = savedShareLayout.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // A Canvas wrapping the bitmap receives the layout's drawing, so the bitmap holds
                // exactly what the layout would show at its current size.
                savedShareLayout.draw(new Canvas(bitmap));
                // Scale the capture to a width of 1920 pixels
                float scale = 1920.0F / width;
                // Filtering is on (last argument true), so the resized image is smoothed instead
                // of using nearest-pixel sampling. A 720-pixel-wide layout is scaled by 2.6666667.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

                // API 29 and later go through MediaStore; older versions use the file branch
                // below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = v.getContentResolver();
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
                    // The insert result is the Uri of the new image row; the output stream and the
                    // send intent both use it.
                    Uri imageUri = v.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                        // Compression writes into the MediaStore entry through the open stream
                        // before the share starts.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                        // Handing the Uri to another app together with the grant flags is what
                        // lets that app read the image.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        // Stream closing is left to the try-with-resources header.
                        fos.flush();
                    } catch (Exception e) {
                        // One catch covers every step in the block, so a failure at any point ends
                        // here with the same toast.
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Builds the DCIM path by string joining; getExternalStorageDirectory is the
                    // shared storage root on these older versions.
                    File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
                    // Skips creation when the folder is already there, so repeated saves reuse it.
                    if (!path.exists())
                        path.mkdirs();

                    File file = new File(path.toString(), filename + ".jpeg");

                    try (FileOutputStream outPut = new FileOutputStream(file)) {
                        // As in the Q branch, the JPEG is complete in the file before any Uri for
                        // it is created.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                        // Chooses between a file Uri for versions before N and a FileProvider
                        // content Uri from N on.
                        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(v, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,uri);
                        // If no app can take the send, startActivity throws and the catch shows
                        // the error toast instead of the success one.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        outPut.flush();
                    } catch (Exception e) {
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Restores the layout's look after capture; this line is reached after both
                // storage branches and after their catch blocks.
                savedShareLayout.setBackgroundResource(0);
                // The share-code target is cast to LinearLayout here, so passing any other type
                // with a share code fails at this point, after the image has already been saved.
                LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
                linearLayout_ImageViewScreenshot.removeAllViews();
                linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
            } break;
            // Angle converter share path; the activity must be a UCAngle and canvas_dark_mode
            // picks the background color.
            case 8: {
                UCAngle v = (UCAngle) activity;
                // The view looked up here is what gets captured; nothing outside it appears in the
                // image.
                LinearLayout savedShareLayout = v.findViewById(R.id.share_all_linear_layout);
                Calendar calendar = Calendar.getInstance();
                // Calendar.getInstance uses the default time zone and locale, so the name reflects
                // the device's local time.
                int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
                StringBuilder builder = new StringBuilder("SMC_");
                // Year, then month, then day, with no separators between them, then the time part
                // after the underscore.
                builder.append(String.valueOf(date[2]));
                builder.append(String.valueOf(date[1]));
                builder.append(date[0]);
                builder.append("_");
                builder.append(calendar.get(Calendar.HOUR_OF_DAY));
                builder.append(calendar.get(Calendar.MINUTE));
                builder.append(calendar.get(Calendar.SECOND));
                String filename = builder.toString();
                // canvas_dark_mode true means white behind the capture, false means faintgrey.
                savedShareLayout.setBackgroundResource(v.canvas_dark_mode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) v.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                v.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // Width and height must be nonzero, since they feed both createBitmap and the
                // division that follows.
                int width = savedShareLayout.getWidth();
                int height = savedShareLayout.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Everything drawn is the layout's current content, so values must already be on
                // screen before this runs.
                savedShareLayout.draw(new Canvas(bitmap));
                // Scale the capture to a width of 1920 pixels
                float scale = 1920.0F / width;
                // The scaled copy is the one saved; a narrower source is enlarged and a wider one
                // shrunk to the same 1920 width, e.g. width 2400 scales by 0.8.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

                // On Q and later, writing through MediaStore needs no path on disk and no legacy
                // storage permission.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = v.getContentResolver();
                    ContentValues contentValues = new ContentValues();

                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    // Environment.DIRECTORY_DCIM plus the separator gives a path relative to the
                    // shared storage root, as RELATIVE_PATH expects.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
                    // Inserting before writing creates the entry first; the bytes arrive through
                    // the stream opened next.
                    Uri imageUri = v.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                        // Writing at quality 100 produces a large file for a 1920-wide image;
                        // lowering the value trades detail for size.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The write grant is passed as well as read, so the receiving app may also
                        // modify the image.
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                        // The send is launched while the stream is still open; the compress call
                        // above has already written the image data.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        fos.flush();
                    } catch (Exception e) {
                        // Errors surface only as this toast and a stack trace; nothing is retried.
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // Same folder as the MediaStore branch, built here as an absolute path under
                    // the external root.
                    File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
                    if (!path.exists())
                        path.mkdirs();

                    // The File object only names the target; the file is created when the stream
                    // opens.
                    File file = new File(path.toString(), filename + ".jpeg");

                    try (FileOutputStream outPut = new FileOutputStream(file)) {
                        // Compression writes straight to the file stream.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                        // FileProvider.getUriForFile needs the authority string to match a
                        // declared provider whose paths include this folder, or it throws and the
                        // catch handles it.
                        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(v, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,uri);
                        // The intent carries only the image stream and its type, with no text or
                        // subject.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        outPut.flush();
                    } catch (Exception e) {
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Background 0 clears the fill that was added only for the capture.
                savedShareLayout.setBackgroundResource(0);
                LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
                // Emptying the container before hiding it drops any preview views that were added
                // to it.
                linearLayout_ImageViewScreenshot.removeAllViews();
                // GONE hides the container and lets it take no space in the layout.
                linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
            } break;
            // Area converter share path; the activity must be a UCArea and its dayMode field picks
            // white when true and faintgrey when false.
            case 11: {
                UCArea v = (UCArea) activity;
                // The lookup finds the first view with this id in the activity's content.
                LinearLayout savedShareLayout = v.findViewById(R.id.share_all_linear_layout);
                Calendar calendar = Calendar.getInstance();
                // Only the day, month and year go into this array; the time fields are read from
                // the same Calendar below, so all parts come from one instant.
                int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
                StringBuilder builder = new StringBuilder("SMC_");
                builder.append(String.valueOf(date[2]));
                builder.append(String.valueOf(date[1]));
                builder.append(date[0]);
                builder.append("_");
                // Hours, minutes and seconds are appended as plain numbers; 0 hours, 5 minutes and
                // 30 seconds add "0530".
                builder.append(calendar.get(Calendar.HOUR_OF_DAY));
                builder.append(calendar.get(Calendar.MINUTE));
                builder.append(calendar.get(Calendar.SECOND));
                String filename = builder.toString();
                // The fill is applied before the bitmap is drawn, so it appears behind the
                // layout's content in the image.
                savedShareLayout.setBackgroundResource(v.dayMode ? R.color.white : R.color.faintgrey);
                WindowManager windowManager = (WindowManager) v.getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics metrics = new DisplayMetrics();
                v.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // These sizes come from the last layout pass, not from the display metrics read
                // just above.
                int width = savedShareLayout.getWidth();
                int height = savedShareLayout.getHeight();
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // The Canvas draws into the full-size bitmap first; scaling is a separate step.
                savedShareLayout.draw(new Canvas(bitmap));
                // Scale the capture to a width of 1920 pixels
                float scale = 1920.0F / width;
                // The scale depends only on width, so height follows it; a 1440 by 3000 layout
                // becomes 1920 by 4000 (factor 1.3333334).
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

                // The Build check decides between the MediaStore route and the direct file route.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = v.getContentResolver();
                    ContentValues contentValues = new ContentValues();

                    // The display name is the file name seen in galleries; the .jpeg suffix
                    // matches the MIME type set next.
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
                    // A new MediaStore row is made on every run, so each share leaves one more
                    // image in the folder.
                    Uri imageUri = v.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                    try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                        // The stream comes from the resolver for the inserted Uri, so the bytes
                        // land in that MediaStore entry.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                        // The receiving app is picked by the system based on the ACTION_SEND
                        // action and the image/jpeg type.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        fos.flush();
                    } catch (Exception e) {
                        // The error toast replaces the success toast; the cleanup after the if
                        // still runs.
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    // A folder under the external root's DCIM is used so the image lands beside
                    // the other camera-folder pictures.
                    File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
                    if (!path.exists())
                        path.mkdirs();

                    // The name is the same timestamp text plus .jpeg; an existing file of that
                    // name is overwritten by the stream.
                    File file = new File(path.toString(), filename + ".jpeg");

                    try (FileOutputStream outPut = new FileOutputStream(file)) {
                        // The file holds the full-quality JPEG once this call returns.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                        // The SDK check picks the Uri form the running system accepts for sharing.
                        Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(v, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM,uri);
                        // startActivity needs an app that can take the send; without one the
                        // exception goes to the catch.
                        v.startActivity(intent);
                        Toast.makeText(v, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                        outPut.flush();
                    } catch (Exception e) {
                        Toast.makeText(v, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Clearing the background here keeps the temporary fill from staying on screen.
                savedShareLayout.setBackgroundResource(0);
                LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
                linearLayout_ImageViewScreenshot.removeAllViews();
                // The holder is hidden whether or not the save succeeded.
                linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
            } break;
            // Cooking screen codes and the codes that follow go to private methods that repeat the
            // same capture sequence for other activity types.
            case 14:
                // Requires the activity to be a UCCooking_1; target is again used as the
                // LinearLayout to clear.
                shareCooking1Screenshot();
                break;
            case 17:
                // Requires a UCCooking_2 activity.
                shareCooking2Screenshot();
                break;
            case 20:
                // Requires a UCCooking_3 activity.
                shareCooking3Screenshot();
                break;
            case 23:
                // Requires a UCDatastorage activity.
                shareDataStorageScreenshot();
                break;
            case 26:
                // Requires a UCDatatransferrate activity.
                shareDataTransferRateScreenshot();
                break;
            // Every code not matched above ends here, so an unlisted number is treated as the
            // density share and needs a UCDensity activity.
            default:
                shareDensityScreenshot();
                break;
        }
    }

    /**
     * Captures, saves and shares the UCCooking_1 screen; it reads the activity and target fields,
     * and run() calls it for code 14.
     */
    private void shareCooking1Screenshot() {
        UCCooking_1 activity1 = (UCCooking_1) activity;
        // The layout captured is found by id in this activity, as in the cases inside run().
        LinearLayout savedShareLayout = activity1.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // The +1 makes the month 1-based before it is added to the name.
        int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder builder = new StringBuilder("SMC_");
        // Year first, then month and day, giving a name that begins "SMC_" followed by the date
        // digits.
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        builder.append(date[0]);
        builder.append("_");
        // The 24-hour hour is used, so afternoon times are 12 or more.
        builder.append(calendar.get(Calendar.HOUR_OF_DAY));
        builder.append(calendar.get(Calendar.MINUTE));
        builder.append(calendar.get(Calendar.SECOND));
        String filename = builder.toString();
        // dayMode true gives white behind the capture, false gives faintgrey.
        savedShareLayout.setBackgroundResource(activity1.dayMode ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both sizes must be above zero for createBitmap, so the layout must already be measured
        // when this is called.
        int width = savedShareLayout.getWidth();
        int height = savedShareLayout.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // draw renders the view tree into the bitmap at the layout's own size.
        savedShareLayout.draw(new Canvas(bitmap));
        // Scale the capture to a width of 1920 pixels
        float scale = 1920.0F / width;
        // A 1080-wide capture grows by about 1.78, so 1080 by 1920 becomes 1920 by 3413 (round of
        // 3413.333).
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

        // Version split at API 29, when MediaStore gained RELATIVE_PATH.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity1.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Both branches target the same DCIM subfolder, so images from either version end up
            // in one place.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // The row is created before writing; the returned Uri is used for the stream and for
            // the share.
            Uri imageUri = activity1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // JPEG at quality 100 is written into the MediaStore entry.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Read and write grants go to whatever app handles the send.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                // This opens another app on top of this activity.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                fos.flush();
            } catch (Exception e) {
                // Any failure in the block ends with this toast and a logged stack trace.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Direct path under the external root for versions before Q.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            // Creates the folder tree only when missing.
            if (!path.exists())
                path.mkdirs();

            File file = new File(path.toString(), filename + ".jpeg");

            try (FileOutputStream outPut = new FileOutputStream(file)) {
                // The image is written fully before the Uri is created.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                // File Uri before N, FileProvider content Uri from N on, where file Uris in
                // intents raise FileUriExposedException.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                // The share opens only after the file is complete.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outPut.flush();
            } catch (Exception e) {
                // A failure anywhere in the block, including the FileProvider lookup, ends here.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Clears the temporary background added for the capture.
        savedShareLayout.setBackgroundResource(0);
        // target must be a LinearLayout for this method.
        LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
        linearLayout_ImageViewScreenshot.removeAllViews();
        // The holder is hidden after its children are removed.
        linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
    }

    /**
     * Captures, saves and shares the UCCooking_2 screen; run() calls it for code 17, and it
     * follows the same steps as the other share paths.
     */
    private void shareCooking2Screenshot() {
        UCCooking_2 activity1 = (UCCooking_2) activity;
        // The captured layout is this activity's share_all_linear_layout.
        LinearLayout savedShareLayout = activity1.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // Zero-based month plus one gives 1 to 12.
        int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder builder = new StringBuilder("SMC_");
        // Date digits are appended with no padding or separators.
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        builder.append(date[0]);
        builder.append("_");
        // The clock part starts after the underscore with the 24-hour hour.
        builder.append(calendar.get(Calendar.HOUR_OF_DAY));
        builder.append(calendar.get(Calendar.MINUTE));
        builder.append(calendar.get(Calendar.SECOND));
        String filename = builder.toString();
        // day_night_st true gives white, false gives faintgrey, only for the duration of the
        // capture.
        savedShareLayout.setBackgroundResource(activity1.day_night_st ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes come from the completed layout; an unmeasured layout gives 0.
        int width = savedShareLayout.getWidth();
        int height = savedShareLayout.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The layout is drawn with its temporary fill into the new bitmap.
        savedShareLayout.draw(new Canvas(bitmap));
        // Scale the capture to a width of 1920 pixels
        float scale = 1920.0F / width;
        // Width always becomes 1920 and height keeps the ratio, e.g. 960 by 1600 doubles to 1920
        // by 3200.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

        // MediaStore branch for API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity1.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The relative path puts the image in DCIM's "Smart calculator/Image saved" subfolder.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // Inserting returns the Uri of the new image entry.
            Uri imageUri = activity1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // The compressed JPEG goes into the entry through the open stream.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Grant flags let the receiving app open the content Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                // The share starts after the image data is written.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                fos.flush();
            } catch (Exception e) {
                // The user sees this instead of the success toast when any step fails.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Folder under the external root used before Q.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            // mkdirs runs only when the folder is missing.
            if (!path.exists())
                path.mkdirs();

            File file = new File(path.toString(), filename + ".jpeg");

            try (FileOutputStream outPut = new FileOutputStream(file)) {
                // The bitmap is written into the file first.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                // The Uri form depends on the SDK level; the provider authority must match a
                // declared FileProvider.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                // No chooser is wrapped around the intent; it is sent as is.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outPut.flush();
            } catch (Exception e) {
                // Every Exception from the block is reported the same way.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Removes the capture-only background.
        savedShareLayout.setBackgroundResource(0);
        // target is treated as the preview container for every share code.
        LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
        linearLayout_ImageViewScreenshot.removeAllViews();
        // The container ends empty and hidden.
        linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
    }

    /**
     * Captures, saves and shares the UCCooking_3 screen; run() calls it for code 20.
     */
    private void shareCooking3Screenshot() {
        UCCooking_3 activity1 = (UCCooking_3) activity;
        // Finds the area to capture by id in the current content of the activity.
        LinearLayout savedShareLayout = activity1.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // Day, 1-based month and year, read from one Calendar instance.
        int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder builder = new StringBuilder("SMC_");
        // Written year, month, day, so the numeric order of the date matches the name.
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        builder.append(date[0]);
        builder.append("_");
        // Hour, minute and second follow the underscore without padding.
        builder.append(calendar.get(Calendar.HOUR_OF_DAY));
        builder.append(calendar.get(Calendar.MINUTE));
        builder.append(calendar.get(Calendar.SECOND));
        String filename = builder.toString();
        // isLightTheme true gives white behind the capture, false gives faintgrey.
        savedShareLayout.setBackgroundResource(activity1.isLightTheme ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The layout must be measured so that both sizes are above zero.
        int width = savedShareLayout.getWidth();
        int height = savedShareLayout.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // draw captures the layout with the fill set above.
        savedShareLayout.draw(new Canvas(bitmap));
        // Scale the capture to a width of 1920 pixels
        float scale = 1920.0F / width;
        // The factor 1920 / width is applied to both sides; a width of 1920 gives factor 1 and the
        // image keeps its size.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

        // API 29 and later take the MediaStore route.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity1.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Relative path under DCIM, matching the folder used before Q.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // The new entry's Uri is what both the stream and the share use.
            Uri imageUri = activity1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // Writes the JPEG into the entry through the stream.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Grants let the handling app open the Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                // Launches the send once the image is written.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                fos.flush();
            } catch (Exception e) {
                // Any failure leads to this toast and a logged trace.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q, the folder path is built under the external storage root.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            // Creates the folders when missing.
            if (!path.exists())
                path.mkdirs();

            File file = new File(path.toString(), filename + ".jpeg");

            try (FileOutputStream outPut = new FileOutputStream(file)) {
                // The file holds the full JPEG before a Uri is made.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                // Picks a file Uri or a FileProvider Uri by SDK level.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                // Opens the app that handles the send.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outPut.flush();
            } catch (Exception e) {
                // Same error handling as the other branch.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Background cleared after the capture.
        savedShareLayout.setBackgroundResource(0);
        // The target is taken as the LinearLayout holder here too.
        LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
        linearLayout_ImageViewScreenshot.removeAllViews();
        // Leaves the holder hidden and empty.
        linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
    }

    /**
     * Captures, saves and shares the UCDatastorage screen; run() calls it for code 23.
     */
    private void shareDataStorageScreenshot() {
        UCDatastorage activity1 = (UCDatastorage) activity;
        // The share_all_linear_layout of this activity is the area captured.
        LinearLayout savedShareLayout = activity1.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // Converts the 0-based month to 1-based before use.
        int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder builder = new StringBuilder("SMC_");
        // Year comes first in the name, then month and day.
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        builder.append(date[0]);
        builder.append("_");
        // Time fields after the underscore use the 24-hour hour.
        builder.append(calendar.get(Calendar.HOUR_OF_DAY));
        builder.append(calendar.get(Calendar.MINUTE));
        builder.append(calendar.get(Calendar.SECOND));
        String filename = builder.toString();
        // darkMode true makes the capture background white, false makes it faintgrey.
        savedShareLayout.setBackgroundResource(activity1.darkMode ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Both dimensions must be positive for the bitmap and the scale division.
        int width = savedShareLayout.getWidth();
        int height = savedShareLayout.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the layout with its temporary fill into the bitmap.
        savedShareLayout.draw(new Canvas(bitmap));
        // Scale the capture to a width of 1920 pixels
        float scale = 1920.0F / width;
        // Resizes to 1920 wide; a 1200 by 2000 layout becomes 1920 by 3200 (factor 1.6).
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

        // MediaStore route for API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity1.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Puts the image in the shared DCIM subfolder used by every share path.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // Creates the MediaStore entry for the image.
            Uri imageUri = activity1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // Writes the JPEG into the entry.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Read and write grants go with the Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                // Sends the image to another app.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                fos.flush();
            } catch (Exception e) {
                // Reports any failure from the block.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // File path under external storage for versions before Q.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            // Creates the folder tree only if needed.
            if (!path.exists())
                path.mkdirs();

            File file = new File(path.toString(), filename + ".jpeg");

            try (FileOutputStream outPut = new FileOutputStream(file)) {
                // The file is complete before the Uri is made.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                // A FileProvider Uri is used from N onward, a file Uri before.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                // Launches the handling app after writing.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outPut.flush();
            } catch (Exception e) {
                // Reports any failure from this branch.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Restores the layout's default background.
        savedShareLayout.setBackgroundResource(0);
        // target is the preview holder to clear.
        LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
        linearLayout_ImageViewScreenshot.removeAllViews();
        // Leaves the holder hidden.
        linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
    }

    /**
     * Captures, saves and shares the UCDatatransferrate screen; run() calls it for code 26.
     */
    private void shareDataTransferRateScreenshot() {
        UCDatatransferrate activity1 = (UCDatatransferrate) activity;
        // The area to capture is looked up by id in this activity.
        LinearLayout savedShareLayout = activity1.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // Month is made 1-based with the +1.
        int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder builder = new StringBuilder("SMC_");
        // The date is written as year, month, day.
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        builder.append(date[0]);
        builder.append("_");
        // Hour, minute and second are appended in that order.
        builder.append(calendar.get(Calendar.HOUR_OF_DAY));
        builder.append(calendar.get(Calendar.MINUTE));
        builder.append(calendar.get(Calendar.SECOND));
        String filename = builder.toString();
        // nightMode true selects white for the capture background, false selects faintgrey.
        savedShareLayout.setBackgroundResource(activity1.nightMode ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Sizes from the last layout; both must be above zero.
        int width = savedShareLayout.getWidth();
        int height = savedShareLayout.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The layout is painted into the bitmap.
        savedShareLayout.draw(new Canvas(bitmap));
        // Scale the capture to a width of 1920 pixels
        float scale = 1920.0F / width;
        // Scales to 1920 wide; a 640 by 1136 layout becomes 1920 by 3408 (factor 3).
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

        // API 29 and later save through MediaStore.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity1.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Same DCIM subfolder as the other share paths.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // The returned Uri names the new image entry.
            Uri imageUri = activity1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // The JPEG is written through the resolver's stream.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Grant flags go with the shared Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                // Starts the send after the write.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                fos.flush();
            } catch (Exception e) {
                // A failure shows this toast instead of the success one.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q, a direct path under the external root is built.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            // Creates the folder when it does not exist.
            if (!path.exists())
                path.mkdirs();

            File file = new File(path.toString(), filename + ".jpeg");

            try (FileOutputStream outPut = new FileOutputStream(file)) {
                // Writes the image file.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                // A file Uri before N, a FileProvider Uri from N on.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                // Starts the send intent.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outPut.flush();
            } catch (Exception e) {
                // Handles any failure from this branch.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Removes the temporary fill.
        savedShareLayout.setBackgroundResource(0);
        // Share codes pass the preview LinearLayout as target.
        LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
        linearLayout_ImageViewScreenshot.removeAllViews();
        // Hides the emptied holder.
        linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
    }

    /**
     * Captures, saves and shares the UCDensity screen; run() reaches it through the default
     * branch, so any unlisted code ends up here.
     */
    private void shareDensityScreenshot() {
        UCDensity activity1 = (UCDensity) activity;
        // The area captured is this activity's share_all_linear_layout.
        LinearLayout savedShareLayout = activity1.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // The +1 shifts the month to 1 to 12.
        int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        StringBuilder builder = new StringBuilder("SMC_");
        // The name starts with the year, month and day digits.
        builder.append(String.valueOf(date[2]));
        builder.append(String.valueOf(date[1]));
        builder.append(date[0]);
        builder.append("_");
        // The clock digits come after the underscore.
        builder.append(calendar.get(Calendar.HOUR_OF_DAY));
        builder.append(calendar.get(Calendar.MINUTE));
        builder.append(calendar.get(Calendar.SECOND));
        String filename = builder.toString();
        // colorInverted true gives white behind the capture, false gives faintgrey.
        savedShareLayout.setBackgroundResource(activity1.colorInverted ? R.color.white : R.color.faintgrey);
        WindowManager windowManager = (WindowManager) activity1.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        activity1.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The layout must already be measured so these are above zero.
        int width = savedShareLayout.getWidth();
        int height = savedShareLayout.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Draws the layout with its fill into the bitmap.
        savedShareLayout.draw(new Canvas(bitmap));
        // Scale the capture to a width of 1920 pixels
        float scale = 1920.0F / width;
        // Resizes to 1920 wide; an 800 by 1280 layout becomes 1920 by 3072 (factor 2.4).
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, Math.round(width * scale), Math.round(height * scale), true);

        // MediaStore branch on API 29 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = activity1.getContentResolver();
            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // DCIM subfolder shared by every share path.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // Creates the entry and returns its Uri.
            Uri imageUri = activity1.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // The JPEG is written into the entry.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Grants go with the Uri to the receiving app.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,imageUri);
                // Starts the send.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                fos.flush();
                // The try closes the stream on every path.
            } catch (Exception e) {
                // Any failure ends with this toast.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Pre-Q folder path on the external root.
            File path = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            // Creates the folders if missing.
            if (!path.exists())
                path.mkdirs();

            File file = new File(path.toString(), filename + ".jpeg");

            try (FileOutputStream outPut = new FileOutputStream(file)) {
                // Writes the file before the Uri is made.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outPut);

                // A file Uri before N, a FileProvider Uri from N on.
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file) : FileProvider.getUriForFile(activity1, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(Intent.EXTRA_STREAM,uri);
                // Opens the handling app.
                activity1.startActivity(intent);
                Toast.makeText(activity1, "Image saved in internal storage", Toast.LENGTH_SHORT).show();

                outPut.flush();
            } catch (Exception e) {
                // Reports a failure from this branch.
                Toast.makeText(activity1, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Clears the temporary background.
        savedShareLayout.setBackgroundResource(0);
        // target is the preview holder for this share code too.
        LinearLayout linearLayout_ImageViewScreenshot = (LinearLayout) target;
        linearLayout_ImageViewScreenshot.removeAllViews();
        // The holder ends empty and hidden, as after every share path.
        linearLayout_ImageViewScreenshot.setVisibility(View.GONE);
    }
}
