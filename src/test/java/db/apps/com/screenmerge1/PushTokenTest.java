package db.apps.com.screenmerge1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.BackEndServer;
import db.apps.com.screenmerge1.home.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class PushTokenTest {

    @Test
    public void startSendsTheTokenToTheBackEnd() throws Exception {
        // The server must be running before the activity starts, since the activity sends the
        // token during setup.
        BackEndServer server = new BackEndServer(BackEndServer.PORT);
        try {
            Robolectric.setupActivity(MainActivity.class);
            Idle.until(() -> "success".equals(ShadowToast.getTextOfLatestToast()));
            // Exactly one token shows that setup sent it once, and the toast shows that same
            // token.
            assertEquals(1, server.tokens.size());
            assertTrue(ShadowToast.showedToast("Token : " + server.tokens.get(0)));
            // The first line under the "Firebase" tag must report the topic subscription.
            assertEquals("Subscription successful!", ShadowLog.getLogsForTag("Firebase").get(0).msg);
        } finally {
            server.stop();
        }
    }

    @Test
    public void failureToastShowsTheErrorMessage() {
        Robolectric.setupActivity(MainActivity.class);
        // The tag has two trailing spaces and must match exactly, or no logs are found and the
        // wait times out.
        Idle.until(() -> !ShadowLog.getLogsForTag("Retrofit error  ").isEmpty());
        List<ShadowLog.LogItem> errors = ShadowLog.getLogsForTag("Retrofit error  ");
        assertTrue(errors.get(0).msg, errors.get(0).msg.contains("127.0.0.1:8765"));
        // The toast repeats the logged message word for word.
        assertEquals(errors.get(0).msg, ShadowToast.getTextOfLatestToast());
    }
}
