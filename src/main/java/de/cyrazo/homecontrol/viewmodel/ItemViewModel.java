/*
 * Lets a view model be given a new item of type T.
 */
package de.cyrazo.homecontrol.viewmodel;

public interface ItemViewModel<T> {

  void updateItem(T item);
}
