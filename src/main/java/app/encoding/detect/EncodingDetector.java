package app.encoding.detect;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

/**
 * Charset sniffer that works on a block of bytes.
 *
 * <p>Detection runs in two stages:</p>
 * <ol>
 *   <li>{@link #sniffEncodingName(byte[])} looks for known escape-prefixed markers for
 *       UTF-8/ISO-8859-1.</li>
 *   <li>{@link #detectCharset(byte[])} decodes the supplied block with each candidate charset in
 *       turn, returning the first one that accepts the whole block without a coding error.</li>
 * </ol>
 *
 * <p>Both methods only inspect the provided byte array — they perform no I/O.</p>
 */
public final class EncodingDetector {

		private EncodingDetector() {
				// not used
		}

		private static final String LATIN1_NAME = "ISO-8859-1";
		private static final String UTF8_NAME = "UTF-8";

		private static final byte ESCAPE_BYTE = 0x1b;
		private static final byte PERCENT_BYTE = 0x25;
		private static final byte UTF8_FINAL_BYTE = 0x47;
		private static final byte LATIN1_FINAL_BYTE = 0x41;
		private static final byte DASH_BYTE = 0x2d;

		/**
		 * Examines the leading bytes of a block for charset escape markers.
		 *
		 * <p>Returns the charset name ("UTF-8" or "ISO-8859-1") when an escape sequence is
		 * recognized, or {@code null} when the block does not start with a known marker.</p>
		 */
		@Nullable
		public static String sniffEncodingName(@NotNull byte[] data) {
				// Needs at least three bytes so that index 2 is in range; shorter blocks fall
				// through to the next check.
				if (data.length > 2
						&& data[0] == ESCAPE_BYTE
						&& data[1] == PERCENT_BYTE
						&& data[2] == UTF8_FINAL_BYTE) {
						return UTF8_NAME;
				}
				// The ISO 2022 designator of Latin-1 is ESC - A.
				if (data.length > 2
						&& data[0] == ESCAPE_BYTE
						&& data[1] == DASH_BYTE
						&& data[2] == LATIN1_FINAL_BYTE) {
						return LATIN1_NAME;
				}
				return null;
		}

		/**
		 * Attempts to decode the block with UTF-8, the JVM default, and Latin-1 in that order.
		 *
		 * @return the first charset that decodes the entire block cleanly, or {@code null} when
		 * every candidate fails.
		 */
		@Nullable
		public static Charset detectCharset(@NotNull byte[] data) {
				@Nullable Charset certainCharset = null;
				// Order sets priority: UTF-8 first, then the JVM default, then Latin-1. Latin-1
				// maps every byte value, so it acts as the catch-all and a later entry never wins
				// over an earlier one.
				final String[] detectCharsetNames = {UTF8_NAME, System.getProperty("file.encoding"), LATIN1_NAME};

				for (String name : detectCharsetNames) {
						Charset c = Charset.forName(name);
						CharsetDecoder decoder = c.newDecoder();

						try {
								// A fresh decoder reports malformed or unmappable input by
								// throwing rather than substituting, so reaching the next line
								// means every byte of the block decoded under this charset.
								decoder.decode(ByteBuffer.wrap(data));
								certainCharset = c;
								break;
						} catch (CharacterCodingException ignore) {
						}
				}

				return certainCharset;
		}
}
