package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.nordanex.smartcalculatorallinonecalculator.MainActivity;
import com.nordanex.smartcalculatorallinonecalculator.R;
import com.nordanex.smartcalculatorallinonecalculator.Splash_screen;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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

    /**
     * The start as a user gets it: the launcher (Splash_screen) runs and leaves what it stores (the
     * light theme, the counts), and after its one second hands over; returns what it started.
     */
    public static Intent start() {
        registerClickSound();
        ActivityController<Splash_screen> run = Robolectric.buildActivity(Splash_screen.class).setup();
        idle(Duration.ofSeconds(1));
        Intent next = shadowOf(run.get()).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("Splash_screen started nothing after one second");
        }
        // closed once it has handed over, so that many tests in one run keep no splash screens
        run.pause().stop().destroy();
        return next;
    }

    /** The main screen as the start leaves it. */
    public static MainActivity startMain() {
        return open(MainActivity.class, start());
    }

    /**
     * Starts a screen as the app does (created, started, resumed, shown) after the start has run,
     * so in the theme and with the values the start leaves, and lets its posts run.
     */
    public static <T extends Activity> T open(Class<T> screen) {
        start();
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen an intent names, as the app's startActivity would. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        registerClickSound();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle(Duration.ofMillis(600));
        return activity;
    }

    /** Taps the menu views of the main screen one after another and opens the screen they start. */
    public static Activity openFromMenu(MainActivity main, int... ids) {
        for (int id : ids) {
            tap(main, id);
        }
        Intent next = nextStarted(main);
        if (next == null || next.getComponent() == null) {
            throw new AssertionError("the menu started no screen");
        }
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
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

    /** What the row a view sits in reads on screen: its texts and chosen units, in order. */
    public static String row(Activity activity, int id) {
        ViewGroup row = (ViewGroup) activity.findViewById(id).getParent();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            String t = v instanceof TextView ? ((TextView) v).getText().toString()
                    : v instanceof Spinner ? String.valueOf(((Spinner) v).getSelectedItem()) : "";
            out.append(t.isEmpty() || out.length() == 0 ? "" : " ").append(t);
        }
        return out.toString();
    }

    /** The next activity the screen started (a share chooser, another screen), or null. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Laid out on the screen as a user sees it: shown views a user taps that have no width or height
     * or lie below the screen out of any scroll (and texts wholly below it), shown buttons with no
     * word and images a user taps that show nothing, texts and scroll views squeezed to 0 px, and
     * shown titles that read nothing. Empty when all is well.
     */
    public static String unseen(Activity activity) {
        StringBuilder out = new StringBuilder();
        unseen(activity, layOut(activity), out);
        return out.toString().trim();
    }

    /** Lays the screen out at its size, as the next frame would, and returns its root view. */
    public static View layOut(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        return decor;
    }

    private static void unseen(Activity activity, View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        // a button with no word, or an image a user taps that shows nothing
        boolean blank = view instanceof android.widget.Button && ((TextView) view).getText().toString().trim().isEmpty()
                || view instanceof android.widget.ImageView && view.hasOnClickListeners()
                && ((android.widget.ImageView) view).getDrawable() == null && view.getBackground() == null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // a key cut off by the screen's edge, or a text wholly below it, that no scroll brings up
        boolean below = (view.hasOnClickListeners() && at[1] + view.getHeight() > view.getRootView().getHeight()
                || view instanceof TextView && ((TextView) view).length() > 0 && at[1] >= view.getRootView().getHeight())
                && !(view.getParent() instanceof View && inScroll((View) view.getParent()));
        boolean squeezed = view instanceof android.widget.ScrollView && view.getHeight() <= 0
                || view instanceof TextView && ((TextView) view).length() > 0 && (view.getWidth() <= 0 || view.getHeight() <= 0);
        boolean untitled = view instanceof TextView && ((TextView) view).length() == 0 && view.getId() != View.NO_ID
                && activity.getResources().getResourceEntryName(view.getId()).startsWith("title");
        if (view.hasOnClickListeners() && (view.getWidth() <= 0 || view.getHeight() <= 0) || blank || below || squeezed || untitled) {
            out.append(' ').append(view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
                    : activity.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unseen(activity, ((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static boolean inScroll(View view) {
        return view instanceof android.widget.ScrollView || view instanceof android.widget.HorizontalScrollView
                || view.getParent() instanceof View && inScroll((View) view.getParent());
    }
}
