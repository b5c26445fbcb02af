package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

/**
 * The knight fights with a sword: each strike slashes, and one that lands rings on metal.
 */
public class Knight extends Bandit {

	public Knight(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "KNIGHT";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetKnight_0(), astMngr.loadAndGetKnight_1() };
	}

	@Override
	protected void strikeSound(boolean landed) {
		Sounds.swordSlashSound();
		if (landed)
			Sounds.metalHitSound();
	}
}
