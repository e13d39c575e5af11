/*
 * Holds RGB color constants that tests compare painted pixels against.
 */
package game;

public class Apearance {

	public static final int COLOR_BLACK = 0x000000;
	public static final int COLOR_MENU_BACKGROUND_TRANSPARENT = 0x6688AA;
}
