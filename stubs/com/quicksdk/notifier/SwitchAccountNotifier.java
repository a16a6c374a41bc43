/* Stand-in for the host framework that loads the adapters, which can't be had here. */
package com.quicksdk.notifier;

/**
 * Gets the same calls as the login notifier, for a switch of account.
 */
public interface SwitchAccountNotifier extends LoginNotifier {
}
