/*
 * Builds a slower projectile than the shuriken (speed 15) from a texture cut into a grid of 4
 * columns by 3 rows. Row 0 drives a slow flight animation at 1.25 per frame and row 1 drives the
 * destroy animation, each flipped for the left-facing version. Creating one plays the ball-moving
 * sound.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class SkullBall extends EnergyBall {

	private static Texture rightTexture;

	public void loadImages() {
		rightTexture = astMngr.loadAndGetSkullBall();
	}	
	
	public SkullBall(Vector2 position, boolean fired_left, SpriteBatch spriteBatch, String size_percent, AstMngr astMngr) {
		super(position, fired_left, spriteBatch, astMngr);

		loadImages();

		this.spriteBatch = spriteBatch;
		BALL_FRAMES = 4;
		ball_col = 4;
		ball_row = 3;

		// Tile size is the texture size divided by the grid, so a 256x192 texture gives 64x64
		// tiles.
		TextureRegion right_tmp[][] = TextureRegion.split(
				rightTexture,
				rightTexture.getWidth() / ball_col,
				rightTexture.getHeight() / ball_row);
		
		right_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 0, 1.25f);
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);

		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 1, 1f);
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);

		Sounds.ballMovingSound();
		ball_speed = 15;

	}
}
