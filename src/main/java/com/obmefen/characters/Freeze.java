/*
 * Freeze's ball and both combos act through freeze: hitWithBall calls the target's freeze in place
 * of hit, and both combos pass -1 as their strike tick, so their punches strike no one. Only the
 * storm or the wall, run each frame by addEffect until its time ends, reaches targets.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

import java.util.ArrayList;

/**
 * Freeze's ball freezes its target; combo 1 raises a storm around him and combo 2 an ice wall in
 * front of him, both freezing whoever they reach.
 */
public class Freeze extends Davis {

	public Freeze(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "FREEZE";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetFreeze_0(), astMngr.loadAndGetFreeze_1(), astMngr.loadAndGetFreeze_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new FreezeEnergyBall(from, facing_left, spriteBatch, size_percent, astMngr);
	}

	@Override
	protected void hitWithBall(EnergyBall ball, Character target) {
		target.freeze(this, BALL_HIT_POWER, !ball.fired_left);
	}

	@Override
	public void punch_combo(ArrayList<Character> targets) {
		// The storm is added only on the first tick of the move, so each combo adds it once. It is
		// placed at the horizontal middle of the current frame and lasts 2000 ms.
		if (state_time == 0) {
			Sounds.playAnyStormSound();
			Vector2 at = new Vector2(position.x + currentFrame.getRegionWidth() / 2, position.y);
			addEffect(new FreezeStorm(at, spriteBatch, targets, astMngr)::update, 2000);
		}
		attack(COMBO1, getCombo1Cost(), -1, 0, targets);
	}

	@Override
	public void punch_combo2(ArrayList<Character> targets) {
		if (state_time == 0) {
			// The wall stands 50 to his left or 150 to his right, as he faces, is told that
			// facing, and lasts 2200 ms.
			Vector2 at = new Vector2(facing_left ? position.x - 50 : position.x + 150, position.y);
			addEffect(new FreezeWall(at, spriteBatch, targets, facing_left, astMngr)::update, 2200);
		}
		attack(COMBO2, getCombo2Cost(), -1, 0, targets);
	}
}
