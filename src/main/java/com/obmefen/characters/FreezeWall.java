/*
 * Shows a freeze wall that rises and falls at a point, facing left or right, and freezes enemies
 * it overlaps. Frames come from the top row of a sheet and play forward then backward, and a
 * mirrored copy serves the left direction. Both animations are static and rebuilt on each
 * construction. Each update picks a frame from the time since the first call, draws the animation
 * chosen by left, and during frames 1 to 6 freezes every overlapping enemy.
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

public class FreezeWall {

	private static final int FRAMES = 12;
	private static Animation<TextureRegion> right_wall,left_wall;
	private static Texture wall_texture;
	private float x, y;
	private ArrayList<Character> enemies;
	private SpriteBatch spriteBatch;
	private Rectangle bounds;
	private static int row = 4, col = 7;
	private long update_call_time;
	private static String size_percent;
	private AstMngr astMngr;
	public void loadImages(){
		//loading the images
		size_percent = StageMode.size_percent;
		wall_texture = astMngr.loadAndGetFreeze_Wall();
		// The grid is 7 columns by 4 rows, but only row 0, columns 0 to 5, is used below.
		TextureRegion[][] temp = TextureRegion.split(wall_texture, wall_texture.getWidth() / col, wall_texture.getHeight() / row);
		TextureRegion[] frames = new TextureRegion[FRAMES];
		// Frames run 0 to 5 and then 5 down to 0, so the wall grows and then shrinks; each of
		// cells 0 to 5 appears twice.
		frames[0] = temp[0][0];frames[1] = temp[0][1];frames[2] = temp[0][2];
		frames[3] = temp[0][3];frames[4] = temp[0][4];frames[5] = temp[0][5];
		frames[6] = temp[0][5];frames[7] = temp[0][4];frames[8] = temp[0][3];
		frames[9] = temp[0][2];frames[10] = temp[0][1];frames[11] = temp[0][0];
		right_wall = new Animation(1f, frames);	
		left_wall = createAnimationByFlippingRightAnimation(right_wall,FRAMES);	
	}
	/**
	 * Builds a mirrored animation with the same frame duration. A size larger than the right
	 * animation's frame count would repeat its last frame, because getKeyFrame clamps in the
	 * default play mode.
	 */
	protected static Animation<TextureRegion> createAnimationByFlippingRightAnimation(Animation<TextureRegion> right, int size) {
		TextureRegion[] left_frames = new TextureRegion[size];
		for (int j = 0; j < left_frames.length; j++) {
			left_frames[j] = deepCopyTextureRegion(right.getKeyFrame(j*right.getFrameDuration())); // can give any value as long as its within time frame of the right animation (elapsed time which lies with in elapsed time)
			// Each frame is copied before flipping because flip changes a region in place.
			// Flipping the shared regions would mirror the right animation too, and the cells used
			// twice would be flipped back.
			left_frames[j].flip(true, false);
		}
		return new Animation(right.getFrameDuration(), left_frames);
	}
	/**
	 * The copy points at the same texture and pixel rectangle, and only the region object is new,
	 * so flipping it leaves the source unchanged.
	 */
	protected static TextureRegion deepCopyTextureRegion(TextureRegion textureRegion) {
		return new TextureRegion(textureRegion.getTexture(),
								textureRegion.getRegionX(),textureRegion.getRegionY(),
								textureRegion.getRegionWidth(),textureRegion.getRegionHeight());
	}

	private int state;
	private boolean left;
	public FreezeWall(Vector2 position, SpriteBatch spriteBatch,ArrayList<Character> enemies,boolean left,AstMngr astMngr){
		this.astMngr = astMngr;
		loadImages();
		// This centres on position.x using half the width of the first right frame. The left
		// frames are copies of the same size, so the bounds suit both directions.
		this.x = position.x - right_wall.getKeyFrame(0).getRegionWidth()/2;
		this.y = position.y;
		this.enemies = enemies;
		this.spriteBatch = spriteBatch;
		// -1 makes update stamp its start time on the first call.
		state = -1;
		this.left = left;
		bounds = new Rectangle();
		bounds.setX(x);
		bounds.setY(y);
		bounds.setWidth(right_wall.getKeyFrame(0).getRegionWidth());
		bounds.setHeight(right_wall.getKeyFrame(0).getRegionHeight());
	}
	public void update(){
		if(state==-1){//first call
			update_call_time = System.currentTimeMillis();
			Sounds.ballBreakSound();
		}
		long current_time = System.currentTimeMillis();
		// Thresholds are 200 ms apart, checked from the top down. For example, 1500 ms passes
		// >1400 and gives state 7. Past 2200 ms the state stays at 11, the last frame, which keeps
		// being drawn.
		if(current_time-update_call_time>2200)
			state = 11;
		else if(current_time-update_call_time>2000)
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
		
		
		if(state >= FRAMES){
			state  = -1;//to reset
		}else {
			if(left)
				spriteBatch.draw(left_wall.getKeyFrame(state), x, y);
			else
				spriteBatch.draw(right_wall.getKeyFrame(state), x, y);
			// Frames 1 to 6 match elapsed times above 200 ms up to 1400 ms. Each update in that
			// span freezes every overlapping enemy again, with a sound per hit.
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
