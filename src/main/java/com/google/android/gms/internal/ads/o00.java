/*
 * A listener with two kinds: c checks the incoming map against the owner through p00.a and, only
 * when that passes, queues a gx task on the owner's executor c.
 */
package com.google.android.gms.internal.ads;

import java.util.Map;

public final class o00 implements jl {
    public final p00 y;
    public final int x;

    public o00(p00 owner, int kind) {
        this.x = kind;
        this.y = owner;
    }

    @Override // com.google.android.gms.internal.ads.jl
    public final void c(Object object, Map map) {
        // Kind 0 queues gx(19, this) and any other kind queues gx(20, this); a failed check does
        // nothing in either case.
        switch (this.x) {
            case 0:
                p00 owner = this.y;
                if (p00.a(owner, map)) {
                    owner.c.execute(new gx(19, this));
                    return;
                }
                return;
            default:
                p00 owner2 = this.y;
                if (p00.a(owner2, map)) {
                    owner2.c.execute(new gx(20, this));
                    return;
                }
                return;
        }
    }
}
