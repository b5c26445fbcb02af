/*
 * Character, mode and level selection screen for a libGDX game. show() measures the screen, loads
 * every texture and lays out hit boxes as percentages of its size. Each frame, render() draws the
 * chosen stage backdrop, faces, labels and stat bars, then polls touches. Touches cycle the
 * player's character, the helper or second-team picks, the game mode (stage, survival, team) and
 * the level; each mode change rebuilds the face and bar boxes through reInitializeRectangles. The
 * play button works only when the chosen character index and level are both within what the save
 * data unlocked. Pressing it shows a loading image for about a second, then the batch and renderer
 * are disposed and the game switches to the screen for the current mode; the picks live in public
 * static fields, so they stay reachable through the class afterwards.
 */
package com.obmefen.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.DB;
import com.obmefen.stage.Castle;
import com.obmefen.stage.Forest;
import com.obmefen.stage.Prison;
import com.obmefen.stage.Stage;
import com.obmefen.stage.Street;
import com.obmefen.stage.Wall;

/**
 * Nearly all fields are filled by show() rather than the constructor, so none of the drawing or
 * input methods may run before show().
 */
public class PlayerSelect implements Screen {

	/**
	 * Vertical centre of the face row as a percent of screen height, used by the stage and
	 * survival layouts; on a 480-pixel screen it puts face centres at y = 288.
	 */
	private final int FACE_MID_Y = 60;
	/**
	 * Team layout rows: team one is centred at 65 percent of the height and team two at 35
	 * percent, that is y = 312 and 168 on a 480-pixel screen.
	 */
	private final int TEAM_ONE_FACE_MID_Y = 65;
	private final int TEAM_TWO_FACE_MID_Y = 35;
	/**
	 * Highest game mode index, not a count: modes run 0 (stage), 1 (survival) and 2 (team), and
	 * the arrow buttons wrap between 0 and this value.
	 */
	private final int TOTAL_GAME_MODES = 2;
	/**
	 * Number of levels the level button cycles through before wrapping back to 1.
	 */
	private final int TOTAL_LEVELS = 5;
	/**
	 * How many levels, counted from 1, the player may start; set by initLevelVariables from
	 * unlockedCharacter.
	 */
	private int TOTAL_LEVELS_UNLOCKED;
	private DB db;
	/**
	 * True only when the save data reports a first run; while set, displayIcons turns the help
	 * overlay off once 5000 ms have passed since firstTimeHelpStart.
	 */
	private boolean first_time;
	private long firstTimeHelpStart;
	/**
	 * Prefix joined with a character name and "_f.png" to find each face image; the separators are
	 * backslashes as written.
	 */
	private static final String DATA_FACES = "data\\faces\\";
	/**
	 * Touch and layout boxes in pixels with the origin at the bottom-left of the screen; the face
	 * and bar boxes are replaced whenever the mode changes.
	 */
	private Rectangle left, right, back, play, playerFace, attack_bar,
			defense_bar, speed_bar, stamina_bar, info, select_lvl;
	/**
	 * Parallel to helpers and teamTwo: entry i is the touch area and draw anchor for slot i.
	 */
	private Rectangle[] helperFaces,teamTwoFaces;
	/**
	 * level_selected stays in 1..TOTAL_LEVELS. game_mode stays in 0..TOTAL_GAME_MODES.
	 */
	private int game_mode, level_selected = 1;
	/**
	 * All of these are loaded in show() and released in hide().
	 */
	private Texture fight_red, fight_gray, left_button, right_button,
			play_button, locked, attack, defense, speed, stamina, home_button,
			info_on_img, info_off_img, loading,lvl_locked,street_img, forest_img,castle_img
			,prison_img,wall_img,stage_mode, survial_mode,team_mode,
			asmble_team,help_lvl,help_mode_left,help_mode_right,help_play,help_you,help_helpers,
			you,lvlOne,lvlTwo,lvlThree,lvlFour,lvlFive,red_flag,blue_flag;
	/**
	 * startGame is set by the play button and holds the screen in its loading state; info_on shows
	 * the help overlay.
	 */
	private boolean startGame, info_on;
	/**
	 * Millisecond timestamps: loadingStartTime marks the play press, and lastTouchTime marks the
	 * last touch frame seen by getInput, for debouncing.
	 */
	private long loadingStartTime, lastTouchTime;
	private SpriteBatch spriteBatch;
	private ShapeRenderer renderer;
	private Game game;
	/**
	 * Indexed by character number 0..totalCharacter; each stat is a percentage of a full bar.
	 */
	private Texture[] characterFaces;
	private String[] characterNames;
	private int[] characterAttack, characterDefense, characterSpeed,
			characterStamina;
	/**
	 * One percent of the screen width and height in pixels; on 800x480 these are 8 and 4.8.
	 */
	private float onePercent_X, onePercent_Y;
	private int end_x, end_y;
	/**
	 * The chosen player character, the highest character index, and the highest unlocked index.
	 * Indices 0..unlockedCharacter inclusive are playable, so a value of 0 still unlocks one
	 * character.
	 */
	public static int characterIndex = 0, totalCharacter = 8,
			unlockedCharacter = 0;
	/**
	 * Character indices for the four helper slots and the five second-team slots; they are created
	 * in initializeHelpers, so they stay null until show() has run.
	 */
	public static int[] helpers = null,teamTwo = null;
	/**
	 * Stage drawn as the backdrop, kept matching level_selected.
	 */
	private Stage background;
	private AstMngr astMngr;

	/**
	 * Reads only the unlock count and the first-run flag. A failure in either read or in the
	 * integer parse falls back to zero unlocked, so only character 0 is playable. If firstTime()
	 * succeeds before the parse fails, first_time keeps the value it read.
	 */
	public PlayerSelect(Game game, DB db) {
		this.game = game;
		this.db = db;
		this.first_time = false;
		if (db.doesKeyValuesExists()) {
			try {
				this.first_time = db.firstTime();
				unlockedCharacter = Integer.parseInt(db
						.getValue("unlocked.characters"));
			} catch (Exception e) {
				System.out
						.println("{{ PARSE ERROR WHILE CONVERTING UNLOCKED CHARACTERS}}");
				unlockedCharacter = 0;
			}
		} else {
			unlockedCharacter = 0;
		}
	}

