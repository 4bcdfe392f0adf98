/*
 * Robolectric tests for QRCodeActivity against a fresh BackEndServer that runs during each test.
 * They cover the header labels and option spinners seeded by QRCOdeDataBaseHelpher, the
 * server-made QR image and its error toasts, and the booking grid. In the grid, a row is a timing,
 * a column is a day, and a green cell is a booking. The tests also cover date picking and scanning
 * an account code that leads to a phone dial. Network answers arrive on the main looper, so
 * asynchronous checks poll with Idle.until.
 */
package db.apps.com.screenmerge1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.BackEndServer;
import db.apps.com.screenmerge1.SqlLiteDb.QRCOdeDataBaseHelpher;
import db.apps.com.screenmerge1.home.QRCodeActivity;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    /**
     * A scanned account. Its ifscCode is what the activity dials, as assertDialed expects "tel:"
     * followed by these digits.
     */
    private static final String ACCOUNT =
            "{\"accountNumber\":\"1234567890\",\"ifscCode\":\"5550100123\",\"name\":\"Jordan\"}";

    private BackEndServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test means its bookings list starts empty, so counts and indexes in
        // each test start at zero.
        server = new BackEndServer(BackEndServer.PORT);
    }

    @After
    public void stopServer() {
        // @After runs even when a test fails, so the server is always stopped.
        server.stop();
    }

    private static QRCodeActivity open() {
        return Robolectric.setupActivity(QRCodeActivity.class);
    }

    private static String header(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The time-slot cell of a row (the minute index) and a column (the hour index), once the grid is built. */
    private static TextView cell(QRCodeActivity activity, int row, int column) {
        // The grid is built after the bookings arrive, so this waits until it exists. The search
        // is limited to lintimeslot because the id tableLayout also names another table in the
        // activity.
        LinearLayout slots = activity.findViewById(R.id.lintimeslot);
        Idle.until(() -> slots.findViewById(R.id.tableLayout) != null);
        TableLayout grid = slots.findViewById(R.id.tableLayout);
        // One is added to each index to skip the header row and the label column, e.g. cell(15, 7)
        // is child 8 of TableRow 16.
        return (TextView) ((TableRow) grid.getChildAt(row + 1)).getChildAt(column + 1);
    }

    private static boolean green(View view) {
        Drawable background = view.getBackground();
        // Only an exact opaque green ColorDrawable counts. Any other background, or none, is not
        // green.
        return background instanceof ColorDrawable && ((ColorDrawable) background).getColor() == 0xFF00FF00;
    }

    @Test
    public void categoryShowsItsHeaderLabels() {
        QRCodeActivity activity = open();
        // Category position 0 shows the Hospital row because it was seeded first. Position 1 is
        // the Hotel row.
        assertEquals("Hospital", header(activity, R.id.header1));
        assertEquals("Department", header(activity, R.id.header2));
        ((Spinner) activity.findViewById(R.id.qrSpinner)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hotel", header(activity, R.id.header1));
        assertEquals("Menu", header(activity, R.id.header2));
        assertEquals("QR Code", header(activity, R.id.header5));
    }

    @Test
    public void publicReadsWorkOnTheSeededTables() {
        QRCodeActivity activity = open();
        SQLiteDatabase db = new QRCOdeDataBaseHelpher(activity).getReadableDatabase();
        // Logs are cleared so only the lines from getLabelData are read. There is one line per
        // seeded category.
        ShadowLog.clear();
        activity.getLabelData(db);
        List<String> labels = ShadowLog.getLogsForTag("ParseData").stream().map(log -> log.msg).toList();
        assertTrue(labels.contains("Name: Hotel, Items: [Hotel, Menu, Table, Time, QR Code, Status]"));
        assertTrue(labels.contains("Name: Hospital, Items: [Hospital, Department, Room, Time, QR Code, Status]"));
        // Status options come back in seed order.
        assertEquals(List.of("Booked", "Available", "Cancelled"), activity.getStatusItems(db));
    }

    @Test
    public void choosingAHotelShowsTheRowOfSpinners() {
        QRCodeActivity activity = open();
        TableLayout table = activity.findViewById(R.id.tableLayout);
        // The table is emptied first, so the row added by the hotel selection is its last child.
        table.removeAllViews();
        ((Spinner) activity.findViewById(R.id.qrSpinner_header)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        TableRow row = (TableRow) table.getChildAt(table.getChildCount() - 1);
        Spinner menu = row.findViewById(R.id.header_spinner2);
        Spinner tables = row.findViewById(R.id.header_spinner3);
        Spinner times = row.findViewById(R.id.header5_spinner4);
        assertEquals("Breakfast", menu.getAdapter().getItem(0));
        assertEquals(3, menu.getAdapter().getCount());
        assertEquals("Table 2", tables.getAdapter().getItem(1));
        assertEquals("20:00", times.getAdapter().getItem(2));
    }

    @Test
    public void rowButtonShowsTheServersQRCode() {
        QRCodeActivity activity = open();
        activity.findViewById(R.id.header_data5).performClick();
        ImageView image = activity.findViewById(R.id.qrCodeImageView);
        Idle.until(() -> image.getDrawable() != null);
        // The server's QR PNG decodes to a bitmap 300 pixels wide.
        assertEquals(300, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void rowButtonReportsRefusalsAndFailures() {
        // Time_Option is emptied before the activity opens. The activity's helper uses the same
        // database file, so no time can be chosen and the server refuses the request.
        new QRCOdeDataBaseHelpher(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("Time_Option", null, null);
        QRCodeActivity activity = open();
        activity.findViewById(R.id.header_data5).performClick();
        Idle.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Error: "));
        assertEquals("Error: Nothing to encode: no time", ShadowToast.getTextOfLatestToast());

        // With the server stopped, the same click fails in transport, and the toast carries the
        // connection error.
        server.stop();
        activity.findViewById(R.id.header_data5).performClick();
        Idle.until(() -> ShadowToast.getTextOfLatestToast().startsWith("Request failed: "));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("127.0.0.1:8765"));
    }

    private void booked(String hotel, String date) {
        // Ids follow the list size, so they run 1, 2, 3. Timing "15" puts each booking in row 15.
        server.bookings.add(Map.of("id", server.bookings.size() + 1, "userId", "user1", "hotelName", hotel,
                "date", date, "timing", "15", "timestamp", "2026-12-17T10:00"));
    }

    @Test
    public void gridPaintsTheChosenHotelsBookingsForTheShownMonth() {
        // The day after the last dash picks the column, so Grand Palace "-7" is cell(15, 7). The
        // entry from a month that is not shown paints nothing.
        booked("Grand Palace", "-7");
        booked("Sea View", "-8");
        booked("Grand Palace", "2026-11-9");
        QRCodeActivity activity = open();
        Idle.until(() -> green(cell(activity, 15, 7)));
        // Row and column must not be swapped, and another hotel's booking must not show.
        assertFalse(green(cell(activity, 7, 15)));
        assertFalse(green(cell(activity, 15, 8)));
        assertFalse(green(cell(activity, 15, 9)));

        ((Spinner) activity.findViewById(R.id.qrSpinner_header)).setSelection(1);
        Idle.until(() -> green(cell(activity, 15, 8)));
        assertFalse(green(cell(activity, 15, 7)));
    }

    @Test
    public void longPressBooksAFreeCellOnce() {
        QRCodeActivity activity = open();
        // The row index is sent as the timing, so row 3 books timing "3" for the default hotel.
        TextView free = cell(activity, 3, 10);
        assertFalse(green(free));
        free.performLongClick();
        Idle.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(green(free));
        assertEquals(1, server.bookings.size());
        assertEquals("Grand Palace", server.bookings.get(0).get("hotelName"));
        assertEquals("3", server.bookings.get(0).get("timing"));

        // A cell that is already green is refused locally, with no second post to the server.
        free.performLongClick();
        assertEquals("Already booked", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.bookings.size());
    }

    @Test
    public void pickedDateIsShownAndBooked() {
        booked("Grand Palace", "2026-12-9");
        QRCodeActivity activity = open();
        activity.findViewById(R.id.dateText).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // DatePicker months start at zero, so 11 is the twelfth month. The header then shows year
        // and month only.
        dialog.updateDate(2026, 11, 17);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2026-12", header(activity, R.id.dateText));
        Idle.until(() -> green(cell(activity, 15, 9)));

        // A new booking's date is the shown month followed by the column's day, here day 7.
        cell(activity, 15, 7).performLongClick();
        Idle.until(() -> server.bookings.size() == 2);
        assertEquals("2026-12-7", server.bookings.get(1).get("date"));
    }

    private static void scan(QRCodeActivity activity, int resultCode, String contents) {
        activity.findViewById(R.id.scanButton).performClick();
        // The scan must start CaptureActivity for a result. The scanned text is then handed back
        // under the ZXing result extra.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(activity).receiveResult(scan, resultCode, new Intent().putExtra(Intents.Scan.RESULT, contents));
    }

    private static void assertDialed(QRCodeActivity activity) {
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550100123", dial.getDataString());
    }

    @Test
    public void scannedAccountWithCallPermissionDialsItsNumber() {
        // With CALL_PHONE already granted, the activity dials straight after showing the account.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        QRCodeActivity activity = open();
        scan(activity, Activity.RESULT_OK, ACCOUNT);
        assertTrue(ShadowToast.showedToast("Account: 1234567890\nPhone: 5550100123\nName: Jordan"));
        assertDialed(activity);
    }

    @Test
    public void scannedAccountWithoutCallPermissionAsksThenDials() {
        QRCodeActivity activity = open();
        scan(activity, Activity.RESULT_OK, ACCOUNT);
        // Without the permission, the activity asks with request code 100. Robolectric records
        // that request as a started activity, which is why it is consumed before the dial intent.
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        // This answers the request by hand with a grant, after which the dial follows.
        activity.onRequestPermissionsResult(100, new String[] {Manifest.permission.CALL_PHONE},
                new int[] {PackageManager.PERMISSION_GRANTED});
        assertDialed(activity);
    }

    @Test
    public void otherScansSaySo() {
        QRCodeActivity activity = open();
        scan(activity, Activity.RESULT_OK, "not an account");
        // Text that is not an account JSON is refused, and a cancelled scan gets its own message.
        assertEquals("Invalid QR Code data", ShadowToast.getTextOfLatestToast());
        scan(activity, Activity.RESULT_CANCELED, null);
        assertEquals("No QR code scanned", ShadowToast.getTextOfLatestToast());
    }
}
