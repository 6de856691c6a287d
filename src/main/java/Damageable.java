/**
 * Contract for objects with health that can be damaged, healed and killed.
 */
interface Damageable {
	double getHealth();
	double getMaxHealth();
	void damage(double damage);
	void heal(double health);
	boolean isDamaged();
	void die();
}
