package fr.pcsoft.wdjava.framework;

import java.nio.charset.StandardCharsets;

/**
 * Buffer : suite d'octets, lue et écrite en chaîne à raison d'un caractère par octet.
 */
public class WDBuffer extends WDValeurSimple
{
	private byte[] octets = new byte[0];

	@Override
	public String getString()
	{
		// ISO-8859-1 maps bytes 0-255 one-to-one onto chars U+0000-U+00FF, so bytes survive the
		// round trip.
		return new String(octets, StandardCharsets.ISO_8859_1);
	}

	@Override
	public int getTypeVar()
	{
		return 28;
	}

	@Override
	public void setValeur(String s)
	{
		// Null gives an empty buffer. Characters above U+00FF are written as '?'.
		octets = (s != null) ? s.getBytes(StandardCharsets.ISO_8859_1) : new byte[0];
	}
}
