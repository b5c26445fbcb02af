/*
 * Runs the stage mode of a libGDX beat-'em-up as a Screen. The constructor loads the message
 * textures and the stored sound setting. show() derives the button layout from the screen width,
 * builds the shared touch rectangles, then loads the level and its first wave; show() must run
 * before render() because render uses the camera, stage and character lists it creates. Each
 * render frame moves the camera, draws and updates the characters, times the wave, level and exit
 * messages, then draws the bars and button rings with a ShapeRenderer. Layout, pause and help
 * state live in public static fields read through static getters.
 */
package com.obmefen.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Character;
import com.obmefen.characters.Davis;
import com.obmefen.characters.Deep;
import com.obmefen.characters.Dennis;
import com.obmefen.characters.Firen;
import com.obmefen.characters.Freeze;
import com.obmefen.characters.Henry;
import com.obmefen.characters.Jack;
import com.obmefen.characters.Louis;
import com.obmefen.characters.Monk;
import com.obmefen.characters.Rudolf;
import com.obmefen.characters.Woody;
import com.obmefen.game.AstMngr;
import com.obmefen.game.DB;
import com.obmefen.game.Sounds;
import com.obmefen.stage.Forest;
import com.obmefen.stage.Prison;
import com.obmefen.stage.Stage;
import com.obmefen.stage.Street;
import com.obmefen.stage.Wall;

import java.util.ArrayList;

public class StageMode implements Screen {
	public static String size_percent;
	/**
	 * Screen bounds in pixels, reset by show(): the x and y ranges start at 0 and end at the
	 * screen width and height; moveable_y is the stage's getMaxY().
	 */
	public static long start_x, end_x, start_y, end_y, moveable_y;
	/**
	 * Set by show() to twice the screen width; moveCam() stops the camera at this right edge.
	 */
	public static long bgWidth;
	/**
	 * pad_R is 1.5 cell widths and is both the pad radius and its centre; drawButtonCircles()
	 * later sets the centre to X + X/2, which equals (3X)/2 in integer arithmetic for any X of
	 * zero or more.
	 */
	public static int pad_R,pad_center_x,pad_center_y;
	private static final int SCORE_PER_KILL = 100;
	private static final String STAGE_KILLS = "stage.kills";
	/**
	 * Example for a 1200 px wide screen: X3 = 300, X = 100 and R = 50, so each button cell is 100
	 * px and its ring radius is 50 px.
	 */
	public static long X, X3, R; // three button_pad
	/**
	 * Extra radius for the second ring that drawButtonCircles() draws 1 px outside the first.
	 */
	private final float RPlus = 1;
	/**
	 * Touch rectangles are in screen space, but drawing uses the camera, so every on-screen
	 * control drawn here adds camX0 to its x.
	 */
	private float camX0; //start point where camera views of HERO
	private OrthographicCamera cam;
	private Game game;
	private DB db;
	private Stage stage;
	private Texture lvl_1, lvl_2, lvl_3, lvl_4, lvl_5, next_wave;
	private ShapeRenderer renderer;
	private SpriteBatch spriteBatch;
	private ArrayList<Character> enemies, heroes;
	private HPandXP hpORxp;
	/**
	 * Only one of these and waitFiveSecAndExit is set at a time, and each set also resets
	 * msg_display_start_time.
	 */
	private boolean showNextLevel, showNextWave;
	private long msg_display_start_time;// when the current message started
	/**
	 * Static, so classes outside this one can read them; the constructor resets wave to 1 and sets
	 * level from the starting stage.
	 */
	public static int level = 1, wave = 1;
	/**
	 * addRudolf is set by addRudolfToHero() and cleared by addRudolfToGame() in a later render
	 * frame.
	 */
	public static boolean paused = false, help_on = false, addRudolf = false;
	private ActionButton actionButtons;
	private AstMngr astMngr;
	private static Character rudolfs_father;
	public static Vector2 rudolfPosition;
	private static boolean first_time = false;
	/**
	 * firstTimeMsgTime times the first-run help; lastTouchTime debounces touches in getInput().
	 */
	private long firstTimeMsgTime, lastTouchTime;
	public static Rectangle up, left, right, down, ball, punch, pause, help, exit, sound, pad_rectangle;
	public static Rectangle up_right, down_right, down_left, up_left;
	public static Rectangle combo1, combo2, block, player_face;
	/**
	 * Holds the score only while updateLevelScores() computes it and writes it to the DB.
	 */
	private int stage_mode_score;
	/**
	 * Set on game over or after the last level; displayMessage() switches to the ThankYou screen 5
	 * s later.
	 */
	private boolean waitFiveSecAndExit;
	
