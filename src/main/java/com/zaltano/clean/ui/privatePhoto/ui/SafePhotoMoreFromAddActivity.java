package com.zaltano.clean.ui.privatePhoto.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.CleanManager;
import app.scan.FileEntry;
import app.scan.FolderGroup;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/** Every file of one gallery folder to pick from; the picks go back to the add page. */
public class SafePhotoMoreFromAddActivity extends AppCompatActivity {
    private PhotoListAdapter mAdapter;
    private int mGroupIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h7_activity_safe_photo_more);
        setSupportActionBar((Toolbar) findViewById(R.id.h7_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Intent intent = getIntent();
        String type = intent.getStringExtra(StringDecoder.decode(""));
        if (TextUtils.isEmpty(type)) type = StringDecoder.decode("");
        mGroupIndex = intent.getIntExtra(StringDecoder.decode(""), 0);
        ArrayList<Integer> selected = intent.getIntegerArrayListExtra(StringDecoder.decode(""));
        List<FolderGroup> groups = TextUtils.equals(type, StringDecoder.decode(""))
                ? CleanManager.getInstance().getImageGroups() : CleanManager.getInstance().getVideoGroups();
        List<FileEntry> files = groups != null && mGroupIndex < groups.size() ? groups.get(mGroupIndex).files : new ArrayList<>();
        if (groups != null && mGroupIndex < groups.size()) getSupportActionBar().setTitle(new java.io.File(groups.get(mGroupIndex).folder).getName());
        mAdapter = new PhotoListAdapter(this, type, files, selected, new PhotoListAdapter.PhotoListener() {
            @Override
            public void onSelectionCountChanged(int count) {
            }

            @Override
            public void onEmptyStateChanged(boolean isNotEmpty) {
            }

            @Override
            public void onItemLongPressed() {
            }

            @Override
            public void onItemClicked(int position) {
            }
        });
        mAdapter.setSelectionMode(true);
        RecyclerView list = findViewById(R.id.h7_vault_list);
        list.setLayoutManager(new GridLayoutManager(this, 4));
        list.setAdapter(mAdapter);
        findViewById(R.id.h7_lock_button).setOnClickListener(v -> done());
    }

    private void done() {
        Intent data = new Intent();
        data.putExtra(StringDecoder.decode(""), mGroupIndex);
        data.putIntegerArrayListExtra(StringDecoder.decode(""), mAdapter.getSelectedPositions());
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        done();
        return true;
    }
}
