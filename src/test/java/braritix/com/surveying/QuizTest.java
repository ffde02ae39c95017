/*
 * Drives home's buttons, the quiz setup spinners, a quiz over the bundled bank, its countdown and
 * the review screen under Robolectric, through TopicsListTest's start and started helpers. Because
 * the draw is random, the tests read QuizStartsActivity's package-level arrays to find the right
 * options instead of fixing answers in advance. Time moves only when the main looper is idled for
 * a duration, which is what runs the CountDownTimer's ticks and its finish.
 */
package braritix.com.surveying;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;

import static braritix.com.surveying.SolvedMCQsTest.background;
import static braritix.com.surveying.TopicsListTest.start;
import static braritix.com.surveying.TopicsListTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home, the quiz setup, the timed quiz and its review.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /**
     * Both extras are strings because QuizStartsActivity reads them with getStringExtra and parses
     * the time itself.
     */
    static QuizStartsActivity quiz(String questions, String minutes) {
        return start(QuizStartsActivity.class, new Intent(RuntimeEnvironment.getApplication(), QuizStartsActivity.class)
                .putExtra("No.ofQuestions", questions).putExtra("time", minutes));
    }

    @Test
    public void homeButtonsOpenTheTopicsListAndTheQuizSetup() {
        // Home is started anew for the second button because each click finishes the screen it was
        // on.
        Activity home = start(SelectOptionActivity.class, null);
        home.findViewById(R.id.btn_topics).performClick();
        assertEquals(TopicsListActivity.class.getName(), started(home));

        home = start(SelectOptionActivity.class, null);
        home.findViewById(R.id.btn_quiz).performClick();
        assertEquals(QuizSelectActivity.class.getName(), started(home));
    }

    @Test
    public void quizSetupNeedsBothChoices() {
        Activity activity = start(QuizSelectActivity.class, null);
        Spinner questions = activity.findViewById(R.id.spinner);
        Spinner minutes = activity.findViewById(R.id.spiner_time);

        // With nothing chosen the question-count prompt comes first; the test then fills in
        // questions and time one at a time, checking each prompt in order.
        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select No. of Questions", ShadowToast.getTextOfLatestToast());

        // The asserts below tie question-spinner position 2 to "15" and time-spinner position 1 to
        // "10".
        questions.setSelection(2);
        // Idling delivers the spinner's selection callback, which goes through the main looper,
        // before the click reads the choice.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        assertEquals("Please! Select Time", ShadowToast.getTextOfLatestToast());
        // Nothing starts until both choices are made.
        assertNull(shadowOf(activity).getNextStartedActivity());

        minutes.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.btn_startquiz).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizStartsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("15", intent.getStringExtra("No.ofQuestions"));
        assertEquals("10", intent.getStringExtra("time"));
    }

    @Test
    public void submitScoresTheAnswersAndOpensTheReview() {
        QuizStartsActivity activity = quiz("10", "10");
        // Ten distinct question texts show the draw of ten has no repeats.
        assertEquals(10, new HashSet<>(Arrays.asList(activity.Questions_Array)).size());
        // Questions 1 to 3 answered right, each tap moving on to the next question.
        for (int i = 0; i < 3; i++) {
            // Finds the correct option by text among A to D; if none matched, indexOf would give
            // -1 and the array lookup below would throw.
            int right = Arrays.asList(activity.Options_Arrays[0][i], activity.Options_Arrays[1][i],
                    activity.Options_Arrays[2][i], activity.Options_Arrays[3][i]).indexOf(activity.Answers_Array[i]);
            // Each tap records the answer and moves on, so three passes answer questions 1 to 3
            // and leave question 4 showing.
            activity.findViewById(new int[]{R.id.optionAtext, R.id.optionBtext, R.id.optionCtext, R.id.optionDtext}[right]).performClick();
        }
        assertEquals("Question 4 of 10", ((TextView) activity.findViewById(R.id.question_no)).getText().toString());
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(10, grid.getCount());
        // Grid position 6 is the seventh question; the jump leaves questions 4 to 6 unanswered.
        grid.performItemClick(grid.getAdapter().getView(6, null, grid), 6, 6);
        assertEquals("Question 7 of 10", ((TextView) activity.findViewById(R.id.question_no)).getText().toString());
        assertEquals("Question: " + activity.Questions_Array[6], ((TextView) activity.findViewById(R.id.tv_question)).getText().toString());

        activity.findViewById(R.id.btn_submit).performClick();
        // Three right of ten; every question jumped over, and question 7, counts as wrong.
        assertEquals("Score: 3/10", ShadowToast.getTextOfLatestToast());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SolvedQuizActivity.class.getName(), intent.getComponent().getClassName());
        for (String key : new String[]{"Questions_Array", "Answers_Array", "Received_OptionsA_Array",
                "Received_OptionsB_Array", "Received_OptionsC_Array", "Received_OptionsD_Array"}) {
            // Each review array carries one entry per question.
            assertEquals(10, intent.getStringArrayExtra(key).length);
        }
    }

    @Test
    public void theCountdownEndsTheQuiz() {
        QuizStartsActivity activity = quiz("20", "10");
        // Example: 61 s into a 10-minute countdown leaves about 539000 ms, shown as 08:59; the
        // prefix check accepts 08:5x so tick timing cannot fail it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(((TextView) activity.findViewById(R.id.tv_timer)).getText().toString().startsWith("Time left: 08:5"));
        // The quiz has not ended yet.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Nine more minutes pass the 10-minute mark, so onFinish submits with no answers: 0 of 20.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(9));
        assertEquals("Score: 0/20", ShadowToast.getTextOfLatestToast());
        assertEquals(SolvedQuizActivity.class.getName(), started(activity));
        // submitQuiz finishes the quiz after starting the review.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void reviewShowsEveryQuestionWithTheCorrectOptionHighlighted() {
        // Two made-up questions; Q2's correct answer "d2" is the text of its option D.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SolvedQuizActivity.class)
                .putExtra("Questions_Array", new String[]{"Q1", "Q2"})
                .putExtra("Answers_Array", new String[]{"c1", "d2"})
                .putExtra("Received_OptionsA_Array", new String[]{"a1", "a2"})
                .putExtra("Received_OptionsB_Array", new String[]{"b1", "b2"})
                .putExtra("Received_OptionsC_Array", new String[]{"c1", "c2"})
                .putExtra("Received_OptionsD_Array", new String[]{"d1", "d2"});
        Activity activity = start(SolvedQuizActivity.class, intent);
        ListView listView = activity.findViewById(R.id.list_view);
        assertEquals(2, listView.getCount());
        // The asserted row text begins with the 1-based position "2", then the question and
        // lettered options.
        assertEquals("2 Question: Q2 A. a2 B. b2 C. c2 D. d2", TopicsListTest.row(listView, 1));
        // Option D of row 2 carries the highlight because its text equals the correct answer.
        assertEquals(Color.parseColor("#98fd7f"), background(listView.getAdapter().getView(1, null, listView), R.id.optionDtext));

        // Share opens a chooser; home starts SelectOptionActivity.
        activity.findViewById(R.id.Imbtn_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        activity.findViewById(R.id.Imbtn_home).performClick();
        assertEquals(SelectOptionActivity.class.getName(), started(activity));
    }
}
