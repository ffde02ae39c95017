/*
 * Runs SolvedMCQsActivity and BookmarkActivity against the bundled MCQ bank, which DBManager
 * builds from assets when the database is first opened. range builds the intent a topic list
 * sends, with the topic title and an inclusive number range. The bookmark tests tap rows to write
 * the bookmark column, then open the bookmarks screen through a topic list's button;
 * bookmarkButtonWithoutBookmarksOnlyToasts expects no bookmarks at its start. background reads a
 * row option's colour so highlighting can be asserted without drawing.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static braritix.com.surveying.TopicsListTest.row;
import static braritix.com.surveying.TopicsListTest.start;
import static braritix.com.surveying.TopicsListTest.started;
import static braritix.com.surveying.TopicsListTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A topic's solved MCQs, bookmarking them, and the bookmarks screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SolvedMCQsTest {

    /**
     * All three extras are strings, matching the activity's getStringExtra calls; start and end
     * are both included.
     */
    static Intent range(String topic, String start, String end) {
        return new Intent(RuntimeEnvironment.getApplication(), SolvedMCQsActivity.class)
                .putExtra("topic", topic).putExtra("start", start).putExtra("end", end);
    }

    /**
     * Assumes the option's background is a plain ColorDrawable, as setBackgroundColor leaves it;
     * any other drawable makes the cast throw.
     */
    static int background(View row, int option) {
        return ((ColorDrawable) row.findViewById(option).getBackground()).getColor();
    }

    @Test
    public void listsExactlyTheRangeWithTheCorrectOptionHighlighted() {
        // Range 155 to 214 yields two rows per the asserts, so 155 and 156 are the only numbers
        // the bank holds in that span.
        SolvedMCQsActivity activity = start(SolvedMCQsActivity.class, range("Chain Surveying", "155", "214"));
        assertEquals("Chain Surveying", ((TextView) activity.findViewById(R.id.tv_topics)).getText().toString());
        ListView listView = activity.findViewById(R.id.list_view);
        assertEquals(2, listView.getCount());
        assertTrue(row(listView, 0).startsWith("155 Question: The length of a metric chain of 30 m has"));
        assertTrue(row(listView, 1).startsWith("156 "));

        View row = listView.getAdapter().getView(0, null, listView);
        // MCQ 155's correct text is option B's, so only B carries the highlight and the others
        // stay white.
        assertEquals(Color.parseColor("#98fd7f"), background(row, R.id.optionBtext));
        assertEquals(Color.WHITE, background(row, R.id.optionAtext));
        assertEquals(Color.WHITE, background(row, R.id.optionCtext));
        assertEquals(Color.WHITE, background(row, R.id.optionDtext));
    }

    @Test
    public void bookmarkButtonWithoutBookmarksOnlyToasts() {
        // MainActivity's bookmark button, with nothing bookmarked, only toasts and starts no
        // screen.
        Activity activity = start(MainActivity.class, null);
        activity.findViewById(R.id.Imbtn_bookmark).performClick();

        assertEquals("No BookMarked MCQs Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void bookmarkedMcqsOpenInBookmarkActivity() {
        SolvedMCQsActivity solved = start(SolvedMCQsActivity.class, range("Levelling", "285", "398"));
        // Row 1 of 285 to 398 is MCQ 286; row 0 of 784 to 826, tapped below, is MCQ 784.
        tapRow((ListView) solved.findViewById(R.id.list_view), 1);
        assertEquals("MCQ BookMarked", ShadowToast.getTextOfLatestToast());
        // The second screen opens the same database file, so both bookmarks land in the one table.
        solved = start(SolvedMCQsActivity.class, range("Curves", "784", "826"));
        tapRow((ListView) solved.findViewById(R.id.list_view), 0);

        Activity topics = start(TopicsListActivity.class, null);
        // With bookmarks present, TopicsListActivity's bookmark button opens BookmarkActivity.
        topics.findViewById(R.id.Imbtn_bookmark).performClick();
        Intent intent = shadowOf(topics).getNextStartedActivity();
        assertEquals(BookmarkActivity.class.getName(), intent.getComponent().getClassName());

        // Starts the bookmarks screen with the very intent the button sent.
        BookmarkActivity bookmarks = start(BookmarkActivity.class, intent);
        ListView listView = bookmarks.findViewById(R.id.list_view);
        assertEquals(2, listView.getCount());
        // Rows come back ordered by number from the bookmarked query.
        assertTrue(row(listView, 0).startsWith("286 "));
        assertTrue(row(listView, 1).startsWith("784 "));

        // Back from bookmarks goes home, where the parent screen would go to the topic list.
        bookmarks.onBackPressed();
        assertEquals(SelectOptionActivity.class.getName(), started(bookmarks));
    }

    @Test
    public void backFromSolvedMcqsReturnsToTheTopicsList() {
        SolvedMCQsActivity activity = start(SolvedMCQsActivity.class, range("Curves", "784", "826"));
        // The parent's back handler restarts the topic list, which finished itself on opening this
        // screen.
        activity.onBackPressed();
        assertEquals(TopicsListActivity.class.getName(), started(activity));
    }
}
