/*
 * Defers many unrelated background jobs through one Runnable. Each instance stores an integer kind
 * and three untyped, final slots (target, argument, extra), and run() switches on kind and casts
 * each slot back to the type that case expects. The cases cover several areas: delivering a loaded
 * typeface, posting a callable's result through a Handler, starting queued work, loading stored ad
 * preferences, queuing cookie-dependent signals, acknowledging a received message, preloading a
 * consent form, and forwarding measurement events, properties and app-instance-id lookups. The
 * creator must pair a kind with slots of the matching types, or run() fails with a
 * ClassCastException.
 */
package app.background.tasks;

import textutil.TextJoiner;

import messaging.IntentEnvelope;
import messaging.LatchListener;
import messaging.MessengerRpc;

import android.app.job.JobParameters;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.widget.x_2;
import androidx.core.content.FileProvider;

import work.Processor;
import work.WorkToken;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.internal.ads.ei;
import com.google.android.gms.internal.ads.ScreenHelpers;
import com.google.android.gms.internal.ads.uc0;
import com.google.android.gms.internal.ads.zt;
import com.google.android.gms.internal.ads.zw;
import com.google.android.gms.internal.measurement.d3_2;
import com.google.android.gms.internal.measurement.e3_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.i3_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_area;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.R;

import app.util.ExportUtils;

import common.AdCallbacks;
import common.BillingManager;
import common.BillingResult;
import common.BillingResults;
import common.IndexedCallable;
import common.ProductDetails;

import lifecycle.CallbackHost;
import lifecycle.LayoutPdfShareTask;

import adservices.AdServices;

import app.listeners.MainConsentListener;
import app.listeners.UiHelper;
import app.listeners.SettingMenuCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import data.AppCompatDelegateBase;
import data.BillingLogger;

import adprefs.ActivityContextHolder;

import webutil.WebViewHelper;

import org.json.JSONException;
import org.json.JSONObject;

import consent.ActionHandler;
import consent.ComponentBuilder;
import consent.ConsentComponent;
import consent.ConsentForm;
import consent.ConsentLoader;
import consent.DelayedRunnable;
import consent.DelegateProvider;
import consent.FormFactory;
import consent.FormProvider;
import consent.FormResources;
import consent.IndexedProvider;
import consent.MainThread;
import consent.Providers;
import consent.ThemedContext;
import consent.ValueProvider;

import adsignals.CachedSignal;
import adsignals.ConfigureTask;
import adsignals.SignalCache;

import analytics.ConditionalProperty;
import analytics.ConfigStore;
import analytics.EventParams;
import analytics.EventParcel;
import analytics.EventStore;
import analytics.InstallReferrerConnection;
import analytics.InstallReferrerRequest;
import analytics.LayoutImageShareTask;
import analytics.LogChannel;
import analytics.LogSink;
import analytics.MeasurementBinder;
import analytics.MeasurementEngine;
import analytics.MeasurementHost;
import analytics.ParcelHelper;
import analytics.ProtractorHolder;
import analytics.SafeAppId;
import analytics.ServiceConnector;
import analytics.StopwatchHolder;
import analytics.UploadJobHost;
import analytics.UserAttribute;
import analytics.WorkerScheduler;

import base.Checks;

import tasks.PendingTask;

import lang.Logger;

import bridge.CallbackBridge;

import async.ResultCallback;

import support.TaskUtil;

import net.PolicyCompat;

import adconfig.AdConfig;

import logging.AdLog;

import request.AdRequest;
import request.AdRequestBuilder;

import query.QueryCallback;

import params.ConsentRequestParams;

import status.ConsentRequirement;

import inject.InstanceFactory;

import job.JobCompletion;

import viewcheck.ViewObserver;

import names.EventNames;
/**
 * Library cases that R8 merged into BackgroundTask (WorkManager, font loading, Play Billing, Mobile Ads,
 * UMP consent, install referrer, Measurement), moved out of it. They need the internals of those SDKs,
 * which this build does not have, so this file stays out of the build (see README).
 */
public final class BackgroundTaskLibrary implements Runnable {

    /**
     * Selects the switch case in run(). Cases 0 to 25 are handled, and any other value makes run()
     * return without doing anything because the switch has no default. The three constructors
     * shown set it to 3, 9 and 6.
     */
    public final int kind;
    /**
     * First slot. Its type depends on kind: a Processor for kind 3, an ActivityContextHolder for
     * kind 6, an event-name String for kind 13, a Callable for kind 2.
     */
    public final Object target;
    /**
     * Second slot. It usually holds the value being acted on: the WorkToken for kind 3, the action
     * String for kind 9, the Context for kind 6, the StopwatchHolder for the measurement kinds.
     */
    public final Object argument;
    /**
     * Third slot. It often holds the sink or owning service: the Handler for kind 2, the
     * CountDownLatch for kind 10, the MeasurementBinder for kinds 17 to 20, the ServiceConnector
     * for kinds 21 to 23.
     */
    public final Object extra;

    /**
     * Builds a kind-3 job that starts one unit of work. The processor is passed to
     * Logger.checkParameter before it is stored; the token and extras are stored without any
     * check.
     */
    public BackgroundTaskLibrary(Processor processor, WorkToken token, AppCompatDelegateBase extras) {
        this.kind = 3;
        Logger.checkParameter(processor, "processor");
        this.target = processor;
        this.argument = token;
        this.extra = extras;
    }

    /**
     * Builds a kind-9 job. The pairs array is stored as given, and run() iterates it with a
     * for-each loop, so a null array throws a NullPointerException when the job runs rather than
     * here.
     */
    public BackgroundTaskLibrary(uc0 target, String action, Pair[] pairs) {
        this.kind = 9;
        this.target = target;
        this.argument = action;
        this.extra = pairs;
    }

