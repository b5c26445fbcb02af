/*
 * A flaming arrow built on EnergyBall. It loads its sheet into a static texture, slices it into 6
 * columns by 2 rows and builds four-frame flight and destroy animations for both directions from
 * rows 0 and 1. It then plays the moving-ball sound and sets speed 30.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class HenryFireArrow extends EnergyBall{
	//--------------------things to be modified below----------------------
	private static Texture rightTexture;

	@Override
	public void loadImages() {
		//loading the image		
		rightTexture  = astMngr.loadAndGetHenry_FireArrow();
	}

	public HenryFireArrow(Vector2 position, boolean fired_left, SpriteBatch spriteBatch,String size_percent,AstMngr astMngr) {
		super(position, fired_left, spriteBatch,astMngr);
		// This is called after super(...), so rightTexture is set before the split below; the
		// static field is replaced on every construction.
		loadImages();
		this.spriteBatch = spriteBatch;
		BALL_FRAMES = 4;
		// With 6 columns each cell is a sixth of the sheet width, though only four frames are
		// requested per animation.
		ball_col = 6;
		ball_row = 2;
		TextureRegion[][] right_tmp  = TextureRegion.split(rightTexture, rightTexture.getWidth()/ball_col, rightTexture.getHeight()/ball_row);
		right_ball = createRightAnimationFrom(BALL_FRAMES,right_tmp,0,0.025F);//first row
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);
		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES,right_tmp,1,1.0F);//last row
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);
		Sounds.ballMovingSound();
		ball_speed = 30;
	}
	
}
