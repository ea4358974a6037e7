/*
 * Produces the topics signal as a ListenableFuture. g passes a chain of gates: config flag w9,
 * unexpired stored consent in the TopicsManager, the A9 check on the consent manager, minimum app
 * version and SDK level from config, and the package allowlist. Only when every gate passes does
 * it ask the topics source for data under a y9-millisecond timeout, transform the result, recover
 * from any Throwable through ue0, and bound the whole chain by y9 again. Any failed gate gives an
 * immediate fm0 holding an empty string and -1.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import concurrent.ListenableFuture;
import futures.Futures;
import info.Settings;
import sdk.Sdk;
import topics.TopicsManager;
import topics.TopicsManagerBase;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class oo0 implements fo0 {
    public final TopicsManagerBase a;
    public final Context b;
    public final l21 c;
    public final ScheduledExecutorService d;
    public final androidx.emoji2.text.p_2 e;
    public final br0 f;
    public final Settings g;

    public oo0(TopicsManager topicsManager, Context context, ju listeningExecutorService, ScheduledExecutorService scheduledExecutorService, androidx.emoji2.text.p_2 topicsSource, br0 consentManager, Settings settings) {
        this.a = topicsManager;
        this.b = context;
        this.c = listeningExecutorService;
        this.d = scheduledExecutorService;
        this.e = topicsSource;
        this.f = consentManager;
        this.g = settings;
    }

    @Override // com.google.android.gms.internal.ads.fo0
    public final ListenableFuture g() {
        ListenableFuture topicsFuture;
        eh configFlag = ih.w9;
        if (((Boolean) Sdk.instance.config.a(configFlag)).booleanValue()) {
            TopicsManagerBase topicsManagerBase = this.a;
            TopicsManager topicsManager = (TopicsManager) topicsManagerBase;
            topicsManager.ensureLoaded();
            boolean isTopicsAdPersonalizationAllowed;
            synchronized (topicsManager.lock) {
                SharedPreferences preferences = topicsManager.preferences;
                // Consent counts only while its stored expiry lies in the future; missing
                // preferences or a missing key (read as 0) fail, and an expiry of 1000 against a
                // clock at 2000 also gives false.
                if (preferences == null || preferences.getLong("topics_consent_expiry_time_ms", 0L) < System.currentTimeMillis()) {
                    isTopicsAdPersonalizationAllowed = false;
                } else {
                    // Even with unexpired consent, the stored allow flag must be true and
                    // personalization must not be disabled on the manager.
                    isTopicsAdPersonalizationAllowed = topicsManager.preferences.getBoolean("is_topics_ad_personalization_allowed", false) && !topicsManager.personalizationDisabled;
                }
            }
            if (isTopicsAdPersonalizationAllowed) {
                eh configFlag2 = ih.A9;
                // When flag A9 is on, a value of 2 in f.d.V blocks topics; with A9 off this check
                // is skipped.
                if (!((Boolean) Sdk.instance.config.a(configFlag2)).booleanValue() || this.f.d.V != 2) {
                    int i = this.g.versionCode;
                    eh configFlag3 = ih.u9;
                    // Both lower bounds come from config: the app's versionCode must reach u9 and
                    // the device SDK level must reach v9.
                    if (i >= ((Integer) Sdk.instance.config.a(configFlag3)).intValue()) {
                        int i2 = Build.VERSION.SDK_INT;
                        eh configFlag4 = ih.v9;
                        if (i2 >= ((Integer) Sdk.instance.config.a(configFlag4)).intValue()) {
                            // With s9 on, t9 is split on commas and must contain this app's
                            // package name exactly, since entries are not trimmed; an empty t9
                            // denies every package, and with s9 off any package passes.
                            eh configFlag5 = ih.s9;
                            String allowedPackages;
                            // when restricted, only the listed packages may request topics
                            if (!((Boolean) Sdk.instance.config.a(configFlag5)).booleanValue() || (!TextUtils.isEmpty(allowedPackages = (String) Sdk.instance.config.a(ih.t9)) && Arrays.asList(allowedPackages.split(",")).contains(this.b.getPackageName()))) {
                                try {
                                    // h(false) or the timeout setup can throw at once; the catch
                                    // wraps that exception in h21 so the same chain below still
                                    // runs.
                                    ListenableFuture sourceFuture = this.e.h(false);
                                    topicsFuture = Futures.withTimeout(sourceFuture, ((Integer) Sdk.instance.config.a(ih.y9)).intValue(), TimeUnit.MILLISECONDS, this.d);
                                } catch (Exception e) {
                                    topicsFuture = new h21(e);
                                }
                                // The result passes through d21.q and a zz transform on executor
                                // c; any Throwable from the source, its timeout or the transform
                                // goes to ue0 with this instance to produce the fallback.
                                t01 fallbackFuture = Futures.catching(Futures.transform(d21.q(topicsFuture), new zz(19), this.c), Throwable.class, new ue0(15, this), this.c);
                                eh configFlag6 = ih.y9;
                                long timeout = ((Integer) Sdk.instance.config.a(configFlag6)).intValue();
                                ScheduledExecutorService scheduledExecutorService = this.d;
                                // Both timeouts are armed within this call with the same y9 value,
                                // so with y9 = 500 the source and the whole chain, fallback
                                // included, each have about 500 ms from now.
                                return Futures.withTimeout(fallbackFuture, timeout, TimeUnit.MILLISECONDS, scheduledExecutorService);
                            }
                        }
                    }
                }
            }
        }
        // Returned whenever a gate fails, so callers get a ready value instead of an error.
        return Futures.immediateFuture(new fm0("", -1));
    }

    @Override // com.google.android.gms.internal.ads.fo0
    public final int a() {
        return 56;
    }
}
