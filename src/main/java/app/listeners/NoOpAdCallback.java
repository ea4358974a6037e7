package app.listeners;

import h4.c_2;

/**
 * Empty implementation of c_2. The constructor argument is ignored, so every instance behaves the
 * same.
 */
public final class NoOpAdCallback implements c_2 {
    public NoOpAdCallback(int i){ }

    @Override
    public final void a() {    }
}
