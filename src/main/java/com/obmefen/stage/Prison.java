/*
 * Builds the prison stage from textures supplied by the asset manager. drawTerrain tiles a ground
 * image over the whole area and lines the top with cell images, each carrying an animated flame.
 * getMaxY keeps characters below most of the cell band. The flame counter is an instance field
 * that drawTerrain advances, so the animation carries over between calls. The five wave methods
 * start enemies at the right edge or at backStage, in rows measured by the inherited player
 * height.
 */
package com.obmefen.stage;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Bandit;
import com.obmefen.characters.Character;
import com.obmefen.characters.Justin;
import com.obmefen.characters.Knight;
import com.obmefen.characters.Louis;
import com.obmefen.characters.Rudolf;
import com.obmefen.game.AstMngr;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

public class Prison extends Stage {
  
  /**
   * Flame frame counter, kept in 1..30: 1-10 draw prison_fire_3, 11-20 prison_fire_2 and 21-30
   * prison_fire_1. It advances once per cell tile drawn, so with four cells across, one pass
   * through the 30 steps takes seven and a half calls.
   */
  private int fire_number = 1;
  
  private Texture prison_cell;
  private int cell_bg_width, cell_bg_height;
  private Texture prison_ground;
  private int prison_ground_width, prison_ground_height;
  
  private Texture prison_fire_1;
  private Texture prison_fire_2;
  private Texture prison_fire_3;
  private int fire_width, fire_height;
  
  public Prison(long max_x, long max_y, AstMngr astMngr) {
    super(max_x, max_y, astMngr);
    this.img_path = "data\\stage\\prison\\";
    
    this.prison_cell = astMngr.loadPrison_Cell();
    this.cell_bg_width = prison_cell.getWidth();
    this.cell_bg_height = prison_cell.getHeight();
    
    this.prison_ground = astMngr.loadPrison_Ground();
    this.prison_ground_width = prison_ground.getWidth();
    this.prison_ground_height = prison_ground.getHeight();
    
    this.prison_fire_1 = astMngr.loadPrison_Fire_1();
    this.prison_fire_2 = astMngr.loadPrison_Fire_2();
    this.prison_fire_3 = astMngr.loadPrison_Fire_3();
    // The height comes from the first flame image and is used to top-align all three.
    this.fire_width = prison_fire_1.getWidth();
    this.fire_height = prison_fire_1.getHeight();
  }
  
  @Override
  public void drawTerrain(SpriteBatch batch) {
    long x, y;    
    
    // Ground fills the area first so the cells drawn afterwards appear on top; the last tiles may
    // run past max_x and max_y.
    for (x = 0; x < max_x; x+=prison_ground_width) {
      for (y = 0; y < max_y; y+=prison_ground_height) {
        batch.draw(this.prison_ground, x, y);
      }
    }
    
    for (x = 0; x < max_x; x+=cell_bg_width) {
      batch.draw(this.prison_cell, x, max_y-cell_bg_height);
      // Every cell gets a flame at its left edge, top-aligned, and the frame is chosen from the
      // counter before the counter steps forward.
      if(fire_number >= 21) {
        batch.draw(this.prison_fire_1, x, max_y-fire_height);
      } else if(fire_number >= 11) {
        batch.draw(this.prison_fire_2, x, max_y-fire_height);
      } else {
        batch.draw(this.prison_fire_3, x, max_y-fire_height);
      }
      fire_number++;
      if (fire_number > 30)
        fire_number = 1;
    }
    
  }
  
  @Override
  public long getMaxY() {
    // Only the lowest 15% of the cell band stays reachable: a cell height of 200 gives 170 after
    // the cast truncates, so characters may go up to max_y - 170.
    return this.max_y - (long)(this.cell_bg_height * 0.85);
  }
  
  @Override
  public ArrayList<Character> getWaveOne(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    // Wave one uses fixed heights of 50 and 200 instead of player-height rows, and places the
    // Knight one player width left of the right edge.
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 50), false, this.astMngr));
    enemies.add(new Knight(new Vector2(StageMode.getBgWidth()-player_width * 1, 200), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveTwo(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    // Later waves add enemies at backStage; these lists hold 3, 4, 6 and 6 enemies.
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Knight(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveThree(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(backStage + player_width * 1, player_height * 2), false, this.astMngr));
    enemies.add(new Knight(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveFour(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(backStage + player_width * 1, player_height * 2), false, this.astMngr));
    enemies.add(new Knight(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    enemies.add(new Justin(new Vector2(backStage + player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    enemies.add(new Rudolf(new Vector2(StageMode.getBgWidth() - player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    return enemies;
  }
  
  @Override
  public ArrayList<Character> getWaveFive(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(backStage, player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), player_height * 1), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(backStage + player_width * 1, player_height * 2), false, this.astMngr));
    enemies.add(new Knight(new Vector2(StageMode.getBgWidth() - player_width * 1, player_height * 2), spriteBatch, false, this.astMngr));
    enemies.add(new Justin(new Vector2(backStage + player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    enemies.add(new Louis(new Vector2(StageMode.getBgWidth() - player_width * 2, player_height * 3), spriteBatch, false, this.astMngr));
    return enemies;
  }
  
  public static int getTotalEnemies() {
    // Matches the sum of the wave sizes, 2 + 3 + 4 + 6 + 6, so it has to change whenever they do.
    return 21;
  }
}
