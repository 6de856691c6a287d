/**
 * Door built with the "vertical" variant string, otherwise unchanged.
 */
class VerticalDoor extends Door
{

	VerticalDoor(DPoint location, boolean open, String key)
	{
		super(location, open, key, "vertical");
	}

}
