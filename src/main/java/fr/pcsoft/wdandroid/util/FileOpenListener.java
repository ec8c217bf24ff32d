package fr.pcsoft.wdandroid.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

final class FileOpenListener implements DialogInterface.OnClickListener {
    final Intent intent;
    final File file;

    FileOpenListener(Intent intent, File cible) {
        this.intent = intent;
        this.file = cible;
    }

    private static String[] strings = new String[]{decode(toChars(""
    )), decode(toChars(""
    )), decode(toChars(""
    )), decode(toChars(""
    ))};

    private static String decode(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            chars[i] ^= "\u0007J$?\u0006".charAt(i
                    % 5);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 6);
        }
        return chars;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String type = ""; //$NON-NLS-1$
        switch (which) {
            case 0 :
                type = strings[1];
                break;
            case 1 :
                type = strings[3];
                break;
            case 2 :
                type = strings[2];
                break;
            case 3 :
                type = strings[0];
                break;
        }
        intent.setDataAndType(Uri.fromFile(file), type);
    }
}
