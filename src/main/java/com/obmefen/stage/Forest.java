/*
 * Builds the forest stage from textures supplied by the asset manager. The ground is a grid of two
 * land tiles whose mix is chosen at random once, in the constructor, so the pattern stays fixed
 * while drawTerrain repeats every frame. A double row of trees lines the top, and getMaxY keeps
 * characters below it. The five wave methods place enemies at multiples of the inherited player
 * size, starting either at the right edge or at the inherited backStage position.
 */
package com.obmefen.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Bandit;
import com.obmefen.characters.Character;
import com.obmefen.characters.Deep;
import com.obmefen.characters.Henry;
import com.obmefen.characters.Mark;
import com.obmefen.characters.Sorcerer;
import com.obmefen.game.AstMngr;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

public class Forest extends Stage {
  
  private Texture trees;
  private int trees_width;
  private int trees_height;
  
  private Texture land2;
  private int land2_width;
  private int land2_height;
  
  private Texture land1;
  private int land1_width;
  private int land1_height;
  
  /**
   * Two odd periods in 3..9, chosen by the constructor; a ground tile uses land2 when its index is
   * a multiple of either one.
   */
  private int rand_num_1;
  private int rand_num_2;
  
  public Forest(long max_x, long max_y, AstMngr astMngr) {
    super(max_x, max_y, astMngr);
    
    this.img_path = "data\\stage\\forest\\";
    
    this.trees = astMngr.loadForest_Forest();
    this.trees_width = trees.getWidth();
    this.trees_height = trees.getHeight();
    
    this.land2 = astMngr.loadForest_Land_2();
    this.land2_width = land2.getWidth();
    this.land2_height = land2.getHeight();
    
    this.land1 = astMngr.loadForest_Land_1();
    this.land1_width = land1.getWidth();
    this.land1_height = land1.getHeight();
    
    // randomWithRange gives 3 to 9, and even results are raised by one, so the value ends up as 3,
    // 5, 7 or 9, with 3 half as likely as each of the others.
    this.rand_num_1 = randomWithRange(3, 9);
    if(this.rand_num_1 % 2 == 0) {
      this.rand_num_1++;
    }
    
    this.rand_num_2 = randomWithRange(3, 9);
    if(this.rand_num_2 % 2 == 0) {
      this.rand_num_2++;
    }
  }
  
  @Override
  public void drawTerrain(SpriteBatch batch) {
    int x, y;
    
    // Tiles are numbered row by row from the bottom-left. With periods 3 and 5, indices 0, 3, 5,
    // 6, 9, 10, 12 and 15 get land2; index 0 always does.
    int nth_terrain = 0;
    // Bounds are inclusive, so a tile may also start exactly at max_x or max_y. Both land images
    // are stepped by land2's size.
    for (y = 0; y <= max_y; y+=land2_height) {
      for (x = 0; x <= max_x; x+=land2_width) {
        if(nth_terrain % this.rand_num_2 == 0 || nth_terrain % this.rand_num_1 == 0) {
          batch.draw(this.land2, x, y);
        } else {
          batch.draw(this.land1, x, y);
        }
        ++nth_terrain;
      }
    }
    
    // The first tree row sits half above the top edge. The second, flush with the top, is drawn
    // over its lower half, which gives a deeper band. trees_height/2 uses integer division.
    for (x = 0; x <= max_x; x+=trees_width) {
      batch.draw(this.trees, x, max_y-trees_height/2);
    }
    
    for (x = 0; x <= max_x; x+=trees_width) {
      batch.draw(this.trees, x, max_y-trees_height);
    }
  }
  
  /**
   * Returns a pseudo-random number between min and max, inclusive.
   *
   * @param min Minimum value
   * @param max Maximum value.
   * @return Integer between min and max, inclusive.
   */
  private int randomWithRange(int min, int max) {
      // Math.random() lies in [0, 1), so for 3..9 the product lies in [0, 7) and truncates to 0..6
      // before min is added.
      int range = (max - min) + 1;
      return (int)(Math.random() * range) + min;
  }
  
  @Override
  public long getMaxY() {
    // Characters stay below one full tree height from the top.
    return this.max_y - trees_height;
  }
  
  @Override
  public ArrayList<Character> getWaveOne(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    // Wave one enters only from the right edge; the second enemy starts one player width further
    // left and one player height higher.
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth()-player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveTwo(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    // From wave two on, enemies also start at backStage; the lists grow from 2 to 3, 4, 6 and 6.
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveThree(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(backStage + player_width * 1, player_height * 2), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveFour(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(backStage + player_width * 1, player_height * 2), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    enemies.add(new Sorcerer(new Vector2(backStage + player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    enemies.add(new Henry(new Vector2(StageMode.getBgWidth() - player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    return enemies;
  }
  
  @Override
  public ArrayList<Character> getWaveFive(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(backStage + player_width * 1, player_height * 2), false, this.astMngr));
    enemies.add(new Sorcerer(new Vector2(backStage + player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    enemies.add(new Deep(new Vector2(StageMode.getBgWidth() - player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    return enemies;
  }
  
  public static int getTotalEnemies() {
    // Equals the sum of the five wave sizes (2 + 3 + 4 + 6 + 6), so a change to any wave list
    // needs this number changed too.
    return 21;
  }
}
