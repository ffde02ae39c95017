/*
 * Feeds a grid or list with square white text cells labelled 1 to arraylimit, one per position,
 * built fresh or reused from recycled views.
 */
package braritix.com.surveying;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TextViewAdapter extends BaseAdapter {


    private Context CTX;

    int start ;
    private int arraylimit ;
    Integer[] id;


    public TextViewAdapter(Context context, int arraylimit) {
        this.CTX = context;
        this.arraylimit = arraylimit;
        // A negative arraylimit makes this allocation throw NegativeArraySizeException; zero gives
        // an empty adapter.
        id = new Integer[this.arraylimit];

        // Fill the array with the numbers 1..arraylimit
        for(start = 0; start<this.arraylimit; start++){

            id[start] = start+1;

        }
    }

    @Override
    public int getCount() {
        // The count comes from the filled array, so it always equals arraylimit.
        return id.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View ConvertView, ViewGroup parent) {

        TextView textView;

        if (ConvertView == null){

            textView = new TextView(CTX);

            // Cells are fixed at 80 by 80 pixels, not density-independent units.
            textView.setLayoutParams(new AbsListView.LayoutParams(80, 80));

            textView.setPadding(5, 5, 5, 5);

            textView.setTextColor(Color.parseColor("#ffffff"));

            textView.setGravity(Gravity.CENTER);

            textView.setTextSize(20);


        }
        else {
            // A recycled view keeps its size, colour and gravity, so only its text needs rebinding
            // below.
            textView = (TextView) ConvertView;
        }

        // Labels are one-based: with arraylimit 3, id is {1, 2, 3} and position 2 shows "3".
        textView.setText(""+id[position]);

        return textView;
    }
}
