/*
 * Checks wildcard file filters against a temporary folder that holds six files and one directory.
 * noms sorts the results with FilePathComparator, so each expected name list has a fixed order.
 */
package fr.pcsoft.wdjava.framework.conversion;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class RegexFileFilterTest {

    @Rule
    public TemporaryFolder dossier = new TemporaryFolder();

    private String noms(File[] fichiers) {
        Arrays.sort(fichiers, new FilePathComparator());
        StringBuilder sb = new StringBuilder();
        for (File f : fichiers) sb.append(f.getName()).append(' ');
        return sb.toString().trim();
    }

    @Test
    public void listeParMotif() throws Exception {
        for (String nom : new String[] {"b.txt", "A.TXT", "a1.log", "ab.log", "LISEZMOI", "x(1).txt"}) {
            dossier.newFile(nom);
        }
        dossier.newFolder("dossier.txt");
        File d = dossier.getRoot();
        // Matching ignores case, and the directory named dossier.txt is left out.
        assertEquals("A.TXT b.txt x(1).txt", noms(d.listFiles(new RegexFileFilter("*.txt"))));
        assertEquals("x(1).txt", noms(d.listFiles(new RegexFileFilter("x(?).txt"))));
        // The count is six, not seven: '*.*' also accepts LISEZMOI, which has no dot, but it still
        // skips the directory.
        assertEquals(6, d.listFiles(new RegexFileFilter("*.*")).length);
        assertEquals("a1.log ab.log", noms(d.listFiles(new RegexFilenameFilter("a?.LOG"))));
        assertEquals("dossier.txt", noms(d.listFiles(new DirectoryFilter())));
    }
}
