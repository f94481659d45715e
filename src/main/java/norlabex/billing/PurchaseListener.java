package norlabex.billing;

import com.inapp.billing.Inventory;
import com.inapp.billing.Purchase;

/**
 * Receives the answers of the in-app billing service.
 */
public interface PurchaseListener
{
	void onPurchaseManagerInitialized(boolean success);

	void onEnabledItems(Inventory result);

	void onPurchaseSucceeded(Purchase purchase);

	void onPurchaseFailed(String error);
}
