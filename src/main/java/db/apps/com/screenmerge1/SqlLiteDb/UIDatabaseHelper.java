/*
 * Stores a screen-merge layout in three tables: grid rows, app icons, and Structure rows that tie
 * a grid's MergeID to an icon_id. Each insert method builds one row and writes it through
 * getWritableDatabase. getMergedData then reads the three tables back as one joined result. No
 * foreign keys are declared, so rows may be inserted in any order, and the links are matched only
 * by equal text when read.
 */
package db.apps.com.screenmerge1.SqlLiteDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The screen-merge database: grid rows (ScreenGrid), icons (AppIcons) and the links between a
 * grid's merge label and an icon (Structure).
 */
public class UIDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Unlike the QR code helper, this uses its own file, so its tables never mix with those.
     */
    private static final String DATABASE_NAME = "ScreenMerge.db";
    private static final int DATABASE_VERSION = 1;

    public UIDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // MergeID is not unique. Several grid rows may share it, and each of them pairs with each
        // matching Structure row.
        db.execSQL("CREATE TABLE ScreenGrid (ScreenID INTEGER PRIMARY KEY AUTOINCREMENT, GridID TEXT,"
                + " GridSize INTEGER, MergingStart INTEGER, MergingEnd INTEGER, MergeID TEXT)");
        // AppIcons has no primary key, so a repeated icon_id is accepted and multiplies the joined
        // rows.
        db.execSQL("CREATE TABLE AppIcons (icon_id TEXT, Icon_IMG TEXT, app_id TEXT, Icon_name TEXT,"
                + " Href_Link TEXT)");
        // None of the insert methods here writes Icon_IMG_id_folder, so it stays null for rows
        // they add.
        db.execSQL("CREATE TABLE Structure (Struc_id INTEGER PRIMARY KEY AUTOINCREMENT, Merge TEXT,"
                + " App_id TEXT, Icon_ID TEXT, Icon_IMG_id_folder TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The insert result is not checked, so a failed insert returns without any sign to the caller.
     */
    public void insertData(String gridId, int gridSize, int mergingStart, int mergingEnd, String mergeId) {
        ContentValues values = new ContentValues();
        values.put("GridID", gridId);
        values.put("GridSize", gridSize);
        values.put("MergingStart", mergingStart);
        values.put("MergingEnd", mergingEnd);
        values.put("MergeID", mergeId);
        getWritableDatabase().insert("ScreenGrid", null, values);
    }

    public void insertRecord(String iconId, String iconImg, String appId, String iconName, String hrefLink) {
        ContentValues values = new ContentValues();
        values.put("icon_id", iconId);
        values.put("Icon_IMG", iconImg);
        values.put("app_id", appId);
        values.put("Icon_name", iconName);
        values.put("Href_Link", hrefLink);
        getWritableDatabase().insert("AppIcons", null, values);
    }

    /**
     * The values are stored as given and not checked against the other tables. A link whose Merge
     * or Icon_ID matches nothing is stored but left out of getMergedData.
     */
    public void insertStructureRecord(String merge, String appId, String iconId) {
        ContentValues values = new ContentValues();
        values.put("Merge", merge);
        values.put("App_id", appId);
        values.put("Icon_ID", iconId);
        getWritableDatabase().insert("Structure", null, values);
    }

    /**
     * One row per link in Structure whose merge label is in ScreenGrid and whose icon is in
     * AppIcons, in the order the links were made.
     */
    public Cursor getMergedData(SQLiteDatabase db) {
        // Both joins are inner joins. Example: two ScreenGrid rows with MergeID "M1" and one
        // Structure row with Merge "M1" give two result rows. The caller supplies the database and
        // must close the returned cursor.
        return db.rawQuery("SELECT g.GridID, g.GridSize, g.MergingStart, g.MergingEnd, a.Icon_IMG,"
                + " a.Icon_name, a.Href_Link, s.Merge, s.App_id, s.Icon_ID FROM Structure s"
                + " JOIN ScreenGrid g ON g.MergeID = s.Merge JOIN AppIcons a ON a.icon_id = s.Icon_ID"
                + " ORDER BY s.Struc_id", null);
    }
}
