/*
 * Shows the numbered topic list from R.array.topics and narrows it as the user types in the search
 * box, building a fresh TopicsListAdapter on every text change. Tapping a row reads the topic text
 * back from the row's tv_topics view, finds that text's index in the full topics array, and starts
 * SolvedMCQsActivity with the topic plus a fixed start and end question number for that index. The
 * ranges are contiguous: each start is the previous end plus one, running from 1 to 1534 across
 * indexes 0 to 19. Home and back go to SelectOptionActivity, and the bookmark button goes to
 * BookmarkActivity only when the database returns at least one bookmarked row.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

/**
 * Lists the topic names from R.array.topics, filters them with the search box, and opens
 * SolvedMCQsActivity for the question-number range of the tapped topic. Home, back and bookmark
 * all leave this screen through finish().
 */
public class MainActivity extends Activity {
    /**
     * Set once in onCreate and never filtered in place, so it always holds the full list that the
     * search loop walks and the click handler searches for indexes.
     */
    String[] topics;
    ListView listView;

    private static final String TAG = "MainActivity";

    TopicsListAdapter topicsListAdapter;

    TextView tv_topics;
    String topic;
    int start,end;

    ImageButton Imbtn_home, Imbtn_share, Imbtn_bookmark;

    Context context;
    /**
     * Created fresh on each bookmark tap and closed in that same handler, together with its
     * cursor.
     */
    DBManager dbManager;
    SQLiteDatabase sqLiteDatabase1, sqLiteDatabase2;
    Cursor cursor;


    EditText edt_search;
    /**
     * Trimmed length of the current query, recomputed on every change; a topic shorter than this
     * cannot contain the query, so it is skipped.
     */
    int textlength = 0;
    /**
     * Topics that match the current query, kept in their original array order; nothing sorts them.
     * The list is cleared at the start of each text change, so results from earlier keystrokes
     * never pile up.
     */
    ArrayList<String> array_sort= new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Initializes Mobile Ads with the app id from string resources, then loads the banner in
        // adView with a default request.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        edt_search = (EditText) findViewById(R.id.edt_search);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // An empty or all-space query gives 0 here. Every topic then passes the length
                // check, and contains("") is true, so the full list comes back.
                textlength = edt_search.getText().toString().trim().length();
                array_sort.clear();
                for (int i = 0; i < topics.length; i++)
                {
                    // Topics shorter than the trimmed query are skipped without the contains test.
                    if (textlength <= topics[i].length())
                    {
                        Log.d("ertyyy",topics[i].toLowerCase().trim());
                        // The match is a case-insensitive substring test, and both sides are
                        // lowercased and trimmed. For example, the query "  LeV " becomes "lev"
                        // and matches any topic containing those letters in any case.
                        if (topics[i].toLowerCase().trim().contains(edt_search.getText().toString().toLowerCase().trim()))
                            array_sort.add(topics[i]);
                    }
                }
                String[] sorted_topics = array_sort.toArray(new String[array_sort.size()]);


