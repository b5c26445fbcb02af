/*
 * Drives real fighters on a headless libGDX application and checks the combat rules through their
 * own methods: damage and blocking, death, falls, XP costs, balls, mirrored frames, special moves
 * and the computer's choice of target. Class setup shows one StageMode and builds the asset
 * manager and sprite batch that every test shares, and each test body goes through Headless.run.
 * Fighters stand at fixed x positions at y 100, so whether a strike lands depends on the gaps
 * between them. Bandit's effects end by the wall clock, so tests that need them step frames with a
 * sleep between frames.
 */
package com.obmefen.characters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Character.STATES;
import com.obmefen.game.AstMngr;
import com.obmefen.game.CharacterHandler;
import com.obmefen.game.DB;
import com.obmefen.game.Headless;
import com.obmefen.screen.StageMode;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

public class FighterTest {
	private static HeadlessApplication app;
	private static AstMngr astMngr;
	private static SpriteBatch batch;

	/** A stage mode is shown first, so that the floor, walls and pad are laid out as in the game. */
	@BeforeClass
	public static void showStage() throws Exception {
		app = Headless.start(new ApplicationAdapter() {
		});
		Headless.run(() -> {
			new StageMode(null, 1, mock(DB.class)).show();
			astMngr = new AstMngr();
			batch = new SpriteBatch();
			return null;
		});
	}

	@AfterClass
	public static void stop() {
		app.exit();
	}

	private static void run(Callable<Object> code) throws Exception {
		Headless.run(code);
	}

	private static Bandit bandit(float x, boolean facingLeft) {
		// The public constructor leaves spriteBatch null and humanPlayer false. refreshBounds runs
		// again after the facing is set because attack_bounds lies on the side the fighter faces.
		Bandit bandit = new Bandit(new Vector2(x, 100), false, astMngr);
		bandit.setFacing_left(facingLeft);
		bandit.refreshBounds();
		return bandit;
	}

	private static ArrayList<Character> list(Character... characters) {
		return new ArrayList<Character>(Arrays.asList(characters));
	}

	private static void punch(Bandit attacker, ArrayList<Character> targets) {
		attacker.setState(STATES.PUNCH);
		// Bandit's punch plays 4 frames of TICKS ticks, 24 calls, then returns to STANDING, and it
		// strikes only when state_time is 12. Each use of this helper therefore lands at most one
		// blow per target.
		while (attacker.getState() == STATES.PUNCH)
			attacker.punch(targets);
	}

	/** Frames of the game, 10 ms apart: the fighter updates inside the batch, as the modes run it. */
	private static void frames(int count, Character fighter, ArrayList<Character> targets) throws Exception {
		for (int i = 0; i < count; i++) {
			batch.begin();
			fighter.update(targets);
			batch.end();
			// addEffect ends effects by System.currentTimeMillis, so the sleep gives each frame at
			// least 10 ms. Thirty frames span roughly 300 ms, inside the 2000 ms storm.
			Thread.sleep(10);
		}
	}

	@Test
	public void punchHurtsOnlyWhatItReachesAndBlockingTakesAQuarter() throws Exception {
		run(() -> {
			Bandit attacker = bandit(100, false), near = bandit(150, true), far = bandit(400, true);
			punch(attacker, list(near, far));
			// One punch takes 100 to 97, so PUNCH_POWER is 3. far at x 400 lies outside the attack
			// bounds and stays at 100.
			assertEquals(97, near.getHealth(), 0.001);
			assertEquals(STATES.GOT_SMALL_HIT, near.getState());
			assertSame(attacker, near.getHitter());
			assertEquals(100, far.getHealth(), 0.001);

			near.setState(STATES.BLOCK);
			punch(attacker, list(near));
			// A blocking fighter loses a quarter of the power, 97 - 3 / 4 = 96.25, and hit returns
			// before the state changes.
			assertEquals(96.25, near.getHealth(), 0.001);
			assertEquals(STATES.BLOCK, near.getState());
			return null;
		});
	}

	@Test
	public void theLastHitKillsAndTheDeadLieWithoutBoundsOrTarget() throws Exception {
		run(() -> {
			Bandit attacker = bandit(100, false), victim = bandit(150, true);
			victim.setTarget(attacker);
			attacker.setTargetted(true);
			victim.setHealth(2);
			// Health 2 minus 3 reaches -1, so hit calls die, which clears the bounds and releases
			// the attacker that the victim had as its target.
			punch(attacker, list(victim));
			assertEquals(STATES.DEAD, victim.getState());
			assertEquals(0, victim.getHit_able_bounds().width, 0);
			assertFalse(attacker.isTargetted());

			// A hit on a dead fighter returns at once, so health stays at -1.
			victim.hit(attacker, 50, true);
			assertEquals(-1, victim.getHealth(), 0.001);
			return null;
		});
	}

