package com.obmefen.game;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * The desktop start: an 800x480 window running the game, with its settings in DesktopDB's SQLite file
 * in the working folder.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration cfg = new Lwjgl3ApplicationConfiguration();
		cfg.setTitle("obmefen");
		cfg.setWindowedMode(800, 480);
		// The game counts frames, not seconds, so it runs at the 60 frames a second it was made for.
		cfg.setForegroundFPS(60);
		new Lwjgl3Application(new MyGdxGame(new DesktopDB()), cfg);
	}
}