                // Detaches the old adapter first. When nothing matches, the loop below never calls
                // setAdapter again, so the list stays empty rather than showing stale rows.
                listView.setAdapter(null);
                topicsListAdapter = new TopicsListAdapter(getApplicationContext(), R.layout.row_layout);
                for (int i=0; i<array_sort.size(); i++)
                {
                    // Rows are renumbered 1..n by their position in the filtered list, so a shown
                    // number need not match the topic's index in topics. This is why the click
                    // handler looks topics up by text, not by position.
                    TopicsListDataProvider dataProvider = new TopicsListDataProvider(i+1 + "" ,sorted_topics[i]);
                    topicsListAdapter.add(dataProvider);
                    // Reattaching the same adapter on each pass leaves it attached once at least
                    // one match has been added.
                    listView.setAdapter(topicsListAdapter);
                }

            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }

        });

        Imbtn_bookmark = (ImageButton) findViewById(R.id.Imbtn_bookmark);

        Imbtn_home = (ImageButton)findViewById(R.id.Imbtn_home);
        Imbtn_share = (ImageButton) findViewById(R.id.Imbtn_share);
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shares a fixed plain-text message through the system chooser. This activity is
                // not finished, so the user comes back here afterwards.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Surveying tests and improve your score with the latest Android app \'Surveying MCQs\' : http://play.google.com/store/apps/details?id=braritix.com.surveying");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share via"));


            }
        });
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Starts the option screen and finishes this one, so the topic list is not left on
                // the back stack.
                Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();

            }
        });
        Imbtn_bookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a readable database and uses moveToFirst only to test whether any
                // bookmarked row exists. The cursor and the helper are closed before the result is
                // used, so nothing stays open whichever branch runs.
                Context applicationContext = getApplicationContext();
                dbManager = new DBManager(applicationContext);
                sqLiteDatabase1 = dbManager.getReadableDatabase();
                cursor = dbManager.getbookmarkedmcqs(sqLiteDatabase1);
                boolean hasBookmarks = cursor.moveToFirst();
                cursor.close(); dbManager.close();
                if (hasBookmarks) { Intent intent = new Intent(MainActivity.this, BookmarkActivity.class);
                    // finish() only marks this activity to close, so the startActivity call after
                    // it still runs from this context.
                    finish();
                    startActivity(intent); }
                else
                {
                    // With no bookmarked rows the user stays on this screen, and only a toast is
                    // shown.
                    Toast.makeText(MainActivity.this, "No BookMarked MCQs Available", Toast.LENGTH_SHORT).show();
                }
            }
        });

        listView = (ListView) findViewById(R.id.lv_topics);
        topics = getResources().getStringArray(R.array.topics);
        // The first adapter lists every topic, numbered 1..topics.length. setNotifyOnChange(true)
        // makes each add() refresh the attached ListView.
        topicsListAdapter = new TopicsListAdapter(getApplicationContext(),R.layout.row_layout);
        topicsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(topicsListAdapter);
        for (int i=0; i<topics.length; i++)
        {
            TopicsListDataProvider dataProvider = new TopicsListDataProvider(i+1 + "" ,topics[i]);
            topicsListAdapter.add(dataProvider);
        }


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long l) {
                // The local tv_topics and topic shadow the fields of the same names. The text is
                // trimmed so that it compares equal to the array entry in indexOf.
                TextView tv_topics = (TextView) view.findViewById(R.id.tv_topics);
                String topic = tv_topics.getText().toString().trim();

                // indexOf is an exact, case-sensitive match against the full array. Text that is
                // not found gives -1, and so does any index above 19; in those cases no branch
                // matches and the tap does nothing. For example, a topic at index 3 opens
                // questions 285 to 398.
                if (Arrays.asList(topics).indexOf(topic)==0) {
                    Log.w("Jordan", "OnItemClickListener Method accessed");
                    Log.w("Jordan", String.valueOf(parent.getItemIdAtPosition(position)));
                    Intent intent1 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent1.putExtra("topic", topic);
                    // Start and end are put as String extras, so a reader has to fetch them with
                    // getStringExtra, not getIntExtra.
                    intent1.putExtra("start", "1");
                    intent1.putExtra("end", "154");
                    finish();
                    startActivity(intent1);
                }

                    else if( Arrays.asList(topics).indexOf(topic)==1) {

                        // Index 1 carries on straight after the first range: its start of 155 is
                        // the first range's end of 154 plus one.
                        Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                        intent2.putExtra("topic", topic);
                        intent2.putExtra("start", "155");
                        intent2.putExtra("end", "214");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==2) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "215");
                    intent2.putExtra("end", "284");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==3) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "285");
                    intent2.putExtra("end", "398");
                    finish();
                    startActivity(intent2);
                }

                else if( Arrays.asList(topics).indexOf(topic)==4) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "399");
                    intent2.putExtra("end", "452");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==5) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "453");
                    intent2.putExtra("end", "570");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==6) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "571");
                    intent2.putExtra("end", "658");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==7) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "659");
                    intent2.putExtra("end", "741");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==8) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "742");
                    intent2.putExtra("end", "783");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==9) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "784");
                    intent2.putExtra("end", "826");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==10) {

                    // Every branch repeats the same steps and differs only in its start and end
                    // pair. A new topic needs a new branch whose start is the previous end plus
                    // one, or the ranges will gap or overlap.
                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "827");
                    intent2.putExtra("end", "941");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==11) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "942");
                    intent2.putExtra("end", "998");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==12) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "999");
                    intent2.putExtra("end", "1054");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==13) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "1055");
                    intent2.putExtra("end", "1121");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==14) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "1122");
                    intent2.putExtra("end", "1214");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==15) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "1215");
                    intent2.putExtra("end", "1283");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==16) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "1284");
                    intent2.putExtra("end", "1341");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==17) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "1342");
                    intent2.putExtra("end", "1401");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==18) {

                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "1402");
                    intent2.putExtra("end", "1445");
                    finish();
                    startActivity(intent2);
                }
                else if( Arrays.asList(topics).indexOf(topic)==19) {

                    // Index 19 is the last topic with a range, and 1534 is the highest question
                    // number any branch passes on.
                    Intent intent2 = new Intent(MainActivity.this, SolvedMCQsActivity.class);
                    intent2.putExtra("topic", topic);
                    intent2.putExtra("start", "1446");
                    intent2.putExtra("end", "1534");
                    finish();
                    startActivity(intent2);
                }

            }
        });

    }


    @Override
    public void onBackPressed() {

        // Back is redirected to SelectOptionActivity and this screen is finished, instead of
        // returning to whatever sat below it on the stack.
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }


}
