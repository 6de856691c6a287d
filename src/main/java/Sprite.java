import java.awt.Image;

/**
 * Image animation that advances frames based on the game timer; a single-image sprite never
 * animates.
 */
public class Sprite
{

	private Image[] frames;
	private int currentFrame;
	private long lastChange = 0;
	private int time;
	private boolean running;
	private int limit = 0, count = 0;

	/* Creates a still sprite from a single image */
	public Sprite(Image image)
	{
		/* Assign frames and state */
		this.frames = new Image[]{image};
		this.running = false;
		// A large frame time so that a still sprite would change rarely even if it were started.
		this.time = 10000;
	}

	/* Creates an animated sprite from a set of frames */
	public Sprite(Image[] frames)
	{
		this(frames, true, 100);
	}

	/* Creates an animated sprite from a set of frames */
	public Sprite(Image[] frames, boolean running)
	{
		this(frames, running, 100);
	}

	/* Creates an animated sprite from a set of frames */
	public Sprite(Image[] frames, int time)
	{
		this(frames, true, time);
	}

	/* Creates an animated sprite from a set of frames */
	public Sprite(Image[] frames, boolean running, int time)
	{
		/* Assign frames and state */
		this.frames = frames;
		this.running = running;

		/* Assign animation parameters */
		this.time = time;
	}

	public void setFrameTime(int time)
	{
		this.time = time;
	}

	/**
	 * Number of full loops before the animation stops itself; zero or a negative value means it
	 * loops forever.
	 */
	public void setLimit(int limit)
	{
		this.limit = limit;
	}

	/* Starts the sprite animation */
	public void start()
	{
		if (!running) {
			forceStart();
		}
	}

	/* Starts the sprite animation */
	private void forceStart()
	{
		// Resets the loop count; the current frame is kept.
		count = 0;
		/* Set running */
		running = true;

		/* Set first last changed time */
		lastChange = GameArea.timer.getTime();
	}

	/* Stops a sprite animation */
	public void stop()
	{
		/* Set running */
		running = false;

		/* Reset to first frame */
		currentFrame = 0;
	}

	/* Updates the sprite's current frame */
	public void nextFrame()
	{
		/* Move to next frame */
		currentFrame++;

		/* If we are at the end move to the start */
		if (currentFrame == frames.length) {
			// Wrapping back to frame zero counts as one completed loop.
			currentFrame = 0;

			count++;
			if (limit > 0 && count >= limit) {
				// Stopping also resets to frame zero, so a limited animation ends on its first
				// frame.
				stop();
			}
		}

	}

	/* Checks the time to see if we need to change frame*/
	private void checkTime()
	{
		/* If this is the first time, change lastChanged to now */
		if (lastChange == 0) {
			// The first time a running sprite is drawn, the timer starts from then rather than
			// from time zero.
			forceStart(); return;
		}

		/* Do whilst we need to change frame */
		while (GameArea.timer.timeSince(lastChange) > time) {
			/* Increase the lastChange by our animation speed */
			lastChange += time;

			/* Update the frame */
			nextFrame();
		}
	}

	/* Gets the current image */
	public Image getImage()
	{
		/* If we are running, check the time */
		if (running) { checkTime(); }

		/* Return the current image */
		return frames[currentFrame];
	}

	/* Gets the sprites running state */
	public boolean isRunning()
	{
		return running;
	}

	/* Gets the sprites images for grabbing */
	public Image[] getFrames()
	{
		return frames;
	}

}
