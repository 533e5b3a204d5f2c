package de.cyrazo.homecontrol.rxutil;

import android.os.Build;
import android.util.Log;

import com.annimon.stream.Optional;
import com.annimon.stream.function.Consumer;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;
import com.segment.jsonrpc.JsonRPCError;

import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.BaseWidget;
import de.cyrazo.homecontrol.core.CommonWidget;
import de.cyrazo.homecontrol.core.Device;
import de.cyrazo.homecontrol.viewmodel.security.Encryption;
import de.cyrazo.mprm.core.fi.OperationFailedException;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NoRouteToHostException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLException;

import okhttp3.Credentials;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.adapter.rxjava.HttpException;

import rx.Notification;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.observables.ConnectableObservable;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Static Rx helpers. Most methods return Transformers meant for compose(), so nothing runs until
 * the composed observable is subscribed.
 */
public class T {
  /**
   * debounces emissions by 300 milliseconds and observes them on the main thread
   */
  public static <T> Observable.Transformer<T, T> debounce() {
    return debounce(300L, TimeUnit.MILLISECONDS);
  }

  /**
   * debounces emissions by the given delay and observes them on the main thread
   */
  public static <T> Observable.Transformer<T, T> debounce(final long delay, final TimeUnit timeUnit) {
    // debounce emits on a computation scheduler, so observeOn comes after it to move delivery to
    // the main thread.
    return tObservable -> tObservable.debounce(delay, timeUnit).observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * throws {@link NoHomeControlsException} if no devices found. Otherwise, returns input list.
   *
   * <pre>
   *   Provided input list to the transformer is untouched.
   * </pre>
   */
  public static Observable.Transformer<List<HomeControl.Data>, List<HomeControl.Data>> deviceList() {
    return listObservable -> listObservable.doOnNext(dataList -> {
      // An empty list ends the stream with NoHomeControlsException. A non-empty list is passed on
      // as the same instance.
      if (dataList.size() == 0) {
        throw new NoHomeControlsException();
      }

      C.logD("Home controls: %s", dataList);
    });
  }

  /**
   * maps a {@link List} of {@link BaseWidget}s to a Map from their respective UIDs to their widget instance
   */
  public static <W extends BaseWidget> Observable.Transformer<List<W>, Map<String, W>> widgetMap() {
    return observableWidgets -> observableWidgets.map(widgets -> {
      final Map<String, W> widgetMap = new HashMap<>();
      for (final W w : widgets) {
        // A later widget with the same uid replaces the earlier one. An empty list gives an empty
        // map.
        widgetMap.put(w.uid, w);
      }

      return widgetMap;
    });
  }

  /**
   * returns Single<> which returns true if the client has an active internet connection
   */
  public static Single<Boolean> hasInternetConnection() {
    // The blocking connect runs on the io scheduler. A connect within 1500 ms gives true. Any
    // IOException, including a timeout or a refused connection, gives false rather than an error.
    return Single.fromCallable(() -> {
      try (final Socket socket = new Socket()) {
        socket.connect(new InetSocketAddress("8.8.8.8", 53), 1500);
        return true;
      } catch (final IOException e) {
        return false;
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * checks if a host availability check of the host with the given port is true after delay milliseconds
   * <p>
   * please note that a delay below 1000 milliseconds is replaced by a timeout of 1500 milliseconds
   * <p>
   * example: isHostAvailable("192.168.0.1", 80, 200) blocks for 1500 (if the gateway does not respond)
   *
   * @param host     the host address
   * @param port     the host port
   * @param delay    the timeout delay to wait before the check returns in milliseconds
   * @param expected if the boolean value is expected
   * @return a boolean single representing the result of the connection test
   */
  public static Single<Boolean> isHostAvailable(final String host, int port, int delay, boolean expected) {
    return Single.fromCallable(() -> {
      try (final Socket s = new Socket()) {
        // For example, delay 200 gives a 1500 ms timeout and delay 3000 gives 3000 ms.
        final int timeout = delay < 1000 ? 1500 : delay;

        final InetAddress addr = InetAddress.getByName(host);
        s.connect(new InetSocketAddress(addr, port), timeout);
        // The result is true when the connection outcome matches expected. With expected=false, a
        // reachable host gives false and an unreachable one gives true.
        return s.isConnected() == expected;
      } catch (final Exception e) {
        // Any failure, including an unresolvable host name, counts as not connected, so the Single
        // never errors.
        return !expected;
      }
    }).subscribeOn(Schedulers.io());
  }

  /**
   * checks if a host is available and if it is not in maintenance state
   *
   * @param host          the host address
   * @param port          the host port
   * @param delay         the timeout delay to wait before the check returns in milliseconds
   * @param expected      if the boolean value is expected
   * @param preferences   preferences holding the credentials
   * @return a boolean single representing the result of the connection test
   */
  public static Single<Boolean> isHostAvailableAndNoMaintenance(final String host, int port, int delay, boolean expected,
                                                                RxSharedPreferences preferences) {
    return isHostAvailable(host, port, delay, expected)
      .observeOn(Schedulers.io())
      .map(available -> {
        // The maintenance endpoint is queried only when the reachability result already equals
        // expected. Otherwise that result is passed on unchanged.
        if(available == expected) {
          try {
            String dcloudUrl = preferences.getString("dcloud_url").get();
            Encryption encryption = Encryption.instance();
            String username = preferences.getString("username").get();
            String password = encryption.decrypt(preferences.getString("password").get());
            OkHttpClient client = new OkHttpClient();
            String display = Build.DISPLAY != null ? Build.DISPLAY : "";
            // Null build fields become empty strings so the header value never contains "null".
            String userAgent = String.format("Home Control/%s (Linux; Android %s; %s %s Build/%s)",
              "1.9.7",
              Build.VERSION.RELEASE,
              Build.MANUFACTURER != null ? Build.MANUFACTURER : "",
              Build.MODEL != null ? Build.MODEL : "",
              display);
            String authString = Credentials.basic(username, password);
            Request request = new Request.Builder()
              .url(dcloudUrl + "hc/maintenance")
              .get()
              .addHeader("Authorization", authString)
              .addHeader("User-Agent", userAgent)
              .addHeader("Accept", "*/*")
              .addHeader("Cache-Control", "no-cache")
              .addHeader("Host", HttpUrl.parse(dcloudUrl).host())
              .addHeader("Accept-Encoding", "gzip, deflate")
              .addHeader("Connection", "keep-alive")
              .addHeader("cache-control", "no-cache")
              .build();
            // The call is synchronous, which is why this map runs on the io scheduler.
            Response response = client.newCall(request).execute();
            Gson gson = new Gson();
            MaintenanceResponse maintenanceResponse = gson.fromJson(response.body().string(),
              MaintenanceResponse.class);
            // Only a state of "on", in any case, returns expected. A different or missing state,
            // an unparsable body or a failed request all give !expected. With expected=true, a
            // reachable host and state "ON" give true, while state "off" gives false.
            if (maintenanceResponse.state.equalsIgnoreCase("on")) {
              return expected;
            }
          } catch (Exception e) {
            return !expected;
          }
          return !expected;
        } else return available;
      });
  }

  /**
   * on an expired session or a connection error, refreshes the services and returns the given value;
   * other errors are rethrown
   */
  public static <T> Observable.Transformer<T, T> onExpiredSessionRetryAndReturn(final T returnValue) {
    // This ends the stream rather than retrying. A matching error is replaced by returnValue and
    // the source is not resubscribed.
    return tObservable -> tObservable.onErrorReturn(throwable -> {
      /**
       * JsonRPCError:401,    -> unauthorized (session expired)
       * ProtocolException,   -> unauthorized (session expired)
       * ConnectException     -> services are refreshed as well
       */

      boolean sessionExpired = false;
      if ( throwable instanceof JsonRPCError ) {
        sessionExpired = (((JsonRPCError) throwable).code == 401);
      } else {
        // A ProtocolException is treated the same as a JSON-RPC 401.
        sessionExpired = (throwable instanceof ProtocolException);
      }

      if ( (throwable instanceof ConnectException) || sessionExpired ) {
        C.logE(throwable, "Refreshing services (Session expired)");

        Observables.refreshServices();

        return returnValue;
      }

      // Checked throwables are wrapped because the function given to onErrorReturn cannot throw
      // them. Downstream then sees a RuntimeException whose cause is the original.
      if ( throwable instanceof RuntimeException ) {
        throw (RuntimeException)throwable;
      } else {
        throw new RuntimeException(throwable);
      }
    });
  }

  /**
   * renews the session and retries the network call again.
   * <p>
   * Normally used as first transformer before {@link #networkErrors()}
   */
  public static <T> Observable.Transformer<T, T> retryExpiredSession() {
    // The range allows practically unlimited retries. Each 401 or ProtocolException resubscribes
    // once refreshServices completes (the Completable emits no item, so one follows it), and a
    // failing refresh ends the stream with its own error. Any other error passes through unchanged.
    return tObservable -> tObservable.retryWhen(attempts -> attempts.zipWith(Observable.range(0, Integer.MAX_VALUE), (throwable, integer) -> throwable).flatMap(throwable -> {
      if ( throwable instanceof JsonRPCError ) {

        if ( ((JsonRPCError) throwable).code == 401 ) {     // unauthorized (session expired)
          C.logE(throwable, "Refreshing services (401)");
          return Observables.refreshServices().andThen(Observable.just(null));
        }
      } else if ( throwable instanceof ProtocolException ) {        // unauthorized (session expired)
        C.logE(throwable, "Refreshing services (Prot)");
        return Observables.refreshServices().andThen(Observable.just(null));
      }

      return Observable.error(throwable);
    }));
  } // retryExpiredSession()

  /**
   * retries the session transformer if a 401 error (session expired) occurs and optionally
   * calls refresh callback to refresh the session. Normally used as first transformer before
   * {@link #networkErrors()}.
   * In the refresh callback you should refresh your current Session
   *
   * @param refreshCallback callback to be called to refresh the session, may be null, then you
   *                        could refresh the session with another Observable
   */
  public static <T> Observable.Transformer<T, T> retryWhenSessionExpired(final Consumer<Void> refreshCallback) {
    // The callback runs synchronously before resubscription. Observable.just(null) then
    // resubscribes at once, with no delay and no retry limit.
    return observable -> observable.retryWhen(exceptionObservable -> exceptionObservable.switchMap(e -> {
      if (isSessionExpiredError(e)) {
        if (refreshCallback != null) {
          refreshCallback.accept(null);
        }

        return Observable.just(null);
      }

      return Observable.error(e);
    }));
  }

  /**
   * checks if an error occured and if this error occurs by refreshing a session (not logged in), the value is replaced with another one
   */
  public static <T> Observable.Transformer<T, T> onSessionExpiredErrorReturn(final Func1<? super Throwable, ? extends T> errorValue) {
    return observable -> observable.onErrorResumeNext(throwable -> {
      // Only a JSON-RPC 401 is replaced. The replacement value is emitted and the stream then
      // completes.
      if (isSessionExpiredError(throwable)) {
        T ret = errorValue.call(throwable);
        return Observable.just(ret);
      }

      return Observable.error(throwable);
    });
  }

  /**
   * checks if an error occured and completes observable if this error occurs by refreshing a session (not logged in)
   */
  public static <T> Observable.Transformer<T, T> onSessionExpiredErrorComplete() {
    return observable -> observable.onErrorResumeNext(throwable -> {
      if (isSessionExpiredError(throwable)) {
        // A 401 turns into normal completion, so subscribers see no error.
        return Observable.empty();
      }

      return Observable.error(throwable);
    });
  }

  /**
   * returns true if the error is a JSON-RPC 401 (session expired) error
   */
  public static Boolean isSessionExpiredError(final Throwable throwable) {
    if ( throwable instanceof JsonRPCError ) {
      return ((JsonRPCError) throwable).code == 401;
    }

    // This never returns null. Anything other than a JsonRPCError, including null, gives false.
    return Boolean.FALSE;
  }

  /**
   * maps each item to an observable and only mirrors the most recent one
   */
  public static <T, R> Observable.Transformer<T, R> latest(final Func1<T, Observable<R>> flatMapper) {
    // switchOnNext unsubscribes from the previous inner observable as soon as a new item arrives,
    // so only results for the latest item reach downstream.
    return observable -> Observable.switchOnNext(observable.map(flatMapper));
  }

  /**
   * if we encounter an OperationFailedException it should trigger the callback on the main thread.
   */
  public static <T> Observable.Transformer<T, T> handleOpFailure(final Action0 mainThreadCallback) {
    return observable -> observable.onErrorResumeNext(throwable -> {
      if ( throwable instanceof OperationFailedException ) {
        // The stream completes instead of failing, and the callback runs on the main thread as
        // part of that completion.
        return Observable.<T>empty()
                         .observeOn(AndroidSchedulers.mainThread())
                         .doOnCompleted(mainThreadCallback);
      }

      return Observable.error(throwable);
    });
  }

  /**
   * returns a Transformer to execute the original Observable repeated using triggerSwitch
   */
  public static <T> Observable.Transformer<T, T> refresh(final Observable<Void> triggerSwitch) {
    // startWith subscribes the source right away, without waiting for a trigger. throttleFirst
    // drops triggers within 100 ms of the last accepted one. switchOnNext cancels the running
    // subscription before resubscribing the source.
    return source -> Observable.switchOnNext(
      triggerSwitch
        .startWith((Void) null)
        .throttleFirst(100, TimeUnit.MILLISECONDS)
        .map(dummy -> source)
    );
  }

  /** default transformers we want for any observer
   * <pre>
   * - retryExpiredSession()
   * - networkErrors()
   * - observeOn(AndroidSchedulers.mainThread())
   * </pre>
   *
   * @param transformer you want to compose.
   */
  public static <T> Observable.Transformer<T, T> commonOperators(final Observable.Transformer<T, T> transformer) {
    // Order matters. Each error first meets retryExpiredSession, and only errors it passes on
    // reach networkErrors. A network retry resubscribes the whole chain, including the session
    // retry. observeOn comes last, so retries and timers stay off the main thread and only
    // delivery moves onto it.
    return observable -> observable
      .compose(transformer)
      .compose(retryExpiredSession())
      .compose(networkErrors())
      .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * network errors with method caller data, to better trace repeated network errors
   */
  private static Observable networkErrorsWithCaller(StackTraceElement caller, Observable observable) {
    return observable.retryWhen((Func1<Observable<? extends Throwable>, Observable<?>>) attempts ->
                                  attempts.zipWith(Observable.range(0, 100), (Func2<Throwable, Integer, Throwable>) (throwable, i) -> throwable)
                                          .flatMap((Func1<Throwable, Observable<?>>) throwable -> {
                                            if ( isNetworkError(throwable) ) {

                                              C.logE(throwable, "Network error/" + caller.getClassName() + "-" + caller.getMethodName() + "-" + caller.getLineNumber());
                                              return Observable.timer(1, TimeUnit.SECONDS);
                                            }

                                            if ( (throwable instanceof HttpException)            &&
                                                 ((HttpException)throwable).code() == HttpURLConnection.HTTP_UNAVAILABLE ) {

                                              C.logE(throwable, "HTTP Not available");

                                              return Observable.timer(15, TimeUnit.SECONDS);
                                            }

                                            return Observable.error(throwable);
                                          }));

  }

  /**
   * retries the fetching of these observables if a network error occurs.
   */
  public static <T> Observable.Transformer<T, T> networkErrors() {
    // A network error retries after 1 s and HTTP 503 after 15 s. Any other error passes through at
    // once. The zipped range limits this to 100 error signals. After that the handler completes,
    // and retryWhen completes the stream instead of passing on an error.
    return observable -> observable.retryWhen(attempts -> attempts.zipWith(Observable.range(0, 100), (throwable, i) -> throwable).flatMap(new Func1<Throwable, Observable<?>>() {
      @Override
      public Observable<?> call(Throwable throwable) {
        if ( isNetworkError(throwable) ) {
          C.logE(throwable, "Network error");
          return Observable.timer(1, TimeUnit.SECONDS);
        }

        if ( (throwable instanceof HttpException) && ((HttpException)throwable).code() == HttpURLConnection.HTTP_UNAVAILABLE ) {
          C.logE(throwable, "HTTP Not available");
          return Observable.timer(15, TimeUnit.SECONDS);
        }

        return Observable.error(throwable);
      }
    }));
  }

  /**
   * retries if a network error occurs and logs the given debug tag.
   */
  public static <T> Observable.Transformer<T, T> networkErrors(final String dbg) {
    // This uses the same policy and limit as networkErrors(), with dbg added to the network error
    // log line.
    return observable -> observable.retryWhen(attempts -> attempts.zipWith(Observable.range(0, 100), (throwable, i) -> throwable).flatMap(new Func1<Throwable, Observable<?>>() {
      @Override
      public Observable<?> call(Throwable throwable) {
        if ( isNetworkError(throwable) ) {
          C.logE(throwable, "Network error/" + dbg);
          return Observable.timer(1, TimeUnit.SECONDS);
        }

        if ( (throwable instanceof HttpException) && ((HttpException)throwable).code() == HttpURLConnection.HTTP_UNAVAILABLE ) {
          C.logE(throwable, "HTTP Not available");
          return Observable.timer(15, TimeUnit.SECONDS);
        }

        return Observable.error(throwable);
      }
    }));
  }

  /**
   * retries after 30 seconds on network errors and after 15 seconds on HTTP 503
   */
  public static <T> Observable.Transformer<T, T> networkErrorsOrDCloudMissing() {
    // This has the same structure and 100 limit as networkErrors(), but network errors wait 30 s
    // before the retry.
    return observable -> observable.retryWhen(attempts -> attempts.zipWith(Observable.range(0, 100), (throwable, i) -> throwable)
                                                                  .flatMap(new Func1<Throwable, Observable<?>>() {
                                                                    @Override
                                                                    public Observable<?> call(Throwable throwable) {
                                                                      if ( isNetworkError(throwable) ) {
                                                                        C.logE(throwable, "Network error DCloud");
                                                                        return Observable.timer(30, TimeUnit.SECONDS);
                                                                      }

                                                                      if ( (throwable instanceof HttpException) &&
                                                                           ((HttpException)throwable).code() == HttpURLConnection.HTTP_UNAVAILABLE ) {

                                                                        C.logE(throwable, "HTTP Not available");
                                                                        return Observable.timer(15, TimeUnit.SECONDS);
                                                                      }

                                                                      return Observable.error(throwable);
                                                                    }
                                                                  }));
  }

  public static boolean isNetworkError(Throwable throwable) {
    // SocketException also covers its subclasses ConnectException and NoRouteToHostException. If
    // the throwable itself does not match, its cause chain is checked recursively, so a wrapped
    // network error still counts. A null throwable gives false.
    if ( (throwable instanceof NoRouteToHostException) ||
         (throwable instanceof SocketException) ||
         (throwable instanceof SocketTimeoutException) ||
         (throwable instanceof SSLException) ||
         (throwable instanceof EOFException) ||
         (throwable instanceof UnknownHostException) ) {

      return true;
    } else {
      Throwable cause = throwable != null ? throwable.getCause() : null;
      return (cause != null) ? isNetworkError(cause) : false;
    }
  }

  public static boolean isHttpError(Throwable throwable) {
    return throwable instanceof HttpException;
  }

  /**
   * returns the first of a list
   */
  public static <T> Observable.Transformer<List<T>, T> firstOf() {
    // Empty lists are dropped rather than failing, so nothing is emitted for them.
    return observable -> observable.filter(l -> l.size() > 0).map(l -> l.get(0));
  }

  public static <T> Observable.Transformer<T, T> infinite(final long duration, final TimeUnit timeUnit) {
    // Every error and every completion resubscribes after the same delay, so the result never
    // terminates on its own. Only unsubscribing stops it.
    return inputObservable -> inputObservable
      .retryWhen(error -> error.switchMap(i -> Observable.timer(duration, timeUnit)))
      .repeatWhen(complete -> complete.switchMap(i -> Observable.timer(duration, timeUnit)));
  }

  public static <T extends CommonWidget> Observable.Transformer<List<T>, T> widgetInstance(final String uid) {
    return listObservable -> listObservable.map(list -> {
      for (final T i : list) {
        // The first widget with a matching uid is returned.
        if ( i.uid.equals(uid) ) {
          return i;
        }
      }
      // RxJava 1 allows null items, so a missing uid reaches downstream as null rather than as an
      // error.
      return null;
    });
  }

  public static <T> Observable.Transformer<T, T> pauseTransformer(final Observable<Boolean> connectPausable) {
    return source -> {
      // publish shares a single upstream subscription. Connecting and unsubscribing it starts and
      // stops the source while downstream stays subscribed to hot.
      ConnectableObservable<T> hot = source.publish();

      // It starts as an already unsubscribed placeholder, so unsubscribing before the first
      // connect does nothing.
      final AtomicReference<Subscription> connection = new AtomicReference<>(Subscriptions.unsubscribed());

      // debounce collapses flips within 1 s, and distinctUntilChanged keeps a repeated true from
      // connecting twice.
      return connectPausable
        .doOnUnsubscribe(() -> Optional.ofNullable(connection.get()).ifPresent(Subscription::unsubscribe))
        .debounce(1, TimeUnit.SECONDS)
        .distinctUntilChanged()
        .switchMap(connect -> {
          if ( connect ) {
            connection.set(hot.connect());
          } else {
            // Pausing only stops the upstream. Downstream stays subscribed to hot and receives
            // nothing until the next true.
            Optional.ofNullable(connection.get()).ifPresent(Subscription::unsubscribe);
          }

          return hot;
        });
    };
  }

  static Observable.Transformer<List<CommonWidget<de.cyrazo.mprm.core.fi.widget.BaseWidget>>, List<Device>> widgetToDevice() {
    return o -> o.map(commonWidgets -> {
      List<Device> ret = new ArrayList<>();
      // One Device is created per widget, in list order.
      for (CommonWidget<de.cyrazo.mprm.core.fi.widget.BaseWidget> w : commonWidgets) {
        ret.add(new Device(w.widget, w.elements));
      }
      return ret;
    });
  }

  public static <T> Observable.Transformer<T, T> onUnimportantMprmRequestErrorsReturn(final Func1<? super Throwable, ? extends T> errorValue) {
    return tObservable -> tObservable.onErrorResumeNext(throwable -> {
      // Only negative JSON-RPC codes are replaced. Positive codes such as 401, and all other
      // errors, still propagate.
      if ( (throwable instanceof JsonRPCError) && ((JsonRPCError)throwable).code < 0 ) {
        T ret = errorValue.call(throwable);
        return Observable.just(ret);
      }

      return Observable.error(throwable);
    });
  }

  /** replaces any error other than a session expired error with the given value */
  public static <T> Observable.Transformer<T, T> onNonSessionExpiredErrorReturn(final T returnValue) {
 		return observable -> observable.onErrorResumeNext(throwable -> {
 			// This is the inverse of onSessionExpiredErrorReturn. A 401 propagates, while every
 			// other error becomes returnValue followed by completion.
 			if (isSessionExpiredError(throwable)) {
  			return Observable.error(throwable);
 			}

 			return Observable.just(returnValue);
 		});
  }

  /**
   * passes the source through unchanged
   */
  public static <T> Observable.Transformer<T, T> debug(final String name) {
    return source -> source;
  }

  private static Observable debugObservable(final String name, Observable source) {
    return source
      .doOnSubscribe(() -> {
          Log.d("HomeControl: obsdbg", name + "-> subscribe");
        }
      )
      .doOnUnsubscribe(() -> {
        Log.d("HomeControl: obsdbg", name + "-> unSubscribe");
      })
      .doOnEach((Action1<Notification<?>>) notification -> {
        switch (notification.getKind()) {
          case OnError:
            if (notification.getThrowable() != null) {
              Log.e("HomeControl: obsdbg", name + "-> " + Log.getStackTraceString(notification.getThrowable()));
            } else {
              Log.e("HomeControl: obsdbg", name + "-> " + notification.toString());
            }
            break;
          case OnCompleted:
            Log.d("HomeControl: obsdbg", name + "-> " + notification.toString());
            break;
          case OnNext:
            Log.d("HomeControl: obsdbg", name + "-> next: " + notification.getValue());
            break;
        }
      });
  }

  /**
   * Samples the source and emits the most recent item emitted within each sampling interval.
   */
  public static <T> Observable.Transformer<T, T> sample(long sampleDuration, TimeUnit timeUnit) {
    return observable -> observable.sample(sampleDuration, timeUnit);
  }

  /**
   * Samples the source to return group changes instantly with a maximum rate of every second
   */
  public static <T> Observable.Transformer<T, T> sampleWidgetGroups() {
    // The source is subscribed twice. take(1) delivers the first item without waiting for a
    // sampling window, and the other subscription feeds sample, which emits at most once per
    // second. For a cold source, the first item can therefore appear twice.
    return observable -> observable
                                    .compose(sample(1, TimeUnit.SECONDS))
                                    .startWith(observable.take(1));
  }

  /**
   * Resubscribes to a given Observable (without delay) every time an error has occurred.
   *
   * Each error and each value is emitted wrapped in a {@link RetryWithErrorResult}.
   */
  public static <T> Observable.Transformer<T, RetryWithErrorResult<T>> retryWithError() {
    // Each error is emitted as a result with only exception set. retry() then resubscribes at once
    // and without limit, so the stream never ends with an error. subscriber.add ties the inner
    // subscription to the outer one, so unsubscribing stops the retries.
    return observable -> Observable.create(subscriber ->
      subscriber.add(observable.doOnError(throwable -> subscriber.onNext(new RetryWithErrorResult<>(throwable, null)))
        .retry()
        .map(t -> new RetryWithErrorResult<T>(null, t))
        .subscribe(subscriber)));
  }

  /**
   * Retries a given Observable automatically after the set timeout as long as the error occurs.
   *
   * Each error and each value is emitted wrapped in a {@link RetryWithErrorResult}.
   */
  public static <T> Observable.Transformer<T, RetryWithErrorResult<T>> retryWithErrorAndDelay(int retryTimeout) {
    // retryTimeout is in milliseconds. With Integer.MAX_VALUE as the limit, retries practically
    // never run out.
    return observable -> Observable.create(subscriber ->
      subscriber.add(observable.doOnError(throwable -> subscriber.onNext(new RetryWithErrorResult<>(throwable, null)))
        .retryWhen(new RetryWithDelay(Integer.MAX_VALUE, retryTimeout))
        .map(t -> new RetryWithErrorResult<T>(null, t))
        .subscribe(subscriber)));
  }

  /**
   * <pre>
   * Class that performs the number of retries,
   * each after a fixed delay.
   */
  public static class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    /**
     * retryCount lives in the instance and is never reset. One instance shared between
     * subscriptions therefore shares its retry budget.
     */
    private final int maxRetries;
    private final int retryDelayMillis;
    private       int retryCount;

    public RetryWithDelay(int maxRetries, int retryDelayMillis) {
      this.maxRetries = maxRetries;
      this.retryDelayMillis = retryDelayMillis;
      this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
      return attempts
              .flatMap(new Func1<Throwable, Observable<?>>() {
                @Override
                public Observable<?> call(Throwable throwable) {
                  // The error is counted before the comparison, so maxRetries 3 allows 2 retries.
                  // Errors one and two wait retryDelayMillis and resubscribe, and error three is
                  // passed on.
                  if (++retryCount < maxRetries) {
                    // When this Observable calls onNext, the original Observable will be retried (i.e. re-subscribed).
                    return Observable.timer(retryDelayMillis,
                            TimeUnit.MILLISECONDS);
                  }

                  // Fallback if in error case
                  return Observable.error(throwable);
                }
              });
    }
  }

  /**
   * The retryWithError transformers set exactly one of the two fields. value may still be null if
   * the source emitted null.
   */
  public static class RetryWithErrorResult<T> {

    public T         value;
    public Throwable exception;

    public RetryWithErrorResult(Throwable exception, T value) {
      this.exception = exception;
      this.value = value;
    }
  }

  /**
   * It is unchecked so it can be thrown from inside an Rx lambda, as in deviceList.
   */
  public static class NoHomeControlsException extends RuntimeException {

    public NoHomeControlsException() {
      super("No home control units registered");
    }
  }

  /**
   * Gson fills this from the maintenance response body. Only state is read.
   */
  public class MaintenanceResponse {
    public String state;
    public String href;
  }
}
