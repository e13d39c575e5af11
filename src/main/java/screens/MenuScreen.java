package screens;

public class MenuScreen {

	public static final int MENU_FIELD_BORDER_COLOR = 0x000000;

	// Milliseconds between two animation frames
	public static final int MENU_ANIMATION_BASE_INTERVAL = 40;
	// The opening step is the requested height divided by this, but at least the minimum
	public static final int MENU_ANIMATION_OPENING_SPEED = 8;
	/**
	 * E.g. a request of 80 opens by 10 per frame; one of 8 still by 2.
	 */
	public static final int MENU_ANIMATION_OPENING_MIN_SPEED = 2;
	// The closing step is menuFieldHeightCurrentMax divided by this
	public static final int MENU_ANIMATION_CLOSING_SPEED = 8;
}
