import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.HeadlessException;
import java.awt.Image;
import java.awt.Transparency;
import java.awt.image.BufferedImage;
import java.awt.image.PixelGrabber;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

/**
 * Static registry of all loaded resources, keyed by file name without its extension.
 */
public class Store
{

	public static final Map<String, AudioClip> sounds;
	public static final Map<String, Image> images;
	public static final Map<String, Level> levels;
	public static final Map<String, TileData> tiles;
	public static final Map<String, Image[]> sprites;

	static {
		sounds = new HashMap<String, AudioClip>();
		images = new HashMap<String, Image>();
		levels = new HashMap<String, Level>();
		tiles = new HashMap<String, TileData>();
		sprites = new HashMap<String, Image[]>();
	}

	public static void load() throws IOException
	{
		// The order matters only in that each list is independent; a missing list file throws an
		// IOException and stops the load.
		for (String line: new LineReader("images/list.txt")) {
			loadImage(line);
		}

		for (String line: new LineReader("sprites/list.txt")) {
			loadSprite(line);
		}

		for (String line: new LineReader("tiles/list.txt")) {
			loadTiles(line);
		}

		for (String line: new LineReader("audio/list.txt")) {
			loadAudio(line);
		}

	}

	/**
	 * Only accepts "name.gif" lines; anything else, including blank lines, is ignored.
	 */
	public static void loadImage(String line) throws IOException
	{
		/* Split our line at the dot, expect name==2 */
		String[] s = line.split("\\.");
		if (s.length != 2) { return; }

		/* Do we have a supported file type? */
		if (!s[1].toLowerCase().equals("gif")) { return; }

		/* Get our identifier to store image under */
		String id = s[0];

		/* Load the image from disk into memory */
		BufferedImage img = ImageIO.read(getURL("images/" + line));
		images.put(id, img);
	}

	public static void loadSprite(String line) throws IOException
	{
		/* Split our line at the dot, expect name==2 */
		String[] s = line.split("\\.");
		if (s.length != 2) { return; }

		/* Do we have a supported file type? */
		if (!s[1].toLowerCase().equals("gif")) { return; }

		/* Get our identifier to store image under */
		String id = s[0];

		/* Load the image from disk into memory */
		BufferedImage img = ImageIO.read(getURL("sprites/" + line));
		// The file is a horizontal strip of square frames, split by parse.
		sprites.put(id, parse(img));
	}

	/**
	 * Lines are "id.type.gif"; each square in the strip becomes its own tile, keyed id0, id1 and
	 * so on.
	 */
	public static void loadTiles(String line) throws IOException
	{
		/* We want to get the different shapes of one set of blocks */
		String[] s = line.split("\\.");
		if (s.length != 3) { return; }

		/* Do we have a supported file type? */
		if (!s[2].toLowerCase().equals("gif")) { return; }

		/* Get our identifier to store image under */
		String id = s[0];
		String type = s[1];

		/* Parse the image */
		Image[] imgs = parse(ImageIO.read(getURL("tiles/" + line)));
		int z = 0;
		for (Image i: imgs) {
			tiles.put(id + z, new TileData(type, i));
			z++;
		}
	}

	/**
	 * Only accepts "name.wav".
	 */
	public static void loadAudio(String line)
	{
		/* Split our line at the dot, expect name==2 */
		String[] s = line.split("\\.");
		if (s.length != 2) { return; }

		/* Do we have a supported file type? */
		if (!s[1].toLowerCase().equals("wav")) { return; }

		/* Get our identifier to store audio under */
		String id = s[0];

		/* Load the audio clip into memory */
		AudioClip audio = Applet.newAudioClip(getURL("audio/" + line));
		sounds.put(id, audio);
		// Playing and stopping the clip straight away forces it to load now rather than on first
		// use.
		audio.play();
		audio.stop();
	}

	/* Parses a composite image into individual images */
	public static Image[] parse(Image img)
	{
		/* Convert the image to buffered */
		BufferedImage image = toBufferedImage(img);

		/* Work out size */
		int size = image.getHeight(null);
		int sheets = image.getWidth(null) / size;
		Image[] parts = new Image[sheets];

		/* Fill our array of images */
		for (int i=0; i<sheets; i++) {
			parts[i] = image.getSubimage(i*size, 0, size, size);
		}

		/* Return them */
		return parts;
	}

