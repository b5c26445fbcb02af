/*
 * Plays a timed fire explosion at a point and burns enemies caught in it. The constructor loads an
 * 11-frame animation into static fields that all instances share, centres the effect on the given
 * x and fixes a hit rectangle the size of the first frame. Each update call picks a frame from the
 * milliseconds since the first call and draws it. During frames 1 to 6 it burns every overlapping
 * enemy.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

public class FireExplosion {

	private static final int FRAMES = 11;
	private static Animation<TextureRegion> explosion;
	private static Texture exp_texture;
	private float x, y;
	private ArrayList<Character> enemies;
	private SpriteBatch spriteBatch;
	private Rectangle bounds;
	private static int row = 3, col = 5;
	private long update_call_time;
	private static String size_percent;
	private AstMngr astMngr;
	public void loadImages(){
		//loading the images
		size_percent = StageMode.size_percent;
		exp_texture = astMngr.loadAndGetFiren_Explosion();
		// The sheet is cut into a 3-row by 5-column grid of equal cells, and only the first 11 of
		// its 15 cells, read row by row, become frames.
		TextureRegion[][] temp = TextureRegion.split(exp_texture, exp_texture.getWidth() / col, exp_texture.getHeight() / row);
		TextureRegion[] frames = new TextureRegion[FRAMES];
		int index = 0;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				frames[index] = temp[i][j];		
				index++;
				// Both breaks stop filling once index reaches FRAMES, so writing into the frames
				// array stops at its last slot.
				if(index>=FRAMES)
					break;
			}
			if(index>=FRAMES)
				break;
		}
		// With a one-second frame duration, getKeyFrame(n) returns frame n, so update can index
		// frames by state directly.
		explosion = new Animation(1f, frames);	
	}
	
	
	private int state;
	public FireExplosion(Vector2 position, SpriteBatch spriteBatch,ArrayList<Character> enemies,AstMngr astMngr){
		this.astMngr = astMngr;
		loadImages();
		// Subtracting half the frame width centres the effect horizontally on position.x; y is
		// used as given.
		this.x = position.x - explosion.getKeyFrame(0).getRegionWidth()/2;
		this.y = position.y;
		this.enemies = enemies;
		this.spriteBatch = spriteBatch;
		// -1 tells update to stamp the start time on its next call.
		state = -1;
		bounds = new Rectangle();
		bounds.setX(x);
		bounds.setY(y);
		bounds.setWidth(explosion.getKeyFrame(0).getRegionWidth());
		bounds.setHeight(explosion.getKeyFrame(0).getRegionHeight());
	}
	public void update(){
		// The state is -1 again after a finished run, so the call after that restarts the timer
		// and the sound.
		if(state==-1){// fireexplosion first call
			update_call_time = System.currentTimeMillis();
			Sounds.ballBreakSound();
		}
		long current_time = System.currentTimeMillis();
		// Thresholds are checked from largest down, so the first match wins. For example, 650 ms
		// elapsed fails the 700 to 660 checks, passes >640 and gives state 7. Past 700 ms the
		// state is 11, which equals FRAMES.
		if(current_time-update_call_time>700)
			state = 11;
		else if(current_time-update_call_time>690)
			state = 10;
		else if(current_time-update_call_time>680)
			state = 9;
		else if(current_time-update_call_time>660)
			state = 8;
		else if(current_time-update_call_time>640)
			state = 7;
		else if(current_time-update_call_time>620)
			state = 6;
		else if(current_time-update_call_time>600)
			state = 5;
		else if(current_time-update_call_time>500)
			state = 4;
		else if(current_time-update_call_time>400)
			state = 3;
		else if(current_time-update_call_time>300)
			state = 2;
		else if(current_time-update_call_time>200)
			state = 1;
		else 
			state = 0;
		
		
		// Reaching FRAMES ends the run without drawing, and resetting to -1 makes the following
		// call start over.
		if(state >= FRAMES){
			state  = -1;
		}else {
			System.out.print("["+state+"]");
			// The batch must be between begin and end when update is called, since
			// SpriteBatch.draw needs that.
			spriteBatch.draw(explosion.getKeyFrame(state), x, y);
			// States 1 to 6 span from just over 200 ms up to 640 ms elapsed. Every update in that
			// window burns each overlapping enemy again and plays a flame sound per hit.
			if(state>=1&&state<=6){//while in ignite mode
				for(Character enemy:enemies){
					if(bounds.overlaps(enemy.getHit_able_bounds())){
						enemy.burn(null, 25, !enemy.isFacing_left());
						Sounds.playAnyFlameSound();
					}
				}
			}
		}
	}
	
	
	
	
	
	
}
