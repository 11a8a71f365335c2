package com.android.newscene.similarphoto;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import photo.model.PhotoGroup;
import photo.model.PhotoItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSimilarityTest {

    @Test
    public void nearCopiesShareAGroupAndADifferentPictureStandsAlone() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        FakeMediaProvider.FILES.clear();
        FakeMediaProvider.FILES.add(FakeMediaProvider.png(dir, "a.png", true, 0));
        FakeMediaProvider.FILES.add(FakeMediaProvider.png(dir, "b.png", false, 0));
        FakeMediaProvider.FILES.add(FakeMediaProvider.png(dir, "a_copy.png", true, 3));
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");

        List<PhotoItem> photos = PhotoLoader.loadPhotos(RuntimeEnvironment.getApplication());
        assertEquals(3, photos.size());
        List<PhotoGroup> groups = PhotoSimilarity.groupSimilar(RuntimeEnvironment.getApplication(), photos);

        assertEquals(2, groups.size());
        assertEquals(2, groups.get(0).getPhotoList().size());
        assertEquals("a_copy.png", new File(groups.get(0).getPhotoList().get(1).getPath()).getName());
        assertEquals(1, groups.get(1).getPhotoList().size());
        assertEquals("b.png", new File(groups.get(1).getPhotoList().get(0).getPath()).getName());
    }
}
