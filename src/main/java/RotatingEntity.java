/*
 * Entity with a Direction heading and a circular collision area of radius r, drawn rotated to that
 * heading. turnTowards turns toward a target angle by at most the given amount and returns the
 * angle still left to turn.
 */
import java.awt.Graphics;

abstract class RotatingEntity extends Entity
{

	protected Direction direction;
	protected CircularCollisionArea collision;

	public RotatingEntity(DPoint location, Layer layer, int r)
	{
		super(location, layer);
		direction = new Direction();
		collision = new CircularCollisionArea(this, r);
	}

	public RotatingEntity(DPoint location, Layer layer, int r, double direction)
	{
		super(location, layer);
		this.direction = new Direction(direction);
		collision = new CircularCollisionArea(this, r);
	}

	public CollisionArea getCollisionArea()
	{
		return collision;
	}

	public void translate(double forwards, double sideways)
	{
		translate(forwards, sideways, direction.getValue());
	}

	public void setDirection(double angle)
	{
		direction.setValue(angle);
	}

	public double getDirection()
	{
		return direction.getValue();
	}

	public void turnLeft(int delta)
	{
		direction.turnLeft(delta);
	}

	public void turnRight(int delta)
	{
		direction.turnRight(delta);
	}

	public double turnTowards(DPoint target, double amount)
	{
		return turnTowards(direction(target), amount);
	}

	/**
	 * A negative relative angle turns right and a positive one turns left; within amount, the
	 * whole remainder is turned and 0 returned. Example: rel 30, amount 10 turns left 10 and
	 * returns 20; rel -5 turns left by -5 and returns 0.
	 */
	public double turnTowards(double angle, double amount)
	{
		double rel = direction.relative(angle);
		if (rel < -amount) {
			direction.turnRight(amount);
			return rel + amount;
		} else if (rel > amount) {
			direction.turnLeft(amount);
			return rel - amount;
		} else {
			direction.turnLeft(rel);
			return 0;
		}
	}

	public double relativeDirectionTo(DPoint point)
	{
		return relativeDirectionTo(direction(point));
	}

	public double relativeDirectionTo(double angle)
	{
		return direction.relative(angle);
	}

	/**
	 * Skips when there is no sprite or the layer differs; x and y are the view origin and are
	 * subtracted to get screen coordinates.
	 */
	public void draw(Graphics g, Layer layer, int x, int y)
	{
		if (sprite == null || layer != this.layer) { return; }
		x = x() - x;
		y = y() - y;
		double angle = direction.toRadians();
		drawRotatedImage(g, sprite.getImage(), angle, x, y);
	}

}
