package db.apps.com.screenmerge1.home;

/**
 * The back end's answer to a QR code request: the PNG comes Base64 encoded in fileContent.
 */
public class ImageResponse {
    private String status;
    private String fileName;
    private String fileContent;

    public String getStatus() {
        return status;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileContent() {
        return fileContent;
    }
}
