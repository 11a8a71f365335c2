package com.zaltano.clean.ui.junkclean.junkscan;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.log.Logger;
import com.zaltano.clean.StringDecoder;
import com.zaltano.clean.data.junk.base.JunkType;
import com.zaltano.clean.ui.junkclean.holder.JunkScanViewHolder;
import com.zaltano.clean.ui.junkclean.item.JunkScanInfo;
import com.phone.optimizer.tool.cleaner.R;

import java.util.LinkedList;
import java.util.List;

public class JunkScanAdapter extends RecyclerView.Adapter {
  private static final String TAG = "JunkScanAdapter";

  private List<JunkScanInfo> scanInfoList = new LinkedList<>();

  public JunkScanAdapter() {
    scanInfoList.add(new JunkScanInfo(JunkType.APP_CACHE, R.string.tp,R.mipmap.aw));
    scanInfoList.add(new JunkScanInfo(JunkType.APP_RESIDUAL, R.string.o6,R.mipmap.y));
    scanInfoList.add(new JunkScanInfo(JunkType.AD_CACHE,R.string.az,R.mipmap.u));
    scanInfoList.add(new JunkScanInfo(JunkType.OBSOLETE_APK,R.string.bt,R.mipmap.af));
    scanInfoList.add(new JunkScanInfo(JunkType.GALLERY_THUMB,R.string.sc,R.mipmap.al));
    scanInfoList.add(new JunkScanInfo(JunkType.TMP_LOG,R.string.u3,R.mipmap.ax));
  }

    @Override
  public int getItemCount() {
    return scanInfoList.size();
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    JunkScanViewHolder junkScanViewHolder = (JunkScanViewHolder) holder;
    JunkScanInfo scanInfo = scanInfoList.get(position);

    junkScanViewHolder.mAppIcon.setImageResource(scanInfo.iconRes);
    junkScanViewHolder.mTitle.setText(scanInfo.titleRes);

    if (scanInfo.scanned) {
      junkScanViewHolder.mProgressBar.setVisibility(View.INVISIBLE);
      junkScanViewHolder.mYesImage.setVisibility(View.VISIBLE);
    } else {
      junkScanViewHolder.mProgressBar.setVisibility(View.VISIBLE);
      junkScanViewHolder.mYesImage.setVisibility(View.INVISIBLE);
    }
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new JunkScanViewHolder(inflater.inflate(R.layout.et, parent, false));
  }

  public void onScanCompleted(JunkType type) {
    int pos = 0;
    for (; pos < scanInfoList.size(); ++pos) {
      JunkScanInfo info = scanInfoList.get(pos);
      if (info.type == type) {
        info.scanned = true;
        break;
      }
    }

    Logger.d(TAG,StringDecoder.decode("")+pos+StringDecoder.decode("")+ type.name());

    this.notifyItemChanged(pos,new Object());
  }
}
