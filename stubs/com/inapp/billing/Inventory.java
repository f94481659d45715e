// Stand-in for the in-app billing library's Inventory: the SKUs that the user owns.
package com.inapp.billing;

import java.util.Set;

public class Inventory
{
	private final Set<String> ownedSkus;

	Inventory(Set<String> ownedSkus)
	{
		this.ownedSkus = ownedSkus;
	}

	public boolean hasPurchase(String sku)
	{
		return ownedSkus.contains(sku);
	}
}
