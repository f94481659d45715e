/*
 * Defines the content URI and the column names for festividades rows; the names match the table
 * that FestividadDbHelper creates.
 */
package norlabex.data;

import android.net.Uri;
import android.provider.BaseColumns;

public final class FestividadContract implements BaseColumns {
    /**
     * The authority is read from ProviderConfig when this class is first initialized, so it has to
     * be set before then.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://" + ProviderConfig.authority + "/festividades");
    
    public static final class Columns {
        /**
         * The key column is literally "id", not BaseColumns' "_id".
         */
        public static final String _ID = "id";
        public static final String NAME = "name";
        public static final String TYPE = "type";
        public static final String TIME = "time";
        public static final String REPEAT = "repeat";
        public static final String ID_FB = "idFb";
        
        // The Constructor should not be called.
        protected Columns() { }
    }
}
