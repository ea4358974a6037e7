/*
 * Renders every given layout into its own PDF page, saves the document and starts a send intent
 * for it, all inside one synchronous run() call. Before drawing, each layout gets a white or
 * faint-grey background according to darkMode; afterwards padding and background are cleared, and
 * the container is emptied and hidden. Step 0 and every other step value produce the same pages:
 * each layout is fitted onto one page, at full width or shrunk to page height and centred. The
 * file goes through MediaStore from API 29 and to a File under external storage before that.
 */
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
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Tool_stopwatch;

import app.util.ExportUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

/**
 * Each instance is one complete export; run() reads only these four final fields.
 */
public final class StopwatchPdfExporter implements Runnable
{
	public final Tool_stopwatch stopwatch;
	/**
	 * Each entry becomes one page, in array order; entries must have a non-zero laid-out size when
	 * run() executes, or createBitmap throws.
	 */
	public final LinearLayout[] layouts;
	/**
	 * Emptied and hidden once saving has succeeded or failed.
	 */
	public final LinearLayout container;
	/**
	 * 0 selects the first branch; any other value selects the default branch, which builds the
	 * same pages.
	 */
	public final int step;

	public StopwatchPdfExporter(Tool_stopwatch stopwatch, LinearLayout[] layouts, LinearLayout container, int step)
	{
		this.step = step;
		this.stopwatch = stopwatch;
		this.layouts = layouts;
		this.container = container;
	}

