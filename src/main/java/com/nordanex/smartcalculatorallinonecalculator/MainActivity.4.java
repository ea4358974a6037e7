package com.nordanex.smartcalculatorallinonecalculator;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.x_2;

import ads.AdLoadRequest;
import ads.AdRequestBuilder;
import ads.BannerAdSize;
import ads.BannerAdView;
import com.google.android.gms.ads.MobileAds;

import app.base.BaseActivity;
import app.listeners.ActivityHelpers;
import helpers.BannerAdListener;
import app.listeners.CalcHelpers;
import app.listeners.MainAdLoader;
import app.listeners.MainConsentListener;
import app.listeners.NoOpCallback;

import interstitial.InterstitialLoader;

import consent.CachedProviders;
import consent.ConsentComponent;
import consent.ConsentError;
import consent.DelegatingProvider;
import consent.FormBuilder;
import consent.FormConfig;
import consent.FormFactory;
import consent.FormLoadTask;
import consent.FormLoader;
import consent.IndexedFactory;
import consent.LazyProvider;
import consent.MainThread;
import consent.PairedFormProvider;

import providers.TaggedValueProvider;

public class MainActivity extends BaseActivity {
    public SharedPreferences prefs;
    public BannerAdView adView;
    public FrameLayout adContainer2;
    public LinearLayout calculatorLayout;

    public float adHeightDp = 0;

    public String groupSeparator = "";
    /**
     * Only 1 selects groups of three; any other value, including this default, uses the Indian
     * grouping below.
     */
    public int formatMode = 2;

    public final boolean[] enabledFlags = {false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false};

