package helpers;

import android.media.MediaPlayer;

/**
 * Posted by Fina_cash 200 ms after a key-click sound starts: frees that sound's MediaPlayer. kind
 * names the posting screen (7 is Fina_cash).
 */
public final class ReleasePlayerTask implements Runnable {
    public final Object screen;
    public final MediaPlayer player;
    public final int kind;

    public ReleasePlayerTask(Object screen, MediaPlayer player, int kind) {
        this.screen = screen;
        this.player = player;
        this.kind = kind;
    }

    @Override
    public void run() {
        player.release();
    }
}
