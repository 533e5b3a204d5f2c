/*
 * Base view model that wraps the given SharedPreferences in RxSharedPreferences, so subclasses
 * read settings as observable values through prefs.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import com.f2prateek.rx.preferences.RxSharedPreferences;

public class PreferenceViewModel<C> extends RetainedViewModel<C> {

  protected RxSharedPreferences prefs;

  public PreferenceViewModel(String uid, SharedPreferences prefs) {
    super(uid);
    this.prefs = RxSharedPreferences.create(prefs);
  }
}
