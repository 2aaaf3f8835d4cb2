/*
 * Retrofit 1 interface for the legacy menu and upload endpoints. Each method returns void and
 * delivers the parsed response or the failure asynchronously to its Callback.
 */
package net.wellavik.datalegacy.legacycode.api;

import net.wellavik.launcher.commons.legacycode.api.models.Menu;
import net.wellavik.launcher.commons.legacycode.api.models.Result;
import net.wellavik.launcher.commons.legacycode.api.models.UploadResponse;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.mime.TypedFile;

/**
 * Web Service
 */

public interface WebService {

    /**
     * Both menu calls send the same fixed query string and differ only in path.
     */
    @GET("/auth/appMenuDefault.php?platform=2&dressSubmenu=1")
    void menuDefault(Callback<Result<Menu>> callback);

    @GET("/auth/appMenuUser.php?platform=2&dressSubmenu=1")
    void menuUser(Callback<Result<Menu>> callback);

    /**
     * Sent as multipart: the file goes under the part Filedata, and type and id go as text parts.
     */
    @Multipart
    @POST("/uploaders/appUploader.php")
    void appUploader(@Part("Filedata") TypedFile file, @Part("type") String typeFile, @Part("id") String idUser,
                     Callback<UploadResponse> callback);
}
