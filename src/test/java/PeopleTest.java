/*
 * Plays small halls with people, weapons, pickups and regulators through GameFixture, checking
 * fights, deaths, drops, repairs, doors and the win and death screens. Keys are typed straight
 * into GameArea, fire holds the player's trigger, and checks wait on conditions while the game
 * thread does the work.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;

import org.junit.Test;

public class PeopleTest {
	/**
	 * With 32-pixel tiles the floor spans pixels 32 to 288 across and 32 to 160 down.
	 */
	private static final String[] HALL = { "##########", "#........#", "#........#", "#........#", "#........#", "##########" };

	@Test
	public void numberKeysChooseWeaponsAndBulletsWoundPeople() throws Exception {
		GameFixture.play("Player,48,64 Guard,120,74", HALL);
		Player player = Player.getInstance();
		Guard guard = GameFixture.find(Guard.class);
		player.setDirection(Direction.EAST);
		Class<?>[] weapons = { Unarmed.class, Pistol.class, MachineGun.class, Bazooka.class };
		// Digits 0 to 3 pick unarmed, pistol, machine gun and bazooka, indexed by the digit's
		// value.
		for (char key : "3210".toCharArray()) {
			GameArea.getInstance().keyTyped(key);
			assertEquals(weapons[key - '0'], player.getWeapon().getClass());
		}
		GameArea.getInstance().keyTyped('1');
		GameFixture.fireUntil(() -> guard.isDamaged());
		// Starting from the default health of 40, one pistol bullet leaves the guard at 32.
		assertEquals(32.0, guard.getHealth(), 0.0);
	}

	@Test
	public void aKilledPersonLeavesABodyAndDropsWhatItCarried() throws Exception {
		// The guard's extra argument lists what it carries, items apart by semicolons; PCard:red
		// becomes a card with id red.
		GameFixture.play("Player,48,48 Guard,240,144,!PHealth;PCard:red", HALL);
		GameFixture.find(Guard.class).damage(1000);
		assertNotNull(GameFixture.find(DeadBody.class));
		assertNotNull(GameFixture.find(HealthPickup.class));
		assertEquals("red", GameFixture.find(CardPickup.class).id);
		assertEquals(null, GameFixture.find(Guard.class));
	}

	@Test
	public void aRocketBurstsIntoAnExplosionThatGrowsAndHurts() throws Exception {
		GameFixture.play("Player,48,64 Regulator,144,64 Regulator,272,144", HALL);
		Player player = Player.getInstance();
		player.setDirection(Direction.EAST);
		GameArea.getInstance().keyTyped('3');
		GameFixture.fireUntil(() -> GameFixture.find(Explosion.class) != null);
		Explosion explosion = GameFixture.find(Explosion.class);
		Regulator regulator = GameFixture.find(Regulator.class);
		// The explosion's radius must grow past 16 while it lasts, and the nearer regulator loses
		// health to it.
		GameFixture.waitFor(() -> ((CircularCollisionArea)explosion.getCollisionArea()).getRadius() > 16, 2000);
		assertTrue(regulator.getHealth() < 60);
	}

	@Test
	public void scientistsBackAwayFromAnArmedPlayer() throws Exception {
		GameFixture.play("Player,48,96 Scientist,112,96", HALL);
		Scientist scientist = GameFixture.find(Scientist.class);
		scientist.setDirection(Direction.WEST);
		GameArea.getInstance().keyTyped('1');
		GameFixture.waitFor(() -> scientist.distance(Player.getInstance()) > 120, 4000);
	}

	@Test
	public void guardsShootThePlayer() throws Exception {
		GameFixture.play("Player,48,64 Guard,240,64", HALL);
		// The guard stands 192 pixels away on the same row, within its sight of 320, so it turns
		// and fires until a bullet lands.
		GameFixture.waitFor(() -> Player.getInstance().isDamaged(), 5000);
	}

	@Test
	public void mechanicsRepairBrokenRegulators() throws Exception {
		GameFixture.play("Player,48,48 Regulator,176,112 Regulator,272,48 Mechanic,112,112", HALL);
		Regulator regulator = GameFixture.find(Regulator.class);
		// The first regulator is 64 pixels from the mechanic, beyond its reach of 36, so it must
		// walk over before repairs start.
		regulator.damage(1000);
		GameFixture.waitFor(() -> regulator.getHealth() > 0, 9000);
	}

	@Test
	public void pickupsAreTakenAndACardOpensItsDoor() throws Exception {
		GameFixture.play("Player,48,48 PHealth,48,48 PistolAmmo,48,48 PCard,48,48,red DoorV,112,48,closed,red",
			"######", "#....#", "######");
		Player player = Player.getInstance();
		// Damage 30 from 100 leaves 70, so ending at 80 means the health pickup healed 10.
		player.damage(30);
		GameFixture.waitFor(() -> GameFixture.find(Pickup.class) == null, 2000);
		assertEquals(80.0, player.getHealth(), 0.0);
		assertTrue(player.hasCard("red"));
		player.setDirection(Direction.EAST);
		for (int i = 0; i < 50; i++) {
			player.move(0.1, 20);
		}
		// The closed red door opens for a player holding the red card, letting it walk past x 130.
		assertTrue(GameFixture.find(Door.class).isOpen());
		assertTrue(player.x > 130);
	}

	@Test
	public void breakingEveryRegulatorWins() throws Exception {
		GameFixture.play("Player,48,64 Regulator,144,64", HALL);
		Player player = Player.getInstance();
		player.setDirection(Direction.EAST);
		GameArea.getInstance().keyTyped('2');
		GameFixture.fireUntil(() -> GameFixture.screen() instanceof WinScreen);
	}

	@Test
	public void thePlayersDeathShowsGameOverASecondLater() throws Exception {
		Level level = GameFixture.play("Player,48,48", HALL);
		Player.getInstance().damage(1000);
		// Death removes the player at once and leaves a body, but the game screen stays until the
		// death screen replaces it.
		assertFalse(level.entities.contains(Player.getInstance()));
		assertNotNull(GameFixture.find(DeadPlayer.class));
		assertTrue(GameFixture.screen() instanceof GameArea);
		GameFixture.waitFor(() -> GameFixture.screen() instanceof DeathScreen, 3000);

		Point corner = Main.getInstance().getLocationOnScreen();
		Robot robot = new Robot();
		robot.mouseMove(corner.x + 100, corner.y + 100);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		GameFixture.waitFor(() -> GameFixture.screen() instanceof MainScreen, 2000);
	}
}
