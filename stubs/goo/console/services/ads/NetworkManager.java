/*
 * Plain stand-in for the console SDK's ad networks, which are not rebuilt: no banner, interstitial
 * or rewarded video is shown.
 */
package goo.console.services.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class NetworkManager {

	public NetworkManager(Context context, Activity activity) {
	}

	/** No banner: the caller puts an empty view in its slot. */
	public View banner(Activity activity, String typeBanner, String network, int emplacement) {
		return null;
	}

	public void interstitial(Activity activity, String network, int emplacement) {
	}

	public void RewardedVideoAds(Activity activity, GoRewardListener rewardListener, String network,
			int emplacement) {
	}
}
