import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Jobs 3 and 4: the story, then aiming, shooting and reloading on the playfield. */
public class PlayTest extends GameTestBase {

	@Test
	public void startShowsThreeStoryPagesThenThePlayfield() {
		startGame();
		assertEquals(10, game.state);
		assertEquals(game.gameCanvas, current());
		assertEquals(1, game.level);
		assertEquals(10, game.lives);
		assertEquals(0, game.frags);
		assertEquals(6, game.nobullet);
	}

	@Test
	public void crosshairStaysOnThePlayfieldAndShotsKillAndReload() {
		startGame();
		// The crosshair's range is x 0 to 90 and y 6 to 48; each hold checks that it stops at the
		// edge.
		aimUntilStopped(RIGHT, 90, 32);
		aimUntilStopped(DOWN, 90, 48);
		aimUntilStopped(LEFT, 0, 48);
		aimUntilStopped(UP, 0, 6);

		Tone fireTone = new Tone();
		game.fireSound = fireTone;
		placeEnemy(7);
		shoot();
		assertEquals(1, game.frags);
		assertEquals(1, fireTone.plays);
		// The blast is drawn at the crosshair's x.
		assertEquals(game.targetx, game.blastx);
		assertEquals(5, game.nobullet);

		// '7' reloads only an empty gun; FIRE with an empty gun does nothing.
		press(KEY_7);
		// Five more shots use the five rounds left after the first kill.
		for (int shot = 0; shot < 5; shot++)
			shoot();
		assertEquals(0, game.nobullet);
		// With no round left, this FIRE makes no tone, so the six tones are the six shots.
		press(FIRE);
		press(KEY_7);
		waitFor("a reload", new Condition() {
			public boolean holds() { return game.nobullet == 6; }
		});
		assertEquals(6, fireTone.plays);
	}

	/** Holds the key until the crosshair reaches (x, y), where it must stay while the key is held. */
	void aimUntilStopped(int keyCode, final int x, final int y) {
		hold(keyCode, "the crosshair at " + x + "," + y, new Condition() {
			public boolean holds() { return game.targetx == x && game.targety == y; }
		});
		assertEquals(x, game.targetx);
		assertEquals(y, game.targety);
	}
}
