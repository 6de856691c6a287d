import java.awt.Dimension;

import javax.swing.JFrame;

/**
 * Frame that exits the program when closed and lets the platform choose its position.
 */
public class DFrame extends JFrame {
	public DFrame() {
		super();
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setLocationByPlatform(true);
	}
	public DFrame(String title) {
		super(title);
		this.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		this.setLocationByPlatform(true);
	}
	/**
	 * The size constructors also fix the preferred size and turn off resizing, so the frame keeps
	 * exactly those dimensions.
	 */
	public DFrame(int width, int height) {
		this();
		this.setPreferredSize(new Dimension(width, height));
		this.setResizable(false);
	}
	public DFrame(String title, int width, int height) {
		this(title);
		this.setPreferredSize(new Dimension(width, height));
		this.setResizable(false);
	}
}
