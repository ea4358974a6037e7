/*
 * Runs one UI action on an activity or on a view or player passed in, chosen by an integer kind:
 * releasing a MediaPlayer, smooth-scrolling a ScrollView to the end of its content, sizing a view
 * to a MainActivity container's height, or capturing a screen layout and sharing it. Ten share
 * methods draw a LinearLayout or ConstraintLayout into an ARGB_8888 bitmap, pass it to
 * ScreenHelpers.scaleBitmapToWidth with a 1920-pixel target width, save it as a JPEG and send its
 * Uri through ACTION_SEND. The Tool_compass path instead renders several layouts as pages of one
 * PDF. Every share stores through MediaStore on Android Q and later, and through a folder under
 * the external storage root before that. Each capture recolours the layout before drawing and
 * resets its background afterwards, and every JPEG share also empties and hides the LinearLayout
 * passed as extra. Because views, toasts and activity launches are touched, run must execute on
 * the main thread.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.util.ExportUtils;

import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.FinaGstSimple;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Discount;
import com.nordanex.smartcalculatorallinonecalculator.Fina_Billing_Itemwise;
import com.nordanex.smartcalculatorallinonecalculator.Fina_num_to_text;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tax;
import com.nordanex.smartcalculatorallinonecalculator.Fina_tip_bill;
import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;
import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;
import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Holds three final values set once in the constructor and acts on them when run is called. No
 * state changes between calls, so the task can be built now and executed later by anything that
 * accepts a Runnable, with the values captured at creation.
 */
public final class LayoutImageShareTask implements Runnable {

    /**
     * Selects the action in run. Values 0 to 28 have their own case, and any other value, negative
     * or above 28, falls to the default branch, which shares the Tool_fuel layout.
     */
    public final int kind;
    /**
     * Activity the action works on. Each share branch and kind 17 cast it to one concrete class,
     * so kind and target must agree or the cast throws ClassCastException. The MediaPlayer and
     * ScrollView branches never read it.
     */
    public final BaseActivity target;
    /**
     * Payload whose runtime type depends on kind: a MediaPlayer for the release branches, a
     * ScrollView for the scroll branches, a plain View for kind 17, a ConstraintLayout array for
     * kind 24, and a LinearLayout for every JPEG share. A mismatched type surfaces only as a
     * ClassCastException inside run.
     */
    public final Object extra;