    public final String groupDigits(String input) {
        String result = input;
        StringBuilder enteredEquBuf = new StringBuilder(input);
        int count;
        int length2 = 0;
        if (input.contains(".")) {
            // Only the integer part, before the first ".", is grouped; inserts never reach the
            // fraction.
            count = input.indexOf(".");
        } else {
            count = input.length();
        }
        // Groups of three digits
        if (formatMode == 1) {
            if (count >= 0 && count <= 3) {
                // An empty integer part, as in ".5", gets a leading zero; one to three digits need
                // no separator.
                if (count == 0) {
                    result = CalcHelpers.insertAtIndex(input, 0, "0");
                    return result;
                } else {
                    return result;
                }
            } else if (count != 4 && count != 7 && count != 10 && count != 13 && count != 16 && count != 19 && count != 22
                    && count != 25 && count != 28 && count != 31 && count != 34 && count != 37
                    && count != 40 && count != 43 && count != 46 && count != 49 && count != 52
                    && count != 55 && count != 58 && count != 61 && count != 64 && count != 67
                    && count != 70 && count != 73 && count != 76 && count != 79 && count != 82
                    && count != 85 && count != 88 && count != 91 && count != 94 && count != 97
                    && count != 100) {
                if (count != 5 && count != 8 && count != 11 && count != 14 && count != 17
                        && count != 20 && count != 23 && count != 26 && count != 29 && count != 32
                        && count != 35 && count != 38 && count != 41 && count != 44 && count != 47
                        && count != 50 && count != 53 && count != 56 && count != 59 && count != 62
                        && count != 65 && count != 68 && count != 71 && count != 74 && count != 77
                        && count != 80 && count != 83 && count != 86 && count != 89 && count != 92
                        && count != 95 && count != 98 && count != 101) {
                    if (count != 6 && count != 9 && count != 12 && count != 15 && count != 18
                            && count != 21 && count != 24 && count != 27 && count != 30 && count != 33
                            && count != 36 && count != 39 && count != 42 && count != 45 && count != 48
                            && count != 51 && count != 54 && count != 57 && count != 60 && count != 63
                            && count != 66 && count != 69 && count != 72 && count != 75 && count != 78
                            && count != 81 && count != 84 && count != 87 && count != 90 && count != 93
                            && count != 96 && count != 99 && count != 102) {
                        // Integer parts longer than 102 digits are not grouped and yield an empty
                        // string; the Indian branch stops at 101.
                        return "";
                    } else {
                        // Each insert lengthens the buffer, so count grows with it and the step is
                        // four, a group plus a one-character separator. Here the length is a
                        // multiple of three and the first group has three digits.
                        for (int i = 3; i < count; i += 4) {
                            enteredEquBuf.insert(i, groupSeparator);
                            result = enteredEquBuf.toString();
                            ++count;
                        }
                        return result;
                    }
                } else {
                    for (int i = 2; i < count; i += 4) {
                        enteredEquBuf.insert(i, groupSeparator);
                        result = enteredEquBuf.toString();
                        ++count;
                    }
                    return result;
                }
            } else {
                // Lengths one more than a multiple of three start after one digit: "1234567"
                // becomes "1,234567", then "1,234,567", where the loop stops at 9.
                for (int i = 1; i < count; i += 4) {
                    enteredEquBuf.insert(i, groupSeparator);
                    result = enteredEquBuf.toString();
                    ++count;
                }
                return result;
            }
        }
        //Indian
        if (count >= 0 && count <= 3) {
            if (count == 0) {
                result = CalcHelpers.insertAtIndex(input, 0, "0");
                return result;
            } else {
                return result;
            }
        } else if (count != 4 && count != 6 && count != 8 && count != 10 && count != 12 && count != 14
                && count != 16 && count != 18 && count != 20 && count != 22 && count != 24 && count != 26
                && count != 28 && count != 30 && count != 32 && count != 34 && count != 36 && count != 38
                && count != 40 && count != 42 && count != 44 && count != 46 && count != 48 && count != 50
                && count != 52 && count != 54 && count != 56 && count != 58 && count != 60 && count != 62
                && count != 64 && count != 66 && count != 68 && count != 70 && count != 72 && count != 74
                && count != 76 && count != 78 && count != 80 && count != 82 && count != 84 && count != 86
                && count != 88 && count != 90 && count != 92 && count != 94 && count != 96 && count != 98
                && count != 100) {
            if (count != 5 && count != 7 && count != 9 && count != 11 && count != 13 && count != 15
                    && count != 17 && count != 19 && count != 21 && count != 23 && count != 25
                    && count != 27 && count != 29 && count != 31 && count != 33 && count != 35
                    && count != 37 && count != 39 && count != 41 && count != 43 && count != 45
                    && count != 47 && count != 49 && count != 51 && count != 53 && count != 55
                    && count != 57 && count != 59 && count != 61 && count != 63 && count != 65
                    && count != 67 && count != 69 && count != 71 && count != 73 && count != 75
                    && count != 77 && count != 79 && count != 81 && count != 83 && count != 85
                    && count != 87 && count != 89 && count != 91 && count != 93 && count != 95
                    && count != 97 && count != 99 && count != 101) {
                return "";
            } else {
                // Odd-length integer parts start after two digits, e.g. "12345" becomes "12,34,5"
                // and then "12,345".
                for (int i = 2; i < count; i += 3) {
                    enteredEquBuf.insert(i, groupSeparator);
                    result = enteredEquBuf.toString();
                    ++count;
                }
                // The offset is taken from the grouped string so it points at the last separator:
                // "1,23,45,6" has length 9, giving index 7 and "1,23,456"; "1234.5" gives
                // "1,23,4.5", index 4 and "1,234.5".
                if (result.contains(".")) {
                    length2 = result.indexOf(".") - 2;
                } else if (result.contains(".")) {

                } else {
                    length2 = result.length() - 2;
                }
            }
        } else {
            // Even-length integer parts start after one digit and step by three, which leaves one
            // separator too many in the last group, e.g. "123456" becomes "1,23,45,6" before the
            // trailing fix-up.
            for (int i = 1; i < count; i += 3) {
                enteredEquBuf.insert(i, groupSeparator);
                result = enteredEquBuf.toString();
                ++count;
            }
            if (result.contains(".")) {
                length2 = result.indexOf(".") - 2;
            } else if (result.contains(".")) {

            } else {
                length2 = result.length() - 2;
            }
        }
        // Drop the separator that ended up inside the last group of three digits
        enteredEquBuf.deleteCharAt(length2);
        return enteredEquBuf.toString();
    }

    public final String stripGrouping(String input) {
        // Only values containing a decimal point are reformatted; anything else is returned as
        // given.
        return input.contains(".") ? CalcHelpers.formatNumber(input, CalcHelpers.createDecimalFormat("#", 4)) : input;
    }

