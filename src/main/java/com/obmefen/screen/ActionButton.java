/*
 * Draws the on-screen control overlay for a stage: the selected character's face, action buttons,
 * direction arrows, pause, sound, exit and help icons and, when help is on, help images beside
 * buttons and above each fighter. Most textures are static and are loaded by loadImages when the
 * class loads. The punch, combo and ball icons are chosen from PlayerSelect.characterIndex, so
 * that index must be set before the class loads or before loadImages is called again. Each
 * constructor call replaces the shared face texture, and show places every icon from the
 * rectangles StageMode supplies, shifting x by the camera's left edge.
 */
package com.obmefen.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.obmefen.characters.Character;
import com.obmefen.game.Sounds;

import java.util.ArrayList;

public class ActionButton {

	/**
	 * Shared by every instance and released and reloaded together by loadImages, except
	 * player_face, which only the constructor replaces.
	 */
	private static Texture left, right, up, down, up_right, up_left, down_right, down_left, punch, combo1, combo2, energy_ball, player_face, block, 
						pause_icon, continue_icon, sound_on_icon, sound_off_icon, exit_icon, help_on_icon, help_off_icon, help_hero, help_enemy, help_human,
						help_punch, help_c1, help_c2, help_ball, help_run, help_move, help_roll, help_help;
	/**
	 * Prefix for action icon files; the pause, sound, exit and help icons use their own literal
	 * data\misc paths instead.
	 */
	private static String img_path = "data\\actions\\";
	/**
	 * Supplied by the caller; show only draws into it and never begins or ends it, so it must
	 * already be begun when show runs.
	 */
	private SpriteBatch spriteBatch;
	
	
	/**
	 * Maps PlayerSelect.characterIndex 0 to 8 to a name, and any other value falls back to davis;
	 * e.g. index 4 loads data\actions\deep_f.png.
	 */
	public ActionButton(SpriteBatch spriteBatch) {
		this.spriteBatch = spriteBatch;
		
		String player;
		switch(PlayerSelect.characterIndex){
			case 0:player = "davis"; break;
			case 1:player = "woody"; break;
			case 2:player = "dennis"; break;
			case 3:player = "henry"; break;
			case 4:player = "deep"; break;
			case 5:player = "freeze"; break;
			case 6:player = "firen"; break;		
			case 7:player = "rudolf"; break;
			case 8:player = "louis"; break;
			default: player = "davis"; break;
		}
		
		// player_face is static, so the previous instance's texture is disposed before the new one
		// is loaded; instances built earlier then draw the new face too.
		if (player_face != null)
			player_face.dispose();
		player_face = new Texture(Gdx.files.internal(img_path+player+"_f.png"));
	}
	
	static {
		// Runs once at class load, so the icons reflect whatever characterIndex holds at that
		// moment; a later selection needs an explicit loadImages call.
		loadImages();
	}
	
