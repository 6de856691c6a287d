/**
 * Pickup that carries a card id and is built with the "card" sprite type.
 */
class CardPickup extends Pickup {
	public final String id;

	CardPickup(DPoint location, String id) {
		super(location, "card");
		this.id = id;
	}
}
