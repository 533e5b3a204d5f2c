/*
 * Shows one scene read-only: a header view model for the scene plus disabled, static widget view
 * models for each widget that the scene's stored scene data points at. The constructor takes the
 * scene's SceneFI, turns its scene bean stream into a map keyed by widget element UID, and
 * combines that map with the widget groups to build the view models. bind() keeps the header in
 * step with the scene found in the widget groups, reports to the consumer when that scene is gone,
 * and mirrors the bean's warning flag. setMenu shows the edit action only while the user ACL
 * allows scene updates.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.core.WidgetGroups;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.v2.user.acl.UserACL;
import de.cyrazo.homecontrol.v2.user.acl.UserACLItem;
import de.cyrazo.homecontrol.v2.user.acl.UserACLType;
import de.cyrazo.homecontrol.viewmodel.fi.AdjustableColorSwitchHSBFI;
import de.cyrazo.homecontrol.viewmodel.widget.SceneViewModel;
import de.cyrazo.homecontrol.viewmodel.widget.WidgetViewModel;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.control.BinarySwitchFI;
import de.cyrazo.mprm.core.fi.control.SceneFI;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import static de.cyrazo.homecontrol.rxutil.T.commonOperators;
import static de.cyrazo.homecontrol.rxutil.T.networkErrors;
import static de.cyrazo.homecontrol.rxutil.T.widgetInstance;

/**
 * View models for scene display
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class SceneDetailsViewModel
        extends PreferenceViewModel<SceneDetailsViewModel.Consumer>
        implements ToolbarMenuHandler, WidgetViewModel.Consumer<Object> {

    private final Scene scene;
    private final Observable<WidgetGroups> widgetGroups;
    private final Observable<EventData> eventStream;
    public final SceneViewModel itemViewModel;
    public final ObservableBoolean showWarning = new ObservableBoolean(false);
    private final SceneFI fi;
    // Element UID to scene data of the scene bean, replaying the latest map; it connects on first
    // subscriber and stays connected.
    private final Observable<Map<String,SceneData>> sceneData;
    private final Observable<List<WidgetViewModel>> viewModels;
    private final Observable<UserACL> aclObservable;
    // When true, a missing scene is not reported to the consumer.
    private boolean interactiveRemoval = false;

    public SceneDetailsViewModel(String preferenceName,
                                 SharedPreferences sharedPreferences,
                                 Scene scene,
                                 Observable<WidgetGroups> widgetGroups,
                                 Observable<EventData> eventStream,
                                 Observable<UserACL> aclObservable) {
        super(preferenceName, sharedPreferences);

        this.scene = scene;
        this.widgetGroups = widgetGroups;
        this.eventStream = eventStream;

        itemViewModel = SceneViewModel.create(scene);
        this.aclObservable = aclObservable;

        if(scene==null) {
            fi = null;
        }else{
            // single() fails unless exactly one element is a SceneFI.
            fi = Stream.of(scene.elements)
                    .filter(item->item instanceof SceneFI)
                    .map(item->(SceneFI)item)
                    .single();
        }
        // Uses the first SceneFI: starts with its current bean, then follows property changes on
        // the event stream, turning each bean into a map keyed by widgetElementUID.
        sceneData = Stream.of(scene.elements)
                .filter(item->item instanceof SceneFI)
                .map(item->(SceneFI)item)
                .limit(1)
                .map(fi-> fi.observeScene(eventStream).map(propChange -> propChange.current).startWith(fi.getScene())
                .map(sceneBean -> Stream.of(sceneBean.sceneData)
                        .collect(Collectors.toMap(sceneData -> sceneData.widgetElementUID)))
                .compose(takeUntilDestroy())
                .replay(1).autoConnect())
                .single();

        // Keeps only widgets with at least one element whose uid is a map key. Example: a widget
        // with elements u1 and u2 and map keys {u2} is kept.
        viewModels = Observable.combineLatest(
                widgetGroups
                    .map(wg->wg.toList()),
                    sceneData,
                (w,map)->Stream.of(w)
                .filter(sw->Stream.of(sw.elements).filter(e->map.containsKey(e.uid)).findFirst().isPresent())
                .collect(Collectors.toList()))
                .compose(takeUntilDestroy())
                .replay(1).refCount()
                .flatMap(widgetList-> sceneData.take(1)
                    .map(map-> Stream.of(widgetList)
                            .map(commonWidget-> {
                                //widget is already filtered by all listed scene data,
                                // no need to check twice for gets
                                Optional<WidgetViewModel> ovm = Optional.ofNullable(WidgetViewModel.create(commonWidget));
                                // Each view model is static, disabled and bound with an empty
                                // stream, and gets only the scene data of its own elements;
                                // widgets without a view model are dropped.
                                ovm.ifPresent(vm->{
                                    vm.bindTo(this, Observable.empty());
                                    vm.representStaticData();
                                    vm.disabled.set(true);
                                    vm.applySceneData(
                                            Stream.of(commonWidget.elements)
                                                    .filter(we->map.containsKey(we.uid))
                                                    .map(e->map.get(e.uid))
                                                    .collect(Collectors.toList()));
                                });

                                return ovm;
                            })
                    .filter(optionalCommonWidget->optionalCommonWidget.isPresent())
                    .map(optionalCommonWidget-> optionalCommonWidget.get())
                    .collect(Collectors.toList())))
                .compose(takeUntilDestroy())
                .replay(1).refCount();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void bind(Consumer consumer) {
        // The consumer is set first, so the subscriptions below can reach it.
        super.bind(consumer);
        itemViewModel.bindTo(this, eventStream);
        widgetGroups
                .map(wg-> wg.scenes)
                .compose(widgetInstance(scene.uid))
                .compose(commonOperators(takeUntilUnbind()))
                .subscribe(scene -> {
                // A null scene means its uid is no longer among the scenes of the widget groups.
                if (scene == null) {
                    // ignore a missing scene if it was removed interactively
                    if (!interactiveRemoval && consumer != null) {
                        consumer.groupNonexistent();
                    }
                }else{
                    itemViewModel.updateItem(scene);
                }
            }, new ErrorLogger("scene details update"));

        // The warning flag follows the scene bean, starting with its current value, and is set on
        // the main thread. This subscription lasts until unbind.
        fi.observeScene(eventStream)
                .map(propChange -> propChange.current)
                .startWith(fi.getScene())
                .map(scene->scene.showWarning)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilUnbind())
                .subscribe(showWarning::set,new ErrorLogger()
                );
    }

    @Override
    public void unbind() {
        super.unbind();
        itemViewModel.unbind();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void setMenu(Menu menu) {
        // Edit visibility is re-evaluated on the main thread for each ACL emission until unbind.
        aclObservable.observeOn(AndroidSchedulers.mainThread())
                .compose(takeUntilUnbind())
                .subscribe(acl-> menu.findItem(R.id.action_edit)
                        .setVisible(acl.allowed(UserACLItem.scenes, UserACLType.update)),
                        new ErrorLogger("scene details acl"));
    }

    @Override
    public boolean onToolbarMenuItemClickListener (MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Returns true only when a consumer received the edit request.
            case R.id.action_edit:
                if (consumer != null) {
                    consumer.editScene(scene, widgetGroups, eventStream);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public Observable<Boolean> showAlertDialog(String title, String message) {
        // Without a consumer the dialog result never emits.
        if(consumer==null) return Observable.never();
        return consumer.showAlertDialog(title, message);
    }

    // Example: if later lists arrive 0.2 s and 0.7 s after the first, only the second is
    // delivered, about one second after it arrived.
    @SuppressWarnings("unused")
    public Observable<List<WidgetViewModel>> widgetViewModelsObservable() {
        //emit the first widget viewmodels at once, then debounce further updates by a second
        //to prevent ui jams

        return viewModels.take(1)
                .concatWith(viewModels
                .skip(1)
                .debounce(1, TimeUnit.SECONDS))
                .compose(takeUntilUnbind())
                .compose(networkErrors())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // No-op; expansion has no effect on this screen.
    @Override public void toggleExpansion(Object target) { }

    // No-op; widgets here are disabled, so no color selector is shown.
    @Override
    public void showColorSelector(AdjustableColorSwitchHSBFI fi, BinarySwitchFI bincon, Observable<EventData> eventStream) {

    }

    // Implemented by the hosting screen; groupNonexistent is called when the shown scene
    // disappears.
    public interface Consumer {
        void editScene(Scene scene, Observable<WidgetGroups> widgetGroups,
                       @SuppressWarnings("unused") Observable<EventData> eventStream);
        void groupNonexistent();
        Observable<Boolean> showAlertDialog(String title, String message);
    }
}
