/**
 * Screen showing the controls image; its action goes back to the main screen.
 */
class ControlsScreen extends ImageScreen {
	ControlsScreen() {
		super(Store.getImage("controls"));
	}

	@Override
	public void action() {
		Main.setScreen(new MainScreen());
	}
}
