/*
 * Holds the type and length of one date-time mask token, both fixed at construction. It also holds
 * a position that starts at zero and is set afterwards.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

class MaskCursor
{
	final DateTimeMask owner;
	private int position,length,type;
	public MaskCursor(DateTimeMask dateTime,String partieMasque,int idxPartieMasqueJour,int tokenType,int longueur)
	{
		this.owner=dateTime;
		position=0;
		length=0;
		type=15;
		type=tokenType;
		length=longueur;
	}

	public int getType()
	{
		return type;
	}

	public void setPosition(int position)
	{
		this.position=position;
	}

	public int getLength()
	{
		return length;
	}

	public int getPosition()
	{
		return position;
	}
}
