/*
 * Checks the desktop key-value store against a fresh file in a per-test temporary folder. open()
 * sets DB_NAME there, and initializeVariables must succeed before any other call. The tests then
 * cover first-run detection, writing the defaults, updates that a second connection on the same
 * file still sees, a reset through createKeyValues, clearing, and a start that fails because the
 * file's directory is missing.
 */
package com.obmefen.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesktopDBTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private DesktopDB db;

	private DesktopDB open() {
		DesktopDB opened = new DesktopDB();
		// DB_NAME has to be set before initializeVariables, because that call is what uses the
		// path; the last test shows a missing directory making it fail.
		opened.DB_NAME = tmp.getRoot() + "/desktopDB";
		assertTrue(opened.initializeVariables());
		return opened;
	}

	@Before
	public void setUp() {
		db = open();
	}

	@Test
	public void firstRunIsDetectedAndCreateWritesTheDefaults() {
		assertFalse(db.doesKeyValuesExists());
		assertTrue(db.firstTime());

		assertTrue(db.createKeyValues());
		assertTrue(db.doesKeyValuesExists());
		assertEquals("on", db.getValue("sound"));
		assertEquals("8", db.getValue("unlocked.characters"));
		assertEquals("0", db.getValue("survival.kills"));
		assertEquals("0", db.getValue("stage.kills"));
	}

	@Test
	public void updatedValuesLastAcrossConnectionsUntilCreateResetsThem() {
		db.createKeyValues();
		assertTrue(db.update("sound", "off"));
		// An update to a key that was never created still reports true, yet the reopened store
		// below has no value for it.
		assertTrue(db.update("no.such.key", "1"));

		// A second instance on the same file acts as a later start of the game.
		DesktopDB reopened = open();
		assertTrue(reopened.doesKeyValuesExists());
		assertFalse(reopened.firstTime());
		assertEquals("off", reopened.getValue("sound"));
		assertNull(reopened.getValue("no.such.key"));

		reopened.createKeyValues();
		assertEquals("on", reopened.getValue("sound"));
	}

	@Test
	public void clearDropsEverythingSoTheNextStartIsAFirstRun() {
		db.createKeyValues();
		assertTrue(db.clearKeyValues());
		assertNull(db.getValue("sound"));
		assertFalse(db.doesKeyValuesExists());
		assertTrue(db.firstTime());
	}

	@Test
	public void aFileThatCannotBeOpenedFailsTheStart() {
		DesktopDB broken = new DesktopDB();
		broken.DB_NAME = tmp.getRoot() + "/missing/desktopDB";
		assertFalse(broken.initializeVariables());
	}
}
