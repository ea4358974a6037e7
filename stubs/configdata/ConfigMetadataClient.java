// Stand-in for Firebase Remote Config's metadata client: the fetch settings, kept in preferences.
package configdata;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * Unlike Firebase's class, this stub keeps no fetch status, fetch time or backoff record.
 */
public final class ConfigMetadataClient {
    public final SharedPreferences preferences;

    public ConfigMetadataClient(Context context) {
        this.preferences = context.getSharedPreferences("frc_firebase_settings", Context.MODE_PRIVATE);
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        preferences.edit()
                .putLong("fetch_timeout_in_seconds", settings.getFetchTimeoutInSeconds())
                .putLong("minimum_fetch_interval_in_seconds", settings.getMinimumFetchIntervalInSeconds())
                .apply();
    }
}
