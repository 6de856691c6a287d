/*
 * Immutable pairing of a tile type name with its image.
 */
import java.awt.Image;

class TileData
{

	public final String type;
	public final Image image;

	TileData(String type, Image image)
	{
		this.type = type;
		this.image = image;
	}

}
