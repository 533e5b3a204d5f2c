/*
 * Loads and manages the people who share one home control: users who already have access and
 * pending invitations. The constructor builds one shared stream that fetches role items and
 * invitations, loads details for each and merges them into a list with a header row before each
 * non-empty group. Reloads are requested by pushing into refresher. sharersObservable hands the
 * stream to views and shows a spinner while it loads; the toolbar toggles per-row editing, and
 * onItemRemove deletes a user or an invitation, then triggers a reload.
 */
package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.dcloud.restful.core.User;
import de.cyrazo.homecontrol.App;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.databinding.RxDataBinding;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class HomeControlSharingListViewModel extends PreferenceViewModel<HomeControlSharingListViewModel.Consumer> implements TraversalListener, ToolbarMenuHandler {
  public interface Consumer {
    void showInvite(String id);
  }

  /**
   * One list row: an active user, a pending invitation or a header. Which fields are set depends
   * on the constructor; active picks the delete call in onItemRemove, and editing and loading are
   * per-row flags.
   */
  public static class Sharer {
    public final ObservableBoolean editing = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final String id;
    public final String name;
    public final String email;
    public final boolean active;
    public final boolean header;

    /**
     * Invitation rows have no name, are inactive and take their id from the invitation href.
     */
    Sharer(HomeControl.Invitations.Invitation invitation) {
      this.id = HomeControl.Invitations.Data.id(invitation.href);
      this.name = null;
      this.email = invitation.email;
      this.active = false;
      this.header = false;
    }

    /**
     * User rows take their email from user.id and are marked active, so removal deletes the user
     * rather than an invitation.
     */
    Sharer(User user) {
      this.id = User.id(user.href);
      this.email = user.id;
      this.name = user.name();
      this.active = true;
      this.header = false;
    }

    /**
     * Header rows carry only their title, stored in name; id and email stay null.
     */
    Sharer(String header) {
      this.id = null;
      this.name = header;
      this.email = null;
      this.active = false;
      this.header = true;
    }
  }

  /**
   * Held between setMenu and unbind; onItemRemove checks it for null because a delete can finish
   * after unbind.
   */
  private Menu menu;

  public final ObservableBoolean hasSharers = new ObservableBoolean(true);
  public final ObservableBoolean refreshing = new ObservableBoolean(false);

  /**
   * Each item pushed here asks the sharers stream to load again; swipe-to-refresh, successful
   * removals and onChildPathRemoved all use it.
   */
  private final PublishSubject<Void> refresher = PublishSubject.create();
  private final String hcId;
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;

  private final Observable<List<Sharer>> sharersObservable;

  public HomeControlSharingListViewModel(String id, SharedPreferences preferences, String hcId) {
    super(id, preferences);

    this.hcId = hcId;

    refreshListener = () -> {
      C.logD("Refreshing the address list");
      refresher.onNext(null);
    };

    final Resources r = App.get().getResources();
    // Read once, so every request of this stream uses the same user id.
    final String userId = prefs.getString("user_id").get();

    sharersObservable = Services.homeControlServiceObservable(prefs)
            .compose(T.refresh(refresher))
            .compose(T.latest((service) -> service.getUsers(userId, hcId)
                    .map((roleItems) -> {
                      // Drops the first role item whose role is owner, so the owner isn't listed
                      // as a sharer. The loop breaks right after the removal, because iterating on
                      // after changing the list would throw a ConcurrentModificationException. The
                      // response's list is changed in place.
                      for(HomeControl.RoleItems.RoleItem item : roleItems.items) {
                        if(item.role.equals("owner")) {
                          roleItems.items.remove(item);
                          break;
                        }
                      }
                      return roleItems.items;
                    })
                    .flatMap((roleItems) -> {
                      // zip over no sources emits nothing and the later zipWith would never fire,
                      // so an empty list is emitted directly.
                      if(roleItems.isEmpty()) {
                        return Observable.just(Collections.<Sharer>emptyList());
                      }

                      List<Observable<?>> requests = new ArrayList<>();
                      for(HomeControl.RoleItems.RoleItem item : roleItems) {
                        requests.add(service.getUser(userId, hcId, User.id(item.href)));
                      }
                      // Emits once, after each per-user request has returned; results that aren't
                      // User objects are skipped, and the order follows the role items.
                      return Observable.zip(requests, (objects -> {
                        List<Sharer> sharers = new ArrayList<>();
                        for(Object o : objects) {
                          if(o instanceof User) {
                            sharers.add(new Sharer((User) o));
                          }
                        }
                        return sharers;
                      }));
                    })
                    .zipWith(service.getInvitations(userId, hcId)
                            .flatMap((invitations) -> {
                              // Same short-cut as for users: with no invitations, an empty list
                              // keeps zipWith able to combine.
                              if(invitations.items.isEmpty()) {
                                return Observable.just(Collections.<Sharer>emptyList());
                              }

                              List<Observable<?>> requests = new ArrayList<>();
                              for(HomeControl.Invitations.Invitation item : invitations.items) {
                                requests.add(service.getInvitation(userId, hcId, HomeControl.Invitations.Data.id(item.href)));
                              }
                              return Observable.zip(requests, (objects -> {
                                List<Sharer> sharers = new ArrayList<>();
                                for(Object o : objects) {
                                  if(o instanceof HomeControl.Invitations.Data) {
                                    sharers.add(new Sharer((HomeControl.Invitations.Data) o));
                                  }
                                }
                                return sharers;
                              }));
                            }),
                            ((users, invited) -> {
                              // For example, two users and no invitations give three rows: the
                              // users header and both users. With both groups empty the list is
                              // empty and hasSharers turns false.
                              List<Sharer> sharers = new ArrayList<>();
                              if(!users.isEmpty()) {
                                sharers.add(new Sharer(r.getString(R.string.home_control_sharer_header_users)));
                                sharers.addAll(users);
                              }
                              if(!invited.isEmpty()) {
                                sharers.add(new Sharer(r.getString(R.string.home_control_sharer_header_invitations)));
                                sharers.addAll(invited);
                              }
                              return sharers;
                            })
                    ))
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext((sharers) -> {
              refreshing.set(true); // set true first so the change to false is always notified
              refreshing.set(false);

              hasSharers.set(!sharers.isEmpty());
            })
            .compose(T.networkErrors())
            .compose(takeUntilDestroy())
            .replay(1)
            .autoConnect();
  }

  @Override
  public void unbind() {
    super.unbind();
    menu = null;
  }

  public Observable<List<Sharer>> sharersObservable() {
    // Shows the spinner only while no list is cached. If one is, takeUntil receives the replayed
    // item before the 1 ms timer fires and cancels it. Otherwise refreshing turns true until the
    // first list arrives and doOnNext resets it.
    Observable.timer(1, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .takeUntil(sharersObservable)
            .subscribe((l) -> refreshing.set(true), new ErrorLogger());
    // Each caller's subscription ends on unbind, while the shared stream keeps running until
    // destroy.
    return sharersObservable.compose(takeUntilUnbind());
  }

  @Override
  public void setMenu(Menu menu) {
    this.menu = menu;

    // The edit item is visible only while there are sharers, and this binding ends on unbind.
    RxDataBinding.create(hasSharers)
            .compose(takeUntilUnbind())
            .map(ObservableBoolean::get)
            .subscribe((b) -> menu.findItem(R.id.action_edit).setVisible(b), new ErrorLogger());
  }

  @Override
  public boolean onToolbarMenuItemClickListener(MenuItem item) {
    if(consumer != null) {
      int itemId = item.getItemId();

      // Clear and edit swap visibility with each other and set the editing flag on every row of
      // the cached list, headers included.
      if(itemId == R.id.action_clear) {
        item.setVisible(false);
        menu.findItem(R.id.action_edit).setVisible(true);

        // first() takes the list cached by replay, so no new load is started.
        sharersObservable.first()
                .subscribe((sharers) -> {
                  for(Sharer sharer : sharers) {
                    sharer.editing.set(false);
                  }
                }, (e) -> C.logE(e, "sharing list clear button"));

        return true;
      } else if(itemId == R.id.action_edit) {
        item.setVisible(false);
        menu.findItem(R.id.action_clear).setVisible(true);

        sharersObservable.first()
                .subscribe((sharers -> {
                  for(Sharer sharer : sharers) {
                    sharer.editing.set(true);
                  }
                }), (e) -> C.logE(e, "sharing list edit button"));

        return true;
      }
    }
    return false;
  }

  public void onInvite() {
    if(consumer != null) consumer.showInvite(hcId);
  }

  public void onItemRemove(Sharer sharer) {
    sharer.loading.set(true);

    // first() takes a single service instance so the delete runs once; active chooses between
    // deleting a user and deleting an invitation.
    Services.homeControlServiceObservable(prefs).first()
            .flatMap((service) -> sharer.active ?
                    service.deleteUser(prefs.getString("user_id").get(), hcId, sharer.id) :
                    service.deleteInvitation(prefs.getString("user_id").get(), hcId, sharer.id))
            .compose(T.networkErrors())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe((status) -> {
              // On success the list reloads and the menu returns to its non-editing state; the
              // row's loading flag is left set because the reload builds new rows. On failure or
              // error the row's spinner is cleared so the removal can be tried again.
              if(status.success) {
                refresher.onNext(null);

                if(menu != null) {
                  menu.findItem(R.id.action_clear).setVisible(false);
                  menu.findItem(R.id.action_edit).setVisible(true);
                }
              } else {
                sharer.loading.set(false);
              }
            }, (e) -> {
              C.logE(e, "item removal");
              sharer.loading.set(false);
            });
  }

  @Override
  public void onChildPathRemoved() {
    refresher.onNext(null);
  }
}
