/*
 * Plays the game's sound effects and background music through libGDX Music objects, all gated by
 * the static sound_on flag that GameState sets from the saved settings. Effect clips are loaded
 * once, when the class is initialised, into per-effect arrays filled from index 1 up to each
 * effect's count. staticLoadFailed detects when those statics are empty so loadSounds can be
 * called again. Effect methods either pick a random clip and, if it is busy, fall back to a scan
 * that starts every idle clip, or go straight to that scan. An instance owns the two soundtrack
 * clips and cycles them as playSoundTrack is polled.
 */
package com.obmefen.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;

public class Sounds {
	private static final String FILE_FORMAT = ".ogg";

	/**
	 * Clip counts per effect. Each array is sized count + 1 because slot 0 is left null and file
	 * numbering starts at 1.
	 */
	private static final int TOTAL_ICE_SOUNDS = 2;
	private static final int TOTAL_FLAME_SOUNDS = 4;
	private static final int TOTAL_PUNCH_SOUNDS = 5;
	private static final int TOTAL_HAAA_SOUNDS = 7;
	
	private static final int TOTAL_BALL_BREAK_SOUNDS = 1;
	private static final int TOTAL_BALL_MOVING_SOUNDS = 1;
	private static final int TOTAL_RUN_SOUNDS = 2;
	private static final int TOTAL_STORM_SOUNDS = 1;
	private static final int TOTAL_ARROW_FIRE_SOUNDS = 2;
	private static final int TOTAL_METAL_HIT_SOUNDS = 2;
	private static final int TOTAL_SWORD_SOUNDS = 1;
	
	private static Music[] flame_sounds;
	private static Music[] ice_sounds;
	private static Music[] haaa_sounds;
	private static Music[] punch_sounds;
	private static Music[] metal_hit_sounds;
	private static Music[] arrow_fire_sounds;
	private static Music[] ball_moving_sound;
	private static Music[] ball_break_sound;
	private static Music[] storm_sounds;
	private static Music[] run_sounds;
	private static Music[] sword_sounds;
	private static Music HP_sound;
	private static Music XP_sound;
	
	/**
	 * Effect clips use this backslash-separated path, whereas the soundtracks are loaded with
	 * forward slashes through the AssetManager.
	 */
	private static String sounds_path = "data\\sounds\\";
	
	/**
	 * False until loadSounds completes. loadSounds sets it true on every call, so a reload
	 * re-enables sound even after a saved OFF setting.
	 */
	private static boolean sound_on = false;
	private static boolean exceptionOccured = false;
	
	private final int totalSoundTracks = 2;
	/**
	 * Index into soundTrack of the current track. The constructor sets it to -1, which means no
	 * track has been started.
	 */
	private int soundTrackPlaying = 0;
	
	private AssetManager assetManager;
	private Music[] soundTrack;
	
	static{
		loadSounds();
	}
	
	public Sounds(){
		assetManager = new AssetManager();
		soundTrack = new Music[totalSoundTracks];
		for(int i = 0; i < totalSoundTracks; i++){
			// finishLoading blocks until the queued file is ready, so get on the next line can
			// return it. The loop loads st_0 and st_1 one at a time.
			assetManager.load("data/sounds/st_"+i + FILE_FORMAT, Music.class);
			assetManager.finishLoading();
			soundTrack[i] = assetManager.get("data/sounds/st_"+i + FILE_FORMAT, Music.class);
		}
		soundTrackPlaying=-1;
		
	}
	
	public static boolean staticLoadFailed(){
		boolean failed = false;
		try{
			// sound arrays are filled from index 1
			ball_moving_sound[1].isPlaying();
		}catch(NullPointerException e){
			System.out.println("{{{{ RELOAD STATIC RESOURCES}}}}");
			// Reaching this catch means the static arrays hold no clips, so the caller should run
			// loadSounds again.
			failed = true;
		}
		return failed;
	}
	
