/*
 * Seeds the app's SQLite tables with fixed rows through UIDatabaseHelper, then reads back a merged
 * view and logs every row. setGridData, setIconList and setMap each build their own helper from
 * the stored context and insert hard-coded records. The merge keys and icon ids are shared strings
 * that tie the three tables together. FetchMapData opens a readable database, walks the cursor
 * from getMergedData, and closes both the cursor and the helper.
 */
package db.apps.com.screenmerge1.SqlLiteDb;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class InsertRecVal {
    /**
     * Context handed to every UIDatabaseHelper created here, so it must stay valid for as long as
     * these methods are called.
     */
    Context context;
    /**
     * Column-name constants; FetchMapData looks up cursor columns by these exact strings, so they
     * must match the names the merged query returns.
     */
    public static final String TABLE_NAME2 = "Structure";
    public static final String COLUMN_STRUC_ID = "Struc_id";
    public static final String COLUMN_ICON_IMG_ID_FOLDER = "Icon_IMG_id_folder";

    public static final String TABLE_NAME1 = "AppIcons";
    public static final String COLUMN_ICON_ID1 = "icon_id";
    public static final String COLUMN_ICON_NAME = "Icon_name";
    public static final String COLUMN_APP_ID1 = "app_id";

    private static final String TABLE_NAME = "ScreenGrid";
    private static final String COLUMN_SCREEN_ID = "ScreenID";
    private static final String COLUMN_GRID_SIZE = "GridSize";
    private static final String COLUMN_MERGING_START = "MergingStart";
    private static final String COLUMN_MERGING_END = "MergingEnd";


    private static final String COLUMN_GRID_ID = "GridID";

    private static final String COLUMN_MERGE_ID = "MergeID";


    public static final String COLUMN_ICON_ID = "Icon_ID";
    public static final String COLUMN_ICON_IMG = "Icon_IMG";



    public static final String COLUMN_HREF_LINK = "Href_Link";
    public static final String COLUMN_MERGE = "Merge";
    public static final String COLUMN_APP_ID = "App_id";

    public InsertRecVal(Context context){
        this.context = context;
    }

    /**
     * Inserts the grid layout rows, with no check for rows already present.
     */
    public void setGridData(){
        // below logic write the data into sqlDb.
        UIDatabaseHelper dbHelper = new UIDatabaseHelper(context);

        // Grid 1 rows come in pairs for each value 1 to 5: one carries a merge key such as
        // "g1.merge 1" and its twin carries null.
        dbHelper.insertData("Grid 1", 5, 1,2, "g1.merge 1");
        dbHelper.insertData("Grid 1", 5, 1,2, null);
        dbHelper.insertData("Grid 1", 5, 2,2, "g1.merge 2");
        dbHelper.insertData("Grid 1", 5, 2,2, null);
        dbHelper.insertData("Grid 1", 5, 3,2, "g1.merge 3");
        dbHelper.insertData("Grid 1", 5, 3,2, null);
        dbHelper.insertData("Grid 1", 5, 4,2, "g1.merge 4");
        dbHelper.insertData("Grid 1", 5, 4,2, null);
        dbHelper.insertData("Grid 1", 5, 5,2, "g1.merge 5");
        dbHelper.insertData("Grid 1", 5, 5,2, null);
        // The other grids get zero in every numeric slot and no merge key.
        dbHelper.insertData("Grid 2", 15, 0,0, null);
        dbHelper.insertData("Grid 3", 15, 0,0, null);
        dbHelper.insertData("Grid 4", 0, 0,0, null);


    }
    /**
     * Writes nine icon records whose first argument is the icon id that setMap refers to.
     */
    public void setIconList(){
        // below logic write the data into sqlDb.
        UIDatabaseHelper dbHelper = new UIDatabaseHelper(context);

        dbHelper.insertRecord("Icon id 1", "screen Icon", null, "Screen Merge", null);
        dbHelper.insertRecord("Icon id 2", "Location", null, "GPS", null);
        dbHelper.insertRecord("Icon id 3", "CRM icon", null, "CRM", null);
        dbHelper.insertRecord("Icon id 4", "Qr code icon", null, "QR Code", null);
        dbHelper.insertRecord("Icon id 5", "schedular icon", null, "Schedular", null);

        // Ids 6 to 9 have only an id and no other fields, and setMap links none of them.
        dbHelper.insertRecord("Icon id 6", null, null, null, null);
        dbHelper.insertRecord("Icon id 7", null, null, null, null);
        dbHelper.insertRecord("Icon id 8", null, null, null, null);
        dbHelper.insertRecord("Icon id 9", null, null, null, null);



    }

    /**
     * Links merge keys to icons under "App 1"; each key here matches one written by setGridData
     * and each icon id matches one from setIconList.
     */
    public void setMap(){
        // below logic write the data into sqlDb.
        UIDatabaseHelper dbHelper = new UIDatabaseHelper(context);

        dbHelper.insertStructureRecord("g1.merge 1", "App 1", "Icon id 1");
        dbHelper.insertStructureRecord("g1.merge 2", "App 1", "Icon id 2");
        dbHelper.insertStructureRecord("g1.merge 3", "App 1", "Icon id 3");
        dbHelper.insertStructureRecord("g1.merge 4", "App 1", "Icon id 4");
        dbHelper.insertStructureRecord("g1.merge 5", "App 1", "Icon id 5");


    }

    /**
     * Logs each merged row as one debug line, or logs "No data found." when there is nothing to
     * read.
     */
    public void FetchMapData() {
        UIDatabaseHelper dbHelper = new UIDatabaseHelper(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        // Fetch the merged data
        Cursor cursor = dbHelper.getMergedData(db);

        // Check if the cursor is not null and move to the first row
        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Get column values by column name
                String gridID = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_GRID_ID));
                String gridSize = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_GRID_SIZE));
                String mergingStart = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MERGING_START));
                String mergingEnd = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MERGING_END));
                String iconIMG = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ICON_IMG));
                String iconName = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ICON_NAME));
                String hrefLink = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_HREF_LINK));
                String merge = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_MERGE));
                String appID = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_APP_ID));
                String iconID = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ICON_ID));

                // Log the parsed data
                Log.d("ParsedData", "GridID: " + gridID + ", GridSize: " + gridSize + ", MergingStart: " + mergingStart +
                        ", MergingEnd: " + mergingEnd + ", IconIMG: " + iconIMG + ", IconName: " + iconName +
                        ", HrefLink: " + hrefLink + ", Merge: " + merge + ", AppID: " + appID + ", IconID: " + iconID);

            } while (cursor.moveToNext());
        } else {
            // This branch runs both for a null cursor and for an empty one, since moveToFirst
            // returns false when there are no rows.
            Log.d("ParsedData", "No data found.");
        }
        // The null check is kept apart from the branch above so that an empty but non-null cursor
        // is still closed.
        if (cursor != null) {
            cursor.close();
        }
        // The helper is closed last, after the cursor, since the cursor reads from the database
        // the helper opened.
        dbHelper.close();
    }




}