    public final void buildForm() {
        MainConsentListener successListener = new MainConsentListener(this);
        MainConsentListener failureListener = new MainConsentListener(this);
        FormLoader formLoader = (FormLoader) ((LazyProvider) ConsentComponent.get(this).formLoaderProvider).get();
        Handler mainHandler = MainThread.handler;
        // Thrown before the form config is read, so the failure listener is not called off the
        // main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormConfig formConfig = (FormConfig) formLoader.formConfig.get();
        // With no config the failure listener gets error code 3 and nothing is loaded.
        if (formConfig == null) {
            failureListener.onLoadFailure(new ConsentError(3, "No available form can be built.").toFormError());
        } else {
            FormBuilder formBuilder = (FormBuilder) formLoader.builderProvider.get();
            ConsentComponent component = formBuilder.component;
            LazyProvider contextProvider = (LazyProvider) component.contextProvider;
            LazyProvider cachedProvider = CachedProviders.of(new IndexedFactory(contextProvider, 1));
            TaggedValueProvider configValue = new TaggedValueProvider(24, formConfig);
            // The factory takes this provider before it has a delegate because the load provider
            // built below depends on the factory through the paired provider; the delegate is
            // filled in afterwards to close that cycle.
            DelegatingProvider delegatingProvider = new DelegatingProvider();
            LazyProvider uiExecutorProvider = (LazyProvider) component.uiExecutorProvider;
            LazyProvider workExecutorProvider = (LazyProvider) component.workExecutorProvider;
            LazyProvider settingsProvider = (LazyProvider) component.settingsProvider;
            FormFactory formFactory = new FormFactory(contextProvider, cachedProvider, uiExecutorProvider,
                    workExecutorProvider, delegatingProvider, settingsProvider);
            PairedFormProvider pairedProvider = new PairedFormProvider(cachedProvider, formFactory);
            LazyProvider storeProvider = (LazyProvider) component.storeProvider;
            LazyProvider loadProvider = CachedProviders.of(new x_2(contextProvider, storeProvider, cachedProvider,
                    settingsProvider, configValue, pairedProvider));
            // The delegate may only be set once
            if (delegatingProvider.delegate != null) {
                throw new IllegalStateException();
            }
            // Set once here; a second assignment is rejected by the check above.
            delegatingProvider.delegate = loadProvider;
            ((FormLoadTask) delegatingProvider.get()).load(successListener, failureListener);
        }
    }


    public final void initAds() {

//Banner Ad Integration

        boolean productFullVersionCheck = prefs.getBoolean("consentdone_st", false);

        // Ads start only after this flag is stored; until then the delayed task below runs after
        // 10000 ms, ten seconds.
        if (productFullVersionCheck == true) {

            MobileAds.a(this, new NoOpCallback(28));
            adView = new BannerAdView(this);
            adView.setAdUnitId(getString(R.string.banneradsid));
            AdRequestBuilder adRequestBuilder = CalcHelpers.addContainerView(adContainer2, adView);
            AdLoadRequest adRequest = new AdLoadRequest(adRequestBuilder);

            DisplayMetrics metrics = CalcHelpers.getDisplayMetrics(getWindowManager().getDefaultDisplay());
            // Width in dp is pixels divided by density, e.g. 1080 / 2.625 gives 411.
            BannerAdSize adSize = BannerAdSize.forWidth(this, (int) (metrics.widthPixels / metrics.density));
            adView.setAdSize(adSize);
            // Stays 0 until the banner size is known here.
            adHeightDp = adSize.getHeight(this);


            // INVISIBLE keeps the banner's layout space while it loads, unlike GONE.
            adView.setVisibility(View.INVISIBLE);


            adView.loadAd(adRequest);


            adView.setAdListener(new BannerAdListener(this, 0));

//Interstitial setup

            SharedPreferences settings = getSharedPreferences("userdata", 0);
            boolean product_billing_enabled = settings.getBoolean("no_adv_enabled_st", false);

            // The interstitial is skipped when "no_adv_enabled_st" is set in the private
            // "userdata" preferences.
            if (product_billing_enabled == false) {

                AdRequestBuilder classicadRequest = new AdRequestBuilder();
                AdLoadRequest adRequest2 = new AdLoadRequest(classicadRequest);
                InterstitialLoader.load(this, getResources().getString(R.string.interstitialid), adRequest2,
                        new MainAdLoader(MainActivity.this, 0));

            }


        } else {
            if (productFullVersionCheck == false) {
                Handler handler = new Handler(Looper.getMainLooper());
                ActivityHelpers.postDelayedShow(this, 27, handler, 10000L);
            }
        }
    }
}
