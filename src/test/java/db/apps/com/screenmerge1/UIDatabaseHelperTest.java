/*
 * Checks under Robolectric that InsertRecVal's FetchMapData and the FetchMapData of a started
 * MainActivity log the same "ParsedData" lines for what the setters put in. fetchBoth sets up the
 * activity, clears the shadow log and runs both fetches, InsertRecVal's first. Each test seeds
 * data through the setters before calling it.
 */
package db.apps.com.screenmerge1;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import db.apps.com.screenmerge1.SqlLiteDb.InsertRecVal;
import db.apps.com.screenmerge1.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class UIDatabaseHelperTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own
     * InsertRecVal.
     */
    private final InsertRecVal records = new InsertRecVal(RuntimeEnvironment.getApplication());

    /** What InsertRecVal's FetchMapData and then MainActivity's log. */
    private List<String> fetchBoth() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // Clearing after setupActivity keeps anything logged while the activity starts out of the
        // returned lines.
        ShadowLog.clear();
        records.FetchMapData();
        home.FetchMapData();
        // Only messages tagged "ParsedData" are kept, in logging order, so InsertRecVal's lines
        // come before the activity's.
        return ShadowLog.getLogsForTag("ParsedData").stream().map(log -> log.msg).toList();
    }

    @Test
    public void fetchLogsOneLinePerLinkedLabel() {
        records.setGridData();
        records.setIconList();
        // Grid data, the icon list and the map are all seeded here, unlike the second test, which
        // leaves out the icon list.
        records.setMap();
        List<String> lines = fetchBoth();
        // Five icons, each logged once by each of the two fetches, gives 5 × 2 = 10 lines.
        assertEquals(10, lines.size());
        String[] icons = {"Screen Merge", "GPS", "CRM", "QR Code", "Schedular"};
        for (int i = 0; i < icons.length; i++) {
            // For example, i = 0 expects MergingStart 1, IconIMG "screen Icon", IconName "Screen
            // Merge", Merge "g1.merge 1" and IconID "Icon id 1", while MergingEnd stays 2 and
            // HrefLink null on every row.
            assertEquals("GridID: Grid 1, GridSize: 5, MergingStart: " + (i + 1) + ", MergingEnd: 2, IconIMG: "
                    + List.of("screen Icon", "Location", "CRM icon", "Qr code icon", "schedular icon").get(i)
                    + ", IconName: " + icons[i] + ", HrefLink: null, Merge: g1.merge " + (i + 1)
                    + ", AppID: App 1, IconID: Icon id " + (i + 1), lines.get(i));
            // Line i + 5 is the activity's line for the same icon, so both fetches must format
            // each row the same way.
            assertEquals(lines.get(i), lines.get(i + 5));
        }
    }

    @Test
    public void emptyOrUnlinkedDatabaseHasNoData() {
        // With nothing seeded, each fetch logs a single "No data found." line.
        assertEquals(List.of("No data found.", "No data found."), fetchBoth());
        records.setGridData();
        // Grid data and the map without the icon list still give no rows.
        records.setMap();
        assertEquals(List.of("No data found.", "No data found."), fetchBoth());
    }
}
