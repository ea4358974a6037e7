package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.ads.pt0;

import app.base.BaseActivity;
import app.listeners.CalcHelpers;
import app.listeners.ShareOptionClickListener2;
import app.listeners.ViewUtils;

/**
 * This screen persists every spinner selection to SharedPreferences as soon as it changes.
 */
public class Engineer_concrete extends BaseActivity implements AdapterView.OnItemSelectedListener {
    public boolean dayMode= true;
    public final EditText[] m_edit_texts = {null,null,null,null,null,null,null,null,null,};
    public final TextView[] m_text_views = {null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,null,};
    public final Spinner[] u_spinners = {null,null,null,null,null,null,null,null,null};

    public final Spinner[] spinners_ = {null,null,null,null,null,null,null};
    /**
     * Every entry starts at 2, so the first selection of spinners_[0] on any other item is seen as
     * a change and propagates.
     */
    public final int[] m_spinner_id_ = {2,2,2,2,2,2,2,};
    /**
     * There is one entry per u_spinners element, nine in all, matching the nine keys saved at the
     * end of onItemSelected.
     */
    public final int[] ft_as_spinner_id_ = {0,1,2,2,2,2,2,2,0};
    public SharedPreferences sharedPreferences;
    public final ColorStateList[] tintColors;
    public final boolean[] buttonStates;


    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // This returns before anything is styled or saved while the spinner has no child view.
        if (parent.getChildAt(0) == null) return;
        ((TextView)parent.getChildAt(0)).setTextSize(18);
        ((TextView) parent.getChildAt(0)).setGravity(Gravity.CENTER);
        if (dayMode){((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.black));}
        else if (!dayMode){((TextView) parent.getChildAt(0)).setTextColor(getResources().getColor(R.color.white));}
        // This must run before the loop below records the new ids, because it compares against the
        // previous selection of spinners_[0]. Only a change in that spinner pushes its selection
        // onto the other six. If they call back here, the ids then match, so the push does not
        // repeat.
        if (m_spinner_id_[0] != (int) spinners_[0].getSelectedItemId()){
            for (int i=1;i<spinners_.length;i++){
                spinners_[i].setSelection((int) spinners_[0].getSelectedItemId());
            }
        }
        for (int i=0;i<spinners_.length;i++){
            m_spinner_id_[i]=(int) spinners_[i].getSelectedItemId();
        }

        for (int i=0;i<u_spinners.length;i++){
            ft_as_spinner_id_[i]= (int) u_spinners[i].getSelectedItemId();
        }
        // Only the result views from index 17 up to 25 are cleared
        for (int i=17;i<m_text_views.length;i++){
            if (i< 26)m_text_views[i].setText("");
        }
        // Item 0 of the first unit spinner restores the saved custom ratio, and items 1 to 5 load
        // fixed presets. For example, item 2 fills 1 : 3 : 6 and item 5 fills 1 : 1 : 2. Items
        // above 5 leave the fields as they are.
        if (ft_as_spinner_id_[0] >=1){
            if (ft_as_spinner_id_[0] == 1){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("5");
                m_edit_texts[2].setText(R.string.unused_3);
            }
            else if (ft_as_spinner_id_[0] == 2){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("3");
                m_edit_texts[2].setText("6");
            }
            else if (ft_as_spinner_id_[0] == 3){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("2");
                m_edit_texts[2].setText("4");
            }
            else if (ft_as_spinner_id_[0] == 4){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("1.5");
                m_edit_texts[2].setText("3");
            }
            else if (ft_as_spinner_id_[0] == 5){
                m_edit_texts[0].setText("1");
                m_edit_texts[1].setText("1");
                m_edit_texts[2].setText("2");
            }
        }
        else if (ft_as_spinner_id_[0] == 0){
            // An empty string is the default, so the fields come up blank until a custom ratio has
            // been stored.
            m_edit_texts[0].setText(sharedPreferences.getString("concrete_ratio_1",""));
            m_edit_texts[1].setText(sharedPreferences.getString("concrete_ratio_2",""));
            m_edit_texts[2].setText(sharedPreferences.getString("concrete_ratio_3",""));
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Only the first metric id is stored, because the other metric spinners are kept equal to
        // it.
        editor.putInt("concrete_metric_id_st_0",m_spinner_id_[0]);
        editor.putInt("concrete_all_spinner_id_st_0",ft_as_spinner_id_[0]);
        editor.putInt("concrete_all_spinner_id_st_1",ft_as_spinner_id_[1]);
        editor.putInt("concrete_all_spinner_id_st_2",ft_as_spinner_id_[2]);
        editor.putInt("concrete_all_spinner_id_st_3",ft_as_spinner_id_[3]);
        editor.putInt("concrete_all_spinner_id_st_4",ft_as_spinner_id_[4]);
        editor.putInt("concrete_all_spinner_id_st_5",ft_as_spinner_id_[5]);
        editor.putInt("concrete_all_spinner_id_st_6",ft_as_spinner_id_[6]);
        editor.putInt("concrete_all_spinner_id_st_7",ft_as_spinner_id_[7]);
        editor.putInt("concrete_all_spinner_id_st_8",ft_as_spinner_id_[8]);
        editor.apply();
    }

    public void open_fav_bottom_dialog(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_favourite_setup);
        LinearLayout linearLayout = dialog.findViewById(R.id.bottom_favourite_setup_linear_layout);
        TextView fav_setup_txt_0 = dialog.findViewById(R.id.bottom_favourite_setup_reset_0);
        TextView fav_setup_txt_1 = dialog.findViewById(R.id.bottom_favourite_setup_reset_1);
        TextView fav_setup_txt_2 = dialog.findViewById(R.id.bottom_favourite_setup_reset_2);
        TextView fav_setup_txt_3 = dialog.findViewById(R.id.bottom_favourite_setup_reset_title);
        View fav_setup_view = dialog.findViewById(R.id.favourite_setup_view);

