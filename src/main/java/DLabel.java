import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

/**
 * Label centred both in its container and within its own bounds, with an optional font size. It
 * paints with antialiasing.
 */
class DLabel extends JLabel {
	DLabel(String text) {
		super(text);
		// This centres the label in a box layout, while the next line centres the text inside the
		// label.
		this.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		this.setHorizontalAlignment(SwingConstants.CENTER);
	}

	DLabel(String text, int fontSize) {
		this(text);
		this.setFont(this.getFont().deriveFont((float)fontSize));
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g);
	}
}
