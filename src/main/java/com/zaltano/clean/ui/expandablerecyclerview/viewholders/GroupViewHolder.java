package com.zaltano.clean.ui.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.expandable.GroupClickListener;

/** A group row: a click on it expands or collapses the group. */
public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    private GroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onGroupClick(getAdapterPosition());
    }

    public void setOnGroupClickListener(GroupClickListener listener) {
        this.listener = listener;
    }

    public void expand() {
    }

    public void collapse() {
    }
}
