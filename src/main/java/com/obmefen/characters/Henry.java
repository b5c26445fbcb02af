package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

import java.util.ArrayList;

/**
 * Henry the archer: combo 1 looses a volley of arrows and combo 2 one of fire arrows, from any
 * distance; his ball is a single fire arrow. Fire arrows set what they hit on fire.
 */
public class Henry extends Davis {

	public Henry(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, spriteBatch, humanPlayer, astMngr);
		name = "HENRY";
	}

	@Override
	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetHenry_0(), astMngr.loadAndGetHenry_1(), astMngr.loadAndGetHenry_2() };
	}

	@Override
	protected EnergyBall newBall(Vector2 from) {
		return new HenryFireArrow(from, facing_left, spriteBatch, size_percent, astMngr);
	}

	@Override
	protected void hitWithBall(EnergyBall ball, Character target) {
		if (ball instanceof HenryFireArrow)
			target.burn(this, BALL_HIT_POWER, !ball.fired_left);
		else
			super.hitWithBall(ball, target);
	}

	@Override
	public void punch_combo(ArrayList<Character> targets) {
		volley(COMBO1, getCombo1Cost(), false, targets);
	}

	@Override
	public void punch_combo2(ArrayList<Character> targets) {
		volley(COMBO2, getCombo2Cost(), true, targets);
	}

	/** Pays once, then looses an arrow on each new frame of the move. */
	private void volley(int move, float cost, boolean fire, ArrayList<Character> targets) {
		attack(move, cost, -1, 0, targets);
		if (state_time > 0 && state_time % TICKS == 0) {
			balls.add(fire ? new HenryFireArrow(inFront(), facing_left, spriteBatch, size_percent, astMngr)
					: new HenryArrow(inFront(), facing_left, spriteBatch, size_percent, astMngr));
			Sounds.arrowFireSound();
		}
	}
}
