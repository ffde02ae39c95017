/*
 * Lists the study topics from a string-array resource and lets the user filter them, open one, or
 * jump to bookmarks. Typing in the search box rebuilds the adapter from the topics that contain
 * the trimmed, lower-cased query, numbering the matches afresh. Tapping a row finds the tapped
 * text's index in the full topics array, not its row position, and, if a network is connected,
 * starts SolvedMCQsActivity with the topic and a fixed start and end MCQ number. The bookmark
 * button opens BookmarkActivity only when the database reports at least one bookmarked MCQ. Home
 * and back both go to SelectOptionActivity and close this screen.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.Arrays;

public class TopicsListActivity extends Activity {

    /**
     * Full topic list loaded from resources; filtering never changes it, so it stays the reference
     * for the number ranges below.
     */
    String[] topics;
    ListView listView;
    EditText edt_search;
    /**
     * Trimmed length of the current query, refreshed on every keystroke.
     */
    int textlength = 0;
    /**
     * Matching topics in their original order; cleared and refilled on each text change.
     */
    ArrayList<String> array_sort = new ArrayList<String>();
    TopicsListAdapter topicsListAdapter;
    ImageButton Imbtn_bookmark;
    ImageButton Imbtn_home;
    ImageButton Imbtn_share;
    String topic;
    Context context;
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1;
    SQLiteDatabase sqLiteDatabase2;
    Cursor cursor;

    int start, end;
    TextView tv_topics;
    private static final String TAG = "TopicsListActivity";
    ImageButton Imbtn_info;
    ImageButton Imbtn_quiz;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topicslist);

        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Worked example: typing "  AB " gives a trimmed length of 2, so only topics with
                // at least 2 characters are tested, and a topic "xaby" matches because "xaby"
                // contains "ab".
                textlength = edt_search.getText().toString().trim().length();
                array_sort.clear();
                // An empty query gives length 0 and every topic contains "", so clearing the box
                // restores the full list, numbered 1 to n again.
                for (int i = 0; i < topics.length; i++) {
                    // A topic shorter than the trimmed query can never contain it, so it is
                    // skipped before the substring test.
                    if (textlength <= topics[i].length()) {
                        Log.d("ertyyy", topics[i].toLowerCase().trim());
                        if (topics[i].toLowerCase().trim().contains(
                                edt_search.getText().toString().toLowerCase().trim())) {
                            array_sort.add(topics[i]);
                        }
                    }
                }
                String[] sorted_topics = new String[array_sort.size()];
                sorted_topics = array_sort.toArray(sorted_topics);
                // Detaching first means that when nothing matches, the loop below never runs and
                // the list stays empty.
                listView.setAdapter(null);
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);

                for (int i = 0; i < array_sort.size(); i++) {
                    // Numbers follow the filtered order, so a topic's displayed number can differ
                    // from its position in the full list.
                    TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider(i + 1 + "", sorted_topics[i]);
                    topicsListAdapter.add(topicsListDataProvider);
                    listView.setAdapter(topicsListAdapter);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        Imbtn_bookmark = (ImageButton) findViewById(R.id.Imbtn_bookmark);
        Imbtn_home = (ImageButton) findViewById(R.id.Imbtn_home);
        Imbtn_share = (ImageButton) findViewById(R.id.Imbtn_share);

        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Surveying tests and " +
                        "improve your score with the latest Android app 'Surveying MCQs' : " + "http://play.google.com/store/apps/details?id=braritix.com.surveying");
                intent.setType("text/plain");
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        Imbtn_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The bookmark check opens a readable database, reads only whether the cursor has
                // a first row, then closes the cursor and the manager before navigating, so
                // nothing stays open afterwards.
                dbManager = new DBManager(getApplicationContext());
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                boolean hasBookmarks = cursor.moveToFirst();
                cursor.close(); dbManager.close();

                // With no bookmarks the user stays on this screen and only sees a toast.
                if (hasBookmarks) {
                    Intent intent = new Intent(TopicsListActivity.this, BookmarkActivity.class);
                    finish();
                    startActivity(intent);
                } else {
                    Toast.makeText(TopicsListActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        listView = (ListView) findViewById(R.id.lv_topics);


        // Topics must be loaded and the adapter attached before the user can type, because
        // onTextChanged reads topics and listView.
        topics = getResources().getStringArray(R.array.topics);
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);


        for (int i = 0; i < topics.length; i++) {
            // Here the label is built as "" + (i + 1), so index 0 shows "1", matching the search
            // numbering.
            TopicsListDataProvider topicsListDataProvider = new TopicsListDataProvider("" + (i + 1), topics[i]);
            topicsListAdapter.add(topicsListDataProvider);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The row's text, not its position, drives navigation, so a tap in a filtered list
                // still reaches the right topic.
                TextView textView = (TextView) view.findViewById(R.id.tv_topics);
                String topic = textView.getText().toString().trim();

                // Without an active connected network, no screen is opened and a long toast asks
                // the user to retry.
                if (isNetworkAvailable()) {

                    // Each topic maps to its range of MCQ numbers
                    switch (Arrays.asList(topics).indexOf(topic)) {
                        // The first topic covers MCQ numbers 1 to 154; the start and end values
                        // are passed as strings, not ints.
                        case 0:
                            Log.w("AppDebug", "OnItemClickListener Method accessed");
                            Log.w("AppDebug", String.valueOf(parent.getItemIdAtPosition(position)));
                            Intent intent0 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent0.putExtra("topic", topic);
                            intent0.putExtra("start", "1");
                            intent0.putExtra("end", "154");
                            finish();
                            startActivity(intent0);
                            break;

                        // Ranges are contiguous: this one starts at 155, one past the previous
                        // end, and the pattern holds for every later case.
                        case 1:
                            Intent intent1 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent1.putExtra("topic", topic);
                            intent1.putExtra("start", "155");
                            intent1.putExtra("end", "214");
                            finish();
                            startActivity(intent1);
                            break;

                        case 2:
                            Intent intent2 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent2.putExtra("topic", topic);
                            intent2.putExtra("start", "215");
                            intent2.putExtra("end", "284");
                            finish();
                            startActivity(intent2);
                            break;

                        // Topic 3 runs from 285 to 398, 114 numbers counting both ends.
                        case 3:
                            Intent intent3 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent3.putExtra("topic", topic);
                            intent3.putExtra("start", "285");
                            intent3.putExtra("end", "398");
                            finish();
                            startActivity(intent3);
                            break;

                        case 4:
                            Intent intent4 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent4.putExtra("topic", topic);
                            intent4.putExtra("start", "399");
                            intent4.putExtra("end", "452");
                            finish();
                            startActivity(intent4);
                            break;

                        // Topic 5 runs from 453 to 570, 118 numbers counting both ends.
                        case 5:
                            Intent intent5 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent5.putExtra("topic", topic);
                            intent5.putExtra("start", "453");
                            intent5.putExtra("end", "570");
                            finish();
                            startActivity(intent5);
                            break;

                        case 6:
                            Intent intent6 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent6.putExtra("topic", topic);
                            intent6.putExtra("start", "571");
                            intent6.putExtra("end", "658");
                            finish();
                            startActivity(intent6);
                            break;

                        case 7:
                            Intent intent7 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent7.putExtra("topic", topic);
                            intent7.putExtra("start", "659");
                            intent7.putExtra("end", "741");
                            finish();
                            startActivity(intent7);
                            break;

                        case 8:
                            Intent intent8 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent8.putExtra("topic", topic);
                            intent8.putExtra("start", "742");
                            intent8.putExtra("end", "783");
                            finish();
                            startActivity(intent8);
                            break;

                        case 9:
                            Intent intent9 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent9.putExtra("topic", topic);
                            intent9.putExtra("start", "784");
                            intent9.putExtra("end", "826");
                            finish();
                            startActivity(intent9);
                            break;

                        // Topic 10 spans 827 to 941, which is 941 minus 827 plus one, or 115
                        // numbers.
                        case 10:
                            Intent intent10 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent10.putExtra("topic", topic);
                            intent10.putExtra("start", "827");
                            intent10.putExtra("end", "941");
                            finish();
                            startActivity(intent10);
                            break;

                        case 11:
                            Intent intent11 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent11.putExtra("topic", topic);
                            intent11.putExtra("start", "942");
                            intent11.putExtra("end", "998");
                            finish();
                            startActivity(intent11);
                            break;

                        case 12:
                            Intent intent12 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent12.putExtra("topic", topic);
                            intent12.putExtra("start", "999");
                            intent12.putExtra("end", "1054");
                            finish();
                            startActivity(intent12);
                            break;

                        case 13:
                            Intent intent13 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent13.putExtra("topic", topic);
                            intent13.putExtra("start", "1055");
                            intent13.putExtra("end", "1121");
                            finish();
                            startActivity(intent13);
                            break;

                        // Topic 14 takes 1122 to 1214, following on from 1121 in case 13.
                        case 14:
                            Intent intent14 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent14.putExtra("topic", topic);
                            intent14.putExtra("start", "1122");
                            intent14.putExtra("end", "1214");
                            finish();
                            startActivity(intent14);
                            break;

                        case 15:
                            Intent intent15 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent15.putExtra("topic", topic);
                            intent15.putExtra("start", "1215");
                            intent15.putExtra("end", "1283");
                            finish();
                            startActivity(intent15);
                            break;

                        case 16:
                            Intent intent16 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent16.putExtra("topic", topic);
                            intent16.putExtra("start", "1284");
                            intent16.putExtra("end", "1341");
                            finish();
                            startActivity(intent16);
                            break;

                        case 17:
                            Intent intent17 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent17.putExtra("topic", topic);
                            intent17.putExtra("start", "1342");
                            intent17.putExtra("end", "1401");
                            finish();
                            startActivity(intent17);
                            break;

                        case 18:
                            Intent intent18 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent18.putExtra("topic", topic);
                            intent18.putExtra("start", "1402");
                            intent18.putExtra("end", "1445");
                            finish();
                            startActivity(intent18);
                            break;

                        // The last topic ends at 1534, the highest MCQ number any case passes on.
                        case 19:
                            Intent intent19 = new Intent(TopicsListActivity.this, SolvedMCQsActivity.class);
                            intent19.putExtra("topic", topic);
                            intent19.putExtra("start", "1446");
                            intent19.putExtra("end", "1534");
                            finish();
                            startActivity(intent19);
                            break;

                    }
                } else {
                    Toast.makeText(getApplicationContext(), "Internet Connection Failed\nPlease try again", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not return to whatever screen came before; it always opens
        // SelectOptionActivity and closes this one.
        Intent intent1 = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent1);
        finish();
    }

    private boolean isNetworkAvailable() {
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected().
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
