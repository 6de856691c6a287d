/**
 * Weapon that plays a sound, then adds a rocket to the level at its owner's position and facing,
 * shifted 20 forwards and 7 sideways.
 */
class Bazooka extends Weapon {
	private static final double forwards = 20.0;
	private static final double sideways = 7.0;

	Bazooka(Human owner) {
		super(owner, "bazooka", 2000);
	}

	protected void fireAction() {
		Store.playAudio("rocket-fire");
		Rocket rocket = new Rocket(owner.getLocation(), owner.getDirection());
		rocket.translate(Bazooka.forwards, Bazooka.sideways);
		GameArea.getLevel().addEntity(rocket);
	}
}
