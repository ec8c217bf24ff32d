/*
 * Android view helpers for alignment codes, layout parameters, positions relative to a parent,
 * focus and the soft keyboard. Alignment uses the codes 0, 1 and 2, mapped to Gravity bits within
 * one axis while the other axis is kept. Every keyboard change goes through applySoftKeyboard,
 * which uses the activity from ActivityHolder and an InputMethodManager obtained with serviceName;
 * serviceName is built when the class loads, through this class's own decodeChars.
 * hideSoftKeyboard may defer the change by posting a HideKeyboardTask, which then calls
 * setSoftKeyboardVisible(false) on the main thread.
 */
package fr.pcsoft.wdjava.framework.ihm.view;

import android.app.Activity;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import fr.pcsoft.wdjava.framework.ihm.WDFenetre;
import fr.pcsoft.wdjava.framework.ihm.WDLayout;
import fr.pcsoft.wdjava.framework.ihm.NavigableField;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.projet.WDContexte;

/**
 * Utilitaires spécifiques Android pour les vues (taille, position, alignement, focus, clavier)
 *
 */
public class ViewUtils extends ControleResolver{
    
    private static String serviceName = decodeChars(stringToXorChars(""));

	/**
	 * Masks away the vertical bits and returns 1 for centred, 2 for right, and 0 for any other
	 * value, left included.
	 */
	public static final int getHorizontalAlign(TextView _view) {
		int gravity = _view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK;
		int nAlign = 0;

		switch(gravity) {
		case Gravity.CENTER_HORIZONTAL:
		case Gravity.CENTER:
			nAlign = 1;
			break;
		case Gravity.RIGHT:
			nAlign = 2;
			break;
		}
		return nAlign;
	}

	/**
	 * A view has a handler only while it is attached; otherwise a new Handler is created for the
	 * calling thread's Looper, which that thread must have.
	 */
	public static Handler getViewHandler(View view) {
		Handler viewHandler = null;
		if(view != null) {
			viewHandler = view.getHandler();
		}
		if(viewHandler == null) {
			viewHandler = new Handler();
		}
		return viewHandler;
	}

	public static void hideSoftKeyboard() {
		// Any other case, including no last PCode, hides the keyboard immediately on the calling
		// thread.
		WDContexte.PCode dernierPCode = WDAppelContexte.getContexte().getLastPCode();

		// pour ces PCodes, le masquage du clavier est différé sur le thread principal
		if(dernierPCode != null && (dernierPCode.getId() == 11 || dernierPCode.getId() == 15)) {
			ThreadUtils.postToMainThread(new HideKeyboardTask());
		}
		else {
			applySoftKeyboard(false);
		}
	}

	/**
	 * The view's parameters must be WDLayout.LayoutParams or null; calling setLayoutParams only
	 * when a value changes avoids requesting a new layout for nothing.
	 */
	public static void setSize(View view, int _nLargeur, int _nHauteur) {
		WDLayout.LayoutParams lp = (WDLayout.LayoutParams) view.getLayoutParams();
		if (lp == null) {
			lp = new WDLayout.LayoutParams(0,0,0,0);
		}
		if( (lp.width != _nLargeur) || (lp.height != _nHauteur)  ) {
			lp.width  = _nLargeur;
			lp.height = _nHauteur;
			view.setLayoutParams(lp);
		}
	}

	/**
	 * Same scheme as setSize, with x and y also compared and set.
	 */
	public static void setBounds(View view, int _nLeft, int _nTop, int _nWidth, int _nHeight) {
		WDLayout.LayoutParams lp = (WDLayout.LayoutParams) view.getLayoutParams();
		if (lp == null) {
			lp = new WDLayout.LayoutParams(0,0,0,0);
		}
		if( (lp.width != _nWidth) || (lp.height != _nHeight) || (lp.x != _nLeft) || (lp.y != _nTop) ) {
			lp.x      = _nLeft;
			lp.y      = _nTop;
			lp.width  = _nWidth;
			lp.height = _nHeight;
			view.setLayoutParams(lp);
		}
	}

	/**
	 * Updates _position in place into the parent's coordinates: a view at (120,300) in the window,
	 * a parent at (20,100) and a start of (0,0) give (100,200).
	 */
	public final static void offsetRelativeTo(View _view, int[] _position, View _parent) {

		// prise en compte de l'offset
		int[] offset = new int[2];

    _view.getLocationInWindow(offset);
		_position[0] += offset[0];
		_position[1] += offset[1];

    _parent.getLocationInWindow(offset);
		_position[0] -= offset[0];
		_position[1] -= offset[1];
	}

	/**
	 * Code 1 centres, 2 aligns right and any other value aligns left; the view's current vertical
	 * gravity bits are kept.
	 */
	public final static void setHorizontalAlign(TextView _view, int _nAlign) {
		int gravity;

		switch(_nAlign) {
		case 1:
			gravity = Gravity.CENTER_HORIZONTAL;
			break;
		case 2:
			gravity = Gravity.RIGHT;
			break;
		default:
			gravity = Gravity.LEFT;
		}
		_view.setGravity(gravity & Gravity.HORIZONTAL_GRAVITY_MASK | _view.getGravity() & Gravity.VERTICAL_GRAVITY_MASK);
	}

