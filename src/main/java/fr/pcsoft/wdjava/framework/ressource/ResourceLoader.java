/*
 * Maps case-insensitive names to Android raw resource ids in a static table that
 * registerResourceId fills and getResourceId reads. extractToFile, openStream and getUri use that
 * id to copy a resource to disk, open it as a stream or build a Uri for it, while getDrawable
 * resolves its image by name through Resources.getIdentifier instead. Every resource access goes
 * through the activity returned by ActivityHolder, so one must be current. Log prefixes, patterns
 * and message keys come from the private string table built at class load, and error texts are
 * produced through WDMSG.
 */
package fr.pcsoft.wdjava.framework.ressource;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.webkit.URLUtil;

import fr.pcsoft.wdjava.framework.conversion.FileUtils;
import fr.pcsoft.wdjava.framework.conversion.StringUtils;
import fr.pcsoft.wdjava.framework.exception.MessageException;
import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.projet.WDProjet;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class ResourceLoader {
  /**
   * Built once at class initialisation by passing each entry through decryptString and then
   * toKeyChars; indexes 0 to 5 serve below as log prefixes, a name pattern, a Uri prefix and WDMSG
   * message keys.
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
   * Raw map from lower-cased name to Integer id, so "Logo.PNG" and "logo.png" share one entry and
   * a later registration replaces the earlier id.
   */
  private static final HashMap resourceIds = new HashMap();

  /**
   * Returns -1 when the name was never registered; nom must be non-null because it is lower-cased
   * before the lookup.
   */
  public static final int getResourceId(String nom) {
    if (resourceIds != null) {
      Integer lNumRessource = (Integer) resourceIds.get(nom.toLowerCase());
      if (lNumRessource != null) {
        return lNumRessource;
      }
    }

    return -1;
  }

  public static final void registerResourceId(String _sNom, int _nIdRessource) {
    resourceIds.put(_sNom.toLowerCase(), new Integer(_nIdRessource));
  }

  /**
   * An empty fichier makes the resource name double as the target path; IO and missing-resource
   * failures are turned into MessageException.
   */
  public static final void extractToFile(String name, String fichier) throws MessageException {
    File outputFile;
    BufferedInputStream in = null;
    BufferedOutputStream output = null;
    // An unregistered name yields -1 here, and openRawResource then throws
    // Resources.NotFoundException, reported with the message under strings[4].
    int resId = getResourceId(name);
    if (fichier.equals("")) {
      fichier = name;
    }
    try {
      outputFile = FileUtils.getFile(fichier);
      // When the target is an existing directory the file is created inside it, named from a part
      // of the resource name.
      if (outputFile.exists() && outputFile.isDirectory()) {
        String newFilename = FileUtils.getFileNamePart(name, 12);
        outputFile = new File(outputFile, newFilename);
      }
      File dir = outputFile.getParentFile();
      if (dir != null && !dir.exists()) {
        // The mkdirs result is ignored; a failure then surfaces as an IOException from
        // createNewFile or the FileOutputStream.
        dir.mkdirs();
      }
      // Returns false for an existing file, which the FileOutputStream below then truncates, so an
      // existing target is overwritten.
      outputFile.createNewFile();
      in = new BufferedInputStream(ActivityHolder.getActivity().getResources().openRawResource(resId));
      output = new BufferedOutputStream(new FileOutputStream(outputFile));
      byte[] buf = new byte[4096];
      int len;
      // Copies in 4096-byte chunks until read returns -1 at end of stream.
      while ((len = in.read(buf)) > 0) {
        output.write(buf, 0, len);
      }
      output.flush();
    } catch (IOException e) {
      throw new MessageException(WDMSG.getMessage1Arg(strings[5], name),
          e.getMessage());
    } catch (Resources.NotFoundException e) {
      throw new MessageException(WDMSG.getMessage1Arg(strings[5], name),
          WDMSG.getMessageNoArgs(strings[4]));
    } finally {
      // Close errors are swallowed so they cannot replace an exception already thrown by the try
      // block.
      if (output != null) {
        try {
          output.close();
        } catch (IOException e) {
        }
      }
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
        }
      }
    }
  }

  /**
   * Returns null when the name is unregistered or opening fails (the failure is logged); a
   * non-null stream belongs to the caller, who must close it.
   */
  public static final InputStream openStream(String _sRessource) {
    InputStream is = null;
    int idRessource = getResourceId(_sRessource);
    if (idRessource >= 0) {
      try {
        is = ActivityHolder.getActivity().getResources().openRawResource(idRessource);
      } catch (Exception e) {
        Logger.logError(strings[0] + _sRessource, e);
      }
    }
    return is;
  }

  public static final Drawable getDrawable(String nom) {
    Drawable drawable = null;
    Resources res = ActivityHolder.getActivity().getResources();
    // The name is built from the strings[3] pattern with the project root package and nom;
    // getIdentifier is given null type and package, so that name has to be fully qualified.
    String sRessourceImg = StringUtils.format(strings[3],
        new String[] { WDProjet.getInstance().getPackageRacine(), nom });
    int idImage = res.getIdentifier(sRessourceImg, null, null);
    // getIdentifier returns 0 when nothing matches, which leads to a log line and a null result.
    if (idImage > 0) {
      drawable = res.getDrawable(idImage);
    } else {
      Logger.log(strings[2] + nom);
    }
    return drawable;
  }

  public static final Uri getUri(String nom) {
    Uri res = null;
    int numRessource = getResourceId(nom);
    // Tried in order: a registered id gives strings[1] plus root package plus id, then a network
    // URL is parsed as is, then an existing local file gives a file Uri; otherwise null.
    if (numRessource > 0) {
      res = Uri.parse(strings[1] + WDProjet.getInstance().getPackageRacine() + "" + numRessource);
    } else if (URLUtil.isNetworkUrl(nom)) {
      res = Uri.parse(nom);
    } else {
      File f = FileUtils.getFile(nom);
      if (f.exists())
        res = Uri.fromFile(f);
    }
    return res;
  }

  // XORs each character with a key that cycles over five values.
  private static String toKeyChars(char[] keyChars) {
    // Works in place on the array; e.g. index 7 uses 7 % 5 = 2, so key 58.
    for (int i = 0, size = keyChars.length; size > i; ++i) {
      char keyChar = keyChars[i];
      int inChar = 0;
      switch ((i % 5)) {
      case 0:
        inChar = 124;
        break;
      case 1:
        inChar = 31;
        break;
      case 2:
        inChar = 58;
        break;
      case 3:
        inChar = 36;
        break;
      default:
        inChar = 55;
        break;
      }
      keyChar = (char) (keyChar ^ inChar);
      keyChars[i] = keyChar;
    }
    // Interning makes equal decoded strings share one instance.
    return new String(keyChars).intern();
  }

  // Single-character input gets an extra XOR before the key is applied.
  private static char[] decryptString(String in) {
    char[] keyChars = in.toCharArray();
    // For a one-character input the two XORs combine at index 0 to 55 ^ 124 = 75.
    if (keyChars.length == 1) {
      keyChars[0] = (char) (keyChars[0] ^ 55);
    }
    return keyChars;
  }
}
