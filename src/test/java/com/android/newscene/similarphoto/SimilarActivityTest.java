package com.android.newscene.similarphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.android.newscene.R;
import com.android.newscene.view.photoview.PhotoView;
import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SimilarActivityTest {

    private static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void nearCopiesAreGroupedAndTheRecommendedOneDeletedAfterTheConfirmDialog() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        FakeMediaProvider.FILES.clear();
        File a = FakeMediaProvider.png(dir, "a.png", true, 0);
        File b = FakeMediaProvider.png(dir, "b.png", false, 0);
        File copy = FakeMediaProvider.png(dir, "a_copy.png", true, 3);
        FakeMediaProvider.FILES.add(a);
        FakeMediaProvider.FILES.add(b);
        FakeMediaProvider.FILES.add(copy);
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");

        SimilarActivity screen = Robolectric.buildActivity(SimilarActivity.class).setup().get();
        RecyclerView groups = screen.findViewById(R.id.recycle_view);
        waitFor(() -> groups.getAdapter() != null);
        assertEquals(1, groups.getAdapter().getItemCount());

        screen.findViewById(R.id.btn_clean).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !a.exists() || !copy.exists());
        assertTrue(a.exists() != copy.exists());
        assertTrue(b.exists());
    }

    @Test
    public void withoutPhotosTheEmptyViewShows() throws Exception {
        FakeMediaProvider.FILES.clear();
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        SimilarActivity screen = Robolectric.buildActivity(SimilarActivity.class).setup().get();
        View load = screen.findViewById(R.id.load_layout);
        waitFor(() -> load.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.img_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_content).getVisibility());
    }

    @Test
    public void theDetailScreenShowsOnePhoto() throws Exception {
        File photo = FakeMediaProvider.png(RuntimeEnvironment.getApplication().getCacheDir(), "one.png", true, 0);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SimilarPhotoDetailActivity.class)
                .putExtra(SimilarPhotoDetailActivity.PHOTO_PATH, photo.getPath());
        SimilarPhotoDetailActivity detail = Robolectric.buildActivity(SimilarPhotoDetailActivity.class, open).setup().get();
        ViewGroup frame = detail.findViewById(R.id.view_layout);
        assertTrue(frame.getChildAt(0) instanceof PhotoView);
    }
}
