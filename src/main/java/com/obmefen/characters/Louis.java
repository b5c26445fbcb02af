/*
 * Louis is a Davis from three sheets: Bandit takes his combo 1, combo 2 and throw from the third
 * sheet and keeps the run punch on sheet 0. His thrown ball is a LouisEnergyBall.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Louis extends Davis {

	public Louis(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "LOUIS";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetLouis_0(), astMngr.loadAndGetLouis_1(), astMngr.loadAndGetLouis_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new LouisEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
