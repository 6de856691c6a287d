/**
 * Loads levels on a background thread. waitUntilDone blocks until that loading finishes.
 */
public class GameInit {
	private static Thread thread;

	public static void startLoading() {
		GameInit.thread = new Thread() {
			public void run() {
				Regulator.resetList();
				Store.loadLevels();
			}
		};
		GameInit.thread.start();
	}

	/**
	 * Must follow startLoading, since the thread field is otherwise unset. An interrupt ends the
	 * wait early.
	 */
	public static void waitUntilDone() {
		try {
			GameInit.thread.join();
		} catch (InterruptedException ex) {
			// Ignore
		}
	}
}
