/*
 * Animates and paints a menu band centred vertically over the current background image. The static
 * fields hold the band's half-height, shared between the open and close loops running on the
 * caller's thread and the paint methods reached through repaint. Each loop steps
 * menuFieldHeightCurrent toward its target, then repaints and sleeps. paint_MenuBackground draws
 * the band and records the height it used, so drawMenuBorders, called afterwards, outlines the
 * same band.
 */
package screens.elements;

import game.Apearance;

import javax.microedition.lcdui.Graphics;

import main.GameManager;

import screens.MenuScreen;

public class MenuField {

	public static int menuFieldHeightCurrent = 0;
	public static int menuFieldHeightCurrentBlocked = 0;
	public static int menuFieldHeightCurrentMax = -1;
	public static int menuFieldHeightRequested = -1;
	
	public static boolean isAnimationFieldResizeInProgress = false;

	/**
	* Paint menu background and the transparent menu field
	* @param g
	* @return true if the menu field is open (size > 0) and menu screens need to be drawn, else false
	*/
	public static boolean paint_MenuBackground(Graphics g) {
		if (GameManager.imgCurrentImage != null)
			g.drawImage(GameManager.imgCurrentImage,
					GameManager.current.getWidth() / 2,
					GameManager.current.getHeight() / 2, Graphics.HCENTER
							| Graphics.VCENTER);

		// A closed band draws only the background, and the false result tells the caller to skip
		// menu screens.
		if (menuFieldHeightCurrent <= 0)
			return false;

		g.setColor(MenuScreen.MENU_FIELD_BORDER_COLOR);

		// drawMenuBorders reads this copy, so its lines match the band painted here even if a loop
		// changes the current height in between.
		menuFieldHeightCurrentBlocked = menuFieldHeightCurrent;

		// The band spans half-height rows above and below the centre: a 320-pixel screen with
		// height 50 gives top 110 and a clip of 100 rows.
		final int top = GameManager.current.getHeight() / 2 - menuFieldHeightCurrentBlocked;

		g.setClip(0, top, GameManager.current.getWidth(),
				2 * menuFieldHeightCurrentBlocked);

		if (GameManager.imgTransparent != null) {	
			System.out.println("Drawing imgTransparent");
			g.drawImage(GameManager.imgTransparent,
					GameManager.current.getWidth() / 2, GameManager.current.getHeight() / 2,
					Graphics.HCENTER | Graphics.VCENTER);
		} else {
			
			 System.out.println("Drawing fillRecct");

			int bottom = GameManager.current.getHeight() / 2 + menuFieldHeightCurrentBlocked;
			
			g.setColor(Apearance.COLOR_MENU_BACKGROUND_TRANSPARENT);
			g.fillRect(0, top, GameManager.current.getWidth(), bottom);
			g.setColor(Apearance.COLOR_BLACK);
		}

		return true;
	}
	
	public static void drawMenuBorders(Graphics g){
		// Widens the clip again, since paint_MenuBackground left it clipped to the band.
		g.setClip(0, 0, GameManager.current.getWidth(), GameManager.current.getHeight());
		g.setColor(MenuScreen.MENU_FIELD_BORDER_COLOR);
		
		final int top = GameManager.current.getHeight() / 2 - menuFieldHeightCurrentBlocked;
		final int bottom = GameManager.current.getHeight() / 2 + menuFieldHeightCurrentBlocked;
		
		g.drawLine(0, top, GameManager.current.getWidth(), top);
		// Subtracting one keeps the line on the band's last row, row 209 when bottom is 210.
		g.drawLine(0, bottom - 1, GameManager.current.getWidth(), bottom - 1);
	}

	public static void menuOpenAnimation() throws InterruptedException {		
		while (menuFieldHeightCurrent < menuFieldHeightRequested) {
			// The step is a fraction of the target but never below the minimum, so small targets
			// still open, and the clamp below stops overshoot.
			final int step = Math.max(menuFieldHeightRequested
					/ MenuScreen.MENU_ANIMATION_OPENING_SPEED,
					MenuScreen.MENU_ANIMATION_OPENING_MIN_SPEED);
			menuFieldHeightCurrent += step;
			menuFieldHeightCurrent = Math.min(menuFieldHeightCurrent,
					menuFieldHeightRequested);

			GameManager.current.repaint();
			Thread.sleep(MenuScreen.MENU_ANIMATION_BASE_INTERVAL);
		}
	}

	public static void menuCloseAnimation() throws InterruptedException {		
		// With no target set (-1), the height being closed from is recorded as the target.
		if (menuFieldHeightRequested < 0)
			menuFieldHeightRequested = menuFieldHeightCurrent;

		while (menuFieldHeightCurrent > 0) {
			final int step = menuFieldHeightCurrentMax
					/ MenuScreen.MENU_ANIMATION_CLOSING_SPEED;
			menuFieldHeightCurrent -= step;
			// Clamping at zero leaves the band exactly closed, which paint_MenuBackground treats
			// as hidden.
			menuFieldHeightCurrent = Math.max(menuFieldHeightCurrent, 0);

			GameManager.current.repaint();
			Thread.sleep(MenuScreen.MENU_ANIMATION_BASE_INTERVAL);
		}
	}
}
