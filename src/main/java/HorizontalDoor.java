/**
 * Door using the "horizontal" graphics.
 */
class HorizontalDoor extends Door
{

	HorizontalDoor(DPoint location, boolean open, String key)
	{
		super(location, open, key, "horizontal");
	}

}
