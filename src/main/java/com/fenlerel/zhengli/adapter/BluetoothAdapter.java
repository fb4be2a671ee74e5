/*
 * Shows found Bluetooth devices, one row each with name and address, and reports row taps to a
 * listener set from outside. Results are appended one at a time through the single-item
 * setScanResults, which refreshes the whole list. The list-taking overload, clearAllList and
 * getScanResults work on the backing list directly. The adapter keeps the caller's list itself, so
 * changes made by either side show up in the other.
 */
package com.fenlerel.zhengli.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerel.zhengli.R;
import com.fenlerel.zhengli.entity.BluetoothList;

import java.util.List;

public class BluetoothAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<BluetoothList> scanResults;
    public BluetoothAdapter(List<BluetoothList> list){ this.scanResults = list; }

    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Appends one result and redraws every row; no check is made, so a device already in the list
     * is added again.
     */
    public void setScanResults(BluetoothList scanResult){
        scanResults.add(scanResult);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener){
        this.onItemClickListener = listener;
    }


    /**
     * Swaps in a new backing list without notifying the view, so the rows change only after a
     * refresh is requested.
     */
    public void setScanResults(List<BluetoothList> scanResults) {
        this.scanResults = scanResults;
    }

    public List<BluetoothList> getScanResults() {
        return scanResults;
    }

    public void clearAllList(){
        this.scanResults.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.bluetooth_list_adapter,parent,false);
        return new mHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder,  int pos) {
        mHolder mh = (mHolder) holder;
        mh.tvBluetoothName.setText(scanResults.get(pos).getName());
        mh.tvBluetoothMac.setText(scanResults.get(pos).getmAddress());

        mh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onItemClickListener != null){
                    // The AdapterView parent is passed as null and the id as 0, so a listener can
                    // rely only on the view and the position.
                    onItemClickListener.onItemClick(null,holder.itemView,pos,0L);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return scanResults.size();
    }

    public class mHolder extends RecyclerView.ViewHolder{

        private TextView tvBluetoothName;
        private TextView tvBluetoothMac;

        public mHolder(@NonNull View itemView) {
            super(itemView);
            tvBluetoothName = (TextView) itemView.findViewById(R.id.tv_bluetooth_name);
            tvBluetoothMac = (TextView) itemView.findViewById(R.id.tv_bluetooth_mac);
        }
    }
}
