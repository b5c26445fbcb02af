/*
 * Mark is a plain Bandit from two sheets. newBall stays null, so his fireBall adds nothing, and
 * when computer-controlled he is driven by the non-hero AI.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Mark extends Bandit {

	public Mark(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "MARK";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetMark_0(), astMngr.loadAndGetMark_1() };
	}
}
