package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

class AutoDecimalPointFilter implements TextFilter
{
	final MaskFormatter owner;
	AutoDecimalPointFilter(MaskFormatter formatter)
	{
		this.owner=formatter;
	}
	@Override
	public String filter(String text,int tailleFinale,TextInput du)
	{
		// Si une gestion decimale automatique via les touches numerique
		if(text.length()==1)
		{
			final String s=du.getTexteAffiche();
			final int deb=du.getDebutSelection();
			final int fin=du.getFinSelection();
			if(deb==fin&&tailleFinale>=1&&tailleFinale==s.length())
			{
				final char carPrec=s.charAt(tailleFinale-1);
				final char car=text.charAt(0);
				if(Character.isDigit(carPrec)&&Character.isDigit(car)&&s.length()+1<14)
				{
					// Ajout du dernier caractere et le point decimal
					text+='.';
					MaskFormatter.getMatchPositions()[0]=du.getDebutSelection()+2;
					MaskFormatter.getMatchPositions()[1]=du.getDebutSelection()+2;
				}
			}
		}
		return text;
	}

}
