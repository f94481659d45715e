package norlabex.res;

import norlabex.R;

public final class Integers {
	public static int integer_a = 2131689472;
	public static int databaseVersion = R.integer.databaseVersion;
}