	/**
	 * starting_stage becomes the level loaded by show(); the textures loaded here are released in
	 * dispose().
	 */
	public StageMode(Game game,int starting_stage, DB db) {
		this.game = game;
		this.db = db;
		astMngr = new AstMngr();
		
		lvl_1 = new Texture(Gdx.files.internal("data\\stage\\lvl_1.png"));
		lvl_2 = new Texture(Gdx.files.internal("data\\stage\\lvl_2.png"));
		lvl_3 = new Texture(Gdx.files.internal("data\\stage\\lvl_3.png"));
		lvl_4 = new Texture(Gdx.files.internal("data\\stage\\lvl_4.png"));
		lvl_5 = new Texture(Gdx.files.internal("data\\stage\\lvl_5.png"));
		next_wave = new Texture(Gdx.files.internal("data\\stage\\next_wave.png"));
		level=starting_stage;
		wave = 1;
		Sounds.loadSounds();
		ActionButton.loadImages();

		// The stored value "off" turns sound off; any other value, or a DB with no values at all,
		// leaves it on.
		if (db.doesKeyValuesExists()) {
			if ("off".equals(db.getValue("sound")))
				Sounds.setSound_on(false);
			else
				Sounds.setSound_on(true);
		} else {
			Sounds.setSound_on(true);
		}

		// On a first run the help overlay starts on; displayMessage() clears both flags 5 s after
		// this timestamp, which is taken at construction, not in show().
		help_on = first_time = db.firstTime();
		firstTimeMsgTime = System.currentTimeMillis();
	}

	
	@Override
	public void show() {
		// Recomputed on every show(), so the layout follows the current screen size.
		start_y = 0; end_y = Gdx.graphics.getHeight(); start_x = 0;end_x = Gdx.graphics.getWidth();
		X3 = (long) (Gdx.graphics.getWidth() * 0.25f);X = X3 / 3;R = X / 2;
		pad_R = (int) ((X * 3) / 2);pad_center_x = pad_center_y = pad_R; // center_of
																			// pad
		size_percent = "_200";bgWidth = end_x * 2;
		// Needs X, X3 and end_x from the lines above, since every rectangle is sized from them.
		createReactangles();
		spriteBatch = new SpriteBatch();
		renderer = new ShapeRenderer();
		hpORxp = new HPandXP("_200");

		// Must come after the SpriteBatch is made, because each character created in loadLevel()
		// takes the batch; getWaveOne() then needs the stage that loadLevel() builds.
		loadLevel();
		enemies = stage.getWaveOne(spriteBatch);
		// moveCam() in render() uses this camera, so it must exist before the first frame.
		cam = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		// create action_keys
		actionButtons = new ActionButton(spriteBatch);
		// Clears state left over from an earlier showing of this screen.
		showNextLevel = false;
		paused = false;
		addRudolf = false;
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// Runs before spriteBatch.begin() so the batch projection already follows the player this
		// frame.
		moveCam();
		spriteBatch.begin();
		
		stage.drawTerrain(spriteBatch);
		// While paused, characters are still drawn but not updated, so the scene freezes.
		if (!paused)
			updateCharacters();
		spriteDrawCharacters();
		// Draws the HP/XP pickup and applies it to any character touching it.
		checkIfSomeoneIsOverHPXP();
		displayMessage();
		// camX0 lets the buttons stay fixed on screen while the camera scrolls.
		actionButtons.show(camX0, heroes,enemies);
		spriteBatch.end();

		// HP_XP_bars and BUTTONS
		renderer.setProjectionMatrix(cam.combined);
		renderer.begin(ShapeRenderer.ShapeType.Line);
		drawTeamHealthXP();
		drawButtonCircles();
		renderer.end();
		renderer.begin(ShapeRenderer.ShapeType.Filled);
		drawPlayerHPXP();
		renderer.end();
		
		// Game over when no hero has health above 0; the flag guard makes it fire once, and the
		// same flag then blocks the wave check below.
		if(!areHeroesAlive()&&!waitFiveSecAndExit){
			System.out.print("GAME OVER");
			showNextWave = showNextLevel =false; waitFiveSecAndExit=true;
			msg_display_start_time = System.currentTimeMillis();
		}
		
		// While a message shows, the old dead enemy list is still in place, so without the three
		// flag guards wave would grow every frame until the new wave arrives.
		if (areEnemiesDead() && !showNextWave && !showNextLevel && !waitFiveSecAndExit) {
			System.out.print("NEXT WAVE");
			// unlockCharacter() sees the new wave number, including 6 after clearing wave 5,
			// before it is reset below.
			wave++;
			unlockCharacter();
			// Five waves per level: clearing wave 5 makes wave 6, which starts the next level at
			// wave 1.
			if (wave >= 6) {
				System.out.print("NEXT LEVEL");
				wave = 1;
				level++;
				// Clearing level 4 makes level 5, which ends the game through the exit timer
				// instead of loading another stage.
				if (level >= 5) {				
					showNextWave = showNextLevel = false;
					waitFiveSecAndExit=true;
					msg_display_start_time = System.currentTimeMillis();					
				} else {					
					showNextLevel = true;
					showNextWave = false; waitFiveSecAndExit=false;
					msg_display_start_time = System.currentTimeMillis();
				}
			} else {			
				showNextWave = true;
				showNextLevel = false; waitFiveSecAndExit=false;
				msg_display_start_time = System.currentTimeMillis();
			}
		}

		// Done after drawing and updating, so the lists are changed only outside the loops that
		// walk them.
		if (addRudolf) {
			addRudolfToGame();
		}

		
		// Input is read last, so a pause toggle takes effect on the next frame.
		getInput();
	}

