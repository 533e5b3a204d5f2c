package de.cyrazo.homecontrol.viewmodel;

import android.content.SharedPreferences;

import androidx.databinding.ObservableBoolean;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import de.cyrazo.dcloud.restful.core.NamedInfoLocation;
import de.cyrazo.dcloud.restful.core.PhoneNumber;
import de.cyrazo.dcloud.restful.retrofit.PhoneNumberService;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Services;
import de.cyrazo.homecontrol.rxutil.T;
import de.cyrazo.homecontrol.viewmodel.traversal.TraversalListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

/**
 * Lists a user's phone numbers; a swipe or the removal of a child entry loads the list again.
 */
public class PhoneListViewModel extends PreferenceViewModel<PhoneListViewModel.Consumer> implements
    TraversalListener {

  /** Indicator, if the phone number list of the current user is populated or not */
  public final ObservableBoolean hasPhoneNumbers = new ObservableBoolean(true);
  /** Indicator that the processing is ongoing of retrieving the phone numbers */
  public final ObservableBoolean refreshing = new ObservableBoolean(false);
  /** Stream of the user's phone numbers, reloaded whenever the refresher fires */
  private final Observable<List<PhoneNumber.Data>> phoneServiceObservable;
  /** Rx publisher to trigger a manual refresh (e.g. after removal of a phone number) */
  private final PublishSubject<Void> refresher = PublishSubject.create();
  /** Identification of the user whose phone numbers are getting displayed */
  public final String userId;
  /** Swipe-to-refresh handler, triggers a reload of the list */
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;

  public PhoneListViewModel(String uid, SharedPreferences preferences, String userId) {
    super(uid, preferences);
    this.userId = userId;
    refreshListener = () -> {
      C.logD("Refreshing the address list");
      refresher.onNext(null);
    };
    //loads the list of phone numbers and then each single phone number
    phoneServiceObservable = Services.phoneServiceObservable(prefs)
        .compose(T.refresh(refresher))
        .compose(T.<PhoneNumberService, List<PhoneNumber.Data>>latest(s -> s.getPhoneNumbers(userId)
            .flatMap(list -> {
              List<Observable<PhoneNumber.Data>> phones = new ArrayList<>();
              // Zip over an empty list of sources would complete without emitting, so an empty
              // list is emitted explicitly.
              if (list.items.size() == 0) {
                //no phone numbers: emit an empty list
                return Observable.<List<PhoneNumber.Data>>just(Collections.<PhoneNumber.Data>emptyList());
              }
              for (final NamedInfoLocation location : list.items) {
                // One request per entry. The id is taken from the entry's href, and the results
                // are combined into one list below.
                phones.add(s.getPhoneNumber(userId, PhoneNumber.Data.id(location.href)));
              }
              return Observable.zip(phones, objects -> {
                List<PhoneNumber.Data> list1 = new ArrayList<>();
                for (Object object : objects) {
                  // Keeps only entries of the expected type; anything else in the zipped result is
                  // skipped.
                  if (object instanceof PhoneNumber.Data) {
                    list1.add((PhoneNumber.Data) object);
                  }
                }
                return list1;
              });
            })))//phone numbers data
        .compose(T.<List<PhoneNumber.Data>>networkErrors())
        .compose(takeUntilDestroy())
        .replay(1)
        .autoConnect()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(phone -> {//update the ui state for every new list
          refreshing.set(true);
          refreshing.set(false);
          hasPhoneNumbers.set(!phone.isEmpty());
        });
  }

  public Observable<List<PhoneNumber.Data>> phoneNumberServiceObservable() {
    //initial value for the refreshing icon
    Observable.timer(1, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(time -> refreshing.set(true), new ErrorLogger());

    return phoneServiceObservable
        .compose(this.<List<PhoneNumber.Data>>takeUntilUnbind());
  }

  public void onAddPhoneNumber() {
    if (consumer != null) consumer.addNewPhoneNumber(userId);
  }

  /**
   * Reloads after an entry was removed on a child screen.
   */
  @Override public void onChildPathRemoved() {
    refresher.onNext(null);
  }

  public interface Consumer {

    void addNewPhoneNumber(String userId);
  }
}
