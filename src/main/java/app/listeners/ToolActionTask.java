/*
 * Runs one delayed action picked by taskId on a target object whose type that id fixes, mostly
 * retrying ad loads for the tool and conversion screens after a listener reports a failure. Ids
 * come in pairs that make the same call; for example, 24 and 25 both reload the stopwatch
 * interstitial, and any id not matched falls to the acceleration interstitial load. Id 2 runs the
 * BMI calculation, and id 7 captures the compass panel as a JPEG, saves it under DCIM and opens a
 * share intent. The callers shown post instances to the main looper through a Handler, so run
 * executes on the main thread.
 */
package app.listeners;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.ScreenHelpers;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_age_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_bmi_calculator;
import com.nordanex.smartcalculatorallinonecalculator.Tool_compass;
import com.nordanex.smartcalculatorallinonecalculator.Tool_counter;
import com.nordanex.smartcalculatorallinonecalculator.Tool_fuel;
import com.nordanex.smartcalculatorallinonecalculator.Tool_protractor;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;
import com.nordanex.smartcalculatorallinonecalculator.UCAcceleration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

public final class ToolActionTask implements Runnable {

    public final int taskId;
    /**
     * Cast in run to the class that the id expects; passing any other type throws
     * ClassCastException.
     */
    public final Object target;

