/**
 * Repairs damaged regulators in sight; wanders otherwise.
 */
class Mechanic extends Human {
	/**
	 * How close, between centres, the mechanic must be to work on a regulator.
	 */
	private static final double REACH = 36.0;

	Mechanic(DPoint location) {
		super(location, "mechanic");
	}

	@Override
	public void cycle(int delta) {
		for (Entity entity : GameArea.getLevel().entities) {
			if (entity instanceof Regulator && ((Regulator)entity).isDamaged() && this.canSee(entity)) {
				if (this.distance(entity) > Mechanic.REACH) {
					this.moveTowards(entity, 0.08, 1, delta);
				} else {
					this.move(0, delta);
					((Regulator)entity).heal(0.01 * delta);
				}
				return;
			}
		}
		this.wander(delta);
	}
}
