/**
 * Weapon with zero wait time whose firing does nothing.
 */
class Unarmed extends Weapon
{

	Unarmed(Human owner)
	{
		super(owner, "unarmed", 0);
	}

	protected void fireAction()
	{
		/* Do nothing */
	}

}
