// Stand-in for RxBus2 (com.michaelflisar.rxbus2), written from this app's calls.
package com.michaelflisar.rxbus2.rx;

/**
 * Main: events reach the subscriber on the main thread.
 */
public enum RxBusMode {
    Main
}
