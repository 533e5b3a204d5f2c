package de.cyrazo.homecontrol.v2.widgets.factory;

import com.annimon.stream.Optional;

import de.cyrazo.homecontrol.v2.elements.factory.ElementFactory;
import de.cyrazo.homecontrol.v2.settings.factory.SettingsFactory;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.List;

import rx.Observable;

/**
 * A job for a widget creator. It contains widget ids bundled up with their related acl objects
 */
public interface CreatorJob {
    List<String> getIds();

    /**
     * When true, getIds is ignored and every widget of the type is loaded.
     */
    Boolean shouldLoadAll();

    FIMService getService();

    ElementFactory getElementFactory();

    Observable<EventData> getEvents();

    /**
     * Empty when no ACL matches the id and the job has no default ACL.
     */
    Optional<UserACL> getAclForId(final String id);

    SettingsFactory getSettingFactory();

}
