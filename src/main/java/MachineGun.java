/**
 * Automatic gun that fires a bullet every 100 ms while the trigger is held.
 */
class MachineGun extends Weapon {
	private static final double forwards = 16.0;
	private static final double sideways = 10.0;

	MachineGun(Human owner) {
		super(owner, "machinegun", 100, true);
	}

	protected void fireAction() {
		Store.playAudio("pistol");
		Bullet bullet = new Bullet(this.owner.getLocation(), this.owner.getDirection(), 6);
		bullet.translate(MachineGun.forwards, MachineGun.sideways);
		GameArea.getLevel().addEntity(bullet);
	}
}
