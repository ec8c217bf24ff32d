/*
 * Holds a string-typed value that can instead carry a buffered byte stream. The stream constructor
 * sets an empty string and keeps the stream, while the number and boolean constructors wrap their
 * argument in WDReel, WDEntier or WDBooleen before passing it to the superclass. Each of the four
 * setValeur overrides stores the new value through the superclass and then closes and drops any
 * held stream, so getFluxOctet returns null afterwards. finalize does the same cleanup. The type
 * name is looked up in the message resources with a key decoded once when the class loads.
 */
package fr.pcsoft.wdjava.framework;

import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.io.BufferedInputStream;
import java.io.IOException;

public class BinaryMemo extends WDChaine {
    /**
     * Set once in the static initializer and shared by all instances. It is used only as a lookup
     * key for getNomType.
     */
    private static String nomTypeKey;
    static {
        // prepareChars must run before decodeChars, because its single-character adjustment is
        // applied before the positional XOR.
        nomTypeKey = decodeChars( prepareChars( "" ) );
    }
    /**
     * Package-private and null unless the stream constructor was used. This object closes the
     * stream when a new value is assigned or when it is finalized.
     */
    BufferedInputStream fluxOctet;

    public BinaryMemo() {
    }

    public BinaryMemo(BufferedInputStream bufferedinputstream) {
        super("");
        fluxOctet = bufferedinputstream;
    }

    public BinaryMemo(WDObjet o) {
        super(o);
    }

    public BinaryMemo(double d) {
        super(new WDReel(d));
    }

    public BinaryMemo(int i) {
        super(new WDEntier(i));
    }

    public BinaryMemo(String s) {
        super(s);
    }

    public BinaryMemo(boolean flag) {
        super(new WDBooleen(flag));
    }

    // XOR-decodes the characters with a repeating five-value key
    private static String decodeChars(char chars[]) {
        int length = chars.length;
        for (int i = 0; length > i; i++) {
            char c = chars[i];
            int key = 0;
            // The key depends on the character's position modulo 5, so for example index 7 gives 7
            // % 5 = 2 and uses 0x52.
            switch (i % 5) {
                case 0:
                    key = 0x74;
                    break;
                case 1:
                    key = 0x59;
                    break;
                case 2:
                    key = 0x52;
                    break;
                case 3:
                    key = 0x07;
                    break;
                default:
                    key = 0x8;
                    break;
            }
            // Overwrites the passed array in place, so the caller's array holds the decoded
            // characters afterwards.
            chars[i] = (char) (c ^ key);
        }
        return new String(chars).intern();
    }

    private static char[] prepareChars(String str) {
        char chars[] = str.toCharArray();
        // Only a one-character input gets this extra XOR. Empty and longer inputs are returned
        // unchanged.
        if (chars.length == 0x1) {
            chars[0] ^= 0x8;
        }
        return chars;
    }

    @Override
    protected void finalize()
            throws Throwable {
        if (fluxOctet != null) {
            try {
                fluxOctet.close();
                fluxOctet = null;
            } catch (IOException ioexception) {
                fluxOctet = null;
            }
        }
        super.finalize();
    }

    public BufferedInputStream getFluxOctet() {
        return fluxOctet;
    }

    @Override
    public String getNomType() {
        return WDMSG.getExtraMessageNoArgs(nomTypeKey);
    }

    @Override
    public int getTypeVar() {
        return 30;
    }

    @Override
    public boolean isMemoBinaire() {
        return true;
    }

    @Override
    public void setValeur(double d) {
        super.setValeur(d);
        // Closing happens only after the superclass has stored the new value, so the old stream is
        // dropped once the memo no longer refers to it.
        if (fluxOctet != null) {
            try {
                fluxOctet.close();
                fluxOctet = null;
            } catch (IOException ioexception) {
                fluxOctet = null;
            }
        }
    }

    @Override
    public void setValeur(int i) {
        super.setValeur(i);
        if (fluxOctet != null) {
            try {
                fluxOctet.close();
                fluxOctet = null;
            } catch (IOException ioexception) {
                fluxOctet = null;
            }
        }
    }

    @Override
    public void setValeur(String s) {
        super.setValeur(s);
        if (fluxOctet != null) {
            try {
                fluxOctet.close();
                fluxOctet = null;
            } catch (IOException ioexception) {
                fluxOctet = null;
            }
        }
    }

    @Override
    public void setValeur(boolean flag) {
        super.setValeur(flag);
        if (fluxOctet != null) {
            try {
                fluxOctet.close();
                fluxOctet = null;
            } catch (IOException ioexception) {
                fluxOctet = null;
            }
        }
    }
}
