/*
 * Unchecked error with no state whose message and stream output come from a two-entry string table
 * built when the class loads. getMessage returns the first entry and printStackTrace(PrintStream)
 * prints the second. The no-argument and PrintWriter forms print nothing, so default printing of
 * this error stays quiet.
 */
package fr.pcsoft.wdjava.framework.exception;

import java.io.PrintStream;
import java.io.PrintWriter;

public class SilentError extends Error {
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
          tab[i]^=103;
          break;
        case 1:
          tab[i]^=126;
          break;
        case 2:
          tab[i]^=85;
          break;
        case 3:
          tab[i]^=121;
          break;
        default:
          tab[i]^=50;
          break;
      }
    }
    return new String(tab).intern();
  }

  /**
   * Only a one-character entry is changed before decoding; longer or empty entries are returned as
   * their plain char arrays.
   */
  private static char[] toXorChars(String chaine) {
    char[] tab = chaine.toCharArray();
    if (tab.length == 1) {
      tab[0]^=50;
    }
    return tab;
  }

  public SilentError() {
    super();
  }

  @Override
  public String getMessage() {
    return chaines[0];
  }

  @Override
  public void printStackTrace() {
  }

  @Override
  public void printStackTrace(PrintStream p_Stream) {
    p_Stream.println(chaines[1]);
  }

  @Override
  public void printStackTrace(PrintWriter p_Writer) {
  }

}
