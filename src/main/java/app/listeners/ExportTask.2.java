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
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_rcc_weight;
import com.nordanex.smartcalculatorallinonecalculator.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

// Saves screenshots and PDF documents of the calculator layouts to device storage and shares them.
public final class ExportTask implements Runnable {

    /**
     * Holds a TableRow for saveShareImagePlaster and a LinearLayout[] for the two PDF exports.
     * Each method casts it to the type it expects, so a mismatched value throws
     * ClassCastException.
     */
    public final Object layout;
    public final Object container;
    /**
     * Each export method casts this to its own calculator activity and reads that activity's theme
     * flag.
     */
    public final BaseActivity activity;

    /**
     * Captures share_all_linear_layout as a JPEG scaled to 1920 px wide and saves it under
     * DCIM/Smart calculator/Image saved/. It then opens a share chooser for it and finally
     * restores the layout and container.
     */
    private void saveShareImagePlaster() {
        Engineer_pop_plaster activity = (Engineer_pop_plaster)this.activity;
        // Get the linear layout by it's Id
        LinearLayout screenshotLayout = activity.findViewById(R.id.share_all_linear_layout);

        // Get current date and time to give your file a unique name based on the time it was created.
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, hence the + 1.
        int[] array = {cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)};
        // No field is zero-padded. Day 5 of month 3 yields "...35" after the year, and 14:07:09
        // yields "1479". Two exports in the same second get the same name.
        String fileName = "SMC_" + array[2] + array[1] + array[0]
                + "_" + cal.get(Calendar.HOUR_OF_DAY)
                + cal.get(Calendar.MINUTE)
                + cal.get(Calendar.SECOND);

        // An opaque background is set before drawing so the captured pixels have a solid backdrop.
        // It is cleared again once saving and sharing are done.
        if (activity.isDarkTheme) {
            // Changing the backgroundResource of the all getting measurements layout to white
            screenshotLayout.setBackgroundResource(R.color.white);
        } else {
            // Changing the backgroundResource of the all getting measurements layout to faintgrey
            screenshotLayout.setBackgroundResource(R.color.faintgrey);
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The view must already be laid out. A zero width or height makes Bitmap.createBitmap
        // throw IllegalArgumentException before any file is touched.
        float width = screenshotLayout.getWidth();
        float height = screenshotLayout.getHeight();
        // Define bitmap with the same size as the view
        Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        ExportUtils.drawToBitmap(bitmap, screenshotLayout);
        // Resize the image to a width of 1920px
        int requiredWidth = 1920;
        // Width 1080 gives scaleRatio 1.7778 and round(1.7778 * 1080) = 1920. Narrower views are
        // enlarged and wider ones are shrunk.
        float scaleRatio = requiredWidth / width;
        bitmap = pt0.k((int) height, scaleRatio, bitmap, Math.round(scaleRatio * width), true);
        // a variable to save the image url to share it
        Uri imageUri = null;
        // When SDK is 29 or above we will use Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ContentResolver helps you to do the insert image
            ContentResolver resolver = activity.getContentResolver();
            // ContentValues is a key-value type object to set values to columns of a table
            ContentValues contentValues = new ContentValues();
            // The name, type and relative path must all be set before insert, because MediaStore
            // uses them to place the new row.
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpeg");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
            // Store the image inside the DCIM directory of the internal storage on the phone
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + "Smart calculator/Image saved/");
            // Uri will be the url of the inserted image
            imageUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            try {
                // A null imageUri from a failed insert makes openOutputStream throw. The catch
                // turns that into the toast.
                OutputStream outputStream = resolver.openOutputStream(imageUri);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                outputStream.flush();
                outputStream.close();
            } catch (Exception e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            OutputStream outputStream;
            // Below Android 10 the file is written directly to shared external storage instead of
            // going through MediaStore.
            File filePath = new File(Environment.getExternalStorageDirectory() + File.separator + "DCIM/Smart calculator/Image saved/");
            if (!filePath.exists()) {
                // Make it, if it doesn't exit
                filePath.mkdirs();
            }
            File file = new File(filePath.toString(), UiHelper.concat(fileName, ".jpeg"));
            try {
                // Overwrites an existing file with the same name, which happens for exports made
                // within the same second.
                outputStream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                // Use a content URI from API 24 on to avoid "FileUriExposedException"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.d(activity, file);
                } else {
                    imageUri = Uri.fromFile(file);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/jpeg");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Image saved in internal storage", Toast.LENGTH_SHORT).show();
                // close the output stream
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

        // Setting the backgroundResource of the all getting measurements layout to default
        screenshotLayout.setBackgroundResource(0);

        // Now, I call removeAllViews() method on it and then hiding this
        // PDF layout container so that it does not appear anywhere else in our activity.
        ((LinearLayout) container).removeAllViews();
        // Hiding the layout container
        ((LinearLayout) container).setVisibility(View.GONE);
        // Showing the table row again
        ((TableRow) layout).setVisibility(View.VISIBLE);
    }

