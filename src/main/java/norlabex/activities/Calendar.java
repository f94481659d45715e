/*
 * Main screen: shows the festividades list, tracks page views with the default Google Analytics
 * tracker, and decides whether to show ads from the in-app billing state. onCreate builds the
 * adapter, picks a banner size and starts the PurchaseHelper. Ads stay off until onEnabledItems or
 * onPurchaseSucceeded sets premium and calls setupAds. setupAds then either builds the
 * interstitial and banner, or hides them and disables the remove-ads menu item. onResume starts
 * location updates and a background CalendarLoadTask thread, and onPause stops the location and
 * banner updates again.
 */
package norlabex.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import norlabex.RatePrompt;
import norlabex.CLApplication;
import norlabex.R;
import norlabex.Utils;
import norlabex.adapter.CalendarAdapter;
import norlabex.billing.PurchaseHelper;
import norlabex.billing.PurchaseListener;
import norlabex.data.Festividad;
import norlabex.helpers.BannerHelper;
import norlabex.helpers.BannerListener;
import norlabex.helpers.LocationHelper;
import norlabex.preferences.AppPreferences;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.inapp.billing.Inventory;
import com.inapp.billing.Purchase;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMInterstitial;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;
import com.vendor.sdk.SdkInitializer;

public class Calendar extends ActionBarActivity implements PurchaseListener
{
	/** Log Tag. */
	protected static final String logTag = Calendar.class.getName();

	/** Fields */
	protected CLApplication app;
	public AppPreferences preferences;
	/**
	 * Banner size in dp, chosen in onCreate and used by setupAds both for the MMAdView and,
	 * converted to pixels, for its layout params.
	 */
	protected int bannerWidth, bannerHeight;
	
	public Tracker tracker; // Google Analytics
	/**
	 * Changed only by the billing callbacks, so it stays false until the inventory result arrives.
	 */
	private boolean premium = false; // premium mode disabled (with ads) by default
	protected MenuItem removeAdsMenuItem;
	
	// App drawing
	protected ListView listView;
	public TextView headerText;
	public CalendarAdapter adapter;
	/**
	 * Static, so it outlives this activity instance and is shared with AdRequestListener, which
	 * displays it once a fetch completes.
	 */
	static MMInterstitial interstitialAd = null;
	private MMAdView bannerAd;
	protected Runnable refreshTask = new CalendarRefreshTask(this);
	
	private LocationHelper locationHelper;
	/**
	 * Stays null until setupAds runs in non-premium mode, which is why onResume and onPause check
	 * it before use.
	 */
	private BannerHelper bannerHelper;
	
	// In-app purchasing
	private PurchaseHelper iabHelper;
	
	public final boolean getPremium()
	{
		return premium;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activityCalendar);
		
		this.headerText = (TextView)findViewById(R.id.calendarHeader);
		
		getSupportActionBar().setTitle(getString(R.string.title));
		
		this.app = (CLApplication)getApplication();
		
		this.preferences = new AppPreferences(getApplicationContext());
		
		SdkInitializer.init(this);
		
		// Initialize the Millennial Media SDK
		MMSDK.initialize(this);
		
		// Location management
		this.locationHelper = new LocationHelper(this, new CalendarLocationListener(this));
		
		// Get a Tracker and make it the default one
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(getApplicationContext());
		this.tracker = analytics.getTracker((String)getText(R.string.analyticsTrackingId));
		analytics.setDefaultTracker(this.tracker);
		this.tracker.trackPageView(getString(R.string.viewCalendar));
		
		// Update Tracker
		if(preferences.isFirstTime())
		{
			tracker.trackPageView(getString(R.string.viewFirstLaunch));
			preferences.clearFirstTime();
			preferences.commit();
		}
		else
		{
			// Send a screen view.
			tracker.trackPageView(getString(R.string.viewLaunch));
		}
		
		// Banner width
		bannerWidth = 320;
		bannerHeight = 50;
		if(Utils.fitsWidth(this, 728))
		{
			// iAB Leaderboard width: 728
			bannerWidth = 728;
			bannerHeight = 90;
		} 
		else if(Utils.fitsWidth(this, 480))
		{
			bannerWidth = 480;
			bannerHeight = 60;
		}
		
		// List View
        adapter = new CalendarItemAdapter(this, this);
        
        // Create the purchase helper
     	iabHelper = new PurchaseHelper(this, getString(R.string.billingKey));
     	// The listener is attached before start(), because the inventory result it receives
     	// through onEnabledItems is what turns ads on or off.
     	iabHelper.setListener(this);
     	iabHelper.start();
        
