package norlabex.billing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.inapp.billing.BillingService;
import com.inapp.billing.Purchase;

/**
 * Talks to the in-app billing service: the owned items, purchases and their results.
 */
public final class PurchaseHelper implements Runnable
{
	/** Request code of the purchase screen. */
	static final int REQUEST_PURCHASE = 10001;
	
	private PurchaseListener listener;
	
	/**
	 * @param key the application's public key for the billing service
	 */
	public PurchaseHelper(Activity activity, String key)
	{
	}
	
	public final void setListener(PurchaseListener listener)
	{
		this.listener = listener;
	}
	
	/**
	 * Connects to the billing service; the answer comes on the main looper.
	 */
	public final void start()
	{
		new Handler(Looper.getMainLooper()).post(this);
	}
	
	/** The service is connected: report it and hand on the inventory. */
	@Override
	public final void run()
	{
		listener.onPurchaseManagerInitialized(true);
		listener.onEnabledItems(BillingService.queryInventory());
	}
	
	public final void purchase(Activity activity, String sku)
	{
		activity.startActivityForResult(BillingService.purchaseIntent(activity, sku), REQUEST_PURCHASE);
	}
	
	/**
	 * @return whether the result was the purchase screen's
	 */
	public final boolean handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode != REQUEST_PURCHASE)
		{
			return false;
		}
		String sku = BillingService.getSku(data);
		if(sku != null && BillingService.isPaid(sku))
		{
			listener.onPurchaseSucceeded(new Purchase(sku));
		}
		else
		{
			listener.onPurchaseFailed("Not purchased: " + sku + " (result " + resultCode + ")");
		}
		return true;
	}
}
