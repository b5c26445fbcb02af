/*
 * A fire projectile built on EnergyBall. It loads its own sheet into a static texture, slices it
 * into a 4-column by 3-row grid, builds flight and destroy animations for both directions, then
 * plays a flame sound.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class FirenEnergyBall extends EnergyBall{
	//--------------------things to be modified below----------------------
	private static Texture rightTexture;

	@Override
	public void loadImages() {
		//loading the image		
		rightTexture  = astMngr.loadAndGetFiren_Ball();
	}

	public FirenEnergyBall(Vector2 position, boolean fired_left, SpriteBatch spriteBatch,String size_percent,AstMngr astMngr) {
		super(position, fired_left, spriteBatch,astMngr);
		// This runs after super(...), so rightTexture holds this sheet before split reads it; the
		// static field is replaced on every construction.
		loadImages();
		BALL_FRAMES = 2;
		ball_col = 4;
		ball_row = 3;
		TextureRegion[][] right_tmp  = TextureRegion.split(rightTexture, rightTexture.getWidth()/ball_col, rightTexture.getHeight()/ball_row);
		right_ball = createRightAnimationFrom(BALL_FRAMES,right_tmp,0,0.025F);//first row
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);
		// Destroy passes a literal 4 frames and row index 2, while flight uses BALL_FRAMES (2).
		// Flight frames last 0.025 against 1.0 for destroy, so destroy frames change far more
		// slowly.
		right_destroy_ball = createRightAnimationFrom(4,right_tmp,2,1.0F);//last row
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, 4);
		Sounds.playAnyFlameSound();
	}
	
	
}
