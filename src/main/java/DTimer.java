/**
 * Pausable millisecond stopwatch. It adds up running time over each start/stop span and formats
 * durations as [h:]mm:ss.
 */
public class DTimer {
	private long startTime;	// current starting time (if running)
	private long base;		// overall time when not running
	private boolean running;// whether currently running

	public DTimer() {
		this.base = 0;
		this.running = false;
	}

	public void start() {
		if (!this.running) {
			this.running = true;
			// Repeated calls while running do nothing, so the current span is not restarted.
			this.startTime = this.now();
		}
	}

	public void stop() {
		if (this.running) {
			this.running = false;
			// Adds the finished span to base, so the total survives pauses.
			this.base += this.now() - this.startTime;
		}
	}

	public long getTime() {
		if (this.running) {
			return this.base + this.now() - this.startTime;
		} else {
			return this.base;
		}
	}

	public long timeSince(long from) {
		return this.getTime() - from;
	}

	public String toString() {
		return DTimer.toString(this.getTime());
	}

	private long now() {
		// Converts the monotonic nanosecond clock to milliseconds.
		return System.nanoTime() / 1000000;
	}

	/**
	 * For example, 3725000 ms is 3725 s, which gives seconds 5, minutes 62 shown as 02 and hours
	 * 1, so "1:02:05". Hours appear only when nonzero.
	 */
	public static String toString(long time) {
		long seconds = time / 1000;
		int display_seconds = (int)(seconds % 60);
		long minutes = seconds / 60;
		int display_minutes = (int)(minutes % 60);
		long hours = minutes / 60;
		
		// Build time string
		String timeString = String.valueOf(display_seconds);
		if (display_seconds < 10) {
			timeString = "0" + timeString;
		}
		timeString = display_minutes + ":" + timeString;
		if (display_minutes < 10) {
			timeString = "0" + timeString;
		}
		if (hours > 0) {
			timeString = hours + ":" + timeString;
		}

		return timeString;
	}
}
