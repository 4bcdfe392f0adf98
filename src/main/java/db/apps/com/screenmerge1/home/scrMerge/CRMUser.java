/*
 * Builds a table row at startup holding four spinners for product, date, part and service. The
 * product, part and service spinners list the fixed arrays below, while the date spinner gets no
 * adapter and so shows no entries. addRow appends to tableLayout, which onCreate must look up
 * before calling it.
 */
package db.apps.com.screenmerge1.home.scrMerge;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.appcompat.app.AppCompatActivity;

import db.apps.com.screenmerge1.R;

public class CRMUser extends AppCompatActivity {

    private TableLayout tableLayout;
    private String[] productNames = {"Cycle", "Mixi", "Grinder", "Fridge", "AC", "Washing Machine", "Vacuum Cleaner", "Iron Box", "Gas Stove", "Cooker"};
    private String[] parts = {"MOTORS", "AC BRUSHLESS MOTORS", "DC BRUSHED MOTORS", "DC BRUSHLESS MOTORS", "THUNDER"};
    private String[] services = {"Service 1", "Service 2", "Service 3", "Service 4"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crm);

        tableLayout = findViewById(R.id.tableLayout);

        // Only one row is added; each further addRow call would append another independent row of
        // new spinners.
        addRow();
    }

    private void addRow() {
        TableRow tableRow = new TableRow(this);

        Spinner productNameSpinner = new Spinner(this);
        // The adapter shows the array in its given order, so entries appear in array order and the
        // first, e.g. "Cycle", is selected initially; no dropdown resource is set, so the dropdown
        // uses the item layout.
        ArrayAdapter<String> productAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, productNames);
        productNameSpinner.setAdapter(productAdapter);
        tableRow.addView(productNameSpinner);

        Spinner dateSpinner = new Spinner(this);
        tableRow.addView(dateSpinner);

        Spinner partsSpinner = new Spinner(this);
        ArrayAdapter<String> partsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, parts);
        partsSpinner.setAdapter(partsAdapter);
        tableRow.addView(partsSpinner);

        Spinner serviceSpinner = new Spinner(this);
        ArrayAdapter<String> serviceAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, services);
        serviceSpinner.setAdapter(serviceAdapter);
        tableRow.addView(serviceSpinner);

        tableLayout.addView(tableRow);
    }
}
