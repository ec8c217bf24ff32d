package fr.pcsoft.wdjava.framework.conversion;

import android.net.Uri;

import fr.pcsoft.wdjava.framework.ihm.activite.ActivityHolder;

import java.io.File;

/**
 * Utilitaires de manipulation des chemins et des fichiers.
 */
public class FileUtils {

	/**
	 * Partie "répertoire" d'un chemin (avec le séparateur final).
	 */
	public static final int PARTIE_REPERTOIRE = 2;

	/**
	 * Partie "nom du fichier" d'un chemin (sans l'extension).
	 */
	public static final int PARTIE_FICHIER = 4;

	/**
	 * Partie "extension" d'un chemin (avec le point).
	 */
	public static final int PARTIE_EXTENSION = 8;

	private static final String SCHEME_FICHIER = "file:";

	/**
	 * Extrait une ou plusieurs parties d'un chemin. Les parties sont combinées
	 * par un OU : répertoire (2), nom du fichier (4), extension (8). Il n'y a
	 * pas de disque (1) sous Android.
	 *
	 * @param chemin
	 *            Chemin à traiter (séparateurs '/' ou '\').
	 * @param partie
	 *            Combinaison des parties à extraire.
	 * @return Les parties demandées, dans l'ordre du chemin.
	 */
	public static String extractPathPart(String chemin, int partie) {
		// Backslashes become '/' so that one search finds the last separator of either kind. Every
		// part returned uses '/'.
		String path = chemin.replace('\\', '/');
		int posSeparateur = path.lastIndexOf('/');
		// With no separator posSeparateur is -1, so the directory is empty and the whole path is
		// the name.
		String repertoire = path.substring(0, posSeparateur + 1);
		String nom = path.substring(posSeparateur + 1);
		// Only the last dot counts: "a.tar.gz" gives name "a.tar" and extension ".gz", and
		// ".profile" is all extension with an empty name.
		int posPoint = nom.lastIndexOf('.');
		String extension = "";
		if (posPoint >= 0) {
			extension = nom.substring(posPoint);
			nom = nom.substring(0, posPoint);
		}

		StringBuilder resultat = new StringBuilder();
		// Parts are appended in path order, whatever bits are combined; a partie with none of the
		// three bits gives an empty string.
		if ((partie & PARTIE_REPERTOIRE) != 0) {
			resultat.append(repertoire);
		}
		if ((partie & PARTIE_FICHIER) != 0) {
			resultat.append(nom);
		}
		if ((partie & PARTIE_EXTENSION) != 0) {
			resultat.append(extension);
		}
		return resultat.toString();
	}

	/**
	 * Extrait une ou plusieurs parties du nom d'un fichier (voir
	 * {@link #extractPathPart(String, int)}).
	 */
	public static String getFileNamePart(String chemin, int partie) {
		return extractPathPart(chemin, partie);
	}

	/**
	 * Normalise un chemin : séparateurs '/', sans séparateur doublé ni
	 * séparateur final (sauf pour la racine).
	 */
	public static String normalizePath(String chemin) {
		String path = chemin.replace('\\', '/');
		// Repeated until none remain, because one pass turns "///" into "//".
		while (path.indexOf("//") >= 0) {
			path = path.replace("//", "/");
		}
		// The root "/" keeps its single separator.
		if (path.length() > 1 && path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}

	/**
	 * Renvoie le fichier désigné par un chemin. Un chemin relatif l'est par
	 * rapport au répertoire des fichiers de l'application.
	 */
	public static File getFile(String chemin) {
		File fichier = new File(normalizePath(chemin));
		if (!fichier.isAbsolute()) {
			fichier = new File(ActivityHolder.getActivity().getFilesDir(), fichier.getPath());
		}
		return fichier;
	}

	/**
	 * Renvoie le fichier désigné par un chemin ou par une URI "file:".
	 */
	public static File toFile(String chemin) {
		// Case-insensitive prefix test, so "FILE:" is accepted too. The URI path is used as-is,
		// without normalizePath or the files directory.
		if (chemin.regionMatches(true, 0, SCHEME_FICHIER, 0, SCHEME_FICHIER.length())) {
			return new File(Uri.parse(chemin).getPath());
		}
		return getFile(chemin);
	}
}
