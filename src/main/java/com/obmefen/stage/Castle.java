/*
 * Builds the castle stage: the constructor loads its textures straight from image files and
 * records each one's size, drawTerrain paints them every frame as a layered background, and five
 * wave methods return the enemies to spawn. The flame counter in fire_number belongs to the
 * instance and drawTerrain advances it, so the animation carries over from one call to the next.
 * getMaxY reports how high characters may go, which is the bottom of the wall band.
 */
package com.obmefen.stage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.obmefen.characters.Bandit;
import com.obmefen.characters.Character;
import com.obmefen.characters.Jack;
import com.obmefen.characters.Mark;
import com.obmefen.game.AstMngr;
import com.obmefen.screen.StageMode;

import java.util.ArrayList;

public class Castle extends Stage {
  
  private Texture castle_wall;
  private int wall_width, wall_height;
  private Texture castle_pillar;
  private int pillar_width, pillar_height;
  private Texture castle_lower;
  private int lower_width, lower_height;
  private Texture castle_sky;
  private int sky_width, sky_height;
  private Texture castle_red;
  private int red_width, red_height;
  
  private Texture castle_fire_1;
  private Texture castle_fire_2;
  private Texture castle_fire_3;
  private int fire_width, fire_height;
  /**
   * Flame frame counter, kept in 1..18 by drawTerrain: 1-6 show castle_fire_3, 7-12 castle_fire_2
   * and 13-18 castle_fire_1. It is bumped once per pillar drawn, not once per call, so with two
   * pillars across, one full cycle takes nine calls.
   */
  private int fire_number;
  
  public Castle(long max_x, long max_y, AstMngr astMngr) {
    super(max_x, max_y, astMngr);
    
    // img_path is an inherited field; here it prefixes every file name loaded below.
    this.img_path = "data\\stage\\castle\\";
    
    this.castle_wall = new Texture(Gdx.files.internal(this.img_path + "castle_wall.png"));
    this.wall_width = castle_wall.getWidth();
    this.wall_height = castle_wall.getHeight();
    
    this.castle_pillar = new Texture(Gdx.files.internal(this.img_path + "castle_pillar.png"));
    this.pillar_width = castle_pillar.getWidth();
    this.pillar_height = castle_pillar.getHeight();
    
    this.castle_lower = new Texture(Gdx.files.internal(this.img_path + "castle_lower.png"));
    this.lower_width = castle_lower.getWidth();
    this.lower_height = castle_lower.getHeight();
    
    this.castle_sky = new Texture(Gdx.files.internal(this.img_path + "castle_sky.png"));
    this.sky_width = castle_sky.getWidth();
    this.sky_height = castle_sky.getHeight();
    
    this.castle_red = new Texture(Gdx.files.internal(this.img_path + "castle_red.png"));
    this.red_width = castle_red.getWidth();
    this.red_height = castle_red.getHeight();
    
    this.castle_fire_1 = new Texture(Gdx.files.internal(this.img_path + "castle_fire_1.png"));
    this.castle_fire_2 = new Texture(Gdx.files.internal(this.img_path + "castle_fire_2.png"));
    this.castle_fire_3 = new Texture(Gdx.files.internal(this.img_path + "castle_fire_3.png"));
    // Flame size is read from the first image only, and all three frames are top-aligned with that
    // height, so frames of differing height would not line up at the top.
    this.fire_width = castle_fire_1.getWidth();
    this.fire_height = castle_fire_1.getHeight();
    
    this.fire_number = 1;
  }
  
  @Override
  public void drawTerrain(SpriteBatch batch) {
    long x, y;
    // Counts wall tiles across the row; it restarts at zero each call, so the first pillar always
    // lands at x 0.
    int draw_pillar = 0;
    
    // Red tiles cover the whole area as the bottom layer, and each later loop paints over them
    // because a SpriteBatch draws in call order. A tile is placed while its start is below the
    // bound, so the last row and column may reach past max_x and max_y.
    for (x = 0; x < max_x; x+=red_width) {
      for (y = 0; y < max_y; y+=red_height) {
        batch.draw(this.castle_red, x, y);
      }
    }
    
    // The sky strip sits 20 pixels below the top edge, and the wall drawn next, flush with the
    // top, covers any part of it they share.
    for (x = 0; x < max_x; x+=sky_width) {
      batch.draw(this.castle_sky, x, max_y-sky_height - 20);
    }
    
    for (x = 0; x < max_x; x+=wall_width) {
      batch.draw(this.castle_wall, x, max_y-wall_height);
      // Only every fourth wall tile gets a pillar and flame: with max_x 800 and wall_width 100 the
      // eight tiles put pillars at x 0 and 400.
      if (draw_pillar % 4 == 0) {
        batch.draw(this.castle_pillar, x, max_y-pillar_height);
        // The flame sits 4 pixels right of the pillar's left edge and is aligned to the top of the
        // stage.
        if(this.fire_number >= 13) {
          batch.draw(this.castle_fire_1, x+4, max_y-fire_height);
        } else if(this.fire_number >= 7) {
          batch.draw(this.castle_fire_2, x+4, max_y-fire_height);
        } else {
          batch.draw(this.castle_fire_3, x+4, max_y-fire_height);
        }
        // Wraps from 19 back to 1, so the three 6-step bands repeat.
        this.fire_number++;
        if (this.fire_number > 18)
          this.fire_number = 1;
      }
      draw_pillar++;
    }
    
    // The lower strip is drawn last along the bottom edge, over the red base.
    for (x = 0; x < max_x; x+=lower_width) {
      batch.draw(this.castle_lower, x, 0);
    }
  }
  
  @Override
  public long getMaxY() {
    // Characters may climb only to the bottom of the wall band; for example, max_y 600 and
    // wall_height 150 give 450.
    return this.max_y - wall_height;
  }
  
  @Override
  public ArrayList<Character> getWaveOne(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    // Every enemy in this stage enters at the right edge given by StageMode.getBgWidth(), and the
    // waves differ only in counts and heights. Wave one places one enemy of each of the three
    // types, 100 pixels apart vertically.
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 100), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 200), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 300), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveTwo(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    // From here on several enemies share one starting point; the wave sizes run 3, 6, 9, 12 and
    // 15.
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 10), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveThree(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 10), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    return enemies;
  }

  @Override
  public ArrayList<Character> getWaveFour(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 10), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 10), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    return enemies;
  }
  
  @Override
  public ArrayList<Character> getWaveFive(SpriteBatch spriteBatch) {
    ArrayList<Character> enemies = new ArrayList<>();
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 10), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Bandit(new Vector2(StageMode.getBgWidth(), 60), false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Mark(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    enemies.add(new Jack(new Vector2(StageMode.getBgWidth(), 110), spriteBatch, false, this.astMngr));
    return enemies;
  }
  
  public static int getTotalEnemies() {
    return 0;
  }
}
