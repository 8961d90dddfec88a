// Stand-in for Google Play services' ConnectionResult, named only as a Status parameter type.
package com.google.android.gms.common;

public final class ConnectionResult {
}
