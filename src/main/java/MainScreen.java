/*
 * Builds the menu as a vertical stack: a title, then buttons with the action commands new,
 * controls and quit, with glue above and below centring the stack.
 */
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;

/**
 * The menu.
 */
class MainScreen extends JPanel {
	MainScreen() {
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		this.add(Box.createVerticalGlue());
		this.add(new DLabel("Destroy the regulators", 40));
		this.add(Box.createVerticalStrut(40));
		this.add(new DButton("New game", "new", 24));
		this.add(Box.createVerticalStrut(10));
		this.add(new DButton("Controls", "controls", 24));
		this.add(Box.createVerticalStrut(10));
		this.add(new DButton("Quit", "quit", 24));
		this.add(Box.createVerticalGlue());
	}
}
