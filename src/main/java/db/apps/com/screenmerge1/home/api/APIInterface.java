/*
 * Declares the server endpoints as Retrofit calls, each a POST relative to the base URL of the
 * client APIClient builds; a returned Call sends nothing until it is executed or enqueued.
 */
package db.apps.com.screenmerge1.home.api;

import db.apps.com.screenmerge1.TokenResponse;
import db.apps.com.screenmerge1.home.ImageResponse;
import db.apps.com.screenmerge1.home.Request.HotelBookingRequest;
import db.apps.com.screenmerge1.home.Response.HotelBookingResponse;
import db.apps.com.screenmerge1.home.Response.HotelTimeSlotBookingResponse;
import db.apps.com.screenmerge1.home.scrMerge.QRRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface APIInterface {

    @POST("qrencode/exec.php")
    Call<ImageResponse> FetchQRCode(@Body QRRequest qrRequest);

    @POST("api_qr/showbooking.php")
    Call<HotelTimeSlotBookingResponse> FetchHotelTime();

    @POST("api_qr/booking.php")
    Call<HotelBookingResponse> UpdateHotelTime(@Body HotelBookingRequest hotelBookingRequest);

    @POST("pushnotification/firebase.php")
    Call<TokenResponse> SendTokensList(@Query("firebase_token") String firebaseToken);
}
