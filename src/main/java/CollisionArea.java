/**
 * Collision shape with an integer bounding box. touching picks the exact test by the runtime type
 * of the second area, and other shapes fall back to a box overlap.
 */
abstract class CollisionArea {
	public abstract int left();
	public abstract int right();
	public abstract int top();
	public abstract int bottom();

	public boolean mightBeTouching(CollisionArea area) {
		// Inclusive box overlap, so boxes sharing just an edge count as possibly touching.
		return this.left() <= area.right() && this.right() >= area.left() && this.top() <= area.bottom() && this.bottom() >= area.top();
	}

	public abstract void setPosition(DPoint position);
	public abstract boolean touching(CircularCollisionArea area);
	public abstract boolean touching(RectangularCollisionArea area);

	/**
	 * Resolves the overload at run time from b's class; a's own override then does the exact test.
	 */
	public static boolean touching(CollisionArea a, CollisionArea b) {
		if (b instanceof CircularCollisionArea) {
			return a.touching((CircularCollisionArea)b);
		}
		if (b instanceof RectangularCollisionArea) {
			return a.touching((RectangularCollisionArea)b);
		}
		return a.mightBeTouching(b);
	}
}
