package lib.wordbit.learnstatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import lib.page.core.ImageSaver;
import lib.page.core.PanelBase;
import lib.wordbit.R;

@RunWith(RobolectricTestRunner.class)
public class LearnStatisticsActivityTest {

    /** Stands in for the system's media store: each inserted image is one file. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * These fields are static because Robolectric creates the provider instance, so tests set
         * them before registering it.
         */
        static File dir;
        /**
         * Each insert gets the next number as its URI's last segment: 1, then 2, and so on.
         */
        static int inserts;
        static boolean full;

        @Override public boolean onCreate() { return true; }
        @Override public Uri insert(Uri uri, ContentValues values) {
            // When full is set, insert returns null, and saveImage then reports an empty path.
            return full ? null : Uri.withAppendedPath(uri, String.valueOf(++inserts));
        }
        @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // MODE_CREATE lets the first write create the file named after the URI's last segment,
            // so ".../1" is written to 1.png.
            return ParcelFileDescriptor.open(new File(dir, uri.getLastPathSegment() + ".png"),
                    ParcelFileDescriptor.parseMode(mode) | ParcelFileDescriptor.MODE_CREATE);
        }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 1; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    }

    private static String text(LearnStatisticsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static boolean isPng(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            // Checks the first four bytes of the PNG signature.
            return in.read() == 0x89 && in.read() == 'P' && in.read() == 'N' && in.read() == 'G';
        }
    }

    @Test
    public void countsLevelsSavesAndSharesTheImage() throws IOException {
        // One unknown and two learned items are set, so the uncertain count stays at zero.
        PanelBase.setLevel(1, PanelBase.UNKNOWN);
        PanelBase.setLevel(2, PanelBase.LEARNED);
        PanelBase.setLevel(3, PanelBase.LEARNED);
        MediaStoreProvider.full = false;
        MediaStoreProvider.dir = java.nio.file.Files.createTempDirectory("media").toFile();
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        LearnStatisticsActivity a = Robolectric.buildActivity(LearnStatisticsActivity.class).setup().get();
        assertEquals("1", text(a, R.id.text_count_unknown));
        assertEquals("0", text(a, R.id.text_count_uncertain));
        assertEquals("2", text(a, R.id.text_count_learned));

        View save = a.findViewById(R.id.button_save_image);
        save.performClick();
        // The first insert is number 1, so the image lands in 1.png.
        File saved = new File(MediaStoreProvider.dir, "1.png");
        assertTrue(isPng(saved));
        assertEquals(a.getString(R.string.statistic_image_download), ShadowToast.getTextOfLatestToast());
        // A second save takes insert number 2, and its path is the content URI with that number
        // appended.
        String path = ImageSaver.INSTANCE.saveImage(save, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), "more.png");
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2", path);
        // The button stays enabled after a save, so it can be used again.
        assertTrue(save.isEnabled());

        a.findViewById(R.id.button_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://lib.wordbit.provider/my_images/wordbit.png", image.toString());
        // Sharing writes its own copy under the external cache directory and passes that file's
        // content URI.
        assertTrue(isPng(new File(a.getExternalCacheDir(), "my_images/wordbit.png")));
    }

    @Test
    public void failedSaveReturnsNothingAndShowsNoToast() {
        // A full store makes insert return null, so no file is written.
        MediaStoreProvider.full = true;
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        LearnStatisticsActivity a = Robolectric.buildActivity(LearnStatisticsActivity.class).setup().get();
        String path = ImageSaver.INSTANCE.saveImage(a.findViewById(R.id.button_save_image),
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null);
        // A failed save returns an empty path, not null.
        assertEquals("", path);
        assertNull(ShadowToast.getLatestToast());
    }
}
