/**
 * Entity with no layer whose only behaviour is a 32-by-32 collision square centred on its
 * location.
 */
class Trigger extends Entity
{

	protected RectangularCollisionArea collision =
		new RectangularCollisionArea(this, -16, -16, 32, 32);

	Trigger(DPoint loc)
	{
		super(loc, null);
	}

	public CollisionArea getCollisionArea()
	{
		return collision;
	}

	public void cycle(int delta)
	{
		/* Do nothing */
	}

}
