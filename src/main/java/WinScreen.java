/**
 * Image screen showing "pop" with the explosion sound; action returns to the main screen.
 */
class WinScreen extends ImageScreen
{
	WinScreen()
	{
		super(Store.getImage("pop"));
		Store.playAudio("explosion");
	}

	public void action()
	{
		Main.setScreen(new MainScreen());
	}
}
