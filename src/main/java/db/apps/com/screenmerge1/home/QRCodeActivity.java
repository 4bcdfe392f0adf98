package db.apps.com.screenmerge1.home;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.google.zxing.qrcode.QRCodeWriter;

import db.apps.com.screenmerge1.R;
import db.apps.com.screenmerge1.SqlLiteDb.QRCOdeDataBaseHelpher;
import db.apps.com.screenmerge1.home.Request.HotelBookingRequest;
import db.apps.com.screenmerge1.home.Response.HotelBookingResponse;
import db.apps.com.screenmerge1.home.Response.HotelTimeSlotBookingResponse;
import db.apps.com.screenmerge1.home.api.APIClient;
import db.apps.com.screenmerge1.home.api.APIInterface;
import db.apps.com.screenmerge1.home.scrMerge.QRRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QRCodeActivity extends AppCompatActivity {

    private Spinner qrSpinner;
    private ImageView qrCodeImageView;
    APIInterface apiInterface;
    String phonenumber="";
    String targetName="";
    String strMenu="";String strTable="";String strTime="";String strHotel="";String strStatus="";
    /**
     * This has the same keys that displayDecodedData reads from a scanned code.
     */
    private static final String ACCOUNT_INFO =
            "{\"accountNumber\":\"1234567890\",\"ifscCode\":\"5550100123\",\"name\":\"Jordan\"}";

    private static final String TABLE_NAME = "QRCodeLabelTable";
    private static final String COLUMN_NAME = "Name";             // Column for the dynamic table name
    private static final String COLUMN_ITEM1 = "Item1";           // Column for Item1
    private static final String COLUMN_ITEM2 = "Item2";
    private static final String COLUMN_ITEM3 = "Item3";
    private static final String COLUMN_ITEM4 = "Item4";
    private static final String COLUMN_ITEM5 = "Item5";
    private static final String COLUMN_ITEM6 = "Item6";
    private static final String COLUMN_ID = "id";                // ID or primary key column
    TableLayout tableLayout;
    TableRow selectionRow,headerRow,headerRow_spinner;
    TextView header1,header2,header3,header4,header5;
    Spinner header_spinner1,header_spinner2,header_spinner3,header_spinner4;
    Button header_data5;
    Spinner qrSpinner_header;
    private String hotelName;
    private String userId;
    TextView dateText;
    private String date;
    private String timing;
    private List<String> bookedSlots;
    LinearLayout lintimeslot;
    private  LinearLayout timeSlotContainer;
    HotelTimeSlotBookingResponse hotelResponses;
    private QRCOdeDataBaseHelpher dbHelper;
    ScrollView scrolltimeslot;
    TableLayout timeSlotTable;
    private static final String TABLE_NAME_MENU = "Menu_Item";
    private static final String TABLE_NAME_TABLES = "Tables_Item";
    private static final String TABLE_NAME_TIME = "Time_Option";

    private static final String TABLE_NAME_STATUS = "status_Option";
    private static final String TABLE_NAME_HOTEL = "Hotels_Name";
    int backcolor=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        qrSpinner = findViewById(R.id.qrSpinner);
        qrCodeImageView = findViewById(R.id.qrCodeImageView);

        apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);

        tableLayout=findViewById(R.id.tableLayout);
        qrSpinner_header=findViewById(R.id.qrSpinner_header);

        LayoutInflater inflater = LayoutInflater.from(this);
        headerRow = (TableRow) inflater.inflate(R.layout.table_header_row, tableLayout, false);

        header1 = headerRow.findViewById(R.id.header1);
        header2 = headerRow.findViewById(R.id.header2);
        header3 = headerRow.findViewById(R.id.header3);
        header4 = headerRow.findViewById(R.id.header4);
        header5 = headerRow.findViewById(R.id.header5);

        headerRow_spinner = (TableRow) inflater.inflate(R.layout.table_hotel_data, tableLayout, false);
        header_spinner2 =  headerRow_spinner.findViewById(R.id.header_spinner2);
        header_spinner3 =  headerRow_spinner.findViewById(R.id.header_spinner3);
        header_spinner4 =  headerRow_spinner.findViewById(R.id.header5_spinner4);
        header_data5= headerRow_spinner.findViewById(R.id.header_data5);
        dateText=findViewById(R.id.dateText);

        lintimeslot=findViewById(R.id.lintimeslot);

        scrolltimeslot = (ScrollView)inflater.inflate(R.layout.timeslot_layout, lintimeslot, false);

        timeSlotContainer=scrolltimeslot.findViewById(R.id.timeSlotContainer);

        timeSlotTable=scrolltimeslot.findViewById(R.id.tableLayout);

        final String[] qrItems = {"Hospital", "Hotel"};

        // Create an ArrayAdapter with the array values and a simple spinner layout
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, qrItems);

        // Set the dropdown layout style
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Attach the adapter to the spinner
        qrSpinner.setAdapter(adapter);

        dbHelper = new QRCOdeDataBaseHelpher(this);
        // Opening a writable handle first lets the helper create or upgrade the schema before the
        // reads below use the database.
        dbHelper.getWritableDatabase(); // Open or create the database
        SQLiteDatabase db = dbHelper.getReadableDatabase();

        List<String> spinner1Data = getHotelNames(db);
        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinner1Data);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        qrSpinner_header.setAdapter(adapter1);



        bookedSlots = new ArrayList<>();

        bookedSlots.add("09:00 - 09:45");
        bookedSlots.add("14:15 - 15:00");

        fetchHotelTiming();

        qrSpinner_header.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item and display a Toast message
                Toast.makeText(getApplicationContext(), "Spinner 1 selected: " + spinner1Data.get(position), Toast.LENGTH_SHORT).show();
                System.out.println("main spinner : "+spinner1Data.get(position));
                hotelName=spinner1Data.get(position);
                fetchHotelTiming();
                HashMap<String, List<String>> dataMap = queryLabels(db);
                strHotel=spinner1Data.get(position).trim();
                // A selection row is built only when the category chosen in qrSpinner has a row in
                // QRCodeLabelTable. Until then targetName is empty.
                if (dataMap.containsKey(targetName)) {
                    // Create the dynamic table with the items

                    List<String> spinner2Data = getMenuItems(db);
                    List<String> spinner3Data = getTableItems(db);
                    List<String> spinner4Data = getTimeItems(db);
                    System.out.println("main spinner1 : "+spinner1Data.get(position));
                    // The order matters: createSelectionRow binds index 0 to strMenu, 1 to
                    // strTable and 2 to strTime.
                    List<List<String>> spinnerData = Arrays.asList(
                            spinner2Data,
                            spinner3Data,
                            spinner4Data
                    );

                    createSelectionRow(tableLayout, spinnerData, "");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        qrSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Get the selected item and display a Toast message
                Toast.makeText(getApplicationContext(), "Spinner 1 selected: " + qrItems[position], Toast.LENGTH_SHORT).show();

                targetName=qrItems[position].trim();

                    HashMap<String, List<String>> dataMap = queryLabels(db);

                    // Check if the Name exists in the HashMap
                    if (dataMap.containsKey(targetName)) {
                        // Retrieve the corresponding items
                        List<String> items = dataMap.get(targetName);
                        System.out.println("sub spinner size: "+items.size());
                        // Create the dynamic table with the items
                        showHeaderRow(tableLayout, items);
                    }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Handle the case when no item is selected (optional)
            }
        });


        // Find the button and set the click listener
        findViewById(R.id.scanButton).setOnClickListener(v -> {
            IntentIntegrator integrator = new IntentIntegrator(QRCodeActivity.this);
            // Restricting the scan to QR_CODE means other barcode types are not decoded.
            integrator.setDesiredBarcodeFormats("QR_CODE");
            integrator.setPrompt("Scan QR Code");
            integrator.setCameraId(0);
            integrator.initiateScan();
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dbHelper.close();
    }
    private void generateQRCode(String data) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // The encoder output is 500 by 500 modules, and toBitmap maps each one to a single
            // pixel.
            BitMatrix bitMatrix = writer.encode(data, BarcodeFormat.QR_CODE, 500, 500);
            Bitmap bitmap = toBitmap(bitMatrix);
            qrCodeImageView.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
            Toast.makeText(this, "Error generating QR code", Toast.LENGTH_SHORT).show();
        }
    }

    private Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // RGB_565 has no alpha, which is enough for opaque black and white.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                // Set modules become opaque black and the rest opaque white. At 500 by 500 this
                // makes 250,000 setPixel calls.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    public void showdate(View v){


        // Get the current date
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, selectedYear, selectedMonth, selectedDay) -> {
            // Format the date and set it to TextView
            String formattedDate =  selectedYear + "-" + (selectedMonth + 1) ;
            dateText.setText(formattedDate);
            fetchHotelTiming();
        }, year, month, day);

        datePickerDialog.show();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
        // parseActivityResult returns null for request codes it did not start, so any other
        // activity result also ends up on the toast below.
        if (result != null && result.getContents() != null) {
            String scannedData = result.getContents();
            displayDecodedData(scannedData);
        } else {
            Toast.makeText(this, "No QR code scanned", Toast.LENGTH_SHORT).show();
        }
    }

    private void displayDecodedData(String scannedData) {
        try {
            // Parse the JSON data from the QR code
            JSONObject jsonObject = new JSONObject(scannedData);
            // All three keys are required. A missing key or text that is not JSON throws
            // JSONException, which the catch below turns into "Invalid QR Code data".
            String accountNumber = jsonObject.getString("accountNumber");
            String ifscCode = jsonObject.getString("ifscCode");
            String name = jsonObject.getString("name");

            // Display the parsed information
            Toast.makeText(this, "Account: " + accountNumber + "\nPhone: " + ifscCode +
                    "\nName: " + name, Toast.LENGTH_LONG).show();
            // The ifscCode value is used as the number to dial. It stays in the field so
            // onRequestPermissionsResult can still dial it after the permission prompt.
            phonenumber=ifscCode;
            // Check for CALL_PHONE permission
            if (ContextCompat.checkSelfPermission(QRCodeActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                // Permission granted; make a call
                System.out.println("hi");
                if(!phonenumber.equals("")) {
                    Intent callintent = new Intent(Intent.ACTION_DIAL);
                    callintent.setData(Uri.parse("tel:"+ phonenumber));
                    startActivity(callintent);
                    System.out.println("hi : " + phonenumber);
                    // The number is cleared only after a dial from this path. The permission
                    // callback dials without clearing it.
                    phonenumber="";
                }

            } else {
                // Request permission
                ActivityCompat.requestPermissions(QRCodeActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                Toast.makeText(getApplicationContext(), "Permission required to make calls", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "Invalid QR Code data", Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The stored phonenumber is dialed right after the grant, so it must still hold the
        // scanned value.
        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Granted! Try again to make a call.", Toast.LENGTH_SHORT).show();
                Intent callintent = new Intent(Intent.ACTION_DIAL);
                callintent.setData(Uri.parse("tel:"+ phonenumber));
                startActivity(callintent);
            } else {
                Toast.makeText(this, "Permission Denied to Make Calls", Toast.LENGTH_SHORT).show();
            }
        }

        // Request code 3 is not requested in this class. This branch only reports a denial.
        if(requestCode==3) {
            // Check if permission was denied
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission Denied to Write Contacts", Toast.LENGTH_SHORT).show();
            }
        }

    }
    private void fetchQRCode()
    {
        try {
            QRRequest objqr=new QRRequest();
            objqr.setValue(targetName);
            objqr.setFilename("newfile10");
            objqr.setAppid("ScreenMerge");
            objqr.setScreenid("QrCOdegenerate");
            objqr.setLayoutid("submenu1");
            objqr.setElementid("qrCodeImageView");
            objqr.setElementcontent(strHotel);
            // Any selection not yet made is sent as an empty string. targetName comes from
            // qrSpinner.
            objqr.setHotel(strHotel);objqr.setMenu(strMenu);objqr.setTable(strTable);objqr.setTime(strTime);
            Call<ImageResponse> qrCodeCall = apiInterface.FetchQRCode(objqr);
            qrCodeCall.enqueue(new Callback<ImageResponse>() {
                @Override
                public void onResponse(Call<ImageResponse> call, Response<ImageResponse> response) {
                    // The outer try only covers building and enqueuing the call. A bad Base64
                    // string throws inside this callback, outside that try.
                    if (response.isSuccessful() && response.body() != null) {
                        ImageResponse imageResponse = response.body();

                        if ("success".equals(imageResponse.getStatus())) {
                            // Extract the Base64 string from response
                            String base64String = imageResponse.getFileContent();

                            // Decode Base64 string to byte array
                            byte[] decodedBytes = Base64.decode(base64String, Base64.DEFAULT);

                            // Convert byte array to Bitmap
                            Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);

                            // Set the Bitmap to the ImageView
                            qrCodeImageView.setImageBitmap(bitmap);
                        } else {
                            // Handle server error
                            Toast.makeText(QRCodeActivity.this, "Error: " + imageResponse.getFileName(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Handle failure
                        Toast.makeText(QRCodeActivity.this, "Failed to fetch image", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ImageResponse> call, Throwable t) {
                    // Handle network error
                    Toast.makeText(QRCodeActivity.this, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception ex)
        {
            // This catches only errors raised while building or enqueuing the request. Failures in
            // the response arrive in the callbacks above.
            Log.e("Exception",ex.getMessage());
            Toast.makeText( getApplicationContext(), "Error: " + ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }

    public HashMap<String, List<String>> queryData(SQLiteDatabase db){


        // Query to get all data from the table
        String query = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(query, null);

        // Initialize a HashMap to store the results
        HashMap<String, List<String>> dataMap = new HashMap<>();

        if (cursor.moveToFirst()) {
            do {
                // Get the values from the cursor
                String name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
                String item1 = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ITEM1));
                String item2 = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ITEM2));
                String item3 = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ITEM3));
                String item4 = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ITEM4));
                String item5 = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ITEM5));
                String item6 = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_ITEM6));

                // Create a list of items
                List<String> items = new ArrayList<>();
                items.add(item1);
                items.add(item2);
                items.add(item3);
                items.add(item4);
                items.add(item5);
                items.add(item6);

                // Add the list of items to the HashMap with 'name' as the key
                dataMap.put(name, items);
                Log.d("QueryData", "Added: Name=" + name + ", Items=" + items);

            } while (cursor.moveToNext());
        } else {
            Log.d("QueryData", "No data found in the table.");
        }

        cursor.close();

        // Return the HashMap with all the data
        Log.d("QueryData", "Data Map: " + dataMap.toString());

        return dataMap;




    }
    public void getLabelData(SQLiteDatabase db){
        // Call the method to query data
        HashMap<String, List<String>> dataMap = queryData(db);

        // Parse the data and log it
        if (dataMap != null && !dataMap.isEmpty()) {
            // Iterate over the HashMap entries
            for (Map.Entry<String, List<String>> entry : dataMap.entrySet()) {
                String name = entry.getKey();
                List<String> items = entry.getValue();

                // Log the name and items
                Log.d("ParseData", "Name: " + name + ", Items: " + items);

                for (String item : items) {
                    Log.d("ParseData", "Item: " + item);
                }
            }
        } else {
            Log.d("ParseData", "The HashMap is empty or null.");
        }

    }

    private void createDynamicTable(TableLayout tableLayout, String headerName, List<String> values) {
        // Create a new TableRow
        TableRow tableRow = new TableRow(this);

        // Add the header TextView
        TextView headerTextView = new TextView(this);
        headerTextView.setText(headerName);
        headerTextView.setPadding(16, 16, 16, 16);
        // The first cell is shaded to set it apart as the label, followed by one plain cell per
        // value.
        headerTextView.setBackgroundColor(getResources().getColor(android.R.color.darker_gray));
        tableRow.addView(headerTextView);

        // Add the value TextViews
        for (String value : values) {
            TextView valueTextView = new TextView(this);
            valueTextView.setText(value);
            valueTextView.setPadding(16, 16, 16, 16);
            tableRow.addView(valueTextView);
        }

        // Add the row to the TableLayout
        tableLayout.addView(tableRow);
    }
    //Dynamic Table

    private void showHeaderRow(TableLayout tableLayout, List<String> headerValues) {

        Log.i("header size", headerValues.size()+"");
        // This needs at least five items. queryLabels always supplies six, one per Item column, and
        // Item6 is not shown here. SQL NULL columns come through as null text.
        header1.setText(headerValues.get(0));
        header2.setText(headerValues.get(1));
        header3.setText(headerValues.get(2));
        header4.setText(headerValues.get(3));
        header5.setText(headerValues.get(4));
        // The header row may already be attached from an earlier selection
        tableLayout.removeView(headerRow);
        tableLayout.addView(headerRow);
    }

    public HashMap<String, List<String>> queryLabels(SQLiteDatabase db) {
        String query = "SELECT * FROM " + TABLE_NAME;
        Cursor cursor = db.rawQuery(query, null);

        HashMap<String, List<String>> dataMap = new HashMap<>();

        if (cursor.moveToFirst()) {
            do {
                // Safely retrieve column values using their indices
                String name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
                List<String> items = new ArrayList<>();

                // These names must match COLUMN_ITEM1 to COLUMN_ITEM6, because the columns are
                // looked up by name.
                for (int i = 1; i <= 6; i++) {
                    String columnName = "Item" + i;
                    items.add(cursor.getString(cursor.getColumnIndexOrThrow(columnName)));
                }

                // If several rows share the same Name, the last row read wins.
                dataMap.put(name, items);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return dataMap;
    }
    public List<String> getHotelNames(SQLiteDatabase db) {
        // Query to get all hotel names from the Hotels_Name table
        String query = "SELECT Item1 FROM Hotels_Name";
        Cursor cursor = null;
        List<String> hotelNames = new ArrayList<>();
        try {
            cursor = db.rawQuery(query, null);
            // An empty table gives an empty list, and the spinner then never fires a selection.
            if (cursor.moveToFirst()) {
                do {
                    // Extract hotel name from the cursor
                    String hotelName = cursor.getString(0);

                    Log.i("hotel name",hotelName);
                    hotelNames.add(hotelName); // Add the hotel name to the list
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return hotelNames;
    }


    public List<String> getTimeItems(SQLiteDatabase db) {
        // Query to get all time items from the Time_Option table
        String query = "SELECT Item1 FROM Time_Option";
        Cursor cursor = null;
        List<String> timeItems = new ArrayList<>();

        try {
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    // Extract time item from the cursor
                    String timeItem = cursor.getString(0);
                    timeItems.add(timeItem); // Add the time item to the list
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return timeItems;
    }





    public List<String> getStatusItems(SQLiteDatabase db) {
        // Query to get all status items from the status_Option table
        String query = "SELECT Item1 FROM status_Option";
        Cursor cursor = null;
        List<String> statusItems = new ArrayList<>();

        try {
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    // Extract status item from the cursor
                    String statusItem = cursor.getString(0);
                    statusItems.add(statusItem); // Add the status item to the list
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return statusItems;
    }
    public List<String> getTableItems(SQLiteDatabase db) {
        // Query to get all table items from the Tables_Item table
        String query = "SELECT Item1 FROM Tables_Item";
        Cursor cursor = null;
        List<String> tableItems = new ArrayList<>();

        try {
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    // Extract table item from the cursor
                    String tableItem = cursor.getString(0);
                    tableItems.add(tableItem); // Add the table item to the list
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return tableItems;
    }
    public List<String> getMenuItems(SQLiteDatabase db) {
        // Query to get all menu items from the Menu_Item table
        String query = "SELECT Item1 FROM Menu_Item";
        Cursor cursor = null;
        List<String> menuItems = new ArrayList<>();

        try {
            cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    // Extract menu item from the cursor
                    String menuItem = cursor.getString(0);
                    menuItems.add(menuItem); // Add the menu item to the list
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return menuItems;
    }

    private void createSelectionRow(TableLayout tableLayout, List<List<String>> spinnerData, String textViewData) {
        // Create a new TableRow
        TableRow tableRow = (TableRow) LayoutInflater.from(this).inflate(R.layout.table_hotel_data, tableLayout, false);

        // Find views within the loaded layout
        Spinner spinner2 = tableRow.findViewById(R.id.header_spinner2);
        Spinner spinner3 = tableRow.findViewById(R.id.header_spinner3);
        Spinner spinner4 = tableRow.findViewById(R.id.header5_spinner4);
        Button button = tableRow.findViewById(R.id.header_data5);

        // Add adapters to spinners
        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerData.get(0));
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(adapter2);

        ArrayAdapter<String> adapter3 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerData.get(1));
        adapter3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner3.setAdapter(adapter3);

        ArrayAdapter<String> adapter4 = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerData.get(2));
        adapter4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner4.setAdapter(adapter4);






        // Set listeners to handle item selection
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplicationContext(), "Spinner 2 selected: " + spinnerData.get(0).get(position), Toast.LENGTH_SHORT).show();
                // The selection is stored trimmed, and fetchQRCode sends it as the menu value.
                strMenu=spinnerData.get(0).get(position).trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplicationContext(), "Spinner 3 selected: " + spinnerData.get(1).get(position), Toast.LENGTH_SHORT).show();
                strTable=spinnerData.get(1).get(position).trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getApplicationContext(), "Spinner 4 selected: " + spinnerData.get(2).get(position), Toast.LENGTH_SHORT).show();
                strTime=spinnerData.get(2).get(position).trim();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Handle button click event

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each press sends the current selections. Nothing waits for an earlier request to
                // finish.
                fetchQRCode();
            }
        });

        // Add the row to the TableLayout
        tableLayout.removeView(selectionRow);
        tableLayout.addView(tableRow);

        selectionRow=tableRow;
    }



    private void generateTimeSlots() {
        // Clearing the table first keeps repeated calls from stacking duplicate header and slot
        // rows.
        timeSlotTable.removeAllViews(); // Clear existing views

        // Create the header row
        TableRow headerRow = new TableRow(this);
        TableRow.LayoutParams headerRowParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT
        );
        headerRow.setLayoutParams(headerRowParams);

        // Add the Day/Hr cell to the header row
        TextView headerDayHr = new TextView(this);
        headerDayHr.setPadding(16, 16, 16, 16);
        headerDayHr.setTextSize(18);
        headerDayHr.setText("Day/Hr");
        headerDayHr.setBackgroundColor(Color.LTGRAY);
        headerDayHr.setGravity(Gravity.CENTER);
        headerRow.addView(headerDayHr);

        // Add 24 hour columns to the header row
        for (int hour = 0; hour < 24; hour++) {
            TextView headerHour = new TextView(this);
            headerHour.setPadding(16, 16, 16, 16);
            headerHour.setTextSize(18);
            headerHour.setText(String.format("%02d", hour)); // Display only the hour with leading zero
            headerHour.setBackgroundColor(Color.LTGRAY);
            headerHour.setGravity(Gravity.CENTER);
            headerRow.addView(headerHour);
        }

        // Add the header row to the TableLayout
        timeSlotTable.addView(headerRow);

        // Create time slots for each row and hour
        for (int minute = 0; minute < 31; minute++) {
            TableRow tableRow = new TableRow(this);
            TableRow.LayoutParams rowParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT
            );
            tableRow.setLayoutParams(rowParams);

            // Add Day/Hr column for each row
            TextView dayHrCell = new TextView(this);
            dayHrCell.setPadding(16, 16, 16, 16);
            dayHrCell.setTextSize(18);
            // Row labels are zero-padded, but the booking match below compares the unpadded index.
            dayHrCell.setText(String.format("%02d", minute)); // Display minute with leading zero
            dayHrCell.setBackgroundColor(Color.LTGRAY);
            dayHrCell.setGravity(Gravity.CENTER);
            tableRow.addView(dayHrCell);

            // Create cells for each hour in the row
            for (int hour = 0; hour < 24; hour++) {
                // Create a TextView for the time slot cell

                TextView timeSlotTextView = new TextView(this);
                TableRow.LayoutParams cellParams = new TableRow.LayoutParams(
                        TableRow.LayoutParams.WRAP_CONTENT,
                        TableRow.LayoutParams.WRAP_CONTENT
                );

                timeSlotTextView.setLayoutParams(cellParams);
                timeSlotTextView.setPadding(16, 16, 16, 16);
                timeSlotTextView.setTextSize(16);
                timeSlotTextView.setText("");
                timeSlotTextView.setBackgroundResource(android.R.drawable.btn_default);

                // Set the initial background color based on booked slots
                final int finalHour = hour; // Make this final or effectively final
                final int finalMinute = minute; // Make this final or effectively final
                // This is reset for every cell and set to 1 when a booking matches. Only the log
                // line below reads it.
                backcolor=0;
                for (HotelTimeSlotBookingResponse.DataItem item : hotelResponses.getData()) {
                    Log.d("API Response", "ID: " + item.getId());
                    Log.d("API Response", "UserID: " + item.getUserId());
                    Log.d("API Response", "Hotel Name: " + item.getHotelName());
                    Log.d("API Response", "Date: " + item.getDate());
                    Log.d("API Response", "Timing: " + item.getTiming());
                    Log.d("API Response", "Timestamp: " + item.getTimestamp());

                    String dateString = item.getDate();


                    String[] splitDate = dateString.split("-");
                    String lastValue = splitDate[splitDate.length - 1]; // Get the last value
                    Log.d("API Response", "Last Value of Date: " + lastValue);


                    // A booking matches a cell only when it is for the chosen hotel, its date is the
                    // shown month plus "-" and this column's hour index, and its timing equals this
                    // row's minute index, both as plain decimal text. A date ending in "-7" with
                    // timing "15" lights column 7, row 15. A padded "07" would not match "7".
                    if(Objects.equals(hotelName, item.getHotelName()) && dateString.equals(dateText.getText().toString().trim()+"-"+hour)
                            && (String.valueOf(minute)).equals(item.getTiming().trim())) {
                        // This green must stay identical to the one set on booking, or the
                        // long-press check will not see the cell as booked.
                        timeSlotTextView.setBackgroundColor(Color.GREEN);
                        backcolor=1;
                        Log.d("API Response", "Background Value of tv: " + backcolor);

                    }
                }
                // Set the long click listener for the time slot cell
                timeSlotTextView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        Toast.makeText(v.getContext(), "Minute: " + finalMinute + ", Hour: " + finalHour, Toast.LENGTH_SHORT).show();
                        timing=String.valueOf(finalMinute);
                        // The row index is stored in timing and the column index in date.
                        // UpdateHotelBookingTime reads both fields, so they must be set before it
                        // is called.
                        date=String.valueOf(finalHour);

                        String backcol="";
                        // Get the background of the TextView
                        Drawable background = timeSlotTextView.getBackground();

                        // Check if the background is a ColorDrawable
                        if (background instanceof ColorDrawable) {
                            int color = ((ColorDrawable) background).getColor();

                            // Convert the color to a hex string
                            backcol="#"+Integer.toHexString(color).toUpperCase();
                                    Log.d("Background Color", "Color: #" + Integer.toHexString(color).toUpperCase());
                        } else {
                            Log.d("Background", "Background is not a ColorDrawable");
                        }



                        // Color.GREEN is 0xFF00FF00, and toHexString
                        // turns it into "FF00FF00". Only cells painted green by this class count
                        // as booked. Untouched cells still have the btn_default drawable, which is
                        // not a ColorDrawable, so backcol stays empty and the booking goes ahead.
                        if(backcol.equalsIgnoreCase("#FF00FF00")){

                            Toast.makeText(QRCodeActivity.this,"Already booked",Toast.LENGTH_SHORT).show();
                        }
                        else{

                            // The cell turns green once the server answers "success". A second
                            // long press on it then reports "Already booked".
                            UpdateHotelBookingTime(timeSlotTextView);
                        }

                        return true;
                    }
                });

                // Add the TextView to the row
                tableRow.addView(timeSlotTextView);
            }

            // Add the row to the table layout
            timeSlotTable.removeView(tableRow);
            timeSlotTable.addView(tableRow);

            // Add the table layout to the container
            lintimeslot.removeView(scrolltimeslot);
            lintimeslot.addView(scrolltimeslot);

        }
    }
    private void UpdateHotelBookingTime(TextView timeSlotTextView)
    {
        try {
            HotelBookingRequest objhotel=new HotelBookingRequest();
            objhotel.setHotelName(hotelName);
            objhotel.setUserId("user1");
            // The stored date is the month text from showdate plus "-" and the column index, so a
            // booking made in column 7 ends in "-7". generateTimeSlots compares the whole date
            // against the shown month and the column when the grid is rebuilt, so both sides must
            // keep this format.
            objhotel.setDate(dateText.getText().toString().trim()+"-"+date);
            objhotel.setTiming(timing);
            Call<HotelBookingResponse> bookingCall = apiInterface.UpdateHotelTime(objhotel);
            bookingCall.enqueue(new Callback<HotelBookingResponse>() {
                @Override
                public void onResponse(Call<HotelBookingResponse> call, Response<HotelBookingResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        HotelBookingResponse bookingResponse = response.body();

                        // The status is shown whether or not it equals "success"; only a success
                        // marks the cell booked. A transport or HTTP failure gets a different message.
                        if ("success".equals(bookingResponse.getStatus())) {
                            timeSlotTextView.setBackgroundColor(Color.GREEN);

                            Toast.makeText(QRCodeActivity.this, bookingResponse.getStatus(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(QRCodeActivity.this, bookingResponse.getStatus(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Handle failure
                        Toast.makeText(QRCodeActivity.this, "Failed to Insert", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<HotelBookingResponse> call, Throwable t) {
                    // Handle network error
                    Toast.makeText(QRCodeActivity.this, "Request failed: " + t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });
        }
        catch (Exception ex)
        {
            Log.e("Exception",ex.getMessage());
            Toast.makeText( getApplicationContext(), "Error: " + ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
    private void fetchHotelTiming()
    {
        try {

            Call<HotelTimeSlotBookingResponse> timingCall = apiInterface.FetchHotelTime();
            timingCall.enqueue(new Callback<HotelTimeSlotBookingResponse>() {
                @Override
                public void onResponse(Call<HotelTimeSlotBookingResponse> call, Response<HotelTimeSlotBookingResponse> response) {
                    // This is assigned before the success check, so a failed response leaves
                    // hotelResponses holding whatever body came back, possibly null.
                    hotelResponses=response.body();
                    System.out.println(response.toString());

                    if (response.isSuccessful() && response.code() == 200) {
                        // The grid is built only after a successful response, because it reads
                        // hotelResponses, which is set above from the same body. Retrofit delivers
                        // this callback on the main thread, so building views here is allowed.
                        generateTimeSlots();

                    }
                }

                @Override
                public void onFailure(Call<HotelTimeSlotBookingResponse> call, Throwable t) {
                    Log.e("Retrofit error  " ,String.valueOf(t.getMessage()));
                    Toast.makeText(QRCodeActivity.this,t.getMessage(),Toast.LENGTH_SHORT).show();

                }
            });
        }
        catch (Exception ex)
        {
            System.out.println(ex.getMessage());
            Log.e("common error  " ,ex.getMessage());
            Toast.makeText(this,ex.getMessage(),Toast.LENGTH_SHORT).show();
        }
    }
}
