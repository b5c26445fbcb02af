/*
 * Builds a projectile from a grid of 4 columns by 3 rows and moves it on each update. It travels
 * horizontally at 15 per call and drifts vertically by 0.5, upward or downward depending on its
 * creation order. It also steps its animation one frame per call and keeps its bounds matched to
 * its position and current frame size.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;
import com.obmefen.screen.StageMode;

public class WoodyEnergyBall extends EnergyBall {

	private static Texture rightTexture;

	/**
	 * Shared counter, so consecutive balls get 1, 2, 3 and so on; the first ball is odd and drifts
	 * downward.
	 */
	private static int next_seq_number = 1;
	private int seq_number;

	public void loadImages() {
		rightTexture = astMngr.loadAndGetWoody_Ball();
	}	
	
	public WoodyEnergyBall(Vector2 position, boolean fired_left, SpriteBatch spriteBatch, String size_percent, AstMngr astMngr) {
		super(position, fired_left, spriteBatch, astMngr);

		loadImages();

		this.spriteBatch = spriteBatch;
		BALL_FRAMES = 4;
		ball_col = 4;
		ball_row = 3;

		TextureRegion right_tmp[][] = TextureRegion.split(
				rightTexture,
				rightTexture.getWidth() / ball_col,
				rightTexture.getHeight() / ball_row);
		
		right_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 0, 0.025f);
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);

		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES, right_tmp, 1, 1f);
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);

		seq_number = next_seq_number++;
		Sounds.ballMovingSound();
		ball_speed = 15;

	}

	@Override
	protected void update() {
		if (fired_left) {
			x -= ball_speed;
			// Passing state times the frame duration makes the key frame index equal to state, so
			// the animation advances one frame per update regardless of elapsed time.
			currentFrame = left_ball.getKeyFrame(state * left_ball.getFrameDuration());
		} else {
			x += ball_speed;
			currentFrame = right_ball.getKeyFrame(state * right_ball.getFrameDuration());
		}

		// even balls drift upwards, odd balls downwards
		if (seq_number % 2 == 0){
			// The check happens before the step, so y can pass either limit by up to 0.5.
			if (y <= StageMode.getMoveableEnd_y()) {
				y += 0.5;
			}
		} else {
			if (y >= 0) {
				y -= 0.5;
			}
		}
		
		// This cycles state through 0 to 3 for the 4 frames.
		state++;
		if (state >= BALL_FRAMES)
			state = 0;

		// Bounds are refreshed after the move, so they match this update's position and frame
		// size.
		bounds.x = x;
		bounds.y = y;
		bounds.width = currentFrame.getRegionWidth();
		bounds.height = currentFrame.getRegionHeight();
	}
}
