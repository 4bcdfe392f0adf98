/*
 * Collects the values of a QR code request through setters only. The Gson converter turns each
 * field into a JSON key with the same name. Fields that were never set stay null and are left out
 * of the body, so the back end receives only what the caller filled in.
 */
package db.apps.com.screenmerge1.home.scrMerge;

/**
 * What QRCodeActivity posts to have the back end encode the hotel, menu, table and time chosen.
 */
public class QRRequest {
    private String value;
    private String filename;
    private String appid;
    private String screenid;
    private String layoutid;
    private String elementid;
    private String elementcontent;
    private String hotel;
    private String menu;
    private String table;
    private String time;

    public void setValue(String value) {
        this.value = value;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setScreenid(String screenid) {
        this.screenid = screenid;
    }

    public void setLayoutid(String layoutid) {
        this.layoutid = layoutid;
    }

    public void setElementid(String elementid) {
        this.elementid = elementid;
    }

    public void setElementcontent(String elementcontent) {
        this.elementcontent = elementcontent;
    }

    public void setHotel(String hotel) {
        this.hotel = hotel;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
