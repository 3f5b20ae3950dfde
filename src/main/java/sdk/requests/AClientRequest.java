/*
 * Defines a parcelable unit of work that performs its request, then writes its result into a
 * Bundle.
 */
package sdk.requests;

import android.os.Bundle;
import android.os.Parcelable;

public abstract class AClientRequest implements Parcelable {

    public abstract void request() throws RequestException;

    public abstract void saveResult(Bundle result);

}
