package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.R;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** What the device gives the app and a person does on it, for the screen tests. */
public final class Host {

    private Host() {
    }

    /**
     * The key click sound: MediaPlayer.create(context, R.raw.button_click_sound) gets a player on a
     * device; Robolectric answers null for media it has not been told about.
     */
    public static void registerClickSound() {
        // ShadowMediaPlayer.create(context, resid) asks for "android.resource://<package>/<resid>".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                + R.class.getPackage().getName() + "/" + R.raw.button_click_sound),
                new ShadowMediaPlayer.MediaInfo(50, 0));
    }

    /** Starts a screen as the app does (created, started, resumed, shown) and lets its posts run. */
    public static <T extends Activity> T open(Class<T> screen) {
        registerClickSound();
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle(Duration.ofMillis(600));
        return activity;
    }

    /** Starts the screen an intent names, as the app's startActivity would. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        registerClickSound();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(Duration.ofMillis(600));
        return activity;
    }

    /** Lets the main looper run what is due within the given time. */
    public static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** A tap on the view with that id, and what it posts for the next moment. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        idle(Duration.ofMillis(300));
    }

    /** The text of the view with that id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The next activity the screen started (a share chooser, another screen), or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
