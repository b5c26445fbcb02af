/*
 * Firen's specials work through burn rather than hit: hitWithBall sends a ball's damage to the
 * target's burn, and combo 2 passes -1 as its strike tick, so the punch strikes no one. Its damage
 * comes from a FireExplosion whose update Bandit.update calls on each frame for 700 ms.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;

import java.util.ArrayList;

/**
 * Firen's ball sets its target on fire, and combo 2 raises an explosion in front of him that burns
 * whoever stands in it.
 */
public class Firen extends Davis {

	public Firen(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "FIREN";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetFiren_0(), astMngr.loadAndGetFiren_1(), astMngr.loadAndGetFiren_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new FirenEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}

	@Override
	protected void hitWithBall(EnergyBall ball, Character target) {
		target.burn(this, BALL_HIT_POWER, !ball.fired_left);
	}

	@Override
	public void punch_combo2(ArrayList<Character> targets) {
		if (state_time == 0) {
			// The explosion is set 50 to the left of position.x when facing left and 150 to the
			// right when facing right, so a fighter at x 100 facing right places it at 250.
			Vector2 at = new Vector2(facing_left ? position.x - 50 : position.x + 150, position.y);
			addEffect(new FireExplosion(at, spriteBatch, targets, astMngr)::update, 700);
		}
		attack(COMBO2, getCombo2Cost(), -1, 0, targets);
	}
}
