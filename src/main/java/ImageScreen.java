/*
 * Shows an image scaled to fill the panel and runs the subclass's action on a mouse click or any
 * typed key. Typed keys count only between init and end, while the key handler is registered with
 * the focus manager.
 */
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;

/**
 * Shows an image, stretched to the screen; a typed key or a mouse click calls action.
 */
abstract class ImageScreen extends JPanel implements InteractiveComponent, KeyTypedListener {
	private final Image image;
	private final KeyTypedHandler keyTypedHandler;

	ImageScreen(Image image) {
		this.image = image;
		this.keyTypedHandler = new KeyTypedHandler(this);
		this.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				ImageScreen.this.action();
			}
		});
	}

	public abstract void action();

	public void init() {
		this.keyTypedHandler.start();
	}

	public void end() {
		this.keyTypedHandler.stop();
	}

	public void keyTyped(char c) {
		this.action();
	}

	@Override
	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Width and height follow the panel, so the image stretches to whatever size layout gives
		// it, whatever its own proportions.
		g.drawImage(this.image, 0, 0, this.getWidth(), this.getHeight(), null);
	}
}
