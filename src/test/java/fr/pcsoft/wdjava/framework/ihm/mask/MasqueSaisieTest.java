/*
 * Checks the MaskFormatter input masks, NumericMask, DateTimeMask and MaskedText against Champ, a
 * minimal TextInput whose selection always sits at the end of its text. taper reaches the private
 * primaryFormatter by reflection and types one character at a time, appending what the filter
 * returns, so check keys and separators appear as they would while typing. formater instead
 * formats a whole string at once. The mask tests read the field's internal value through
 * Champ.valeur, which modifValeurInterne writes.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import static fr.pcsoft.wdjava.framework.ihm.mask.MaskFormatter.*;
import static org.junit.Assert.assertEquals;

import fr.pcsoft.wdjava.framework.WDChaine;
import fr.pcsoft.wdjava.framework.ihm.NavigableField;
import fr.pcsoft.wdjava.framework.ihm.TextInput;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.text.DecimalFormatSymbols;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MasqueSaisieTest {

	// Le champ de saisie qui héberge le masque
	static class Champ implements TextInput {
		String texte = "", valeur;
		public String getTexteAffiche() { return texte; }
		/**
		 * The selection start and end both equal the text length, so every filtered character is
		 * treated as typed at the end.
		 */
		public int getDebutSelection() { return texte.length(); }
		public int getFinSelection() { return texte.length(); }
		public boolean isFinSaisieAutomatique() { return false; }
		public void modifValeurInterne(String v) { valeur = v; }
		public void selectionnerTout() {}
	}

	// Frappe caractère par caractère à travers le filtre que setMode installe
	// (formatText confronte ensuite le texte au motif caché du masque)
	private static String taper(int mode, String frappe) throws Exception {
		Field f = MaskFormatter.class.getDeclaredField("primaryFormatter");
		f.setAccessible(true);
		TextFilter filtre = (TextFilter) f.get(new MaskFormatter(mode));
		Champ c = new Champ();
		for (char car : frappe.toCharArray())
			c.texte += filtre.filter(String.valueOf(car), c.texte.length(), c);
		return c.texte;
	}

	private static String formater(int mode, String texte) {
		return new MaskFormatter(mode).formatText(new Champ(), texte, 0, 0, true, false);
	}

	@Test
	public void masquesDeCasse() {
		Champ c = new Champ();
		assertEquals("ABC", new MaskFormatter(MASQUE_MAJUSCULE).formatText(c, "aBc", 0, 0));
		assertEquals("abc", new MaskFormatter(MASQUE_MINUSCULE).formatText(c, "aBc", 0, 0));
		assertEquals("ELEVE", new MaskFormatter(MASQUE_MAJUSCULE_SANS_ACCENT).formatText(c, "élève", 0, 0));
		MaskFormatter debut = new MaskFormatter(MASQUE_DEBUT_MAJUSCULE);
		assertEquals("Élan", debut.formatText(c, "élan", 0, 0));
		c.texte = "Él";
		// At position 2, after 'Él', the first-letter rule no longer applies, so 'an' stays in
		// lower case.
		assertEquals("an", debut.formatText(c, "an", 2, 0));
	}

	@Test
	public void clesDeControle() throws Exception {
		assertEquals("03064-061-5-2", taper(MASQUE_ISBN_10, "030640615"));
		assertEquals("20703-682-2-", taper(MASQUE_ISBN_10, "207036822")); // clé 10 : X tapé à la main
		assertEquals("978-03064-061-5-7", taper(MASQUE_ISBN_13, "978030640615"));
		// Eight SIREN digits come out as nine, with the mask appending the key. Twelve SIRET
		// digits come out as the fourteen shown.
		assertEquals("732829320", taper(MASQUE_NUM_SIREN, "73282932"));
		assertEquals("73282932000074", taper(MASQUE_NUM_SIRET, "732829320007"));
		assertEquals("046454286", taper(MASQUE_NUM_SECU_CANADA, "04645428"));
	}

	@Test
	public void regroupements() throws Exception {
		assertEquals("732 829 320", formater(MASQUE_NUM_SIREN, "732829320"));
		assertEquals("732 829 320 00074", formater(MASQUE_NUM_SIRET, "73282932000074"));
		assertEquals("01.23.45.67.89", formater(MASQUE_TELEPHONE_FR, "01 23-45 67 89"));
		// Pairs are counted from the right, so '123' gives '1.23'.
		assertEquals("1.23", formater(MASQUE_TELEPHONE_FR, "123"));
		// The '&' keystroke comes out as 1.
		assertEquals("0123", taper(MASQUE_TELEPHONE_FR, "0&23"));
		assertEquals("FR76 3000 6", taper(MASQUE_COMPTE_BANCAIRE, "fr7630006"));
		assertEquals("30006 00001 12345678901 89", taper(MASQUE_RIB, "30006000011234567890189"));
	}

	@Test
	public void masqueNumerique() {
		Champ c = new Champ();
		NumericMask m = new NumericMask(c, false);
		m.setText("999 999");
		// The group separator is a non-breaking space, while the internal value keeps the bare
		// digits.
		assertEquals("1\u00a0234", m.formatValue("1234"));
		assertEquals("1234", c.valeur);
		// Seven digits overflow the six digit places, so every place shows '+'.
		assertEquals("++++++", m.formatValue("1234567"));
		NumericMask zeros = new NumericMask(c, false);
		zeros.setText("000");
		assertEquals("042", zeros.formatValue("42"));
	}

	@Test
	public void masqueDate() {
		Champ c = new Champ();
		DateTimeMask m = new DateTimeMask(c, true);
		m.parseValue("20240315xx", false);
		assertEquals("20240315", c.valeur);
		assertEquals("15", m.getDate().getChaineJour());
	}

	@Test
	public void masqueNumeriqueSigneDecimalesPourcentage() {
		Champ c = new Champ();
		NumericMask signe = new NumericMask(c, false);
		signe.setText("+999");
		assertEquals("-12", signe.formatValue("-12"));
		NumericMask decimales = new NumericMask(c, false);
		decimales.setText("999,00");
		assertEquals("3" + DecimalFormatSymbols.getInstance().getDecimalSeparator() + "00", decimales.formatValue("3"));
		// un champ qui relit sa valeur quand le masque change
		TextInput champ = (TextInput) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { TextInput.class, NavigableField.class },
				(p, m, a) -> m.getName().equals("getValeur") ? new WDChaine("") : null);
		NumericMask pourcent = new NumericMask(champ, false);
		pourcent.setText("999%");
		// Under '999%', 0.5 is shown as 50%. Setting '999' afterwards must drop the percent
		// scaling, so 5 stays 5.
		assertEquals("50%", pourcent.formatValue("0.5"));
		pourcent.setText("999");
		assertEquals("5", pourcent.formatValue("5"));
	}

	@Test
	public void masqueHeure() throws Exception {
		Champ c = new Champ();
		DateTimeMask m = new DateTimeMask(c, false);
		// le nom du format HHMMSSCC est une chaîne cachée : le format est posé directement
		Field f = DateTimeMask.class.getDeclaredField("formatType");
		f.setAccessible(true);
		f.setInt(m, DateTimeMask.TYPE_RETOUR_HHMMSSCC);
		m.parseValue("14203012", false);
		assertEquals("14203012", c.valeur);
		// un second masque sur le même gestionnaire
		m.setText("abHHcd");
		m.setText("HHxy");
		DateTimeMask neuf = new DateTimeMask(c, false);
		neuf.setText("HHxy");
		// Setting 'abHHcd' first must leave no trace: the reused mask ends up equal to a fresh one
		// given only 'HHxy'.
		assertEquals(neuf.getText(), m.getText());
	}

	@Test
	public void texteMasque() {
		MaskedText t = new MaskedText();
		t.setText("##-##");
		t.insert("1234");
		t.insertText(1, 2, "");
		// Replacing position 1 with nothing clears that slot to '_', while the literal '-' stays
		// in place.
		assertEquals("1_-34", t.getMaskedText());
		t.setText("'A##");
		t.insertText(2, 1, "5");
		// The quote makes 'A' a literal, so inserting '5' at index 2 leaves index 1 as an empty
		// slot.
		assertEquals("A_5", t.getMaskedText());
		t.clear();
		t.insert("1");
		assertEquals("", t.getMaskedText());
	}
}
