/*
 * Keeps an ordered chain of content paths for one container view and swaps the displayed view as
 * the chain changes. setContent is the core: it trims or extends the chain by path depth, destroys
 * view models that fall off it, inflates the new layout and its extra and app bar layouts, binds
 * the view model, and reports the change to the Consumer. The navigateUp variants pick an earlier
 * chain entry and route it through setContent, optionally waiting for the current view model to
 * finish a delayed detach. The chain survives activity re-creation through a retained fragment,
 * and the last top-level path is stored in shared preferences for a cold start.
 */
package de.cyrazo.homecontrol.ui.traversal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.f2prateek.rx.preferences.RxSharedPreferences;

import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.ui.path.AnimatablePath;
import de.cyrazo.homecontrol.ui.path.AppBarViewsPath;
import de.cyrazo.homecontrol.ui.path.Depth;
import de.cyrazo.homecontrol.ui.path.Path;
import de.cyrazo.homecontrol.ui.path.TransientPath;
import de.cyrazo.homecontrol.viewmodel.RetainedViewModel;
import de.cyrazo.homecontrol.viewmodel.traversal.DelayedDetacher;
import de.cyrazo.homecontrol.viewmodel.traversal.DetachBlocker;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;

import java.util.ArrayList;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;

public class ViewNavigator implements ContentSetter {

    public interface ContentSetterConsumer {
        void setContentSetter(ContentSetter contentSetter);
    }

    /**
     * Only stores collaborators; restoreContent must run before any navigation, because until then
     * the chain is an empty list that is not the retained fragment's list.
     */
    public ViewNavigator(Consumer consumer, ViewGroup viewContainer) {
        this.consumer = consumer;
        this.viewContainer = viewContainer;
        prefs = RxSharedPreferences.create(App.defaultPreferences());
    }

    /**
     * Host of the navigator, supplying the fragment manager that owns path view models, the
     * inflater, and callbacks after content changes or up navigation.
     */
    public interface Consumer {
        void onSetContent(Path oldPath, Path newPath);

        void onNavigateUp(boolean navigated, boolean animate);

        FragmentManager getSupportFragmentManager();

        LayoutInflater getLayoutInflater();

        Path devicePairingPath();
        Path deviceListPath();

        void showDeviceInclusionForNewGateway(String gatewayId);
    }

    /**
     * Rebuilds the displayed content on start: the last non-transient entry of the retained chain
     * is preferred, then the stored top-level path from preferences, then the given default class.
     * The retained fragment's list itself becomes the working chain, so later changes edit that
     * list directly. Example: a retained chain of [A, B, T] with T transient pops T and B, leaving
     * [A], and setContent(B) puts B back on top.
     */
    public void restoreContent(Class<? extends Path> defaultPathClass, Depth.WidgetSupplier widgetSupplier) {
        Path path = null;
        RetainedFragment fragment = RetainedFragment.get(consumer.getSupportFragmentManager());
        contentHierarchy = fragment.contentHierarchy;

        // Empty retained chain means a fresh process, so only the saved top-level path name is
        // available.
        if (contentHierarchy.size() <= 0) {
            String pathString = prefs.getString("content_hierarchy").get();
            path = Depth.topLevel(pathString, widgetSupplier);
        } else {
            while (contentHierarchy.size() > 0) {
                path = contentHierarchy.get(contentHierarchy.size() - 1);
                contentHierarchy.remove(path); // temporarily, will be added back later (during setContent call)
                if (!(path instanceof TransientPath)) {
                    break;
                } else {
                    path = null;
                }
            }
        }
        // Covers a chain holding only transient paths as well as a missing preference value.
        if (path == null) {
            path = Depth.topLevel(defaultPathClass.getName(), widgetSupplier);
        }
        if (path != null) {
            setContent(path);
        }
    }

    /**
     * The entry just below the top is the target; with one entry or none the target is null and
     * the consumer is told that nothing was navigated.
     */
    public void navigateUp(boolean animate) {
        Path targetPath = (contentHierarchy.size() > 1 ? contentHierarchy.get(contentHierarchy.size() - 2) : null);
        navigateUpTo(targetPath, animate);
    }

    @Override
    public void showDeviceInclusion(String gatewayId) {
        consumer.showDeviceInclusionForNewGateway(gatewayId);
    }

    public void onSaveInstanceState() {
        // Stores a copy, so later edits to the working chain do not change the saved snapshot.
        RetainedFragment.get(consumer.getSupportFragmentManager()).contentHierarchy = new ArrayList<>(contentHierarchy);
    }

