/*
 * Edits one zone of the home-control setup: its name and which devices belong to it. The user's
 * changes live in the bindable name field and the selected-UID list, and a reactive pipeline turns
 * that list into a readable summary. On save, the current state is compared with the zone it was
 * built from, and only the differences are sent through the service: a rename plus per-device zone
 * reassignments, run together and reported as one result. The toolbar offers a remove action only
 * when the zone has no devices and other zones exist, and the consumer is told when a save or
 * remove has finished.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.core.Zone;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;
import de.cyrazo.homecontrol.viewmodel.databinding.PropertyChangedUtil;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.network.SharedPrefsCookiePersistor;
import de.cyrazo.mprm.core.fi.common.GeneralDeviceData;
import de.cyrazo.mprm.core.fi.common.ZoneData;
import de.cyrazo.mprm.core.fi.page.Grouping;
import de.cyrazo.mprm.retrofit.FIMService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;

public class ZoneEditorViewModel extends PreferenceViewModel<ZoneEditorViewModel.Consumer>
    implements ToolbarMenuHandler
{

    /**
     * Two-way bound zone name, checked by the debounced validation set up in setupValidation.
     */
    public final ObservableField<String>                name                          = new ObservableField<>();
    public final ObservableBoolean                      nameValid                     = new ObservableBoolean( true );
    /**
     * Set to true for five seconds after a failed save so the view can show a failure state.
     */
    public final ObservableBoolean                      error                         = new ObservableBoolean( false );
    public final ObservableBoolean                      validForm                     = new ObservableBoolean( true );
    /**
     * Display names of the selected devices, joined with ", " and rebuilt whenever selectedUids
     * changes.
     */
    public final ObservableField<String>                selectedDevices               = new ObservableField<>( "" );
    /**
     * Holds the device UIDs the user has chosen. It is the only record of the pending selection,
     * and the save path compares it with the zone's own device list.
     */
    private final ObservableArrayList<String>           selectedUids                  = new ObservableArrayList<>();
    private final Zone                                  zone;
    private final CookiePersistor                       persistor;
    /**
     * Latest device list of the widget groups. Each use takes only its first item, so it is read
     * as a current snapshot.
     */
    private Observable<List<Device>>                    devices;

    public ZoneEditorViewModel( String p, SharedPreferences s, Zone zone,
                                Observable<WidgetGroups> widgetGroups )
    {
        super( p, s );
        this.zone = zone;
        persistor = new SharedPrefsCookiePersistor( App.get() );
        setupValidation();

        name.set( zone.data.name );

        devices = widgetGroups.map( g -> g.devices );
        // For each change of the selection, this reads one device list, keeps the devices whose
        // UID is selected and joins their names. Example: devices A(a), B(b), C(c) with selection
        // [c, a] give "A, C", because the order follows the device list, not the selection.
        RxDataBinding
            .create( selectedUids )
            .flatMap( selected -> devices
                .take( 1 )
                .flatMap( allDevices -> Observable
                    .from( allDevices )
                    .filter( device -> selected.contains( device.uid ) )
                    .map( CommonWidget::toString )
                    .toList()
                    .map( strings -> TextUtils.join( ", ", strings ) ) ) )
            .compose( takeUntilDestroy() )
            .subscribe( selectedDevices::set, new ErrorLogger() );

        // Collects the UIDs first and adds them in one addAll, so the selection list reports a
        // single insertion instead of one per device.
        List<String> uids = new ArrayList<>( zone.devices.size() );
        for ( Device d : zone.devices ) {
            uids.add( d.uid );
        }
        selectedUids.addAll( uids );
    }

    /**
     * Starts with remove hidden, then shows it once the service reports more than one zone and
     * this zone holds no devices. Example: two zones and an empty zone show it; one zone, or any
     * device in the zone, keeps it hidden.
     */
    @Override
    public void setMenu( Menu menu )
    {
        MenuItem item = menu.findItem( R.id.action_remove );
        if ( item != null ) {
            item.setVisible( false );
            Observables.primaryGroup( Observables.fimService( prefs, persistor ) )
                .map( Grouping::getZones )
                .observeOn( App.mainScheduler )
                .compose( takeUntilUnbind() )
                .subscribe( zones -> item.setVisible( zones.length > 1 && zone.devices.size() == 0 ),
                            new ErrorLogger( "ZoneEditor set menu" ) );
        }
    }

    /**
     * Save writes only what changed and calls the consumer's onSave when done. Remove deletes the
     * zone by its name. Both show a progress view on the item until they finish or fail. Unknown
     * items return false.
     */
    @Override
    public boolean onToolbarMenuItemClickListener( MenuItem item )
    {
        Observable<FIMService> fims = Observables.fimService( prefs, persistor );
        switch ( item.getItemId() ) {
            case R.id.action_save:
                if ( validForm.get() ) {
                    // Sets are used so that order and duplicates in the selection do not count as
                    // a change.
                    Set<String> oldUids = new HashSet<>( zone.devices.size() );
                    Set<String> newUids = new HashSet<>( selectedUids );
                    for ( Device d : zone.devices ) {
                        oldUids.add( d.uid );
                    }
                    String oldName = zone.data.name;
                    String newName = name.get();

                    // With no change there is no request at all, and the consumer is told the save
                    // is done right away.
                    if ( oldUids.equals( newUids ) && oldName.equals( newName ) ) {
                        // nothing to do
                        if ( consumer != null ) {
                            consumer.onSave();
                        }
                        return true;
                    }

                    // Clears the progress view in every outcome. On error it also raises the error
                    // flag for five seconds.
                    Observer saveZone = new Observer<Void>() {
                        @Override
                        public void onCompleted( )
                        {
                        }

                        @Override
                        public void onError( Throwable e )
                        {
                            MenuItemCompat.setActionView( item, null );
                            de.cyrazo.homecontrol.C.logE( e, "zone save" );
                            error.set( true );
                            Observable.timer( 5L, TimeUnit.SECONDS ).subscribe( aLong -> error.set( false ),
                                                                                new ErrorLogger() );
                        }

                        @Override
                        public void onNext( Void aVoid )
                        {
                            MenuItemCompat.setActionView( item, null );
                            if ( consumer != null ) {
                                consumer.onSave();
                            }
                        }
                    };
                    MenuItemCompat.setActionView( item, R.layout.menu_item_progress );
                    // Builds a list of pending service calls and zips them, so the save reports
                    // once after every call has emitted; an error from any call fails the whole
                    // save.
                    Observables
                        .primaryGroup( fims )
                        .flatMap( grouping -> devices.take( 1 ).flatMap( allDevices -> {
                            List toSave = new ArrayList<>();
                            if ( !oldName.equals( newName ) ) {
                                toSave.add( grouping.renameZone( oldName, newName ) );
                            }
                            if ( !oldUids.equals( newUids ) ) {
                                // Devices taken out of this zone need somewhere to go, so the
                                // first zone with a different id becomes their target. Example:
                                // zones [Z1 (this), Z2] with old {a, b} and new {b, c} move a to
                                // Z2, move c to Z1 and leave b alone.
                                String remove_zone = null;
                                for ( ZoneData free : grouping.getZones() ) {
                                    if ( !free.id.equals( zone.data.id ) ) {
                                        remove_zone = free.id;
                                        break;
                                    }
                                }
                                // Without another zone, the change fails with NO_OTHER_LOCATION
                                // and neither removals nor additions are sent.
                                if ( remove_zone != null ) {
                                    for ( Device found : allDevices ) {
                                        if ( oldUids.contains( found.uid ) &&
                                             !newUids.contains( found.uid ) ) {
                                            if ( remove_zone != null ) {
                                                final String zone_to_remove = remove_zone;
                                                toSave.add( Observables
                                                                .primaryDeviceSettings( fims,
                                                                                        found.widget
                                                                                            .getSettingUIDs() )
                                                                .flatMap( settings -> {
                                                                    GeneralDeviceData device =
                                                                        settings.getSettings();
                                                                    device.zoneID =
                                                                        zone_to_remove;
                                                                    return settings.save( device );
                                                                } ) );
                                            }
                                        }
                                    }

                                    // Devices that were not in the zone before and are now
                                    // selected get this zone's id written into their settings.
                                    for ( Device save : allDevices ) {
                                        if ( !oldUids.contains( save.uid ) &&
                                             newUids.contains( save.uid ) ) {
                                            toSave.add( Observables
                                                            .primaryDeviceSettings( fims,
                                                                                    save.widget
                                                                                        .getSettingUIDs() )
                                                            .flatMap( settings -> {
                                                                GeneralDeviceData device =
                                                                    settings.getSettings();
                                                                device.zoneID = zone.data.id;
                                                                return settings.save( device );
                                                            } ) );
                                        }
                                    }
                                } else {
                                    toSave.add( Observable
                                                    .error( new Throwable( "NO_OTHER_LOCATION" ) ) );
                                }
                            }
                            // zip needs at least one source to emit, so a single placeholder item
                            // lets a save with nothing to send still complete.
                            if ( toSave.isEmpty() ) {
                                toSave.add( Observable.just( (Void) null ) );
                            }
                            return Observable.zip( toSave, s -> (Void) null );
                        } ) )
                        .compose( de.cyrazo.homecontrol.rxutil.T.commonOperators( takeUntilDestroy() ) )
                        .subscribe( saveZone );
                }
                // A form that is not valid ignores save but still counts the click as handled.
                break;
            case R.id.action_remove:
                MenuItemCompat.setActionView( item, R.layout.menu_item_progress );
                // On success the progress view is cleared and the consumer is told; on failure the
                // error is only logged and no error flag is set.
                Observables
                    .primaryGroup( fims )
                    .flatMap( grouping -> grouping.deleteZone( zone.data.name ) )
                    .compose( de.cyrazo.homecontrol.rxutil.T.commonOperators( takeUntilDestroy() ) )
                    .subscribe( v -> {
                        MenuItemCompat.setActionView( item, null );
                        if ( consumer != null ) {
                            consumer.onSave();
                        }
                    }, e -> {
                        MenuItemCompat.setActionView( item, null );
                        new ErrorLogger( "zone remove" ).call( e );
                    } );
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Opens the consumer's picker with each device's name and whether it is selected. The returned
     * booleans are read by index against the same device list, and the selection is replaced with
     * the UIDs marked true.
     */
    public void onSelectDevicesClick( )
    {
        devices.take( 1 )
               .observeOn( AndroidSchedulers.mainThread() )
               .flatMap( allDevices -> {
                   // Without a consumer this emits an empty list, and the subscriber below turns
                   // it into an empty selection.
                   if ( consumer == null ) {
                       return Observable.just( Collections.<String>emptyList() );
                   }
                   String[] titles = new String[ allDevices.size() ];
                   boolean[] selected = new boolean[ allDevices.size() ];
                   for ( int i = 0; i < allDevices.size(); i++ ) {
                       titles[ i ] = allDevices.get( i ).toString();
                       selected[ i ] = selectedUids.contains( allDevices.get( i ).uid );
                   }
                   return consumer.showDevicePicker( titles, selected )
                                  .map( o -> {
                                      List<String> newSelected = new ArrayList<>();
                                      for ( int i = 0; i < allDevices.size(); i++ ) {
                                          if ( o.get( i ) ) {
                                              newSelected.add( allDevices.get( i ).uid );
                                          }
                                      }
                                      return newSelected;
                                  } );
               } )
               .subscribe( strings -> {
                               // Clearing and then adding fires two list changes, so the summary
                               // pipeline runs for each of them.
                               selectedUids.clear();
                               selectedUids.addAll( strings );
                           },
                           new ErrorLogger( "group editor select devices" ) );

    }

    private void setupValidation( )
    {
        RxDataBinding
            .create( name )
            .compose( de.cyrazo.homecontrol.rxutil.T.debounce() )
            .subscribe( nameObservable -> {
                nameValid.set( true ); // hack to force calling onPropertyChanged
                // A name counts as valid only when it is not null and has at least one character
                // besides leading and trailing whitespace. Example: "  " is invalid.
                nameValid.set( nameObservable.get() != null &&
                               TextUtils.getTrimmedLength( nameObservable.get() ) > 0 );
            }, new ErrorLogger() );
        // validForm follows nameValid on every change of it; the name is its only input.
        PropertyChangedUtil p = new PropertyChangedUtil( observable -> validForm.set( nameValid.get() ) );
        p.addTo( nameValid );
    }

    /**
     * Implemented by the screen that hosts the editor.
     */
    public interface Consumer {

        /**
         * Must emit one boolean per title, in the same order, for the user's final choice.
         */
        Observable<List<Boolean>> showDevicePicker( String[] titles, boolean[] selected );

        /**
         * Called after a successful save, after a save with nothing to change and after a
         * successful remove.
         */
        void onSave( );
    }
}
