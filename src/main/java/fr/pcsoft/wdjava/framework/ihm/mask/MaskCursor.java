package fr.pcsoft.wdjava.framework.ihm.mask;

class MaskCursor
{
	final DateTimeMask owner;
	private int limit,cursor,selectionEnd;
	public MaskCursor(DateTimeMask dateTime,String partieMasque,int idxPartieMasqueJour,int position,int longueur)
	{
		this.owner=dateTime;
		limit=0;
		cursor=0;
		selectionEnd=15;
		selectionEnd=position;
		cursor=longueur;
	}

	public int getType()
	{
		return selectionEnd;
	}

	public void setPosition(int in)
	{
		limit=in;
	}

	public int getLength()
	{
		return cursor;
	}

	public int getPosition()
	{
		return limit;
	}
}
