/*
 * Exercises levels through the live window: the shipped levels' contents, keyboard walking,
 * turning and pausing, walls and closed doors, and stairs between levels. Rooms are built from
 * text through GameFixture, and several checks press real keys with a Robot, so a screen is
 * needed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Robot;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class LevelTest {
	/**
	 * Walls round a four-by-four floor; with 32-pixel tiles the floor spans pixels 32 to 160 each
	 * way.
	 */
	private static final String[] ROOM = { "######", "#....#", "#....#", "#....#", "#....#", "######" };

	@Test
	public void theShippedLevelsHoldOnePlayerAndEveryKindOfEntity() throws Exception {
		GameFixture.open();
		GameInit.startLoading();
		GameInit.waitUntilDone();
		Set<String> kinds = new HashSet<String>();
		int players = 0;
		for (String id : new String[] { "0", "1" }) {
			for (Entity entity : Store.getLevel(id).entities) {
				kinds.add(entity.getClass().getName());
				players += entity instanceof Player ? 1 : 0;
			}
		}
		assertEquals(1, players);
		assertTrue(Store.getLevel("0").entities.contains(Player.getInstance()));
		for (String kind : "Scientist Mechanic Guard Stairs HorizontalDoor VerticalDoor CardPickup HealthPickup PistolAmmo Regulator Trigger".split(" ")) {
			assertTrue(kind, kinds.contains(kind));
		}
	}

	@Test
	public void arrowKeysWalkAndTurnThePlayerAndPPauses() throws Exception {
		GameFixture.play("Player,80,112", ROOM);
		Player player = Player.getInstance();
		Robot robot = new Robot();
		// A 200 ms pause follows each robot call, giving the game loop time to act on the key
		// before the asserts read the player.
		robot.setAutoDelay(200);
		robot.keyPress(KeyEvent.VK_UP);
		robot.keyRelease(KeyEvent.VK_UP);
		assertTrue(player.y < 100);
		double y = player.y;
		robot.keyPress(KeyEvent.VK_DOWN);
		robot.keyRelease(KeyEvent.VK_DOWN);
		assertTrue(player.y > y + 10);
		robot.keyPress(KeyEvent.VK_LEFT);
		robot.keyRelease(KeyEvent.VK_LEFT);
		assertTrue(player.getDirection() < -400);

		// Typing p toggles the pause; while paused, a pressed key moves nothing.
		GameArea.getInstance().keyTyped('p');
		assertFalse(GameArea.isRunning());
		y = player.y;
		robot.keyPress(KeyEvent.VK_DOWN);
		robot.keyRelease(KeyEvent.VK_DOWN);
		assertEquals(y, player.y, 0.0);
		GameArea.getInstance().keyTyped('p');
		assertTrue(GameArea.isRunning());

		// Pausing and resuming at once leaves one game loop running, with the clock and the keys working.
		for (int i = 0; i < 20; i++) {
			GameArea.getInstance().keyTyped('p');
			GameArea.getInstance().keyTyped('p');
		}
		Thread.sleep(200);
		// Counts threads inside GameArea.run that are not blocked, taking the highest count over
		// twenty samples ten milliseconds apart, so a thread waiting to enter is not counted as a
		// loop.
		int loops = 0;
		for (int i = 0; i < 20; i++) {
			Thread.sleep(10);
			int running = 0;
			for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
				boolean waiting = thread.getKey().getState() == Thread.State.BLOCKED;
				for (StackTraceElement frame : thread.getValue()) {
					running += !waiting && frame.getClassName().equals("GameArea") && frame.getMethodName().equals("run") ? 1 : 0;
				}
			}
			loops = Math.max(loops, running);
		}
		assertEquals(1, loops);
		// The clock must advance across the key press, showing the resumed loop still ticks.
		long time = GameArea.timer.getTime();
		robot.keyPress(KeyEvent.VK_DOWN);
		assertTrue(GameArea.isPressed(KeyEvent.VK_DOWN));
		robot.keyRelease(KeyEvent.VK_DOWN);
		assertTrue(GameArea.timer.getTime() > time);
	}

	@Test
	public void wallsAndClosedDoorsStopMovement() throws Exception {
		GameFixture.play("Player,48,48 DoorV,112,48,closed,red", "######", "#....#", "######");
		Player player = Player.getInstance();
		player.setDirection(Direction.EAST);
		for (int i = 0; i < 50; i++) {
			player.move(0.1, 20);
		}
		// With radius 12 the player's centre stops 12 short of the door's face near 110 going
		// east, and 12 past the wall face at 32 going west.
		assertEquals(110 - 12, player.x, 2.0);
		player.setDirection(Direction.WEST);
		for (int i = 0; i < 50; i++) {
			player.move(0.1, 20);
		}
		assertEquals(32 + 12, player.x, 2.0);
	}

	@Test
	public void stairsTakeThePlayerToTheOtherLevelAndBack() throws Exception {
		String[] shaft = { "###", "#.#", "#.#", "#.#", "#.#", "#.#", "###" };
		Level upstairs = GameFixture.level("Stairs,48,48,down,0,48,112", shaft);
		Store.levels.put("1", upstairs);
		Level downstairs = GameFixture.play("Player,48,112 Stairs,48,48,up,1,48,112", shaft);
		Player player = Player.getInstance();
		// Setting y puts the player on the stairs at 48; the game thread then moves it to level 1
		// at the stairs' target y of 112.
		player.y = 48;
		GameFixture.waitFor(() -> GameArea.getLevel() == upstairs, 2000);
		assertEquals(112, player.y, 0.0);
		assertTrue(upstairs.entities.contains(player));

		player.y = 70;
		GameFixture.waitFor(() -> GameArea.getLevel() == downstairs, 2000);
		assertEquals(70 + 64, player.y, 0.0);
	}
}
