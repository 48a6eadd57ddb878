import org.junit.Test;
import org.microemu.MIDletBridge;

/** Job 15: Exit in either menu ends the MIDlet. */
public class ExitTest extends GameTestBase {

	@Test
	public void exitInTheMainMenuEndsTheMidlet() {
		openMenu();
		// LEFT from item 1 wraps round to Exit, item 8 of the main menu.
		step(LEFT, 8);
		exit();
	}

	@Test
	public void exitInTheInGameMenuEndsTheMidlet() {
		startGame();
		openInGameMenu();
		// The in-game menu has four items, so LEFT from item 1 wraps to Exit.
		step(LEFT, 4);
		exit();
	}

	/** FIRE on Exit hands the phone back to the emulator's launcher. */
	void exit() {
		press(FIRE);
		waitFor("the MIDlet to end", new Condition() {
			public boolean holds() { return MIDletBridge.getCurrentMIDlet() != game; }
		});
	}
}
