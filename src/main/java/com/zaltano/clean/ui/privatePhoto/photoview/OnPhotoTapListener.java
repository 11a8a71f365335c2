package com.zaltano.clean.ui.privatePhoto.photoview;

import android.widget.ImageView;

/** A single tap on the photo; x and y are the tap's place on the picture, 0..1 of its width and height. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
