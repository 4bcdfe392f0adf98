package db.apps.com.screenmerge1.home.Response;

/**
 * The back end's answer to a booking.
 */
public class HotelBookingResponse {
    private String status;

    public String getStatus() {
        return status;
    }
}
