/*
 * Closing screen that shows a centred thank-you image with a home icon below it, and exits the
 * application when that icon's area is touched. The batch and renderer come from the constructor
 * and live until dispose. show loads the textures and sizes the button from the window.
 */
package com.obmefen.screen;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

public class ThankYou implements Screen {
	private Game game;
	private SpriteBatch spriteBatch;
	private ShapeRenderer renderer;
	private Texture thankYouImage;
	private int end_x, end_y;
	private float onePercent_X, onePercent_Y;
	private Texture home;
	private Rectangle home_button;

	public ThankYou (Game game) {
		this.game = game;
		// Made here instead of in show, so they outlast hide and show and are freed only by
		// dispose.
		spriteBatch = new SpriteBatch();
		renderer = new ShapeRenderer();
	}
	
	@Override
	public void show() {
		end_x = Gdx.graphics.getWidth();
		end_y = Gdx.graphics.getHeight();
		
		onePercent_X = end_x * 0.01f;
		onePercent_Y = end_y * 0.01f;
		
		thankYouImage = new Texture(Gdx.files.internal("data\\misc\\thank_you.png"));
		home = new Texture(Gdx.files.internal("data\\misc\\home.png"));
		// Same box as the front screen's play button: 160x48 at x 320 on 800x480.
		home_button = new Rectangle(end_x / 2 - (onePercent_X * 20) / 2, 1, onePercent_X * 20, onePercent_Y * 10);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		spriteBatch.begin();
		spriteBatch.draw(thankYouImage, end_x / 2 - thankYouImage.getWidth() / 2, end_y / 2 - thankYouImage.getHeight() / 2);
		// The icon is centred across the box and sits on its bottom edge.
		spriteBatch.draw(home, home_button.x + home_button.width / 2 - home.getWidth() / 2, home_button.y);
		spriteBatch.end();
	
		getInput();
	}

    private void getInput() {
		if(Gdx.input.isTouched()) {
			int x = Gdx.input.getX();
			int y = end_y - Gdx.input.getY(); // Need 2 do this since the cooordinate system's origin differs

			Vector2 touchPoint = new Vector2(x, y);
			
			// There is no pause between touches, so the first frame touched inside the box exits.
			if(home_button.contains(touchPoint)) {
				Gdx.app.exit();
			}
		}
    }
	
	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		spriteBatch.dispose();
		renderer.dispose();
		thankYouImage.dispose();
		home.dispose();
	}
	
}
