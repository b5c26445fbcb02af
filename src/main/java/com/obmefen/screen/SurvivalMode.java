/*
 * Runs survival mode: a single fighter picked on the player-select screen fights eight fixed waves
 * of two enemies each on a background twice the screen width. show() lays out the on-screen button
 * rectangles, builds the stage, hero and first wave, then render() runs each frame: camera follow,
 * character updates, sprite drawing, wave and game-over timers, shape overlays and touch input.
 * Layout and pause state live in static fields, and each value is also copied into the matching
 * StageMode static, so the two modes share one set of button bounds. When all heroes fall or wave
 * eight is cleared, the score is saved under SURVIVAL_KILLS and the game switches to the ThankYou
 * screen.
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
import com.obmefen.characters.Bandit;
import com.obmefen.characters.Character;
import com.obmefen.characters.Davis;
import com.obmefen.characters.Deep;
import com.obmefen.characters.Dennis;
import com.obmefen.characters.Firen;
import com.obmefen.characters.Freeze;
import com.obmefen.characters.Henry;
import com.obmefen.characters.Jack;
import com.obmefen.characters.Justin;
import com.obmefen.characters.Knight;
import com.obmefen.characters.Louis;
import com.obmefen.characters.Mark;
import com.obmefen.characters.Monk;
import com.obmefen.characters.Rudolf;
import com.obmefen.characters.Sorcerer;
import com.obmefen.characters.Woody;
import com.obmefen.game.AstMngr;
import com.obmefen.game.DB;
import com.obmefen.game.Sounds;
import com.obmefen.stage.Castle;
import com.obmefen.stage.Forest;
import com.obmefen.stage.Prison;
import com.obmefen.stage.Stage;
import com.obmefen.stage.Street;
import com.obmefen.stage.Wall;

import java.util.ArrayList;

/**
 * Screen for survival play; show() must run before render(), since render() reads the camera,
 * batches, stage and character lists that show() creates.
 */
public class SurvivalMode implements Screen {

    /**
     * Screen bounds in pixels, set in show() from the window size; start values are 0 and end
     * values are the width and height.
     */
    private static long start_y;
    private static long end_y;
    private static long start_x;
    private static long end_x;
    private static long bgWidth;
    //
    private static final int SCORE_PER_KILL = 100;

    /**
     * Pending request set by the static addRudolfToHero methods and consumed once by render(),
     * which then clears it.
     */
    public static boolean addRudolf = false;
    /**
     * Index 0 is always the human player: moveCam, drawButtonCircles and drawPlayerHPXP all read
     * heroes.get(0).
     */
    private ArrayList<Character> heroes;
    /**
     * Replaced by a new list at the start of each wave; the dead wave stays here during the
     * two-second wave message.
     */
    private ArrayList<Character> enemies;

    private SpriteBatch spriteBatch;
    private ShapeRenderer renderer;
    private HPandXP hpORxp;
    private OrthographicCamera cam;
    private static long moveable_y;

    /**
     * World x of the screen's left edge, set by moveCam each frame; screen-fixed rectangles are
     * shifted by it when drawn in world coordinates.
     */
    private float camX0 = 0;

    private Stage stage;

    /**
     * level picks the stage in loadLevel; wave counts from 1 and rises past TOTAL_WAVES only when
     * the last wave is cleared.
     */
    public static int level = 1;
    public static int wave = 1;
    /**
     * Together these three flags form the end-of-wave state: at most one of showNextWave and
     * waitFiveSecAndExit is true, and render() starts no new transition while either is set.
     */
    private boolean showNextLevel;
    private boolean showNextWave;
    private boolean waitFiveSecAndExit;
    /**
     * Time in milliseconds when the current wave or exit message started; displayMessage measures
     * its 2 s and 5 s delays from it.
     */
    private long msg_display_start_time;
    /**
     * Clearing wave 8 ends the run; wave then becomes 9, which updateSurvivalScore uses to tell
     * completion from defeat.
     */
    private final int TOTAL_WAVES = 8;
    private ActionButton actionButtons;
    /**
     * Extra radius for the second outline circle, so each button ring is drawn two pixels thick.
     */
    private final float circleRadiusPlus = 1.0f;
    private Game game;

    /**
     * Key under which the final score is stored in the DB.
     */
    private static final String SURVIVAL_KILLS = "survival.kills";
    private DB db;
    private Texture next_wave;
    private AstMngr astMngr;
    private Sounds sounds;

    /**
     * Start of the first-run help display; displayMessage hides the help five seconds after this.
     */
    private long firstTimeMsgTime;
    ////////RECTANGULAR BUTTON BOUNDS/////////////

    private static Rectangle player_face;
    /**
     * Touch areas in screen coordinates (origin bottom left), built in createReactangles; they do
     * not move with the camera.
     */
    private static Rectangle up;
    private static Rectangle down;
    private static Rectangle right;
    private static Rectangle left;
    //
    public static Rectangle up_right;
    public static Rectangle down_right;
    public static Rectangle down_left;
    public static Rectangle up_left;
    //
    private static Rectangle ball;
    private static Rectangle punch;
    private static Rectangle combo1;
    private static Rectangle combo2;
    private static Rectangle block;
    //
    private static Rectangle pause;
    /**
     * Top-row controls; sound and exit react only while paused, pause and help react at any time.
     */
    private static Rectangle sound;
    private static Rectangle exit;
    private static Rectangle help;

    ///////////

