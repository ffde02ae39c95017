package braritix.com.surveying;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

/**
 * Lists the bookmarked MCQs as SolvedMCQsActivity lists a topic's.
 */
public class BookmarkActivity extends SolvedMCQsActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tv_topics.setText("BookMarked MCQs");
    }

    @Override
    Cursor getmcqs() {
        return dbManager.getbookmarkedmcqs(sqLiteDatabase);
    }

    /**
     * The list that opened this screen has finished, so back goes home, as on the other screens.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SelectOptionActivity.class);
        startActivity(intent);
        finish();
    }
}
