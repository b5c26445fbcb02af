/*
 * Sorcerer is a Davis from two sheets, so his moves keep Bandit's default rows on sheets 0 and 1.
 * His ball is a SkullBall, dealing a plain hit through Bandit's hitWithBall.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Sorcerer extends Davis {

	public Sorcerer(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "SORCERER";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetSorcerer_0(), astMngr.loadAndGetSorcerer_1() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new SkullBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
