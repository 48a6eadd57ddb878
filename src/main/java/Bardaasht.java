/*
 * Runs a mobile shooting game and its menus on a fixed 96 by 65 layout, with one MIDlet holding
 * all shared state and nested canvases for the menus, the play field, the game-over screen and the
 * text forms. A timer task fires every 60 ms and, by the state number, calls scroll on either the
 * menu canvas or the game canvas; scroll applies pending key input and asks for a repaint. Key
 * handlers only set flags such as dir, fireKey, upKey and downKey, so input takes effect on the
 * next tick. Game logic, from enemy spawning to hit tests and damage, runs inside the game
 * canvas's paint, so each repaint is also one game step. The best kill count is kept as a two-byte
 * record in a record store.
 */
import com.nokia.mid.sound.Sound;
import com.nokia.mid.sound.SoundListener;
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.io.DataInputStream;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public class Bardaasht extends MIDlet implements SoundListener {
  	
   	Display display;		
	Intro intro;
    	GameCanvas gameCanvas;
   	Gameover gameover;
    	/**
    	 * The only timer task; startApp schedules it on timer every 60 ms, and it keeps running
    	 * through every screen.
    	 */
    	FieldMover mover = new FieldMover(this);
    	Timer timer = new Timer();
	
	/**
	 * Current level, 1 to 4. Because frags is not reset between levels, the goal is a running
	 * total: 10 kills end level 1, 20 end level 2, 30 end level 3, and 40 on level 4 end the game.
	 */
	int level; 
	/**
	 * Rounds in the revolver, 0 to 6. Each shot takes one, and the '7' key refills to 6 only when
	 * it is 0. At 0 the crosshair is hidden and aiming is blocked.
	 */
	int nobullet;
	/**
	 * Hits the player can still take, 10 at the start of a game. The HUD draws it as a bar of 4
	 * pixels per life inside a 40-pixel frame, so 10 lives fill it; reaching 0 ends the game.
	 */
	int lives; 
	/**
	 * Kill count, carried across levels and reset only for a new game; it is the score saved as
	 * the top score.
	 */
	int frags;
 	/**
 	 * Which screen the game canvas draws: 3 is the story pages with the wipe to black, 2 the wipe
 	 * back to the field, 1 play, 5 level completed, and 10 the ending pages.
 	 */
 	int stage;
	/**
	 * Side in pixels of the black squares of the wipe effect, 0 to 12; stage 3 grows it and stage
	 * 2 shrinks it. In stage 1 it is reused as a blink counter.
	 */
	int wipe;
	int targetx;
	int targety;
	/**
	 * Held aiming direction: 0 none, 1 up, 2 right, 3 down, 4 left. keyPressed sets it,
	 * keyReleased clears it, and GameCanvas.scroll moves the crosshair by it every tick.
	 */
	int dir;
	/**
	 * 0 when no shot is in progress. Otherwise it is the frame of the current shot: the fire key
	 * sets it to 1, paint advances it to 2 and 3, and then it returns to 0.
	 */
	int firing;
	int win;
	/**
	 * Blink counter for the life icon, advanced only while lives is 2 or less. The icon is hidden
	 * on each multiple of 5, and resetLevel starts it at 1 so the icon shows while it is not
	 * blinking.
	 */
	int lifeblk;
	/**
	 * Set to 1 when slot 0 is shot and to 2 when slot 1 is shot. The end of that blast ends the
	 * game, and Gameover prints a message for each value.
	 */
	int wrong;
	int blastx;
	int blasty;
	/**
	 * Blast frame: 0 means none, and 1 and 2 draw blast[0] and blast[1]. The step to 3 resolves
	 * the hit and clears it. While it is nonzero no new kill can register.
	 */
	int blastcnt;
	int enemy1;
	int enemy2;
	/**
	 * How many spawned enemies are counted as present, 0 to 2. Spawning adds at most one per frame
	 * and only below 2. Enemies leaving, and the countdown after a kill, take it back down, and
	 * every decrement is guarded so it never goes below 0.
	 */
	int enemyCount;
	/**
	 * Countdown after a kill: 0 when idle, otherwise advanced each frame until it reaches 15.
	 */
	int nextCount;
	/**
	 * Last random roll for whether an enemy shot hits; a roll of 1 hits.
	 */
	int hitRoll;
	/**
	 * Hit flash counter: 0 when idle, 1 when an enemy shot hits, then advanced each frame. At 5 a
	 * life is lost and it returns to 0. While it is nonzero no further hits are rolled and the
	 * player's shots kill nothing.
	 */
	int fired;	
	/**
	 * Page of the story text shown in stage 3 (0 to 2) or stage 10 (0 to 1).
	 */
	int textIndex;
	boolean started;
	/**
	 * Twelve enemy slots share these arrays by index. man holds the slot state: 0 free, 1 active,
	 * and for some slots 2 or a cooldown count of 3 and up. manx and many hold the top-left
	 * position, and mcnt the frame counter.
	 */
	public int man[] = new int[12];
	public int manx[] = new int[12];
 	public int many[] = new int[12];
	public int mcnt[] = new int[12];
	/**
	 * Replaced by a new Random before each roll.
	 */
	private Random random;

	public Image gamebg;
	public Image bullet;
	public Image bullet1;
	public Image target;
	public Image hand;
	public Image handfire;

	public Image lawyer1;
	public Image lawyer2;
	public Image peon1;
	public Image peon2;
	public Image fire1;
	public Image fire2;
	public Image jeep;
	public Image pot;
	public Image life;
	public Image blast[] = new Image[2];
	public Image enemy[] = new Image[13];

	/**
	 * Menu-side screen number read by Intro and FieldMover: 0 loading, 1 title, 2 main menu, 3, 4
	 * and 7 text forms, 5 cast list, 6 top score, 8 exit, 10 game, 15 pause menu, 20 game over.
	 * Only state 10 routes timer ticks to the game canvas.
	 */
	int state = 0;
	/**
	 * Paints counted on the Intro canvas; the loading screen uses it as its frame clock.
	 */
	int loadCount;
	/**
	 * Title-screen frame counter; it runs 1 to 9 and wraps to 2.
	 */
	int introTick;
	/**
	 * Set to 5 once the title screen has painted, which lets the fire key leave it.
	 */
	int introStep;
	/**
	 * Highlighted menu item: 1 to 8 in the main menu, 1 to 4 in the pause menu. resetLevel sets it
	 * to 1.
	 */
	int selectno;
	/**
	 * One-shot flags set by Intro.keyPressed and cleared by Intro.scroll once it acts on them, so
	 * each press causes at most one menu step.
	 */
	int upKey;
	int downKey;
	int fireKey;
	/**
	 * 0 plays sounds and 1 keeps them silent; the menu's sound item toggles it.
	 */
	int soundState;
	/**
	 * Set to 1 when a game ends. Intro uses it for the first menu label and, in state 10, to reset
	 * for a new game.
	 */
	int gameEnded;
    	int width;
    	int height;
    	/**
    	 * Game paints since the last screen switch, held at 5. GameCanvas.scroll treats a hidden
    	 * canvas as paused only once this is 5, so right after a switch resets it to 0 the canvas
    	 * is not paused before it has painted.
    	 */
    	int gameTicks;
   	int topScore;
   	/**
   	 * 1 once the game canvas has painted, 0 after a game over; the main menu shows Continue2play
   	 * while it is 1.
   	 */
   	int gameRunning = 0;
	/**
	 * Page index clamped by Intro.keyPressed: 0 to 2 in state 3, 0 to 1 in state 4. The main menu
	 * resets it.
	 */
	int textPage;
	/**
	 * Y position of the menu label and of the imgmenu image.
	 */
	int hpos = 54;
	/**
	 * Animates the menu arrows. Values 0 to 9 draw them at one offset and 10 to 12 draw them two
	 * pixels inward, then it wraps to 0.
	 */
	int cursorTick;
	/**
	 * 2 when the menu shows its label and accepts left and right. A move sets it to 0, and the
	 * next two paints draw imgmenu instead of a label while raising it back to 2.
	 */
	int menuReady;
	public Image imgintro;
	public Image imgmenu;
	public Image loading;
	public Image intro2;
	public Image goverwin;
	public Image goverloose;
    	Text text;

    	Command cmBack;

	
    	// this divides the scores into units and 10s and save it separately(array)
    	static final int SCORE_DIV = 10;

	//For the Sound++++++
	byte soundBuffer[] = new byte[1000];
    	/**
    	 * These initializers run before the constructor body. They all read into the same
    	 * soundBuffer, but loadSound copies each result into an array of its own, so the four
    	 * sounds do not share bytes.
    	 */
    	Sound introSound = loadSound(this, "/intro.ott", soundBuffer);
       	Sound hitSound = loadSound(this, "/hit.ott", soundBuffer);
     	Sound fireSound = loadSound(this, "/fire.ott", soundBuffer);
    	Sound gameOverSound = loadSound(this, "/gameover.ott", soundBuffer);

	// The actual names of the data files
    	static final String DBNAME = "Bardaasht"; 
    	/**
    	 * True until a score has been saved for the current game, so Gameover saves at most once
    	 * per game; PlayAgain sets it back.
    	 */
    	public boolean highscorecheck = true;
    	public boolean highscoretext = false;
	/**
	 * When true, GameCanvas.scroll neither moves the crosshair nor repaints, most keys are
	 * ignored, and paint draws a banner. Key code -7 toggles it.
	 */
	public boolean checkPause;

   	/**
   	 * Builds the long-lived screens once; Gameover is instead created fresh by End at each game
   	 * over.
   	 */
   	public Bardaasht() 
	{
		intro    		= new Intro(this);
		gameCanvas       	= new GameCanvas(this);
		display         	= Display.getDisplay(this);
		text 			= new Text(this);
		cmBack 			= new Command("BACK",Command.EXIT,1);
   	}

 	/**
 	 * State 20 matches no branch of Intro.paint. A new Gameover is built each time, so its
 	 * constructor's score save and sound run once per game over.
 	 */
 	public void End(){
		state = 20;
		gameover = new Gameover(this);
		display.setCurrent(gameover);
	}

	/**
	 * Reads record 1, or two zeros if it is absent. It then deletes the whole store and recreates
	 * it holding one record with nScore split into tens and units. Any RecordStoreException is
	 * ignored.
	 */
	public void HighScore(int nScore)
 	{
		RecordStore db = null;
		byte data[] = new byte[2]; 
		try 
		{
			db = RecordStore.openRecordStore(DBNAME,true);
			try {
				data = db.getRecord(1);
			}
			catch(InvalidRecordIDException e) {
				data[0] = 00;	
				data[1] = 00; 
			}
			int highScore = (data[0] * SCORE_DIV) + data[1];
			// Example: nScore 37 gives 3 and 7, and the readers later rebuild it as 3 * 10 + 7.
			int iTenScore = nScore / SCORE_DIV;
			int iUnitScore = nScore % SCORE_DIV;
			db.closeRecordStore();
		  	db = null;
			// In a freshly created store the first added record gets ID 1, so deleting and
			// recreating keeps the score at the ID that both readers fetch.
			RecordStore.deleteRecordStore(DBNAME);
			db = RecordStore.openRecordStore(DBNAME,true); 
			byte tempData[] = new byte[2]; 
			tempData[0] = (byte)iTenScore;
			tempData[1] = (byte)iUnitScore;
			db.addRecord(tempData,0,tempData.length);
			db.closeRecordStore();
		}
		catch(RecordStoreException e) 
		{
		}
 	}

	/**
	 * Returns tens * 10 + units from record 1, or 0 when the record is missing or the store cannot
	 * be opened. It opens and closes the store on every call.
	 */
	public int HighScoreDisplayDB()
 	{
		RecordStore db = null;
       		byte data[] = new byte[2]; 
		try 
		{
			db = RecordStore.openRecordStore(DBNAME,true);
			try {
				data = db.getRecord(1);
				db.closeRecordStore();
				db = null;
				return ((data[0] * SCORE_DIV) + data[1]);
			}
			catch(InvalidRecordIDException e) {
				data[0] = 00;
				db.closeRecordStore();
		  		db = null;
				return 0;
			}
		}
		catch(RecordStoreException e) {	
			return 0;
		}
    	}

	/**
	 * Reads the resource with a single read into buffer, so at most buffer.length bytes, 1000
	 * here, are taken even from a longer file. Those bytes are copied to an exact-size array and
	 * handed to Sound as tone data. Any exception prints a trace and returns null, for example a
	 * missing resource giving a null stream, or an empty stream where read returns -1 and the
	 * array size is negative.
	 */
	public static Sound loadSound(MIDlet m, String loc, byte[] buffer) 
	{
 	  	try
  	  	{
   			DataInputStream di = new DataInputStream(m.getClass().getResourceAsStream(loc));
   			byte[] data = new byte[di.read(buffer)];
 	  		System.arraycopy(buffer,0,data,0,data.length);
	  		Sound sound = new Sound(data, Sound.FORMAT_TONE);
    			di.close();
    			return sound;
    		}
    		catch (Exception e) {
	  		e.printStackTrace();
	  		return null;
		}
   	}

	/**
	 * Resets the values kept across levels so the next game starts at the story, with level 1, 10
	 * lives and no kills. The per-level values come from resetLevel, which Gameover.keyPressed has
	 * already run. Intro.paint calls this on entering state 10 after a game ended.
	 */
	public void PlayAgain()
	{
		highscorecheck = true;
		highscoretext = false;
		menuReady = 2;
		stage = 3;
		lives = 10;
		frags = 0;
		level = 1;
		win = 0;
	}

	/**
	 * Resets what a level needs: a full revolver, the crosshair centred, no held key, no blast,
	 * spawn counters at 0 and all twelve slots free. It leaves level, lives, frags and stage
	 * alone, so callers set those.
	 */
	public void resetLevel(){
	    try{
		selectno = 1;
		nobullet = 6;
		wipe = 0;
		// With the 96 by 65 layout this puts the crosshair at (48, 32). Both values are even and
		// moves are 2 pixels, so it stays on even coordinates.
		targetx = width/2;
		targety = height/2;
		dir = 0;
		blastcnt = 0;
		wrong = 0;
		enemyCount = 0;
		enemy1 = enemy2 = 0;
		nextCount = 0;
		hitRoll = 0;
		fired = 0;
		lifeblk = 1;
		textIndex = 0;
		// Only man and mcnt are cleared; positions are set again whenever a slot is spawned or
		// drawn.
		for(int tt = 0; tt < man.length; tt++){
			man[tt] = 0;
			mcnt[tt] = 0;
		}
		  
	    }

	    catch(Exception e)
	   {
        	  e.printStackTrace();
	   }
	}

    	public void startApp() //midlet main
    	{
		// The phone calls startApp again to resume after pauseApp; the game then goes on as it was.
		if(started)
			return;
		started = true;
		state = 0;
		// Layout uses these fixed values rather than the canvas size.
		width = 96;
		height = 65;
		level = 1;
		fireKey = 5;
		menuReady = 2;
		lives = 10;
    		frags = 0;
		stage = 3;
		win = 0;
		
		// This has to follow the width and height assignments, because resetLevel centres the
		// crosshair from them.
		resetLevel();

		try
		{
			// All images are loaded in one try block, so if one fails, those after it stay null.
			imgmenu 		= Image.createImage("/imgmenu.png");
			gamebg 			= Image.createImage("/gamebg.png");
			bullet 		= Image.createImage("/bullet.png");
			bullet1 		= Image.createImage("/bullet1.png");
			hand 		= Image.createImage("/hand.png");
			target 		= Image.createImage("/target.png");
			handfire 		= Image.createImage("/handfire.png");
			peon1 		= Image.createImage("/peon1.png");
			peon2 		= Image.createImage("/peon2.png");
			lawyer1 		= Image.createImage("/lawyer1.png");
			lawyer2 		= Image.createImage("/lawyer2.png");
			fire1 		= Image.createImage("/fire1.png");
			fire2 		= Image.createImage("/fire2.png");
			jeep 		= Image.createImage("/jeep.png");
			pot 		= Image.createImage("/pot.png");
			life 		= Image.createImage("/life.png");
		
			for(int l = 0; l < blast.length; l++){
				// Loads blast0.png and blast1.png, then man0.png to man12.png, one per array
				// element.
				blast[l] = Image.createImage("/blast" + l + ".png");
			}

			for(int k = 0; k < enemy.length; k++){
				enemy[k] = Image.createImage("/man" + k + ".png");
			}
		}

		catch(Exception e)
		{
			e.printStackTrace();
		}
 	    
	introSound.setGain(60);
	hitSound.setGain(25);
	fireSound.setGain(25);
	gameOverSound.setGain(60);
	// The timer starts ticking at once and routes to Intro.scroll, since state is 0.
	timer.schedule(mover,0,60);
	display.setCurrent(intro); 

  }

    	/**
    	 * Nothing is stopped here; the game canvas pauses itself from scroll once it is no longer
    	 * shown.
    	 */
    	public void pauseApp() {
   	}

       	public void destroyApp(boolean unconditional) {
   	}

     	public void soundStateChanged(Sound sound, int event) {
	}

	/**
	 * The play screen. paint both draws and advances the game each frame, scroll moves the
	 * crosshair and requests the next frame on the timer thread, and the key handlers only record
	 * input for them.
	 */
	public static class GameCanvas extends FullCanvas
	{

    		private final Bardaasht owner;
        
        	public GameCanvas(Bardaasht owner) {
            		this.owner = owner;
        	}
	
		public void paint(Graphics graphic) {
			// Marks a game as under way so the main menu offers Continue2play.
			owner.gameRunning = 1;
			DirectGraphics dg = DirectUtils.getDirectGraphics(graphic);
			// nextCount as it was before this frame's hit tests, so the countdown code below can
			// tell whether a kill this frame restarted a countdown that was already running.
			int waitingCount = owner.nextCount;
			if(owner.stage == 3) {
				graphic.drawImage(owner.imgintro,0,0,graphic.TOP | graphic.LEFT);

				// The grid is 9 columns by 11 rows of 12-pixel cells, more than the screen. Each
				// cell gets a wipe by wipe square centred by the offset (12 - wipe) / 2. With wipe
				// 6 that is a 6-pixel square 3 pixels in; at 12 the screen is fully black.
				graphic.setColor(0x000000);
				for(int k = 0;  k < 9; k++){
					for(int k1 = 0;  k1 < 11; k1++){
						graphic.fillRect(((12 * k) + ((12 - owner.wipe) / 2)), ((12 * k1) + ((12 - owner.wipe) / 2)), owner.wipe, owner.wipe);
					}
				}

				// Below, wipe grows by 2 per frame from 0 and reaches 12 after six frames. The
				// story text is drawn only from then on, over the black screen.
				graphic.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphic.setColor(0xffffff);

				////code for wipe++++++
				if(owner.wipe < 12)
					owner.wipe += 2;
				else if(owner.wipe >= 0){
					////Text start
					if(owner.textIndex == 0){

						graphic.drawString("Your brother Anuj,", 1, 2, graphic.TOP | graphic.LEFT);
						graphic.drawString("was killed in a police", 1, 12, graphic.TOP | graphic.LEFT);
						graphic.drawString("encounter for drug", 1, 22, graphic.TOP | graphic.LEFT);
						graphic.drawString("possession. But now", 1, 32, graphic.TOP | graphic.LEFT);
						graphic.drawString("you know the truth", 1, 42, graphic.TOP | graphic.LEFT);
					}
					else if(owner.textIndex == 1){
						graphic.drawString("behind his mysterious", 1, 2, graphic.TOP | graphic.LEFT);
						graphic.drawString("death. As you reach", 1, 12, graphic.TOP | graphic.LEFT);
						graphic.drawString("the court to let the", 1, 22, graphic.TOP | graphic.LEFT);
						graphic.drawString("world know the", 1, 32, graphic.TOP | graphic.LEFT);
						graphic.drawString("truth, villains appear", 1, 42, graphic.TOP | graphic.LEFT);
					}
					else if(owner.textIndex == 2){
						graphic.drawString("at you from all", 1, 2, graphic.TOP | graphic.LEFT);
						graphic.drawString("directions. Kill all", 1, 12, graphic.TOP | graphic.LEFT);
						graphic.drawString("of them & let the", 1, 22, graphic.TOP | graphic.LEFT);
						graphic.drawString("Truth Prevail!", 1, 32, graphic.TOP | graphic.LEFT);
					}
				////Text end
				}

				graphic.setColor(0xffcc00);
				graphic.drawString("Press '5' To Continue", (owner.width / 2), 52, graphic.TOP | graphic.HCENTER);
			}

			else if(owner.stage == 2){
				// Stage 3 leaves wipe at 12, so here the squares shrink by 2 per frame and uncover
				// the field over six frames before play starts in stage 1.
				graphic.drawImage(owner.gamebg,0,0,graphic.TOP | graphic.LEFT);
				graphic.drawImage(owner.pot, 0, (owner.height - owner.pot.getHeight()), graphic.TOP | graphic.LEFT);

				graphic.setColor(0x000000);
				for(int k = 0;  k < 9; k++){
					for(int k1 = 0;  k1 < 11; k1++){
						graphic.fillRect(((12 * k) + ((12 - owner.wipe) / 2)), ((12 * k1) + ((12 - owner.wipe) / 2)), owner.wipe, owner.wipe);
					}
				}
				graphic.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphic.setColor(0xffffff);

				if(owner.wipe > 0)
					owner.wipe -= 2;
				else if(owner.wipe <= 0){
					owner.stage = 1;
					owner.wipe = 0;
				}

				graphic.setColor(0x333366);
				graphic.fillRect(0, (owner.height - 12), owner.width, owner.height);
			}

			else if(owner.stage == 10){
				graphic.drawImage(owner.gamebg,0,0,graphic.TOP | graphic.LEFT);
				graphic.drawImage(owner.pot, 0, (owner.height - owner.pot.getHeight()), graphic.TOP | graphic.LEFT);
				// An ARGB colour with partial alpha, so the fill darkens the field behind the
				// ending text instead of hiding it.
				dg.setARGBColor(0x99000000);
				graphic.fillRect(0,0,owner.width,owner.height);
				graphic.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphic.setColor(0xffffff);

				if(owner.textIndex == 0){
					graphic.drawString("After a tough fight,", 1, 2, graphic.TOP | graphic.LEFT);
					graphic.drawString("you reach Payal who", 1, 12, graphic.TOP | graphic.LEFT);
					graphic.drawString("was waiting at the", 1, 22, graphic.TOP | graphic.LEFT);
					graphic.drawString("courtroom for you.", 1, 32, graphic.TOP | graphic.LEFT);
					graphic.drawString("You then go in & let", 1, 42, graphic.TOP | graphic.LEFT);
				}
				else if(owner.textIndex == 1){
					graphic.drawString("the world know the", 1, 2, graphic.TOP | graphic.LEFT);
					graphic.drawString("truth behind your", 1, 12, graphic.TOP | graphic.LEFT);
					graphic.drawString("brother's merciless", 1, 22, graphic.TOP | graphic.LEFT);
					graphic.drawString("death.", 1, 32, graphic.TOP | graphic.LEFT);
				}

				graphic.setColor(0xffcc00);
				graphic.drawString("Press '5' To Continue", (owner.width / 2), 52, graphic.TOP | graphic.HCENTER);
					
			}

			else if(owner.stage == 1) {
			 	graphic.setColor(0x333366);
			 	graphic.fillRect(0,0,owner.width,owner.height);
				graphic.drawImage(owner.gamebg,0,0,graphic.TOP | graphic.LEFT);

				////Code of fire-able enemy Top Start

				if(owner.man[8] == 1){
					// Slots 8 and 9 stand at fixed spots, and mcnt counts frames since spawn. The
					// muzzle flash is drawn at 36, and the shot and its hit roll happen at 37.
					// Past 55 (60 for slot 9) the enemy leaves and frees a spawn place.
					owner.manx[8] = 20;
					owner.many[8] = 22;
					graphic.drawImage(owner.enemy[10],owner.manx[8],owner.many[8],graphic.TOP | graphic.LEFT);
					owner.mcnt[8]++;

					if(owner.mcnt[8] == 36)
					graphic.drawImage(owner.fire1,(owner.manx[8] + 3),(owner.many[8] + 2),graphic.TOP | graphic.LEFT);
						
					else if(owner.mcnt[8] == 37){
						graphic.drawImage(owner.fire2,(owner.manx[8] + 4),owner.many[8],graphic.TOP | graphic.LEFT);

						////Code for fire initiation start+++++
						
						if(owner.fired == 0){
							// Hit roll above level 1: nextInt() % 2 is -1, 0 or 1, so its absolute
							// value is 0 or 1, and after the +1 a hit (1) comes one time in two.
							// On level 1, % 3 gives a roll of 1 to 3, one hit in three. It only
							// runs while fired is 0, so one hit is handled at a time.
							owner.random = new Random();

							if(owner.level > 1)
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%2);
							else
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%3);

							owner.hitRoll++;  

							if(owner.hitRoll == 1)
								owner.fired = 1;
						}
						
					}

					else if(owner.mcnt[8] > 55){
						owner.man[8] = 0;

						if(owner.enemyCount > 0)
							owner.enemyCount--;
					}
				}

				if(owner.man[9] == 1){
					owner.manx[9] = 80;
					owner.many[9] = 22;
					graphic.drawImage(owner.enemy[11],owner.manx[9],owner.many[9],graphic.TOP | graphic.LEFT);
					owner.mcnt[9]++;

					if(owner.mcnt[9] == 36)
					graphic.drawImage(owner.fire1,(owner.manx[9] - 2),(owner.many[9] + 1),graphic.TOP | graphic.LEFT);
						
					else if(owner.mcnt[9] == 37){
						graphic.drawImage(owner.fire2,(owner.manx[9] - 3),owner.many[9],graphic.TOP | graphic.LEFT);

						////Code for fire initiation start+++++
						
						if(owner.fired == 0){
							owner.random = new Random();

							if(owner.level > 1)
							    owner.hitRoll = Math.abs(owner.random.nextInt()%2);
							else
							    owner.hitRoll = Math.abs(owner.random.nextInt()%3);

							owner.hitRoll++;   

							if(owner.hitRoll == 1)
							     owner.fired = 1;
						}
						
					}

					else if(owner.mcnt[9] > 60){
						owner.man[9] = 0;

						if(owner.enemyCount > 0)
							owner.enemyCount--;
					}
				}

				////Code of fire-able enemy Top End

				if(owner.man[0] == 0){
					// Slots 0 and 1 are not part of enemyCount. When free, slot 0 picks a side at
					// random: 1 starts at x -20 walking right, 2 starts at width + 20, which is
					// 116, walking left. Nothing is drawn on this frame.
					owner.random = new Random();
					owner.man[0] = Math.abs(owner.random.nextInt()%2);
					owner.man[0] += 1;

					if(owner.man[0] == 1)
						owner.manx[0] = -20;
					else if(owner.man[0] == 2)
						owner.manx[0] = owner.width + 20;

					owner.many[0] = 22;
				}

				else if(owner.man[0] == 1){
					owner.mcnt[0]++;        	

					// mcnt runs 1 to 7 and wraps to 0, so each 7-frame walk cycle shows the first
					// image for 2 frames and the second for 5.
					if(owner.mcnt[0] < 3)
						graphic.drawImage(owner.lawyer1,owner.manx[0],owner.many[0],graphic.TOP | graphic.LEFT);
					else
						graphic.drawImage(owner.lawyer2,owner.manx[0],owner.many[0],graphic.TOP | graphic.LEFT);

					owner.manx[0]++;
					
					// Once off the far edge the slot goes to 3. The branch below counts it up to
					// 15 and frees it, giving 12 frames of cooldown before the next walk starts.
					if(owner.manx[0] > owner.width + 20)
						owner.man[0] = 3;

					if(owner.mcnt[0] > 6)
						owner.mcnt[0] = 0;
				}

				else if(owner.man[0] == 2){
					owner.mcnt[0]++;        	

					// Walking left draws the same images flipped.
					if(owner.mcnt[0] < 3)
						dg.drawImage(owner.lawyer1,owner.manx[0],owner.many[0],graphic.TOP | graphic.LEFT,dg.FLIP_HORIZONTAL);
					else
						dg.drawImage(owner.lawyer2,owner.manx[0],owner.many[0],graphic.TOP | graphic.LEFT,dg.FLIP_HORIZONTAL);

					owner.manx[0]--;
					
					if(owner.manx[0] < -20)
						owner.man[0] = 3;

					if(owner.mcnt[0] > 6)
						owner.mcnt[0] = 0;
				}
				
				else if(owner.man[0] >= 3){
					owner.man[0]++;

					if(owner.man[0] >= 15)
						owner.man[0] = 0;
				}

				// Slot 1 works like slot 0 with three differences: it starts 40 pixels outside the
				// screen, it is drawn flipped when walking right rather than left, and it waits 22
				// frames (3 up to 25) before its next walk.
				if(owner.man[1] == 0){
					owner.random = new Random();
					owner.man[1] = Math.abs(owner.random.nextInt()%2);
					owner.man[1] += 1;

					if(owner.man[1] == 1)
						owner.manx[1] = -40;
					else
						owner.manx[1] = owner.width + 40;

					owner.many[1] = 22;
				}

				else if(owner.man[1] == 1){
					owner.mcnt[1]++;        	

					if(owner.mcnt[1] < 3)
						dg.drawImage(owner.peon1,owner.manx[1],owner.many[1],graphic.TOP | graphic.LEFT,dg.FLIP_HORIZONTAL);
					else
						dg.drawImage(owner.peon2,owner.manx[1],owner.many[1],graphic.TOP | graphic.LEFT,dg.FLIP_HORIZONTAL);

					owner.manx[1]++;
					
					if(owner.manx[1] > owner.width + 20)
						owner.man[1] = 3;

					if(owner.mcnt[1] > 6)
						owner.mcnt[1] = 0;
				}

				else if(owner.man[1] == 2){
					owner.mcnt[1]++;        	

					if(owner.mcnt[1] < 3)
						graphic.drawImage(owner.peon1,owner.manx[1],owner.many[1],graphic.TOP | graphic.LEFT);
					else
						graphic.drawImage(owner.peon2,owner.manx[1],owner.many[1],graphic.TOP | graphic.LEFT);

					owner.manx[1]--;
					
					if(owner.manx[1] < -20)
						owner.man[1] = 3;

					if(owner.mcnt[1] > 6)
						owner.mcnt[1] = 0;
				}
				
				else if(owner.man[1] >= 3){
					owner.man[1]++;

					if(owner.man[1] >= 25)
						owner.man[1] = 0;
				}


				// With no enemy counted, one random slot from 2 to 9 is tried; with one counted, a
				// second from 3 to 10 that differs from the first. A busy pick spawns nothing, and
				// the roll repeats the next frame. So slot 2 can only be the first spawn and slot
				// 10 only the second.
				if(owner.enemyCount == 0){
					owner.random = new Random();
					owner.enemy1 = Math.abs(owner.random.nextInt()%8);
					owner.enemy1 += 2;

					if(owner.man[owner.enemy1] == 0){
						owner.enemyCount = 1;

						owner.man[owner.enemy1] = 1;
						owner.mcnt[owner.enemy1] = 0;

						if(owner.enemy1 == 4){
							// Slots 4 and 5 move, so they get a start position here; the other
							// slots set their fixed position each time they are drawn.
							owner.manx[4] = -45;
							owner.many[4] = 18;
						}
						else if(owner.enemy1 == 5){
							owner.manx[5] = 96;
							owner.many[5] = 40;
						}
					}

				}


				else if(owner.enemyCount == 1){
					owner.random = new Random();
					owner.enemy2 = Math.abs(owner.random.nextInt()%8);
					owner.enemy2 += 3;

					if((owner.enemy2 != owner.enemy1)&&(owner.man[owner.enemy2] == 0)){
						owner.enemyCount = 2;

						owner.man[owner.enemy2] = 1;
						owner.mcnt[owner.enemy2] = 0;

						if(owner.enemy2 == 4){
							owner.manx[4] = -45;
							owner.many[4] = 18;
						}
						else if(owner.enemy2 == 5){
							owner.manx[5] = 96;
							owner.many[5] = 40;
						}
					}
				}
				
				////Jeep code
				
				if((owner.man[4] == 1)||(owner.man[4] == 2)){
				   	// Slot 4: state 1 is the live vehicle and state 2 the wreck left by a kill. It
				   	// drives right 2 pixels a frame until x reaches 30, which takes 38 frames from
				   	// -45. Then mcnt counts: the flash comes at 20, the shot and hit roll at 21,
				   	// and from 25 on it drives right 4 pixels a frame.
				   	if(owner.man[4] == 1)
						graphic.drawImage(owner.enemy[4],owner.manx[4],owner.many[4],graphic.TOP | graphic.LEFT);
			
				   	else if(owner.man[4] == 2)
						graphic.drawImage(owner.jeep,owner.manx[4],owner.many[4],graphic.TOP | graphic.LEFT);
				   

				   	if(owner.manx[4] < 30){
						owner.manx[4] += 2;
					  }
					  else{
						owner.mcnt[4]++;

						if(owner.mcnt[4] == 20)
							graphic.drawImage(owner.fire1,(owner.manx[4] + 9),(owner.many[4] + 4),graphic.TOP | graphic.LEFT);
						else if(owner.mcnt[4] == 21){
							graphic.drawImage(owner.fire1,(owner.manx[4] + 8),(owner.many[4] + 1),graphic.TOP | graphic.LEFT);
							
							////Code for fire initiation start++++

							if(owner.fired == 0){
								owner.random = new Random();

								if(owner.level > 1)
								     owner.hitRoll = Math.abs(owner.random.nextInt()%2);
								else
								     owner.hitRoll = Math.abs(owner.random.nextInt()%3);

								owner.hitRoll++;   

								if(owner.hitRoll == 1)
							     		owner.fired = 1;
							}
							////Code for fire initiation end++++
						}
						else if(owner.mcnt[4] >= 25){
							owner.manx[4] += 4;

							// The jeep is freed once it has driven far enough right. A live jeep
							// frees a spawn slot here; a wreck's kill has already freed one.
							if(owner.manx[4] >= 140){
								if((owner.man[4] == 1)&&(owner.enemyCount > 0))
									owner.enemyCount--;

								owner.man[4] = 0;
							}
						}
					  }
				  }
				
				////Jeep code ends
				
				if(owner.man[5] == 1){
					// Slot 5 comes in from x 96, moving left 2 pixels a frame while x is above 60,
					// which takes 18 frames. Meanwhile it is drawn rotated or flipped by mcnt,
					// which cycles 1 to 3. At 60 it stands, drawn 5 pixels higher, and mcnt counts
					// on: flash at 35, shot at 36, gone at 45.
					owner.mcnt[5]++;
					
					if(owner.manx[5] > 60) {
						if(owner.mcnt[5] == 0)
							graphic.drawImage(owner.enemy[5],owner.manx[5],owner.many[5],graphic.TOP | graphic.LEFT);
						else if(owner.mcnt[5] == 1)
							dg.drawImage(owner.enemy[5],owner.manx[5],owner.many[5],graphic.TOP | graphic.LEFT,dg.ROTATE_270);
						else if(owner.mcnt[5] == 2)
							dg.drawImage(owner.enemy[5],owner.manx[5],owner.many[5],graphic.TOP | graphic.LEFT,dg.FLIP_HORIZONTAL);
						else if(owner.mcnt[5] == 3)
							dg.drawImage(owner.enemy[5],owner.manx[5],owner.many[5],graphic.TOP | graphic.LEFT,dg.ROTATE_90);

						owner.manx[5] -= 2;

						if(owner.mcnt[5] == 3)
							owner.mcnt[5] = 0;
					}
						
                                        else if(owner.manx[5] <= 60){
						graphic.drawImage(owner.enemy[6],owner.manx[5],(owner.many[5] - 5),graphic.TOP | graphic.LEFT);
						
						if(owner.mcnt[5] == 35)
                                                      graphic.drawImage(owner.fire1,owner.manx[5],(owner.many[5] - 4),graphic.TOP | graphic.LEFT);
                                                else if(owner.mcnt[5] == 36){
                                                      graphic.drawImage(owner.fire2,(owner.manx[5] - 2),(owner.many[5] - 6),graphic.TOP | graphic.LEFT);

                                                        ////Code for fire initiation start++++
							
							if(owner.fired == 0){
								owner.random = new Random();

								if(owner.level > 1)
								     owner.hitRoll = Math.abs(owner.random.nextInt()%2);
								else
								     owner.hitRoll = Math.abs(owner.random.nextInt()%3);

								owner.hitRoll++;   

								if(owner.hitRoll == 1)
							     		owner.fired = 1;
							}

							////Code for fire initiation end++++
						}
						else if(owner.mcnt[5] == 45){
							owner.man[5] = 0;

							if(owner.enemyCount > 0)
								owner.enemyCount--;
						}
					}
				}
				
				////Code for enemy Right Start
				if(owner.man[6] == 1){
					// Slots 6, 7 and 10 follow the same fixed-spot pattern as slots 8 and 9. Their
					// flash, shot and leave frames are 40, 41 and past 60 for slot 6, 36, 37 and
					// past 55 for slot 7, and 42, 43 and past 60 for slot 10.
					owner.manx[6] = 87;
					owner.many[6] = 32;
					graphic.drawImage(owner.enemy[8],owner.manx[6],owner.many[6],graphic.TOP | graphic.LEFT);
					owner.mcnt[6]++;

					if(owner.mcnt[6] == 40)
					graphic.drawImage(owner.fire1,(owner.manx[6] + 1),(owner.many[6] + 4),graphic.TOP | graphic.LEFT);
						
					else if(owner.mcnt[6] == 41){
						graphic.drawImage(owner.fire2,(owner.manx[6] - 2),(owner.many[6] + 2),graphic.TOP | graphic.LEFT);

						//Code for fire initiation start++++
							
						if(owner.fired == 0){
							owner.random = new Random();

							if(owner.level > 1)
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%2);
							else
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%3);

							owner.hitRoll++;  

							if(owner.hitRoll == 1)
								owner.fired = 1;
						}
					}

					else if(owner.mcnt[6] > 60){
						owner.man[6] = 0;

						if(owner.enemyCount > 0)
							owner.enemyCount--;
					}
				}
				////Code for enemy ends
				
				////Code for enemy Left Start
				if(owner.man[7] == 1){
					owner.manx[7] = 18;
					owner.many[7] = 35;
					graphic.drawImage(owner.enemy[9],owner.manx[7],owner.many[7],graphic.TOP | graphic.LEFT);
					owner.mcnt[7]++;

					if(owner.mcnt[7] == 36)
					graphic.drawImage(owner.fire1,owner.manx[7],(owner.many[7] + 4),graphic.TOP | graphic.LEFT);
						
					else if(owner.mcnt[7] == 37){
						graphic.drawImage(owner.fire2,(owner.manx[7] - 2),(owner.many[7] + 3),graphic.TOP | graphic.LEFT);

						//Code for fire initiation start++++
							
						if(owner.fired == 0){
							owner.random = new Random();

							if(owner.level > 1)
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%2);
							else
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%3);

							owner.hitRoll++;  

							if(owner.hitRoll == 1)
								owner.fired = 1;
						}
					}

					else if(owner.mcnt[7] > 55){
						owner.man[7] = 0;

						if(owner.enemyCount > 0)
							owner.enemyCount--;
					}
				}
				////Code for enemy ends
				
				////Code for enemy Left Start
				if(owner.man[10] == 1){
					owner.manx[10] = 0;
					owner.many[10] = 25;
					graphic.drawImage(owner.enemy[12],owner.manx[10],owner.many[10],graphic.TOP | graphic.LEFT);
					owner.mcnt[10]++;

					if(owner.mcnt[10] == 42)
					graphic.drawImage(owner.fire1,owner.manx[10],(owner.many[10] + 2),graphic.TOP | graphic.LEFT);
						
					else if(owner.mcnt[10] == 43){
						graphic.drawImage(owner.fire2,(owner.manx[10] - 2),(owner.many[10] + 1),graphic.TOP | graphic.LEFT);

						//Code for fire initiation start++++
							
						if(owner.fired == 0){
							owner.random = new Random();

							if(owner.level > 1)
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%2);
							else
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%3);

							owner.hitRoll++;  

							if(owner.hitRoll == 1)
								owner.fired = 1;
						}
					}

					else if(owner.mcnt[10] > 60){
						owner.man[10] = 0;

						if(owner.enemyCount > 0)
							owner.enemyCount--;
					}
				}
				////Code for enemy ends

				graphic.drawImage(owner.pot, 0, (owner.height - owner.pot.getHeight()), graphic.TOP | graphic.LEFT);
				
				////Fireable enemy code begins
				
				if(owner.man[2] == 1){
				   	// Slots 2 and 3 are drawn after the pot, so they appear in front of it.
				   	// Otherwise they follow the fixed-spot pattern, with the shot at 37 for slot 2
				   	// and at 43 for slot 3.
				   	owner.manx[2] = -2;
					owner.many[2] = 29;

					owner.mcnt[2]++;
					graphic.drawImage(owner.enemy[0],owner.manx[2],owner.many[2],graphic.TOP | graphic.LEFT);

					if(owner.mcnt[2] == 36)
						graphic.drawImage(owner.fire1,(owner.manx[2] + 7),(owner.many[2] + 12),graphic.TOP | graphic.LEFT);
					else if(owner.mcnt[2] == 37){
						graphic.drawImage(owner.fire2,(owner.manx[2] + 4),(owner.many[2] + 9),graphic.TOP | graphic.LEFT);

						////Code for fire initiation start+++++
						
						if(owner.fired == 0){
							owner.random = new Random();

							if(owner.level > 1)
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%2);
							else
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%3);

							owner.hitRoll++;	

							if(owner.hitRoll == 1)
								owner.fired = 1;
						}
					}
					if(owner.mcnt[2] > 55)
					{
						owner.man[2] = 0;

						if(owner.enemyCount > 0)
							owner.enemyCount--;
					}
				}
				if(owner.man[3] == 1){
					owner.manx[3] = 79;
					owner.many[3] = 33;
					graphic.drawImage(owner.enemy[2],owner.manx[3],owner.many[3],graphic.TOP | graphic.LEFT);
					owner.mcnt[3]++;

					if(owner.mcnt[3] == 42)
					graphic.drawImage(owner.fire1,(owner.manx[3] + 3),(owner.many[3] + 9),graphic.TOP | graphic.LEFT);
						
					else if(owner.mcnt[3] == 43){
						graphic.drawImage(owner.fire2,(owner.manx[3] + 1),(owner.many[3] + 7),graphic.TOP | graphic.LEFT);

						//Code for fire initiation start++++
							
						if(owner.fired == 0){
							owner.random = new Random();
							if(owner.level > 1)
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%2);
							else
						    		owner.hitRoll = Math.abs(owner.random.nextInt()%3);

							owner.hitRoll++;  
 
							if(owner.hitRoll == 1)
								owner.fired = 1;
						}
					}

					else if(owner.mcnt[3] > 60){
						owner.man[3] = 0;

						if(owner.enemyCount > 0)
							owner.enemyCount--;
					}
				}

							
				// The crosshair is hidden when the revolver is empty.
				if(owner.nobullet > 0)
					graphic.drawImage(owner.target,owner.targetx,owner.targety,graphic.TOP | graphic.LEFT);
				
				if(owner.firing == 0)
				{
					graphic.drawImage(owner.hand,owner.targetx,45,graphic.TOP | graphic.LEFT);
				}
				
				else{
					// The fire key sets firing to 1. This frame makes it 2 and, with sound on,
					// plays the fire sound; the next frame makes it 3 and then 0. The hit tests
					// therefore run on two frames per shot.
					owner.firing++;

					if(owner.firing == 2){

				    		if(owner.soundState == 0){
							try{
							   	owner.fireSound.play(1);
							}catch(Exception e){}
				    		}
					}

					if(owner.firing < 3)
						graphic.drawImage(owner.handfire,(owner.targetx + 5),32,graphic.TOP | graphic.LEFT);
					graphic.drawImage(owner.hand,owner.targetx,41,graphic.TOP | graphic.LEFT);

					for(int i = 0; i < owner.man.length; i++){
					    // Only active slots are tested, and only with no blast running and no hit
					    // being taken. The first kill or wrong hit starts a blast, which makes
					    // this guard fail for every later slot, so one shot hits at most one
					    // target.
					    if(((owner.man[i] == 1)||(owner.man[i] == 2))&&(owner.blastcnt == 0)&&(owner.fired == 0)){
						////fireable code for Top starts
						if((i == 2)||(i == 3)){
							// The boxes overlap when the crosshair box reaches the enemy's 16 by
							// 25 area, edges inclusive except the enemy's right edge. For slot 2
							// at (-2, 29): targetx must be below 14, the crosshair's top at most
							// 54, and its bottom at least 29.
							if(!((owner.targetx + owner.target.getWidth() >= owner.manx[i])&&(owner.targetx < (owner.manx[i] + 16))&&(owner.targety + owner.target.getHeight() >= owner.many[i])&&(owner.targety <= (owner.many[i] + 25)))){

								continue;
							}

							else{
								owner.blastcnt = 1;
								owner.blastx = owner.targetx;
								owner.blasty = owner.targety;
								owner.frags++;
								owner.man[i] = 0;
								// A kill starts the post-kill countdown.
								owner.nextCount = 1;
							}
							continue;
						}
						////fireable code of Top ends

						////fireable code of enemy Right starts
						if((i == 6)||(i == 7)||(i == 5)||(i == 10)){
							// These slots use a narrower box: a strip from manx + 4 to manx + 8,
							// 10 pixels tall from many.
							if((owner.targetx + owner.target.getWidth() >= owner.manx[i] + 4)&&(owner.targetx < (owner.manx[i] + 8))&&(owner.targety + owner.target.getHeight() >= owner.many[i])&&(owner.targety <= (owner.many[i] + 10))){
								owner.blastcnt = 1;
								owner.blastx = owner.targetx;
								owner.blasty = owner.targety;
								owner.frags++;
								owner.man[i] = 0;
								owner.nextCount = 1;
							}
							continue;
						}////fireable code of enemy ends

						if(i == 4){
							// Only the live vehicle can be hit, in a strip 38 pixels tall. A kill
							// turns it into the wreck and sets mcnt to 25, so it drives off from
							// the next frame.
							if((owner.man[i] == 1)&&(owner.targetx + owner.target.getWidth() >= owner.manx[i] + 4)&&(owner.targetx < (owner.manx[i] + 8))&&(owner.targety + owner.target.getHeight() >= owner.many[i])&&(owner.targety <= (owner.many[i] + 38))){
								owner.frags += 1;
								owner.nextCount = 1;
								owner.man[i] = 2;
								owner.mcnt[4] = 25;
								owner.blastcnt = 1;
								owner.blastx = owner.targetx;
								owner.blasty = owner.targety;
							}

							continue;
						}

						// Shooting the lawyer or the inspector ends the game
						if((i == 1)||(i == 0)){
							if(!((owner.targetx + owner.target.getWidth() >= owner.manx[i] + 5)&&(owner.targetx < (owner.manx[i] + 7))&&(owner.targety + owner.target.getHeight() >= owner.many[i])&&(owner.targety <= (owner.many[i] + 10)))){

								continue;
							}
							else if(owner.manx[i] < 115){
								owner.wrong = i + 1;
								owner.man[i] = 3;
								owner.blastcnt = 1;
								owner.blastx = owner.targetx;
								owner.blasty = owner.targety;
								continue;
							}
						}

						////fireable code of enemy Top (8, 9)
						if((i == 8)||(i == 9)){
							// Slots 8 and 9 use a 15 by 25 box.
							if((owner.targetx + owner.target.getWidth() >= owner.manx[i])&&(owner.targetx < (owner.manx[i] + 15))&&(owner.targety + owner.target.getHeight() >= owner.many[i])&&(owner.targety <= (owner.many[i] + 25))){
								owner.blastcnt = 1;
								owner.blastx = owner.targetx;
								owner.blasty = owner.targety;
								owner.frags++;
								owner.man[i] = 0;
								owner.nextCount = 1;
							}
						}
				    }
				}

				if(owner.firing == 3)
					owner.firing = 0;
			}

			// After a kill, the enemy count drops 14 frames later. This delays the next spawn
			// instead of refilling the slot at once. A kill that restarts the countdown counts off
			// the one it was waiting for at once.
			if(owner.nextCount >= 1){
				if((owner.nextCount == 1)&&(waitingCount >= 1)&&(owner.enemyCount > 0))
					owner.enemyCount--;

				owner.nextCount++;

				if(owner.nextCount == 15){
					owner.nextCount = 0;

					if(owner.enemyCount > 0)
						owner.enemyCount--;
				}
			}

			// A kill or a wrong hit sets blastcnt to 1. blast[0] shows on that frame, and blast[1]
			// with the hit sound on the next; at 3 the hit is resolved. Every kill starts a blast
			// and kills are blocked while one runs, so the goal checks here see every value of
			// frags.
			if(owner.blastcnt >= 1){
				graphic.drawImage(owner.blast[owner.blastcnt - 1],owner.blastx,owner.blasty,graphic.TOP | graphic.LEFT);
				owner.blastcnt++;

				if(owner.blastcnt == 2){
					if(owner.soundState == 0)
						try{
							owner.hitSound.play(1);
						}catch(Exception e){}
				}

				if(owner.blastcnt == 3){
					owner.blastcnt = 0;

					if(owner.wrong >= 1){
						  owner.gameEnded = 1;
						  owner.End();
					}
					else if(((owner.level == 1)&&(owner.frags == 10))||((owner.level == 2)&&(owner.frags == 20))||((owner.level == 3)&&(owner.frags == 30))){
						owner.stage = 5;
					}
					else if((owner.level == 4)&&(owner.frags == 40))
						owner.stage = 10;
				}
			}
								
				// HUD strip 10 pixels high along the bottom: the kill count on the right, the life
				// bar and icon in the middle, and the bullets or the reload hint on the left.
				graphic.setColor(0x333366);
				graphic.fillRect(0, (owner.height - 10), owner.width, owner.height);
				graphic.setColor(0xffffff);
				graphic.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
				graphic.drawString(("K:" + owner.frags), (owner.width - 1), (owner.height - 9), graphic.TOP | graphic.RIGHT);
				
				graphic.setColor(0x000000);
				graphic.fillRect(32, (owner.height - 9), 40, 7);
				graphic.setColor(0xff0000);
				graphic.fillRect(32, (owner.height - 9), (owner.lives * 4), 7);
				graphic.setColor(0xffffff);
				graphic.drawRect(32, (owner.height - 9), 40, 7);
				
				if(owner.lives <= 2)
					owner.lifeblk++;
													
				if((owner.lifeblk % 5) != 0)
					graphic.drawImage(owner.life,45,(owner.height - 8),graphic.TOP | graphic.LEFT);
				
				if(owner.nobullet > 0)
				{
					// Bullets are drawn 4 pixels apart from x 4, so 6 rounds reach x 24.
					for(int k = 0; k < owner.nobullet; k++)
						graphic.drawImage(owner.bullet,((k + 1) * 4),(owner.height - 8),graphic.TOP | graphic.LEFT);
				}
				else{
					graphic.setColor(0xffffff);
					graphic.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					// wipe is reused here as a blink counter for "reload". resetLevel clears it when
					// the next level starts.
					owner.wipe++;

					if((owner.wipe % 5) != 0)
						graphic.drawString("reload",0,(owner.height - 9),graphic.TOP | graphic.LEFT);
				}
				
				// A hit turns the screen red for four frames, fired 2 to 5, with the hit sound on
				// the first. The life is taken only at 5, and at 0 lives the game ends.
				if(owner.fired >= 1){
				    owner.fired++;
				    
				    graphic.setColor(0xff0000);
				    graphic.fillRect(0,0,owner.width,owner.height);
				    
				    if(owner.fired == 2){
					if(owner.soundState == 0){
						try{
						     owner.hitSound.play(1);
						}catch(Exception e){}
					 }
				    }

				    else if(owner.fired == 5){
					owner.fired = 0;
					owner.hitRoll = 0;
					owner.lives--;

					if(owner.lives == 0){
						owner.gameEnded = 1;
						owner.End();
					}
				    }
				 }
			}

			else if(owner.stage == 5){
			       	// Level-completed screen. The fire key raises level and starts play at once,
			       	// without a wipe.
			       	graphic.setColor(0x000000);
				graphic.fillRect(0,0,owner.width,owner.height);
				graphic.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
          			graphic.setColor(0xffffff);
          			graphic.drawString("Level " + owner.level + " Completed",(owner.width/2), 2, graphic.TOP | graphic.HCENTER);
				graphic.setColor(0xffcc00);
			
				if(owner.level == 1){
					graphic.drawString("Well done Aditya,",(owner.width/2), 12, graphic.TOP | graphic.HCENTER);
				  	graphic.drawString("you got past those",(owner.width/2), 22, graphic.TOP | graphic.HCENTER);
				 	graphic.drawString("goons with ease.",(owner.width/2), 32, graphic.TOP | graphic.HCENTER);
				}
				else if(owner.level == 2){
				  	graphic.drawString("Come on Aditya,",(owner.width/2), 12, graphic.TOP | graphic.HCENTER);
				  	graphic.drawString("fight to let the",(owner.width/2), 22, graphic.TOP | graphic.HCENTER);
				 	graphic.drawString("Truth Prevail!",(owner.width/2), 32, graphic.TOP | graphic.HCENTER);
				}
				else if(owner.level == 3)
				{
				   	graphic.drawString("Aditya, yo're almost",(owner.width/2), 12, graphic.TOP | graphic.HCENTER);
				   	graphic.drawString("there. Payal is",(owner.width/2), 22, graphic.TOP | graphic.HCENTER);
				    	graphic.drawString("waiting for you.",(owner.width/2), 32, graphic.TOP | graphic.HCENTER);
				}

				graphic.setColor(0xffffff);
				graphic.drawString("Press '5' To Continue", (owner.width/2), (owner.height - 10), graphic.TOP | graphic.HCENTER);
        		}

			// Drawn on top of any stage, so the banner also shows over the story and level
			// screens.
			if(owner.checkPause){
				    graphic.setColor(0xff0000);
				    graphic.fillRect(0, (owner.height / 2), owner.width, 15);
				    graphic.setColor(0xffffff);
				    graphic.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
					graphic.drawString("Game Paused", (owner.width / 2), ((owner.height / 2) + 2), graphic.TOP | graphic.HCENTER);
			}

			// Held at 5, the value scroll waits for before a hidden canvas counts as paused.
			owner.gameTicks++;
			if(owner.gameTicks >= 5 ){
				owner.gameTicks = 5; 
			}
		}

		/**
		 * Called by the timer every 60 ms while state is 10. If the canvas is hidden after its
		 * first paints, it pauses. Otherwise, unless paused, it moves the crosshair 2 pixels in
		 * dir within bounds and repaints; a paused game gets no repaint from here. From the
		 * centre, moving up stops at y 6 and moving left at x 0, and moving down is limited by the
		 * HUD strip.
		 */
		public void scroll(){
	    		if(!isShown() && owner.gameTicks == 5)
				owner.checkPause = true;
	    		else if(!owner.checkPause){
				if(owner.dir == 1 && owner.targety > 6)
			    		owner.targety -= 2;
		 		else if(owner.dir == 2 && owner.targetx + owner.target.getWidth() < owner.width)
			    		owner.targetx += 2;
		 		else if(owner.dir == 3 && (owner.targety + owner.target.getHeight() < (owner.height - 10)))
			    		owner.targety += 2;
		 		else if(owner.dir == 4 && owner.targetx > 0)
			    		owner.targetx -= 2;

	   			repaint();
	    		}
		}

		/**
		 * Direction keys take effect only in play, with no direction held, no shot in progress and
		 * rounds left. So only one direction is held at a time, and the crosshair cannot start
		 * moving during a shot.
		 */
		public void keyPressed(int keyCode) {
                int gameAction;
        
                gameAction = getGameAction(keyCode);
                switch (gameAction) {

                 case Canvas.LEFT:
		    if(!owner.checkPause)
		    {
			if(owner.dir == 0 && owner.stage == 1 && owner.firing == 0 && owner.nobullet != 0)
			    owner.dir = 4;
		    }
		   break;
				
			case Canvas.RIGHT:
			    if(!owner.checkPause)
			    {

				if(owner.dir == 0 && owner.stage == 1 && owner.firing == 0 && owner.nobullet != 0)
				owner.dir = 2;	
			    }
			break;

			case Canvas.UP:
			     if(!owner.checkPause)
			    {
			     if(owner.dir == 0 && owner.stage == 1 && owner.firing == 0 && owner.nobullet != 0)
				owner.dir = 1;		
			    }
		        break;
                
		 	case Canvas.DOWN:
			     if(!owner.checkPause)
			    {
			      if(owner.dir == 0 && owner.stage == 1 && owner.firing == 0 && owner.nobullet != 0)
				owner.dir = 3;
			    }
		 	break;

	        	case Canvas.FIRE:
		    		// The fire key's meaning depends on stage: it shoots in play, starts the next
		    		// level in stage 5, and turns pages in stages 10 and 3.
		    		if(!owner.checkPause && owner.stage == 1)
		    		{
				     if(owner.firing == 0 && owner.nobullet > 0)
				    	{
					owner.firing = 1;
					owner.nobullet--;
				    	}
		    		}
			       
			  else if(!owner.checkPause && owner.stage == 5)
		    		{
				      // frags is kept, so the next level's goal is ten more kills.
				      owner.level++;
				      owner.resetLevel();
		      		      owner.stage = 1;
		    		}


			  ////Code for the ending text
			   else if(!owner.checkPause && owner.stage == 10)
		    		{
				     // Two ending pages; the second press records the win and ends the game.
				     if(owner.textIndex == 0)
					owner.textIndex = 1;
				     else if(owner.textIndex == 1){
					owner.win = 1;
					owner.gameEnded = 1;
					owner.End();
				  }	      
		    		}
				  ////Code for the ending text ends

				else if(!owner.checkPause && owner.stage == 3)
			    	{
			     		// Three story pages; after the last, the wipe runs back from 12 in stage
			     		// 2.
			     		if(owner.textIndex < 2)
						owner.textIndex++;
			     		else
			     		{
			       			owner.textIndex = 0;
			       			owner.stage = 2;
			     		}
			    	}

			break;

            default:
			switch(keyCode){
		  		// The '7' key reloads only when the gun is empty.
		  		case Canvas.KEY_NUM7:
					if(!owner.checkPause && owner.stage == 1 && owner.nobullet == 0)
			    			 owner.nobullet = 6;
				break;

				// Key code -6 leaves play for the pause menu on the Intro canvas, with the first
				// item preselected. State 15 makes the timer drive Intro.scroll, so the game stops
				// until Continue2play sets state 10 again.
				case -6:
				      if(!owner.checkPause)
				      {
					 owner.state = 15;
					 owner.gameTicks = 0;
					 owner.selectno = 1;
					 owner.menuReady = 2;
					 owner.display.setCurrent(owner.intro);
				      }
				break;


				// This works even while paused; repaint is needed because scroll stops repainting
				// once the game is paused.
				case -7:
					 owner.checkPause = !owner.checkPause;
					 repaint();
				break;
		  	}
		}
    	}


    	/**
    	 * Releasing any direction key clears dir, whichever direction is held.
    	 */
    	public void keyReleased(int keyCode) {
               
          int gameAction = getGameAction(keyCode);
               
            switch (gameAction) {

	   	   case Canvas.LEFT:
		   if(owner.stage == 1)
		    		owner.dir = 0;
		   break;
		   case Canvas.RIGHT:
		   if(owner.stage == 1)
		    		owner.dir = 0;	
			break;
		   case Canvas.UP:
		   if(owner.stage == 1)
		    		owner.dir = 0;
		   break;
		   case Canvas.DOWN:
		   if(owner.stage == 1)
		    		owner.dir = 0;
		   break;
		    	}   
	   	}
	}

	/**
	 * Shown by End for one game over; it holds only the image for the outcome.
	 */
	public static class Gameover extends FullCanvas{
	        private final Bardaasht owner;
         
         	/**
         	 * Creating it records the end of the game. gameRunning 0 switches the menu to Play
         	 * Again, the score is saved if it beats the stored one and none was saved yet this
         	 * game, and the game-over sound plays. Only the image for this outcome is loaded, and
         	 * keyPressed drops it again.
         	 */
         	public Gameover(Bardaasht owner) {
                 	this.owner = owner;

	     		owner.gameRunning = 0;
	     		owner.gameTicks = 0;

             		owner.topScore = owner.HighScoreDisplayDB();
             		// Example: with 12 stored and frags at 15, 15 is saved.
             		if(owner.topScore < owner.frags && owner.highscorecheck) {
                    		owner.HighScore(owner.frags);
                    		owner.highscorecheck = false;
             		}

             		try{

	     			if(owner.soundState == 0)
		     			owner.gameOverSound.play(1);
	     			if(owner.win == 0)
		     				owner.goverloose = Image.createImage("/goverloose.png");
	     			else if(owner.win == 1)
		     				owner.goverwin = Image.createImage("/goverwin.png");
	     		}catch(Exception e){}
         	}       

      		/**
      		 * win selects the picture and text. For a loss, wrong adds which walker was shot; a
      		 * value of 0 adds nothing.
      		 */
      		public void paint(Graphics g) {
		        g.setColor(0xffffff);
              		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

	     		if(owner.win == 0){
		     			g.drawImage(owner.goverloose,0,0,g.LEFT | g.TOP);
		     			g.drawString("The truth is still hidden.",(owner.width/2), (owner.height - 20), g.TOP | g.HCENTER);

		     			if(owner.wrong == 1)
			     			g.drawString("You shot your lawyer.",(owner.width/2), (owner.height - 10), g.TOP | g.HCENTER);
					else if(owner.wrong == 2)
			     			g.drawString("You shot the Inspector.",(owner.width/2), (owner.height - 10), g.TOP | g.HCENTER);

	     		}
	     		else if(owner.win == 1){
		     			g.drawImage(owner.goverwin,0,0,g.LEFT | g.TOP);
			 		g.drawString("The truth prevails.",(owner.width/2), (owner.height - 20), g.TOP | g.HCENTER);
			 		g.drawString("You won the battle.",(owner.width/2), (owner.height - 10), g.TOP | g.HCENTER);
	     		}
	 	}
        
         	/**
         	 * The fire key and key code -6 both return to the main menu and reset the level.
         	 * gameEnded stays 1, so the menu's first item reads Play Again, and choosing it makes
         	 * Intro.paint call PlayAgain.
         	 */
         	public void keyPressed(int keyCode) {
         		int gameAction;

	 			gameAction = getGameAction(keyCode);

	 			switch (gameAction) {
	    				case Canvas.FIRE:
		     			owner.state = 2;
		     			owner.gameTicks = 0;
	             			owner.gameRunning = 0;
		     			owner.goverloose = null;
 		     			owner.goverwin = null;
		     			owner.resetLevel();
		     			owner.display.setCurrent(owner.intro);
		     			break;

	    				default:
		   			if(keyCode == -6){
		    				owner.state = 2;
		    				owner.gameTicks = 0;
		    				owner.gameRunning = 0;
		    				owner.goverloose = null;
 		    				owner.goverwin = null;
		    				owner.resetLevel();
		    				owner.display.setCurrent(owner.intro);
		   			}
		   			break;
	     			}   
	 		}
	}

	/**
	 * Builds and shows the text forms for states 3, 4 and 7 and handles their BACK command; the
	 * canvas itself draws nothing.
	 */
	public static class Text extends Canvas implements CommandListener{
        	private final Bardaasht owner;
         
         	public Text(Bardaasht owner) {
                 	this.owner = owner;
         	}
		  
		public void paint(Graphics g) {
		}

		/**
		 * Picks the form by owner.state, and any other state shows nothing. Each call builds a new
		 * Form.
		 */
		public void showForm(){
			if(owner.state == 3){
				Form form = new Form("Game2play");

				form.append("You play as Aditya (Bobby Deol). Your brother Anuj (Ritesh Deshmukh) was shot in a police encounter for drug possession. You know he was set up and would never do such a thing! You’re left with no choice but to pick up the gun to prove his innocence. Payal (Lara Dutta) is waiting for you at the courtroom, but the villains will try to wipe you out before you reach it. You have to reach the courtroom to clear your brother’s image. Kill everybody who comes in your way & win your lady love!");
		
				form.addCommand(owner.cmBack);
				owner.display.setCurrent(form);
				form.setCommandListener(this);
			}
			else if(owner.state == 4){
				Form form = new Form("How2play");
		
				form.addCommand(owner.cmBack);

				form.append("KEY 4: Aim left. \nKEY 6: Aim right. \nKEY UP/2: Aim up. \nKEY DOWN/8: Aim down. \nKEY 5: To aim a bullet. \nKEY 7: Reload your revolver. \nYou need 40 kills to complete the game. Make sure you don’t kill your lawyer or the Inspector by mistake.");

				owner.display.setCurrent(form);
				form.setCommandListener(this); 
			}
			else if(owner.state == 7){ 
				Form form = new Form("About");

				form.addCommand(owner.cmBack);
		
				form.append("For any enquiries, send an email to games@acme-studios.example © 2004 Acme Pictures. All Rights Reserved. Game technology and Game Development © Acme Studios. All Rights Reserved. Visit us at www.acme-studios.example"); 

				owner.display.setCurrent(form);
				form.setCommandListener(this);
				
			}  
		}

		/**
		 * BACK returns to the main menu, state 2, on the Intro canvas; selectno is left as it was.
		 */
		public void commandAction(Command c, Displayable d) {
      			if(c == owner.cmBack) {
         			owner.state = 2;
         			owner.display.setCurrent(owner.intro);
			}
  		} 
	}



	/**
	 * Runs on the timer thread, not the UI thread, and routes each tick by state.
	 */
	static class FieldMover extends TimerTask{

    		private final Bardaasht owner;
        
        	FieldMover(Bardaasht owner) {
            		this.owner = owner;
        	}

        	/**
        	 * Only state 10 drives the game canvas. Every other state, including the pause menu
        	 * and game over, drives the Intro canvas.
        	 */
        	public void run() {
            		if(owner.state == 10)
                    		owner.gameCanvas.scroll();
	    		else
                		owner.intro.scroll();
        	}	

    	}

	/**
	 * Draws every menu-side screen by owner.state, while scroll turns the key flags from
	 * keyPressed into menu moves and state changes. Screens made of forms or other canvases are
	 * reached by paint switching the display when it meets those states.
	 */
	public static class Intro extends FullCanvas {

        	private final Bardaasht owner;
         
        	/**
        	 * The loading and splash images are loaded here, before startApp runs; a failure is
        	 * ignored.
        	 */
        	public Intro(Bardaasht owner) {
                 	this.owner = owner;
                
	      		try {
                 		owner.loading = Image.createImage("/loading.png");
		 		owner.intro2 = Image.createImage("/intro2.png");
             		} catch(Exception e) {
                
        		}
      		}
		
		public void paint(Graphics g) {

	 		 DirectGraphics dg = DirectUtils.getDirectGraphics(g);

	 		 owner.loadCount++;

	 		 if(owner.state == 0) {
	     				// Loading screen. For loadCount 1 to 16 a bar grows 5 pixels per frame, to
	     				// 80 of the 85-pixel frame, and the intro sound plays on frame 15. Frames
	     				// 17 to 35 show the splash; then state 1 starts and loadCount is reset.
	     				if(owner.loadCount <= 16) {
		     			g.drawImage(owner.loading,0,0,g.LEFT | g.TOP);

		     			g.setColor(0, 0, 0);
					g.fillRect(5,55,(owner.loadCount * 5), 5);

	     					g.setColor(255,180,0);
	     					g.drawRect(5,55,85, 5);

		     			if(owner.loadCount == 15)
		     				if(owner.soundState == 0)
			     				try{
				     				owner.introSound.play(1);
			     				}catch(Exception e){}
	     				}

	     		else if(owner.loadCount > 16){
		     			g.setColor(0x000000);
		     			g.fillRect(0, 0, owner.width, owner.height); 
		     			g.drawImage(owner.intro2,(owner.width / 2),0,g.HCENTER | g.TOP);

		     			if(owner.loadCount == 35){
			 			owner.state = 1;
			 			owner.loadCount = 0;
			 			owner.introStep = 0;
		     			}
	     			}
	 	}

	 	else if(owner.state == 1) {
	     		// fireKey is cleared on every title frame, so a press counts only if scroll sees
	     		// it before the next paint.
	     		owner.introTick++;
	     		owner.fireKey = 0;
	     		
	     		// Only tick 1 frees the splash image and loads the title image. The counter later
	     		// wraps to 2, not 1, so this never repeats.
	     		if(owner.introTick == 1){
		     		try {
		        		owner.intro2 = null;
					owner.imgintro = Image.createImage("/imgintro.png");
		     		} catch(Exception e) {
		        		e.printStackTrace();
		     		}
			}

	     		g.drawImage(owner.imgintro,0,0,g.LEFT | g.TOP);

	     		// The blinking arrow is hidden whenever introTick is a multiple of 5.
	     		if(owner.introTick % 5 != 0){
		     		dg.fillTriangle(10, 63, 5, 58, 15, 58, 0xffff0000);
		     		dg.drawTriangle(10, 63, 5, 58, 15, 58, 0xff000000);
	     		}

	     		if(owner.introTick >= 10)
		 		owner.introTick = 2;
	     		// Lets scroll leave the title only after it has painted once.
	     		owner.introStep = 5;
	 		}

	 		else if(owner.state == 2){
	     			g.setColor(0x000000);
				g.fillRect(0,0,owner.width,owner.height);
	     			owner.textPage = 0;
	     			g.drawImage(owner.imgintro,0,0,g.LEFT | g.TOP);

	     			if(owner.cursorTick < 10){
		     			dg.fillTriangle(5, 58, 9, 55, 9, 61, 0xffff0000);
		     			dg.fillTriangle(91, 58, 87, 55, 87, 61, 0xffff0000);
	     				}
	     			else if(owner.cursorTick >= 10){
		     			dg.fillTriangle(7, 58, 11, 55, 11, 61, 0xffff0000);
		     			dg.fillTriangle(89, 58, 85, 55, 85, 61, 0xffff0000);
	     			}

	     			owner.cursorTick++;
             				if(owner.cursorTick > 12)
                     				owner.cursorTick = 0;
		
		 		g.setColor(0xffff66);
		 		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

				// The first item reads Continue2play while a game is running, Play Again after a
				// game over, and Start2play before any game.
				if(owner.selectno == 1 && owner.menuReady == 2){
					if(owner.gameRunning == 1 && owner.gameEnded == 1)
						g.drawString("Continue2play",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
					else if(owner.gameRunning != 1 && owner.gameEnded == 1)
						g.drawString("Play Again",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
					else if(owner.gameRunning == 1 && owner.gameEnded != 1)
			    			g.drawString("Continue2play",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
					else if(owner.gameRunning != 1 && owner.gameEnded != 1)
			    			g.drawString("Start2play",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
				}
		
		 		else if(owner.selectno == 2 && owner.menuReady == 2)
					g.drawString("Game2play",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.selectno == 3 && owner.menuReady == 2)
					g.drawString("How2play",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.selectno == 4 && owner.menuReady == 2)
					g.drawString("The Cast",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.selectno == 5 && owner.menuReady == 2){
		     			if(owner.soundState == 0)
						g.drawString("Sound ON",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		     			else
						g.drawString("Sound OFF",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
				}
		 		else if(owner.selectno == 6 && owner.menuReady == 2)
					g.drawString("Top Score",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.selectno == 7 && owner.menuReady == 2)
					g.drawString("About",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.selectno == 8 && owner.menuReady == 2)
					g.drawString("Exit",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.menuReady < 2){
		     			owner.menuReady++;
		    			g.drawImage(owner.imgmenu,(owner.width/2), owner.hpos,g.HCENTER | g.TOP);
				}
	 	}
	 	else if(owner.state == 3){ 
             		// States 3 and 4 hand the display to the Text canvas, whose showForm puts up
             		// the form for the state.
             		owner.display.setCurrent(owner.text);
			owner.text.showForm();
		}
	 	else if(owner.state == 4){
			owner.display.setCurrent(owner.text);
			owner.text.showForm();
		}

	 	else if(owner.state == 5){
			
			g.setColor(0x000000);
			g.fillRect(0, 0, owner.width, owner.height); 
			g.setColor(0xffffff);
			g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

			g.drawString("Starring",(owner.width/2), 2, g.TOP | g.HCENTER);
			g.drawString("Bobby Deol", 10, 12, g.TOP | g.LEFT);
			g.drawString("Lara Dutta", 10, 22, g.TOP | g.LEFT);
			g.drawString("Ritesh Deskmukh", 10, 32, g.TOP | g.LEFT);
			g.drawString("Tara Sharma", 10, 42, g.TOP | g.LEFT);
			g.drawString("Rahul Dev", 10, 52, g.TOP | g.LEFT);
	 	}

	 	else if(owner.state == 6) {
                		g.drawImage(owner.imgintro, 0, 0, g.LEFT | g.TOP);
                 		g.setColor(0x000000);
                 		g.fillRect(0, 0, owner.width, 80);
                 
                 		g.setColor(0xffffff);
                 		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
                
                 		// Each paint reads the store twice, once to test and once to print.
                 		if(owner.HighScoreDisplayDB() > 0) {
                    			g.drawString("TOP SCORE", (owner.width / 2), 5, g.TOP | g.HCENTER);
                    			g.drawString("Highest Kill Count: "+ owner.HighScoreDisplayDB(), (owner.width / 2), (owner.height / 2), g.TOP | g.HCENTER);
                		} else {
		     			g.drawString("You've Not Yet", (getWidth() / 2), (owner.height / 2 - 6), g.TOP | g.HCENTER);
                    			g.drawString("Played The Game", (getWidth() / 2), (owner.height / 2 + 6), g.TOP | g.HCENTER);
	     				}
		}
	 	else if(owner.state == 7){
             		owner.display.setCurrent(owner.text);
	     		owner.text.showForm();
		}
	 	
		else if(owner.state == 8) {
			owner.destroyApp(false);
			owner.notifyDestroyed();
	 	}
		
 	 	else if(owner.state == 10){
	     		// Entering the game: after a game over, PlayAgain sets up a fresh game from the
	     		// story; otherwise play resumes as it was. gameTicks 0 restarts the hidden-canvas
	     		// wait.
	     		if(owner.gameEnded == 1){
				 owner.gameEnded = 0;
				 owner.PlayAgain();
	     		}
             			owner.gameTicks = 0;
		 	owner.display.setCurrent(owner.gameCanvas);
		    	
		}
		else if(owner.state == 15){
			// Pause menu with four items, reached from play with key code -6.
			g.drawImage(owner.imgintro,0,0,g.LEFT | g.TOP);

	     			if(owner.cursorTick < 10){
		     			dg.fillTriangle(5, 58, 9, 55, 9, 61, 0xffff0000);
		     			dg.fillTriangle(91, 58, 87, 55, 87, 61, 0xffff0000);
	     				}
	     			else if(owner.cursorTick >= 10){
		     			dg.fillTriangle(7, 58, 11, 55, 11, 61, 0xffff0000);
		     			dg.fillTriangle(89, 58, 85, 55, 85, 61, 0xffff0000);
	     			}

				owner.cursorTick++;
             				if(owner.cursorTick > 12)
                     				owner.cursorTick = 0;
		
		 		g.setColor(0xffff66);
		 		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

				if(owner.selectno == 1 && owner.menuReady == 2){
					g.drawString("Continue2play",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
				}
		 			
		 		else if(owner.selectno == 2 && owner.menuReady == 2)
					g.drawString("New Game",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.selectno == 3 && owner.menuReady == 2)
					g.drawString("Main Menu",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
		 		else if(owner.selectno == 4 && owner.menuReady == 2)
					g.drawString("Exit",(owner.width/2), owner.hpos, g.TOP | g.HCENTER);
				else if(owner.menuReady < 2){
					owner.menuReady++;
	     				g.drawImage(owner.imgmenu,(owner.width/2), owner.hpos, g.HCENTER | g.TOP);
				}
		}
    		}
      
     		/**
     		 * Runs on each timer tick outside state 10. A pending left or right moves the
     		 * selection, wrapping between 1 and 8 in the main menu or 1 and 4 in the pause menu;
     		 * then a pending fire acts on the state and item. A screen opened from the main menu
     		 * is closed by fire on the same item, since selectno does not change while it is open.
     		 */
     		public void scroll() {
                
			if(owner.upKey == 1 && owner.state == 2 && owner.selectno > 1){ 
	     			owner.selectno--;
	     			owner.upKey = 0;
				}

	     		else if(owner.upKey == 1 && owner.state == 2 && owner.selectno == 1){
                 		owner.selectno = 8;
				owner.upKey = 0;
			}

			else if(owner.upKey == 1 && owner.state == 15 && owner.selectno > 1){
                 		owner.selectno--;
				owner.upKey = 0;
			}
			
			else if(owner.upKey == 1 && owner.state == 15 && owner.selectno == 1){
                 		owner.selectno = 4;
				owner.upKey = 0;
			}

			if(owner.downKey == 1 && owner.state == 2 && owner.selectno < 8){
                 		owner.selectno++;
				owner.downKey = 0;
			}

			else if(owner.downKey == 1 && owner.state == 2 && owner.selectno == 8){
                 		owner.selectno = 1;
				owner.downKey = 0;
			}

			else if(owner.downKey == 1 && owner.state == 15 && owner.selectno < 4){
                 		owner.selectno++;
				owner.downKey = 0;
			}

	     		else if(owner.downKey == 1 && owner.state == 15 && owner.selectno == 4){
                 		owner.selectno = 1;
				owner.downKey = 0;
			}

			// Leaves the title screen for the main menu.
			if(owner.fireKey == 1 && owner.introStep == 5){
                 		owner.state = 2;
				owner.introStep=0;
				owner.fireKey = 0;
			}
	     		else if(owner.fireKey == 1 && (owner.state == 2||owner.state == 15) && owner.selectno == 1){
                 		owner.state = 10;
				owner.fireKey = 0;
			}
	     		else if(owner.fireKey == 1 && owner.state == 15 && owner.selectno == 2){
					// New Game from the pause menu resets the whole game and starts at the story.
					owner.stage = 3;
					owner.level = 1;
					owner.frags = 0;
					owner.win = 0;
					owner.lives = 10;
					owner.resetLevel();
	     				owner.state = 10;
					owner.fireKey = 0;
				
				}

	     		else if(owner.fireKey == 1 && owner.state == 15 && owner.selectno == 4){
                 		owner.state = 8;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 15 && owner.selectno == 3){
	    			// Main Menu from the pause menu keeps the game state, so the main menu's
	    			// Continue2play can resume it.
	    			owner.selectno = 1;
				owner.fireKey = 0;
                		owner.state = 2;
			}

	     		else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 2){
                 		owner.state = 3;
				owner.fireKey = 0;
			}
			
			else if(owner.fireKey == 1 && owner.state == 3 && owner.selectno == 2){
                 		owner.state = 2;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 3){
                 		owner.state = 4;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 4 && owner.selectno == 3){
                 		owner.state = 2;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 4){
                 		owner.state = 5;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 5 && owner.selectno == 4){
                 		owner.state = 2;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 5){
				// The sound item toggles at once without leaving the menu.
				if(owner.soundState == 0){
					owner.soundState = 1;
				}
				else{
					owner.soundState = 0;
				}

				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 6){
	    			owner.state = 6;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 6 && owner.selectno == 6){
                 		owner.state = 2;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 7){
		    		owner.state = 7;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 7 && owner.selectno == 7){
                 		owner.state = 2;
				owner.fireKey = 0;
			}

			else if(owner.fireKey == 1 && owner.state == 2 && owner.selectno == 8){
                 		owner.state = 8;
				owner.fireKey = 0;
			}
			repaint();
     		}
	 
      		/**
      		 * Only records input: left and right queue one menu move while the label is shown,
      		 * fire queues one action, and up and down change textPage in states 3 and 4.
      		 */
      		public void keyPressed(int keyCode) {
                 	int gameAction;
                 
	 		gameAction = getGameAction(keyCode);
                 
	 		switch (gameAction) {
                         
	    			case Canvas.UP:
		 			if(owner.state == 3 || owner.state == 4){
		     				owner.textPage--;
		     				if(owner.textPage <= 0)
			 				owner.textPage = 0;
				}
	     			break;
	                	
				case Canvas.LEFT:
	     				if(owner.upKey == 0 && owner.menuReady == 2){
		    				owner.upKey = 1;
		     				owner.menuReady = 0;
				}
	     			break;
	                               
		        	case Canvas.RIGHT:
	     				if(owner.downKey == 0 && owner.menuReady == 2){
		    				owner.downKey = 1;
		     				owner.menuReady = 0;
				}
	     			break;
                         
	     			case Canvas.DOWN:
		 			if(owner.state == 3){
		     				owner.textPage++;
		     				if(owner.textPage >= 2)
			 				owner.textPage = 2;
				}
		 			else if(owner.state == 4){
			 			owner.textPage++;
		     				if(owner.textPage >= 1)
			 				owner.textPage = 1;
				}
	     			break;
                         
			 	case Canvas.FIRE:
	     				if(owner.fireKey == 0){
		    				owner.fireKey = 1;
		     				// Outside the main and pause menus, fire also sets menuReady to 2, so
		     				// the label is drawn at once on the return to the menu.
		     				if(owner.state > 2 && owner.state != 15)
			 				owner.menuReady = 2;
				}
			break;

		 	default:
			// Key code -6 acts like fire here.
			if(keyCode == -6){

	     				if(owner.fireKey == 0)
		    				owner.fireKey = 1;
		     			if(owner.state > 2 && owner.state != 15)
			 			owner.menuReady = 2;
				}
			}
		}

	}

}
