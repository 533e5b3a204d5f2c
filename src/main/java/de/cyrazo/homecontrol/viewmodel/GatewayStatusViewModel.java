/*
 * Turns a gateway status into the header text, explanation text and indicator image shown for it,
 * all filled once in the constructor from string and drawable resources.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.viewmodel.util.GatewayStatus;

public class GatewayStatusViewModel extends PreferenceViewModel<GatewayStatusViewModel.Consumer> {
    public interface Consumer {}

    private final Gateway gateway;
    private final GatewayStatus gatewayStatus;

    public final ObservableField<String> gwstatusexplanation = new ObservableField<>();
    public final ObservableField<String> gwstatusheader = new ObservableField<>();
    /**
     * Holds a drawable resource ID, 0 until the switch sets one.
     */
    public final ObservableInt gwstatusimage = new ObservableInt();

    public GatewayStatusViewModel(String name, SharedPreferences prefs, Gateway gateway, GatewayStatus gatewayStatus) {
       super(name, prefs);

       this.gateway = gateway;
       this.gatewayStatus = gatewayStatus;

       final Resources resources = App.get().getResources();

       // Each of the four handled statuses selects its own header, text and indicator;
       // onlineNoExternal reuses the online indicator with its own texts. Any other status leaves
       // header and explanation null and the image 0. A null status throws NullPointerException at
       // the switch.
       switch (gatewayStatus) {
          case online:
             gwstatusheader.set(resources.getString(R.string.gatewayStatusView_header_gw_online));
             gwstatusexplanation.set(resources.getString(R.string.gatewayStatusView_text_gw_online));
             gwstatusimage.set(R.drawable.home_control_online_indicator);
             break;
          case offline:
             gwstatusheader.set(resources.getString(R.string.gatewayStatusView_header_gw_offline_and_phone_online));
             gwstatusexplanation.set(resources.getString(R.string.gatewayStatusView_text_gw_offline_and_phone_online));
             gwstatusimage.set(R.drawable.home_control_offline_indicator);
             break;
          case local:
             gwstatusheader.set(resources.getString(R.string.gatewayStatusView_header_local_connection));
             gwstatusexplanation.set(resources.getString(R.string.gatewayStatusView_text_local_connection));
             gwstatusimage.set(R.drawable.home_control_local_indicator);
             break;
          case onlineNoExternal:
             gwstatusheader.set(resources.getString(R.string.gatewayStatusView_header_local_network_external_access_disabled));
             gwstatusexplanation.set(resources.getString(R.string.gatewayStatusView_text_local_network_external_access_disabled));
             gwstatusimage.set(R.drawable.home_control_online_indicator);
             break;
       }
    }
}
