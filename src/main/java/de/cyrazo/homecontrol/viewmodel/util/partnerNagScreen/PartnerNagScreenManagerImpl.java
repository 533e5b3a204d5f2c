/*
 * Decides when to show a partner nag dialog for the current gateway, and builds the data for it.
 * Gateway/partner pairs are first kept only if their partner tag is a key in partnerData. Each
 * kept pair is then timed against the last-viewed date stored as JSON in shared preferences, so it
 * fires once the configured gap has passed and again after every further gap. On each firing the
 * user's partner ids are fetched, and only a user not yet linked to that partner, while shouldShow
 * is true, gets a PartnerNagScreenData. Calling setViewed on that object stores the current time,
 * which restarts the timer through the shared settings stream.
 */
package de.cyrazo.homecontrol.viewmodel.util.partnerNagScreen;

import android.util.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.f2prateek.rx.preferences.RxSharedPreferences;
import com.google.gson.Gson;

import de.cyrazo.dcloud.restful.retrofit.PartnerService;
import de.cyrazo.dcloud.restful.retrofit.UserService;
import de.cyrazo.homecontrol.R;
import de.cyrazo.homecontrol.rxutil.ErrorLogger;
import de.cyrazo.homecontrol.rxutil.Observables;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Logic to trigger partner nag screens
 */
public class PartnerNagScreenManagerImpl implements PartnerNagScreenManager {
	public static final String defaultPreferencesFieldName = "partnernagscreenmanager-data";
	private final RxSharedPreferences prefs;
	private final Config config;
	private final Gson gson;
	/**
	 * Maps a lower-cased partner tag to a pair of (message format resource id, phone resource id);
	 * its key set also decides which tags can trigger a dialog.
	 */
	private final HashMap<String, Pair<Integer, Integer>> partnerData;

	/**
	 * Supplies the gap between dialogs for one gateway, plus the preference keys for the stored
	 * Setting JSON and for the user id.
	 */
	public interface Config {
		int getTimeGapValue();

		TimeUnit getTimeGapUnit();

		String getPreferencesFieldName();

		String getPreferencesUserIdFieldName();
	}

	public PartnerNagScreenManagerImpl(RxSharedPreferences prefs, Gson gson, Config config) {
		this.prefs = prefs;
		this.config = config;
		this.gson = gson;
		/**
		 * Set overlay details per partner id (!partner tag)
		 */
		partnerData = new HashMap<String, Pair<Integer, Integer>>() {{
			put("AMV".toLowerCase(), new Pair<>(R.string.partner_nagscreen_amv_message_format, R.string.partner_nagscreen_amv_phone));
			put("GEV".toLowerCase(), new Pair<>(R.string.partner_nagscreen_gev_message_format, R.string.partner_nagscreen_gev_phone));
			put("GEV2".toLowerCase(), new Pair<>(R.string.partner_nagscreen_gev2_message_format, R.string.partner_nagscreen_gev2_phone));
		}};
	}

	/**
	 * Lookups against this set must use lower-cased tags, because every key is stored lower-cased.
	 */
	private Set<String> getValidPartnerTags() {
		return partnerData.keySet();
	}

	/**
	 * Converted to and from the preference string with Gson; maps a gateway id to the epoch
	 * milliseconds of its last view.
	 */
	static class Setting {
		public HashMap<String, Long> gatewayIdDateMap = new HashMap<>();

		private Setting() {}

		/**
		 * Empty when the gateway has never been marked viewed.
		 */
		public Optional<Date> getDateForId(String id) {
			return Optional.ofNullable(gatewayIdDateMap.get(id)).map(Date::new);
		}

		/**
		 * Get a defined time diff. Default if gateway not found in settings
		 */
		public long timeDiff(String id, long defaultMs, Optional<Date> optionalNow) {
			Optional<Date> startDate = getDateForId(id);
			if (!startDate.isPresent()) {
				return defaultMs;
			}
			return optionalNow.orElse(new Date()).getTime() - startDate.get().getTime();
		}

		/**
		 * Stores the current wall-clock time, so a timeDiff taken right after this starts near
		 * zero.
		 */
		public void setCurrentDateForGatewayId(String id) {
			gatewayIdDateMap.put(id, new Date().getTime());
		}
	}

	/**
	 * The two facts the dialog logic needs about the user: the address to show and the partner ids
	 * already linked.
	 */
	interface PartnerNagUserData {
		String getEmail();

		List<String> getPartnerIds();
	}

