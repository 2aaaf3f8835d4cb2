/*
 * Builds one Retrofit DataService for the app-users API and holds it in static fields. The
 * constructor configures Gson with a field-name translator, adds a request interceptor that stamps
 * JSON, authorization, device and connection headers, points a RestAdapter at the app-users
 * endpoint, and creates the service. getOrCreate builds a provider on its first call and returns
 * that same provider on later calls.
 */
package app.data.api;

import android.content.Context;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;

import app.core.environment.ApiEnvironment;
import app.core.environment.DeviceInfo;
import app.web.config.BasicAuthHeader;
import app.web.config.ConnectionStateMonitor;
import app.web.config.OsVersion;

import net.wellavik.launcher.commons.legacycode.api.DataService;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

public class DataServiceProvider {

    /**
     * Stays null until getOrCreate has run; getInstance returns this field as is, so it yields
     * null before then.
     */
    public static DataServiceProvider instance;
    /**
     * Static, so each constructor call replaces the service that every instance's getDataService
     * returns.
     */
    public static DataService dataService;


    public DataServiceProvider(Context context) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setFieldNamingStrategy(new FieldNameTranslator());
        Gson gson = gsonBuilder.create();

        // Held in a final local so the anonymous interceptor below can read the context later,
        // when requests are sent.
        final Context contextToUse = context;

        // intercept runs once per request, so the auth header, app version, Android id, OS version
        // and connection type are read fresh each time, not fixed at construction.
        RequestInterceptor requestInterceptor = new RequestInterceptor() {
            @Override
            public void intercept(RequestInterceptor.RequestFacade request) {
                request.addHeader("Accept", "application/json");
                request.addHeader("Authorization", BasicAuthHeader.buildBasicAuthHeader());
                request.addHeader("x-app-users-android", DeviceInfo.getAppVersion(contextToUse));
                request.addHeader("x-app-users-android-version", OsVersion.getOsVersion());
                request.addHeader("x-app-users-android-customer-user-id", DeviceInfo.getAndroidId(contextToUse));
                request.addHeader("x-app-connection-type", ConnectionStateMonitor.INSTANCE.getUserAgentSuffix());
            }
        };

        RestAdapter restAdapter = new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setEndpoint(ApiEnvironment.getAppUsersUrl() + ApiEnvironment.INSTANCE.getCoreVersion())
                .setConverter(new GsonConverter(gson))
                .setRequestInterceptor(requestInterceptor)
                .build();


        dataService = restAdapter.create(DataService.class);

    }

    // Drops the first character of a field name and lowercases the next one.
    public class FieldNameTranslator implements FieldNamingStrategy {

        @Override
        public String translateName(Field field) {
            // Example: "mUserName" gives "u" + "serName" = "userName". A one-character field name
            // makes substring(1,2) throw StringIndexOutOfBoundsException.
            return field.getName().substring(1,2).toLowerCase() + field.getName().substring(2);
        }

    }

    /**
     * The context is used only when no instance exists yet; later calls ignore it and return the
     * stored provider.
     */
    public static DataServiceProvider getOrCreate(Context context) {
        if(instance == null) {
            instance = new DataServiceProvider(context);
        }
        return instance;
    }

    public static DataServiceProvider getInstance() {
        return instance;
    }

    public DataService getDataService() {
        return dataService;
    }
}
