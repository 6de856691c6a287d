import java.awt.Image;

/**
 * Corpse that plays a human's death animation once. It then paints the last frame into the level
 * image and drops its sprite.
 */
class DeadBody extends RotatingEntity {
	protected long died;

	DeadBody(Human human) {
		super(human.getLocation(), Layer.BELOW_PEOPLE, 16, human.getDirection());
		// The sprite name is the human's type plus "-death", and each frame lasts 150.
		Sprite corpse = Store.newSprite(human.type + "-death", true, 150);
		corpse.setLimit(1);
		this.setSprite(corpse);
		this.died = GameArea.timer.getTime();
	}

	@Override
	public void cycle(int delta) {
		// When the animation has stopped, the final frame is baked into the level background, and
		// clearing the sprite stops both redraw and rebaking.
		if (this.sprite != null && !this.sprite.isRunning()) {
			// Animation is over
			Image[] frames = this.getSprite().getFrames();
			Image corpse = frames[frames.length - 1];
			Entity.drawRotatedImage(GameArea.getLevel().getImage().getGraphics(), corpse, this.direction.toRadians(), this.x(), this.y());
			this.setSprite(null);
		}
	}
}
