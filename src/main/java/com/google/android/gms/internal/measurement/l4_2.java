package com.google.android.gms.internal.measurement;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connection listener of Splash_screen's second billing client. That client only has to be ready
 * for the online purchase check (setup.PurchaseReadyCallback) and is ended when the splash closes,
 * so neither event needs more here.
 */
public final class l4_2 implements BillingClientStateListener {
    public final Object owner;
    public final BillingClient client;
    public final int kind;

    public l4_2(Object owner, BillingClient client, int kind) {
        this.owner = owner;
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