        fav_setup_txt_1.setBackgroundTintList(tintColors[2]);fav_setup_txt_2.setBackgroundTintList(tintColors[2]);
        fav_setup_txt_3.setBackgroundTintList(tintColors[1]);
        fav_setup_view.setBackgroundTintList(tintColors[1]);


        if (dayMode) {
            int txt_col = getResources().getColor(R.color.black);
            fav_setup_txt_0.setTextColor(getResources().getColor(R.color.black));
            linearLayout.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            ColorStateList d = ColorStateList.valueOf(getResources().getColor(R.color.black));
            if (buttonStates[0]){fav_setup_txt_3.setTextColor(d);}
        if (buttonStates[1]){fav_setup_txt_1.setTextColor(d);fav_setup_txt_2.setTextColor(d);
        }

    }
        else if (!dayMode) {
            int txt_col = getResources().getColor(R.color.white);
            ColorStateList d = ColorStateList.valueOf(getResources().getColor(R.color.black));
            ColorStateList w = ViewUtils.concreteColorStates(this,R.color.white);
            // The enabled states get the white list from ViewUtils and the others get plain black.
            // In day mode, disabled buttons keep the layout's own colours.
            if (buttonStates[0]){fav_setup_txt_3.setTextColor(w);}
            else {fav_setup_txt_3.setTextColor(d);}
            if (buttonStates[1]){
                fav_setup_txt_2.setTextColor(w);fav_setup_txt_1.setTextColor(w);
            }else {fav_setup_txt_2.setTextColor(d);fav_setup_txt_1.setTextColor(d);}
        }

        // The last argument picks the listener's action. This sheet uses 0 and 1, and the share
        // sheet uses 2 to 4.
        fav_setup_txt_1.setOnClickListener(new ShareOptionClickListener2(this,dialog,0));
        fav_setup_txt_2.setOnClickListener(new ShareOptionClickListener2(this,dialog,1));
        LottieAnimationView lottieAnimation = dialog.findViewById(R.id.favourite_lottie_anim);
        // Cycle through the four animations each time the sheet opens
        int anim = sharedPreferences.getInt("favourite_setup_random_anim_st",0);
        // This cycles 0→1→2→3→0, wrapping after 3. With nothing stored the default is 0, so the
        // first opening shows animation_lottie_2.
        anim = anim+1;
        if (anim >3)anim=0;
        pt0.o(sharedPreferences,"favourite_setup_random_anim_st",anim);
        switch (anim){
            case 0: lottieAnimation.setAnimation(R.raw.animation_lottie_1); break;
            case 1: lottieAnimation.setAnimation(R.raw.animation_lottie_2); break;
            case 2: lottieAnimation.setAnimation(R.raw.animation_lottie_3); break;
            case 3: lottieAnimation.setAnimation(R.raw.animation_lottie_4); break;
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        CalcHelpers.setDialogBackground(0,CalcHelpers.showDialogWindow(dialog,-1,-2),dialog).windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    public void share_text_image_pdf(View view) {
        playClickFeedback();
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.bottom_share_sheet_layout);
        LinearLayout main = dialog.findViewById(R.id.share_main_layout);
        LinearLayout text_share = dialog.findViewById(R.id.text_share_layout);
        LinearLayout image_share = dialog.findViewById(R.id.image_share_layout);
        LinearLayout pdf_share= dialog.findViewById(R.id.pdf_share_layout);
        TextView choose = dialog.findViewById(R.id.choose_text);
        TextView text_share_txt = dialog.findViewById(R.id.text_share_text);
        TextView image_share_txt = dialog.findViewById(R.id.image_share_text);
        TextView pdf_share_txt = dialog.findViewById(R.id.pdf_share_text);
        ImageView text_share_iv = dialog.findViewById(R.id.text_share_image);
        ImageView image_share_iv = dialog.findViewById(R.id.image_share_image);
        ImageView pdf_share_iv = dialog.findViewById(R.id.pdf_share_image);
        // In night mode there is no branch, so the layout's own colours apply.
        if (dayMode){
            main.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
            choose.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            text_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            image_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            pdf_share.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
            choose.setTextColor(getResources().getColor(R.color.black));
            text_share_txt.setTextColor(getResources().getColor(R.color.black));
            image_share_txt.setTextColor(getResources().getColor(R.color.black));
            pdf_share_txt.setTextColor(getResources().getColor(R.color.black));
            text_share_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            image_share_iv.setImageTintList(ColorStateList.valueOf(getResources().getColor(R.color.black)));
            pt0.p(getResources(),R.color.black,pdf_share_iv);
        }
        text_share.setOnClickListener(new ShareOptionClickListener2(this,dialog,2));
        image_share.setOnClickListener(new ShareOptionClickListener2(this,dialog,3));
        pdf_share.setOnClickListener(new ShareOptionClickListener2(this,dialog,4));
        dialog.show();
        Window window = dialog.getWindow();
        // The window is sized after show(), giving a full-width sheet whose height wraps its
        // content, anchored to the bottom below.
        window.setLayout(-1,-2);
        CalcHelpers.setDialogBackground(0,window,dialog).windowAnimations = R.style.DialogAnimation;
        window.setGravity(Gravity.BOTTOM);
    }



}
