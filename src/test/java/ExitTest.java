import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 15: Exit in either menu ends the MIDlet. */
public class ExitTest extends GameTestBase {

	@Test
	public void exitInTheMainMenuEndsTheMidlet() {
		openMenu();
		press(LEFT);
		exit();
	}

	@Test
	public void exitInTheInGameMenuEndsTheMidlet() {
		startGame();
		press(SOFT_LEFT);
		waitFor("the in-game menu", new Condition() {
			public boolean holds() { return game.state == 15 && game.menuReady == 2; }
		});
		press(LEFT);
		exit();
	}

	/** FIRE on Exit, once it is selected, hands the phone back to the emulator's launcher. */
	void exit() {
		waitFor("Exit selected", new Condition() {
			public boolean holds() { return game.selectno == (game.state == 2 ? 8 : 4) && game.menuReady == 2; }
		});
		press(FIRE);
		waitFor("the MIDlet to end", new Condition() {
			public boolean holds() { return MIDletBridge.getCurrentMIDlet() != game; }
		});
	}
}