	/**
	 * Builds everything render and getInput use, and the order matters. setCharacterParameters
	 * fills the names that the face paths need. The faces must load before initializeHelpers and
	 * the bar boxes read the first face's size. astMngr must exist before initLevelVariables
	 * builds the first Street backdrop.
	 */
	@Override
	public void show() {
		end_x = Gdx.graphics.getWidth();
		end_y = Gdx.graphics.getHeight();
		onePercent_X = end_x * 0.01f;
		onePercent_Y = end_y * 0.01f;

		spriteBatch = new SpriteBatch();
		renderer = new ShapeRenderer();

		// The mode arrows sit in the top band, 10 percent wide and 15 percent tall; on 800x480,
		// left is (0, 408, 80, 72) and right starts at x = 720.
		left = new Rectangle(0, end_y - onePercent_Y * 15f,
				onePercent_X * 10f, onePercent_Y * 15f);
		right = new Rectangle(end_x - onePercent_X * 10f, end_y - onePercent_Y
				* 15f, onePercent_X * 10f, onePercent_Y * 15f);

		// Bottom band: home at the left and play, 15 percent wide, at the right. The level button
		// is 30 percent wide and centred (x = 280, width 240 on an 800-pixel screen). Help is
		// centred on the quarter mark (x = 160, width 80).
		back = new Rectangle(0, 0, (int) (onePercent_X * 10f), onePercent_Y * 15f);
		play = new Rectangle(end_x - onePercent_X * 15, 0,
				(int) (onePercent_X * 15), onePercent_Y * 15f);

		select_lvl = new Rectangle(end_x/2 - onePercent_X * 15, 0,
				(int) (onePercent_X * 30), onePercent_Y * 15f);
		
		info = new Rectangle(end_x / 4 - 5f * onePercent_X, 0,
				(int) (onePercent_X * 10), onePercent_Y * 15f);

		setCharacterParameters();// Parameters of all characters,must be done
									// before loading faces

		characterFaces = new Texture[totalCharacter + 1];
		// Inclusive bound: indices 0..totalCharacter, which gives nine faces with totalCharacter
		// 8.
		for (int i = 0; i <= totalCharacter; i++) {
			characterFaces[i] = new Texture(Gdx.files.internal(DATA_FACES
					+ characterNames[i] + "_f.png"));
		}

		// Every show() resets the player pick to character 0.
		characterIndex = 0;
		locked = new Texture(Gdx.files.internal("data\\misc\\locked.png"));

		// The bars line up with the player face, sharing its left edge and width. The first bar is
		// 5 percent of the height below the face bottom, and each next bar is a further 5 percent
		// down. Face sizes halve as integers, so an odd width of 65 gives 32.
		int tempX = (int) (16.50 * onePercent_X - characterFaces[0].getWidth() / 2);
		int tempY = (int) (FACE_MID_Y * onePercent_Y
				- characterFaces[0].getHeight() / 2 - 5 * onePercent_Y);
		int tempWidth = characterFaces[0].getWidth();

		attack_bar = new Rectangle(tempX, tempY, tempWidth, onePercent_Y * 2);
		defense_bar = new Rectangle(tempX, tempY - 5 * onePercent_Y, tempWidth,
				onePercent_Y * 2);
		speed_bar = new Rectangle(tempX, tempY - 10 * onePercent_Y, tempWidth,
				onePercent_Y * 2);
		stamina_bar = new Rectangle(tempX, tempY - 15 * onePercent_Y,
				tempWidth, onePercent_Y * 2);

		// Resets helpers and teamTwo and builds the stage-mode face layout, which matches the
		// game_mode 0 set below.
		initializeHelpers();
		loadButtonImages();
		loadIcons();
		loadMsgImages();
		loadLevelSelectImages();
		game_mode = 0;
		startGame = false;
		// Created before initLevelVariables, which passes it to the Street backdrop.
		astMngr = new AstMngr();
		initLevelVariables();
	}


	/**
	 * Thumbnails for the level button: one per level plus a locked image.
	 */
	private void loadLevelSelectImages() {
		street_img = new Texture(Gdx.files.internal("data\\stage\\street.png"));
		forest_img = new Texture(Gdx.files.internal("data\\stage\\forest.png"));
		wall_img = new Texture(Gdx.files.internal("data\\stage\\wall.png"));
		prison_img = new Texture(Gdx.files.internal("data\\stage\\prison.png"));
		castle_img = new Texture(Gdx.files.internal("data\\stage\\castle.png"));
		lvl_locked = new Texture(Gdx.files.internal("data\\stage\\lvl_locked.png"));
	}


	private void loadMsgImages() {
		loading = new Texture(Gdx.files.internal("data\\misc\\loading.png"));
		stage_mode = new Texture(Gdx.files.internal("data\\stage\\stage_mode.png"));
		survial_mode = new Texture(Gdx.files.internal("data\\stage\\survival_mode.png"));
		team_mode = new Texture(Gdx.files.internal("data\\stage\\team_mode.png"));
		asmble_team = new Texture(Gdx.files.internal("data\\stage\\asmble_team.png"));
		you = new Texture(Gdx.files.internal("data\\stage\\you.png"));
		lvlOne = new Texture(Gdx.files.internal("data\\stage\\level_1.png"));
		lvlTwo = new Texture(Gdx.files.internal("data\\stage\\level_2.png"));
		lvlThree = new Texture(Gdx.files.internal("data\\stage\\level_3.png"));
		lvlFour = new Texture(Gdx.files.internal("data\\stage\\level_4.png"));
		lvlFive = new Texture(Gdx.files.internal("data\\stage\\level_5.png"));
		help_lvl = new Texture(Gdx.files.internal("data\\misc\\help_lvl.png"));
		help_mode_left = new Texture(Gdx.files.internal("data\\misc\\help_mode_l.png"));
		help_mode_right = new Texture(Gdx.files.internal("data\\misc\\help_mode_r.png"));
		help_play = new Texture(Gdx.files.internal("data\\misc\\help_play.png"));
		help_you = new Texture(Gdx.files.internal("data\\misc\\help_you.png"));
		help_helpers = new Texture(Gdx.files.internal("data\\misc\\help_helpers.png"));
	}


