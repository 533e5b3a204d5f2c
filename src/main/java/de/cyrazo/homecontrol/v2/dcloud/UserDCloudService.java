/*
 * Contract for looking up gateways, their full URLs and user roles as RxJava streams, with single
 * lookups as Single and set lookups driven by a stream of id collections; isLocal tells callers
 * which kind of implementation they hold.
 */
package de.cyrazo.homecontrol.v2.dcloud;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.homecontrol.core.Gateway;

import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Single;

public interface UserDCloudService {
    Observable<HomeControl.Url> getFullUrl(String gatewayId);
    Observable<HomeControl.RoleItems> getUser(String gatewayId);
    Observable<List<Gateway>> getGateways();
    Single<Gateway>           getGateway(String id);
    Observable<Set<Gateway>>  getGateways(Observable<? extends Iterable<String>> idsObservable);
    boolean isLocal();
}
