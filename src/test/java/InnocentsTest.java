/*
 * Shoots one of the two walkers, the lawyer in slot 0 or the Inspector in slot 1, to end the game
 * unwon. Each test waits until the walker can be hit alone and checks that wrong records which one
 * fell.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 7: shooting the lawyer or the Inspector ends the game. */
public class InnocentsTest extends GameTestBase {

	@Test
	public void shootingTheLawyerEndsTheGame() {
		shootWalker(0);
		assertTrue(screen().endsWith("You shot your lawyer.\n"));
	}

	@Test
	public void shootingTheInspectorEndsTheGame() {
		shootWalker(1);
		assertTrue(screen().endsWith("You shot the Inspector.\n"));
	}

	void shootWalker(final int slot) {
		startGame();
		clearEnemies();
		final int other = 1 - slot;
		waitFor("walker " + slot + " on screen, clear of the other", new Condition() {
			public boolean holds() {
				// States 1 or 2, x within 10 to 80, and the other walker gone (state 3 or more) or
				// over 12 px away, so the shot cannot hit the wrong one.
				return (game.man[slot] == 1 || game.man[slot] == 2) && game.manx[slot] >= 10 && game.manx[slot] <= 80
						&& (game.man[other] >= 3 || Math.abs(game.manx[slot] - game.manx[other]) > 12);
			}
		});
		game.targety = 24;
		game.targetx = game.manx[slot] + 2;
		press(FIRE);
		waitForGameOver();
		// wrong is 1 for the lawyer and 2 for the Inspector.
		assertEquals(slot + 1, game.wrong);
		assertEquals(0, game.win);
	}
}
