/*
 * Deep fights as Davis does but from three sheets, so Bandit reads his combo 1, combo 2 and throw
 * from the third sheet while his run punch stays on sheet 0; his throw releases a DeepEnergyBall.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

public class Deep extends Davis {

	public Deep(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "DEEP";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetDeep_0(), astMngr.loadAndGetDeep_1(), astMngr.loadAndGetDeep_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new DeepEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