	public static void loadSounds() {
		punch_sounds = new Music[TOTAL_PUNCH_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_PUNCH_SOUNDS; i++) {
			punch_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "punch_" + i + FILE_FORMAT));
		}

		haaa_sounds = new Music[TOTAL_HAAA_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_HAAA_SOUNDS; i++) {
			haaa_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "haaa_" + i + FILE_FORMAT));
		}

		ball_break_sound = new Music[TOTAL_BALL_BREAK_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_BALL_BREAK_SOUNDS; i++) {
			ball_break_sound[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "ball_break_" + i + FILE_FORMAT));
		}

		flame_sounds = new Music[TOTAL_FLAME_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_FLAME_SOUNDS; i++) {
			flame_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "fire_" + i + FILE_FORMAT));
		}

		ball_moving_sound = new Music[TOTAL_BALL_MOVING_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_BALL_MOVING_SOUNDS; i++) {
			ball_moving_sound[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "ball_moving_" + i + FILE_FORMAT));
		}

		// Single clips rather than arrays, played by HPSound and XPSound.
		HP_sound = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "recharge_4" + FILE_FORMAT));
		XP_sound = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "recharge_5" + FILE_FORMAT));

		run_sounds = new Music[TOTAL_RUN_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_RUN_SOUNDS; i++) {
			run_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "run_" + i + FILE_FORMAT));
		}

		storm_sounds = new Music[TOTAL_STORM_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_STORM_SOUNDS; i++) {
			storm_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "storm_" + i + FILE_FORMAT));
			}

		ice_sounds = new Music[TOTAL_ICE_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_ICE_SOUNDS; i++) {
			ice_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "ice_" + i + FILE_FORMAT));
		}

		arrow_fire_sounds = new Music[TOTAL_ARROW_FIRE_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_ARROW_FIRE_SOUNDS; i++) {
			arrow_fire_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "arrow_fire_" + i + FILE_FORMAT));
		}

		metal_hit_sounds = new Music[TOTAL_METAL_HIT_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_METAL_HIT_SOUNDS; i++) {
			metal_hit_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "metal_hit_" + i + FILE_FORMAT));
		}
		
		sword_sounds = new Music[TOTAL_SWORD_SOUNDS + 1];
		for (int i = 1; i <= TOTAL_SWORD_SOUNDS; i++) {
			sword_sounds[i] = Gdx.audio.newMusic(Gdx.files.internal(sounds_path + "sword_slash_" + i + FILE_FORMAT));
		}
		
		sound_on = true;
	}
	
	public static void swordSlashSound(){
		if(sound_on){
			// Math.random() is in [0,1), so this picks 1..TOTAL_SWORD_SOUNDS.
			int rndSword = (int)(Math.random() * TOTAL_SWORD_SOUNDS + 1);
			// A busy pick is not retried with another random index; control passes to the scan
			// instead.
			if(!sword_sounds[rndSword].isPlaying()){
				sword_sounds[rndSword].play();
			}else{
				playSwordSlashSound();
			}
		}
	}
	
	private static void playSwordSlashSound(){
		if(sound_on){
			// Starts every idle clip rather than just the first, so several idle clips play at
			// once. When all are busy, nothing plays.
			for (int i = 1; i <= TOTAL_SWORD_SOUNDS; i++) {
				if(!sword_sounds[i].isPlaying()){
					sword_sounds[i].play();
				}
			}
		}
	}
	
	public static void metalHitSound(){
		if(sound_on){
			// With two clips, Math.random() of 0.6 gives (int)(2.2) = 2, and any value below 0.5
			// gives 1.
			int rndMetalHit = (int)(Math.random() * TOTAL_METAL_HIT_SOUNDS+1);
			if(!metal_hit_sounds[rndMetalHit].isPlaying()){
				metal_hit_sounds[rndMetalHit].play();
			}else{
				playMetalHitSound();
			}
		}
	}
	
	private static void playMetalHitSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_METAL_HIT_SOUNDS; i++) {
				if(!metal_hit_sounds[i].isPlaying()){
					metal_hit_sounds[i].play();
				}
			}
		}
	}
	
	public static void arrowFireSound(){
		if(sound_on){
			int rndArrowFire = (int)(Math.random() * TOTAL_ARROW_FIRE_SOUNDS+1);
			if(!arrow_fire_sounds[rndArrowFire].isPlaying()){
				arrow_fire_sounds[rndArrowFire].play();
			}else{
				playAnyArrowFireSound();
			}
		}
	}
	
	private static void playAnyArrowFireSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_ARROW_FIRE_SOUNDS; i++) {
				if(!arrow_fire_sounds[i].isPlaying()){
					arrow_fire_sounds[i].play();
				}
			}
		}
	}
	
	/**
	 * Always scans rather than picking at random, so a call while all four flame clips are idle
	 * starts them all together.
	 */
	public static void playAnyFlameSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_FLAME_SOUNDS; i++) {
				if(!flame_sounds[i].isPlaying()){
					flame_sounds[i].play();
				}
			}
		}
	}
	
	public static void playAnyIceSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_ICE_SOUNDS; i++) {
				if(!ice_sounds[i].isPlaying()){
					ice_sounds[i].play();
				}
			}
		}
	}
	
	public static void playAnyStormSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_STORM_SOUNDS; i++) {
				if(!storm_sounds[i].isPlaying()){
					storm_sounds[i].play();
				}
			}
		}
	}

	/**
	 * A clip already playing is not restarted, so rapid calls during playback are dropped.
	 */
	public static void HPSound(){
		if(sound_on)
			if(!HP_sound.isPlaying())
				HP_sound.play();
	}
	
	public static void XPSound(){
		if(sound_on)
			if(!XP_sound.isPlaying())
				XP_sound.play();
	}
	
	public static void ballMovingSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_BALL_MOVING_SOUNDS; i++) {
				if(!ball_moving_sound[i].isPlaying()){
					ball_moving_sound[i].play();
				}
			}
		}
	}
	
	public static void ballBreakSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_BALL_BREAK_SOUNDS; i++) {
				if(!ball_break_sound[i].isPlaying()){
					ball_break_sound[i].play();
				}
			}
		}
	}
	
	public static void punchSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_PUNCH_SOUNDS; i++) {
				if(!punch_sounds[i].isPlaying()){
					punch_sounds[i].play();
				}
			}
		}
	}
	
	public static void haaaSound(){
		if(sound_on)
		{
			int randomHaaa = (int)(Math.random() * TOTAL_HAAA_SOUNDS+1);
			// Prints the chosen index, 1 to 7, to standard output without a newline.
			System.out.print("{"+randomHaaa+"}");
			if(!haaa_sounds[randomHaaa].isPlaying()){
				haaa_sounds[randomHaaa].play();
			}else{
				playAnyHaaaSound();
			}
		}
	}
	
	private static void playAnyHaaaSound(){
		if(sound_on){
			for (int i = 1; i <= TOTAL_HAAA_SOUNDS; i++) {
				if(!haaa_sounds[i].isPlaying()){
					haaa_sounds[i].play();
				}
			}
		}
	}
	
	/**
	 * Takes effect only across repeated calls. Each call either stops the music when sound is off
	 * or, once the current track has finished, starts the next one.
	 */
	public void playSoundTrack() {
		if (!sound_on){
			// Stopping is skipped when no track has been started since the last reset.
			if(soundTrackPlaying!=-1){
				for(int i =0; i < totalSoundTracks; i++){
					if(soundTrack[i].isPlaying()){
						soundTrack[i].stop();
					}
				}
			}
			soundTrackPlaying=-1;
		}else{
			if(soundTrackPlaying == -1){
				soundTrackPlaying = 0;
				soundTrack[soundTrackPlaying].play();
			}else{
				if(!soundTrack[soundTrackPlaying].isPlaying()){
					// Cycles through the tracks: after st_1 ends, the index becomes 2, which
					// equals totalSoundTracks and wraps to 0, so st_0 plays again.
					soundTrackPlaying++;
					if(soundTrackPlaying>= totalSoundTracks){
						soundTrackPlaying = 0;
					}
					soundTrack[soundTrackPlaying].play();
				}
			}
		}
	}
	
	public static boolean isSound_on() {
		return sound_on;
	}

	public static void setSound_on(boolean sound_on) {
		// Only changes the flag. Effect clips already playing are not stopped, while
		// playSoundTrack stops the music on its next call.
		Sounds.sound_on = sound_on;
	}
	
	
	
}