    public ToolActionTask(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                // Ids 0 and 1 both reload the age calculator banner through the callback's
                // ageCalculator field.
                Tool_age_calculator.loadBanner(((AgeAdCallback) target).ageCalculator);
                return;
            case 1:
                Tool_age_calculator.loadBanner(((AgeAdCallback) target).ageCalculator);
                return;
            case 2: {
                Tool_bmi_calculator calculator = (Tool_bmi_calculator) target;
                int i = Tool_bmi_calculator.DEFAULT_INT;
                // Id 2 takes the BMI screen itself as its target rather than a callback.
                calculator.calculate();
                return;
            }
            case 3:
                Tool_bmi_calculator.loadInterstitialAd(((BmiAdLoadCallback) target).calculator);
                return;
            case 4:
                Tool_bmi_calculator.loadInterstitialAd(((BmiAdLoadCallback) target).calculator);
                return;
            case 5:
                Tool_bmi_calculator.loadBannerAd(((BmiAdEventCallback) target).activity);
                return;
            case 6:
                Tool_bmi_calculator.loadBannerAd(((BmiAdEventCallback) target).activity);
                return;
            case 7: {
                Tool_compass compass = (Tool_compass) target;


                // The panel to capture is looked up by id on the compass activity; it must exist
                // and already be laid out, because its size sets the size of the bitmap.
                ConstraintLayout layouts = compass.findViewById(R.id.stopwatch_lscrolllayout);


                Calendar calendar = Calendar.getInstance();
                // Calendar months are zero-based, which is why 1 is added.
                int[] dateParts = new int[]{
                        calendar.get(Calendar.DAY_OF_MONTH),
                        calendar.get(Calendar.MONTH) + 1,
                        calendar.get(Calendar.YEAR)
                };
                // The parts are joined without zero padding: year Y, month 3, day 7 at 09:05:02
                // give "SMC_Y3_7_9_5_2".
                String fileName = "SMC_" + dateParts[2] + dateParts[1] +
                        "_" + dateParts[0] + "_" +
                        calendar.get(Calendar.HOUR_OF_DAY) + "_" +
                        calendar.get(Calendar.MINUTE) + "_" +
                        calendar.get(Calendar.SECOND);

                // A flat background colour is set only for the capture and is swapped back to the
                // panel drawables after saving.
                if (compass.isDayMode) {
                    layouts.setBackgroundResource(R.color.white);
                } else {
                    layouts.setBackgroundResource(R.color.faintgrey);
                }
                WindowManager w = (WindowManager) compass.getSystemService(compass.WINDOW_SERVICE);
                DisplayMetrics m = new DisplayMetrics();
                compass.getWindowManager().getDefaultDisplay().getMetrics(m);
                int width = (int) layouts.getWidth();
                int height = (int) layouts.getHeight();
                int desiredWidth = 1920;
                // The bitmap matches the panel's current width and height, and drawing the panel
                // onto its canvas copies what is shown.
                Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                layouts.draw(c);
                // The scale factor is 1920 divided by the panel width, and the target width is the
                // width times that factor, rounded; a 1080 px panel gives a factor of about 1.778
                // and a target width of 1920.
                Bitmap scaledBitmap = ScreenHelpers.scaleBitmapToWidth(height, (float) desiredWidth / (float) width, b, Math.round((float) width * ((float) desiredWidth / (float) width)), true);
                // Android 10 and later write through MediaStore, while older versions write to a
                // file path directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver resolver = compass.getContentResolver();

                    ContentValues contentValues = new ContentValues();

                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    // The relative path puts the image in a fixed sub-folder of DCIM.
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator" + "/" + "Image saved" + "/");

                    // insert returns the content Uri that both the write and the share intent use.
                    Uri imageUri = compass.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    try (OutputStream fos = resolver.openOutputStream(imageUri)) {
                        // JPEG at quality 100, the highest setting.
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        // The read and write grants let the receiving app open the shared Uri.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        ((Tool_compass) target).startActivity(intent);

                        Toast.makeText(((Tool_compass) target), "Image saved in internal storage",
                                Toast.LENGTH_SHORT).show();

                        fos.flush();

                    } catch (Exception e) {
                        // Any failure while writing or sharing shows this toast and logs the stack
                        // trace; the panel background is still restored below.
                        Toast.makeText(compass, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                } else {
                    File direct = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");

                    // If the folder cannot be created, opening the stream throws and the
                    // handler below shows the error toast.
                    if (!direct.exists()) {
                        direct.mkdirs();
                    }

                    File file = new File(direct.toString(), fileName + ".jpeg");

                    // This branch, like the Android 10 branch, catches every Exception.
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        Uri outputFileUri;
                        // Before Android 7 a plain file Uri is shared; from 7 on the file goes
                        // through FileProvider, whose authority must match the provider declared
                        // for the app.
                        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
                            outputFileUri = Uri.fromFile(file);
                        } else {
                            outputFileUri = FileProvider.getUriForFile(compass, "com.nordanex.smartcalculatorallinonecalculator.provider", file);
                        }

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("image/jpeg");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                        ((Tool_compass) target).startActivity(intent);

                        Toast.makeText(((Tool_compass) target), "Image saved in internal storage",
                                Toast.LENGTH_SHORT).show();

                        fos.flush();

                    } catch (Exception e) {
                        Toast.makeText(compass, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                        e.printStackTrace();
                    }
                }
                // Restoring runs after either branch, whether saving succeeded or the error was
                // caught.
                if (compass.isDayMode) {
                    layouts.setBackgroundResource(R.drawable.menu_pannel_back_day);
                } else {
                    layouts.setBackgroundResource(R.drawable.menu_pannel_back_night);
                }
                return;
            }
            // Ids 8 to 27 follow one pattern: each pair calls one static reload method with the
            // screen taken from its callback target.
            case 8:
                Tool_compass.retryInterstitialLoad(((ToolCompassAdCallback) target).compass);
                return;
            case 9:
                Tool_compass.retryInterstitialLoad(((ToolCompassAdCallback) target).compass);
                return;
            case 10:
                Tool_compass.retryBannerLoad(((CompassDelayTask) target).compass);
                return;
            case 11:
                Tool_compass.retryBannerLoad(((CompassDelayTask) target).compass);
                return;
            case 12:
                Tool_counter.retryInterstitialLoad(((ToolCounterAdLoader) target).counter);
                return;
            case 13:
                Tool_counter.retryInterstitialLoad(((ToolCounterAdLoader) target).counter);
                return;
            case 14:
                Tool_counter.retryBannerLoad(((DelayedAdCallback) target).counter);
                return;
            case 15:
                Tool_counter.retryBannerLoad(((DelayedAdCallback) target).counter);
                return;
            case 16:
                Tool_fuel.loadInterstitialAd(((FuelToolAdCallback) target).owner);
                return;
            case 17:
                Tool_fuel.loadInterstitialAd(((FuelToolAdCallback) target).owner);
                return;
            case 18:
                Tool_fuel.loadBannerAd(((FuelToolCallback) target).holder);
                return;
            case 19:
                Tool_fuel.loadBannerAd(((FuelToolCallback) target).holder);
                return;
            case 20:
                Tool_protractor.requestInterstitialAd(((ProtractorAdCallback) target).owner);
                return;
            case 21:
                Tool_protractor.requestInterstitialAd(((ProtractorAdCallback) target).owner);
                return;
            case 22:
                Tool_protractor.loadBannerAd(((ProtractorAdCallback2) target).protractor);
                return;
            case 23:
                Tool_protractor.loadBannerAd(((ProtractorAdCallback2) target).protractor);
                return;
            case 24:
                Tool_stopwatch.reloadInterstitial(((StopwatchAdListener) target).stopwatch);
                return;
            case 25:
                Tool_stopwatch.reloadInterstitial(((StopwatchAdListener) target).stopwatch);
                return;
            case 26:
                Tool_stopwatch.reloadBanner(((StopwatchAdCallback) target).stopwatch);
                return;
            case 27:
                Tool_stopwatch.reloadBanner(((StopwatchAdCallback) target).stopwatch);
                return;
            case 28:
                UCAcceleration.loadInterstitialAd(((AccelerationAdListener) target).engineer);
                return;
            // Covers 28 and any id not matched above, so the target must then be an
            // AccelerationAdListener.
            default:
                UCAcceleration.loadInterstitialAd(((AccelerationAdListener) target).engineer);
                return;
        }
    }

}
