package fr.pcsoft.wdjava.framework.ihm;

import android.content.Context;
import android.widget.AbsoluteLayout;

/**
 * Conteneur des champs d'une fenêtre : chaque champ est placé à sa position absolue.
 */
@SuppressWarnings("deprecation")
public class WDLayout extends AbsoluteLayout
{
	public WDLayout(Context c)
	{
		super(c);
	}

	/**
	 * Width and height first, then x and y, in pixels, in the order AbsoluteLayout.LayoutParams
	 * takes them.
	 */
	public static class LayoutParams extends AbsoluteLayout.LayoutParams
	{
		public LayoutParams(int width, int height, int x, int y)
		{
			super(width, height, x, y);
		}
	}
}
