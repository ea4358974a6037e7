package com.nordanex.smartcalculatorallinonecalculator;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import c4.e_2;
import c4.f_2;
import c4.g_2;
import c4.i_2;
import com.google.android.gms.ads.MobileAds;

import app.base.m_2;

import evaluator.ExpressionEvaluator;

import app.listeners.BackPressCallback;
import app.listeners.EmptyCallback;
import app.listeners.ActivityHelpers;
import helpers.InputTouchListener;
import app.listeners.ColorStyler;
import app.listeners.DensityAdCallback;
import app.listeners.DensityRevealTask;
import app.listeners.BottomTipClickListener;
import app.listeners.ScreenshotSaver;
import app.listeners.UiHelper2;
import app.listeners.CalcHelpers;

import o4.a_2;

/**
 * Screen for layout uc_density. Input comes from the in-app keypad table, not the system keyboard.
 * Results go to fifteen TextViews and the ad setup is skipped once the user has purchased.
 */
public class UCDensity 
extends m_2 
{
    public EditText displayInput;
  	
    public RelativeLayout rootLayout;
    public TextView previewText;
    public FrameLayout bannerContainer;
    public ScrollView buttonScrollView;
    
    public TableLayout keyboardTable;
    public i_2 adView;
    public float adHeight = 0.0F;
    public float bannerHeight = 0.0F;

      public SharedPreferences preferences;
      public Dialog adBreakDialog;

      public boolean buttonSoundEnabled = false;
      public boolean buttonVibrationEnabled = false;
      
      public boolean  colorInverted = true;
      public int themeColorIndex = 0;
      public final ColorStateList[] themeTints = new ColorStateList[3];
      public final boolean[] colorFlags = {true, true};
      public int activityNumberSelected = 0;
      public int firstFavouriteId = 0;

    public Button actionButton0;
    public Button actionButton1;
    public Button actionButton2;
    public Button actionButton3;
    public Button actionButton4;
    public Button actionButton5;
    public Button actionButton6;
    public Button actionButton7;
    public Button actionButton8;
    public Button actionButton9;
    public Button actionButton10;
    public Button actionButton11;
    public Button actionButton12;
    public Button densityUnitButton0;
    public Button actionButton13;
    
    public TextView densityResult0;
    public TextView densityResult2;
    public TextView densityResult1;
    public TextView densityResult3;
    public TextView densityResult4;
    public TextView densityResult5;
    public TextView densityResult6;
    public TextView densityResult7;
    public TextView densityResult8;
    public TextView densityResult9;
    public TextView densityResult10;
    public TextView densityResult11;
    public TextView densityResult12;
    public TextView densityResult13;
    public TextView densityResult14;


    /**
     * Evaluates the typed expression, shows the result rounded to six decimal places, then runs
     * the conversion and hides the keypad.
     */
    public void equal_button (View view)
  	{
       playClickFeedback();
      
		         // The display shows its own divide and multiply symbols, so they are mapped to
		         // "/" and "*" before the expression engine sees the text.
		         String result = displayInput.getText().toString().replaceAll(getResources().getString(R.string.divideText),"/") .replaceAll(getResources().getString(R.string.multiplyText),"*");
		         ExpressionEvaluator engine = new ExpressionEvaluator(result);
		         Double data = engine.evaluate();
		         String resultData = String.valueOf(data) ;
		         // Results with no point, such as NaN or Infinity, skip the rounding and are shown
		         // as they are.
		         if (resultData.contains(".")) {
	         		  // Splits the result wherever a digit-or-point run meets any other character.
	         		  // For example, "1.23456789E-5" becomes "1.23456789", "E-" and "5". Only the
	         		  // numeric runs get rounded, and the exponent survives the rejoin.
	         		  String[] resultChars = resultData.split("(?<=[\\d.])(?=[^\\d.])|(?<=[^\\d.])(?=[\\d.])");
	                    String answer = "";
	                    StringBuilder answerBuilder = new StringBuilder(answer);
	                    int i;
	                    for (i = 0; i < resultChars.length; i++) {
	                        // A cut length of 7 past the point's index keeps six decimals. A digit
	                        // of 5 or more at that index rounds up.
	                        int number = 7, numberOfValue = 5;
	                        // The trailing "." here matches any character, so a piece needs at
	                        // least two characters. A one-digit exponent like "5" never matches.
	                        if (resultChars[i].matches("[0-9.]+.")) {
	                            int decimal = resultChars[i].indexOf(".");
	                            // Index of the seventh decimal digit. For "0.12345649" the point
	                            // is at 1, so the cut is at 8 and the kept text is "0.123456".
	                            int lengthOfAfterDecimal = decimal + number;
	                            // A piece that has no more than six decimals is left as is. So are
	                            // short integer pieces, where indexOf gives -1 and the cut of 6 is
	                            // past their end.
	                            if (resultChars[i].length() > lengthOfAfterDecimal) {
	                                // The seventh decimal decides the rounding. In "0.12345649" it
	                                // is 4, so the value is simply cut.
	                                int checkNumberAfterDecimal = ActivityHelpers.digitAt(resultChars[i], lengthOfAfterDecimal);
	                                if (checkNumberAfterDecimal >= numberOfValue) {
	                                    // 1.01e-6 is just over one unit in the sixth decimal.
	                                    // Adding it before the cut carries the sixth digit up, and
	                                    // the slight excess keeps it from falling back below the
	                                    // carry.
	                                    resultChars[i] = (ActivityHelpers.addOffset(resultChars[i], 1.01e-6));
	                                    resultChars[i] = resultChars[i].substring(0, lengthOfAfterDecimal);
	                                } else {
	                                    resultChars[i] = resultChars[i].substring(0, lengthOfAfterDecimal);
	                                }
	                            }
	                        }
	                        answerBuilder.append(resultChars[i]);
	                        answer = String.valueOf(answerBuilder);
	                    }
	                    // The rejoined pieces are parsed back to a double, so trailing zeros are
	                    // dropped. For example, "2.500000" displays as "2.5".
	                    data = Double.parseDouble(answer);
	                    resultData = String.valueOf(data);
	                }      
         		 
         	displayInput.setText(resultData); 
         	displayInput.setSelection(displayInput.length());

         	 // Text size steps down as the result grows. Up to 16 characters uses size 20, 17 to
         	 // 18 uses 16, and 19 or more uses 12.
         	 if (displayInput.getText().length() <= 16) {
                 displayInput.setTextSize(20);
             }  else if (displayInput.getText().length() >= 17 && displayInput.getText().length() <= 18 ) {
                 displayInput.setTextSize(16);
             } else if (displayInput.getText().length() >= 19) {
                 displayInput.setTextSize(12);
             } 
    	 // Must run after the display text is replaced, so the conversion uses the evaluated value
    	 // rather than the raw expression.
    	 convertInput();
    	keyboardTable.setVisibility(View.GONE);
    }
    
    
    @Override
    public final void onCreate(Bundle savedInstanceState) 
    {
    	super.onCreate(savedInstanceState);
        setContentView(R.layout.uc_density);
    	// Keeps the system keyboard away. Together with setShowSoftInputOnFocus(false) below, the
    	// keypad table is the only input path.
    	getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    	rootLayout = findViewById(R.id.mainlayout);
    	bannerContainer = findViewById(R.id.bannerContianer);     
    	preferences = getSharedPreferences("userdata", MODE_PRIVATE);
    	  // Banner and interstitial ads are only requested for users without the purchase flag.
    	  if (!preferences.getBoolean("alreadypurchased_st", false)) {


    		  MobileAds.a(this, new EmptyCallback(14));
    	  
    	        //---------------- this is banner adds and interstitial adds --------------------------//
    	        
               
    	        adView = new i_2(this);
    	        adView.setAdUnitId(getString(R.string.banneradsid));
    	        e_2 builder = CalcHelpers.addContainerView(bannerContainer, adView);
    	        f_2 adRequest = new f_2(builder);

    	        DisplayMetrics displayMetrics = CalcHelpers.displayMetricsOf(getWindowManager().getDefaultDisplay());
    	        // Adaptive banner width in dp. For example, 1080 px at density 3.0 gives 360.
    	        int adWidth             = (int) (displayMetrics.widthPixels / displayMetrics.density);
    	        g_2 adSize           = g_2.a(this, adWidth);

    	        adView.setAdSize(adSize);

    	        adHeight                = adSize.b(this);
    	        // The banner stays invisible, still taking space, until its listener reveals it.
    	        adView.setVisibility(View.INVISIBLE);

    	        adView.a(adRequest);
    	        adView.setAdListener(new DensityRevealTask(this, 0));
    	        
    	        

    	      //-------this is interstial adds---------------------------//

    	        boolean inApp = getSharedPreferences("userdata", MODE_PRIVATE).getBoolean("no_adv_enabled_st", false);
    	        // The interstitial also needs the separate no-ads flag to be false.
    	        if (!inApp) {
    	        	e_2 requestBuilder = new e_2();
    	        	f_2 adRequests = new f_2(requestBuilder);
    	        	a_2.a(this, getResources().getString(R.string.interstitialid), adRequests, new DensityAdCallback(this, 0));

    	        }
    	  }
    	        
    	        // Created for every user, purchased or not, so later code can use it without a
    	        // null check.
    	        adBreakDialog    = new Dialog(this);
    	        //------------------------------main----------------------------------------------------------------------------------//              

    	       previewText   = findViewById(R.id.quntity_text);
    	      buttonScrollView     = findViewById(R.id.srv_buttonconsist);
    	     keyboardTable = findViewById(R.id.all_number_button);
    	       
    	    final LinearLayout linearLayout = findViewById(R.id.allbuttonlayout);
         
          displayInput = findViewById(R.id.enterText);
          // Focus on the input must not raise the system keyboard, because the keypad table does
          // the typing.
          displayInput.setShowSoftInputOnFocus(false);

          keyboardTable= findViewById(R.id.all_number_button);
          //---------------main--------------------------------------------------------------------------------------------//  
          

		  densityUnitButton0 = findViewById(R.id.b_one_para);
		  actionButton0 = findViewById(R.id.b_two_para);
		  actionButton1 = findViewById(R.id.b_three_para);
		  actionButton2 = findViewById(R.id.b_four_para);
		  actionButton3 = findViewById(R.id.b_five_para);
		  actionButton4 = findViewById(R.id.b_six_para);
		  actionButton5 = findViewById(R.id.b_seven_para);
		  actionButton6 = findViewById(R.id.b_eight_para);
		  actionButton7 = findViewById(R.id.b_nine_para);
		  actionButton8 = findViewById(R.id.b_ten_para);
		  actionButton9 = findViewById(R.id.b_elevation_para);
		  actionButton10 = findViewById(R.id.b_tvelev_para);
		  actionButton11 = findViewById(R.id.b_thirteen_para);
		  actionButton12 = findViewById(R.id.b_forteen_para);
		  actionButton13 = findViewById(R.id.b_fifteen_para);
		  
		  densityResult0 =  findViewById(R.id.one_para_text);
		  densityResult1 = findViewById(R.id.second_para_text);
		  densityResult2 = findViewById(R.id.three_para_text);
		  densityResult3 =  findViewById(R.id.four_para_text);
		  densityResult4 =  findViewById(R.id.five_para_text);
		  densityResult5 =  findViewById(R.id.six_para_text);
		  densityResult6 =  findViewById(R.id.seven_para_text);
		  densityResult7 =  findViewById(R.id.eight_para_text);
		  densityResult8 =  findViewById(R.id.nine_para_text);
		  densityResult9 =  findViewById(R.id.ten_para_text);
		  densityResult10 =  findViewById(R.id.elevation_para_text);
		  densityResult11 =  findViewById(R.id.tvelve_para_text);
		  densityResult12 =  findViewById(R.id.thirteen_para_text);
		  densityResult13 =  findViewById(R.id.forteen_para_text);
		  densityResult14 =  findViewById(R.id.fifteen_para_text);
		  
       keyboardTable.setVisibility(View.VISIBLE);
       
       //----------------------This Is A Favourite Button----------------------
  	  preferences = getSharedPreferences("userdata", MODE_PRIVATE);
         activityNumberSelected = preferences.getInt("activity_number_selected_st", 0);
         // Favourite slots default to ids 233 and 198 when nothing is stored. The star is filled
         // if the current screen's number matches either slot.
         firstFavouriteId = preferences.getInt("1_favourite_button_st", 233);
         int secondFavouriteId = preferences.getInt("2_favourite_button_st", 198);
         if (firstFavouriteId == activityNumberSelected || secondFavouriteId == activityNumberSelected) {
            ((ImageView) findViewById(R.id.top_bar_button_2)).setImageResource(R.drawable.star_fill);
        }
        //----------------------This Is A Favourite Button Last----------------------
         
         //--------------this for auto banner height adjester------------------
         
         boolean enabledPro = preferences.getBoolean("alreadypurchased_st", false);        
         if (enabledPro) {
        	  bannerHeight = 0;
          } else if (!enabledPro) {

              // Reuses the banner height stored by an earlier run. A stored 0 means the layout
              // stays as inflated.
              bannerHeight = preferences.getFloat("banner_height_st", 0);
              if (bannerHeight != 0) {
                  // Top padding reserves the banner's space in advance, so the content does not
                  // jump when the ad appears.
                  rootLayout.setPadding(0, Math.round(bannerHeight), 0, 0);
                  TableLayout.LayoutParams buttonContainer = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                  // The keypad gets weight 1.15 and 5 dp margins on the left, right and bottom. At
                  // density 3.0 that is 15 px.
                  buttonContainer.weight = 1.15F;
                  int inPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
                  buttonContainer.setMargins(inPixel, 0, inPixel, inPixel);;
                  keyboardTable.setLayoutParams(buttonContainer);

              }
          }
        //------------------------------------------------------------
          
          colorInverted = preferences.getBoolean("dayornight_st", false);
          themeColorIndex = preferences.getInt("theme_color_store_st", 2);
          // The welcome dialog below reads themeTints[1] and themeTints[2], so this call stays
          // ahead of it.
          applyThemeColors();
          
          //---------------Sound and vibrator-----------
          buttonSoundEnabled = preferences.getBoolean("buttonsound_st", true);
          // Stored defaults apply on first run: sound on, vibration off.
          buttonVibrationEnabled = preferences.getBoolean("buttonvibration_st", false);
          
          
         //=============================================================================================== 
         int appUsedTotalTime = preferences.getInt("totalappuse_st", 1);
         boolean appReviewDone = preferences.getBoolean("reviewdone_st", false);
         
         if (!preferences.getBoolean("alreadypurchased_st", false)) {            
        	 int appUpgradeMsgSeed = preferences.getInt("upgpro_st", 2);
         }         
         displayInput.setOnTouchListener(new InputTouchListener(this, 4));         
         preferences = getSharedPreferences("userdata", MODE_PRIVATE);
         SharedPreferences.Editor editor = preferences.edit();
	        // A one-element array, so the click listener that receives it can change the count
	        // after this method returns.
	        int[] tipCount = new int[1];
	        tipCount[0] =  preferences.getInt("bottom_tip_0_count_st", 0);
	        // The welcome sheet appears only while the stored count is at most 1.
	        if (tipCount[0] <= 1) {	
	        	  Dialog welcomeDialog = new Dialog(UCDensity.this);
	        	   welcomeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	        	   welcomeDialog.setContentView(R.layout.bottom_welcome);

		           	TextView welcomebottomText1,welcomebottomText2,welcomebottomText3,welcomebottomText4,welcomebottomTextTip,welcomeButtonText;
		           	
		           	welcomebottomText1 = welcomeDialog.findViewById(R.id.bottom_welcome_text_0);
		           	welcomebottomText2 = welcomeDialog.findViewById(R.id.bottom_welcome_text_1);
		           	welcomebottomText3 = welcomeDialog.findViewById(R.id.bottom_welcome_text_2);
		           	welcomebottomText4 = welcomeDialog.findViewById(R.id.bottom_welcome_text_3);
		           	welcomebottomTextTip = welcomeDialog.findViewById(R.id.bottom_welcome_tip_text);
		           	welcomeButtonText = welcomeDialog.findViewById(R.id.bottom_welcome_text_button_0);
		           	welcomeButtonText.setText(getResources().getString(R.string.tip_text_31));
		           	
		           	TextView titleText = welcomeDialog.findViewById(R.id.bottom_welcome_title_text);
		           	TextView welcomeBottomTopText = welcomeDialog.findViewById(R.id.bottom_welcome_tip_text_top);
		           	welcomeBottomTopText.setVisibility(View.GONE);
		           	
		           	ImageView welcomeImage1 = welcomeDialog.findViewById(R.id.bottom_welcome_image_0);
		           	ImageView welcomeImage2 = welcomeDialog.findViewById(R.id.bottom_welcome_image_1);
		           	ImageView welcomeImage3 = welcomeDialog.findViewById(R.id.bottom_welcome_image_2);
		           	ImageView welcomeImage4 = welcomeDialog.findViewById(R.id.bottom_welcome_image_3);
		           	
		           	ScrollView welcomeScrollView = welcomeDialog.findViewById(R.id.bottom_welcome_scroll_view);
		           	LinearLayout welcomeLinearView = welcomeDialog.findViewById(R.id.bottom_welcome_linear_layout);
		                  
		                  welcomeButtonText.setBackgroundTintList(themeTints[1]);

		                   View[] welcomeLineViews = {
		                           welcomeDialog.findViewById(R.id.welcome_view_0),
		                           welcomeDialog.findViewById(R.id.welcome_view_1),
		                           welcomeDialog.findViewById(R.id.welcome_view_2),
		                           welcomeDialog.findViewById(R.id.welcome_view_3),
		                           welcomeDialog.findViewById(R.id.welcome_view_4)
		                   };

		                 for (View welcomeLineView : welcomeLineViews) {
		                 	  welcomeLineView.setBackgroundTintList(themeTints[2]);
		                   }
		             
		        	// With colorInverted set, the sheet uses light backgrounds with black text.
		        	// Otherwise it uses dark backgrounds with white text. The button text color
		        	// changes only when colorFlags[0] matches the chosen mode.
		        	if (colorInverted) {
		        		ColorStateList tint2 = ColorStyler.colorStateListOf(UCDensity.this, R.color.black);
		        		int colorWhite = getResources().getColor(R.color.black);
		        		welcomeLinearView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_1)));
		        		
		        		titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_white_0)));
		        		CalcHelpers.applyViewTint(getResources(), R.color.theme_white_0,  welcomebottomTextTip, colorWhite);
		        		titleText.setTextColor(colorWhite);
		        		welcomebottomTextTip.setTextColor(colorWhite);
		        		welcomebottomText1.setTextColor(colorWhite);
		        		welcomebottomText2.setTextColor(colorWhite);
		        		welcomebottomText3.setTextColor(colorWhite);
		        		welcomebottomText4.setTextColor(colorWhite);
		                  if(colorFlags[0]) {
		                  	welcomeButtonText.setTextColor(tint2);
		                   }
		        		} else {
		        			ColorStateList tint1 = ColorStyler.colorStateListOf(UCDensity.this, R.color.white);
		        			ColorStateList tint2 = ColorStateList.valueOf(getResources().getColor(R.color.black));
		        			int colorWhite = getResources().getColor(R.color.white);
		        			welcomeLinearView.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_0)));
		        			
		        			titleText.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.theme_black_1)));
		        			CalcHelpers.applyViewTint(getResources(), R.color.theme_black_1,  welcomebottomTextTip, colorWhite);
		        			titleText.setTextColor(colorWhite);
		        			welcomebottomTextTip.setTextColor(colorWhite);
		        			welcomebottomText1.setTextColor(colorWhite);
		        			welcomebottomText2.setTextColor(colorWhite);
		        			welcomebottomText3.setTextColor(colorWhite);
		        			welcomebottomText4.setTextColor(colorWhite);
		        			 if(!colorFlags[0]) {
		        			welcomeButtonText.setTextColor(tint1);
		        			 }
		        		  }
		         
		        	
		        	welcomebottomTextTip.setText(getResources().getString(R.string.tip_text_26));
		        	welcomebottomText1.setText(getResources().getString(R.string.tip_text_27));
		        	welcomebottomText2.setText(getResources().getString(R.string.tip_text_28));
		        	welcomebottomText3.setText(getResources().getString(R.string.tip_text_29));
		        	welcomebottomText4.setText(getResources().getString(R.string.tip_text_30));
		        	welcomeImage1.setImageResource(R.drawable.tip_image_textture_0);
		        	welcomeImage2.setImageResource(R.drawable.tip_image_textture_1);
		        	welcomeImage3.setImageResource(R.drawable.tip_image_textture_2);
		        	welcomeImage4.setImageResource(R.drawable.tip_image_textture_3);
		        	titleText.setText(getResources().getString(R.string.tip_text_1));
		        	
		           	// The sheet spans the full width with wrapped height and opens with
		           	// DialogAnimation.
		           	CalcHelpers.windowAttributes(0, UiHelper2.showDialog(welcomeButtonText, new BottomTipClickListener(this, welcomeDialog, tipCount, editor, 9), welcomeDialog, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT), welcomeDialog).windowAnimations = R.style.DialogAnimation;


		        	
		                // Anchors the sheet to the bottom edge of the screen.
		                welcomeDialog.getWindow().setGravity(Gravity.BOTTOM);
		                Handler firstDialogAutoClose = new Handler(Looper.getMainLooper());
		                // Posted on the main looper one second later, after the sheet has been
		                // laid out.
		                firstDialogAutoClose.postDelayed(new ScreenshotSaver(this, welcomeScrollView, 28), 1000);       
	        }
	        

	//============================================================================================================= 
	// registers the back-press handler
    k().a(this, new BackPressCallback(this, 17)); 
       
}}
