package com.zaltano.clean.ui.junkclean.junkscanresult;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.expandable.OnGroupExpandCollapseListener;

import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.junk.base.JunkItem;
import com.zaltano.clean.ui.expandablecheckrecyclerview.CheckableChildRecyclerViewAdapter;
import com.zaltano.clean.ui.expandablecheckrecyclerview.models.CheckedExpandableGroup;
import com.zaltano.clean.ui.expandablerecyclerview.models.ExpandableGroup;
import com.zaltano.clean.ui.junkclean.holder.JunkScanResultChildViewHolder;
import com.zaltano.clean.ui.junkclean.holder.JunkScanResultGroupViewHolder;
import com.zaltano.clean.ui.junkclean.item.MultiCheckJunkScanResultItem;
import com.zaltano.clean.utils.MemoryFormatter;
import com.phone.optimizer.tool.cleaner.R;

import java.util.List;

import org.litepal.LitePalApplication;

public class JunkScanResultAdapter extends CheckableChildRecyclerViewAdapter<JunkScanResultGroupViewHolder,
        JunkScanResultChildViewHolder>{

    private final static String TAG = JunkScanResultAdapter.class.getSimpleName();
    private JunkScanResultAdapter.SelectItemChangedCallback mCallback;

    public JunkScanResultAdapter(List<MultiCheckJunkScanResultItem> groups) {
        super(groups);
        setOnGroupExpandCollapseListener(new OnGroupExpandCollapseListener() {
            @Override
            public void onGroupCollapse(ExpandableGroup group) {
                ((MultiCheckJunkScanResultItem)group).setChecked(false);
            }

            @Override
            public void onGroupExpand(ExpandableGroup group) {
                ((MultiCheckJunkScanResultItem)group).setChecked(true);
            }
        });
    }

    public interface SelectItemChangedCallback {
        public void onSelectItemChanged();
    }

    public void setCallback(SelectItemChangedCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onBindCheckChildViewHolder(JunkScanResultChildViewHolder holder,
                                           int groupPosition,
                                           CheckedExpandableGroup group,
                                           int childIndex) {
        final JunkItem item = (JunkItem) group.getItems().get(childIndex);
        item.loadIcon(holder.mJunkIcon);
        holder.mJunkName.setText(item.getName());
        holder.mJunkSize.setText(MemoryFormatter.formatSizeWithUnit(LitePalApplication.getContext(), item.getSize()));
        holder.mCheckBox.setChecked(item.isChecked());

        holder.mCheckBox.setOnClickListener(view -> {
            Log.d(TAG, StringDecoder.decode("") + groupPosition + StringDecoder.decode("") + childIndex);
            item.setChecked(holder.mCheckBox.isChecked());
            notifyItemChanged(groupPosition - childIndex - 1, new Object());
            mCallback.onSelectItemChanged();
        });
    }

    @Override
    public void onBindGroupViewHolder(JunkScanResultGroupViewHolder holder, int flatPosition, ExpandableGroup group) {
        final MultiCheckJunkScanResultItem item = (MultiCheckJunkScanResultItem) group;
        holder.mJunkTypeName.setText(((MultiCheckJunkScanResultItem) group).getTitle());
        String resultStr = holder.itemView.getContext().getResources().getString(R.string.ip);
        holder.mJunkItemCount.setText(String.format(resultStr, item.getItemCount(), ""));
        holder.mTotalSize.setText(MemoryFormatter.formatSizeWithUnit(holder.itemView.getContext(), item.getTotalSize()));
        holder.mCheckBox.setChecked(item.isAllChecked());

        holder.mCheckBox.setOnClickListener(view -> {
            for (JunkItem junkItem: item.junkInfos) {
                junkItem.setChecked(holder.mCheckBox.isChecked());
            }

            if (item.isChecked()) {
                notifyItemRangeChanged(flatPosition + 1, item.getItemCount(), new Object());
            }
            mCallback.onSelectItemChanged();
        });
    }

    @Override
    public JunkScanResultChildViewHolder onCreateCheckChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.em, parent, false);
        return new JunkScanResultChildViewHolder(view);
    }

    @Override
    public JunkScanResultGroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.en, parent, false);
        return new JunkScanResultGroupViewHolder(view);
    }

    @Override
    public void updateChildrenCheckState(int groupIndex, int checkState) {
    }
}
