/*
 * Home screen with two buttons, each starting its target screen and then finishing home, so home
 * does not stay beneath it; the topic lists and BookmarkActivity start home again on back.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Home: opens the topic list or the quiz setup, and finishes, as the other screens do.
 */
public class SelectOptionActivity extends Activity {
    Button btn_topics, btn_quiz;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_option);

        btn_topics = (Button) findViewById(R.id.btn_topics);
        btn_topics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), TopicsListActivity.class);
                startActivity(intent);
                // Finishing removes home from the back stack; returning to it goes through the
                // other screens' back handlers, which start a new SelectOptionActivity.
                finish();
            }
        });

        btn_quiz = (Button) findViewById(R.id.btn_quiz);
        btn_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), QuizSelectActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
