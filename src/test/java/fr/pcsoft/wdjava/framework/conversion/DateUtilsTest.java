/*
 * Checks the calendar arithmetic of DateUtils and the date and time conversions of ValueConverter,
 * on dates written as YYYYMMDD strings.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.WDDate;
import fr.pcsoft.wdjava.framework.WDDateHeure;
import fr.pcsoft.wdjava.framework.WDEntier;
import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void periodeEntreDeuxDates() {
        // The period is given as years, months and days. 2023-01-15 plus one year and one month is
        // 2024-02-15, and 24 more days reach 2024-03-10, giving 0001 01 24. A start after the end
        // gives an empty string.
        assertEquals("00010124", DateUtils.periodBetween(new WDDate("20230115"), new WDDate("20240310")));
        assertEquals("", DateUtils.periodBetween(new WDDate("20240310"), new WDDate("20230115")));
        // 31 janvier + 1 mois = 28 février, puis 1 jour
        assertEquals("00000101", DateUtils.periodBetween(new WDDate("20230131"), new WDDate("20230301")));
        assertEquals("09/2024", DateUtils.formatDate(new WDDate("20240309"), "JJ/AAAA"));
    }

    @Test
    public void reglesDuCalendrier() {
        assertTrue(DateUtils.isValidDate(new WDDate("20000229")));
        assertFalse(DateUtils.isValidDate(new WDDate("19000229")));
        assertFalse(new WDDate("20241301").estValide());
        assertEquals(1, new WDDate("18000101").getInt());
        // Counting from 2023-12-31: 1 day to January 1, 31 days to February 1 and 29 days to March
        // 1, for a total of 61.
        assertEquals(61, DateUtils.dateDifference(new WDDate("20231231"), new WDDate("20240301")));
        assertEquals("20240229", new WDDate(new WDEntier(new WDDate("20240229").getInt())).getString());
        assertEquals(60, ValueConverter.dayOfYear(new WDDate("20240229"), true));
        assertEquals("20240331", DateUtils.formatEasterDate(2024));
        assertEquals("", DateUtils.formatEasterDate(1500));
        // siècle complété, jours et minutes en trop reportés
        assertEquals("20240301", ValueConverter.toDate(new WDChaine("00240230"), true, true).getString());
        assertEquals("000100000", ValueConverter.toHeure(new WDChaine("236100000"), true).getString());
        WDDateHeure debut = new WDDateHeure(new WDChaine("20240101000000000"));
        WDDateHeure fin = new WDDateHeure(new WDChaine("20240102020304050"));
        // One day, 2 h, 3 min, 4 s and 50 ms come out as the sign, a seven-digit day count
        // 0000001, then 02, 03, 04 and 05 hundredths.
        assertEquals("+000000102030405", DateUtils.formatDateTimeDifference(debut, fin));
        assertEquals("-000000102030405", DateUtils.formatDateTimeDifference(fin, debut));
    }
}
