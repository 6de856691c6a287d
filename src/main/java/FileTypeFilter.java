/*
 * File filter that accepts names ending in a dot plus the given extension, ignoring case, so "PNG"
 * matches "map.png".
 */
import java.io.File;
import java.io.FileFilter;

class FileTypeFilter implements FileFilter {
	private final String fileEnding;

	FileTypeFilter(String fileEnding) {
		this.fileEnding = "." + fileEnding.toLowerCase();
	}

	public boolean accept(File file) {
		return file.getName().toLowerCase().endsWith(this.fileEnding);
	}
}
