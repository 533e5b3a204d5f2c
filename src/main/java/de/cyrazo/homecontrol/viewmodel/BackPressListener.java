package de.cyrazo.homecontrol.viewmodel;

/**
 * Implemented by view models that decide how their view reacts to back presses.
 */
public interface BackPressListener {

    /**
     *  This method gets triggered whenever a BackPress is recognized.
     *  If it is implemented by a VM the VM can set the back press behaviour, its view should follow
     */
    void onBackPressed();

}
