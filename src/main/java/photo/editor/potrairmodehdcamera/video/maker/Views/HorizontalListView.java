/*
 * Shows a ListAdapter's items side by side in one horizontal LinearLayout that this view scrolls.
 * setAdapter hooks a DataSetObserver, so each data change rebuilds the row from scratch. Every
 * child gets this view as its click listener, and onClick maps the child back to its index and
 * forwards it to the stored item-click listener.
 */
package photo.editor.potrairmodehdcamera.video.maker.Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A horizontal list: a scrolling row of the adapter's views, rebuilt whenever the adapter reports
 * a change. Taps reach an AdapterView.OnItemClickListener; its parent argument is null.
 */
public class HorizontalListView extends HorizontalScrollView implements View.OnClickListener {

    public LinearLayout row;
    public ListAdapter adapter;
    public AdapterView.OnItemClickListener onItemClickListener;

    // notifyDataSetChanged rebuilds the row, e.g. to move the selected effect's frame.
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fillRow();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter listAdapter) {
        // Unhooking the replaced adapter stops its later changes from rebuilding the row.
        if (adapter != null)
            adapter.unregisterDataSetObserver(observer);
        adapter = listAdapter;
        adapter.registerDataSetObserver(observer);
        fillRow();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void fillRow() {
        // Clearing first keeps a rebuild from appending a second copy of every item; a count of 0
        // leaves the row empty.
        row.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // convertView is null, so each rebuild makes fresh views.
            View child = adapter.getView(i, null, row);
            child.setOnClickListener(this);
            row.addView(child);
        }
    }

    @Override
    public void onClick(View child) {
        // The row holds only the adapter's views, added in adapter order, so the index is the
        // position: the third child gives 2.
        int position = row.indexOfChild(child);
        onItemClickListener.onItemClick(null, child, position, adapter.getItemId(position));
    }
}
