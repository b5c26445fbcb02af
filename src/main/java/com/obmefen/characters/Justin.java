/*
 * Justin is a Davis with two sheets, so his combos, throw and run punch keep the default rows on
 * sheets 0 and 1. His throw releases a JustinEnergyBall.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Justin extends Davis {

	public Justin(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "JUSTIN";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetJustin_0(), astMngr.loadAndGetJustin_1() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new JustinEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
