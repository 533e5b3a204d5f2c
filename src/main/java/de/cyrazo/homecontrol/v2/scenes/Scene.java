package de.cyrazo.homecontrol.v2.scenes;

import de.cyrazo.homecontrol.v2.widgets.Widget;

import rx.Observable;

/**
 * Represents a scene.
 */
public interface Scene extends Widget {

  /**
   * Starts the scene.
   * @return Observable which completes the scene start request
   */
  public Observable<Void> runScene();

  /**
   * Emits {@code true} if a scene should ask the user for confirmation before being started.
   * @return Observable of the confirmation requirement
   */
  public Observable<Boolean> observeNeedsConfirm();

}
