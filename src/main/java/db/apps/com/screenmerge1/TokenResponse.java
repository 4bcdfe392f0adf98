package db.apps.com.screenmerge1;

/**
 * The back end's answer to a push-token registration. MainActivity reads no field of it.
 */
public class TokenResponse {
}
