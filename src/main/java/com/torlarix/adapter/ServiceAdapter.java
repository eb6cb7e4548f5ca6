/*
 * Binds ServiceData descriptions, supplied later through setData, to rows inflated from
 * service_item. The two shared click listeners write the answers map and call the delegate, and
 * getView reads the map to set or clear each row's radio check.
 */
package com.torlarix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.torlarix.Delegates.ServiceDelgate;
import com.torlarix.R;
import com.torlarix.model.ServiceData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Service rows with yes/no buttons. Answers go to cb by position, and the adapter keeps them by
 * position too, so a recycled row shows its own answer.
 */
public class ServiceAdapter extends BaseAdapter {

    private Activity activity;
    /**
     * Null until setData is called, and getCount returns 0 until then.
     */
    private ArrayList<ServiceData> data;
    ServiceDelgate cb;
    /**
     * Keyed by row position, and a position that was never tapped has no entry. setData leaves it
     * as it is, so entries stay tied to positions rather than to particular ServiceData items.
     */
    private HashMap<Integer, Boolean> answers = new HashMap<>();

    public ServiceAdapter(Activity activity, ServiceDelgate cb) {
        this.activity = activity;
        this.cb = cb;
    }

    @Override
    public int getCount() {
        if (data!=null && data.size() > 0) {
            return data.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class ServiceViewHolder {
        TextView service_name;
        RadioButton no, yes;
    }

    View.OnClickListener yesListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the row's position set in getView. The map is updated before the delegate
            // hears of the change.
            Integer pos = (Integer) v.getTag();
            answers.put(pos, true);
            cb.onChangeListener(pos,true);
        }
    };
    View.OnClickListener noListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Integer pos = (Integer) v.getTag();
            answers.put(pos, false);
            cb.onChangeListener(pos,false);
        }
    };



    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceViewHolder holder;
        if (convertView == null) {
            holder = new ServiceViewHolder();
            convertView = this.activity.getLayoutInflater().inflate(R.layout.service_item, null);
            holder.service_name = convertView.findViewById(R.id.service_name);
            holder.no = convertView.findViewById(R.id.no);
            holder.yes = convertView.findViewById(R.id.yes);
            convertView.setTag(holder);
        } else {
            holder = (ServiceViewHolder) convertView.getTag();
        }
        if (data != null && data.size() > 0) {
            ServiceData serviceData = data.get(position);
            holder.service_name.setText(serviceData.getDescription());

        }
        Boolean answer = answers.get(position);
        // Assumes the yes button's direct parent is the row's RadioGroup, and any other parent
        // makes this cast throw.
        RadioGroup group = (RadioGroup) holder.yes.getParent();
        // Example: a recycled view last showing position 2 with yes checked, now bound to untapped
        // position 5, gets null here and is cleared instead of keeping the old check.
        if (answer == null) {
            group.clearCheck();
        } else {
            group.check(answer ? R.id.yes : R.id.no);
        }
        holder.no.setOnClickListener(noListener);
        holder.no.setTag(position);
        holder.yes.setOnClickListener(yesListener);
        holder.yes.setTag(position);

        return convertView;
    }

    /**
     * Keeps the given list itself. The ListView refreshes only when notifyDataSetChanged is
     * called, which this method does not do.
     */
    public void setData(ArrayList<ServiceData> data) {
        this.data = data;
    }

}
