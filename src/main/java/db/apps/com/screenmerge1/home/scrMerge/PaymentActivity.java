/*
 * Lets the user pick a payment mode from the payment_modes array resource and shows only that
 * mode's controls: the bank-detail fields for "Banking" or one of four wallet buttons. All five
 * pay buttons, the bank form's account_pay button included, funnel into initiatePayment with a
 * method name. That method checks the bank fields only for "Banking" and otherwise just announces
 * the chosen method in a toast. The views are looked up once in onCreate and shared by the
 * selection listener and initiatePayment.
 */
package db.apps.com.screenmerge1.home.scrMerge;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import db.apps.com.screenmerge1.R;

public class PaymentActivity extends AppCompatActivity {

    private Spinner paymentModeSpinner;
    private LinearLayout bankingFieldsLayout;
    private EditText accountNumberEditText;
    private EditText ifscCodeEditText;
    private EditText holderNameEditText;
    private Button payWithGpayButton;
    private Button payWithPaytmButton;
    private Button payWithPhonepeButton;
    private Button payWithBhimButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);

        // These lookups must run after setContentView; the listener and initiatePayment read the
        // fields later and assume they are set.
        paymentModeSpinner = findViewById(R.id.payment_mode_spinner);
        bankingFieldsLayout = findViewById(R.id.banking_fields_layout);
        accountNumberEditText = findViewById(R.id.account_number);
        ifscCodeEditText = findViewById(R.id.ifsc_code);
        holderNameEditText = findViewById(R.id.holder_name);
        payWithGpayButton = findViewById(R.id.pay_with_gpay);
        payWithPaytmButton = findViewById(R.id.pay_with_paytm);
        payWithPhonepeButton = findViewById(R.id.pay_with_phonepe);
        payWithBhimButton = findViewById(R.id.pay_with_bhim);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, R.array.payment_modes, android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        paymentModeSpinner.setAdapter(adapter);

        paymentModeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Everything is hidden first, so switching modes never leaves the previous mode's
                // controls on screen, and a mode with no matching case leaves all of them hidden.
                bankingFieldsLayout.setVisibility(View.GONE);
                payWithGpayButton.setVisibility(View.GONE);
                payWithPaytmButton.setVisibility(View.GONE);
                payWithPhonepeButton.setVisibility(View.GONE);
                payWithBhimButton.setVisibility(View.GONE);

                // The case labels must match the resource entries exactly, case included; an entry
                // spelled "Gpay" would match no case and show nothing.
                String selectedPaymentMode = (String) parentView.getItemAtPosition(position);
                switch (selectedPaymentMode) {
                    case "Banking":
                        bankingFieldsLayout.setVisibility(View.VISIBLE);
                        break;
                    case "GPAY":
                        payWithGpayButton.setVisibility(View.VISIBLE);
                        break;
                    case "Paytm":
                        payWithPaytmButton.setVisibility(View.VISIBLE);
                        break;
                    case "PhonePe":
                        payWithPhonepeButton.setVisibility(View.VISIBLE);
                        break;
                    case "BHIM":
                        payWithBhimButton.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
                // Do nothing
            }
        });

        // The strings passed here are only shown in the toast, except "Banking", which must match
        // the literal checked in initiatePayment to trigger field validation.
        payWithGpayButton.setOnClickListener(v -> initiatePayment("Google Pay"));
        payWithPaytmButton.setOnClickListener(v -> initiatePayment("Paytm"));
        payWithPhonepeButton.setOnClickListener(v -> initiatePayment("PhonePe"));
        payWithBhimButton.setOnClickListener(v -> initiatePayment("BHIM"));
        // The bank form's button is looked up inline rather than stored, and reaches the same
        // method with "Banking".
        findViewById(R.id.account_pay).setOnClickListener(v -> initiatePayment("Banking"));
    }

    /**
     * For "Banking" the trimmed account number, IFSC code and holder name must all be non-empty;
     * an account number of "  " trims to "" and stops with the fill-all-fields toast. Any other
     * method goes straight to the confirmation toast, e.g. "Initiating payment with BHIM".
     */
    private void initiatePayment(String paymentMethod) {
        if (paymentMethod.equals("Banking")) {
            String accountNumber = accountNumberEditText.getText().toString().trim();
            String ifscCode = ifscCodeEditText.getText().toString().trim();
            String holderName = holderNameEditText.getText().toString().trim();

            if (accountNumber.isEmpty() || ifscCode.isEmpty() || holderName.isEmpty()) {
                Toast.makeText(this, "Please fill all fields", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(this, "Initiating payment with " + paymentMethod, Toast.LENGTH_SHORT).show();
    }
}
