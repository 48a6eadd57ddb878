/*
 * Plays until an enemy fires, noting the most enemies shown at once in slots 2 to 10. It then sets
 * fired to force a single hit and checks that the hit costs one life and plays one hit tone.
 * Losing the last life must end the game unwon.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 5: enemies appear and fire back; their hits take lives until the game is lost. */
public class EnemyTest extends GameTestBase {

	@Test
	public void enemiesFireAndHitsTakeLivesUntilTheGameIsLost() {
		startGame();
		final int[] most = {0};
		// The count is taken on every poll, so most[0] holds the peak seen before the first shot.
		waitFor("an enemy firing", new Condition() {
			public boolean holds() {
				int shown = 0;
				for (int k = 2; k < 11; k++)
					if (game.man[k] != 0)
						shown++;
				most[0] = Math.max(most[0], shown);
				return game.hitRoll != 0;
			}
		});
		assertTrue("enemies beside the walkers: " + most[0], most[0] >= 1 && most[0] <= 2);

		// Starting from fired == 0 keeps the forced hit from merging with one already being shown.
		waitFor("no hit being shown", new Condition() {
			public boolean holds() { return game.fired == 0; }
		});
		Tone hitTone = new Tone();
		game.hitSound = hitTone;
		final int lives = game.lives;
		game.fired = 1;
		waitFor("a life lost", new Condition() {
			// Both parts must hold, so the hit is fully handled before its tone count is read.
			public boolean holds() { return game.lives == lives - 1 && game.fired == 0; }
		});
		assertEquals(1, hitTone.plays);

		loseLastLife();
		assertEquals(0, game.lives);
		assertEquals(0, game.win);
		assertEquals("The truth is still hidden.\n", screen());
	}
}