    @Override
    public void setContent(Path path) {
        // The new path's view model is fetched before any old view model is destroyed.
        RetainedViewModel viewModel = path.getViewModel(consumer.getSupportFragmentManager());
        int depth = path.depth();
        boolean isTransient = path instanceof TransientPath;
        Path oldPath = contentHierarchy.size() > 0 ? contentHierarchy.get(contentHierarchy.size() - 1) : null;

        // unset transient path if present
        if (oldPath instanceof TransientPath) {
            oldPath.destroyViewModel(consumer.getSupportFragmentManager());
            contentHierarchy.remove(contentHierarchy.size() - 1);
            oldPath = contentHierarchy.size() > 0 ?
                    contentHierarchy.get(contentHierarchy.size() - 1)
                    : null;
        }

        int oldDepth = oldPath == null ? 0 : oldPath.depth();

        // destroy view models of old paths at the same or a higher depth
        if (!isTransient) {
            // Position of the new path among existing entries, found with equals; -1 means it is
            // not on the chain.
            int index = contentHierarchy.lastIndexOf(path);

            // When the new path is already on the chain, pops entries until it is second from the
            // top; otherwise the loop runs once and only handles the current top. Example: [A0,
            // B1, C2] and setContent(A) destroys C, pops it, then destroys B and stops at [A, B].
            while (oldPath != null) {
                String pathName = oldPath.toString();
                String newPathName = path.toString();

                // Entries whose toString matches the new path or the dashboard path keep their
                // view models; identity is compared with != while names are compared ignoring
                // case.
                if ((oldDepth >= depth) && (oldPath != path) && !pathName.equalsIgnoreCase(newPathName) && !pathName.equalsIgnoreCase("de.cyrazo.homecontrol.ui.path.DashboardPath"))
                    oldPath.destroyViewModel(consumer.getSupportFragmentManager());

                // Moving to a shallower depth tells the new view model that a child path under it
                // was removed.
                if ((oldDepth > depth)
                        && (viewModel instanceof TraversalListener)) {
                    ((TraversalListener) viewModel).onChildPathRemoved();
                }

                if ((index != -1) && (index != (contentHierarchy.size() - 2))) {
                    contentHierarchy.remove(contentHierarchy.size() - 1);
                    oldPath = contentHierarchy.size() > 0 ?
                            contentHierarchy.get(contentHierarchy.size() - 1)
                            : null;
                    oldDepth = oldPath == null ? 0 : oldPath.depth();
                } else {
                    break;
                }
            }
        }

        // Snapshot of the entry being replaced, handed to onSetContent after the chain has been
        // updated.
        Path newOldPath = oldPath;

        if (viewModel instanceof ContentSetterConsumer) {
            ((ContentSetterConsumer) viewModel).setContentSetter(this);
        }

        // inflate view; set view model and itself if supported
        View newView = consumer.getLayoutInflater().inflate(path.layout(), viewContainer, false);

        // Raw casts, because the view's generic view model type is not known here.
        if (newView instanceof ViewModelConsumer) {
            ((ViewModelConsumer) newView).setViewModel(viewModel);
        }

        if (newView instanceof ContentSetterConsumer) {
            ((ContentSetterConsumer) newView).setContentSetter(this);
        }

        // Found by tag, because the container also holds extra layouts and the app bar.
        View oldView = currentView();

        if (path instanceof AnimatablePath) {
            AnimatablePath transPath = (AnimatablePath) path;
            // beginDelayedTransition has to run before the views are removed and added below so
            // that those changes are animated.
            Transition transition = transPath.transition();

            // keep toolbar children out of the transition
            transition.excludeChildren(Toolbar.class, true);
            TransitionManager.beginDelayedTransition(viewContainer, transition);
        }

        // remove old view (replace with new one)
        if (oldView != null) {
            // Extra and app bar views of the old path go with its main view; if nothing is shown
            // yet, nothing is removed.
            viewContainer.removeView(oldView);
            removeExtraViews();
            removeAppBarViews();
        }

        // append app bar views
        if (path instanceof AppBarViewsPath) {
            // App bar layouts are added only when the container has a bar view; otherwise they are
            // silently skipped.
            ViewGroup container = viewContainer.findViewById(R.id.bar);

            if (container != null) {
                AppBarViewsPath appBarViewsPath = (AppBarViewsPath) path;

                for (int layout : appBarViewsPath.appBarViews()) {
                    ViewDataBinding binding = DataBindingUtil.inflate(
                            consumer.getLayoutInflater(),
                            layout,
                            container,
                            true);
                    // Each app bar binding gets the path's view model through binding variable id
                    // 10.
                    binding.setVariable(10, viewModel);
                }
            }
        }

        // The tag marks this view as the main content so that currentView finds it on the next
        // change.
        newView.setTag(R.id.navigation_content, true);
        viewContainer.addView(newView);

        for (int layout : path.extraLayouts()) {
            ViewDataBinding binding = DataBindingUtil.inflate(
                    consumer.getLayoutInflater(),
                    layout,
                    viewContainer,
                    true);
            // Tagged so that removeExtraViews can remove these layouts on the next change.
            binding.getRoot().setTag(R.id.navigation_content_extra, true);
            binding.setVariable(10, viewModel);
        }

        // maintain chain
        if (isTransient) {
            contentHierarchy.add(path);
        } else if (oldDepth > depth) { // remove top from chain
            // When on the chain, the new path is the entry left below the top by the trimming
            // above; otherwise it takes the place of the entries at its depth or deeper.
            contentHierarchy.remove(contentHierarchy.size() - 1);
            // Example of the off-chain case: [A0, B1, C2] plus setContent(D1) pops C, then
            // destroys and pops B since its depth 1 is not below D's depth, and pushes D, giving
            // [A, D].
            Path top = contentHierarchy.isEmpty() ? null : contentHierarchy.get(contentHierarchy.size() - 1);
            if (!path.equals(top)) {
                while (top != null && top.depth() >= depth) {
                    if (!top.toString().equalsIgnoreCase(path.toString()) && !top.toString().equalsIgnoreCase("de.cyrazo.homecontrol.ui.path.DashboardPath"))
                        top.destroyViewModel(consumer.getSupportFragmentManager());
                    contentHierarchy.remove(contentHierarchy.size() - 1);
                    top = contentHierarchy.isEmpty() ? null : contentHierarchy.get(contentHierarchy.size() - 1);
                }
                contentHierarchy.add(path);
            }
        } else if (oldDepth == depth && contentHierarchy.size() > 0) { // replace top of chain
            contentHierarchy.set(contentHierarchy.size() - 1, path);
        } else {
            contentHierarchy.add(path);
        }

        // Only non-transient top-level paths are stored, as their toString, which restoreContent
        // later passes to Depth.topLevel.
        if (path.depth() == 0 && !isTransient) {
            prefs.getString("content_hierarchy").set(path.toString());
        }

        consumer.onSetContent(newOldPath, path);
    }

