package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.i_2;

import app.base.m_2;

import app.listeners.GstSimpleAdCallback;
import app.listeners.FinaGstSimpleAdCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import o4.a_2;

import org.joda.time.DateTime;

public class FinaGstSimple extends m_2
{
    public static final int zeroInteger;
    public EditText etAmount;
    public EditText etCustomGstPercentage;
    public TextView tvTitle;
    public TextView tvItem1;
    public TextView tvItem2;
    public TextView tvItem3;
    public TextView tvItem4;
    public TextView tvItem5;
    public TextView tvItem6;
    public TextView tvAmountText;
    public TextView tvDoneButton;
    public TextView tvCgstAmount;
    public TextView tvCgstResult;
    public TextView tvSgstAmount;
    public TextView tvSgstResult;
    public TextView tvIgstAmount;
    public TextView tvIgstResult;
    public TextView tvTotalGstAmount;
    public TextView tvFinalAmount;
    public TextView tvCustomGstResult;
    public Button button1;
    public Button button2;
    public a_2 interstitialAd;
    public Button button3;
    public FrameLayout bannerAdContainer;
    public Button button4;
    public i_2 adView;
    public Button button5;
    public RelativeLayout adContainer;
    public Dialog dialog;
    public SharedPreferences sharedPreferences;
    public ScrollView buttonScrollView;
    public View addSgstLine;
    public View divideView;
    public TableLayout numpadTable;
    public TableRow cgstRow;
    public TableRow sgstRow;
    public TableRow igstRow;
    public TableRow displayRow;
    public EditText etAddCgstPercentage;
    public EditText etAddSgstPercentage;
    public EditText etAddIgstPercentage;
    public boolean isAdLoading = false;
    public float adSize1 = 0.0F;
    public float bannerHeight = 0.0F;
    public int adLoadCount = 0;
    public boolean isIntAdLoading = false;
    public int intAdLoadCount = 0;
    public String tSep = "";
    public boolean buttonClickSound = false;
    public boolean buttonClickHaptic = false;
    public int newPrecision = 2;
    public boolean etAllowEmoji = true;
    public String previousResult = "";
    public boolean isDarkMode = true;
    public int gstDisplayFlag = 3;
    public boolean addClickFlag = true;
    public final String[] items = {"5.0", "12.0", "18.0", "28.0"};
    public int activityNumber = 0;
    public boolean favoriteAdded = false;
    public boolean isLimitReached = false;
    public int finaFavoriteClick = 0;
    public final ColorStateList[] colorInts = new ColorStateList[3];
    public final int[] textColorArr = new int[3];
    public final boolean[] etSGST_after_comma = {true, true};
    public int dotSpace = 0;
    public int testAdClick = 0;
    public int animationDuration = 50;
    public float scaleFactor = 0.85F;

    static
    {
        zeroInteger = 0;
    }

    public static void showBannerAd(FinaGstSimple activity)
    {
        // The counter is checked before it is incremented, so counts 0 to 15 pass and at most 16
        // load attempts are made per activity instance.
        if (activity.adContainer.isShown() && activity.adLoadCount <= 15 && !activity.isAdLoading)
        {
            activity.adLoadCount++;
            e_2 adb = new e_2();
            f_2 adRequest = new f_2(adb);
            activity.adView.setVisibility(View.INVISIBLE);
            activity.adView.a(adRequest);
            activity.adView.setAdListener(new FinaGstSimpleAdCallback(activity, 1));
        }
    }

    public static void scaleView(FinaGstSimple activity, View view, float scaleX, float scaleY)
    {
        Animation animation = view.getAnimation();
        // A running animation is cancelled first so that two scale animations never overlap on one
        // view.
        if (animation != null && !animation.hasEnded())
        {
            animation.cancel();
        }
        // The pivot is the view's centre in its own pixels, so a 200 px wide view pivots at 100
        // and shrinks evenly on both sides.
        float pivotX = view.getWidth() / 2f;
        float pivotY = view.getHeight() / 2f;

        Animation scaleAnimation = new ScaleAnimation(
                1.0f, scaleX,
                1.0f, scaleY,
                Animation.ABSOLUTE, pivotX,
                Animation.ABSOLUTE, pivotY
        );
        scaleAnimation.setDuration(activity.animationDuration);
        // The end scale is kept after the animation finishes, so a pressed view stays shrunk until
        // another scaleView call scales it back.
        scaleAnimation.setFillAfter(true);

        view.startAnimation(scaleAnimation);
    }

