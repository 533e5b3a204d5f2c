/*
 * Declares the navigation operations that screens and view models use to swap the shown content
 * path, step back up the path hierarchy, or start device inclusion.
 */
package de.cyrazo.homecontrol.ui.traversal;

import de.cyrazo.homecontrol.ui.path.Path;

import rx.Single;

public interface ContentSetter {

    void setContent(Path path);

    void navigateUp();

    void navigateUp(Class<? extends Path> stopClass);

    Single<Boolean> navigateUpAsync();

    Single<Boolean> navigateUpAsync(Class<? extends Path> stopClass);

    void navigateUpToTop();

    void showDeviceInclusion(String gatewayId);
}
