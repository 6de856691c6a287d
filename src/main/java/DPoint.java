import java.awt.geom.Point2D;

/**
 * Double-precision point that can move relative to a facing in Direction's units, and can give the
 * direction towards another point.
 */
class DPoint extends Point2D.Double {
	DPoint(double x, double y) {
		super(x, y);
	}

	DPoint(Point2D point) {
		this(point.getX(), point.getY());
	}

	DPoint(Point2D point, double forwards, double sideways, double direction) {
		this(point);
		this.translate(forwards, sideways, direction);
	}

	/**
	 * The cast truncates toward zero, so -0.5 gives 0, not -1.
	 */
	public int x() {
		return (int)(this.x);
	}
	public int y() {
		return (int)(this.y);
	}

	public DPoint getLocation() {
		return new DPoint(this);
	}

	/**
	 * Rotates the (forwards, sideways) offset by the direction. At 300, a quarter turn, forwards
	 * 20 and sideways 7 give x -7 and y +20.
	 */
	public void translate(double forwards, double sideways, double direction) {
		double angle = Direction.toRadians(direction);
		double cosA = Math.cos(angle);
		double sinA = Math.sin(angle);
		double fx = cosA * forwards - sinA * sideways;
		double fy = sinA * forwards + cosA * sideways;
		this.x += fx;
		this.y += fy;
	}

	public double direction(Point2D point) {
		double x = point.getX() - this.x;
		double y = point.getY() - this.y;
		double angle = Math.atan2(y, x);
		return Direction.fromRadians(angle);
	}

	public static double distance(Point2D p1, Point2D p2) {
		return p1.distance(p2);
	}
}
