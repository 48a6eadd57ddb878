/*
 * Stand-in for the phone's Nokia UI API (com.nokia.mid.ui.DirectUtils), which no registry serves.
 * The DirectGraphics it hands out draws on MIDP 2.0's Graphics, which has no alpha: the alpha
 * byte of a colour is dropped.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class DirectUtils {

	public static DirectGraphics getDirectGraphics(final Graphics g) {
		return new DirectGraphics() {

			public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
				// Sprite's rotations turn clockwise, so the Nokia API's 90 is Sprite's 270.
				int transform = Sprite.TRANS_NONE;
				// A combined manipulation draws unturned here; Nokia's DirectGraphics combines
				// flip and rotation.
				if(manipulation == FLIP_HORIZONTAL)
					transform = Sprite.TRANS_MIRROR;
				else if(manipulation == ROTATE_90)
					transform = Sprite.TRANS_ROT270;
				else if(manipulation == ROTATE_270)
					transform = Sprite.TRANS_ROT90;
				g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(), transform, x, y, anchor);
			}

			public void setARGBColor(int argbColor) {
				g.setColor(argbColor & 0xffffff);
			}

			public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor) {
				setARGBColor(argbColor);
				g.fillTriangle(x1, y1, x2, y2, x3, y3);
			}

			public void drawTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argbColor) {
				setARGBColor(argbColor);
				g.drawLine(x1, y1, x2, y2);
				g.drawLine(x2, y2, x3, y3);
				g.drawLine(x3, y3, x1, y1);
			}
		};
	}
}
