/*
 * Starts the game by creating the canvas and publishing it as GameManager.current, sizing the menu
 * field from that canvas's height, then showing it.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import screens.elements.MenuField;

public class GameMidlet extends MIDlet {

	protected void startApp() {
		GameManager.current = new GameManager();
		// A canvas 320 pixels high requests 80 and caps the field at 160.
		MenuField.menuFieldHeightRequested = GameManager.current.getHeight() / 4;
		MenuField.menuFieldHeightCurrentMax = GameManager.current.getHeight() / 2;
		Display.getDisplay(this).setCurrent(GameManager.current);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
