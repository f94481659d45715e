// Stand-in for the in-app billing library's Purchase: a bought SKU.
package com.inapp.billing;

public class Purchase
{
	private final String sku;

	public Purchase(String sku)
	{
		this.sku = sku;
	}

	public String getSku()
	{
		return sku;
	}

	@Override
	public String toString()
	{
		return "Purchase(" + sku + ")";
	}
}
