/*
 * Adapter for topic rows that keeps its own list beside ArrayAdapter's store; getCount and getItem
 * read only that list, so rows must arrive through add. getView inflates row_layout only when no
 * recycled view is given, keeps the row's two TextViews in a LayoutHandler tag, and fills them
 * from the TopicsListDataProvider at that position.
 */
package braritix.com.surveying;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for topics-list rows. It shows each TopicsListDataProvider's serial number and topic.
 */
public class TopicsListAdapter extends ArrayAdapter {
    /**
     * The copy the rows are read from; add keeps it and the superclass store in step.
     */
    List list = new ArrayList();

    public TopicsListAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public void add(Object object) {
        // super.add also notifies the attached list, so a new row appears without a separate
        // refresh.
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
        // A recycled row already carries its LayoutHandler tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.row_layout, parent, false);
            layoutHandler = new LayoutHandler();
            layoutHandler.tv_sr_no = (TextView) convertView.findViewById(R.id.tv_sr_no);
            layoutHandler.tv_topics = (TextView) convertView.findViewById(R.id.tv_topics);
            convertView.setTag(layoutHandler);
        } else {
            layoutHandler = (LayoutHandler) convertView.getTag();
        }

        // The cast holds only while every added object is a TopicsListDataProvider; anything else
        // throws ClassCastException here.
        TopicsListDataProvider dataProvider = (TopicsListDataProvider) this.getItem(position);
        layoutHandler.tv_sr_no.setText(dataProvider.getsr_no());
        layoutHandler.tv_topics.setText(dataProvider.gettopic());
        return convertView;
    }

    static class LayoutHandler {
        TextView tv_sr_no, tv_topics;
    }
}
