package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.CharacterHandler;
import com.obmefen.game.Sounds;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The bandit fights hand to hand. Every other fighter extends it, so walking, running, punches,
 * hits, falls and the flight of balls are written here once.
 *
 * Each sheet is a grid of 10 by 7 frames. Sheet 0 holds, row by row, standing, walking, running,
 * punch, combo 1, combo 2 and the run punch; sheet 1 the small hit (with block from column 4),
 * the fall, getting up, roll, burn, freeze and the throw. A third sheet, where a fighter has one,
 * holds its combo 1, combo 2 and throw, and a fourth its run punch.
 */
public class Bandit extends Character {

	protected static final int COLUMNS = 10, ROWS = 7, TICKS = 6, FROZEN_TICKS = 90;
	protected static final int STAND = 0, WALK = 1, RUN = 2, PUNCH = 3, COMBO1 = 4, COMBO2 = 5, RUN_PUNCH = 6,
			SMALL_HIT = 7, BLOCK = 8, FALL = 9, GET_UP = 10, ROLL = 11, BURN = 12, FREEZE = 13, THROW = 14;
	/** For each move: sheet, row, first column and frame count. */
	protected int[][] moves = { { 0, 0, 0, 4 }, { 0, 1, 0, 4 }, { 0, 2, 0, 3 }, { 0, 3, 0, 4 }, { 0, 4, 0, 6 },
			{ 0, 5, 0, 6 }, { 0, 6, 0, 4 }, { 1, 0, 0, 2 }, { 1, 0, 4, 2 }, { 1, 1, 0, 6 }, { 1, 2, 0, 4 },
			{ 1, 3, 0, 4 }, { 1, 4, 0, 4 }, { 1, 5, 0, 3 }, { 1, 6, 0, 4 } };
	protected Animation<TextureRegion>[] right, left;
	protected SpriteBatch spriteBatch;
	protected ArrayList<EnergyBall> balls = new ArrayList<EnergyBall>();
	private ArrayList<Runnable> effects = new ArrayList<Runnable>();
	private ArrayList<Long> effects_end = new ArrayList<Long>();
	/** walk_state steps the walk and run cycles, state_time the move in progress. */
	protected int walk_state, state_time, run_punch_state = -1;
	protected boolean fall_to_left;

	public Bandit(Vector2 position, boolean humanPlayer, AstMngr astMngr) {
		this(position, null, humanPlayer, astMngr);
	}

	@SuppressWarnings("unchecked")
	protected Bandit(Vector2 position, SpriteBatch spriteBatch, boolean humanPlayer, AstMngr astMngr) {
		super(position, humanPlayer, astMngr);
		this.spriteBatch = spriteBatch;
		name = "BANDIT";
		Texture[] sheets = loadImages();
		if (sheets.length > 2) {
			moves[COMBO1] = new int[] { 2, 0, 0, 6 };
			moves[COMBO2] = new int[] { 2, 1, 0, 6 };
			moves[THROW] = new int[] { 2, 2, 0, 4 };
		}
		if (sheets.length > 3)
			moves[RUN_PUNCH] = new int[] { 3, 0, 0, 4 };
		TextureRegion[][][] grids = new TextureRegion[sheets.length][][];
		for (int i = 0; i < sheets.length; i++)
			grids[i] = TextureRegion.split(sheets[i], sheets[i].getWidth() / COLUMNS, sheets[i].getHeight() / ROWS);
		right = new Animation[moves.length];
		left = new Animation[moves.length];
		for (int m = 0; m < moves.length; m++) {
			right[m] = createRightAnimationStartingColumnFrom(moves[m][3], grids[moves[m][0]], moves[m][1], COLUMNS,
					moves[m][2], TICKS);
			left[m] = createAnimationByFlippingRightAnimation(right[m], moves[m][3]);
		}
		for (int m = WALK; m <= RUN; m++) {
			right[m].setPlayMode(Animation.PlayMode.LOOP);
			left[m].setPlayMode(Animation.PlayMode.LOOP);
		}
		currentFrame = getLeftStanding();
		refreshBounds();
	}

	protected Texture[] loadImages() {
		return new Texture[] { astMngr.loadAndGetBandit_0(), astMngr.loadAndGetBandit_1() };
	}

	/** Fighters with special moves are driven by the hero AI. */
	protected boolean hasSpecials() {
		return false;
	}

	/** Where a ball leaves the fighter's hand. */
	protected Vector2 inFront() {
		return new Vector2(facing_left ? position.x - 40 : position.x + 60, position.y + 30);
	}

	/** The ball this fighter throws, or null for one that has none. */
	protected EnergyBall newBall(Vector2 from) {
		return null;
	}

	protected void hitWithBall(EnergyBall ball, Character target) {
		target.hit(this, BALL_HIT_POWER, !ball.fired_left);
	}

	protected void strikeSound(boolean landed) {
		if (landed)
			Sounds.punchSound();
	}

