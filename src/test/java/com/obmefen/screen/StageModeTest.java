/*
 * Runs the game's screens end to end on the headless backend, from a MyGdxGame backed by a
 * DesktopDB in a temporary folder. Tests press buttons by setting the statics x, y and touchFrame,
 * which the mocked Gdx.input reads on the render thread, and wait on frames or on conditions run
 * through Headless.run. Screen state is read through Screens' reflection helpers. PlayerSelect,
 * StageMode and Sounds keep their picks and flags in statics shared by all tests, so show() resets
 * them before each screen, and every counted exit is cleared with getAndSet(0). stop() puts back
 * the real input and app before ending the application.
 */
package com.obmefen.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.obmefen.screen.Screens.await;
import static com.obmefen.screen.Screens.deletedPrograms;
import static com.obmefen.screen.Screens.disposed;
import static com.obmefen.screen.Screens.kill;
import static com.obmefen.screen.Screens.names;
import static org.mockito.AdditionalAnswers.delegatesTo;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.obmefen.characters.Character;
import com.obmefen.game.DesktopDB;
import com.obmefen.game.GameState;
import com.obmefen.game.Headless;
import com.obmefen.game.MyGdxGame;
import com.obmefen.game.Sounds;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * PlayerSelect, StageMode, ThankYou, Sounds and GameState on the headless backend, run from
 * MyGdxGame with Gdx.input replaced by a mock (one pointer at x, y, down for the frame touchFrame)
 * and Gdx.app's exit() counted instead of run.
 */
public class StageModeTest {
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Written by the test thread and read by the mock's answers on the render thread, hence
	 * volatile; -1 means no touch is reported before the first touchAt.
	 */
	private static volatile long touchFrame = -1;
	private static volatile int x, y;
	/**
	 * Incremented on the app's thread by the spied exit() and read or reset from the test thread.
	 */
	private static final AtomicInteger exits = new AtomicInteger();
	/**
	 * Kept with realApp so stop() can put them back.
	 */
	private static Input realInput;
	private static Application realApp;
	private static HeadlessApplication app;
	private static MyGdxGame game;
	private static DesktopDB db;

	@BeforeClass
	public static void start() throws Exception {
		String file = tmp.getRoot() + "/desktopDB";
		// The double-brace subclass sets DB_NAME in its instance initializer, which runs after
		// DesktopDB's constructor, pointing the store at a file in the per-run temporary folder.
		db = new DesktopDB() {{ DB_NAME = file; }};
		game = new MyGdxGame(db);
		app = Headless.start(game);
		Input input = mock(Input.class);
		// A press lasts exactly one frame: isTouched is true only while the render frame id equals
		// touchFrame.
		when(input.isTouched()).thenAnswer(a -> Gdx.graphics.getFrameId() == touchFrame);
		// Only pointer 0 is ever down, matching the single pointer that getX and getY report.
		when(input.isTouched(anyInt())).thenAnswer(a -> Gdx.graphics.getFrameId() == touchFrame && (int) a.getArgument(0) == 0);
		when(input.getX()).thenAnswer(a -> x);
		when(input.getY()).thenAnswer(a -> y);
		Headless.run(() -> {
			realInput = Gdx.input;
			realApp = Gdx.app;
			Gdx.input = input;
			// delegatesTo forwards every other Application call to the real one; only exit() is
			// overridden below, so a screen asking to quit is counted while the headless loop
			// keeps running.
			Gdx.app = mock(Application.class, delegatesTo(realApp));
			doAnswer(a -> {
				exits.incrementAndGet();
				return null;
			}).when(Gdx.app).exit();
			return null;
		});
	}

	@AfterClass
	public static void stop() throws Exception {
		Headless.run(() -> {
			Gdx.input = realInput;
			// The Callable must return a value, so the assignment itself serves as the result.
			return Gdx.app = realApp;
		});
		// Exits through the real HeadlessApplication rather than the spy, which would only count
		// the call.
		app.exit();
	}

	private static <T> T field(String name) throws Exception {
		return Screens.field(game, name);
	}

	private static ArrayList<Character> fighters(String name) throws Exception {
		return field(name);
	}

	private static void frames(int count) throws Exception {
		// Polls the frame counter from the test thread every 5 ms until count more frames have
		// rendered.
		long end = Gdx.graphics.getFrameId() + count;
		while (Gdx.graphics.getFrameId() < end)
			Thread.sleep(5);
	}

	/** A touch at screen coordinates (y down) seen by one frame, then 150 ms without. */
	private static void touchAt(int atX, int atY) throws Exception {
		x = atX;
		y = atY;
		// Aiming two frames ahead leaves time to reach the render thread. For example, at frame 10
		// the touch lands on frame 12, and frames(3) returns at frame 13, when the press has
		// already ended.
		touchFrame = Gdx.graphics.getFrameId() + 2;
		frames(3);
		Thread.sleep(150);
	}

