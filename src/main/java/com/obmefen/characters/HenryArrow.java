/*
 * An arrow projectile built on EnergyBall. It loads its own sheet into a static texture, cuts it
 * into a 4-column by 2-row grid and builds four-frame flight and destroy animations for both
 * directions, moving at speed 30. Killing it plays a punch sound.
 */
package com.obmefen.characters;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.game.AstMngr;
import com.obmefen.game.Sounds;

public class HenryArrow extends EnergyBall{
	//--------------------things to be modified below----------------------
	private static Texture rightTexture;

	@Override
	public void loadImages() {
		//loading the image		
		rightTexture  = astMngr.loadAndGetHenry_Arrow();
	}

	public HenryArrow(Vector2 position, boolean fired_left, SpriteBatch spriteBatch,String size_percent,AstMngr astMngr) {
		super(position, fired_left, spriteBatch,astMngr);
		// This runs after super(...), so rightTexture is set before split reads it; the static
		// field is replaced on every construction.
		loadImages();
		this.spriteBatch = spriteBatch;
		BALL_FRAMES = 4;
		ball_col = 4;
		ball_row = 2;
		TextureRegion[][] right_tmp  = TextureRegion.split(rightTexture, rightTexture.getWidth()/ball_col, rightTexture.getHeight()/ball_row);
		// Flight frames last 0.025 against 1.0 for destroy, so the destroy frames change far more
		// slowly.
		right_ball = createRightAnimationFrom(BALL_FRAMES,right_tmp,1,0.025F);//second row
		left_ball = createAnimationByFlippingRightAnimation(right_ball, BALL_FRAMES);
		right_destroy_ball = createRightAnimationFrom(BALL_FRAMES,right_tmp,0,1.0F);//first row
		left_destroy_ball = createAnimationByFlippingRightAnimation(right_destroy_ball, BALL_FRAMES);
		ball_speed = 30;
	}
	@Override
	public void killBall(){
		this.alive = false;
		Sounds.punchSound();
	}
	
}
