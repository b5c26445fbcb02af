/*
 * Hosts the libGDX game and gives it a string key-value store backed by Android shared
 * preferences. onCreate fills an in-memory table of default keys and hands this activity to the
 * game as its store. initializeVariables must open the preferences before any other store method
 * is used. Each store method catches its own exceptions and reports failure through its return
 * value. Saving a kill count also resets the matching uploaded flag to "0" and raises a static
 * changed flag.
 */
package com.obmefen.lf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.obmefen.game.DB;
import com.obmefen.game.MyGdxGame;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GameActivity extends AndroidApplication implements DB {
	
	private SharedPreferences sharedPref;
	/**
	 * Holds the default value for each managed key. The create, clear and existence checks all
	 * iterate over this table, so adding a key here adds it to each of them.
	 */
	private HashMap<String, String> keyValues;
	private boolean first_time;
	public static boolean survivalScoreChanged = false;
	public static boolean stageScoreChanged = false;
	
	
	@Override
	public void onCreate (Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.game);
		
		keyValues = new HashMap<String, String>();
		keyValues.put("sound", "on");
		keyValues.put("unlocked.characters", "0");
		keyValues.put("survival.kills", "0");
		keyValues.put("survival.uploaded", "1");
		keyValues.put("stage.kills", "0");
		keyValues.put("stage.uploaded", "1");
		
		first_time = false;
		survivalScoreChanged = false;
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useAccelerometer = false;
		cfg.useCompass = false;
		// The game is handed this activity, which implements DB, so it can call the store methods
		// below.
		initialize(new MyGdxGame(this), cfg);
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		
	}

	@Override
	public boolean initializeVariables() {
		// Every other store method reads sharedPref. Until this runs they hit a null reference,
		// catch it, and return false, or "default" in the case of getValue.
		try {
			sharedPref = this.getSharedPreferences("little_pref", Context.MODE_APPEND);
			System.out.println("{{ SHARED_PREF : INIT : OK  }}");
			return true;
		} catch (Exception e) {
			System.out.println("{{ SHARED_PREF : INIT : FAILED  }}");
			e.printStackTrace();
			return false;
		}
		
	}

	@Override
	public boolean doesKeyValuesExists() {
		try {
			String defValue = "default";
			String val;
			// A stored sound of "on" or "off" counts as proof that the keys were written. A
			// missing key, or one reset to "default" by clearKeyValues, fails the test and marks a
			// first run.
			if ((val = sharedPref.getString("sound", defValue)).equals("on") ||
				val.equals("off")) {		
				Iterator<Map.Entry<String, String>> it = keyValues.entrySet().iterator();
			    while (it.hasNext()) {
			        Map.Entry<String, String> pairs = it.next();
			        // The values read here are only logged; the result depends on the sound key
			        // alone.
			        val = sharedPref.getString(pairs.getKey(), defValue);
			        System.out.println("{{ SHARED_PREF : KEY_VALUE : "+ pairs.getKey()+":"+val+" : OK}}");
			    }
				return true;
			}else {
				first_time = true;
				System.out.println("{{ SHARED_PREF : KEY_VALUE : DOES NOT EXISTS}}");
				System.out.println("{{ SHARED_PREF : FIRST_TIME:"+first_time+" }}");
				return false;
			} 
			
		} catch (Exception e) {
			System.out.println("{{ SHARED_PREF : KEY_VALUE : EXCEPTION  }}");
			e.printStackTrace();
			return false;
		}
		
	}

	@Override
	public boolean createKeyValues() {
		try {
			SharedPreferences.Editor editor = sharedPref.edit();
			Iterator<Map.Entry<String, String>> it = keyValues.entrySet().iterator();
		    while (it.hasNext()) {
		        Map.Entry<String, String> pairs = it.next();
		        editor.putString(pairs.getKey(), pairs.getValue());
				System.out.println("{{SHARED_PREF : CREATING_KEY_VALUE : "+ pairs.getKey()+":"+pairs.getValue()+" : OK}}");
		    }
			// Nothing is written until commit, so an exception midway leaves the stored values
			// unchanged.
			editor.commit();
			System.out.println("{{ SHARED_PREF : CREATING_KEY_VALUE : OK }}");
			return true;
		} catch (Exception e) {
			System.out.println("{{ SHARED_PREF : CREATING_KEY_VALUE : FAILED }}");
			e.printStackTrace();
			return false;
		}		
	}

	@Override
	public boolean clearKeyValues() {
	
		try {
			SharedPreferences.Editor editor = sharedPref.edit();
			Iterator<Map.Entry<String, String>> it = keyValues.entrySet().iterator();
		    while (it.hasNext()) {
		        Map.Entry<String, String> pairs = it.next();
		        // This writes "default" rather than removing the key, so doesKeyValuesExists
		        // returns false afterwards, as on a first run.
		        editor.putString(pairs.getKey(), "default");
		        System.out.println("{{SHARED_PREF : DEFAULTING : "+ pairs.getKey()+":default : OK}}");
				
		    }
			editor.commit();
			System.out.println("{{ SHARED_PREF : CLEARED : YES }}");
			return true;
		} catch (Exception e) {
			System.out.println("{{ SHARED_PREF : CLEARED : FAILED  }}");
			e.printStackTrace();
			return false;
		}
		
	}

	@Override
	public String getValue(String key) {
		String defValue = "default";
		// Both a missing key and a failed read return "default", so callers cannot tell them
		// apart.
		String val ="default";
		try {
			val = sharedPref.getString(key, defValue);
			System.out.println("{{SHARED_PREF : GET : "+ key+":"+val+" : OK}}");
		} catch (Exception e) {
			System.out.println("{{SHARED_PREF : GET : "+ key+":"+val+" : FALIED}}");
			e.printStackTrace();
		}
		
		
		return val;
	}

	@Override
	public boolean update(String key, String value) {
		
		try {
			SharedPreferences.Editor editor = sharedPref.edit();
		    editor.putString(key, value);
			editor.commit();
			// For example, update("survival.kills", "12") commits 12, sets survivalScoreChanged,
			// then calls update("survival.uploaded", "0"). That key matches neither branch, so the
			// recursion stops after one level.
			setFlagsTRUE(key);
			System.out.println("{{SHARED_PREF : UPDATE : "+ key+":"+value+" : OK}}");
			return true;
		} catch (Exception e) {
			System.out.println("{{SHARED_PREF : UPDATE : "+ key+":"+value+" : FAILED}}");
			e.printStackTrace();
			return false;
		}
		
	}
	
	// A changed score marks it as not yet uploaded
	private void setFlagsTRUE(String key) {
		
		if ("survival.kills".equals(key)) {
			survivalScoreChanged = true;
			update("survival.uploaded", "0");
		}
		if ("stage.kills".equals(key)) {
			stageScoreChanged = true;
			update("stage.uploaded", "0");
		}
	}
	
	
	@Override
	public boolean firstTime() {
		// This is true only after doesKeyValuesExists found no stored keys; onCreate resets it to
		// false.
		return first_time;
	}


}
