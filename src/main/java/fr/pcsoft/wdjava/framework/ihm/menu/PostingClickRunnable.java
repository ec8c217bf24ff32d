/*
 * Runs the option's code with argument 32 once the Handler queued by the click listener executes
 * it.
 */
package fr.pcsoft.wdjava.framework.ihm.menu;

class PostingClickRunnable implements Runnable {
    final OptionMenuClickListener listener;

    PostingClickRunnable(OptionMenuClickListener optionMenuClickListener) {
        this.listener = optionMenuClickListener;
    }

    @Override
    public void run() {
        this.listener.optionMenu.appelPCode(32);
    }
}
