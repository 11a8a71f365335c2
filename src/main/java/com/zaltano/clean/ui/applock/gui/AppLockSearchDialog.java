package com.zaltano.clean.ui.applock.gui;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

import androidx.legacy.preference.R;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.contract.InterstitialPlacementContract;
import lib.search.LockInfoSearcher;

import com.zaltano.clean.ui.applock.adapter.MainAdp;
import com.zaltano.clean.ui.applock.databases.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

public class AppLockSearchDialog extends AnimatedDialog implements InterstitialPlacementContract {
    private Context appContext;
    private EditText searchInput;
    private LockInfoSearcher searchManager;
    private MainAdp adapter;
    private RecyclerView recyclerView;

    public AppLockSearchDialog(Context context) {
        super(context);
        appContext = context;
    }

    @Override
    protected int getLayoutId() {
        return com.phone.optimizer.tool.cleaner.R.layout.fc;
    }

    @Override
    protected AnimatorSet createShowAnimator() {
        return null;
    }

    @Override
    protected AnimatorSet createHideAnimator() {
        return null;
    }

    @Override
    protected float getWidthRatio() {
        return 1.0f;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getAttributes().gravity = Gravity.TOP;
    }

    @Override
    protected void initViews() {
        searchManager = new LockInfoSearcher(appContext);
        recyclerView = findViewById(R.id.recycler_view);
        searchInput = findViewById(com.phone.optimizer.tool.cleaner.R.id.hz);

        recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
        adapter = new MainAdp(appContext);
        recyclerView.setAdapter(adapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    adapter.setLockInfos(new ArrayList<>());
                } else {
                    searchManager.search(s.toString(), new LockInfoSearcher.Callback() {
                        @Override
                        public void onResult(List<CommLockInfo> appList) {
                            adapter.setLockInfos(appList);
                        }
                    });
                }
            }
        });
    }
}
