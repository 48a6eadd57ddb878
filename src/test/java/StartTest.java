/*
 * Checks the start-up path: state 0 with the loading bar still below 15 frames, the intro tone
 * once the bar reaches frame 15, then the title with the second splash released. The main menu
 * opens on item 1, and its eight labels come round in order with wrap-around.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Jobs 1 and 2: the splash screens, the title, and the main menu's eight items. */
public class StartTest extends GameTestBase {

	@Test
	public void loadingBarIntroToneThenTitleAndMenu() {
		final int[] toneFrame = {0};
		// This Tone overrides play to record the loading frame at which the intro tone starts.
		game.introSound = new Tone() {
			public void play(int loop) {
				toneFrame[0] = game.loadCount;
			}
		};
		assertEquals(0, game.state);
		assertTrue("the loading bar is still filling", game.loadCount < 15);
		assertNotNull(game.loading);
		waitFor("the title screen", new Condition() {
			public boolean holds() { return game.state == 1 && game.introTick >= 2; }
		});
		// The tone must start at frame 15, when the bar is full.
		assertEquals(15, toneFrame[0]);
		assertNull("the second splash is let go at the title", game.intro2);
		assertNotNull(game.imgintro);
		assertEquals(game.intro, current());
		openMenu();
		assertEquals(1, game.selectno);
		assertEquals("Start2play\n", screen());
	}

	@Test
	public void menuStepsThroughEightItemsAndWraps() {
		openMenu();
		// LEFT from item 1 wraps round to item 8.
		step(LEFT, 8);
		assertEquals("Exit\n", screen());
		step(RIGHT, 1);
		StringBuffer labels = new StringBuffer(screen());
		for (int item = 2; item <= 8; item++) {
			select(item);
			labels.append(screen());
		}
		assertEquals("Start2play\nGame2play\nHow2play\nThe Cast\nSound ON\nTop Score\nAbout\nExit\n", labels.toString());
	}
}
