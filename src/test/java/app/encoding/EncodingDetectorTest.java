/*
 * Checks EncodingDetector's two stages from outside its package: naming the charset from an escape
 * sequence at the start of the bytes, and telling UTF-8 text from Latin-1 text.
 */
package app.encoding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.encoding.detect.EncodingDetector;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class EncodingDetectorTest {

    @Test
    public void namesTheIso2022Designators() {
        assertEquals("UTF-8", EncodingDetector.sniffEncodingName(new byte[]{0x1b, '%', 'G', 'x'}));
        assertEquals("ISO-8859-1", EncodingDetector.sniffEncodingName(new byte[]{0x1b, '-', 'A', 'x'}));
        // Two bytes are too short to hold a complete three-byte sequence, so no name is found.
        assertNull(EncodingDetector.sniffEncodingName(new byte[]{0x1b, '%'}));
    }

    /** The second stage, called from outside its package as any caller does. */
    @Test
    public void detectsUtf8ThenFallsBackToLatin1() {
        assertEquals(StandardCharsets.UTF_8, EncodingDetector.detectCharset("grüße".getBytes(StandardCharsets.UTF_8)));
        // In Latin-1, ü and ß are single high bytes that do not form valid UTF-8, so detection
        // falls back.
        assertEquals(StandardCharsets.ISO_8859_1, EncodingDetector.detectCharset("grüße".getBytes(StandardCharsets.ISO_8859_1)));
    }
}
