/*
 * Runs a timed quiz over a random draw of MCQs. onCreate loads the draw into parallel arrays
 * indexed by question position, wires the four option taps, the jump grid, submit and the
 * countdown, then shows question 0. The field current is the position on screen; only showQuestion
 * sets it, and every option tap writes into Selected_Array at that position. submitQuiz compares
 * the chosen texts with the correct ones, and it is reached both from the submit button and from
 * the timer's end.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Asks "No.ofQuestions" MCQs drawn at random from the bank, one at a time, against a countdown of
 * "time" minutes (string extras). Tapping an option records it and moves on; the grid jumps to a
 * question. Submit, or the end of the time, shows the score and opens SolvedQuizActivity.
 */
public class QuizStartsActivity extends Activity {
    /**
     * Parallel arrays: index i of each, and of each Options_Arrays row, is the i-th MCQ in the
     * cursor's random order; Selected_Array[i] stays null until question i is answered.
     */
    String[] Questions_Array, Answers_Array, Selected_Array;
    // Options_Arrays[0] to [3] hold options A to D of every question.
    String[][] Options_Arrays;
    /**
     * Read by the option listeners to know which question a tap answers.
     */
    int current;
    TextView tv_timer, question_no, tv_question;
    TextView[] options;
    GridView gridview;
    Button btn_submit;
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_starts);

        tv_timer = (TextView) findViewById(R.id.tv_timer);
        question_no = (TextView) findViewById(R.id.question_no);
        tv_question = (TextView) findViewById(R.id.tv_question);
        options = new TextView[]{(TextView) findViewById(R.id.optionAtext), (TextView) findViewById(R.id.optionBtext),
                (TextView) findViewById(R.id.optionCtext), (TextView) findViewById(R.id.optionDtext)};

        DBManager dbManager = new DBManager(getApplicationContext());
        // The count extra goes straight into LIMIT, and a bank smaller than the count returns
        // fewer rows, so the arrays are sized from getCount rather than from the extra.
        Cursor cursor = dbManager.getrandommcqs(dbManager.getReadableDatabase(), getIntent().getStringExtra("No.ofQuestions"));
        int count = cursor.getCount();
        Questions_Array = new String[count];
        Answers_Array = new String[count];
        Selected_Array = new String[count];
        Options_Arrays = new String[4][count];
        // Column indices follow DBManager's fixed select order: 1 question, 2 answer, 3 to 6
        // options A to D; column 0, the number, is not kept.
        for (int i = 0; cursor.moveToNext(); i++) {
            Questions_Array[i] = cursor.getString(1);
            Answers_Array[i] = cursor.getString(2);
            for (int option = 0; option < 4; option++) {
                Options_Arrays[option][i] = cursor.getString(3 + option);
            }
        }
        cursor.close();
        // Everything needed is already copied into the arrays, so the cursor and helper can close
        // here.
        dbManager.close();

        for (int i = 0; i < 4; i++) {
            // A final copy per pass, so each listener keeps its own option index rather than the
            // loop variable.
            final int option = i;
            options[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Stores the option's text, not its letter; scoring and highlighting compare
                    // texts, and a second tap on the same question overwrites the first.
                    Selected_Array[current] = Options_Arrays[option][current];
                    // Example: on the last of 10 questions, current is 9 and min(10, 9) stays at 9
                    // instead of indexing past the arrays.
                    showQuestion(Math.min(current + 1, Questions_Array.length - 1));
                }
            });
        }

        gridview = (GridView) findViewById(R.id.gridview);
        // One grid cell per question, so a cell's position is the array position passed to
        // showQuestion.
        gridview.setAdapter(new TextViewAdapter(this, count));
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showQuestion(position);
            }
        });

        btn_submit = (Button) findViewById(R.id.btn_submit);
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitQuiz();
            }
        });

        // Example: "10" gives 600000 ms with a tick each second; parseInt throws
        // NumberFormatException on text that is not an integer.
        countDownTimer = new CountDownTimer(Integer.parseInt(getIntent().getStringExtra("time")) * 60000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Example: 539000 ms left gives 539000 / 60000 = 8 minutes and 539000 / 1000 % 60
                // = 59 seconds, shown as 08:59.
                tv_timer.setText(String.format("Time left: %02d:%02d", millisUntilFinished / 60000, millisUntilFinished / 1000 % 60));
            }

            @Override
            public void onFinish() {
                // Time running out scores whatever has been chosen so far; unanswered questions
                // count as wrong.
                submitQuiz();
            }
        }.start();

        showQuestion(0);
    }

    /**
     * Shows the question at position with its options, the one already chosen highlighted.
     */
    void showQuestion(int position) {
        // Set before drawing, so the next option tap records against this question.
        current = position;
        question_no.setText("Question " + (position + 1) + " of " + Questions_Array.length);
        tv_question.setText("Question: " + Questions_Array[position]);
        for (int option = 0; option < 4; option++) {
            options[option].setText("ABCD".charAt(option) + ". " + Options_Arrays[option][position]);
            // Highlighting matches by text against the stored choice; with no choice the stored
            // value is null, equals returns false and all four stay transparent.
            options[option].setBackgroundColor(Options_Arrays[option][position].equals(Selected_Array[position]) ? Color.parseColor("#90caf9") : Color.TRANSPARENT);
        }
    }

    /**
     * Counts the answers equal to the correct ones, shows the score and opens the review.
     */
    void submitQuiz() {
        int score = 0;
        for (int i = 0; i < Questions_Array.length; i++) {
            // Calling equals with a null choice returns false, so unanswered questions add
            // nothing; example: 3 right of 10 shows "Score: 3/10".
            if (Answers_Array[i].equals(Selected_Array[i])) {
                score++;
            }
        }
        Toast.makeText(getApplicationContext(), "Score: " + score + "/" + Questions_Array.length, Toast.LENGTH_LONG).show();

        Intent intent = new Intent(QuizStartsActivity.this, SolvedQuizActivity.class);
        // Only questions, correct answers and options are sent; the choices in Selected_Array do
        // not go to the review.
        intent.putExtra("Questions_Array", Questions_Array);
        intent.putExtra("Answers_Array", Answers_Array);
        intent.putExtra("Received_OptionsA_Array", Options_Arrays[0]);
        intent.putExtra("Received_OptionsB_Array", Options_Arrays[1]);
        intent.putExtra("Received_OptionsC_Array", Options_Arrays[2]);
        intent.putExtra("Received_OptionsD_Array", Options_Arrays[3]);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending onFinish from calling submitQuiz after this screen is gone.
        countDownTimer.cancel();
        super.onDestroy();
    }
}
