/*
 * String product identifiers for one-off items and subscriptions, grouped as monthly, free, weekly
 * and yearly entries. The class is final and holds only constants. Each value must match the
 * product id exactly as spelled, including the "moths" segment.
 */
package com.valdebex.weatheraccurate.forecast.utils.billing;

public final class BillingConstants {
    /**
     * Reward video product id. It uses the android.test prefix rather than the weather.forecast
     * prefix of the others.
     */
    public static final String SKU_REWARD_VIDEO = "android.test.reward";
    /**
     * The value ends in 001 while the name ends in 002. Matching is by the string value, not the
     * constant name.
     */
    public static final String SKU_WEATHER002 = "weatherforecast001";
    public static final String SUBSCRIPTION_MONTH_ID_001 = "weather.forecast.sub.moths.001";
    /**
     * SUBSCRIPTION_MONTHLY_001 and SUBSCRIPTION_TRIAL_ID_004 share the "moths.forecast.sub.free."
     * prefix, while the 002 and 003 free entries use "monthly.forecast.sub.free.".
     */
    public static final String SUBSCRIPTION_MONTHLY_001 = "moths.forecast.sub.free.001";
    public static final String SUBSCRIPTION_TRIAL_ID_004 = "moths.forecast.sub.free.004";
    public static final String SUBSCRIPTION_MONTH_ID_002 = "weather.forecast.sub.moths.002";
    public static final String SUBSCRIPTION_MONTHLY_002 = "monthly.forecast.sub.free.002";
    public static final String SUBSCRIPTION_MONTH_ID_003 = "weather.forecast.sub.moths.003";
    public static final String SUBSCRIPTION_MONTHLY_003 = "monthly.forecast.sub.free.003";
    public static final String SUBSCRIPTION_MONTH_ID_004 = "weather.forecast.sub.moths.004";

    //--------Weekly---------------//
    public static final String SUBSCRIPTION_WEEKLY_ID_001 = "weather.forecast.sub.weekly.001";
    /**
     * Weekly ids differ only in their numeric suffix.
     */
    public static final String SUBSCRIPTION_WEEKLY_ID_002 = "weather.forecast.sub.weekly.002";
    public static final String SUBSCRIPTION_WEEKLY_ID_003 = "weather.forecast.sub.weekly.003";

    //---------Yearly--------------//
    public static final String SUBSCRIPTION_YEARLY_ID_001 = "weather.forecast.sub.yearly.001";
    /**
     * Yearly ids run from 001 to 004 with the same prefix.
     */
    public static final String SUBSCRIPTION_YEARLY_ID_002 = "weather.forecast.sub.yearly.002";
    public static final String SUBSCRIPTION_YEARLY_ID_003 = "weather.forecast.sub.yearly.003";
    public static final String SUBSCRIPTION_YEARLY_ID_004 = "weather.forecast.sub.yearly.004";

}