	/* Gets the URL of a file from the resources folder */
	public static URL getURL(String filename)
	{
		// Resources are looked up relative to the main class, so a missing file gives a null URL.
		return Main.getInstance().getClass().getResource(filename);
	}

	/**
	 * Returns the lines in a file as a collection.
	 * @param file The name of the file to read.
	 * @return A collection of lines.
	 */
	public static LinkedList<String> readFile(String file) throws IOException
	{
		LinkedList<String> lines = new LinkedList<String>();
		for (String l: new LineReader(file)) {
			lines.add(l);
		}
		return lines;
	}

	/**
	 * The first line holds space-separated headers; each remaining line is one row of
	 * space-separated tile ids.
	 */
	public static void addLevel(String name)
	{
		LinkedList<String> raw = null;
		try {
			raw = readFile("levels/" + name + ".txt");
		} catch (IOException e) {
			System.err.println("Error: Level " + name + " could not be loaded.");
			// A level that cannot be read ends the program.
			System.exit(1);
		}
		String[] headers = raw.removeFirst().split(" ");
		int rows = raw.size();
		// The first row sets the width; longer rows are cut short, while shorter rows throw an
		// exception.
		int cols = raw.getFirst().split(" ").length;
		Tile[][] grid = new Tile[rows][cols];
		int r = 0;
		for (String l: raw) {
			String[] tiles = l.split(" ");
			for (int c=0; c<cols; c++) {
				grid[r][c] = newTile(tiles[c], c, r);
				// Only a missing tile id gets a report here.
				if (grid[r][c] == null) { System.err.println("Tile " + tiles[c] + " does not exist"); }
			}
			r++;
		}
		levels.put(name, new Level(grid, headers));
	}

	public static void loadLevels()
	{
		LineReader raw = null;
		try {
			raw = new LineReader("levels/list.txt");
		} catch (IOException e) {
			System.err.println("Error: Level list could not be loaded.");
			System.exit(1);
		}
		for (String l: raw) {
			l = l.trim();
			// Blank lines are skipped.
			if (!l.equals("")) { addLevel(l); }
		}
	}

	public static AudioClip getAudio(String id)
	{
		return sounds.get(id);
	}

	public static void playAudio(String id)
	{
		AudioClip a = getAudio(id);
		if (a != null) { a.play(); }
	}

	public static void stopAudio(String id)
	{
		AudioClip a = getAudio(id);
		if (a != null) { a.stop(); }
	}

	public static Image getImage(String id)
	{
		return images.get(id);
	}

	public static Level getLevel(String id)
	{
		return levels.get(id);
	}

	public static TileData getTileData(String id)
	{
		return tiles.get(id);
	}

	/**
	 * The tile is looked up by id.
	 */
	public static Tile newTile(String id, int col, int row)
	{
		// An unknown id gives null, which addLevel reports.
		TileData data = tiles.get(id);
		return data == null ? null : new Tile(data, col, row);
	}

	public static Image[] getSprite(String id)
	{
		return sprites.get(id);
	}

	public static Sprite newSprite(String id)
	{
		return new Sprite(getSprite(id));
	}

	public static Sprite newSprite(String id, boolean running)
	{
		return new Sprite(getSprite(id), running);
	}

	public static Sprite newSprite(String id, int time)
	{
		return new Sprite(getSprite(id), time);
	}

	public static Sprite newSprite(String id, boolean running, int time)
	{
		return new Sprite(getSprite(id), running, time);
	}

