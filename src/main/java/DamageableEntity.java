/**
 * Entity with health capped at a maximum and a circular collision area. die is called once, when
 * damage first brings health to zero.
 */
abstract class DamageableEntity extends Entity implements Damageable {
	private double health;
	private double maxHealth;
	protected CircularCollisionArea collision;

	DamageableEntity(DPoint location, Layer layer, int size, double maxHealth) {
		super(location, layer);
		this.maxHealth = maxHealth;
		this.health = maxHealth;
		// The area is built from this entity's position at construction time.
		this.collision = new CircularCollisionArea(this, size);
	}

	@Override
	public CollisionArea getCollisionArea() {
		return this.collision;
	}

	public double getHealth() {
		return this.health;
	}
	public double getMaxHealth() {
		return this.maxHealth;
	}

	public void damage(double damage) {
		// Once health is at zero, further damage is ignored, so die is not called again.
		if (this.health <= 0.0) {
			return;
		}
		this.health -= damage;
		// Health is clamped at zero, and die runs after the value is final.
		if (this.health <= 0.0) {
			this.health = 0.0;
			this.die();
		}
	}
	/**
	 * Healing is capped at maxHealth.
	 */
	public void heal(double health) {
		this.health += health;
		if (this.health > this.maxHealth) {
			this.health = this.maxHealth;
		}
	}
	public boolean isDamaged() {
		return this.health < this.maxHealth;
	}

	public abstract void die();
}
