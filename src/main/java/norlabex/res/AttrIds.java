/*
 * Empty final class with no members, so it supplies no IDs.
 */
package norlabex.res;

public final class AttrIds {
}
