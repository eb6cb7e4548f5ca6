/*
 * Lists saved scan records, each held as a JSON string that getView parses into a ScanDetail to
 * show its VIN under a fixed "Vin No" label. Tapping a row passes that VIN to the
 * RecordFragmentDelegate.
 */
package com.torlarix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torlarix.Delegates.RecordFragmentDelegate;
import com.torlarix.R;
import com.torlarix.model.ScanDetail;

import java.util.ArrayList;

public class RecoedAdapter extends BaseAdapter {
    /**
     * One JSON-encoded ScanDetail per row, in display order.
     */
    private ArrayList<String> records;
    Activity context;
    RecordFragmentDelegate cb;

    public RecoedAdapter(ArrayList<String> records, Activity context, RecordFragmentDelegate cb) {
        this.records = records;
        this.context = context;
        this.cb = cb;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class RecordViewHolder {
        TextView line1;
        TextView line2;
        TextView time;
        LinearLayout layout_record;
    }

    /**
     * Shared by all rows. The VIN comes from the tag that getView sets on each row's layout.
     */
    View.OnClickListener listener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String vin= ((String) v.getTag());
            cb.onRecordSelected(vin);
        }
    };

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final RecordViewHolder holder;
        if (convertView == null) {
            holder = new RecordViewHolder();
            convertView = this.context.getLayoutInflater().inflate(R.layout.list_item_card, null);
            holder.line1 = convertView.findViewById(R.id.line1);
            holder.line2 = convertView.findViewById(R.id.line2);
            holder.time = convertView.findViewById(R.id.time);
            holder.layout_record = convertView.findViewById(R.id.layout_record);

            convertView.setTag(holder);

        } else {
            holder = (RecordViewHolder) convertView.getTag();
        }
        // Parsing happens on every bind. Each record must decode to a ScanDetail with a vin
        // detail, or the calls below throw.
        Gson gson=new Gson();
        ScanDetail scanDetail=gson.fromJson(records.get(position),ScanDetail.class);
        holder.line1.setText("Vin No");
        holder.line2.setText(scanDetail.getVinDetail().getVin());
        // Reset on every bind so a recycled row reports its current VIN, not the one it showed
        // before.
        holder.layout_record.setTag(scanDetail.getVinDetail().getVin());
        holder.layout_record.setOnClickListener(listener);
        return convertView;
    }
}
