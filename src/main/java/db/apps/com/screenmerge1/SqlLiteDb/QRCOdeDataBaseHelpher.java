/*
 * Creates and seeds the QR code screen's SQLite database the first time it is opened.
 * SQLiteOpenHelper calls onCreate only when the database file does not exist yet, so the label
 * rows and the five one-column option tables are written once. Afterwards they are only read.
 * insertLabels and createItemTable work on the database handed to onCreate, inside the transaction
 * the helper opens for it.
 */
package db.apps.com.screenmerge1.SqlLiteDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The QR code screen's database: the header labels of each category (QRCodeLabelTable) and the
 * lists its spinners offer, filled with plain data when the database is created.
 */
public class QRCOdeDataBaseHelpher extends SQLiteOpenHelper {

    /**
     * The file lives in the app's private databases directory, and every instance of this helper
     * opens the same file.
     */
    private static final String DATABASE_NAME = "QRCode.db";
    /**
     * If this number is raised, existing installs get onUpgrade instead of onCreate, so the
     * seeding below would not run again for them.
     */
    private static final int DATABASE_VERSION = 1;

    public QRCOdeDataBaseHelpher(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE QRCodeLabelTable (id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT,"
                + " Item1 TEXT, Item2 TEXT, Item3 TEXT, Item4 TEXT, Item5 TEXT, Item6 TEXT)");
        // The first argument fills Name and the rest fill Item1 to Item6 by position, so the Hotel
        // row has Item2 "Menu" and Item5 "QR Code".
        insertLabels(db, "Hospital", "Hospital", "Department", "Room", "Time", "QR Code", "Status");
        insertLabels(db, "Hotel", "Hotel", "Menu", "Table", "Time", "QR Code", "Status");

        createItemTable(db, "Menu_Item", "Breakfast", "Lunch", "Dinner");
        createItemTable(db, "Tables_Item", "Table 1", "Table 2", "Table 3");
        createItemTable(db, "Time_Option", "09:00", "13:00", "20:00");
        createItemTable(db, "status_Option", "Booked", "Available", "Cancelled");
        createItemTable(db, "Hotels_Name", "Grand Palace", "Sea View", "City Hospital");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Labels beyond the sixth would name a missing column, and insert would then return -1 and add
     * no row. Fewer labels leave the remaining Item columns null.
     */
    private void insertLabels(SQLiteDatabase db, String name, String... labels) {
        ContentValues values = new ContentValues();
        values.put("Name", name);
        for (int i = 0; i < labels.length; i++) {
            values.put("Item" + (i + 1), labels[i]);
        }
        db.insert("QRCodeLabelTable", null, values);
    }

    /**
     * The table name is pasted into the SQL, so it must be a plain identifier. There is no IF NOT
     * EXISTS, so this may run only once per table. Items are inserted in argument order, so ids 1,
     * 2, 3 follow that order, e.g. status_Option id 2 is "Available".
     */
    private void createItemTable(SQLiteDatabase db, String table, String... items) {
        db.execSQL("CREATE TABLE " + table + " (id INTEGER PRIMARY KEY AUTOINCREMENT, Item1 TEXT)");
        for (String item : items) {
            ContentValues values = new ContentValues();
            values.put("Item1", item);
            db.insert(table, null, values);
        }
    }
}
