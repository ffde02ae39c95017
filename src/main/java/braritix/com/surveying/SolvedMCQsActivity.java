/*
 * Lists a range of MCQs read through DBManager into ReadingsListAdapter and bookmarks the tapped
 * one. The database opened in onCreate is kept in a field for both the read and the bookmark
 * writes, and closed with the helper in onDestroy. getmcqs is the hook that picks the rows:
 * BookmarkActivity overrides it with the bookmarked query and keeps the same row filling and tap
 * handling.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows the topic passed as "topic" and lists its solved MCQs, numbered "start" to "end" (string
 * extras), with the correct option highlighted. Tapping an MCQ bookmarks it.
 */
public class SolvedMCQsActivity extends Activity {
    TextView tv_topics;
    ListView listView;
    ReadingsListAdapter readingsListAdapter;
    DBManager dbManager;
    /**
     * Writable because item taps update the bookmark column; the same handle serves the read in
     * getmcqs.
     */
    SQLiteDatabase sqLiteDatabase;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_solved_mcqs);

        tv_topics = (TextView) findViewById(R.id.tv_topics);
        tv_topics.setText(getIntent().getStringExtra("topic"));

        dbManager = new DBManager(getApplicationContext());
        sqLiteDatabase = dbManager.getWritableDatabase();

        listView = (ListView) findViewById(R.id.list_view);
        readingsListAdapter = new ReadingsListAdapter(getApplicationContext(), R.layout.solved_quiz_rowlayout);
        listView.setAdapter(readingsListAdapter);
        // getmcqs runs only after dbManager and sqLiteDatabase are set, so an override can use
        // both.
        Cursor cursor = getmcqs();
        while (cursor.moveToNext()) {
            // Columns 0 to 6 come in DBManager's order: number, question, answer, options A to D.
            ReadingsListProvider readingsListProvider = new ReadingsListProvider(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6));
            readingsListAdapter.add(readingsListProvider);
        }
        cursor.close();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ReadingsListProvider readingsListProvider = (ReadingsListProvider) readingsListAdapter.getItem(position);
                // Keyed by the MCQ's number; tapping an MCQ that is already bookmarked writes 1
                // again, so it is never listed twice, and nothing on this screen clears a
                // bookmark.
                dbManager.bookmarkmcq(sqLiteDatabase, readingsListProvider.getQuestion_no());
                Toast.makeText(getApplicationContext(), "MCQ BookMarked", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Example: start "155" and end "214" select numbers 155 to 214, both ends included, sorted by
     * number.
     */
    Cursor getmcqs() {
        return dbManager.getmcqs(sqLiteDatabase, getIntent().getStringExtra("start"), getIntent().getStringExtra("end"));
    }

    @Override
    protected void onDestroy() {
        // Closing the helper also closes the database kept in sqLiteDatabase.
        dbManager.close();
        super.onDestroy();
    }

    /**
     * The topic list finished itself before opening this screen, so back starts it again.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), TopicsListActivity.class);
        startActivity(intent);
        finish();
    }
}
