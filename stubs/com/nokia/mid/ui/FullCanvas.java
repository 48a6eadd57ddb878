/*
 * Stand-in for the phone's Nokia UI API (com.nokia.mid.ui.FullCanvas), which no registry serves.
 * Written on MicroEmulator's MIDP 2.0 classes with only what the game calls.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Canvas;

public abstract class FullCanvas extends Canvas {

	protected FullCanvas() {
		setFullScreenMode(true);
	}

	/**
	 * As on the Nokia phones, the keypad's 2, 4, 5, 6 and 8 also act as UP, LEFT, FIRE, RIGHT and
	 * DOWN. Every other key keeps the emulator's answer.
	 */
	public int getGameAction(int keyCode) {
		switch(keyCode) {
			case KEY_NUM2: return UP;
			case KEY_NUM4: return LEFT;
			case KEY_NUM5: return FIRE;
			case KEY_NUM6: return RIGHT;
			case KEY_NUM8: return DOWN;
		}
		return super.getGameAction(keyCode);
	}
}
