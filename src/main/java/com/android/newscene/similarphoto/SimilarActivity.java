/*
 * Finds groups of similar photos on a background thread, shows them for selection and deletes the
 * selected files. onCreate posts a PhotoDataTask of type "init_photo_data", which loads and groups
 * photos, keeps groups with more than one photo and sends a GroupResult to mHandler on the main
 * thread. The handler then fills the list through initData. The clean button asks for
 * confirmation, then starts a "clean_photo" task and a looping loading animation. The result page
 * opens only when the task has reported back and at least 4000 ms have passed, checked on every
 * animation frame, and the task's static counters carry the deleted count and size to it.
 */
package com.android.newscene.similarphoto;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import photo.model.GroupResult;
import photo.model.PhotoGroup;
import photo.model.PhotoItem;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.android.newscene.R;
import com.android.newscene.activity.ToolBarActivity;
import com.android.newscene.helper.AdHelper;
import com.android.newscene.helper.AdHandler;
import com.android.newscene.helper.StatReporter;
import com.android.newscene.util.AppUtils;
import com.android.newscene.util.FormatUtils;
import com.android.newscene.util.StatusBarUtils;
import com.android.newscene.util.ThreadUtils;
import com.android.newscene.util.ToastUtils;

import app.misc.FinishEvent;
import app.report.ReportState;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SimilarActivity extends ToolBarActivity {

  /**
   * Message codes that tell the handler whether a result comes from the first scan or from a
   * deletion.
   */
  private static final int PHOTO_HANDLE_MESSAGE_CODE = 2105955;
  private static final int PHOTO_CLEAN_MESSAGE_CODE = 2105956;
  private RecyclerView recyclerView;
  private TextView btnClean;
  private TextView descContent;
  private GroupResult mSimilarPhotoData;
  private ImageView imgToggle;
  private RelativeLayout rlContent;
  private SimilarAdapter similarAdapter;
  private List<PhotoGroup> photoGroupList = new ArrayList<>();
  /**
   * Groups shown by the adapter, replaced by each result the handler receives.
   */
  private List<PhotoGroup> tempPhotoGroupList = new ArrayList<>();
  /**
   * Maps a group's index to the indexes of its photos recommended for deletion.
   * updatePhotoGroupList relies on these keys matching positions in tempPhotoGroupList.
   */
  private HashMap<Integer, List<Integer>> photoRecommendIndexList = new HashMap<>();
  private ImageView imgEmpty;
  /**
   * Starts true, so the first tap on the toggle clears every selection.
   */
  private boolean isToggleSelect = true;
  private ViewGroup loadSimilarPhotoLayout;
  private LottieAnimationView loadPhotoAnimView;
  /**
   * These three flags gate the result page: it opens once mCleanFinish and mCountDownFinish are
   * both true and hasGoCleanResultAct is false.
   */
  private boolean hasGoCleanResultAct;
  private boolean mCountDownFinish;
  private boolean mCleanFinish;
  /**
   * Bound to the main looper so results from the background task touch views on the UI thread.
   * Messages arriving after destruction are ignored.
   */
  private Handler mHandler = new Handler(Looper.getMainLooper()) {
    @Override
    public void handleMessage(@NonNull Message msg) {
      super.handleMessage(msg);
      if (AppUtils.isActivityDestroyed(SimilarActivity.this)) {
        return;
      }
      switch (msg.what) {
        case PHOTO_CLEAN_MESSAGE_CODE:
          if (msg.obj instanceof GroupResult) {
            // Setting mCleanFinish lets the animation listener open the result page.
            // initData(false) leaves the loading layout showing until then.
            mCleanFinish = true;
            mSimilarPhotoData = (GroupResult) msg.obj;
            tempPhotoGroupList = mSimilarPhotoData.getPhotoGroups();
            photoRecommendIndexList = mSimilarPhotoData.getRecommendIndexes();
            // 一键清理完成后，默认已选中清理的照片被删除
            mSelectCleanSize = 0;
            initData(false);
          }
          break;
        case PHOTO_HANDLE_MESSAGE_CODE:
          if (msg.obj instanceof GroupResult) {
            mSimilarPhotoData = (GroupResult) msg.obj;
            tempPhotoGroupList = mSimilarPhotoData.getPhotoGroups();
            photoRecommendIndexList = mSimilarPhotoData.getRecommendIndexes();
            // After the first scan, the selected total starts at the size the result reports as
            // cleanable.
            mSelectCleanSize = mSimilarPhotoData.getCleanSize();
            initData(true);
          }
          break;
        default:
          break;
      }
    }
  };
  /**
   * Running total in bytes of the selected photos, shown on the clean button. Adapter callbacks
   * add to it and updatePhotoGroupList recomputes it.
   */
  private long mSelectCleanSize;
  private PhotoDataTask mPhotoRunnable;

  private void cleanSimilarPhoto() {
    // Nothing is deleted while the total is zero, and the click event is reported either way.
    if (mSelectCleanSize > 0) {
      new AlertDialog.Builder(this)
          .setTitle(R.string.delete_selected_files)
          .setMessage(R.string.sure_to_clean_files)
          .setPositiveButton(
              getString(R.string.delete),
              (dialog, which) -> {
                // startLoadingAnim clears hasGoCleanResultAct, and the delayed post sets
                // mCountDownFinish after 4000 ms, so the result page cannot appear sooner even if
                // deletion ends first.
                startLoadingAnim(getString(R.string.clean_now), "lottie/jkc.json");
                ThreadUtils.postDelayed(() -> mCountDownFinish = true, 4000);
                mPhotoRunnable = new PhotoDataTask(this, mHandler, "clean_photo");
                // The task works on the same group objects the adapter shows, so it sees the
                // current selection.
                mPhotoRunnable.setPhotoGroups(tempPhotoGroupList);
                ThreadUtils.postBackground(mPhotoRunnable);
              })
          .setNegativeButton(
              getString(R.string.cancel),
              (dialog, which) -> dialog.dismiss())
          .create()
          .show();
    } else {
      ToastUtils.showToast(this, "please select photo");
    }
    StatReporter.reportEvent(this, "similar_act_clean_btn");
  }

  private void goCleanResult() {
    // Without an AdHandler, no result page opens.
    AdHandler adHandler = AdHelper.INSTANCE.getAdHandler();
    if (adHandler != null) {
      Intent intent = new Intent();
      intent.putExtra("extra_clean_mode", 6);
      // The count and size come from the static fields the clean task set before posting its
      // result.
      intent.putExtra("extra_junk_clean_info",
          String.format(getString(R.string.duplicate_photo_cleaned_up),
              PhotoDataTask.cleanedCount,
              FormatUtils.formatSize(PhotoDataTask.cleanedSize)));
      intent.putExtra("extra_clean_result_title",
          getString(R.string.duplicate_photo_clean));
      // Request code 12345 is matched in onActivityResult.
      adHandler.openResultPageForResult(this, intent, 12345);
    }
  }

  /**
   * Runs after every scan or deletion result and builds a new adapter, re-attaching all click
   * listeners each time. isFirst is true only for the first scan, when it also hides the loading
   * layout and shows the content.
   */
  private void initData(boolean isFirst) {

    if (tempPhotoGroupList.size() == 0) {
      rlContent.setVisibility(View.GONE);
      imgEmpty.setVisibility(View.VISIBLE);
    } else {
      if (isFirst) {
        rlContent.setVisibility(View.VISIBLE);
      }
      imgEmpty.setVisibility(View.GONE);
      recyclerView.setVisibility(View.VISIBLE);
    }
    if (isFirst) {
      loadSimilarPhotoLayout.setVisibility(View.GONE);
    }
    imgToggle.setOnClickListener(view -> toggleSelect());

    LinearLayoutManager manager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(manager);
    similarAdapter = new SimilarAdapter(this, tempPhotoGroupList);
    recyclerView.setAdapter(similarAdapter);
    btnClean.setOnClickListener(view -> cleanSimilarPhoto());

    similarAdapter.setPhotoSelectListener(val -> {
      // The value is added as-is, so a negative value lowers the total. For example, 3000 selected
      // bytes and a value of -1000 give 2000.
      mSelectCleanSize += val;
      btnClean.setText("CLEAN " + MediaFileUtil.formatSize(mSelectCleanSize));
    });
    btnClean.setText("CLEAN " + MediaFileUtil.formatSize(mSelectCleanSize));
    if (isFirst) {
      loadPhotoAnimView.clearAnimation();
    }
  }

  private void initView() {
    // set Padding
    ((ViewGroup) findViewById(R.id.root_layout))
        .setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
    initActionBar((Toolbar) findViewById(R.id.toolbar),
        getString(R.string.duplicate_photo_clean));
    recyclerView = findViewById(R.id.recycle_view);
    imgToggle = findViewById(R.id.img_toggle);
    btnClean = findViewById(R.id.btn_clean);
    descContent = findViewById(R.id.desc_content);
    rlContent = findViewById(R.id.rl_content);
    imgEmpty = findViewById(R.id.img_empty);
    loadSimilarPhotoLayout = findViewById(R.id.load_layout);
    loadPhotoAnimView = findViewById(R.id.anim_view);
    // The result-page check in this animation's listener stays idle during the scan, because
    // mCleanFinish is still false.
    startLoadingAnim(getString(R.string.search), "lottie/largefile_load.json");
  }

  private void loadCleanResultAd() {
    AdHandler adHandler = AdHelper.INSTANCE.getAdHandler();
    if (adHandler != null) {
      adHandler.preloadAd();
    }
  }

  private void resetState() {
    // Marks the result page as opened so later animation frames do not open it again, and clears
    // both completion flags for the next clean.
    hasGoCleanResultAct = true;
    mCountDownFinish = false;
    mCleanFinish = false;

  }

  private void startLoadingAnim(String desContent, String name) {
    hasGoCleanResultAct = false;
    // Loads the Lottie file synchronously from the given asset path. A repeat count of -1 loops it
    // until it is cancelled.
    LottieComposition composition = LottieComposition.Factory.fromFileSync(this, name);
    loadPhotoAnimView.setComposition(composition);
    loadPhotoAnimView.setRepeatCount(-1);

    // Opens the result screen once both the cleaning and the minimum animation time are done
    loadPhotoAnimView.addAnimatorUpdateListener((animation) -> {
      // The check runs on every frame, so the two completions may happen in either order.
      if (!hasGoCleanResultAct && mCleanFinish && mCountDownFinish) {
        if (!AppUtils.isActivityDestroyed(SimilarActivity.this)) {
          resetState();
          goCleanResult();
          // After one second, the loading layout is hidden and the list shows again behind the
          // result page.
          ThreadUtils.postMainDelayed(() -> {
            if (!AppUtils.isActivityDestroyed(SimilarActivity.this)) {
              loadSimilarPhotoLayout.setVisibility(View.GONE);
              rlContent.setVisibility(View.VISIBLE);
              loadPhotoAnimView.cancelAnimation();
            }
          }, 1_000);
        }
      }
    });
    loadPhotoAnimView.playAnimation();
    rlContent.setVisibility(View.GONE);
    loadSimilarPhotoLayout.setVisibility(View.VISIBLE);
    descContent.setText(desContent);
  }

  private void toggleSelect() {
    if (!isToggleSelect) {
      imgToggle.setImageResource(R.drawable.icon_similar_toggle);
      isToggleSelect = true;
    } else {
      imgToggle.setImageResource(R.drawable.icon_similar_toggle_no);
      isToggleSelect = false;
    }
    updatePhotoGroupList(isToggleSelect);
  }

  /**
   * With select true, photo j of group i is selected only when group i's recommended list holds j,
   * and its size is added to the total. For example, recommended indexes [1, 2] in a group with
   * sizes 100, 200 and 300 select the last two and give 500. With select false, every photo is
   * cleared and the total is 0.
   */
  private void updatePhotoGroupList(boolean select) {
    mSelectCleanSize = 0;
    if (select) {
      for (int i = 0; i < tempPhotoGroupList.size(); i++) {
        List<Integer> integerList = photoRecommendIndexList.get(i);
        List<PhotoItem> photos = tempPhotoGroupList.get(i).getPhotos();
        for (int j = 0; j < photos.size(); j++) {
          PhotoItem photoItem = photos.get(j);
          if (integerList != null && integerList.contains(j)) {
            photoItem.setSelected(true);
            mSelectCleanSize += photoItem.getSize();
          } else {
            photoItem.setSelected(false);
          }
        }
      }
    } else {
      for (PhotoGroup photoGroup : tempPhotoGroupList) {
        List<PhotoItem> photos = photoGroup.getPhotos();
        for (PhotoItem item : photos) {
          item.setSelected(false);
        }
      }
    }
    btnClean.setText("CLEAN " + MediaFileUtil.formatSize(mSelectCleanSize));
    // Items are changed in place, so one full refresh redraws all markers.
    similarAdapter.notifyDataSetChanged();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Preloads another ad when returning from the result page.
    if (requestCode == 12345) {
      loadCleanResultAd();
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    setImmersiveStatusBar(true);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_similar);
    // Registered here and unregistered in onDestroy, and a FinishEvent closes the activity.
    EventBus.getDefault().register(this);
    // The task starts before initView, but its result is handled on the main looper only after
    // onCreate returns, so the views exist by then.
    mPhotoRunnable = new PhotoDataTask(this, mHandler, "init_photo_data");
    ThreadUtils.postBackground(mPhotoRunnable);
    initView();

    StatReporter.reportEvent(this,
        "similar_act_show");
    loadCleanResultAd();
    ReportState.updateSceneAndReport(ReportState.fromScene,
        "SimilarPhoto", "s_function_start");
  }


  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mHandler != null) {
      // Drops pending result messages so none are handled after destruction.
      mHandler.removeCallbacksAndMessages(null);
    }
    EventBus.getDefault().unregister(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FinishEvent event) {
    if (!AppUtils.isActivityDestroyed(this)) {
      finish();
    }
  }

  /**
   * Runnable whose taskType chooses between scanning ("init_photo_data") and deleting
   * ("clean_photo"), and each run posts its GroupResult to the given handler. Any other taskType
   * does nothing.
   */
  static class PhotoDataTask implements Runnable {

    private Context context;
    private Handler handler;
    private String taskType;
    /**
     * Static, so the deletion totals outlive the task and can be read by goCleanResult.
     */
    public static int cleanedCount = 0;
    public static long cleanedSize = 0;
    private List<PhotoGroup> duplicateGroups = new ArrayList<>();
    private List<PhotoGroup> photoGroups = new ArrayList<>();

    public PhotoDataTask(Context context, Handler handler, String taskType) {
      this.context = new WeakReference<Context>(context).get();
      this.handler = handler;
      this.taskType = taskType;
    }

    /**
     * The list is stored, not copied, so deletion sees the selection as it stands when the task
     * runs.
     */
    public void setPhotoGroups(List<PhotoGroup> groups) {
      photoGroups = groups;
    }

    @Override
    public void run() {
      switch (taskType) {
        case "init_photo_data": {

          List<PhotoItem> photoItems = PhotoLoader.loadPhotos(context);
          List<PhotoGroup> groupList = PhotoSimilarity.groupSimilar(context, photoItems);
          SimilarPhotoHelper.selectDuplicates(groupList);
          GroupResult result = new GroupResult();
          for (int i = 0; i < groupList.size(); i++) {
            // Groups holding a single photo have nothing to match and are left out.
            if (groupList.get(i).getPhotos().size() > 1) {
              duplicateGroups.add(groupList.get(i));
            }
          }
          SimilarPhotoHelper.fillResultForDelete(result, duplicateGroups);
          Message msg = new Message();
          msg.what = PHOTO_HANDLE_MESSAGE_CODE;
          msg.obj = result;
          handler.sendMessage(msg);
        }

        break;
        case "clean_photo":
          // Collects the file paths of the selected photos, and with none the task ends without
          // posting a message.
          List paths = SimilarPhotoHelper.selectedPaths(photoGroups);
          if (paths.size() == 0) {
            return;
          }
          SimilarPhotoHelper.deleteFiles(paths, context,
              (deletedPaths, cleanSize) -> {
                GroupResult result = new GroupResult();
                // The groups are rebuilt without the deleted paths. The totals are set before the
                // message is sent, so goCleanResult reads the new values.
                GroupResult cleanRes = SimilarPhotoHelper.fillResultExcluding(deletedPaths,
                    photoGroups, result);
                cleanedCount = deletedPaths.size();
                cleanedSize = cleanSize;
                Message msg = new Message();
                msg.what = PHOTO_CLEAN_MESSAGE_CODE;
                msg.obj = cleanRes;
                handler.sendMessage(msg);
              });

          break;
        default:
      }
    }
  }
}
