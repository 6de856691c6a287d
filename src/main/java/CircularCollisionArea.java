/**
 * Circle-shaped collision area that caches its bounding box. The box gives a quick reject before
 * the exact distance test against circles or rectangles.
 */
class CircularCollisionArea extends CollisionArea {
	private DPoint position;
	private int radius;
	private int left;
	private int right;
	private int top;
	private int bottom;

	CircularCollisionArea(DPoint position, int radius) {
		this.radius = radius;
		this.setPosition(position);
	}

	@Override
	public void setPosition(DPoint position) {
		// Stores a copy, so the area stays where it is until setPosition is called again, even if
		// the given point later moves.
		this.position = new DPoint(position);
		this.update();
	}

	/**
	 * Recomputes the cached box; both setPosition and setRadius call it so the box matches the
	 * circle.
	 */
	private void update() {
		this.left = this.position.x() - this.radius;
		this.right = this.position.x() + this.radius;
		this.top = this.position.y() - this.radius;
		this.bottom = this.position.y() + this.radius;
	}

	public DPoint getPosition() {
		return new DPoint(this.position);
	}

	public int getRadius() {
		return this.radius;
	}

	public void setRadius(int radius) {
		this.radius = radius;
		this.update();
	}

	@Override
	public int left() {
		return this.left;
	}
	@Override
	public int right() {
		return this.right;
	}
	@Override
	public int top() {
		return this.top;
	}
	@Override
	public int bottom() {
		return this.bottom;
	}

	@Override
	public boolean touching(CircularCollisionArea area) {
		if (!this.mightBeTouching(area)) {
			return false;
		}

		// Squared distances avoid a square root. For radii 3 and 4 at distance 7, 49 is not less
		// than 49, so circles that only meet at one point do not count.
		double distanceSquared = this.position.distanceSq(area.getPosition());
		int sumRadii = this.radius + area.getRadius();

		return distanceSquared < sumRadii * sumRadii;
	}

	@Override
	public boolean touching(RectangularCollisionArea area) {
		if (!this.mightBeTouching(area)) {
			return false;
		}

		// Nearest point of the rectangle to the centre; the circle touches when that point lies
		// strictly inside the radius.
		DPoint closest = area.getClosestPoint(this.position);

		return this.position.distanceSq(closest) < this.radius * this.radius;
	}
}
