import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.nokia.mid.sound.Sound;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.Before;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts Bardaasht in MicroEmulator as the phone does, presses keys through the emulator's
 * display, and waits on what the game's own timer brings about.
 */
public abstract class GameTestBase {

	/**
	 * Negative codes are the emulator's game and soft keys; 53 and 55 are the characters '5' and
	 * '7'.
	 */
	static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4;
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, KEY_5 = 53, KEY_7 = 55;

	Bardaasht game;

	/**
	 * Polled by waitFor on the test thread while the game's timer changes the fields it reads.
	 */
	interface Condition {
		boolean holds();
	}

	/** Counts how often the game plays a tone; the stand-in itself makes no sound. */
	static class Tone extends Sound {
		int plays;

		Tone() {
			// A one-byte tone is enough, since the Sound stub only keeps it.
			super(new byte[1], FORMAT_TONE);
		}

		public void play(int loop) {
			plays++;
		}
	}

	@Before
	public void startMidlet() {
		// Loads the game through the system class loader, so the cast to Bardaasht below matches
		// the test's own class.
		Headless.main(new String[] {"--usesystemclassloader", "Bardaasht"});
		game = (Bardaasht) MIDletBridge.getCurrentMIDlet();
	}

	@After
	public void stopMidlet() {
		// The game's timer cannot be reached from outside; state 20 leaves it nothing to do.
		game.state = 20;
	}