	/**
	 * Returns a new entity
	 */
	public static Entity newEntity(String[] line, DPoint location)
	{
		/* What to create */
		String type = line[0];
		Entity e = null;

		/* Get the specific properties */
		if (type.equals("Player")) {
			e = new Player(location);
		} else if (type.equals("Scientist")) {
			e = new Scientist(location);
		} else if (type.equals("Mechanic")) {
			e = new Mechanic(location);
		} else if (type.equals("Guard")) {
			e = new Guard(location);
		} else if (type.equals("Stairs")) {
			String dir = line[1];
			String level = line[2];
			int x = Integer.parseInt(line[3]);
			int y = Integer.parseInt(line[4]);
			e = new Stairs(location, level, x, y, dir);
		} else if (type.equals("DoorH")) {
			boolean open = line[1].equals("open");
			String id = null;
			// The optional third element is the key id needed to open the door.
			if (line.length == 3) { id = line[2]; }
			e = new HorizontalDoor(location, open, id);
		} else if (type.equals("DoorV")) {
			boolean open = line[1].equals("open");
			String id = null;
			if (line.length == 3) { id = line[2]; }
			e = new VerticalDoor(location, open, id);
		} else if (type.equals("PCard")) {
			e = new CardPickup(location, line[1]);
		} else if (type.equals("PHealth")) {
			e = new HealthPickup(location);
		} else if (type.equals("PistolAmmo")) {
			e = new PistolAmmo(location);
		} else if (type.equals("Regulator")) {
			e = new Regulator(location);
		} else if (type.equals("Trigger")) {
			e = new Trigger(location);
		}

		if (e instanceof Human) {
			// Arguments starting with "!" hold a semicolon-separated list of items the human
			// carries, for example "!a;b".
			for (int i=1; i<line.length; i++) {
				// An empty argument would make charAt throw.
				if (line[i].charAt(0) == '!') {
					String[] l = line[i].substring(1).split(";");
					((Human) e).setCarrying(l);
				}
			}
		}

		/* Return the entity */
		return e;
	}

	/* Converts an image to a buffered image */
    public static BufferedImage toBufferedImage(Image image)
    {
        /* If we are already a buffered image, return the image */
        if(image instanceof BufferedImage)
        {
            return (BufferedImage)image;
        }

        /* Create a new image from our image */
        ImageIcon icon = new ImageIcon(image);
        // Passing the image through ImageIcon waits for it to finish loading, so the width and
        // height are known.
        image = icon.getImage();
        boolean hasAlpha = hasAlpha(image);

        /* Create the buffered image to return */
        BufferedImage bufferedImage = newBufferedImage(
            image.getWidth(null), image.getHeight(null), hasAlpha);

        /* Get the graphics from the new buffered image */
        Graphics g = bufferedImage.createGraphics();

        /* Draw our image over it */
        g.drawImage(image, 0, 0, null);
        g.dispose();

        /* Return the buffered image */
        return bufferedImage;
    }

    /* Creates a buffered image to write to on the current environment */
    public static BufferedImage newBufferedImage(int width, int height, boolean transparent)
    {
        /* Get the local graphics environment */
        GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();

        /* Create the buffered image to return */
        BufferedImage b = null;
        // Prefers an image that matches the screen's format, for faster drawing.
        try
        {
            /* Work out the flags */
            int transparency = transparent?
                Transparency.BITMASK : Transparency.OPAQUE;

            /* Create the buffered image from the current environment */
            b = env.getDefaultScreenDevice().getDefaultConfiguration().
                createCompatibleImage(width, height, transparency);
        }
        /* This may throw Headless exceptions on servers */
        catch (HeadlessException e) { }

        /* If we couldn't load one, create it */
        if (b == null)
        {
            /* Work out the flags */
            int transparency = transparent?
                BufferedImage.TYPE_INT_ARGB : BufferedImage.TYPE_INT_RGB;

            /* Create the buffered image */
            b = new BufferedImage(width, height, transparency);
        }

        /* Return the buffered image */
        return b;
    }

    /* Returns true if the specified image has transparent pixels */
    public static boolean hasAlpha(Image image)
    {
        /* If buffered image, the color model is readily available */
        if (image instanceof BufferedImage)
        {
            BufferedImage bimage = (BufferedImage)image;
            return bimage.getColorModel().hasAlpha();
        }

        /* Use a pixel grabber to retrieve the image's color model;
           grabbing a single pixel is usually sufficient */
        PixelGrabber pg = new PixelGrabber(image, 0, 0, 1, 1, false);
        try
        {
            pg.grabPixels();
        }
        catch (InterruptedException e) {}

        /* Get the color model */
        return pg.getColorModel().hasAlpha();
    }

}
