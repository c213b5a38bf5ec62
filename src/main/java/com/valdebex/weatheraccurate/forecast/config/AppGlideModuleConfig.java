package com.valdebex.weatheraccurate.forecast.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Makes Glide's annotation processor generate GlideApp, which Utils uses. */
@GlideModule
public final class AppGlideModuleConfig extends AppGlideModule {
}