    private static boolean paused = false;
    /**
     * first_time is true only on the first run reported by the DB; while it is set, help_on is
     * forced off after five seconds.
     */
    private static boolean help_on = false;
    private static boolean first_time = false;
    /**
     * Score written to the DB; updateSurvivalScore recomputes it from wave and enemy state before
     * saving.
     */
    private int survival_mode_score;

    ///////////////

    //pad bounds;
    public static int pad_center_x;
    /**
     * Centre and radius of the direction pad in screen pixels; drawButtonCircles resets the centre
     * each frame to one and a half cells.
     */
    public static int pad_center_y;
    public static int pad_R;
    public static Rectangle pad_rectangle;

    /**
     * Side of one button cell, a third of padSize; circleRadius is half a cell.
     */
    private static long cell;
    private static long padSize;
    private static long circleRadius;
    /**
     * Time of the last touch seen by getInput, used to debounce held or repeated touches.
     */
    private long lastTouchTime;
    /**
     * Size suffix passed to HPandXP and shared with StageMode.
     */
    public static String size_percent;

    /**
     * Character whose team decides which list a pending Rudolf joins, and the spot where he
     * appears.
     */
    private static Character rudolfs_father;
    private static Vector2 rudolfPosition;

    /**
     * Loads shared sounds and button images and resets level and wave; the sound switch comes from
     * the stored "sound" value, which is on unless the DB holds exactly "off".
     */
    public SurvivalMode(Game game, int selectedLevel, DB db) {
        this.game = game;
        this.db = db;
        next_wave = new Texture(Gdx.files.internal("data\\stage\\next_wave.png"));
        astMngr = new AstMngr();
        Sounds.loadSounds();
        ActionButton.loadImages();
        SurvivalMode.level = selectedLevel;
        SurvivalMode.wave = 1;
        sounds = new Sounds();
        // With no stored settings at all, sound defaults to on.
        if (db.doesKeyValuesExists()) {
            String sound = db.getValue("sound");
            if ("off".equals(sound)) {
                Sounds.setSound_on(false);
            } else {
                Sounds.setSound_on(true);
            }
        } else {
            Sounds.setSound_on(true);
        }
        // Help is shown from the start only on a first run; the same value goes to StageMode so
        // both modes agree.
        help_on = first_time = db.firstTime();
        StageMode.help_on = first_time;
        firstTimeMsgTime = System.currentTimeMillis();
        survival_mode_score = 0;
    }

    /**
     * Computes the layout from the window size, then builds the stage, hero and first wave; each
     * value is mirrored into StageMode.
     */
    @Override
    public void show() {
        start_y = 0;
        StageMode.start_y = start_y;
        end_y = Gdx.graphics.getHeight();
        StageMode.end_y = end_y;
        start_x = 0;
        StageMode.start_x = start_x;
        end_x = Gdx.graphics.getWidth();
        StageMode.end_x = end_x;
        // Example: a width of 800 gives padSize 200, cell 66, circleRadius 33 and pad_R 3*66/2 =
        // 99, so the pad centre is (99, 99).
        padSize = (long) (0.25f * Gdx.graphics.getWidth());
        StageMode.X3 = padSize;
        cell = padSize / 3;
        StageMode.X = cell;
        circleRadius = cell / 2;
        StageMode.R = circleRadius;
        pad_R = (int) (3 * cell / 2);
        StageMode.pad_R = pad_R;
        pad_center_x = pad_R;
        StageMode.pad_center_x = pad_center_x;
        pad_center_y = pad_R;
        StageMode.pad_center_y = pad_center_y;
        //
        size_percent = "_200";
        StageMode.size_percent = size_percent;
        // The playable background is two screens wide, so the camera can scroll one screen width.
        bgWidth = end_x * 2;
        StageMode.bgWidth = bgWidth;
        // Needs cell, padSize and end_x computed above, since every rectangle is sized from them.
        createReactangles();

        spriteBatch = new SpriteBatch();
        renderer = new ShapeRenderer();
        hpORxp = new HPandXP(size_percent);

        // The batch must exist first: loadLevel and getWaveOne hand spriteBatch to the characters
        // they create.
        loadLevel();
        enemies = getWaveOne();
        setXP75(enemies);

        // Viewport equals the window, so one world unit is one screen pixel; this is what lets
        // screen-space rectangles be drawn by just adding camX0.
        cam = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        actionButtons = new ActionButton(spriteBatch);
        showNextLevel = false;
        // Clears pause and pending-Rudolf state left from an earlier run, since these fields are
        // static.
        paused = false;
        StageMode.paused = false;
        addRudolf = false;
    }