        this.listView = (ListView)findViewById(R.id.festividadesList);
        this.listView.setAdapter(this.adapter);
		
        // Long click to modify
        if(getResources().getBoolean(R.bool.editableCalendar))
        {
        	this.listView.setOnItemLongClickListener(new CalendarItemLongClickListener(this));
        }
	}
	
	@Override
	public void onBackPressed()
	{
		// With setCancelable(false) the back key and outside touches do not close the dialog; only
		// the two buttons do.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(getResources().getString(R.string.exitTitle))
		.setMessage(getResources().getString(R.string.exitMessage))
		.setCancelable(false)
		.setPositiveButton(getResources().getString(R.string.accept), new ExitConfirmListener(this))
		.setNegativeButton(getResources().getString(R.string.cancel), new ExitCancelListener(this));

        builder.show();
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		return;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onResume()
	{
		if(this.bannerHelper != null)
    	{
			this.bannerHelper.resume();
    	}
		this.locationHelper.start(true);
		super.onResume();
		
		// CalendarLoadTask runs on a new background thread on every resume, including each return
		// from Settings or the color screen.
		new Thread(null, new CalendarLoadTask(this), "GettingFestividades").start();
		return;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void onPause()
	{
		if(this.bannerHelper != null)
    	{
    		this.bannerHelper.pause();
    	}
		this.locationHelper.stop();
		super.onPause();
		return;
	}
	
	/**
     * {@inheritDoc}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	Log.d(logTag, "onActivityResult(" + requestCode + "," + resultCode + "," + data);
    	// Pass on the activity result to the helper for handling
    	if(!iabHelper.handleActivityResult(requestCode, resultCode, data))
    	{
    		// Not handled - let parent handle it
    		super.onActivityResult(requestCode, resultCode, data);
    	}
    	else
    	{
    		Log.d(logTag, "onActivityResult handled by IABUtil.");
    	}
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.calendarMenu, menu);
		// Kept so that setupAds can disable the item later. If the billing result arrives before
		// the menu is created, the field is still null, and setupAds handles that case.
		this.removeAdsMenuItem = menu.findItem(R.id.menuRemoveAds);
        return super.onCreateOptionsMenu(menu);
	}
    
    @Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		if(item.getItemId() == R.id.menuColors)
		{
			openColorCustomizer();
			return true;
		}
		if(item.getItemId() == R.id.menuRemoveAds)
		{
			purchaseRemoveAds();
			return true;
		}
		if(item.getItemId() == R.id.menuSettings)
		{
			startActivity(new Intent(this, Settings.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
    
    @Override
    public final void onPurchaseManagerInitialized(boolean success)
	{
    	Log.i(logTag, "onPurchaseManagerInitialized:" + success);
	}

    @Override
    public final void onEnabledItems(Inventory result)
	{
		// Premium is true only if the inventory holds a purchase of the remove-ads SKU. Either
		// result reaches setupAds, which loads or removes the ads.
		Calendar.this.premium = result.hasPurchase(getString(R.string.removeAdsSku));
		this.setupAds();
    }
    
    /*
     * Colors
     */
    
    protected final void openColorCustomizer()
	{
		// Google Analytics
		tracker.trackPageView("/menu_colors");
    	
		Intent colors = new Intent(this, Color_Customizator.class);
		// Passes the premium flag on, so the color screen leaves out its banner when ads are
		// removed.
		colors.putExtra(Utils.EXTRA_PREMIUM, premium);
		startActivity(colors);
		
		return;
    }
	
	/*
	 * Modify Festividad
	 */
	
	protected final void showModifyDayDialog(Festividad festividad)
    {
		// Google Analytics
		tracker.trackPageView("/modify_day_dialog");
		
		final Dialog dialog = new Dialog(this);
		dialog.setTitle(getString(R.string.modifyDayTitle));
		dialog.setContentView(R.layout.dialogModifyDay);
		dialog.show();
		
		final EditText nombre = (EditText)dialog.findViewById(R.id.nameEdit);
		nombre.setText(festividad.getName());
		final DatePicker datePicker = (DatePicker)dialog.findViewById(R.id.datePicker);
		// DatePicker months are 0-based while festividad months are 1-based, so month 3 is passed
		// as 2.
		datePicker.updateDate(festividad.getYear(), festividad.getMonth() - 1, festividad.getDay());
		
		Button save = (Button)dialog.findViewById(R.id.saveButton);
		Button delete = (Button)dialog.findViewById(R.id.deleteButton);
		Button cancel = (Button)dialog.findViewById(R.id.cancelButton);
		
		cancel.setOnClickListener(new DismissDialogClickListener(this, dialog));
		delete.setOnClickListener(new ConfirmDeleteClickListener(this, dialog, festividad));
		save.setOnClickListener(new SaveDayClickListener(this, datePicker, nombre, festividad, dialog));
    }
	
	/*
	 * Remove Ads
	 */
	public final void purchaseRemoveAds()
	{
		// Google Analytics
		tracker.trackPageView("/remove_ads");
    	
		// The result arrives through onActivityResult, which hands it to the helper, and then
		// through onPurchaseSucceeded or onPurchaseFailed.
		iabHelper.purchase(this, getString(R.string.removeAdsSku));
	}
	
	/**
	 * Runs from onEnabledItems and from onPurchaseSucceeded, so it can run more than once. Each
	 * non-premium call builds a new banner view and inserts it into bannerLayout.
	 */
	private void setupAds()
	{
		// The rate prompt is requested on every call, whatever the premium state.
		RatePrompt.showPrompt(this);
		if(!premium)
		{
			// The interstitial is built only while the static field is null, but it is fetched
			// again on every non-premium call.
			if(interstitialAd == null)
			{
				interstitialAd = new MMInterstitial(this);
	        	MMRequest request = new MMRequest();
				interstitialAd.setMMRequest(request);
				Log.i(logTag, "Intestitial: " + getString(R.string.interstitialApid));
				interstitialAd.setApid(getString(R.string.interstitialApid));
			}
			interstitialAd.fetch();
			interstitialAd.setListener(new AdRequestListener(this));
     	
			String banner;
			if(Utils.isLargeScreen(this))
			{
				banner = getString(R.string.bannerApidLarge);
			}
			else
			{
				banner = getString(R.string.bannerApid);
			}
			Log.i(logTag, "Top banner: " + banner);
			bannerAd = new MMAdView(this);
			bannerAd.setListener(new BannerListener());
			this.bannerHelper = new BannerHelper(this.bannerAd);
			bannerAd.setApid(banner);
        	MMRequest request = new MMRequest();
	        bannerAd.setMMRequest(request);
	        bannerAd.setId(MMSDK.getDefaultAdId());
	        bannerAd.setWidth(bannerWidth);
	        bannerAd.setHeight(bannerHeight);

	        // Converts dp to pixels with the display density; for example, 320 dp at density 2.0
	        // gives 640 px, and the cast truncates any fraction.
	        int bannerWidthPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					bannerWidth,
					getResources().getDisplayMetrics()
					);
	    	int bannerHeightPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					bannerHeight,
					getResources().getDisplayMetrics()
					);
	    	
	    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerWidthPixels, bannerHeightPixels);

        	LinearLayout layoutBanner = (LinearLayout)findViewById(R.id.bannerLayout);
        	// Index 1 places the banner after the layout's first child. addView accepts it only if
        	// bannerLayout already holds at least one child.
        	layoutBanner.addView(bannerAd, 1, params);
		}
		else
		{
			// Remove ads
			if(interstitialAd != null)
			{
				// Clearing the static reference means AdRequestListener will not display a fetch
				// that is still pending.
				interstitialAd = null;
			}
			if(bannerAd != null)
			{
				bannerAd.invalidate();
				// GONE also removes the banner's space from the layout.
				bannerAd.setVisibility(View.GONE);
			}
			// Disable "Remove Ads" menu item
			if(this.removeAdsMenuItem != null)
			{
				Log.d(logTag, "mMenuItemRemoveAds not null - disabled");
				this.removeAdsMenuItem.setEnabled(false);
			}
			else
			{
				Log.d(logTag, "mMenuItemRemoveAds null");
			}
		}
	}
    
	@Override
    public final void onPurchaseSucceeded(Purchase purchase)
	{
		Log.i(logTag, "onPurchaseSucceeded:" + purchase.toString());
		this.tracker.trackPageView("/remove_ads_successful");
		// Only the remove-ads SKU switches on premium, yet the success view is logged for any
		// purchase.
		if(purchase.getSku().equals(getString(R.string.removeAdsSku)))
		{
			// We have purchased the premium key
			this.premium = true;
			this.setupAds();
		}
	}

    @Override
	public final void onPurchaseFailed(String error)
	{
		Log.i(logTag, "onPurchaseFailed:" + error);
		this.tracker.trackPageView("/remove_ads_failure");
	}
}