    @Override
    public void navigateUp() {
        navigateUp(false);
    }

    @Override
    public void navigateUp(Class<? extends Path> stopPathClass) {
        // Scanning starts one below the top, so the current path is never a match; the nearest
        // ancestor wins, and without one this falls back to a single step up.
        for (int i = contentHierarchy.size() - 2; i >= 0; i--) {
            Path path = contentHierarchy.get(i);

            if (stopPathClass.isInstance(path)) {
                navigateUpTo(path, false);
                return;
            }
        }
        navigateUp();
    }

    @Override
    public void navigateUpToTop() {
        // Index 0 is the bottom of the chain; navigateUpTo with the current top as the target
        // still runs setContent for it.
        if (contentHierarchy.size() > 0) {
            navigateUpTo(contentHierarchy.get(0), false);
        }
    }

    @Override
    public Single<Boolean> navigateUpAsync() {
        return navigateUpAsync(false);
    }

    @Override
    public Single<Boolean> navigateUpAsync(Class<? extends Path> stopPathClass) {
        // Single.create defers the scan until subscription, so the chain is read as it is at that
        // time.
        return Single.create(subscriber -> {
            for (int i = contentHierarchy.size() - 2; i >= 0; i--) {
                Path path = contentHierarchy.get(i);

                if (stopPathClass.isInstance(path)) {
                    navigateUpToAsync(path, false).subscribe(subscriber);
                    return;
                }
            }

            navigateUpAsync().subscribe(subscriber);
        });
    }

    /**
     * Returns null before the first setContent, which makes setContent skip the removal steps.
     */
    private View currentView() {
        for (int i = 0; i < viewContainer.getChildCount(); i++) {
            View child = viewContainer.getChildAt(i);
            Object tag = child.getTag(R.id.navigation_content);

            if (tag != null) {
                return child;
            }
        }
        return null;
    }

    private void removeExtraViews() {
        int childCount = viewContainer.getChildCount();
        int childIndexOffset = 0;

        for (int i = 0; i < childCount; i++) {
            // Every removal shifts later children down by one, so the offset keeps the index on
            // the next unvisited child. Example: children [content, x1, x2] remove x1 at index 1,
            // then x2 is read at index 2 - 1 = 1.
            View child = viewContainer.getChildAt(i - childIndexOffset);
            Object tag = child.getTag(R.id.navigation_content_extra);
            if (tag != null) {
                viewContainer.removeView(child);
                childIndexOffset += 1;
            }
        }
    }

