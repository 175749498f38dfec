/*
 * Shows a picker of six education levels in a title-less dialog and writes the tapped level into a
 * TextView the caller supplies. The constructor stores that target view. onCreate inflates the
 * layout, attaches RecordAdapter, which renders one row per entry of records, and attaches the
 * click listener, which closes the dialog and copies the chosen entry. Both inner classes read the
 * same records array, so the row index a click reports is also the index into records.
 */
package com.qualeria.culturalTaizhou.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualeria.culturalTaizhou.R;
import com.qualeria.culturalTaizhou.widget.CommonListView;

public class RecordDialog extends Dialog {

    private CommonListView commonListView;
    private TextView recordTv;
    /**
     * The order of this array is both the order of the rows and the index used on click, so
     * reordering it changes both together.
     */
    private String[] records = {"研究生", "本科", "大专", "高中", "初中", "小学"};
    private Context context;
    private RecordAdapter recordAdapter;

    public RecordDialog(Context context, TextView recordTv) {
        super(context, R.style.dialog);
        // A tap outside the dialog closes it and leaves recordTv unchanged.
        this.setCanceledOnTouchOutside(true);
        this.context = context;
        this.recordTv = recordTv;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this has to stay ahead of
        // the layout call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.record_dialog);
        commonListView = (CommonListView) findViewById(R.id.record_lv);
        recordAdapter = new RecordAdapter();
        commonListView.setAdapter(recordAdapter);
        commonListView.setOnItemClickListener(new SetOnItemClickListener());
    }


    class SetOnItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            dismiss();
            // i is the clicked row position, and row i shows records[i]. For example, tapping the
            // third row writes records[2] into the caller's TextView.
            recordTv.setText(records[i]);
        }

    }

    class RecordAdapter extends BaseAdapter {

        private LayoutInflater inflater = LayoutInflater.from(context);

        public RecordAdapter() {
            super();
        }

        @Override
        public int getCount() {
            // The row count follows the array length, so adding an entry to records adds a row.
            return records.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            // The id is simply the position, matching the records index.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder vh = new ViewHolder();
            // A row view is inflated fresh for each call, and its text is set from the same index.
            view = inflater.inflate(R.layout.record_item_layout,
                    null);
            vh.recordItemTv = (TextView) view.findViewById(R.id.record_item_tv);
            vh.recordItemTv.setText(records[i]);
            return view;
        }

        class ViewHolder {
            TextView recordItemTv;
        }

    }

}
