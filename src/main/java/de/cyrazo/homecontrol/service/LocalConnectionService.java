/*
 * Matches saved home-control gateways against gateways found on the local network. Records come
 * from the "known_gateways" preference map, keyed by gateway id, and hold a basic-auth uuid and
 * passkey plus JSON for the gateway and its address. Hosts reported by LocalGatewayDetector are
 * probed at /dhlp/portal/full with those credentials, and a probe counts only when the reply
 * carries a "link". resolveError builds on this to sort a failed connection into a general error,
 * no internet, or a chance to log in locally.
 */
package de.cyrazo.homecontrol.service;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.dcloud.restful.core.Address;
import de.cyrazo.dcloud.restful.core.HomeControl;
import de.cyrazo.homecontrol.C;
import de.cyrazo.homecontrol.core.Gateway;
import de.cyrazo.homecontrol.rxutil.LocalGatewayDetector;
import de.cyrazo.homecontrol.rxutil.RxPrefMapMapAdapter;
import de.cyrazo.homecontrol.rxutil.T;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;

public class LocalConnectionService
{
	/**
	 * Overwrites the stored name of each Gateway that gatewayForId builds.
	 */
	public static final String LOCAL_GATEWAY_MARK = "______local_gateway_mark______";

	/**
	 * With no stored map, or a value that is not a map, the list is empty.
	 */
	public static List<Gateway> possibleLocalGateways(final RxSharedPreferences _defaultPreferences)
	{
		Gson gson = new Gson();
		RxPrefMapMapAdapter<String, HashMap> knownGatewaysAdapter = new RxPrefMapMapAdapter<String, HashMap>(gson);

		List<Gateway> gateways = new Vector<>();
		Map<String, HashMap> knownGateways = null;
		try
		{
			knownGateways = (HashMap) _defaultPreferences.getObject("known_gateways", knownGatewaysAdapter).get();
		}
		catch (ClassCastException e)
		{
			// stored value is not a map; treated as no known gateways
		}
		if (knownGateways != null && !knownGateways.isEmpty())
		{
			for (String key : knownGateways.keySet())
			{
				// gatewayForId reads and parses the preference again for each key; ids whose
				// fields fail its checks return null and are left out.
				Gateway gw = gatewayForId(_defaultPreferences, key);
				if (gw != null)
				{
					gateways.add(gw);
				}
			}
		}

		return gateways;
	}

	/**
	 * Returns the uuid and passkey used as basic-auth user and password, or null when the id is
	 * unknown or either value is null or shorter than two characters, e.g. a passkey of "a".
	 */
	private static Pair<String, String> uuidAndKeyForId(final RxSharedPreferences _defaultPreferences,
			final String _id)
	{
		Gson gson = new Gson();
		RxPrefMapMapAdapter<String, HashMap> knownGatewaysAdapter = new RxPrefMapMapAdapter<String, HashMap>(gson);

		Map<String, HashMap> knownGateways = null;
		try
		{
			knownGateways = (HashMap) _defaultPreferences.getObject("known_gateways", knownGatewaysAdapter).get();
		}
		catch (ClassCastException e)
		{
			// stored value is not a map; treated as no known gateways
		}
		if (knownGateways != null && !knownGateways.isEmpty() && knownGateways.containsKey(_id))
		{
			String uuid = (String) knownGateways.get(_id).get("uuid");
			String key = (String) knownGateways.get(_id).get("passkey");
			if (uuid != null && uuid.length() >= 2 && key != null && key.length() >= 2)
			{
				return new Pair<>(uuid, key);
			}
		}
		return null;
	}

	/**
	 * Builds a new Gateway on each call; both stored JSON strings must have at least two
	 * characters, otherwise null is returned.
	 */
	private static Gateway gatewayForId(final RxSharedPreferences _defaultPreferences, final String _id)
	{
		Gson gson = new Gson();
		RxPrefMapMapAdapter<String, HashMap> knownGatewaysAdapter = new RxPrefMapMapAdapter<String, HashMap>(gson);

		Map<String, HashMap> knownGateways = null;
		try
		{
			knownGateways = (HashMap) _defaultPreferences.getObject("known_gateways", knownGatewaysAdapter).get();
		}
		catch (ClassCastException e)
		{
			// stored value is not a map; treated as no known gateways
		}
		if (knownGateways != null && !knownGateways.isEmpty() && knownGateways.containsKey(_id))
		{
			String gateway_hc = (String) knownGateways.get(_id).get("gateway_hc");
			String gateway_address = (String) knownGateways.get(_id).get("gateway_address");

			if (gateway_hc != null && gateway_hc.length() >= 2 && gateway_address != null
					&& gateway_address.length() >= 2)
			{
				HomeControl.Data homeControl = gson.fromJson(gateway_hc, HomeControl.Data.class);
				homeControl.name = LOCAL_GATEWAY_MARK;
				// currentLocalGateway switches this to online only after a probe of the detected
				// host succeeds.
				homeControl.status = "cyrazo.hc_gateway.status.offline";

				Address.Data address = gson.fromJson(gateway_address, Address.Data.class);

				return new Gateway(homeControl, address);
			}
		}
		return null;
	}

