/*
 * Runs the game's main menu: four image buttons open the game, credits, help or the online
 * leaderboards, and each button gently moves or pulses in an endless animation while the screen is
 * visible. A GameHelper manages sign-in to Google Play Games, and its success callback and onStart
 * both run the same score check. That check reads static change flags on GameActivity and scores
 * stored as strings in the "little_pref" preferences. It shows a score dialog, submits changed
 * scores when signed in, and records each submission by writing "1" to an "*.uploaded" key. A
 * later pass submits any score whose key still holds "0".
 */
package com.obmefen.lf;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.games.Games;
import com.google.example.games.basegameutils.GameHelper;

public class MainActivity extends Activity {
	

	    
		/**
		 * Cached on the first successful initSharedPref call; most reads here go through that
		 * method first so this is not null when used.
		 */
		private SharedPreferences sharedPref;
		private ImageView creditsImg,leaderImg,helpImg,playImg;		
		private ObjectAnimator creditsXAnimation,creditsYAnimation,
							   leaderXAnimation,leaderYAnimation,
							   helpXAnimation,helpYAnimation,
							   playAnimation;
		/**
		 * Translation target in pixels for the leaderboard and help buttons; the credits button
		 * uses 10 instead.
		 */
		private final int TRANS_ANIM_DIST = 3;
		/**
		 * Scale factor for the play button, so it grows to 106.25% of its size and shrinks back.
		 */
		private final float SCALE_ANIM_AMT = 1.0625f;
		private GameHelper mHelper;
		private ImageButton leaderButton;
	 
	   @Override
	   public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    requestWindowFeature(Window.FEATURE_NO_TITLE);	    
	    setContentView(R.layout.main);
	       
	    System.out.println("{{ MainActivity : onCreate}}");	    	
	    	
