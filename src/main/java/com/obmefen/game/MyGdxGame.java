package com.obmefen.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.obmefen.screen.PlayerSelect;

/**
 * The game both starts run: GameActivity on Android, DesktopLauncher with a DesktopDB on the desktop.
 */
public class MyGdxGame extends Game {
	private DB db;
	/**
	 * The screen that setScreen replaced. Screens switch in the middle of their own render, so it is
	 * disposed only once that frame has ended.
	 */
	private Screen left;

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

	@Override
	public void setScreen(Screen screen) {
		left = getScreen();
		super.setScreen(screen);
	}

	@Override
	public void render() {
		super.render();
		if (left != null) {
			left.dispose();
			left = null;
		}
	}
}
