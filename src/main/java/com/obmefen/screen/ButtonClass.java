/*
 * Turns raw pointer and keyboard state into control queries: virtual pad directions, diagonal
 * arrows, action buttons, and run or double-press detection. Every method is static and recomputes
 * its answer from Gdx.input on each call. The pad centre, pad_R and the button rectangles are read
 * from StageMode, so they must be set for the current screen first. The only field any method
 * writes is the timestamp used to spot a repeated key press.
 */
package com.obmefen.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;

/**
 * Polls Gdx.input for touch and key state. Touch y is flipped with getEnd_y() - getY() so it
 * matches the bottom-up rectangles in StageMode. Pointer 0 counts only while it is down, since a
 * resting mouse still reports its position.
 */
public class ButtonClass {
	
	/**
	 * Both are fractions of pad_R: a push under 15 percent of the radius is a dead zone, and one
	 * beyond 45 percent counts as running; with pad_R 100 these are 15 and 45 pixels.
	 */
	public static final float WALK_THRESHOLD = 0.15f;
	public static final float RUN_THRESHOLD = 0.45f;
	
	/**
	 * last_ASDW_press holds the time of the previous check_AorD_DoublePress call in milliseconds;
	 * it starts at 0, so the first call's gap is far above 175 and never reports a double press.
	 */
	private static long last_ASDW_touch, last_AD_touch, last_ASDW_press;
	
	/**
	 * Up means pointer 0 is down inside the pad rectangle and its height above the pad centre lies
	 * strictly between WALK_THRESHOLD*pad_R and pad_R; with pad_R 100, dist_y 40 passes while 10
	 * and 100 fail. x matters only through the rectangle test, so a push up and to the side also
	 * counts as up.
	 */
	public static boolean is_W_Touched() {
		int x, y;
		
		y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		int dist_y = y - StageMode.pad_center_y;
		
		x = Gdx.input.getX();
		
		Vector2 point = new Vector2(x, y);
		
		return Gdx.input.isTouched(0) && StageMode.getPadRect().contains(point) && 
				dist_y > WALK_THRESHOLD*StageMode.pad_R && dist_y < StageMode.pad_R;
	}
	
	
	/**
	 * Diagonals are tested against their own arrow rectangles instead of the pad, and the result
	 * comes from that rectangle test of pointer 0's position alone.
	 */
	public static boolean is_WPlusD_Touched() {
		
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());

		Vector2 point = new Vector2(x, y);
					
