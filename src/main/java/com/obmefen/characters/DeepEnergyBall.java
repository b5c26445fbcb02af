/*
 * Deep's projectile, drawn from a sprite sheet of 4 columns by 2 rows. Row 0 holds flight frames
 * at 0.025 s and row 1 holds break frames at 1 s each, with flipped copies for the left. It plays
 * the moving sound and moves 15 per update.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class DeepEnergyBall extends EnergyBall {

	/**
	 * Shared by every instance and loaded again by each constructor.
	 */
	private static Texture rightTexture;

	public void loadImages() {
		rightTexture = astMngr.loadAndGetDeep_Ball();
	}

	public DeepEnergyBall(Vector2 position, boolean fired_left, SpriteBatch spriteBatch, String size_percent,
			AstMngr astMngr) {
		super(position, fired_left, spriteBatch, astMngr);
		loadImages();
		this.spriteBatch = spriteBatch;

		BALL_FRAMES = 4;
		ball_col = 4;
		ball_row = 2;

		// Cell size is width / 4 by height / 2 in integer division, so leftover pixels at the
		// edges are ignored.
		TextureRegion[][] right_tmp = TextureRegion.split(rightTexture, rightTexture.getWidth() / ball_col,
				rightTexture.getHeight() / ball_row);
		right_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 0, 0.025f);
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);

		// The 1 s frame duration lines break frames up with destroy_state used as a time.
		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 1, 1f);
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);

		Sounds.ballMovingSound();

		ball_speed = 15;
	}
}
