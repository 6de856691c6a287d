/**
 * Heals a hurt player.
 */
class HealthPickup extends Pickup {
	HealthPickup(DPoint location) {
		super(location, "health");
	}
}
