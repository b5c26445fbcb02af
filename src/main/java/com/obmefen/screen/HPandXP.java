/*
 * Shows a timed pickup icon that alternates between HP and XP. The constructor cuts one sheet into
 * two rows of eight frames: the top row is HP and the bottom row is XP. Each draw call picks a
 * random spot on its first call, shows one frame per elapsed second, and keeps bounds as the
 * collision box for callers. After eight seconds the icon resets and swaps between HP and XP;
 * setUsed hides it until that reset.
 */
package com.obmefen.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.Sounds;

public class HPandXP {
	private static final int FRAMES = 8; // This denotes no of seconds before fade out...
	private static final int FRAME_DURATION = 1000;
	private Texture HPXP;
	private long draw_func_call_time;
	
	private int col = 8, row = 2;
	private TextureRegion[] HP_frames;
	private TextureRegion[] XP_frames;
	
	private Animation<TextureRegion> HP;
	private Animation<TextureRegion> XP;
	
	private Vector2 position;
	private Rectangle bounds;
	private TextureRegion currentFrame;
	private int state;
	private boolean isHP;
	private boolean used;

	public HPandXP(String size_percent) {
		position = new Vector2();
		bounds = new Rectangle(0, 0, 0, 0);
		currentFrame = new TextureRegion();

		HPXP = new Texture(Gdx.files.internal("data\\" + "HP_XP" + size_percent + ".png"));
		// Each cell is one eighth of the sheet width and half its height, so a 640x160 sheet gives
		// 80x80 frames.
		TextureRegion[][] HPXP_tmp = TextureRegion.split(HPXP, HPXP.getWidth() / col, HPXP.getHeight() / row);		
		HP_frames = new TextureRegion[FRAMES];
		XP_frames = new TextureRegion[FRAMES];

		for (int j = 0; j < FRAMES; j++) {
			HP_frames[j] = HPXP_tmp[0][j];
			XP_frames[j] = HPXP_tmp[1][j];
		}
		
		// A frame duration of one second lets draw pass its whole-second state straight in as the
		// key-frame time.
		HP  = new Animation(1f, HP_frames);
		XP  = new Animation(1f, XP_frames);
		
		state = -1; // State can be thought of as the no of FRAMES which has been fired !
		isHP = true;
		used = false;
	}
	
	public void draw(SpriteBatch batch) {
		// This runs after construction or a reset: it stamps the start time and places the
		// lower-left corner within the StageMode limits, 5 pixels in from each end.
		if (state == -1) {
			draw_func_call_time = System.currentTimeMillis();
			position.x = randomWithRange(5, (int) (StageMode.getEnd_x() - 5));
			position.y = randomWithRange(5, (int) (StageMode.getMoveableEnd_y() - 5));
		}
		
		long current_time = System.currentTimeMillis();
		
		// The chain sets state to the elapsed whole seconds, capped at FRAMES. For example, 3500
		// ms elapsed first matches the 3000 ms test, which gives state 3.
		if((current_time - draw_func_call_time) >= FRAMES * FRAME_DURATION) {
			state = FRAMES;
		}
		else if((current_time - draw_func_call_time) >= (FRAMES - 1) * FRAME_DURATION) {
			state = FRAMES - 1;		
		}
		else if((current_time - draw_func_call_time) >= (FRAMES - 2) * FRAME_DURATION) {
			state = FRAMES - 2;
		}
		else if((current_time - draw_func_call_time) >= (FRAMES - 3) * FRAME_DURATION) {
			state = FRAMES - 3;
		}
		else if((current_time - draw_func_call_time) >= (FRAMES - 4) * FRAME_DURATION) {
			state = FRAMES - 4;
		}
		else if((current_time - draw_func_call_time) >= (FRAMES - 5) * FRAME_DURATION) {
			state = FRAMES - 5;
		}
		else if((current_time - draw_func_call_time) >= (FRAMES - 6) * FRAME_DURATION) {
			state = FRAMES - 6;
		}
		else if((current_time - draw_func_call_time) >= (FRAMES - 7) * FRAME_DURATION) {
			state = FRAMES - 7;
		}
		else {
			state = FRAMES - FRAMES;
		}
		
		// The draw call that resets shows nothing; the next call picks a new spot and start time.
		if(state >= FRAMES) { // Time is up: reset and alternate between HP and XP
			clearBounds();
			state = -1;
			used = false;
			isHP = !isHP;
		}
		else {
			// Once used, nothing is drawn and bounds stay empty until the timer runs out.
			if (used == false) {
				if (isHP == true)
					currentFrame = HP.getKeyFrame(state);
				else
					currentFrame = XP.getKeyFrame(state);
				
				batch.draw(currentFrame, position.x, position.y);
				refreshBounds();
			}
			else
				clearBounds();
		}
		
	}
	
	private void clearBounds() {
		bounds.x = 0;
		bounds.y = 0;
		bounds.width = 0;
		bounds.height = 0;
	}
	
	private void refreshBounds() {
		// The box is shifted by 15% but keeps 85% of the size, so it covers the right and top 85%
		// of the frame: a 100-pixel frame at x 10 spans 25 to 110.
		bounds.x = position.x + (currentFrame.getRegionWidth() * 0.15f);
		bounds.y = position.y + (currentFrame.getRegionHeight() * 0.15f);
		bounds.width = currentFrame.getRegionWidth() - (currentFrame.getRegionWidth() * 0.15f);
		bounds.height = currentFrame.getRegionHeight() - (currentFrame.getRegionHeight() * 0.15f);
	}

	private int randomWithRange(int min, int max) {
		// Both ends are inclusive: 5 to 100 gives a range of 96, the truncated product is 0 to 95,
		// and adding 5 gives 5 to 100.
		int range = (max - min) + 1;     
		return (int) (Math.random() * range) + min;
	}


	public Rectangle getBounds() {
		return bounds;
	}


	public void setBounds(Rectangle bounds) {
		this.bounds = bounds;
	}
	
	public boolean isHP() {
		return isHP;
	}


	public void setHP(boolean isHP) {
		this.isHP = isHP;
	}

	public boolean isUsed() {
		return used;
	}


	public void setUsed(boolean used) {
		this.used = used;
		// The sound follows isHP on every call, whatever value is passed.
		if(isHP)
			Sounds.HPSound();
		else 
			Sounds.XPSound();
	}
}
