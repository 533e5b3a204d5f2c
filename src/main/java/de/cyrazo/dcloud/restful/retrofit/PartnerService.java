/*
 * Declares one Retrofit call that fetches a partner record by id, delivered through an RxJava
 * Observable.
 */
package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.Partner;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

@SuppressWarnings("UnusedDeclaration")
public interface PartnerService {
	// GET /partners/{partner-id}
	@GET("partners/{partner-id}")
	Observable<Partner> getPartner(@Path("partner-id") String partnerId);
}
