/*
 * Plain stand-in for the console SDK's rewarded-ad listener: the ad networks are not rebuilt.
 */
package goo.console.services.ads;

public interface GoRewardListener {
}
