/**
 * A person: a solid, damageable entity on the people layer that walks about.
 */
abstract class Human extends MovingEntity implements Damageable {
	/**
	 * How far a person can see, in pixels.
	 */
	private static final double SIGHT = 320.0;

	public final String type;
	private double health;
	private double maxHealth;
	private String[] carrying;

	Human(DPoint location, String type) {
		this(location, type, 40);
	}

	Human(DPoint location, String type, int health) {
		// A radius under 17 keeps the person clear of what its own weapon fires.
		super(location, Layer.PEOPLE, 12, Math.random() * Direction.FULL);
		this.type = type;
		this.maxHealth = health;
		this.health = health;
		this.setSprite(Store.newSprite(type, false));
	}

	public double getHealth() {
		return this.health;
	}

	public double getMaxHealth() {
		return this.maxHealth;
	}

	public void damage(double damage) {
		// The dead take no more damage, so die runs once.
		if (this.health > 0.0) {
			this.health = Math.max(0.0, this.health - damage);
			if (this.health == 0.0) {
				this.die();
			}
		}
	}

	public void heal(double health) {
		this.health = Math.min(this.maxHealth, this.health + health);
	}

	public boolean isDamaged() {
		return this.health < this.maxHealth;
	}

	/**
	 * Leaves a body and what the person carried, and leaves the level.
	 */
	public void die() {
		Level level = GameArea.getLevel();
		level.addEntity(new DeadBody(this));
		if (this.carrying != null) {
			for (String item : this.carrying) {
				Entity pickup = Store.newEntity(item.split(":"), this.getLocation());
				if (pickup != null) {
					level.addEntity(pickup);
				}
			}
		}
		level.removeEntity(this);
	}

	/**
	 * Each item is a pickup as Store.newEntity makes it, with its arguments after colons.
	 */
	public void setCarrying(String[] items) {
		this.carrying = items;
	}

	@Override
	public boolean solid() {
		return true;
	}

	/**
	 * Moves speed times delta; the walking animation runs while the speed is not zero.
	 */
	public boolean move(double speed, int delta) {
		if (speed == 0) {
			this.sprite.stop();
			return true;
		}
		this.sprite.start();
		return this.move(speed * delta);
	}

	/**
	 * Whether the entity is in range with no solid tile on the straight line between.
	 */
	public boolean canSee(Entity entity) {
		double distance = this.distance(entity);
		if (distance > Human.SIGHT) {
			return false;
		}
		for (double step = 0; step < distance; step += 4) {
			double part = step / distance;
			if (GameArea.getLevel().isSolid(this.x + (entity.x - this.x) * part, this.y + (entity.y - this.y) * part)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Turns towards the target by at most turn times delta, then moves; a negative speed backs
	 * away.
	 */
	public boolean moveTowards(DPoint target, double speed, int turn, int delta) {
		this.turnTowards(target, turn * delta);
		return this.move(speed, delta);
	}

	/**
	 * Walks slowly, turning at random and when blocked.
	 */
	public void wander(int delta) {
		if (!this.move(0.03, delta) || Math.random() * 3000 < delta) {
			this.setDirection(Math.random() * Direction.FULL);
		}
	}
}
