package lib.page.core;

/**
 * An error a bidder reported.
 */
public class BidderError {
}
