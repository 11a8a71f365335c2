package com.zaltano.clean.ui.privatePhoto.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.scan.CleanManager;
import app.scan.FolderGroup;

import com.zaltano.clean.StringDecoder;
import com.phone.optimizer.tool.cleaner.R;

import java.util.ArrayList;
import java.util.List;

/** One tab of the vault (images or videos): the hidden files by folder; add, view, restore, delete. */
public class SafePhotoHomeFragment extends Fragment {
    private static final String ARG_TYPE = "type";
    private static final int REQUEST_ADD = 1001, REQUEST_DETAIL = 1002;

    private String mType;
    private PhotoGroupAdapter mAdapter;
    private View mEmptyView, mAddButton, mActions, mRestoreButton, mDeleteButton;
    private AlertDialog mAlert;

    public static SafePhotoHomeFragment newInstance(String type) {
        SafePhotoHomeFragment fragment = new SafePhotoHomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mType = getArguments() == null ? "" : getArguments().getString(ARG_TYPE, "");
        View root = inflater.inflate(R.layout.h7_fragment_safe_photo_home, container, false);
        mEmptyView = root.findViewById(R.id.h7_vault_empty);
        mAddButton = root.findViewById(R.id.h7_vault_add);
        mActions = root.findViewById(R.id.h7_vault_actions);
        mRestoreButton = root.findViewById(R.id.h7_vault_restore);
        mDeleteButton = root.findViewById(R.id.h7_vault_delete);
        mAdapter = new PhotoGroupAdapter(getActivity(), mType, new PhotoGroupAdapter.GroupListener() {
            @Override
            public void onSelectionCountChanged(int count) {
                mRestoreButton.setEnabled(count > 0);
                mDeleteButton.setEnabled(count > 0);
            }

            @Override
            public void onEmptyStateChanged(boolean isNotEmpty) {
                mEmptyView.setVisibility(isNotEmpty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemLongPressed() {
                ((SafePhotoHomeActivity) requireActivity()).switchSelecting(true);
            }

            @Override
            public void onViewAllClicked(int groupIndex, ArrayList<Integer> selected) {
                openDetail(groupIndex, 7);
            }

            @Override
            public void onPhotoClicked(int groupIndex, int photoIndex) {
                openDetail(groupIndex, photoIndex);
            }
        });
        RecyclerView list = root.findViewById(R.id.h7_vault_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter);
        mAddButton.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SafePhotoAddActivity.class);
            intent.putExtra(StringDecoder.decode(""), mType);
            startActivityForResult(intent, REQUEST_ADD);
        });
        mRestoreButton.setOnClickListener(v -> {
            CleanManager.getInstance().restoreFromTrash(mAdapter.getSelectedItems());
            ((SafePhotoHomeActivity) requireActivity()).switchSelecting(false);
            reload();
        });
        mDeleteButton.setOnClickListener(v -> {
            cancelAlert();
            mAlert = new AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.h7_vault_delete_confirm)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (d, w) -> {
                        CleanManager.getInstance().deleteFiles(mAdapter.getSelectedItems());
                        ((SafePhotoHomeActivity) requireActivity()).switchSelecting(false);
                        reload();
                    })
                    .show();
        });
        switchSelecting(false);
        return root;
    }

    private void openDetail(int groupIndex, int photoIndex) {
        Intent intent = new Intent(getActivity(), SafePhotoDetailActivity.class);
        intent.putExtra(StringDecoder.decode(""), mType);
        intent.putExtra(StringDecoder.decode(""), groupIndex);
        intent.putExtra(StringDecoder.decode(""), photoIndex);
        startActivityForResult(intent, REQUEST_DETAIL);
    }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) reload();
    }

    /** The hidden files of this tab, read again from the vault (the detail page reads the same lists). */
    public void reload() {
        if (mAdapter == null) return;
        CleanManager manager = CleanManager.getInstance();
        manager.refresh();
        List<FolderGroup> groups = null;
        if (TextUtils.equals(mType, StringDecoder.decode(""))) {
            groups = manager.getTrashGroups();
        } else if (TextUtils.equals(mType, StringDecoder.decode(""))) {
            groups = manager.getRecordGroups();
        }
        mAdapter.updateData(groups);
    }

    public void cancelAlert() {
        if (mAlert != null && mAlert.isShowing()) mAlert.dismiss();
        mAlert = null;
    }

    public void switchSelecting(boolean enable) {
        if (mAdapter == null) return;
        mAdapter.setSelectionMode(enable);
        mActions.setVisibility(enable ? View.VISIBLE : View.GONE);
        mAddButton.setVisibility(enable ? View.GONE : View.VISIBLE);
        mRestoreButton.setEnabled(false);
        mDeleteButton.setEnabled(false);
    }
}
