/*
 * Splash activity whose onCreate resets and counts per-launch values in the "userdata"
 * preferences, applies the stored font scale and day or night theme to the system bars and views,
 * posts a DelayedAction, and starts two billing client connections. For users without a stored
 * purchase it loads Remote Config at most once per 24 hours: it applies settings, reads defaults
 * from an XML resource, then fetches and activates, reporting to ui1 and a ConfigUpdateHandler.
 * resetPurchaseCheck clears the stored purchase flag once enough online checks have run without a
 * temporary purchase.
 */
package com.nordanex.smartcalculatorallinonecalculator;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.base.BaseActivity;
import app.listeners.AdFlags;
import app.listeners.DelayedAction;

import setup.PurchaseReadyCallback;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.internal.ads.ScreenHelpers;
import com.google.android.gms.internal.ads.ui1;
import com.google.android.gms.internal.measurement.l4_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;



import registry.ComponentRegistry;

import config.ConfigContinuation;
import config.RemoteConfig;
import config.RemoteConfigComponent;

import configdata.ConfigMetadataClient;
import configdata.ConfigContainer;
import configdata.ConfigFetcher;
import configdata.ConfigUpdateHandler;

import continuations.TaskContinuation;

import executors.DirectExecutor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import jobs.ConfigTask;


import callbacks.ContinuationHolder;

import purchases.PurchaseListener;

import requests.FetchRequest;


