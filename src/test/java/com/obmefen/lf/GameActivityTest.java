/*
 * Builds GameActivity under Robolectric and checks that it hosts MyGdxGame as the libGDX
 * application. It also checks the activity's own store: it answers "default" before creation,
 * writes the defaults on create, keeps updates and falls back after clearing. The static
 * score-changed flags are set only by kill updates.
 */
package com.obmefen.lf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.obmefen.game.MyGdxGame;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	private GameActivity game;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		// The flags are static and outlive an activity, so a value left by an earlier test is
		// cleared before each one.
		GameActivity.stageScoreChanged = false;
	}

	@Test
	public void startsTheGameOnTheLibgdxBackend() {
		assertTrue(game.getApplicationListener() instanceof MyGdxGame);
		assertEquals(game, Gdx.app);
	}

	@Test
	public void dbKeepsDefaultsValuesAndClearing() {
		assertEquals("default", game.getValue("sound"));
		assertTrue(game.initializeVariables());
		assertFalse(game.doesKeyValuesExists());
		assertTrue(game.firstTime());
		assertTrue(game.createKeyValues());
		assertTrue(game.doesKeyValuesExists());
		assertEquals("on", game.getValue("sound"));
		// stage.uploaded starts at 1; in the last test a survival kill update turns
		// survival.uploaded to 0 while stage.uploaded stays 1.
		assertEquals("1", game.getValue("stage.uploaded"));

		game.update("sound", "off");
		assertTrue(game.doesKeyValuesExists());
		assertEquals("off", game.getValue("sound"));
		assertTrue(game.clearKeyValues());
		// After clearing, reads return "default" again, as they did before creation.
		assertEquals("default", game.getValue("unlocked.characters"));
		assertFalse(game.doesKeyValuesExists());
	}

	@Test
	public void onlyAScoreChangeFlagsItNotUploaded() {
		game.initializeVariables();
		game.createKeyValues();
		game.update("unlocked.characters", "3");
		// Updating a non-score key leaves both flags false.
		assertFalse(GameActivity.survivalScoreChanged || GameActivity.stageScoreChanged);
		game.update("survival.kills", "9");
		assertTrue(GameActivity.survivalScoreChanged);
		assertFalse(GameActivity.stageScoreChanged);
		assertEquals("0", game.getValue("survival.uploaded"));
		assertEquals("1", game.getValue("stage.uploaded"));
		assertEquals("9", game.getValue("survival.kills"));
	}
}
