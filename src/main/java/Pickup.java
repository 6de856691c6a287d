/**
 * An item on the floor, shown by the image "pickup-" + type, that the player takes on touching it.
 */
class Pickup extends Entity {
	protected CircularCollisionArea collision;

	Pickup(DPoint location, String type) {
		super(location, Layer.BELOW_PEOPLE);
		this.setSprite(new Sprite(Store.getImage("pickup-" + type)));
		this.collision = new CircularCollisionArea(this, 8);
	}

	@Override
	public CollisionArea getCollisionArea() {
		return this.collision;
	}

	@Override
	public void cycle(int delta) {
		Player player = Player.getInstance();
		if (this.touching(player) && player.pickup(this)) {
			GameArea.getLevel().removeEntity(this);
		}
	}
}
