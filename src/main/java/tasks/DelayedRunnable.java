/*
 * Runs one deferred job picked by kind. Kind 24 draws a layout into a bitmap, scales it, writes it
 * as a JPEG, shares it with ACTION_SEND, then resets the layouts it touched. Kinds 25 and 28
 * release a media player, and every other kind smooth-scrolls a scroll view. The type that target
 * must have depends on kind, and for kind 24 host must also be an Engineer_area; a mismatch throws
 * ClassCastException in run.
 */
package tasks;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.base.BaseActivity;
import app.util.ExportUtils;

import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

/**
 * Work an engineering screen posts to run a moment later, chosen by kind:
 * <ul>
 * <li>24: saves Engineer_area's share_all_linear_layout as a JPEG 1920 px wide in DCIM/Smart
 * calculator/Image saved/ and opens a share for it; target is the header layout added for the
 * capture, emptied and hidden again afterwards;</li>
 * <li>25 and 28: target is the MediaPlayer of a key click, released once its sound has played;</li>
 * <li>29 (and any other kind): target is a ScrollView, scrolled to its end.</li>
 * </ul>
 */
public final class DelayedRunnable implements Runnable {

    public final BaseActivity host;
    public final Object target;
    public final int kind;

    public DelayedRunnable(BaseActivity host, Object target, int kind) {
        this.host = host;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds 25 and 28 share one branch, and default takes every kind not listed, so an unknown
        // kind is treated as a ScrollView target.
        switch (kind) {
            case 24:
                shareAreaScreenshot();
                return;
            case 25:
            case 28:
                ((MediaPlayer) target).release();
                return;
            default:
                ScrollView scrollView = (ScrollView) target;
                scrollView.smoothScrollTo(0, ExportUtils.contentBottom(scrollView));
        }
    }

    private void shareAreaScreenshot() {
        Engineer_area screen = (Engineer_area) host;
        LinearLayout layout = (LinearLayout) screen.findViewById(R.id.share_all_linear_layout);
        Calendar calendar = Calendar.getInstance();
        // Holds day, month and year; Calendar months start at 0, so 1 is added to get the usual
        // month number.
        int[] date = {calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
        // The year and month are joined with no separator, and ExportUtils appends the rest of the
        // name.
        StringBuilder nameBuilder = new StringBuilder("SMC_" + date[2] + date[1]);
        ExportUtils.appendTimeFields(date[0], nameBuilder, "_", calendar, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
        String fileName = ExportUtils.buildFileName(calendar, Calendar.SECOND, nameBuilder);
        // JPEG has no alpha, so the capture gets an opaque background first.
        layout.setBackgroundResource(screen.applyThemeColors ? R.color.white : R.color.faintgrey);
        // The layout must already have a non-zero width and height; createBitmap rejects zero
        // sizes, and the scale below would divide by zero.
        Bitmap capture = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        ExportUtils.drawViewOnto(capture, layout);
        // Scales to a fixed 1920 px width, keeping the aspect ratio; for example, a 960 px wide
        // layout gives 2.0.
        float scale = 1920.0f / layout.getWidth();
        Bitmap image = ScreenHelpers.scaleBitmapToWidth(layout.getHeight(), scale, capture, Math.round(layout.getWidth() * scale), true);
        // From Android Q the image goes through MediaStore with a relative DCIM path; older
        // versions write the file directly under external storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentResolver resolver = screen.getContentResolver();
            ContentValues values = new ContentValues();
            ExportUtils.putJoined(fileName, ".jpeg", values, "_display_name");
            ExportUtils.appendAndPut(ExportUtils.putAndNewBuilder(values, "mime_type", "image/jpeg").append(Environment.DIRECTORY_DCIM),
                    File.separator, "Smart calculator/Image saved/", values, "relative_path");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = resolver.openOutputStream(uri)) {
                image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                // The share starts before flush, while the stream is still open;
                // try-with-resources closes the stream afterwards.
                share(screen, uri);
                out.flush();
            } catch (Exception e) {
                // Any failure only shows a toast and logs; the layout cleanup after this if/else
                // still runs.
                Toast.makeText(screen, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            File folder = new File(ExportUtils.buildPath(new StringBuilder().append(Environment.getExternalStorageDirectory()),
                    File.separator, "DCIM/Smart calculator/Image saved/"));
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File file = new File(folder.toString(), fileName + ".jpeg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                image.compress(Bitmap.CompressFormat.JPEG, 100, out);
                Uri uri = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? Uri.fromFile(file)
                        : FileProvider.getUriForFile(screen, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                share(screen, uri);
                out.flush();
            } catch (Exception e) {
                Toast.makeText(screen, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Clears the temporary opaque background whether or not saving worked.
        layout.setBackgroundResource(0);
        ((LinearLayout) target).removeAllViews();
        ((LinearLayout) target).setVisibility(View.GONE);
    }

    /**
     * Sends the JPEG as EXTRA_STREAM with read and write grants so the receiving app can open the
     * URI, then shows the saved toast.
     */
    private static void share(BaseActivity screen, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        screen.startActivity(intent);
        Toast.makeText(screen, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
    }
}