    public static void showInterstitial(FinaGstSimple activity)
    {
        // Same pattern as the banner: counts 0 to 20 pass, allowing at most 21 requests.
        if (activity.adContainer.isShown() && activity.intAdLoadCount <= 20 && !activity.isIntAdLoading)
        {
            activity.intAdLoadCount++;
            e_2 adb = new e_2();
            f_2 adRequest = new f_2(adb);
            a_2.a(activity, activity.getResources().getString(R.string.interstitialid), adRequest, new GstSimpleAdCallback(activity, 0));
        }
    }

    public static void updateBannerHeight(FinaGstSimple activity)
    {
        // This runs only when the height has changed, which avoids repeated relayouts and
        // preference writes for the same value.
        if (activity.bannerHeight != activity.adSize1)
        {
            activity.bannerHeight = activity.adSize1;
            // The float height is rounded to whole pixels, so 50.4 becomes 50 and 50.5 becomes 51.
            activity.adContainer.setPadding(0, Math.round(activity.bannerHeight), 0, 0);

            TableLayout.LayoutParams params = new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);

            float weight = 1.15f;
            params.weight = weight;

            float dpMargin = 5;
            // Converts 5 dp to pixels. At density 2.0 that is 10 px, and the int cast truncates
            // fractional results.
            int pxMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpMargin, activity.getResources().getDisplayMetrics());
            params.setMargins(pxMargin, 0, pxMargin, pxMargin);

            activity.numpadTable.setLayoutParams(params);
            SharedPreferences.Editor prefEdit = activity.sharedPreferences.edit();
            // The value is saved so it can be read back under this key.
            prefEdit.putFloat("banner_height_st", activity.bannerHeight);
            prefEdit.apply();
        }

    }

    public final String getFormattedDate()
    {
        // With no stored choice, index 3 (day/month/year with slashes) is used. Any index outside
        // 0 to 7 yields an empty string.
        int formatIndex = sharedPreferences.getInt("date_format_selected_st", 3);
        // Index 0 is a filler so that Calendar.MONTH + 1 (1 to 12) indexes the array directly,
        // e.g. MONTH 2 becomes 3 and gives "Mar".
        String[] months = {"No", "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH) + 1;
        int year = c.get(Calendar.YEAR);

        String formattedDate;
        switch (formatIndex)
        {
            case 0:
                // Days below 10 get a leading zero, so day 7 prints as "07".
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + " " + months[month] + " " + year;
                break;
            case 1:
                formattedDate = months[month] + (day < 10 ? " 0" + day : " " + day) + " " + year;
                break;
            case 2:
                formattedDate = months[month] + (day < 10 ? " 0" + day : " " + day) + "," + year;
                break;
            case 3:
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + "/" + (month < 10 ? "0" + month : month) + "/" + year;
                break;
            case 4:
                formattedDate = (month < 10 ? "0" + month : String.valueOf(month)) + "/" + (day < 10 ? "0" + day : day) + "/" + year;
                break;
            case 5:
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + "." + (month < 10 ? "0" + month : month) + "." + year;
                break;
            case 6:
                formattedDate = (day < 10 ? "0" + day : String.valueOf(day)) + "-" + (month < 10 ? "0" + month : month) + "-" + year;
                break;
            case 7:
                // Year first with zero-padded parts, so these strings sort in date order.
                formattedDate = year + "-" + (month < 10 ? "0" + month : month) + "-" + (day < 10 ? "0" + day : day);
                break;
            default:
                formattedDate = "";
                break;
        }

        // The day of the week is computed here but its result is not used
        String dateForParsing = day + "/" + month + "/" + year;
        // The string is built without zero padding, for example "7/3/" followed by the year. The
        // dd/MM pattern still parses single digits.
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try
        {
            long time = dateFormat.parse(dateForParsing).getTime();
            new DateTime(time).getDayOfWeek();
        }
        catch (ParseException e)
        {
            // A parse failure is only logged, and the formatted date is still returned.
            e.printStackTrace();
        }
        return formattedDate;
    }

}
