/*
 * Runs one of a set of small UI jobs for ten activity classes from a single Runnable, picking the
 * job by the variant number and casting the shared target object to whatever that job needs. The
 * job is one of three kinds: release a MediaPlayer, smooth-scroll a ScrollView to the end of its
 * content, or capture. A capture draws the activity's share_all_linear_layout into a bitmap,
 * rescales it, and writes it as JPEG. From Android Q on it is written through MediaStore, and
 * before Q as a file under the external DCIM folder. It then starts an ACTION_SEND intent carrying
 * the image Uri and finally empties and hides the target panel. The activity and target must have
 * the types the chosen variant expects, and every job touches views, so run() belongs on the main
 * thread.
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
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;

import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.UCDisatnce;
import com.nordanex.smartcalculatorallinonecalculator.UCEnergy;
import com.nordanex.smartcalculatorallinonecalculator.UCFlowvolume;
import com.nordanex.smartcalculatorallinonecalculator.UCForce;
import com.nordanex.smartcalculatorallinonecalculator.UCFrequency;
import com.nordanex.smartcalculatorallinonecalculator.UCFueleconomy;
import com.nordanex.smartcalculatorallinonecalculator.UCMass;
import com.nordanex.smartcalculatorallinonecalculator.UCPower;
import com.nordanex.smartcalculatorallinonecalculator.UCSpeed;
import com.nordanex.smartcalculatorallinonecalculator.UCPressure;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;
import app.util.ExportUtils;

// Runs one of the converter screens' UI tasks (release a player, scroll down, share a capture), chosen by variant.
public final class MassShareImageTask implements Runnable {
    /**
     * The hosting screen. Each capture method casts it to one specific activity class, so a
     * variant that does not match the running activity fails with ClassCastException before
     * anything is drawn or written. It also supplies the content resolver, the window manager, the
     * Toast context and startActivity.
     */
    public final BaseActivity activity;
    /**
     * Held as Object because the variant decides its type: release variants need a MediaPlayer,
     * scroll variants a ScrollView, and capture variants the LinearLayout that is emptied and
     * hidden once sharing has been attempted.
     */
    public final Object target;
    /**
     * Selects the job in run(). The values 0 to 28 are listed cases, and every other value,
     * negatives included, falls through to the UCSpeed capture.
     */
    public final int variant;

    /**
     * Stores the three arguments without checking them; a type mismatch only surfaces later, when
     * run() casts target or a capture method casts activity.
     */
    public MassShareImageTask(BaseActivity activity, Object obj, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.target = obj;
    }

    /**
     * Performs the job on each call. All fields are final, so running the same instance again
     * repeats the same job on the same objects.
     */
    @Override
    public void run() {

        // Variants come in groups of three, one group per activity class. A value with remainder 0
        // when divided by 3 releases a player, remainder 1 scrolls, and remainder 2 captures. For
        // example, variant 14 is 4*3+2, so it captures for UCFrequency, and variant 13 is 4*3+1,
        // so it scrolls. The last group is 27, 28 and the default branch.
        switch (variant) {
            // Release frees the player's native resources, and the player cannot be used for
            // playback afterwards; target must be a MediaPlayer or this cast throws
            // ClassCastException out of run().
            case 0: {
                ((MediaPlayer) target).release();
                break;
            }
            // The target offset is the bottom edge of the view's content child, the end of the
            // content. ScrollView clamps the smooth scroll to its own scroll range.
            case 1: {
                // The cast comes before the scroll call, so a target that is not a ScrollView
                // throws ClassCastException out of run() and nothing scrolls.
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            // Capture for the UCDisatnce group; here target must be the share panel LinearLayout,
            // which the capture method empties and hides at its end.
            case 2: {
                captureDistanceShare();
                break;
            }
            // Start of the UCEnergy group, variants 3 to 5; each group repeats the same release,
            // scroll and capture pattern, and only the capture method differs.
            case 3: {
                ((MediaPlayer) target).release();
                break;
            }
            case 4: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 5: {
                captureEnergyShare();
                break;
            }
            // UCFlowvolume group, variants 6 to 8.
            case 6: {
                ((MediaPlayer) target).release();
                break;
            }
            case 7: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 8: {
                captureFlowvolumeShare();
                break;
            }
            // UCForce group, variants 9 to 11.
            case 9: {
                ((MediaPlayer) target).release();
                break;
            }
            case 10: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 11: {
                captureForceShare();
                break;
            }
            // UCFrequency group, variants 12 to 14.
            case 12: {
                ((MediaPlayer) target).release();
                break;
            }
            case 13: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 14: {
                captureFrequencyShare();
                break;
            }
            // UCFueleconomy group, variants 15 to 17.
            case 15: {
                ((MediaPlayer) target).release();
                break;
            }
            case 16: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 17: {
                captureFueleconomyShare();
                break;
            }
            // UCMass group, variants 18 to 20.
            case 18: {
                ((MediaPlayer) target).release();
                break;
            }
            case 19: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 20: {
                captureMassShare();
                break;
            }
            // UCPower group, variants 21 to 23.
            case 21: {
                ((MediaPlayer) target).release();
                break;
            }
            case 22: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 23: {
                capturePowerShare();
                break;
            }
            // UCPressure group, variants 24 to 26.
            case 24: {
                ((MediaPlayer) target).release();
                break;
            }
            case 25: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            case 26: {
                capturePressureShare();
                break;
            }
            // Last group: 27 releases and 28 scrolls, while the matching UCSpeed capture sits in
            // default rather than under a case 29.
            case 27: {
                ((MediaPlayer) target).release();
                break;
            }
            case 28: {
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
                break;
            }
            // Reached by 29 and also by any value outside 0 to 28, so an unexpected variant ends
            // in a UCSpeed capture and a cast of activity to UCSpeed.
            default: {
                captureSpeedShare();
            }
        }


    }

    /**
     * Captures the UCSpeed share panel and shares it as a JPEG. The steps run in a fixed order:
     * build a name from the clock, set a temporary background, draw, rescale, save through the
     * branch for the running Android version, start the share intent, then clear the background
     * and empty and hide the target panel. Save and share failures are caught and reported with a
     * Toast, so the cleanup still runs. Failures before the save, such as a zero-sized panel,
     * propagate out of run() and skip the cleanup.
     */
    private void captureSpeedShare() {

        // This cast throws ClassCastException if the variant does not match the activity in use,
        // before any view is changed.
        UCSpeed ucSpeed = ((UCSpeed) activity);

        // The panel is looked up by id in the activity's content. If the current layout has no
        // view with that id the result is null, and the first call on allLayout below throws
        // NullPointerException.
        LinearLayout allLayout = ((UCSpeed)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        // One Calendar snapshot in the default time zone supplies every name field, so the date
        // and time parts describe the same local instant.
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        // Calendar.MONTH counts from 0, so 1 is added to get the usual month number from 1 to 12.
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        // The prefix is SMC_, then year, month and day with no zero padding, then an underscore. A
        // one-digit month or day adds one character instead of two, so names do not all have the
        // same length.
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        // The leading empty string forces string concatenation instead of integer addition: hour
        // 9, minute 5, second 7 give 957, where plain addition would give 21. Because there is no
        // padding, different times can give the same digits: 1:15:05 and 11:05:05 both give 1155.
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // When nightMode is true the panel gets the white color resource, otherwise faintgrey. The
        // solid background makes the panel's transparent parts appear in that color in the
        // captured image, and it is removed again after saving.
        if (ucSpeed.nightMode)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucSpeed.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCSpeed)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        // These are the panel's laid-out size in pixels. Both are 0 before the first layout pass,
        // and then createBitmap throws IllegalArgumentException, which nothing here catches.
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        // ARGB_8888 stores 4 bytes per pixel, so a panel 1080 pixels wide and 2400 high needs
        // about 10.4 MB for this bitmap alone.
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // draw() renders the panel and its children in their current state, including the
        // background set above, into a canvas exactly the panel's size.
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        // The new width comes out as 1920 for any positive width. For a width of 1080 the scale is
        // about 1.7778, and 1080 times that rounds to 1920. For a width of 2560 the scale is 0.75,
        // which shrinks the image to exactly 1920.
        int width1 = Math.round(bitmap.getWidth() * scale);

        // The original height, the factor, the source bitmap and the 1920 target width all go to
        // ScreenHelpers.scaleBitmapToWidth. Both save branches below encode only the returned
        // scaledBitmap.
        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // From Q on, the image is added as a new MediaStore row, and the app needs no storage
            // permission to create its own media this way. The values built next describe that
            // row.
            ContentResolver resolver = ((UCSpeed)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The display name becomes the file name in the gallery: the SMC_ date part, the time
            // digits such as 957, then .jpeg.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the image in a subfolder of DCIM. MediaStore creates missing
            // folders itself, so unlike the older branch this one does no mkdirs.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // insert returns the content Uri of the new row, or null if the row was not created.
            // This call sits outside the try, so an exception thrown here skips the failure Toast
            // and the panel cleanup at the end.
            Uri imageUri = ((UCSpeed)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The stream is a try resource: it is closed after the block on success and on
            // failure, and an exception raised while opening it is handled by the same catch.
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                // Any failure from here to the close, including a runtime exception, is caught by
                // the broad catch below and reported with a Toast.
                // Quality 100 is the highest JPEG setting. Any alpha in the bitmap is dropped on
                // encoding.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // ACTION_SEND with a single EXTRA_STREAM item carries one image, and the
                // image/jpeg type lets the system offer only apps that accept that type.
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                // The read grant lets the receiving app open the content Uri without any storage
                // permission of its own; the write grant extends that access to writing.
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // startActivity only requests the launch and returns, so the receiving app reads
                // the image after this block has closed the stream. If no app handles ACTION_SEND,
                // the ActivityNotFoundException goes to the catch below.
                ucSpeed.startActivity(share_intent);
                // The success Toast appears as soon as the launch is requested, before the flush
                // and the close.
                Toast.makeText(((UCSpeed)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                // Every caught failure shows this same fixed text; the exception details go only
                // to the stack trace in the log.
                Toast.makeText(((UCSpeed)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q the image goes to a folder under the external storage root. Writing there
            // needs the storage write permission, and without it opening the stream fails into the
            // catch below.
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            // mkdirs also creates any missing parent folders. A folder that still cannot be
            // created shows up only as a failure when the stream is opened.
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            // FileOutputStream truncates an existing file of the same name, so a capture whose
            // name matches an earlier one, such as the 1155 case above on the same day, replaces
            // that file.
            try (FileOutputStream fos = new FileOutputStream(image)) {
                // FileNotFoundException, from an unwritable path, lands in the catch below, as
                // do runtime exceptions such as ActivityNotFoundException.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                // Below Android N a file Uri is shared directly. From N on, an app targeting N or
                // later that puts a file Uri in an intent gets FileUriExposedException, so a
                // content Uri from FileProvider is used instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCSpeed)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                // getUriForFile just above throws IllegalArgumentException when the file lies
                // outside the paths configured for that provider authority, and the catch below
                // handles it. The intent then matches the Q branch; only the source of the Uri
                // differs.
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                ucSpeed.startActivity(share_intent);
                Toast.makeText(((UCSpeed)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCSpeed)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // This runs after either branch whether or not the save succeeded, because each failure
        // inside them is caught. Resource 0 removes the background entirely, so the panel is left
        // with none rather than whatever it had before the capture.
        allLayout.setBackgroundResource(0);
        // In capture variants the target is the share panel. removeAllViews empties it, and GONE
        // removes it from layout so it no longer takes space.
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the same capture, save and share sequence as captureSpeedShare, bound to UCFueleconomy.
     * Its steps and failure handling match that method except for the flag that picks the
     * background.
     */
    private void captureFueleconomyShare() {

        // A ClassCastException here means the variant belongs to a different activity group than
        // the running screen.
        UCFueleconomy ucFueleconomy = ((UCFueleconomy) activity);

        LinearLayout allLayout = ((UCFueleconomy)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        // The array holds day, month and year in that order, but the name reads it backwards, from
        // index 2 to index 0, so the year comes first.
        int[] dayMyear = {day, month, year};
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // Here dayMode being true selects white and false selects faintgrey. The color only
        // matters while the panel is drawn, because it is cleared at the end.
        if (ucFueleconomy.dayMode)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucFueleconomy.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCFueleconomy)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        // The width and height come from the last layout pass. A panel that has not been laid out
        // has size 0, and this call throws before anything is saved.
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        // For a panel 720 pixels wide the scale is about 2.6667, and 720 times that rounds to
        // 1920.
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCFueleconomy)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // If insert returns null, the null Uri reaches openOutputStream in the try resource
            // below, and whatever that throws is caught there.
            Uri imageUri = ((UCFueleconomy)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucFueleconomy.startActivity(share_intent);
                Toast.makeText(((UCFueleconomy)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCFueleconomy)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                // On versions before Q, the folder is created once and reused by later captures.
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                // SDK_INT is the version of the device at run time, not the app's build target, so
                // one installed app can take either path.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCFueleconomy)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                ucFueleconomy.startActivity(share_intent);
                Toast.makeText(((UCFueleconomy)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCFueleconomy)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Resetting the background happens only after both the write and the share attempt, so the
        // captured image always includes the temporary color.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        // Hiding with GONE frees the panel's space in the parent layout; a later capture needs the
        // panel filled and shown again by other code.
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCFlowvolume, in the same order and with the same
     * failure handling as the other capture methods; only the activity class and the background
     * flag differ.
     */
    private void captureFlowvolumeShare() {

        // The activity is cast once here, but later calls repeat the cast inline; every one of
        // these casts targets the same UCFlowvolume instance.
        UCFlowvolume ucFlowvolume = ((UCFlowvolume) activity);

        LinearLayout allLayout = ((UCFlowvolume)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        // With hour 23, minute 59 and second 59 the time part is 235959. At midnight the hour
        // contributes a single 0, so 00:00:00 gives 000.
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // darkMode being true selects the white background, and false selects faintgrey.
        if (ucFlowvolume.darkMode)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucFlowvolume.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCFlowvolume)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        // Each capture allocates a fresh full-size bitmap, so repeated captures of a large panel
        // each cost width times height times 4 bytes.
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        // For a panel 1440 pixels wide the scale is about 1.3333, and 1440 times that is just
        // under 1920, which rounds to 1920.
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCFlowvolume)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // EXTERNAL_CONTENT_URI targets the primary shared storage volume, so the image appears
            // in the device's shared gallery rather than in app-private storage.
            Uri imageUri = ((UCFlowvolume)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucFlowvolume.startActivity(share_intent);
                Toast.makeText(((UCFlowvolume)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCFlowvolume)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                // Creating the folder only when it is missing keeps later captures from repeating
                // the work.
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCFlowvolume)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The share request goes through the activity, so the receiving app opens as a new
                // screen on top of it.
                ucFlowvolume.startActivity(share_intent);
                Toast.makeText(((UCFlowvolume)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCFlowvolume)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Cleanup does not depend on which branch ran or whether a Toast reported failure.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCEnergy, in the same order as the other capture
     * methods: name, background, draw, scale, save, share, cleanup.
     */
    private void captureEnergyShare() {

        UCEnergy ucEnergy = ((UCEnergy) activity);

        // share_all_linear_layout is looked up again on each capture, so a layout that replaced
        // the panel since the last call is still found.
        LinearLayout allLayout = ((UCEnergy)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        // The date fields come from the same Calendar instance as the time fields read just below,
        // so a capture near midnight cannot mix two days.
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // dayMode being true selects white, and false selects faintgrey.
        if (ucEnergy.dayMode)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucEnergy.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCEnergy)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Drawing happens synchronously on the calling thread, so the panel must not be changed by
        // other code until this call returns.
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCEnergy)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            Uri imageUri = ((UCEnergy)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                // The JPEG is written straight into the MediaStore stream; nothing is kept in
                // memory as an encoded copy.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                // On this path the Uri belongs to MediaStore, so the read grant is what lets the
                // chosen app open it.
                ucEnergy.startActivity(share_intent);
                Toast.makeText(((UCEnergy)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCEnergy)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                // mkdirs builds the whole folder chain under the external storage root in one
                // call.
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCEnergy)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                ucEnergy.startActivity(share_intent);
                Toast.makeText(((UCEnergy)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCEnergy)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Setting resource 0 clears the background, so the on-screen panel no longer shows the
        // capture color.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCDisatnce. It is reached by variant 2 and keeps the
     * same step order and failure handling as captureSpeedShare.
     */
    private void captureDistanceShare() {

        UCDisatnce ucDisatnce = ((UCDisatnce) activity);

        LinearLayout allLayout = ((UCDisatnce)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // Here the background follows adsEnabled: true selects white, and false selects faintgrey.
        if (ucDisatnce.adsEnabled)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucDisatnce.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCDisatnce)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        // A bitmap far larger than the available memory makes createBitmap throw OutOfMemoryError,
        // which the catch blocks below do not reach because they cover only the save.
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        // A panel exactly 1920 pixels wide gives a scale of 1.0, so its width is left unchanged.
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCDisatnce)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // The new row is created before any bytes are written; the encoded image fills it only
            // through the stream opened next.
            Uri imageUri = ((UCDisatnce)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucDisatnce.startActivity(share_intent);
                Toast.makeText(((UCDisatnce)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCDisatnce)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            // The file sits directly inside the image folder, under the name built from the
            // timestamp and the .jpeg suffix.
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCDisatnce)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                // A missing handler for ACTION_SEND is reported through the same catch and generic
                // Toast as a write failure.
                ucDisatnce.startActivity(share_intent);
                Toast.makeText(((UCDisatnce)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCDisatnce)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Cleanup applies to both the captured panel and the target panel, in that order.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCPower, with the same steps and failure handling as
     * the other capture methods.
     */
    private void capturePowerShare() {

        UCPower ucPower = ((UCPower) activity);

        LinearLayout allLayout = ((UCPower)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // darkMode being true selects white, and false selects faintgrey.
        if (ucPower.darkMode)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucPower.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCPower)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        // The float width and height are cast to int, which drops any fraction; a view's size is
        // already a whole number of pixels.
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        // For a panel 2560 pixels wide the scale is 0.75 and the result is exactly 1920, so wide
        // panels are shrunk rather than enlarged.
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCPower)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // A row whose insert succeeded but whose write then failed is not deleted by this
            // method.
            Uri imageUri = ((UCPower)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucPower.startActivity(share_intent);
                Toast.makeText(((UCPower)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCPower)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                // The folder path uses File.separator after the storage root, with forward slashes
                // inside the fixed part.
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCPower)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The grants are attached to the intent, so they cover only the app that receives
                // it.
                ucPower.startActivity(share_intent);
                Toast.makeText(((UCPower)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCPower)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The background reset runs even if the share intent never started, because that failure
        // is caught above.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCMass, which variant 20 reaches, with the same step
     * order and failure handling as the other capture methods.
     */
    private void captureMassShare() {

        UCMass ucMass = ((UCMass) activity);

        LinearLayout allLayout = ((UCMass)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // dayNightMode being true selects white, and false selects faintgrey.
        if (ucMass.dayNightMode)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucMass.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCMass)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The canvas writes into bitmap directly, so after this call bitmap holds the panel's
        // pixels at their on-screen size.
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCMass)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // The values passed to insert name the file, set its type to image/jpeg and place it
            // under DCIM.
            Uri imageUri = ((UCMass)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucMass.startActivity(share_intent);
                Toast.makeText(((UCMass)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCMass)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                // If the folder already exists as a regular file, mkdirs cannot replace it, and
                // the write then fails into the catch.
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCMass)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                // The Uri in EXTRA_STREAM is a file Uri before N and a FileProvider content Uri
                // from N on, following the version check above.
                ucMass.startActivity(share_intent);
                Toast.makeText(((UCMass)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCMass)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // After cleanup the activity's views hold no trace of the capture except the emptied and
        // hidden target panel.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCPressure, reached by variant 26, with the same
     * steps and failure handling as the other capture methods.
     */
    private void capturePressureShare() {

        UCPressure ucPressure = ((UCPressure) activity);

        LinearLayout allLayout = ((UCPressure)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        // The year comes first in the name, so names from one day share the same date part and
        // sort together as text.
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // isLightTheme being true selects white, and false selects faintgrey.
        if (ucPressure.isLightTheme)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucPressure.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCPressure)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCPressure)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // insert and openOutputStream are separate calls on the same ContentResolver, so the
            // row exists before its stream opens.
            Uri imageUri = ((UCPressure)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucPressure.startActivity(share_intent);
                Toast.makeText(((UCPressure)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCPressure)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                // The file is encoded and written before its Uri is created, so the receiving app
                // gets a file that is already complete once the stream closes.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCPressure)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                ucPressure.startActivity(share_intent);
                Toast.makeText(((UCPressure)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCPressure)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The cleanup here uses the same target panel that run() received for variant 26.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCForce, which variant 11 reaches, with the same
     * steps and failure handling as the other capture methods.
     */
    private void captureForceShare() {

        UCForce ucForce = ((UCForce) activity);

        LinearLayout allLayout = ((UCForce)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // darkMode being true selects white, and false selects faintgrey, as in the UCFlowvolume
        // and UCPower captures.
        if (ucForce.darkMode)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucForce.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCForce)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        // The size is fixed at the moment of capture; content that scrolled out of the panel's
        // bounds is not included.
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        int width1 = Math.round(bitmap.getWidth() * scale);

        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCForce)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // The display name can repeat across captures, for example two captures in the same
            // second, and each capture inserts a separate row rather than reusing one.
            Uri imageUri = ((UCForce)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucForce.startActivity(share_intent);
                Toast.makeText(((UCForce)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCForce)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                // The folder is created only on the pre-Q path; the Q path relies on MediaStore
                // instead.
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCForce)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                // A new intent is built for every capture, so no grant carries over between
                // shares.
                ucForce.startActivity(share_intent);
                Toast.makeText(((UCForce)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCForce)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Because every failure inside the save branches is caught, the panel is always cleared
        // once the save step has been reached.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }

    /**
     * Runs the capture and share sequence for UCFrequency, reached by variant 14, with the same
     * steps and failure handling as the other capture methods.
     */
    private void captureFrequencyShare() {

        UCFrequency ucFrequency = ((UCFrequency) activity);

        LinearLayout allLayout = ((UCFrequency)activity).findViewById(R.id.share_all_linear_layout);
        Bitmap bitmap;
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int m = c.get(Calendar.MONTH);
        int month = m + 1;
        int year = c.get(Calendar.YEAR);
        int[] dayMyear = {day, month, year};
        String monthYearDay = "SMC_" + String.valueOf(dayMyear[2]) + String.valueOf(dayMyear[1]) + String.valueOf(dayMyear[0]) + "_";
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        int secondss = c.get(Calendar.SECOND);
        String time1 = "" + hour + minute + secondss;
        String monthYearDaySec = monthYearDay + time1;

        // checkNightDay being true selects white, and false selects faintgrey.
        if (ucFrequency.checkNightDay)
            allLayout.setBackgroundResource(R.color.white);
        else
            allLayout.setBackgroundResource(R.color.faintgrey);
        WindowManager wm = (WindowManager) ucFrequency.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        final Display display = ((UCFrequency)activity).getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        float width = allLayout.getWidth();
        float height = allLayout.getHeight();
        bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        allLayout.draw(canvas);

        // scale the capture to a width of 1920 pixels
        float scale = 1920.0F / bitmap.getWidth();
        int width1 = Math.round(bitmap.getWidth() * scale);

        // Only scaledBitmap reaches the encoder; the full-size bitmap is used solely as the source
        // for this call.
        Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(bitmap.getHeight(), scale, bitmap, width1, true);
        // check build version and set file path accordingly
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((UCFrequency)activity).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, monthYearDaySec + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM
                    + File.separator + "Smart calculator/Image saved/");
            // The returned Uri is used both for writing the bytes and as EXTRA_STREAM, so the
            // shared item is exactly the row just written.
            Uri imageUri = ((UCFrequency)activity).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream outputStream = resolver.openOutputStream(imageUri)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ucFrequency.startActivity(share_intent);
                Toast.makeText(((UCFrequency)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
            } catch (Exception e) {
                Toast.makeText(((UCFrequency)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File imageFile = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!imageFile.exists()) {
                imageFile.mkdirs();
            }
            String imageName = UiHelper.concatStrings(monthYearDaySec , ".jpeg");
            File image = new File(imageFile.toString(), imageName);
            try (FileOutputStream fos = new FileOutputStream(image)) {
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri uri;
                // The same version split as in the other capture methods chooses between a file
                // Uri and a FileProvider content Uri.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
                    uri = Uri.fromFile(image);
                else
                    uri = FileProvider.getUriForFile(((UCFrequency)activity), "com.nordanex.smartcalculatorallinonecalculator.provider", image);
                Intent share_intent = new Intent(Intent.ACTION_SEND);
                share_intent.setType("image/jpeg");
                share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share_intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                ucFrequency.startActivity(share_intent);
                Toast.makeText(((UCFrequency)activity), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((UCFrequency)activity), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // The final three steps leave the panel with no background and the target panel empty and
        // hidden, ready for other code to refill it.
        allLayout.setBackgroundResource(0);
        LinearLayout shareLayout = (LinearLayout) target;
        shareLayout.removeAllViews();
        shareLayout.setVisibility(View.GONE);

    }
}
