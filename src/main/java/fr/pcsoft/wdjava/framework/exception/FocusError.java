/*
 * Unchecked error that holds a TabContainer so that whoever catches it can give that control the
 * focus. requestFocus either posts prendreFocus to the main thread or calls it directly, and clear
 * drops the component so that later requestFocus calls do nothing. The message and the PrintStream
 * form of printStackTrace come from a two-entry string table built once when the class loads. The
 * no-argument and PrintWriter forms of printStackTrace print nothing.
 */
package fr.pcsoft.wdjava.framework.exception;

import fr.pcsoft.wdjava.framework.ihm.TabContainer;
import fr.pcsoft.wdjava.framework.ihm.view.ThreadUtils;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;

import java.io.PrintStream;
import java.io.PrintWriter;

public class FocusError extends Error {
  private static final String[] chaines;

  static {
    chaines = new String[]{ decodeString(toXorChars("")), decodeString(toXorChars("")) };
  }

  // XOR-decodes an entry of the string table with a 5-byte key.
  private static String decodeString(char[] tab) {
    int i = 0;
    for (int l = tab.length; l > i; ++i) {
      switch (i % 5) {
        case 0:
          tab[i]^=58;
          break;
        case 1:
          tab[i]^=18;
          break;
        case 2:
          tab[i]^=34;
          break;
        case 3:
          tab[i]^=56;
          break;
        default:
          tab[i]^=38;
          break;
      }
    }
    return new String(tab).intern();
  }

  private static char[] toXorChars(String chaine) {
    char[] tab = chaine.toCharArray();
    if (tab.length == 1) {
      tab[0]^=38;
    }
    return tab;
  }

  private TabContainer m_Component = null;

  public FocusError(TabContainer p_Component) {
    super();
    m_Component = p_Component;
  }

  public void clear() {
    m_Component = null;
  }

  public void requestFocus() {
    if (m_Component != null) {
      // The call is posted to the main thread when the call context reports isExecPCode(16,
      // component) or when isNotWdThread returns false. Otherwise the focus is given synchronously
      // on the current thread.
      if (WDAppelContexte.getContexte().isExecPCode(16, m_Component)
          || !ThreadUtils.isNotWdThread()) {
        // A final local is needed because the anonymous Runnable reads it, and it keeps the posted
        // call pointing at the component even if clear() runs before the Runnable does.
        final TabContainer fComponent = m_Component;

        ThreadUtils.postToMainThread(new Runnable() {

          @Override
          public void run() {
            fComponent.prendreFocus();
          }
        });
      }
      else {
        m_Component.prendreFocus();
      }
    }
  }

  public String getMessage() {
    return chaines[1];
  }

  @Override
  public void printStackTrace() {
  }

  @Override
  public void printStackTrace(PrintStream p_Stream) {
    p_Stream.println(chaines[0]);
  }

  @Override
  public void printStackTrace(PrintWriter p_Writer) {
  }

}