	private static void touch(Rectangle button) throws Exception {
		// Rectangles are y-up while touches are y-down, so the centre's y is flipped: if HEIGHT
		// were 480, a button at y 400 with height 40 is touched at 480 - 400 - 20 = 60.
		touchAt((int) (button.x + button.width / 2), (int) (Headless.HEIGHT - button.y - button.height / 2));
	}

	private static void show(Callable<Object> screen, String unlocked) throws Exception {
		Headless.run(() -> {
			db.update("unlocked.characters", unlocked);
			db.update("sound", "on");
			// The static must match the stored value, since screens read
			// PlayerSelect.unlockedCharacter directly.
			PlayerSelect.unlockedCharacter = Integer.parseInt(unlocked);
			PlayerSelect.characterIndex = 0;
			PlayerSelect.helpers = new int[] { 1, 2, 3, 4 };
			return screen.call();
		});
	}

	/**
	 * Stage screens always start with all eight characters unlocked.
	 */
	private static void showStage(int level) throws Exception {
		show(() -> {
			game.setScreen(new StageMode(game, level, db));
			return null;
		}, "8");
	}

	@Test
	public void playerSelectCyclesItsPicksAndFightsOnlyWithUnlockedOnes() throws Exception {
		show(() -> {
			game.setScreen(new PlayerSelect(game, db));
			return null;
		}, "2");
		for (int i = 0; i < 3; i++)
			touchAt(132, 192); // player face: Davis, Woody, Dennis, Henry (locked)
		touchAt(740, 450); // fight
		Thread.sleep(1200);
		// Three taps from Davis stop on Henry, locked when only two are unlocked, so fight leaves
		// the screen on PlayerSelect.
		assertEquals(3, PlayerSelect.characterIndex);
		assertTrue(game.getScreen() instanceof PlayerSelect);
		// Six more taps cycle the pick back to index 0.
		for (int i = 0; i < 6; i++)
			touchAt(132, 192);
		assertEquals(0, PlayerSelect.characterIndex);

		touchAt(400, 450); // level 2
		touchAt(400, 450); // level 3, locked below four characters
		touchAt(740, 450);
		Thread.sleep(1200);
		assertTrue(game.getScreen() instanceof PlayerSelect);
		for (int i = 0; i < 4; i++)
			touchAt(400, 450); // 4, 5, 1, 2

		// The first helper goes from 1 to 2; the tap on team two is then ignored, so teamTwo keeps
		// 1 to 5.
		touchAt(264, 192); // first helper
		touchAt(132, 312); // no team two in stage mode
		assertEquals("[2, 2, 3, 4] [1, 2, 3, 4, 5]", Arrays.toString(PlayerSelect.helpers) + " "
				+ Arrays.toString(PlayerSelect.teamTwo));
		touchAt(40, 30); // previous mode: team
		touchAt(132, 312); // first of team two
		touchAt(40, 30); // survival: the player face sits in the middle
		touchAt(396, 192);
		touchAt(760, 30); // team
		touchAt(760, 30); // stage
		// Picks made in team and survival modes persist after cycling back to stage mode.
		assertEquals(2, PlayerSelect.teamTwo[0]);
		assertEquals(1, PlayerSelect.characterIndex);
		assertEquals(2, PlayerSelect.helpers[1]);

		touchAt(40, 450); // home
		// The home button calls Gdx.app.exit(), counted once by the spy.
		assertEquals(1, exits.getAndSet(0));
		touchAt(740, 450);
		Screen select = game.getScreen();
		assertTrue(select instanceof PlayerSelect); // the loading image shows first
		await(() -> game.getScreen() instanceof StageMode, 3000);
		// Once StageMode replaces it, PlayerSelect's textures have been released.
		assertTrue(Headless.run(() -> disposed(select, "fight_red", "locked", "lvl_locked", "help_helpers")));
		assertEquals(2, StageMode.level);
		assertEquals("WOODY MONK DENNIS", names(fighters("heroes")));
	}

