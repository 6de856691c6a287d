/**
 * A box at a fixed offset from a position.
 */
class RectangularCollisionArea extends CollisionArea {
	private DPoint position;
	private final int x;
	private final int y;
	private final int width;
	private final int height;

	RectangularCollisionArea(DPoint position, int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.setPosition(position);
	}

	@Override
	public void setPosition(DPoint position) {
		// Copied, as CircularCollisionArea does.
		this.position = new DPoint(position);
	}

	@Override
	public int left() {
		return this.position.x() + this.x;
	}
	@Override
	public int right() {
		return this.left() + this.width;
	}
	@Override
	public int top() {
		return this.position.y() + this.y;
	}
	@Override
	public int bottom() {
		return this.top() + this.height;
	}

	/**
	 * The point of the box nearest to the given point; the point itself when it lies inside.
	 */
	public DPoint getClosestPoint(DPoint point) {
		double closestX = Math.max(this.left(), Math.min(this.right(), point.getX()));
		double closestY = Math.max(this.top(), Math.min(this.bottom(), point.getY()));
		return new DPoint(closestX, closestY);
	}

	@Override
	public boolean touching(CircularCollisionArea area) {
		return area.touching(this);
	}

	@Override
	public boolean touching(RectangularCollisionArea area) {
		return this.mightBeTouching(area);
	}
}
