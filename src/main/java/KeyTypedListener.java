/**
 * Receives each character a started KeyTypedHandler passes on.
 */
interface KeyTypedListener {
	void keyTyped(char c);
}