import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class Splash_screen extends BaseActivity {
    public static final int ZERO = 0;

    /**
     * Opened in onCreate; resetPurchaseCheck reads it, so that method must not run before
     * onCreate.
     */
    public SharedPreferences sp;
    public TextView version;
    public RemoteConfig remoteConfig;
    public boolean alreadypurchased;
    public boolean purchased_online_check;
    /**
     * Count of online purchase checks, loaded from total_online_check_st.
     */
    public int totalonlinecheck;

    /**
     * Built with this activity and set as the update listener of the first billing client.
     */
    public final PurchaseListener purchaseListener = new PurchaseListener((Object) this);
    /**
     * Reassigned in onCreate, so once it finishes this field holds the second client, not the
     * first.
     */
    public BillingClient purchaseManager;

    @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash_screen);
    version =findViewById(R.id.proversion_text);

        // sp
      sp = getSharedPreferences("userdata",MODE_PRIVATE);
      // One editor serves all the writes below; each apply commits the puts made since the last
      // one, and later puts go into the same editor.
      SharedPreferences.Editor editor = sp.edit();

      // These three values are reset on every launch, whatever was stored before.
      editor.putBoolean("consentdone_st",false);
      editor.putFloat("scale_down_value_st", 0.85f);
      editor.putInt("scale_animation_speed_st",30);
      editor.apply();

      // Both launch counters read 0 when absent, so the first launch stores 1 in each.
      int totalappuse = sp.getInt("totalappuse_st", 0);
      totalappuse = totalappuse + 1;
      editor.putInt("totalappuse_st",totalappuse);
      editor.apply();

      int total_app_open_st = sp.getInt("total_app_open_st", 0);
      total_app_open_st = total_app_open_st + 1;
      editor.putInt("total_app_open_st",total_app_open_st);
      editor.apply();

      editor.putBoolean("new_app_open_st",true);
      editor.apply();


      // Writes false only when the value read is already false, so a stored true is kept and a
      // first launch creates the key as false.
      boolean buttonsound = sp.getBoolean("buttonsound_st", false);
      if(!buttonsound) {
        editor.putBoolean("buttonsound_st",false);
        editor.apply();
      }

      // Read with a default of true and written back, so a first launch stores true.
      boolean buttonvibration = sp.getBoolean("buttonvibration_st", true);
      editor.putBoolean("buttonvibration_st",buttonvibration);
      editor.apply();

      // The popup threshold starts at 2 and grows by 5 whenever use count passes it: on launch 3
      // it becomes 7, stays 7 through launch 7, and becomes 12 on launch 8.
      int upgpro_popup = sp.getInt("upgpro_popup_st", 2);
      if (totalappuse > upgpro_popup) {
        upgpro_popup = (upgpro_popup+5);
      }

      editor.putBoolean("pop_opened_st",false);
      editor.putInt("upgpro_popup_st",upgpro_popup);
      editor.putBoolean("yesopensetting_st",false);
      editor.apply();

      editor.putBoolean("any_pop_up_show_st", false);
      editor.apply();

      // -1 is written on every launch.
      editor.putInt("upgpro_st",-1);
      editor.apply();

      // This put is committed by the apply after the interstitial values.
      editor.putInt("totalinteradsplay_st",0);

      // Wait time is 3000 ms for the first three uses and 1500 ms afterwards; it is put further
      // down and committed by a later apply.
      int ad_loading_waiting_time = 1500;
      if (totalappuse <= 3) {
        ad_loading_waiting_time = 3000;
      }
      // The first interstitial delay depends on the open count: 60000 on the first open, 45000 on
      // the second, 30000 from the third on; the other three delays are fixed.
      int interstial1 = 30000;
      if (total_app_open_st == 1) {
        interstial1 = 60000;
      } else if (total_app_open_st==2) {
        interstial1 = 45000;
      }
      editor.putInt("interstial1_st", interstial1);
      editor.putInt("interstial2_st", 180000);
      editor.putInt("interstial3_st", 600000);
      editor.putInt("interstial4_st", 1200000);
      editor.apply();

      // Replaces the font scale with the stored one (default 1.1) and derives scaledDensity from
      // it, so density 2.0 with scale 1.1 gives 2.2 and sp-sized text follows the stored scale.
      Configuration configuration = getResources().getConfiguration();
        float font_size_st = sp.getFloat("font_size_st",1.1f);
        configuration.fontScale = font_size_st;
      DisplayMetrics metrics = getResources().getDisplayMetrics();
      WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
      wm.getDefaultDisplay().getMetrics(metrics);
      metrics.scaledDensity = configuration.fontScale * metrics.density;
      getBaseContext().getResources().updateConfiguration(configuration, metrics);

      editor.putInt("ad_loading_waiting_time_st", ad_loading_waiting_time);

      int current_build = Build.VERSION.SDK_INT;
      boolean dayornight = sp.getBoolean("dayornight_st", true);
      boolean autodaynight = sp.getBoolean("autodaynight_st", true);
      // From API 29 with auto mode on, the stored day flag follows system night mode (day means
      // not dark); with auto off the stored flag is kept. Below 29 the stored flag is written back
      // unchanged.
      if (current_build >= 29) {
        // Masks uiMode down to its night bits before comparing.
        int nightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean isSystemDarkMode = false;

        if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
          isSystemDarkMode = true;
        }
        if (autodaynight) {
          if (isSystemDarkMode) {
            editor.putBoolean("dayornight_st", false);
            editor.apply();
            dayornight = false;
          } else if (!isSystemDarkMode) {
            editor.putBoolean("dayornight_st", true);
            editor.apply();
            dayornight = true;
          }
        } else if (!autodaynight) {
          if(!dayornight) {
            editor.putBoolean("dayornight_st", false);
            editor.apply();
            dayornight = false;
          } else {
            editor.putBoolean("dayornight_st", true);
            editor.apply();
            dayornight = true;
          }
        }
      } else if(current_build<=28) {
        if (dayornight) {
          editor.putBoolean("dayornight_st", true);
          editor.apply();
        } else if (!dayornight) {
          editor.putBoolean("dayornight_st", false);
          editor.apply();
        }
      }
      editor.apply();

      // From API 26 the light-bar flags are set for day and cleared for night, with the flags read
      // back between the two changes so the second update keeps the first.
      if (current_build >= 26) {
        Window window = getWindow();
        View decorView = window.getDecorView();
          int white1 = getResources().getColor(R.color.theme_black_0);
        int flags = decorView.getSystemUiVisibility();
          int white_status_white1 = white1;
          if(dayornight) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            decorView.setSystemUiVisibility(flags);
            flags = decorView.getSystemUiVisibility();
            flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decorView.setSystemUiVisibility(flags);
            white1 = getResources().getColor(R.color.theme_white_1);
            white_status_white1 = white1;
          } else {
              flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
              decorView.setSystemUiVisibility(flags);
            flags = decorView.getSystemUiVisibility();
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            decorView.setSystemUiVisibility(flags);
              white1 = getResources().getColor(R.color.theme_black_0);
              white_status_white1 = white1;
          }

          // In day mode both bar colors are theme_white_1 and in night mode both are
          // theme_black_0, passed with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
          ScreenHelpers.colorSystemBars(window, WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, white_status_white1, white1);
      }
        // Runs on every API level: sets the status bar color again and, in day mode only, makes
        // the version text black and tints the layout and two texts light.
        Window window = getWindow();
        Resources resources = getResources();
        if(dayornight) {
            window.setStatusBarColor(resources.getColor(R.color.theme_white_1));
            version.setTextColor(getResources().getColor(R.color.black));
            ((ConstraintLayout) findViewById(R.id.splash_screen_layout)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ((TextView) findViewById(R.id.app_name_text)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            ((TextView) findViewById(R.id.proversion_text2)).setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
        } else {
            window.setStatusBarColor(resources.getColor(R.color.theme_black_0));
        }
      Handler handler = new Handler(Looper.getMainLooper());
      // Posted on the main looper, so DelayedAction kind 27 runs on the UI thread.
      handler.postDelayed(new DelayedAction(27, this), 1000); //1 Second

    // A second editor resets the online-check flag on every launch, so a true value can only come
    // from a write after this point.
    SharedPreferences.Editor sp2 = sp.edit();
    // The static ad flags start as not loaded and failed on each splash launch.
    AdFlags.adLoaded = Boolean.FALSE;
    sp2.putBoolean("purchased_onlline_check_st",false);
    sp2.apply();

    AdFlags.adFailed = Boolean.TRUE;
    // get sharedpreferences

    alreadypurchased = sp.getBoolean("alreadypurchased_st",false);
    totalonlinecheck = sp.getInt("total_online_check_st",0);
    // set already purchaised in text using sp

    if(alreadypurchased) {
        version.setText((R.string.proversion));
    }
    else {
        version.setText((R.string.freeversion));
    }

      if (purchaseListener == null) {
          throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      } else {
          // Builds the first client around purchaseListener and hands the connection outcome to
          // PurchaseReadyCallback with this activity.
          this.purchaseManager = BillingClient.newBuilder(this).setListener(purchaseListener).enablePendingPurchases().build();
          purchaseManager.startConnection(new PurchaseReadyCallback(this)); // Call init method
      }
// Later, initialize the billing client with the listener
      ContinuationHolder purchasesUpdatedListener = new ContinuationHolder();
      // Replaces the field with a new client whose listener is a fresh ContinuationHolder, so the
      // first client is no longer reachable through purchaseManager.
      purchaseManager = BillingClient.newBuilder(this).setListener(purchasesUpdatedListener).enablePendingPurchases().build();
      // This second connection only keeps the client ready; the purchase check runs once, above.
      purchaseManager.startConnection(new l4_2(this, purchaseManager, 0));

      // The throttle timestamp lives in a separate MyPrefs file; a missing value reads as 0, which
      // is always more than 24 hours ago, so the first launch loads config.
      SharedPreferences prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
      long lastRunTimestamp = prefs.getLong("lastRunTimestamp", 0);
      long currentTimestamp = Calendar.getInstance().getTimeInMillis();
      // 24 * 60 * 60 * 1000 = 86,400,000 fits in an int, so the product does not overflow before
      // the long comparison.
      boolean isWithin24Hours = (currentTimestamp - lastRunTimestamp < 24 * 60 * 60 * 1000);

// Check if purchased or if the current time is within 24 hours of the last run
      if (!isWithin24Hours && !alreadypurchased) {
          // Purchased users never enter this block, and the timestamp is only written inside it,
          // so for them the 24-hour window is never renewed.
          remoteConfig = ((RemoteConfigComponent) ComponentRegistry.getInstance().get(RemoteConfigComponent.class)).getDefault();

          // one-hour minimum fetch interval
          FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
          builder.setMinimumFetchIntervalInSeconds(60*60);
          FirebaseRemoteConfigSettings settings = builder.build();
          // ConfigTask kind 3 runs on the Remote Config executor with these settings; its task is
          // not chained to the fetch below, so it may still be pending when the fetch starts.
          Tasks.call(remoteConfig.executor, new ConfigTask(remoteConfig, 3, settings));

          // set default values
          Context context = remoteConfig.context;
          // Collects key-to-value strings from the defaults XML; it stays empty if the resources
          // are missing and keeps whatever was gathered before a parse error.
          final HashMap map = new HashMap();
          try {
              Resources configResources = context.getResources();
              if (configResources == null) {
                      Log.e(
                              "FirebaseRemoteConfig",
                      "Could not find the resources of the current context while trying to set defaults from an XML.");
              } else {
                  XmlPullParser parser = configResources.getXml(R.xml.remote_config_defaults);

                  // key and value persist across events until an entry end tag, so they may appear
                  // in either order within one entry.
                  String key = null;
                  String value = null;
                  String name = null;

                  for (int eventType = parser.getEventType();
                       eventType != 1; /* until the end of document */
                       eventType = parser.next()) {

                      // name records the latest open tag so the following TEXT event knows which
                      // field it fills; every end tag clears it, so text after a closing tag is
                      // ignored.
                      if (eventType == XmlPullParser.START_TAG) {
                          name = parser.getName();
                      } else if (eventType == XmlPullParser.END_TAG) {
                          // An entry is stored only when both key and value were seen, and both
                          // are cleared either way so one entry's leftovers never join the next; a
                          // repeated key overwrites the earlier value.
                          if (parser.getName().equals("entry")) {
                              if (key != null && value != null) {
                                  map.put(key, value);
                              } else {
                                  Log.w(
                                          "FirebaseRemoteConfig",
                                          "An entry in the defaults XML has an invalid key and/or value tag.");
                              }
                              key = null;
                              value = null;
                          }
                          name = null;
                      } else if (eventType == XmlPullParser.TEXT) {
                          if (name != null) {
                              char tag = '\uffff';
                              int hashCode = name.hashCode();
                              if (hashCode != 106079) {
                                  if (hashCode == 111972721 && name.equals("value")) {
                                      tag = 1;
                                  }
                              } else if (name.equals("key")) {
                                  tag = 0;
                              }
                              if (tag == 0) {
                                  key = parser.getText();
                              } else if (tag != 1) {
                                      Log.w(
                                              "FirebaseRemoteConfig",
                                      "Encountered an unexpected tag while parsing the defaults XML.");
                              } else {
                                  value = parser.getText();
                              }
                          }
                      }
                  }
              }
          } catch (XmlPullParserException e) {
              Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
          } catch (IOException e2) {
              Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e2);
          }
          // Wraps the map in a ConfigContainer with the default time, empty lists and objects, and
          // 0, then puts it into the defaults store; TaskContinuation 29 runs only if the put
          // succeeds.
          try {
              Date date = ConfigContainer.defaultTime;
              JSONArray mutableList = new JSONArray();
              ConfigContainer container = new ConfigContainer(new JSONObject(map), date, mutableList, new JSONObject(), 0L, new JSONArray());
              remoteConfig.defaultConfigs.put(container) // Save values
                      .onSuccessTask(DirectExecutor.INSTANCE, new TaskContinuation(29));
          } catch (JSONException e) {
              Log.e(
                      "FirebaseRemoteConfig",
                      "The provided defaults map could not be processed.", e);
              Tasks.forResult(null);
          }

          // fetch and activate data
          ConfigFetcher configFetchHandler = remoteConfig.fetchHandler;
          // The interval used is the one stored in the metadata preferences, falling back to
          // ConfigFetcher's default; the settings task above may not have written it yet.
          ConfigMetadataClient store = configFetchHandler.metadata;
          long defaultInterval = ConfigFetcher.defaultMinimumFetchInterval;
          long minimumFetchInterval = store.preferences.getLong("minimum_fetch_interval_in_seconds", defaultInterval);
          HashMap headers = new HashMap(configFetchHandler.customHeaders);
      // The base-fetch header goes on a copy, so customHeaders itself is left unchanged.
      headers.put("X-Firebase-RC-Fetch-Type", "BASE/1");
          Task sourceTask = configFetchHandler.taskProvider.get();
          FetchRequest fetchRequest = new FetchRequest(configFetchHandler, minimumFetchInterval, headers);
          // Order: the provider task, then FetchRequest on the fetch executor, then a
          // ContinuationHolder step, then ConfigContinuation on the config executor; each
          // onSuccessTask step runs only if the one before succeeded, so a failed fetch skips
          // activation and fails activateTask.
          Task fetchTask = sourceTask.continueWithTask(configFetchHandler.executor, fetchRequest).onSuccessTask(DirectExecutor.INSTANCE, new ContinuationHolder());
          ConfigContinuation activation = new ConfigContinuation(remoteConfig);
          Task activateTask = fetchTask.onSuccessTask(remoteConfig.executor, activation);

      // get data from remote config
      ui1 resultListener = new ui1(this);
      // The listener is tied to this activity and dropped when it stops.
      activateTask.addOnCompleteListener(this, resultListener);
      // Registered only on launches that pass the 24-hour and purchase check.
      remoteConfig.addUpdateListener(new ConfigUpdateHandler(1, this)); // Adds a listener for config updates

          // add sharedpreferences

          SharedPreferences.Editor prefsEditor = prefs.edit();
          // The timestamp is written right after the fetch starts, not when it succeeds, so a
          // failed fetch still blocks another attempt for 24 hours.
          prefsEditor.putLong("lastRunTimestamp", Calendar.getInstance().getTimeInMillis());
          prefsEditor.apply();
    }
  }

    /**
     * Clears the stored purchase only when at least four online checks are counted,
     * purchased_onlline_check_st is true and Purchased_temp_st is false, then zeroes the counter;
     * with the counter at 3, or either flag the other way, nothing is written.
     */
    public final void resetPurchaseCheck() {
      SharedPreferences.Editor sp2 = sp.edit();
        totalonlinecheck = sp.getInt("total_online_check_st",0);
        purchased_online_check = sp.getBoolean("purchased_onlline_check_st",false);
        boolean Purchased_temp = sp.getBoolean("Purchased_temp_st",false);
        if(totalonlinecheck >= 4 && !Purchased_temp && purchased_online_check) {
            totalonlinecheck = 0;
            sp2.putBoolean("alreadypurchased_st",false);
            sp2.putInt("total_online_check_st",totalonlinecheck);
            sp2.apply();
        }
    }
}
