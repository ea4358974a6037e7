package app.listeners;

import h4.c_2;

/**
 * Implements c_2 with no behaviour. The constructor argument is ignored.
 */
public final class NoOpCallback implements c_2 {
    public NoOpCallback(int i) {
    }

    @Override
    public void a() {
    }
}