	/**
	 * Loads every shared texture except player_face, which the constructor handles separately.
	 */
	public static void loadImages() {
		// Each call replaces the shared textures, so the earlier ones are released first.
		if (block != null)
			for (Texture texture : new Texture[] { block, left, right, up, down, punch, combo1, combo2, energy_ball,
					pause_icon, continue_icon, sound_on_icon, sound_off_icon, exit_icon, help_on_icon, help_off_icon,
					help_punch, help_c1, help_c2, help_ball, help_run, help_roll, help_move, help_hero, help_enemy,
					help_human, help_help, up_right, up_left, down_right, down_left })
				texture.dispose();
		block = new Texture(Gdx.files.internal(img_path+"block.png"));
		left = new Texture(Gdx.files.internal(img_path+"left.png"));
		right = new Texture(Gdx.files.internal(img_path+"right.png"));
		up = new Texture(Gdx.files.internal(img_path+"up.png"));
		down = new Texture(Gdx.files.internal(img_path+"down.png"));
		// These four icons depend on characterIndex as read now; e.g. index 3 gives stick.png,
		// arrow.png, fire_arrow.png and wave.png.
		punch = new Texture(Gdx.files.internal(img_path+getPunchIcon()));
		combo1 = new Texture(Gdx.files.internal(img_path+getComboOneIcon()));
		combo2 = new Texture(Gdx.files.internal(img_path+getComboTwoIcon()));
		energy_ball = new Texture(Gdx.files.internal(img_path+getBallIcon()));
		
		pause_icon = new Texture(Gdx.files.internal("data\\misc\\pause_0.png"));
		continue_icon = new Texture(Gdx.files.internal("data\\misc\\pause_1.png"));
		sound_on_icon = new Texture(Gdx.files.internal("data\\misc\\on.png"));
		sound_off_icon = new Texture(Gdx.files.internal("data\\misc\\off.png"));
		exit_icon = new Texture(Gdx.files.internal("data\\misc\\home.png"));
		
		help_on_icon = new Texture(Gdx.files.internal("data\\misc\\help_on.png")); //pause_menu
		help_off_icon = new Texture(Gdx.files.internal("data\\misc\\help_off.png")); //pause_menu
		help_punch = new Texture(Gdx.files.internal("data\\misc\\help_punch.png")); //help
		help_c1 = new Texture(Gdx.files.internal("data\\misc\\help_combo_1.png")); //help
		help_c2 = new Texture(Gdx.files.internal("data\\misc\\help_combo_2.png")); //help
		help_ball = new Texture(Gdx.files.internal("data\\misc\\help_ball.png")); //help
		help_run = new Texture(Gdx.files.internal("data\\misc\\help_run.png")); //help
		help_roll = new Texture(Gdx.files.internal("data\\misc\\help_roll.png")); //help
		help_move = new Texture(Gdx.files.internal("data\\misc\\help_move.png")); //help
		help_hero = new Texture(Gdx.files.internal("data\\misc\\help_hero.png")); //help
		help_enemy = new Texture(Gdx.files.internal("data\\misc\\help_enemy.png")); //help
		help_human = new Texture(Gdx.files.internal("data\\misc\\help_human.png")); //help
		help_help = new Texture(Gdx.files.internal("data\\misc\\help_help.png")); //help
		
		up_right = new Texture(Gdx.files.internal(img_path+"up_right.png"));
		up_left = new Texture(Gdx.files.internal(img_path+"up_left.png"));
		down_right = new Texture(Gdx.files.internal(img_path+"down_right.png"));
		down_left = new Texture(Gdx.files.internal(img_path+"down_left.png"));
	}
			