    /**
     * Per frame: camera, terrain and characters in the sprite batch, then outlines and filled bars
     * in the shape renderer, then win/lose checks and input.
     */
    @Override
    public void render(float delta) {
        sounds.playSoundTrack();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Must run before begin() so the batch uses this frame's projection.
        moveCam();
        spriteBatch.begin();
        stage.drawTerrain(spriteBatch);

        // While paused, characters are still drawn but not moved or updated.
        if (!paused) {
            //updating charaters standing places will be done here
            updateCharacters();
        }
        spriteDrawCharacters();// on screen character's frames will get drawn here
        checkIfSomeoneIsOverHPXP();
        displayMessage();
        // Drawn after the characters so the buttons sit on top of them.
        actionButtons.show(camX0, heroes, enemies);

        //----- Begin Shape Renderer -------
        spriteBatch.end();
        // The batch is ended first because the sprite batch and shape renderer cannot be active at
        // the same time.
        renderer.setProjectionMatrix(cam.combined);
        renderer.begin(ShapeRenderer.ShapeType.Line);

        drawTeamHealthXP();
        drawButtonCircles();
        renderer.end();
        // A second pass because one ShapeRenderer run can hold only one shape type; the player's
        // bars need Filled.
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        drawPlayerHPXP();
        renderer.end();
        // Defeat is checked before the wave check, and it sets waitFiveSecAndExit, so a frame
        // where both sides are down counts as defeat.
        if (!areHeroesAlive() && !waitFiveSecAndExit) {
            showNextWave = false;
            showNextLevel = false;
            waitFiveSecAndExit = true;
            msg_display_start_time = System.currentTimeMillis();

        }

        // The showNextWave guard keeps this from firing again during the two-second message, while
        // the cleared wave is still in enemies.
        if (areEnemiesDead() && showNextWave == false && showNextLevel == false && !waitFiveSecAndExit) {
            System.out.print("NEXT WAVE");
            survival_mode_score = wave * 2 * SCORE_PER_KILL;
            wave++;
            unlockCharacter();
            // Clearing wave 8 makes wave 9, which leads to the same five-second exit as defeat,
            // not a new wave.
            if (wave > TOTAL_WAVES) {
                System.out.print("SURVIVAL MODE COMPLETE");
                showNextWave = false;
                showNextLevel = false;
                waitFiveSecAndExit = true;
                msg_display_start_time = System.currentTimeMillis();
            } else {
                showNextWave = true;
                showNextLevel = false;
                waitFiveSecAndExit = false;
                msg_display_start_time = System.currentTimeMillis();
            }
        }

        // Rudolf is added here, after updateCharacters has finished looping, so neither list is
        // changed while a for-each loop walks it.
        if (addRudolf) {
            addRudolfToGame();
        }
        // Read last, so a pause toggled now takes effect on the next frame.
        getInput();

    }

    private void unlockCharacter() {

    }

    /**
     * Handles the top-row buttons: pause at any time, sound and exit only while paused, help at
     * any time.
     */
    private void getInput() {

        if (Gdx.input.isTouched()) {
            // A touch within 125 ms of the last one is ignored and pushes the window forward, so a
            // finger held down toggles once and not every frame.
            if (System.currentTimeMillis() - lastTouchTime < 125) {
                lastTouchTime = System.currentTimeMillis();
                return;
            }
            int x = Gdx.input.getX();
            // libGDX gives touch y from the top; subtracting from end_y turns it into the
            // bottom-left origin the rectangles use.
            int y = (int) (end_y - Gdx.input.getY());
            Vector2 touchPoint = new Vector2(x, y);
            // Checked before the paused block, so the touch that pauses can also hit sound or exit
            // in the same frame if the areas overlapped.
            if (pause.contains(touchPoint)) {
                paused = !paused;
                StageMode.paused = paused;
            }
            // The sound choice is stored as "on" or "off", the same values the constructor reads
            // back.
            if (paused) {

                if (sound.contains(touchPoint)) {
                    Sounds.setSound_on(!Sounds.isSound_on());
                    if (Sounds.isSound_on()) {
                        db.update("sound", "on");
                    } else {
                        db.update("sound", "off");
                    }
                }
                if (exit.contains(touchPoint)) {
                    Gdx.app.exit();
                }
            }
            // Manual toggle; on a first run displayMessage still turns help off after five
            // seconds.
            if (help.contains(touchPoint)) {
                help_on = !help_on;
                StageMode.help_on = help_on;
            }

            lastTouchTime = System.currentTimeMillis();
        }
    }

    /**
     * Creates the pending Rudolf at the stored position with health 10 and XP 20, and puts him on
     * the father's side.
     */
    private void addRudolfToGame() {
        Character rudolf = new Rudolf(rudolfPosition, spriteBatch, false, astMngr);
        rudolf.setHealth(10);
        rudolf.setXP(20);
        // contains() compares by equals; if the father is not in heroes, or is null, Rudolf joins
        // the enemies.
        if (heroes.contains(rudolfs_father)) {
            heroes.add(rudolf);
        } else {
            enemies.add(rudolf);
        }
        addRudolf = false;
    }

    /**
     * Only records the request; the copy of position keeps later changes to the caller's vector
     * out of the stored spot.
     */
    public static void addRudolfToHero(Vector2 position, Character father) {
        rudolfPosition = new Vector2(position);
        rudolfs_father = father;
        addRudolf = true;
    }

    private void addRudolfToHeroes() {
        Character rudolf = new Rudolf(rudolfPosition, spriteBatch, false, astMngr);
        rudolf.setHealth(25);
        rudolf.setXP(25);
        heroes.add(rudolf);
        addRudolf = false;
    }

