/*
 * Robolectric tests for CacheUtils. They check that it adds the internal and external cache
 * directories into one formatted size string and then empties them, and that formatFileSize picks
 * its unit. They also check that a raw resource opens through the generated R class.
 */
package com.tallarix.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Environment;
import com.changqi.tallarix.R;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Makes any missing parent directories, then writes a file of zero bytes of the given length;
     * only its size matters to the tests.
     */
    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void sizesBothCachesAndClearsThem() throws Exception {
        // External storage is marked mounted so the external cache directory is there to write
        // into and to measure.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        write(new File(context.getCacheDir(), "a/b.bin"), 1024);
        write(new File(context.getExternalCacheDir(), "c.bin"), 512);
        // 1024 bytes in the internal cache plus 512 in the external one make 1536 bytes, which is
        // 1.5 KB, shown as "1.50KB".
        assertEquals("1.50KB", CacheUtils.getTotalCacheSize(context));

        CacheUtils.clearCache(context);
        assertFalse(new File(context.getCacheDir(), "a").exists());
        assertEquals("0", CacheUtils.getTotalCacheSize(context));
    }

    @Test
    public void formatsEachUnit() {
        // Below one kilobyte the size is shown as plain "0", the same text an emptied cache gives.
        assertEquals("0", CacheUtils.formatFileSize(1023));
        assertEquals("2.00MB", CacheUtils.formatFileSize(2 * 1024 * 1024));
        assertEquals("1.00GB", CacheUtils.formatFileSize(1024.0 * 1024 * 1024));
    }

    @Test
    public void rawResourceIsReadThroughR() throws Exception {
        try (InputStream in = context.getResources().openRawResource(R.raw.silent)) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            // The raw file's first four bytes must be the ASCII RIFF container marker.
            assertEquals("RIFF", new String(head, "US-ASCII"));
        }
    }
}
