/*
 * Drives the four-item in-game menu. Continue keeps the kills, New Game resets the run through the
 * story, and Main Menu returns with Continue2play first. It also checks that SOFT_RIGHT freezes
 * the crosshair and walkers and that a second press unfreezes them. Hiding the canvas or a phone
 * pause must keep the game and its kills.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Form;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Jobs 13 and 14: the in-game menu, and pausing the game. */
public class InGameMenuTest extends GameTestBase {

	@Test
	public void inGameMenuContinuesStartsANewGameOrLeaves() {
		startGame();
		game.frags = 3;
		game.lives = 4;
		openInGameMenu();
		assertEquals("Continue2play\n", screen());
		// LEFT from item 1 wraps to item 4, Exit, the menu's last item.
		step(LEFT, 4);
		assertEquals("Exit\n", screen());
		step(RIGHT, 1);
		press(FIRE);
		waitFor("the game again", new Condition() {
			public boolean holds() { return current() == game.gameCanvas && game.state == 10; }
		});
		assertEquals(1, game.stage);
		// Continuing must keep the kills set before the menu opened.
		assertEquals(3, game.frags);

		openInGameMenu();
		step(RIGHT, 2);
		assertEquals("New Game\n", screen());
		press(FIRE);
		readStoryOfANewGame();

		openInGameMenu();
		step(RIGHT, 2);
		step(RIGHT, 3);
		assertEquals("Main Menu\n", screen());
		press(FIRE);
		backInTheMenu();
		assertEquals("Continue2play\n", screen());
	}

	@Test
	public void pauseHoldsTheGameStill() throws Exception {
		startGame();
		press(SOFT_RIGHT);
		waitFor("the pause", new Condition() {
			public boolean holds() { return game.checkPause; }
		});
		// Gives any tick already under way time to finish before positions are snapshotted.
		sleep(100);
		final int x = game.targetx;
		int[] walkers = {game.manx[0], game.manx[1]};
		// The always-true condition makes hold keep RIGHT down for just its extra 200 ms.
		hold(RIGHT, "a held key", new Condition() {
			public boolean holds() { return true; }
		});
		assertEquals(x, game.targetx);
		assertEquals(walkers[0], game.manx[0]);
		assertEquals(walkers[1], game.manx[1]);

		press(SOFT_RIGHT);
		hold(RIGHT, "the crosshair moving", new Condition() {
			public boolean holds() { return game.targetx > x; }
		});
		assertTrue(!game.checkPause);

		// Showing any other Displayable hides the game canvas, which must pause the game by
		// itself.
		game.display.setCurrent(new Form("Incoming call"));
		waitFor("the pause when hidden", new Condition() {
			public boolean holds() { return game.checkPause; }
		});

		// The phone pauses the MIDlet for the call and resumes it through startApp.
		game.frags = 3;
		MIDletBridge.getMIDletAccess(game).pauseApp();
		MIDletBridge.getMIDletAccess(game).startApp();
		assertEquals(10, game.state);
		assertEquals(3, game.frags);
	}
}