    /**
     * Renders every LinearLayout in layout to its own PDF page, 1240 px wide. The document is
     * saved under Documents/Smart calculator/PDF saved/ and offered through a share intent.
     */
    private void exportRccPdf() {
        Engineer_rcc activity = (Engineer_rcc)this.activity;

        // darkTheme2 picks the backdrop colour used while the views are drawn. Every view in the
        // array gets the same colour.
        if (activity.darkTheme2) {
            // Changing the backgroundResource of the all getting measurements layout to white
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layout) {
                linearLayoutArr1.setBackgroundResource(R.color.white);
            }
        } else {
            // Changing the backgroundResource of the all getting measurements layout to faintgrey
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layout) {
                linearLayoutArr1.setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int topPadding = 0;
        // We will make a PdfDocument and get it's layout width and height in the loop
        PdfDocument pdfDocument = new PdfDocument();
        // Pages follow the order of the layout array. An element with zero width or height throws
        // at createBitmap and aborts the whole export.
        for (int i = 0; i < ((LinearLayout[]) layout).length; i++) {
            // Getting the width of linear layout
            float width = ((LinearLayout[]) layout)[i].getWidth();
            // Getting the height of linear layout
            float height = ((LinearLayout[]) layout)[i].getHeight();
            // Now we will get a view to bitmap and define bitmap it with the same size as the view in pixels.
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            // Get a canvas to run the following code and put everything drawn into the Bitmap.
            Canvas canvas = new Canvas(bitmap);
            // To draw the layout as it appears
            ((LinearLayout[]) layout)[i].draw(canvas);

            // Calculate max allowed height for a single image
            int maxHeight = Math.round(1.4096774F * width);
            // Resize image
            int remainingHeight = bitmap.getHeight() - topPadding;
            Bitmap bmp = null;
            PdfDocument.PageInfo pageInfo = null;
            int xOffset = 0;
            // Short view: width 1080, height 900 gives scaleRatio 1.1481 and smallHeight 1033, so
            // the page is 1240 x 1033 with no margins.
            if (remainingHeight < maxHeight) {
                // Scale the image to increase or decrease the image to a width of 1240px
                // Partially copy remaining part of image (a narrow bitmap whose height equals to remaining part of image)
                // But we will not change original image size it will remain the same
                Bitmap currentBitmap = Bitmap.createBitmap(bitmap, 0, topPadding, (int) width, remainingHeight);
                int smallWidth = 1240;
                float scaleRatio = smallWidth / width;
                int smallHeight = Math.round(scaleRatio * remainingHeight);
                // scale the image to match 1240px
                bmp = Bitmap.createScaledBitmap(currentBitmap, smallWidth, smallHeight, true);
                // Calculate new page size (A4 with remaining image height in portrait orientation)
                int pageWidth = 1240;
                // The page height follows the scaled image exactly, so short content does not
                // leave blank space below it.
                int pageHeight = smallHeight;
                // Create info for new page. Information about the new page such as page number. ( we can also set the width and height of the page even when Pdf document starts)
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            } else {
                // Scale the image to decrease the image to a height of 1748px
                // we will not change original image size it will remain the same
                // Calculate real image scale
                float scale = bitmap.getHeight() / 1748.0F;
                // Tall view: width 1080, height 3000 gives scale 1.71625, so the bitmap becomes
                // 629 x 1748. The xOffset is then round(611 / 2.0) = 306.
                int biggerHeight = Math.round(bitmap.getHeight() / scale);
                int biggerWidth = Math.round(bitmap.getWidth() / scale);
                // Calculate x-offset to make image horizontally centered
                xOffset = Math.round((1240 - biggerWidth) / 2.0F);
                // Resize image to fit the page height
                bmp = Bitmap.createScaledBitmap(bitmap, biggerWidth, biggerHeight, true);
                int pageWidth = 1240;
                int pageHeight = 1748;
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            // Keep the image inside the page
            if (xOffset < 0) {
                xOffset = 0;
            }

            // Start the new page
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            // Prepare the page canvas
            Canvas canvas1 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas1);

            // Filled before the bitmap is drawn so the side margins left by a centered, narrower
            // image come out white.
            page.getCanvas().drawColor(activity.getResources().getColor(R.color.white));
            // draw image
            page.getCanvas().drawBitmap(bmp, xOffset, 0, null);
            // Finish the page
            pdfDocument.finishPage(page);
        }
        // Get current date and time to give your file a unique name based on the time it was created.
        Calendar cal = Calendar.getInstance();
        int[] array = {cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)};
        String fileName = "SMC_" + array[2] + array[1] + array[0]
                + "_" + cal.get(Calendar.HOUR_OF_DAY)
                + cal.get(Calendar.MINUTE)
                + cal.get(Calendar.SECOND);
        // a variable to save the pdfUri to share it
        Uri pdfUri = null;
        // When SDK is 29 or above we will use Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ContentResolver helps you to do the insert pdf
            ContentResolver resolver = activity.getContentResolver();
            // ContentValues is a key-value type object to set values to columns of a table
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // Store the pdf inside the directory of the internal storage on the phone
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            // Uri will be the url of the inserted pdf
            pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // insert can return null. Throwing here sends that case to the catch, which shows
                // the toast, and nothing is written or shared.
                Objects.requireNonNull(pdfUri);
                pdfDocument.writeTo(resolver.openOutputStream(pdfUri));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // 1-make a file object in our specific folder
            File outputFile = null;
            File fileLocation = new File(Environment.getExternalStorageDirectory() + File.separator + "Documents/Smart calculator/PDF saved/");
            if (!fileLocation.exists()) {
                // Make it, if it doesn't exit
                fileLocation.mkdirs();
            }
            // 2-Make our directory path till PdfName
            outputFile = new File(fileLocation.toString(), UiHelper.concat(fileName, ".pdf"));
            try {
                // FileOutputStream replaces any existing file with the same name. Names only
                // change once per second, so two exports within one second overwrite each other
                // here.
                pdfDocument.writeTo(new FileOutputStream(outputFile));
                // Use a content URI from API 24 on to avoid "FileUriExposedException"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pdfUri = FileProvider.d(activity, outputFile);
                } else {
                    pdfUri = Uri.fromFile(outputFile);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Runs after both storage branches, whether or not writing succeeded. No page can be added
        // to pdfDocument after this.
        pdfDocument.close();

        // Restores every view whether or not the save worked: padding goes to zero and the
        // background set at the start is removed.
        for (int i = 0; i < ((LinearLayout[]) layout).length; i++) {
            ((LinearLayout[]) layout)[i].setPadding(0, 0, 0, 0);
            // Setting the backgroundResource of the all getting measurements layout to default
            ((LinearLayout[]) layout)[i].setBackgroundResource(0);
        }

        // Now, I call removeAllViews() method on it and then hiding this
        // PDF layout container so that it does not appear anywhere else in our activity.
        ((LinearLayout) container).removeAllViews();
        // Hiding the layout container
        ((LinearLayout) container).setVisibility(View.GONE);
    }

