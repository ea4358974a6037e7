/*
 * Steps a tip dialog through three pages, one per tap, using the tapCount kept on MainActivity.
 * Each page replaces the headline, subheadline and three lines with string resources and swaps the
 * four images. It then posts a ScrollToBottomTask8 carrying the page number to the main looper
 * after 500 ms. The counter is advanced only after a page is shown, and a tap when it already
 * reads 3 dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;

public final class TipCarouselClickListener implements View.OnClickListener {

    public final TextView subheadline;

    public final Dialog dialog;

    public final TextView footerText;

    public final TextView actionButton;

    public final ScrollView scrollView;

    public final ImageView pdfImage;

    public final ImageView imageImage;

    public final ImageView textImage;

    public final ImageView textureImage;

    public final TextView thirdLine;

    public final TextView secondLine;

    public final TextView firstLine;

    public final TextView headline;

    public final MainActivity activity;

    @Override
    public final void onClick(View view) {

        // count - 1 is 3, which is the value tapCount holds after the third page.
        final int count = 4;
        final int defaultIndex = MainActivity.INITIAL_STATE;

        // The tap cue plays on every tap, including the one that closes the dialog.
        activity.playTapCue();
        // Taps run in this order: at 0 the page shows tip_text 8 to 12, at 1 it shows 18 to 22,
        // and at 2 it shows 13 to 17, each raising tapCount by one; at 3 the dialog closes.
        if (activity.tapCount == 0) {
            headline.setText(activity.getResources().getString(R.string.tip_text_8));
            subheadline.setText(activity.getResources().getString(R.string.tip_text_9));
            firstLine.setText(activity.getResources().getString(R.string.tip_text_10));
            secondLine.setText(activity.getResources().getString(R.string.tip_text_11));
            thirdLine.setText(activity.getResources().getString(R.string.tip_text_12));
            textureImage.setImageResource(R.drawable.share_texture);
            textImage.setImageResource(R.drawable.welcome_text_share);
            imageImage.setImageResource(R.drawable.welcome_image_share);
            pdfImage.setImageResource(R.drawable.welcome_pdf_share);
            // On this page only the texture image is tinted, black in the light theme and white
            // otherwise; the other three images are not tinted here.
            textureImage.setImageTintList(ColorStateList.valueOf(activity.isLightTheme ? activity.getResources().getColor(R.color.black) : activity.getResources().getColor(R.color.white)));

            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new ScrollToBottomTask8(this, 0), 500);

        } else if (activity.tapCount == 1) {
            headline.setText(activity.getResources().getString(R.string.tip_text_18));
            subheadline.setText(activity.getResources().getString(R.string.tip_text_19));
            firstLine.setText(activity.getResources().getString(R.string.tip_text_20));
            secondLine.setText(activity.getResources().getString(R.string.tip_text_21));
            thirdLine.setText(activity.getResources().getString(R.string.tip_text_22));
            // From this page on the action button text changes, and setAllCaps(false) shows it in
            // the casing stored in the resource.
            actionButton.setText(activity.getResources().getString(R.string.tip_text_24));
            actionButton.setAllCaps(false);
            textureImage.setImageResource(R.drawable.pro_arrow_texture);
            textImage.setImageResource(R.drawable.pro_arrow_texture);
            imageImage.setImageResource(R.drawable.pro_arrow_texture);
            pdfImage.setImageResource(R.drawable.pro_arrow_texture);
            // All four images get tintLists[1]; the third page sets no tint, so these tints carry
            // over to it.
            textureImage.setImageTintList(activity.tintLists[1]);
            textImage.setImageTintList(activity.tintLists[1]);
            imageImage.setImageTintList(activity.tintLists[1]);
            pdfImage.setImageTintList(activity.tintLists[1]);

            Handler handler3 = new Handler(Looper.getMainLooper());
            handler3.postDelayed(new ScrollToBottomTask8(this, 1), 500);

        } else if (activity.tapCount == 2) {
            headline.setText(activity.getResources().getString(R.string.tip_text_13));
            subheadline.setText(activity.getResources().getString(R.string.tip_text_14));
            firstLine.setText(activity.getResources().getString(R.string.tip_text_15));
            secondLine.setText(activity.getResources().getString(R.string.tip_text_16));
            thirdLine.setText(activity.getResources().getString(R.string.tip_text_17));
            actionButton.setText(activity.getResources().getString(R.string.tip_text_25));
            actionButton.setAllCaps(false);
            textureImage.setImageResource(R.drawable.pro_arrow_texture);
            textImage.setImageResource(R.drawable.pro_arrow_texture);
            imageImage.setImageResource(R.drawable.pro_arrow_texture);
            pdfImage.setImageResource(R.drawable.pro_arrow_texture);
            final String ratingMessage = activity.getResources().getString(R.string.tip_text_23);
            // Only the third page fills footerText.
            footerText.setText(ratingMessage);

            Handler handler5 = new Handler(Looper.getMainLooper());
            // The scroll runs 500 ms later, giving the new text and images time to be laid out; 2
            // matches this page, as 0 and 1 do in the branches above.
            handler5.postDelayed(new ScrollToBottomTask8(this, 2), 500);

        } else {
            // A tapCount above 3 does nothing here, and 3 is never incremented, so taps after the
            // dismissal leave it unchanged.
            if (activity.tapCount == count - 1) {
                dialog.dismiss();
            }
            // Returning here skips the increment below.
            return;
        }

        // The counter is raised only after the page is set up; because the field lives on the
        // activity, it keeps its value across instances of this listener.
        activity.tapCount++;

    }

    public TipCarouselClickListener(MainActivity activity, TextView headline, TextView subheadline, TextView firstLine, TextView secondLine, TextView thirdLine, ImageView textureImage, ImageView textImage, ImageView imageImage, ImageView pdfImage, ScrollView scrollView, TextView actionButton, TextView footerText, Dialog dialog) {
        this.activity = activity;
        this.headline = headline;
        this.subheadline = subheadline;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.textureImage = textureImage;
        this.textImage = textImage;
        this.imageImage = imageImage;
        this.pdfImage = pdfImage;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
        this.footerText = footerText;
        this.dialog = dialog;
    }
}
