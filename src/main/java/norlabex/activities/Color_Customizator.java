/*
 * Lets the user recolor the festividad list and its month headers. The premium flag comes only
 * from the intent extra that Calendar sets, and the tracker is the default one that Calendar
 * registers. onCreate builds the list with ColorCustomizatorContextAdapter, shows an info dialog
 * and adds a banner when not premium. On each resume the loader runs on a background thread.
 * refreshFestividades loads the data on the calling thread and posts refreshRunnable to the UI
 * thread.
 */
package norlabex.activities;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.ListView;

import norlabex.CLApplication;
import norlabex.R;
import norlabex.Utils;
import norlabex.adapter.CalendarAdapter;
import norlabex.helpers.BannerHelper;
import norlabex.helpers.BannerListener;
import norlabex.preferences.AppPreferences;

import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.millennialmedia.android.MMAdView;
import com.millennialmedia.android.MMRequest;
import com.millennialmedia.android.MMSDK;

public class Color_Customizator extends ActionBarActivity
{
	/** Log Tag. */
	protected static final String logTag = Color_Customizator.class.getName();
	
	protected AppPreferences preferences;
	protected CalendarAdapter adapter;
	public Tracker tracker; // Google Analytics
	protected CLApplication app;
	/**
	 * Stays false when the extra is absent, and then the banner is shown.
	 */
	private boolean premium = false;
	
	private Runnable loader;
	
	/* Banner ads fields */
	private BannerHelper bannerHelper;
	protected int bannerWidth, bannerHeight;
	
	private ListView listView;
	
	protected Runnable refreshRunnable = new FestividadListRefreshRunnable(this);
	
	/**
	 * Loads the festividades and posts the list refresh to the UI thread.
	 */
	static void refreshFestividades(Color_Customizator customizator)
	{
		// Loading runs on whatever thread calls this; only the list refresh is moved to the UI
		// thread.
		customizator.app.loadFestividades();
		customizator.runOnUiThread(customizator.refreshRunnable);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activityColorCustomizator);
		
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle(this.getString(R.string.title));
		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
		
		Bundle extras = getIntent().getExtras();
		if(extras != null)
		{
			if(extras.containsKey(Utils.EXTRA_PREMIUM))
			{
				this.premium = extras.getBoolean(Utils.EXTRA_PREMIUM);
				Log.i(Color_Customizator.logTag, "IsPremium: " + this.premium);
			}
		}
		
		this.app = (CLApplication)getApplication();
		this.preferences = new AppPreferences(getApplicationContext());
		
		// Get the default tracker
		this.tracker = GoogleAnalytics.getInstance(this.getApplicationContext()).getDefaultTracker();
		this.tracker.trackPageView(getString(R.string.viewColorCustomizator));
		
		// Banner width
		this.bannerWidth = 320;
		this.bannerHeight = 50;
		// Same size thresholds as Calendar, but measured with this class's own fitsWidth.
		if(this.fitsWidth(728))
		{
			// iAB Leaderboard width: 728
	    	this.bannerWidth = 728;
	    	this.bannerHeight = 90;
		} 
		else if(this.fitsWidth(480))
		{
			this.bannerWidth = 480;
	    	this.bannerHeight = 60;
		}
		
		// Created once and started on a new thread from each onResume.
		this.loader = new ColorCustomizatorRefreshRunnable(this);
		
		// List View
        adapter = new ColorCustomizatorContextAdapter(this, this);
        this.listView = (ListView)findViewById(R.id.festividadesList);
        this.listView.setOnItemLongClickListener(new FestividadLongClickListener(this));
        
        this.listView.setAdapter(this.adapter);
        
        // Show an informational alert
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(this.getResources().getString(R.string.colorsInfoTitle))
		.setMessage(this.getResources().getString(R.string.colorsInfoMessage))
		.setCancelable(false)
		.setPositiveButton(this.getResources().getString(R.string.accept), new NoOpDialogClickListener(this));

        builder.show();

        // Load banner ads
     	if(!this.premium)
     	{
     		String banner;
	     	if(Utils.isLargeScreen(this))
	     	{
	     		banner = getString(R.string.bannerApidLarge);
	     	}
	     	else
	     	{
	     		banner = getString(R.string.bannerApid);
	     	}
	        Log.i(Color_Customizator.logTag, "Top banner: " + banner);
	        
	        MMAdView bannerView = new MMAdView(this); // Top banner
	        bannerView.setListener(new BannerListener());
	    	this.bannerHelper = new BannerHelper(bannerView);
	    	bannerView.setApid(banner);
	    	MMRequest request = new MMRequest();
	    	bannerView.setMMRequest(request);
	    	bannerView.setId(MMSDK.getDefaultAdId());
	    	bannerView.setWidth(this.bannerWidth);
	    	bannerView.setHeight(this.bannerHeight);
	
	    	int bannerWidthPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					this.bannerWidth,
					getResources().getDisplayMetrics()
					);
	    	int bannerHeightPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					this.bannerHeight,
					getResources().getDisplayMetrics()
					);
	
	    	LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(bannerWidthPixels, bannerHeightPixels);
	
	    	LinearLayout layoutBanner = (LinearLayout)findViewById(R.id.bannerLayout);
	
	    	// Index 1 needs at least one existing child in bannerLayout.
	    	layoutBanner.addView(bannerView, 1, params);
     	}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		
		if(this.bannerHelper != null)
		{
    		this.bannerHelper.resume();
    	}
		
		// Each resume loads the data again off the UI thread.
		new Thread(null, this.loader, "GettingFestividades").start();
	}
	
	/**
	 * Whether the screen is at least the given width in dp.
	 */
	private boolean fitsWidth(int dip)
	{
		// For example, 728 dp at density 1.5 becomes 1092 px, so a screen 1200 px wide fits and
		// returns true.
		int widthPixels = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				dip,
				getResources().getDisplayMetrics()
				);
		return getResources().getDisplayMetrics().widthPixels >= widthPixels;
	}
	
	@Override
	protected void onPause()
	{
		// bannerHelper is null in premium mode, because no banner was created.
		if(this.bannerHelper != null)
		{
			this.bannerHelper.pause();
		}
		super.onPause();
	}
}
