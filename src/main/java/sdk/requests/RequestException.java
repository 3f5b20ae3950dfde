/*
 * Checked exception that request() may throw; it has no added fields.
 */
package sdk.requests;

public class RequestException extends Exception {

}
