import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;

class GameArea extends Canvas implements Runnable, KeyTypedListener, InteractiveComponent {
	private int width;			// the width of the game area
	private int height;			// the height of the game area
	private int halfWidth;		// half the width (for drawing)
	private int halfHeight;		// half the height (for drawing)

	private static GameArea instance;
	// CURRENT LEVEL:
	private static Level level;

	// MISCELLANEOUS GAME VARIABLES:
	private static Level loadLevel;
	private static double loadX;
	private static double loadY;
	private static volatile Thread thread;	// the thread

	public static final DTimer timer = new DTimer();	// the game timer
	private static KeyPressedHandler keyPressedHandler;
	private static KeyTypedHandler keyTypedHandler;

	private Player player;

	GameArea() {
		GameArea.instance = this;
		GameArea.keyPressedHandler = new KeyPressedHandler(new int[] {KeyEvent.VK_LEFT, KeyEvent.VK_RIGHT, KeyEvent.VK_UP, KeyEvent.VK_DOWN, KeyEvent.VK_SPACE, KeyEvent.VK_SHIFT});
		GameArea.keyTypedHandler = new KeyTypedHandler(this);
	}

	/**
	 * Initialises the game world
	 */
	public void init() {
		// Initialise the GameArea
		this.width = this.getWidth();
		this.height = this.getHeight();
		this.halfWidth = this.width / 2;
		this.halfHeight = this.height / 2;
		// Double buffering needs the canvas to be displayable and sized, so init must run after
		// layout.
		this.createBufferStrategy(2);

		// Get the level
		GameArea.level = Store.getLevel("0");
		this.player = Player.getInstance();

		// Start handlers
		GameArea.keyTypedHandler.start();

		// Start the game
		this.start();
	}

	/**
	 * Launches the game thread
	 */
	public void start() {
		if (GameArea.thread != null) {
			System.err.println("Already started");
			return;
		}
		GameArea.thread = new Thread(GameArea.instance);
		GameArea.thread.start();
	}

	/**
	 * This method is what is run by the game thread
	 */
	public void run() {
		// One loop at a time: a loop resumed after a pause waits here until the paused one has
		// finished its cycle and stopped the timer and keys, so that the two never run side by side.
		synchronized (GameArea.class) {
			// Initialise game loop variables here
			GameArea.keyPressedHandler.start();
			GameArea.timer.start();
			long now = GameArea.timer.getTime();
			long since;
			int delta;

			while (GameArea.thread == Thread.currentThread()) {
				// Delta is the "time interval" for each cycle -- a measure of how much
				// time since this method was last executed. This value is kept
				// between 1 and 100

				since = GameArea.timer.timeSince(now);
				// Clamping delta to 100 keeps a stall from moving entities too far in one cycle; under a
				// millisecond since the last cycle, the cycle waits, so that game time keeps to real time.
				if (since < 1) {
					Thread.yield();
					continue;
				} else if (since > 100) {
					delta = 100;
				} else {
					delta = (int)since;
				}
				now = GameArea.timer.getTime();

				// GENERIC STUFF:
				// Update entities
				GameArea.level.cycle(delta);

				// Load new level if asked
				if (GameArea.loadLevel != null) {
					GameArea.level.removeEntity(this.player);
					GameArea.level = GameArea.loadLevel;
					GameArea.loadLevel = null;
					this.player.x = GameArea.loadX;
					this.player.y = GameArea.loadY;
					GameArea.level.addEntity(this.player);
				}

				// Draw onto the drawing buffer
				this.drawBuffer();

				// Pause for other threads
				Thread.yield();
			}

			GameArea.timer.stop();
			GameArea.keyPressedHandler.stop();
		}
	}

	/**
	 * Stops the game thread (asynchronous)
	 */
	public void stop() {
		// The loop exits at its next check; the timer and key handler stop only after that, and a
		// loop started meanwhile waits for it.
		GameArea.thread = null;
	}

	public void end() {
		this.stop();
		GameArea.keyTypedHandler.stop();
	}