	@Override
	public final void run()
	{
		int i = this.step;
		LinearLayout[] layouts = this.layouts;
		Tool_stopwatch stopwatch = this.stopwatch;
		switch (i)
		{
			case 0:
			{
				// darkMode true paints the layouts white and false faint grey before capture; the
				// page itself is filled white separately below.
				if (stopwatch.darkMode)
				{
					for (int i2 = 0; i2 < layouts.length; i2++)
					{
						layouts[i2].setBackgroundResource(R.color.white);
					}
				}
				else
				{
					for (int i2 = 0; i2 < layouts.length; i2++)
					{
						layouts[i2].setBackgroundResource(R.color.faintgrey);
					}
				}
				WindowManager winMan = (WindowManager) stopwatch.getSystemService(Context.WINDOW_SERVICE);

				DisplayMetrics displayMet = new DisplayMetrics();
				stopwatch.getWindowManager().getDefaultDisplay().getMetrics(displayMet);

				// One document for all layouts; it is closed after saving whatever the outcome.
				PdfDocument pdfDocument = new PdfDocument();

				// Exactly one page per layout, so layouts.length pages in total; a layout is never
				// split across pages.
				for (int i2 = 0; i2 < layouts.length; i2++)
				{
					//Get bitmap from view
					Bitmap oriBat = Bitmap.createBitmap(layouts[i2].getWidth(), layouts[i2].getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(oriBat);
					layouts[i2].draw(canvas);

					int a4Width = 1240;
					int a4Height = 1748;
					int currentPartHeightInPdf, currentPartWidthInPdf = a4Width; // pdf page width
					int viewContentHeight = oriBat.getHeight();
					float viewContentWidth = oriBat.getWidth();
					// Height that would fill a page at full width, width × 1748 / 1240; a 1080 px
					// wide layout gives 1522.
					int maxOnePdfPageHeightAccoViewSize = Math.round(viewContentWidth * (a4Height / (float) a4Width));
					// Always 0 here, so the test and slice below cover the whole layout.
					int toSkipContentHeight = 0;
					Bitmap oneBitmap, scaledBitmap;

					{
						//get bitmap subpart
						int smallGap;
						PdfDocument.PageInfo pageInfo;

						// A layout shorter than one page is scaled to 1240 wide and the page
						// height follows: 1080 × 800 gives round(1240 / 1080 × 800) = 919, a 1240
						// by 919 page.
						if (viewContentHeight - toSkipContentHeight < maxOnePdfPageHeightAccoViewSize)
						{
							oneBitmap = Bitmap.createBitmap(oriBat, 0, toSkipContentHeight, oriBat.getWidth(), viewContentHeight - toSkipContentHeight);

							currentPartHeightInPdf = Math.round(currentPartWidthInPdf / viewContentWidth * (oneBitmap.getHeight()));
							scaledBitmap = Bitmap.createScaledBitmap(oneBitmap, currentPartWidthInPdf, currentPartHeightInPdf, true);

							smallGap = 0;
							pageInfo = UiHelper.createPageInfo(currentPartWidthInPdf, currentPartHeightInPdf, 0);
						}
						else
						{
							// scale the whole view to the page height and center it horizontally
							float scaleToA4 = oriBat.getHeight() / (float) a4Height;
							// A taller layout is shrunk whole to the 1748 page height: 1080 × 2000
							// gives scale 2000 / 1748 = 1.144, width round(943.9) = 944 and gap
							// round(296 / 2) = 148, centring it on a 1240 by 1748 page.
							currentPartHeightInPdf = Math.round(oriBat.getHeight() / scaleToA4);
							int scaledWidth = Math.round(oriBat.getWidth() / scaleToA4);
							smallGap = Math.round((a4Width - scaledWidth) / 2.0F);
							scaledBitmap = Bitmap.createScaledBitmap(oriBat, scaledWidth, currentPartHeightInPdf, true);

							pageInfo = UiHelper.createPageInfo(a4Width, a4Height, 0);
						}

						//creating pdf
						PdfDocument.Page page = pdfDocument.startPage(pageInfo);
						Canvas canvasInPdf = page.getCanvas();
						ExportUtils.prepareCanvas(canvasInPdf);
						// Clamped so a scaled width above 1240 after rounding still draws from the
						// left edge.
						if (smallGap < 0) smallGap = 0;
						// Filled white first so transparent parts of the layout come out white.
						canvasInPdf.drawColor(stopwatch.getResources().getColor(R.color.white));
						canvasInPdf.drawBitmap(scaledBitmap, smallGap, 0, null);

						// Finished before the next layout's startPage, since PdfDocument allows
						// only one open page.
						pdfDocument.finishPage(page);
					}

				}

				// The name is "SMC_", the year and the 1-based, unpadded month, then the day and
				// the hour, minute and second added by the helpers from the same Calendar instant.
				Calendar calNow = Calendar.getInstance();
				int day = calNow.get(Calendar.DAY_OF_MONTH);
				int month = calNow.get(Calendar.MONTH) + 1;
				int year = calNow.get(Calendar.YEAR);
				StringBuilder nameBuilder = new StringBuilder("SMC_");
				nameBuilder.append(String.valueOf(year));
				nameBuilder.append(String.valueOf(month));
				ExportUtils.appendDateTimeParts(day, nameBuilder, "_", calNow, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
				String pdfName = ExportUtils.appendFieldToString(calNow, Calendar.SECOND, nameBuilder);

				// From API 29 a MediaStore entry is inserted in the Documents subfolder given
				// below and written through its URI.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				{
					ContentResolver resolver = stopwatch.getContentResolver();
					ContentValues contentValues = new ContentValues();
					ExportUtils.putConcatenated(pdfName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
					ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
					// A null URI makes requireNonNull throw, which the catch-all below turns into
					// the error toast.
					Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
					try {
						// The stream is closed before the send intent starts, so the file is
						// complete when shared.
						try (OutputStream out = resolver.openOutputStream(Objects.requireNonNull(fileUri))) {
							pdfDocument.writeTo(out);
						}
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("application/pdf");
						share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						share.putExtra(Intent.EXTRA_STREAM, fileUri);
						stopwatch.startActivity(share);
						Toast.makeText(stopwatch, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						Toast.makeText(stopwatch, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
				else
				{
					File PdfTestFolder = new File(ExportUtils.appendAndBuild(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())), File.separator, "Documents/Smart calculator/PDF saved/"));
					// The result of mkdirs is ignored; a missing folder surfaces as an IOException
					// from FileOutputStream, caught below.
					if (!PdfTestFolder.exists()) {
						//noinspection ResultOfMethodCallIgnored
						PdfTestFolder.mkdirs();
					}
					File mFile1 = new File(PdfTestFolder.toString(), UiHelper.concatStrings(pdfName, ".pdf"));

					try {
						try (FileOutputStream out = new FileOutputStream(mFile1)) {
							pdfDocument.writeTo(out);
						}
						Uri fileUri = null;
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
						{
							fileUri = Uri.fromFile(mFile1);
						}
						else {
							//for Android N
							fileUri = FileProvider.getUriForFile(stopwatch, stopwatch.getPackageName() + ".provider", mFile1);
						}
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("application/pdf");
						share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						share.putExtra(Intent.EXTRA_STREAM, fileUri);
						stopwatch.startActivity(share);
						Toast.makeText(stopwatch, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
					} catch (IOException e) {
						Toast.makeText(stopwatch, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
				// Runs after success or failure, as does the reset of the layouts and container
				// below.
				pdfDocument.close();

				for (int i2 = 0; i2 < layouts.length; i2++)
				{
					layouts[i2].setPadding(0, 0, 0, 0);
					layouts[i2].setBackgroundResource(0);
				}

				// The container is cleared only after every layout has been drawn and saved.
				container.removeAllViews();
				container.setVisibility(View.GONE);
				break;
			}
			// Produces the same pages as step 0; the fit test and slice here use the full height
			// directly instead of an offset that is always 0.
			default:
			{

				if (stopwatch.darkMode)
				{
					for (int i2 = 0; i2 < layouts.length; i2++)
					{
						layouts[i2].setBackgroundResource(R.color.white);
					}
				}
				else
				{
					for (int i2 = 0; i2 < layouts.length; i2++)
					{
						layouts[i2].setBackgroundResource(R.color.faintgrey);
					}
				}
				WindowManager winMan = (WindowManager) stopwatch.getSystemService(Context.WINDOW_SERVICE);

				DisplayMetrics displayMet = new DisplayMetrics();
				stopwatch.getWindowManager().getDefaultDisplay().getMetrics(displayMet);

				// A separate document for this run, closed after saving whatever the outcome.
				PdfDocument pdfDocument = new PdfDocument();

				// One page per layout, in array order.
				for (int i2 = 0; i2 < layouts.length; i2++)
				{
					//Get bitmap from view
					Bitmap oriBat = Bitmap.createBitmap(layouts[i2].getWidth(), layouts[i2].getHeight(), Bitmap.Config.ARGB_8888);
					Canvas canvas = new Canvas(oriBat);
					layouts[i2].draw(canvas);

					int a4Width = 1240;
					int a4Height = 1748;
					int currentPartHeightInPdf, currentPartWidthInPdf = a4Width; // pdf page width
					int viewContentHeight = oriBat.getHeight();
					float viewContentWidth = oriBat.getWidth();
					// One page height in layout pixels at full width, width × 1748 / 1240.
					int maxOnePdfPageHeightAccoViewSize = Math.round(viewContentWidth * (a4Height / (float) a4Width));
					Bitmap oneBitmap, scaledBitmap;

					{
						//get bitmap subpart
						int smallGap;
						PdfDocument.PageInfo pageInfo;

						// Shorter than a page: scaled to 1240 wide with height in proportion;
						// otherwise shrunk whole to 1748 high and centred.
						if (viewContentHeight < maxOnePdfPageHeightAccoViewSize)
						{
							oneBitmap = Bitmap.createBitmap(oriBat, 0, 0, oriBat.getWidth(), viewContentHeight);

							currentPartHeightInPdf = Math.round(currentPartWidthInPdf / viewContentWidth * (oneBitmap.getHeight()));
							scaledBitmap = Bitmap.createScaledBitmap(oneBitmap, currentPartWidthInPdf, currentPartHeightInPdf, true);

							smallGap = 0;
							pageInfo = UiHelper.createPageInfo(currentPartWidthInPdf, currentPartHeightInPdf, 0);
						}
						else
						{
							// scale the whole view to the page height and center it horizontally
							float scaleToA4 = oriBat.getHeight() / (float) a4Height;
							currentPartHeightInPdf = Math.round(oriBat.getHeight() / scaleToA4);
							int scaledWidth = Math.round(oriBat.getWidth() / scaleToA4);
							smallGap = Math.round((a4Width - scaledWidth) / 2.0F);
							scaledBitmap = Bitmap.createScaledBitmap(oriBat, scaledWidth, currentPartHeightInPdf, true);

							pageInfo = UiHelper.createPageInfo(a4Width, a4Height, 0);
						}

						//creating pdf
						PdfDocument.Page page = pdfDocument.startPage(pageInfo);
						Canvas canvasInPdf = page.getCanvas();
						ExportUtils.prepareCanvas(canvasInPdf);
						// A negative gap from rounding is clamped to the left edge.
						if (smallGap < 0) smallGap = 0;
						canvasInPdf.drawColor(stopwatch.getResources().getColor(R.color.white));
						canvasInPdf.drawBitmap(scaledBitmap, smallGap, 0, null);

						// Each page is closed before the next layout's page is started.
						pdfDocument.finishPage(page);
					}

				}

				Calendar calNow = Calendar.getInstance();
				int day = calNow.get(Calendar.DAY_OF_MONTH);
				int month = calNow.get(Calendar.MONTH) + 1;
				int year = calNow.get(Calendar.YEAR);
				StringBuilder nameBuilder = new StringBuilder("SMC_");
				nameBuilder.append(String.valueOf(year));
				nameBuilder.append(String.valueOf(month));
				ExportUtils.appendDateTimeParts(day, nameBuilder, "_", calNow, Calendar.HOUR_OF_DAY, Calendar.MINUTE);
				String pdfName = ExportUtils.appendFieldToString(calNow, Calendar.SECOND, nameBuilder);
				// Declared outside the if so it stays in scope after it; only the pre-API-29 path
				// assigns it.
				File mFile1 = null;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				{
					ContentResolver resolver = stopwatch.getContentResolver();
					ContentValues contentValues = new ContentValues();
					ExportUtils.putConcatenated(pdfName, ".pdf", contentValues, MediaStore.MediaColumns.DISPLAY_NAME);
					ExportUtils.appendAndPut(ExportUtils.putAndCreateBuilder(contentValues, MediaStore.MediaColumns.MIME_TYPE, "application/pdf").append(Environment.DIRECTORY_DOCUMENTS), File.separator, "Smart calculator/PDF saved/", contentValues, MediaStore.MediaColumns.RELATIVE_PATH);
					// A null URI from insert ends in the catch-all below via requireNonNull.
					Uri fileUri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
					try {
						try (OutputStream out = resolver.openOutputStream(Objects.requireNonNull(fileUri))) {
							pdfDocument.writeTo(out);
						}
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("application/pdf");
						share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						share.putExtra(Intent.EXTRA_STREAM, fileUri);
						stopwatch.startActivity(share);
						Toast.makeText(stopwatch, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
					} catch (Exception e) {
						Toast.makeText(stopwatch, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
				else
				{
					File PdfTestFolder = new File(ExportUtils.appendAndBuild(new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory())), File.separator, "Documents/Smart calculator/PDF saved/"));
					// A failed mkdirs shows up as an IOException when the file is opened.
					if (!PdfTestFolder.exists()) {
						//noinspection ResultOfMethodCallIgnored
						PdfTestFolder.mkdirs();
					}
					mFile1 = new File(PdfTestFolder.toString(), UiHelper.concatStrings(pdfName, ".pdf"));

					try {
						try (FileOutputStream out = new FileOutputStream(mFile1)) {
							pdfDocument.writeTo(out);
						}
						Uri fileUri = null;
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
						{
							fileUri = Uri.fromFile(mFile1);
						}
						else {
							//for Android N
							fileUri = FileProvider.getUriForFile(stopwatch, stopwatch.getPackageName() + ".provider", mFile1);
						}
						Intent share = new Intent(Intent.ACTION_SEND);
						share.setType("application/pdf");
						share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
						share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
						share.putExtra(Intent.EXTRA_STREAM, fileUri);
						stopwatch.startActivity(share);
						Toast.makeText(stopwatch, "Pdf document saved in internal storage", Toast.LENGTH_SHORT).show();
					} catch (IOException e) {
						Toast.makeText(stopwatch, "Something is wrong. Contact us by email", Toast.LENGTH_SHORT).show();
						e.printStackTrace();
					}
				}
				// Closed after success or failure, followed by the layout and container reset.
				pdfDocument.close();

				for (int i2 = 0; i2 < layouts.length; i2++)
				{
					layouts[i2].setPadding(0, 0, 0, 0);
					layouts[i2].setBackgroundResource(0);
				}

				container.removeAllViews();
				container.setVisibility(View.GONE);
				break;
			}
		}
	}
}
