/*
 * Declares two Retrofit calls under hc/maintenance: one reads the maintenance status, the other
 * sends a Maintenance body by PUT.
 */
package de.cyrazo.dcloud.restful.retrofit;

import de.cyrazo.dcloud.restful.core.Maintenance;
import de.cyrazo.dcloud.restful.core.Status;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

import rx.Observable;

public interface MaintenanceService {
	@GET("hc/maintenance/status")
	Observable<Maintenance.Status> getMaintenanceStatus();

	@PUT("hc/maintenance")
	Observable<Status> updateMaintenance(@Body Maintenance maintenance);
}
