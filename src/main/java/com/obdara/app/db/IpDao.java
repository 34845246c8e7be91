/*
 * Stores IP strings in one SQLite table in ip.db and reads them back in insertion order. The
 * helper creates the table the first time the database is opened, and queryAll is the only read
 * path.
 */
package com.obdara.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.obdara.app.db.entity.IpRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * IP记录数据表
 */
public class IpDao extends SQLiteOpenHelper {

    public static final String TABLE = "ip_record"; // 表名

    public IpDao(Context context) {
        super(context, "ip.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids grow with each insert, and queryAll sorts on them.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, ip TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * 查询所有IP记录
     */
    public List<IpRecord> queryAll() {
        List<IpRecord> records = new ArrayList<>();
        // Sorting by id returns rows oldest first, and try-with-resources closes the cursor even
        // if reading fails. An empty table gives an empty list, never null.
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"ip"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                IpRecord record = new IpRecord();
                record.ip = cursor.getString(0);
                records.add(record);
            }
        }
        return records;
    }
}
