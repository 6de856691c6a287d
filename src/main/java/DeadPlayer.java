/**
 * Player corpse that, once more than a second of game time has passed since death, switches to the
 * death screen.
 */
class DeadPlayer extends DeadBody {
	DeadPlayer(Player player) {
		super(player);
	}

	@Override
	public void cycle(int delta) {
		super.cycle(delta);
		if (GameArea.timer.timeSince(this.died) > 1000L) {
			// Death screen
			Main.setScreen(new DeathScreen());
		}
	}
}
