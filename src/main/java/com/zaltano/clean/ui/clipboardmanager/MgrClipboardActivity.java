package com.zaltano.clean.ui.clipboardmanager;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.phone.optimizer.tool.cleaner.R;
import com.zaltano.clean.utils.ClipboardMonitor;

import java.util.ArrayList;
import java.util.List;

/** The texts the clipboard monitor kept, newest first; the monitor's switch and a clear button. */
public class MgrClipboardActivity extends AppCompatActivity {
    private final List<String> clips = new ArrayList<>();
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;
    private TextView emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h6_clipboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.h6_clipboard);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ClipboardMonitor monitor = ClipboardMonitor.getInstance();
        monitor.init(this);

        SwitchCompat toggle = findViewById(R.id.clipboard_toggle);
        toggle.setChecked(monitor.isEnabled());
        toggle.setOnCheckedChangeListener((v, checked) -> monitor.setEnabled(checked));

        emptyView = findViewById(R.id.tv_clipboard_empty);
        RecyclerView list = findViewById(R.id.clipboard_manager_data);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
                row.setPadding(pad, pad, pad, pad);
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(clips.get(position));
            }

            @Override
            public int getItemCount() {
                return clips.size();
            }
        };
        list.setAdapter(adapter);

        findViewById(R.id.clipboard_clear).setOnClickListener(v -> {
            monitor.clear();
            reload();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        reload();
    }

    private void reload() {
        clips.clear();
        clips.addAll(ClipboardMonitor.getInstance().getHistory());
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(clips.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