	void waitFor(String what, Condition condition) {
		// Each wait gets 15 s; a wait that runs out fails the test instead of hanging it.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			sleep(5);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			// An interrupt fails the test rather than letting a wait end early.
			throw new RuntimeException(e);
		}
	}

	DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(game).getDisplayAccess();
	}

	Displayable current() {
		return game.display.getCurrent();
	}

	/**
	 * Press and release go in back to back; for a key that must stay down across ticks, use hold.
	 */
	void press(int keyCode) {
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
	}

	/** Holds a key down until the condition holds, and 200 ms longer, then lets it go. */
	void hold(int keyCode, String what, Condition until) {
		display().keyPressed(keyCode);
		try {
			waitFor(what, until);
			sleep(200);
		} finally {
			// Released even when the wait fails, so no key stays down for the next test step.
			display().keyReleased(keyCode);
		}
	}

	/** Waits out the splash screens, then presses FIRE on the title until the menu opens. */
	void openMenu() {
		// The title must have ticked once before FIRE is pressed.
		waitFor("the title screen", new Condition() {
			public boolean holds() { return game.state == 1 && game.introTick >= 1; }
		});
		// A press between a tick and the title's next paint is cleared by that paint; press again.
		for (int i = 0; i < 20 && game.state != 2; i++) {
			press(FIRE);
			long end = System.currentTimeMillis() + 500;
			while (game.state != 2 && System.currentTimeMillis() < end)
				sleep(5);
		}
		// Up to 20 presses of 500 ms each, about 10 s, before the test gives up.
		assertEquals(2, game.state);
	}

	/** Steps the main menu with RIGHT until the item is selected. */
	void select(int item) {
		// The next item to the right, with 8 wrapping to 1 (8 % 8 + 1 = 1). The item must be 1 to
		// 8, or this never ends.
		while (game.selectno != item)
			step(RIGHT, game.selectno % 8 + 1);
	}

	/** LEFT or RIGHT in a menu, waited out until the item's label shows. */
	void step(int keyCode, final int item) {
		press(keyCode);
		waitFor("menu item " + item, new Condition() {
			public boolean holds() { return game.selectno == item && game.menuReady == 2; }
		});
	}

	void backInTheMenu() {
		waitFor("the main menu", new Condition() {
			// The main menu always reopens on item 1.
			public boolean holds() { return game.state == 2 && current() == game.intro && game.selectno == 1; }
		});
	}

	void openInGameMenu() {
		press(SOFT_LEFT);
		waitFor("the in-game menu", new Condition() {
			public boolean holds() { return game.state == 15 && current() == game.intro && game.selectno == 1; }
		});
	}

	/** Start2play from the main menu, then the three story pages, until the playfield is live. */
	void startGame() {
		openMenu();
		press(FIRE);
		readStory();
	}

	/** Turns the three story pages with '5', as they say, and waits for the playfield. */
	void readStory() {
		waitFor("the story on the game canvas", new Condition() {
			// textIndex counts the story pages from 0; each '5' is pressed only once the page
			// before it shows, so no press is lost.
			public boolean holds() { return current() == game.gameCanvas && game.stage == 3; }
		});
		for (int page = 1; page <= 2; page++) {
			final int next = page;
			press(KEY_5);
			waitFor("story page " + (page + 1), new Condition() {
				public boolean holds() { return game.textIndex == next; }
			});
		}
		// The third '5' leaves the story; stage 1 is the live playfield.
		press(KEY_5);
		waitFor("the wipe to open the playfield", new Condition() {
			public boolean holds() { return game.stage == 1; }
		});
	}

	/** The story, then a new game's playfield: 10 lives, no kills, level 1. */
	void readStoryOfANewGame() {
		readStory();
		assertEquals(10, game.lives);
		assertEquals(0, game.frags);
		assertEquals(1, game.level);
	}

	/** Once no hit is being shown, takes the enemies away and holds back new ones. */
	void clearEnemies() {
		waitFor("no hit being shown", new Condition() {
			public boolean holds() { return game.fired == 0 && game.blastcnt == 0; }
		});
		// Slots 0 and 1 are the two walkers and are kept; slots 2 to 10 are the enemies.
		for (int k = 2; k < 11; k++)
			game.man[k] = 0;
		game.enemyCount = 2;
	}

	/** Lets the enemy in the slot appear alone and puts the crosshair on it. */
	void placeEnemy(final int slot) {
		clearEnemies();
		// Reset so the wait below sees this appearance, not an earlier one.
		game.mcnt[slot] = 0;
		game.man[slot] = 1;
		waitFor("the enemy in slot " + slot, new Condition() {
			public boolean holds() { return game.mcnt[slot] >= 1; }
		});
		game.targetx = game.manx[slot] + 4;
		game.targety = game.many[slot] + 2;
	}

	/** One shot with FIRE, waited out until the gun can fire again. */
	void shoot() {
		// Counted before the press; the wait needs exactly one round fewer, so FIRE on an empty
		// gun makes it time out.
		final int bullets = game.nobullet;
		press(FIRE);
		waitFor("the shot", new Condition() {
			public boolean holds() { return game.nobullet == bullets - 1 && game.firing == 0 && game.blastcnt == 0; }
		});
	}

	/** Makes the next enemy shot take the last life. */
	void loseLastLife() {
		game.lives = 1;
		// fired = 1 forces an enemy hit; with one life left, that hit ends the game.
		game.fired = 1;
		waitForGameOver();
	}

	void waitForGameOver() {
		waitFor("the game-over screen", new Condition() {
			public boolean holds() { return current() == game.gameover; }
		});
	}

	/** The strings that the shown canvas draws when the emulator paints it once. */
	String screen() {
		final StringBuffer text = new StringBuffer();
		// Each drawString adds one line in drawing order; every other drawing call draws nothing.
		Graphics g = new Graphics() {
			public void drawString(String s, int x, int y, int anchor) {
				text.append(s).append('\n');
			}
			public void drawImage(Image img, int x, int y, int anchor) {
			}
			public void fillRect(int x, int y, int w, int h) {
			}
			public void drawRect(int x, int y, int w, int h) {
			}
			public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
			}
			public void drawLine(int x1, int y1, int x2, int y2) {
			}
			public void setColor(int rgb) {
			}
			public void setColor(int r, int g, int b) {
			}
			public void setFont(Font font) {
			}
		};
		display().paint(g);
		return text.toString();
	}
}
