import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Button that centres itself in its layout and sets its font size, action command and listener. It
 * paints with antialiasing on.
 */
class DButton extends JButton {
	DButton(String text, String actionCommand, int textSize) {
		// Uses the Main instance as the listener when none is given.
		this(text, actionCommand, Main.getInstance(), textSize);
	}

	DButton(String text, String actionCommand, ActionListener listener, int textSize) {
		super(text);
		this.setFont(this.getFont().deriveFont((float)textSize));
		this.setAlignmentX(JComponent.CENTER_ALIGNMENT);
		this.setActionCommand(actionCommand);
		this.addActionListener(listener);
	}

	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D)g;
		// The hint is set before the normal painting so the button text is drawn smoothed.
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g);
	}
}
