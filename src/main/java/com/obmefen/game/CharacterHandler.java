/*
 * Drives a character's state machine one step per call: humanPlayer maps keyboard keys and
 * on-screen buttons from ButtonClass onto Character states, while nonHero_EasyAI and hero_EasyAI
 * choose targets and attacks without input. Each path first reads the character's current state,
 * then either starts a new state with setState or runs the action of the ongoing one and refreshes
 * or clears its bounds. The AI paths share a target protocol: a character keeps one target, marks
 * it targetted so other AI searches skip it, and releases it once it is recovering. Movement
 * helpers, range tests and nearest-enemy searches serve the AI paths and use stage sizes from
 * StageMode.
 */
package com.obmefen.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Character;
import com.obmefen.screen.ButtonClass;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

/**
 * Has only static methods and no fields, so all state read or changed lives in the Character
 * objects passed in or behind the ButtonClass and StageMode calls.
 */
public class CharacterHandler
    {
        /**
         * Advances the human-controlled character by one step: in STANDING and RUNNING it reads
         * input and may switch state, and in the other listed states it runs that state's action.
         * A state with no case here is left unchanged.
         */
        public static void humanPlayer(Character player, ArrayList <Character> enemies)
        {
            switch (player.getState())
            {
                case STANDING:
                    // Idle only when no key is held and neither of the first two touch pointers is
                    // down; any touch, even outside the buttons, skips the idle frame and the
                    // recovery below.
                    if (!Gdx.input.isKeyPressed(Input.Keys.ANY_KEY) && !Gdx.input.isTouched(0) && !Gdx.input.isTouched(1))
                    {
                        if (player.isFacing_left())
                        {
                            player.setCurrentFrame(player.getLeftStanding());
                        }
                        else
                        {
                            player.setCurrentFrame(player.getRightStanding());
                        }

                        //auto recover health and XP
                        if (player.getXP() < 100)
                        {
                            // Recovery is added whole without a cap, so XP can end above 100: with
                            // XP 98 and a recovery of 5 it becomes 103, after which the check
                            // stops further gains.
                            player.setXP(player.getXP()+player.getXpAutoRecovery());
                        }
                        if (player.getHealth() < 100)
                        {
                            player.setHealth(player.getHealth()+player.getHpAutoRecovery());
                        }
                    }
                    else
                    {
                        // Input that is not a movement key or button still shows the standing
                        // frame, but it falls through to the attack checks below.
                        if (!ButtonClass.is_ASDW_Pressed() && !ButtonClass.is_ASDW_Touched())
                        {
                            if (player.isFacing_left())
                            {
                                player.setCurrentFrame(player.getLeftStanding());
                            }
                            else
                            {
                                player.setCurrentFrame(player.getRightStanding());
                            }
                        }
                        else
                        {
                            // A double press or double touch of A or D switches to RUNNING, yet
                            // walkPlayer still runs in the same call, so the first step is a walk
                            // step and the run logic starts on the next call.
                            if (ButtonClass.is_AD_Pressed() && ButtonClass.check_AorD_DoublePress())
                            {
                                player.setState(Character.STATES.RUNNING);
                            }
                            if (ButtonClass.is_A_or_D_Touched() && ButtonClass.check_AorD_DoubleTouched())
                            {
                                player.setState(Character.STATES.RUNNING);
                            }
                            walkPlayer(player);
                        }


                        // The attack checks are not exclusive: each one overwrites the state set
                        // by earlier ones, so with several held the last match wins, e.g. Y and C
                        // together give BLOCK, and B beats them all. They also override a RUNNING
                        // state set just above.
                        if (Gdx.input.isKeyPressed(Input.Keys.Y) || ButtonClass.is_Y_Touched())
                        {
                            player.setState(Character.STATES.PUNCH);
                        }

                        if (Gdx.input.isKeyPressed(Input.Keys.H) || ButtonClass.is_H_Touched())
                        {
                            // A combo that costs more XP than the player has falls back to a plain
                            // PUNCH rather than ignoring the press; XP equal to the cost is
                            // enough.
                            if (isComboPossible(player.getXP(), player.getCombo1Cost()))
                            {
                                player.setState(Character.STATES.PUNCH_COMBO1);
                            }
                            else
                            {
                                player.setState(Character.STATES.PUNCH);
                            }
                        }
                        if (Gdx.input.isKeyPressed(Input.Keys.N) || ButtonClass.is_N_Touched())
                        {
                            if (isComboPossible(player.getXP(), player.getCombo2Cost()))
                            {
                                player.setState(Character.STATES.PUNCH_COMBO_2);
                            }
                            else
                            {
                                player.setState(Character.STATES.PUNCH);
                            }
                        }
                        if (Gdx.input.isKeyPressed(Input.Keys.M) || ButtonClass.is_M_Touched())
                        {
                            if (isComboPossible(player.getXP(), player.getFireBallCost()))
                            {
                                player.setState(Character.STATES.BALL_FIRE);
                            }
                            else
                            {
                                player.setState(Character.STATES.PUNCH);
                            }
                        }

                        if (Gdx.input.isKeyPressed(Input.Keys.C) || ButtonClass.is_C_Touched())
                        {
                            player.setState(Character.STATES.BLOCK);
                        }
                        // BURN has only a keyboard trigger; no on-screen button is checked for it.
                        if (Gdx.input.isKeyPressed(Input.Keys.B))
                        {
                            player.setState(Character.STATES.BURN);
                        }
                    }
                    // Bounds are refreshed after movement and state changes so that collision
                    // tests see the position reached in this call.
                    player.refreshBounds();
                    break;
                case GOT_BIG_HIT:
                    // The big hit runs with cleared bounds, as do RECOVERING, DEAD, ROLL, BURN and
                    // FREEZE, while a small hit keeps refreshed bounds.
                    player.bigHit();
                    player.clearBounds();
                    break;
                case GOT_SMALL_HIT:
                    player.smallHit();
                    player.refreshBounds();
                    break;
                case RECOVERING:
                    player.recover();
                    player.clearBounds();
                    break;
                case DEAD:
                    // Death only sets the recovering flag; this method does not change the DEAD
                    // state itself.
                    player.setRecovering(true);
                    player.clearBounds();
                    break;
                case ATTACK_MODE:
                    // the human player goes back to normal stance
                    player.setState(Character.STATES.STANDING);
                    break;
                case PUNCH:
                    player.punch(enemies);
                    player.refreshBounds();
                    break;
                case RUNNING:
                    // steer the run while no run punch is in progress
                    if (player.getRunPunchState() == -1)
                    {
                        // During a run punch no steering input is read.
                        while_running_ASDW(player);
                    }
                    // A run punch continues while its state index is 0 or more even without Y
                    // held, and begins when Y is pressed. The combo keys below can call runPunch
                    // again in the same call, so Y together with an unaffordable H advances it
                    // twice.
                    if (player.getRunPunchState() >= 0 || Gdx.input.isKeyPressed(Input.Keys.Y) || ButtonClass.is_Y_Touched())
                    {
                        player.runPunch(enemies);
                    }
                    // Unlike STANDING, an unaffordable combo while running becomes a run punch
                    // instead of a PUNCH state.
                    if (Gdx.input.isKeyPressed(Input.Keys.H) || ButtonClass.is_H_Touched())
                    {
                        if (isComboPossible(player.getXP(), player.getCombo1Cost()))
                        {
                            player.setState(Character.STATES.PUNCH_COMBO1);
                        }
                        else
                        {
                            player.runPunch(enemies);
                        }
                    }
                    if (Gdx.input.isKeyPressed(Input.Keys.N) || ButtonClass.is_N_Touched())
                    {
                        if (isComboPossible(player.getXP(), player.getCombo2Cost()))
                        {
                            player.setState(Character.STATES.PUNCH_COMBO_2);
                        }
                        else
                        {
                            player.runPunch(enemies);
                        }
                    }
                    if (Gdx.input.isKeyPressed(Input.Keys.M) || ButtonClass.is_M_Touched())
                    {
                        if (isComboPossible(player.getXP(), player.getFireBallCost()))
                        {
                            player.setState(Character.STATES.BALL_FIRE);
                        }
                        else
                        {
                            player.runPunch(enemies);
                        }
                    }
                    // C while running rolls instead of blocking, and since it is checked last it
                    // overrides any combo chosen above and any STANDING set by the steering.
                    if (Gdx.input.isKeyPressed(Input.Keys.C) || ButtonClass.is_C_Touched())
                    {
                        player.setState(Character.STATES.ROLL);
                    }
                    player.refreshBounds();
                    break;
                case BALL_FIRE:
                    player.fireBall();
                    player.refreshBounds();
                    break;
                case PUNCH_COMBO1:
                    player.punch_combo(enemies);
                    player.refreshBounds();
                    break;
                case PUNCH_COMBO_2:
                    player.punch_combo2(enemies);
                    player.refreshBounds();
                    break;
                case BLOCK:
                    player.block();
                    player.refreshBounds();
                    break;
                case ROLL:
                    player.roll();
                    player.clearBounds();
                    break;
                case BURN:
                    player.burn(null, 0, false);
                    player.clearBounds();
                    break;
                case FREEZE:
                    // Burn and freeze receive no source character and zero; this call passes true
                    // as the last freeze argument where both AI paths pass false.
                    player.freeze(null, 0, true);
                    player.clearBounds();
                    break;
            }
        }

        /**
         * True when XP covers the cost exactly or more, e.g. XP 30 against a cost of 30 passes and
         * 29.5 does not.
         */
        private static boolean isComboPossible(float XP, float XP_COST)
        {
            return XP >= XP_COST;
        }

        /**
         * Moves one walk step in every held direction at once, so W with D walks diagonally and
         * opposite keys both act in the same call.
         */
        private static void walkPlayer(Character player)
        {
            // The walk state advances once per call however many directions are held.
            player.incrementWalkState();
            if (Gdx.input.isKeyPressed(Input.Keys.W) || ButtonClass.is_W_Touched())
            {
                player.walkUp();
            }
            if (Gdx.input.isKeyPressed(Input.Keys.A) || ButtonClass.is_A_Touched())
            {
                player.walkLeft();
            }
            if (Gdx.input.isKeyPressed(Input.Keys.S) || ButtonClass.is_S_Touched())
            {
                player.walkDown();
            }
            if (Gdx.input.isKeyPressed(Input.Keys.D) || ButtonClass.is_D_Touched())
            {
                player.walkRight();
            }
        }

        /**
         * A run is steered by a touch on pointer 0 inside the pad or, with no touch, by holding A
         * or D. Otherwise, or with a touch outside the pad, the run ends this frame.
         */
        private static void while_running_ASDW(Character player)
        {
            if (Gdx.input.isTouched(0) || ButtonClass.is_AD_Pressed())
            {
                // getX and getY read pointer 0; with only a key held the point does not decide the
                // test below, because that branch passes on !isTouched(0).
                int x = Gdx.input.getX();
                // Touch y counts down from the top of the screen while the pad rectangle uses a
                // bottom-up y, so it is flipped against StageMode's end y: with an end of 480, a
                // touch at y 100 becomes 380.
                int y = (int) (StageMode.getEnd_y() - (Gdx.input.getY()));
                Vector2 point = new Vector2(x, y);
                // Keyboard-only steering with no touch on pointer 0 always passes this test; a
                // touch must lie inside the pad rectangle.
                if(StageMode.getPadRect().contains(point) || !Gdx.input.isTouched(0))
                {
                    // Vertical moves use the run speed and come before the horizontal check, so
                    // they happen even in a call that ends the run.
                    player.incrementRunState();
                    if (Gdx.input.isKeyPressed(Input.Keys.W) || ButtonClass.is_W_Touched())
                        player.moveYUp(player.getRun_speed());
                    if (Gdx.input.isKeyPressed(Input.Keys.S) || ButtonClass.is_S_Touched())
                        player.moveYDown(player.getRun_speed());
                    if (player.isFacing_left())
                    {
                        // Facing left, D, its button or is_A_Touched_Less75 stops the run;
                        // anything else that reached here keeps running left. The right-facing
                        // branch mirrors this with A.
                        if (Gdx.input.isKeyPressed(Input.Keys.D) || ButtonClass.is_D_Touched() || ButtonClass.is_A_Touched_Less75())
                        {
                            player.setState(Character.STATES.STANDING);
                        }
                        else
                        {
                            player.runLeft();
                        }
                    }
                    else
                    {
                        if (Gdx.input.isKeyPressed(Input.Keys.A) || ButtonClass.is_A_Touched() || ButtonClass.is_D_Touched_Less75())
                        {
                            player.setState(Character.STATES.STANDING);
                        }
                        else
                        {
                            player.runRight();
                        }
                    }
                }
                else // touch has to be in pad area
                {
                    player.setState(Character.STATES.STANDING);
                }
            }
            else
            {
                player.setState(Character.STATES.STANDING);
            }
        }

        /**
         * Steps a non-hero AI character: it moves toward the nearest free target and punches when
         * in reach, with no fireball or combos. States such as RUNNING, BLOCK or ROLL have no case
         * here and do nothing.
         */
        public static void nonHero_EasyAI(Character player, ArrayList <Character> enemies)
        {
            switch (player.getState())
            {
                case STANDING:
                    if (player.isFacing_left())
                    {
                        player.setCurrentFrame(player.getLeftStanding());
                    }
                    else
                    {
                        player.setCurrentFrame(player.getRightStanding());
                    }
                    // With a null enemy list the character stays STANDING, which also keeps
                    // ATTACK_MODE from looping over a null list in the nearest-enemy searches.
                    if (enemies!=null)
                    {
                        player.setState(Character.STATES.ATTACK_MODE);
                    }
                    player.refreshBounds();
                    break;
                case GOT_BIG_HIT:
                    player.bigHit();
                    player.clearBounds();
                    break;
                case GOT_SMALL_HIT:
                    player.smallHit();
                    // Unlike the human path, a small hit here neither refreshes nor clears bounds;
                    // PUNCH below likewise leaves bounds as they are.
                    break;
                case RECOVERING:
                    player.recover();
                    player.clearBounds();
                    break;
                case DEAD:
                    player.setRecovering(true);
                    player.clearBounds();
                    break;
                case ATTACK_MODE:
                    Character target = player.getTarget();
                    if (target == null)
                    {
                        // Only enemies that are neither recovering nor already targetted qualify;
                        // when none do, the character wanders or waits through randomAction.
                        target = findClosestNonRecoveringNonTargettedEnemy(player, enemies);

                        if (target == null)
                        {
                            randomAction(player, enemies);
                        }
                        else
                        {
                            // A target picked in this call is only stored; moving toward it and
                            // marking it targetted start on the next call.
                            player.setTarget(target);
                        }
                    }
                    else
                    {
                        // A target that has started recovering is released: its targetted mark is
                        // cleared so other AI characters can pick it later, and this character
                        // searches again on the next call.
                        if (target.isRecovering())
                        {
                            target.setTargetted(false);
                            player.setTarget(null);
                            target = null;
                        }
                        if (target != null)
                        {
                            moveTowardsTarget(player, target);
                            // The mark is set again on every call while chasing, so it stays set
                            // as long as this character holds the target.
                            target.setTargetted(true);

                            // A punch starts only when this character's attack bounds overlap the
                            // target's hit-able bounds, using the bounds moveTowardsTarget has
                            // just refreshed.
                            if (player.getAttack_bounds().overlaps(target.getHit_able_bounds()))
                            {
                                player.setState(Character.STATES.PUNCH);
                            }
                        }

                    }
                    break;
                case PUNCH:
                    player.punch(enemies);
                    break;
                case BURN:
                    player.burn(null, 0, false);
                    player.clearBounds();
                    break;
                case FREEZE:
                    player.freeze(null, 0, false);
                    player.clearBounds();
                    break;
            }
        }

        /**
         * Steps a hero AI character: like the non-hero AI it chases one target, but in ATTACK_MODE
         * it may also choose fireballs and combos, and every STANDING call moves straight to
         * ATTACK_MODE whatever the enemy list.
         */
        public static void hero_EasyAI(Character player, ArrayList <Character> enemies)
        {
            switch (player.getState())
            {
                case STANDING:
                    if (player.isFacing_left())
                    {
                        player.setCurrentFrame(player.getLeftStanding());
                    }
                    else
                    {
                        player.setCurrentFrame(player.getRightStanding());
                    }
                    player.setState(Character.STATES.ATTACK_MODE);
                    player.refreshBounds();
                    break;
                case GOT_BIG_HIT:
                    player.bigHit();
                    player.clearBounds();
                    break;
                case GOT_SMALL_HIT:
                    player.smallHit();
                    break;
                case RECOVERING:
                    player.recover();
                    player.clearBounds();
                    break;
                case DEAD:
                    player.setRecovering(true);
                    player.clearBounds();
                    break;
                case ATTACK_MODE:
                    // One character name gets its own attack choice, whose combos test only
                    // vertical alignment; every other hero uses defaultHeroAttack, whose combos
                    // also need horizontal closeness.
                    if ("HENRY".equals(player.getName()))
                    {
                        henryAttack(player, enemies);
                    }
                    else
                    {
                        defaultHeroAttack(player, enemies);
                    }
                    break;
                case BALL_FIRE:
                    player.fireBall();
                    player.refreshBounds();
                    break;
                case PUNCH_COMBO1:
                    player.punch_combo(enemies);
                    player.refreshBounds();
                    break;
                case PUNCH_COMBO_2:
                    player.punch_combo2(enemies);
                    player.refreshBounds();
                    break;
                case BURN:
                    player.burn(null, 0, false);
                    player.clearBounds();
                    break;
                case FREEZE:
                    player.freeze(null, 0, false);
                    player.clearBounds();
                    break;
                case PUNCH:
                    player.punch(enemies);
                    break;
            }
        }

        /**
         * Handles the target the same way as the non-hero ATTACK_MODE, then picks the first
         * affordable attack in order: fireball, second combo, first combo, then a punch if the
         * bounds overlap. If none applies, the character only moves toward the target in this
         * call.
         */
        private static void henryAttack(Character player, ArrayList <Character> enemies)
        {
            Character target = player.getTarget();
            if (target == null)
            {
                target = findClosestNonRecoveringNonTargettedEnemy(player, enemies);

                if (target == null)
                {
                    randomAction(player, enemies);
                }
                else
                {
                    player.setTarget(target);
                }
            }
            else
            {
                if (target.isRecovering())
                {
                    target.setTargetted(false);
                    player.setTarget(null);
                    target = null;
                }
                if (target != null)
                {
                    moveTowardsTarget(player, target);
                    target.setTargetted(true);
                    // first, fire ball
                    if (isOnFireRange(player, target) && player.getXP() >= player.getFireBallCost())
                    {
                        player.setState(Character.STATES.BALL_FIRE);
                    }
                    // then volley of arrows
                    else if (isOnArrowRange(player, target) && player.getXP() >= player.getCombo2Cost())
                    {
                        // The second combo is tried before the first, so with XP for both the
                        // second one is chosen.
                        player.setState(Character.STATES.PUNCH_COMBO_2);
                    }
                    else if (isOnArrowRange(player, target) && player.getXP() >= player.getCombo1Cost())
                    {
                        player.setState(Character.STATES.PUNCH_COMBO1);
                    }
                    // standard punch
                    else if (player.getAttack_bounds().overlaps(target.getHit_able_bounds()))
                    {
                        player.setState(Character.STATES.PUNCH);
                    }
                }
            }
        }

        /**
         * Works like henryAttack, except both combos require isOnCombo1Range, which adds a
         * horizontal limit to the vertical one.
         */
        private static void defaultHeroAttack(Character player, ArrayList <Character> enemies)
        {
            Character target = player.getTarget();
            if (target == null)
            {
                target = findClosestNonRecoveringNonTargettedEnemy(player, enemies);

                if (target == null)
                {
                    randomAction(player, enemies);
                }
                else
                {
                    player.setTarget(target);
                }
            }
            else
            {
                if (target.isRecovering())
                {
                    target.setTargetted(false);
                    player.setTarget(null);
                    target = null;
                }
                if (target != null)
                {
                    moveTowardsTarget(player, target);
                    target.setTargetted(true);
                    // first, fire ball
                    if (isOnFireRange(player, target) && player.getXP() >= player.getFireBallCost())
                    {
                        player.setState(Character.STATES.BALL_FIRE);
                    }
                    // then combos
                    else if (isOnCombo1Range(player, target) && player.getXP() >= player.getCombo2Cost())
                    {
                        player.setState(Character.STATES.PUNCH_COMBO_2);
                    }
                    else if (isOnCombo1Range(player, target) && player.getXP() >= player.getCombo1Cost())
                    {
                        player.setState(Character.STATES.PUNCH_COMBO1);
                    }
                    // standard punch
                    else if (player.getAttack_bounds().overlaps(target.getHit_able_bounds()))
                    {
                        player.setState(Character.STATES.PUNCH);
                    }
                }
            }
        }

        /**
         * Fire range needs at least 60 XP, a vertical gap under 20 after truncating both y values
         * to int, and a target that is not recovering; it reads player.getTarget() rather than
         * enemy, so it relies on the caller passing the player's own target, which both callers
         * do. Example: y 105.7 and 86.2 truncate to 105 and 86, a gap of 19, which is in range.
         */
        private static boolean isOnFireRange(Character player, Character enemy)
        {
            return !(player.getXP() < 60) && Math.abs((int)player.getPosition().y-(int)enemy.getPosition().y) < 20 && !player.getTarget().isRecovering();
        }

        /**
         * Same vertical test as isOnFireRange without the XP minimum; the caller checks XP against
         * the combo costs.
         */
        private static boolean isOnArrowRange(Character player, Character enemy)
        {
            return Math.abs((int) player.getPosition().y-(int)enemy.getPosition().y) < 20 && !player.getTarget().isRecovering();
        }

        /**
         * Adds a horizontal gap under 100 to the vertical test, e.g. x 250 against 160 gives 90
         * and passes, while 260 against 160 gives 100 and fails.
         */
        private static boolean isOnCombo1Range(Character player, Character enemy)
        {
            return Math.abs((int)player.getPosition().y -(int)enemy.getPosition().y) < 20 &&
                    Math.abs((int) player.getPosition().x-(int)enemy.getPosition().x) < 100 && !player.getTarget().isRecovering();
        }

        /**
         * Runs when no free target exists. A far nearest enemy makes the character stand and take
         * it as target even if it is recovering or already targetted; a near one makes it move
         * around.
         */
        private static void randomAction(Character player, ArrayList <Character> enemies)
        {
            Character target = findClosestEnemy(player, enemies);

            if (target == null)
            {
                stand(player);
            }
            else
            {
                // The distance is truncated to int before it is compared with a quarter of the
                // stage's end x.
                int dist = (int) target.getPosition().dst(player.getPosition());
                if (dist>=StageMode.getEnd_x()/4)
                {
                    stand(player);
                    player.setTarget(target);

                    if (target!=null)
                        target.setTargetted(true);
                }
                else
                {
                    // The run direction comes from the parity of the truncated health and the
                    // vertical direction from its remainder mod 3: health 42 runs left and moves
                    // up, health 35 runs right and moves down. The same health gives the same
                    // moves on every call.
                    if ((int)player.getHealth() % 2 == 0)
                    {
                        player.runLeft();
                        player.refreshBounds();
                    }
                    else
                    {
                        player.runRight();
                        player.refreshBounds();
                    }
                    if ((int)player.getHealth() % 3 == 0)
                    {
                        player.moveYUp(player.getRun_speed());
                    }
                    else
                    {
                        player.moveYDown(player.getRun_speed());
                    }
                }
            }

        }

        /**
         * Shows the standing frame and adds XP recovery with no below-100 check, unlike
         * autoRecoverXP, so repeated standing keeps raising XP.
         */
        private static void stand(Character player)
        {
            if (player.isFacing_left())
            {
                player.setCurrentFrame(player.getLeftStanding());
            }
            else
            {
                player.setCurrentFrame(player.getRightStanding());
            }
            //auto recover xp
            player.setXP(player.getXP()+player.getXpAutoRecovery());
        }

        /**
         * Steps toward enemy on both axes at once; the horizontal gap alone decides walk or run
         * for both axes. With a stage end x of 600 the limit is 100, so a gap of 80 walks and a
         * gap of 150 runs.
         */
        private static void moveTowardsTarget(Character player, Character enemy)
        {
            float diff_x = Math.abs(enemy.getPosition().x - player.getPosition().x);
            boolean shortDistance;

            if (diff_x <StageMode.getEnd_x()/6)
            {
                shortDistance = true;
            }
            else
            {
                shortDistance = false;
            }

            // The walk state advances even when the character runs in this call.
            player.incrementWalkState();

            // Equal x counts as to the right, so a target straight above or below still makes the
            // character step right; equal y likewise counts as up.
            if (enemy.getPosition().x>=player.getPosition().x)
            {
                if (shortDistance)
                {
                    player.walkRight();
                    // XP recovers only on walk steps, not while running.
                    autoRecoverXP(player);
                }
                else
                {
                    player.runRight();
                }
            }
            else
            {
                if (shortDistance)
                {
                    player.walkLeft();
                    autoRecoverXP(player);
                }

                else
                {
                    player.runLeft();
                }
            }
            if (enemy.getPosition().y>=player.getPosition().y)
            {
                if (shortDistance)
                {
                    player.walkUp();
                }
                else
                {
                    player.moveYUp(player.getRun_speed());
                }
            }
            else
            {
                if (shortDistance)
                {
                    player.walkDown();
                }
                else
                {
                    player.moveYDown(player.getRun_speed());
                }
            }
            // Refreshed last so the caller's range and overlap tests use the new position.
            player.refreshBounds();
        }

        /**
         * Adds HP recovery only while health is under 100; one step may overshoot, e.g. 98 plus 5
         * gives 103.
         */
        private static void autoRecoverHP(Character player)
        {
            if (player.getHealth() < 100)
            {
                player.setHealth(player.getHealth() + player.getHpAutoRecovery());
            }
        }

        /**
         * Same rule for XP; called only from the walking branches of moveTowardsTarget.
         */
        private static void autoRecoverXP(Character player)
        {
            if (player.getXP() < 100)
            {
                player.setXP(player.getXP() + player.getXpAutoRecovery());
            }
        }

        /**
         * Returns the nearest enemy that is neither recovering nor targetted, or null when the
         * list is empty or every enemy is excluded. The strict comparison keeps the earlier enemy
         * on a tie.
         */
        private static Character findClosestNonRecoveringNonTargettedEnemy(Character player, ArrayList <Character> enemies)
        {
            // The start value, the sum of both stage ends and the background width, acts as a
            // ceiling: an enemy at that distance or farther is never chosen.
            float closestTargetDist = StageMode.getEnd_x() + StageMode.getEnd_y() + StageMode.getBgWidth();
            float tmp;
            Character closestTarget = null;

            for (Character enemy : enemies)
            {
                if (!enemy.isRecovering() && !enemy.isTargetted())
                {
                    tmp = enemy.getPosition().dst(player.getPosition());
                    if (tmp < closestTargetDist)
                    {
                        closestTarget = enemy;
                        closestTargetDist = tmp;
                    }

                }
            }
            return closestTarget;
        }

        /**
         * Same search without the recovering and targetted filters, so it returns null only for an
         * empty list or when every enemy is at or beyond the start ceiling.
         */
        private static Character findClosestEnemy(Character player, ArrayList <Character> enemies)
        {
            float closestTargetDist = StageMode.getEnd_x() + StageMode.getEnd_y() + StageMode.getBgWidth();
            float tmp;
            Character closestTarget = null;

            for (Character enemy : enemies)
            {
                tmp = enemy.getPosition().dst(player.getPosition());
                if (tmp < closestTargetDist)
                {
                    closestTarget = enemy;
                    closestTargetDist = tmp;
                }
            }
            return closestTarget;
        }
    }
