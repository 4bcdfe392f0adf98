package db.apps.com.screenmerge1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import backend.BackEndServer;

/**
 * Starts the app in its host here: the manifest's launcher activity under Robolectric, with the
 * back-end stand-in running. It prints what the home screen shows, then the toasts that follow; log
 * lines are printed as they come. A start, not a test: it asserts nothing and the test run leaves it out.
 * Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackEndServer server = new BackEndServer(BackEndServer.PORT);
        try {
            Context app = RuntimeEnvironment.getApplication();
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            ShadowLog.stream = System.out;
            Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("== " + launcher.getSimpleName() + " shows:");
            print(home.getWindow().getDecorView());
            for (long end = System.currentTimeMillis() + 5000;
                    System.currentTimeMillis() < end && ShadowToast.shownToastCount() < 2; Thread.sleep(20)) {
                shadowOf(Looper.getMainLooper()).idle();
            }
            for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
                System.out.println("Toast: " + ReflectionHelpers.getField(Shadow.extract(toast), "text"));
            }
            System.out.println("== the back end holds the tokens " + server.tokens);
        } finally {
            ShadowLog.stream = null;
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Spinner) {
            System.out.println("[" + ((Spinner) view).getSelectedItem() + " v]");
        } else if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
