package app.analytics.internal;

import android.os.Bundle;
import android.os.IInterface;

/** The store's install-referrer service. */
public interface InstallReferrerService extends IInterface {

  /** Returns the install referrer details for the package named in the request bundle. */
  Bundle getInstallReferrer(Bundle packageName);
}
