/*
 * Reads a whole resource into memory as UTF-8 lines when constructed, so later iteration does no
 * input and cannot fail on it.
 */
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The lines of a resource found through Store.getURL; a missing resource throws an IOException.
 */
class LineReader implements Iterable<String> {
	private final List<String> lines = new LinkedList<String>();

	LineReader(String file) throws IOException {
		URL url = Store.getURL(file);
		if (url == null) {
			throw new FileNotFoundException(file);
		}
		// readLine drops line endings; the finally block closes the stream even when a read throws
		// partway, and the constructor then fails with that exception.
		BufferedReader reader = new BufferedReader(new InputStreamReader(url.openStream(), "UTF-8"));
		try {
			for (String line = reader.readLine(); line != null; line = reader.readLine()) {
				this.lines.add(line);
			}
		} finally {
			reader.close();
		}
	}

	public Iterator<String> iterator() {
		return this.lines.iterator();
	}
}
