/*
 * Starts the program: one 800 by 600 window, resources loaded before it is shown, then the menu.
 * setScreen swaps screens, ending any interactive screen it removes before the new one is laid
 * out, focused and initialised. actionPerformed maps the commands new, controls and quit to a
 * game, the controls screen and exit.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

/**
 * The program's start and its window, which shows one screen at a time.
 */
public class Main extends DFrame implements ActionListener {
	private static Main instance;

	private Main() {
		super(800, 600);
	}

	/**
	 * Synchronized so two threads asking at once still get the same window.
	 */
	public static synchronized Main getInstance() {
		if (Main.instance == null) {
			Main.instance = new Main();
		}
		return Main.instance;
	}

	public static void main(String[] args) {
		Main main = Main.getInstance();
		try {
			Store.load();
		} catch (IOException e) {
			System.err.println("Error: Resources could not be loaded.");
			// Exiting here means the window is never shown without its resources.
			System.exit(1);
		}
		main.pack();
		main.setVisible(true);
		Main.setScreen(new MainScreen());
	}

	/**
	 * Replaces the window's content with the screen; safe to call from any thread.
	 */
	public static void setScreen(final Component screen) {
		// Off the event thread the call reruns itself there and waits, so the new screen is in
		// place when it returns.
		if (!EventQueue.isDispatchThread()) {
			try {
				EventQueue.invokeAndWait(new Runnable() {
					public void run() {
						Main.setScreen(screen);
					}
				});
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			} catch (InvocationTargetException e) {
				throw new RuntimeException(e.getCause());
			}
			return;
		}
		Container pane = Main.getInstance().getContentPane();
		for (Component old : pane.getComponents()) {
			if (old instanceof InteractiveComponent) {
				((InteractiveComponent)old).end();
			}
		}
		pane.removeAll();
		pane.add(screen);
		Main.getInstance().validate();
		pane.repaint();
		screen.requestFocusInWindow();
		if (screen instanceof InteractiveComponent) {
			((InteractiveComponent)screen).init();
		}
	}

	public void actionPerformed(ActionEvent e) {
		String command = e.getActionCommand();
		if (command.equals("new")) {
			GameInit.startLoading();
			GameInit.waitUntilDone();
			Main.setScreen(new GameArea());
		} else if (command.equals("controls")) {
			Main.setScreen(new ControlsScreen());
		} else if (command.equals("quit")) {
			System.exit(0);
		}
	}
}
