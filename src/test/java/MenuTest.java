/*
 * Drives the menu through its real buttons and keyboard: the controls screen returning on a typed
 * key, a new game rebuilding its levels and player, and LineReader failing on an absent resource.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.io.IOException;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class MenuTest {
	private static void click(String command) throws Exception {
		for (java.awt.Component c : ((MainScreen)GameFixture.screen()).getComponents()) {
			if (c instanceof DButton && ((DButton)c).getActionCommand().equals(command)) {
				// Clicking on the event thread and waiting means setScreen has already run when
				// click returns.
				SwingUtilities.invokeAndWait(((DButton)c)::doClick);
			}
		}
	}

	@Test
	public void controlsShowTheImageUntilAKeyIsTyped() throws Exception {
		GameFixture.open();
		click("controls");
		assertTrue(GameFixture.screen() instanceof ControlsScreen);
		Robot robot = new Robot();
		robot.keyPress(KeyEvent.VK_A);
		robot.keyRelease(KeyEvent.VK_A);
		// Waits rather than asserting at once, since the typed key reaches the screen through the
		// event queue.
		GameFixture.waitFor(() -> GameFixture.screen() instanceof MainScreen, 2000);
	}

	@Test
	public void everyNewGameStartsFromFreshLevels() throws Exception {
		GameFixture.open();
		click("new");
		assertTrue(GameFixture.screen() instanceof GameArea);
		Level first = GameArea.getLevel();
		assertSame(Store.getLevel("0"), first);
		assertTrue(first.entities.contains(Player.getInstance()));
		Player.getInstance().damage(50);

		GameFixture.open();
		click("new");
		assertNotSame(first, GameArea.getLevel());
		// Full health after 50 damage in the earlier game shows the player's state does not carry
		// over.
		assertEquals(100.0, Player.getInstance().getHealth(), 0.0);
	}

	@Test(expected = IOException.class)
	public void aMissingFileCannotBeRead() throws IOException {
		new LineReader("levels/none.txt");
	}
}
