/*
 * Checks the topic list, its search box, opening a topic, the offline case, sharing and going
 * home, running most checks on both topic-list screens by looping over TOPIC_LISTS. Its static
 * helpers are shared with the other tests: start builds a screen through setup and idles the main
 * looper, started reads the class of the next started intent, row renders one list row as text
 * through AppStart.texts, and tapRow clicks a row. Rows are rendered from the adapter, so
 * positions off screen can be read and tapped too.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The topic list, its search box, opening a topic, sharing and going home, on both topic lists:
 * MainActivity, the launcher, and TopicsListActivity, opened from home.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicsListTest {
    /**
     * Each looping test runs on both screens, so a behaviour that differs between them fails for
     * the one that differs.
     */
    static final List<Class<? extends Activity>> TOPIC_LISTS = Arrays.asList(MainActivity.class, TopicsListActivity.class);

    /**
     * setup takes the screen through create, start, resume and visible; a null intent leaves
     * Robolectric to supply a default one.
     */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * getNextStartedActivity removes intents from a queue, so each call reads the next one; when
     * nothing was started it returns null and getComponent throws.
     */
    static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * A null convertView makes the adapter build a fresh row for any position, on screen or not.
     */
    static String row(ListView listView, int position) {
        return AppStart.texts(listView.getAdapter().getView(position, null, listView), " ").trim();
    }

    static void tapRow(ListView listView, int position) {
        // The position doubles as the row id in the click.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
    }

    @Test
    public void listsTheTwentyTopicsNumbered() {
        for (Class<? extends Activity> screen : TOPIC_LISTS) {
            ListView listView = start(screen, null).findViewById(R.id.lv_topics);
            // Twenty rows, numbered from 1, with the first and last checked by text.
            assertEquals(20, listView.getCount());
            assertEquals("1 Fundamentals of Surveying", row(listView, 0));
            assertEquals("20 Geographic Information System", row(listView, 19));
        }
    }

    @Test
    public void searchFiltersIgnoringCaseAndOuterSpacesAndRenumbers() {
        for (Class<? extends Activity> screen : TOPIC_LISTS) {
            Activity activity = start(screen, null);
            EditText search = activity.findViewById(R.id.edt_search);
            ListView listView = activity.findViewById(R.id.lv_topics);

            // Example: " LEVELLING " matches two topics despite case and outer spaces, and
            // numbering restarts at 1 in the filtered list.
            search.setText(" LEVELLING ");
            assertEquals(2, listView.getCount());
            assertEquals("1 Levelling", row(listView, 0));
            assertEquals("2 Trigonometric Levelling", row(listView, 1));

            search.setText("no such topic");
            // With no match the screen may drop the adapter or keep an empty one; both pass.
            assertTrue(listView.getAdapter() == null || listView.getAdapter().getCount() == 0);

            search.setText("");
            // Clearing the text restores all twenty rows.
            assertEquals(20, listView.getCount());
        }
    }

    @Test
    public void tappingAFilteredTopicOpensItsRange() {
        for (Class<? extends Activity> screen : TOPIC_LISTS) {
            Activity activity = start(screen, null);
            ((EditText) activity.findViewById(R.id.edt_search)).setText("levelling");
            // Filtered row 1 is Trigonometric Levelling; its extras carry that topic's own range,
            // 942 to 998, not anything based on the filtered position.
            tapRow((ListView) activity.findViewById(R.id.lv_topics), 1);

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SolvedMCQsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Trigonometric Levelling", intent.getStringExtra("topic"));
            assertEquals("942", intent.getStringExtra("start"));
            assertEquals("998", intent.getStringExtra("end"));
            // The list finishes itself on opening a topic, which is why SolvedMCQsActivity's back
            // handler starts it again.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void offlineTopicsListOnlyToasts() {
        Activity activity = start(TopicsListActivity.class, null);
        // With no active network a tap only toasts and starts nothing.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tapRow((ListView) activity.findViewById(R.id.lv_topics), 0);

        assertEquals("Internet Connection Failed\nPlease try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsTheAppTextThroughTheChooser() {
        for (Class<? extends Activity> screen : TOPIC_LISTS) {
            Activity activity = start(screen, null);
            activity.findViewById(R.id.Imbtn_share).performClick();

            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("text/plain", send.getType());
            // Only the package id in the shared text is checked, not the rest of the message.
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=braritix.com.surveying"));
        }
    }

    @Test
    public void homeAndBackOpenSelectOptionActivity() {
        for (Class<? extends Activity> screen : TOPIC_LISTS) {
            Activity activity = start(screen, null);
            // Both the home button and back start SelectOptionActivity; finishing is asserted only
            // for the home-button path.
            activity.findViewById(R.id.Imbtn_home).performClick();
            assertEquals(SelectOptionActivity.class.getName(), started(activity));
            assertTrue(activity.isFinishing());

            activity = start(screen, null);
            activity.onBackPressed();
            assertEquals(SelectOptionActivity.class.getName(), started(activity));
        }
    }
}
