/*
 * Full-screen viewer for one photo whose file path arrives in the PHOTO_PATH intent extra.
 * onCreate sets the layout and builds the view. The image is loaded from the file with Glide into
 * a PhotoView, and tapping the photo shows or hides the toolbar.
 */
package com.android.newscene.similarphoto;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.android.newscene.R;
import com.android.newscene.activity.ToolBarActivity;
import com.android.newscene.util.ScreenUtils2;
import com.android.newscene.view.photoview.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

import java.io.File;

public class SimilarPhotoDetailActivity extends ToolBarActivity {

    private Toolbar mToolbar;
    /**
     * True while the toolbar is hidden; flipped on each photo tap.
     */
    private boolean mIsFullMode;
    public static final String PHOTO_PATH = "photo_path";

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.safephoto_detail_toolbar);
        ViewGroup root_layout = (ViewGroup) findViewById(R.id.root_layout);
        // Top padding equal to the status bar height keeps the toolbar and photo clear of the
        // status bar area.
        root_layout.setPadding(0, ScreenUtils2.getStatusBarHeight(this), 0, 0);
        initActionBar((Toolbar) mToolbar, getString(R.string.safephoto_photo));
        showImage();
    }

    private void showImage() {
        RelativeLayout viewLayout = (RelativeLayout) findViewById(R.id.view_layout);
        String imagePath = "";
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra(PHOTO_PATH);
        }

        PhotoView photoView = new PhotoView(this);
        // A missing extra gives null and an empty one gives an empty string; both skip loading and
        // leave a blank PhotoView in the layout.
        if (!TextUtils.isEmpty(imagePath)) {
            Glide.with(this)
                    .load(new File(imagePath))
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .into(photoView);
        }
        photoView.setOnPhotoTapListener((view, x, y) -> {
            mIsFullMode = !mIsFullMode;
            if (mIsFullMode) {
                mToolbar.setVisibility(View.GONE);
            } else {
                mToolbar.setVisibility(View.VISIBLE);
            }
        });

        viewLayout.addView(photoView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setImmersiveStatusBar(true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.similar_photo_detail);
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the viewer, and any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
