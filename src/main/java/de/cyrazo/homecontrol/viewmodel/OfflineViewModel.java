/*
 * Offline screen model whose only action, refresh, asks NavigationViewModel to re-check the
 * gateway status; its consumer declares no callbacks.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

public class OfflineViewModel extends PreferenceViewModel<OfflineViewModel.Consumer> {
  public OfflineViewModel(String uid, SharedPreferences preferences) {
    super(uid, preferences);
  }

  public void onRefresh() {
    NavigationViewModel.refreshGatewayStatus();
  }

  public interface Consumer {}
}
