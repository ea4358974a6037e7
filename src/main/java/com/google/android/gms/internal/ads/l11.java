/*
 * An executor base whose two newTaskFor overrides wrap every task in a u21, so each submit
 * overload and the helpers a and b return the future that AbstractExecutorService.submit builds
 * from that wrapper. The casts to ListenableFuture hold only as long as u21 is one.
 */
package com.google.android.gms.internal.ads;

import concurrent.ListenableFuture;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

public abstract class l11 extends AbstractExecutorService implements l21 {
    @Override
    public final RunnableFuture newTaskFor(Runnable runnable, Object object) {
        // Executors.callable turns the Runnable into a Callable that returns the given object, so
        // both task kinds share the same wrapper.
        return new u21(Executors.callable(runnable, object));
    }

    @Override
    public final Future submit(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new u21(callable);
    }

    @Override
    public final Future submit(Runnable runnable, Object object) {
        return (ListenableFuture) super.submit(runnable, object);
    }

    @Override
    public final Future submit(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }

    /**
     * Same path as submit(Runnable), but typed as ListenableFuture so callers skip the cast.
     */
    public final ListenableFuture a(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    public final ListenableFuture b(Callable callable) {
        return (ListenableFuture) super.submit(callable);
    }
}
