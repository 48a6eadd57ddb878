/*
 * Checks the game-over screen: losing with kills plays the game-over tone once, saves the kill
 * count as the high score and shows the losing line. FIRE there leads to a fresh game, and
 * SOFT_LEFT leads back to the main menu.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Job 8: the game-over screen saves a beaten score, and Play Again starts afresh. */
public class GameOverTest extends GameTestBase {

	@Test
	public void gameOverSavesTheKillsAndPlayAgainStartsAfresh() {
		startGame();
		Tone gameOverTone = new Tone();
		game.gameOverSound = gameOverTone;
		game.frags = 12;
		loseLastLife();
		assertEquals(1, gameOverTone.plays);
		assertEquals(12, game.HighScoreDisplayDB());
		assertEquals("The truth is still hidden.\n", screen());

		press(FIRE);
		backInTheMenu();
		assertEquals("Play Again\n", screen());
		press(FIRE);
		readStoryOfANewGame();
	}

	@Test
	public void savedScoreIsReplacedOnlyWhenBeaten() {
		// Worked: 12 is saved, 5 keeps 12, a tied 12 keeps 12, and 37 beats it, so only a strictly
		// higher count replaces the score.
		int[] kills = {12, 5, 12, 37};
		int[] saved = {12, 12, 12, 37};
		startGame();
		for (int round = 0; round < kills.length; round++) {
			game.frags = kills[round];
			loseLastLife();
			assertEquals(saved[round], game.HighScoreDisplayDB());
			press(SOFT_LEFT);
			backInTheMenu();
			press(FIRE);
			readStory();
		}
	}
}
