/**
 * A rotating entity that moves forwards along its direction, stopped by solid tiles and by the
 * entities it collides with.
 */
abstract class MovingEntity extends RotatingEntity {

	MovingEntity(DPoint location, Layer layer, int r, double direction) {
		super(location, layer, r, direction);
	}

	/**
	 * The area always follows the position, which may have been set directly.
	 */
	@Override
	public CollisionArea getCollisionArea() {
		this.collision.setPosition(this);
		return this.collision;
	}

	/**
	 * Moves forwards (backwards for a negative distance); returns false, staying where it was,
	 * when the new place overlaps a solid tile or an entity it collides with.
	 */
	public boolean move(double distance) {
		Level level = GameArea.getLevel();
		DPoint next = new DPoint(this, distance, 0, this.getDirection());
		this.collision.setPosition(next);
		boolean free = !level.isSolid(this.collision);
		for (Entity entity : level.entities) {
			if (free && entity != this && CollisionArea.touching(this.collision, entity.getCollisionArea())
					&& this.collision(entity)) {
				free = false;
			}
		}
		if (free) {
			this.setLocation(next);
		}
		this.collision.setPosition(this);
		return free;
	}

	/**
	 * Called for each entity the next place touches; true stops the move.
	 */
	public boolean collision(Entity entity) {
		return entity.solid();
	}
}
