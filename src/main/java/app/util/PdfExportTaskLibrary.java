/*
 * A Runnable that packs four untyped Object slots and a kind number, and on run casts the slots to
 * whatever the case chosen by kind expects. Case 0 handles a menu item. Case 1 sets WorkManager
 * constraint proxies. Case 2 stores worker progress. Cases 3, 5 and 6 load an ad. Cases 7 to 11
 * work with the measurement service. No state is shared between runs beyond the final fields. Each
 * case gives the slots its own meaning, so every constructor call must fill them in the order its
 * case reads them.
 */
package app.util;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.work.impl.background.systemalarm.ConstraintProxy;
import androidx.work.impl.background.systemalarm.ConstraintProxyUpdateReceiver;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.om;
import com.google.android.gms.internal.ads.pc0;
import com.google.android.gms.internal.ads.ts;
import com.google.android.gms.internal.ads.uq;
import com.google.android.gms.internal.ads.ys;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_anti_termite;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_asphalt;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_brick_work;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_bubble_level;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_paint;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pavement;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_pop_plaster;
import com.nordanex.smartcalculatorallinonecalculator.Engineer_tiles;
import com.nordanex.smartcalculatorallinonecalculator.Fina_cash;
import com.nordanex.smartcalculatorallinonecalculator.R;
import app.listeners.UiHelper;
import app.util.i_2;
import app.util.j_2;
import app.util.p_2;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import k0.h1_2;
import u5.b7_2;
import u5.t3_2;
import u5.u6_2;
import u5.y6_2;
import u5.z5_2;

/**
 * Kinds 0 to 11 of {@link PdfExportTask}'s dispatch: library internals (AppCompat menu, WorkManager,
 * ads SDK loads, measurement) that R8 merged into that class. They need those libraries' internals,
 * which aren't served, so this file stays out of the build (README); the app's own PDF exports stay
 * in PdfExportTask.
 */
public final class PdfExportTaskLibrary implements Runnable {
    /**
     * Picks the case in run; any value outside 0 to 11 falls to default and run does nothing.
     */
    public final int kind;
    /**
     * The four slots have no fixed type: container is a MenuItem in case 0, a Context in case 1
     * and progress data in case 2, so the type of each depends on kind.
     */
    public final Object owner;
    public final Object data;
    public final Object container;
    public final Object row;

