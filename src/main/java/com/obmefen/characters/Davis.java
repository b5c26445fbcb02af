package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

/**
 * Davis fights like the bandit and throws his energy ball; the other fighters with a ball extend
 * him.
 */
public class Davis extends Bandit {

	public Davis(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "DAVIS";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetDavis_0(), astMngr.loadAndGetDavis_1(), astMngr.loadAndGetDavis_2(),
				astMngr.loadAndGetDavis_3() };
	}

	@Override
	protected boolean hasSpecials() {
		return true;
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new DavisEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}
}