	private void loadIcons() {
		attack = new Texture(Gdx.files.internal("data\\misc\\attack.png"));
		defense = new Texture(Gdx.files.internal("data\\misc\\defense.png"));
		speed = new Texture(Gdx.files.internal("data\\misc\\speed.png"));
		stamina = new Texture(Gdx.files.internal("data\\misc\\stamina.png"));
		red_flag = new Texture(Gdx.files.internal("data\\misc\\red_flag.png"));
		blue_flag = new Texture(Gdx.files.internal("data\\misc\\blue_flag.png"));
	}


	/**
	 * Also arms the help overlay: it starts on when the save data reports a first run, and the
	 * 5-second auto-off timer counts from here.
	 */
	private void loadButtonImages() {
		left_button = new Texture(Gdx.files.internal("data\\misc\\prev.png"));
		right_button = new Texture(Gdx.files.internal("data\\misc\\next.png"));
		play_button = new Texture(Gdx.files.internal("data\\misc\\play.png"));
		fight_red = new Texture(Gdx.files.internal("data\\misc\\fight_red.png"));
		fight_gray = new Texture(Gdx.files.internal("data\\misc\\fight_gray.png"));
		home_button = new Texture(Gdx.files.internal("data\\misc\\home.png"));
		info_on_img = new Texture(Gdx.files.internal("data\\misc\\help_on.png"));
		info_off_img = new Texture(Gdx.files.internal("data\\misc\\help_off.png"));
		info_on = db.firstTime();
		firstTimeHelpStart = System.currentTimeMillis();
	}


	/**
	 * Starts on level 1 with its Street backdrop and derives the unlocked level count from
	 * unlockedCharacter. Fewer than 2 gives 1 level, 2 or 3 gives 2, 4 or 5 gives 3, and 6 or more
	 * gives 4. For example, unlockedCharacter 5 gives 3, so levels 4 and 5 show the locked image
	 * and keep play gray.
	 */
	private void initLevelVariables() {
		level_selected = 1;
		background = new Street(end_x, end_y, astMngr);
		TOTAL_LEVELS_UNLOCKED = 1;
		if(unlockedCharacter >= 6)
			TOTAL_LEVELS_UNLOCKED = 4;
		else if(unlockedCharacter >= 4)
			TOTAL_LEVELS_UNLOCKED = 3;
		else if(unlockedCharacter >= 2)
			TOTAL_LEVELS_UNLOCKED = 2;
		else
			TOTAL_LEVELS_UNLOCKED = 1;
	}

	/**
	 * Draws in two passes that must not overlap: textures inside the sprite batch, then the stat
	 * bars through the shape renderer, once as outlines and once filled. Input is polled last
	 * because getInput may dispose the batch and renderer, so nothing above is drawn with them
	 * after they are released.
	 */
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		spriteBatch.begin();
		background.drawTerrain(spriteBatch);
		drawCharacter();
		displayIcons();
		
		spriteBatch.end();

		renderer.begin(ShapeType.Line);
		drawCharacterInfo();
		renderer.end();

		renderer.begin(ShapeType.Filled);
		drawCharacterInfo();
		renderer.end();

