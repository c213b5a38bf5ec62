/*
 * Static helpers shared across the app: one held ProgressDialog that showProgress replaces and
 * dismissCurrentDialog clears, Glide image loaders, Lottie asset playback, and feature gates that
 * read counters and flags through PreferencesHelper. It also builds a gzip-plus-Base64 text
 * encoding with random padding, AES string encryption with a caller-given key, layout sizing from
 * display metrics, and fixed-factor unit conversions. The image loaders and layout helpers cast
 * the passed Context to Activity, so they expect an Activity context. Generic JSON parsing goes
 * through Gson, with ObjectOfJson supplying the target type.
 */
package com.valdebex.weatheraccurate.forecast.utils;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.ViewPropertyTransition;
import com.google.gson.Gson;
import com.utility.DebugLog;
import com.valdebex.weatheraccurate.forecast.R;
import com.valdebex.weatheraccurate.forecast.config.GlideApp;
import com.valdebex.weatheraccurate.forecast.data.local.preferences.PreferencesHelper;
import com.valdebex.weatheraccurate.forecast.utils.advertisement.RewardedVideoAdsUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Utils {
    /**
     * Only one dialog is held at a time, and showProgress and dismissCurrentDialog are its only
     * writers, so each new dialog replaces the previous one.
     */
    private static ProgressDialog progressDialog;

    public static void showProgress(Context context, String content) {
        {
            // Dismissing first keeps at most one dialog on screen and drops the reference to the
            // old one before a new one is built.
            dismissCurrentDialog();
            try {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMessage(content);
                progressDialog.show();
            } catch (Exception e) {
                // A failure while building or showing is swallowed, so the caller gets no signal
                // that no dialog appeared.
                return;
            }
        }
    }

    public static void dismissCurrentDialog() {
        try {
            if (progressDialog != null) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // Cleared even when the dialog had already stopped showing, so the next call
                // starts from null.
                progressDialog = null;
            }
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * Returns the versionName string from PackageInfo, not a numeric code, and returns null when
     * the package lookup throws.
     */
    public static String getVersionCode(Context context) {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            return null;
        }
        return versionName;
    }

    /**
     * Any Gson failure, such as malformed JSON or a type mismatch, yields null instead of an
     * exception, so callers must null-check the result.
     */
    public static <T> T parserObject(String jsonParser, Class<T> clazz) {
        Gson gson = new Gson();
        try {
            // The target is passed as a Type built by ObjectOfJson rather than as the Class
            // itself.
            return gson.fromJson(jsonParser, new ObjectOfJson(clazz));
        } catch (Exception e) {
            return null;
        }
    }

    public static void showLoadingAnimationWithJson(Context context, String resource, LottieAnimationView animationView) {
        // The composition loads asynchronously from assets, and playback starts only once the
        // result listener receives it; only a result listener is attached.
        LottieCompositionFactory.fromAsset(context, resource).addListener(new LottieListener<LottieComposition>() {
            @Override
            public void onResult(LottieComposition composition) {
                animationView.setComposition(composition);
                animationView.playAnimation();
            }
        });
    }

    public static void getComposition(Context context, String jsonName) {
        // Blocks the calling thread while the composition is parsed; the returned value is not
        // kept.
        LottieCompositionFactory.fromAssetSync(context, "weathermin/cloud.json").getValue();
    }

    public static void pauseAnimationWithJson(LottieAnimationView animationView) {
        // Pausing holds the current frame and GONE removes the view from layout, so a later
        // playback on the same view needs its visibility restored by the caller.
        animationView.pauseAnimation();
        animationView.setVisibility(View.GONE);

    }

    public static void loadImageWithGlide(Context context, ImageView imageView, Object item, RequestListener requestListener) {
        try {
            DrawableCrossFadeFactory factory =
                    new DrawableCrossFadeFactory.Builder()
                            .setCrossFadeEnabled(true)
                            .build();
            // Cross-fades the loaded drawable in, centre-crops it and caches both source and
            // transformed data on disk; the given listener sees success or failure.
            GlideApp.with(context)
                    .load(item)
                    .transition(DrawableTransitionOptions.withCrossFade(factory))
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(requestListener)
                    .into(imageView);
        } catch (OutOfMemoryError ex) {
            // On OutOfMemoryError a GC is requested and the host Activity is finished, ending the
            // screen rather than crashing on the failed load.
            System.gc();
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithGlide(Context context, ImageView imageView, Object item) {
        try {
            // Custom animator: when Glide delivers the image, the view is set fully transparent
            // and faded to opaque over 1000 ms.
            ViewPropertyTransition.Animator animator = new ViewPropertyTransition.Animator() {
                @Override
                public void animate(View view) {
                    view.setAlpha(0f);
                    ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
                    fadeIn.setDuration(1000);
                    fadeIn.start();
                }
            };
            GlideApp.with(context)
                    .load(item)
                    .transition(GenericTransitionOptions.with(animator))
                    .centerCrop()
                    .into(imageView);
        } catch (OutOfMemoryError ex) {
            System.gc();
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadImageWithGlideV2(Context context, ImageView imageView, Object item) {
        try {
            // Plain load with Glide defaults; only OutOfMemoryError is caught here, so other
            // exceptions reach the caller.
            GlideApp.with(context)
                    .load(item)
                    .into(imageView);
        } catch (OutOfMemoryError ex) {
            System.gc();
            ((Activity) context).finish();
        }

    }

    public static void loadPhotoBorderWithGlide(Context context, ImageView imageView, int res) {
        try {
            // res is a drawable resource id; the placeholder shows until it loads, and
            // RoundedCorners(20) rounds the corners with a radius given in pixels.
            GlideApp.with(context)
                    .load(res)
                    .centerCrop()
                    .placeholder(R.drawable.bg_loaction)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                    .into(imageView);
        } catch (OutOfMemoryError ex) {
            ((Activity) context).finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadWallpaperWithGlide(Context context, ImageView imageView, int wallPaperDefault, String url, String item, RequestListener requestListener) {
        // A null context or view returns before any screen measuring or Glide work.
        if (context == null || imageView == null) return;
        int screenHeight = ScreenUtils.getRealScreenHeight(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        try {
            // The decoded size is overridden to screen width by real screen height so the
            // wallpaper is requested at full display size, and every cache layer on disk is kept.
            GlideApp.with(context)
                    .load(item)
                    .apply(new RequestOptions().override(screenWidth, screenHeight))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(wallPaperDefault)
                    .listener(requestListener)
                    .into(imageView);
        } catch (OutOfMemoryError ex) {
            ((Activity) context).finish();
        } catch (Exception ignored) {
        }
    }

    public static void loadWallpaperPhotoWithGlide(Context context, ImageView imageView, int loadByColor, String url, String item, RequestListener requestListener) {
        if (context == null || imageView == null) return;
        try {
            // item is the full image and url a lower-cost thumbnail loaded alongside it; neither
            // is cached on disk, and loadByColor is the placeholder for both.
            GlideApp.with(context)
                    .load(item)
                    .thumbnail(GlideApp
                            .with(context)
                            .load(url)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .placeholder(loadByColor))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(loadByColor)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // Forwards to the caller's listener; with none given it returns false,
                            // which lets Glide handle the target as usual.
                            return requestListener != null && requestListener.onLoadFailed(e, model, target, isFirstResource);
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // Same forwarding for success: a true answer from the caller's
                            // listener stops Glide from setting the drawable itself.
                            return requestListener != null && requestListener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                    })
                    .into(imageView);
        } catch (OutOfMemoryError ex) {
            ((Activity) context).finish();
        } catch (Exception ignored) {
        }
    }

    public static void intentPermissionSystemAlertDialog(Context context) {
        // Opens the system screen where the user grants draw-over-other-apps to this package;
        // NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isPermissionSystemAlertDialog(Context context) {
        // Before API 23 the overlay permission is granted at install time, so true is returned
        // without a runtime check.
        if (Build.VERSION.SDK_INT >= 23) {
            return Settings.canDrawOverlays(context);
        } else {
            return true;
        }
    }

    //Verify Billing
    public static boolean isAppPurchase(Context mContext) {
        // Reads the flag written by verifyPurchase; false until a purchase has been recorded.
        return PreferencesHelper.getInstances().getBooleanSPR("IS_GOT_PURCHASE", false, mContext);
    }

    public static boolean isWatchVideoProduct(Context mContext) {
        int count = RewardedVideoAdsUtils.getInstances().getCoins(mContext);
        // True when the coin count is positive and not a multiple of three: 1, 2, 4 and 5 pass,
        // while 0, 3 and 6 fail.
        return count > 0 && count % 3 != 0;
    }

    public static boolean isExpandNext14Day(Context mContext) {
        long timeFre = PreferencesHelper.getInstances().getLongSPR("KEY_TIME_FREE_DAILY", mContext, 3);
        long timeStart = PreferencesHelper.getInstances().getLongSPR("KEY_START_TIME_14_DAY", mContext, 3);
        long now = System.currentTimeMillis();
        if (timeStart == 0) return false;
        // timeFre is in hours and timeStart an epoch-millisecond mark; a stored start of 0 means
        // no window was started. Example: timeFre 336 gives 336 × 3,600,000 = 1,209,600,000 ms, so
        // the check holds for 14 days after timeStart.
        return (now - timeStart) < timeFre * 60 * 60 * 1000;
    }

    public static boolean isExpandNext48Hour(Context mContext) {
        long timeFre = PreferencesHelper.getInstances().getLongSPR("KEY_TIME_FREE_HOURLY", mContext, 3);
        long timeStart = PreferencesHelper.getInstances().getLongSPR("KEY_START_TIME_48_HOURS", mContext, 3);
        long now = System.currentTimeMillis();
        if (timeStart == 0) return false;
        // Same window rule with the hourly keys; timeFre 48 gives 172,800,000 ms, which is two
        // days after timeStart.
        return (now - timeStart) < timeFre * 60 * 60 * 1000;
    }

    // Verify Dialog upgrade
    public static boolean isShowDialogPremium(Context mContext) {
        // The disable flag short-circuits the check before the open counter is read.
        if (PreferencesHelper.getInstances().getBooleanSPR("KEY_DISABLE_DIALOG_PREMIUM", false, mContext))
            return false;
        int countOpenApp = PreferencesHelper.getInstances().getCountOpenApp("COUNT_OPEN_APP", mContext) - 1;
        int numbestIntroPre = (int) PreferencesHelper.getInstances().getLongSPR("KEY_COUNT_DIALOG_PREMIUM_OPEN_APP", mContext, 2);
        // The open count minus one must reach the threshold and be a multiple of three. With
        // threshold 2, count 4 gives 3 and shows, count 7 gives 6 and shows, and count 5 gives 4
        // and does not.
        return countOpenApp >= numbestIntroPre && countOpenApp % 3 == 0;
    }

    public static boolean isShowRateHomeBottom(Context context) {
        // The same "disabled" key is read by disableShowRate, so both gates follow one flag.
        boolean disabledRate = PreferencesHelper.getInstances().getBooleanSPR("disabled", false, context);
        int countOpenApp = PreferencesHelper.getInstances().getInt("KEY_COUNT_DIALOG_RATE_HOME", context, 0);
        // The counter advances on every call, even when rating is disabled, so the count keeps
        // moving regardless of the result.
        PreferencesHelper.getInstances().setIntSPR("KEY_COUNT_DIALOG_RATE_HOME", countOpenApp + 1, context);
        if (disabledRate) return false;
        // Uses the value read before incrementing: shown on the first call (0), then at 10, 15, 20
        // and so on, with 5 excluded explicitly.
        return countOpenApp == 0 || (countOpenApp != 5 && countOpenApp % 5 == 0);
    }

    public static boolean isEnableDailyNotification(Context mContext) {
        // Defaults to enabled when the key has never been written.
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_DAILY_NOTIFICATION", true, mContext);
    }

    // verify remore config
    public static boolean disableShowRate(Context mContext) {
        return PreferencesHelper.getInstances().getBooleanSPR("disabled", false, mContext);
    }

    public static boolean isPurchaseAfter(Context mContext) {
        // These remote-config reads each fall back to a fixed default when the key is absent: true
        // for purchase-after and API quality, false for ads-after.
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_PURCHASE_AFTER", true, mContext);
    }

    public static boolean isRemoteApiQuality(Context mContext) {
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_API_QUALITY", true, mContext);
    }

    public static boolean isRemoteAdsAfter(Context mContext) {
        return PreferencesHelper.getInstances().getBooleanSPR("KEY_REMOTE_AFTER_AD", false, mContext);
    }

    public static void verifyPackage(Activity context) {
        char[] packageName = {'c', 'o', 'm', '.', 'w', 'e', 'a', 't', 'h', 'e', 'r', '.', 'w', 'e', 'a', 't', 'h', 'e', 'r', 'f', 'o', 'r', 'e', 'c', 'a', 's', 't', '.', 'w', 'e', 'a', 't', 'h', 'e', 'r', 'c', 'h', 'a', 'n', 'n', 'e', 'l', 'i', 'n', 'f', 'o'};
        // Compares the running package name with a name spelled out character by character; any
        // other package finishes the Activity at once.
        if (!context.getPackageName().equals(String.valueOf(packageName))) {
            context.finish();
        }
    }

    public static String getMsgRateApp(Context context) {
        // Wraps each of the three rate-prompt strings between <n/> and <n> markers; they are plain
        // text here, so whatever displays the result must interpret them.
        return "<n/>" + context.getString(R.string.smg_rate_apps)
                + "<n><n/>" + context.getString(R.string.smg_rate_apps1)
                + "<n><n/>" + context.getString(R.string.smg_rate_apps2)
                + "<n>";
    }

    public static void notificationServicesWithAndroid_O(Service context) {
        // The id comes from the current milliseconds modulo 10000, so it falls in 0 to 9999 and
        // can repeat across calls.
        int id = (int) (System.currentTimeMillis() % 10000);
        // Below Android O nothing is done, so the service is not moved to the foreground on older
        // versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One fixed channel serves every foreground service; the notification id still varies.
            String channelId = "channel_services";
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) {
                // Creating a channel that already exists leaves it in place, so this can run on
                // every service start.
                manager.createNotificationChannel(new NotificationChannel(channelId, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            }
            // Runs after channel creation because on O and later a notification needs an existing
            // channel; a null manager skips creation but still calls startForeground.
            context.startForeground(id, new Notification.Builder(context,
                    channelId).build());
        }
    }

    public static boolean isIabServiceAvailable(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent serviceIntent = getBindServiceIntent();

        // Available when at least one installed service answers the billing bind intent; a null or
        // empty result means false.
        List<ResolveInfo> list = packageManager.queryIntentServices(serviceIntent, 0);
        if (list == null || list.size() <= 0) {
            return false;
        }

        return true;
    }

    private static Intent getBindServiceIntent() {
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        // Setting the package limits resolution to that one app's services.
        serviceIntent.setPackage("com.android.vending");
        return serviceIntent;
    }

    //Check định dạng email
    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        String expression = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
                + "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        CharSequence inputStr = email;

        Pattern pattern = Pattern.compile(expression);
        Matcher matcher = pattern.matcher(inputStr);
        if (matcher.matches()) {
            isValid = true;
        }
        return isValid;
    }

    public static String loadJSONFromAsset(Context context, String file) throws IOException {
        String json;
        InputStream is = context.getAssets().open(file);
        // Sizes the buffer from available() and reads once, relying on the asset stream reporting
        // its whole length up front.
        int size = is.available();
        byte[] buffer = new byte[size];
        is.read(buffer);
        is.close();
        json = new String(buffer, "UTF-8");
        return json;
    }

    public static float convertDpToPx(float dp, Context context) {
        // Example: 16 dp at density 2.0 gives 32 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void drawCircleLogo(Context context, CardView cardView) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float offset = Utils.convertDpToPx(16 + 16 + 16, context);
        // The side is screen width minus 48 dp; a 1080 px wide screen at density 3.0 gives 1080 −
        // 144 = 936 px.
        int paramHeight = (int) (metrics.widthPixels - offset);
        // FrameLayout params are set directly, so the view is expected to sit inside a
        // FrameLayout.
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(paramHeight, paramHeight);
        p.gravity = Gravity.CENTER;
        cardView.setLayoutParams(p);
        // Half the side as corner radius turns the square card into a circle; integer division
        // gives 468 for 936 and 467 for 935.
        cardView.setRadius(paramHeight / 2);

    }

    public static void drawCircleLogoIv(Context context, ImageView iv) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float offset = Utils.convertDpToPx(16 + 16 + 16, context);
        int paramHeight = (int) (metrics.widthPixels - offset);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(paramHeight, paramHeight);
        p.gravity = Gravity.CENTER;
        iv.setLayoutParams(p);
        // Unlike drawCircleLogo, no radius is set; the shape comes from the background resource.
        iv.setBackgroundResource(R.drawable.bg_circle_black_transparent);

    }

    public static void drawCircleLogoLinear(Context context, LinearLayout linearLayout) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Here 80 dp is removed, so 1080 px at density 3.0 gives 1080 − 240 = 840 px.
        float offset = Utils.convertDpToPx(16 + 16 + 16 + 16 + 16, context);
        int paramHeight = (int) (metrics.widthPixels - offset);
        FrameLayout.LayoutParams p = new FrameLayout.LayoutParams(paramHeight, paramHeight);
        p.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(p);

    }

    public static void setSizeImageViewLogo(Context context, View view) {
        float paramHeight = Utils.convertDpToPx(60, context);
        float paramHeight2 = Utils.convertDpToPx(80, context);
        float paramHeight3 = Utils.convertDpToPx(100, context);
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The view must already have layout params, since they are changed in place. At 320 dpi or
        // below it gets 80 dp (160 px at 320 dpi), and denser screens get 100 dp.
        if (metrics.densityDpi <= 320) {
            view.getLayoutParams().height = (int) (Math.round(paramHeight2));
            view.getLayoutParams().width = (int) (Math.round(paramHeight2));
            view.requestLayout();
        } else {
            view.getLayoutParams().height = (int) (Math.round(paramHeight3));
            view.getLayoutParams().width = (int) (Math.round(paramHeight3));
            view.requestLayout();
        }
    }

    public static String urlEncodeString(String url) {
        // Null input or an encoding failure yields the empty string.
        String result = "";
        try {
            if (url != null) {
                result = URLEncoder.encode(url, "utf-8");
                return result;
            }
            return result;
        } catch (Exception ex) {
            return result;
        }
    }

    public static String urlDecodeString(String url) {
        // Null input comes back as null, and a decode failure returns the input unchanged.
        String result = url;
        try {
            if (url != null) {
                result = URLDecoder.decode(url, "utf-8");
                return result;
            }
            return result;
        } catch (Exception ex) {
            return result;
        }
    }

    /**
     * Gzips the UTF-8 text, Base64-encodes it, inserts five random characters after the first ten,
     * adds five more at each end, strips the line breaks Base64.DEFAULT inserts, then URL-encodes.
     * Before URL-encoding, the text is 15 characters longer than the joined Base64.
     */
    public static String encodeBase64(String data) {
        byte[] bytes = compress(data);
        data = Base64.encodeToString(bytes, Base64.DEFAULT);

        // Gzip output is never shorter than its fixed header, so the Base64 text always has more
        // than ten characters to split at.
        String temp = data.substring(0, 10);
        data = temp + randomString(5) + data.substring(10);

        // The padding is alphanumeric, so URL-encoding leaves it alone, while Base64's '+', '/'
        // and '=' become percent escapes.
        data = randomString(5) + data + randomString(5);

        data = data.replace("\n", "");

        data = urlEncodeString(data);
        return data;
    }

    public static String decodeBase64(String data) {
        // Null or empty input gives null, and so does any exception from Base64 decoding or
        // extraction.
        if (data == null || data.isEmpty()) return null;
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            // Base64-decodes the input as given, unpacks it with extract, then URL-decodes the
            // resulting text.
            data = extract(bytes);

            data = urlDecodeString(data);
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    private static byte[] compress(String data) {
        byte[] bytes = null;
        try {
            // The initial capacity is only a sizing hint; the buffer grows as needed.
            ByteArrayOutputStream out = new ByteArrayOutputStream(data.length());
            GZIPOutputStream gzip = new GZIPOutputStream(out);
            gzip.write(data.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so toByteArray must come after close or
            // the data would be truncated.
            gzip.close();
            bytes = out.toByteArray();
            out.close();
            return bytes;
        } catch (Exception ex) {
            // On failure the method returns null.
            return bytes;
        }
    }

    private static String extract(byte[] bytes) {
        // Null or empty input returns the empty string before the header check; a one-byte array
        // makes isCompressed throw, and the catch turns that into the empty string too.
        if (bytes != null && bytes.length != 0) {
            String data = "";

            try {
                if (isCompressed(bytes)) {
                    GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(bytes));
                    BufferedReader bf = new BufferedReader(new InputStreamReader(gis, "UTF-8"));
                    StringBuffer outStr = new StringBuffer();
                    String line;
                    // readLine strips line terminators and lines are joined without separators, so
                    // text containing newlines comes back on one line.
                    while ((line = bf.readLine()) != null) {
                        outStr.append(line);
                    }
                    data = outStr.toString();
                } else {
                    // Bytes without the gzip header are decoded with the platform default charset.
                    data = new String(bytes);
                }
                return data;
            } catch (Exception ex) {
                return data;
            }
        } else {
            return "";
        }
    }

    private static boolean isCompressed(byte[] bytes) {
        // Checks the two gzip magic bytes in stored order: the low byte 0x1f first, then 0x8b.
        return bytes[0] == (byte) (GZIPInputStream.GZIP_MAGIC) && bytes[1] == (byte) (GZIPInputStream.GZIP_MAGIC >> 8);
    }

    private static String randomString(int length) {
        String characters = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        // Draws uniformly from the 62 alphanumeric characters, using a new SecureRandom on each
        // call.
        SecureRandom rand = new SecureRandom();

        StringBuffer randomStr = new StringBuffer();
        for (int i = 0; i < length; i++) {
            randomStr.append(characters.charAt(rand.nextInt(characters.length())));
        }
        return randomStr.toString();
    }

    public static String encrypt(String value, String key) {
        byte[] encrypted = null;
        try {
            // The key's bytes in the default charset become the AES key, so they must total 16, 24
            // or 32 bytes or init throws.
            SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher;

            // ECB with PKCS5 padding uses no IV, so the same plaintext and key always give the
            // same ciphertext.
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeyspec);

            encrypted = cipher.doFinal(value.getBytes());
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // Base64.DEFAULT output wraps long lines and ends with a newline; decrypt decodes that
        // same form.
        return new String(Base64.encodeToString(encrypted, Base64.DEFAULT));
    }

    public static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec skeyspec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeyspec);

            byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(decrypted);
        } catch (Exception e) {
            System.out.println(e.toString());
        }
        // Any failure, such as a wrong key, a bad key length or corrupt Base64, is printed and
        // returns the empty string, which looks the same as an empty plaintext.
        return "";
    }

    public static void verifyPurchase(Context context, boolean purchase) {
        // Stores the flag read back by isAppPurchase; both branches write the same key with the
        // passed value.
        if (purchase == true) {
            PreferencesHelper.getInstances().setBooleanSPR("IS_GOT_PURCHASE", true, context);
        } else {
            PreferencesHelper.getInstances().setBooleanSPR("IS_GOT_PURCHASE", false, context);
        }
    }


    public static double convertCtoF(double valueC) {
        //[°C] × 9/5 + 32 = [°F]
        return (valueC * 1.8) + 32;
    }

    public static double convertFtoC(double valueF) {
        // ([°F] − 32) x 5/9 = [°C]
        return (valueF - 32) / 1.8;
    }

    /**
     * Dividing by 0.03937 inches per millimetre is about the same as multiplying by 25.4: 2 in
     * gives about 50.8 mm.
     */
    public static double convertInToMillimet(double valueIn) {
        //25.4mm = 1 inch
        return (valueIn / 0.0393700);
    }

    public static double convertMbarToHpa(double valueMbar) {
        // Millibar and hectopascal are the same unit, so the value passes through unchanged.
        return valueMbar;
    }

    public static double convertMbarToInHg(double valueMbar) {
        //1 mbar = 0.029529983071445 inHg
        return (valueMbar * 0.029529983071445);
    }

    public static double convertMbarToMmHg(double valueMbar) {
        //1mbar=0.750061683
        return valueMbar * 0.750061683;
    }

    public static double convertMiToKm(double valueMi) {
        //1 mile = 1.6 km
        return (valueMi / 0.62137);
    }

    public static double convertMiToKph(double valueMi) {
        //1 mile = 1.6 kph
        return (valueMi * 1.61d);
    }

    public static double convertMiToMph(double valueMi) {
        // Uses the fixed factor 2.24, so 10 gives 22.4.
        return valueMi * 2.24d;
    }

    public static double convertMihToFts(double valueMih) {
        //1 mile/hour = 1,46666667 feet per second
        return (valueMih * 1.46666667);
    }

    public static double convertMihToKnots(double valueMih) {
        //1mi/h=0.86897624190065kt.
        return (valueMih * 0.86897624190065);
    }

    public static double convertMihToMs(double valueMih) {
        // mile per hour = 1609.344÷3600 meters per second
        return ((valueMih / 3600) * 1609.344d);
    }

    public static double convertMsToMih(double valueMs) {
        // meters per second = (3600÷1609.344) mile per hour
        return ((valueMs / 1609.344d) * 3600);
    }

    /**
     * Minimal ParameterizedType handed to Gson by parserObject; it reports the wrapped class both
     * as its raw type and as its single type argument.
     */
    public static class ObjectOfJson<T> implements ParameterizedType {
        private Class<T> wrapped;

        public ObjectOfJson(Class<T> wrapped) {
            this.wrapped = wrapped;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{wrapped};
        }

        @Override
        public Type getOwnerType() {
            // A null owner marks the type as not nested in another type.
            return null;
        }

        @Override
        public Type getRawType() {
            return wrapped;
        }
    }
}
