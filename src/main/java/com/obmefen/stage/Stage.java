/*
 * Base for a play area whose subclasses draw terrain into a SpriteBatch, report the usable height,
 * and build five enemy waves, each as a new list of characters.
 */
package com.obmefen.stage;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.obmefen.characters.Character;
import com.obmefen.game.AstMngr;

import java.util.ArrayList;

public abstract class Stage {
	protected long max_x; 
	protected long max_y; 
	protected AstMngr astMngr;
	
	protected String img_path;
	protected int backStage;
	protected int player_width;
	protected int player_height;
		
	public Stage(long max_x, long max_y, AstMngr astMngr)
	{
		this.max_x = max_x;
		this.max_y = max_y;
		this.astMngr = astMngr;
		
		// An x of -500 puts a spawn point left of the screen origin, and the 100-pixel sizes serve
		// as the grid step for wave positions.
		backStage = -500;
		player_width = 100;
		player_height = 100;
	}
	

	public abstract void drawTerrain(SpriteBatch batch);
	public abstract long getMaxY();
	public abstract ArrayList<Character> getWaveOne(SpriteBatch batch);
	public abstract ArrayList<Character> getWaveTwo(SpriteBatch batch);
	public abstract ArrayList<Character> getWaveThree(SpriteBatch batch);
	public abstract ArrayList<Character> getWaveFour(SpriteBatch batch);
	public abstract ArrayList<Character> getWaveFive(SpriteBatch batch);
	
	public static int getTotalEnemies()
	{
		return 0;
	}
	
}
