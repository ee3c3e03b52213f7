// Stand-in for the AIDL parcel helper of the install referrer library (renamed package).
package binder;

public final class ParcelCompat {
    public static int flag = 0;

    private ParcelCompat() {
    }
}
