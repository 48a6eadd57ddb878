/*
 * Checks level progress: a tenth kill ends level 1 with a completion screen and leads to level 2
 * with a full gun. A fortieth kill on level 4 then opens two ending pages before a winning
 * game-over screen.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Job 6: kills end the levels, and 40 kills on level 4 win the game. */
public class LevelTest extends GameTestBase {

	@Test
	public void killsEndLevelsAndFortyOnLevelFourWin() {
		startGame();
		// 9 plus this kill makes 10, the count that ends level 1.
		game.frags = 9;
		placeEnemy(7);
		shoot();
		assertEquals(5, game.stage);
		assertTrue(screen().startsWith("Level 1 Completed\n"));
		press(FIRE);
		waitFor("level 2", new Condition() {
			public boolean holds() { return game.level == 2 && game.stage == 1; }
		});
		// The gun is refilled to 6 and the kills carry over.
		assertEquals(6, game.nobullet);
		assertEquals(10, game.frags);

		game.level = 4;
		game.frags = 39;
		placeEnemy(6);
		shoot();
		assertEquals(10, game.stage);
		press(FIRE);
		waitFor("the second ending page", new Condition() {
			public boolean holds() { return game.textIndex == 1; }
		});
		press(FIRE);
		waitForGameOver();
		assertEquals(1, game.win);
		assertEquals("The truth prevails.\nYou won the battle.\n", screen());
	}
}
