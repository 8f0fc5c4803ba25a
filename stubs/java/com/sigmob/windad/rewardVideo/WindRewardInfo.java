/* Stand-in for outside code: Sigmob SDK WindRewardInfo. */
package com.sigmob.windad.rewardVideo;

public class WindRewardInfo {
}
