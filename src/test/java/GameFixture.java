import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.util.function.BooleanSupplier;

/**
 * Opens the program's window and plays levels drawn as text, as the program plays its own.
 */
class GameFixture {
	static void open() throws Exception {
		if (!Main.getInstance().isVisible()) {
			Main.main(new String[0]);
		}
		if (GameArea.isRunning()) {
			// Lets the game thread finish its last cycle before its canvas goes, as a player's
			// death or win does.
			GameArea.getInstance().stop();
			Thread.sleep(100);
		}
		Main.setScreen(new MainScreen());
	}

	/**
	 * Rows of '#' (wall) and '.' (floor); headers as in a level file.
	 */
	static Level level(String headers, String... rows) {
		Tile[][] tiles = new Tile[rows.length][rows[0].length()];
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length(); c++) {
				tiles[r][c] = Store.newTile(rows[r].charAt(c) == '#' ? "wall0" : "floor0", c, r);
			}
		}
		return new Level(tiles, headers.split(" "));
	}

	/**
	 * Plays the level as level "0" in a new game.
	 */
	static Level play(String headers, String... rows) throws Exception {
		open();
		Regulator.resetList();
		Level level = level(headers, rows);
		Store.levels.put("0", level);
		Main.setScreen(new GameArea());
		return level;
	}

	static Component screen() {
		// Empty for a moment while the screen is being replaced.
		Component[] screens = Main.getInstance().getContentPane().getComponents();
		return screens.length == 0 ? null : screens[0];
	}

	static <T> T find(Class<T> type) {
		for (Entity entity : GameArea.getLevel().entities) {
			if (type.isInstance(entity)) {
				return type.cast(entity);
			}
		}
		return null;
	}

	/**
	 * Holds the player's trigger until the condition holds.
	 */
	static void fireUntil(BooleanSupplier condition) throws InterruptedException {
		for (int waited = 0; waited < 5000 && !condition.getAsBoolean(); waited += 20) {
			Player.getInstance().getWeapon().fire();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	static void waitFor(BooleanSupplier condition, int millis) throws InterruptedException {
		for (int waited = 0; waited < millis && !condition.getAsBoolean(); waited += 20) {
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
