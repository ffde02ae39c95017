/*
 * Finds the launcher through the package manager's launch intent, builds it through its full
 * startup under Robolectric, lets pending main-thread work run, then prints the whole view tree as
 * text. texts turns one view tree into text by recursing into groups, falling back to a TextView's
 * hint when its text is empty, and rendering every list row from the adapter; TopicsListTest.row
 * reuses it to get a row's text.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (see README): launches the launcher activity under Robolectric and
 * prints the texts of its visible views, and each list row on a line. Surefire's default run
 * skips this class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name comes from the launch intent's component; asSubclass throws
        // ClassCastException if that class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Runs main-thread work posted during setup, so the texts read below are the settled ones.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + launcher.getSimpleName());
        System.out.print(texts(activity.getWindow().getDecorView(), "\n"));
    }

    static String texts(View view, String separator) {
        StringBuilder text = new StringBuilder();
        // A hidden or gone view prints nothing, and neither do its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        } else if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                text.append(textView.getText()).append(separator);
            } else if (textView.getHint() != null) {
                text.append("[").append(textView.getHint()).append("]").append(separator);
            }
        } else if (view instanceof ListView) {
            ListView listView = (ListView) view;
            for (int i = 0; i < listView.getCount(); i++) {
                text.append(texts(listView.getAdapter().getView(i, null, listView), " ").trim()).append("\n");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(texts(group.getChildAt(i), separator));
            }
        }
        return text.toString();
    }
}
