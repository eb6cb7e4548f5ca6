/*
 * Shows checklist items in a ListView with a yes/no radio group per row, each group set from the
 * status list at the same index. Taps on yes or no report the row's position, item key and answer
 * to the ToggleChangeHandler. The adapter itself never writes to status, so a row rebound while
 * scrolling shows whatever status holds at that moment.
 */
package com.torlarix.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.torlarix.Delegates.ToggleChangeHandler;
import com.torlarix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChecklistAdapter extends BaseAdapter {
    List<String> checklistItems;
    Activity context;
    ToggleChangeHandler changeHandler;
    HashMap<String, Boolean> checklistRecord;
    private ArrayList<Boolean> status;

    /**
     * checklistItems and status pair by index. status must have a non-null entry for every item
     * index, or getView throws.
     */
    public ChecklistAdapter(List<String> checklistItems, ArrayList<Boolean> status, Activity context, ToggleChangeHandler changeHandler) {
        this.checklistItems = checklistItems;
        this.context = context;
        this.changeHandler = changeHandler;
        this.status = status;
    }

    /**
     * The rows are the map's keys and their answers its values, in the map's iteration order.
     */
    public ChecklistAdapter(HashMap<String, Boolean> checklistRecord, Activity context, ToggleChangeHandler changeHandler) {
        // keySet and values of one unchanged HashMap iterate in matching order, so index i holds a
        // key and its own value. Both lists are copies, so later changes to the map don't reach
        // the rows.
        this.checklistItems = new ArrayList<>(checklistRecord.keySet());
        this.status = new ArrayList<>(checklistRecord.values());
        this.context = context;
        this.changeHandler = changeHandler;
        this.checklistRecord = checklistRecord;

    }

    @Override
    public int getCount() {
        return checklistItems.size();
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    /**
     * Caches the row's view lookups. It is stored as the row's tag and reused when the ListView
     * recycles the row.
     */
    class ChecklistViewHolder {
        TextView tv_item;
        RadioGroup toggle;
        RadioButton no;
        RadioButton yes;
        RelativeLayout layout_checklistitem;

    }

    View.OnClickListener switchListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckListItemWithPosition checkListItemWithPos = (CheckListItemWithPosition) v.getTag();
            changeHandler.onCheckListItemChanged(checkListItemWithPos.getPos(), checkListItemWithPos.getKey(), ((SwitchCompat) v).isChecked());
        }
    };

    /**
     * One listener serves every row's yes button, so the row comes from the
     * CheckListItemWithPosition tag set in getView, not from the listener.
     */
    View.OnClickListener yesListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckListItemWithPosition checkListItemWithPos = (CheckListItemWithPosition) v.getTag();
            changeHandler.onCheckListItemChanged(checkListItemWithPos.getPos(), checkListItemWithPos.getKey(), true);
        }
    };
    View.OnClickListener noListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CheckListItemWithPosition checkListItemWithPos = (CheckListItemWithPosition) v.getTag();
            changeHandler.onCheckListItemChanged(checkListItemWithPos.getPos(), checkListItemWithPos.getKey(), false);
        }
    };

    @SuppressLint("NewApi")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ChecklistViewHolder holder;
        if (convertView == null) {
            convertView = this.context.getLayoutInflater().inflate(R.layout.item, null);
            holder = new ChecklistViewHolder();
            holder.tv_item = convertView.findViewById(R.id.tv_item);

            holder.toggle = convertView.findViewById(R.id.toggle);
            holder.no = convertView.findViewById(R.id.no);
            holder.yes = convertView.findViewById(R.id.yes);
            holder.layout_checklistitem = convertView.findViewById(R.id.layout_checklistitem);
            convertView.setTag(holder);
        } else {
            holder = (ChecklistViewHolder) convertView.getTag();
        }
        holder.tv_item.setText(checklistItems.get(position));
        // Example: status [true, false] checks yes in row 0 and no in row 1.
        if (status.get(position)) {
            holder.toggle.check(R.id.yes);
        } else {
            holder.toggle.check(R.id.no);
        }


        // Selected state is separate from the checked state set above, and it is true on the no
        // button exactly when the answer is false.
        holder.no.setSelected(!status.get(position));
        holder.no.setOnClickListener(noListener);
        // New tags on every bind keep a recycled row reporting its current position and key rather
        // than those of the row it last showed.
        holder.no.setTag(new CheckListItemWithPosition(checklistItems.get(position), position));

        holder.yes.setOnClickListener(yesListener);
        holder.yes.setTag(new CheckListItemWithPosition(checklistItems.get(position), position));


        return convertView;
    }


    /**
     * Pairs an item key with its row position for the click listeners.
     */
    class CheckListItemWithPosition {
        private String key;
        private int pos;

        public CheckListItemWithPosition(String key, int pos) {
            this.key = key;
            this.pos = pos;

        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getPos() {
            return pos;
        }

        public void setPos(int pos) {
            this.pos = pos;
        }
    }
}
