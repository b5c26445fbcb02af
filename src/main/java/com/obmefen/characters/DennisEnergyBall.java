/*
 * Dennis's projectile, drawn from a sprite sheet of 4 columns by 4 rows, of which only rows 0 and
 * 1 are used. Flight frames last 0.025 s and break frames 1 s, with left versions flipped. It
 * plays the moving sound and moves 25 per update, faster than the base default of 15.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class DennisEnergyBall extends EnergyBall {

	/**
	 * Static texture shared by all instances; each constructor reloads it.
	 */
	private static Texture rightTexture;

	public void loadImages() {
		rightTexture = astMngr.loadAndGetDennis_Ball();
	}

	public DennisEnergyBall(Vector2 position, boolean fired_left, SpriteBatch spriteBatch, String size_percent,
							AstMngr astMngr) {
		super(position, fired_left, spriteBatch, astMngr);
		loadImages();

		this.spriteBatch = spriteBatch;
		BALL_FRAMES = 4;
		ball_col = 4;
		ball_row = 4;

		// Each cell is a quarter of the sheet's width and a quarter of its height.
		TextureRegion[][] right_tmp = TextureRegion.split(rightTexture, rightTexture.getWidth() / ball_col,
				rightTexture.getHeight() / ball_row);
		right_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 0, 0.025f);
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);

		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 1, 1f);
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);

		Sounds.ballMovingSound();
		// Overrides the 15 set by the EnergyBall constructor.
		ball_speed = 25;

	}
}
