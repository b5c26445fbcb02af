/*
 * Plays a two-second freeze storm at a point and freezes enemies inside it. The constructor fills
 * static animation fields that all instances share from a 2-by-5 sheet, centres the effect on the
 * given x and fixes a hit rectangle the size of the first frame. Each update derives a frame from
 * the time since the first call and draws it, freezing every overlapping enemy during frames 1 to
 * 6. Once the run ends, the next call starts it again.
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

public class FreezeStorm {

	private static final int FRAMES = 10;
	private static Animation<TextureRegion> storm;
	private static Texture storm_texture;
	private float x, y;
	private ArrayList<Character> enemies;
	private SpriteBatch spriteBatch;
	private Rectangle bounds;
	private static int row = 2, col = 5;
	private long update_call_time;
	private static String size_percent;
	private AstMngr astMngr;
	public void loadImages(){
		//loading the images
		size_percent = StageMode.size_percent;
		storm_texture = astMngr.loadAndGetFreeze_Storm();
		// The 2-row by 5-column grid gives exactly FRAMES (10) cells, so the nested loop copies
		// every cell and fills the array exactly.
		TextureRegion[][] temp = TextureRegion.split(storm_texture, storm_texture.getWidth() / col, storm_texture.getHeight() / row);
		TextureRegion[] frames = new TextureRegion[FRAMES];
		int index = 0;
		for (int i = 0; i < row; i++) {
			for (int j = 0; j < col; j++) {
				frames[index] = temp[i][j];		
				index++;
			}
		}
		storm = new Animation(1f, frames);	
	}
	
	
	private int state;
	public FreezeStorm(Vector2 position, SpriteBatch spriteBatch,ArrayList<Character> enemies,AstMngr astMngr){
		this.astMngr = astMngr;
		loadImages();
		// This centres the effect horizontally on position.x using half the first frame's width.
		this.x = position.x - storm.getKeyFrame(0).getRegionWidth()/2;
		this.y = position.y;
		this.enemies = enemies;
		this.spriteBatch = spriteBatch;
		// -1 tells update to stamp the start time on its next call.
		state = -1;
		bounds = new Rectangle();
		bounds.setX(x);
		bounds.setY(y);
		bounds.setWidth(storm.getKeyFrame(0).getRegionWidth());
		bounds.setHeight(storm.getKeyFrame(0).getRegionHeight());
	}
	public void update(){
		if(state==-1){// freezestorm first call
			update_call_time = System.currentTimeMillis();
			Sounds.ballBreakSound();
		}
		long current_time = System.currentTimeMillis();
		// Steps are 200 ms apart and checked from the top down. For example, 1150 ms elapsed
		// passes >1000 and gives state 5. Above 2000 ms the state becomes 10, equal to FRAMES.
		if(current_time-update_call_time>2000)
			state = 10;
		else if(current_time-update_call_time>1800)
			state = 9;
		else if(current_time-update_call_time>1600)
			state = 8;
		else if(current_time-update_call_time>1400)
			state = 7;
		else if(current_time-update_call_time>1200)
			state = 6;
		else if(current_time-update_call_time>1000)
			state = 5;
		else if(current_time-update_call_time>800)
			state = 4;
		else if(current_time-update_call_time>600)
			state = 3;
		else if(current_time-update_call_time>400)
			state = 2;
		else if(current_time-update_call_time>200)
			state = 1;
		else 
			state = 0;
		
		
		// That ends the run without drawing, and -1 makes the next call restart the timer and the
		// sound.
		if(state >= FRAMES){
			state  = -1;
		}else {
			System.out.print("["+state+"]");
			spriteBatch.draw(storm.getKeyFrame(state), x, y);
			// Frames 1 to 6 cover elapsed times above 200 ms up to 1400 ms. Each update in that
			// span freezes every overlapping enemy again and plays an ice sound per hit.
			if(state>=1&&state<=6){//while in freeze mode
				for(Character enemy:enemies){
					if(bounds.overlaps(enemy.getHit_able_bounds())){
						enemy.freeze(null, 10, !enemy.isFacing_left());
						Sounds.playAnyIceSound();
					}
				}
			}
		}
	}
	
	
	
	
	
	
}
