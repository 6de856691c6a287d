/**
 * Represents a precise direction, as a double value
 */

class Direction {
	/**
	 * The internal value representing the direction
	 */
	private double direction;

	/**
	 * 360 degrees in the internal representation of a direction
	 */
	public static final double FULL = 1200.0;
	/**
	 * 180 degrees in the internal representation of a direction
	 */
	public static final double HALF = 600.0;
	/**
	 * 90 degrees in the internal representation of a direction
	 */
	public static final double QUARTER = 300.0;

	/**
	 * y grows downward on screen, so north is negative.
	 */
	public static final double NORTH = -QUARTER;
	public static final double EAST = 0.0;
	public static final double SOUTH = QUARTER;
	public static final double WEST = HALF;

	/**
	 * Constructs a random direction
	 */
	Direction() {
		this.setRandom();
	}

	/**
	 * Constructs a direction with a specified value
	 *
	 * @param value the value
	 */
	Direction(double value) {
		this.direction = value;
	}

	/**
	 * Constructs a direction with the same value as another direction
	 *
	 * @param other the other direction
	 */
	Direction(Direction other) {
		this.direction = other.getValue();
	}

	/**
	 * Gets the internal value representing the direction
	 *
	 * @return the direction value
	 */
	public double getValue() {
		return this.direction;
	}

	/**
	 * Sets the internal value of the direction
	 *
	 * @param value the value to set
	 */
	public void setValue(double value) {
		this.direction = value;
	}

	/**
	 * Sets a random direction
	 */
	public void setRandom() {
		// Uniform in [0, FULL).
		this.direction = Math.random() * FULL;
	}

	/**
	 * Turns the direction left by a specified amount
	 *
	 * @param left the amount to turn left, in the internal representation
	 */
	public void turnLeft(double left) {
		this.direction -= left;
	}

	/**
	 * Turns the direction right by a specified amount
	 *
	 * @param right the amount to turn right, in the internal representation
	 */
	public void turnRight(double right) {
		this.direction += right;
	}

	/**
	 * Gets the relative difference in the angles given the current direction
	 *
	 * @param other the other direction
	 * @return the relative difference between this direction and the other direction
	 */
	public double relative(double other) {
		return Direction.relative(this.direction, other);
	}

	/**
	 * Gets this direction in radians
	 *
	 * @return this direction in radians
	 */
	public double toRadians() {
		return Direction.toRadians(this.direction);
	}

	/**
	 * Gets the relative difference in the two given angles
	 *
	 * @param a the first direction
	 * @param b the second direction
	 * @return the relative difference between the two directions
	 */
	public static double relative(double a, double b) {
		// Normalised into [-HALF, HALF]; for example relative(1100, 100) gives -200.
		double relative = a - b;
		while (relative > HALF) {
			relative -= FULL;
		}
		while (relative < -HALF) {
			relative += FULL;
		}
		return relative;
	}

	/**
	 * Converts an angle (in this format) into radians
	 *
	 * @param d the angle, in this format
	 * @return that angle, in radians
	 */
	public static double toRadians(double d) {
		// 600 units are pi radians, so 300 (QUARTER) gives pi/2.
		return d * Math.PI / HALF;
	}

	/**
	 * Converts an angle (in radians) to this format
	 *
	 * @param r the angle, in radians
	 * @return that angle, in this format
	 */
	public static double fromRadians(double r) {
		return r * HALF / Math.PI;
	}
}
