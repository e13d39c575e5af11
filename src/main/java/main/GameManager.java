package main;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import screens.elements.MenuField;

public class GameManager extends Canvas implements Runnable {

	/**
	 * Set by GameMidlet.startApp; the tests reach the canvas through it.
	 */
	public static GameManager current;
	public static Image imgCurrentImage;
	public static Image imgTransparent;

	public GameManager() {
		try {
			imgCurrentImage = Image.createImage("/background.png");
			imgTransparent = Image.createImage("/transparent.png");
		} catch (IOException e) {
			// MenuField paints without the images that failed to load
			e.printStackTrace();
		}
	}

	protected void paint(Graphics g) {
		if (MenuField.paint_MenuBackground(g))
			MenuField.drawMenuBorders(g);
	}

	protected void keyPressed(int keyCode) {
		// A second animation started meanwhile would fight the running one
		if (MenuField.isAnimationFieldResizeInProgress)
			return;
		// Set before the thread starts so that keys pressed meanwhile are ignored.
		MenuField.isAnimationFieldResizeInProgress = true;
		new Thread(this).start();
	}

	/**
	* Opens the menu field when it is closed, else closes it; both animations sleep between frames.
	*/
	public void run() {
		try {
			// A height of zero or below counts as closed.
			if (MenuField.menuFieldHeightCurrent <= 0)
				MenuField.menuOpenAnimation();
			else
				MenuField.menuCloseAnimation();
		} catch (InterruptedException e) {
		} finally {
			// Cleared even on interruption, else every later key would be ignored.
			MenuField.isAnimationFieldResizeInProgress = false;
		}
	}
}
