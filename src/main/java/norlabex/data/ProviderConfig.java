/*
 * Shared settings that must be assigned before the contract or helper reads them.
 */
package norlabex.data;

public final class ProviderConfig {
    	
	public static String authority;
	public static int databaseVersion;

}
