/*
 * Starts MyGdxGame on the headless backend over a temporary store and checks both start paths.
 * With an empty file the defaults get written and PlayerSelect is shown; with a file prepared
 * beforehand the stored kill count is kept. Store reads go through Headless.run so they happen on
 * the app's thread between frames, and each test exits the app in finally.
 */
package com.obmefen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.obmefen.screen.PlayerSelect;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MyGdxGameTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Only sets the path; initialization is left to the game's start or, in the second test, to
	 * the caller.
	 */
	private DesktopDB db() throws Exception {
		DesktopDB db = new DesktopDB();
		db.DB_NAME = tmp.getRoot() + "/desktopDB";
		return db;
	}

	@Test
	public void firstStartWritesTheDefaultsAndShowsPlayerSelect() throws Exception {
		DesktopDB db = db();
		MyGdxGame game = new MyGdxGame(db);
		HeadlessApplication app = Headless.start(game);
		try {
			assertTrue(Headless.run(game::getScreen) instanceof PlayerSelect);
			assertTrue(db.firstTime());
			assertEquals("8", Headless.run(() -> db.getValue("unlocked.characters")));
		} finally {
			app.exit();
		}
	}

	@Test
	public void laterStartKeepsTheStoredProgress() throws Exception {
		DesktopDB earlier = db();
		earlier.initializeVariables();
		earlier.createKeyValues();
		earlier.update("stage.kills", "42");

		DesktopDB db = db();
		MyGdxGame game = new MyGdxGame(db);
		HeadlessApplication app = Headless.start(game);
		try {
			assertFalse(db.firstTime());
			assertEquals("42", Headless.run(() -> db.getValue("stage.kills")));
		} finally {
			app.exit();
		}
	}
}
