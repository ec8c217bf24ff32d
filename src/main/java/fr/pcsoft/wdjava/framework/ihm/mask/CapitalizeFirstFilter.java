package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

/**
 * Filtre du masque "1ère lettre en majuscule" : le premier caractère du texte est mis en majuscule.
 */
class CapitalizeFirstFilter implements TextFilter
{
	final MaskFormatter owner;

	CapitalizeFirstFilter(MaskFormatter owner)
	{
		this.owner = owner;
	}

	@Override
	public String filter(String text, int offset, TextInput field)
	{
		// Seul le texte placé en tête du champ change
		if(text != null && offset == 0 && text.length() > 0)
		{
			// Only the first char is upper-cased; the rest keeps its case, and null or empty text
			// comes back unchanged.
			return Character.toUpperCase(text.charAt(0)) + text.substring(1);
		}
		return text;
	}
}
