package com.nordanex.smartcalculatorallinonecalculator;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.m_2;
import app.listeners.ActivityHelpers;
import app.listeners.ButtonTouchListener3;
import app.listeners.UiHelper2;

/**
 * volume_button toggles the volume conversion panel, using the shared view arrays and theme flags
 * below.
 */
public class MainActivity extends m_2 
{
//declare variable
public View add_volume;
public Animation bottomUp;
public Animation bottomDown;
public LinearLayout linear_add_conversion;
public View secondary_view;

public boolean  is_light_mode = true;

/**
 * volume_button reads slots 1 and 2: slot 1 tints buttonLayouts[4] and slot 2 tints the second
 * image group.
 */
public final ColorStateList[] tintLists = new ColorStateList[3];
public final boolean[] themeFlags = {true, true};
public final TextView[] textViews = new TextView[102];
public final LinearLayout[] buttonLayouts = new LinearLayout[51];
/**
 * One flag per panel. Index 2 belongs to the volume panel and is true from the moment it is
 * opened.
 */
public final boolean[] enableDisableViewGroup = {false, false, false, false, false, false, false, false, false, false, false, false,
        false, false, false, false, false};
/**
 * Defaults to false, so unless it is changed, the second image group uses tintLists[2].
 */
public boolean useAltTint = false;
public final TextView[] secondary_text_views = new TextView[11];
public boolean secondary_flag = false;

@SuppressLint("ClickableViewAccessibility")
public void volume_button(View v)
{
 // Runs before either branch, so it applies both when the panel is opened and when it is closed.
 prepareConversionPanel();


       // panel already open: schedule its removal and animate it out
       if (enableDisableViewGroup[2] == true)
    {         Handler m = new Handler(Looper.getMainLooper());
        // The Handler is bound to the main looper, so the code-7 action runs on the UI thread 500
        // ms after bottomDown starts. add_volume stays attached while it animates.
        ActivityHelpers.postDelayedShow(this, 7, m, 500L);
        add_volume.startAnimation(bottomDown);


    }else
        if (enableDisableViewGroup[2] == false)
        {
             // It is inflated without a parent, so the root's layout_ attributes are dropped and
             // addView applies default LinearLayout parameters.
             add_volume = getLayoutInflater().inflate(R.layout.add_volume, null, false);
            linear_add_conversion.addView(add_volume);
            add_volume.startAnimation(bottomUp);

            // These lookups search the whole activity, so they only find the panel's images
            // because add_volume was added to linear_add_conversion just above. Moving them before
            // addView would return null, and the tint calls below would throw.
            ImageView volume_image_0 =  findViewById(R.id.volume_image_0);ImageView volume_image_1 =  findViewById(R.id.volume_image_1);ImageView volume_image_2 =  findViewById(R.id.volume_image_2);ImageView volume_image_3 =  findViewById(R.id.volume_image_3);ImageView volume_image_4 =  findViewById(R.id.volume_image_4);ImageView volume_image_5 =  findViewById(R.id.volume_image_5);ImageView volume_image_6 =  findViewById(R.id.volume_image_6);ImageView volume_image_7 =  findViewById(R.id.volume_image_7);ImageView volume_image_8 =  findViewById(R.id.volume_image_8);ImageView volume_image_9 =  findViewById(R.id.volume_image_9);ImageView volume_image_10 =  findViewById(R.id.volume_image_10);ImageView volume_image_11 =  findViewById(R.id.volume_image_11);ImageView volume_image_12 =  findViewById(R.id.volume_image_12);ImageView volume_image_13 =  findViewById(R.id.volume_image_13);ImageView volume_image_14 =  findViewById(R.id.volume_image_14);ImageView volume_image_15 =  findViewById(R.id.volume_image_15);ImageView volume_image_16 =  findViewById(R.id.volume_image_16);ImageView volume_image_17 =  findViewById(R.id.volume_image_17);ImageView volume_image_18 =  findViewById(R.id.volume_image_18);ImageView volume_image_19 =  findViewById(R.id.volume_image_19);ImageView volume_image_20 =  findViewById(R.id.volume_image_20);ImageView volume_image_21 =  findViewById(R.id.volume_image_21);ImageView volume_image_22 =  findViewById(R.id.volume_image_22);ImageView volume_image_23 =  findViewById(R.id.volume_image_23);ImageView volume_image_24 =  findViewById(R.id.volume_image_24);ImageView volume_image_25 =  findViewById(R.id.volume_image_25);ImageView volume_image_26 =  findViewById(R.id.volume_image_26);ImageView volume_image_27 =  findViewById(R.id.volume_image_27);ImageView volume_image_28 =  findViewById(R.id.volume_image_28);ImageView volume_image_29 =  findViewById(R.id.volume_image_29);ImageView volume_image_30 =  findViewById(R.id.volume_image_30);ImageView volume_image_31 =  findViewById(R.id.volume_image_31);ImageView volume_image_32 =  findViewById(R.id.volume_image_32);ImageView volume_image_33 =  findViewById(R.id.volume_image_33);ImageView volume_image_34 =  findViewById(R.id.volume_image_34);ImageView volume_image_35 =  findViewById(R.id.volume_image_35);ImageView volume_image_36 =  findViewById(R.id.volume_image_36);ImageView volume_image_37 =  findViewById(R.id.volume_image_37);ImageView volume_image_38 =  findViewById(R.id.volume_image_38);ImageView volume_image_39 =  findViewById(R.id.volume_image_39);ImageView volume_image_40 =  findViewById(R.id.volume_image_40);ImageView volume_image_41 =  findViewById(R.id.volume_image_41);
            buttonLayouts[4].setBackgroundTintList(  tintLists[   1   ]  );
            // The colour of textViews[8] and [9] comes from comparing is_light_mode with
            // themeFlags[0]. Equal values (true/true or false/false) give black; differing values
            // give white.
            if (is_light_mode == true)
            {
                if ( themeFlags[0] == true )
                {
                    UiHelper2.setMainTextColor(this, R.color.black, ((TextView) textViews[8]) );
                    UiHelper2.setMainTextColor(this, R.color.black, ((TextView) textViews[9]) );
                }else
                {
                    UiHelper2.setMainTextColor(this, R.color.white, ((TextView) textViews[8]) );
                    UiHelper2.setMainTextColor(this, R.color.white, ((TextView) textViews[9]) );
                }
            }else
            {
                if ( themeFlags[0] == true )
                {
                    UiHelper2.setMainTextColor(this, R.color.white, ((TextView)  textViews[8]) );
                    UiHelper2.setMainTextColor(this, R.color.white, ((TextView)  textViews[9]) );
                }else
                {
                    UiHelper2.setMainTextColor(this, R.color.black, ((TextView)  textViews[8]) );
                    UiHelper2.setMainTextColor(this, R.color.black, ((TextView)  textViews[9]) );
                }

            }

            ColorStateList b = UiHelper2.mainColorStateList(this, R.color.black);
            // In dark mode the panel background and this first image group keep the colours from
            // the layout file.
            if (is_light_mode == true)
            {
                ((LinearLayout)findViewById( R.id.add_volume_layout) ).setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(R.color.theme_white_1)));

                volume_image_0.setImageTintList(b);                volume_image_1.setImageTintList(b);                volume_image_2.setImageTintList(b);                volume_image_3.setImageTintList(b);                volume_image_5.setImageTintList(b);                volume_image_6.setImageTintList(b);                volume_image_9.setImageTintList(b);                volume_image_11.setImageTintList(b);                volume_image_12.setImageTintList(b);                volume_image_13.setImageTintList(b);                volume_image_15.setImageTintList(b);                volume_image_17.setImageTintList(b);                volume_image_18.setImageTintList(b);                volume_image_21.setImageTintList(b);                volume_image_22.setImageTintList(b);                volume_image_23.setImageTintList(b);                volume_image_24.setImageTintList(b);                volume_image_25.setImageTintList(b);                volume_image_26.setImageTintList(b);                volume_image_27.setImageTintList(b);                volume_image_28.setImageTintList(b);                volume_image_29.setImageTintList(b);                volume_image_30.setImageTintList(b);                volume_image_32.setImageTintList(b);                volume_image_34.setImageTintList(b);                volume_image_36.setImageTintList(b);

            }

