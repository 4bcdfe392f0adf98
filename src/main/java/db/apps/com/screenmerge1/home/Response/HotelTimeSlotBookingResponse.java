/*
 * Filled by Gson from the back end's JSON, with no setters and no constructor logic. A key that is
 * missing leaves its field null, or 0 for the int id.
 */
package db.apps.com.screenmerge1.home.Response;

import java.util.List;

/**
 * Every booking the back end holds, under "data".
 */
public class HotelTimeSlotBookingResponse {
    /**
     * This is null when the JSON has no "data" key, so callers must check it before iterating.
     */
    private List<DataItem> data;

    public List<DataItem> getData() {
        return data;
    }

    public static class DataItem {
        private int id;
        private String userId;
        private String hotelName;
        private String date;
        /**
         * Kept as the text the server sends, e.g. "15". Any numeric use is up to the caller.
         */
        private String timing;
        private String timestamp;

        public int getId() {
            return id;
        }

        public String getUserId() {
            return userId;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getDate() {
            return date;
        }

        public String getTiming() {
            return timing;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
