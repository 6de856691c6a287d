/*
 * Passes each typed character to one listener, whatever component has focus, for as long as it
 * stays registered between start and stop.
 */
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;

/**
 * While started, hands each character typed anywhere in the program to its listener.
 */
class KeyTypedHandler implements KeyEventDispatcher {
	private final KeyTypedListener listener;

	KeyTypedHandler(KeyTypedListener listener) {
		this.listener = listener;
	}

	public void start() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
	}

	public void stop() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
	}

	public boolean dispatchKeyEvent(KeyEvent e) {
		if (e.getID() == KeyEvent.KEY_TYPED) {
			this.listener.keyTyped(e.getKeyChar());
		}
		// False leaves the event to continue to the focused component, so typing is not swallowed.
		return false;
	}
}
