/*
 * Drives survival and team mode end to end from one game whose store was prepared with
 * unlocked.characters at 2. Every input query is answered from static fields that the test thread
 * writes and the app thread reads during frames. Presses are timed in frames by changing that
 * state inside Headless.run, which executes between two frames. The tests share the one app and
 * the static state of PlayerSelect, SurvivalMode, StageMode, ButtonClass and Sounds, so each one
 * sets the screen and the values it relies on first.
 */
package com.obmefen.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obmefen.screen.Screens.await;
import static com.obmefen.screen.Screens.kill;
import static com.obmefen.screen.Screens.names;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.math.Rectangle;
import com.obmefen.characters.Character;
import com.obmefen.characters.Character.STATES;
import com.obmefen.game.DesktopDB;
import com.obmefen.game.Headless;
import com.obmefen.game.MyGdxGame;
import com.obmefen.game.Sounds;
import com.obmefen.stage.Castle;
import com.obmefen.stage.Forest;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Survival and team mode, and the controls they share, run from MyGdxGame on the headless backend
 * with Gdx.input replaced by a mock: keys held in keys, pointer 0 at (x, y) counted as down while
 * touched, pointer 1 likewise.
 */
public class ModesTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * The app thread reads the set on every isKeyPressed while the test thread adds and removes
	 * keys, which is why a concurrent set and volatile fields are used.
	 */
	private static final Set<Integer> keys = ConcurrentHashMap.newKeySet();
	private static volatile boolean touched, touched1;
	private static volatile int x, y, x1, y1;
	private static Input realInput;
	private static HeadlessApplication app;
	private static MyGdxGame game;
	private static DesktopDB db;

	@BeforeClass
	public static void start() throws Exception {
		String file = tmp.getRoot() + "/desktopDB";
		// The double-brace subclass sets DB_NAME in its initializer, before any method uses the
		// path. earlier writes the store with only two characters unlocked, and db, a second
		// instance on the same file, is the one the game opens.
		DesktopDB earlier = new DesktopDB() {{ DB_NAME = file; }};
		earlier.initializeVariables();
		earlier.createKeyValues();
		earlier.update("unlocked.characters", "2");
		db = new DesktopDB() {{ DB_NAME = file; }};
		game = new MyGdxGame(db);
		app = Headless.start(game);

		Input input = mock(Input.class);
		// ANY_KEY answers whether any key is held; any other code answers whether that key is in
		// keys.
		when(input.isKeyPressed(anyInt())).thenAnswer(a -> {
			int key = a.getArgument(0);
			return key == Input.Keys.ANY_KEY ? !keys.isEmpty() : keys.contains(key);
		});
		// The unindexed isTouched counts either pointer, while getX and getY without an index
		// follow pointer 0.
		when(input.isTouched()).thenAnswer(a -> touched || touched1);
		when(input.isTouched(0)).thenAnswer(a -> touched);
		when(input.isTouched(1)).thenAnswer(a -> touched1);
		when(input.getX()).thenAnswer(a -> x);
		when(input.getY()).thenAnswer(a -> y);
		when(input.getX(1)).thenAnswer(a -> x1);
		when(input.getY(1)).thenAnswer(a -> y1);
		// The swap runs on the app thread between frames, and the real input is kept so that stop
		// can put it back.
		Headless.run(() -> {
			realInput = Gdx.input;
			Gdx.input = input;
			return null;
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		Headless.run(() -> Gdx.input = realInput);
		app.exit();
	}

	private static <T> T field(String name) throws Exception {
		return Screens.field(game, name);
	}

	/** Pointer 0 down at screen coordinates (y down) for exactly one frame, then long enough up. */
	private static void touchAt(int atX, int atY) throws Exception {
		x = atX;
		y = atY;
		// Each run waits for the app thread, so the touch is down exactly from one frame boundary
		// to the next.
		Headless.run(() -> touched = true);
		Headless.run(() -> touched = false);
		Thread.sleep(150);
	}

	private static void touch(Rectangle button) throws Exception {
		// Converts the rectangle's centre from y-up to y-down: a button at y 400 with height 40 on
		// the 480-high screen is touched at 480 - 400 - 20 = 60.
		touchAt((int) (button.x + button.width / 2), (int) (Headless.HEIGHT - button.y - button.height / 2));
	}

	/** A key down for exactly one frame. */
	private static void tap(int key) throws Exception {
		Headless.run(() -> keys.add(key));
		Headless.run(() -> keys.remove(key));
	}

	private static void showMode(boolean team, int level) throws Exception {
		Headless.run(() -> {
			// These are static picks that the mode constructors read: hero index 0, four helpers
			// and five members of team two.
			PlayerSelect.characterIndex = 0;
			PlayerSelect.helpers = new int[] { 1, 2, 3, 4 };
			PlayerSelect.teamTwo = new int[] { 1, 2, 3, 4, 5 };
			game.setScreen(team ? new TeamMode(game, level, db) : new SurvivalMode(game, level, db));
			return null;
		});
	}

	@Test
	public void survivalRunsEightWavesOfTwoThenStoresTheScoreAndThanks() throws Exception {
		Headless.run(() -> {
			game.setScreen(new PlayerSelect(game, db));
			return null;
		});
		touchAt(760, 30); // next mode: survival
		touchAt(740, 450); // fight
		await(() -> game.getScreen() instanceof SurvivalMode, 5000);
		StringBuilder waves = new StringBuilder();
		for (int wave = 1; wave <= 8; wave++) {
			int expected = wave;
			await(() -> {
				ArrayList<Character> enemies = field("enemies");
				// A wave is handled only once SurvivalMode.wave has reached it and its first enemy
				// is still alive, so the already killed enemies of the previous wave are not read
				// again.
				if (SurvivalMode.wave != expected || enemies.get(0).getHealth() <= 0)
					return false;
				waves.append(names(enemies)).append(", ");
				kill(enemies);
				return true;
			}, 5000);
		}
		await(() -> game.getScreen() instanceof ThankYou, 10000);
		assertEquals("BANDIT MARK, JACK MONK, SORCERER DAVIS, WOODY DENNIS, HENRY DEEP, FIREN FREEZE, KNIGHT LOUIS, "
				+ "RUDOLF JUSTIN, ", waves.toString());
		// 1600 is eight times the 200 that a single wave's two fallen enemies give in the next
		// test.
		assertEquals("1600", Headless.run(() -> db.getValue("survival.kills")));
	}

	/** The hero and the last enemies fall in one frame: a defeat, scored by the fallen of wave 1. */
	@Test
	public void survivalOnTheCastleScoresTheFallenWhenTheHeroFalls() throws Exception {
		showMode(false, 5);
		Headless.run(() -> {
			assertTrue(field("stage") instanceof Castle);
			kill(field("enemies"));
			kill(field("heroes"));
			return null;
		});
		await(() -> game.getScreen() instanceof ThankYou, 8000);
		assertEquals(1, SurvivalMode.wave);
		assertEquals("200", Headless.run(() -> db.getValue("survival.kills")));
	}

	@Test
	public void teamModeTurnsLockedPicksIntoJackAndJustinAndEndsWhenTeamTwoFalls() throws Exception {
		Headless.run(() -> {
			game.setScreen(new PlayerSelect(game, db));
			return null;
		});
		touchAt(40, 30); // previous mode: team
		touchAt(400, 450); // level 2
		touchAt(740, 450); // fight
		await(() -> game.getScreen() instanceof TeamMode, 5000);
		Headless.run(() -> {
			assertTrue(field("stage") instanceof Forest);
			// Up to index 2 is unlocked: the helpers 3 and 4 become Jack, team two's 3 to 5 Justin.
			assertEquals("DAVIS WOODY DENNIS JACK JACK", names(field("heroes")));
			assertEquals("WOODY DENNIS JUSTIN JUSTIN JUSTIN", names(field("enemies")));
			kill(field("enemies"));
			return null;
		});
		await(() -> game.getScreen() instanceof ThankYou, 8000);
	}

	/** The mouse rests over the ball button, as it does after a click on fight, and must not count. */
	@Test
	public void keysWalkThrowRunAndRollThePlayer() throws Exception {
		showMode(false, 1);
		// The hero is fetched on the app thread, and its position and XP are then read from the
		// test thread while frames keep running.
		Character player = Headless.run(() -> ModesTest.<ArrayList<Character>>field("heroes").get(0));
		touched = false;
		x = (int) (SurvivalMode.getFireBallRect().x + 10);
		y = Headless.HEIGHT - 10;
		float startY = player.getPosition().y;
		keys.add(Input.Keys.W);
		Thread.sleep(300);
		keys.clear();
		// Holding W through 300 ms of frames moves the player up with XP still at 100; the M tap
		// below brings it to 75 once the player stands again.
		assertTrue(Headless.run(() -> player.getPosition().y > startY && player.getXP() == 100));

		tap(Input.Keys.M);
		await(() -> player.getState() == STATES.STANDING, 2000);
		assertEquals(75, player.getXP(), 1);

		// A for one frame and again from 110 ms on: the frame after a run sees its keys.
		long[] first = new long[1];
		Headless.run(() -> (first[0] = System.currentTimeMillis()) > 0 && keys.add(Input.Keys.A));
		Headless.run(() -> keys.remove(Input.Keys.A));
		// Each await check compares the time, and from 110 ms on it adds A in the same check; add
		// returns true because A is absent, which ends the wait.
		await(() -> System.currentTimeMillis() - first[0] >= 110 && keys.add(Input.Keys.A), 1000);
		Thread.sleep(300);
		assertEquals(STATES.RUNNING, Headless.run(player::getState));
		tap(Input.Keys.C);
		keys.clear();
		// C is tapped while running, and the state is read after the tap.
		assertEquals(STATES.ROLL, Headless.run(player::getState));
	}

	@Test
	public void pauseSoundAndHelpToggleByTouchAndTheSoundChoiceIsStored() throws Exception {
		showMode(true, 1);
		Sounds.setSound_on(true);
		touch(TeamMode.getSoundRect()); // only while paused
		assertTrue(Sounds.isSound_on());

		touch(TeamMode.getPauseRect());
		assertTrue(TeamMode.isPaused() && StageMode.isPaused());
		Character enemy = Headless.run(() -> ModesTest.<ArrayList<Character>>field("enemies").get(0));
		float enemyX = enemy.getPosition().x;
		// While paused, the sound button turns sound off and stores "off", and the enemy does not
		// move between the two reads.
		touch(TeamMode.getSoundRect());
		assertEquals(enemyX, enemy.getPosition().x, 0);
		assertFalse(Sounds.isSound_on());
		assertEquals("off", Headless.run(() -> db.getValue("sound")));

		boolean help = StageMode.help_on;
		touch(StageMode.getHelpRect());
		assertEquals(!help, StageMode.help_on);
		touch(TeamMode.getPauseRect());
		assertFalse(TeamMode.isPaused() || StageMode.isPaused());

		Sounds.setSound_on(true);
		// A newly built mode reads the stored "off" and turns sound off again, even though the
		// flag was set just before.
		Headless.run(() -> new SurvivalMode(game, 1, db));
		assertFalse(Sounds.isSound_on());
	}

	/**
	 * Sets pointer 0, reads every pad query and then lifts it. It is only called inside
	 * Headless.run, so no frame sees the temporary state. " run" is added only for A or D with a
	 * passing double-touch check, and "off pad" only when no pad area is touched.
	 */
	private static String pad(int atX, int atY, boolean down) {
		x = atX;
		y = atY;
		touched = down;
		String read = (ButtonClass.is_W_Touched() ? "W" : "") + (ButtonClass.is_A_Touched() ? "A" : "")
				+ (ButtonClass.is_S_Touched() ? "S" : "") + (ButtonClass.is_D_Touched() ? "D" : "")
				+ (ButtonClass.is_A_or_D_Touched() && ButtonClass.check_AorD_DoubleTouched() ? " run" : "")
				+ (ButtonClass.is_ASDW_Touched() ? "" : "off pad");
		touched = false;
		return read;
	}

	@Test
	public void thePadReadsDirectionsAroundItsCentreAndRunsPastTheThreshold() throws Exception {
		showMode(true, 1);
		Headless.run(() -> {
			int cx = StageMode.pad_center_x, cy = Headless.HEIGHT - StageMode.pad_center_y; // 99, 381
			assertEquals("W", pad(cx, cy - 50, true));
			assertEquals("S", pad(cx, cy + 50, true));
			assertEquals("A", pad(cx - 30, cy, true));
			// 60 to the right gives D and a run, while 30 to the left gives only A, so the run
			// threshold lies beyond 30 from the centre; 10 diagonally off centre reads no
			// direction but still counts as on the pad.
			assertEquals("D run", pad(cx + 60, cy, true));
			assertEquals("WA run", pad(cx - 60, cy - 60, true));
			assertEquals("", pad(cx + 10, cy - 10, true));
			assertEquals("off pad", pad(cx + 60, cy, false));

			// An action button under pointer 1 counts while pointer 0 holds the pad.
			Rectangle punch = StageMode.getPunchRect(), block = StageMode.getBlockRect();
			x1 = (int) (block.x + 5);
			y1 = (int) (Headless.HEIGHT - block.y - 5);
			touched = touched1 = true;
			// Pointer 1 over block counts as C, while pointer 0 on the pad does not count as Y.
			assertTrue(ButtonClass.is_C_Touched() && !ButtonClass.is_Y_Touched());
			x = (int) (punch.x + 5);
			y = (int) (Headless.HEIGHT - punch.y - 5);
			// Moving pointer 0 onto punch makes Y count as well, so both pointers are checked for
			// action buttons.
			assertTrue(ButtonClass.is_Y_Touched());
			touched = touched1 = false;
			assertFalse(ButtonClass.is_Y_Touched() || ButtonClass.is_C_Touched());
			return null;
		});

		// A second press of A or D 100 to 175 ms after the last one runs.
		ButtonClass.check_AorD_DoublePress();
		Thread.sleep(130);
		assertTrue(ButtonClass.check_AorD_DoublePress());
		assertFalse(ButtonClass.check_AorD_DoublePress());
	}
}