    /**
     * Builds a kind-6 job that loads ad preference values on whatever thread later runs it.
     */
    public BackgroundTaskLibrary(ActivityContextHolder holder, Context context) {
        this.kind = 6;
        this.target = holder;
        this.argument = context;
        // The extra slot receives the same file name that case 6 passes to getSharedPreferences.
        this.extra = "admob";
    }

    /**
     * Executes the job chosen by kind on the calling thread. Most cases end with break, some
     * return early, and kind 15 ends by throwing.
     */
    @Override
    public final void run() {
        // kind selects which deferred job this runnable performs
        switch (this.kind) {
            // Hands the loaded typeface to the delegate held by the bridge. When no delegate is
            // set, the typeface is dropped without any callback.
            case 0: {
                CallbackBridge binding = (CallbackBridge) this.target;
                Typeface typeface = (Typeface) this.argument;
                Checks bridge = (Checks) binding.delegate;
                if (bridge != null) {
                    bridge.onFontLoaded(typeface);
                }
                break;
            }
            case 1: {
                // Passes the stored argument directly to the callback on the current thread, with
                // no thread hop.
                ResultCallback baseRunnable = (ResultCallback) this.target;
                Object result = this.argument;
                baseRunnable.accept(result);
                break;
            }
            // Runs the callable on the current thread, then delivers its result on the Handler's
            // thread.
            case 2: {
                // Because the default stays null and any exception is swallowed, the callback
                // cannot tell a callable that threw from one that returned null.
                Object callableResult = null;
                try {
                    callableResult = ((Callable<?>) this.target).call();
                } catch (Exception ignored) {
                }
                ResultCallback asyncRunnable = (ResultCallback) this.argument;
                Handler mainHandler = (Handler) this.extra;
                // The lambda below can only capture an effectively final local, so the result is
                // copied here.
                final Object finalResult = callableResult;
                // The callback runs later on the looper of the stored Handler, not on the thread
                // that ran the callable.
                mainHandler.post(() -> asyncRunnable.accept(finalResult));
                break;
            }
            // Starts the work item identified by the token, passing the stored extras along with
            // it.
            case 3: {
                Processor processor = (Processor) this.target;
                WorkToken workSpecId = (WorkToken) this.argument;
                AppCompatDelegateBase requeue = (AppCompatDelegateBase) this.extra;
                processor.startWork(workSpecId, requeue);
                break;
            }
            // Records a billing log entry built from the fixed error result and the two numeric
            // codes passed to TaskUtil.billingLog.
            case 4: {
                BillingManager manager = (BillingManager) this.target;
                SettingMenuCallback listener = (SettingMenuCallback) this.argument;
                ProductDetails productDetails = (ProductDetails) this.extra;
                BillingLogger billingLogger = manager.billingLogger;
                BillingResult result = BillingResults.ERROR_RESULT;
                billingLogger.log(TaskUtil.billingLog(24, 4, result));
                String productId = productDetails.productId;
                // Calling getClass() on a reference throws a NullPointerException if it is null,
                // so these two lines act as null checks on the listener and the result.
                listener.getClass();
                result.getClass();
                break;
            }
            // Forwards the impression data and post-back parameters to the listener held by the
            // callbacks object, if one is set; otherwise the data is dropped.
            case 5: {
                AdCallbacks callbacks = (AdCallbacks) this.target;
                String impressionData = (String) this.argument;
                Map<String, String> postBackParams = (Map<String, String>) this.extra;
                zw callback = (zw) callbacks.listener;
                if (callback != null) {
                    callback.b(impressionData, postBackParams);
                }
                break;
            }
            // Loads every stored ad preference into the holder on a background thread and then
            // signals that loading is done.
            case 6: {
                ActivityContextHolder holder = (ActivityContextHolder) this.target;
                Context context = (Context) this.argument;
                // Acts as a null check on the holder before its lock is used.
                holder.getClass();
                // Opens the private "admob" preferences file. One editor is created here and
                // stored on the holder, so later writes all go through that same editor.
                SharedPreferences preferences = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = preferences.edit();
                try {
                    // All assignments happen while holding the holder's lock, so another thread
                    // that takes the lock sees either none of the loaded values or all of them.
                    synchronized (holder.lock) {
                        holder.preferences = preferences;
                        holder.editor = edit;
                        // NetworkSecurityPolicy.getInstance exists only from API level 23, so the
                        // policy step is skipped on older devices.
                        boolean z = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
                        if (z) {
                            PolicyCompat.applyPolicy(NetworkSecurityPolicy.getInstance());
                        }
                        // Each key is read with the holder's current field as the default. A key
                        // missing from the file therefore leaves the in-memory value unchanged;
                        // for example, an absent "use_https" keeps whatever useHttps already held.
                        holder.useHttps = holder.preferences.getBoolean("use_https", holder.useHttps);
                        holder.contentUrlOptedOut = holder.preferences.getBoolean("content_url_opted_out", holder.contentUrlOptedOut);
                        holder.contentUrlHashes = holder.preferences.getString("content_url_hashes", holder.contentUrlHashes);
                        holder.gadIdless = holder.preferences.getBoolean("gad_idless", holder.gadIdless);
                        holder.contentVerticalOptedOut = holder.preferences.getBoolean("content_vertical_opted_out", holder.contentVerticalOptedOut);
                        holder.contentVerticalHashes = holder.preferences.getString("content_vertical_hashes", holder.contentVerticalHashes);
                        holder.versionCode = holder.preferences.getInt("version_code", holder.versionCode);
                        // When both checks pass, the stored app-settings JSON is ignored and
                        // appSettings is rebuilt from 0 and an empty string.
                        if ((Boolean) ei.g.m() && AdConfig.current.flags.enabled) {
                            holder.appSettings = new zt(0L, "");
                        } else {
                            // Rebuilds app settings from the stored JSON and last-update time.
                            // Each one falls back to the matching field of the current appSettings
                            // when its key is absent.
                            String settingsJson = holder.preferences.getString("app_settings_json", holder.appSettings.e);
                            long lastUpdate = holder.preferences.getLong("app_settings_last_update_ms", holder.appSettings.f);
                            holder.appSettings = new zt(lastUpdate, settingsJson);
                        }
                        holder.appLastBackgroundTimeMs = holder.preferences.getLong("app_last_background_time_ms", holder.appLastBackgroundTimeMs);
                        holder.requestInSessionCount = holder.preferences.getInt("request_in_session_count", holder.requestInSessionCount);
                        holder.firstAdReqTimeMs = holder.preferences.getLong("first_ad_req_time_ms", holder.firstAdReqTimeMs);
                        holder.neverPoolSlots = holder.preferences.getStringSet("never_pool_slots", holder.neverPoolSlots);
                        holder.displayCutout = holder.preferences.getString("display_cutout", holder.displayCutout);
                        holder.appMeasurementNpa = holder.preferences.getInt("app_measurement_npa", holder.appMeasurementNpa);
                        holder.sdAppMeasureNpa = holder.preferences.getInt("sd_app_measure_npa", holder.sdAppMeasureNpa);
                        holder.sdAppMeasureNpaTs = holder.preferences.getLong("sd_app_measure_npa_ts", holder.sdAppMeasureNpaTs);
                        holder.inspectorInfo = holder.preferences.getString("inspector_info", holder.inspectorInfo);
                        holder.linkedDevice = holder.preferences.getBoolean("linked_device", holder.linkedDevice);
                        holder.linkedAdUnit = holder.preferences.getString("linked_ad_unit", holder.linkedAdUnit);
                        holder.inspectorUiStorage = holder.preferences.getString("inspector_ui_storage", holder.inspectorUiStorage);
                        holder.tcString = holder.preferences.getString("IABTCF_TCString", holder.tcString);
                        holder.hasConsentForCookies = holder.preferences.getInt("gad_has_consent_for_cookies", holder.hasConsentForCookies);
                        // A missing key parses the literal "{}" into an empty object. Stored text
                        // that cannot be parsed only logs a warning, and nativeAdvancedSettings
                        // keeps its earlier value.
                        try {
                            holder.nativeAdvancedSettings = new JSONObject(holder.preferences.getString("native_advanced_settings", "{}"));
                        } catch (JSONException e2) {
                            AdLog.warn("Could not convert native advanced settings to json object", e2);
                        }
                        // Reached only after every field above has been assigned, and still inside
                        // the lock.
                        holder.notifyLoaded();
                    }
                } catch (Throwable th) {
                    AdServices.instance.errorReporter.report("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread", th);
                    AdLog.error("AdSharedPreferenceManagerImpl.initializeOnBackgroundThread, errorMessage = ", th);
                }
                break;
            }
            // Serves or queues a cookie-dependent signal request. Requests are grouped by whether
            // the given view accepts third-party cookies.
            case 7: {
                SignalCache signalCache = (SignalCache) this.target;
                Pair<Context, String> pair = (Pair<Context, String>) this.extra;
                signalCache.getClass();
                Object view = this.argument;
                boolean isEnabled;
                // An argument that is not a WebView, or a missing CookieManager, counts as not
                // accepting third-party cookies.
                if (view instanceof WebView) {
                    AdServices.instance.webViewHelper.getClass();
                    CookieManager cookieManager = WebViewHelper.getCookieManager();
                    if (cookieManager != null) {
                        isEnabled = cookieManager.acceptThirdPartyCookies((WebView) view);
                    } else {
                        isEnabled = false;
                    }
                } else {
                    isEnabled = false;
                }
                Boolean boolVal = isEnabled;
                // Both the cached signals and the pending requests are keyed by that Boolean, so
                // there are at most two groups: true and false.
                CachedSignal cookieInfo = (CachedSignal) signalCache.cachedSignals.get(boolVal);
                if (cookieInfo != null) {
                    AdServices.instance.clock.getClass();
                    long now = System.currentTimeMillis();
                    // An entry is used only while expiresAt is strictly later than now. For
                    // example, with expiresAt 1000, a now of 999 delivers at once, while a now of
                    // 1000 falls through and queues the request.
                    if (cookieInfo.expiresAt > now) {
                        signalCache.deliver(cookieInfo, pair, true);
                        break;
                    }
                }
                List<Pair<Context, String>> pendingCookies = (List<Pair<Context, String>>) signalCache.pendingRequests.get(boolVal);
                // The list for a key is created on first use. The same pair can be added more than
                // once if the job runs repeatedly.
                if (pendingCookies == null) {
                    pendingCookies = new ArrayList<>();
                    signalCache.pendingRequests.put(boolVal, pendingCookies);
                }
                // The request waits in the list for its cookie setting; this case only adds to the
                // list and never drains it.
                pendingCookies.add(pair);
                break;
            }
            // Records whether the task's WebView accepts third-party cookies into the caller's
            // bundle, builds an ad request with that bundle as extras, and starts a query-info
            // load that reports to the callback.
            case 8: {
                ConfigureTask configureTask = (ConfigureTask) this.target;
                Bundle params = (Bundle) this.argument;
                QueryCallback callback1 = (QueryCallback) this.extra;
                configureTask.getClass();
                WebViewHelper webViewHelper = AdServices.instance.webViewHelper;
                Context context = configureTask.context;
                webViewHelper.getClass();
                CookieManager cookieManager = WebViewHelper.getCookieManager();
                // This mutates the Bundle passed in as the argument, so its owner sees the added
                // "accept_3p_cookie" key. A missing CookieManager records false.
                params.putBoolean("accept_3p_cookie", cookieManager != null ? cookieManager.acceptThirdPartyCookies(configureTask.webView) : false);
                AdRequestBuilder requestBuilder = (AdRequestBuilder) new AdRequestBuilder().addExtras(params);
                CallbackBridge.loadQueryInfo(context, new AdRequest(requestBuilder), callback1);
                break;
            }
            // Builds a parameter map from the target's map plus the action and the extra pairs,
            // then hands that map back to the target.
            case 9: {
                uc0 logMaps = (uc0) this.target;
                String type = (String) this.argument;
                Pair<String, String>[] keyValuePairs = (Pair<String, String>[]) this.extra;
                logMaps.getClass();
                // The additions below go into this new ConcurrentHashMap, so the map it was copied
                // from keeps only its own entries.
                ConcurrentHashMap<String, String> paramMap = new ConcurrentHashMap<>(logMaps.a);
                // The literal key is never empty, so only the type matters here. A null or empty
                // type leaves the "action" key out.
                if (!TextUtils.isEmpty("action") && !TextUtils.isEmpty(type)) {
                    paramMap.put("action", type);
                }
                // ConcurrentHashMap rejects null keys and values, and the isEmpty checks keep
                // nulls out, so put never receives one. Pairs are applied in order, so a later
                // pair overwrites an earlier one with the same key. For example, a pair ("action",
                // "x") with type "y" leaves "x" under "action".
                for (Pair<String, String> kv : keyValuePairs) {
                    String key = (String) kv.first;
                    String value = (String) kv.second;
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        paramMap.put(key, value);
                    }
                }
                // Passes the merged map back to the target with the flag false.
                logMaps.a(paramMap, false);
                break;
            }
            // Acknowledges a received message: it reads the message id, sends an acknowledgement
            // bundle when there is an id, and attaches a listener carrying the latch to the
            // resulting task.
            case 10: {
                Object context = this.target;
                IntentEnvelope request = (IntentEnvelope) this.argument;
                Intent intent = request.intent;
                // The id is read from "google.message_id" first, with "message_id" as the
                // fallback.
                String messageId = intent.getStringExtra("google.message_id");
                if (messageId == null) {
                    messageId = intent.getStringExtra("message_id");
                }
                PendingTask logTask;
                // Without an id, no message is sent. The task is already completed with a null
                // result, so the listener still gets attached and run.
                if (TextUtils.isEmpty(messageId)) {
                    logTask = TaskUtil.forResult(null);
                } else {
                    Bundle bundle = new Bundle();
                    Intent intent2 = request.intent;
                    String extra = intent2.getStringExtra("google.message_id");
                    if (extra == null) {
                        extra = intent2.getStringExtra("message_id");
                    }
                    bundle.putString("google.message_id", extra);
                    Intent intent3 = request.intent;
                    Object productId = null;
                    // The product id is included only when the intent carries that extra, so the
                    // default of 0 is never stored.
                    if (intent3.hasExtra("google.product_id")) {
                        productId = intent3.getIntExtra("google.product_id", 0);
                    }
                    if (productId != null) {
                        bundle.putInt("google.product_id", ((Integer) productId).intValue());
                    }
                    // Every acknowledgement bundle carries supports_message_handled set to true.
                    bundle.putBoolean("supports_message_handled", true);
                    MessengerRpc rpc = MessengerRpc.getInstance((Context) context);
                    // Sends the bundle through the shared MessengerRpc instance for this context,
                    // with the request code shown.
                    logTask = rpc.send(2, bundle);
                }
                CountDownLatch latch = (CountDownLatch) this.extra;
                // Using Runnable::run as the executor makes the listener run directly on whichever
                // thread completes the task.
                logTask.addListener(Runnable::run, new LatchListener(latch));
                break;
            }
            case 11: {
                CallbackHost host = (CallbackHost) this.extra;
                host.getClass();
                host.getClass();
                host.getClass();
                host.getClass();
                host.getClass();
                break;
            }
            // Replays lifecycle calls on the callback up to the recorded state, in increasing
            // order. For example, state 3 calls c with the saved bundle, then f, then d; state 0
            // calls nothing.
            case 12: {
                LifecycleCallback callbackHolder = (LifecycleCallback) this.target;
                String key = (String) this.argument;
                LayoutPdfShareTask onStartTask1 = (LayoutPdfShareTask) this.extra;
                int state = onStartTask1.state;
                if (state > 0) {
                    Bundle saved = onStartTask1.savedState;
                    // The saved bundle for this key is looked up only when saved state exists;
                    // otherwise c receives null.
                    callbackHolder.c(saved != null ? saved.getBundle(key) : null);
                }
                if (onStartTask1.state >= 2) {
                    callbackHolder.f();
                }
                if (onStartTask1.state >= 3) {
                    callbackHolder.d();
                }
                if (onStartTask1.state >= 4) {
                    callbackHolder.g();
                }
                if (onStartTask1.state >= 5) {
                    callbackHolder.getClass();
                }
                break;
            }
            // Dispatches a named action with JSON arguments to the handlers in order, stopping at
            // the first handler whose result is true.
            case 13: {
                String eventName = (String) this.target;
                if (!TextUtils.isEmpty(eventName)) {
                    String args = (String) this.argument;
                    // toLowerCase() with no argument uses the default locale. The lowercased name
                    // is what the handlers receive and what the logs show.
                    String action = eventName.toLowerCase();
                    JSONObject rawData;
                    // Empty or null args become an empty JSON object. Args that cannot be parsed
                    // are logged, and the case returns without running any handler.
                    if (TextUtils.isEmpty(args)) {
                        rawData = new JSONObject();
                    } else {
                        try {
                            rawData = new JSONObject(args);
                        } catch (JSONException err) {
                            Log.d("UserMessagingPlatform", "Action[" + action + "]: failed to parse args: " + args);
                            return;
                        }
                    }
                    ActionHandler[] handlers = (ActionHandler[]) this.extra;
                    Log.d("UserMessagingPlatform", "Action[" + action + "]: " + rawData.toString());
                    for (ActionHandler handler : handlers) {
                        // Each handler's callable runs on that handler's own executor, but
                        // future.get() blocks this thread until it finishes, so the handlers run
                        // one at a time and in array order.
                        FutureTask future = new FutureTask<>(new IndexedCallable(handler, action, rawData, 9));
                        handler.executor().execute(future);
                        String message;
                        Throwable cause;
                        try {
                            // False moves on to the next handler; true ends dispatch immediately.
                            if (!((Boolean) future.get())) {
                                continue;
                            }
                            return;
                        } catch (ExecutionException ex) {
                            message = TextJoiner.concat("Failed to run Action[", action, "]: ");
                            cause = ex.getCause();
                        } catch (InterruptedException ex2) {
                            cause = ex2;
                            message = TextJoiner.concat("Thread interrupted for Action[", action, "]: ");
                        }
                        // A failed or interrupted handler is logged with its cause, and dispatch
                        // continues with the next handler.
                        Log.d("UserMessagingPlatform", message, cause);
                    }
                    // Reached when no handler returned true.
                    return;
                }
                Log.d("UserMessagingPlatform", "Error on action: empty action name");
                break;
            }
            // Notifies the listener on the main thread, then, when consent is required, builds and
            // preloads a consent form.
            case 14: {
                ConsentLoader loadTask = (ConsentLoader) this.target;
                MainConsentListener listener1 = (MainConsentListener) this.argument;
                ConsentRequestParams binding1 = (ConsentRequestParams) this.extra;
                loadTask.getClass();
                // Rejects a null listener before anything is posted to the main handler.
                Objects.requireNonNull(listener1);
                loadTask.mainHandler.post(new androidx.activity.j_2(22, listener1));
                // Form preloading is skipped only when the requirement is NOT_REQUIRED.
                if ((ConsentRequirement) binding1.requirement != ConsentRequirement.NOT_REQUIRED) {
                    ThemedContext context1 = loadTask.formLoader;
                    FormResources resources = (FormResources) context1.formResources.get();
                    // Without form resources, only an error is logged and no form is built or
                    // posted.
                    if (resources == null) {
                        Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        ComponentBuilder builder = (ComponentBuilder) context1.componentProvider.create();
                        builder.getClass();
                        ConsentComponent options = builder.component;
                        ValueProvider asset = (ValueProvider) options.contextProvider;
                        // Wrapping the provider in a cache lets the factory and the form source
                        // below share one asset instance.
                        ValueProvider cachedAsset = Providers.cached(new IndexedProvider(asset, 1));
                        InstanceFactory resourcesFactory = new InstanceFactory(24, resources);
                        // The factory receives this provider before its delegate exists. The
                        // delegate is filled in after the form source is built, which resolves the
                        // circular dependency between the two.
                        DelegateProvider store = new DelegateProvider();
                        ValueProvider contextProvider = (ValueProvider) options.contextProvider;
                        ValueProvider storeProvider = (ValueProvider) options.storeProvider;
                        ValueProvider settingsProvider = (ValueProvider) options.settingsProvider;
                        ValueProvider executorProvider = (ValueProvider) options.executorProvider;
                        FormFactory factory = new FormFactory(contextProvider, cachedAsset, storeProvider, settingsProvider, store, executorProvider);
                        FormProvider formProvider = new FormProvider(cachedAsset, factory);
                        ValueProvider handlerProvider = (ValueProvider) options.handlerProvider;
                        ValueProvider formSource = Providers.cached(new x_2(contextProvider, handlerProvider, cachedAsset, executorProvider, resourcesFactory, formProvider));
                        // The delegate may be assigned only once; a second assignment throws.
                        if (store.delegate != null) {
                            throw new IllegalStateException();
                        }
                        store.delegate = formSource;
                        // Resolves the form through the delegate just set, so the form comes from
                        // the cached form source.
                        ConsentForm form = (ConsentForm) store.provide();
                        form.preloaded = true;
                        // The form is marked preloaded before it is handed over to the main
                        // thread.
                        MainThread.handler.post(new DelayedRunnable(context1, 0, form));
                    }
                }
                break;
            }
            // Queries the install referrer service for the caller's package on the measurement
            // worker thread and logs any failure.
            case 15: {
                InstallReferrerRequest wrapper = (InstallReferrerRequest) this.extra;
                InstallReferrerConnection install = wrapper.connection;
                String str4 = wrapper.callerPackage;
                i0_2 client = (i0_2) this.target;
                MeasurementHost measurementHost = install.host;
                WorkerScheduler scheduler = measurementHost.scheduler;
                // The scheduler must be active and this must be the worker thread before the
                // service is used.
                MeasurementHost.checkActive(scheduler);
                scheduler.verifyOnWorker();
                LogSink referrerLog = measurementHost.log;
                if (client != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("package_name", str4);
                    try {
                        k0_2 eestask = (k0_2) client;
                        Parcel parcel = eestask.c0();
                        // The request bundle carries only the package name; it is written into the
                        // parcel, and the reply parcel is read back as a Bundle.
                        g0_2.c(parcel, bundle);
                        Parcel parcel2 = eestask.Z1(parcel, 1);
                        Bundle bundle2 = (Bundle) g0_2.a(parcel2, Bundle.CREATOR);
                        // The reply parcel is recycled once the bundle has been read from it.
                        parcel2.recycle();
                        if (bundle2 == null) {
                            MeasurementHost.checkActive(referrerLog);
                            referrerLog.errors.message("Install Referrer Service returned a null response");
                        }
                    } catch (Exception e) {
                        MeasurementHost.checkActive(referrerLog);
                        referrerLog.errors.withArg(e.getMessage(), "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    MeasurementHost.checkActive(referrerLog);
                    referrerLog.warnings.message("Attempting to use Install Referrer Service while it is not initialized");
                }
                // The worker thread is checked again before the case ends by throwing
                // IllegalStateException, so the caller of run() receives that exception after the
                // query.
                WorkerScheduler scheduler2 = install.host.scheduler;
                MeasurementHost.checkActive(scheduler2);
                scheduler2.verifyOnWorker();
                throw new IllegalStateException("Unexpected call on client side");
            }
            // Validates, normalizes and serializes default event parameters for an app id, then
            // stores them in the default_event_params table.
            case 16: {
                MeasurementBinder measurement = (MeasurementBinder) this.target;
                String defaultAppId = (String) this.argument;
                Bundle bundle4 = (Bundle) this.extra;
                EventStore localLog = measurement.engine.eventStore;
                MeasurementEngine.checkInitialized(localLog);
                localLog.checkWorkerThread();
                localLog.ensureActive();
                MeasurementHost host = (MeasurementHost) localLog.host;
                // The app id must not be empty.
                Checks.checkNotEmpty(defaultAppId);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                EventParams eventParams;
                // A null or empty bundle stores an empty parameter set.
                if (bundle4 != null && !bundle4.isEmpty()) {
                    // The copy protects the caller's Bundle from the removals and rewrites below.
                    Bundle defaultParamsCopy = new Bundle(bundle4);
                    Iterator<String> iterator = defaultParamsCopy.keySet().iterator();
                    while (iterator.hasNext()) {
                        String paramName = iterator.next();
                        // A null name is logged and removed. A value that normalizes to non-null
                        // is written back and kept, because continue skips the removal. A value
                        // that normalizes to null is logged and removed. For example, {"a": 1,
                        // "b": x}, where x normalizes to null, keeps only "a".
                        if (paramName == null) {
                            LogSink nameLog = host.log;
                            MeasurementHost.checkActive(nameLog);
                            nameLog.errors.message("Param name can't be null");
                        } else {
                            ProtractorHolder protList = host.valueUtils;
                            MeasurementHost.checkCreated(protList);
                            Object obj = defaultParamsCopy.get(paramName);
                            Object coerced = protList.normalizeValue(obj, paramName);
                            if (coerced != null) {
                                ProtractorHolder plist = host.valueUtils;
                                MeasurementHost.checkCreated(plist);
                                plist.putValue(defaultParamsCopy, paramName, coerced);
                                continue;
                            }
                            LogSink valueLog = host.log;
                            MeasurementHost.checkActive(valueLog);
                            String logKey = host.nameFormatter.formatParam(paramName);
                            valueLog.warnings.withArg(logKey, "Param value can't be null");
                        }
                        iterator.remove();
                    }
                    eventParams = new EventParams(defaultParamsCopy);
                } else {
                    eventParams = new EventParams(new Bundle());
                }
                ParcelHelper service = localLog.getParcelHelper();
                d3_2 putParamsBuilder = e3_2.E();
                putParamsBuilder.e();
                e3_2.B(0L, (e3_2) putParamsBuilder.y);
                // Each remaining key and value is appended to the builder as one parameter; a null
                // value fails the check.
                for (String key : eventParams.bundle.keySet()) {
                    h3_2 paramBuilder = i3_2.F();
                    paramBuilder.h(key);
                    Object value = eventParams.bundle.get(key);
                    Checks.checkNotNull(value);
                    service.putParamValue(paramBuilder, value);
                    putParamsBuilder.g(paramBuilder);
                }
                byte[] bytes = ((e3_2) putParamsBuilder.c()).c();
                LogSink saveLog = localLog.getLogs();
                String safeId = localLog.getFormatter().formatAppId(defaultAppId);
                // The log records the formatted app id and the serialized size in bytes.
                saveLog.debug.withArgs(safeId, Integer.valueOf(bytes.length), "Saving default event parameters, appId, data size");
                ContentValues paramsValue = new ContentValues();
                paramsValue.put("app_id", defaultAppId);
                paramsValue.put("parameters", bytes);
                try {
                    SQLiteDatabase db = localLog.getDatabase();
                    // The value 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that conflicts with
                    // an existing one replaces it instead of being rejected.
                    long rowId = db.insertWithOnConflict("default_event_params", null, paramsValue, 5);
                    // insertWithOnConflict returns -1 when the insert fails.
                    if (rowId == -1L) {
                        LogSink insertLog = localLog.getLogs();
                        SafeAppId logId = LogSink.safeId(defaultAppId);
                        insertLog.errors.withArg(logId, "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e2) {
                    LogSink errorLog = localLog.getLogs();
                    SafeAppId logId2 = LogSink.safeId(defaultAppId);
                    errorLog.errors.withArgs(logId2, e2, "Error storing default event parameters. appId");
                }
                break;
            }
            // Removes a conditional property whose value is null, and saves it otherwise; the
            // engine is made ready first.
            case 17: {
                MeasurementBinder measurement1 = (MeasurementBinder) this.extra;
                measurement1.engine.ensureReady();
                ConditionalProperty eventParams = (ConditionalProperty) this.target;
                Object valueString = eventParams.property.getValue();
                Object paramsArg = this.argument;
                if (valueString == null) {
                    measurement1.engine.removeConditional(eventParams, (StopwatchHolder) paramsArg);
                } else {
                    measurement1.engine.saveConditional(eventParams, (StopwatchHolder) paramsArg);
                }
                break;
            }
            case 18: {
                // Makes the engine ready, then logs the event for the app named in the argument.
                MeasurementBinder measurement2 = (MeasurementBinder) this.extra;
                measurement2.engine.ensureReady();
                measurement2.engine.logEventForApp((EventParcel) this.target, (String) this.argument);
                break;
            }
            // Passes an event through the EES evaluator when the package has a config, and
            // processes the event plus any events the evaluator created.
            case 19: {
                MeasurementBinder measurement3 = (MeasurementBinder) this.extra;
                EventParcel event = (EventParcel) this.target;
                measurement3.getClass();
                boolean chainEnabled = false;
                // A _cmp event whose _cis parameter is "referrer broadcast" or "referrer API" is
                // renamed _cmpx, keeping its params, origin and timestamp; _cmp events with other
                // sources, and events with no params, keep their name.
                if ("_cmp".equals(event.eventName)) {
                    EventParams paramsBundle = event.params;
                    if (paramsBundle != null && paramsBundle.bundle.size() != 0) {
                        String cis = paramsBundle.getString("_cis");
                        if ("referrer broadcast".equals(cis) || "referrer API".equals(cis)) {
                            chainEnabled = true;
                        }
                    }
                }
                if (chainEnabled) {
                    LogSink log = measurement3.engine.getLogger();
                    String eventInfo = event.toString();
                    log.verbose.withArg(eventInfo, "Event has been filtered ");
                    event = new EventParcel("_cmpx", event.params, event.origin, event.timestamp);
                }
                // eventType holds the name after any renaming above, and is used for mapping and
                // logging below.
                String eventType = event.eventName;
                StopwatchHolder watchObj = (StopwatchHolder) this.argument;
                MeasurementEngine service2 = measurement3.engine;
                ConfigStore configController = service2.configStore;
                ParcelHelper condHelper = service2.parcelHelper;
                MeasurementEngine.checkInitialized(configController);
                // Without an EES config for the package, the event goes straight to normal
                // processing below.
                if (configController.hasEesConfig(watchObj.packageName)) {
                    LogChannel log2 = service2.getLogger().debug;
                    String config = watchObj.packageName;
                    log2.withArg(config, "EES config found for");
                    ConfigStore varCfg = service2.configStore;
                    MeasurementEngine.checkInitialized(varCfg);
                    com.google.android.gms.internal.measurement.w_2 evaluator = null;
                    // An empty package name skips the lookup, so the evaluator stays null and "EES
                    // not loaded" is logged.
                    if (!TextUtils.isEmpty(config)) {
                        evaluator = (com.google.android.gms.internal.measurement.w_2) varCfg.evaluatorCache.lookup(config);
                    }
                    if (evaluator == null) {
                        service2.getLogger().debug.withArg(config, "EES not loaded for");
                    } else {
                        boolean applied = false;
                        try {
                            MeasurementEngine.checkInitialized(condHelper);
                            HashMap paramsMap = ParcelHelper.toMap(event.params.toBundle(), true);
                            // The name is mapped through the EventNames tables, and the original
                            // name is used when there is no mapping.
                            String name = AdLog.mapEventName(eventType, EventNames.fromNames, EventNames.toNames);
                            String baseName = name == null ? eventType : name;
                            applied = evaluator.b(new com.google.android.gms.internal.measurement.c_2(baseName, event.timestamp, paramsMap));
                        } catch (j0_2 expr) {
                            service2.getLogger().errors.withArgs(watchObj.appId, eventType, "EES error. appId, eventName");
                        }
                        if (applied) {
                            AppCompatDelegateBase outputEvent = evaluator.c;
                            // The event is treated as edited when the holder's second entry
                            // differs from its first; only then is the event replaced by the
                            // second entry.
                            boolean fired = !((com.google.android.gms.internal.measurement.c_2) outputEvent.second)
                                    .equals((com.google.android.gms.internal.measurement.c_2) outputEvent.first);
                            AppCompatDelegateBase outputEvents = evaluator.c;
                            if (fired) {
                                service2.getLogger().debug.withArg(eventType, "EES edited event");
                                MeasurementEngine.checkInitialized(condHelper);
                                event = ParcelHelper.toEventParcel((com.google.android.gms.internal.measurement.c_2) outputEvents.second);
                            }
                            MeasurementEngine eventWriter2 = measurement3.engine;
                            eventWriter2.ensureReady();
                            eventWriter2.processEvent(event, watchObj);
                            // After the main event, each event listed in the holder's third entry
                            // is converted and processed in order.
                            if (!((List) evaluator.c.third).isEmpty()) {
                                for (com.google.android.gms.internal.measurement.c_2 logEntry : (List<com.google.android.gms.internal.measurement.c_2>) outputEvents.third) {
                                    LogSink log3 = service2.getLogger();
                                    String logName = logEntry.a;
                                    log3.debug.withArg(logName, "EES logging created event");
                                    MeasurementEngine.checkInitialized(condHelper);
                                    EventParcel constructedEvent = ParcelHelper.toEventParcel(logEntry);
                                    MeasurementEngine eventWriter3 = measurement3.engine;
                                    eventWriter3.ensureReady();
                                    eventWriter3.processEvent(constructedEvent, watchObj);
                                }
                            }
                            // This break skips the final processEvent below, so an applied event
                            // is processed exactly once.
                            break;
                        }
                        // Both the unapplied and the evaluation-error paths continue to the normal
                        // processing below.
                        service2.getLogger().debug.withArg(eventType, "EES was not applied to event");
                    }
                }
                MeasurementEngine eventWriter = measurement3.engine;
                eventWriter.ensureReady();
                eventWriter.processEvent(event, watchObj);
                break;
            }
            case 20: {
                // Removes a user attribute by name when its value is null, and sets it otherwise;
                // the engine is made ready first.
                MeasurementBinder measurement4 = (MeasurementBinder) this.extra;
                measurement4.engine.ensureReady();
                UserAttribute propEvent = (UserAttribute) this.target;
                Object valueString2 = propEvent.getValue();
                Object propArg = this.argument;
                if (valueString2 == null) {
                    measurement4.engine.removeUserAttribute(propEvent.attributeName, (StopwatchHolder) propArg);
                } else {
                    measurement4.engine.setUserAttribute(propEvent, (StopwatchHolder) propArg);
                }
                break;
            }
            // Fetches the app instance id from the connected service and hands the result to the
            // receiver.
            case 21: {
                StopwatchHolder watchObj1 = (StopwatchHolder) this.target;
                t0_2 receiver = (t0_2) this.argument;
                ServiceConnector instance = (ServiceConnector) this.extra;
                String appInstanceId3 = null;
                try {
                    // When analytics storage consent is denied, the id is cleared in both the
                    // identity and the stored preference.
                    if (!instance.getPrefs().consentState().analyticsAllowed()) {
                        instance.getLog().notices.message("Analytics storage consent denied; will not get app instance id");
                        instance.getIdentity().setAppInstanceId(null);
                        instance.getPrefs().instanceIdPref.store(null);
                    } else {
                        LayoutImageShareTask instanceService = instance.service;
                        if (instanceService == null) {
                            instance.getLog().errors.message("Failed to get app instance id");
                        } else {
                            Checks.checkNotNull(watchObj1);
                            appInstanceId3 = instanceService.fetchAppInstanceId(watchObj1);
                            // A null id from the service leaves the identity and the stored
                            // preference unchanged.
                            if (appInstanceId3 != null) {
                                instance.getIdentity().setAppInstanceId(appInstanceId3);
                                instance.getPrefs().instanceIdPref.store(appInstanceId3);
                            }
                            instance.onServiceUsed();
                        }
                    }
                } catch (RemoteException e3) {
                    instance.getLog().errors.withArg(e3, "Failed to get app instance id");
                } finally {
                    // The finally block always returns a value to the receiver: null when consent
                    // is denied, when there is no service, or after a RemoteException.
                    instance.getUtils().returnString(appInstanceId3, receiver);
                }
                break;
            }
            // Fetches the app instance id into a shared AtomicReference while holding its monitor,
            // so a thread waiting on that reference can read the result once woken.
            case 22: {
                // waiters on the reference are woken on every path, including failures
                synchronized ((AtomicReference<String>) this.target) {
                    try {
                        try {
                            ServiceConnector instance1 = (ServiceConnector) this.extra;
                            if (instance1.getPrefs().consentState().analyticsAllowed()) {
                                LayoutImageShareTask instanceService1 = instance1.service;
                                // Without a service, the reference is left as it was rather than
                                // set to null.
                                if (instanceService1 == null) {
                                    instance1.getLog().errors.message("Failed to get app instance id");
                                } else {
                                    Checks.checkNotNull((StopwatchHolder) this.argument);
                                    ((AtomicReference<String>) this.target).set(instanceService1.fetchAppInstanceId((StopwatchHolder) this.argument));
                                    String id2 = ((AtomicReference<String>) this.target).get();
                                    if (id2 != null) {
                                        ((ServiceConnector) this.extra).getIdentity().setAppInstanceId(id2);
                                        ((ServiceConnector) this.extra).getPrefs().instanceIdPref.store(id2);
                                    }
                                    ((ServiceConnector) this.extra).onServiceUsed();
                                }
                            } else {
                                ((ServiceConnector) this.extra).getLog().notices.message("Analytics storage consent denied; will not get app instance id");
                                ((ServiceConnector) this.extra).getIdentity().setAppInstanceId(null);
                                ((ServiceConnector) this.extra).getPrefs().instanceIdPref.store(null);
                                ((AtomicReference<String>) this.target).set(null);
                            }
                        } catch (RemoteException ex4) {
                            ((ServiceConnector) this.extra).getLog().errors.withArg(ex4, "Failed to get app instance id");
                        }
                    } catch (Throwable th2) {
                        ((AtomicReference<?>) this.target).notify();
                        throw th2;
                    }
                    ((AtomicReference<?>) this.target).notify();
                }
                break;
            }
            case 23: {
                Object model = this.target;
                Object model1 = this.extra;
                ServiceConnector service3 = (ServiceConnector) model1;
                // Sends the default event parameters and app details to the connected service;
                // without a service, only an error is logged.
                LayoutImageShareTask sharedPref = service3.service;
                if (sharedPref == null) {
                    service3.getLog().errors.message("Failed to send default event parameters to service");
                } else {
                    try {
                        Checks.checkNotNull((StopwatchHolder) model);
                        sharedPref.sendDefaultEventParams((Bundle) this.argument, (StopwatchHolder) model);
                    } catch (RemoteException e4) {
                        // A RemoteException is logged, and no retry is made.
                        service3.getLog().errors.withArg(e4, "Failed to send default event parameters to service");
                    }
                }
                break;
            }
            // Logs that the last upload request was processed, then finishes the job with its
            // original parameters.
            case 24: {
                JobCompletion jobHelper = (JobCompletion) this.target;
                LogSink logHelper = (LogSink) this.argument;
                JobParameters parameters = (JobParameters) this.extra;
                jobHelper.getClass();
                logHelper.debug.message("AppMeasurementJobService processed last upload request.");
                ((UploadJobHost) jobHelper.host).finishJob(parameters);
                break;
            }
            case 25: {
                View view = (View) this.argument;
                if (view != null) {
                    ViewObserver adapter = (ViewObserver) this.extra;
                    adapter.getClass();
                }
                break;
            }
        }
    }
}
