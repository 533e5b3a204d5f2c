/*
 * Remote implementation that forwards each call to HomeControlService with the stored uuid and
 * builds each Gateway by pairing a home control record with its address. A failed address lookup
 * becomes null instead of failing the stream, so a gateway can be built with a null address. All
 * three gateway queries pass through catchError, while getFullUrl and getUser return the service
 * streams unchanged.
 */
package de.cyrazo.homecontrol.v2.dcloud;

import com.annimon.stream.Stream;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.dcloud.restful.retrofit.HomeControlService;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.v2.Util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.Single;

public class UserDCloudServiceImpl implements UserDCloudService {
    private final String                        uuid;
    private final HomeControlService service;
    public UserDCloudServiceImpl(String uuid, HomeControlService service) {
        this.uuid = uuid;
        this.service = service;
    }
    @Override
    public Observable<HomeControl.Url> getFullUrl(String gatewayId) {
        return service.getFullUrl(uuid, gatewayId);
    }
    @Override
    public Observable<HomeControl.RoleItems> getUser(String gatewayId) {
        return service.getUsers(uuid, gatewayId);
    }
    @Override
    public Observable<List<Gateway>> getGateways() {
        // Loads all home controls, expands them with the devices transformer, then fetches an
        // address per record and merges the per-record gateway streams through Util.combineLatest
        // into one list; switchMap drops the previous merge whenever a new record list arrives.
        return this.<List<Gateway>>catchError(service.getHomeControls(uuid)
                .compose(HomeControlService.Transformers.devices(uuid, service))
                .switchMap(datas -> Util.combineLatest(Util.map(datas, data ->
                        service.getAddress(uuid, data.gatewayId)
                                .onErrorReturn(e -> null)
                                .map(address -> new Gateway(data, address))
                ), list -> list)));
    }
    @Override
    public Single<Gateway> getGateway(String gatewayId) {
        // toSingle needs the stream to emit exactly one item, so an empty or multi-item stream
        // makes the Single fail instead of completing.
        return this.<Gateway>catchError(service.getHomeControl(uuid, gatewayId)
                .switchMap(data -> service.getAddress(uuid, data.gatewayId)
                        .onErrorReturn(e -> null)
                        .map(a -> new Gateway(data, a)))).toSingle();
    }
    @Override
    public Observable<Set<Gateway>> getGateways(Observable<? extends Iterable<String>> idsObservable) {
        return this.<Set<Gateway>>catchError(idsObservable.switchMap(ids -> {
            // One id is fetched directly and wrapped in a one-element set; the Iterable is walked
            // once for count and again for findFirst, so it must be iterable more than once.
            if (Stream.of(ids).count() == 1) {
                return getGateway(Stream.of(ids).findFirst().get())
                        .map(gw -> new HashSet<Gateway>() {{
                            add(gw);
                        }})
                        .toObservable();
            } else {
                // Otherwise all home controls are loaded and kept only if their gatewayId equals
                // any requested id ignoring case, so "ABC" keeps a record with "abc"; an empty id
                // collection also lands here and keeps no records, and the matches are collected
                // into a HashSet.
                return service.getHomeControls(uuid)
                        .compose(HomeControlService.Transformers.devices(uuid, service))
                        .map(datas -> Util.filter(datas, data ->
                                Stream.of(ids).anyMatch(id -> data.gatewayId.equalsIgnoreCase(id))
                        ))
                        .switchMap(datas -> Util.combineLatest(Util.nonNull(Util.map(datas, data ->
                                service.getAddress(uuid, data.gatewayId)
                                        .onErrorReturn(e -> null)
                                        .map(address -> new Gateway(data, address))
                                        .onErrorReturn(null)
                        )), HashSet::new));
            }
        }));
    }
    /**
     * Routes a stream through networkErrors() from the rxutil class T; the explicit type argument
     * keeps the element type through compose.
     */
    private <T> Observable<T> catchError(Observable<T> observable) {
        return observable
                .compose(de.cyrazo.homecontrol.rxutil.T.<T>networkErrors());
    }
    @Override
    public boolean isLocal() {
        return false;
    }
}
