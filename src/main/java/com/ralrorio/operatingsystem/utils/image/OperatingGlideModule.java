package com.ralrorio.operatingsystem.utils.image;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module. Its presence makes Glide's annotation processor generate GlideApp,
 * GlideRequests and GlideRequest in this package; Glide's default options are kept.
 */
@GlideModule
public final class OperatingGlideModule extends AppGlideModule {
}
