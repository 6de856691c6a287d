/**
 * Moving entity on the people layer that moves in unit steps and stops at the first blocked step.
 */
abstract class Projectile extends MovingEntity
{

	Projectile(DPoint location, int r, double d)
	{
		super(location, Layer.PEOPLE, r, d);
	}

	public boolean move(double distance)
	{
		for (int i=0; i<distance; i++) {
			if (!super.move(1)) {
				return false;
			}
		}
		return true;
	}

}
