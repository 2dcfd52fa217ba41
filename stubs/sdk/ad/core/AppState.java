// Stand-in for the maker's ad SDK state holder: whether the user has rated the app.
package sdk.ad.core;

public class AppState {
    public static boolean hasGivenRating;
}