	/** Level 4 from PlayerSelect: a locked helper comes as Jack; five waves unlock 7 and 8, then thanks. */
	@Test
	public void stageModeClearsTheLastLevelUnlocksAllAndStoresTheFullScore() throws Exception {
		show(() -> {
			game.setScreen(new PlayerSelect(game, db));
			return null;
		}, "6");
		for (int i = 0; i < 3; i++)
			touchAt(400, 450);
		for (int i = 0; i < 4; i++)
			touchAt(528, 192); // third helper: Henry to Rudolf, locked
		touchAt(740, 450);
		await(() -> game.getScreen() instanceof StageMode, 3000);
		assertEquals("DAVIS MONK WOODY DENNIS JACK", names(fighters("heroes")));
		for (int wave = 1; wave <= 5; wave++) {
			// The lambda needs an effectively final copy of the loop variable.
			int expected = wave;
			await(() -> {
				// The check and the kill happen in one run on the app's thread, so a wave is
				// killed only after it has spawned with a living first enemy.
				if (StageMode.level != 4 || StageMode.wave != expected || fighters("enemies").get(0).getHealth() <= 0)
					return false;
				kill(fighters("enemies"));
				return true;
			}, 4000);
			if (wave == 4)
				await(() -> "7".equals(db.getValue("unlocked.characters")), 1000);
		}
		await(() -> StageMode.level == 5 && "8".equals(db.getValue("unlocked.characters")), 1000);
		assertEquals(8, PlayerSelect.unlockedCharacter);
		await(() -> game.getScreen() instanceof ThankYou, 7000);
		// 8400 is four times the 2100 that the next test counts for level 1.
		assertEquals("8400", Headless.run(() -> db.getValue("stage.kills")));
	}

	/** Lost in level 2, wave 2: 2100 for level 1, 200 for wave 1, 100 a dead enemy, the HP others lost. */
	@Test
	public void gameOverScoresTheLevelsWavesAndCurrentEnemies() throws Exception {
		showStage(2);
		Headless.run(() -> {
			kill(fighters("enemies"));
			return null;
		});
		await(() -> {
			ArrayList<Character> enemies = fighters("enemies");
			if (StageMode.wave != 2 || enemies.get(0).getHealth() <= 0)
				return false;
			// Pausing freezes the fight so the health values set below hold until the heroes'
			// deaths end the game.
			StageMode.paused = true;
			enemies.get(0).hit(enemies.get(0), 1000, true);
			enemies.get(1).setHealth(70);
			enemies.get(2).setHealth(100);
			kill(fighters("heroes"));
			return true;
		}, 4000);
		await(() -> game.getScreen() instanceof ThankYou, 7000);
		assertEquals(2, StageMode.level);
		// 2430 = 2100 + 200 + 100 for the killed first enemy + 30, since enemy 1 lost 100 - 70 and
		// enemy 2 lost nothing at 100.
		assertEquals("2430", Headless.run(() -> db.getValue("stage.kills")));
	}

	/** The pack steps a frame a second: 3.5 s into its showing it shows its fourth. A hero over it gains 50. */
	@Test
	public void aHeroOverTheHPPackGainsFiftyAndThePackIsGone() throws Exception {
		showStage(1);
		frames(2);
		// The private timestamp is set back so that the animation frame becomes predictable.
		Field shownAt = HPandXP.class.getDeclaredField("draw_func_call_time");
		shownAt.setAccessible(true);
		Character hero = Headless.run(() -> {
			StageMode.paused = true;
			HPandXP pack = field("hpORxp");
			SpriteBatch batch = field("spriteBatch");
			shownAt.setLong(pack, System.currentTimeMillis() - 3500);
			pack.setUsed(false); // a fighter may have stood on it
			batch.begin();
			pack.draw(batch);
			batch.end();
			// At one frame a second, 3.5 s elapsed selects index 3 of HP_frames.
			assertTrue(Screens.<TextureRegion[]>field(pack, "HP_frames")[3] == Screens.field(pack, "currentFrame"));
			Character first = fighters("heroes").get(0);
			first.setHealth(40);
			// Copying the pack's bounds into the hero's body makes them overlap on the next
			// frames.
			first.getBody_bounds().set(pack.getBounds());
			return first;
		});
		frames(3);
		assertEquals(90, hero.getHealth(), 0);
		// A width of 0 shows the pack was removed after the pickup.
		assertEquals(0, Headless.run(() -> StageModeTest.<HPandXP>field("hpORxp").getBounds().width), 0);
	}

	@Test
	public void stagePauseMenuStoresSoundTogglesHelpAndExits() throws Exception {
		showStage(1);
		touch(StageMode.getSoundRect()); // only while paused
		assertTrue(Sounds.isSound_on());
		touch(StageMode.getPauseRect());
		assertTrue(StageMode.isPaused());
		touch(StageMode.getSoundRect());
		assertFalse(Sounds.isSound_on());
		// The toggle is also written to the database.
		assertEquals("off", Headless.run(() -> db.getValue("sound")));
		boolean help = StageMode.help_on;
		touch(StageMode.getHelpRect());
		assertEquals(!help, StageMode.help_on);
		touch(StageMode.getExitRect());
		assertEquals(1, exits.getAndSet(0));
		touch(StageMode.getPauseRect());
		assertFalse(StageMode.isPaused());

		// A fresh StageMode keeps the stored "off" rather than switching sound back on.
		Headless.run(() -> new StageMode(game, 1, db));
		assertFalse(Sounds.isSound_on());
	}

