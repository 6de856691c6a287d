/**
 * Declares no members, so it carries no state or behaviour.
 */
class SolidArea
{

}
