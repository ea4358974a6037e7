/*
 * Watches one content Uri and, on each change, builds a value with il1.b from three fields of the
 * owning qj0 and passes it to that owner's b method.
 */
package com.google.android.gms.internal.ads;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public final class ll1 extends ContentObserver {
    public final ContentResolver a;
    public final qj0 c;
    public final Uri b;

    public ll1(qj0 owner, Handler handler, ContentResolver resolver, Uri uri) {
        super(handler);
        this.c = owner;
        this.a = resolver;
        this.b = uri;
    }

    @Override // android.database.ContentObserver
    public final void onChange(boolean selfChange) {
        qj0 owner = this.c;
        // selfChange is ignored, so every change notification triggers the same refresh.
        owner.b(il1.b(owner.x, (ee1) owner.F, (ml1) owner.E));
    }
}
