/*
 * Solid, damageable machine tracked in a static list; once every listed regulator is broken, the
 * win screen is shown. A broken regulator ignores healing until heal has been called over 5000 ms
 * with no gap longer than 500 ms. Cycle detects such a gap and clears startedFixing. resetList
 * must run before any constructor, because the list starts null.
 */
import java.util.LinkedList;
import java.util.List;

class Regulator extends DamageableEntity
{

	private long startedFixing = 0, lastFixed = 0;
	private boolean dead = false;

	Regulator(DPoint location)
	{
		super(location, Layer.PEOPLE, 16, 60);
		setSprite(Store.newSprite("regulator"));
		list.add(this);
	}

	private static List<Regulator> list;

	public static void resetList()
	{
		list = new LinkedList<Regulator>();
	}

	public static boolean allDead()
	{
		for (Regulator reg: list) {
			if (!reg.dead) { return false; }
		}
		return true;
	}

	public void heal(double health)
	{
		if (dead) {
			lastFixed = GameArea.timer.getTime();
			if (startedFixing == 0) { startedFixing = lastFixed; }
			if (GameArea.timer.timeSince(startedFixing) < 5000) { return; }
			dead = false;
			setSprite(Store.newSprite("regulator"));
		}
		super.heal(health);
	}

	public void die()
	{
		dead = true;
		GameArea.getLevel().addEntity(new Explosion(this));
		setSprite(Store.newSprite("regulator-broken"));
		if (allDead()) { Main.setScreen(new WinScreen()); }
	}

	public void cycle(int delta)
	{
		if (startedFixing != 0) {
			if (GameArea.timer.timeSince(lastFixed) > 500) {
				startedFixing = 0;
			}
		}
	}

	public boolean solid()
	{
		return true;
	}

}
