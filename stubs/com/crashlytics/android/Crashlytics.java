/* Stand-in for the crash reporter's crash kit, handed to Fabric.with. */
package com.crashlytics.android;

public class Crashlytics {
}