            // The second image group turns black only when useAltTint and light mode are both
            // true. With useAltTint off, it always gets tintLists[2] whatever the mode, and with
            // useAltTint on in dark mode it keeps the layout colours.
            if ( useAltTint )
            {
                if (is_light_mode == true)
                {

                    volume_image_4.setImageTintList(b);                    volume_image_7.setImageTintList(b);                    volume_image_8.setImageTintList(b);                    volume_image_10.setImageTintList(b);                    volume_image_14.setImageTintList(b);                    volume_image_16.setImageTintList(b);                    volume_image_19.setImageTintList(b);                    volume_image_20.setImageTintList(b);                    volume_image_31.setImageTintList(b);                    volume_image_33.setImageTintList(b);                    volume_image_35.setImageTintList(b);                    volume_image_36.setImageTintList(b);                    volume_image_37.setImageTintList(b);                    volume_image_38.setImageTintList(b);                    volume_image_39.setImageTintList(b);                    volume_image_40.setImageTintList(b);                    volume_image_41.setImageTintList(b);
                }

            }else
            {

                // volume_image_36 is in both tint groups and the later call wins, so here it ends
                // with tintLists[2] even in light mode.
                volume_image_4.setImageTintList(tintLists[   2   ]);                volume_image_7.setImageTintList(tintLists[   2   ]);                volume_image_8.setImageTintList(tintLists[   2   ]);                volume_image_10.setImageTintList(tintLists[   2   ]);                volume_image_14.setImageTintList(tintLists[   2   ]);                volume_image_16.setImageTintList(tintLists[   2   ]);                volume_image_19.setImageTintList(tintLists[   2   ]);                volume_image_20.setImageTintList(tintLists[   2   ]);                volume_image_31.setImageTintList(tintLists[   2   ]);                volume_image_33.setImageTintList(tintLists[   2   ]);                volume_image_35.setImageTintList(tintLists[   2   ]);                volume_image_36.setImageTintList(tintLists[   2   ]);                volume_image_37.setImageTintList(tintLists[   2   ]);                volume_image_38.setImageTintList(tintLists[   2   ]);                volume_image_39.setImageTintList(tintLists[   2   ]);                volume_image_40.setImageTintList(tintLists[   2   ]);                volume_image_41.setImageTintList(tintLists[   2   ]);
            }
applyThemeToDirtySections();
            Handler m = new Handler(Looper.getMainLooper());
            // Posts the code-8 action 50 ms later, after the panel has been added and themed.
            ActivityHelpers.postDelayedShow(this, 8, m, 50L);
            // Marks the volume panel as open, so the next call takes the closing branch. The
            // closing branch does not clear this flag itself.
            enableDisableViewGroup[2] = true;
            // The ids run from volume_layout_click_0 to volume_layout_click_41, which is exactly
            // the 42 entries the loop below walks.
            LinearLayout[]   layout_volume_0   =   {
           (LinearLayout) findViewById( R.id.volume_layout_click_0    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_1    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_2    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_3    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_4    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_5    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_6    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_7    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_8    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_9    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_10    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_11    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_12    ),
           (LinearLayout) findViewById( R.id.volume_layout_click_13    ),
           findViewById( R.id.volume_layout_click_14    )   ,
           findViewById( R.id.volume_layout_click_15    )   ,
           findViewById( R.id.volume_layout_click_16    )   ,
           findViewById( R.id.volume_layout_click_17    )   ,
           findViewById( R.id.volume_layout_click_18    )   ,
           findViewById( R.id.volume_layout_click_19    )   ,
           findViewById( R.id.volume_layout_click_20    )   ,
           findViewById( R.id.volume_layout_click_21    )   ,
           findViewById( R.id.volume_layout_click_22    )   ,
           findViewById( R.id.volume_layout_click_23    )   ,
           findViewById( R.id.volume_layout_click_24    )   ,
           findViewById( R.id.volume_layout_click_25    )   ,
           findViewById( R.id.volume_layout_click_26    )   ,
           findViewById( R.id.volume_layout_click_27    )   ,
           findViewById( R.id.volume_layout_click_28    )   ,
           findViewById( R.id.volume_layout_click_29    )   ,
           findViewById( R.id.volume_layout_click_30    )   ,
           findViewById( R.id.volume_layout_click_31    )   ,
           findViewById( R.id.volume_layout_click_32    )   ,
           findViewById( R.id.volume_layout_click_33    )   ,
           findViewById( R.id.volume_layout_click_34    )   ,
           findViewById( R.id.volume_layout_click_35    )   ,
           findViewById( R.id.volume_layout_click_36    )   ,
           findViewById( R.id.volume_layout_click_37    )   ,
           findViewById( R.id.volume_layout_click_38    )   ,
           findViewById( R.id.volume_layout_click_39    )   ,
           findViewById( R.id.volume_layout_click_40    )   ,
           findViewById( R.id.volume_layout_click_41    )   };

            int volume_id = 0;
            // This bound must equal the array length. A shorter array throws
            // ArrayIndexOutOfBoundsException; a longer one leaves the extra rows without a touch
            // listener.
            while( volume_id < 42 )
            {
                LinearLayout layout_0   = layout_volume_0   [ volume_id ];
                // Only light mode re-tints the rows; dark mode keeps the tint from the layout.
                if ( is_light_mode == true )
                {
                    UiHelper2.setLayoutTint(this, R.color.theme_white_1, layout_0);
                }

                // Each row gets its own listener instance, all built with the same argument 5.
                layout_0  .setOnTouchListener( new ButtonTouchListener3(this, 5 ));
                volume_id+=1;

            }
        }
}
}