	/** Runs update of an effect each frame for the given time, then drops it. */
	protected void addEffect(Runnable update, long millis) {
		effects.add(update);
		effects_end.add(System.currentTimeMillis() + millis);
	}

	/** A new state starts its move from the first frame. */
	@Override
	public void setState(STATES state) {
		if (state != this.state) {
			state_time = 0;
			run_punch_state = -1;
		}
		super.setState(state);
	}

	protected void show(int move, int time) {
		setCurrentFrameFrom(left[move], right[move], time);
	}

	/** Shows the next frame of the move; true once the move has played to its end. */
	protected boolean play(int move) {
		show(move, state_time++);
		return state_time >= moves[move][3] * TICKS;
	}

	/** Hits each living target that the attack bounds reach. */
	protected void strike(ArrayList<Character> targets, float power) {
		refreshBounds();
		boolean landed = false;
		for (Character target : targets)
			if (target.getHealth() > 0 && attack_bounds.overlaps(target.getHit_able_bounds())) {
				target.hit(this, power, !facing_left);
				landed = true;
			}
		strikeSound(landed);
	}

	@Override
	public void update(ArrayList<Character> targets) {
		if (humanPlayer)
			CharacterHandler.humanPlayer(this, targets);
		else if (hasSpecials())
			CharacterHandler.hero_EasyAI(this, targets);
		else
			CharacterHandler.nonHero_EasyAI(this, targets);

		for (Iterator<EnergyBall> it = balls.iterator(); it.hasNext();) {
			EnergyBall ball = it.next();
			if (ball.isAlive())
				for (Character target : targets)
					if (target.getHealth() > 0 && ball.getBounds().overlaps(target.getHit_able_bounds())) {
						hitWithBall(ball, target);
						ball.killBall();
						break;
					}
			ball.draw();
			Rectangle bounds = ball.getBounds();
			// A broken ball lies at -100 with no size; one in flight goes once past the end it flies toward.
			if (!ball.isAlive() && bounds.width == 0
					|| (ball.fired_left ? bounds.x + bounds.width < 0 : bounds.x > StageMode.getBgWidth()))
				it.remove();
		}
		long now = System.currentTimeMillis();
		for (int i = effects.size() - 1; i >= 0; i--)
			if (now > effects_end.get(i)) {
				effects.remove(i);
				effects_end.remove(i);
			} else
				effects.get(i).run();
	}

	@Override
	public TextureRegion getLeftStanding() {
		return left[STAND].getKeyFrame(0);
	}

	@Override
	public TextureRegion getRightStanding() {
		return right[STAND].getKeyFrame(0);
	}

	@Override
	public void refreshBounds() {
		float w = currentFrame.getRegionWidth(), h = currentFrame.getRegionHeight();
		body_bounds.set(position.x, position.y, w, h);
		hit_able_bounds.set(position.x + w / 4, position.y, w / 2, h * 0.8f);
		attack_bounds.set(facing_left ? position.x : position.x + w / 2, position.y + h / 4, w / 2, h / 2);
	}

	/** Blocking takes a quarter of the power and keeps the stance; combo 2 and balls knock down. */
	@Override
	public void hit(Character attacker, float power, boolean hitFromLeft) {
		if (state == STATES.DEAD)
			return;
		hitter = attacker;
		boolean blocking = state == STATES.BLOCK;
		setHealth(health - (blocking ? power / 4 : power));
		if (health <= 0)
			die();
		else if (blocking)
			return;
		else if (power >= PUNCH_COMBO2_HIT_POWER) {
			facing_left = hitFromLeft;
			fall_to_left = !hitFromLeft;
			setState(STATES.GOT_BIG_HIT);
		} else if (state != STATES.GOT_BIG_HIT && state != STATES.RECOVERING && state != STATES.BURN
				&& state != STATES.FREEZE) {
			facing_left = hitFromLeft;
			setState(STATES.GOT_SMALL_HIT);
		}
	}

	/** Lies on the last frame of the fall and gives up its target. */
	protected void die() {
		setState(STATES.DEAD);
		show(FALL, moves[FALL][3] * TICKS);
		if (target != null)
			target.setTargetted(false);
		target = null;
		clearBounds();
	}

	@Override
	public void smallHit() {
		if (play(SMALL_HIT))
			setState(STATES.STANDING);
	}

	/** Slides away from the hitter, slower as the fall goes on, then gets up. */
	@Override
	public void bigHit() {
		boolean facing = facing_left;
		fall_dist = (moves[FALL][3] * TICKS - state_time) / FALL_DIV_PARM;
		if (fall_to_left)
			moveXLeft(1);
		else
			moveXRightWithoutTurning(1);
		fall_dist = 0;
		facing_left = facing;
		if (play(FALL)) {
			setState(STATES.RECOVERING);
			isRecovering = true;
		}
	}

	@Override
	public void recover() {
		isRecovering = true;
		if (play(GET_UP)) {
			isRecovering = false;
			setState(STATES.STANDING);
		}
	}

