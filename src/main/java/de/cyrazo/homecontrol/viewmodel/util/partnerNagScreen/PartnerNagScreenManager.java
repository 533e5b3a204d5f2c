/*
 * Declares one entry point that turns user, partner-service, gateway/partner-pair and visibility
 * streams into a stream of data for partner nag dialogs.
 */
package de.cyrazo.homecontrol.viewmodel.util.partnerNagScreen;

import android.util.Pair;

import de.cyrazo.dcloud.restful.retrofit.PartnerService;
import de.cyrazo.dcloud.restful.retrofit.UserService;

import rx.Observable;

public interface PartnerNagScreenManager {
	Observable<PartnerNagScreenData> observe(Observable<UserService> userServiceObservable, Observable<PartnerService> partnerServiceObservable,
	                                         Observable<Pair<String, String>> gatewayPartnerPairs, Observable<Boolean> shouldShow);
}
