/*
 * A Parcelable type that also accepts an nj through its single method d.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcelable;

public interface ll extends Parcelable {
    void d(nj listenerEvent);
}
