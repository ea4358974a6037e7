package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import app.base.m_2;

import app.listeners.BrickWorkAdCallback;
import app.listeners.BrickWorkAdCallback2;

import c4.e_2;
import c4.f_2;
import c4.i_2;

import o4.a_2;

public class Engineer_brick_work extends m_2 implements AdapterView.OnItemSelectedListener  {
    public static final int INITIAL_STATE;
    public TextView modeLabel;
    public TextView infoText;
    public a_2 interstitialAd;
    public FrameLayout bannerContainer;
    public i_2 adView;
    public RelativeLayout bannerLayout;
    public Dialog dialog;
    public SharedPreferences prefs;
    public TableLayout allNumberButtonTable;
    public View contentView;
    public ScrollView scrollView;
    public TableRow firstRow;
    public TableRow secondRow;
    public TableRow thirdRow;
    public TableRow fourthRow;
    public TextView headerText;
    public TextView subHeaderText;
    public TextView resultView;
    public TextView unitText;
    public boolean bannerLoaded=false;
    public float adHeight=0;
    public float bannerHeight=0;
    public int bannerLoadAttempts=0;
    public boolean interstitialLoaded=false;
    public int interstitialAttempts=0;
    public boolean adDismissed=false;
    public String lastInput="";
    public boolean dotEntered=false;
    public boolean resultShown=false;
    public int decimalPlaces=2;
    public boolean soundEnabled=true;
    public boolean vibrateEnabled=true;
    public int selectedTab=0;
    public int calcMode=1;
    public boolean firstLaunch=true;
    public final TextView[] labelViews={null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null,null,null,null,null,null,null,null,null,null,null,null,null};
    public final EditText[] inputFields={null,null,null,null,null,null,null,null,null,null,null,null,null,null,
            null,null};
    public final Spinner[] spinners={null,null,null,null,null,null,null,null,null,null};
    public final int[] spinnerDefaults={2,1,3,3,1,1,0,2,2,2};
    public final String[] defaultValues={"","","","","","","","","","","","","","","",""};
    public Double d1;
    public Double d2;
    public Double d3;
    public Double d4;
    public Double d5;
    public Double d6;
    public boolean hasResult;
    public int lastAction;
    public final ColorStateList[] tintLists;
    public final int[] colorIds;
    public final boolean[] selectedStates;
    public int colorId;
    public int themeColor;
    public int animationDuration;
    public float dimAlpha;

    static {
        INITIAL_STATE=0;
    }

    // Requests an interstitial while the layout is visible, up to 21 attempts.
    public static void showInterstitialAd(Engineer_brick_work activity){
        // isShown() is false if this view or any ancestor is not visible. In that case no request
        // is made and no attempt is used up.
        if (activity.bannerLayout.isShown()) {
            int attempts=activity.interstitialAttempts;
            // The counter goes up before the request is sent, so it counts requests made and not
            // loads finished. Nothing here resets it, so this activity makes at most 21 requests
            // in total.
            if (attempts<=20&&!activity.interstitialLoaded) {
                activity.interstitialAttempts=attempts+1;
                e_2 builder=new e_2();
                f_2 request=new f_2(builder);
                a_2.a(activity, activity.getResources().getString(R.string.interstitialid),request, new BrickWorkAdCallback(activity,1));
            }
        }
    }

    // Applies a changed banner height as top padding and stores it.
    public static void updateBannerHeight(Engineer_brick_work activity){
        float current=activity.bannerHeight;
        float measured=activity.adHeight;
        // Exact float comparison means the layout change and the preferences write happen only
        // when the measured height actually differs.
        if (current!=measured){
            activity.bannerHeight=measured;
            // The height is rounded to whole pixels for the top padding, so 49.6 becomes 50.
            activity.bannerLayout.setPadding(0, Math.round(measured), 0, 0);
            // -1 is MATCH_PARENT for both width and height.
            TableLayout.LayoutParams params = new TableLayout.LayoutParams(-1, -1);
            params.weight=1.15f;
            // The cast truncates 5dp converted to pixels. At density 1.5 that is 7.5, which
            // becomes 7 px. It is used for the left, right and bottom margins.
            int px=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, activity.getResources().getDisplayMetrics());
            params.setMargins(px,0,px,px);
            activity.allNumberButtonTable.setLayoutParams(params);
            SharedPreferences.Editor editor=activity.prefs.edit();
            editor.putFloat("banner_height_st",activity.bannerHeight);
            editor.apply();
        }
    }

    // Requests a banner while the layout is visible, up to 16 attempts.
    public static void loadBannerAd(Engineer_brick_work activity) {
        if (activity.bannerLayout.isShown()) {
            int attempts=activity.bannerLoadAttempts;
            if (attempts<=15&&!activity.bannerLoaded) {
                activity.bannerLoadAttempts=attempts+1;
                e_2 builder=new e_2();
                f_2 request=new f_2(builder);
                // INVISIBLE keeps the banner's layout space while it loads, unlike GONE.
                activity.adView.setVisibility(View.INVISIBLE);
                activity.adView.a(request);
                activity.adView.setAdListener(new BrickWorkAdCallback2(activity,1));
            }
        }
    }

    /**
     * Cancels any unfinished animation, then scales the view from its normal size to the given
     * factors around its centre. fillAfter keeps the final scale once the animation ends.
     */
    public static void startScaleAnimation(Engineer_brick_work activity, View view, float scaleX, float scaleY) {
        Animation animation=view.getAnimation();
        if(animation != null && !animation.hasEnded()) {
            animation.cancel();
        }
        // The pivot uses the current size, so a view that has not been laid out yet scales about
        // its top-left corner.
        float pivotX=view.getWidth()/2f;
        float pivotY=view.getHeight()/2f;
        Animation scale=new ScaleAnimation(1f, scaleX, 1f, scaleY,Animation.ABSOLUTE,pivotX,Animation.ABSOLUTE,pivotY);
        scale.setDuration(activity.animationDuration);
        scale.setFillAfter(true);
        view.startAnimation(scale);
    }
}
