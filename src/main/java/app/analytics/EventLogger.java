package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.p1_2;

import app.base.MeasurementService;

import java.util.concurrent.ConcurrentHashMap;

import checks.NullChecks;

/**
 * Passes an event to the measurement client only after the blocked-origin, validity and per-origin
 * checks all pass.
 */
public final class EventLogger implements EventSink {

    public static volatile EventLogger instance;
    public final MeasurementService measurementService;

    @Override
    public final void logEvent(String origin, String name, Bundle bundle) {
        // Events from blocked origins are dropped.
        if (!eventrules.EventRules.blockedOrigins.contains(origin)) {
            // An invalid event, or one not allowed for this origin, returns without being
            // forwarded.
            if (!eventrules.EventRules.isValidEvent(name, bundle)) {
                return;
            }
            if (!eventrules.EventRules.isAllowedForOrigin(origin, name, bundle)) {
                return;
            }
            // Only an _ae event from origin clx gets the long _r set to 1, written into the
            // caller's bundle before forwarding.
            if ("clx".equals(origin) && "_ae".equals(name)) {
                bundle.putLong("_r", 1L);
            }
            // The client must be a d1_2, or this cast throws ClassCastException.
            d1_2 service = (d1_2) measurementService.client;
            service.f(new p1_2(service, origin, name, bundle));
        }
    }

    public EventLogger(MeasurementService service) {
        NullChecks.requireNotNull(service);
        this.measurementService = service;
        new ConcurrentHashMap();
    }
}
