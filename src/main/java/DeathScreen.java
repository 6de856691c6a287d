/**
 * Game-over image screen whose action returns to the main screen.
 */
class DeathScreen extends ImageScreen {
	DeathScreen() {
		super(Store.getImage("game-over"));
	}

	@Override
	public void action() {
		Main.setScreen(new MainScreen());
	}
}
