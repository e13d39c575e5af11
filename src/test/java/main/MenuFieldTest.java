/*
 * Runs the MIDlet in a headless emulator and checks how the menu field opens, closes and is
 * painted. Setup launches the MIDlet once and waits for its canvas. Tests then set MenuField's
 * static state directly, press a key or paint a frame, and read back static fields or
 * centre-column pixels. The tests share that state, so they set the heights they rely on first.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import game.Apearance;
import screens.elements.MenuField;

public class MenuFieldTest {

	private static int height;

	@BeforeClass
	public static void startGame() throws InterruptedException {
		Headless.main(new String[] {"--appclassloader", "system", "main.GameMidlet"});
		// Polls for up to ten seconds (200 times 50 ms) until startApp has published a canvas that
		// is shown.
		for (int i = 0; i < 200 && (GameManager.current == null || !GameManager.current.isShown()); i++)
			Thread.sleep(50);
		height = GameManager.current.getHeight();
	}

	private static void pressKeyAndWaitForAnimation() throws InterruptedException {
		GameManager.current.keyPressed(Canvas.KEY_NUM5);
		// Waits at most five seconds, since run clears the flag in its finally block.
		for (int i = 0; i < 100 && MenuField.isAnimationFieldResizeInProgress; i++)
			Thread.sleep(50);
	}

	/** Paints a frame of a field of half-height 20 as the canvas does; returns the centre column. */
	private static int[] paintRows() {
		MenuField.menuFieldHeightCurrent = 20;
		Image frame = Image.createImage(GameManager.current.getWidth(), height);
		GameManager.current.paint(frame.getGraphics());
		int[] rows = new int[height];
		// One pixel per row from the middle column gives a vertical slice through the field.
		frame.getRGB(rows, 0, 1, frame.getWidth() / 2, 0, 1, height);
		for (int y = 0; y < height; y++)
			rows[y] &= 0xFFFFFF;
		return rows;
	}

	@Test
	public void keyOpensFieldToRequestedHeight() throws InterruptedException {
		MenuField.menuFieldHeightCurrent = 0;
		pressKeyAndWaitForAnimation();
		assertEquals(height / 4, MenuField.menuFieldHeightCurrent);
	}

	@Test
	public void keyClosesOpenFieldAndKeepsRequest() throws InterruptedException {
		MenuField.menuFieldHeightCurrent = height / 4;
		pressKeyAndWaitForAnimation();
		assertEquals(0, MenuField.menuFieldHeightCurrent);
		assertFalse(MenuField.paint_MenuBackground(Image.createImage(1, 1).getGraphics()));
		assertEquals(height / 4, MenuField.menuFieldHeightRequested);
	}

	@Test
	public void openFieldIsPaintedOverBackground() {
		int[] rows = paintRows();
		assertTrue(rows[0] != rows[height / 2]);
		// With half-height 20 the field spans height/2-20 to height/2+19, so the rows just outside
		// it match the background.
		assertEquals(rows[0], rows[height / 2 - 21]);
		assertEquals(rows[0], rows[height / 2 + 20]);
	}

	@Test
	public void bordersEdgeTheField() {
		int[] rows = paintRows();
		assertEquals(Apearance.COLOR_BLACK, rows[height / 2 - 20]);
		assertEquals(Apearance.COLOR_BLACK, rows[height / 2 + 19]);
		assertEquals(rows[height / 2], rows[height / 2 - 19]);
	}

	@Test
	public void fieldWithoutTransparentImageIsFilled() {
		Image transparent = GameManager.imgTransparent;
		// Clearing the image forces the fill-color path, and finally restores it for later tests.
		GameManager.imgTransparent = null;
		try {
			assertEquals(Apearance.COLOR_MENU_BACKGROUND_TRANSPARENT, paintRows()[height / 2]);
		} finally {
			GameManager.imgTransparent = transparent;
		}
	}

	@Test(timeout = 10000)
	public void closeWithNoRequestKeepsCurrentHeightAsTarget() throws InterruptedException {
		// The assertions expect closing with a negative request to store the height it closed
		// from, 30 here.
		MenuField.menuFieldHeightRequested = -1;
		MenuField.menuFieldHeightCurrent = 30;
		MenuField.menuCloseAnimation();
		assertEquals(0, MenuField.menuFieldHeightCurrent);
		assertEquals(30, MenuField.menuFieldHeightRequested);
		// Restores the quarter-height request that startApp set.
		MenuField.menuFieldHeightRequested = height / 4;
	}
}
