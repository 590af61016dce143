/*
 * Checks that sha1Prefix packs the first four SHA-1 digest bytes into an int, first byte highest.
 */
package com.faceunity.beautycontrolview;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Sha1KeyBuilderTest {
    /**
     * The expected int is negative, since its top byte has the high bit set.
     */
    @Test
    public void sha1PrefixIsTheDigestsFirstFourBytesBigEndian() {
        // SHA-1("abc") starts a9 99 3e 36
        assertEquals(0xa9993e36, Sha1KeyBuilder.sha1Prefix("abc".getBytes(StandardCharsets.US_ASCII)));
    }
}
