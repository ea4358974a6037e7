// Stand-in for Firebase Remote Config (FirebaseRemoteConfig): no backend is reached. Values come from
// the activated configs, else from the defaults the app puts in defaultConfigs (read from
// res/xml/remote_config_defaults.xml by Splash_screen).
package config;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import configdata.ConfigCache;
import configdata.ConfigContainer;
import configdata.ConfigFetcher;
import configdata.ConfigUpdateHandler;

import java.util.concurrent.Executor;

public final class RemoteConfig {
    public final Context context;
    /** Nothing here blocks on I/O, so work runs on the calling thread. */
    public final Executor executor = Runnable::run;
    public final ConfigCache defaultConfigs = new ConfigCache();
    public final ConfigCache activatedConfigs = new ConfigCache();
    public final ConfigFetcher fetchHandler;

    RemoteConfig(Context context) {
        this.context = context;
        this.fetchHandler = new ConfigFetcher(context, executor);
    }

    /** Makes the last fetched configs the active ones; the answer tells whether anything changed. */
    public Task<Boolean> activate() {
        ConfigContainer fetched = fetchHandler.taskProvider.peek();
        ConfigContainer active = activatedConfigs.peek();
        if (fetched == null || (active != null && !fetched.getFetchTime().after(active.getFetchTime()))) {
            return Tasks.forResult(false);
        }
        activatedConfigs.put(fetched);
        return Tasks.forResult(true);
    }

    /** No backend pushes updates, so the listener is never called and is not kept. */
    public void addUpdateListener(ConfigUpdateHandler listener) {
    }

    public String getString(String key) {
        String value = valueOf(activatedConfigs, key);
        if (value == null) {
            value = valueOf(defaultConfigs, key);
        }
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        String value = getString(key);
        return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes") || value.equalsIgnoreCase("on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static String valueOf(ConfigCache cache, String key) {
        ConfigContainer container = cache.peek();
        return container == null || !container.getConfigs().has(key) ? null : container.getConfigs().optString(key);
    }
}
