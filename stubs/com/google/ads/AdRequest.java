package com.google.ads;

/** Stand-in for the ad SDK, which is not rebuilt here: a request carries nothing. */
public class AdRequest {

	/** Why an ad failed to arrive; the stand-in never fails, so it names no cause. */
	public enum ErrorCode {
	}
}
