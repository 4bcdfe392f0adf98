/*
 * Robolectric tests for PaymentActivity's mode spinner and pay actions. Choosing a mode should
 * leave exactly one of the five views visible. Each wallet button and the bank pay button should
 * show a toast that names the chosen method. Results are read from the latest toast, so each
 * assertion sees only the click just before it.
 */
package db.apps.com.screenmerge1;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import db.apps.com.screenmerge1.home.scrMerge.PaymentActivity;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /** The views of Banking, GPAY, Paytm, PhonePe and BHIM, in the spinner's order. */
    private static final int[] MODE_VIEWS = {R.id.banking_fields_layout, R.id.pay_with_gpay,
            R.id.pay_with_paytm, R.id.pay_with_phonepe, R.id.pay_with_bhim};

    /**
     * JUnit makes a new test instance per test method, so each test starts with a freshly set-up
     * activity.
     */
    private final PaymentActivity activity = Robolectric.setupActivity(PaymentActivity.class);

    private void choose(int mode) {
        ((Spinner) activity.findViewById(R.id.payment_mode_spinner)).setSelection(mode);
        // Spinner selection callbacks are posted to the main looper, so they only run once it
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void modeShowsOnlyItsFieldsOrButton() {
        for (int mode = 0; mode < MODE_VIEWS.length; mode++) {
            choose(mode);
            for (int other = 0; other < MODE_VIEWS.length; other++) {
                // The views not chosen must be GONE, not INVISIBLE, so they take no space.
                assertEquals(other == mode ? View.VISIBLE : View.GONE,
                        activity.findViewById(MODE_VIEWS[other]).getVisibility());
            }
        }
    }

    @Test
    public void walletButtonsInitiateTheirPayment() {
        String[] names = {"Google Pay", "Paytm", "PhonePe", "BHIM"};
        for (int i = 0; i < names.length; i++) {
            // Mode 0 is banking, so wallet i is spinner position i + 1 and has the view at that
            // index of MODE_VIEWS.
            choose(i + 1);
            activity.findViewById(MODE_VIEWS[i + 1]).performClick();
            assertEquals("Initiating payment with " + names[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void bankingNeedsAllThreeFields() {
        choose(0);
        ((EditText) activity.findViewById(R.id.account_number)).setText("1234567890");
        ((EditText) activity.findViewById(R.id.ifsc_code)).setText("SBIN0000001");
        ((EditText) activity.findViewById(R.id.holder_name)).setText("  ");
        activity.findViewById(R.id.account_pay).performClick();
        assertEquals("Please fill all fields", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.holder_name)).setText("Jordan");
        activity.findViewById(R.id.account_pay).performClick();
        assertEquals("Initiating payment with Banking", ShadowToast.getTextOfLatestToast());
    }
}