    private void removeAppBarViews() {
        ViewGroup bar = viewContainer.findViewById(R.id.bar);

        if (bar == null)
            return;

        int childCount = bar.getChildCount();
        int childIndexOffset = 0;

        for (int i = 0; i < childCount; i++) {
            View child = bar.getChildAt(i - childIndexOffset);

            // Only the Toolbar and the indicator layout stay in the bar; every other child is
            // removed.
            if (!(child instanceof Toolbar) && (child.getId() != R.id.toolbar_indicator_layout)) {
                bar.removeView(child);
                childIndexOffset += 1;
            }
        }
    }

    /**
     * Shared by the synchronous up methods; setContent on the target does the trimming and the
     * destroying of view models.
     */
    private void navigateUpTo(Path targetPath, boolean animate) {
        if (targetPath != null) {
            Path currentPath = contentHierarchy.get(contentHierarchy.size() - 1);
            RetainedViewModel viewModel = currentPath.getViewModel(consumer.getSupportFragmentManager());

            if (!(viewModel instanceof DetachBlocker) || !(((DetachBlocker) viewModel).canDetach())) {
                // A DelayedDetacher can delay navigation until its notifyForDetach signal
                // completes; it is observed on the main thread because setContent changes views,
                // and an error is only logged, leaving the content unchanged.
                if (viewModel instanceof DelayedDetacher) {
                    ((DelayedDetacher) viewModel).notifyForDetach()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    () -> {
                                        setContent(targetPath);
                                        consumer.onNavigateUp(true, animate);
                                    },
                                    new ErrorLogger("navigate up")
                            );
                } else {
                    setContent(targetPath);
                    consumer.onNavigateUp(true, animate);
                }
            }
        } else {
            consumer.onNavigateUp(false, animate);
        }
    }

    /**
     * Same target choice as navigateUp(boolean), but the result tells whether navigation happened.
     */
    public Single<Boolean> navigateUpAsync(boolean animate) {
        return Single.create(subscriber -> {
            Path targetPath = (contentHierarchy.size() > 1 ? contentHierarchy.get(contentHierarchy.size() - 2) : null);

            navigateUpToAsync(targetPath, animate)
                    .subscribe(subscriber);
        });
    }

    /**
     * Emits true once setContent has run for the target and false when there is no target;
     * doOnError also hands an error from notifyForDetach to the subscriber, which ErrorLogger
     * still logs.
     */
    private Single<Boolean> navigateUpToAsync(Path targetPath, boolean animate) {
        return Single.create((subscriber) -> {
            if (targetPath != null) {
                Path currentPath = contentHierarchy.get(contentHierarchy.size() - 1);
                RetainedViewModel viewModel = currentPath.getViewModel(consumer.getSupportFragmentManager());

                if (!(viewModel instanceof DetachBlocker) || !(((DetachBlocker) viewModel).canDetach())) {
                    if (viewModel instanceof DelayedDetacher) {
                        ((DelayedDetacher) viewModel).notifyForDetach()
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnError(subscriber::onError)
                                .subscribe(
                                        () -> {
                                            setContent(targetPath);
                                            consumer.onNavigateUp(true, animate);
                                            subscriber.onSuccess(true);
                                        },
                                        new ErrorLogger("navigate up")
                                );
                    } else {
                        setContent(targetPath);
                        consumer.onNavigateUp(true, animate);
                        subscriber.onSuccess(true);
                    }
                } else {
                    // Here the content stays as it is, and onNavigateUp is not called.
                    subscriber.onSuccess(false);
                }
            } else {
                consumer.onNavigateUp(false, animate);
                subscriber.onSuccess(false);
            }
        });
    }

    private static final String TAG = "view_navigator_tag";
    private static final String STATE_CONTENT_HIERARCHY = "state_content_hierarchy";

    private final Consumer consumer;
    private final ViewGroup viewContainer;
    private final RxSharedPreferences prefs;
    /**
     * Index 0 is the bottom and the last entry is the shown path; restoreContent replaces this
     * list with the retained fragment's list.
     */
    private ArrayList<Path> contentHierarchy = new ArrayList<>();

    public static class RetainedFragment extends Fragment {
        /**
         * commitNow adds the fragment at once, so a second call in the same frame finds it by tag
         * instead of adding another.
         */
        public static RetainedFragment get(FragmentManager fm) {
            RetainedFragment fragment = (RetainedFragment) fm.findFragmentByTag(TAG);

            if (fragment == null) {
                fragment = new RetainedFragment();
                fragment.contentHierarchy = new ArrayList<>();
                fm.beginTransaction().add(fragment, TAG).commitNow();
            }
            return fragment;
        }

        public ArrayList<Path> contentHierarchy = new ArrayList<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps the chain's Path objects across activity re-creation
            // without serializing them.
            setRetainInstance(true);
        }
    }
}