	/**
	 * camX0 is added to every x taken from a StageMode rectangle while y is used as given, so
	 * icons follow the camera horizontally. heroes and enemies are read only when help is on.
	 */
	public void show(float camX0, ArrayList<Character> heroes, ArrayList<Character> enemies) {				
			Rectangle temp = StageMode.getFaceRect();
			spriteBatch.draw(player_face,
					getMidX(camX0, temp, player_face.getWidth()),
					getMidY(temp, player_face.getHeight()));	

			temp = StageMode.getBlockRect();
			spriteBatch.draw(block,
					getMidX(camX0, temp, block.getWidth()),
					getMidY(temp, block.getHeight()));

			temp = StageMode.getPunchRect();
			spriteBatch.draw(punch,
					getMidX(camX0, temp, punch.getWidth()),
					getMidY(temp, punch.getHeight()));
			
			temp = StageMode.getComboRect();
			spriteBatch.draw(combo1,
					getMidX(camX0, temp, combo1.getWidth()),
					getMidY(temp, combo1.getHeight()));
		
			temp = StageMode.getCombo2Rect();
			spriteBatch.draw(combo2,
					getMidX(camX0, temp, combo2.getWidth()),
					getMidY(temp, combo2.getHeight()));

			temp = StageMode.getFireBallRect();
			spriteBatch.draw(energy_ball,
					getMidX(camX0, temp, energy_ball.getWidth()),
					getMidY(temp, energy_ball.getHeight()));
			
			temp = StageMode.getLeftRect();
			spriteBatch.draw(left,
					getMidX(camX0, temp, left.getWidth()),
					getMidY(temp, left.getHeight()));
		
			temp = StageMode.getUpRect();
			spriteBatch.draw(up,
					getMidX(camX0, temp, up.getWidth()),
					getMidY(temp, up.getHeight()));

			temp = StageMode.getRightRect();
			spriteBatch.draw(right,
					getMidX(camX0, temp, right.getWidth()),
					getMidY(temp, right.getHeight()));

			temp = StageMode.getDownRect();
			spriteBatch.draw(down,
					getMidX(camX0, temp, down.getWidth()),
					getMidY(temp, down.getHeight()));
			
			// Diagonal arrows are pinned to a corner of their rectangle instead of centred:
			// down-right to the bottom-right, down-left to the bottom-left, up-left to the
			// top-left, up-right to the top-right.
			temp = StageMode.getDownRightRect();
			spriteBatch.draw(down_right, temp.x+camX0+temp.width-down_right.getWidth(),
					temp.y);
			
			temp = StageMode.getDownLeftRect();
			spriteBatch.draw(down_left, temp.x+camX0,
					temp.y);
			
			temp = StageMode.getUpLeftRect();
			spriteBatch.draw(up_left, temp.x+camX0,
					temp.y+temp.height-up_left.getHeight());
			
			temp = StageMode.getUpRightRect();
			spriteBatch.draw(up_right, temp.x+camX0+temp.getWidth()-up_right.getWidth(),
					temp.y+temp.getHeight()-up_right.getHeight());
			
			// The continue, sound and exit icons appear only while paused; otherwise just the
			// pause icon is drawn in the pause rectangle.
			temp = StageMode.getPauseRect();
			if(!StageMode.isPaused()) {
				spriteBatch.draw(pause_icon, getMidX(camX0, temp, pause_icon.getWidth()), getMidY(temp, pause_icon.getHeight()));
			}
			else {
				//to continue the game
				spriteBatch.draw(continue_icon, getMidX(camX0, temp, continue_icon.getWidth()), getMidY(temp, continue_icon.getHeight()));
				
				//to toggle sound
				temp = StageMode.getSoundRect();
				
				// The icon shown is the opposite of the current sound state: the off icon while
				// sound is on.
				if(Sounds.isSound_on()) {
					spriteBatch.draw(sound_off_icon, getMidX(camX0, temp, sound_off_icon.getWidth()), getMidY(temp, sound_off_icon.getHeight()));
				}
				else {
					spriteBatch.draw(sound_on_icon, getMidX(camX0, temp, sound_on_icon.getWidth()), getMidY(temp, sound_on_icon.getHeight()));
				}
				
				//to return to home screen
				temp = StageMode.getExitRect();
				spriteBatch.draw(exit_icon, getMidX(camX0, temp, exit_icon.getWidth()), getMidY(temp, exit_icon.getHeight()));
			}
				
			//to display help
			temp = StageMode.getHelpRect();
			// Likewise the help button shows help_off_icon while help is on and help_on_icon while
			// it is off.
			if(StageMode.help_on)
				spriteBatch.draw(help_off_icon, getMidX(camX0, temp, help_off_icon.getWidth()), getMidY(temp, help_off_icon.getHeight()));
			else
				spriteBatch.draw(help_on_icon, getMidX(camX0, temp, help_on_icon.getWidth()), getMidY(temp, help_on_icon.getHeight()));
			
			temp = StageMode.getHelpRect();
			// help_help is placed with its top edge on the bottom edge of the help rectangle,
			// centred horizontally.
			spriteBatch.draw(help_help, getMidX(camX0, temp, help_help.getWidth()), temp.y-help_help.getHeight());
			
			// Help images sit outside their buttons: left of punch and both combos, above the ball
			// and block buttons, and right of the left arrow.
			if(StageMode.help_on) {
				
				//for punch
				temp = StageMode.getPunchRect();
				spriteBatch.draw(help_punch, temp.x+camX0 - help_punch.getWidth(), getMidY(temp, help_punch.getHeight()));
				
				//for combo
				temp = StageMode.getComboRect();
				spriteBatch.draw(help_c1, temp.x+camX0 - help_c1.getWidth(), getMidY(temp, help_c1.getHeight()));
				
				//for combo
				temp = StageMode.getCombo2Rect();
				spriteBatch.draw(help_c2, temp.x+camX0 - help_c2.getWidth(), getMidY(temp, help_c2.getHeight()));
				
				//for energy ball
				temp = StageMode.getFireBallRect();
				spriteBatch.draw(help_ball, temp.x+camX0, temp.y+temp.getHeight());
				
				//for block
				temp = StageMode.getBlockRect();
				spriteBatch.draw(help_roll, getMidX(camX0, temp, help_roll.getWidth()), temp.y+temp.getHeight());
				
				//for moving
				temp = StageMode.getLeftRect();
				spriteBatch.draw(help_move, temp.x+camX0+temp.getWidth(), getMidY(temp, help_move.getHeight()));
				
				//for help
				temp = StageMode.getHelpRect();
				spriteBatch.draw(help_help, getMidX(camX0, temp, help_help.getWidth()), temp.y-help_help.getHeight());
				
				//human player and heroes
				for (Character hero : heroes) {
					// Human-controlled heroes get help_human, other heroes help_hero, and every
					// enemy help_enemy. Each image is centred over the fighter's current frame and
					// rests on its top edge; e.g. position x 200, frame width 80 and image width
					// 40 give 200 + 40 - 20 = 220. Both halvings are int divisions, so odd widths
					// round down.
					if(hero.isHumanPlayer())
						spriteBatch.draw(help_human, hero.getPosition().x+hero.getCurrentFrame().getRegionWidth()/2-help_human.getWidth()/2,
								hero.getPosition().y + hero.getCurrentFrame().getRegionHeight());
					else 
						spriteBatch.draw(help_hero, hero.getPosition().x+hero.getCurrentFrame().getRegionWidth()/2-help_hero.getWidth()/2,
								hero.getPosition().y + hero.getCurrentFrame().getRegionHeight());
				}
				
				//for enemy
				for (Character enemy : enemies) {
						spriteBatch.draw(help_enemy, enemy.getPosition().x+enemy.getCurrentFrame().getRegionWidth()/2-help_enemy.getWidth()/2,
								enemy.getPosition().y + enemy.getCurrentFrame().getRegionHeight());
				}
			}
		
	}
	
