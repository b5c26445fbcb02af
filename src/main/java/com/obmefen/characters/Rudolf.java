package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.screen.StageMode;
import com.obmefen.screen.SurvivalMode;
import com.obmefen.screen.TeamMode;

import java.util.ArrayList;

/**
 * Rudolf throws shurikens, and combo 2 calls up a clone of him that joins his side.
 */
public class Rudolf extends Davis {

	public Rudolf(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "RUDOLF";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetRudolf_0(), astMngr.loadAndGetRudolf_1(), astMngr.loadAndGetRudolf_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new RudolfShuriken(from, facing_left, spriteBatch, size_percent, astMngr);
	}

	/**
	 * Each mode adds the clone on its next render; a mode that is not running clears the request
	 * when it is shown.
	 */
	@Override
	public void punch_combo2(ArrayList<Character> targets) {
		if (state_time == 0) {
			Vector2 at = new Vector2(facing_left ? position.x + 50 : position.x - 50, position.y);
			StageMode.addRudolfToHero(at, this);
			SurvivalMode.addRudolfToHero(at, this);
			TeamMode.addRudolfToHero(at, this);
		}
		attack(COMBO2, getCombo2Cost(), -1, 0, targets);
	}
}