    /**
     * Same capture, paging and saving steps as exportRccPdf. The differences are that the backdrop
     * is chosen by enabled and the activity is Engineer_rcc_weight.
     */
    private void exportRccWeightPdf() {
        Engineer_rcc_weight activity = (Engineer_rcc_weight)this.activity;

        // enabled selects white, and otherwise faintgrey, for every view before it is drawn.
        if (activity.enabled) {
            // Changing the backgroundResource of the all getting measurements layout to white
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layout) {
                linearLayoutArr1.setBackgroundResource(R.color.white);
            }
        } else {
            // Changing the backgroundResource of the all getting measurements layout to faintgrey
            for (LinearLayout linearLayoutArr1 : (LinearLayout[]) layout) {
                linearLayoutArr1.setBackgroundResource(R.color.faintgrey);
            }
        }

        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int topPadding = 0;
        // We will make a PdfDocument and get it's layout width and height in the loop
        PdfDocument pdfDocument = new PdfDocument();
        for (int i = 0; i < ((LinearLayout[]) layout).length; i++) {
            // Getting the width of linear layout
            float width = ((LinearLayout[]) layout)[i].getWidth();
            // Getting the height of linear layout
            float height = ((LinearLayout[]) layout)[i].getHeight();
            // Now we will get a view to bitmap and define bitmap it with the same size as the view in pixels.
            Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
            // Get a canvas to run the following code and put everything drawn into the Bitmap.
            Canvas canvas = new Canvas(bitmap);
            // To draw the layout as it appears
            ((LinearLayout[]) layout)[i].draw(canvas);

            // Calculate max allowed height for a single image
            int maxHeight = Math.round(1.4096774F * width);
            // Resize image
            int remainingHeight = bitmap.getHeight() - topPadding;
            Bitmap bmp = null;
            PdfDocument.PageInfo pageInfo = null;
            int xOffset = 0;
            if (remainingHeight < maxHeight) {
                // Scale the image to increase or decrease the image to a width of 1240px
                // Partially copy remaining part of image (a narrow bitmap whose height equals to remaining part of image)
                // But we will not change original image size it will remain the same
                Bitmap currentBitmap = Bitmap.createBitmap(bitmap, 0, topPadding, (int) width, remainingHeight);
                int smallWidth = 1240;
                float scaleRatio = smallWidth / width;
                int smallHeight = Math.round(scaleRatio * remainingHeight);
                // scale the image to match 1240px
                bmp = Bitmap.createScaledBitmap(currentBitmap, smallWidth, smallHeight, true);
                // Calculate new page size (A4 with remaining image height in portrait orientation)
                int pageWidth = 1240;
                int pageHeight = smallHeight;
                // Create info for new page. Information about the new page such as page number. ( we can also set the width and height of the page even when Pdf document starts)
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            } else {
                // Scale the image to decrease the image to a height of 1748px
                // we will not change original image size it will remain the same
                // Calculate real image scale
                float scale = bitmap.getHeight() / 1748.0F;
                int biggerHeight = Math.round(bitmap.getHeight() / scale);
                int biggerWidth = Math.round(bitmap.getWidth() / scale);
                // Calculate x-offset to make image horizontally centered
                xOffset = Math.round((1240 - biggerWidth) / 2.0F);
                // Resize image to fit the page height
                bmp = Bitmap.createScaledBitmap(bitmap, biggerWidth, biggerHeight, true);
                int pageWidth = 1240;
                int pageHeight = 1748;
                pageInfo = UiHelper.createPageInfo(pageWidth, pageHeight, 0);
            }

            // Keep the image inside the page
            if (xOffset < 0) {
                xOffset = 0;
            }

            // Start the new page
            PdfDocument.Page page = pdfDocument.startPage(pageInfo);

            // Prepare the page canvas
            Canvas canvas1 = page.getCanvas();
            ExportUtils.prepareCanvas(canvas1);

            // A white fill behind the image keeps any side margins white.
            page.getCanvas().drawColor(activity.getResources().getColor(R.color.white));
            // draw image
            page.getCanvas().drawBitmap(bmp, xOffset, 0, null);
            // Finish the page
            pdfDocument.finishPage(page);
        }
        // Get current date and time to give your file a unique name based on the time it was created.
        Calendar cal = Calendar.getInstance();
        int[] array = {cal.get(Calendar.DATE), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.YEAR)};
        String fileName = "SMC_" + array[2] + array[1] + array[0]
                + "_" + cal.get(Calendar.HOUR_OF_DAY)
                + cal.get(Calendar.MINUTE)
                + cal.get(Calendar.SECOND);
        // a variable to save the pdfUri to share it
        Uri pdfUri = null;
        // When SDK is 29 or above we will use Scoped Storage
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // ContentResolver helps you to do the insert pdf
            ContentResolver resolver = activity.getContentResolver();
            // ContentValues is a key-value type object to set values to columns of a table
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".pdf");
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
            // Store the pdf inside the directory of the internal storage on the phone
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS + File.separator + "Smart calculator/PDF saved/");
            // Uri will be the url of the inserted pdf
            pdfUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            try {
                // A null Uri from insert is routed to the catch, so nothing is written or shared.
                Objects.requireNonNull(pdfUri);
                pdfDocument.writeTo(resolver.openOutputStream(pdfUri));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        } else {
            // 1-make a file object in our specific folder
            File outputFile = null;
            File fileLocation = new File(Environment.getExternalStorageDirectory() + File.separator + "Documents/Smart calculator/PDF saved/");
            if (!fileLocation.exists()) {
                // Make it, if it doesn't exit
                fileLocation.mkdirs();
            }
            // 2-Make our directory path till PdfName
            outputFile = new File(fileLocation.toString(), UiHelper.concat(fileName, ".pdf"));
            try {
                // Replaces an existing PDF with the same second-resolution name.
                pdfDocument.writeTo(new FileOutputStream(outputFile));
                // Use a content URI from API 24 on to avoid "FileUriExposedException"
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pdfUri = FileProvider.d(activity, outputFile);
                } else {
                    pdfUri = Uri.fromFile(outputFile);
                }
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                shareIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                activity.startActivity(shareIntent);
                Toast.makeText(activity, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(activity, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
        // Closed once both storage branches have finished, regardless of outcome.
        pdfDocument.close();

        // Every view is restored even when saving failed.
        for (int i = 0; i < ((LinearLayout[]) layout).length; i++) {
            ((LinearLayout[]) layout)[i].setPadding(0, 0, 0, 0);
            // Setting the backgroundResource of the all getting measurements layout to default
            ((LinearLayout[]) layout)[i].setBackgroundResource(0);
        }

        // Now, I call removeAllViews() method on it and then hiding this
        // PDF layout container so that it does not appear anywhere else in our activity.
        ((LinearLayout) container).removeAllViews();
        // Hiding the layout container
        ((LinearLayout) container).setVisibility(View.GONE);
    }
}
