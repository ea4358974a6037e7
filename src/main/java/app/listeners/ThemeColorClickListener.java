/*
 * Saves the variant under "theme_color_store_st" as the chosen theme colour index, then reloads
 * the theme and closes the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.nordanex.smartcalculatorallinonecalculator.Setting_menu;

public final class ThemeColorClickListener implements View.OnClickListener {

    public final Setting_menu holder;
    public final int variant;
    public final Dialog dialog;

    public ThemeColorClickListener(int variant, Dialog dialog, Setting_menu holder) {
        this.holder = holder;
        this.variant = variant;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        holder.playClickFeedback();
        android.content.SharedPreferences.Editor editor = holder.prefs.edit();
        editor.putInt("theme_color_store_st", variant);
        editor.apply();
        // apply() updates the in-memory preferences at once, so the reload sees the new index even
        // before it reaches disk.
        holder.loadThemeFromPrefs();
        dialog.dismiss();
    }

}
