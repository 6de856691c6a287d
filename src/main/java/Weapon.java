/**
 * Base for owner-held weapons. fire runs the subclass's fireAction only when more than waitTime
 * has passed since the last accepted shot. The sprite is created stopped and named owner type,
 * dash, weapon id, such as "player-pistol".
 */
abstract class Weapon
{

	/**
	 * Where the weapon is aiming from
	 */
	protected Human owner;
	public final Sprite sprite;
	public final int waitTime;
	public final boolean automaticFire;
	private long lastFired = 0;

	Weapon(Human owner, String id, int waitTime)
	{
		this(owner, id, waitTime, false);
	}

	Weapon(Human owner, String id, int waitTime, boolean auto)
	{
		/* Assign variables */
		this.owner = owner;
		this.waitTime = waitTime;
		this.automaticFire = auto;
		this.sprite = Store.newSprite(owner.type + "-" + id, false);
	}

	public void fire()
	{
		if (GameArea.timer.timeSince(lastFired) > waitTime) {
			lastFired = GameArea.timer.getTime();
			fireAction();
		}
	}

	protected abstract void fireAction();

}
