/*
 * Local implementation that answers from RxSharedPreferences through LocalConnectionService.
 * getGateway scans the possible local gateways by id ignoring case, and getUser builds a one-item
 * role list from the found gateway, so an unknown id fails both. getFullUrl waits for one stored
 * URL with a timeout and a retry and turns lookup failures into a not-found error naming the
 * gateway.
 */
package de.cyrazo.homecontrol.v2.dcloud;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.f2prateek.rx.preferences.RxSharedPreferences;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.service.LocalConnectionService;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;

public class UserDCloudServiceLocalImpl implements UserDCloudService {
    private final RxSharedPreferences prefs;
    public UserDCloudServiceLocalImpl(RxSharedPreferences prefs) {
        this.prefs = prefs;
    }
    @Override
    public Observable<HomeControl.Url> getFullUrl(String gatewayId) {
        // take(1) then single() makes an empty source fail with NoSuchElementException, and a null
        // URL is turned into the same exception; that and IllegalArgumentException become a plain
        // Throwable naming the id, while any other error, such as the timeout after 7000 ms,
        // passes through unchanged.
        return LocalConnectionService.getLocalUrl(prefs, gatewayId)
                .take(1)
                .single()
                .timeout(7000, TimeUnit.MILLISECONDS)
                .retryWhen(new T.RetryWithDelay(1, 500))
                .switchMap(url -> url != null ? Observable.just(url) : Observable.<HomeControl.Url>error(new NoSuchElementException()))
                .onErrorResumeNext(e ->
                        (e instanceof IllegalArgumentException || e instanceof NoSuchElementException
                                ? Observable.<HomeControl.Url>error(new Throwable("Local gateway with id " + gatewayId + "not found!"))
                                : Observable.<HomeControl.Url>error(e)
                        )
                );
    }
    @Override
    public Observable<HomeControl.RoleItems> getUser(String gatewayId) {
        // An unknown id fails via getGateway's IllegalArgumentException; otherwise the response
        // holds exactly one RoleItem carrying the gateway's role.
        return getGateway(gatewayId)
                .map(gw -> gw.homeControl.role)
                .map(role -> {
                    HomeControl.RoleItems resp = new HomeControl.RoleItems();
                    HomeControl.RoleItems.RoleItem item = new HomeControl.RoleItems.RoleItem();
                    item.role = role;
                    resp.items.add(item);
                    return resp;
                })
                .toObservable();
    }
    @Override
    public Observable<List<Gateway>> getGateways() {
        // Observable.just evaluates its argument now, so the list is read when this method is
        // called, not when a subscriber subscribes.
        return Observable.just(LocalConnectionService.possibleLocalGateways(prefs));
    }
    @Override
    public Single<Gateway> getGateway(String id) {
        // The first gateway whose id matches ignoring case wins, so with duplicate ids the
        // earliest in list order is returned.
        for (Gateway gw : LocalConnectionService.possibleLocalGateways(prefs)) {
            if (gw.homeControl.gatewayId.equalsIgnoreCase(id)) {
                return Single.just(gw);
            }
        }
        return Single.error(new IllegalArgumentException("ID not found"));
    }
    @Override
    public Observable<Set<Gateway>> getGateways(Observable<? extends Iterable<String>> idsObservable) {
        return idsObservable.switchMap(ids -> {
            // The ids are copied to a list so each gateway can be tested with contains; that
            // comparison is exact and case-sensitive, and a new id collection replaces the
            // previous filter through switchMap.
            List<String> idsList = Stream.of(ids).collect(Collectors.toList());
            return getGateways()
                    .map(gws -> Stream.of(gws).filter(g -> idsList.contains(g.homeControl.gatewayId)).collect(Collectors.toSet()));
        });
    }
    @Override
    public boolean isLocal() {
        return true;
    }
}
