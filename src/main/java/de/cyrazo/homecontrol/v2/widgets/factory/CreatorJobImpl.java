/*
 * Holds the inputs of one widget-creation run: either a list of ids each paired with its own
 * UserACL, or a load-all request with one shared ACL. It also carries the service, the event
 * stream, and the element and settings factories. make reads these getters and resolves each
 * widget's ACL through getAclForId.
 */
package de.cyrazo.homecontrol.v2.widgets.factory;

import android.util.Pair;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.v2.Util;
import de.cyrazo.homecontrol.v2.elements.factory.ElementFactory;
import de.cyrazo.homecontrol.v2.settings.factory.SettingsFactory;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class CreatorJobImpl implements CreatorJob {
    /**
     * Builds a job from Job entries, taking the service and events from the first entry only;
     * later entries' service and events are ignored. An empty list yields null instead of a job.
     * Each id keeps its own ACL, and no default ACL is set.
     */
    public static CreatorJobImpl job(List<Job> ids,
        ElementFactory elementFactory,
        SettingsFactory settingsFactory) {

        if (ids.isEmpty()) {
            return null;
        }
        return new CreatorJobImpl(ids, ids.get(0).getService(), ids.get(0).getEvents(), elementFactory, settingsFactory);
    }

    private final List<Pair<String, UserACL>> idsWithAcl;
    private final FIMService service;
    private final Observable<EventData> events;
    private Boolean shouldLoadAll;
    private final ElementFactory elementFactory;
    private final UserACL acl;
    private final SettingsFactory settingsFactory;

    private CreatorJobImpl(List<String> ids,
        UserACL acl,
        FIMService service,
        Observable<EventData> events,
        ElementFactory elementFactory,
        SettingsFactory settingsFactory) {
        this.idsWithAcl = Util.map(ids, id -> Pair.create(id, acl));
        this.service = service;
        this.events = events;
        this.elementFactory = elementFactory;
        this.shouldLoadAll = false;
        this.acl = acl;
        this.settingsFactory = settingsFactory;
    }

    private CreatorJobImpl(List<Job> ids,
        FIMService service,
        Observable<EventData> events,
        ElementFactory elementFactory,
        SettingsFactory settingsFactory) {
        this.idsWithAcl = Util.map(ids, job -> Pair.create(job.getId(), job.getAcl()));
        this.service = service;
        this.events = events;
        this.elementFactory = elementFactory;
        this.shouldLoadAll = false;
        this.acl = null;
        this.settingsFactory = settingsFactory;
    }

    /**
     * Creates a load-all job: there are no ids, shouldLoadAll is true, and the given ACL serves
     * every widget.
     */
    public CreatorJobImpl(UserACL acl,
        FIMService service,
        Observable<EventData> events,
        ElementFactory elementFactory,
        SettingsFactory settingsFactory) {
        idsWithAcl = new ArrayList<>();
        this.service = service;
        this.events = events;
        this.elementFactory = elementFactory;
        shouldLoadAll = true;
        this.acl = acl;
        this.settingsFactory = settingsFactory;
    }

    @Override public List<String> getIds() {
        return Util.map(idsWithAcl, pair -> pair.first);
    }

    @Override public Boolean shouldLoadAll() {
        return shouldLoadAll;
    }

    @Override public FIMService getService() {
        return service;
    }

    @Override public ElementFactory getElementFactory() {
        return elementFactory;
    }

    @Override public Observable<EventData> getEvents() {
        return events;
    }

    /**
     * With no ids, the default ACL applies to any id. Otherwise the first pair whose id matches
     * case-insensitively wins, falling back to the default ACL. For a job built from Jobs the
     * default is null, so an unmatched id gives an empty Optional. Example: with pairs (A, acl1)
     * and (b, acl2), "B" gives acl2 and "c" gives empty.
     */
    @Override public Optional<UserACL> getAclForId(String id) {
        final Optional<UserACL> acl = Optional.ofNullable(this.acl);
        if (idsWithAcl.size() == 0) {
            return acl;
        }
        return Stream
            .of(idsWithAcl)
            .filter(pair -> pair.first.equalsIgnoreCase(id))
            .findFirst()
            .map(item -> item.second)
            .or(() -> acl);
    }

    @Override public SettingsFactory getSettingFactory() {
        return settingsFactory;
    }
}
