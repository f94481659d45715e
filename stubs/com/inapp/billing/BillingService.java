// Stand-in for the in-app billing service that norlabex.billing.PurchaseHelper talks to. The
// store is not rebuilt: it answers unpaid. No SKU is owned and every purchase is refused,
// unless a test's own call to setPaid has marked that SKU paid.
package com.inapp.billing;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public final class BillingService
{
	static final String EXTRA_SKU = "sku";

	private static final Set<String> paidSkus = new HashSet<String>();

	/** For tests only: whether the store takes the SKU as paid from now on. */
	public static synchronized void setPaid(String sku, boolean paid)
	{
		if(paid)
		{
			paidSkus.add(sku);
		}
		else
		{
			paidSkus.remove(sku);
		}
	}

	public static synchronized boolean isPaid(String sku)
	{
		return paidSkus.contains(sku);
	}

	public static synchronized Inventory queryInventory()
	{
		return new Inventory(new HashSet<String>(paidSkus));
	}

	/** The store's purchase screen for the SKU, to be started for result. */
	public static Intent purchaseIntent(Context context, String sku)
	{
		return new Intent(context, PurchaseActivity.class).putExtra(EXTRA_SKU, sku);
	}

	/** The SKU that a purchase screen's result is for. */
	public static String getSku(Intent result)
	{
		return result == null ? null : result.getStringExtra(EXTRA_SKU);
	}
}
