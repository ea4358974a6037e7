// Stand-in for Firebase Remote Config's setConfigSettingsAsync job: stores the settings.
package jobs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import config.RemoteConfig;

import java.util.concurrent.Callable;

public final class ConfigTask implements Callable<Void> {
    private final RemoteConfig remoteConfig;
    private final FirebaseRemoteConfigSettings settings;

    public ConfigTask(RemoteConfig remoteConfig, int kind, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.settings = settings;
    }

    @Override
    public Void call() {
        remoteConfig.fetchHandler.metadata.setConfigSettings(settings);
        return null;
    }
}
