/*
 * On API 33 and later, once per install state, pushes language tags into the framework locale
 * service, but only when the framework reports no application locales. The enabled state of the
 * AppLocalesMetadataHolderService component marks whether this has been done. The run reads
 * current locales through the first live AppCompat delegate's context, writes the tags from
 * z.g_2.b when that list is empty, then sets the component state to 1. Every run that completes
 * sets AppCompatDelegateBase.localeSyncChecked.
 */
package app.base;

import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.LocaleList;

import java.lang.ref.WeakReference;

public final class LocaleSyncTask implements Runnable {
    public final Context context;

    public LocaleSyncTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        Context appContext;
        g0.h_2 locales;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext = this.context;
            ComponentName componentName = new ComponentName(appContext, "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // Any state other than 1 means the sync has not run yet; once it is 1, later runs skip
            // the whole block.
            if (appContext.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    n.g_2 delegates = AppCompatDelegateBase.activeDelegates;
                    n.i_2 iterator = new n.b_2(delegates);
                    Object localeService;
                    // The first live delegate with a context supplies the locale service
                    while (true) {
                        if (iterator.hasNext()) {
                            // Delegates are held weakly, so entries whose delegate has been
                            // collected are skipped; the cast assumes every live one is a
                            // DelegateImpl.
                            AppCompatDelegateBase appCompatDelegateBase = (AppCompatDelegateBase) ((WeakReference) iterator.next()).get();
                            if (appCompatDelegateBase != null) {
                                Context delegateContext = ((DelegateImpl) appCompatDelegateBase).context;
                                if (delegateContext != null) {
                                    localeService = delegateContext.getSystemService("locale");
                                    break;
                                }
                            }
                        } else {
                            localeService = null;
                            break;
                        }
                    }
                    // If no live delegate has a context, the fallback g0.h_2.b goes through the
                    // same emptiness check as a real result.
                    if (localeService != null) {
                        LocaleList list = LocaleServiceHelper.getApplicationLocales(localeService);
                        locales = new g0.h_2(new g0.k_2(list));
                    } else {
                        locales = g0.h_2.b;
                    }
                } else {
                    locales = AppCompatDelegateBase.storedAppLocales;
                    if (locales == null) {
                        locales = g0.h_2.b;
                    }
                }
                // Restore the stored app locales if the framework has none yet
                if (locales.a.isEmpty()) {
                    String languageTags = z.g_2.b(appContext);
                    Object localeService = appContext.getSystemService("locale");
                    if (localeService != null) {
                        LocaleServiceHelper.setApplicationLocales(localeService, LocaleListHelper.forLanguageTags(languageTags));
                    }
                }
                // This is set only after the write, so if anything above throws, the component
                // keeps its state and localeSyncChecked stays false, and a later run tries again.
                appContext.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
            }
        }
        AppCompatDelegateBase.localeSyncChecked = true;
    }
}
