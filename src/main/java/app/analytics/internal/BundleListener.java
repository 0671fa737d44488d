package app.analytics.internal;

import android.os.Bundle;
import android.os.IInterface;

/**
 * Interface for receiving bundles from a remote service.
 */
public interface BundleListener extends IInterface
{
	/**
	 * Receives a bundle.
	 *
	 * @param bundle
	 * 	 The received bundle.
	 */
	void onBundle(Bundle bundle);
}