	/** The first call sets the fighter on fire; later calls play the burn, then it gets up. */
	@Override
	public void burn(Character fireShooter, float power, boolean hitFromLeft) {
		if (!catches(STATES.BURN, fireShooter, power, hitFromLeft))
			return;
		if (play(BURN)) {
			setState(STATES.RECOVERING);
			isRecovering = true;
		}
	}

	@Override
	public void freeze(Character fireShooter, float power, boolean hitFromLeft) {
		if (!catches(STATES.FREEZE, fireShooter, power, hitFromLeft))
			return;
		show(FREEZE, state_time++);
		if (state_time >= FROZEN_TICKS)
			setState(STATES.STANDING);
	}

	/** Enters the burn or freeze with its damage once; false when it leaves the fighter dead. */
	private boolean catches(STATES effect, Character shooter, float power, boolean hitFromLeft) {
		if (state == STATES.DEAD)
			return false;
		if (state != effect) {
			if (shooter != null)
				hitter = shooter;
			setHealth(health - power);
			if (health <= 0) {
				die();
				return false;
			}
			facing_left = hitFromLeft;
			setState(effect);
		}
		return true;
	}

	@Override
	public void walkRight() {
		moveXRight(walk_speed);
		show(WALK, walk_state);
	}

	@Override
	public void walkLeft() {
		moveXLeft(walk_speed);
		show(WALK, walk_state);
	}

	@Override
	public void walkUp() {
		moveYUp(walk_speed);
		show(WALK, walk_state);
	}

	@Override
	public void walkDown() {
		moveYDown(walk_speed);
		show(WALK, walk_state);
	}

	@Override
	public void incrementWalkState() {
		walk_state++;
	}

	@Override
	public void incrementRunState() {
		walk_state++;
	}

	@Override
	public void runLeft() {
		moveXLeft(run_speed);
		show(RUN, walk_state);
	}

	@Override
	public void runRight() {
		moveXRight(run_speed);
		show(RUN, walk_state);
	}

	/**
	 * Pays the cost as the move starts and stands again once it ends. It strikes with power on
	 * strikeTick, on every tick when that is 0, and never when it is -1.
	 */
	protected void attack(int move, float cost, int strikeTick, float power, ArrayList<Character> targets) {
		if (state_time == 0)
			setXP(XP - cost);
		boolean done = play(move);
		if (strikeTick == 0 || state_time == strikeTick)
			strike(targets, power);
		if (done)
			setState(STATES.STANDING);
	}

	@Override
	public void punch(ArrayList<Character> targets) {
		attack(PUNCH, 0, 2 * TICKS, PUNCH_POWER, targets);
	}

	/** A flurry that strikes on every tick it plays. */
	@Override
	public void punch_combo(ArrayList<Character> targets) {
		attack(COMBO1, getCombo1Cost(), 0, PUNCH_COMBO1_HIT_POWER, targets);
	}

	@Override
	public void punch_combo2(ArrayList<Character> targets) {
		if (state_time == 0)
			Sounds.haaaSound();
		attack(COMBO2, getCombo2Cost(), 4 * TICKS, PUNCH_COMBO2_HIT_POWER, targets);
	}

	/** Carries the run on while striking; the run ends with it. */
	@Override
	public void runPunch(ArrayList<Character> targets) {
		if (run_punch_state == -1) {
			run_punch_state = 0;
			setXP(XP - RUN_PUNCH_XP_COST);
		}
		if (facing_left)
			moveXLeft(run_speed);
		else
			moveXRight(run_speed);
		show(RUN_PUNCH, run_punch_state++);
		strike(targets, RUN_PUNCH_HIT_POWER);
		if (run_punch_state >= moves[RUN_PUNCH][3] * TICKS) {
			run_punch_state = -1;
			setState(STATES.STANDING);
		}
	}

	@Override
	public void roll() {
		if (facing_left)
			moveXLeft(run_speed);
		else
			moveXRight(run_speed);
		if (play(ROLL))
			setState(STATES.STANDING);
	}

	@Override
	public void block() {
		if (play(BLOCK))
			setState(STATES.STANDING);
	}

	/** Pays for the ball as the throw starts and lets it go halfway through. */
	@Override
	public void fireBall() {
		if (state_time == 0)
			Sounds.haaaSound();
		attack(THROW, getFireBallCost(), -1, 0, null);
		if (state_time == 2 * TICKS) {
			EnergyBall ball = newBall(inFront());
			if (ball != null)
				balls.add(ball);
		}
	}

	@Override
	public ArrayList<EnergyBall> getBalls() {
		return balls;
	}

	@Override
	public float getCombo1Cost() {
		return PUNCH_COMBO_XP_COST;
	}

	@Override
	public float getCombo2Cost() {
		return PUNCH_COMBO2_XP_COST;
	}

	@Override
	public float getFireBallCost() {
		return FIRE_BALL_XP_COST;
	}

	@Override
	public int getRunPunchState() {
		return run_punch_state;
	}
}
