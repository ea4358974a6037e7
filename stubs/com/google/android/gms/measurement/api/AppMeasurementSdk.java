// Stand-in for Google Measurement's com.google.android.gms.measurement.api.AppMeasurementSdk: there is
// no measurement service in this build, so events are accepted and recorded nowhere.
package com.google.android.gms.measurement.api;

import android.content.Context;
import android.os.Bundle;

public final class AppMeasurementSdk {
    private static AppMeasurementSdk instance;

    private AppMeasurementSdk() {
    }

    public static synchronized AppMeasurementSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppMeasurementSdk();
        }
        return instance;
    }

    public void logEvent(String origin, String name, Bundle params) {
    }
}
