/*
 * Shows a finished quiz as a scrollable review list. onCreate reads parallel question, answer and
 * option A–D arrays from the launching Intent and turns each index into one ReadingsListProvider
 * row, numbered from 1. The rows are fed to a ReadingsListAdapter bound to the ListView. It also
 * loads a banner ad and wires three header buttons: back closes the screen, home opens
 * SelectOptionActivity and closes this one, and share opens a system chooser with fixed text.
 */
package braritix.com.surveying;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

public class SolvedQuizActivity extends AppCompatActivity {

    private TextView optionAtext;
    private TextView optionBtext;
    private TextView optionCtext;
    private TextView optionDtext;

    /**
     * Option arrays are indexed in step with the question array: entry i of each belongs to
     * question i.
     */
    private String[] Received_OptionsA_Array;
    private String[] Received_OptionsB_Array;
    private String[] Received_OptionsC_Array;
    private String[] Received_OptionsD_Array;

    String[] Received_Questions_Array;
    String[] Received_Answers_Array;
    private ImageButton imgbtn_back;
    private ImageButton Imbtn_home;
    private ImageButton Imbtn_share;
    private TextView question_no;
    ListView listView;
    ReadingsListAdapter readingsListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_solved_quiz);


        optionAtext = (TextView) findViewById(R.id.optionAtext);
        optionBtext = (TextView) findViewById(R.id.optionBtext);
        optionCtext = (TextView) findViewById(R.id.optionCtext);
        optionDtext = (TextView) findViewById(R.id.optionDtext);

        // Ads are initialised with the app id from resources before the banner request is built
        // and loaded.
        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        imgbtn_back = (ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        question_no = (TextView) findViewById(R.id.question_no);

        Imbtn_home = (ImageButton) findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SolvedQuizActivity.this, SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        Imbtn_share = (ImageButton) findViewById(R.id.Imbtn_share);
        Imbtn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_TEXT, "Prepare for all kinds of MCQs Based Surveying tests and " +
                        "improve your score with the latest Android app 'Surveying MCQs' : " + "http://play.google.com/store/apps/details?id=braritix.com.surveying");
                intent.setType("text/plain");
                // Wrapping the intent in a chooser makes the system list every app that accepts
                // plain text.
                startActivity(Intent.createChooser(intent, "Share via"));
            }
        });

        // The sender must use exactly these keys; the option keys differ in form from the question
        // and answer keys.
        Received_Questions_Array = getIntent().getStringArrayExtra("Questions_Array");
        Received_Answers_Array = getIntent().getStringArrayExtra("Answers_Array");

        Received_OptionsA_Array = getIntent().getStringArrayExtra("Received_OptionsA_Array");
        Received_OptionsB_Array = getIntent().getStringArrayExtra("Received_OptionsB_Array");
        Received_OptionsC_Array = getIntent().getStringArrayExtra("Received_OptionsC_Array");
        Received_OptionsD_Array = getIntent().getStringArrayExtra("Received_OptionsD_Array");

        listView = (ListView) findViewById(R.id.list_view);
        readingsListAdapter = new ReadingsListAdapter(getApplication(), R.layout.solved_quiz_rowlayout);
        readingsListAdapter.setNotifyOnChange(true);
        listView.setAdapter(readingsListAdapter);

        // The question array sets the row count, so every other array must be non-null and at
        // least as long, or the loop throws NullPointerException or
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < Received_Questions_Array.length; i++) {
            // The label is built left to right: i + 1 is integer addition and only then joined
            // with "", so i = 0 gives "1", not "01".
            ReadingsListProvider readingsListProvider = new ReadingsListProvider(i + 1 + "", Received_Questions_Array[i], Received_Answers_Array[i], Received_OptionsA_Array[i], Received_OptionsB_Array[i], Received_OptionsC_Array[i], Received_OptionsD_Array[i]);
            // Notify-on-change was switched on above, so each add refreshes the already attached
            // list.
            readingsListAdapter.add(readingsListProvider);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed() already finishes the activity by default, so this extra finish()
        // has no further effect.
        finish();
    }
}
