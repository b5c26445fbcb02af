/*
 * Runs one team-fight match as a libGDX Screen. show() sizes the touch layout from the screen
 * width, builds the chosen stage, puts the player and up to four helpers in heroes and up to five
 * opponents in enemies, and creates the camera. Each render() call moves the camera after the
 * player, updates both teams unless paused, draws sprites and the HP/XP pickup, then draws the HUD
 * with a ShapeRenderer and polls touch input. Layout, pause and help state are static and copied
 * into StageMode's matching fields. When one side is wiped out, a five-second timer switches to
 * ThankYou.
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
import com.obmefen.characters.Justin;
import com.obmefen.characters.Louis;
import com.obmefen.characters.Rudolf;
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

public class TeamMode implements Screen {

    private static final String SURVIVAL_KILLS = "survival.kills";
    private static final int SCORE_PER_KILL = 100;
    /**
     * World x given to odd-numbered enemy slots in getEnemies, 100 px left of the stage's left
     * edge, so those enemies enter from off-screen.
     */
    private final int BACKSTAGE = -100;
    /**
     * Set to the screen width in show(), so the player starts one screen-width into the stage,
     * which is two screens wide.
     */
    private int PLAYER_X = 0;
    /**
     * Extra radius for the second ring in drawButtonCircles; drawing rings at R and R+1 gives a
     * thicker button outline.
     */
    private final float RPlus = 1f;
    /**
     * These metrics are static so the static getters at the end can serve them without an
     * instance. They stay zero until show() fills them.
     */
    private static long start_y, start_x;
    private static long X3; // length of side_a of pad_rectangle
    private static long X; //length of side_a of every button
    private static long R; // Radius of buttons
    private static long end_y, end_x, bgWidth, moveable_y;
    public static String size_percent;
    private static Rectangle  pause, sound, exit, help;
    private static Rectangle left, right, down, up; // arrow key pads
    public static Rectangle down_right, up_right,
            down_left, up_left; // diagonal arrow key pads
    private static Rectangle ball, punch, combo1,combo2, player_face, block; // action buttons
    public static Rectangle pad_rectangle; // white pad_rectangle on left-bottom corner to show where I am touching
    public static int level = 1;
    public static int pad_center_x, pad_center_y; //center of X3 pad
    public static int pad_R; // radius of the touch pad


    /**
     * Spawn data for a pending Rudolf, written by the static addRudolfToHero methods and read on
     * the next render.
     */
    private static Vector2 rudolfPosition;
    private static Character rudolfs_father;
    private static boolean paused = false, help_on = false;

    /**
     * Set by addRudolfToHero and cleared once render has added the Rudolf. The add waits until
     * after updateCharacters, because adding to an ArrayList while a for-each loop is walking it
     * throws ConcurrentModificationException.
     */
    public static boolean addRudolf = false;

    private OrthographicCamera cam;
    private ShapeRenderer renderer;
    private SpriteBatch spriteBatch;
    private Stage stage;
    private ArrayList<Character> heroes, enemies;
    private HPandXP hpORxp;
    /**
     * World x of the screen's left edge, set by moveCam. The button rectangles are in screen
     * space, so the HUD adds camX0 to them before drawing with the camera's projection.
     */
    private float camX0;
    private ActionButton actionButtons;
    private Game game;
    private DB db;
    private AstMngr astMngr;
    private Sounds sounds;

    private static boolean first_time = false;
    /**
     * True from the frame one side is wiped out until displayMessage changes screens 5000 ms
     * later. It also stops a second end-of-game branch from restarting the timer.
     */
    private boolean waitFiveSecAndExit;
    /**
     * lastTouchTime drives the 125 ms touch debounce in getInput. msg_display_start_time starts
     * the end-of-game delay, and firstTimeMsgTime starts the first-run help timer.
     */
    private long lastTouchTime, msg_display_start_time, firstTimeMsgTime;
    private int survival_mode_score;

    // This mode contains ONLY ONE STAGE
    // SIMPLE TEAM FIGHT
    public TeamMode(Game game, int levelChooser, DB db) {
        this.game = game;
        this.db = db;
        astMngr = new AstMngr();
        Sounds.loadSounds();
        ActionButton.loadImages();
        level = levelChooser;
        sounds = new Sounds();

        // Only a stored value of exactly "off" turns sound off. A missing store or any other value
        // leaves it on.
        if(db.doesKeyValuesExists()) {
            if("off".equals(db.getValue("sound"))) {
                Sounds.setSound_on(false);
            } else {
                Sounds.setSound_on(true);
            }
        } else {
            Sounds.setSound_on(true);
        }


        // On a first run help starts visible, and displayMessage hides it 5000 ms after
        // firstTimeMsgTime.
        first_time = db.firstTime();
        help_on = first_time;
        StageMode.help_on = help_on;
        firstTimeMsgTime = System.currentTimeMillis();
        survival_mode_score = 0;
    }

    @Override
    public void show() {
        // Order matters here. The metrics must be set before createReactangles and loadLevel use
        // them, and spriteBatch must exist before loadLevel hands it to each character. Example
        // with a 1280 px wide screen: X3 = 320, X = 106, R = 53, pad_R = 159, bgWidth = 2560.
        start_y = 0; StageMode.start_y = 0;
        end_y = Gdx.graphics.getHeight(); StageMode.end_y = end_y;
        start_x = 0; StageMode.start_x = 0;
        end_x = Gdx.graphics.getWidth(); StageMode.end_x = end_x;
        PLAYER_X = (int) end_x;
        X3 = Gdx.graphics.getWidth() * 25 / 100;
        StageMode.X3 = X3;
        X = X3/3;
        StageMode.X = X;
        R = X/2;
        StageMode.R =R;
        pad_R = (int) (X *3/2); StageMode.pad_R = pad_R;
        pad_center_x = pad_R; StageMode.pad_center_x = pad_R;
        pad_center_y = pad_R; StageMode.pad_center_y = pad_R;
        size_percent="_200"; StageMode.size_percent = "_200";
        bgWidth = end_x * 2; StageMode.bgWidth = bgWidth;
        createReactangles();
        spriteBatch = new SpriteBatch();
        renderer = new ShapeRenderer();
        // The pickup uses the same "_200" size suffix assigned to size_percent above.
        hpORxp = new HPandXP("_200");

        loadLevel();
        enemies = getEnemies();

        // Only enemies start at 75 XP here. Helpers get 75 in loadLevel, and the player keeps the
        // XP its class sets.
        setXP75(enemies);
        // The viewport is one screen in pixels, so world and screen units are equal and only an x
        // offset (camX0) separates them.
        cam = new OrthographicCamera(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        actionButtons = new ActionButton(spriteBatch);
        // Pause and a pending Rudolf are static and could carry over from an earlier match, so
        // both are reset on each show().
        paused = false; StageMode.paused = paused;
        addRudolf = false;
    }

    @Override
    public void render(float delta) {
        sounds.playSoundTrack();
        // CLEAR EVERYTHING
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // SET CAM TO FOLLOW PLAYER

        moveCam();
        // SPRITE-BATCH-BEGIN
        spriteBatch.begin();
        stage.drawTerrain(spriteBatch); // STAGE BACKGROUND
        // While paused the characters are still drawn but not updated, so the scene freezes in
        // place.
        if (!paused) {
            updateCharacters();
        }
        spriteDrawCharacters();
        checkIfSomeoneIsOverHPXP(); // INVOKE ANY EXISTING HPXP on ground
        displayMessage(); // SHOW MESSAGES for delay in seconds
        actionButtons.show(camX0, heroes, enemies);
        // SPRITE-END
        spriteBatch.end();


        renderer.setProjectionMatrix(cam.combined);
        renderer.begin(ShapeRenderer.ShapeType.Line);
        drawTeamHealthXP(); // DRAW CIRCULAR HEALTH
        drawButtonCircles();
        renderer.end();
        renderer.begin(ShapeRenderer.ShapeType.Filled);
        drawPlayerHPXP(); // DRAW SIMPLE RECTANGLE BARS NEAR PLAYER FACE
        renderer.end();

        // If both teams end up empty of living characters in the same frame, this branch sets the
        // flag first and the next one is skipped.
        if (!areHeroesAlive() && !waitFiveSecAndExit) {
            System.out.print("{{ TEAM MODE : GAME OVER }} ");
            waitFiveSecAndExit = true;
            msg_display_start_time = System.currentTimeMillis();
        }

        if (areEnemiesDead() && !waitFiveSecAndExit) {
            System.out.print("{{ TEAM MODE COMPLETE }}");
            waitFiveSecAndExit = true;
            msg_display_start_time = System.currentTimeMillis();
        }

        // Runs after the update loops and all drawing, so the lists are never changed
        // mid-iteration.
        if(addRudolf) {
            addRudolfToGame();
        }

        getInput();
    }

    private void getInput() {
        if (Gdx.input.isTouched()) {
            // A touch within 125 ms of the last one is ignored and also refreshes the timestamp. A
            // finger held down therefore registers once and does not toggle again every frame
            // until it has been lifted for 125 ms.
            if(System.currentTimeMillis() - lastTouchTime  < 125) {
                lastTouchTime = System.currentTimeMillis();
                return;
            }
            int touchX = Gdx.input.getX();
            // libGDX reports touch y from the top of the screen, while the rectangles use a
            // bottom-left origin, so y is flipped. x needs no camX0 because the rectangles are in
            // screen space.
            int touchY = (int) (end_y- Gdx.input.getY());
            Vector2 touch = new Vector2(touchX, touchY);
            if(pause.contains(touch)) {
                paused = !paused;
                StageMode.paused = paused;
            }

            // Sound and exit respond only while paused, and the sound choice is saved so the
            // constructor restores it next time.
            if(paused) {
                if(sound.contains(touch)) {
                    Sounds.setSound_on(!Sounds.isSound_on());
                    if(Sounds.isSound_on()) {
                        db.update("sound", "on");
                    } else {
                        db.update("sound", "off");
                    }
                }

                if(exit.contains(touch)) {
                    Gdx.app.exit();
                }
            }

            if (help.contains(touch)) {
                help_on = !help_on;
                StageMode.help_on = help_on;
            }
            lastTouchTime = System.currentTimeMillis();
        }
    }

    private void addRudolfToGame() {
        // Built with false, like the helpers and enemies. Health 10 and XP 20 are set below.
        Character rudolf = new Rudolf(rudolfPosition, spriteBatch, false, astMngr);
        rudolf.setHealth(10);
        rudolf.setXP(20);
        // Joins the father's side if the father is in heroes, and otherwise joins enemies. That
        // includes a null father, because contains(null) is false here.
        if (heroes.contains(rudolfs_father)) {
            heroes.add(rudolf);
        } else {
            enemies.add(rudolf);
        }
        addRudolf = false;
    }


    /**
     * Copies position so later changes to the caller's vector do not move the spawn point.
     */
    public static void addRudolfToHero(Vector2 position, Character father) {

        rudolfPosition = new Vector2(position);
        rudolfs_father = father;
        addRudolf = true;
    }

    /**
     * Always adds to heroes, with 25 health and 25 XP, and clears the pending flag.
     */
    private void addRudolfToHeroes() {
        Character rudolf = new Rudolf(rudolfPosition, spriteBatch, false, astMngr);
        rudolf.setHealth(25);
        rudolf.setXP(25);
        heroes.add(rudolf);
        addRudolf = false;
    }

    /**
     * Leaves rudolfs_father as it was, so addRudolfToGame picks the side from whatever father was
     * stored before.
     */
    public static void addRudolfToHero(Vector2 position) {
        rudolfPosition = new Vector2(position);
        addRudolf = true;
    }

    @Override
    public void resize(int width, int height) {

    }

    /**
     * Sets the player (index 0) to 100 XP and adds 50 health, without a cap.
     */
    private void rechargeHero() {
        if(heroes.size() >= 1 && heroes.get(0) != null) {
            Character hero = heroes.get(0);
            hero.setXP(100);
            hero.setHealth(hero.getHealth()+50);
        }
    }

    private void displayMessage() {
        // Called once per frame inside the sprite pass. After 5000 ms it switches to ThankYou, and
        // clearing the flag first keeps the switch from happening twice.
        if (waitFiveSecAndExit && System.currentTimeMillis() - msg_display_start_time > 5000) {
            updateSurvivalScore();
            waitFiveSecAndExit = false;
            game.setScreen(new ThankYou(game));
        }

        // first_time is cleared once the 5000 ms pass, so the help is hidden only that once and a
        // player who turns help on later keeps it.
        if(first_time) { // HELP ON FOR 5 SEC
            long current_time = System.currentTimeMillis();
            if (current_time - firstTimeMsgTime > 5000) {
                help_on = false;
                StageMode.help_on = help_on;
                first_time = false;
            }
        }
    }

    private void updateSurvivalScore() {
    }

    private void loadLevel() {
        // Levels 1 to 5 pick a stage. Any other value falls back to Forest, the same stage as
        // level 2.
        switch (level) {
            case 1 : stage = new Street(bgWidth, end_y, astMngr);
                break;
            case 2 : stage = new Forest(bgWidth, end_y, astMngr);
                break;
            case 3 : stage = new Wall(bgWidth, end_y, astMngr);
                break;
            case 4 : stage = new Prison(bgWidth, end_y, astMngr);
                break;
            case 5 : stage = new Castle(bgWidth, end_y, astMngr);
                break;
            default: stage = new Forest(bgWidth, end_y, astMngr);
                break;
        }

        // Upper y limit for walking, copied from the stage for the static getter and for
        // StageMode.
        moveable_y = stage.getMaxY();
        StageMode.moveable_y = moveable_y;

        // The player is always added first. moveCam, drawButtonCircles and drawPlayerHPXP all read
        // heroes.get(0) as the player.
        heroes = new ArrayList<>();

        switch (PlayerSelect.characterIndex) {
            case 0 : heroes.add(new Davis(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 1 : heroes.add(new Woody(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 2 : heroes.add(new Dennis(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 3 : heroes.add(new Henry(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 4 : heroes.add(new Deep(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 5 : heroes.add(new Freeze(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 6 : heroes.add(new Firen(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 7 : heroes.add(new Rudolf(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            case 8 : heroes.add(new Louis(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
            // An index outside 0 to 8 gives Davis.
            default: heroes.add(new Davis(new Vector2(PLAYER_X, end_y/3), spriteBatch, true, astMngr));
                break;
        }

        // HELPERS
        int pos_x = (int) end_x;
        // Each of the four helper slots holds a character index, or -1 for empty. Slot i spawns at
        // x = end_x - 100i and y = 100i. With end_x = 1280, slot 2 sits at (1080, 200).
        for(int i = 0; i < 4; i++) {
            if(PlayerSelect.helpers[i] != -1) {
                Vector2 position = new Vector2(pos_x - (i * 100), i*100);
                // Team 1, so a helper whose index is above PlayerSelect.unlockedCharacter becomes
                // Jack.
                Character hero = getCharacter(PlayerSelect.helpers[i], 1, position);
                hero.setXP(75);
                heroes.add(hero);
                System.out.println("{{ TEAM_MODE : HELPER_"+i+"=CHARACTER:"+PlayerSelect.helpers[i]+"}}");
            }
        }

    }

    private Character getCharacter(int index, int team, Vector2 position) {
        int charSelect = index;
        // Locked picks are replaced by -team: team 1 maps to -1 (Jack) and team 2 to -2 (Justin).
        // For example, with unlockedCharacter = 3, a helper pick of 5 becomes Jack and an enemy
        // pick of 5 becomes Justin.
        if(index > PlayerSelect.unlockedCharacter) {
            charSelect = -team;
        }
        Character helper;
        switch (charSelect) {
            case -2 : helper = new Justin(position, spriteBatch, false, astMngr);
                break;
            case -1 : helper = new Jack(position, spriteBatch, false, astMngr);
                break;
            case 0 : helper = new Davis(position, spriteBatch, false, astMngr);
                break;
            case 1 : helper = new Woody(position, spriteBatch, false, astMngr);
                break;
            case 2 : helper = new Dennis(position, spriteBatch, false, astMngr);
                break;
            case 3 : helper = new Henry(position, spriteBatch, false, astMngr);
                break;
            case 4 : helper = new Deep(position, spriteBatch, false, astMngr);
                break;
            case 5 : helper = new Freeze(position, spriteBatch, false, astMngr);
                break;
            case 6 : helper = new Firen(position, spriteBatch, false, astMngr);
                break;
            case 7 : helper = new Rudolf(position, spriteBatch, false, astMngr);
                break;
            case 8 : helper = new Louis(position, spriteBatch, false, astMngr);
                break;
            // Any other value, such as -3, also gives Jack.
            default: helper = new Jack(position, spriteBatch, false, astMngr);
                break;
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
        spriteBatch.dispose();
        renderer.dispose();
    }

    private boolean areEnemiesDead() {

        // An empty enemy list counts as all dead, so a match with no opponents ends on its first
        // frame.
        for (Character enemy : enemies) {
            if (enemy.getHealth() > 0)
                return false;
        }
        return true;
    }

    private boolean areHeroesAlive() {
        // Returns false for an empty list. Dead helpers do not count, but any hero above 0 health,
        // the player included, keeps the match going.
        for (Character hero : heroes) {
            if (hero.getHealth() > 0) {
                return true;
            }
        }
        return false;
    }

    private void moveCam() {

        float playerX = heroes.get(0).getPosition().x;
        // Clamps the camera so it never shows past either end of the stage. With end_x = 1280 and
        // bgWidth = 2560: a player at x 2000 gives camera 1920 and camX0 1280; at x 1000 it gives
        // 1000 and 360; at x 300 it gives 640 and 0.
        if (playerX >= bgWidth - end_x/2) { // end of bgTexture
            cam.position.set(bgWidth - end_x/2, end_y/2 , 0);
            camX0 = bgWidth - end_x;
        } else if (playerX > end_x/2 && playerX < bgWidth - end_x/2) { // anywhere in between
            cam.position.set(playerX, end_y/2, 0); // centered on player_face
            camX0 = playerX - end_x/2;
        } else { // on left side of texture
            cam.position.set(end_x/2, end_y/2, 0);
            camX0 = 0;
        }

        cam.update();
        spriteBatch.setProjectionMatrix(cam.combined);
    }


    private void resetHealthIfRPressed() {
        // The R key or the C button sets every hero to 1 health and 100 XP.
        if (Gdx.input.isKeyPressed(Input.Keys.R) || ButtonClass.is_C_Touched()) {
            for (Character hero : heroes) {
                hero.setHealth(1);
                hero.setXP(100);
            }
        }
    }

    private void updateCharacters() {
        // Each hero updates against the enemy list and each enemy against the hero list. Heroes
        // therefore act first in every frame.
        for (Character hero : heroes) {
            hero.update(enemies);
        }
        for (Character enemy : enemies) {
            enemy.update(heroes);
        }
    }

    private void spriteDrawCharacters() {

        // Characters that are down (health at or below 0) or recovering are drawn in the first two
        // loops. Later draws paint over earlier ones, so standing fighters appear on top of them.
        for (Character hero : heroes) {
            if (hero.getHealth() <= 0 || hero.isRecovering()) {
                spriteBatch.draw(hero.getCurrentFrame(), hero.getPosition().x, hero.getPosition().y);
            }
        }
        for (Character enemy : enemies) {
            if (enemy.getHealth() <= 0 || enemy.isRecovering()) {
                spriteBatch.draw(enemy.getCurrentFrame(), enemy.getPosition().x, enemy.getPosition().y);
            }
        }

        for (Character hero : heroes) {
            if (hero.getHealth() > 0 && !hero.isRecovering()) {
                spriteBatch.draw(hero.getCurrentFrame(), hero.getPosition().x, hero.getPosition().y);
            }
        }
        for (Character enemy : enemies) {
            if (enemy.getHealth() > 0 && !enemy.isRecovering()) {
                spriteBatch.draw(enemy.getCurrentFrame(), enemy.getPosition().x, enemy.getPosition().y);
            }
        }
    }

    public ArrayList<Character> getEnemies() {
        ArrayList<Character> enemies = new ArrayList<>();
        int pos_x;
        // Enemy slot k, with -1 meaning empty, spawns at y = 100k. Even slots start at the right
        // end (bgWidth) and odd slots at BACKSTAGE on the left. With bgWidth = 2560, slot 0 is at
        // (2560, 0) and slot 1 at (-100, 100).
        for(int k = 0; k < 5; k++) {
            if(PlayerSelect.teamTwo[k] != -1) {
                if(k%2 == 0) pos_x = (int)bgWidth; else pos_x = BACKSTAGE;
                Vector2 position = new Vector2(pos_x, k*100);
                // Team 2, so a locked pick becomes Justin.
                Character enemy = getCharacter(PlayerSelect.teamTwo[k], 2, position);
                enemies.add(enemy);
                System.out.println("{{ TEAM_MODE : TEAM_TWO_"+k+"=CHARACTER:"+PlayerSelect.teamTwo[k]+"}}");
            }
        }
        return enemies;
    }

    private void setXP75(ArrayList<Character> characters) {
        for(Character character : characters) {
            character.setXP(75);
        }
    }

    private void checkIfSomeoneIsOverHPXP() {
        // The pickup is drawn inside the sprite pass before the collision test.
        hpORxp.draw(spriteBatch);
        // Heroes are tested before enemies. Each character overlapping the pickup this frame gets
        // its bonus: an HP pickup adds 50 health, and an XP pickup sets XP to 100.
        for (Character hero : heroes) {
            if (hero.getBody_bounds().overlaps(hpORxp.getBounds())) {
                if (hpORxp.isHP()) hero.setHealth((int) (hero.getHealth() + 50));
                else hero.setXP(100);
                hpORxp.setUsed(true);
            }
        }

        for (Character enemy : enemies) {
            if (enemy.getBody_bounds().overlaps(hpORxp.getBounds())) {
                if (hpORxp.isHP()) enemy.setHealth((int) (enemy.getHealth() + 50));
                else enemy.setXP(100);
                hpORxp.setUsed(true);
            }
        }
    }


    /**
     * Screen-space layout. The d-pad is a 3 by 3 grid of X-sized cells at the bottom left, with
     * diagonals in the corners. Actions sit in a column at x = end_x - X - 1, at y = 1, 2X+1, 4X+1
     * and 6X+1. The face and block sit at a quarter and three quarters of the width. Pause, sound,
     * exit and help share the row at y = 6X.
     */
    private void createReactangles() {
        // Every cell is X by X in screen pixels. With X = 106, down is at (106, 1), left at (0,
        // 106), right at (212, 106) and up at (106, 212). The diagonals fill the corners of the
        // 318 px block.
        down = new Rectangle(X,1, X, X); StageMode.down = down; // DOWN
        left = new Rectangle(0, X, X, X); StageMode.left = left; // LEFT
        right = new Rectangle(2 * X, X, X, X); StageMode.right = right; // RIGHT
        up = new Rectangle(X, 2 * X, X, X); StageMode.up = up; // UP
        ball = new Rectangle(end_x-X-1, 1, X, X); StageMode.ball= ball; // FIRE_BALL
        punch = new Rectangle(end_x-X-1, 6 * X + 1, X, X); StageMode.punch = punch; // NORMAL ATTACK
        combo1 = new Rectangle(end_x-X-1, 4 * X + 1, X, X); StageMode.combo1 = combo1; // COMBO PUNCH
        combo2 = new Rectangle(end_x-X-1, 2*X + 1, X, X); StageMode.combo2 = combo2; // SMACH
        player_face = new Rectangle(end_x/4, 1, X, X); StageMode.player_face = player_face; // FACE
        block = new Rectangle(end_x*3/4, 1, X, X); StageMode.block = block; // BLOCK
        up_right = new Rectangle(2 * X, 2 * X, X, X); StageMode.up_right = up_right; // UP RIGHT
        down_right = new Rectangle(2 * X, 0, X, X); StageMode.down_right = down_right; // DOWN RIGHT
        down_left = new Rectangle(0, 0, X, X); StageMode.down_left = down_left; // DOWN LEFT
        up_left = new Rectangle(0, 2 * X, X, X); StageMode.up_left = up_left; // UP LEFT
        // Square of side X3 at the origin. With a width of 1280 that is 320, slightly larger than
        // the 3X = 318 covered by the arrow cells.
        pad_rectangle = new Rectangle(0, 0, X3, X3); StageMode.pad_rectangle = pad_rectangle; // WHITE RANGE FOR TOUCHPAD
        pause = new Rectangle(0, 6 * X + 1, X, X); StageMode.pause = pause; // PAUSE GAME
        sound = new Rectangle(2*X, 6 * X, X, X); StageMode.sound = sound; // SOUND ON/OFF
        exit = new Rectangle(4*X, 6 * X, X, X); StageMode.exit = exit; // EXIT GAME
        help = new Rectangle(6*X, 6 * X, X, X); StageMode.help = help; // OPEN HELP ON SCREEN

    }

    private void drawActionKeys() {
        // Draws the action and menu rectangles as outlines in world space by adding camX0, so they
        // sit over the matching touch areas wherever the camera is.
        renderer.setColor(Color.RED);
        renderer.rect(camX0 + end_x/4, 1, X, X); //FACE
        renderer.rect(camX0 + end_x*3/4, 1, X, X); //BLOCK
        renderer.rect(camX0 + end_x -X - 1, 1, X, X); //FIRE
        renderer.rect(camX0 + end_x -X - 1, 2*X + 1, X, X); //smach
        renderer.rect(camX0 + end_x -X - 1, 4*X + 1, X, X); //combo
        renderer.rect(camX0 + end_x -X - 1, 6*X + 1, X, X); //punch

        renderer.rect(camX0 + pause.x, pause.y, pause.width, pause.height); // pause
        renderer.rect(camX0 + sound.x, sound.y, sound.width, sound.height); // sound on/off
        renderer.rect(camX0 + exit.x, exit.y, exit.width, exit.height); // exit
        renderer.rect(camX0 + help.x, help.y, help.width, help.height); // HELP
    }


    /**
     * These getters return the shared static rectangles, which stay null until show() has run
     * createReactangles.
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

    /**
     * Draws outlines of every touch rectangle: movement cells in green and action and menu buttons
     * in red.
     */
    private void drawOnScreenKeys() {
        drawASDWKeys();
        drawActionKeys();
    }
    private void drawASDWKeys() {
        // Each outline is shifted by camX0 to line up with its screen-space touch cell.
        renderer.setColor(Color.GREEN);
        renderer.rect(camX0 + X,1, X, X); //DOWN
        renderer.rect(camX0 + 0,X, X, X); //LEFT
        renderer.rect(camX0 + X,2 * X, X, X); //UP
        renderer.rect(camX0 + 2 * X,X, X, X); //RIGHT
        renderer.rect(camX0 + up_right.x, up_right.y, up_right.width, up_right.height); //UP RIGHT
        renderer.rect(camX0 + down_right.x, down_right.y, down_right.width, down_right.height); //DOWN RIGHT
        renderer.rect(camX0 + down_left.x, down_left.y, down_left.width, down_left.height); //DOWN LEFT
        renderer.rect(camX0 + up_left.x, up_left.y, up_left.width, up_left.height); //UP LEFT
    }
    /**
     * Draws outlines of collision boxes: body bounds and the pickup in white, hit-able bounds in
     * blue and attack bounds in red. It also draws a 20 px circle at half the screen size, which
     * is in world coordinates and not shifted by camX0.
     */
    private void drawBounds() {
        renderer.setColor(Color.WHITE);
        Rectangle rect = new Rectangle();
        for (Character hero : heroes) {
            rect = hero.getBody_bounds();
            renderer.rect(rect.x, rect.y, rect.width, rect.height);
        }
        renderer.circle((Gdx.graphics.getWidth()) / 2, Gdx.graphics.getHeight() / 2, 20);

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

    private void drawButtonCircles() {
        Character human = heroes.get(0);
        if(human != null) {
            // Buttons whose XP cost the player can meet get green rings, and those it cannot get
            // red rings. Punch and block are always green.
            int XP = (int) human.getXP();
            renderer.setColor(Color.GREEN);
            // The centre is the rectangle's corner plus X/2 on each axis, shifted by camX0 into
            // world space.
            renderer.circle(punch.x + X/2 + (camX0), punch.y + X/2 , R);
            renderer.circle(punch.x + X/2 + (camX0), punch.y + X/2 , R+RPlus);

            if (XP >= human.getCombo1Cost()) {
                renderer.circle(combo1.x + X/2 + (camX0), combo1.y + X/2 , R);
                renderer.circle(combo1.x + X/2 + (camX0), combo1.y + X/2 , R+RPlus);
            }
            if (XP >= human.getCombo2Cost()) {
                renderer.circle(combo2.x + X/2 + (camX0), combo2.y + X/2 , R);
                renderer.circle(combo2.x + X/2 + (camX0), combo2.y + X/2 , R+RPlus);
            }
            if (XP >= human.getFireBallCost()) {
                renderer.circle(ball.x + X/2 + (camX0), ball.y + X/2 , R);
                renderer.circle(ball.x + X/2 + (camX0), ball.y + X/2 , R+RPlus);
            }

            renderer.circle(block.x + (X/2 + (camX0)), block.y + X/2 , R);
            renderer.circle(block.x + (X/2 + (camX0)), block.y + X/2 , R+RPlus);

            renderer.setColor(Color.RED);
            if (XP < human.getCombo1Cost()) {
                renderer.circle(combo1.x + X/2 + (camX0), combo1.y + X/2 , R);
                renderer.circle(combo1.x + X/2 + (camX0), combo1.y + X/2 , R+RPlus);
            }
            if (XP < human.getCombo2Cost()) {
                renderer.circle(combo2.x + X/2 + (camX0), combo2.y + X/2 , R);
                renderer.circle(combo2.x + X/2 + (camX0), combo2.y + X/2 , R+RPlus);
            }
            if (XP < human.getFireBallCost()) {
                renderer.circle(ball.x + X/2 + (camX0), ball.y + X/2 , R);
                renderer.circle(ball.x + X/2 + (camX0), ball.y + X/2 , R+RPlus);
            }
        }
        // Resets the pad centre to 1.5X. For a whole-number X this equals the X*3/2 used for pad_R
        // in show(): with X = 106 both give 159.
        pad_center_x = (int) (X+X/2); StageMode.pad_center_x = pad_center_x;
        pad_center_y = (int) (X+X/2); StageMode.pad_center_y = pad_center_y;
    }

    private void drawTeamHealthXP() {

        // Bars are half the frame width, inset a quarter from the left. The gray track is drawn
        // first, with the health bar at the character's y and the XP bar 4 px below, and the
        // colored fills go over them.
        renderer.setColor(Color.GRAY); // RECTANGLE AT SPRITES TO DISPLAY HEALTH
        for (Character hero : heroes) {
            if(hero.getHealth() <= 0)
                continue;
            renderer.rect((float) (hero.getPosition().x + (hero.getCurrentFrame().getRegionWidth() * 0.25)), hero.getPosition().y, hero.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW RECT
            renderer.rect(hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.25f, hero.getPosition().y - 4, hero.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW XP
        }

        for (Character enemy : enemies) {
            if(enemy.getHealth() <= 0)
                continue;
            renderer.rect((float) (enemy.getPosition().x + (enemy.getCurrentFrame().getRegionWidth() * 0.25)), enemy.getPosition().y, enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW RECT
            renderer.rect(enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.25f, enemy.getPosition().y - 4, enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW XP
        }

        renderer.setColor(Color.RED); // SHOW RED OVER GRAY RECT PROPORTIONATE TO HEALTH
        for (Character hero : heroes) {
            if(hero.getHealth() <= 0)
                continue;
            // The red fill scales by health/100, so it spans the track at 100.
            renderer.rect((float) (hero.getPosition().x + (hero.getCurrentFrame().getRegionWidth() * 0.25)), hero.getPosition().y, hero.getHealth()/100 * hero.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW RECT
        }
        for (Character enemy : enemies) {
            if(enemy.getHealth() <= 0)
                continue;
            renderer.rect((float) (enemy.getPosition().x + (enemy.getCurrentFrame().getRegionWidth() * 0.25)), enemy.getPosition().y, enemy.getHealth()/100 * enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW RECT
        }

        renderer.setColor(Color.BLUE); // BELOW RED TO DISPLAY XP
        for (Character hero : heroes) {
            if(hero.getHealth() <= 0)
                continue;
            renderer.rect((float) (hero.getPosition().x + (hero.getCurrentFrame().getRegionWidth() * 0.25)), hero.getPosition().y - 4, hero.getXP()/100 * hero.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW XP
        }
        for (Character enemy : enemies) {
            if(enemy.getHealth() <= 0)
                continue;
            renderer.rect((float) (enemy.getPosition().x + (enemy.getCurrentFrame().getRegionWidth() * 0.25)), enemy.getPosition().y - 4, enemy.getXP()/100 * enemy.getCurrentFrame().getRegionWidth() * 0.5f, 1); // DRAW XP
        }

        // Nested circles of radius 5 down to 1 make a solid-looking dot in Line mode, red over
        // heroes and blue over enemies, at the top of the frame.
        renderer.setColor(Color.RED); // RED CIRCLE ABOVE EACH HERO
        for (Character hero : heroes) {
            if(hero.getHealth() <= 0)
                continue;
            renderer.circle((hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f), hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 5);
            renderer.circle((hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f), hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 4);
            renderer.circle((hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f), hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 3);
            renderer.circle((hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f), hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 2);
            renderer.circle((hero.getPosition().x + hero.getCurrentFrame().getRegionWidth() * 0.5f), hero.getPosition().y + hero.getCurrentFrame().getRegionHeight(), 1);
        }

        renderer.setColor(Color.BLUE); // BLUE CIRCLE ABOVE EACH ENEMY
        for (Character enemy : enemies) {
            if(enemy.getHealth() <= 0)
                continue;
            renderer.circle((enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f), enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 5);
            renderer.circle((enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f), enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 4);
            renderer.circle((enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f), enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 3);
            renderer.circle((enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f), enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 2);
            renderer.circle((enemy.getPosition().x + enemy.getCurrentFrame().getRegionWidth() * 0.5f), enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight(), 1);
        }
    }

    /**
     * Both player bars fill the gap between the face and block buttons. With end_x = 1280 and X =
     * 106, that is from 426 to 960, 534 wide. The bar is full at 100, and values above 100 draw
     * past the block button.
     */
    private void drawPlayerHPXP() {
        Character player = heroes.get(0);
        Rectangle blockRect = getBlockRect(); // get position of block button
        Rectangle faceRect = getFaceRect(); // get position of face button
        renderer.setColor(Color.GRAY);
        // The health bar sits at half the face button's height and the XP bar at a quarter. Both
        // are 10 px tall, start at the face button's right edge and are shifted by camX0.
        renderer.rect(camX0 + faceRect.getX() + faceRect.getWidth(), faceRect.getY()+faceRect.getHeight()/2, blockRect.x - faceRect.x -faceRect.getWidth(), 10);
        renderer.rect(camX0 + faceRect.getX() + faceRect.getWidth(), faceRect.getY()+faceRect.getHeight()/4, blockRect.x - faceRect.x -faceRect.getWidth(), 10);
        renderer.setColor(Color.RED);
        renderer.rect(camX0 + faceRect.getX() + faceRect.getWidth(), faceRect.getY()+faceRect.getHeight()/2, (blockRect.x - faceRect.x -faceRect.getWidth())*player.getHealth()/100, 10);
        renderer.setColor(Color.BLUE);
        renderer.rect(camX0 + faceRect.getX() + faceRect.getWidth(), faceRect.getY()+faceRect.getHeight()/4, (blockRect.x - faceRect.x -faceRect.getWidth())*player.getXP()/100, 10);
    }


    public static boolean isPaused() {
        return paused;
    }

    /**
     * These getters return the pixel values set in show(), and 0 before it runs.
     */
    public static long getStart_y() {
        return start_y;
    }

    public static long getEnd_y() {
        return end_y;
    }

    public static long getMoveableEnd_y(){
        return moveable_y;
    }

    public static long getStart_x() {
        return start_x;
    }

    public static long getEnd_x() {
        return end_x;
    }

    public static long getBgWidth() { return bgWidth; }



}
