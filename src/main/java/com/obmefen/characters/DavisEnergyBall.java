/*
 * Davis's projectile, drawn from a sprite sheet of 4 columns by 3 rows. Row 0 gives flight frames
 * at 0.025 s and row 1 gives break frames at 1 s each, and left-facing versions are flipped
 * copies. It plays the moving sound and flies at 15 per update.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class DavisEnergyBall extends EnergyBall {

	/**
	 * Static, so all instances share it; each constructor loads it again through astMngr.
	 */
	private static Texture rightTexture;

	public void loadImages() {
		rightTexture = astMngr.loadAndGetDavis_EnergyBall();
	}

	public DavisEnergyBall(Vector2 position, boolean fired_left, SpriteBatch spriteBatch, String size_percent,
						   AstMngr astMngr) {
		super(position, fired_left, spriteBatch, astMngr);
		// Must follow super, which sets astMngr, and come before the split that reads the texture.
		loadImages();
		this.spriteBatch = spriteBatch;

		BALL_FRAMES = 4;
		ball_col = 4;
		ball_row = 3;

		TextureRegion[][] right_tmp = TextureRegion.split(rightTexture, rightTexture.getWidth() / ball_col,
				rightTexture.getHeight() / ball_row);
		right_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 0, 0.025f);
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);

		// A 1 s duration makes destroy's use of destroy_state as a time select break frame
		// destroy_state.
		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 1, 1f);
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);

		Sounds.ballMovingSound();
		ball_speed = 15;

	}
}
