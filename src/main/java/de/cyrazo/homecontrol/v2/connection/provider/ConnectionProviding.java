package de.cyrazo.homecontrol.v2.connection.provider;

import com.annimon.stream.function.Function;

import de.cyrazo.homecontrol.v2.dcloud.UserDCloudService;
import de.cyrazo.homecontrol.v2.user.UserCredentialsProvider;

import rx.Observable;

/**
 * Describes a connection provider
 */
public interface ConnectionProviding {

  /**
   * Execute a request to a gateway using a user credentials provider to automatically build the request
   * @param hcuuid the id of the gateway
   * @param userCredentialsProvider credentials provider to automatically build the request
   * @param shouldCreateDCloudService a flag if a dcloud service should be created during the process
   * @param block the request handler
   * @param <T> the return type of the block
   * @return an observable that contains the result of the block
   */
  <T> Observable<T> request(String hcuuid, UserCredentialsProvider userCredentialsProvider, boolean shouldCreateDCloudService, Function<Result, Observable<T>> block);

  /**
   * Execute a request to a gateway using a user credentials provider to automatically build the request.
   * With a given user dcloud service.
   * @param hcuuid the id of the gateway
   * @param userCredentialsProvider credentials provider to automatically build the request
   * @param remoteDCloudService the user dcloud service
   * @param block the request handler
   * @param <T> the return type of the block
   * @return an observable that contains the result of the block
   */
  <T> Observable<T> request(String hcuuid, UserCredentialsProvider userCredentialsProvider, UserDCloudService remoteDCloudService, Function<Result, Observable<T>> block);

  /**
   * Creates a user dcloud service
   * @param user the username
   * @param password the password (plaintext)
   * @param stage the userservice url
   * @return an observable containing a dcloud service
   */
  Observable<UserDCloudService> createUserDCloudService(String user, String password, String stage);

  /**
   * Creates a user dcloud service
   * @param userCredentialsProvider the user credentials provider
   * @return an observable containing a dcloud service
   */
  Observable<UserDCloudService> createUserDCloudService(UserCredentialsProvider userCredentialsProvider);

}
