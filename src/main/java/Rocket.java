/**
 * Projectile that accelerates from 0.1 by 0.01 per elapsed unit each cycle until speed reaches 1.
 * A blocked move removes it and adds an explosion.
 */
public class Rocket extends Projectile
{

	private double speed = 0.1;

	public Rocket(DPoint location, double direction)
	{
		super(location, 4, direction);
		setSprite(new Sprite(Store.getImage("rocket")));
	}

	public void cycle(int delta)
	{
		if (!move(speed * delta)) {
			explode();
		}
		if (speed < 1) {
			speed += 0.01 * delta;
		}
	}

	public void explode()
	{
		Store.stopAudio("rocket-fire");
		GameArea.getLevel().removeEntity(this);
		GameArea.getLevel().addEntity(new Explosion(this));
	}

}
