import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A grid of 32x32 tiles painted once into a background image, and the entities on it.
 */
class Level {
	/**
	 * Tiles of this type block movement and sight.
	 */
	private static final String SOLID = "solid";

	/**
	 * May be iterated while entities are added and removed in the same cycle.
	 */
	public final List<Entity> entities = new CopyOnWriteArrayList<Entity>();
	private final Tile[][] tiles;
	private final BufferedImage image;

	/**
	 * Each header is one entity, "Type,x,y,args..." with x and y in pixels; the arguments are
	 * those Store.newEntity takes after the type.
	 */
	Level(Tile[][] tiles, String[] headers) {
		this.tiles = tiles;
		this.image = Store.newBufferedImage(tiles[0].length * 32, tiles.length * 32, false);
		Graphics g = this.image.getGraphics();
		for (Tile[] row : tiles) {
			for (Tile tile : row) {
				if (tile != null) {
					g.drawImage(tile.image, tile.left(), tile.top(), null);
				}
			}
		}
		g.dispose();

		for (String header : headers) {
			if (header.isEmpty()) {
				continue;
			}
			String[] fields = header.split(",");
			String[] line = new String[fields.length - 2];
			line[0] = fields[0];
			System.arraycopy(fields, 3, line, 1, fields.length - 3);
			DPoint location = new DPoint(Double.parseDouble(fields[1]), Double.parseDouble(fields[2]));
			Entity entity = Store.newEntity(line, location);
			if (entity == null) {
				System.err.println("Entity " + fields[0] + " does not exist");
			} else {
				this.addEntity(entity);
			}
		}
	}

	public Image getImage() {
		return this.image;
	}

	public void addEntity(Entity entity) {
		this.entities.add(entity);
	}

	public void removeEntity(Entity entity) {
		this.entities.remove(entity);
	}

	public void cycle(int delta) {
		for (Entity entity : this.entities) {
			// An entity removed earlier in this cycle is skipped.
			if (this.entities.contains(entity)) {
				entity.cycle(delta);
			}
		}
	}

	public void draw(Graphics g, int originX, int originY) {
		g.drawImage(this.image, -originX, -originY, null);
		for (Layer layer : Layer.values()) {
			for (Entity entity : this.entities) {
				entity.draw(g, layer, originX, originY);
			}
		}
	}

	/**
	 * Whether the point lies on a solid tile; outside the level counts as solid.
	 */
	public boolean isSolid(double x, double y) {
		Tile tile = this.tile((int)Math.floor(y / 32), (int)Math.floor(x / 32));
		return tile == null || tile.type.equals(Level.SOLID);
	}

	/**
	 * Whether the area overlaps a solid tile.
	 */
	public boolean isSolid(CollisionArea area) {
		for (int row = Math.floorDiv(area.top(), 32); row <= Math.floorDiv(area.bottom(), 32); row++) {
			for (int col = Math.floorDiv(area.left(), 32); col <= Math.floorDiv(area.right(), 32); col++) {
				Tile tile = this.tile(row, col);
				if (tile == null || tile.type.equals(Level.SOLID) && CollisionArea.touching(area, tile)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The tile at the row and column, or null outside the level or where its tile id is unknown.
	 */
	private Tile tile(int row, int col) {
		if (row < 0 || col < 0 || row >= this.tiles.length || col >= this.tiles[0].length) {
			return null;
		}
		return this.tiles[row][col];
	}
}
