/**
 * Armed with a pistol; shoots the player on sight and wanders otherwise.
 */
class Guard extends ArmedHuman {

	Guard(DPoint location) {
		super(location, "guard");
		this.setWeapons(new Weapon[] { new Pistol(this) });
	}

	@Override
	public void cycle(int delta) {
		Player player = Player.getInstance();
		if (this.canSee(player)) {
			this.move(0, delta);
			// Fires once facing the player, give or take about ten degrees.
			if (Math.abs(this.turnTowards(player, delta)) < 30) {
				this.weapon.fire();
			}
		} else {
			this.wander(delta);
		}
	}
}
