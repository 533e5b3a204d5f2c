/*
 * Presents a Scene widget and lets the user run it. updateItem finds the SceneFI element and fills
 * the name, location, a local-connection warning and the button. Any scene start pushes into
 * runScene and calls showRunning(true). Once bindTo has subscribed, each push starts a
 * three-second timer that resets the button to its idle look. Pushes made before bindTo reach no
 * subscriber, because a PublishSubject does not buffer them, so bindTo pushes again if the scene
 * already reports running. buttonClick starts the scene, after a confirmation dialog when the
 * scene asks for one.
 */
package de.cyrazo.homecontrol.viewmodel.widget;

import android.content.res.Resources;

import com.annimon.stream.Stream;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.core.Scene;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.mprm.core.EventData;
import de.cyrazo.mprm.core.fi.common.SceneData;
import de.cyrazo.mprm.core.fi.control.SceneFI;
import de.cyrazo.mprm.core.fi.widget.WidgetElement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SceneViewModel extends WidgetViewModel<Scene>
{
	/**
	 * Holds the SceneFI element found by updateItem, or null if the scene has none. buttonClick
	 * and bindTo check for null before using it.
	 */
	private SceneFI scene;
	/**
	 * Carries signals with no payload. Each onNext(null) restarts the idle-reset timer subscribed
	 * in bindTo.
	 */
	private PublishSubject<Void> runScene = PublishSubject.create();

	private SceneViewModel(final Scene scene)
	{
		hasDetails.set(true);
		// Sets the idle look first, so updateItem only has to switch to running when the scene
		// reports it.
		showRunning(false);
		updateItem(scene);
	}

	public static SceneViewModel create(final Scene scene)
	{
		return new SceneViewModel(scene);
	}

	@Override
	public void bindTo(final Consumer consumer, final Observable<EventData> eventStream)
	{
		super.bindTo(consumer, eventStream);
		// switchMap drops the earlier timer on each new push, so the reset happens three seconds
		// after the latest push. For example, pushes at 0 s and 2 s reset the button at 5 s, not
		// at 3 s.
		runScene.switchMap(unit -> Observable.timer(3, TimeUnit.SECONDS))
			.compose(composer())
			.observeOn(AndroidSchedulers.mainThread())
			.subscribe(
				unit -> showRunning(false),
				new ErrorLogger()
			);
		// The push from updateItem during construction came before this subscription existed, so
		// it is repeated here to make the reset timer run.
		if(scene != null && scene.getRunning())
		{
			runScene.onNext(null);
		}
	}

	@Override
	public void updateItem(final Scene scene)
	{
		super.updateItem(scene);
		final Resources resources = App.get().getResources();
		name.set(scene.widget.getItemName());
		location.set(scene.widgetGroups.toString());
		for(WidgetElement widgetElement : scene.elements)
		{
			if(widgetElement instanceof SceneFI)
			{
				hasButton.set(true);
				// The loop does not break, so if several SceneFI elements exist the last one is
				// kept.
				this.scene = (SceneFI) widgetElement;
				// Here scene is the Scene parameter, which hides the field, while this.scene is
				// the element just found.
				if(scene.isLocal)
				{
					boolean customMessageInScene = false;
					for(SceneData sceneData : this.scene.getScene().sceneData)
					{
						// The match is a case-insensitive prefix test on the element UID.
						if(sceneData.widgetElementUID.toLowerCase().startsWith("cyrazo.custommessagefi"))
						{
							customMessageInScene = true;
							break;
						}
					}
					if(customMessageInScene)
					{
						hasStatusOverlayMessage.set(true);
						statusOverlayMessage.set(resources.getString(R.string.widget_warning_local_connection));
						statusOverlayIcon.set(R.drawable.icon_error_warning);
					}
					else
					{
						hasStatusOverlayMessage.set(false);
					}
				}
				else
				{
					hasStatusOverlayMessage.set(false);
				}

				// Shows the running state when the device says the scene is still running. The
				// timer reset only takes effect once bindTo has subscribed.
				if(this.scene.getRunning())
				{
					runScene.onNext(null);
					showRunning(true);
				}
			}
		}
	}

	@Override
	public void buttonClick()
	{
		if(!disconnected)
		{
			if((scene != null))
			{
				// A scene that asks for a warning needs a consumer to show the dialog. Without
				// one, nothing is started.
				if(scene.getScene().showWarning)
				{
					if(consumer != null)
					{
						final Resources resources = App.get().getResources();
						consumer.showAlertDialog(
								resources.getString(R.string.scene_run_dialog_title),
								resources.getString(R.string.scene_run_dialog_message, item.toString()))
							.observeOn(AndroidSchedulers.mainThread())
							.flatMap(run -> {
								if(run)
								{
									runScene.onNext(null);
									showRunning(true);
									return scene.start().compose(composer());
								}
								else
								{
									return Observable.just(null);
								}
							})
							.take(1)
							.subscribe(
								r -> {},
								new ErrorLogger()
							);
					}
				}
				else
				{
					// The push and showRunning come before start(), so the button is disabled at
					// once rather than after the request finishes.
					runScene.onNext(null);
					showRunning(true);
					scene.start()
						.compose(composer())
						.subscribe(
							fi -> {},
							new ErrorLogger("Scene Start")
						);
				}
			}
		}
	}

	/**
	 * Running shows the "on" icon and a disabled button with the running text. Idle shows the
	 * "off" icon and an enabled run button.
	 */
	private void showRunning(boolean running)
	{
		if(running)
		{
			icon.set(R.drawable.devices_scenes_on_white);
			buttonEnabled.set(false);
			buttonText.set(App.get().getString(R.string.scene_running));
		}
		else
		{
			icon.set(R.drawable.devices_scenes_off_white);
			buttonText.set(App.get().getString(R.string.scene_run));
			buttonEnabled.set(true);
		}
	}

	@Override
	public List<SceneData> generateSceneData()
	{
		// Without an item, a placeholder entry with empty strings is returned instead of an empty
		// list.
		if(item == null)
		{
			final List<SceneData> sceneDataList = new ArrayList<>();
			sceneDataList.add(new SceneData("", null, ""));
			return sceneDataList;
		}
		else
		{
			// Takes the first SceneFI element and returns its uid with control value "true". If
			// there is no such element, the list is empty.
			return Stream.of(item.elements)
				.filter(widgetElement -> widgetElement instanceof SceneFI)
				.map(widgetElement -> {
					List<SceneData> sceneDataList = new ArrayList<>();
					sceneDataList.add(new SceneData("true", null, widgetElement.uid));
					return sceneDataList;
				})
				.findFirst()
				.orElse(new ArrayList<>());
		}
	}

}
