/*
 * Shows the activity_route_map layout on creation and nothing more; it reads no intent extras and
 * sets no listeners.
 */
package db.apps.com.screenmerge1.home;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import db.apps.com.screenmerge1.R;

public class RouteMapActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_map);

    }
}
