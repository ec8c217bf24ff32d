/*
 * Plain JUnit checks, without Android, of value conversions between the framework's types and of
 * parameter passing by value to another type. It also checks WDMonetaire arithmetic and
 * comparisons against integers, reals, booleans and other monetary values.
 */
package fr.pcsoft.wdjava.framework;

import static org.junit.Assert.*;

import fr.pcsoft.wdjava.framework.projet.WDParametre;
import org.junit.Test;

public class ValeursTest {

    @Test
    public void parametreConvertiEtCompare() {
        // Passage en valeur vers un autre type : ObjectFactory crée le type attendu et convertit
        assertEquals(3, WDParametre.traiterParametre(new WDReel(3.9), 1, true, 8).getInt());
        WDObjet date = WDParametre.traiterParametre(new WDChaine("20240309"), 1, true, 24);
        assertTrue(date.isDate());
        assertEquals(81883, date.getInt());
        // A comma is accepted as the decimal separator, and monetary values print with six
        // decimals.
        assertEquals("2.500000", WDParametre.traiterParametre(new WDChaine("2,5"), 1, true, 10).getMonetaire().toString());
        WDChaine c = new WDChaine("x");
        // Passing by value must return a new object, not c itself.
        assertNotSame(c, WDParametre.traiterParametre(c, 1, true, 16));

        // Only the leading digits are read.
        assertEquals(12, new WDChaine("12abc").getInt());
        assertEquals("abc", new BinaryMemo("abc").getString());
        // The double sum is 0.30000000000000004, yet its string form is 0.3.
        assertEquals("0.3", new WDReel(0.1 + 0.2).getString());
        // "013000000" is one hour thirty, so the duration is 90 × 60 × 1000 = 5400000 ms.
        assertEquals(5400000, new WDDuree(new WDHeure("013000000")).getLong());
        // A date turned into a date-time gets a zero time part appended.
        assertEquals("20240309000000000", new WDDateHeure(new WDDate("20240309")).getString());
        // une chaîne se compare en chaîne, sinon en nombre
        assertTrue(new WDChaine("10").opInf(new WDEntier(9)));
        // An integer and a real compare as numbers: 2 < 2.5.
        assertTrue(new WDEntier(2).opInf(new WDReel(2.5)));
        assertTrue(new WDDate("20240309").opSup(new WDDate("20231231")));
    }

    @Test
    public void monetaireContreLesAutresTypes() {
        WDMonetaire m = new WDMonetaire("10.5");
        assertEquals("12.500000", m.opPlus(new WDEntier(2)).getMonetaire().toString());
        // 10.5 × 2.5 = 26.25.
        assertEquals("26.250000", m.opMult(new WDReel(2.5)).getMonetaire().toString());
        assertEquals("10.250000", m.opMoins(new WDMonetaire(0.25)).getMonetaire().toString());
        // 2 / 3 is rounded to six decimals, giving 0.666667.
        assertEquals("0.666667", new WDMonetaire(2).opDiv(new WDEntier(3)).getMonetaire().toString());
        assertEquals(2, m.opMod(new WDEntier(4)).getInt());
        assertTrue(m.opEgal(new WDReel(10.5)));
        assertTrue(m.opDiff(new WDEntier(10)));
        assertTrue(m.opInf(new WDReel(11)));
        assertTrue(m.opSup(new WDBooleen(true)));
        assertTrue(m.opSupEgal(new WDEntier(10)));
        assertTrue(m.opInfEgal(new WDMonetaire(new WDChaine("10.5"))));
        assertTrue(new WDMonetaire(false).isNull());
    }
}
