package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * The activity base that every screen of the app extends; screens call the AppCompat members it
 * inherits.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Before the window is made, the day or night side that Settings (or the start, on Auto) stored in
     * dayornight_st becomes the activity's night mode; on Auto the window follows the phone.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences prefs = newBase.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        boolean auto = prefs.getBoolean("autodaynight_st", true) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        if (!auto) {
            getDelegate().setLocalNightMode(prefs.getBoolean("dayornight_st", true)
                    ? AppCompatDelegate.MODE_NIGHT_NO : AppCompatDelegate.MODE_NIGHT_YES);
        }
        super.attachBaseContext(newBase);
    }
}
