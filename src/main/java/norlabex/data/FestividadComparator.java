/*
 * Sorts Festividad objects by ascending getDaysUntil, so the soonest ones come first.
 */
package norlabex.data;

import java.util.Comparator;

public final class FestividadComparator implements Comparator {

	@Override
	public final int compare(Object object1, Object object2) {
		Festividad festividad1 = (Festividad)object1;
		Festividad festividad2 = (Festividad)object2;
		// Negative when the first comes sooner; equal day counts give zero.
		return (int)(festividad1.getDaysUntil() - festividad2.getDaysUntil());
	}
}