	/**
	 * For levels 1–4, reaching wave 5 (wave 4 cleared) unlocks index 2L−1 and reaching wave 6
	 * (wave 5 cleared) unlocks 2L. Example: level 2, clearing wave 5 raises the count to 4. The
	 * count only ever rises and is saved as a string under "unlocked.characters".
	 */
	private void unlockCharacter() {
		if (level == 1) {
			if (wave == 5 && PlayerSelect.unlockedCharacter < 1) {
				PlayerSelect.unlockedCharacter = 1;
				db.update("unlocked.characters", "1");
			}
			if (wave == 6 && PlayerSelect.unlockedCharacter < 2) {
				PlayerSelect.unlockedCharacter = 2;
				db.update("unlocked.characters", "2");
			}
		}

		if (level == 2) {
			if (wave == 5 && PlayerSelect.unlockedCharacter < 3) {
				PlayerSelect.unlockedCharacter = 3;
				db.update("unlocked.characters", "3");
			}
			if (wave == 6 && PlayerSelect.unlockedCharacter < 4) {
				PlayerSelect.unlockedCharacter = 4;
				db.update("unlocked.characters", "4");
			}
		}

		if (level == 3) {
			if (wave == 5 && PlayerSelect.unlockedCharacter < 5) {
				PlayerSelect.unlockedCharacter = 5;
				db.update("unlocked.characters", "5");
			}
			if (wave == 6 && PlayerSelect.unlockedCharacter < 6) {
				PlayerSelect.unlockedCharacter = 6;
				db.update("unlocked.characters", "6");
			}
		}

		if (level == 4) {
			if (wave == 5 && PlayerSelect.unlockedCharacter < 7) {
				PlayerSelect.unlockedCharacter = 7;
				db.update("unlocked.characters", "7");
			}
			if (wave == 6 && PlayerSelect.unlockedCharacter < 8) {
				PlayerSelect.unlockedCharacter = 8;
				db.update("unlocked.characters", "8");
			}
		}

	}

	/**
	 * A touch acts only if the previous touch frame was at least 125 ms ago; a held finger
	 * refreshes lastTouchTime each frame, so a hold toggles once until it is lifted.
	 */
	private void getInput() {

		if (Gdx.input.isTouched()) {
			
			if((System.currentTimeMillis()-lastTouchTime)<125)
				lastTouchTime=System.currentTimeMillis();
			else {
				int touchX = Gdx.input.getX();
				// Input y grows downward while the rectangles use a bottom-left origin, so y is
				// flipped against the screen height.
				int touchY = (int) (end_y - Gdx.input.getY());
				Vector2 tempVec = new Vector2(touchX, touchY);
				// The X key is checked only inside this touch branch, so it toggles pause only
				// while the screen is touched.
				if (pause.contains(tempVec) || Gdx.input.isKeyPressed(Input.Keys.X) ) {
					paused = !paused;
				}

				if (paused) {
					if (sound.contains(tempVec)) {
						// Saved as "on" or "off", the values the constructor reads back.
						Sounds.setSound_on(!Sounds.isSound_on());
						if (Sounds.isSound_on())
							db.update("sound", "on");
						else
							db.update("sound", "off");
					}

					if (exit.contains(tempVec))
						Gdx.app.exit();
				}

				// Help toggles whether or not the game is paused.
				if (help.contains(tempVec))
					help_on = !help_on;

				lastTouchTime=System.currentTimeMillis();
			}
		}

	}

	/**
	 * Spawns a Rudolf with health 10 and XP 20 at the stored position on the team of the character
	 * that asked for it.
	 */
	private void addRudolfToGame() {
		Character rudolf = new Rudolf(rudolfPosition, spriteBatch, false, astMngr);
		rudolf.setHealth(10);
		rudolf.setXP(20);

		// A father not in the hero list, including a null one, puts the new Rudolf on the enemy
		// side.
		if (heroes.contains(rudolfs_father))
			heroes.add(rudolf);
		else
			enemies.add(rudolf);

		addRudolf = false;
	}

	/**
	 * Stores a copy of the position, so later changes to the caller's vector do not move the spawn
	 * point.
	 */
	public static void addRudolfToHero(Vector2 position, Character father) {
		// Rudolf is added to the father's team on the next render
		rudolfPosition = new Vector2(position);
		rudolfs_father = father;
		addRudolf = true;
	}

	@Override
	public void resize(int arg0, int arg1) {

	}

	/**
	 * Called each time a new wave is spawned, so every hero starts a wave with XP 100.
	 */
	private void fullXPForHeroes() {
		for (Character character : heroes) {
			character.setXP(100);
		}
	}

	/**
	 * Draws the active message inside the sprite batch and, once its time is up, performs the
	 * switch it announces.
	 */
	private void displayMessage() {

		if (showNextWave) {
			showNextWave();
			// After 2 s the next wave's enemies replace the old list; wave 1 is not listed because
			// it arrives through the level message.
			if (System.currentTimeMillis() - (msg_display_start_time) > 2000) {
				showNextWave = false;
				switch (wave) {
				case 2:
					enemies = stage.getWaveTwo(spriteBatch);
					break;
				case 3:
					enemies = stage.getWaveThree(spriteBatch);
					break;
				case 4:
					enemies = stage.getWaveFour(spriteBatch);
					break;
				case 5:
					enemies = stage.getWaveFive(spriteBatch);
					break;
				}
				fullXPForHeroes();
			}
		}

		// After 5 s the level is rebuilt; loadLevel() makes a fresh hero list, so heroes return to
		// their start positions.
		if (showNextLevel) {
			showLevelMsg();
			if (System.currentTimeMillis() - msg_display_start_time > 5000) {
				showNextLevel = false;
				loadLevel();
				enemies = stage.getWaveOne(spriteBatch);
			}
		}

		// Scores are written just before leaving for the ThankYou screen.
		if (waitFiveSecAndExit) {
			if(System.currentTimeMillis() - msg_display_start_time > 5000){
				updateLevelScores();
				waitFiveSecAndExit = false;
				game.setScreen(new ThankYou(game));
			}					
		}

		if (first_time) {
			long current_time = System.currentTimeMillis();
			if ((current_time - firstTimeMsgTime) > 5000) {
				help_on = false;
				first_time = false;
			}
		}
	}

