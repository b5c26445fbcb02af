/*
 * Draws a wall level as a uniform grid of floor tiles with a row of wall-top images across the
 * top, and supplies five enemy waves. There is no random tile mix here, so the output depends only
 * on the loaded textures and the max_x and max_y bounds. Waves mix Bandits with Sorcerer, Knight,
 * Freeze and Firen, which also receive the SpriteBatch passed to the wave method.
 */
package com.obmefen.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Bandit;
import com.obmefen.characters.Character;
import com.obmefen.characters.Firen;
import com.obmefen.characters.Freeze;
import com.obmefen.characters.Knight;
import com.obmefen.characters.Sorcerer;
import com.obmefen.game.AstMngr;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

public class Wall extends Stage {
	private Texture wall;
	private int wall_width;
	private int wall_height;
	
	private Texture land;
	private int land_width;
	private int land_height;
	
	public Wall(long max_x, long max_y, AstMngr astMngr)
	{
		super(max_x, max_y, astMngr);
		img_path = "data\\stage\\wall\\";
		
		wall = astMngr.loadWall_Top();
		wall_width = wall.getWidth();
		wall_height = wall.getHeight();
		
		land = astMngr.loadWall_Floor_2();
		land_width = land.getWidth();
		land_height = land.getHeight();
	}

	@Override
	public void drawTerrain(SpriteBatch batch) {
		int x;
		int y;
		// Inclusive bounds mean the last row and column may extend past max_y and max_x; with a
		// 64-pixel tile and max_x 1000, columns start at 0 through 960.
		for (y = 0; y <= max_y; y = y+land_height)
		{
			for (x = 0; x <= max_x; x = x+land_width)
			{		
				batch.draw(land, x, y);
			}
		}
	
		// Painted after the floor so the wall row overlays its top band, with its bottom edge at
		// max_y minus wall_height.
		for (x = 0; x <= max_x; x = x+wall_width)
		{
			batch.draw(wall, x, max_y-wall_height);
		}
	}

	@Override
	public long getMaxY() {
		// Characters stay below the wall row, so the usable height is the top edge less the wall's
		// height.
		return max_y-wall_height;
	}

	@Override
	public ArrayList<Character> getWaveOne(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	// Enemies enter from the right edge given by StageMode.getBgWidth() or from backStage at
    	// -500; y values 100, 200 and 300 are rows one to three player heights up.
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
		enemies.add(new Sorcerer(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2),spriteBatch, false, astMngr));   
		return enemies;
	}

	@Override
	public ArrayList<Character> getWaveTwo(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
		enemies.add(new Sorcerer(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2),spriteBatch, false, astMngr)); 
		return enemies;
	}

	@Override
	public ArrayList<Character> getWaveThree(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(backStage+(player_width*1), player_height*2), false, astMngr));
		enemies.add(new Sorcerer(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2),spriteBatch, false, astMngr));   
		return enemies;
	}


	@Override
	public ArrayList<Character> getWaveFour(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(backStage+(player_width*1), player_height*2), false, astMngr));
    	// From the fourth wave on, a Knight takes the second-row right-edge slot that a Sorcerer
    	// held in earlier waves, and the Sorcerer moves to the third row on the left.
    	enemies.add(new Knight(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2),spriteBatch, false, astMngr));
		enemies.add(new Sorcerer(new Vector2(backStage+(player_width*2), player_height*3),spriteBatch, false, astMngr));   
		enemies.add(new Freeze(new Vector2(StageMode.getBgWidth()-(player_width*2), player_height*3),spriteBatch, false, astMngr)); 
		return enemies;
	}

	@Override
	public ArrayList<Character> getWaveFive(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(backStage+(player_width*1), player_height*2), false, astMngr));
    	enemies.add(new Knight(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2),spriteBatch, false, astMngr));
		enemies.add(new Sorcerer(new Vector2(backStage+(player_width*2), player_height*3),spriteBatch, false, astMngr));   
		enemies.add(new Firen(new Vector2(StageMode.getBgWidth()-(player_width*2), player_height*3), spriteBatch,false, astMngr)); 
		return enemies;
	}
	
	/**
	 * Static, so it hides rather than overrides Stage's 0; 21 matches the waves' 2 + 3 + 4 + 6 + 6
	 * enemies.
	 */
	public static int getTotalEnemies()
	{
		return 21;
	}
}
