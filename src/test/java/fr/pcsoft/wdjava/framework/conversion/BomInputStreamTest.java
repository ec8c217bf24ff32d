/*
 * Checks that BomInputStream detects a leading byte order mark, reports it through getEncoding,
 * and leaves only the bytes after the mark to read. lire turns a byte list into the mark length
 * (or '-' when there is no mark), followed by the bytes read.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class BomInputStreamTest {

    private static String lire(int... octets) throws IOException {
        byte[] b = new byte[octets.length];
        for (int i = 0; i < b.length; i++) b[i] = (byte) octets[i];
        BomInputStream in = new BomInputStream(new ByteArrayInputStream(b));
        StringBuilder sb = new StringBuilder(in.getEncoding() == null ? "-" : in.getEncoding().getLength() + ":");
        for (int c; (c = in.read()) != -1; ) sb.append(c).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void marqueRetiree() throws IOException {
        assertEquals("3:104 105", lire(0xEF, 0xBB, 0xBF, 'h', 'i'));
        assertEquals("2:104 0", lire(0xFF, 0xFE, 'h', 0));
        // FF FE followed by two zero bytes gives length 4, so the longer mark is preferred over
        // its two-byte prefix.
        assertEquals("4:104", lire(0xFF, 0xFE, 0, 0, 'h'));
        assertEquals("4:", lire(0, 0, 0xFE, 0xFF));
        assertEquals("2:", lire(0xFE, 0xFF));
        assertEquals("-104 105", lire('h', 'i'));
    }

    @Test
    public void skipBomGardeLeTexte() throws IOException {
        byte[] buts = {(byte) 0xFF, (byte) 0xFE, 'B', 0, 'u', 0, 't', 0, 's', 0};
        BomInputStream in = new BomInputStream(new ByteArrayInputStream(buts));
        assertSame(Encoding.UTF_16_LE, in.getEncoding());
        // Calling skipBom twice still leaves the whole text, so a second call must not consume any
        // more bytes.
        assertEquals("Buts", new String(in.skipBom().skipBom().readAllBytes(), StandardCharsets.UTF_16LE));
        in = new BomInputStream(new ByteArrayInputStream("abc".getBytes(StandardCharsets.US_ASCII)));
        assertEquals("abc", new String(in.skipBom().readAllBytes(), StandardCharsets.US_ASCII));
    }
}
