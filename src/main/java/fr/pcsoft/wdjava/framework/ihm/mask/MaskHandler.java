/*
 * Contract a text-input mask implements: two formatText variants turn typed text and a selection
 * into formatted text, alongside reset, setText, a completeness check and selection bounds.
 */
package fr.pcsoft.wdjava.framework.ihm.mask;

import fr.pcsoft.wdjava.framework.ihm.TextInput;

public interface MaskHandler
{
	public abstract String formatText(TextInput input,String text,int debutSelection,int longueurSelection);
	public abstract String formatText(TextInput input,String text,int debutSelection,int longueurSelection,boolean forcer0,boolean isClipboard);
	public abstract void reset();
	public abstract void setText(String text);
	public abstract boolean isComplete();
	public abstract int getSelectionStart();
	public abstract int getSelectionEnd();
}