	/**
	 * Gets whether the game is running (i.e. whether the game thread is executing)
	 *
	 * @return true if the thread is running, false otherwise
	 */
	public static boolean isRunning() {
		return GameArea.thread != null;
	}

	/**
	 * This method will check the state of a key
	 *
	 * @param keyCode the keycode of the key to check the state of
	 * @return whether the specified key is currently pressed
	 */
	public static boolean isPressed(int keyCode) {
		return GameArea.keyPressedHandler.isPressed(keyCode);
	}

	/**
	 * This method is called whenever a character is typed
	 *
	 * @param c the character that is typed
	 */
	public void keyTyped(char c) {
		c = Character.toUpperCase(c);
		// P toggles pause even when stopped; the other keys only work while running.
		if (c == 'P') {
			if (GameArea.isRunning()) {
				this.stop();
			} else {
				this.start();
			}
			return;
		}
		if (!GameArea.isRunning()) {
			return;
		}
		switch (c) {
		case '0':
			this.player.setWeapon(0);
			break;

		case '1':
			this.player.setWeapon(1);
			break;

		case '2':
			this.player.setWeapon(2);
			break;

		case '3':
			this.player.setWeapon(3);
			break;
		}
	}

	/**
	 * Loads a new level (this must happen between game cycles!)
	 *
	 * @param id the id of the level to load
	 * @param x  the x coordinate of the player in the new level
	 * @param y  the y coordinate of the player in the new level
	 */
	public static void load(String id, double x, double y) {
		// The new level is only taken up by the game loop after the current cycle.
		GameArea.loadLevel = Store.getLevel(id);
		GameArea.loadX = x;
		GameArea.loadY = y;
	}

	public void drawBuffer() {
		if (!this.isDisplayable()) {
			return;
		}

		// Centres the view on the player.
		int originX = this.player.x() - this.halfWidth;
		int originY = this.player.y() - this.halfHeight;

		Graphics g = this.getBufferStrategy().getDrawGraphics();
		g.setColor(Color.BLACK);
		g.fillRect(0, 0, this.width, this.height);

		// NAME ALL GAME ARENA ELEMENTS IN THIS SECTION:
		// Draw level
		GameArea.level.draw(g, originX, originY);

		// Draw health bar
		double health = this.player.getHealth() / this.player.getMaxHealth();
		if (health > 0.0) {
			g.setColor(Color.DARK_GRAY);
			g.fillRect(20, 20, 20, this.height - 40);
			g.fillRect(50, 20, 32, 32);
			g.setColor(new Color((float)(1.0 - health), (float)health, 0.0f));
			// Bar height scales from the 4 px inset; the colour fades from green to red as health
			// drops.
			int h = (int)(health * (this.height - 44));
			g.fillRect(22, this.height - 22 - h, 16, h);

			// Draw weapon
			g.setColor(Color.WHITE);
			g.fillRect(52, 22, 28, 28);
			Weapon weapon = this.player.getWeapon();
			if (weapon instanceof Pistol) {
				Entity.drawCentredImage(g, Store.getImage("pickup-pistol"), 50 + 16, 20 + 16);
			} else if (weapon instanceof MachineGun) {
				Entity.drawCentredImage(g, Store.getImage("pickup-machinegun"), 50 + 16, 20 + 16);
			}
		}

		// FLIP BUFFER:
		g.dispose();
		this.display();
	}

	public void display() {
		try {
			// Failures while showing the buffer are dropped and the frame is skipped.
			this.getBufferStrategy().show();
		} catch (Exception e) {
			// Ignore
		}
	}

	/**
	 * Gets the *singleton* instance of the game arena
	 *
	 * @return the game arena
	 */
	public static GameArea getInstance() {
		return GameArea.instance;
	}

	/**
	 * Gets the current level
	 *
	 * @return the current level
	 */
	public static Level getLevel() {
		return GameArea.level;
	}

	/**
	 * Paint event [from Canvas]
	 *
	 * @param g Graphics context
	 */
	public void paint(Graphics g) {
		// While paused the last buffer is re-shown on repaint.
		if (!GameArea.isRunning()) {
			this.display();
		}
	}
}
