package app.listeners;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.Toast;

import app.util.ExportUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.ads.ui1;
import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Billing listener for Setting_menu. a() queries the "proversion" subscription, and b() handles
 * each purchase update.
 */
public final class SettingMenuPurchaseListener implements d3.n_2, d3.c_2 {
    public final Setting_menu settingMenu;

    public SettingMenuPurchaseListener(Setting_menu setting_menu) {
        this.settingMenu = setting_menu;
    }

    @Override
    public final void g() {
    }

    @Override
    public final void a(d3.h_2 result) {
        // The query names one product, "proversion", of type "subs". Its answer goes to a ui1
        // built around this listener.
        d8.c_2 paramsBuilder = new d8.c_2((Object) null);
        k2.c_2 productBuilder = new k2.c_2((ExportUtils) null);
        productBuilder.y = "proversion";
        productBuilder.z = "subs";
        paramsBuilder.q(c7.n_2.r(productBuilder.b()));
        y2.c_2 queryParams = new y2.c_2(paramsBuilder);
        this.settingMenu.billingManager.c(queryParams, new ui1(this));
    }

    @Override
    public final void b(d3.h_2 result, List list) {
        // Only result code 0 with a non-null list is handled. Any other outcome is ignored without
        // a message.
        if (result.b == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                // consume the purchase
                JSONObject purchaseJson = purchase.c;
                // "token" takes precedence over "purchaseToken". optString gives "" rather than
                // null when a key is missing.
                String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                // The consume request comes before the state check, so pending purchases reach it
                // too.
                d3.a_2 consumeParams = new d3.a_2(1);
                consumeParams.y = purchaseToken;
                PurchaseConsumeListener consumeListener = new PurchaseConsumeListener(this.settingMenu);
                d3.b_2 consumeClient = this.settingMenu.billingManager;
                // When b() is false, no consume call is made and only an entry is written through
                // f. Either way the state check below still runs.
                if (!consumeClient.b()) {
                    consumeClient.f.f(r9.j_2.e0(2, 4, d3.s_2.j));
                } else if (consumeClient.i(new d3.q_2(consumeClient, consumeParams, consumeListener, 4), 30000, new h0.a_2(consumeClient, consumeListener, consumeParams, 4, 0), consumeClient.e()) == null) {
                    d3.h_2 consumeResult = consumeClient.g();
                    consumeClient.f.f(r9.j_2.e0(25, 4, consumeResult));
                }
                JSONObject jSONObject = purchase.c;
                int i = 2;
                // purchase state 4 means pending
                if (jSONObject.optInt("purchaseState", 1) != 4) {
                    String str = purchase.a;
                    String str2 = purchase.b;
                    boolean z = false;
                    try {
                        // An IOException leaves z false, and the purchase is then reported as
                        // invalid.
                        z = com.google.android.gms.internal.measurement.m4_2.N(str, str2);
                    } catch (IOException unused) {
                    }
                    if (z) {
                        // A missing "acknowledged" field counts as true, so such a purchase only
                        // sets the stored flag.
                        if (!jSONObject.optBoolean("acknowledged", true)) {
                            Setting_menu setting_menu = this.settingMenu;
                            String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                            if (optString != null) {
                                t4.i_2 acknowledgeParams = new t4.i_2(0);
                                acknowledgeParams.a = optString;
                                d3.b_2 billingManager = setting_menu.billingManager;
                                boolean b = billingManager.b();
                                ui1 listener = setting_menu.purchaseUpdateListener;
                                k2.e_2 logger = billingManager.f;
                                // Each branch ends in listener.getClass(), and none of them stops
                                // the code that follows.
                                if (!b) {
                                    logger.f(r9.j_2.e0(2, 3, d3.s_2.j));
                                    listener.getClass();
                                } else if (TextUtils.isEmpty(((String) acknowledgeParams.a))) {
                                    com.google.android.gms.internal.play_billing.p_2.e("BillingClient", "Please provide a valid purchase token.");
                                    logger.f(r9.j_2.e0(26, 3, d3.s_2.g));
                                    listener.getClass();
                                } else if (!billingManager.l) {
                                    logger.f(r9.j_2.e0(27, 3, d3.s_2.b));
                                    listener.getClass();
                                } else if (billingManager.i(new d3.q_2(billingManager, acknowledgeParams, listener, 1), 30000, new androidx.appcompat.widget.k_2(billingManager, listener, 13), billingManager.e()) == null) {
                                    d3.h_2 ackResult = billingManager.g();
                                    logger.f(r9.j_2.e0(25, 3, ackResult));
                                    listener.getClass();
                                }
                                // Whichever branch ran, the flag is saved and the screen is
                                // rebuilt. apply() updates the in-memory preferences at once, so
                                // the recreated activity reads true.
                                Toast.makeText(setting_menu.getApplicationContext(), "Congratulations", 0).show();
                                SharedPreferences.Editor edit = setting_menu.prefs.edit();
                                edit.putBoolean("alreadypurchased_st", true);
                                edit.apply();
                                setting_menu.recreate();
                            } else {
                                throw new IllegalArgumentException("Purchase token must be set");
                            }
                        } else {
                            // For an already acknowledged purchase the flag is stored with no
                            // toast and no recreate.
                            SharedPreferences.Editor edit2 = this.settingMenu.prefs.edit();
                            edit2.putBoolean("alreadypurchased_st", true);
                            edit2.apply();
                        }
                    } else {
                        Toast.makeText(this.settingMenu.getApplicationContext(), "Error : invalid Purchase", 0).show();
                    }
                } else {
                    // In this branch the state is 4, so i stays 2 and "Subscription Pending" is
                    // shown.
                    if (jSONObject.optInt("purchaseState", 1) != 4) {
                        i = 1;
                    }
                    if (i == 2) {
                        Toast.makeText(this.settingMenu.getApplicationContext(), "Subscription Pending", 0).show();
                    } else {
                        if (jSONObject.optInt("purchaseState", 1) != 4) {
                            i = 1;
                        }
                        if (i == 0) {
                            Toast.makeText(this.settingMenu.getApplicationContext(), "Unspecified error", 0).show();
                        }
                    }
                }
            }
        }
    }
}
