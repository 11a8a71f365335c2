package com.zaltano.clean.ui.expandablecheckrecyclerview.viewholders;

import android.view.View;
import android.widget.Checkable;

import app.expand.listener.ChildCheckListener;

import com.zaltano.clean.ui.expandablerecyclerview.viewholders.ChildViewHolder;

/** A child row with a Checkable: a click on the row toggles it and tells the listener. */
public abstract class CheckableChildViewHolder extends ChildViewHolder implements View.OnClickListener {
    private ChildCheckListener listener;

    public CheckableChildViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void onBindViewHolder(int flatPos, boolean checked) {
        getCheckable().setChecked(checked);
    }

    @Override
    public void onClick(View v) {
        Checkable checkable = getCheckable();
        checkable.toggle();
        if (listener != null) listener.onChildCheckChanged(v, checkable.isChecked(), getAdapterPosition());
    }

    public void setOnChildCheckedListener(ChildCheckListener listener) {
        this.listener = listener;
    }

    public abstract Checkable getCheckable();
}
