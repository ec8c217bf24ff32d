/*
 * Checks number parsing, identifier and ISO formatting, type code mapping, seeded random ranges,
 * size estimates and long durations.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDHeure;
import org.junit.Test;

public class ValueConverterTest {

    @Test
    public void conversions() {
        // Leading spaces and trailing text are ignored, and parseInt drops the fraction of 12.9
        // instead of rounding it.
        assertEquals(-150.0, ValueConverter.parseDouble(" -1.5e2x"), 0);
        assertEquals(12, ValueConverter.parseInt("+12.9"));
        assertTrue(ValueConverter.isNumericLiteral("-.5"));
        assertFalse(ValueConverter.isNumericLiteral("+x"));
        // The accent is stripped, and the space and the '!' each become an underscore.
        assertEquals("Ete_2024_", ValueConverter.toIdentifier("Été 2024!", false));
        assertEquals("2024-03-09", ValueConverter.toIsoDate(new WDDate("20240309")));
        assertEquals("12:30:45.100", ValueConverter.toTimeWithColons(new WDHeure("1230451")));
        assertEquals(10, TypeMapping.mapTypeCode(7));
        assertEquals(22, TypeMapping.mapTypeCodeWithSubtype(4, 1));
        assertEquals(23, TypeMapping.mapTypeCodeWithSubtype(4, 0));
        assertEquals(5, TypeMapping.mapReverseTypeCode(99));
    }

    @Test
    public void nombres() {
        assertTrue(NumericUtils.approxEquals(0.1 + 0.2, 0.3));
        assertFalse(NumericUtils.approxEquals(1.0, 1.00001));
        RandomUtils.setSeed(7);
        for (int i = 0; i < 50; i++) {
            int r = RandomUtils.nextIntInRange(5, 7);
            assertTrue(r >= 5 && r <= 7);
        }
        // This draw comes after the loop's 50 draws from seed 7, so changing the loop count
        // changes which value reaches this line.
        assertEquals(Integer.MAX_VALUE - 1, RandomUtils.nextIntInRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE));
        assertEquals(9, SizeEstimator.sizeOfType(24));
        assertEquals(0, SizeEstimator.sizeOfType(2));
        assertEquals(44, SizeEstimator.sizeOfString("abc"));
        assertEquals(0, SizeEstimator.sizeOfString(null));
    }

    @Test
    public void dureeLongueEnCentiemes() {
        // 300 millions de centièmes : près de 35 jours
        long origine = ValueConverter.addDuration(0, false).getTime();
        // 3,000,000,000 ms is above Integer.MAX_VALUE, so the conversion from hundredths to
        // milliseconds must be computed as a long.
        assertEquals(3000000000L, ValueConverter.addDuration(300000000L, false).getTime() - origine);
    }
}
