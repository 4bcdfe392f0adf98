/*
 * Shows a grid of contact rows under a fixed six-column header, with a thin grey separator between
 * neighbouring cells. onCreate hides the action bar, takes the rows from fetchUserData, adds the
 * header and then one TableRow per String[] in list order. Header cells come from createTextView,
 * which forces a single line; data cells come from createDataTextView, which does not, so long
 * values can wrap. fetchLastFiveSMS reads the newest inbox messages into one comma-joined string.
 */
package db.apps.com.screenmerge1.home.scrMerge;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import db.apps.com.screenmerge1.R;

public class TableActivity extends AppCompatActivity {

    private TableLayout tableLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);

        tableLayout = findViewById(R.id.tableLayout);

        // Hide the action bar
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // The header is added after fetching but before the loop, so it is always the first child
        // of tableLayout, and an empty list leaves only the header.
        List<String[]> userData = fetchUserData(this);
        addTableHeader();

        for (String[] rowData : userData) {
            addTableRow(rowData);
        }
    }

    private void addTableHeader() {
        TableRow headerRow = new TableRow(this);
        headerRow.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));

        String[] headers = {"Name", "Phone No", "SMS", "Email", "UPI", "Common"};
        // Separators go only between cells, so six headers give eleven children: six text views
        // and five separators.
        for (int i = 0; i < headers.length; i++) {
            TextView textView = createTextView(headers[i], true);
            headerRow.addView(textView);
            if (i < headers.length - 1) {
                addVerticalSeparator(headerRow);
            }
        }

        tableLayout.addView(headerRow);
    }

    private void addTableRow(String[] rowData) {
        TableRow tableRow = new TableRow(this);
        tableRow.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        // Padding values here and in the cell builders are in pixels, so spacing varies with
        // screen density.
        tableRow.setPadding(0, 16, 0, 16);

        // A row gets as many cells as its array has entries; each array from fetchUserData has
        // six, matching the six headers, so the columns line up.
        for (int i = 0; i < rowData.length; i++) {
            TextView textView = createDataTextView(rowData[i], false);
            tableRow.addView(textView);
            if (i < rowData.length - 1) {
                addVerticalSeparator(tableRow);
            }
        }

        tableLayout.addView(tableRow);
    }

    private void addVerticalSeparator(TableRow tableRow) {
        View separator = new View(this);
        // The width of 2 is in pixels, not dp, and MATCH_PARENT height stretches the line to the
        // row's full height.
        separator.setLayoutParams(new TableRow.LayoutParams(
                2,
                TableRow.LayoutParams.MATCH_PARENT));
        separator.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        tableRow.addView(separator);
    }

    private TextView createTextView(String text, boolean isHeader) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        textView.setPadding(16, 8, 16, 8);

        if (isHeader) {
            textView.setTextAppearance(android.R.style.TextAppearance_Large);
        } else {
            textView.setTextAppearance(android.R.style.TextAppearance_Medium);
        }

        return textView;
    }

    /**
     * Same as createTextView except that it leaves single-line mode off, so ellipsizing only takes
     * effect if a line limit is set elsewhere.
     */
    private TextView createDataTextView(String text, boolean isHeader) {
        TextView textView = new TextView(this);
        textView.setText(text);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        textView.setPadding(16, 8, 16, 8);

        if (isHeader) {
            textView.setTextAppearance(android.R.style.TextAppearance_Large);
        } else {
            textView.setTextAppearance(android.R.style.TextAppearance_Medium);
        }

        return textView;
    }

    /**
     * Returns two fixed rows of six strings; both rows share the same SMS and email text, and the
     * last two columns are empty.
     */
    private List<String[]> fetchUserData(Context context) {
        List<String[]> data = new ArrayList<>();
        String smsData = "Sms Data";
        String emailData = "Sample Email 1";

        data.add(new String[]{"John Doe", "1234567890", smsData, emailData, "", ""});
        data.add(new String[]{"Jane Smith", "9876543210", smsData, emailData, "", ""});

        return data;
    }

    /**
     * Queries the SMS inbox content URI newest first and appends the body of up to five messages,
     * each followed by ", ", so three messages give "a, b, c, " with a trailing separator. A null
     * cursor yields an empty result. The query needs the READ_SMS permission and throws
     * SecurityException without it, and getColumnIndexOrThrow throws if the cursor has no body
     * column.
     */
    private String fetchLastFiveSMS(Context context) {
        StringBuilder smsData = new StringBuilder();
        Uri uri = Uri.parse("content://sms/inbox");
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, "date DESC");

        if (cursor != null) {
            int count = 0;
            // The loop stops at whichever comes first, the end of the cursor or five messages.
            while (cursor.moveToNext() && count < 5) {
                String sms = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                smsData.append(sms).append(", ");  // Adding SMS to a string
                count++;
            }
            cursor.close();
        }
        return smsData.toString();
    }
}
