/**
 * A screen that is told when it is shown (after layout) and when it is replaced.
 */
interface InteractiveComponent {
	void init();
	void end();
}
