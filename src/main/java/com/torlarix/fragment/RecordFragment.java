/*
 * Shows the saved check-ins from DataBaseHelper as a vertical list of cards, each with a fixed
 * label, the record's VIN and its date and time. Tapping a card opens DetailActivity with the
 * record's _id. onCreateView builds the helper and attaches an adapter over an empty list.
 * onActivityCreated, which runs after it, loads every row, hands the rows to the adapter and shows
 * or hides the empty label. The list is read only there, so it does not refresh by itself while on
 * screen.
 */
package com.torlarix.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torlarix.R;
import com.torlarix.activity.DetailActivity;
import com.torlarix.database.DataBaseHelper;
import com.torlarix.model.screens_model.MainModel;
import com.torlarix.model.screens_model.MainModelSave;

import java.util.ArrayList;

public class RecordFragment extends BaseFragment {
    DataBaseHelper helper;
    private TextView lable_empty;
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    HistoryAdapter mAdapter;
    ArrayList<MainModelSave> arrayList = new ArrayList<>();
    ArrayList<MainModelSave> mainModelSaves = new ArrayList<>();

    public static RecordFragment newInstance() {
        RecordFragment fragment = new RecordFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TAG = getClass().toString();
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        // The helper has to exist before onActivityCreated, which reads from it.
        helper = new DataBaseHelper(getActivity());
        updateUI(view);
        return view;
    }

    /**
     * Attaches the adapter to arrayList, which is still empty at this point. Loaded rows later
     * arrive through updateData, which swaps in a new list rather than filling this one.
     */
    @Override
    void updateUI(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        // Tells RecyclerView that item changes never alter its own size, so it can skip relaying
        // itself out when the contents change.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new HistoryAdapter(getActivity(), arrayList);
        mRecyclerView.setAdapter(mAdapter);
        lable_empty = view.findViewById(R.id.lable_empty);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getMainModelSave builds a new list on each call; an empty result shows lable_empty and a
        // non-empty one hides it.
        mainModelSaves = helper.getMainModelSave();
        if (mainModelSaves.size() > 0) {
            lable_empty.setVisibility(View.GONE);
        } else {
            lable_empty.setVisibility(View.VISIBLE);
        }
        mAdapter.updateData(mainModelSaves);
    }

    /**
     * Keeps a reference to the list it is given, not a copy, so getItemCount and binding follow
     * that list. updateData points it at another list and redraws every row through
     * notifyDataSetChanged.
     */
    public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {
        ArrayList<MainModelSave> records = new ArrayList<>();
        Activity context;
        private static final String TAG = "HistoryAdapter";

        public HistoryAdapter(Activity activity, ArrayList<MainModelSave> records) {
            context = activity;
            this.records = records;
        }

        @Override
        public HistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view =
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_card, parent, false);

            return new HistoryAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

            viewHolder.bindItems(records.get(position), position, context);
        }

        @Override
        public int getItemCount() {
            return records.size();
        }

        public void updateData(ArrayList<MainModelSave> list) {
            records = list;
            notifyDataSetChanged();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            View root = null;

            public ViewHolder(View itemView) {
                super(itemView);
                root = itemView;
            }

            /**
             * Looks up the card's views on each bind rather than caching them in the holder. The
             * VIN and the timestamp come from nested models inside the MainModel that was parsed
             * from the row's JSON.
             */
            public void bindItems(final MainModelSave mainModelSave, final int index, final Activity activity) {
                TextView lb_time;
                LinearLayout layout_record;
                lb_time = itemView.findViewById(R.id.time);
                TextView line1, line2;
                layout_record = itemView.findViewById(R.id.layout_record);
                line1 = itemView.findViewById(R.id.line1);
                line2 = itemView.findViewById(R.id.line2);

                // The first line is always the fixed label; only the second line and the time vary
                // per record.
                line1.setText("Vin No");
                MainModel mainModel = mainModelSave.getMainModel();
                line2.setText(mainModel.getVinDetail().getVin());
                lb_time.setText(mainModel.getAdditionalInformationModel().getDateTime());
                layout_record.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), DetailActivity.class);
                        // Despite its key name, the extra carries the row's _id, the value
                        // getMainModelSaveDetail takes. Appending "" turns a null id into the text
                        // "null".
                        intent.putExtra("VinNo", mainModelSave.getAutoId()+"");
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
