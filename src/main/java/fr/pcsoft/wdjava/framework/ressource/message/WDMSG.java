/*
 * Reads localized text from six ResourceBundles, each loaded on first use by its own family of
 * getters, all with one Locale fixed in the static initializer from a project build property or a
 * built-in fallback. Getters that take arguments, and the formatted no-argument ones, pass the
 * stored pattern through MessageFormat; getTextMessage, getPlainMessage and getLastMessage return
 * the stored text untouched. Every getter returns "" instead of throwing when the bundle or key is
 * missing. Bundle base names come from the decoded string table, and the short alias methods at
 * the end forward to these lookups.
 */
package fr.pcsoft.wdjava.framework.ressource.message;

import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.projet.WDPropManager.PropType;
import fr.pcsoft.wdjava.framework.projet.ProjetProprietes;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class WDMSG {
  /**
   * Loaded from base name strings[4] by getTextMessage.
   */
  private static ResourceBundle textBundle;
  /**
   * Loaded from base name strings[0]; shared by getMessage1Arg to getMessage4Args and
   * getMessageNoArgs.
   */
  private static ResourceBundle formatBundle;
  /**
   * Loaded from base name strings[3] by getExtraMessageNoArgs.
   */
  private static ResourceBundle extraBundle;
  /**
   * Loaded from base name strings[1]; shared by the getAlt formatted getters.
   */
  private static ResourceBundle altFormatBundle;
  /**
   * Loaded from base name strings[2] by getLastMessage.
   */
  private static ResourceBundle lastBundle;
  /**
   * Loaded from base name strings[5] by getPlainMessage.
   */
  private static ResourceBundle plainAltBundle;

  /**
   * Decoded at class load; indexes 0 to 5 are the base names of the six bundles.
   */
  private static String[] strings = {
      toKeyChars(decryptString("")),
      toKeyChars(decryptString("")),
      toKeyChars(decryptString("")),
      toKeyChars(decryptString("")),
      toKeyChars(decryptString("")),
      toKeyChars(decryptString(""))
  };

  /**
   * Set before any getter can run, so every bundle load uses the project language.
   */
  private static Locale locale;

  static {
    locale = new Locale(toKeyChars(decryptString("")));
    // The project locale comes from the BUILD properties; when it is absent, a log line is written
    // and a built-in code is used, so locale is always assigned.
    String sLocaleProject = ProjetProprietes.getValeurString(PropType.BUILD, toKeyChars(decryptString("")));
    if (sLocaleProject == null) {
      Logger.log(toKeyChars(decryptString("")));
      sLocaleProject = toKeyChars(decryptString(""));
    }
    // Replaces the value from the first assignment.
    locale = new Locale(sLocaleProject);
  }

  /**
   * Returns the raw text, so braces and quotes in it stay as stored.
   */
  public static String getTextMessage(String _sCle) {
    String _sMessage = "";
    try {
      if (textBundle == null) {
        textBundle = ResourceBundle.getBundle(strings[4], locale);
      }
      _sMessage = textBundle.getString(_sCle);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * E.g. a stored pattern "File {0} not found" with argument "a.txt" gives "File a.txt not found";
   * only MissingResourceException is caught, so the IllegalArgumentException from a malformed
   * pattern propagates.
   */
  public static String getMessage1Arg(String _sCle, String _sArg1) {
    Object[] args = { _sArg1 };
    String _sMessage = "";
    try {
      if (formatBundle == null) {
        formatBundle = ResourceBundle.getBundle(strings[0], locale);
      }
      String _sPattern = formatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, args);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Same lookup as getMessage1Arg, filling {0} and {1}.
   */
  public static String getMessage2Args(String _sCle, String _sArg1, String _sArg2) {
    Object[] args = { _sArg1, _sArg2 };
    String _sMessage = "";
    try {
      if (formatBundle == null) {
        formatBundle = ResourceBundle.getBundle(strings[0], locale);
      }
      String _sPattern = formatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, args);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Same lookup, filling {0} to {2}.
   */
  public static String getMessage3Args(String _sCle, String _sArg1, String _sArg2,
      String _sArg3) {
    Object[] args = { _sArg1, _sArg2, _sArg3 };
    String _sMessage = "";
    try {
      if (formatBundle == null) {
        formatBundle = ResourceBundle.getBundle(strings[0], locale);
      }
      String _sPattern = formatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, args);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Same lookup, filling {0} to {3}.
   */
  public static String getMessage4Args(String _sCle, String _sArg1, String _sArg2,
      String _sArg3, String _sArg4) {
    Object[] args = { _sArg1, _sArg2, _sArg3, _sArg4 };
    String _sMessage = "";
    try {
      if (formatBundle == null) {
        formatBundle = ResourceBundle.getBundle(strings[0], locale);
      }
      String _sPattern = formatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, args);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Raw text from its own bundle, with no formatting.
   */
  public static String getPlainMessage(String _sCle) {
    String _sMessage = "";
    try {
      if (plainAltBundle == null) {
        plainAltBundle = ResourceBundle.getBundle(strings[5], locale);
      }
      _sMessage = plainAltBundle.getString(_sCle);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Formats a pattern from the bundle shared with the other getAlt getters.
   */
  public static String getAltMessage1Arg(String _sCle, String _sArg1) {
    Object[] args = { _sArg1 };
    String _sMessage = "";
    try {
      if (altFormatBundle == null) {
        altFormatBundle = ResourceBundle.getBundle(strings[1], locale);
      }
      String _sPattern = altFormatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, args);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  public static String getAltMessage2Args(String _sCle, String _sArg1, String _sArg2) {
    Object[] args = { _sArg1, _sArg2 };
    String _sMessage = "";
    try {
      if (altFormatBundle == null) {
        altFormatBundle = ResourceBundle.getBundle(strings[1], locale);
      }
      String _sPattern = altFormatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, args);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Formatting with null arguments still applies MessageFormat rules: "It''s {0}" becomes "It's
   * {0}", doubled quotes collapse and placeholders stay literal.
   */
  public static String getMessageNoArgs(String _sCle) {
    String _sMessage = "";
    try {
      if (formatBundle == null) {
        formatBundle = ResourceBundle.getBundle(strings[0], locale);
      }
      String _sPattern = formatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, (Object[]) null);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Same no-argument formatting, against its own bundle.
   */
  public static String getExtraMessageNoArgs(String _sCle) {
    String _sMessage = "";
    try {
      if (extraBundle == null) {
        extraBundle = ResourceBundle.getBundle(strings[3], locale);
      }
      String _sPattern = extraBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, (Object[]) null);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * No-argument formatting against the bundle shared with the getAlt getters.
   */
  public static String getAltMessageNoArgs(String _sCle) {
    String _sMessage = "";
    try {
      if (altFormatBundle == null) {
        altFormatBundle = ResourceBundle.getBundle(strings[1], locale);
      }
      String _sPattern = altFormatBundle.getString(_sCle);
      _sMessage = MessageFormat.format(_sPattern, (Object[]) null);
    } catch (MissingResourceException e) {
    }
    return _sMessage;
  }

  /**
   * Raw text from its own bundle; getErrorMessage forwards here.
   */
  public static String getLastMessage(String _sCle) {
    String _sMessage = "";
    try {
      if (lastBundle == null) {
        lastBundle = ResourceBundle.getBundle(strings[2], locale);
      }
      _sMessage = lastBundle.getString(_sCle);
    } catch (MissingResourceException ex) {
    }
    return _sMessage;
  }

  // Noms sous lesquels d'autres classes appellent les lectures ci-dessus
  public static String getMessage(String _sCle) {
    // Formatted lookup with no arguments in the bundle shared by getMessage1Arg to
    // getMessage4Args.
    return getMessageNoArgs(_sCle);
  }

  public static String getErrorMessage(String _sCle) {
    return getLastMessage(_sCle);
  }

  /**
   * One-argument formatting, as in getMessage1Arg.
   */
  public static String formatMessage(String _sCle, String _sArg1) {
    return getMessage1Arg(_sCle, _sArg1);
  }

  public static String format(String _sCle, String _sArg1, String _sArg2) {
    return getMessage2Args(_sCle, _sArg1, _sArg2);
  }

  public static String format(String _sCle, String _sArg1, String _sArg2, String _sArg3) {
    return getMessage3Args(_sCle, _sArg1, _sArg2, _sArg3);
  }

  // XORs each character with a key that cycles over five values.
  private static String toKeyChars(char[] keyChars) {
    // Works in place on the array; e.g. index 6 uses 6 % 5 = 1, so key 33.
    for (int i = 0, size = keyChars.length; size > i; ++i) {
      char keyChar = keyChars[i];
      int inChar = 0;
      switch ((i % 5)) {
      case 0:
        inChar = 63;
        break;
      case 1:
        inChar = 33;
        break;
      case 2:
        inChar = 26;
        break;
      case 3:
        inChar = 15;
        break;
      default:
        inChar = 122;
        break;
      }
      keyChar = (char) (keyChar ^ inChar);
      keyChars[i] = keyChar;
    }
    return new String(keyChars).intern();
  }

  // Single-character input gets an extra XOR before the key is applied.
  private static char[] decryptString(String in) {
    char[] keyChars = in.toCharArray();
    // For a one-character input the two XORs combine at index 0 to 122 ^ 63 = 69.
    if (keyChars.length == 1) {
      keyChars[0] = (char) (keyChars[0] ^ 122);
    }
    return keyChars;
  }
}
