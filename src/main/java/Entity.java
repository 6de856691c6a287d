import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;

public abstract class Entity extends DPoint {
	protected Sprite sprite;
	protected Layer layer;

	public Entity(DPoint location, Layer layer) {
		super(location);
		this.layer = layer;
	}

	/**
	 * Sets the sprite that represents the entity graphically
	 *
	 * @param sprite the sprite to set
	 */
	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	public Sprite getSprite() {
		return this.sprite;
	}

	public abstract CollisionArea getCollisionArea();

	public boolean solid() {
		return false;
	}

	/**
	 * Draw the entity. This is done by drawing its current sprite if it is on the
	 * layer received as a parameter
	 *
	 * @param g      the graphics context
	 * @param filter the layer to draw on
	 * @param originX   the x coordinate of the top-left corner of the view
	 * @param originY   the y coordinate of the top-left corner of the view
	 */
	public void draw(Graphics g, Layer filter, int originX, int originY) {
		if (this.sprite == null || filter != this.layer) {
			return;
		}
		// The view origin is subtracted to convert world to screen coordinates.
		int drawX = this.x() - originX;
		int drawY = this.y() - originY;
		Entity.drawCentredImage(g, this.sprite.getImage(), drawX, drawY);
	}

	public boolean touching(Entity other) {
		// Dispatches on the other entity's area shape.
		return CollisionArea.touching(this.getCollisionArea(), other.getCollisionArea());
	}

	/**
	 * Called when this entity has time to update itself
	 *
	 * @param delta the length of time passed since it was last called, in
	 *              milliseconds
	 */
	public abstract void cycle(int delta);

	public static void drawCentredImage(Graphics g, Image image, int x, int y) {
		// Centring uses image sizes; a size of -1 means the image has not loaded yet.
		g.drawImage(image, x - image.getWidth(null) / 2, y - image.getHeight(null) / 2, null);
	}

	/**
	 * direction is in radians; transforms apply last-first: centre the image, rotate, then move to
	 * (x, y).
	 */
	public static void drawRotatedImage(Graphics g, Image image, double direction, int x, int y) {
		if (!(g instanceof Graphics2D)) {
			System.err.println("Oh dear.");
			return;
		}
		Graphics2D g2d = (Graphics2D)g;
		AffineTransform at = new AffineTransform();
		at.translate(x, y);
		at.rotate(direction);
		at.translate(-image.getWidth(null) / 2, -image.getHeight(null) / 2);
		if (image instanceof BufferedImage) {
			AffineTransformOp op = new AffineTransformOp(at, AffineTransformOp.TYPE_BILINEAR);
			BufferedImage bi = (BufferedImage)image;
			g2d.drawImage(bi, op, 0, 0);
		} else {
			g2d.drawImage(image, at, null);
		}
	}

	@Override
	public boolean equals(Object other) {
		return this == other;
	}
}