	@Override
	public Observable<PartnerNagScreenData> observe(Observable<UserService> userServiceObservable, Observable<PartnerService> partnerServiceObservable,
	                                                Observable<Pair<String, String>> gatewayPartnerPairs, Observable<Boolean> shouldShow) {
		final Set<String> validPartnerTags = getValidPartnerTags();

		final Scheduler scheduler = Schedulers.computation();
		// One shared, replayed Setting stream: replay(1).refCount lets setViewed's take(1) read
		// the latest value, and each preference write emits a new Setting that restarts the timers
		// below.
		final Observable<Setting> settings = prefs.getString(config.getPreferencesFieldName()).asObservable()
				.map(s -> s != null ? gson.fromJson(s, Setting.class) : new Setting())
				.replay(1).refCount();
		return gatewayPartnerPairs
				.switchMap(gatewayIdPartnerPair -> {
					// A null passes through each stage to mean "no dialog", so the next switchMap
					// drops the previous gateway's timer.
					if (gatewayIdPartnerPair == null) return Observable.just(null);
					String partnerTag = gatewayIdPartnerPair.second;
					if (partnerTag == null) return Observable.just(null);
					// The match ignores case, so a tag such as "Gev" is accepted.
					if (!validPartnerTags.contains(partnerTag.toLowerCase())) return Observable.just(null);
					return Observable.just(gatewayIdPartnerPair);
				}).switchMap(gatewayIdPartnerPair -> {
					if (gatewayIdPartnerPair == null) return Observable.just(null);

					String gatewayIdToMeasure = gatewayIdPartnerPair.first;

					// The first delay and the repeat period are both the configured gap; for
					// example, a gap of 7 DAYS gives 604800000 ms.
					long initialDelayMs = TimeUnit.MILLISECONDS.convert(config.getTimeGapValue(), config.getTimeGapUnit());
					long repeatMs = TimeUnit.MILLISECONDS.convert(config.getTimeGapValue(), config.getTimeGapUnit());
					return settings.map(s -> s.timeDiff(gatewayIdToMeasure, initialDelayMs, Optional.empty())) // this introduces time dependence
							.switchMap(timeDiffMillis -> {
								// For example, with a 24 h gap, a view 20 h ago gives a first
								// firing in 4 h. A view 30 h ago gives a negative remainder,
								// clamped to 0, so it fires at once. A gateway never viewed gets
								// diff = gap and also fires at once.
								long delayMs = Math.max(0, initialDelayMs - timeDiffMillis);
								return Observable.interval(delayMs, repeatMs, TimeUnit.MILLISECONDS, scheduler)
										.map(i -> gatewayIdPartnerPair);
							});
				})
				.switchMap(gatewayIdPartnerPair -> {
					if (gatewayIdPartnerPair == null) return Observable.just(null);
					// User data is fetched again on every timer firing; a user already linked to
					// the partner yields null, which is filtered out further down.
					return userData(userServiceObservable, partnerServiceObservable)
							.map(userData -> {
								if (userData == null) return null;
								String partnerId = gatewayIdPartnerPair.second;

								List<String> userPartnerIds = Stream.of(userData.getPartnerIds()).map(String::toLowerCase).collect(Collectors.toList());
								// Compares the gateway's partner tag with the user's partner
								// company ids, ignoring case.
								if (userPartnerIds.indexOf(partnerId.toLowerCase()) != -1) {
									return null;
								}
								// Time to show overlay
								return new Pair<>(gatewayIdPartnerPair, userData);
							});
				}).withLatestFrom(shouldShow, (data, show) -> {
					// withLatestFrom only emits after shouldShow has emitted once, so earlier
					// firings are dropped; a false value hides the dialog until the next firing.
					return show ? data : null;
				}).filter(data -> data != null)
				.delay(2, TimeUnit.SECONDS)
				.map(gatewayIdPartnerPairAndUserData -> {
					PartnerNagUserData userData = gatewayIdPartnerPairAndUserData.second;
					final String email = userData.getEmail();
					String gatewayId = gatewayIdPartnerPairAndUserData.first.first;
					final String finalGatewayId = gatewayId;
					// This runs two seconds after a due firing. The lookup cannot miss, because
					// the first stage let through only tags found in partnerData.
					Pair<Integer, Integer> resourceIds = partnerData.get(gatewayIdPartnerPairAndUserData.first.second.toLowerCase());
					int messageFormatResId = resourceIds.first;
					int phoneResId = resourceIds.second;
					RxSharedPreferences prefs = this.prefs;
					Config config = this.config;
					Gson gson = this.gson;
					return new PartnerNagScreenData() {

						@Override
						public int getMessageFormatResourceId() {
							return messageFormatResId;
						}

						@Override
						public String getEmail() {
							return email;
						}

						@Override
						public int getPhoneResourceId() {
							return phoneResId;
						}

						@Override
						public int getCallButtonCaptionResourceId() {
							return R.string.branding_alert_action;
						}

						@Override
						public int getPositiveCaptionButtonResourceId() {
							return R.string.dialog_default_positive_button;
						}

						@Override
						public int getTitleResourceId() {
							return R.string.partner_nagscreen_dialog_title;
						}

						@Override
						public void setViewed() {
							// take(1) reads the current Setting once. Saving it emits a new
							// Setting, and for this gateway timeDiff is then about 0, so the next
							// dialog comes one full gap later.
							settings.take(1).subscribe(setting -> {
								setting.setCurrentDateForGatewayId(finalGatewayId);
								String newSettingsString = gson.toJson(setting);
								prefs.getString(config.getPreferencesFieldName()).set(newSettingsString);
							}, new ErrorLogger("nag screen setViewed"));
						}
					};
				});
	}

	private Observable<PartnerNagUserData> userData(Observable<UserService> userServiceObservable, Observable<PartnerService> partnerServiceObservable) {
		// The user id is read each time userData is called, which happens on each timer firing.
		String userId = prefs.getString(config.getPreferencesUserIdFieldName()).get();
		// Pairs the user record with the company ids of the user's partners. Any error waits 15
		// seconds and then subscribes again, with no limit on retries.
		return userServiceObservable.switchMap(service -> service.getUser(userId)
				.switchMap(user ->
						Observables.partnersOfUser(userId, userServiceObservable, partnerServiceObservable)
								.<PartnerNagUserData>map(partners -> {
									List<String> partnerIds = Stream.of(partners).map((p) -> p.companyId).collect(Collectors.toList());
									return new PartnerNagUserData() {
										@Override
										public List<String> getPartnerIds() {
											return partnerIds;
										}

										@Override
										public String getEmail() {
											return user.id;
										}
									};
								})))
				.retryWhen(o -> o.flatMap(e -> Observable.timer(15, TimeUnit.SECONDS)))
				.onErrorReturn(e -> null); // ignore failures on this data
	}
}