    /**
     * Stores the arguments unchanged and checks nothing, so a kind that does not fit the types of
     * target and extra is only noticed when run casts them. The parameter order (target, extra,
     * kind) differs from the field order.
     */
    public LayoutImageShareTask(BaseActivity target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void run() {
        // Arrow-form cases never fall through, so exactly one action runs per call. Kinds 1, 2, 6,
        // 7 and 9 release the player inline while 12, 15, 16, 18, 20, 23, 25 and 27 reach the same
        // release through private helpers. Likewise 3 and 10 scroll inline while 13, 21 and 28 use
        // helpers.
        switch (kind) {
            case 0 -> shareGstSimpleScreen();
            // release frees the player's native resources, after which the same MediaPlayer object
            // cannot be prepared or started again; the caller's reference should not be used for
            // playback afterwards.
            case 1 -> ((MediaPlayer) extra).release();
            case 2 -> ((MediaPlayer) extra).release();
            // The target is the bottom edge of the scroll view's content child. The scroll
            // view limits the target to its own scroll range, so larger values stop at the end of
            // the content.
            case 3 -> ((ScrollView) extra).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) extra));
            case 4 -> shareDiscountScreen();
            case 5 -> shareItemwiseScreen();
            case 6 -> ((MediaPlayer) extra).release();
            case 7 -> ((MediaPlayer) extra).release();
            case 8 -> shareNumToTextScreen();
            case 9 -> ((MediaPlayer) extra).release();
            // Same scroll as kind 3. The x argument is 0 because a ScrollView scrolls only
            // vertically, and ExportUtils.contentBottom supplies the y value.
            case 10 -> ((ScrollView) extra).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) extra));
            case 11 -> shareTaxScreen();
            case 12 -> releaseMediaPlayer();
            case 13 -> scrollToBottom();
            case 14 -> shareTipBillScreen();
            case 15 -> releaseMediaPlayerTwo();
            case 16 -> releaseMediaPlayerThree();
            // Kind 17 is the only branch that needs a MainActivity target, and its extra is any
            // View with layout params.
            case 17 -> matchMainHeight();
            case 18 -> releaseMediaPlayerFour();
            case 19 -> shareAgeScreen();
            case 20 -> releaseMediaPlayerFive();
            case 21 -> scrollToBottomTwo();
            case 22 -> shareBmiScreen();
            case 23 -> releaseMediaPlayerSix();
            case 24 -> sharePdfReport();
            case 25 -> releaseMediaPlayerSeven();
            case 26 -> shareCounterScreen();
            case 27 -> releaseMediaPlayerEight();
            case 28 -> scrollToBottomThree();
            // Besides 29, default also catches every kind outside 0 to 28, so an unexpected value
            // attempts a Tool_fuel share instead of doing nothing. The casts there still require a
            // Tool_fuel target and a LinearLayout extra.
            default -> shareFuelScreen();
        }
    }

    /**
     * Releases the player held in extra; reached through kind 12.
     */
    private void releaseMediaPlayer() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Scroll helper for kind 13. smoothScrollTo animates, so the final position is reached over
     * the following frames rather than when this returns.
     */
    private void scrollToBottom() {
        ((ScrollView) extra).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) extra));
    }

    /**
     * Releases the player held in extra; reached through kind 15.
     */
    private void releaseMediaPlayerTwo() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Releases the player held in extra; reached through kind 16.
     */
    private void releaseMediaPlayerThree() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Copies adContainer's current laid-out height onto extra's layout params for kind 17.
     * getHeight returns 0 until the container has been through a layout pass, so running this
     * earlier sets extra's height to 0 pixels and collapses it.
     */
    private void matchMainHeight() {
        int mainHeight = ((MainActivity) target).adContainer.getHeight();
        View view = (View) extra;
        // getLayoutParams returns null for a view that was never added to a parent, so extra must
        // already sit in a layout or the next line throws NullPointerException.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = mainHeight;
        // Passing the params back through setLayoutParams, rather than only mutating them,
        // requests a new layout so the height change is applied on the next pass.
        view.setLayoutParams(layoutParams);
    }

    /**
     * Releases the player held in extra; reached through kind 18.
     */
    private void releaseMediaPlayerFour() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Releases the player held in extra; reached through kind 20.
     */
    private void releaseMediaPlayerFive() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Scroll helper for kind 21, identical in effect to kinds 3, 10, 13 and 28.
     */
    private void scrollToBottomTwo() {
        ((ScrollView) extra).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) extra));
    }

    /**
     * Releases the player held in extra; reached through kind 23.
     */
    private void releaseMediaPlayerSix() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Releases the player held in extra; reached through kind 25.
     */
    private void releaseMediaPlayerSeven() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Releases the player held in extra; reached through kind 27.
     */
    private void releaseMediaPlayerEight() {
        ((MediaPlayer) extra).release();
    }

    /**
     * Scroll helper for kind 28, identical in effect to kinds 3, 10, 13 and 21.
     */
    private void scrollToBottomThree() {
        ((ScrollView) extra).smoothScrollTo(0, ExportUtils.contentBottom((ScrollView) extra));
    }

    /**
     * Captures the Tool_counter layout found under R.id.stopwatch_lscrolllayout (a
     * ConstraintLayout) as a JPEG, saves it and opens a share intent for it. Unlike the other JPEG
     * methods it draws with view.draw directly, and afterwards restores one of two drawables
     * chosen by demBool instead of clearing the background. Reached through kind 26.
     */
    private void shareCounterScreen()
    {
        // findViewById returns null when this id is not in the activity's current content view;
        // the setBackgroundResource call below would then throw NullPointerException outside any
        // try block.
        ConstraintLayout view=(ConstraintLayout) ((Tool_counter) target).findViewById(R.id.stopwatch_lscrolllayout);
        // One Calendar snapshot feeds every part of the name, so year, month, day, hour, minute
        // and second all come from the same instant even if the clock ticks over during the build.
        Calendar c = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so 1 is added to get 1 for January through 12 for
        // December.
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        // The name starts with SMC_, then the year and the month as plain decimal text without
        // padding, so month 3 adds "3" and month 11 adds "11". The day, the "_" separator and the
        // HOUR_OF_DAY and MINUTE fields go to ExportUtils.appendDayAndFields, and SECOND to
        // appendFieldToString, whose return value is the final name.
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        // The name carries no extension; both save paths below append .jpeg themselves.
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);
        // The layout's background is replaced by a plain colour before drawing, so the capture is
        // drawn over a solid fill; the swap is undone after saving, on success and failure alike.
        if (((Tool_counter) target).demBool)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        WindowManager wm = (WindowManager) ((Tool_counter) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Tool_counter) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Width and height are read at call time, so the layout must already be measured.
        // Bitmap.createBitmap throws IllegalArgumentException when either is 0, as it is before
        // the first layout pass, and that exception is not caught here.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        // The bitmap matches the layout size one to one; at 4 bytes per ARGB_8888 pixel a 1080 ×
        // 1920 layout needs 8,294,400 bytes before scaling.
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int) bmpY, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // view.draw renders the layout and its children at the canvas origin, so the bitmap holds
        // the whole view at its laid-out size, including parts not visible on screen.
        view.draw(canvas);//Bitmap will store layout screenshot

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 1080-pixel-wide layout gives scale 1920 / 1080 = 1.7778 and a target
        // width of round(1080 × 1.7778) = 1920. A 2400-wide layout gives scale 0.8, so wider
        // layouts shrink rather than grow.
        float scale = widthLimit / bmpX;
        // scaleBitmapToWidth receives the unscaled height, the factor, the source bitmap and the
        // rounded target width; the bitmap it returns, not the raw capture, is what gets
        // compressed below.
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);

        // On Android Q and later the image goes through MediaStore with a relative path, so no
        // folder is created here. Older versions write directly into a folder under the external
        // storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Tool_counter) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // RELATIVE_PATH places the entry in the app's Image saved folder under DCIM in shared
            // storage, the same folder the pre-Q branch builds by hand.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // insert creates the MediaStore row and returns its content Uri, which serves both as
            // the target for the JPEG bytes and as the stream handed to the receiving app.
            Uri imageUri = ((Tool_counter) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // try-with-resources closes the stream when the block ends, which is after the share
            // intent has already been started.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                // Quality 100 is the highest JPEG setting, trading file size for detail.
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // ACTION_SEND with EXTRA_STREAM hands a single Uri to an app that accepts
                // image/jpeg. startActivity throws ActivityNotFoundException when no app does, and
                // the catch below turns that into the error toast.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                // The grant flags let the receiving app open this content Uri, which it could not
                // otherwise access.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_counter) target).startActivity(shareIntent);
                Toast.makeText(((Tool_counter) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Any failure while opening the stream, compressing or launching the share ends
                // here, and the method continues to the background restore below.
                Toast.makeText(((Tool_counter) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q the absolute path is built from getExternalStorageDirectory, mirroring the
            // relative path used in the MediaStore branch.
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // The file name is the timestamp name plus .jpeg inside the folder just ensured.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background is restored and the extra layout is
            // hidden after any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // A new FileOutputStream truncates any existing file of the same name, so two
                // shares with identical timestamps leave only the later image.
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile((Tool_counter) target, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                // Same share intent as the MediaStore branch; only the origin of the Uri differs.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_counter) target).startActivity(shareIntent);
                Toast.makeText(((Tool_counter) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Tool_counter) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        if (((Tool_counter) target).demBool)
            view.setBackgroundResource(R.drawable.menu_pannel_back_day);
        else
            view.setBackgroundResource(R.drawable.menu_pannel_back_night);

        // In this method extra is a LinearLayout. removeAllViews empties it and GONE hides it
        // without keeping its space, and both steps run whether the save succeeded or failed.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Tool_fuel layout under R.id.share_all_linear_layout as a JPEG, saves it and
     * starts a share, following the same steps as shareCounterScreen. Drawing goes through
     * ExportUtils.drawViewToBitmap, and afterwards the layout is left with no background rather
     * than a restored drawable. run also lands here for any kind that no case matches.
     */
    private void shareFuelScreen()
    {
        // findViewById returns null when the id is not in Tool_fuel's current content view, and
        // the background call below would then throw NullPointerException.
        LinearLayout view=(LinearLayout) ((Tool_fuel) target).findViewById(R.id.share_all_linear_layout);

        // One Calendar snapshot supplies every part of the timestamp name, keeping all its fields
        // from the same instant.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        // Same SMC_ name as in every share method: year, unpadded month, then the day, separator
        // and time fields added by ExportUtils.
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // The colour set here is later replaced by resource 0, so whatever background the layout
        // had before this call is not brought back.
        if (((Tool_fuel) target).dayMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Tool_fuel) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Tool_fuel) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The layout must be measured before this runs; a zero width or height makes createBitmap
        // throw IllegalArgumentException, outside any try block.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // Drawing is delegated to ExportUtils.drawViewToBitmap, with the layout-sized bitmap as
        // its target; that bitmap is what gets scaled next.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 720-pixel-wide layout gives scale 1920 / 720 = 2.6667 and target width
        // round(720 × 2.6667) = 1920.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);

        // Android Q and later store through MediaStore; older versions write to a file under the
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Tool_fuel) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // insert returns the content Uri of the new row; the same Uri is opened for writing
            // and then shared.
            Uri imageUri = ((Tool_fuel) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The stream is closed automatically when this block ends, which is after the share
            // intent has been started.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_fuel) target).startActivity(shareIntent);
                Toast.makeText(((Tool_fuel) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // The error toast covers every failure here, from opening the stream to starting
                // the share.
                Toast.makeText(((Tool_fuel) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // A new FileOutputStream truncates an existing file of the same name, so two shares
            // with the same timestamp leave only the later image.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Tool_fuel) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_fuel) target).startActivity(shareIntent);
                Toast.makeText(((Tool_fuel) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Tool_fuel) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // The background was just set to resource 0, which removes it entirely. extra is then
        // emptied and hidden, whether or not the save succeeded.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Tool_age_calculator layout under R.id.share_all_linear_layout as a JPEG and
     * shares it, with the same drawing helper, storage paths and reset to no background as
     * shareFuelScreen. Reached through kind 19.
     */
    private void shareAgeScreen()
    {
        LinearLayout view=(LinearLayout) ((Tool_age_calculator) target).findViewById(R.id.share_all_linear_layout);
        // A single Calendar snapshot supplies year, month, day and time for the file name.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // Each screen names its mode flag differently (dayMode, isDayMode, darkMode, demBool,
        // dayornight), so moving this block to another screen means changing the field as well as
        // the cast.
        if (((Tool_age_calculator) target).dayMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Tool_age_calculator) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Tool_age_calculator) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The capture takes the layout's current measured size; it must be laid out with a
        // non-zero width and height before this runs.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap renders the layout into the bitmap created just above.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 1440-pixel-wide layout gives scale 1920 / 1440 = 1.3333 and target
        // width round(1440 × 1.3333) = 1920.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later go through MediaStore; older versions write to a file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Tool_age_calculator) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // The relative path sends the JPEG to the app's Image saved folder under DCIM in
            // shared storage.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            Uri imageUri = ((Tool_age_calculator) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // Compression, the share launch and the toast all run inside the try, so any failure
            // among them reaches the catch below.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_age_calculator) target).startActivity(shareIntent);
                Toast.makeText(((Tool_age_calculator) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Tool_age_calculator) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q the folder is created under the external storage root if it is missing.
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // A content Uri from FileProvider on Android N and later, a file Uri below N,
                // since N blocks sharing file Uris.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Tool_age_calculator) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_age_calculator) target).startActivity(shareIntent);
                Toast.makeText(((Tool_age_calculator) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Tool_age_calculator) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // Reached after both storage branches and after either catch; extra is a LinearLayout that
        // is emptied and hidden.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Tool_bmi_calculator layout under R.id.share_all_linear_layout as a JPEG and
     * shares it; the steps match shareFuelScreen apart from the cast and the isDayMode flag.
     * Reached through kind 22.
     */
    private void shareBmiScreen()
    {
        LinearLayout view=(LinearLayout) ((Tool_bmi_calculator) target).findViewById(R.id.share_all_linear_layout);
        // One Calendar snapshot supplies every field of the file name.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // isDayMode chooses between white and faintgrey; the layout ends with no background
        // afterwards whichever was chosen.
        if (((Tool_bmi_calculator) target).isDayMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Tool_bmi_calculator) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Tool_bmi_calculator) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        // At 4 bytes per ARGB_8888 pixel, a 1080 × 2200 layout needs 1080 × 2200 × 4 = 9,504,000
        // bytes for this bitmap, held alongside the scaled copy until the method returns.
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap fills the layout-sized bitmap with the layout's drawing.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 1200-pixel-wide layout gives scale 1920 / 1200 = 1.6 and target width
        // round(1200 × 1.6) = 1920.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later store through MediaStore and share its content Uri; older versions
        // write a file first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Tool_bmi_calculator) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            Uri imageUri = ((Tool_bmi_calculator) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The stream is closed when this block ends, after the share has been launched.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_bmi_calculator) target).startActivity(shareIntent);
                Toast.makeText(((Tool_bmi_calculator) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Any failure in saving or launching reaches this toast, and the method then
                // continues to the reset below.
                Toast.makeText(((Tool_bmi_calculator) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp-based name as the MediaStore branch, inside the folder created above.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // Android N and later need a FileProvider content Uri for sharing; a file Uri
                // serves older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Tool_bmi_calculator) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Tool_bmi_calculator) target).startActivity(shareIntent);
                Toast.makeText(((Tool_bmi_calculator) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Tool_bmi_calculator) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // The layout was just left with no background; extra is now emptied and hidden, whether or
        // not the save succeeded.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Fina_tip_bill layout under R.id.share_all_linear_layout as a JPEG and shares
     * it, with the same steps as shareFuelScreen but keyed on darkMode. Reached through kind 14.
     */
    private void shareTipBillScreen()
    {
        LinearLayout view=(LinearLayout) ((Fina_tip_bill) target).findViewById(R.id.share_all_linear_layout);
        // One Calendar snapshot keeps all timestamp fields of the name consistent.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // As in FinaGstSimple, Fina_num_to_text and Fina_tax, a true darkMode maps to white and
        // false to faintgrey for the capture.
        if (((Fina_tip_bill) target).darkMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Fina_tip_bill) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Fina_tip_bill) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The bitmap is sized from the layout as it stands now, so the layout must already be
        // measured with a non-zero size.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap renders the layout into this bitmap.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 960-pixel-wide layout gives scale 1920 / 960 = 2.0 and target width
        // round(960 × 2.0) = 1920.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later go through MediaStore; earlier versions write a file under the
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Fina_tip_bill) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // The Uri returned by insert is both written to and shared, so the receiving app reads
            // the same entry that was just filled.
            Uri imageUri = ((Fina_tip_bill) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_tip_bill) target).startActivity(shareIntent);
                Toast.makeText(((Fina_tip_bill) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Failures anywhere in the try reach this toast, and the reset below still
                // follows.
                Toast.makeText(((Fina_tip_bill) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp name plus .jpeg inside the folder created above.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // Android N and later need a FileProvider content Uri for sharing; older versions
                // accept a file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Fina_tip_bill) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_tip_bill) target).startActivity(shareIntent);
                Toast.makeText(((Fina_tip_bill) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Fina_tip_bill) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // The background was just removed with resource 0; extra is then emptied and hidden.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Renders each ConstraintLayout in extra as one page of a PDF, saves the document and opens a
     * share intent for it. A layout shorter than the page ratio gets a 1240-wide page of its own
     * scaled height, while a taller one is fitted inside a 1240 × 1748 page and centred
     * horizontally. The document is written, then closed, and finally each view gets zero padding
     * and a background chosen by isDayMode. Reached through kind 24 with a Tool_compass target.
     */
    private void sharePdfReport()
    {
        // Each array element becomes one page, in array order; an empty array adds no pages to the
        // document.
        ConstraintLayout[] views=(ConstraintLayout[]) extra;
        // All views are recoloured before any is drawn, so every page is captured over the same
        // plain colour.
        if (((Tool_compass)target).isDayMode)
            for(int i=0;i<views.length;i++)
                views[i].setBackgroundResource(R.color.white);
        else
            for(int i=0;i<views.length;i++)
                views[i].setBackgroundResource(R.color.faintgrey);

        WindowManager wm = (WindowManager) ((Tool_compass) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Tool_compass) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // One PdfDocument collects every page and stays open until close near the end of the
        // method, after it has been written.
        PdfDocument pdfDocument = new PdfDocument();

        for(int i=0;i<views.length;i++)
        {
            // Each view must already be laid out; a zero width or height makes createBitmap throw
            // IllegalArgumentException.
            float bmpX = views[i].getWidth();//Bitmap Width same as ConstraintLayout Width
            float bmpY = views[i].getHeight();//Bitmap Height same as ConstraintLayout Height
            Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // view.draw renders the layout at the canvas origin, so the bitmap holds the whole
            // view at its laid-out size.
            views[i].draw(canvas); //now bitmap is having Screenshot of ConstraintLayout
            // topMargin stays 0 in every path, so the crop keeps the full height and the tall
            // branch draws from the top edge.
            int topMargin=0, pageWidth, pageHeight, bmpMarginLeft;

            //if the layout is shorter than an A4 page of the same width, fit it to the A4 width
            if(((int) bmpY - topMargin)<Math.round(1.4096774F * bmpX))
            {
                //crop the bitmap
                bitmap=Bitmap.createBitmap(bitmap,0,0,(int) bmpX,(int) bmpY - topMargin);
                // 1.4096774 is 1748 / 1240, the page height over width used in the other branch.
                // Worked example for a 1080 × 1200 layout: 1.4096774 × 1080 = 1522.45 rounds to
                // 1522, 1200 < 1522 so this branch runs, and pageHeight = round(1240 / 1080 ×
                // 1200) = round(1377.78) = 1378, giving a 1240 × 1378 page.
                pageHeight = Math.round(1240 / bmpX * ((int) bmpY - topMargin));
                //scale to the A4 width
                Bitmap page = Bitmap.createScaledBitmap(bitmap, 1240, pageHeight, true);
                bmpMarginLeft = 0;
                // startPage opens a page, and PdfDocument allows only one open page at a time, so
                // finishPage must run before the next iteration starts another.
                PdfDocument.Page page_a4 = pdfDocument.startPage(UiHelper.createPageInfo(1240, pageHeight,0)); //creating a new pdf document page(A4 width,) and getting its canvas for drawing
                canvas = page_a4.getCanvas();
                //now drawing bitmap on canvas
                ExportUtils.paintBackground(canvas);
                if(bmpMarginLeft < 0)//in case this is negative
                    bmpMarginLeft = 0;

                // drawColor fills the whole page with opaque white, and the scaled capture is then
                // drawn over it from the top-left corner, spanning the full 1240 width.
                canvas.drawColor(((Tool_compass) target).getResources().getColor(R.color.white));
                canvas.drawBitmap(page, bmpMarginLeft, 0, null); //adding the bitmap on the virtual A4 page physical boundary coordinates
                // finishPage closes the page and adds it to the document; its canvas must not be
                // drawn on after this.
                pdfDocument.finishPage(page_a4);//finishing page to draw on the PDF document
            }
            else
            {
                //finding the optimal image size
                float heightRatio = bitmap.getHeight() / 1748F; //bitmap height by A4 height
                // Worked example for a 1080 × 2000 layout: 2000 ≥ 1522, so heightRatio = 2000 /
                // 1748 = 1.1442, pageHeight = round(2000 / 1.1442) = 1748 and pageWidth =
                // round(1080 / 1.1442) = 944.
                pageHeight = Math.round(bitmap.getHeight() / heightRatio);
                pageWidth = Math.round(bitmap.getWidth() / heightRatio);
                // The left margin centres the scaled image on the 1240-wide page: (1240 − 944) / 2
                // = 148 for the example above.
                bmpMarginLeft= Math.round((1240 - pageWidth) / 2.0F);
                Bitmap page = Bitmap.createScaledBitmap(bitmap, pageWidth, pageHeight, true);
                // This page is always 1240 × 1748, while pages from the shorter branch take the
                // scaled height, so one document can mix page heights.
                PdfDocument.Page page_a4 = pdfDocument.startPage(UiHelper.createPageInfo(1240, 1748,0)); //creating a new pdf document page(A4 width,) and getting its canvas for drawing
                canvas = page_a4.getCanvas();
                //now drawing bitmap on canvas
                ExportUtils.paintBackground(canvas);
                // If rounding pushes pageWidth above 1240 the margin turns negative; clamping to 0
                // starts the image at the left edge instead.
                if(bmpMarginLeft < 0)//in case this is negative
                    bmpMarginLeft = 0;

                canvas.drawColor(((Tool_compass) target).getResources().getColor(R.color.white));
                canvas.drawBitmap(page, bmpMarginLeft, topMargin, null); //adding the bitmap on the virtual A4 page physical boundary coordinates
                pdfDocument.finishPage(page_a4);//finishing page to draw on the PDF document
            }
        }

        // The name is built after every page has been rendered, so its timestamp reflects the end
        // of rendering rather than the start.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Tool_compass) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            // The PDF uses a .pdf display name and the application/pdf MIME type.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // The relative path puts the document in the app's PDF saved folder under
            // DIRECTORY_DOCUMENTS.
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            // The row goes into the external Files collection rather than the Images one, because
            // the Images collection accepts only image types.
            Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // requireNonNull turns a null insert result into a NullPointerException, which the
                // outer catch reports with the error toast; the inner try closes the stream before
                // the share intent starts.
                try (OutputStream out = resolver.openOutputStream(Objects.requireNonNull(fileUri))) {
                    // writeTo serialises every finished page; it has to run before close, since a
                    // closed document cannot be written.
                    pdfDocument.writeTo(out);
                }
                // share the file
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Set the MIME type
                shareIntent.setType("application/pdf");
                // Add the URI and the intent flags
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The grant flags give the receiving app access to the content Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Tool_compass) target).startActivity(shareIntent);
                // The toast shows only after the write and the launch have both succeeded.
                Toast.makeText(((Tool_compass) target), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                // Any failure in insert, writing or launching ends here; the document is still
                // closed and the views reset below.
                Toast.makeText(((Tool_compass) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // Before Q the folder is built under the external storage root as Documents, mirroring
            // the MediaStore relative path, and created if missing.
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "Documents/Smart calculator/PDF saved/");
            //creating pdf folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp name, with .pdf appended.
            File file = new File(rootFolder.toString(), fileName + ".pdf");

            // The inner try-with-resources closes the file before the Uri is built and shared, so
            // the receiving app sees the finished file.
            try {
                try (FileOutputStream out = new FileOutputStream(file)) {
                    pdfDocument.writeTo(out);
                }
                Uri fileUri;
                // Android N and later need a FileProvider content Uri for sharing; earlier
                // versions use a file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) //get pdf url with content scheme in upper android version
                    fileUri = FileProvider.getUriForFile(((Tool_compass) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else //get pdf url with file scheme in lower android version
                    fileUri = Uri.fromFile(file);

                // share the file
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Set the MIME type
                shareIntent.setType("application/pdf");
                // Add the URI and the intent flags
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Same grant flags as the MediaStore branch, so the receiver can open the provider
                // Uri.
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                ((Tool_compass) target).startActivity(shareIntent);
                Toast.makeText(((Tool_compass) target), "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // This catch lists IOException, which covers opening the file and writing the
                // document.
                Toast.makeText(((Tool_compass) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // close the document
        pdfDocument.close();

        //return back background to normal
        for(int i=0;i<views.length;i++)
        {
            // After close, every page view gets zero padding and a drawable picked by isDayMode,
            // so any padding the views had before this call is gone.
            views[i].setPadding(0,0,0,0);
            if (((Tool_compass)target).isDayMode)
                views[i].setBackgroundResource(R.drawable.menu_pannel_back_day);
            else views[i].setBackgroundResource(R.drawable.menu_pannel_back_night);
        }
    }

    /**
     * Captures the FinaGstSimple layout under R.id.share_all_linear_layout as a JPEG and shares
     * it, with the same steps as shareFuelScreen but keyed on darkMode. Reached through kind 0.
     */
    private void shareGstSimpleScreen()
    {
        LinearLayout view=(LinearLayout) ((FinaGstSimple) target).findViewById(R.id.share_all_linear_layout);
        // One Calendar snapshot supplies every field of the file name.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // darkMode chooses the capture colour; the layout is left with no background afterwards
        // whichever colour was used.
        if (((FinaGstSimple) target).darkMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((FinaGstSimple) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((FinaGstSimple) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The layout's current measured size sets the bitmap size, so it must be laid out before
        // this runs.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap renders the layout into this bitmap.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 1600-pixel-wide layout gives scale 1920 / 1600 = 1.2 and target width
        // round(1600 × 1.2) = 1920.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later go through MediaStore; earlier versions write a file under the
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((FinaGstSimple) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // The Uri returned by insert is written to and then shared.
            Uri imageUri = ((FinaGstSimple) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((FinaGstSimple) target).startActivity(shareIntent);
                Toast.makeText(((FinaGstSimple) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Every failure inside the try reaches this toast, and the reset below still runs.
                Toast.makeText(((FinaGstSimple) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp name plus .jpeg inside the folder created above.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // Android N and later need a FileProvider content Uri; older versions accept a
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((FinaGstSimple) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((FinaGstSimple) target).startActivity(shareIntent);
                Toast.makeText(((FinaGstSimple) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((FinaGstSimple) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // The background was just removed with resource 0; extra is then emptied and hidden.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Fina_Billing_Discount layout under R.id.share_all_linear_layout as a JPEG and
     * shares it, with the same steps as shareFuelScreen and the dayMode flag. Reached through kind
     * 4.
     */
    private void shareDiscountScreen()
    {
        LinearLayout view=(LinearLayout) ((Fina_Billing_Discount) target).findViewById(R.id.share_all_linear_layout);
        // One Calendar snapshot supplies every field of the file name.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // dayMode chooses the capture colour; the layout ends with no background afterwards either
        // way.
        if (((Fina_Billing_Discount) target).dayMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Fina_Billing_Discount) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Fina_Billing_Discount) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The layout must be measured with a non-zero size, or createBitmap below throws
        // IllegalArgumentException.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap renders the layout into this bitmap.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 640-pixel-wide layout gives scale 1920 / 640 = 3.0 and target width
        // round(640 × 3.0) = 1920.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later go through MediaStore; earlier versions write a file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Fina_Billing_Discount) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            Uri imageUri = ((Fina_Billing_Discount) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The stream is closed when this block ends, after the share has been launched.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_Billing_Discount) target).startActivity(shareIntent);
                Toast.makeText(((Fina_Billing_Discount) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Every failure inside the try reaches this toast, and the reset below still runs.
                Toast.makeText(((Fina_Billing_Discount) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp name plus .jpeg inside the folder created above.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // Android N and later need a FileProvider content Uri; older versions accept a
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Fina_Billing_Discount) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_Billing_Discount) target).startActivity(shareIntent);
                Toast.makeText(((Fina_Billing_Discount) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Fina_Billing_Discount) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // The background was just removed with resource 0; extra is then emptied and hidden.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Fina_Billing_Itemwise layout under R.id.share_all_linear_layout as a JPEG and
     * shares it, following shareFuelScreen except for the dayornight flag and the background
     * restored afterwards. Reached through kind 5.
     */
    private void shareItemwiseScreen()
    {
        LinearLayout view=(LinearLayout) ((Fina_Billing_Itemwise) target).findViewById(R.id.share_all_linear_layout);
        // One Calendar snapshot supplies every field of the file name.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // dayornight chooses the capture colour here, but not the background restored afterwards.
        if (((Fina_Billing_Itemwise) target).dayornight)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Fina_Billing_Itemwise) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Fina_Billing_Itemwise) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The layout must be laid out with a non-zero size before this runs.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap renders the layout into this bitmap.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: an 800-pixel-wide layout gives scale 1920 / 800 = 2.4 and target width
        // round(800 × 2.4) = 1920.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later go through MediaStore; earlier versions write a file under the
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Fina_Billing_Itemwise) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            Uri imageUri = ((Fina_Billing_Itemwise) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The stream is closed when this block ends, after the share has been launched.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_Billing_Itemwise) target).startActivity(shareIntent);
                Toast.makeText(((Fina_Billing_Itemwise) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Every failure inside the try reaches this toast, and the restore below still
                // runs.
                Toast.makeText(((Fina_Billing_Itemwise) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp name plus .jpeg inside the folder created above.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // Android N and later need a FileProvider content Uri; older versions accept a
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Fina_Billing_Itemwise) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_Billing_Itemwise) target).startActivity(shareIntent);
                Toast.makeText(((Fina_Billing_Itemwise) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Fina_Billing_Itemwise) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(R.drawable.gst_1);
        // Unlike the other LinearLayout shares, the layout just got the gst_1 drawable back
        // instead of no background, whatever dayornight was. extra is then emptied and hidden.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Fina_num_to_text layout under R.id.share_all_linear_layout as a JPEG and shares
     * it, with the same steps as shareFuelScreen and the darkMode flag. Reached through kind 8.
     */
    private void shareNumToTextScreen()
    {
        LinearLayout view=(LinearLayout) ((Fina_num_to_text) target).findViewById(R.id.share_all_linear_layout);
        // One Calendar snapshot supplies every field of the file name.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // darkMode chooses the capture colour; the layout ends with no background afterwards
        // either way.
        if (((Fina_num_to_text) target).darkMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Fina_num_to_text) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Fina_num_to_text) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The layout's measured width and height set the bitmap size, so both must be non-zero.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap renders the layout into this bitmap.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a layout already 1920 pixels wide gives scale 1.0 and target width 1920,
        // so the scaled copy keeps the capture's size.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later go through MediaStore; earlier versions write a file directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Fina_num_to_text) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            Uri imageUri = ((Fina_num_to_text) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The stream is closed when this block ends, after the share has been launched.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_num_to_text) target).startActivity(shareIntent);
                Toast.makeText(((Fina_num_to_text) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Every failure inside the try reaches this toast, and the reset below still runs.
                Toast.makeText(((Fina_num_to_text) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp name plus .jpeg inside the folder created above.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // Android N and later need a FileProvider content Uri; older versions accept a
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Fina_num_to_text) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_num_to_text) target).startActivity(shareIntent);
                Toast.makeText(((Fina_num_to_text) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Fina_num_to_text) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // The background was just removed with resource 0; extra is then emptied and hidden.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

    /**
     * Captures the Fina_tax layout under R.id.share_all_linear_layout as a JPEG and shares it,
     * with the same steps as shareFuelScreen and the darkMode flag. Reached through kind 11.
     */
    private void shareTaxScreen()
    {
        LinearLayout view=(LinearLayout) ((Fina_tax) target).findViewById(R.id.share_all_linear_layout);
        // One Calendar snapshot supplies every field of the file name.
        Calendar c = Calendar.getInstance();
        int[] dateAndtime = {
                c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.MONTH)+1,
                c.get(Calendar.YEAR)
        };
        StringBuilder nameBuilder = new StringBuilder("SMC_");
        nameBuilder.append(String.valueOf(dateAndtime[2]));
        nameBuilder.append(String.valueOf(dateAndtime[1]));
        ExportUtils.appendDayAndFields(dateAndtime[0], nameBuilder, "_", c, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.appendFieldToString(c, Calendar.SECOND, nameBuilder);

        // darkMode chooses the capture colour; the layout ends with no background afterwards
        // either way.
        if (((Fina_tax) target).darkMode)
            view.setBackgroundResource(R.color.white);
        else
            view.setBackgroundResource(R.color.faintgrey);

        //calculating width pixels
        WindowManager wm = (WindowManager) ((Fina_tax) target).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        ((Fina_tax) target).getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The layout must be measured with a non-zero size, or createBitmap below throws
        // IllegalArgumentException.
        float bmpX = view.getWidth();//Bitmap width same as layout width
        float bmpY = view.getHeight();//Bitmap height same as layout height
        Bitmap bitmap = Bitmap.createBitmap((int) bmpX, (int)bmpY, Bitmap.Config.ARGB_8888);
        // ExportUtils.drawViewToBitmap renders the layout into this bitmap.
        ExportUtils.drawViewToBitmap(bitmap, view);

        //Scale the image to a width of 1920 pixels
        float widthLimit = 1920f;
        // Worked example: a 2560-pixel-wide layout gives scale 1920 / 2560 = 0.75 and target width
        // round(2560 × 0.75) = 1920, so the image is reduced.
        float scale = widthLimit / bmpX;
        Bitmap saveBit = ScreenHelpers.scaleBitmapToWidth((int) bmpY, scale, bitmap, Math.round(bmpX * scale), true);
        // Android Q and later go through MediaStore; earlier versions write a file under the
        // external storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = ((Fina_tax) target).getContentResolver();
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            Uri imageUri = ((Fina_tax) target).getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // The stream is closed when this block ends, after the share has been launched.
            try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_tax) target).startActivity(shareIntent);
                Toast.makeText(((Fina_tax) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                // Every failure inside the try reaches this toast, and the reset below still runs.
                Toast.makeText(((Fina_tax) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File rootFolder = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            //creating image folder in Phone storage if didnt exist
            if (!rootFolder.exists())
                rootFolder.mkdirs();

            // Same timestamp name plus .jpeg inside the folder created above.
            File file = new File(rootFolder.toString(), fileName + ".jpeg");
            // Every Exception is caught, so the background reset and the hiding of extra
            // follow any failure too.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                saveBit.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Uri imageUri;
                // Android N and later need a FileProvider content Uri; older versions accept a
                // file Uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    //get image url with content scheme in upper android version
                    imageUri = FileProvider.getUriForFile(((Fina_tax) target), "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                else
                    //get image url with file scheme in lower android version
                    imageUri = Uri.fromFile(file);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                ((Fina_tax) target).startActivity(shareIntent);
                Toast.makeText(((Fina_tax) target), "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                fos.flush();
            } catch (Exception e) {
                Toast.makeText(((Fina_tax) target), "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        //return back background to normal
        view.setBackgroundResource(0);
        // The background was just removed with resource 0; extra is then emptied and hidden, on
        // success and failure alike.
        LinearLayout fab_menu_layout=(LinearLayout) extra;
        fab_menu_layout.removeAllViews();
        fab_menu_layout.setVisibility(View.GONE);
    }

}
