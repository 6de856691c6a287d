/**
 * Plays the pistol sound and fires one bullet from the owner's location and heading, shifted 16
 * forward and 10 sideways.
 */
class Pistol extends Weapon
{

	private static final double forwards = 16, sideways = 10;

	Pistol(Human owner)
	{
		super(owner, "pistol", 500);
	}

	protected void fireAction()
	{
		Store.playAudio("pistol");
		Bullet bullet = new Bullet(owner.getLocation(), owner.getDirection(), 8);
		bullet.translate(forwards, sideways);
		GameArea.getLevel().addEntity(bullet);
	}

}