	@Test
	public void aBigHitFallsAwayFromTheHitterThenGetsUp() throws Exception {
		run(() -> {
			Bandit attacker = bandit(100, false), victim = bandit(150, false);
			// Power 7.5 reaches the big-hit threshold. With hitFromLeft true, the victim turns to
			// face left and fall_to_left is false, so the fall slides it to the right.
			victim.hit(attacker, 7.5f, true);
			assertEquals(STATES.GOT_BIG_HIT, victim.getState());
			assertTrue(victim.isFacing_left());
			float x = victim.getPosition().x;
			while (victim.getState() == STATES.GOT_BIG_HIT)
				victim.bigHit();
			// bigHit moves right without turning, so x grows while the victim still faces left.
			assertTrue(victim.getPosition().x > x);
			assertEquals(STATES.RECOVERING, victim.getState());
			assertTrue(victim.isRecovering());
			while (victim.getState() == STATES.RECOVERING)
				victim.recover();
			assertEquals(STATES.STANDING, victim.getState());
			assertFalse(victim.isRecovering());
			return null;
		});
	}

	@Test
	public void aComboPaysItsXPOnceAndFallsBackToAPunchWithoutIt() throws Exception {
		// Gdx.input is replaced by a mock that reports H and any key as pressed, and finally puts
		// the real input back for later tests.
		Input input = Gdx.input, keys = mock(Input.class);
		when(keys.isKeyPressed(Input.Keys.ANY_KEY)).thenReturn(true);
		when(keys.isKeyPressed(Input.Keys.H)).thenReturn(true);
		run(() -> {
			Davis davis = new Davis(new Vector2(100, 100), batch, true, astMngr);
			davis.setFacing_left(false);
			ArrayList<Character> enemies = list(bandit(150, true));
			Gdx.input = keys;
			try {
				davis.setState(STATES.STANDING);
				davis.setXP(10);
				CharacterHandler.humanPlayer(davis, enemies);
				assertEquals(STATES.PUNCH, davis.getState());

				davis.setState(STATES.STANDING);
				davis.setXP(100);
				CharacterHandler.humanPlayer(davis, enemies);
				assertEquals(STATES.PUNCH_COMBO1, davis.getState());
				while (davis.getState() == STATES.PUNCH_COMBO1)
					CharacterHandler.humanPlayer(davis, enemies);
				// Combo 1 pays its cost once, on its first tick: 100 - 20 = 80.
				assertEquals(80, davis.getXP(), 0.001);
				assertTrue(enemies.get(0).getHealth() < 100);
			} finally {
				Gdx.input = input;
			}
			return null;
		});
	}

	@Test
	public void aBallFliesToItsTargetKnocksItDownAndIsDropped() throws Exception {
		run(() -> {
			// Fighters enter from off the stage: a ball thrown from there flies on to it.
			Davis davis = new Davis(new Vector2(-500, 100), batch, true, astMngr);
			davis.setFacing_left(false);
			Bandit target = bandit(0, true);
			davis.setState(STATES.BALL_FIRE);
			// Loops until the first hit lands or 100 frames pass, while the ball covers the 500
			// gap from x -500 to the target at 0.
			for (int i = 0; i < 100 && target.getHealth() == 100; i++)
				frames(1, davis, list(target));
			// The ball takes 15 of 100, BALL_HIT_POWER. The test expects GOT_BIG_HIT, which hit
			// sets only for power at or above the combo 2 power.
			assertEquals(85, target.getHealth(), 0.001);
			assertEquals(STATES.GOT_BIG_HIT, target.getState());
			// Each throw pays getFireBallCost once, on its first tick; XP is checked within 2 of
			// 75 here and of 50 below.
			assertEquals(75, davis.getXP(), 2);
			frames(10, davis, list(target));
			// A ball that has broken and has no width is removed from the list by update.
			assertTrue(davis.getBalls().isEmpty());
			// One thrown away from the stage is gone once it has passed that end.
			davis.setFacing_left(true);
			davis.setState(STATES.BALL_FIRE);
			// The ball leaves when state_time reaches 2 * TICKS, so 13 frames cover the release.
			// Thrown left from x -540, it is off the end it flies toward, and update removes it.
			frames(2 * Bandit.TICKS + 1, davis, list(target));
			assertEquals(50, davis.getXP(), 2);
			assertTrue(davis.getBalls().isEmpty());
			return null;
		});
	}

	/** Whether mirrored is frame flipped left to right: its u and u2 swapped. */
	private static boolean mirrors(TextureRegion mirrored, TextureRegion frame) {
		return mirrored.getU() == frame.getU2() && mirrored.getU2() == frame.getU() && mirrored.getV() == frame.getV();
	}