	/**
	 * Supprime l'assombrissement de la fenêtre mère du champ navigable
	 * si celle-ci n'est pas maximisée.
	 *
	 * @param _nf
	 */
	public final static void removeDimming(NavigableField _nf) {
	    // Only windows that are not maximised are undimmed; writing the attributes back with
	    // setAttributes is what applies dimAmount 0.
	    WDFenetre fen = (WDFenetre)_nf.getFenetreMere();
	    if(fen != null && fen.isMaximisee() == false)
	    {
		  WindowManager.LayoutParams wmlp = fen.getActivite().getWindow().getAttributes();
		  wmlp.dimAmount = 0;

		  fen.getActivite().getWindow().setAttributes( wmlp );
	    }
	}


	/**
	 * Montre ou masque le clavier. La fenêtre doit être active.
	 *
	 * @param visible
	 */
	private final static void applySoftKeyboard(boolean visible) {
	    // Needs a current activity in ActivityHolder; hiding uses the window token of the decor
	    // view.
	    if(visible)
		((InputMethodManager)ActivityHolder.getActivity().getSystemService(ViewUtils.serviceName)).toggleSoftInput(0,InputMethodManager.SHOW_IMPLICIT);
	    else {
		final Activity activityEnCours = ActivityHolder.getActivity();
		final InputMethodManager inputManager = (InputMethodManager)activityEnCours.getSystemService(serviceName);
		final View viewEnCours =activityEnCours.getWindow().getDecorView();
		if (viewEnCours != null) {
		    inputManager.hideSoftInputFromWindow(viewEnCours.getWindowToken(), 0);
		}
	    }
	}

	/**
	 * Starting from (0,0), offsetRelativeTo gives the view's top-left corner in the parent. With
	 * an offset x of 10 and a width of 100 inside a parent 100 wide, 110 > 100 gives false.
	 */
	public static final boolean isViewInside(View _view, View _parent) {

		// prise en compte de l'offset
		int[] offset = new int[2];
		offset[0] = 0;
		offset[1] = 0;

		offsetRelativeTo(_view, offset, _parent );

		return offset[0] >= 0 && offset[0] + _view.getWidth() <= _parent.getWidth() &&
			   offset[1] >= 0 && offset[1] + _view.getHeight() <= _parent.getHeight();
	}

	/**
	 * Masks away the horizontal bits: 1 for vertically centred, 2 for bottom, and 0 otherwise.
	 */
	public final static int getVerticalAlign(TextView _view) {
		int gravity   = _view.getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
		int nAlign = 0;

		switch(gravity) {
		case Gravity.CENTER_VERTICAL:
		case Gravity.CENTER:
			nAlign = 1;
			break;
		case Gravity.BOTTOM:
			nAlign = 2;
			break;
		}
		return nAlign;
	}

	public static void showSoftKeyboard() {
		applySoftKeyboard(true);
	}

	/**
	 * In touch mode, requestFocus fails for views that are not focusable in touch mode, so the
	 * flag is turned on briefly; the finally block restores it even if requestFocus throws.
	 */
	public final static void requestFocusSafely(View _view) {
		if (_view.isFocusable()) {
		    boolean isFocusableInTouchMode = _view.isFocusableInTouchMode();
		    try {
			if (!isFocusableInTouchMode) {
			    _view.setFocusableInTouchMode(true);
			}
			_view.requestFocus();
		    }
		    finally {
			if (!isFocusableInTouchMode) {
			    _view.setFocusableInTouchMode(false);
			}
		    }
		}
	}

	public static void setPosition(View _view, int _nLeft, int _nTop) {
		WDLayout.LayoutParams lp = (WDLayout.LayoutParams) _view.getLayoutParams();
		if(lp == null) {
			lp = new WDLayout.LayoutParams(0, 0, 0, 0);
		}
		if( (lp.x != _nLeft) || (lp.y != _nTop) ) {
			lp.x = _nLeft;
			lp.y = _nTop;
			_view.setLayoutParams(lp);
		}
	}

	/**
	 * Mirrors setHorizontalAlign: 1 centres vertically, 2 aligns to the bottom, any other value
	 * aligns to the top, and the horizontal bits are kept.
	 */
	public final static void setVerticalAlign(TextView _view, int _nAlign) {
		int gravity;

		switch(_nAlign) {
		case 1:
			gravity = Gravity.CENTER_VERTICAL;
			break;
		case 2:
			gravity = Gravity.BOTTOM;
			break;
		default:
			gravity = Gravity.TOP;
		}
		_view.setGravity(gravity & Gravity.VERTICAL_GRAVITY_MASK | _view.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
	}
	
	/**
	 * Package-private so that HideKeyboardTask can reach applySoftKeyboard from the main thread.
	 */
	static void setSoftKeyboardVisible(boolean visible) {
		applySoftKeyboard(visible);
	}

    // CHIFFRAGE
    private static String decodeChars(char[] chaineChiffree) {
	// Same in-place XOR as in ControleResolver, with a different five-character key cycle.
	final int nbChar = chaineChiffree.length;
	for (int i = 0; nbChar>i; i++) {
	    final char c = chaineChiffree[i];
	    final int cle;
	    switch (i%5) {
	    case 0:cle='h';break;
	    case 1:cle='z';break;
	    case 2:cle='+';break;
	    case 3:cle='$';break;
	    default:cle='\u007f';
	    }
	    chaineChiffree[i] = (char)(cle ^ c);
	}
	return new String(chaineChiffree).intern();
    }

    // CHIFFRAGE
    private static char[] stringToXorChars(String chaineOriginale) {
	char[] result = chaineOriginale.toCharArray();
	if (result.length==1) {
	    result[0] ^= '\u007f';
	}
	return result;
    }
}
