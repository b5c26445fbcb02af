/*
 * Abstract base for a fighter in a 2D stage. It holds position, health and XP (capped at 100 when
 * set), three hit rectangles, facing, target links and the current STATES value. Static helpers
 * build libGDX animations from a sprite-sheet grid; left-facing frames come either from reading
 * columns backwards or from flipped copies of right-facing regions. Movement methods check
 * StageMode limits, and subclasses supply per-tick update, attacks, reactions to hits and bounds
 * refresh.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

public abstract class Character {

	/**
	 * Every state a character can be in; the constructor starts each character in ATTACK_MODE.
	 */
	public enum STATES {
		STANDING, GOT_BIG_HIT, GOT_SMALL_HIT, RECOVERING, DEAD, ATTACK_MODE, PUNCH, RUNNING, BALL_FIRE, RUN_PUNCH,
		PUNCH_COMBO1, PUNCH_COMBO_2, BLOCK, ROLL, BURN, FREEZE
	};

	protected AstMngr astMngr;

	/**
	 * Values returned by getXpAutoRecovery and getHpAutoRecovery; 0.05 each unless a subclass
	 * changes them.
	 */
	protected float XP_AUTO_RECOVERY = 0.05f;
	protected float HP_AUTO_RECOVERY = 0.05f;
	/**
	 * Copied from StageMode once, when the class is initialized, so a later reassignment of
	 * StageMode.size_percent is not seen here.
	 */
	protected static String size_percent = StageMode.size_percent;
	protected String name;
	protected Vector2 position;
	protected float health; // 100 - 0
	protected float XP; // 100 - 0
	protected int walk_speed;
	protected int run_speed;
	/**
	 * Added to every accepted horizontal step in the moveX methods; zero after construction.
	 */
	protected int fall_dist;
	protected final int FALL_DIV_PARM = 5;
	/**
	 * attack_bounds, body_bounds and hit_able_bounds start as empty rectangles; clearBounds
	 * replaces all three with new zero-size ones.
	 */
	protected Rectangle attack_bounds;
	protected Rectangle body_bounds;
	protected Rectangle hit_able_bounds;
	protected boolean facing_left;
	protected boolean isRecovering;
	protected boolean isTargetted;
	protected TextureRegion currentFrame;
	protected Character hitter;// Person who has hit this one
	protected Character target;// Enemy of this one
	protected STATES state;
	protected boolean humanPlayer;
	/**
	 * Defaults are set in the constructor, e.g. PUNCH_COMBO_XP_COST = 10 * 2 = 20 and
	 * PUNCH_COMBO2_XP_COST = 15 * 1.5 = 22.5.
	 */
	protected float PUNCH_POWER, RUN_PUNCH_HIT_POWER, PUNCH_COMBO1_HIT_POWER, PUNCH_COMBO2_HIT_POWER, BALL_HIT_POWER,
			RUN_PUNCH_XP_COST, PUNCH_COMBO_XP_COST, PUNCH_COMBO2_XP_COST, FIRE_BALL_XP_COST;

	/**
	 * Reads the row from its right end: with totalColumns 6 and FRAMES 4 it takes columns 5, 4, 3,
	 * 2, so FRAMES must not exceed totalColumns.
	 */
	protected static Animation<TextureRegion> createLeftAnimationFrom(int FRAMES, TextureRegion[][] left, int row, int totalColumns,
			float duration) {
		TextureRegion[] left_frames = new TextureRegion[FRAMES];

		for (int j = 0; j < FRAMES; j++)
			left_frames[j] = left[row][totalColumns - j - 1];

		return new Animation(duration, left_frames);
	}

	/**
	 * Like createLeftAnimationFrom but skips starting_column columns from the right: totalColumns
	 * 6, starting_column 1, FRAMES 3 gives columns 4, 3, 2.
	 */
	protected static Animation<TextureRegion> createLeftAnimationStartingColumnFrom(int FRAMES, TextureRegion[][] left, int row,
			int totalColumns, int starting_column, float duration) {
		TextureRegion[] left_frames = new TextureRegion[FRAMES];

		for (int j = starting_column; j - starting_column < FRAMES; j++)
			left_frames[j - starting_column] = left[row][totalColumns - j - 1];

		return new Animation(duration, left_frames);
	}

	/**
	 * Takes columns 0 to FRAMES-1 of the row in order.
	 */
	protected static Animation<TextureRegion> createRightAnimationFrom(int FRAMES, TextureRegion[][] right, int row, float duration) {
		TextureRegion[] right_frames = new TextureRegion[FRAMES];

		for (int j = 0; j < FRAMES; j++)
			right_frames[j] = right[row][j];

		return new Animation(duration, right_frames);
	}

	/**
	 * Takes FRAMES columns from starting_column onwards, e.g. starting_column 2 and FRAMES 3 give
	 * columns 2, 3, 4.
	 */
	protected static Animation<TextureRegion> createRightAnimationStartingColumnFrom(int FRAMES,
			TextureRegion[][] rightTextureRegion, int row, int totalColumns, int starting_column, float duration) {

		TextureRegion[] frames = new TextureRegion[FRAMES];
		for (int j = starting_column; j - starting_column < FRAMES; j++) {
			frames[j - starting_column] = rightTextureRegion[row][j];
		}

		return new Animation(duration, frames);
	}

	/**
	 * Takes every frame along the given row, one per column.
	 */
	protected static Animation<TextureRegion> createAnimationByFlippingRightTextureRegion(TextureRegion[][] right, int row,
			float duration) {
		TextureRegion[] left_frames = new TextureRegion[right[row].length];

		for (int j = 0; j < right[row].length; j++) {
			// Flips a copy, because flipping the region itself would also mirror the right-facing
			// frame that shares it.
			left_frames[j] = deepCopyTextureRegion(right[row][j]);
			left_frames[j].flip(true, false);
		}

		return new Animation(duration, left_frames);
	}

	/**
	 * Samples the right animation at time j times its frame duration for each of size frames, then
	 * mirrors copies of them, keeping the same frame duration.
	 */
	protected static Animation<TextureRegion> createAnimationByFlippingRightAnimation(Animation<TextureRegion> right, int size) {
		TextureRegion[] left_frames = new TextureRegion[size];

		for (int j = 0; j < size; j++) {
			left_frames[j] = deepCopyTextureRegion(right.getKeyFrame(j * right.getFrameDuration()));
			left_frames[j].flip(true, false);
		}
		return new Animation(right.getFrameDuration(), left_frames);
	}

	/**
	 * Builds a new region over the same texture and rectangle, so the texture is shared but the
	 * flip state of each region is separate.
	 */
	protected static TextureRegion deepCopyTextureRegion(TextureRegion textureRegion) {
		return new TextureRegion(textureRegion.getTexture(), textureRegion.getRegionX(), textureRegion.getRegionY(),
				textureRegion.getRegionWidth(), textureRegion.getRegionHeight());
	}

	/**
	 * state is elapsed animation time handed to getKeyFrame, and facing_left decides which
	 * animation it samples.
	 */
	protected void setCurrentFrameFrom(Animation<TextureRegion> left, Animation<TextureRegion> right, float state) {
		if (facing_left)
			currentFrame = left.getKeyFrame(state);
		else
			currentFrame = right.getKeyFrame(state);
	}

	/**
	 * A step that would go below StageMode.getStart_y() is dropped, not shortened: y 12, start 10,
	 * move 4 gives 8, so y stays 12.
	 */
	public void moveYDown(int move) {
		if (position.y - move >= StageMode.getStart_y())
			position.y -= move;
	}

	/**
	 * Same rule against the upper limit StageMode.getMoveableEnd_y().
	 */
	public void moveYUp(int move) {
		if (position.y + move <= StageMode.getMoveableEnd_y())
			position.y += move;
	}

	public void moveXLeft(int move) {

		// Facing turns left even when the step is then refused by the limit check.
		facing_left = true;
		// The check uses move alone, while the accepted step moves by fall_dist plus move.
		if (position. x- move  >= StageMode.getStart_x())
			position.x -= fall_dist + move;
	}

	public void moveXRight(int move) {

		facing_left = false;
		// Adds the current frame's width so the sprite's right edge stays within the background
		// width; currentFrame must be set before this is called.
		if (position.x + move + currentFrame.getRegionWidth() <= StageMode.getBgWidth())
			position.x += fall_dist + move;
	}

	public void moveXRightWithoutTurning(int move) {

		// Same check and step as moveXRight, but facing_left is left as it was.
		if (position.x + move + currentFrame.getRegionWidth() <= StageMode.getBgWidth())
			position.x += fall_dist + move;
	}

	public float getHealth() {
		return health;

	}

	/**
	 * Only the upper bound is enforced: 120 becomes 100, while negative values are stored
	 * unchanged.
	 */
	public void setHealth(float health) {
		this.health = health;
		if (this.health > 100)
			this.health = 100;
	}

	public float getXP() {
		return XP;
	}

	/**
	 * Same cap as setHealth: values above 100 become 100, and no lower bound is applied.
	 */
	public void setXP(float XP) {
		this.XP = XP;
		if (this.XP > 100)
			this.XP = 100;
	}

	public void clearBounds() {
		// New objects, so rectangles handed out earlier by the getters keep their old values.
		body_bounds = new Rectangle(0, 0, 0, 0);
		attack_bounds = new Rectangle(0, 0, 0, 0);
		hit_able_bounds = new Rectangle(0, 0, 0, 0);
	}

	public Rectangle getAttack_bounds() {
		return attack_bounds;
	}

	public void setAttack_bounds(Rectangle attack_bounds) {
		this.attack_bounds = attack_bounds;
	}

	public Rectangle getBody_bounds() {
		return body_bounds;
	}

	private void setBody_bounds(Rectangle body_bounds) {
		this.body_bounds = body_bounds;
	}

	public Rectangle getHit_able_bounds() {
		return hit_able_bounds;
	}

	private void setHit_able_bounds(Rectangle hit_able_bounds) {
		this.hit_able_bounds = hit_able_bounds;
	}

	public Vector2 getPosition() {
		return position;
	}

	private void setPosition(Vector2 position) {
		this.position = position;
	}

	public TextureRegion getCurrentFrame() {
		return currentFrame;
	}

	public void setCurrentFrame(TextureRegion currentFrame) {
		this.currentFrame = currentFrame;
	}

	public abstract TextureRegion getLeftStanding();

	public abstract TextureRegion getRightStanding();

	public abstract void update(ArrayList<Character> targets);

	public boolean isRecovering() {
		return isRecovering;
	}

	public void setRecovering(boolean isRecovering) {
		this.isRecovering = isRecovering;
	}

	public boolean isTargetted() {
		return isTargetted;
	}

	public void setTargetted(boolean isTargetted) {
		this.isTargetted = isTargetted;
	}

	public boolean isFacing_left() {
		return facing_left;
	}

	public void setFacing_left(boolean facing_left) {
		this.facing_left = facing_left;
	}

	public STATES getState() {
		return state;
	}

	public void setState(STATES state) {
		this.state = state;
	}

	public Character getTarget() {
		return target;
	}

	public void setTarget(Character target) {
		this.target = target;
	}

	public Character getHitter() {
		return hitter;
	}

	public void setHitter(Character hitter) {
		this.hitter = hitter;
	}

	public abstract void refreshBounds();

	public abstract void hit(Character attcker, float power, boolean hitFromLeft);

	public abstract void smallHit();

	public abstract void bigHit();

	public abstract void burn(Character fireShooter, float power, boolean hitFromLeft);

	public abstract void freeze(Character fireShooter, float power, boolean hitFromLeft);

	public abstract void walkRight();

	public abstract void walkLeft();

	public abstract void walkUp();

	public abstract void walkDown();

	public abstract void incrementWalkState();

	public abstract void incrementRunState();

	public abstract void runLeft();

	public abstract void runRight();

	public abstract void punch(ArrayList<Character> targets);

	public abstract void punch_combo(ArrayList<Character> targets);

	public abstract void punch_combo2(ArrayList<Character> targets);

	public abstract void runPunch(ArrayList<Character> targets);

	public abstract void roll();

	public abstract void block();

	public abstract void fireBall();

	public abstract ArrayList<EnergyBall> getBalls();

	public abstract float getCombo1Cost();

	public abstract float getCombo2Cost();

	public abstract float getFireBallCost();

	public abstract void recover();

	public abstract int getRunPunchState();

	public int getWalk_speed() {
		return walk_speed;
	}

	public void setWalk_speed(int walk_speed) {
		this.walk_speed = walk_speed;
	}

	public int getRun_speed() {
		return run_speed;
	}

	public void setRun_speed(int run_speed) {
		this.run_speed = run_speed;
	}

	public float getXpAutoRecovery() {
		return XP_AUTO_RECOVERY;
	}

	public float getHpAutoRecovery() {
		return HP_AUTO_RECOVERY;
	}

	public String getName() {
		return name;
	}

	public boolean isHumanPlayer() {
		return humanPlayer;
	}

	public void setHumanPlayer(boolean humanPlayer) {
		this.humanPlayer = humanPlayer;
	}

	/**
	 * Sets shared defaults that subclasses may override after calling super.
	 */
	public Character(Vector2 position, boolean humanPlayer, AstMngr astMngr) {
		super();
		this.astMngr = astMngr;
		this.name = "NIL";
		// The caller's Vector2 is kept by reference, so the move methods change that same object.
		this.position = position;// position on window (for one and only)
		this.health = 100;
		this.XP = 100;
		this.walk_speed = 2;
		this.run_speed = 4;
		this.fall_dist = 0;
		this.attack_bounds = new Rectangle();
		this.body_bounds = new Rectangle();
		this.hit_able_bounds = new Rectangle();
		this.facing_left = true;
		this.isRecovering = false;
		this.isTargetted = false;
		// No frame exists until a subclass assigns one, and moveXRight and
		// moveXRightWithoutTurning read its width.
		this.currentFrame = null;
		this.hitter = null;
		this.target = null;
		this.state = STATES.ATTACK_MODE;
		this.humanPlayer = humanPlayer;

		PUNCH_POWER = 3;
		RUN_PUNCH_HIT_POWER = 0.2f;
		PUNCH_COMBO1_HIT_POWER = 0.2f;
		PUNCH_COMBO2_HIT_POWER = 7.5f;
		BALL_HIT_POWER = 15;

		RUN_PUNCH_XP_COST = 0;
		PUNCH_COMBO_XP_COST = 10 * 2;
		PUNCH_COMBO2_XP_COST = 15 * 1.5f;
		FIRE_BALL_XP_COST = 25;

	}

}
