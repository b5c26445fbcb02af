/*
 * Builds a projectile whose texture is cut into a grid of 4 columns by 2 rows. Row 0 gives the
 * flight animation at 0.025 per frame and row 1 gives the destroy animation. Each left-facing
 * animation is a flipped copy of the right one. Killing the ball marks it dead and plays a punch
 * sound.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class RudolfShuriken extends EnergyBall {

	/**
	 * Static, so every instance shares the texture from the most recent loadImages call.
	 */
	private static Texture rightTexture;

	public void loadImages() {
		rightTexture = astMngr.loadAndGetRudolf_Shuriken();
	}
	
	public RudolfShuriken(Vector2 position, boolean fired_left, SpriteBatch spriteBatch, String size_percent, AstMngr astMngr) {
		super(position, fired_left, spriteBatch, astMngr);

		loadImages();

		this.spriteBatch = spriteBatch;
		BALL_FRAMES = 4;
		ball_col = 4;
		ball_row = 2;

		// With a 256x128 texture, each tile is 64x64.
		TextureRegion right_tmp[][] = TextureRegion.split(
				rightTexture,
				rightTexture.getWidth() / ball_col,
				rightTexture.getHeight() / ball_row);
		
		right_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 0, 0.025f);
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);

		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 1, 1f);
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);

		ball_speed = 25;

	}

	@Override
	public void killBall() {
		this.alive = false;
		Sounds.punchSound();
	}
}
