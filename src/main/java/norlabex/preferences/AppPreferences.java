/*
 * Persists the app's settings in the private "PREFS_PRIVATE" SharedPreferences file: purchase and
 * like prompts, first-run and launch tracking, notification time, sound, vibration, city and table
 * colours. Each getter reads the stored value, caches it in the matching field and returns it.
 * Each setter only stages a value on the one shared Editor, so nothing is saved, or seen by the
 * getters, until commit() is called. Getters fall back to a fixed default when their guard
 * reference is null.
 */
package norlabex.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {

	/**
	 * Created once in the constructor; every getter reads from it.
	 */
	private SharedPreferences sharedPrefs = null;
	/**
	 * A single Editor is reused by all setters, so staged changes pile up across calls until
	 * commit() writes them together.
	 */
	private SharedPreferences.Editor editor = null;
	private boolean pendingFlag = false;
	private boolean defaultOnFlag = true;
	private boolean showBuy = true;
	private boolean showLike = true;
	private boolean notification = false;
	private boolean firstTime = true;
	private boolean sound = false;
	private boolean vibration = false;
	/**
	 * The stored default for "city" is an empty string, but getCity() returns "0" when sharedPrefs
	 * is null.
	 */
	private String city = "";  
		
	/**
	 * 12:00 is the default notification time, used both as the stored default and when the guard
	 * fails.
	 */
	private int hour = 12;
	private int minutes = 0;
	private boolean dontShowAgain = false;
	/**
	 * Launch count and first-launch date default to 0 when nothing is stored.
	 */
	private long launchCount = 0;
	private long firstLaunchDate = 0;

	// Color defaults
	private static int defaultHeaderBackground = 0xFF000066;
	/**
	 * Colours are ARGB ints; a top byte of 0xFF makes them fully opaque.
	 */
	private static int defaultHeaderText = 0xFFFFFFFF;
	private static int defaultRow1Background = 0xFFFFFFFF;
	private static int defaultRow1Text = 0xFF000000;
	private static int defaultRow2Background = 0xFF3366CC;
	private static int defaultRow2Text = 0xffffffff;

	// Current preference values
	private int headerBackground = defaultHeaderBackground;
	private int headerText = defaultHeaderText;
	private int row1Background = defaultRow1Background;
	private int row1Text = defaultRow1Text;
	private int row2Background = defaultRow2Background;
	private int row2Text = defaultRow2Text;

	/**
	 * The stored default is true, so the buy prompt shows until hideBuy() is committed; only a
	 * null sharedPrefs yields false.
	 */
	public boolean isShowBuy() {
		if (this.sharedPrefs == null)
			return false;
		
		this.showBuy = this.sharedPrefs.getBoolean("show_buy", true);
			
		return this.showBuy;
	}

	/**
	 * Staged only: isShowBuy() keeps returning true until commit() runs.
	 */
	public void hideBuy() {

		if (this.editor != null) {
			this.editor.putBoolean("show_buy", false);
		}
		return;
	}

	public boolean isShowLike() {
		if (this.sharedPrefs == null)
			return false;
		this.showLike = this.sharedPrefs.getBoolean("show_like", true);

		return showLike;
	}

	public void hideLike() {
		if (this.editor != null) {
			this.editor.putBoolean("show_like", false);
		}

		return;
	}

	public boolean isNotificationEnabled() {
		if (this.sharedPrefs != null) {
			this.notification = this.sharedPrefs
					.getBoolean("notification", false);

			return notification;
		}
		return false;
	}

	public void setNotificationEnabled(final boolean enabled) {
		if (this.editor != null) {
			this.editor.putBoolean("notification", enabled);
		}
	}

	public boolean isFirstTime() {
		if (this.sharedPrefs == null)
			return false;

		this.firstTime = this.sharedPrefs.getBoolean("first_time", true);

		return firstTime;
	}

	public void clearFirstTime() {
		if (this.editor != null) {
			this.editor.putBoolean("first_time", false);
		}

		return;
	}

	public boolean isDontShowAgain() {
		if (this.sharedPrefs != null) {
			this.dontShowAgain = this.sharedPrefs.getBoolean("dontshowagain",
					false);
			return this.dontShowAgain;
		}

		return false;
	}

	public void setDontShowAgain() {
		if (this.editor != null) {
			this.editor.putBoolean("dontshowagain", true);
		}

		return;
	}

	/**
	 * With getFirstLaunchDate() and setLaunchCount(), this lets a caller count launches, e.g. read
	 * 4, stage 5, then commit.
	 */
	public long getLaunchCount() {
		if (this.sharedPrefs != null) {
			this.launchCount = this.sharedPrefs.getLong("launch_count", 0);
			return launchCount;
		}

		return 0;
	}

	public void setLaunchCount(final long launchCount) {
		if (this.editor != null) {
			this.editor.putLong("launch_count", launchCount);
		}

		return;
	}

	public long getFirstLaunchDate() {
		if (this.sharedPrefs != null) {
			this.firstLaunchDate = this.sharedPrefs.getLong("date_firstLaunch",
					0);
			return firstLaunchDate;
		}

		return 0;
	}

	public void setFirstLaunchDate(final long firstLaunchDate) {
		if (this.editor != null) {
			this.editor.putLong("date_firstLaunch", firstLaunchDate);
		}
	}

	public String getCity() {
		if (this.sharedPrefs == null)
			return "0";
		
		this.city = this.sharedPrefs.getString("city", "");
		
		return this.city;
	}
	
	/**
	 * The guard tests editor rather than sharedPrefs; the constructor assigns both, so either is
	 * non-null only once construction has finished.
	 */
	public boolean isSound (){
		if (this.editor !=null){
			this.sound = this.sharedPrefs.getBoolean("sound", false);
			return this.sound;
		}
		
		return false;
	}
	
	public void setSound (boolean sound){
		if (this.editor !=null){
			this.editor.putBoolean("sound", sound);
		}
	}
	
	public boolean isVibration (){
		if (this.editor !=null){
			this.vibration = this.sharedPrefs.getBoolean("vibration", false);
			return this.vibration;
		}
		
		return false;
	}
	
	public void setVibration (boolean vibration){
		if (this.editor !=null){
			this.editor.putBoolean("vibration", vibration);
		}
	}
	
	
	/**
	 * Returns 12 both when no hour is stored and when the guard fails, so a caller cannot tell
	 * "unset" from a stored 12.
	 */
	public int getHour() {
		if (this.editor !=null){
			this.hour = this.sharedPrefs.getInt("hour", 12);
			return this.hour;
		}
		
		return 12;
	}

	public void setHour(final int hour) {
		if (this.editor != null) {
			this.editor.putInt("hour", hour);
		}
	}

	public int getMinutes() {
		if (this.editor !=null){
			this.minutes = this.sharedPrefs.getInt("minutes", 0);
			return this.minutes;
		}
		
		return 0;
	}

	public void setMinutes(final int minutes) {
		if (this.editor != null) {
			this.editor.putInt("minutes", minutes);
		}
	}

	/**
	 * Opens the file in private mode and creates the Editor up front, so every setter can stage
	 * values without opening its own.
	 */
	public AppPreferences(Context ctx) {
		this.sharedPrefs = ctx.getSharedPreferences("PREFS_PRIVATE",
				Context.MODE_PRIVATE);
		this.editor = this.sharedPrefs.edit();
	}

	/**
	 * Writes all values staged since construction or the last commit, synchronously; the boolean
	 * success result of commit() is discarded.
	 */
	public void commit() {
		if (this.editor != null) {
			this.editor.commit();
		}
	}

	
	/**
	 * Every colour getter returns its static default when editor is null or the key is absent,
	 * e.g. 0xFF000066 for the header background.
	 */
	public int getHeaderBackground() {
		if (this.editor == null)
			return AppPreferences.defaultHeaderBackground;
		
		this.headerBackground = this.sharedPrefs.getInt("color_header_background", AppPreferences.defaultHeaderBackground);
		return this.headerBackground;
	}

	public void setHeaderBackground(int headerBackground) {
		if (this.editor != null)
			this.editor.putInt("color_header_background", headerBackground);
	}

	public int getHeaderText() {
		if (this.editor == null)
			return AppPreferences.defaultHeaderText;
		
		this.headerText = this.sharedPrefs.getInt("color_header_text", AppPreferences.defaultHeaderText);
		return this.headerText;
	}

	public void setHeaderText(int headerText) {
		if (this.editor != null)
			this.editor.putInt("color_header_text", headerText);
	}

	public int getRow1Background() {
		if (this.editor == null)
			return AppPreferences.defaultRow1Background;
		
		this.row1Background = this.sharedPrefs.getInt("color_row1_background", AppPreferences.defaultRow1Background);
		return this.row1Background;
	}

	public void setRow1Background(int row1Background) {
		if (this.editor != null)
			this.editor.putInt("color_row1_background", row1Background);
	}

	public int getRow1Text() {
		if (this.editor == null)
			return AppPreferences.defaultRow1Text;
		
		this.row1Text = this.sharedPrefs.getInt("color_row1_text", AppPreferences.defaultRow1Text);
		return this.row1Text;
	}

	public void setRow1Text(int row1Text) {
		if (this.editor != null)
			this.editor.putInt("color_row1_text", row1Text);
	}

	public int getRow2Background() {
		if (this.editor == null)
			return AppPreferences.defaultRow2Background;
		
		this.row2Background = this.sharedPrefs.getInt("color_row2_background", AppPreferences.defaultRow2Background);
		return this.row2Background;
	}

	public void setRow2Background(int row2Background) {
		if (this.editor != null)
			this.editor.putInt("color_row2_background", row2Background);
	}

	public int getRow2Text() {
		if (this.editor == null)
			return AppPreferences.defaultRow2Text;
		
		this.row2Text = this.sharedPrefs.getInt("color_row2_text", AppPreferences.defaultRow2Text);
		return this.row2Text;
	}

	public void setRow2Text(int row2Text) {
		if (this.editor != null)
			this.editor.putInt("color_row2_text", row2Text);
	}

}
