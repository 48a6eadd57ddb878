/*
 * Opens each main-menu item and checks it: Top Score before and after a saved score, the three
 * text forms and their Back command, and The Cast. Sound OFF must keep a kill from playing the
 * fire or hit tone. Each item is reached with select and FIRE, and state 2 on the intro canvas
 * marks the way back.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.junit.Test;

/** Jobs 9 to 12: Top Score, the three text forms, The Cast, and the sound switch. */
public class MenuItemsTest extends GameTestBase {

	@Test
	public void topScoreShowsTheSavedKillCount() {
		openMenu();
		select(6);
		press(FIRE);
		open(6);
		// With no score stored, Top Score shows this placeholder text instead of a count.
		assertEquals("You've Not Yet\nPlayed The Game\n", screen());
		press(FIRE);
		open(2);
		// Saved on the event thread, as the game-over screen saves it, so no paint reads the store meanwhile.
		final boolean[] saved = {false};
		game.display.callSerially(new Runnable() {
			public void run() {
				game.HighScore(23);
				saved[0] = true;
			}
		});
		// The save runs later on the event thread, so the test must wait for the flag before
		// opening Top Score again.
		waitFor("the score saved", new Condition() {
			public boolean holds() { return saved[0]; }
		});
		press(FIRE);
		open(6);
		assertEquals("TOP SCORE\nHighest Kill Count: 23\n", screen());
		press(FIRE);
		open(2);
	}

	@Test
	public void formsShowTheirTextAndBackReturnsToTheMenu() {
		openMenu();
		checkForm(2, "Game2play", "You play as Aditya");
		checkForm(3, "How2play", "KEY 7: Reload your revolver.");
		checkForm(7, "About", "All Rights Reserved.");
	}

	@Test
	public void castShowsTheCastList() {
		openMenu();
		select(4);
		press(FIRE);
		open(5);
		assertTrue(screen().startsWith("Starring\nBobby Deol\n"));
		press(FIRE);
		open(2);
	}

	@Test
	public void soundOffSilencesTheTones() {
		openMenu();
		select(5);
		press(FIRE);
		// soundState 1 means the switch is off, and the label then reads Sound OFF.
		waitFor("sound off", new Condition() {
			public boolean holds() { return game.soundState == 1; }
		});
		assertEquals("Sound OFF\n", screen());
		select(1);
		press(FIRE);
		readStory();
		Tone fireTone = new Tone();
		Tone hitTone = new Tone();
		game.fireSound = fireTone;
		game.hitSound = hitTone;
		placeEnemy(3);
		shoot();
		assertEquals(1, game.frags);
		// A kill happened, yet neither counting tone was played while sound was off.
		assertEquals(0, fireTone.plays + hitTone.plays);
	}

	/** Waits for the menu's screen in the given state. */
	void open(final int state) {
		waitFor("state " + state, new Condition() {
			public boolean holds() { return game.state == state && current() == game.intro; }
		});
	}

	/**
	 * Opens a menu item's form, finds it by title, and checks that its first item's text contains
	 * the snippet. It then fires the form's Back command directly and waits for state 2.
	 */
	void checkForm(int item, final String title, String text) {
		select(item);
		press(FIRE);
		waitFor("the " + title + " form", new Condition() {
			public boolean holds() { return current() instanceof Form && title.equals(current().getTitle()); }
		});
		Form form = (Form) current();
		assertTrue(((StringItem) form.get(0)).getText().indexOf(text) >= 0);
		// Calls the command handler as the Back softkey would, with no key press.
		display().commandAction(game.cmBack, form);
		open(2);
	}
}
