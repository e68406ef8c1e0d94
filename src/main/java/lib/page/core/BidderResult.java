package lib.page.core;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Result of loading an ad from a bidder: its ad response, error and network result.
 *
 * @param <T> type of the ad items in the response
 */
public class BidderResult<T extends AdItem> {

    /**
     * The constructor leaves all three fields unset, so any of them can be null, even all at once.
     */
    @Nullable
    public AdResponse<T> adResponse;

    @Nullable
    public BidderError error;

    @Nullable
    public NetworkResult networkResult;

    /**
     * @return the bidder's ad response
     */
    @Nullable
    public AdResponse<T> getAdResponse() {
        return adResponse;
    }

    /**
     * @return error if any happened
     */
    @Nullable
    public BidderError getError() {
        return error;
    }

    /**
     * @return Content returned by bidder
     */
    @Nullable
    public NetworkResult getNetworkResult() {
        return networkResult;
    }

    // sets ad model
    public void setAdResponse(@Nullable final AdResponse<T> adModel) {
        this.adResponse = adModel;
    }

    // sets error
    public void setError(@Nullable final BidderError error) {
        this.error = error;
    }

    // sets networkResponse
    public void setNetworkResult(@Nullable final NetworkResult networkResponse) {
        this.networkResult = networkResponse;
    }

    @NonNull
    @Override
    public String toString() {
        // Fields are printed through their own toString, and an unset one prints as "null".
        return "POBBidderResult{" +
                "adResponse=" + adResponse +
                ", error=" + error +
                ", networkResult=" + networkResult +
                '}';
    }
}
