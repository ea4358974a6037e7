/*
 * Forwards analytics events to the wrapped AppMeasurementSdk after three EventRules checks. An
 * event is dropped without notice if its origin is in blockedOrigins, if it fails isValidEvent, or
 * if it fails isAllowedForOrigin.
 */
package app.analytics;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.AnalyticsConnector;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class EventLogger implements AnalyticsConnector {

    public static volatile EventLogger instance;
    public final AppMeasurementSdk measurementService;

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        // Events from blocked origins are dropped.
        if (!eventrules.EventRules.blockedOrigins.contains(origin)) {
            if (!eventrules.EventRules.isValidEvent(name, bundle)) {
                return;
            }
            if (!eventrules.EventRules.isAllowedForOrigin(origin, name, bundle)) {
                return;
            }
            // Only an event with origin "clx" and name "_ae" gets the long "_r" set to 1. The
            // value is written into the caller's own bundle before the bundle is forwarded.
            if ("clx".equals(origin) && "_ae".equals(name)) {
                bundle.putLong("_r", 1L);
            }
            measurementService.logEvent(origin, name, bundle);
        }
    }

    public EventLogger(AppMeasurementSdk service) {
        Objects.requireNonNull(service);
        this.measurementService = service;
        new ConcurrentHashMap();
    }
}