	/**
	 * With no credentials, or an empty or null detector list, a single null is emitted.
	 */
	public static Observable<HomeControl.Url> getLocalUrl(final RxSharedPreferences _defaultPreferences,
			final String _id)
	{
		HomeControl.Url nil = null;

		Pair<String, String> uuidAndKey = uuidAndKeyForId(_defaultPreferences, _id);
		if (uuidAndKey == null)
		{
			return Observable.just(nil);
		}
		String uuid = uuidAndKey.first;
		String key = uuidAndKey.second;

		// switchMap drops the probing of an older list as soon as the detector emits a newer one.
		return LocalGatewayDetector.instance().observableInfos().switchMap(infos -> {
			if (infos == null || infos.isEmpty())
			{
				return Observable.just(nil);
			}

			List<Observable<HomeControl.Url>> observables = Stream.of(infos)
					.map(info -> getPortalUrl("http://" + info.host.getHostAddress() + ":" + info.port + "/dhlp/portal/full", uuid,
							key).take(1))
					.collect(Collectors.toList());

			// With concurrency 1 the hosts are probed one after another; nulls from failed hosts
			// are skipped, the first real Url ends the search, and if every host fails nothing is
			// emitted for that list.
			return Observable.merge(observables, 1).filter(url -> url != null).take(1);
		});

	}

	/**
	 * Inactive infos pass through unchanged; active ones are emitted only after a probe with this
	 * id's credentials returns a Url. Without usable credentials the stream fails at once.
	 */
	public static Observable<LocalGatewayDetector.GatewayConnectionInfo> currentLocalGateway(
			final RxSharedPreferences _defaultPreferences, final String _id)
	{
		Pair<String, String> uuidAndKey = uuidAndKeyForId(_defaultPreferences, _id);
		if (uuidAndKey == null)
		{
			return Observable.error(new Throwable("no uuidAndKeyForId found"));
		}
		String uuid = uuidAndKey.first;
		String key = uuidAndKey.second;

		return LocalGatewayDetector.instance().gateways()
				.flatMap(info -> {
					if (!info.active)
					{
						return Observable.just(info);
					}
					return getPortalUrl("http://" + info.host.getHostAddress() + ":" + info.port + "/dhlp/portal/full", uuid, key)
							.take(1).map(url -> {
								if (url != null)
								{
									// The matched info gets the id and a freshly built Gateway; a
									// failed probe maps to null and is filtered out.
									info.gwid = _id;
									info.gateway = gatewayForId(_defaultPreferences, _id);
									info.gateway.homeControl.status = "cyrazo.hc_gateway.status.online";
									return info;
								}
								return null;
							});
				})
				.filter(i -> i != null);
	}

	/**
	 * Connection failures and unparseable replies emit null rather than an error, so callers drop
	 * them with a filter.
	 */
	private static Observable<HomeControl.Url> getPortalUrl(final String _url, final String _user,
			final String _password)
	{
		return Observable.create(subscriber -> {
			// Each subscription builds its own client with 5-second connect, read and write
			// timeouts.
			OkHttpClient client = new OkHttpClient.Builder()
					.connectTimeout(5, TimeUnit.SECONDS)
					.readTimeout(5, TimeUnit.SECONDS)
					.writeTimeout(5, TimeUnit.SECONDS)
					.build();

			Request request = new Request.Builder()
					.url(_url)
					.header("Authorization", Credentials.basic(_user, _password))
					.build();

			client.newCall(request).enqueue(new Callback()
			{
				@Override
				public void onFailure(Call call, IOException e)
				{
					subscriber.onNext(null);
					subscriber.onCompleted();
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException
				{
					// The HTTP status is not examined; any body that parses as JSON with a "link"
					// member yields a Url.
					String responseBody = response.body().string();
					HomeControl.Url url = null;
					try
					{
						JSONObject jsonObject = new JSONObject(responseBody);
						String link = jsonObject.getString("link");
						url = new HomeControl.Url();
						url.url = link;
					}
					catch (JSONException e)
					{
						// no valid link in the response: emit null
					}
					finally
					{
						subscriber.onNext(url);
						subscriber.onCompleted();
					}
				}
			});
		});
	}

	public enum LocalConnectionServiceError
	{
		localLogin,
		error_no_internet,
		generalError
	}

	/**
	 * The returned stream can emit more than once: after the first verdict it keeps mapping later
	 * local detections.
	 */
	public static Observable<LocalConnectionServiceError> resolveError(final String _host, final int _port,
			final Throwable _throwable, final int _errorCode, RxSharedPreferences _defaultPreferences)
	{
		C.logD("Resolving error: Host=" + _host + " Port=" + _port + " Code=" + _errorCode + " error:", _throwable);

		return T.isHostAvailable(_host, _port, 1500, true).toObservable()
				.concatMap(isNasAvailable ->
				{
					if (isNasAvailable && _errorCode != -2)
					{
						// Host is reachable and the error code is not -2
						return Observable.just(LocalConnectionServiceError.generalError);
					}

					// Reached when the host is reported unavailable or the code is -2, so a
					// reachable host with code -2 still goes on to the local lookup.
					C.logD("Host " + _host + " not available!");

					// First check if we have an local gateway within app gateways
					String id = _defaultPreferences.getString("home_control_id").get();
					// Otherwise the first currentLocalGateway match must arrive within 1500 ms, an
					// error or timeout becoming null; each item then maps to localLogin when it
					// carries a gateway and to error_no_internet when it does not.
					if (id == null)
					{
						return Observable.just(isNasAvailable ? LocalConnectionServiceError.generalError
								: LocalConnectionServiceError.error_no_internet);
					}

					// Take the first local gateway within 1500 millis,
					// then keep listening for later detections
					return LocalConnectionService.currentLocalGateway(_defaultPreferences, id).take(1)
							.timeout(1500, TimeUnit.MILLISECONDS).onErrorReturn(thr -> null)
							.concatWith(LocalConnectionService
									.currentLocalGateway(_defaultPreferences, id).onErrorReturn(thr -> null))
							.map(gw -> gw != null && gw.gateway != null ? LocalConnectionServiceError.localLogin
									: LocalConnectionServiceError.error_no_internet);
				});
	}
}
