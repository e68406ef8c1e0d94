package lib.page.core;

/**
 * What a bidder's server returned.
 */
public class NetworkResult {
}
