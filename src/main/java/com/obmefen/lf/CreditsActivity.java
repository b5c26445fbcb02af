/*
 * Shows a title-less credits screen whose button handlers either return to the previous screen or
 * open external pages in whatever app handles a view intent.
 */
package com.obmefen.lf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class CreditsActivity extends Activity {

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must come before setContentView, because window features cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.credits);
	}
	
	public void homeFromCredits(View view) {
		// The default back handling finishes this activity, so the button acts like the back key.
		super.onBackPressed();
	}
	
	public void gameIcons(View view) {
		String url = "http://game-icons.net/";
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(i);
	}
	
	public void lf2net(View view) {
		String url = "http://lf2.net/";
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(i);
	}
	
	public void obmefenJose(View view){
		
		// Try the Facebook app first, fall back to the web page
		try {
            // Starting an fb: URI throws when no installed app handles that scheme, which sends
            // control to the web fallback below.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://profile/author.profile.example"));
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.facebook.com/author.profile.example")));
        }       
		
	}

}
