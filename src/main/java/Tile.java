/*
 * Fixed 32-pixel square collision area at grid cell (x, y); for example, column 3 starts at pixel
 * 96.
 */
import java.awt.Image;

class Tile extends RectangularCollisionArea
{
	public final String type;
	public final Image image;

	Tile(TileData data, int x, int y)
	{
		super(new DPoint(x*32, y*32), 0, 0, 32, 32);
		this.type = data.type;
		this.image = data.image;
	}

}
