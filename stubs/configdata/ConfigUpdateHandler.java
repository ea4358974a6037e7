// Stand-in for a Firebase Remote Config real-time update listener. Updates come from the backend,
// which this build does not have, so neither method is ever called.
package configdata;

import android.util.Log;

import java.util.Set;

public final class ConfigUpdateHandler {
    public final int kind;
    public final Object owner;

    public ConfigUpdateHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onUpdate(Set<String> updatedKeys) {
        Log.d("FirebaseRemoteConfig", "Updated keys: " + updatedKeys);
    }

    public void onError(Exception error) {
        Log.w("FirebaseRemoteConfig", "Config update error", error);
    }
}
