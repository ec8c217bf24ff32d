package fr.pcsoft.wdandroid.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.util.SparseArray;

import fr.pcsoft.wdjava.framework.exception.SilentFatalError;
import fr.pcsoft.wdjava.framework.exception.WDErreurManager;
import fr.pcsoft.wdjava.framework.ihm.Window2;
import fr.pcsoft.wdjava.framework.ihm.view.ThreadUtils;
import fr.pcsoft.wdjava.framework.log.Logger;
import fr.pcsoft.wdjava.framework.projet.WDAppelContexte;
import fr.pcsoft.wdjava.framework.ressource.message.WDMSG;

import java.lang.reflect.Method;

public class MessageLoop {
    public static final int ID_FIRST_MESSAGE_LOOP = 5500;

    public static int ms_nIdLastMessage = ID_FIRST_MESSAGE_LOOP;

    public static final int ID_MESSAGE_OUVERTURE_FENETRE = 5182;

    public static final int ID_MESSAGE_VIDE = 3183;

    // Un Handler par thread, conservé dans une ThreadLocal
    public static final ThreadLocal ms_handler = new ThreadLocal();

    public static final synchronized Handler getHandler() {
        Handler retour = (Handler) ms_handler.get();
        if (retour == null) {
            prepareLooper();
            retour = new Handler();
            ms_handler.set(retour);
        }
        return retour;
    }

    private static final SparseArray messageCounters = new SparseArray();

    public static void loopUntilMessage(long timeout, final int messageId,
                                        boolean disableTouchEvents, Window2 fen) {
        boolean touchBloqueAvant = true;
        // On bloque les actions utilisateur tant qu'on est dans une boucle de message
        if (disableTouchEvents) {
            if (fen == null) {
                fen = WDAppelContexte
                        .getContexte().getFenetreEnCours();
            }
            if (fen != null) {
                touchBloqueAvant = fen.isBloqueTouchEvent();
                fen.setBloqueTouchEvent(true);
            }
        }
        try {
            // On a pu entrer 2 fois dans une boucle sur le
            // même message, on incrémente le compteur
            RefCounter oMessageCount = (RefCounter) messageCounters
                    .get(messageId);
            if (oMessageCount != null) {
                oMessageCount.acquire();
            } else {
                // Sinon on le fait passer à 1
                messageCounters.put(messageId, new RefCounter(1));
            }
            Handler handler = getHandler();
            MessageQueue queue = Looper.myQueue();
            Method methodNextMessage = null;
            try {
                methodNextMessage = MessageQueue.class
                        .getDeclaredMethod(strings[0], (Class[]) null);
                methodNextMessage.setAccessible(true);
            } catch (NoSuchMethodException e) {
                WDErreurManager.throwError(WDMSG.getMessageNoArgs(strings[1]
                ));
            }
            if (timeout != 0) {
                handler.postDelayed(new TimeoutRunnable(handler, messageId), Math.abs(timeout));

            }

            Message oMessage;
            while (true) {
                try {
                    oMessage = (Message) methodNextMessage.invoke(queue,
                            (Object[]) null);
                } catch (Exception e) {
                    WDErreurManager.showError(e.getMessage(), e.getStackTrace());
                    oMessage = null;
                }
                if (oMessage != null) {
                    int index = -1;
                    if (oMessage.getTarget() != null) {
                        // Message destiné à un autre handler ou non contrôlé : on le traite directement
                        if (oMessage.getTarget() != handler
                                || (index = messageCounters.indexOfKey(oMessage.what)) < 0) {
                            try {
                                oMessage.getTarget().dispatchMessage(
                                        oMessage);
                            } catch (StackOverflowError e) {
                                Logger.logError(strings[2], null);
                            } catch (SilentFatalError e1) {
                                Logger.logError(strings[3], null);
                            }
                            continue;
                        }
                    }
                    // Message sans cible : on sort de la boucle
                    if (index < 0) {
                        break;
                    }
                    // Sinon c'est bien nous...
                    if (oMessage.what == messageId) {
                        oMessageCount = (RefCounter) messageCounters
                                .get(oMessage.what);
                        // Si la valeur est à 1 ou null, on vire le compteur, c'était le seul message pour nous dans l'aire...
                        if (oMessageCount == null || oMessageCount.getCount() <= 1) {
                            messageCounters.remove(oMessage.what);
                        } else {
                            // Sinon il y avait plus d'un message pour nous : on met à jour le compteur
                            oMessageCount.release();
                        }
                        break;
                    }
                    // Enfin, si le message n'est pas pour nous, il faut le poster mais en asynchrone
                    // car sinon on retombe dans notre boucle
                    handler.sendMessage(Message.obtain(oMessage));
                }
            }
        } finally {
            // Dans tous les cas on doit remettre les actions utilisateur
            if (disableTouchEvents) {
                if (fen != null) {
                    fen.setBloqueTouchEvent(touchBloqueAvant);
                }
            }
        }
    }

    public static final int nextMessageId() {
        if (ms_nIdLastMessage == Integer.MAX_VALUE) {
            ms_nIdLastMessage = ID_FIRST_MESSAGE_LOOP;
        } else {
            ms_nIdLastMessage++;
        }
        return ms_nIdLastMessage;
    }

    public static final void prepareLooper() {
        if (!ThreadUtils.isNotWdThread()) {
            if (Looper.myLooper() == null) {
                Looper.prepare();
            }
        }
    }

    private static String[] strings = new String[]{decode(toChars(""
    )), decode(toChars(""
    )), decode(toChars(""
    )), decode(toChars(""
    ))};

    private static String decode(char[] chars) {
        for (int i = 0, length = chars.length; i < length; i++) {
            chars[i] ^= "(\u0014\f\u0018A".charAt(i
                    % 5);
        }
        return new String(chars).intern();
    }

    private static char[] toChars(String s) {
        char[] chars = s.toCharArray();
        if (chars.length == 1) {
            chars[0] = (char) (chars[0] ^ 0x41);
        }
        return chars;
    }
}
