/*
 * Draws a street level as a grid of ground tiles topped by a row of house images, and supplies
 * five enemy waves. The constructor loads the three textures from AstMngr and picks a random odd
 * interval that drawTerrain uses to mix the two ground tiles. That choice is fixed for the
 * object's life, so the pattern is the same every frame. Waves place enemies at the right edge
 * given by StageMode.getBgWidth() or at the off-screen backStage x, on rows 100, 200 and 300
 * pixels up.
 */
package com.obmefen.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Bandit;
import com.obmefen.characters.Character;
import com.obmefen.characters.Dennis;
import com.obmefen.characters.Mark;
import com.obmefen.characters.Woody;
import com.obmefen.game.AstMngr;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

public class Street extends Stage {
	private Texture street_house;
	private int street_width;
	private int street_height;
	
	private Texture land2;
	private int land2_width;
	private int land2_height;
	
	private Texture land1;
	private int land1_width;
	private int land1_height;
	
	private int rand_num_1;
	private int rand_num_2;
	
	public Street(long max_x, long max_y, AstMngr astMngr)
	{
		super(max_x, max_y, astMngr);
		img_path = "data\\stage\\street\\";
		
		street_house = astMngr.loadStreet_Street_3();
		street_width = street_house.getWidth();
		street_height = street_house.getHeight();
		
		land2 = astMngr.loadStreet_Land_2();
		land2_width = land2.getWidth();
		land2_height = land2.getHeight();
		
		land1 = astMngr.loadStreet_Land_1();
		land1_width = land1.getWidth();
		land1_height = land1.getHeight();
		
		// keep the tile intervals odd
		rand_num_1 = randomWithRange(3, 9);
		// randomWithRange gives 3 to 9, so an even draw of 4, 6 or 8 becomes 5, 7 or 9, and the
		// interval is always one of 3, 5, 7 or 9.
		if(rand_num_1 %2 == 0)
		{
			rand_num_1 = rand_num_1 + 1;
		}
		rand_num_2 = randomWithRange(3, 9);
		if(rand_num_2 %2 == 0)
		{
			rand_num_2 = rand_num_2 + 1;
		}
	}

	@Override
	public void drawTerrain(SpriteBatch batch) {
		// The counter keeps running across rows rather than resetting. With rand_num_1 = 5, tiles
		// 0, 5, 10 and so on are land2, and the pattern shifts from row to row when a row's tile
		// count is not a multiple of 5.
		int nth_terrain = 0;
		int x;
		int y;
		// Both tile kinds are stepped by land2's size, and the inclusive bounds let the last row
		// and column reach past max_y and max_x.
		for (y = 0; y <= max_y; y = y+land2_height)
		{
			for (x = 0; x <= max_x; x = x+land2_width)
			{		
				if(nth_terrain%rand_num_1 == 0)
				{
					batch.draw(land2, x, y);
				}
				else
				{
					batch.draw(land1, x, y);
				}
				
				nth_terrain++;
			}
		}
	
		// Drawn after the ground so the house row covers the top strip; its bottom edge sits at
		// max_y minus the house height.
		for (x = 0; x <= max_x; x = x+street_width)
		{
			batch.draw(street_house, x, max_y-street_height);
		}
	}
	
	private int randomWithRange(int min, int max)
	{
	   // Math.random() is in [0, 1), so with min 3 and max 9 the range is 7 and the result is 3 to
	   // 9 inclusive.
	   int range = (max - min) + 1;     
	   return (int)(Math.random() * range) + min;
	}

	@Override
	public long getMaxY() {
		// The usable height ends where the house row starts, below the full height.
		return max_y-street_height;
	}

	@Override
	public ArrayList<Character> getWaveOne(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
		// Positions are multiples of the 100-pixel player size: this Bandit starts one width left
		// of the right edge on the first row, and the next starts at the edge on the second row.
		enemies.add(new Bandit(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*2), false, astMngr));
		return enemies;
	}

	@Override
	public ArrayList<Character> getWaveTwo(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2), false, astMngr));
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
		return enemies;
	}

	@Override
	public ArrayList<Character> getWaveThree(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*3), false, astMngr));
    	enemies.add(new Bandit(new Vector2(backStage+(player_width*1), player_height*2), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2), false, astMngr));
		return enemies;
	}


	@Override
	public ArrayList<Character> getWaveFour(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(backStage+(player_width*1), player_height*2), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2), false, astMngr));
    	enemies.add(new Mark(new Vector2(backStage+(player_width*2), player_height*3),spriteBatch, false, astMngr)); 
    	enemies.add(new Woody(new Vector2(StageMode.getBgWidth()-(player_width*2), player_height*3),spriteBatch, false, astMngr));
		return enemies;
	}

	@Override
	public ArrayList<Character> getWaveFive(SpriteBatch spriteBatch) {
		ArrayList<Character> enemies = new ArrayList<Character>();
    	enemies.add(new Bandit(new Vector2(backStage, player_height*1), false, astMngr));
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height*1), false, astMngr));
    	enemies.add(new Mark(new Vector2(backStage+(player_width*1), player_height*2),spriteBatch, false, astMngr)); 
    	enemies.add(new Bandit(new Vector2(StageMode.getBgWidth()-(player_width*1), player_height*2), false, astMngr));
    	enemies.add(new Bandit(new Vector2(backStage+(player_width*2), player_height*2), false, astMngr));
    	enemies.add(new Dennis(new Vector2(StageMode.getBgWidth()-(player_width*2), player_height*3),spriteBatch, false, astMngr)); 
    	return enemies;
	}
	
	/**
	 * Hides the base version that returns 0; 21 equals the wave sizes 2 + 3 + 4 + 6 + 6.
	 */
	public static int getTotalEnemies()
	{
		return 21;
	}
}