    /**
     * Sets only the position; rudolfs_father keeps whatever an earlier call stored, so the side
     * chosen depends on that earlier value.
     */
    public static void addRudolfToHero(Vector2 position) {
        rudolfPosition = new Vector2(position);
        addRudolf = true;
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Between waves the player gets full XP and 50 more health; the size check keeps get(0) from
     * throwing on an empty list.
     */
    private void rechargeHero() {
        if (heroes.size() >= 1 && heroes.get(0) != null) {
            Character hero = heroes.get(0);
            hero.setXP(100);
            hero.setHealth(hero.getHealth() + 50);
        }
    }

    /**
     * Runs the timed transitions: after 2 s the next wave spawns, after 5 s the run ends, and
     * first-run help hides after 5 s.
     */
    private void displayMessage() {
        if (showNextWave) {
            showNextWave();
            // Until two seconds pass, the image is drawn each frame and the old wave stays in
            // enemies.
            if (System.currentTimeMillis() - msg_display_start_time > 2000) {
                showNextWave = false;
                // wave was already raised in render(), so case 2 spawns wave two; values outside 2
                // to 8 keep the old list.
                switch (wave) {
                    case (2): {
                        enemies = getWaveTwo();
                        break;
                    }
                    case (3): {
                        enemies = getWaveThree();
                        break;
                    }
                    case (4): {
                        enemies = getWaveFour();
                        break;
                    }
                    case (5): {
                        enemies = getWaveFive();
                        break;
                    }
                    case (6): {
                        enemies = getWaveSix();
                        break;
                    }
                    case (7): {
                        enemies = getWaveSeveen();
                        break;
                    }
                    case (8): {
                        enemies = getWaveEight();
                        break;
                    }
                }
                // Both follow the new list: the player is topped up and every new enemy starts at
                // XP 75.
                rechargeHero();
                setXP75(enemies);
            }
        }
        // The screen switch happens only once, since waitFiveSecAndExit is cleared before
        // setScreen.
        if (waitFiveSecAndExit && System.currentTimeMillis() - msg_display_start_time > 5000) {

            updateSurvivalScore();
            waitFiveSecAndExit = false;
            game.setScreen(new ThankYou(game));
        }
        // The timer runs from construction, so the first-run help may already be hidden by the
        // time play starts.
        if (first_time) {
            long current_time = System.currentTimeMillis();
            if ((current_time - firstTimeMsgTime) > 5000) {
                first_time = false;
                help_on = false;
                StageMode.help_on = help_on;
            }
        }
    }

    /**
     * Score is 200 for each wave cleared, plus, after a defeat, 100 per dead enemy in the current
     * wave and each living enemy's health below 100.
     */
    private void updateSurvivalScore() {
        int enemies_dead = 0;
        int hp_lost_by_enemies = 0;
        // Example: losing on wave 3 after killing one enemy while the other is at 60 gives 2*2*100
        // = 400, plus 100, plus 40, for 540.
        survival_mode_score = (wave - 1) * 2 * SCORE_PER_KILL;
        String score = Integer.toString(survival_mode_score);
        // After completion wave is 9, so only the 1600 for eight cleared waves counts and the last
        // wave's enemies add nothing.
        if (wave <= TOTAL_WAVES) {
            for (Character enemy : enemies) {
                if (enemy.getHealth() <= 0) {
                    enemies_dead++;
                } else {
                    // The cast drops any fraction of the health before it is subtracted from 100.
                    hp_lost_by_enemies = hp_lost_by_enemies + (100 - (int) enemy.getHealth());
                }
            }
        }
        System.out.println("{{ UPDATE_SURVIVAL_SCORE : DEAD:" + enemies_dead + "  HP_LOST:" + hp_lost_by_enemies + "}}");
        survival_mode_score = survival_mode_score + (enemies_dead * SCORE_PER_KILL) + hp_lost_by_enemies;
        try {

            score = Integer.toString(survival_mode_score);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Overwrites the stored value with this run's score, whether higher or lower.
        db.update(SURVIVAL_KILLS, score);
    }

    /**
     * Drawn in world coordinates, so camX0 keeps the image at the centre of what is on screen.
     */
    private void showNextWave() {
        spriteBatch.draw(next_wave, camX0 + end_x / 2, end_y / 2);
    }

    private int randomWithRange(int min, int max) {
        int range = (max - min) + 1;
        return (int) (Math.random() * range) + min;
    }

    /**
     * Picks the stage by level (1 Street to 5 Castle, anything else Forest) and creates the single
     * hero chosen on the player-select screen.
     */
    private void loadLevel() {

        switch (SurvivalMode.level) {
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
            case 5:
                stage = new Castle(bgWidth, end_y, astMngr);
                break;
            default:
                stage = new Forest(bgWidth, end_y, astMngr);
        }
        // Top of the walkable area, taken from the stage and shared with StageMode.
        moveable_y = stage.getMaxY();
        StageMode.moveable_y = moveable_y;
        heroes = new ArrayList<Character>();
        // Index 0 to 8 picks the fighter; any other index falls back to Davis.
        switch (PlayerSelect.characterIndex) {
            case 0:
                // Spawns at x = end_x, the middle of the two-screen background, a third of the way
                // up.
                heroes.add(new Davis(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 1:
                heroes.add(new Woody(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 2:
                heroes.add(new Dennis(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 3:
                heroes.add(new Henry(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 4:
                heroes.add(new Deep(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 5:
                heroes.add(new Freeze(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 6:
                heroes.add(new Firen(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 7:
                heroes.add(new Rudolf(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            case 8:
                heroes.add(new Louis(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));
                break;
            default:
                heroes.add(new Davis(new Vector2(end_x, end_y / 3), spriteBatch, true, astMngr));

        }
        showNextWave = false;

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
        // Frees the wave image, batch and renderer created in the constructor and show().
        next_wave.dispose();
        spriteBatch.dispose();
        renderer.dispose();
    }

    /**
     * True for an empty list too, since the loop never finds a living enemy.
     */
    private boolean areEnemiesDead() {
        for (Character enemy : enemies) {
            if (enemy.getHealth() > 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * False for an empty list, which counts as defeat.
     */
    private boolean areHeroesAlive() {
        for (Character hero : heroes) {
            if (hero.getHealth() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Centres the camera on the player but clamps it so it never shows past either end of the
     * background.
     */
    private void moveCam() {

        float playerX = heroes.get(0).getPosition().x;
        // Example with end_x 800 and bgWidth 1600: player x 300 gives camX0 0, x 1000 gives 600,
        // and x 1500 gives 800 (clamped at 1200 - 400).
        if (playerX >= bgWidth - end_x / 2) {
            cam.position.set(bgWidth - end_x / 2, end_y / 2, 0);
            camX0 = bgWidth - end_x;
        } else if (playerX > end_x / 2 && playerX < bgWidth - end_x / 2) {
            cam.position.set(playerX, end_y / 2, 0);
            camX0 = playerX - end_x / 2;
        } else {
            cam.position.set(end_x / 2, end_y / 2, 0);
            camX0 = 0;
        }
        cam.update();

        spriteBatch.setProjectionMatrix(cam.combined);

    }

    private void resetHealthIfRPressed() {

        if (Gdx.input.isKeyPressed(Input.Keys.R) || ButtonClass.is_C_Touched()) {
            for (Character hero : heroes) {
                hero.setHealth(1);
                hero.setXP(100);
            }
        }
    }

    /**
     * Each side updates against the other's list; heroes go first, so enemies react to heroes
     * already moved this frame.
     */
    private void updateCharacters() {
        for (Character hero : heroes) {
            hero.update(enemies);
        }
        for (Character enemy : enemies) {
            enemy.update(heroes);
        }
    }

    /**
     * Two passes: dead or recovering characters first, then active ones, so fighters still in play
     * are drawn on top.
     */
    private void spriteDrawCharacters() {
        for (Character hero : heroes) {
            if (hero.getHealth() <= 0 || hero.isRecovering())
                spriteBatch.draw(hero.getCurrentFrame(), hero.getPosition().x, hero.getPosition().y);
        }
        for (Character enemy : enemies) {
            if (enemy.getHealth() <= 0 || enemy.isRecovering())
                spriteBatch.draw(enemy.getCurrentFrame(), enemy.getPosition().x, enemy.getPosition().y);
        }
        for (Character hero : heroes) {
            if (hero.getHealth() > 0 && !hero.isRecovering())
                spriteBatch.draw(hero.getCurrentFrame(), hero.getPosition().x, hero.getPosition().y);
        }
        for (Character enemy : enemies) {
            if (enemy.getHealth() > 0 && !enemy.isRecovering())
                spriteBatch.draw(enemy.getCurrentFrame(), enemy.getPosition().x, enemy.getPosition().y);
        }
    }

    ////////////////////////////////////////////////////////
    // WAVE ONE ///
    ////////////////////////////////////////////////////////
    public ArrayList<Character> getWaveOne() {
        // Enemies spawn just off each end of the background: x -500 on the left and x = background
        // width on the right.
        ArrayList<Character> enemies = new ArrayList<Character>();
        // This Bandit constructor takes no sprite batch, unlike the other enemies.
        enemies.add(new Bandit(new Vector2(-500, 100), false, astMngr));
        enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    /**
     * XP 75 is the starting XP for each new wave, set after the list is built.
     */
    private void setXP75(ArrayList<Character> characters) {
        for (Character character : characters) {
            character.setXP(75);
        }
    }

    ////////////////////////////////////////////////////////
    // WAVE TWO ///
    ///////////////////////////////////////////////////////
    public ArrayList<Character> getWaveTwo() {
        survival_mode_score = 2;
        ArrayList<Character> enemies = new ArrayList<Character>();
        // Waves two to eight follow the wave-one pattern: one fighter from the left at x -500 and
        // one from the right edge, both at y 300.
        enemies.add(new Jack(new Vector2(-500, 300), spriteBatch, false, astMngr));
        enemies.add(new Monk(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    ////////////////////////////////////////////////////////
    // WAVE THREE///
    ////////////////////////////////////////////////////////
    public ArrayList<Character> getWaveThree() {
        survival_mode_score = 4;
        ArrayList<Character> enemies = new ArrayList<Character>();
        enemies.add(new Sorcerer(new Vector2(-500, 300), spriteBatch, false, astMngr));
        enemies.add(new Davis(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    ////////////////////////////////////////////////////////
    // WAVE FOUR ///
    ////////////////////////////////////////////////////////
    public ArrayList<Character> getWaveFour() {
        survival_mode_score = 6;
        ArrayList<Character> enemies = new ArrayList<Character>();
        enemies.add(new Woody(new Vector2(-500, 300), spriteBatch, false, astMngr));
        enemies.add(new Dennis(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    ////////////////////////////////////////////////////////
    // WAVE FIVE ///
    ////////////////////////////////////////////////////////
    public ArrayList<Character> getWaveFive() {
        survival_mode_score = 8;
        ArrayList<Character> enemies = new ArrayList<Character>();
        enemies.add(new Henry(new Vector2(-500, 300), spriteBatch, false, astMngr));
        enemies.add(new Deep(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    ////////////////////////////////////////////////////////
    // WAVE SIX ///
    ///////////////////////////////////////////////////////
    public ArrayList<Character> getWaveSix() {
        survival_mode_score = 10;
        ArrayList<Character> enemies = new ArrayList<Character>();
        enemies.add(new Firen(new Vector2(-500, 300), spriteBatch, false, astMngr));
        enemies.add(new Freeze(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    ////////////////////////////////////////////////////////
    // WAVE SEVEEN ///
    ////////////////////////////////////////////////////////
    public ArrayList<Character> getWaveSeveen() {
        survival_mode_score = 12;
        ArrayList<Character> enemies = new ArrayList<Character>();
        enemies.add(new Knight(new Vector2(-500, 300), spriteBatch, false, astMngr));
        enemies.add(new Louis(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    ////////////////////////////////////////////////////////
    // WAVE EIGHT ///
    ///////////////////////////////////////////////////////
    public ArrayList<Character> getWaveEight() {
        survival_mode_score = 14;
        ArrayList<Character> enemies = new ArrayList<Character>();
        // The last wave includes Rudolf as an enemy, the same type that can be chosen as a hero.
        enemies.add(new Rudolf(new Vector2(-500, 300), spriteBatch, false, astMngr));
        enemies.add(new Justin(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, astMngr));
        return enemies;
    }

    /**
     * Draws the pickup, then gives it to each character touching it: +50 health or XP 100; the
     * loops do not stop at the first one, so several can take it in one frame.
     */
    private void checkIfSomeoneIsOverHPXP() {
        hpORxp.draw(spriteBatch);
        for (Character hero : heroes) {
            if (hero.getBody_bounds().overlaps(hpORxp.getBounds())) {
                if (hpORxp.isHP()) {
                    hero.setHealth((int) (hero.getHealth() + 50));
                } else {
                    hero.setXP(100);
                }
                hpORxp.setUsed(true);
            }
        }
        for (Character enemy : enemies) {
            if (enemy.getBody_bounds().overlaps(hpORxp.getBounds())) {
                if (hpORxp.isHP()) {
                    enemy.setHealth((int) (enemy.getHealth() + 50));
                } else {
                    enemy.setXP(100);
                }
                hpORxp.setUsed(true);
            }
        }
    }

    /**
     * Builds every touch rectangle from cell and end_x in screen coordinates; each is also stored
     * in StageMode.
     */
    private void createReactangles() {
        // The pad is a 3 by 3 grid of cells at the bottom left: down, left, right and up fill the
        // middle of each edge; down and the diagonals sit at y 1 or 0.
        down = new Rectangle(cell, 1, cell, cell);
        StageMode.down = down;
        left = new Rectangle(0, cell, cell, cell);
        StageMode.left = left;
        right = new Rectangle(2 * cell, cell, cell, cell);
        StageMode.right = right;
        up = new Rectangle(cell, 2 * cell, cell, cell);
        StageMode.up = up;
        //-----------------------------------------------------
        //right button panel
        //----------------------------------------------------
        ball = new Rectangle(end_x - cell - 1, 1, cell, cell);
        StageMode.ball = ball;
        // The right column holds four buttons one cell wide, two cells apart: ball at y 1, combo2
        // at 2*cell+1, combo1 at 4*cell+1, punch at 6*cell+1.
        punch = new Rectangle(end_x - cell - 1, 6 * cell + 1, cell, cell);
        StageMode.punch = punch;
        combo1 = new Rectangle(end_x - cell - 1, (4 * cell) + 1, cell, cell);
        StageMode.combo1 = combo1;
        combo2 = new Rectangle(end_x - cell - 1, 2 * cell + 1, cell, cell);
        StageMode.combo2 = combo2;
        // The face and block sit at a quarter and three quarters of the screen width. drawPlayerHPXP()
        // stretches the player's bars between them.
        player_face = new Rectangle(end_x / 4, 1, cell, cell);
        StageMode.player_face = player_face;
        block = new Rectangle((end_x * 3) / 4, 1, cell, cell);
        StageMode.block = block;
        //
        /////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////
        //
        up_right = new Rectangle(2 * cell, 2 * cell, cell, cell);
        StageMode.up_right = up_right;
        // The four diagonal rectangles fill the corners of the pad grid left free by the straight
        // directions.
        down_right = new Rectangle(2 * cell, 0, cell, cell);
        StageMode.down_right = down_right;
        down_left = new Rectangle(0, 0, cell, cell);
        StageMode.down_left = down_left;
        up_left = new Rectangle(0, 2 * cell, cell, cell);
        StageMode.up_left = up_left;
        //
        pad_rectangle = new Rectangle(0, 0, padSize, padSize);
        StageMode.pad_rectangle = pad_rectangle;
        //
        pause = new Rectangle(0, 6 * cell + 1, cell, cell);
        StageMode.pause = pause;
        // Top row at y 6*cell, every two cells from the left: pause, sound, exit, help; with cell
        // 66 they sit at x 0, 132, 264 and 396, y 396.
        sound = new Rectangle(2 * cell, 6 * cell, cell, cell);
        StageMode.sound = sound;
        exit = new Rectangle(4 * cell, 6 * cell, cell, cell);
        StageMode.exit = exit;
        help = new Rectangle(6 * cell, 6 * cell, cell, cell);
        StageMode.help = help;

    }

    private void drawActionKeys() {
        renderer.setColor(Color.RED);
        renderer.rect(camX0 + end_x / 4, 1, cell, cell);
        renderer.rect(camX0 + (end_x * 3) / 4, 1, cell, cell);
        renderer.rect(camX0 + end_x - cell - 1, 1, cell, cell);
        renderer.rect(camX0 + end_x - cell - 1, 2 * cell + 1, cell, cell);
        renderer.rect(camX0 + end_x - cell - 1, 4 * cell + 1, cell, cell);
        renderer.rect(camX0 + end_x - cell - 1, 6 * cell + 1, cell, cell);
        //
        renderer.rect(camX0 + pause.x, pause.y, pause.width, pause.height);
        renderer.rect(camX0 + sound.x, sound.y, sound.width, sound.height);
        renderer.rect(camX0 + exit.x, exit.y, exit.width, exit.height);
        renderer.rect(camX0 + help.x, help.y, help.width, help.height);
    }

    /**
     * These getters return the shared screen-space rectangles; they are null until show() has run.
     */
    public static Rectangle getPadRect() {
        return pad_rectangle;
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


    private void drawOnScreenKeys() {
        drawASDWKeys();
        drawActionKeys();
    }

    private void drawASDWKeys() {
        renderer.setColor(Color.GREEN);
        renderer.rect(camX0 + cell, 1, cell, cell);
        renderer.rect(camX0 + 0, cell, cell, cell);
        renderer.rect(camX0 + cell, 2 * cell, cell, cell);
        renderer.rect(camX0 + 2 * cell, cell, cell, cell);
        //
        renderer.rect(camX0 + up_right.x, up_right.y, up_right.width, up_right.height);
        renderer.rect(camX0 + down_right.x, down_right.y, down_right.width, down_right.height);
        renderer.rect(camX0 + down_left.x, down_left.y, down_left.width, down_left.height);
        renderer.rect(camX0 + up_left.x, up_left.y, up_left.width, up_left.height);
    }

    private void drawBounds() {

        renderer.setColor(Color.WHITE);
        Rectangle rect = new Rectangle();
        for (Character hero : heroes) {
            rect = hero.getBody_bounds();
            renderer.rect(rect.x, rect.y, rect.width, rect.height);
        }
        renderer.circle(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 20);
        for (Character enemy : enemies) {
            rect = enemy.getBody_bounds();
            renderer.rect(rect.x, rect.y, rect.width, rect.height);
        }
        rect = hpORxp.getBounds();
        renderer.rect(rect.x, rect.y, rect.width, rect.height);


        //drawing hit able boundry////////////////////////////////////////
        renderer.setColor(Color.BLUE);
        for (Character hero : heroes) {
            rect = hero.getHit_able_bounds();
            renderer.rect(rect.x, rect.y, rect.width, rect.height);
        }
        //
        for (Character enemy : enemies) {
            rect = enemy.getHit_able_bounds();
            renderer.rect(rect.x, rect.y, rect.width, rect.height);
        }
        /////////////////////////////////////////////////////////////


        //-------------------------------------------
        //drawing attack bounds
        //-------------------------------------------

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
     * Rings each action button: punch and block always green, combo1, combo2 and ball green when
     * the player's XP covers their cost and red when it does not.
     */
    private void drawButtonCircles() {

        Character human = heroes.get(0);
        if (human != null) {
            int XP = (int) human.getXP();
            renderer.setColor(Color.GREEN);
            // punch button
            renderer.circle(camX0 + punch.x + cell / 2, punch.y + cell / 2, circleRadius);
            // The second circle, one unit larger, makes the outline two pixels thick.
            renderer.circle(camX0 + punch.x + cell / 2, punch.y + cell / 2, circleRadius + circleRadiusPlus);
            if (XP >= human.getCombo1Cost()) {
                // combo1 button
                renderer.circle(camX0 + combo1.x + cell / 2, combo1.y + cell / 2, circleRadius);
                renderer.circle(camX0 + combo1.x + cell / 2, combo1.y + cell / 2, circleRadius + circleRadiusPlus);
            }
            if (XP >= human.getCombo2Cost()) {
                // combo2 button
                renderer.circle(camX0 + combo2.x + cell / 2, combo2.y + cell / 2, circleRadius);
                renderer.circle(camX0 + combo2.x + cell / 2, combo2.y + cell / 2, circleRadius + circleRadiusPlus);
            }

            if (XP >= human.getFireBallCost()) {
                // fire ball button
                renderer.circle(camX0 + ball.x + cell / 2, ball.y + cell / 2, circleRadius);
                renderer.circle(camX0 + ball.x + cell / 2, ball.y + cell / 2, circleRadius + circleRadiusPlus);

            }
            // block button
            renderer.circle(camX0 + block.x + cell / 2, block.y + cell / 2, circleRadius);
            renderer.circle(camX0 + block.x + cell / 2, block.y + cell / 2, circleRadius + circleRadiusPlus);

            //now draw red buttons which are beyond power of current character
            renderer.setColor(Color.RED);

            // Each of these red checks is the negation of a green one above, so every cost-gated
            // button gets exactly one color.
            if (XP < human.getCombo1Cost()) {
                // combo1 button
                renderer.circle(camX0 + combo1.x + cell / 2, combo1.y + cell / 2, circleRadius);
                renderer.circle(camX0 + combo1.x + cell / 2, combo1.y + cell / 2, circleRadius + circleRadiusPlus);
            }
            if (XP < human.getCombo2Cost()) {
                // combo2 button
                renderer.circle(camX0 + combo2.x + cell / 2, combo2.y + cell / 2, circleRadius);
                renderer.circle(camX0 + combo2.x + cell / 2, combo2.y + cell / 2, circleRadius + circleRadiusPlus);
            }

            if (XP < human.getFireBallCost()) {
                // fire ball button
                renderer.circle(camX0 + ball.x + cell / 2, ball.y + cell / 2, circleRadius);
                renderer.circle(camX0 + ball.x + cell / 2, ball.y + cell / 2, circleRadius + circleRadiusPlus);

            }

        }
        // The pad centre is set again every frame to one and a half cells; with cell 66 this is
        // 99, the same as show() sets.
        pad_center_x = (int) (cell + cell / 2);
        StageMode.pad_center_x = pad_center_x;
        pad_center_y = (int) (cell + cell / 2);
        StageMode.pad_center_y = pad_center_y;
    }

    /**
     * Draws, over each living character, a gray track, a red health bar and a blue XP bar, then a
     * dot on the head.
     */
    private void drawTeamHealthXP() {
        //Drawing gray background of health and xp bars
        renderer.setColor(Color.GRAY);
        for (Character hero : heroes) {
            if (hero.getHealth() <= 0)
                continue;
            // Tracks are half the frame width and start a quarter of the way in, health at the
            // feet and XP four pixels lower, one pixel tall.
            renderer.rect((float) (hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25), hero.getPosition().y, hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);
            renderer.rect(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25f, hero.getPosition().y - 4, hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);

        }
        //
        for (Character enemy : enemies) {
            if (enemy.getHealth() <= 0)
                continue;
            renderer.rect((float) (enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25), enemy.getPosition().y, enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);
            renderer.rect(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25f, enemy.getPosition().y - 4, enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);
        }
        //

        // Drawing actual health bar

        renderer.setColor(Color.RED);
        for (Character hero : heroes) {
            if (hero.getHealth() <= 0)
                continue;
            // Width scales with health over 100; with a frame 80 wide, health 100 fills the full
            // 40-pixel track.
            renderer.rect((float) (hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25), hero.getPosition().y, (hero.getHealth() / 100) * hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);
        }
        //
        for (Character enemy : enemies) {
            if (enemy.getHealth() <= 0)
                continue;
            renderer.rect((float) (enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25), enemy.getPosition().y, (enemy.getHealth() / 100) * enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);
        }

        //drawing XP bars here
        renderer.setColor(Color.BLUE);
        for (Character hero : heroes) {
            if (hero.getHealth() <= 0)
                continue;
            // XP uses the same scale as health, with 100 as a full bar.
            renderer.rect((float) (hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25), hero.getPosition().y - 4, (hero.getXP() / 100) * hero.getCurrentFrame().getRegionWidth() * 0.5f, 1);
        }
        for (Character enemy : enemies) {
            if (enemy.getHealth() <= 0)
                continue;
            renderer.rect((float) (enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25), enemy.getPosition().y - 4, (enemy.getXP() / 100) * enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1);
        }
        //
        // Drawing a circle on each character's head, red for heroes and blue for enemies

        renderer.setColor(Color.RED);
        for (Character hero : heroes) {
            if (hero.getHealth() <= 0)
                continue;
            // Five circles of radius 5 down to 1 in Line mode fill in a dot at the top centre of
            // the frame: red for heroes, blue for enemies.
            renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * .5f, hero.getPosition().y +
                    hero.getCurrentFrame().getRegionHeight(), 5);
            renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * .5f, hero.getPosition().y +
                    hero.getCurrentFrame().getRegionHeight(), 4);
            renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * .5f, hero.getPosition().y +
                    hero.getCurrentFrame().getRegionHeight(), 3);
            renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * .5f, hero.getPosition().y +
                    hero.getCurrentFrame().getRegionHeight(), 2);
            renderer.circle(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * .5f, hero.getPosition().y +
                    hero.getCurrentFrame().getRegionHeight(), 1);
        }
        renderer.setColor(Color.BLUE);
        for (Character enemy : enemies) {
            if (enemy.getHealth() <= 0)
                continue;
            renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * .5f, enemy.getPosition().y +
                    enemy.getCurrentFrame().getRegionHeight(), 5);
            renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * .5f, enemy.getPosition().y +
                    enemy.getCurrentFrame().getRegionHeight(), 4);
            renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * .5f, enemy.getPosition().y +
                    enemy.getCurrentFrame().getRegionHeight(), 3);
            renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * .5f, enemy.getPosition().y +
                    enemy.getCurrentFrame().getRegionHeight(), 2);
            renderer.circle(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * .5f, enemy.getPosition().y +
                    enemy.getCurrentFrame().getRegionHeight(), 1);
        }
        //
    }

    /**
     * Draws the player's health and XP across the bottom of the screen in Filled mode, shifted by
     * camX0 to stay fixed on screen.
     */
    private void drawPlayerHPXP() {
        Character player = heroes.get(0);
        final Rectangle blockRect = SurvivalMode.getBlockRect();
        final Rectangle faceRect = SurvivalMode.getFaceRect();
        renderer.setColor(Color.GRAY);
        // Both bars run from the right edge of the face button to the left edge of the block
        // button. Example with end_x 800 and cell 66: they span x 266 to 600, width 334, with
        // health at y 34 and XP at y 17.5, each 10 tall.
        renderer.rect(camX0 + (faceRect.getX() + faceRect.getWidth()), faceRect.getY() + (faceRect.getHeight() / 2), blockRect.x - faceRect.x - faceRect.getWidth(), 10);
        renderer.rect(camX0 + (faceRect.getX() + faceRect.getWidth()), faceRect.getY() + (faceRect.getHeight() / 4), blockRect.x - faceRect.x - faceRect.getWidth(), 10);
        renderer.setColor(Color.RED);
        // Red width is the track width times health over 100, so health 100 fills the whole track.
        renderer.rect(camX0 + (faceRect.getX() + faceRect.getWidth()), faceRect.getY() + (faceRect.getHeight() / 2), (blockRect.x - faceRect.x - faceRect.getWidth()) * (player.getHealth() / 100), 10);
        renderer.setColor(Color.BLUE);
        renderer.rect(camX0 + (faceRect.getX() + faceRect.getWidth()), faceRect.getY() + (faceRect.getHeight() / 4), (blockRect.x - faceRect.x - faceRect.getWidth()) * (player.getXP() / 100), 10);
    }

    /**
     * Static, so other classes can read the pause state without a reference to this screen.
     */
    public static boolean isPaused() {
        return paused;
    }

    /**
     * The bounds returned here hold the values set by the last show().
     */
    public static long getStart_y() {
        return start_y;
    }

    public static long getEnd_y() {
        return end_y;
    }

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
