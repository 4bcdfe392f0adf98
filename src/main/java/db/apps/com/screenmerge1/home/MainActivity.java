/*
 * Acts as the home screen: seven cards and a spinner each start another activity, and the
 * spinner's seven real entries lead to the same seven screens as the cards. onCreate also builds
 * the Retrofit client and asks Firebase Messaging for the device registration token. When that
 * asynchronous task succeeds, it hands the token to sendToken, which posts it to the server. The
 * apiInterface field is assigned before the token request starts, so it is ready when the callback
 * fires. Separately it subscribes to the "general" topic, and FetchMapData reads joined rows from
 * the local SQLite helper and only logs them.
 */
package db.apps.com.screenmerge1.home;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.google.firebase.messaging.FirebaseMessaging;

import db.apps.com.screenmerge1.R;
import db.apps.com.screenmerge1.SqlLiteDb.UIDatabaseHelper;
import db.apps.com.screenmerge1.TokenResponse;
import db.apps.com.screenmerge1.home.api.APIClient;
import db.apps.com.screenmerge1.home.api.APIInterface;
import db.apps.com.screenmerge1.home.scrMerge.CRMService;
import db.apps.com.screenmerge1.home.scrMerge.CRMUser;
import db.apps.com.screenmerge1.home.scrMerge.PaymentActivity;
import db.apps.com.screenmerge1.home.scrMerge.TableActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends AppCompatActivity {

    private Spinner mainSpinner;
    /**
     * Retrofit service created in onCreate; sendToken calls through it, so it has to be assigned
     * before any token callback can run.
     */
    APIInterface apiInterface;

    /**
     * Names FetchMapData passes to getColumnIndexOrThrow; each must match a column of the cursor
     * from getMergedData exactly, or the lookup throws IllegalArgumentException.
     */
    private static final String COLUMN_GRID_ID = "GridID";
    private static final String COLUMN_GRID_SIZE = "GridSize";
    private static final String COLUMN_MERGING_START = "MergingStart";
    private static final String COLUMN_MERGING_END = "MergingEnd";
    public static final String COLUMN_ICON_IMG = "Icon_IMG";
    public static final String COLUMN_ICON_ID1= "icon_id";
    public static final String COLUMN_APP_ID1= "app_id";
    public static final String COLUMN_ICON_IMG_ID_FOLDER = "Icon_IMG_id_folder";
    public static final String COLUMN_ICON_NAME = "Icon_name";
    public static final String COLUMN_HREF_LINK = "Href_Link";
    public static final String COLUMN_MERGE = "Merge";
    public static final String COLUMN_APP_ID = "App_id";
    public static final String COLUMN_ICON_ID = "Icon_ID";
    private static final String COLUMN_MERGE_ID = "MergeID";
    private static final String COLUMN_SCREEN_ID = "ScreenID";
    public static final String COLUMN_STRUC_ID = "Struc_id";
    public static final String TABLE_NAME1 = "AppIcons";
    public static final String TABLE_NAME2 = "Structure";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise they return null
        // and the first setOnClickListener throws NullPointerException.
        setContentView(R.layout.activity_main3);

        mainSpinner = findViewById(R.id.mainSpinner);
        CardView bankCard = findViewById(R.id.bankcardId);
        CardView routeMapCard = findViewById(R.id.routemapCardId);
        CardView crmUserCard = findViewById(R.id.crmuserCardId);
        CardView qrCodeCard = findViewById(R.id.qrcodeCardId);
        CardView schedulerCard = findViewById(R.id.schedulerCardId);
        CardView crmserviceCardId = findViewById(R.id.crmserviceCardId);
        CardView screenmergeId = findViewById(R.id.screenmergeId);


        // Each card starts one screen with an explicit Intent carrying no extras, the same target
        // as the spinner entry of the matching name.
        crmserviceCardId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CRMService.class);
                startActivity(intent);
            }
        });
        screenmergeId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, TableActivity.class);
                startActivity(intent);
            }
        });
        // The bank card and the spinner's "UPI" entry both open PaymentActivity.
        bankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, PaymentActivity.class);
                startActivity(intent);
            }
        });
        routeMapCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, RouteMapActivity.class);
                startActivity(intent);
            }
        });
        crmUserCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, CRMUser.class);
                startActivity(intent);
            }
        });
        qrCodeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, QRCodeActivity.class);
                startActivity(intent);
            }
        });
        schedulerCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, SchedulerActivity.class);
                startActivity(intent);
            }
        });

        // Creates the Retrofit implementation of APIInterface from the client APIClient returns;
        // it runs before the token request below, whose callback depends on it.
        apiInterface = APIClient.getClient(getApplicationContext()).create(APIInterface.class);

        // Dropdown options for the Spinner
        String[] options = {"Select Screen", "Screen Merge", "Route Map", "CRMUser", "CRMService", "Qr Code","UPI","Scheduler"};

        // Set the options to the Spinner using an ArrayAdapter
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
        // The spinner shows options in array order; index 0, "Select Screen", is selected first
        // and has no case in the switch below, so it acts as a prompt that opens nothing.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mainSpinner.setAdapter(adapter);


        // Only logs whether Firebase Messaging auto-initialisation is on, as "true" or "false";
        // nothing below branches on it.
        String isAutoInit = "" +  FirebaseMessaging.getInstance().isAutoInitEnabled();
        Log.d("FCM enable status : ", isAutoInit) ;

        //get firebase token
        try {
            // getToken returns a Task at once and the listener runs later on the main thread, so
            // this try/catch only covers starting the request, not errors raised inside the
            // listener.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> {
                        // On success the token is shown in a short toast and sent to the server;
                        // on failure only a warning with the exception is logged, and there is no
                        // retry.
                        if (task.isSuccessful()) {
                            String token = task.getResult();
                            Log.d("FCM Token", token);
                            Toast.makeText(MainActivity.this, "Token : "+token, Toast.LENGTH_SHORT).show();
                            sendToken(token);

                        } else {
                            Log.w("FCM", "Fetching FCM registration token failed", task.getException());
                        }
                    });
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }

        // "general" topic
        FirebaseMessaging.getInstance().subscribeToTopic("general")
                .addOnCompleteListener(task -> {
                    // The topic subscription runs independently of the token request above, and
                    // either may finish first; its outcome is only logged.
                    if (task.isSuccessful()) {
                        Log.d("Firebase", "Subscription successful!");
                    } else {
                        Log.d("Firebase", "Subscription failed!");
                    }
                });

        mainSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The chosen text, not the position, selects the target, so each option string
                // must match its case label exactly; renaming "Qr Code" in the array without
                // changing its case would make that entry open nothing.
                String selectedOption = options[position];

                switch (selectedOption) {
                    case "Screen Merge":
                        Intent screenMergeIntent = new Intent(MainActivity.this, TableActivity.class);
                        startActivity(screenMergeIntent);
                        break;
                    case "Route Map":
                        Intent routeMapIntent = new Intent(MainActivity.this, RouteMapActivity.class);
                        startActivity(routeMapIntent);
                        break;
                    case "CRMUser":
                        Intent crmUserIntent = new Intent(MainActivity.this, CRMUser.class);
                        startActivity(crmUserIntent);
                        break;
                    case "CRMService":
                        Intent crmServiceIntent = new Intent(MainActivity.this, CRMService.class);
                        startActivity(crmServiceIntent);
                        break;
                    case "Qr Code":
                        Intent qrCodeIntent = new Intent(MainActivity.this, QRCodeActivity.class);
                        startActivity(qrCodeIntent);
                        break;

                    case "UPI":
                        Intent upi = new Intent(MainActivity.this, PaymentActivity.class);
                        startActivity(upi);
                        break;
                    case "Scheduler":
                        Intent scheduler = new Intent(MainActivity.this, SchedulerActivity.class);
                        startActivity(scheduler);
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Sends the token as the firebase_token query parameter of a POST. enqueue runs the request
     * off the main thread and, on Android, delivers onResponse or onFailure on the main thread,
     * which is why both may show toasts. The catch here only sees exceptions thrown while building
     * or enqueuing the call.
     */
    private void sendToken(String firebase_token) {
        try {

            Call<TokenResponse> tokenCall = apiInterface.SendTokensList(firebase_token);

            tokenCall.enqueue(new Callback<TokenResponse>() {

                @Override
                public void onResponse(Call<TokenResponse> call, Response<TokenResponse> response) {

                    // Prints the response summary for every reply, error statuses included, before
                    // the success check.
                    System.out.println(response.toString());

                    // isSuccessful already means a 2xx status; the added check narrows the toast
                    // to exactly 200, so a 201 or 204 reply shows nothing.
                    if (response.isSuccessful() && response.code() == 200) {
                        Toast.makeText(getApplicationContext(), "success", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<TokenResponse> call, Throwable t) {

                    // String.valueOf turns a null message into the text "null", so the log call
                    // always receives a string.
                    Log.e("Retrofit error  ", String.valueOf(t.getMessage()));
                    Toast.makeText(getApplicationContext(), t.getMessage(), Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception e) {
            System.out.println(e.getMessage());
            Log.e("common error  ", e.getMessage());
            Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the helper's readable database, walks every row of the cursor from getMergedData and
     * logs ten columns per row; nothing is returned or stored, and the cursor and helper are
     * closed afterwards.
     */
    public void FetchMapData() {

                UIDatabaseHelper dbManager = new UIDatabaseHelper(getApplicationContext());
                SQLiteDatabase db = dbManager.getReadableDatabase();

                Cursor mergedCursor = dbManager.getMergedData(db);

                // A null cursor and an empty one both take the "No data found" branch; moveToFirst
                // places the cursor on the first row so the do-while reads it before advancing.
                if (mergedCursor!= null && mergedCursor.moveToFirst()) {

                    do {
                        String gridId = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_GRID_ID));
                        String gridSize = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_GRID_SIZE));
                        String mergingStart = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_MERGING_START));
                        String mergingEnd = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_MERGING_END));
                        String iconImg = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_ICON_IMG));
                        String iconName = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_ICON_NAME));
                        String hrefLink = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_HREF_LINK));
                        String merge = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_MERGE));
                        String appId = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_APP_ID));
                        String iconId = mergedCursor.getString(mergedCursor.getColumnIndexOrThrow(COLUMN_ICON_ID));


                        // getString converts stored numbers to text and returns null for SQL NULL,
                        // which the concatenation logs as "null".
                        Log.d("ParsedData", "GridID: " + gridId + ", GridSize: " + gridSize
                                + ", MergingStart: " + mergingStart + ", MergingEnd: " + mergingEnd
                                + ", IconIMG: " + iconImg + ", IconName: " + iconName
                                + ", HrefLink: " + hrefLink + ", Merge: " + merge
                                + ", AppID: " + appId + ", IconID: " + iconId);

                    } while (mergedCursor.moveToNext());

                } else {
                    Log.d("ParsedData", "No data found.");
                }
                if (mergedCursor != null) {
                    mergedCursor.close();
                }
                // Closing the helper also closes the database obtained from it, so db must not be
                // used after this point.
                dbManager.close();
            }
        }