	@Test
	public void thankYouExitsFromHomeOnly() throws Exception {
		Headless.run(() -> {
			game.setScreen(new ThankYou(game));
			return null;
		});
		touchAt(400, 240);
		assertEquals(0, exits.get());
		touchAt(400, 455);
		// Only the home area exits, at least once per press.
		assertTrue(exits.getAndSet(0) > 0);
	}

	@Test
	public void oldFrontScreenReleasesWhatShowMadeWhenHidden() throws Exception {
		assertTrue(Headless.run(() -> {
			OldFrontScreen front = new OldFrontScreen(game);
			front.show();
			// The count is taken after show() so only deletions made by hide() are measured: two
			// programs, one per SpriteBatch or ShapeRenderer.
			long programs = deletedPrograms();
			front.hide();
			return disposed(front, "background", "play_button", "sound_on_button", "sound_off_button", "credits_button",
					"tutotrial_button") && deletedPrograms() == programs + 2;
		}));
	}

	@Test
	public void soundsPlayOnlyWhileOnAndTheSoundtrackMovesToTheNextTrack() throws Exception {
		Map<String, Music> music = new HashMap<>();
		Audio audio = mock(Audio.class);
		when(audio.newMusic(any())).thenAnswer(a -> {
			Music clip = mock(Music.class);
			// Each newMusic call gets its own mock, keyed by path with backslashes turned into
			// slashes so lookups match on any OS.
			music.put(((FileHandle) a.getArgument(0)).path().replace('\\', '/'), clip);
			return clip;
		});
		Audio realAudio = Gdx.audio;
		Headless.run(() -> {
			Gdx.audio = audio;
			try {
				Sounds.loadSounds();
				Sounds.punchSound();
				verify(music.get("data/sounds/punch_5.ogg")).play();
				Sounds.setSound_on(false);
				Sounds.HPSound();
				verify(music.get("data/sounds/recharge_4.ogg"), never()).play();

				Sounds.setSound_on(true);
				Sounds tracks = new Sounds();
				Music first = music.get("data/sounds/st_0.ogg"), second = music.get("data/sounds/st_1.ogg");
				tracks.playSoundTrack();
				verify(first).play();
				// A mock's isPlaying() returns false by default, so the first track counts as
				// ended and the next one starts.
				tracks.playSoundTrack(); // the first has ended
				verify(second).play();
				when(second.isPlaying()).thenReturn(true);
				Sounds.setSound_on(false);
				tracks.playSoundTrack();
				verify(second).stop();
			} finally {
				// Restoring the real audio and reloading replaces the mocks held by Sounds for
				// later tests.
				Gdx.audio = realAudio;
				Sounds.loadSounds();
			}
			return null;
		});
	}

	@Test
	public void gameStateReadsDefaultsAndBadEntriesAndWritesTheCurrentValues() throws Exception {
		FileHandle state = Gdx.files.local("game.state");
		try {
			state.delete();
			PlayerSelect.unlockedCharacter = 5;
			Sounds.setSound_on(false);
			// With no state file, writing does nothing and creates no file.
			GameState.writeValuesToFile(); // no file yet: nothing is written
			assertFalse(state.exists());
			// Reading a missing file writes the defaults and resets the values.
			GameState.readGameState();
			assertEquals("TOTAL=0-SOUND=ON-", state.readString());
			assertEquals(0, PlayerSelect.unlockedCharacter);

			state.writeString("TOTAL=6-SOUND=off-", false);
			GameState.readGameState();
			assertEquals(6, PlayerSelect.unlockedCharacter);
			assertFalse(Sounds.isSound_on());

			// Unparsable numbers, unknown words and malformed entries fall back to the defaults,
			// which are written back.
			state.writeString("TOTAL=six-SOUND=loud-A=B=C-", false);
			GameState.readGameState();
			assertEquals(0, PlayerSelect.unlockedCharacter);
			assertTrue(Sounds.isSound_on());
			assertEquals("TOTAL=0-SOUND=ON-", state.readString());

			// A negative count is written as 0.
			PlayerSelect.unlockedCharacter = -3;
			Sounds.setSound_on(false);
			GameState.writeValuesToFile();
			assertEquals("TOTAL=0-SOUND=OFF-", state.readString());
		} finally {
			state.delete();
			Sounds.setSound_on(true);
		}
	}
}