		return StageMode.getUpRightRect().contains(point) ;
	}
	
	public static boolean is_WPlusA_Touched() {
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());

		Vector2 point = new Vector2(x, y);
					
		return StageMode.getUpLeftRect().contains(point);
	}
	
	/**
	 * Mirror of is_W_Touched below the centre: dist_y must lie strictly between -pad_R and
	 * -WALK_THRESHOLD*pad_R.
	 */
	public static boolean is_S_Touched() {
		int x, y;
		
		y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		int dist_y = y - StageMode.pad_center_y;
		
		x = Gdx.input.getX();
		
		Vector2 point = new Vector2(x, y);
		
		return Gdx.input.isTouched(0) && StageMode.getPadRect().contains(point) && 
				dist_y < -WALK_THRESHOLD*StageMode.pad_R && dist_y > -StageMode.pad_R;
	}
	
	
	public static boolean is_SPlusD_Touched() {
		int x = Gdx.input.getX();
		int y= (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);
		
		return StageMode.getDownRightRect().contains(point);
	}
	
	
	public static boolean is_SPlusA_Touched() {
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);
		
		return StageMode.getDownLeftRect().contains(point);
	}
	
	
	/**
	 * Left uses the horizontal offset instead: dist_x must lie strictly between -pad_R and
	 * -WALK_THRESHOLD*pad_R, inside the pad rectangle.
	 */
	public static boolean is_A_Touched() {
		int x, y;
		
		x = Gdx.input.getX();
		int dist_x = x - StageMode.pad_center_x;
		
		y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);
			
		return Gdx.input.isTouched(0) && StageMode.getPadRect().contains(point) && 
					dist_x < -WALK_THRESHOLD*StageMode.pad_R && dist_x > -StageMode.pad_R;
	}
	
	
	/**
	 * Needs only that pointer 0 is down and not pushed left past RUN_THRESHOLD*pad_R, with no
	 * rectangle test, so a touch anywhere to the right qualifies; with pad_R 100, dist_x -30 gives
	 * true and -50 false.
	 */
	public static boolean is_A_Touched_Less75() {
		int x = Gdx.input.getX();
		int dist_x = x - StageMode.pad_center_x;
		
		return Gdx.input.isTouched(0) && dist_x > -RUN_THRESHOLD*StageMode.pad_R;
	}
	
	
	public static boolean is_D_Touched() {
		int x, y;
		
		x = Gdx.input.getX();
		int dist_x = x - StageMode.pad_center_x;
		
		y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);
			
		return Gdx.input.isTouched(0) && StageMode.getPadRect().contains(point) && 
					dist_x > WALK_THRESHOLD*StageMode.pad_R && dist_x < StageMode.pad_R;
	}


	/**
	 * Right-hand counterpart: true while pointer 0 is down and dist_x stays below 0.45*pad_R; with
	 * pad_R 100, dist_x 30 gives true and 50 false.
	 */
	public static boolean is_D_Touched_Less75() {
		int x = Gdx.input.getX();
		int dist_x = x - StageMode.pad_center_x;
			
		return Gdx.input.isTouched(0) && dist_x < StageMode.pad_R*RUN_THRESHOLD;
	}
	
	
	/**
	 * Punch checks pointer 0 and, if it is down, pointer 1, so the button registers while another
	 * finger holds the pad; either pointer inside the punch rectangle gives true. The block, combo
	 * and ball checks below follow the same two-pointer pattern with their own rectangles.
	 */
	public static boolean is_Y_Touched() {
		boolean ret = false;
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);


		if(Gdx.input.isTouched(0) && StageMode.getPunchRect().contains(point))
			ret = true;
		
		if (Gdx.input.isTouched(1)) {
			x = Gdx.input.getX(1);
			y = (int) (StageMode.getEnd_y() - Gdx.input.getY(1));
			
			point = new Vector2(x, y);
			
			if(StageMode.getPunchRect().contains(point))
				ret = true;
		}

		return ret;
	}
	
	
	public static boolean is_C_Touched() {
		boolean ret = false;
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);

		if(Gdx.input.isTouched(0) && StageMode.getBlockRect().contains(point))
			ret = true;
		
		if (Gdx.input.isTouched(1)) {
			x = Gdx.input.getX(1);
			y = (int) (StageMode.getEnd_y() - Gdx.input.getY(1));

			point = new Vector2(x, y);
			
			if(StageMode.getBlockRect().contains(point))
				ret = true;
		}
			
		return ret;
	}
	
	
	public static boolean is_H_Touched() {
		boolean ret = false;
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);


		if(Gdx.input.isTouched(0) && StageMode.getComboRect().contains(point))
			ret = true;
		
		if (Gdx.input.isTouched(1)) {
			x = Gdx.input.getX(1);
			y = (int) (StageMode.getEnd_y() - Gdx.input.getY(1));
					
			point = new Vector2(x, y);
			
			if(StageMode.getComboRect().contains(point))
				ret = true;
		}

			
		return ret;
	}
	
	
	public static boolean is_N_Touched() {
		boolean ret = false;
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);


		if(Gdx.input.isTouched(0) && StageMode.getCombo2Rect().contains(point))
			ret = true;
		
		if (Gdx.input.isTouched(1)) {
			x = Gdx.input.getX(1);
			y = (int) (StageMode.getEnd_y() - Gdx.input.getY(1));
					
			point = new Vector2(x, y);
			
			if(StageMode.getCombo2Rect().contains(point))
				ret = true;
		}

			
		return ret;
	}
	
	
	//For energy ball
	public static boolean is_M_Touched() {
		boolean ret = false;
		int x = Gdx.input.getX();
		int y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);


		if(Gdx.input.isTouched(0) && StageMode.getFireBallRect().contains(point))
			ret = true;
		
		if (Gdx.input.isTouched(1)) {
			x = Gdx.input.getX(1);
			y = (int) (StageMode.getEnd_y() - Gdx.input.getY(1));
					
			point = new Vector2(x, y);
			
			if(StageMode.getFireBallRect().contains(point))
				ret = true;
		}

		return ret;
	}
	
	
	/**
	 * True for any pointer-0 touch in the pad rectangle, including the dead zone around the
	 * centre.
	 */
	public static boolean is_ASDW_Touched() {
		int x, y;

		x = Gdx.input.getX();
		y = (int) (StageMode.getEnd_y() - Gdx.input.getY());
		
		Vector2 point = new Vector2(x, y);
		
		return Gdx.input.isTouched(0) && StageMode.getPadRect().contains(point);
	}
	
	
	public static boolean is_A_or_D_Touched() {
		// A push that is mostly vertical, with dist_x inside the dead zone, gives false here.
		return is_A_Touched() || is_D_Touched();
	}
	
	
	//If pad is pushed forward or back beyond the run threshold, ret = true
	public static boolean check_AorD_DoubleTouched() {
		boolean doublePress = false;

		// Uses pointer 0's x alone; the upper bound is pad_R on either side, so with pad_R 100,
		// offsets 50 and -60 give true while 30 and 120 give false.
		int x = Gdx.input.getX();
		int dist_x = x - StageMode.pad_center_x;

		if(dist_x > RUN_THRESHOLD*StageMode.pad_R && dist_x < StageMode.pad_R) { 
				doublePress = true;
		}
		else if(dist_x < -RUN_THRESHOLD*StageMode.pad_R && dist_x > -StageMode.pad_R) {
				doublePress = true;
		}

		return doublePress;
	}
	
	
	//If keyboard is pressed forward or back multiple times, ret = true
	public static boolean check_AorD_DoublePress() {
		boolean doublePress = false;

		long current_ASDW_press = System.currentTimeMillis();
		
		//if time between the current and last press is between 100ms and 175ms
		//then it is a double press
		if(current_ASDW_press - last_ASDW_press <= 175 && current_ASDW_press - last_ASDW_press >= 100) {
			doublePress = true;
		}
		
		// The timestamp is stored on every call, so the window measures the gap between successive
		// calls: calls at 1000 and 1150 ms give true, at 1000 and 1050 give false, and a further
		// call at 1300 is 150 after 1150 and gives true.
		last_ASDW_press = System.currentTimeMillis();
				
		return doublePress;
	}
	
	
	public static boolean is_AD_Pressed() {
		return Gdx.input.isKeyPressed(Input.Keys.A) || Gdx.input.isKeyPressed(Input.Keys.D);
	}
	
	
	public static boolean is_ASDW_Pressed() {
		return Gdx.input.isKeyPressed(Input.Keys.W) || Gdx.input.isKeyPressed(Input.Keys.A) ||
				Gdx.input.isKeyPressed(Input.Keys.S) || Gdx.input.isKeyPressed(Input.Keys.D);
	}
	
	
}
