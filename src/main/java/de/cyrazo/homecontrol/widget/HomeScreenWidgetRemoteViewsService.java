/*
 * Answers each collection request with a new HomeScreenWidgetRemoteViewsFactory built on the
 * application context and the requesting intent.
 */
package de.cyrazo.homecontrol.widget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class HomeScreenWidgetRemoteViewsService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new HomeScreenWidgetRemoteViewsFactory(this.getApplicationContext(), intent);
    }
}
