/*
 * Keeps a held-down flag for each of a fixed set of key codes by watching every key event the
 * focus manager dispatches, whichever component has focus. Flags change only between start and
 * stop, and callers poll them with isPressed.
 */
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.event.KeyEvent;
import java.util.Arrays;

/**
 * While started, tracks which of the given keys are held down.
 */
class KeyPressedHandler implements KeyEventDispatcher {
	private final int[] keys;
	private final boolean[] pressed;

	KeyPressedHandler(int[] keys) {
		this.keys = keys;
		this.pressed = new boolean[keys.length];
	}

	public void start() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(this);
	}

	/**
	 * Keys held when stopped count as released.
	 */
	public void stop() {
		KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(this);
		// Without clearing, a key released while stopped would still read as pressed after the
		// next start, since its release event was never seen.
		Arrays.fill(this.pressed, false);
	}

	public boolean isPressed(int keyCode) {
		for (int i = 0; i < this.keys.length; i++) {
			if (this.keys[i] == keyCode) {
				return this.pressed[i];
			}
		}
		return false;
	}

	public boolean dispatchKeyEvent(KeyEvent e) {
		for (int i = 0; i < this.keys.length; i++) {
			if (this.keys[i] == e.getKeyCode()) {
				if (e.getID() == KeyEvent.KEY_PRESSED) {
					this.pressed[i] = true;
				} else if (e.getID() == KeyEvent.KEY_RELEASED) {
					this.pressed[i] = false;
				}
			}
		}
		// False lets the event carry on to the focused component as usual.
		return false;
	}
}