	/**
	 * Score = completed levels × 21 × 100, plus 100 per kill in the waves already cleared this
	 * level, plus 100 per dead enemy in the current list and the health each living one lost from
	 * 100. Example: game over at level 2, wave 3 gives 2100 + 500 plus the current wave's damage;
	 * winning after level 4 (level 5, wave 1) gives 8400.
	 */
	private void updateLevelScores() {
		System.out.println(" {{ UPDATE_LEVEL_SCORE : LEVEL:"+level +"  WAVE:"+wave+"}}");
		int enemies_dead = 0, hp_lost_by_enemies = 0;
		int level_score = 0 , last_completed_lvl = level - 1;
		
		level_score = last_completed_lvl * 21 * SCORE_PER_KILL;	
		stage_mode_score = level_score ;
		System.out.println(" {{ UPDATE_LEVEL_SCORE : LAST_LVL:"+last_completed_lvl +"  LAST_LVL_SCORE:"+level_score+" }}");
						
		//if level5, then no enemies to calculate
		int last_wave_kills = 0;
		if (level <= 4) {
			
			// wave − 1 is the number of waves cleared in this level; 0 cleared waves and other
			// values give no kills from the table.
			switch ( wave - 1 ) {
			case 1: last_wave_kills = 2; break;
			case 2: last_wave_kills = 5; break;
			case 3: last_wave_kills = 9; break;
			case 4: last_wave_kills = 15; break;
			default: last_wave_kills = 0;
			}
			
			level_score = last_wave_kills * SCORE_PER_KILL;
			stage_mode_score += level_score;
			
			System.out.println(" {{ UPDATE_LEVEL_SCORE : LAST_WAVE_KILLS:"+last_wave_kills	+"  LVL_SCORE:"+stage_mode_score+" }}");
			
			// Enemies with health at or below 0 count as kills; the others add the health they
			// lost from 100.
			for (Character enemy : enemies) {
				if (enemy.getHealth() <= 0)
					enemies_dead++;
				else {
					hp_lost_by_enemies += 100 - (int) enemy.getHealth();
				}
			}
		}

		System.out.println("{{ UPDATE_STAGE_SCORE : DEAD:" + enemies_dead + "  HP_LOST:" + hp_lost_by_enemies + "}}");
		stage_mode_score += (enemies_dead * SCORE_PER_KILL + hp_lost_by_enemies);

		
		// A failed write is only logged, and displayMessage() still switches screens afterwards.
		try {
			String score = Integer.toString(stage_mode_score);
			db.update(STAGE_KILLS, score);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("{{ UPDATE_STAGE_SCORE : CONVERSION / DB_UPDATE :FAILED}}");
		}		
	}

	/**
	 * Draws the image for the current level with its lower-left corner at the centre of the view.
	 */
	private void showLevelMsg() {
		switch (level) {
		case 1:
			spriteBatch.draw(lvl_1, camX0 + end_x / 2, end_y / 2);
			break;
		case 2:
			spriteBatch.draw(lvl_2, camX0 + end_x / 2, end_y / 2);
			break;
		case 3:
			spriteBatch.draw(lvl_3, camX0 + end_x / 2, end_y / 2);
			break;
		case 4:
			spriteBatch.draw(lvl_4, camX0 + end_x / 2, end_y / 2);
			break;
		case 5:
			spriteBatch.draw(lvl_5, camX0 + end_x / 2, end_y / 2);
			break;

		}

	}

	private void showNextWave() {
		spriteBatch.draw(next_wave, camX0 + end_x / 2, end_y / 2);
	}

