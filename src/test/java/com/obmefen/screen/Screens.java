package com.obmefen.screen;

import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Game;
import com.obmefen.characters.Character;
import com.obmefen.game.Headless;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Test helper for the mode screens: their private fields, fighters' names, kills and waits. */
final class Screens {

	@SuppressWarnings("unchecked")
	static <T> T field(Game game, String name) throws Exception {
		Field field = game.getScreen().getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(game.getScreen());
	}

	static String names(ArrayList<Character> fighters) {
		StringBuilder names = new StringBuilder();
		for (Character fighter : fighters)
			names.append(names.length() == 0 ? "" : " ").append(fighter.getName());
		return names.toString();
	}

	static void kill(ArrayList<Character> fighters) {
		for (Character fighter : fighters)
			fighter.hit(fighter, 1000, true);
	}

	/** Checks condition on the app's thread every 20 ms until it holds; fails after millis. */
	static void await(Callable<Boolean> condition, long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (!Headless.run(condition)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
