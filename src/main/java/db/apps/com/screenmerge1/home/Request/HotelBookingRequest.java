/*
 * Holds the fields of a booking. The class has setters and no getters, so it is meant to be read
 * only by serialisation. Under Retrofit's Gson converter each field name becomes a JSON key, and
 * fields left null are omitted.
 */
package db.apps.com.screenmerge1.home.Request;

/**
 * A time-slot booking as QRCodeActivity posts it.
 */
public class HotelBookingRequest {
    private String hotelName;
    private String userId;
    private String date;
    private String timing;

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}
