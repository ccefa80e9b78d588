package network

/**
 * Whether the device has a usable network, as reported on a connectivity change.
 */
class NetworkState(val isConnected: Boolean)
