/**
 * The layers entities are drawn on, in this order; an entity with no layer is never drawn.
 */
enum Layer {
	BELOW_PEOPLE,
	PEOPLE,
	ABOVE_PEOPLE
}