	/**
	 * Weapon icons for indexes 3, 4 and 7; every other index, including out-of-range ones, keeps
	 * punch.png.
	 */
	private static String getPunchIcon() {
		String fileName = "punch.png";
		
		switch(PlayerSelect.characterIndex){
		case 3:
			fileName = "stick.png";
			break;
		case 4:
			fileName = "sword_1.png";
			break;
		case 7:
			fileName = "katana.png";
			break;
		}
		
		return fileName;
	}
	
	/**
	 * Index 0 and any unlisted index keep combo_1.png; indexes 1 and 2 share spin.png.
	 */
	private static String getComboOneIcon() {
		String fileName = "combo_1.png";
		
		switch(PlayerSelect.characterIndex){
		case 1://woody
			fileName = "spin.png";
			break;
		case 2://dennis
			fileName = "spin.png";
			break;
		case 3://henry
			fileName = "arrow.png";
			break;
		case 4://deep
			fileName = "deep_combo_2.png";
			break;
		case 5://freeze
			fileName = "whirlwind.png";
			break;
		case 6://firen
			fileName = "flame_run.png";
			break;
		case 7://rudolf
			fileName = "katana_slash.png";
			break;
		case 8://louis
			fileName = "thunder_punch.png";
			break;
		}
		
		return fileName;
	}
	
	/**
	 * Index 2 and any unlisted index keep combo_2.png.
	 */
	private static String getComboTwoIcon() {
		String fileName = "combo_2.png";
		
		switch(PlayerSelect.characterIndex){
		case 0://davis
			fileName = "dragon_punch.png";
			break;
		case 1://woody
			fileName = "dash.png";
			break;
		case 3://henry
			fileName = "fire_arrow.png";
			break;
		case 4://deep
			fileName = "deep_combo_1.png";
			break;
		case 5://freeze
			fileName = "ice_spear.png";
			break;
		case 6://firen
			fileName = "blast.png";
			break;
		case 7://rudolf
			fileName = "squad.png";
			break;
		case 8://louis
			fileName = "thunder_kick.png";
			break;
		}
		
		return fileName;
	}
	
	/**
	 * Index 6 and any unlisted index keep energy_ball.png; indexes 3 and 8 share wave.png.
	 */
	private static String getBallIcon() {
		String fileName = "energy_ball.png";
		
		switch(PlayerSelect.characterIndex){
		case 0://davis
			fileName = "davis_ball.png";
			break;
		case 1://woody
			fileName = "woody_ball.png";
			break;
		case 2://dennis
			fileName = "blue_ball.png";
			break;
		case 3://henry
			fileName = "wave.png";
			break;
		case 4://deep
			fileName = "deep_ball.png";
			break;
		case 5://freeze
			fileName = "ice_bolt.png";
			break;
		case 7://rudolf
			fileName = "shuriken.png";
			break;
		case 8://louis
			fileName = "wave.png";
			break;
		}
		
		return fileName;
	}

	
	/**
	 * Centres an icon of the given width in the rectangle and adds the camera offset; e.g. x 100,
	 * width 80, camX0 20 and icon width 40 give 100 + 20 + 40 - 20 = 140.
	 */
	private float getMidX(float camX0, Rectangle temp, float width) {
		return temp.x+camX0+temp.width/2-width/2;
	}
	
	/**
	 * Vertical centre with no camera term; e.g. y 10, height 60 and icon height 30 give 10 + 30 -
	 * 15 = 25.
	 */
	private float getMidY(Rectangle temp, float height) {
		return temp.y+temp.getHeight()/2-height/2;
	}
}
