package com.obmefen.screen;

import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mockingDetails;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.obmefen.characters.Character;
import com.obmefen.game.Headless;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.Callable;

/** Test helper for the screens: their private fields, released resources, fighters' names, kills and waits. */
final class Screens {

	static <T> T field(Game game, String name) throws Exception {
		return field(game.getScreen(), name);
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) throws Exception {
		Field field = owner.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(owner);
	}

	/** Whether each named texture of owner is disposed: its GL handle is back to 0. */
	static boolean disposed(Object owner, String... textures) throws Exception {
		for (String name : textures)
			if (Screens.<Texture>field(owner, name).getTextureObjectHandle() != 0)
				return false;
		return true;
	}

	/** Shader programs deleted so far; a SpriteBatch or ShapeRenderer deletes one when disposed. */
	static long deletedPrograms() {
		return mockingDetails(Gdx.gl).getInvocations().stream()
				.filter(call -> call.getMethod().getName().equals("glDeleteProgram")).count();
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
