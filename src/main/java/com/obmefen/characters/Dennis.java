/*
 * Dennis is a Davis drawn from three sheets: with more than two, Bandit's constructor moves combo
 * 1, combo 2 and the throw to the third sheet, and the run punch stays on sheet 0. His ball is a
 * DennisEnergyBall.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Dennis extends Davis {

	public Dennis(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "DENNIS";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetDennis_0(), astMngr.loadAndGetDennis_1(), astMngr.loadAndGetDennis_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new DennisEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
