class Door extends Entity {
	private boolean open = false;
	private String idCard;
	protected RectangularCollisionArea collision;

	Door(DPoint location, boolean open, String idCard, String orientation) {
		super(location, Layer.BELOW_PEOPLE);
		this.setSprite(Store.newSprite("door-" + orientation, false));
		// The sprite starts on its closed frame, so toggling flips both the flag and the frame
		// together.
		if (open) {
			this.toggle();
		}
		this.idCard = idCard;
		if (orientation.equals("vertical")) {
			// A 4x32 box centred on the door, rotated to match the orientation.
			this.collision = new RectangularCollisionArea(this, -2, -16, 4, 32);
		} else {
			this.collision = new RectangularCollisionArea(this, -16, -2, 32, 4);
		}
	}

	@Override
	public CollisionArea getCollisionArea() {
		return this.collision;
	}

	/**
	 * Gets whether the door is open
	 *
	 * @return whether the door is open
	 */
	public boolean isOpen() {
		return this.open;
	}

	private void open() {
		if (!this.open) {
			this.toggle();
		}
	}

	private void close() {
		if (this.open) {
			this.toggle();
		}
	}

	private void toggle() {
		this.open = !this.open;
		this.sprite.nextFrame();
	}

	/**
	 * Opens the door if the player has the required id card
	 *
	 * @param player the player trying to open the door
	 */
	public void open(Player player) {
		// Doors without a card never open through this method.
		if (this.idCard != null && player.hasCard(this.idCard)) {
			this.open();
		}
	}

	/**
	 * Only a closed door blocks movement.
	 */
	public boolean solid() {
		return !this.open;
	}

	public void cycle(int delta) {
		// Do nothing
	}
}
