/*
 * Retrofit 1 interface for device registration, user binding, session tracking, reviews and
 * heartbeats. Every call is a form-encoded POST whose keys come from the @Field names, and each
 * result is delivered asynchronously to its Callback.
 */
package net.wellavik.launcher.commons.legacycode.api;

import net.wellavik.launcher.commons.legacycode.api.models.Device;
import net.wellavik.launcher.commons.legacycode.api.models.Result;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;
import retrofit.http.Path;

/**
 * DataService
 */

public interface DataService {

    /**
     * Registration, unbind, bind and session tracking all reply with a Device wrapped in Result;
     * review and heartbeat use a raw Result.
     */
    @FormUrlEncoded
    @POST("/auth/android/register")
    void registerDevice(@Field("device_token") String deviceToken, @Field("version") String version, @Field("id_custom_user") String idUserApp,
                        Callback<Result<Device>> callback);

    @FormUrlEncoded
    @POST("/auth/android/unbinduser")
    void unbindUser(@Field("device_token") String deviceToken, Callback<Result<Device>> callback);

    /**
     * The user id goes into the URL path, while the device token stays a form field; for example,
     * idUser 15 posts to /auth/android/binduser/15.
     */
    @FormUrlEncoded
    @POST("/auth/android/binduser/{id}")
    void bindUser(@Path("id") int idUser, @Field("device_token") String deviceToken, Callback<Result<Device>> callback);

    /**
     * Sends eleven form fields. from_background and id_item are ints, and the two session
     * timestamps are boxed Longs.
     */
    @FormUrlEncoded
    @POST("/auth/android/trackappsession")
    void trackAppSession(@Field("device_token") String deviceToken,
                         @Field("version") String version,
                         @Field("id_for_vendor") String idForVendor,
                         @Field("from_background") int fromBack,
                         @Field("system_name") String systemName,
                         @Field("system_version") String systemVersion,
                         @Field("manufacturer") String manufacturer,
                         @Field("model") String model,
                         @Field("id_item") int idItem,
                         @Field("init_session_ts") Long initSession,
                         @Field("end_session_ts") Long endSession,
                         Callback<Result<Device>> callback);

    @FormUrlEncoded
    @POST("/android/review")
    void sendReview(@Field("review") String review, @Field("comments") String comments, @Field("id_user") String idUser,
                    @Field("version") String version, @Field("system") String system, @Field("model") String model,
                    @Field("device_token") String deviceToken,
                    Callback<Result> callback);

    /**
     * Sends only the device token and the app version.
     */
    @FormUrlEncoded
    @POST("/auth/android/heartbeat")
    void heartbeat(@Field("device_token") String deviceToken,
                   @Field("version") String version,
                   Callback<Result> callback);
}
