package in.stranger.indian.train.offline.ltd.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.util.Scanner;

/**
 * Opens the named database. The first open creates it from the SQL script of the same name in
 * assets, one statement per line ending in ";".
 */
final class DatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	private final String name;

	DatabaseHelper(Context context, String name) {
		super(context, name, null, 1);
		this.context = context;
		this.name = name;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		try {
			Scanner script = new Scanner(context.getAssets().open(name + ".sql"), "UTF-8").useDelimiter(";\\s*");
			while (script.hasNext()) {
				db.execSQL(script.next());
			}
			script.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	SQLiteDatabase open() {
		return getWritableDatabase();
	}
}
