import java.awt.Color;
import java.awt.Graphics;

/**
 * Projectile that moves each cycle and damages the first Damageable it meets, then removes itself.
 * It is drawn as a small black square.
 */
public class Bullet extends Projectile {
	private int damage;

	public Bullet(DPoint startLocation, double direction, int damage) {
		// The given direction gets a random offset in [-15, 15), where 1200 is a full turn, so
		// shots spread.
		super(startLocation, 1, direction + Math.random() * 30.0 - 15.0);
		this.damage = damage;
	}

	@Override
	public void cycle(int delta) {
		// When move reports false, the bullet takes itself out of the level.
		if (!this.move(0.7 * delta)) {
			GameArea.getLevel().removeEntity(this);
		}
	}

	@Override
	public boolean collision(Entity entity) {
		if (entity instanceof Damageable) {
			((Damageable) entity).damage(this.damage);
			GameArea.getLevel().removeEntity(this);
			return true;
		}

		return super.collision(entity);
	}

	@Override
	public void draw(Graphics g, Layer filter, int originX, int originY) {
		if (filter != this.layer) {
			return;
		}
		// Subtracting 1 centres the 2x2 square on the bullet's position.
		int drawX = this.x() - 1 - originX;
		int drawY = this.y() - 1 - originY;
		g.setColor(Color.BLACK);
		g.fillRect(drawX, drawY, 2, 2);
	}
}
