package stub;

import android.app.Dialog;

import com.ys.peaswalk.AppTest;
import com.ys.peaswalk.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's host here: with the stub hosts as the HTTP proxy (set up by AppTest), launches the
 * manifest's launcher activity under Robolectric (which first creates the manifest's Application)
 * and prints the texts of the window it shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost extends AppTest {
    @Test
    public void start() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("== " + (dialog != null && dialog.isShowing() ? "dialog" : "no dialog") + " ==");
        if (dialog != null) {
            texts(dialog).forEach(System.out::println);
        }
    }
}
