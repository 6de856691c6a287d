/**
 * An explosion entity that plays its animation and sound, damages each Damageable entity it
 * touches in proportion to elapsed time, and removes itself from the level once the sprite stops
 * running. Every 30 ms interval its circular collision area grows and its damage rate falls, each
 * within a limit. cycle cuts each frame's delta at interval ends so that tick runs exactly at
 * those ends.
 */
public class Explosion extends Entity {
	private static final int TIME_INTERVAL = 30;
	private static final int RANGE_INCREASE = 2;
	private static final double DAMAGE_DECREASE = 0.05;

	private static final int TIME_LIMIT = 600;
	private static final int RANGE_LIMIT = 32;
	private static final double DAMAGE_LIMIT = 0.1;

	private int count = 0;
	private double damage = 0.5;

	protected CircularCollisionArea collision;

	public Explosion(DPoint location) {
		super(location, Layer.ABOVE_PEOPLE);
		Sprite sprite = Store.newSprite("explosion", true, Explosion.TIME_INTERVAL);
		sprite.setLimit(1);
		this.setSprite(sprite);
		Store.playAudio("explosion");
		this.collision = new CircularCollisionArea(this, 8);
	}

	@Override
	public CollisionArea getCollisionArea() {
		return this.collision;
	}

	@Override
	public void cycle(int delta) {
		// Split the elapsed time at each interval boundary so range and damage update consistently
		do {
			// Example: count 25 with delta 40 gives parts of 5 and 30 with two ticks, then 5 more,
			// leaving count at 5.
			if (this.count + delta >= Explosion.TIME_INTERVAL) {
				int used = Explosion.TIME_INTERVAL - this.count;
				this.cyclePart(used);
				this.tick();
				this.count = 0;
				delta -= used;
			} else {
				this.cyclePart(delta);
				this.count += delta;
				delta = 0;
			}
		} while (delta > 0);
	}

	private void cyclePart(int delta) {
		if (this.sprite.isRunning()) {
			// Damage scales with the part's length, so at 0.5 a full 30 ms interval deals 15.
			for (Entity entity : GameArea.getLevel().entities) {
				// Explosion range is calculated over the duration of the animation, so is not known at creation
				if (entity instanceof Damageable && this.touching(entity)) {
					((Damageable)entity).damage(this.damage * delta);
				}
			}
		} else {
			// Removal waits for the sprite to stop, so the animation sets the explosion's
			// lifetime.
			GameArea.getLevel().removeEntity(this);
		}
	}

	private void tick() {
		// Periodically update values
		int radius = this.collision.getRadius();
		// The radius starts at 8 and grows by 2 per tick, reaching 32 after 12 ticks and staying
		// there.
		if (radius < Explosion.RANGE_LIMIT) {
			this.collision.setRadius(radius + Explosion.RANGE_INCREASE);
		}

		if (this.damage > Explosion.DAMAGE_LIMIT) {
			this.damage -= Explosion.DAMAGE_DECREASE;
		}
	}
}
