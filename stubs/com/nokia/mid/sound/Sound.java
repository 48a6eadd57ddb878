/*
 * Stand-in for the phone's Nokia sound API (com.nokia.mid.sound.Sound), which no registry serves.
 * There is no phone speaker here: the tone is kept, and play() makes no sound.
 */
package com.nokia.mid.sound;

public class Sound {

	public static final int FORMAT_TONE = 1;

	private final byte[] data;
	private int gain;

	public Sound(byte[] data, int type) {
		this.data = data;
	}

	/**
	 * Only stored here; the Nokia class sets the playing volume.
	 */
	public void setGain(int gain) {
		this.gain = gain;
	}

	public void play(int loop) {
	}
}