		// Created before the listener and setup, because onStart, onStop and onActivityResult all
		// call into it.
		mHelper = new GameHelper(this, GameHelper.CLIENT_GAMES);
		GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
			public void onSignInFailed(){}
			// Signing in can finish after onStart has already run the score check, so the check
			// runs again here to submit scores that were waiting for sign-in.
			public void onSignInSucceeded(){
				System.out.println("{{ MainActivity : mHelper :  onSignInSucceeded() }}");	
				checkScoreChangeDisplayAndUpload();
			}
		};
		
		mHelper.setup(gameHelperListener);
	       	    
	    creditsImg = (ImageView) findViewById(R.id.imageButton5);
	    // A single value animates from the view's current offset to that value, so with REVERSE
	    // and INFINITE the view swings 0 to 10 to 0 pixels, taking 500 ms each way.
	    creditsXAnimation = ObjectAnimator.ofFloat(creditsImg,View.TRANSLATION_X, 10);
	    creditsXAnimation.setRepeatCount(ObjectAnimator.INFINITE);
	    creditsXAnimation.setDuration(500);
	    creditsXAnimation.setRepeatMode(ObjectAnimator.REVERSE);
	    creditsYAnimation = ObjectAnimator.ofFloat(creditsImg,View.TRANSLATION_Y, 10);
	    creditsYAnimation.setRepeatCount(ObjectAnimator.INFINITE);
	    creditsYAnimation.setDuration(500);
	    creditsYAnimation.setRepeatMode(ObjectAnimator.REVERSE);
	    
	    // Both fields refer to the same view; leaderButton is passed to leaderBoardStart from the
	    // score dialog.
	    leaderButton = (ImageButton) findViewById(R.id.imageButton4); 	
	    leaderImg = (ImageView) findViewById(R.id.imageButton4);
	    leaderXAnimation = ObjectAnimator.ofFloat(leaderImg,View.TRANSLATION_X, TRANS_ANIM_DIST);
	    leaderXAnimation.setRepeatCount(ObjectAnimator.INFINITE);
	    leaderXAnimation.setDuration(500);
	    leaderXAnimation.setRepeatMode(ObjectAnimator.REVERSE);
		leaderYAnimation = ObjectAnimator.ofFloat(leaderImg,View.TRANSLATION_Y, TRANS_ANIM_DIST);
	    leaderYAnimation.setRepeatCount(ObjectAnimator.INFINITE);
	    leaderYAnimation.setDuration(500);
	    leaderYAnimation.setRepeatMode(ObjectAnimator.REVERSE);
	    	    
	    helpImg = (ImageView) findViewById(R.id.imageButton6);
	    helpXAnimation = ObjectAnimator.ofFloat(helpImg,View.TRANSLATION_X, TRANS_ANIM_DIST);
	    helpXAnimation.setRepeatCount(ObjectAnimator.INFINITE);
	    helpXAnimation.setDuration(500);
	    helpXAnimation.setRepeatMode(ObjectAnimator.REVERSE);
		helpYAnimation = ObjectAnimator.ofFloat(helpImg,View.TRANSLATION_Y, TRANS_ANIM_DIST);
	    helpYAnimation.setRepeatCount(ObjectAnimator.INFINITE);
	    helpYAnimation.setDuration(500);
	    helpYAnimation.setRepeatMode(ObjectAnimator.REVERSE);
	    
	    
	    playImg = (ImageView) findViewById(R.id.imageButton1);
	    PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.SCALE_X,SCALE_ANIM_AMT);
	    PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.SCALE_Y,SCALE_ANIM_AMT);
	    // Scales X and Y together from the current scale of 1.0 up to SCALE_ANIM_AMT and back, so
	    // the button pulses instead of moving.
	    playAnimation = ObjectAnimator.ofPropertyValuesHolder(playImg, pvhX, pvhY);
	    playAnimation.setDuration(500);
	    playAnimation.setRepeatCount(ObjectAnimator.INFINITE);
	    playAnimation.setRepeatMode(ObjectAnimator.REVERSE);   	    
	    
	    // Only logs the two "*.uploaded" markers; nothing is changed.
	    displayUploadParams();
	   }

	    protected void displayUploadParams(){
	    	if(initSharedPref()){
		    	System.out.println("{{ MAIN_ACTIVITY: displayUploadParams(): stage.uploaded:"+sharedPref.getString("stage.uploaded", "default")+" }}");
		    	System.out.println("{{ MAIN_ACTIVITY: displayUploadParams(): survival.uploaded:"+sharedPref.getString("survival.uploaded", "default")+" }}");
		    }	    		    
	    }
	   
	   protected void onDraw(Canvas c){
		   Bitmap b = BitmapFactory.decodeResource(getResources(),R.drawable.forest);
		   c.drawBitmap(b,0,0,null);
		   
	   }
	   
		/**
		 * First pass: if GameActivity flagged a changed score, show it, then submit it when signed
		 * in. In every case both flags are cleared, so the dialog is not shown again on the next
		 * onStart. Second pass: submit any score whose marker is still "0". Because the first pass
		 * writes "1" with a blocking commit, a score submitted there is not submitted twice in one
		 * call.
		 */
		private void checkScoreChangeDisplayAndUpload(){
			//SHOW SCORE AND UPLOAD
			if( GameActivity.survivalScoreChanged || GameActivity.stageScoreChanged ){
				System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : SCORES_HAS_CHANGED }}");
				displayScore();
				// When the preferences cannot be opened or there is no helper, the flags are still
				// cleared and the scores are not submitted from this pass.
				if(initSharedPref() && mHelper != null){
					if(mHelper.isSignedIn()){
						checkAndUploadSurvivalScore();
						checkAndUploadStageScore();	
					}else{
						System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : SCORES_NOT_UPLOADED : NOT_SIGNED_IN }}");
						setSurvialScoreChangedFalse();
						setStageScoreChangedFalse();
					}				
				}else{
					System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : mHELPER:"+mHelper+" }}");
					System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : SCORES_NOT_UPLOADED : mHELPER=NULL OR SHARED_PREF ERROR }}");
					setSurvialScoreChangedFalse();
					setStageScoreChangedFalse();
				}
			}else{
				System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : SCORES_NOT_CHANGED }}");
			}

			displayUploadParams();
			
			//UPLOAD TO CLOUD IF SCORE WAS NOT UPLOADED PREVIOUSLY
			if(initSharedPref()){
				//IF SURVIVAL SCORE NOT UPLOADED AND SIGNED IN > UPLOAD
				
				if("0".equals(sharedPref.getString("survival.uploaded", "default")) ){
					if( mHelper != null && mHelper.isSignedIn()){
						System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : survivalScoreUploaded:"+0);
						System.out.println("{{ GOING_TO_UPLOAD_SURVIVAL_SCORES : "+getIntValue("survival.kills")+" }}");
						// The score sent is the stored "survival.kills" string parsed by
						// getIntValue, so a missing or non-numeric value submits 0.
						Games.Leaderboards.submitScore(mHelper.getApiClient(), "YOUR_SURVIVAL_LEADERBOARD_ID",getIntValue("survival.kills"));
						System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : SURVIVAL_SCORES_UPLOADED }}");
						setSurvialScoreChangedFalse();
						setSurvivalScoreUploadedTrue();
					}
				}
				
				//IF STAGE SCORE NOT UPLOADED AND SIGNED IN > UPLOAD
				
				if("0".equals(sharedPref.getString("stage.uploaded", "default")) ){
					if( mHelper != null && mHelper.isSignedIn() ){
						System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : stageScoreUploaded:FALSE");
						System.out.println("{{ GOING_TO_UPLOAD_STAGE_SCORES "+getIntValue("stage.kills")+" }}");
						Games.Leaderboards.submitScore(mHelper.getApiClient(), "YOUR_STAGE_LEADERBOARD_ID",getIntValue("stage.kills"));
						System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : STAGE_SCORES_UPLOADED }}");
						setStageScoreChangedFalse();
						setStageScoreUploadedTrue();
					}
				}	
				
			}else{
				System.out.println("{{ MAIN_ACTIVITY : checkScoreChangeDisplayAndUpload() : initSharedPref:FALSE }}");
			}

		}
		
		/**
		 * Called only from the signed-in branch, so mHelper is non-null and connected when
		 * getApiClient is used.
		 */
		private void checkAndUploadSurvivalScore(){
			if( GameActivity.survivalScoreChanged ){	
				Games.Leaderboards.submitScore(mHelper.getApiClient(), "YOUR_SURVIVAL_LEADERBOARD_ID",getIntValue("survival.kills"));
				System.out.println("{{ MAIN_ACTIVITY : checkAndUploadSurvivalScore() : SURVIVAL_SCORES_UPLOADED }}");
				setSurvialScoreChangedFalse();
				setSurvivalScoreUploadedTrue();
			}			
		}
		
		private void setSurvialScoreChangedFalse(){
			GameActivity.survivalScoreChanged = false;
			System.out.println("{{ MAIN_ACTIVITY : setSurvialScoreChangedFalse() : survivalScoreChanged:"+GameActivity.survivalScoreChanged+" }}");
		}
		
		/**
		 * commit writes to disk before returning, so the "1" is visible to the marker check later
		 * in the same checkScoreChangeDisplayAndUpload call.
		 */
		private void setSurvivalScoreUploadedTrue(){
			if( initSharedPref() ){
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putString("survival.uploaded", "1");
				editor.commit();	
				System.out.println("{{ MAIN_ACTIVITY : setSurvivalScoreUploadedTrue() : survival.uploaded:"+1+" }}");
			}
		}
		
		private void setStageScoreUploadedTrue(){
			if( initSharedPref() ){
				SharedPreferences.Editor editor = sharedPref.edit();
				editor.putString("stage.uploaded", "1");
				editor.commit();	
				System.out.println("{{ MAIN_ACTIVITY : setSurvivalScoreUploadedTrue() : stage.uploaded:"+1+" }}");
			}
		}
		
		private void checkAndUploadStageScore(){
			if( GameActivity.stageScoreChanged ){	
				Games.Leaderboards.submitScore(mHelper.getApiClient(), "YOUR_STAGE_LEADERBOARD_ID",getIntValue("stage.kills"));
				System.out.println("{{ MAIN_ACTIVITY : checkAndUploadStageScore() : STAGE_SCORES_UPLOADED }}");
				setStageScoreChangedFalse();
				setStageScoreUploadedTrue();
			}			
		}
		
		private void setStageScoreChangedFalse(){
			GameActivity.stageScoreChanged = false;
			System.out.println("{{ MAIN_ACTIVITY : setStageScoreChangedFalse() : survivalScoreChanged:"+GameActivity.survivalScoreChanged+" }}");
		}
		
	    /**
	     * Also used as the onClick handler of the leaderboard button. When not signed in it puts
	     * back the normal image and starts sign-in, and a successful sign-in then runs the score
	     * check through the listener. When signed in it opens the leaderboards screen, which keeps
	     * the pressed image until onStart resets it.
	     */
	    public void leaderBoardStart(View view) {	    		    	
	    	ImageView temp = (ImageView) findViewById(R.id.imageButton4); 	
	    	temp.setImageResource(R.drawable.leaderboard_click);
	    	if(mHelper == null || !mHelper.isSignedIn()){
	    		temp.setImageResource(R.drawable.leaderboard);
	    		if(mHelper != null){
	    			mHelper.beginUserInitiatedSignIn();	    			
	    		}
	    		return;
	    	}else{
				// Request code 0; the result comes back through onActivityResult to mHelper.
				startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(mHelper.getApiClient()), 0);	    		
	    	}
	    	
	    }

	    /**
	     * Builds a fresh dialog on every call. When both flags are set the stage checks run last,
	     * so the stage label and "stage.kills" value overwrite the survival ones.
	     */
	    private void displayScore(){
	    	final Dialog dialog = new Dialog(MainActivity.this);
		    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	    	
	    	dialog.setContentView(R.layout.customdialog);
	    	dialog.setTitle("Score");
	    	
	    	TextView scoreLine = (TextView)dialog.findViewById(R.id.textView1);
	    	if(GameActivity.survivalScoreChanged){
	    		scoreLine.setText("Your score in survival mode is : ");	    		
	    	}
	    	if(GameActivity.stageScoreChanged){
	    		scoreLine.setText("Your score in stage mode is : ");	    		
	    	}
	    	
	    	TextView score = (TextView)dialog.findViewById(R.id.textView4);
	    	if(GameActivity.survivalScoreChanged){
	    		// Concatenating with "" turns the int into text; calling setText with an int would
	    		// treat it as a resource id.
	    		score.setText(""+getIntValue("survival.kills"));	    		
	    	}
	    	if(GameActivity.stageScoreChanged){
	    		score.setText(""+getIntValue("stage.kills"));	    		
	    	}
	    	
	    	TextView contentLine = (TextView)dialog.findViewById(R.id.textView2);
	    	contentLine.setText("Want to check out the leaderboard ?");
	    	Button ok = (Button) dialog.findViewById(R.id.button1);
	    	  ok.setOnClickListener(new android.view.View.OnClickListener() {
	  			    	  
		  			public void onClick(View v) {		  			
		  				// Runs the same path as tapping the leaderboard button, including sign-in
		  				// when needed.
		  				leaderBoardStart(leaderButton);
		  				dialog.dismiss();	  				
		  		}
		  	});
	    	  Button no = (Button) dialog.findViewById(R.id.button2);
	    	  no.setOnClickListener(new android.view.View.OnClickListener() {
	  			    	  
		  			public void onClick(View v) {		  			
		  				dialog.dismiss();	  				
		  		}
		  	});
	  	
	    	dialog.show();    	
	    }
	    	
	    
	    /**
	     * The pressed image stays set while GameActivity runs; onStart puts back the normal image
	     * on return.
	     */
	    public void gameStart(View view) {
	    	ImageView temp = (ImageView) findViewById(R.id.imageButton1); 	
	    	temp.setImageResource(R.drawable.play_txt_click);
	    	Intent intent = new Intent();
	    	intent.setComponent(new ComponentName(MainActivity.this,GameActivity.class));
	    	startActivity(intent);
	    }
	    
	    public void creditsStart(View view) {
	    	ImageView temp = (ImageView) findViewById(R.id.imageButton5); 	
	    	temp.setImageResource(R.drawable.head_click);
	    	Intent intent = new Intent();
	    	intent.setComponent(new ComponentName(MainActivity.this,CreditsActivity.class));	
	        startActivity(intent);
	    }
	    
	    public void helpStart(View view) {
	    	ImageView temp = (ImageView) findViewById(R.id.imageButton6); 	
	    	temp.setImageResource(R.drawable.help_click);
	    	Intent intent = new Intent();
	    	intent.setComponent(new ComponentName(MainActivity.this,HelpActivity.class));
	        startActivity(intent);
	    }
	    
	    /**
	     * Opens the preferences once and then reuses the cached object. It returns false only if
	     * getSharedPreferences throws, and a later call tries again.
	     */
	    public boolean initSharedPref(){
			boolean getSharedPreferencesSuccess;
			try{		    	
		    	if(sharedPref != null){
		    		System.out.println("{{ MAIN_ACTIVITY : SHARED_PREF : INIT : ALREADY }}");
		    	}else{
		    		sharedPref = getSharedPreferences("little_pref",MODE_APPEND);
					System.out.println("{{ MAIN_ACTIVITY : SHARED_PREF : INIT : OK }}");   
		    	}
				getSharedPreferencesSuccess = true;
			}catch(Exception e){
				System.out.println("{{ MAIN_ACTIVITY : SHARED_PREF : INIT : FAILED }}");
				e.printStackTrace();
				getSharedPreferencesSuccess = false;								
			}
			return getSharedPreferencesSuccess;
	    }
	    
	    /**
	     * Returns 0 for any failure: with a missing key the default "default" makes parseInt
	     * throw, and a null sharedPref throws too, and both are caught. Example: a stored " 42 "
	     * is trimmed and returns 42.
	     */
	    public int getIntValue(String name){
	    	int value = 0;
	    	String stringValue="";
	    	try{
		    	stringValue = "default";		    	
		    	stringValue = sharedPref.getString(name, stringValue);
				System.out.println("{{ MAIN_ACTIVITY : SHARED_PREF : GET : "+name+":STRING_"+stringValue+" : OK}}");
				
				value = Integer.parseInt(stringValue.trim());
		    	System.out.println("{{ MAIN_ACTIVITY : SHARED_PREF : GET : "+name+":INT_"+value+" : OK}}");
				
	    	}catch(Exception e){
				System.out.println("{{ MAIN_ACTIVITY : SHARED_PREF : GET : "+name+":"+stringValue+" : FALIED}}");
				e.printStackTrace();
	    	}
	    	return value;
	    }
	    
	    /**
	     * Undoes the pressed images set by the four click handlers.
	     */
	    private void resetButtonImage(){
	    	ImageView temp = (ImageView) findViewById(R.id.imageButton4);	    	
	    	temp.setImageResource(R.drawable.leaderboard);
	    	
	    	temp = (ImageView) findViewById(R.id.imageButton6);
	    	temp.setImageResource(R.drawable.help);
	    	
	    	temp = (ImageView) findViewById(R.id.imageButton5);
	    	temp.setImageResource(R.drawable.head);
	    	
	    	temp = (ImageView) findViewById(R.id.imageButton1);
	    	temp.setImageResource(R.drawable.play_txt);
	    	
	    }
	    
	    private void animateNow(){
	    	creditsXAnimation.start();
			creditsYAnimation.start();
			leaderXAnimation.start();
			leaderYAnimation.start();
			helpXAnimation.start();
			helpYAnimation.start();
			playAnimation.start();
	    }
	    
	    @Override
	    protected void onStart(){
	    	super.onStart();
	    	// The helper has to start when the activity starts; a connection that finishes later
	    	// calls onSignInSucceeded.
	    	mHelper.onStart(this);
	    	System.out.println("{{ MainActivity : onStart() }}");
	    	// Runs on return from the game, credits, help or leaderboard screens, so the pressed
	    	// image is replaced before the menu is seen.
	    	resetButtonImage();
	    	// Makes sure the preferences are open before the score check reads them.
	    	initSharedPref();
	    	// Shows and submits any score that GameActivity flagged before this activity came back
	    	// to the front.
	    	checkScoreChangeDisplayAndUpload();
	    	// Starts the animators built in onCreate; each one repeats until onStop cancels it.
	    	animateNow();
	    }

	    @Override
		protected void onStop(){
			super.onStop();
			// Paired with mHelper.onStart in onStart.
			mHelper.onStop();
			// onStart starts them again on return.
			creditsXAnimation.cancel();
			creditsYAnimation.cancel();
			leaderXAnimation.cancel();
			leaderYAnimation.cancel();
			helpXAnimation.cancel();
			helpYAnimation.cancel();
			playAnimation.cancel();
		}
	    
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);
			// Forwards every result, including the leaderboard request code 0, so the helper can
			// see results of activities that take part in sign-in.
			mHelper.onActivityResult(requestCode, resultCode, data);
		}
	 
	}
