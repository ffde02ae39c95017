/*
 * Lets the user choose a number of questions and a time from two spinners, each offering Select,
 * 10, 15 and 20, then starts QuizStartsActivity with them as the string extras No.ofQuestions and
 * time. onItemSelected saves each spinner's current text into selecteditem or time_selecteditem,
 * telling the two spinners apart by view id. The start button then checks those fields before
 * building the intent. Back, the back arrow and home all return to SelectOptionActivity and finish
 * this screen.
 */
package braritix.com.surveying;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class QuizSelectActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Current text of the count spinner and the time spinner. Each stays null until onItemSelected
     * has run for its spinner.
     */
    String selecteditem, time_selecteditem;
    private String TAG_SelectOptionActivity = "SelectOptionActivity";
    private String TAG_SENT;
    private String TAG_MainActivity= "MainActivity";

    ImageButton imgbtn_back, Imbtn_home;
    Button btn_startquiz;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_select);


        MobileAds.initialize(getApplicationContext(), getString(R.string.admob_app_id));
        AdView adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        imgbtn_back=(ImageButton) findViewById(R.id.imgbtn_back);
        imgbtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_startquiz =(Button)findViewById(R.id.btn_startquiz);

        Imbtn_home = (ImageButton)findViewById(R.id.Imbtn_home);
        Imbtn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent= new Intent(getApplicationContext(), SelectOptionActivity.class);
                startActivity(intent);
                finish();
            }
        });


        btn_startquiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Log.w("Panama", selecteditem + " "+ time_selecteditem);
                // "Select" is position 0 and means nothing was chosen. The count is checked before
                // the time, so with both unset only the count toast appears.
                if(selecteditem.equals("Select"))
                {
                    Toast.makeText(getApplicationContext(), "Please! Select No. of Questions", Toast.LENGTH_SHORT).show();
                }
              else if(time_selecteditem.equals("Select"))
                {
                    Toast.makeText(getApplicationContext(), "Please! Select Time", Toast.LENGTH_SHORT).show();
                }
                else if(selecteditem.equals("10"))
                {
                    // Anything other than "10" or "15" maps to time "20". Since "Select" was ruled
                    // out above, only "20" actually reaches that else branch.
                    Intent intent= new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "10");
                    if(time_selecteditem.equals("10"))
                    {
                        intent.putExtra("time", "10");
                    }
                    else if(time_selecteditem.equals("15"))
                    { intent.putExtra("time", "15"); }

                   else { intent.putExtra("time", "20"); }

                   // For example, count 10 with time 15 sends No.ofQuestions "10" and time "15",
                   // then finishes this screen.
                   startActivity(intent); finish();
                }
                else if (selecteditem.equals("15"))
                {
                    Intent intent= new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "15");
                    if(time_selecteditem.equals("10"))
                    {
                        intent.putExtra("time", "10");
                    }
                    else if(time_selecteditem.equals("15"))
                    { intent.putExtra("time", "15"); }
                    else { intent.putExtra("time", "20"); }
                    startActivity(intent); finish();
                }
                else if (selecteditem.equals("20"))
                {
                    // The three count branches differ only in the count they send; a count other
                    // than 10, 15 or 20 would fall through and start nothing.
                    Intent intent= new Intent(QuizSelectActivity.this, QuizStartsActivity.class);
                    intent.putExtra("No.ofQuestions", "20");
                    if(time_selecteditem.equals("10"))
                    {
                        intent.putExtra("time", "10");
                    }
                    else if(time_selecteditem.equals("15"))
                    { intent.putExtra("time", "15"); }
                    else { intent.putExtra("time", "20"); }
                    startActivity(intent); finish();
                }

            }
        });




        Spinner spinner = (Spinner)findViewById(R.id.spinner);
        Spinner spiner_time = (Spinner)findViewById(R.id.spiner_time);



        // This activity listens to both spinners, and onItemSelected uses the parent's id to tell
        // them apart.
        spinner.setOnItemSelectedListener(this);
        spiner_time.setOnItemSelectedListener(this);

        // These labels are the exact strings compared with equals in the start button handler.
        // Renaming one here means changing the matching check there as well.
        List list = new ArrayList();
        list.add("Select");
        list.add("10");
        list.add("15");
        list.add("20");

        List list_time = new ArrayList();
        list_time.add("Select");
        list_time.add("10");
        list_time.add("15");
        list_time.add("20");


        // Both spinners use spinner_layout with tv_selectitem as the text view, for the closed
        // view and for the dropdown rows alike.
        ArrayAdapter dataAdapter = new ArrayAdapter(this, R.layout.spinner_layout, R.id.tv_selectitem,list);
        ArrayAdapter dataAdapter_time = new ArrayAdapter(this, R.layout.spinner_layout, R.id.tv_selectitem,list_time);

        dataAdapter.setDropDownViewResource(R.layout.spinner_layout);
        dataAdapter_time.setDropDownViewResource(R.layout.spinner_layout);
        spinner.setAdapter(dataAdapter);
        spiner_time.setAdapter(dataAdapter_time);
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
       // For Passing Spinner selected Item
        switch (parent.getId())
        {
            case R.id.spiner_time:
                time_selecteditem= parent.getItemAtPosition(position).toString();
               break;

            case R.id.spinner:
                selecteditem= parent.getItemAtPosition(position).toString();
                break;
        }
    }


    /**
     * Left empty, so the last stored selections remain in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    @Override
    public void onBackPressed() {

        // Back goes to SelectOptionActivity rather than the previous stack entry, and this screen
        // is finished.
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }
    
    
}
