// Stand-in for the in-app billing service's purchase screen: it answers at once, with the SKU,
// RESULT_OK when the stand-in store has it as paid and RESULT_CANCELED otherwise.
package com.inapp.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PurchaseActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		String sku = BillingService.getSku(getIntent());
		setResult(BillingService.isPaid(sku) ? RESULT_OK : RESULT_CANCELED,
				new Intent().putExtra(BillingService.EXTRA_SKU, sku));
		finish();
	}
}
