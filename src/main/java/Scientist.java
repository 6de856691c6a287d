/**
 * Human typed scientist1, 2 or 3 at random; when it sees the player holding any non-Unarmed weapon
 * it calls moveTowards at negative speed, otherwise it wanders.
 */
class Scientist extends Human
{

	Scientist(DPoint location)
	{
		super(location, randomType(), 20);
	}

	private static String randomType()
	{
		int type = (int) (Math.random() * 3) + 1;
		return "scientist" + type;
	}

	public void cycle(int delta)
	{
		Player player = Player.getInstance();
		if (canSee(player) && !(player.getWeapon() instanceof Unarmed)) {
			moveTowards(player, -0.1, 1, delta);
		} else {
			wander(delta);
		}
	}

}
