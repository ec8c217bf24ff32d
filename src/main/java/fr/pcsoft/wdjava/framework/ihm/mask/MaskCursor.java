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

	public int getLimit()
	{
		return selectionEnd;
	}

	public void setCursor(int in)
	{
		limit=in;
	}

	public int getSelectionEnd()
	{
		return cursor;
	}

	public int getCursor()
	{
		return limit;
	}
}