	/**
	 * Builds the stage for levels 1–4 and a new hero list whose index 0 is the player's pick;
	 * moveCam(), drawButtonCircles() and drawPlayerHPXP() all read index 0 as the player.
	 */
	private void loadLevel() {

		switch (level) {
		case 1:
			stage = new Street(bgWidth, end_y, astMngr);
			break;
		case 2:
			stage = new Forest(bgWidth, end_y, astMngr);
			break;
		case 3:
			stage = new Wall(bgWidth, end_y, astMngr);
			break;
		case 4:
			stage = new Prison(bgWidth, end_y, astMngr);
			break;
		case 5: game.setScreen(new PlayerSelect(game, db));
			break;
		}
		// Caps how far up characters can walk, read through getMoveableEnd_y().
		moveable_y = stage.getMaxY();

		heroes = new ArrayList<Character>();
		
		// Indexes 0–8 pick the player character; any other index falls back to Davis. The player
		// starts at x = 10, a third of the way up.
		switch (PlayerSelect.characterIndex) {
		case 0:
			heroes.add(new Davis(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;

		case 1:
			heroes.add(new Woody(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		case 2:
			heroes.add(new Dennis(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		case 3:
			heroes.add(new Henry(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		case 4:
			heroes.add(new Deep(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		case 5:
			heroes.add(new Freeze(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		case 6:
			heroes.add(new Firen(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		case 7:
			heroes.add(new Rudolf(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		case 8:
			heroes.add(new Louis(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		default:
			heroes.add(new Davis(new Vector2(10, end_y / 3), spriteBatch, true, astMngr));
			break;
		}

		// computer-controlled team mates per level
		switch (level) {
		// Computer team mates spawn at x = −500, to the left of the view; level N adds N of them,
		// one fixed character plus the first N−1 entries of PlayerSelect.helpers.
		case 1 :
			heroes.add(new Jack(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr));
			break;
		case 2 :
			heroes.add(new Monk(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr));
			heroes.add(getHelperCharacter(PlayerSelect.helpers[0]));
			break;
		case 3 :
			heroes.add(new Jack(new Vector2(-500, end_y / 2), spriteBatch, false, astMngr));
			heroes.add(getHelperCharacter(PlayerSelect.helpers[0]));
			heroes.add(getHelperCharacter(PlayerSelect.helpers[1]));
			break;
		case 4 :
			heroes.add(new Monk(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr));
			heroes.add(getHelperCharacter(PlayerSelect.helpers[0]));
			heroes.add(getHelperCharacter(PlayerSelect.helpers[1]));
			heroes.add(getHelperCharacter(PlayerSelect.helpers[2]));
			break;
		}
		
		showNextWave = false;

	}

	/**
	 * An index above the unlocked count, or any index outside 0–8, becomes a Jack. Example: with 3
	 * unlocked, helper 5 gives Jack.
	 */
	private Character getHelperCharacter(int helper_index) {
		
		Character helper = null; helper_index=(helper_index>PlayerSelect.unlockedCharacter)?-1:helper_index;
		switch(helper_index){
		case 0: helper=new Davis(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 1: helper =new Woody(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 2 : helper =new Dennis(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 3 : helper =new Henry(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 4 : helper =new Deep(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 5 : helper =new Freeze(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 6 : helper =new Firen(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 7: helper =new Rudolf(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		case 8 : helper =new Louis(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);break;
		default: helper =new Jack(new Vector2(-500, end_y / 3), spriteBatch, false, astMngr);									
		}
		return helper;
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	/**
	 * MyGdxGame calls this once the frame that left this screen has ended.
	 */
	@Override
	public void dispose() {
		// Releases the six textures from the constructor and the batch and renderer made in
		// show().
		lvl_1.dispose();
		lvl_2.dispose();
		lvl_3.dispose();
		lvl_4.dispose();
		lvl_5.dispose();
		next_wave.dispose();
		spriteBatch.dispose();
		renderer.dispose();
	}

	/**
	 * An empty list counts as all dead, so an empty wave is cleared at once.
	 */
	private boolean areEnemiesDead() {
		for (Character enemy : enemies)
			if (enemy.getHealth() > 0)
				return false;
		return true;
	}
	
	/**
	 * An empty hero list counts as everyone dead and leads to game over.
	 */
	private boolean areHeroesAlive() {
		for (Character hero : heroes)
			if (hero.getHealth() > 0)
				return true;
		return false;
	}	
	/**
	 * Keeps the player centred but clamps the view to [0, bgWidth]. Example with end_x 800 and
	 * bgWidth 1600: player x 300 gives camX0 0, x 600 gives camX0 200, and x 1300 clamps to camX0
	 * 800.
	 */
	private void moveCam() {
		// move_camera , without which Player may fall out of frame
		float playerX = heroes.get(0).getPosition().x;
		if (playerX >= (bgWidth - end_x / 2)) {
			cam.position.set(bgWidth - end_x / 2, end_y / 2, 0);
			camX0 = bgWidth - end_x;
		} else if (playerX > end_x / 2 && playerX < (bgWidth - end_x / 2)) {
			cam.position.set(playerX, end_y / 2, 0);
			camX0 = playerX - end_x / 2;
		} else {
			cam.position.set(end_x / 2, end_y / 2, 0);
			camX0 = 0f;
		}

		cam.update();
		spriteBatch.setProjectionMatrix(cam.combined);
	}

	/**
	 * The R key or the C button sets every hero to health 1 and XP 0.
	 */
	private void resetHealthIfRPressed() {
		if (Gdx.input.isKeyPressed(Input.Keys.R) || ButtonClass.is_C_Touched()) {
			for (Character hero : heroes) {
				hero.setHealth(1);
				hero.setXP(0);
			}
		}
	}

	/**
	 * Heroes update before enemies.
	 */
	private void updateCharacters() {
		// Every hero updates against the enemy list first, then every enemy against the hero list.
		for (Character hero : heroes) {
			hero.update(enemies);
		}
		for (Character enemy : enemies)
			enemy.update(heroes);
	}

	
	/**
	 * Drawing the fallen and recovering characters first puts the standing ones on top of them.
	 */
	private void spriteDrawCharacters() {
		// first dead or recovering characters, then the standing ones on top
		for (Character hero : heroes)
			if (hero.getHealth() <= 0 || hero.isRecovering())
				spriteBatch.draw(hero.getCurrentFrame(), hero.getPosition().x, hero.getPosition().y);

		for (Character enemy : enemies)
			if (enemy.getHealth() <= 0 || enemy.isRecovering())
				spriteBatch.draw(enemy.getCurrentFrame(), enemy.getPosition().x, enemy.getPosition().y);

		for (Character hero : heroes)
			if (hero.getHealth() > 0 && !hero.isRecovering())
				spriteBatch.draw(hero.getCurrentFrame(), hero.getPosition().x, hero.getPosition().y);

		for (Character enemy : enemies)
			if (enemy.getHealth() > 0 && !enemy.isRecovering())
				spriteBatch.draw(enemy.getCurrentFrame(), enemy.getPosition().x, enemy.getPosition().y);
	}

	/**
	 * Heroes are checked before enemies; a touching character gains 50 health from an HP pack or
	 * is set to XP 100, and the pack is marked used.
	 */
	private void checkIfSomeoneIsOverHPXP() {
		hpORxp.draw(spriteBatch);
		// if someone overlaps over HP/XP
		for (Character hero : heroes) {
			if (hero.getBody_bounds().overlaps(hpORxp.getBounds())) // is_hero_running_over
																	// HPORXP ?
			{
				if (hpORxp.isHP()) { // is_HP_packet
					hero.setHealth((int) (hero.getHealth() + 50)); // add 50 to
																	// current
																	// HP
				} else
					hero.setXP(100); // FULL XP
				hpORxp.setUsed(true);
			}
		}
		for (Character enemy : enemies) {
			if (enemy.getBody_bounds().overlaps(hpORxp.getBounds())) {
				if (hpORxp.isHP()) {
					enemy.setHealth((int) (enemy.getHealth() + 50));
				} else
					enemy.setXP(100);
				hpORxp.setUsed(true);
			}
		}
	}
	
	/**
	 * All rectangles are screen-space cells of size X with a bottom-left origin: the move pad is a
	 * 3×3 grid at the lower left, the attack buttons are a column at the right edge, and pause,
	 * sound, exit and help run along y = 6X. Example: with X = 100, the top row spans y 600–700.
	 */
	private void createReactangles() {
		// ActionKeys Interface
		down = new Rectangle(X, 1, X, X);
		left = new Rectangle(0, X, X, X);
		right = new Rectangle(X * 2, X, X, X);
		up = new Rectangle(X, X * 2, X, X);
		ball = new Rectangle(end_x - X - 1, 1, X, X);
		punch = new Rectangle(end_x - X - 1, X * 6 + 1, X, X);
		combo1 = new Rectangle(end_x - X - 1, X * 4 + 1, X, X);
		combo2 = new Rectangle(end_x - X - 1, X * 2 + 1, X, X);
		player_face = new Rectangle(end_x / 4, 1, X, X);
		block = new Rectangle(end_x * 3 / 4, 1, X, X);

		// diagonal pad keys
		up_right = new Rectangle(X * 2, X * 2, X, X);
		// The four corner cells of the pad grid; the centre cell has no rectangle of its own.
		down_right = new Rectangle(X * 2, 0, X, X);
		down_left = new Rectangle(0, 0, X, X);
		up_left = new Rectangle(0, X * 2, X, X);

		// ButtonKeys Interface
		pad_rectangle = new Rectangle(0, 0, X3, X3);
		// pad_rectangle covers X3, which can exceed 3X by up to 2 px because X is rounded down.
		pause = new Rectangle(0, X * 6 + 1, X, X);
		sound = new Rectangle(X * 2, X * 6, X, X);
		exit = new Rectangle(X * 4, X * 6, X, X);
		help = new Rectangle(X * 6, X * 6, X, X);

	}

	/**
	 * Outlines the action and top-row buttons in world space by adding camX0 to their screen x.
	 */
	private void drawActionKeys() {
		renderer.setColor(Color.RED);
		renderer.rect(camX0 + end_x / 4, 1, X, X);
		renderer.rect(camX0 + end_x * 3 / 4, 1, X, X);
		// Punch_combo_1 & combo_2
		renderer.rect(camX0 + end_x - X - 1, 1, X, X);
		renderer.rect(camX0 + end_x - X - 1, 2 * X + 1, X, X);
		renderer.rect(camX0 + end_x - X - 1, X * 4 + 1, X, X);
		renderer.rect(camX0 + end_x - X - 1, X * 6 + 1, X, X);
		// pause, sound and exit
		renderer.rect(camX0 + pause.x, pause.y, pause.width, pause.height);
		renderer.rect(camX0 + sound.x, sound.y, sound.width, sound.height);
		renderer.rect(camX0 + exit.x, exit.y, exit.width, exit.height);
	}

	/**
	 * These getters return the shared rectangle objects themselves, in screen coordinates.
	 */
	public static Rectangle getPadRect() {
		return pad_rectangle;
	}

	public static Rectangle getHelpRect() {
		return help;
	}

	
	public static Rectangle getPauseRect() {
		return pause;
	}

	public static Rectangle getSoundRect() {
		return sound;
	}

	public static Rectangle getExitRect() {
		return exit;
	}

	public static Rectangle getDownRect() {
		return down;
	}

	public static Rectangle getLeftRect() {
		return left;
	}

	public static Rectangle getRightRect() {
		return right;
	}

	public static Rectangle getUpRect() {
		return up;
	}

	public static Rectangle getUpRightRect() {
		return up_right;
	}

	public static Rectangle getDownRightRect() {
		return down_right;
	}

	public static Rectangle getDownLeftRect() {
		return down_left;
	}

	public static Rectangle getUpLeftRect() {
		return up_left;
	}

	public static Rectangle getFireBallRect() {
		return ball;
	}

	public static Rectangle getPunchRect() {
		return punch;
	}

	public static Rectangle getComboRect() {
		return combo1;
	}

	public static Rectangle getCombo2Rect() {
		return combo2;
	}

	public static Rectangle getBlockRect() {
		return block;
	}

	public static Rectangle getFaceRect() {
		return player_face;
	}
	
	
	/**
	 * Outlines both the move pad and the action buttons.
	 */
	private void drawOnScreenKeys() {
		drawASDWKeys();
		drawActionKeys();
	}

	/**
	 * Besides the nine pad cells, outlines squares of 15%, 45% and 100% of pad_R around the pad
	 * centre (pad_R, pad_R).
	 */
	private void drawASDWKeys() {
		renderer.setColor(Color.GREEN);
		renderer.rect(camX0 + X, 1, X, X); // down s_key
		renderer.rect(camX0 + 0, X, X, X); // left a_key
		renderer.rect(camX0 + X, X * 2, X, X); // up w_key
		renderer.rect(camX0 + X * 2, X, X, X); // right d_key
		renderer.rect(camX0 + up_right.x, up_right.y, up_right.width, up_right.height);
		renderer.rect(camX0 + down_right.x, down_right.y, down_right.width, down_right.height);
		renderer.rect(camX0 + down_left.x, down_left.y, down_left.width, down_left.height);
		renderer.rect(camX0 + up_left.x, up_left.y, up_left.width, up_left.height);

		// walk, run and whole pad areas around the pad center
		float circle_rad = pad_R * 0.15f;
		// Example: pad_R 150 gives a 45 px inner square, a 135 px middle square and the full 300
		// px pad.
		renderer.rect(camX0 + pad_R - circle_rad, pad_R - circle_rad, circle_rad * 2, circle_rad * 2);
		circle_rad = pad_R * 0.45f;
		renderer.rect(camX0 + pad_R - circle_rad, pad_R - circle_rad, circle_rad * 2, circle_rad * 2);

		circle_rad = pad_R;
		renderer.rect(camX0 + pad_R - circle_rad, pad_R - circle_rad, circle_rad * 2, circle_rad * 2);
	}

	
/**
 * Outlines body bounds and the pickup in white, hittable bounds in blue and attack bounds in red,
 * plus a circle at the screen centre in world coordinates.
 */
private void drawBounds() {
		
		renderer.setColor(Color.WHITE);
		Rectangle rect = new Rectangle(); // rect=character hit_bounds
		for (Character hero : heroes) {
			rect = hero.getBody_bounds();
			renderer.rect(rect.x, rect.y, rect.width, rect.height);
		}
		renderer.circle(Gdx.graphics.getWidth()/2, Gdx.graphics.getHeight()/2, 20);
		for (Character enemy : enemies) {
			rect = enemy.getBody_bounds();
			renderer.rect(rect.x, rect.y, rect.width, rect.height);
		}
		rect = hpORxp.getBounds();
		renderer.rect(rect.x, rect.y, rect.width, rect.height);
		renderer.setColor(Color.BLUE);
		for (Character hero : heroes) {
			rect = hero.getHit_able_bounds();
			renderer.rect(rect.x, rect.y, rect.width, rect.height);
		}
		for (Character enemy : enemies) {
			rect = enemy.getHit_able_bounds();
			renderer.rect(rect.x, rect.y, rect.width, rect.height);
		}
		renderer.setColor(Color.RED);
		for (Character hero : heroes) {
			rect = hero.getAttack_bounds();
			renderer.rect(rect.x, rect.y, rect.width, rect.height);
		}
		for (Character enemy : enemies) {
			rect = enemy.getAttack_bounds();
			renderer.rect(rect.x, rect.y, rect.width, rect.height);
		}
	}

	/**
	 * Above each living character's feet, a gray track half the frame wide starts a quarter in;
	 * health is drawn at the feet and XP 4 px below, each a fraction (value/100) of the track.
	 * Example: an 80 px frame gives a 40 px track that a value of 100 fills.
	 */
	private void drawTeamHealthXP() {
		renderer.setColor(Color.GRAY);
		for (Character hero : heroes) {
			if (hero.getHealth() <= 0)
				continue;
			renderer.rect((float) (hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25),
					hero.getPosition().y, hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);
			renderer.rect(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25f,
					hero.getPosition().y - 4, hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);

		}

		for (Character enemy : enemies) {
			if (enemy.getHealth() <= 0)
				continue;
			renderer.rect((float) (enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25),
					enemy.getPosition().y, enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);
			renderer.rect(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25f,
					enemy.getPosition().y - 4, enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);

		}

		renderer.setColor(Color.RED);
		for (Character hero : heroes) {
			if (hero.getHealth() <= 0)
				continue;
			renderer.rect((float) (hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25),
					hero.getPosition().y, (hero.getHealth() / 100) * hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);

		}
		for (Character enemy : enemies) {
			if (enemy.getHealth() <= 0)
				continue;
			renderer.rect((float) (enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25),
					enemy.getPosition().y, (enemy.getHealth() / 100) * enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);
		}

		renderer.setColor(Color.BLUE);
		for (Character hero : heroes) {
			if (hero.getHealth() <= 0)
				continue;
			renderer.rect((float) (hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25),
					hero.getPosition().y - 4, (hero.getXP() / 100) * hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);
		}
		for (Character enemy : enemies) {
			if (enemy.getHealth() <= 0)
				continue;
			renderer.rect((float) (enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25),
					enemy.getPosition().y - 4, (enemy.getXP() / 100) * enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);
		}
		// Five nested circles of radius 5 down to 1 form a solid-looking marker above the head:
		// red on heroes, blue on enemies.
		renderer.setColor(Color.RED);
		for (Character hero : heroes) {
			if (hero.getHealth() <= 0)
				continue;
			renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f,
					hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 5);
			renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f,
					hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 4);
			renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f,
					hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 3);
			renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f,
					hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 2);
			renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f,
					hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 1);
		}

		renderer.setColor(Color.BLUE);
		for (Character enemy : enemies) {
			if (enemy.getHealth() <= 0)
				continue;
			renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f,
					enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 5);
			renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f,
					enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 4);
			renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f,
					enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 3);
			renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f,
					enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 2);
			renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f,
					enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 1);
		}
	}

	private void drawButtonCircles() {
		// XP-circles
		Character human = heroes.get(0);
		// Punch and block rings are always green; the two combos and the fireball are green when
		// the player's XP reaches their cost and red otherwise.
		if (human != null) {
			int player_XP = (int) (human.getXP());
			renderer.setColor(Color.GREEN);
			renderer.circle(punch.x + X / 2 + camX0, punch.y + X / 2, R);
			renderer.circle(punch.x + X / 2 + camX0, punch.y + X / 2, R + RPlus);
			// Punch_combo_1 & combo_2 double circle
			if (player_XP >= human.getCombo1Cost()) {
				renderer.circle(combo1.x + X / 2 + camX0, combo1.y + X / 2, R);
				renderer.circle(combo1.x + X / 2 + camX0, combo1.y + X / 2, R + RPlus);
			}
			if (player_XP >= human.getCombo2Cost()) {
				renderer.circle(combo2.x + X / 2 + camX0, combo2.y + X / 2, R);
				renderer.circle(combo2.x + X / 2 + camX0, combo2.y + X / 2, R + RPlus);
			}
			if (player_XP >= human.getFireBallCost()) {
				renderer.circle(ball.x + X / 2 + camX0, ball.y + X / 2, R);
				renderer.circle(ball.x + X / 2 + camX0, ball.y + X / 2, R + RPlus);
			}

			renderer.circle(block.x + (X / 2 + camX0), block.y + X / 2, R);
			renderer.circle(block.x + (X / 2 + camX0), block.y + X / 2, R + RPlus);

			renderer.setColor(Color.RED);
			if (player_XP < human.getCombo1Cost()) {
				renderer.circle(combo1.x + X / 2 + camX0, combo1.y + X / 2, R);
				renderer.circle(combo1.x + X / 2 + camX0, combo1.y + X / 2, R + RPlus);
			}
			if (player_XP < human.getCombo2Cost()) {
				renderer.circle(combo2.x + X / 2 + camX0, combo2.y + X / 2, R);
				renderer.circle(combo2.x + X / 2 + camX0, combo2.y + X / 2, R + RPlus);
			}
			if (player_XP < human.getFireBallCost()) {
				renderer.circle(ball.x + X / 2 + camX0, ball.y + X / 2, R);
				renderer.circle(ball.x + X / 2 + camX0, ball.y + X / 2, R + RPlus);
			}
		}
		// Resets the pad centre every frame to the middle of the centre pad cell.
		pad_center_x= (int) (X+ X / 2);
		pad_center_y= (int) (X+X / 2);
	}

	/**
	 * The player's health and XP bars fill the gap between the face and block buttons. Example
	 * with end_x 1200 and X 100: the track is 900 − 300 − 100 = 500 px, health sits at y 51 and XP
	 * at y 26, and health 50 fills 250 px.
	 */
	private void drawPlayerHPXP() {
		Character player = heroes.get(0);
		Rectangle blockRect=getBlockRect();
		Rectangle faceRect=getFaceRect();
		renderer.setColor(Color.GRAY);
		
		renderer.rect( (camX0+faceRect.getX()+faceRect.getWidth()) , faceRect.getY()+faceRect.getHeight()/2, 
					   (blockRect.x-faceRect.x-faceRect.getWidth()) , 10);
		
		renderer.rect( (camX0+faceRect.getX()+faceRect.getWidth()) , faceRect.getY()+faceRect.getHeight()/4, 
				        (blockRect.x-faceRect.x-faceRect.getWidth()) , 10);
		
		
		renderer.setColor(Color.RED);
		renderer.rect( (camX0+faceRect.getX()+faceRect.getWidth()) , faceRect.getY()+faceRect.getHeight()/2 , 
			            ( (blockRect.x-faceRect.x-faceRect.getWidth())*player.getHealth()/100 ) , 10 );
		
		
		renderer.setColor(Color.BLUE);
		renderer.rect( (camX0+faceRect.getX()+faceRect.getWidth()) , faceRect.getY()+(faceRect.getHeight()/4) , 
	            ( (blockRect.x-faceRect.x-faceRect.getWidth())*player.getXP()/100 ) , 10 );
	
	}

	public static boolean isPaused() {
		return paused;
	}
	
	public static long getStart_y() {
		return start_y;
	}

	public static long getEnd_y() {
		return end_y;
	}
	
	/**
	 * Highest y characters may move to, taken from the current stage in loadLevel().
	 */
	public static long getMoveableEnd_y() {
		return moveable_y;
	}

	public static long getStart_x() {
		return start_x;
	}

	public static long getEnd_x() {
		return end_x;
	}
	
	public static long getBgWidth() {
		return bgWidth;
	}
    
}
