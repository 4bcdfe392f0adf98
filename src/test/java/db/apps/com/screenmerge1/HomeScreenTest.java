/*
 * Robolectric tests for navigation from the home screen and for the fixed content of three other
 * screens. Navigation is checked without launching anything. Robolectric records each
 * startActivity intent, and opened pops the next one from that queue. The home activity therefore
 * stays in front, so one instance can be clicked repeatedly within a test.
 */
package db.apps.com.screenmerge1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import db.apps.com.screenmerge1.home.MainActivity;
import db.apps.com.screenmerge1.home.QRCodeActivity;
import db.apps.com.screenmerge1.home.RouteMapActivity;
import db.apps.com.screenmerge1.home.SchedulerActivity;
import db.apps.com.screenmerge1.home.scrMerge.CRMManufaturer;
import db.apps.com.screenmerge1.home.scrMerge.CRMService;
import db.apps.com.screenmerge1.home.scrMerge.CRMUser;
import db.apps.com.screenmerge1.home.scrMerge.PaymentActivity;
import db.apps.com.screenmerge1.home.scrMerge.TableActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /**
     * Each call removes the intent it returns from the queue. When nothing was started it returns
     * null, which lets a test assert that a step opened no screen.
     */
    private static String opened(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachCardOpensItsScreen() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // Pairs of a card's view id and the activity it must open. The Object array holds both
        // kinds, so they are cast back when read.
        Object[][] cards = {
                {R.id.crmserviceCardId, CRMService.class}, {R.id.screenmergeId, TableActivity.class},
                {R.id.bankcardId, PaymentActivity.class}, {R.id.routemapCardId, RouteMapActivity.class},
                {R.id.crmuserCardId, CRMUser.class}, {R.id.qrcodeCardId, QRCodeActivity.class},
                {R.id.schedulerCardId, SchedulerActivity.class}};
        for (Object[] card : cards) {
            // Each click must start exactly one activity, because the next loop pass reads the
            // following queued intent.
            home.findViewById((Integer) card[0]).performClick();
            assertEquals(((Class<?>) card[1]).getName(), opened(home));
        }
    }

    @Test
    public void eachSpinnerEntryOpensItsScreenButTheFirst() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // The spinner's first selection callback is posted to the main looper, so idling here
        // delivers it. The null check then shows that position 0 opens nothing.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(opened(home));
        Spinner spinner = home.findViewById(R.id.mainSpinner);
        Class<?>[] screens = {TableActivity.class, RouteMapActivity.class, CRMUser.class, CRMService.class,
                QRCodeActivity.class, PaymentActivity.class, SchedulerActivity.class};
        for (int i = 0; i < screens.length; i++) {
            // Positions are offset by one to skip the entry at 0, so i = 0 selects position 1 and
            // expects TableActivity.
            spinner.setSelection(i + 1);
            // The selection is delivered by a posted message, so the looper must run before the
            // started intent can be read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), opened(home));
        }
    }

    @Test
    public void crmUserShowsOneRowOfFourSpinners() {
        CRMUser activity = Robolectric.setupActivity(CRMUser.class);
        TableLayout table = activity.findViewById(R.id.tableLayout);
        // One row of four spinners, whose first spinner offers ten products starting with "Cycle".
        assertEquals(1, table.getChildCount());
        TableRow row = (TableRow) table.getChildAt(0);
        assertEquals(4, row.getChildCount());
        Spinner products = (Spinner) row.getChildAt(0);
        assertEquals(10, products.getAdapter().getCount());
        assertEquals("Cycle", products.getAdapter().getItem(0));
    }

    @Test
    public void tableShowsHeaderAndOneRowPerContact() {
        TableActivity activity = Robolectric.setupActivity(TableActivity.class);
        TableLayout table = activity.findViewById(R.id.tableLayout);
        // A header row plus two contact rows, each checked by the text of its first cell.
        assertEquals(3, table.getChildCount());
        assertEquals("Name", ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("John Doe", ((TextView) ((TableRow) table.getChildAt(1)).getChildAt(0)).getText().toString());
        assertEquals("Jane Smith", ((TextView) ((TableRow) table.getChildAt(2)).getChildAt(0)).getText().toString());
    }

    @Test
    public void plainScreensOpenWithTheirLayouts() {
        for (Class<? extends Activity> screen : java.util.List.of(CRMService.class, CRMManufaturer.class,
                RouteMapActivity.class, SchedulerActivity.class)) {
            // Every listed layout must contain a view with id main. The class name is the failure
            // message, so a failure names the screen.
            assertNotNull(screen.getName(), Robolectric.setupActivity(screen).findViewById(R.id.main));
        }
    }
}
