/*
 * A stairs entity that loads another level when the player touches its collision strip, shifting
 * the player by a fixed offset. Its sprite is painted once into the level's background image.
 */
import java.awt.Graphics;

class Stairs extends Entity
{

	private String level;
	private double moveX, moveY;
	private boolean drawn = false;
	protected RectangularCollisionArea collision;

	Stairs(DPoint location, String level, int destinationX, int destinationY, String dir)
	{
		super(location, Layer.BELOW_PEOPLE);
		setSprite(new Sprite(Store.getImage("stairs-" + dir)));
		this.level = level;
		// Storing an offset keeps the player's position relative to the stairs: stairs at (100,50)
		// with destination (300,80) give (200,30), so a player at (105,40) lands at (305,70).
		moveX = destinationX - getX();
		moveY = destinationY - getY();
		// The strip is 32 wide and 5 high, with its top at -16 for "up" and 11 otherwise.
		collision = new RectangularCollisionArea(this,
			-16, dir.equals("up") ? -16 : 11, 32, 5);
	}

	public CollisionArea getCollisionArea()
	{
		return collision;
	}

	public void cycle(int delta)
	{
		Player player = Player.getInstance();
		if (touching(player)) {
			GameArea.load(level, player.x + moveX, player.y + moveY);
		}
	}

	public void draw(Graphics g, Layer l, int x, int y)
	{
		if (!drawn && l == layer) {
			drawCentredImage(GameArea.getLevel().getImage().getGraphics(),
				sprite.getImage(), x(), y());
			drawn = true;
			super.draw(g, l, x, y);
		}
	}

}
