/*
 * Woody is a Davis from three sheets: Bandit reads his combo 1, combo 2 and throw from the third
 * sheet and leaves the run punch on sheet 0. His throw releases a WoodyEnergyBall.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Woody extends Davis {

	public Woody(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "WOODY";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetWoody_0(), astMngr.loadAndGetWoody_1(), astMngr.loadAndGetWoody_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new WoodyEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