    /**
     * The arguments run data, container, row, owner, which is not the field order; a call with
     * swapped slots compiles and fails only later, with ClassCastException inside run.
     */
    public PdfExportTaskLibrary(Object data, Object container, Object row, Object owner, int kind) {
        this.data = data;
        this.container = container;
        this.row = row;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every cast happens here and not in the constructor, so a slot of the wrong type shows up
        // only when the task runs.
        switch (kind) {
            case 0: {
                i_2 nextInfo = (i_2) this.data;
                // Null data skips only the flagged call; the menu item check below still runs.
                if (nextInfo != null) {
                    // The X flag on listener.y is set true just for the nextInfo.b.c(false) call
                    // and cleared right after it.
                    y2.c_2 listener = (y2.c_2) this.owner;
                    ((j_2) listener.y).X = true;
                    nextInfo.b.c(false);
                    ((j_2) listener.y).X = false;
                }
                MenuItem menuItem = (MenuItem) this.container;
                // Only an item that is both enabled and has a submenu reaches q with flag 4; every
                // other item returns without further work.
                if (!menuItem.isEnabled() || !menuItem.hasSubMenu()) {
                    return;
                } else {
                    ((p_2) this.row).q(menuItem, null, 4);
                    return;
                }
            }
            case 1: {
                // The pending result is finished in the finally block, so it is released even when
                // reading an extra or setting a proxy throws.
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.row;
                Object context = this.container;
                Object intent = this.data;
                try {
                    // A missing extra reads as false, so a proxy whose key is absent is passed
                    // false below.
                    boolean booleanExtra = ((Intent) intent).getBooleanExtra("KEY_BATTERY_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra2 = ((Intent) intent).getBooleanExtra("KEY_BATTERY_CHARGING_PROXY_ENABLED", false);
                    boolean booleanExtra3 = ((Intent) intent).getBooleanExtra("KEY_STORAGE_NOT_LOW_PROXY_ENABLED", false);
                    boolean booleanExtra4 = ((Intent) intent).getBooleanExtra("KEY_NETWORK_STATE_PROXY_ENABLED", false);
                    String str = "Updating proxies: (BatteryNotLowProxy (" + booleanExtra + "), BatteryChargingProxy (" + booleanExtra2 + "), StorageNotLowProxy (" + booleanExtra3 + "), NetworkStateProxy (" + booleanExtra4 + "), ";
                    b2.r.d().a(ConstraintProxyUpdateReceiver.a, str);
                    l2.m_2.a((Context) context, ConstraintProxy.BatteryNotLowProxy.class, booleanExtra);
                    l2.m_2.a((Context) context, ConstraintProxy.BatteryChargingProxy.class, booleanExtra2);
                    l2.m_2.a((Context) context, ConstraintProxy.StorageNotLowProxy.class, booleanExtra3);
                    l2.m_2.a((Context) context, ConstraintProxy.NetworkStateProxy.class, booleanExtra4);
                    return;
                } finally {
                    pendingResult.finish();
                }
            }
            case 2: {
                // The future always completes, with null on success or with the caught throwable
                // on failure.
                m2.k_2 future = (m2.k_2) this.row;
                UUID uuid = (UUID) this.data;
                String idString = uuid.toString();
                b2.r logger = b2.r.d();
                String tag = l2.u_2.c;
                logger.a(tag, "Updating progress for " + uuid + " (" + ((b2.g_2) this.container) + ")");
                l2.u_2 updater = (l2.u_2) this.owner;
                // Calls run in a fixed order: c() first, then o() only after the future has
                // succeeded, then k() on every path.
                updater.a.c();
                try {
                    k2.q_2 workSpec = ((l2.u_2) this.owner).a.v().i(idString);
                    // This throw lands in the catch below, so the caller sees the message through
                    // a failed future, not as a thrown exception.
                    if (workSpec == null) {
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    // Progress is stored only when workSpec.b equals 2; any other value logs a
                    // warning, and the future still completes with null.
                    if (workSpec.b == 2) {
                        k2.m_2 progress = new k2.m_2(idString, (b2.g_2) this.container);
                        ((l2.u_2) this.owner).a.u().d(progress);
                    } else {
                        b2.r.d().g(tag, "Ignoring setProgressAsync(...). WorkSpec (" + idString + ") is not in a RUNNING state.");
                    }
                    future.i(null);
                    ((l2.u_2) this.owner).a.o();
                } catch (Throwable throwable) {
                    // If logging or failing the future throws in turn, k() still runs before that
                    // throwable is rethrown; on the normal path k() runs after the catch.
                    try {
                        b2.r.d().c(l2.u_2.c, "Error updating Worker progress", throwable);
                        future.j(throwable);
                    } catch (Throwable inner) {
                        updater.a.k();
                        throw inner;
                    }
                }
                updater.a.k();
                return;
            }
            case 3: {
                Context context = (Context) this.data;
                String adUnitId = (String) this.container;
                c4.f_2 adRequest = (c4.f_2) this.row;
                o4.b_2 adLoadCallback = (o4.b_2) this.owner;
                try {
                    // Only an IllegalStateException is reported, under the label
                    // "InterstitialAd.load", and then swallowed; any other exception leaves run.
                    // Cases 5 and 6 do the same with their own labels.
                    new om(context, adUnitId).d(adRequest.a, adLoadCallback);
                    return;
                } catch (IllegalStateException e) {
                    uq.a(context).g("InterstitialAd.load", e);
                    return;
                }
            }
            case 4: {
                t4.x_2 handler = (t4.x_2) this.data;
                pc0 item = (pc0) this.container;
                ArrayDeque arrayDeque = (ArrayDeque) this.row;
                ArrayDeque arrayDeque2 = (ArrayDeque) this.owner;
                // The same item goes to f twice: first with the row deque tagged "to", then with
                // the owner deque tagged "of".
                handler.f(item, arrayDeque, "to");
                handler.f(item, arrayDeque2, "of");
                return;
            }
            case 5: {
                Context context2 = (Context) this.data;
                String adUnitId2 = (String) this.container;
                c4.f_2 adRequest2 = (c4.f_2) this.row;
                ce0 callback = (ce0) this.owner;
                try {
                    new ts(context2, adUnitId2).b(adRequest2.a, callback);
                    return;
                } catch (IllegalStateException e2) {
                    uq.a(context2).g("RewardedAd.load", e2);
                    return;
                }
            }
            case 6: {
                Context context3 = (Context) this.data;
                String adUnitId3 = (String) this.container;
                c4.f_2 adRequest3 = (c4.f_2) this.row;
                ce0 callback2 = (ce0) this.owner;
                try {
                    new ys(context3, adUnitId3).b(adRequest3.a, callback2);
                    return;
                } catch (IllegalStateException e3) {
                    uq.a(context3).g("RewardedInterstitialAd.load", e3);
                    return;
                }
            }
            case 7: {
                // p() and x() are called on the service before the check, in the same order as in
                // case 9.
                z5_2 service = ((AppMeasurementDynamiteService) this.owner).x.q();
                t0_2 listener = (t0_2) this.data;
                u5.t_2 event = (u5.t_2) this.container;
                String name = (String) this.row;
                service.p();
                service.x();
                // A non-zero result from the check against 12451000 gives the listener an empty
                // byte array. Otherwise a PdfExportTask of kind 10 with the service, event, name
                // and listener is handed to A.
                if (b5.f_2.b.c(service.o().a(), 12451000) != 0) {
                    service.k().G.c("Not bundling data. Service unavailable or out of date");
                    service.o().N(listener, new byte[0]);
                    return;
                } else {
                    service.A(new PdfExportTask(service, event, name, listener, 10));
                    return;
                }
            }
            case 8: {
                // The reference is both the lock and the result slot. notify runs on the normal
                // path and on the throwing path, so a thread waiting on this reference is woken
                // either way.
                synchronized ((AtomicReference) this.data) {
                    try {
                        try {
                            t3_2 remote = ((z5_2) this.owner).B;
                            // With no remote, or on a RemoteException, the failure is only logged
                            // and the reference keeps its previous value.
                            if (remote != null) {
                                w8.n_2.q((b7_2) this.container);
                                ((AtomicReference) this.data).set(remote.d0((Bundle) this.row, (b7_2) this.container));
                                ((z5_2) this.owner).K();
                            } else {
                                ((z5_2) this.owner).k().D.c("Failed to get trigger URIs; not connected to service");
                            }
                        } catch (RemoteException e4) {
                            ((z5_2) this.owner).k().D.b(e4, "Failed to get trigger URIs; remote exception");
                        }
                    } catch (Throwable throwable) {
                        ((AtomicReference) this.data).notify();
                        throw throwable;
                    }
                    ((AtomicReference) this.data).notify();
                }
                return;
            }
            case 9: {
                // Unlike case 7 there is no service check: the parcel from M(false) goes with
                // name, value and listener into an h1_2 of kind 5, which A receives.
                z5_2 service = ((AppMeasurementDynamiteService) this.owner).x.q();
                t0_2 listener = (t0_2) this.data;
                String name = (String) this.container;
                String value = (String) this.row;
                service.p();
                service.x();
                b7_2 parcel = service.M(false);
                service.A(new h1_2(service, name, value, parcel, listener, 5));
                return;
            }
            case 10: {
                t0_2 listener = (t0_2) this.row;
                z5_2 service = (z5_2) this.owner;
                byte[] bytes = null;
                try {
                    t3_2 remote = service.B;
                    // The early return still passes through the finally block, so the listener
                    // gets null here.
                    if (remote == null) {
                        service.k().D.c("Discarding data. Failed to send event to service to bundle");
                        return;
                    }
                    // K() is reached only when C1 returns; a RemoteException skips it and leaves
                    // bytes null.
                    bytes = remote.C1((u5.t_2) this.data, (String) this.container);
                    service.K();
                } catch (RemoteException e5) {
                    service.k().D.b(e5, "Failed to send event to the service to bundle");
                } finally {
                    // The listener always receives a result, null when nothing was bundled
                    service.o().N(listener, bytes);
                }
                return;
            }
            case 11: {
                d8.c_2 holder = (d8.c_2) this.owner;
                y6_2 utils = ((u6_2) holder.y).S();
                String name = (String) this.data;
                String eventName = (String) this.container;
                Bundle bundle = (Bundle) this.row;
                // The event is built with origin "auto" and the current wall-clock time, checked
                // by w8.n_2.q, and only then passed with name to target.s.
                u5.t_2 event = utils.E(eventName, bundle, "auto", System.currentTimeMillis(), false);
                u6_2 target = (u6_2) holder.y;
                w8.n_2.q(event);
                target.s(event, name);
                return;
            }
            // Kinds above 11 or below 0 end here silently.
            default:
                return;
        }
    }
}
