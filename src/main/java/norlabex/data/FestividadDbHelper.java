/*
 * Opens the calendario.db SQLite file, which holds one festividades table, at the version set in
 * ProviderConfig.
 */
package norlabex.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class FestividadDbHelper extends SQLiteOpenHelper {

    public FestividadDbHelper(Context context) {
        // SQLiteOpenHelper compares this version with the stored one and calls onUpgrade when it
        // is higher.
        super(context, "calendario.db", null, ProviderConfig.databaseVersion);
    }
    
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE festividades (id INTEGER PRIMARY KEY, idFb TEXT,name TEXT,repeat INT,time LONG,type TEXT);");
    }

    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade deletes every stored row, then rebuilds an empty table.
		db.execSQL("DROP TABLE IF EXISTS festividades");
		onCreate(db);
    }
}
