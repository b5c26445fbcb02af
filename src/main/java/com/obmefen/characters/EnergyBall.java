/*
 * Base for projectiles that are drawn once per frame through draw. While alive, each call moves
 * the ball ball_speed horizontally, cycles its flight frames and moves bounds onto it. After
 * killBall, each call shows one break frame, and once they are used up the ball is parked
 * off-screen. After that, draw returns false. Subclass constructors must fill the flight and break
 * animations and BALL_FRAMES before the first draw.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;
import com.obmefen.screen.StageMode;

public abstract class EnergyBall {
	protected static String size_percent = StageMode.size_percent;
	protected static String img_path = "data\\";

	protected float x;
	protected float y;
	protected boolean fired_left;
	protected int ball_col, ball_row;
	protected TextureRegion currentFrame;

	protected int BALL_FRAMES;
	protected Animation<TextureRegion> ball;
	protected Animation<TextureRegion> right_ball, left_ball, left_destroy_ball, right_destroy_ball;

	protected Rectangle bounds;
	protected int ball_speed;
	/**
	 * state indexes flight frames and destroy_state indexes break frames; both start at 0.
	 */
	protected int state, destroy_state;
	protected boolean alive;
	/**
	 * Package-private and assigned by the constructor; draw renders through it.
	 */
	SpriteBatch spriteBatch;
	protected AstMngr astMngr;

	protected static Animation<TextureRegion> createLeftAnimationFrom(int FRAMES, TextureRegion[][] left, int row, int totalColumns,
			float duration) {
		TextureRegion[] left_frames = new TextureRegion[FRAMES];

		for (int j = 0; j < FRAMES; j++)
			left_frames[j] = left[row][totalColumns - j - 1];

		return new Animation(duration, left_frames);
	}

	protected static Animation<TextureRegion> createRightAnimationFrom(int FRAMES, TextureRegion[][] right, int row, float duration) {
		TextureRegion[] right_frames = new TextureRegion[FRAMES];

		for (int j = 0; j < FRAMES; j++)
			right_frames[j] = right[row][j];

		return new Animation(duration, right_frames);
	}

	protected Animation<TextureRegion> createAnimationByFlippingRightAnimation(Animation<TextureRegion> right, int size) {
		TextureRegion[] left_frames = new TextureRegion[size];

		for (int j = 0; j < size; j++) {
			left_frames[j] = deepCopyTextureRegion(right.getKeyFrame(j * right.getFrameDuration()));
			left_frames[j].flip(true, false);
		}
		return new Animation(right.getFrameDuration(), left_frames);
	}

	protected TextureRegion deepCopyTextureRegion(TextureRegion textureRegion) {
		return new TextureRegion(textureRegion.getTexture(), textureRegion.getRegionX(), textureRegion.getRegionY(),
				textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
	}

	/**
	 * Once all break frames have played, the ball moves off screen and its bounds shrink to zero
	 * size at -100, so it can no longer overlap anything. destroy_state then stays at the break
	 * frame count, so draw returns false from then on.
	 */
	protected void destroy() {
		if (fired_left)
			currentFrame = left_destroy_ball.getKeyFrame(destroy_state);
		else
			currentFrame = right_destroy_ball.getKeyFrame(destroy_state);
		destroy_state++;
		// With 4 break frames, calls with destroy_state 0 to 3 show frames 0 to 3; after the
		// fourth, destroy_state is 4 and the ball moves to -200.
		if (destroy_state >= right_destroy_ball.getKeyFrames().length) {
			x = -200;
			y = -200;
			bounds = new Rectangle(-100, -100, 0, 0);
		}
	}

	/**
	 * Only clears the flag and plays the break sound; the break frames start on the next draw, and
	 * each further call plays the sound again.
	 */
	public void killBall() {
		alive = false;
		Sounds.ballBreakSound();
	}

	public boolean isAlive() {
		return alive;
	};

	public abstract void loadImages();

	public Rectangle getBounds() {
		return bounds;
	}

	/**
	 * Flight speed defaults to 15 and bounds start empty; a subclass sets the animations
	 * afterwards.
	 */
	public EnergyBall(Vector2 position, boolean fired_left, SpriteBatch spriteBatch, AstMngr astMngr) {
		super();
		this.x = position.x;
		this.y = position.y;
		this.fired_left = fired_left;
		this.spriteBatch = spriteBatch;
		this.astMngr = astMngr;
		ball_speed = 15;
		state = 0;
		destroy_state = 0;
		alive = true;
		bounds = new Rectangle();

	}

	public boolean draw() {
		// Checked before update or destroy, so the call after the last break frame returns false
		// without drawing; destroy_state never passes the length because destroy is not reached
		// once it is equal.
		if (destroy_state == right_destroy_ball.getKeyFrames().length) // Finally the ball is dead
			return false;

		if (alive)
			update();
		else
			destroy();
		// SpriteBatch.draw requires the batch to be between begin and end, so the caller must have
		// begun it.
		spriteBatch.draw(currentFrame, x, y);
		return true;
	}

	protected void update() {
		if (fired_left) {
			x -= ball_speed;
			// Time state times the frame duration selects flight frame state; the left and right
			// animations share that duration.
			currentFrame = left_ball.getKeyFrame(state * left_ball.getFrameDuration());
		} else {
			x += ball_speed;
			currentFrame = right_ball.getKeyFrame(state * right_ball.getFrameDuration());
		}
		// state cycles 0 to BALL_FRAMES-1 and picks that flight frame.
		state++;
		if (state >= BALL_FRAMES)
			state = 0;

		// Bounds follow the ball each update and take the size of the frame just chosen.
		bounds.x = x;
		bounds.y = y;
		bounds.width = currentFrame.getRegionWidth();
		bounds.height = currentFrame.getRegionHeight();
	}

}
