/**
 * Holds a human's weapon list and current weapon. Choosing a weapon by index also sets the human's
 * sprite to that weapon's sprite.
 */
abstract class ArmedHuman extends Human {
	protected Weapon[] weapons;
	protected Weapon weapon;

	ArmedHuman(DPoint location, String type) {
		super(location, type);
	}

	ArmedHuman(DPoint location, String type, int layer) {
		super(location, type, layer);
	}

	/**
	 * Selects index 0 at once, so the array must hold at least one weapon.
	 */
	protected void setWeapons(Weapon[] weapons) {
		this.weapons = weapons;
		this.setWeapon(0);
	}

	public void setWeapon(int index) {
		this.weapon = this.weapons[index];
		this.setSprite(this.weapon.sprite);
	}

	public Weapon getWeapon() {
		return this.weapon;
	}
}
