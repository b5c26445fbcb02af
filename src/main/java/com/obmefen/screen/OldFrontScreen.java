/*
 * Front menu screen whose layout follows the window size. show reads the size and places four
 * touch rectangles in percent of it: play at bottom centre, sound at left middle, credits at right
 * middle and tutorial at top centre. It also loads the textures, which live until hide. render
 * clears the screen, draws the centred background with each icon centred in its rectangle, then
 * polls touches.
 */
package com.obmefen.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class OldFrontScreen implements Screen {
	private Game game;
	private SpriteBatch spriteBatch;
	private ShapeRenderer renderer;
	private Texture background;
	private Rectangle play, sound, credits, tutotrial;
	private Texture play_button, sound_on_button, sound_off_button, credits_button, tutotrial_button;
	private int end_x, end_y;
	private long lastTouchTime;
	/**
	 * Pixels in one percent of the width and height, set in show; on an 800x480 window they are 8
	 * and 4.8.
	 */
	private float onePercent_X, onePercent_Y;

	public OldFrontScreen (Game game) {
		this.game = game;
	}

	@Override
	public void show() {
		end_x = Gdx.graphics.getWidth();
		end_y = Gdx.graphics.getHeight();

		onePercent_X = end_x * 0.01f;
		onePercent_Y = end_y * 0.01f;
		
		spriteBatch = new SpriteBatch();
		renderer = new ShapeRenderer();
		
		// On 800x480 this is 160x48 at x 320, one pixel above the bottom edge.
		play = new Rectangle(end_x / 2 - (onePercent_X * 20) / 2, 1, onePercent_X * 20, onePercent_Y * 10);
		// Both sides use the width percent so the box stays square: 80x80 at y 200 on 800x480.
		sound = new Rectangle(1, end_y / 2 - (onePercent_X * 10) / 2, onePercent_X * 10, onePercent_X * 10);
		// Flush with the right edge: x 720 on an 800-pixel width.
		credits = new Rectangle(end_x - (onePercent_X * 10), end_y / 2 - (onePercent_X * 10) / 2, onePercent_X * 10, onePercent_X * 10);
		// Flush with the top edge: y 432 on a 480-pixel height.
		tutotrial = new Rectangle(end_x / 2 - (onePercent_X * 20) / 2, end_y - (onePercent_Y * 10), onePercent_X * 20, onePercent_Y * 10);

		background = new Texture(Gdx.files.internal("data\\misc\\bg_175.png"));
		play_button = new Texture(Gdx.files.internal("data\\misc\\start.png"));
		sound_on_button = new Texture(Gdx.files.internal("data\\misc\\on.png"));
		sound_off_button = new Texture(Gdx.files.internal("data\\misc\\off.png"));
		credits_button = new Texture(Gdx.files.internal("data\\misc\\info_1.png"));
		tutotrial_button = new Texture(Gdx.files.internal("data\\misc\\question.png"));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		spriteBatch.begin();
		drawBackground();
		spriteBatch.end(); 
	    
		renderer.begin(ShapeType.Line);
		renderer.end();
		
		getInput();		
	}
	
    private void drawBackground() {
		// end_x/2 and the texture half-width are integer divisions, so odd sizes round down by up
		// to a pixel.
		spriteBatch.draw(background, end_x / 2 - background.getWidth() / 2, end_y / 2 - background.getHeight() / 2);
		spriteBatch.draw(play_button, getMidX(play, play_button.getWidth()), getMidY(play, play_button.getHeight()));
		spriteBatch.draw(sound_on_button, getMidX(sound, sound_on_button.getWidth()), getMidY(sound, sound_on_button.getHeight()));
		spriteBatch.draw(credits_button, getMidX(credits, credits_button.getWidth()), getMidY(credits, credits_button.getHeight()));
		spriteBatch.draw(tutotrial_button, getMidX(tutotrial, tutotrial_button.getWidth()), getMidY(tutotrial, tutotrial_button.getHeight()));
	}

	private void drawButtons() {
		renderer.setColor(Color.RED);
		renderer.rect(play.x, play.y, play.width, play.height);
		renderer.rect(sound.x, sound.y, sound.width, sound.height);
		renderer.rect(credits.x, credits.y, credits.width, credits.height);
		renderer.rect(tutotrial.x, tutotrial.y, tutotrial.width, tutotrial.height);
	}
	
	/**
	 * Returns the left edge that centres something X wide in temp. A 64-wide icon in the play box
	 * (x 320, width 160) lands at 320 + 80 - 32 = 368.
	 */
	private float getMidX(Rectangle temp, float X) {
		return temp.x + (temp.width / 2) - (X / 2);
	}
	
	private float getMidY(Rectangle temp, float Y) {
		return temp.y + (temp.getHeight() / 2) - (Y / 2);
	}
	
	private void getInput() {
		if(Gdx.input.isTouched()) {
			// A touch within 125 ms of the last recorded one is skipped but still refreshes the
			// time. While frames come faster than that, a held touch counts once until it is
			// released for at least 125 ms.
			if(System.currentTimeMillis() - lastTouchTime < 125) { // This is just a minimum pause btw touches
				lastTouchTime = System.currentTimeMillis();
				return;
			}


			int x = Gdx.input.getX();
			int y = end_y - Gdx.input.getY(); // Need 2 do this since the cooordinate system's origin differs

			Vector2 touchPoint = new Vector2(x, y);
			
			if(play.contains(touchPoint)) {
				
			}
			
			if(credits.contains(touchPoint)) {

			}

			lastTouchTime = System.currentTimeMillis();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Releases what show() made; show() makes them again.
	 */
	@Override
	public void hide() {
		spriteBatch.dispose();
		renderer.dispose();
		background.dispose();
		play_button.dispose();
		sound_on_button.dispose();
		sound_off_button.dispose();
		credits_button.dispose();
		tutotrial_button.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	/**
	 * Resources are released in hide, not here.
	 */
	@Override
	public void dispose() {
	}
}
