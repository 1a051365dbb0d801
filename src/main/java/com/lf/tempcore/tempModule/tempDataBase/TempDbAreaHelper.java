/*
 * Creates a version-1 SQLite database of areas the first time it is opened and fills it from a
 * comma-separated text asset. It then answers exact-name lookups. An IOException while reading the
 * asset is rethrown unchecked from onCreate, so opening the database fails.
 */
package com.lf.tempcore.tempModule.tempDataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * The area database: one table of areas (id, parent id, name), filled on creation from the asset
 * temp_area.txt, one "id,parentId,name" line per area.
 */
public class TempDbAreaHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "temp_area.db";
    private static final String TABLE = "area";
    private static final String DATA_FILE = "temp_area.txt";
    private final Context mContext;

    public TempDbAreaHelper(Context context) {
        super(context, DB_NAME, null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (a_id INTEGER PRIMARY KEY, a_parent_id INTEGER, a_name TEXT)");
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(mContext.getAssets().open(DATA_FILE), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // Skips blank lines and lines starting with #. A line with leading spaces still
                // parses, because each field is trimmed below.
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                // A plain split: "12, 3, Foo" gives id 12, parent 3 and name Foo. A name
                // containing a comma keeps only its first part. A line with fewer than three
                // fields throws ArrayIndexOutOfBoundsException, which the IOException catch does
                // not handle.
                String[] fields = line.split(",");
                ContentValues values = new ContentValues();
                values.put("a_id", Long.parseLong(fields[0].trim()));
                values.put("a_parent_id", Long.parseLong(fields[1].trim()));
                values.put("a_name", fields[2].trim());
                // insert returns -1 instead of throwing on a conflict, so a repeated id keeps its
                // first row.
                db.insert(TABLE, null, values);
            }
            reader.close();
        } catch (IOException e) {
            throw new IllegalStateException("area data " + DATA_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The areas named exactly name; none for a null name.
     */
    public List<TempAreaBean> getCityByName(String name) {
        List<TempAreaBean> list = new ArrayList<>();
        if (name == null) {
            return list;
        }
        // Binds the name as an argument for an exact, case-sensitive match, and orders the rows by
        // id.
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"a_id", "a_parent_id", "a_name"},
                "a_name = ?", new String[]{name}, null, null, "a_id");
        while (cursor.moveToNext()) {
            list.add(new TempAreaBean(cursor.getLong(0), cursor.getLong(1), cursor.getString(2)));
        }
        cursor.close();
        return list;
    }
}
