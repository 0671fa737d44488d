package app.analytics.internal;

import android.net.Uri;

/** The content URI under which the flag settings of a package are served. */
public final class PackageUri {

  private PackageUri() {}

  public static Uri forPackage(String packageName) {
    return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
  }
}
