/*
 * Shows solved question rows. Each item is a ReadingsListProvider, and getView fills in the
 * question number, the question text and the four lettered options, painting the option whose text
 * equals the correct answer green and the others white. Items are kept in this class's own list as
 * well as in the ArrayAdapter, and getCount and getItem read only that list. Row views are reused
 * through a LayoutHandler stored as the view tag, so inflation and the view lookups happen only
 * for new rows.
 */
package braritix.com.surveying;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class ReadingsListAdapter extends ArrayAdapter {
    /**
     * getCount and getItem read this list alone, so only items passed through add() are shown.
     */
    List list= new ArrayList();
     public ReadingsListAdapter(Context context, int resource){
        super(context, resource);
    }

    @Override
    public void add(Object object) {
        super.add(object);
        list.add(object);
    }

    @Override
    public int getCount() {
        return this.list.size();
    }



    @Override
    public Object getItem(int position) {
        return list.get(position);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutHandler layoutHandler;
        // No recycled row is available, so a new one is inflated and its views are looked up once
        // and cached in a new LayoutHandler.
        if (convertView == null)
        {
            LayoutInflater layoutInflater = (LayoutInflater)this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.solved_quiz_rowlayout, parent,false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_question_no = (TextView)convertView.findViewById(R.id.question_no);
            layoutHandler.tv_question = (TextView)convertView.findViewById(R.id.tv_question);
            layoutHandler.tv_correct_answer= (TextView)convertView.findViewById(R.id.tv_correct_answer);
            layoutHandler.tv_OptionA = (TextView) convertView.findViewById(R.id.optionAtext);
            layoutHandler.tv_OptionB = (TextView) convertView.findViewById(R.id.optionBtext);
            layoutHandler.tv_OptionC = (TextView) convertView.findViewById(R.id.optionCtext);
            layoutHandler.tv_OptionD = (TextView) convertView.findViewById(R.id.optionDtext);

            convertView.setTag(layoutHandler);
        }

        else
        {
            // A recycled row carries its cached LayoutHandler, which skips the findViewById calls.
            layoutHandler = (LayoutHandler)convertView.getTag();
        }

        // Every item must be a ReadingsListProvider, or this cast throws ClassCastException.
        ReadingsListProvider dataProvider = (ReadingsListProvider)this.getItem(position);
         layoutHandler.tv_question_no.setText(dataProvider.getQuestion_no());
         layoutHandler.tv_question.setText("Question: " + dataProvider.getQuestion());
         layoutHandler.tv_OptionA.setText("A. "+dataProvider.getOptionA());
        layoutHandler.tv_OptionB.setText("B. "+dataProvider.getOptionB());
        layoutHandler.tv_OptionC.setText("C. "+dataProvider.getOptionC());
        layoutHandler.tv_OptionD.setText("D. "+dataProvider.getOptionD());

        // Highlight the option matching the correct answer
        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionA()))
        { layoutHandler.tv_OptionA.setBackgroundColor(Color.parseColor("#98fd7f"));}
         else if(!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionA()))
        {
            // Each non-matching option is set back to white because a recycled row may still carry
            // the green from an earlier question.
            layoutHandler.tv_OptionA.setBackgroundColor(Color.parseColor("#ffffff"));

        }



        // The comparison is exact and case-sensitive. If two options both equal the correct
        // answer, both turn green; if none equals it, all four stay white.
        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionB()))
        { layoutHandler.tv_OptionB.setBackgroundColor(Color.parseColor("#98fd7f"));}
        else if(!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionB()))
        { layoutHandler.tv_OptionB.setBackgroundColor(Color.parseColor("#ffffff"));
        }


        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionC()))
        { layoutHandler.tv_OptionC.setBackgroundColor(Color.parseColor("#98fd7f"));}
        else if(!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionC()))
        { layoutHandler.tv_OptionC.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (dataProvider.getCorrect_Answer().equals(dataProvider.getOptionD()))
        { layoutHandler.tv_OptionD.setBackgroundColor(Color.parseColor("#98fd7f"));}
        else if(!dataProvider.getCorrect_Answer().equals(dataProvider.getOptionD()))
        { layoutHandler.tv_OptionD.setBackgroundColor(Color.parseColor("#ffffff"));
        }



        return convertView;
    }

    static class LayoutHandler
    {
        TextView tv_OptionD, tv_OptionC, tv_OptionB,tv_OptionA, tv_correct_answer,tv_question, tv_question_no;
        ProgressBar progressbar;
    }

}
