/*
 * Loads and saves two settings as a single line in the local file game.state, such as
 * "TOTAL=3-SOUND=OFF-". The unlocked-character count lives in PlayerSelect.unlockedCharacter and
 * the sound flag in Sounds. readGameState resets both to defaults, overlays whatever pairs it can
 * parse, then rewrites the file to match the values in memory. When the file or local storage is
 * missing, the defaults stay in force.
 */
package com.obmefen.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.obmefen.screen.PlayerSelect;

public class GameState {

	private static final String KEYVALUE_SEPARATOR = "=";
	private static final String PARAM_SEPARATOR = "-";
	
	private static final String defaultGameState = "TOTAL=" + 0 + PARAM_SEPARATOR + "SOUND=ON"+ PARAM_SEPARATOR ;
	private static final int defaultTotalCharacter = 0;
	
	public GameState() {
	}

	public static void readGameState() {
		FileHandle handle = null;
		if (Gdx.files.isLocalStorageAvailable()) {
		
			handle = Gdx.files.local("game.state");
			if(handle != null){
				if (handle.exists()) {
					String params = handle.readString();
					System.out.println("FILE EXISTS params : " + params);
					// The trailing separator adds no extra element, since split drops trailing
					// empty strings: "TOTAL=3-SOUND=OFF-" gives ["TOTAL=3", "SOUND=OFF"].
					String[] param = params.split(PARAM_SEPARATOR);
					
					//Assign default values
					assignDefaultValues();
					
					// A file with fewer than two parts keeps all the defaults and is then
					// overwritten with them.
					if (param.length >= 2) {
						System.out.println(">= 2 PARAMS");
						for (String keyValues : param) {
							splitAndIntialize(keyValues);
						}
					}
					writeValuesToFile(handle);
				} else {
					System.out.println("FILE DOESN'T EXISTS");
					//Assign default values
					assignDefaultValues();
					handle.writeString(defaultGameState, false);
					System.out.println("DEFAULT PARAMS WRITTEN AND ASSIGNED");
				}
			}else{
				//Assign default values
				System.out.println("HANDLE NULL : GETTING DEFAULT VALUES");
				assignDefaultValues();
			}
		}else{
			//Assign default values
			System.out.println("LOCAL STORAGE NOT AVAILABLE : GETTING DEFAULT VALUES");
			assignDefaultValues();
		}
	}
	
	public static void writeValuesToFile(){
		FileHandle handle;
		String params;
		if (Gdx.files.isLocalStorageAvailable()) {
			handle = Gdx.files.local("game.state");
			if(handle != null){
				if (handle.exists()) {
					// Unlike the private overload, this writes only when the file already exists,
					// so it never creates game.state.
					int totalChar = PlayerSelect.unlockedCharacter;
					// Clamping to zero keeps a minus sign out of the number. Since "-" is the pair
					// separator, a negative total could not be read back.
					params = "TOTAL=" + (totalChar>0?totalChar:0) + PARAM_SEPARATOR + "SOUND=" + (Sounds.isSound_on()?"ON":"OFF") + PARAM_SEPARATOR ;
					handle.writeString(params, false);
					System.out.println("PARAMS WRITTEN : " + params);
				}
			}
		}
	}
	
	
	private static void assignDefaultValues(){
		PlayerSelect.unlockedCharacter = defaultTotalCharacter;
		Sounds.setSound_on(true);
	}
	
	private static void writeValuesToFile(FileHandle handle){
		String params;
		int totalChar = PlayerSelect.unlockedCharacter;
		params = "TOTAL=" + (totalChar>0?totalChar:0) + PARAM_SEPARATOR + "SOUND=" + (Sounds.isSound_on()?"ON":"OFF") + PARAM_SEPARATOR ;
		handle.writeString(params, false);
		System.out.println("PARAMS WRITTEN : " + params);
	}
	
	private static void splitAndIntialize(String keyValues){
		int total;
		if (keyValues.contains(KEYVALUE_SEPARATOR)) {
			String[] keyValue = keyValues.split(KEYVALUE_SEPARATOR);
			// Exactly one "=" with text on both sides is required. "TOTAL=" splits to one element
			// and is ignored, which leaves the default.
			if (keyValue.length == 2) {
				System.out.println(keyValue[0] + ":" + keyValue[1]);
				if ("TOTAL".equals(keyValue[0])) {
					try {
						total = Integer.parseInt(keyValue[1]);
						PlayerSelect.unlockedCharacter = total;
						System.out.println("Read from file : total characters " + total);
					}catch(Exception e) {
						// An unparsable total such as "TOTAL=abc" falls back to 0.
						PlayerSelect.unlockedCharacter = defaultTotalCharacter;
					}
				}
				if("SOUND".equals(keyValue[0])){
					if("ON".equalsIgnoreCase(keyValue[1])){
						Sounds.setSound_on(true);
						System.out.println("Read from file : ON ");
					}else if("OFF".equalsIgnoreCase(keyValue[1])){
						Sounds.setSound_on(false);
						System.out.println("Read from file : OFF ");
					}else{
						// Any value other than ON or OFF, in any letter case, turns sound on.
						Sounds.setSound_on(true);
					}
				}
			}
		}
	
	}
	
}