		getInput();
	}
	

	/**
	 * The default picks are characters 1..4 as helpers and 1..5 as the second team. Faces sit on a
	 * grid step of 16.5 percent of the width, with the player at step 1 and the helpers at steps
	 * 2..5. On an 800-pixel screen the centres fall at 132, 264, 396, 528 and 660.
	 */
	private void initializeHelpers() {
		helpers = new int[4];

		helpers[0] = 1;
		helpers[1] = 2;
		helpers[2] = 3;
		helpers[3] = 4;
		float faceMidY = FACE_MID_Y * onePercent_Y;
		float faceStepX = (float) (16.50 * onePercent_X);

		float halfWidth = characterFaces[0].getWidth() / 2;
		float halfHeight = characterFaces[0].getHeight() / 2;

		float fullWidth = characterFaces[0].getWidth();
		float fullHeight = characterFaces[0].getHeight();

		playerFace = new Rectangle(faceStepX - halfWidth,
				faceMidY - halfHeight, fullWidth, fullHeight);

		helperFaces = new Rectangle[4];
		helperFaces[0] = new Rectangle(2 * faceStepX - halfWidth, faceMidY
				- halfHeight, fullWidth, fullHeight);

		helperFaces[1] = new Rectangle(3 * faceStepX - halfWidth, faceMidY
				- halfHeight, fullWidth, fullHeight);

		helperFaces[2] = new Rectangle(4 * faceStepX - halfWidth, faceMidY
				- halfHeight, fullWidth, fullHeight);

		helperFaces[3] = new Rectangle(5 * faceStepX - halfWidth, faceMidY
				- halfHeight, fullWidth, fullHeight);

		
		teamTwo = new int[5];
		teamTwo[0] = 1;
		teamTwo[1] = 2;
		teamTwo[2] = 3;
		teamTwo[3] = 4;
		teamTwo[4] = 5;
		teamTwoFaces = new Rectangle[5];
		// All five slots share one zero-size Rectangle at the origin until team mode gives each
		// its own, so changing one entry in place would change all five.
		teamTwoFaces[0] = teamTwoFaces[1] = teamTwoFaces[2] = teamTwoFaces[3] = teamTwoFaces[4] = new Rectangle(0,0,0,0);
		
		
	}
	

	/**
	 * Draws every texture overlay for the current mode, then the buttons, the level thumbnail and
	 * the timed help; it runs between the sprite batch's begin and end in render.
	 */
	private void displayIcons() {
		// Stage mode labels: the mode name level with the arrows, a heading above the face row, a
		// "you" tag under the player's stat bars, and level tags under the four helpers.
		if (game_mode == 0) {
			spriteBatch.draw(stage_mode, end_x / 2 - stage_mode.getWidth() / 2
					, left.y + left.getHeight()/2- stage_mode.getHeight() / 2);
			spriteBatch.draw(asmble_team, end_x/2 - asmble_team.getWidth()/2,
					playerFace.y + playerFace.getHeight());
			spriteBatch.draw(you, getXPosition(playerFace, you), 
					stamina_bar.y - you.getHeight() - onePercent_Y);
			spriteBatch.draw(lvlTwo, getXPosition(helperFaces[0], lvlTwo),
					stamina_bar.y - lvlTwo.getHeight()- onePercent_Y);
			spriteBatch.draw(lvlThree, getXPosition(helperFaces[1], lvlThree),
					stamina_bar.y - lvlThree.getHeight()- onePercent_Y);
			spriteBatch.draw(lvlFour, getXPosition(helperFaces[2], lvlFour),
					stamina_bar.y - lvlFour.getHeight()- onePercent_Y);
			spriteBatch.draw(lvlFive, getXPosition(helperFaces[3], lvlFive),
					stamina_bar.y - lvlFive.getHeight()- onePercent_Y);
		}
		if(game_mode == 1){
			spriteBatch.draw(you, getXPosition(playerFace, you), 
					stamina_bar.y - you.getHeight() - onePercent_Y);
			spriteBatch.draw(survial_mode,end_x / 2 - survial_mode.getWidth() / 2
					, left.y + left.getHeight()/2 - survial_mode.getHeight() / 2);
		}
		// Team mode has no visible stat bars, so the "you" tag goes above the player face, and a
		// flag marks the left end of each team row.
		if(game_mode == 2){
			spriteBatch.draw(team_mode,end_x / 2 - team_mode.getWidth() / 2
					, left.y + left.getHeight()/2- team_mode.getHeight() / 2);
			spriteBatch.draw(you, getXPosition(playerFace, you), 
					playerFace.y + playerFace.getHeight());
			spriteBatch.draw(red_flag, playerFace.x - red_flag.getWidth(), getYPosition(playerFace, red_flag));
			spriteBatch.draw(blue_flag, teamTwoFaces[0].x - blue_flag.getWidth(), getYPosition(teamTwoFaces[0], blue_flag));
		}
		
		
		spriteBatch.draw(left_button, getXPosition(left, left_button),
				getYPosition(left, left_button));
		spriteBatch.draw(right_button, getXPosition(right, right_button),
				getYPosition(right, right_button));
		// Same condition as the play test in getInput; change both together, or the red button and
		// the play action would disagree.
		if(characterIndex <= unlockedCharacter && level_selected <= TOTAL_LEVELS_UNLOCKED)
			spriteBatch.draw(fight_red, getXPosition(play, fight_red),
					getYPosition(play, fight_red));
		else
			spriteBatch.draw(fight_gray, getXPosition(play, fight_gray),
					getYPosition(play, fight_gray));
		spriteBatch.draw(home_button, getXPosition(back, home_button),
				getYPosition(back, home_button));
		if (info_on)
			spriteBatch.draw(info_on_img, getXPosition(info, info_on_img),
					getYPosition(info, info_on_img));
		else
			spriteBatch.draw(info_off_img, getXPosition(info, info_off_img),
					getYPosition(info, info_off_img));

		// Each stat icon sits two icon widths left of its bar and is vertically centred on it;
		// team mode skips the icons along with its zero-size bars.
		if (game_mode == 0 || game_mode == 1) {
			spriteBatch.draw(attack, attack_bar.x - attack.getWidth() * 2,
					attack_bar.y + attack_bar.getHeight() / 2
							- attack.getHeight() / 2);

			spriteBatch.draw(defense, defense_bar.x - defense.getWidth() * 2,
					defense_bar.y + defense_bar.getHeight() / 2
							- defense.getHeight() / 2);

			spriteBatch.draw(speed, speed_bar.x - speed.getWidth() * 2,
					speed_bar.y + speed_bar.getHeight() / 2
							- speed.getHeight() / 2);

			spriteBatch.draw(stamina, stamina_bar.x - stamina.getWidth() * 2,
					stamina_bar.y + stamina_bar.getHeight() / 2
							- stamina.getHeight() / 2);
		}


		// Shown during the one-second wait between the play press and the screen switch in
		// getInput.
		if (startGame) {
			spriteBatch.draw(loading,end_x/2 - loading.getWidth()/2, end_y/2 - loading.getHeight()/2);
		}
		// Level thumbnail: any level above the unlocked count shows the locked image, whatever its
		// number.
		if(level_selected > TOTAL_LEVELS_UNLOCKED){
			spriteBatch.draw(lvl_locked, getXPosition(select_lvl,lvl_locked),
					getYPosition(select_lvl, lvl_locked));
		}
		else if(level_selected == 5){
			spriteBatch.draw(castle_img, getXPosition(select_lvl,castle_img),
					getYPosition(select_lvl, castle_img));
		}
		else if(level_selected == 4){
			spriteBatch.draw(prison_img, getXPosition(select_lvl,prison_img),
					getYPosition(select_lvl, prison_img));
		}
		else if(level_selected == 3){
			spriteBatch.draw(wall_img, getXPosition(select_lvl,wall_img),
					getYPosition(select_lvl, wall_img));
		}
		else if(level_selected == 2){
			spriteBatch.draw(forest_img, getXPosition(select_lvl,forest_img),
					getYPosition(select_lvl, forest_img));
		}
		else{
			spriteBatch.draw(street_img, getXPosition(select_lvl,street_img),
					getYPosition(select_lvl, street_img));
		}
		
		// Auto-off for first-run help: 5000 ms after firstTimeHelpStart both flags clear, so later
		// toggles through the help button are no longer overridden.
		if(this.first_time){
			long current_time = System.currentTimeMillis();
			if(current_time - firstTimeHelpStart > 5000){
				this.first_time = false;
				this.info_on = false;
			}
		}
		if(info_on){
			// select_lvl sits at y = 0, so half its height is its vertical centre.
			spriteBatch.draw(help_lvl, select_lvl.x + select_lvl.getWidth(),
					select_lvl.height/2 - help_lvl.getHeight()/2);
			spriteBatch.draw(help_mode_left,left.x + left.getWidth(),
					left.y + left.getHeight()/2 - help_mode_left.getHeight()/2);
			spriteBatch.draw(help_mode_right,right.x - help_mode_right.getWidth(),
					left.y + left.getHeight()/2 - help_mode_right.getHeight()/2);
			spriteBatch.draw(help_play, end_x - help_play.getWidth(), 
					play.y + play.getHeight());
			spriteBatch.draw(help_you, getXPosition(playerFace, help_you)
					, getYPosition(playerFace, help_you));
			
			// The helper tip is anchored at the right edge of the second helper face and drawn
			// only in stage mode.
			if(game_mode == 0){
				spriteBatch.draw(help_helpers, helperFaces[1].x + helperFaces[1].getWidth() 
						- help_helpers.getWidth()/2, getYPosition(playerFace, help_helpers));
			}	
		}
	}

	/**
	 * Left x that centres img horizontally in box, truncated to int; a box at x = 0 with width 80
	 * and a 64-pixel image give 8. The image width halves as an integer.
	 */
	private int getXPosition(Rectangle box, Texture img) {
		return (int) (box.x + box.width / 2 - img.getWidth() / 2);
	}

	/**
	 * Bottom y that centres img vertically in box, truncated the same way as in getXPosition.
	 */
	private int getYPosition(Rectangle box, Texture img) {
		return (int) (box.y + box.height / 2 - img.getHeight() / 2);
	}

	/**
	 * Handles the loading delay and every touch once per frame. Each touch box is tested
	 * separately, so one touch acts on every box it falls in.
	 */
	private void getInput() {
		// While loading, touches are ignored until 1000 ms after the play press; then the screen
		// for game_mode is built with the chosen level and the save data.
		if (startGame) {
			if (System.currentTimeMillis() - loadingStartTime > 1000) {
				// The batch and renderer are released here, and the textures by hide(); this
				// screen's dispose() releases nothing.
				renderer.dispose();
				spriteBatch.dispose();
				if(game_mode == 2)
					game.setScreen(new TeamMode(game, level_selected, db));
				if(game_mode == 1)
					game.setScreen(new SurvivalMode(game, level_selected, db));
				if(game_mode == 0)
					game.setScreen(new StageMode(game, level_selected, db));
			} else
				return;
		}
		if (Gdx.input.isTouched()) {
			// Debounce: a touch within 125 ms of the last seen touch only refreshes the timestamp.
			// A held finger refreshes it every frame, so a hold acts once, and the next press
			// counts only 125 ms after release.
			if (System.currentTimeMillis() - lastTouchTime < 125) {
				lastTouchTime = System.currentTimeMillis();
				return;
			}
			int x = Gdx.input.getX();
			// Input y counts down from the top while the boxes use a bottom-left origin, so y is
			// flipped. A touch at input y 10 on a 480-pixel screen becomes 470, inside the arrow
			// band 408..480.
			int y = end_y - Gdx.input.getY();
			Vector2 touchPoint = new Vector2(x, y);

			
			// Cycles 1..5 and back to 1, locked levels included so they can be previewed, and
			// swaps the backdrop to the matching stage.
			if(select_lvl.contains(touchPoint)){
				level_selected++;
				if(level_selected > TOTAL_LEVELS)
					level_selected = 1;
				if(level_selected == 5)
					background = new Castle(end_x, end_y, astMngr);
				else if(level_selected == 4)
					background = new Prison(end_x, end_y, astMngr);
				else if(level_selected == 3)
					background = new Wall(end_x, end_y, astMngr);
				else if(level_selected == 2)
					background = new Forest(end_x, end_y, astMngr);
				else
					background = new Street(end_x, end_y, astMngr);
			}
			// A mode change rebuilds the face and bar boxes for the new layout; pressing left from
			// mode 0 wraps to 2.
			if (left.contains(touchPoint)) {
				game_mode--;
				if (game_mode < 0)
					game_mode = TOTAL_GAME_MODES;	
				reInitializeRectangles();
			}
			if (right.contains(touchPoint)) {
				game_mode++;
				if (game_mode > TOTAL_GAME_MODES)
					game_mode = 0;
				reInitializeRectangles();
			}
			// Face taps step the pick forward, wrapping from totalCharacter to 0. Locked picks are
			// allowed here; only the player's pick is checked by the play test.
			if (playerFace.contains(touchPoint)) {
				characterIndex++;
				if (characterIndex > totalCharacter)
					characterIndex = 0;
			}
			// Helper and second-team slots cycle the same way; outside their modes their boxes
			// have zero size.
			for (int i = 0; i < helpers.length; i++) {
				if (helperFaces[i].contains(touchPoint)) {
					helpers[i]++;
					if (helpers[i] > totalCharacter)
						helpers[i] = 0;
				}
			}
			
			for (int i = 0; i < teamTwo.length; i++) {
				if (teamTwoFaces[i].contains(touchPoint)) {
					teamTwo[i]++;
					if (teamTwo[i] > totalCharacter)
						teamTwo[i] = 0;
				}
			}
			
			if (play.contains(touchPoint) && characterIndex <= unlockedCharacter 
					&& level_selected <= TOTAL_LEVELS_UNLOCKED) {
				loadingStartTime = System.currentTimeMillis();
				startGame = true;
				
				
			}
			// The home button ends the application rather than moving to another screen.
			if (back.contains(touchPoint)) {
				Gdx.app.exit();
			}
			if (info.contains(touchPoint)) {
				info_on = !info_on;
			}

			// Stamped for every handled touch, whether or not it hit a box.
			lastTouchTime = System.currentTimeMillis();
		}

	}

	/**
	 * Rebuilds the face, helper, second-team and bar boxes for game_mode; all three branches use
	 * the 16.5 percent grid of initializeHelpers.
	 */
	private void reInitializeRectangles() {
		// Survival: a single player face moves to the centre step (centre x 396 on 800 pixels).
		// The helpers shrink to zero size, so taps and bars skip them, and the bars are placed
		// under the moved face.
		if (game_mode == 1) {
			float faceMidY = FACE_MID_Y * onePercent_Y;
			float faceStepX = (float) (16.50 * onePercent_X);

			float halfWidth = characterFaces[0].getWidth() / 2;
			float halfHeight = characterFaces[0].getHeight() / 2;

			float fullWidth = characterFaces[0].getWidth();
			float fullHeight = characterFaces[0].getHeight();

			playerFace = new Rectangle(3 * faceStepX - halfWidth, faceMidY
					- halfHeight, fullWidth, fullHeight);

			helperFaces[0] = new Rectangle(0, 0, 0, 0);
			helperFaces[1] = new Rectangle(0, 0, 0, 0);
			helperFaces[2] = new Rectangle(0, 0, 0, 0);
			helperFaces[3] = new Rectangle(0, 0, 0, 0);

			// playerFace.y minus 5 percent equals the first bar's y in show(), so the bars keep
			// the same vertical spacing.
			int tempX = (int) playerFace.x;
			int tempY = (int) (playerFace.y - 5 * onePercent_Y);
			int tempWidth = (int) playerFace.getWidth();
			attack_bar = new Rectangle(tempX, tempY, tempWidth,
					2 * onePercent_Y);
			defense_bar = new Rectangle(tempX, tempY - 5 * onePercent_Y,
					tempWidth, 2 * onePercent_Y);
			speed_bar = new Rectangle(tempX, tempY - 10 * onePercent_Y,
					tempWidth, 2 * onePercent_Y);
			stamina_bar = new Rectangle(tempX, tempY - 15 * onePercent_Y,
					tempWidth, 2 * onePercent_Y);
		}
		// Stage: restores the layout built by show() and initializeHelpers.
		if (game_mode == 0) {
			float faceMidY = FACE_MID_Y * onePercent_Y;
			float faceStepX = (float) (16.50 * onePercent_X);

			float halfWidth = characterFaces[0].getWidth() / 2;
			float halfHeight = characterFaces[0].getHeight() / 2;

			float fullWidth = characterFaces[0].getWidth();
			float fullHeight = characterFaces[0].getHeight();

			playerFace = new Rectangle(faceStepX - halfWidth, faceMidY
					- halfHeight, fullWidth, fullHeight);
			helperFaces[0] = new Rectangle(2 * faceStepX - halfWidth,
					faceMidY - halfHeight, fullWidth, fullHeight);
			helperFaces[1] = new Rectangle(3 * faceStepX - halfWidth,
					faceMidY - halfHeight, fullWidth, fullHeight);
			helperFaces[2] = new Rectangle(4 * faceStepX - halfWidth,
					faceMidY - halfHeight, fullWidth, fullHeight);
			helperFaces[3] = new Rectangle(5 * faceStepX - halfWidth,
					faceMidY - halfHeight, fullWidth, fullHeight);

			int tempX = (int) playerFace.x;
			int tempY = (int) (playerFace.y - 5 * onePercent_Y);
			int tempWidth = (int) playerFace.getWidth();
			attack_bar = new Rectangle(tempX, tempY, tempWidth,
					2 * onePercent_Y);
			defense_bar = new Rectangle(tempX, tempY - 5 * onePercent_Y,
					tempWidth, 2 * onePercent_Y);
			speed_bar = new Rectangle(tempX, tempY - 10 * onePercent_Y,
					tempWidth, 2 * onePercent_Y);
			stamina_bar = new Rectangle(tempX, tempY - 15 * onePercent_Y,
					tempWidth, 2 * onePercent_Y);

		}
		// Team: the team one row sits at 65 percent and the team two row at 35 percent, with five
		// faces each at steps 1..5. The bars become zero-size, which hides stat bars in this mode.
		if (game_mode == 2) {
			float teamOneMidY = TEAM_ONE_FACE_MID_Y * onePercent_Y;
			float teamTwoMidY = TEAM_TWO_FACE_MID_Y * onePercent_Y;
			float faceStepX = (float) (16.50 * onePercent_X);

			float halfWidth = characterFaces[0].getWidth() / 2;
			float halfHeight = characterFaces[0].getHeight() / 2;

			float fullWidth = characterFaces[0].getWidth();
			float fullHeight = characterFaces[0].getHeight();

			playerFace = new Rectangle(faceStepX - halfWidth,
					teamOneMidY - halfHeight, fullWidth, fullHeight);
			helperFaces[0] = new Rectangle(2 * faceStepX - halfWidth,
					teamOneMidY - halfHeight, fullWidth, fullHeight);
			helperFaces[1] = new Rectangle(3 * faceStepX - halfWidth,
					teamOneMidY - halfHeight, fullWidth, fullHeight);
			helperFaces[2] = new Rectangle(4 * faceStepX - halfWidth,
					teamOneMidY - halfHeight, fullWidth, fullHeight);
			helperFaces[3] = new Rectangle(5 * faceStepX - halfWidth,
					teamOneMidY - halfHeight, fullWidth, fullHeight);
			
			teamTwoFaces[0] = new Rectangle(faceStepX - halfWidth,
					teamTwoMidY - halfHeight, fullWidth, fullHeight);
			teamTwoFaces[1] = new Rectangle(2*faceStepX - halfWidth,
					teamTwoMidY - halfHeight, fullWidth, fullHeight);
			teamTwoFaces[2] = new Rectangle(3*faceStepX - halfWidth,
					teamTwoMidY - halfHeight, fullWidth, fullHeight);
			teamTwoFaces[3] = new Rectangle(4*faceStepX - halfWidth,
					teamTwoMidY - halfHeight, fullWidth, fullHeight);
			teamTwoFaces[4] = new Rectangle(5*faceStepX - halfWidth,
					teamTwoMidY - halfHeight, fullWidth, fullHeight);

			attack_bar = new Rectangle(0,0,0,0);
			defense_bar = new Rectangle(0,0,0,0);
			speed_bar = new Rectangle(0,0,0,0);
			stamina_bar = new Rectangle(0,0,0,0);
		} else {
			teamTwoFaces[0] = teamTwoFaces[1] = teamTwoFaces[2] = teamTwoFaces[3] = teamTwoFaces[4] = new Rectangle(0,0,0,0);
		}

	}

	/**
	 * Draws the chosen faces, with a locked overlay on any index above unlockedCharacter. The
	 * player face is drawn at its box corner; helper and team faces are centred horizontally in
	 * their box and vertically on the row line.
	 */
	private void drawCharacter() {
		float faceMidY = FACE_MID_Y * onePercent_Y;
		Texture face = characterFaces[characterIndex];
		spriteBatch.draw(face, playerFace.x, playerFace.y);
		if (characterIndex > unlockedCharacter)
			spriteBatch.draw(locked, playerFace.x + playerFace.getWidth() / 2
					- locked.getWidth() / 2, faceMidY - locked.getHeight()
					/ 2);
		// The helper row is drawn in stage and team modes, on the 65 percent row in team mode.
		if (game_mode == 0 || game_mode == 2) {// Team mode or stage mode
			if(game_mode == 2)
				faceMidY = TEAM_ONE_FACE_MID_Y * onePercent_Y;
		face = characterFaces[helpers[0]];
		spriteBatch.draw(face, getXPosition(helperFaces[0], face), faceMidY
				- face.getHeight() / 2);
		if (helpers[0] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(helperFaces[0], locked),
					faceMidY - locked.getHeight() / 2);
		face = characterFaces[helpers[1]];
		spriteBatch.draw(face, getXPosition(helperFaces[1], face), faceMidY
				- face.getHeight() / 2);
		if (helpers[1] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(helperFaces[1], locked),
					faceMidY - locked.getHeight() / 2);
		face = characterFaces[helpers[2]];
		spriteBatch.draw(face, getXPosition(helperFaces[2], face), faceMidY
				- face.getHeight() / 2);
		if (helpers[2] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(helperFaces[2], locked),
					faceMidY - locked.getHeight() / 2);
		face = characterFaces[helpers[3]];
		spriteBatch.draw(face, getXPosition(helperFaces[3], face), faceMidY
				- face.getHeight() / 2);
		if (helpers[3] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(helperFaces[3], locked),
					faceMidY - locked.getHeight() / 2);
		}
		
		// Second team row, on the 35 percent line.
		if(game_mode == 2){
		face = characterFaces[teamTwo[0]];
		faceMidY = TEAM_TWO_FACE_MID_Y * onePercent_Y;
		spriteBatch.draw(face, getXPosition(teamTwoFaces[0], face), faceMidY - face.getHeight() / 2);
		if(teamTwo[0] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(teamTwoFaces[0], locked), faceMidY - locked.getHeight()/2);
		
		face = characterFaces[teamTwo[1]];
		spriteBatch.draw(face, getXPosition(teamTwoFaces[1], face), faceMidY - face.getHeight() / 2);
		if(teamTwo[1] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(teamTwoFaces[1], locked), faceMidY - locked.getHeight()/2);
		
		face = characterFaces[teamTwo[2]];
		spriteBatch.draw(face, getXPosition(teamTwoFaces[2], face), faceMidY - face.getHeight() / 2);
		if(teamTwo[2] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(teamTwoFaces[2], locked), faceMidY - locked.getHeight()/2);
		
		face = characterFaces[teamTwo[3]];
		spriteBatch.draw(face, getXPosition(teamTwoFaces[3], face), faceMidY - face.getHeight() / 2);
		if(teamTwo[3] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(teamTwoFaces[3], locked), faceMidY - locked.getHeight()/2);
		
		face = characterFaces[teamTwo[4]];
		spriteBatch.draw(face, getXPosition(teamTwoFaces[4], face), faceMidY - face.getHeight() / 2);
		if(teamTwo[4] > unlockedCharacter)
			spriteBatch.draw(locked, getXPosition(teamTwoFaces[4], locked), faceMidY - locked.getHeight()/2);
		}

	}

	/**
	 * Float form of getXPosition for a width X: the left edge that centres it in temp.
	 */
	private float getMidX(Rectangle temp, float X) {
		return temp.x + temp.width / 2 - (X / 2);
	}

	/**
	 * The bottom edge that centres a height Y in temp.
	 */
	private float getMidY(Rectangle temp, float Y) {
		return temp.y + temp.getHeight() / 2 - Y / 2;
	}

	/**
	 * Marks the screen centre with a white circle of radius 10; needs the renderer begun.
	 */
	private void drawTestShapes() {

		renderer.setColor(Color.WHITE);
		renderer.circle(end_x/2, end_y/2, 10);
	}

	/**
	 * Outlines every touch box in white to check the layout; must run between the renderer's begin
	 * and end.
	 */
	private void drawButtonsBorder() {
		renderer.setColor(Color.WHITE);
		renderer.rect(left.x, left.y, left.width, left.height);
		renderer.rect(right.x, right.y, right.width, right.height);
		renderer.rect(back.x, back.y, back.width, back.height);
		renderer.rect(play.x, play.y, play.width, play.height);
		renderer.rect(select_lvl.x, select_lvl.y, select_lvl.width, select_lvl.height);
		renderer.rect(info.x, info.y, info.width, info.height);
		renderer.rect(playerFace.x, playerFace.y, playerFace.width,
				playerFace.getHeight());
		renderer.rect(helperFaces[0].x, helperFaces[0].y, helperFaces[0].width,
				helperFaces[0].getHeight());
		renderer.rect(helperFaces[1].x, helperFaces[1].y, helperFaces[1].width,
				helperFaces[1].getHeight());
		renderer.rect(helperFaces[2].x, helperFaces[2].y, helperFaces[2].width,
				helperFaces[2].getHeight());
		renderer.rect(helperFaces[3].x, helperFaces[3].y, helperFaces[3].width,
				helperFaces[3].getHeight());
		renderer.rect(teamTwoFaces[0].x, teamTwoFaces[0].y, teamTwoFaces[0].width,
				teamTwoFaces[0].getHeight());
		renderer.rect(teamTwoFaces[1].x, teamTwoFaces[1].y, teamTwoFaces[1].width,
				teamTwoFaces[1].getHeight());
		renderer.rect(teamTwoFaces[2].x, teamTwoFaces[2].y, teamTwoFaces[2].width,
				teamTwoFaces[2].getHeight());
		renderer.rect(teamTwoFaces[3].x, teamTwoFaces[3].y, teamTwoFaces[3].width,
				teamTwoFaces[3].getHeight());
		renderer.rect(teamTwoFaces[4].x, teamTwoFaces[4].y, teamTwoFaces[4].width,
				teamTwoFaces[4].getHeight());

	}

	/**
	 * Bar length is the box width times the stat over 100, so a 64-pixel bar with attack 65 gives
	 * 41.6 pixels. Helper bars appear only in stage mode. They reuse the player's bar y and width
	 * with the helper face's x, which works because every face box has the first face's width.
	 */
	private void drawCharacterInfo() {
		renderer.setColor(Color.RED);
		renderer.rect(attack_bar.x, attack_bar.y, attack_bar.getWidth()
				* characterAttack[characterIndex] / 100, attack_bar.getHeight());
		if (game_mode == 0) {
			renderer.rect(helperFaces[0].x, attack_bar.y, attack_bar.getWidth()
					* characterAttack[helpers[0]] / 100, attack_bar.getHeight());
			renderer.rect(helperFaces[1].x, attack_bar.y, attack_bar.getWidth()
					* characterAttack[helpers[1]] / 100, attack_bar.getHeight());
			renderer.rect(helperFaces[2].x, attack_bar.y, attack_bar.getWidth()
					* characterAttack[helpers[2]] / 100, attack_bar.getHeight());
			renderer.rect(helperFaces[3].x, attack_bar.y, attack_bar.getWidth()
					* characterAttack[helpers[3]] / 100, attack_bar.getHeight());
		}

		renderer.setColor(Color.BLUE);
		renderer.rect(defense_bar.x, defense_bar.y, defense_bar.getWidth()
				* characterDefense[characterIndex] / 100,
				defense_bar.getHeight());
		if (game_mode == 0) {
			renderer.rect(helperFaces[0].x, defense_bar.y,
					defense_bar.getWidth() * characterDefense[helpers[0]] / 100,
					defense_bar.getHeight());
			renderer.rect(helperFaces[1].x, defense_bar.y,
					defense_bar.getWidth() * characterDefense[helpers[1]] / 100,
					defense_bar.getHeight());
			renderer.rect(helperFaces[2].x, defense_bar.y,
					defense_bar.getWidth() * characterDefense[helpers[2]] / 100,
					defense_bar.getHeight());
			renderer.rect(helperFaces[3].x, defense_bar.y,
					defense_bar.getWidth() * characterDefense[helpers[3]] / 100,
					defense_bar.getHeight());
		}

		renderer.setColor(Color.YELLOW);
		renderer.rect(speed_bar.x, speed_bar.y, speed_bar.getWidth() * characterSpeed[characterIndex]
				/ 100, speed_bar.getHeight());
		if (game_mode == 0) {
			renderer.rect(helperFaces[0].x, speed_bar.y,
					speed_bar.getWidth() * characterSpeed[helpers[0]] / 100,
					speed_bar.getHeight());
			renderer.rect(helperFaces[1].x, speed_bar.y,
					speed_bar.getWidth() * characterSpeed[helpers[1]] / 100,
					speed_bar.getHeight());
			renderer.rect(helperFaces[2].x, speed_bar.y,
					speed_bar.getWidth() * characterSpeed[helpers[2]] / 100,
					speed_bar.getHeight());
			renderer.rect(helperFaces[3].x, speed_bar.y,
					speed_bar.getWidth() * characterSpeed[helpers[3]] / 100,
					speed_bar.getHeight());
		}

		renderer.setColor(Color.GREEN);
		renderer.rect(stamina_bar.x, stamina_bar.y, stamina_bar.getWidth()
				* characterStamina[characterIndex] / 100,
				stamina_bar.getHeight());
		if (game_mode == 0) {
			renderer.rect(helperFaces[0].x, stamina_bar.y,
					stamina_bar.getWidth() * characterStamina[helpers[0]] / 100,
					stamina_bar.getHeight());
			renderer.rect(helperFaces[1].x, stamina_bar.y,
					stamina_bar.getWidth() * characterStamina[helpers[1]] / 100,
					stamina_bar.getHeight());
			renderer.rect(helperFaces[2].x, stamina_bar.y,
					stamina_bar.getWidth() * characterStamina[helpers[2]] / 100,
					stamina_bar.getHeight());
			renderer.rect(helperFaces[3].x, stamina_bar.y,
					stamina_bar.getWidth() * characterStamina[helpers[3]] / 100,
					stamina_bar.getHeight());
		}
	}

	/**
	 * The arrays hold totalCharacter + 1 entries, and each block fills one index only if
	 * totalCharacter reaches it. Raising totalCharacter above 8 needs a new block here; otherwise
	 * the face path is built from a null name and the stats stay 0.
	 */
	private void setCharacterParameters() {
		characterNames = new String[totalCharacter + 1];
		characterAttack = new int[totalCharacter + 1];
		characterDefense = new int[totalCharacter + 1];
		characterStamina = new int[totalCharacter + 1];
		characterSpeed = new int[totalCharacter + 1];

		characterNames[0] = "davis";
		characterAttack[0] = 65;
		characterDefense[0] = 50;
		characterSpeed[0] = 57;
		characterStamina[0] = 50;

		if (totalCharacter >= 1) {
			characterNames[1] = "woody";
			characterAttack[1] = 64;
			characterDefense[1] = 50;
			characterSpeed[1] = 71;
			characterStamina[1] = 50;
		}
		
		if (totalCharacter >= 2) {
			characterNames[2] = "dennis";
			characterAttack[2] = 66;
			characterDefense[2] = 50;
			characterSpeed[2] = 71;
			characterStamina[2] = 40;
		}
		
		if (totalCharacter >= 3) {
			characterNames[3] = "henry";
			characterAttack[3] = 60;
			characterDefense[3] = 50;
			characterSpeed[3] = 71;
			characterStamina[3] = 65;
		}
		if (totalCharacter >= 4) {
			characterNames[4] = "deep";
			characterAttack[4] = 75;
			characterDefense[4] = 50;
			characterSpeed[4] = 71;
			characterStamina[4] = 50;
		}
		if (totalCharacter >= 5) {
			characterNames[5] = "freeze";
			characterAttack[5] = 79;
			characterDefense[5] = 50;
			characterSpeed[5] = 71;
			characterStamina[5] = 50;
		}
		if (totalCharacter >= 6) {
			characterNames[6] = "firen";
			characterAttack[6] = 79;
			characterDefense[6] = 50;
			characterSpeed[6] = 71;
			characterStamina[6] = 50;
		}
		if (totalCharacter >= 7) {
			characterNames[7] = "rudolf";
			characterAttack[7] = 70;
			characterDefense[7] = 40;
			characterSpeed[7] = 80;
			characterStamina[7] = 40;
		}
		if (totalCharacter >= 8) {
			characterNames[8] = "louis";
			characterAttack[8] = 74;
			characterDefense[8] = 70;
			characterSpeed[8] = 50;
			characterStamina[8] = 40;
		}
	}

	/**
	 * The layout is fixed when show() runs, and a size change is not applied here.
	 */
	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Releases the textures that show() loaded; show() loads them again.
	 */
	@Override
	public void hide() {
		// Runs when the game switches away, including the switch in getInput; after it, render
		// must not run until show() loads the textures again.
		for (Texture face : characterFaces)
			face.dispose();
		for (Texture texture : new Texture[] { locked, street_img, forest_img, wall_img, prison_img, castle_img,
				lvl_locked, loading, stage_mode, survial_mode, team_mode, asmble_team, you, lvlOne, lvlTwo, lvlThree,
				lvlFour, lvlFive, help_lvl, help_mode_left, help_mode_right, help_play, help_you, help_helpers, attack,
				defense, speed, stamina, red_flag, blue_flag, left_button, right_button, play_button, fight_red,
				fight_gray, home_button, info_on_img, info_off_img })
			texture.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	}

}