	/**
	 * A flipped row takes one mirrored frame per column, whatever the rows. A ball thrown left plays
	 * each of its mirrored break frames once, then draws no more.
	 */
	@Test
	public void mirroredFramesCoverTheWholeRowAndABallBreaksOnce() throws Exception {
		run(() -> {
			// A 4 by 2 texture split into 1 by 1 regions gives two rows of four, so flipping row 1
			// must give four frames.
			TextureRegion[][] sheet = TextureRegion.split(new Texture(4, 2, Pixmap.Format.RGBA8888), 1, 1);
			TextureRegion[] row = Character.createAnimationByFlippingRightTextureRegion(sheet, 1, 1f).getKeyFrames();
			assertEquals(4, row.length);
			assertTrue(mirrors(row[3], sheet[1][3]) && !sheet[1][3].isFlipX());

			DavisEnergyBall ball = new DavisEnergyBall(new Vector2(100, 100), true, batch, "_200", astMngr);
			// A killed ball shows its break frames. Because it was fired left, each drawn frame
			// must mirror the right-hand break frame at the same position, and after the last one
			// draw returns false.
			ball.killBall();
			batch.begin();
			for (TextureRegion frame : ball.right_destroy_ball.getKeyFrames()) {
				assertTrue(ball.draw());
				assertTrue(mirrors(ball.currentFrame, frame));
			}
			assertFalse(ball.draw());
			batch.end();
			return null;
		});
	}

	@Test
	public void specialMovesBurnFreezeVolleyAndCallTheClone() throws Exception {
		run(() -> {
			Firen firen = new Firen(new Vector2(100, 100), batch, true, astMngr);
			firen.setFacing_left(false);
			Bandit burnt = bandit(400, true);
			firen.setState(STATES.BALL_FIRE);
			// Firen at 100 faces right toward the target at 400. Forty frames give the ball time
			// to arrive, and his hitWithBall calls burn in place of hit.
			frames(40, firen, list(burnt));
			assertEquals(STATES.BURN, burnt.getState());

			// Freeze's combo 1 is the storm around him, combo 2 the wall in front of him.
			Freeze freeze = new Freeze(new Vector2(100, 100), batch, true, astMngr);
			freeze.setFacing_left(false);
			// near at x 20 stands behind Freeze and ahead at 250 in front of him. The test expects
			// the storm at his middle to reach near but not ahead, and the wall placed 150 to his
			// right to reach ahead.
			Bandit near = bandit(20, false), ahead = bandit(250, true);
			freeze.setState(STATES.PUNCH_COMBO1);
			frames(30, freeze, list(near, ahead));
			assertEquals(STATES.FREEZE, near.getState());
			assertNotEquals(STATES.FREEZE, ahead.getState());
			freeze.setState(STATES.PUNCH_COMBO_2);
			frames(30, freeze, list(ahead));
			assertEquals(STATES.FREEZE, ahead.getState());

			Henry henry = new Henry(new Vector2(100, 100), batch, true, astMngr);
			henry.setFacing_left(false);
			henry.setState(STATES.PUNCH_COMBO1);
			// volley adds an arrow at state_time 6, 12 and 18, each a new frame of combo 1, so 18
			// frames add three arrows. XP goes from 100 to 80 after the single cost.
			frames(3 * Bandit.TICKS, henry, list());
			assertEquals(3, henry.getBalls().size());
			assertEquals(80, henry.getXP(), 0.01);

			// addRudolf is a static flag on StageMode. It is reset first so the assertion sees
			// only the request that this combo makes on its first tick.
			StageMode.addRudolf = false;
			Rudolf rudolf = new Rudolf(new Vector2(100, 100), batch, true, astMngr);
			rudolf.setState(STATES.PUNCH_COMBO_2);
			frames(1, rudolf, list());
			assertTrue(StageMode.addRudolf);
			return null;
		});
	}

	@Test
	public void theComputerClaimsTheClosestFreeEnemyAndPunchesIt() throws Exception {
		run(() -> {
			Bandit ai = bandit(100, true), claimed = bandit(180, true), free = bandit(300, true);
			claimed.setTargetted(true);
			// claimed at 180 is closer but already targetted, so the test expects the AI to take
			// free at 300 on its first update.
			ai.update(list(claimed, free));
			assertSame(free, ai.getTarget());
			for (int i = 0; i < 300 && free.getHealth() == 100; i++)
				ai.update(list(claimed, free));
			assertTrue(free.getHealth() < 100);
			// Up to 300 updates give the AI time to reach free and punch it, while the claimed
			// fighter stays untouched.
			assertEquals(100, claimed.getHealth(), 0.001);
			return null;
		});
	}
}
