/*
 * The keyboard-controlled armed human, which records itself in a static field so other code can
 * reach it through getInstance. Each tick, cycle reads the arrow, space and shift keys to turn,
 * move and fire. pickup stores card ids that hasCard later checks, and colliding with a Door calls
 * its open method before the inherited collision handling.
 */
import java.awt.event.KeyEvent;
import java.util.LinkedList;

public class Player extends ArmedHuman
{

	private static Player instance;

	public static Player getInstance()
	{
		return instance;
	}

	Player(DPoint location)
	{
		super(location, "player", 100);
		setWeapons(new Weapon[] {
			new Unarmed(this),
			new Pistol(this),
			new MachineGun(this),
			new Bazooka(this),
		});
		setDirection(Direction.NORTH);
		// Each construction overwrites this field, so getInstance returns the most recently built
		// player, or null before any exists.
		instance = this;
		cards = new LinkedList<String>();
	}

	public void die()
	{
		GameArea.getLevel().addEntity(new DeadPlayer(this));
		GameArea.getLevel().removeEntity(this);
	}

	private LinkedList<String> cards;

	/**
	 * Returns true when the pickup was used; health counts only when damaged, so at full health it
	 * returns false.
	 */
	public boolean pickup(Pickup pickup)
	{
		if (pickup instanceof CardPickup) {
			CardPickup card = (CardPickup) pickup;
			cards.add(card.id);
			return true;
		} else if (pickup instanceof HealthPickup) {
			if (isDamaged()) {
				heal(10);
				return true;
			}
		} else if (pickup instanceof PistolAmmo) {
			return true;
		}
		return false;
	}

	public boolean hasCard(String id)
	{
		for (String card: cards) {
			if (id.equals(card)) { return true; }
		}
		return false;
	}

	public boolean collision(Entity with)
	{
		if (with instanceof Door) {
			((Door) with).open(this);
		}
		return super.collision(with);
	}

	public void cycle(int delta)
	{
		boolean left = GameArea.isPressed(KeyEvent.VK_LEFT);
		boolean right = GameArea.isPressed(KeyEvent.VK_RIGHT);
		boolean up = GameArea.isPressed(KeyEvent.VK_UP);
		boolean down = GameArea.isPressed(KeyEvent.VK_DOWN);
		boolean space = GameArea.isPressed(KeyEvent.VK_SPACE);
		boolean shift = GameArea.isPressed(KeyEvent.VK_SHIFT);

		if (left && !right) {
			turnLeft(delta);
		} else if (!left && right) {
			turnRight(delta);
		}

		if (up && !down) {
			// Shift doubles forward speed from 0.1 to 0.2 unless the Bazooka is held.
			if (shift && !(weapon instanceof Bazooka)) {
				move(0.2, delta);
			} else {
				move(0.1, delta);
			}
		} else if (!up && down) {
			move(-0.1, delta);
		} else {
			// Move is still called with zero speed when neither or both keys are held.
			move(0, delta);
		}

		if (space) {
			weapon.fire();
		}
	}

}
