/*
 * Monk is a plain Bandit from two sheets. His newBall gives null, so a throw adds no ball, and
 * when computer-controlled the non-hero AI drives him.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Monk extends Bandit {

	public Monk(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "MONK";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetMonk_0(), astMngr.loadAndGetMonk_1() };
	}
}
