/*
 * Stand-in for the ad SDK's LoadAdError: tells that a load failed.
 */
package com.google.android.gms.ads;

/**
 * This stub carries no code or message, unlike the SDK's LoadAdError.
 */
public class LoadAdError {
}
