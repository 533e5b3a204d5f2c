/*
 * Integer ids for data-binding variables, one for each bindable name, numbered from 0 in
 * alphabetical order.
 */
package de.cyrazo.homecontrol;

/**
 * A data binding helper.
 *
 */
public class BR {
  /**
   * Id 0 is used to notify a change to all bound properties at once.
   */
  public static final int _all = 0;
  public static final int data = 1;
  public static final int forecast = 2;
  public static final int gatewayId = 3;
  public static final int item = 4;
  public static final int more = 5;
  public static final int online = 6;
  public static final int preventClick = 7;
  public static final int removeBat = 8;
  public static final int text = 9;
  public static final int viewModel = 10;
}
