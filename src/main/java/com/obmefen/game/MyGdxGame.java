package com.obmefen.game;

import com.badlogic.gdx.Game;
import com.obmefen.screen.PlayerSelect;

/**
 * The game both starts run: GameActivity on Android, DesktopLauncher with a DesktopDB on the desktop.
 */
public class MyGdxGame extends Game {
	private DB db;

	public MyGdxGame(DB db) {
		this.db = db;
	}

	@Override
	public void create() {
		db.initializeVariables();
		if (!db.doesKeyValuesExists())
			db.createKeyValues();
		setScreen(new PlayerSelect(this, db));
	}
}
