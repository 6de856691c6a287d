/**
 * Pickup created at a given point, handing Pickup the name "pistol".
 */
class PistolAmmo extends Pickup
{

	PistolAmmo(DPoint loc)
	{
		super(loc, "pistol");
	}

}
