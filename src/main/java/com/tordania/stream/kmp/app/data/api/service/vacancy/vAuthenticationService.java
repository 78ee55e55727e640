/*
 * Declares the account calls that Retrofit turns into POSTs against the api_endpoint base, with
 * JSON bodies made by the shared Gson unless a multipart body is given. Methods with a Callback
 * return at once and later deliver the answer or a RetrofitError to it. registerDevice instead
 * blocks and either returns the answer or throws.
 */
package com.tordania.stream.kmp.app.data.api.service.vacancy;

import com.tordania.stream.kmp.app.data.api.request.RegisterDeviceRequest;
import com.tordania.stream.kmp.app.data.api.request.sport.LogInBody;
import com.tordania.stream.kmp.app.data.api.request.sport.LoginGoogleBody;
import com.tordania.stream.kmp.app.data.api.request.sport.LostBody;
import com.tordania.stream.kmp.app.data.api.request.sport.PasswordBody;
import com.tordania.stream.kmp.app.data.api.response.sport.AuthenticateResponse;
import com.tordania.stream.kmp.app.data.api.response.sport.SuccessResponses;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.Header;
import retrofit.http.POST;
import retrofit.mime.MultipartTypedOutput;

/**
 * Account calls of the app's backend.
 */
public interface vAuthenticationService {
    @POST("/login")
    void logIn(@Body LogInBody body, Callback<AuthenticateResponse> callback);

    @POST("/login_google")
    void loginGoogle(@Body LoginGoogleBody body, Callback<AuthenticateResponse> callback);

    @POST("/lost_password")
    void lostPassword(@Body LostBody body, Callback<SuccessResponses> callback);

    /**
     * The caller sets the Content-Type header for the multipart body; register and update both
     * answer with the user under value.
     */
    @POST("/register")
    void registerUser(@Header("Content-Type") String contentType, @Body MultipartTypedOutput body, Callback<AuthenticateResponse> callback);

    @POST("/update_user")
    void updateUser(@Header("Content-Type") String contentType, @Body MultipartTypedOutput body, Callback<AuthenticateResponse> callback);

    @POST("/update_password")
    void updatePassword(@Body PasswordBody body, Callback<SuccessResponses> callback);

    /** Called from a background job, so it runs synchronously. */
    @POST("/register_device")
    SuccessResponses registerDevice(@Body RegisterDeviceRequest body);
}
