/*
 * Jack is a Davis with two sheets, so his combos, throw and run punch keep the sheet 0 and sheet 1
 * rows that Bandit sets by default. His ball is a JackEnergyBall.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Jack extends Davis {

	public Jack(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "JACK";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetJack_0(), astMngr.loadAndGetJack_1() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new JackEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
