// Stand-in for Firebase's com.google.firebase.analytics.connector.AnalyticsConnector.
package com.google.firebase.analytics.connector;

import android.os.Bundle;

public interface AnalyticsConnector {
    void logEvent(String origin, String name, Bundle params);
}
